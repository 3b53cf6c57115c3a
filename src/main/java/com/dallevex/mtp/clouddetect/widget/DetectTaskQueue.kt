package com.dallevex.mtp.clouddetect.widget

import com.dallevex.mtp.clouddetect.cache.GlobalConfigData
import com.dallevex.mtp.clouddetect.task.BaseDetectTask
import com.dallevex.mtp.clouddetect.task.TaskStatus

/**
 * Holds the detect tasks: those waiting and those running. At most totalMaxCount tasks are held and
 * runningMaxCount run at once; the listener hears when running starts and when it empties.
 */
class DetectTaskQueue {

    interface QueueChangeListener {
        fun onRunningStarted()

        fun onRunningEmptied()
    }

    private val waiting = ArrayList<BaseDetectTask>()
    private val running = ArrayList<BaseDetectTask>()
    private var listener: QueueChangeListener? = null

    internal val allTasks: List<BaseDetectTask>
        @Synchronized get() = ArrayList<BaseDetectTask>(waiting).apply { addAll(running) }

    internal val runningTasks: List<BaseDetectTask>
        @Synchronized get() = ArrayList<BaseDetectTask>(running)

    fun setListener(listener: QueueChangeListener) {
        this.listener = listener
    }

    @Synchronized
    fun isFull(): Boolean = waiting.size + running.size >= GlobalConfigData.totalMaxCount

    @Synchronized
    internal fun enqueue(task: BaseDetectTask) {
        if (!waiting.contains(task) && !running.contains(task)) {
            waiting.add(task)
        }
    }

    @Synchronized
    internal fun removeTask(task: BaseDetectTask) {
        waiting.remove(task)
        if (running.remove(task) && running.isEmpty()) {
            listener?.onRunningEmptied()
        }
    }

    /**
     * A running task goes back to the waiting ones.
     */
    @Synchronized
    internal fun requeueTask(task: BaseDetectTask) {
        removeTask(task)
        waiting.add(task)
    }

    /**
     * Moves the new and ready tasks, in queue order, to running while there is room, and returns them.
     */
    @Synchronized
    internal fun pollDispatchableTasks(): List<BaseDetectTask> {
        val dispatched = ArrayList<BaseDetectTask>()
        val iterator = waiting.iterator()
        while (iterator.hasNext() && running.size < GlobalConfigData.runningMaxCount) {
            val task = iterator.next()
            if (task.status == TaskStatus.New || task.status == TaskStatus.Ready) {
                iterator.remove()
                if (running.isEmpty()) {
                    listener?.onRunningStarted()
                }
                running.add(task)
                dispatched.add(task)
            }
        }
        return dispatched
    }

    /**
     * A waiting task whose interval (at least minTaskInterval, in seconds) has passed since its
     * last sample becomes ready again.
     */
    @Synchronized
    fun checkTimeWaitingTasks() {
        val now = System.currentTimeMillis() / 1000
        for (task in waiting) {
            val interval = task.info.interval.coerceAtLeast(GlobalConfigData.minTaskInterval.toLong())
            if (task.status == TaskStatus.TimeWaiting && now - task.sampleStartTime >= interval) {
                task.status = TaskStatus.Ready
            }
        }
    }
}
