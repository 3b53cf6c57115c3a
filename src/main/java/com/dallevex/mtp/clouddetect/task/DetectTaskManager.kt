/*
 * Keeps the queue of network detection tasks in step with the remote config, runs them while the
 * app is in the foreground, and records which ones have finished. syncTaskConfig first rebuilds
 * the queue from the cache, then compares it with the tasks parsed from the init callback extras:
 * it updates matching tasks, drops tasks that are gone, and adds new ones. Task callbacks requeue,
 * remove or dispatch tasks. The queue's listener turns a per-minute timeout watchdog on and off.
 * Most queue changes run through ThreadUtils.executeSingle. init must run first, because it sets
 * the context, the queue listener and the ten-minute polling job.
 */
package com.dallevex.mtp.clouddetect.task

import android.content.Context

import com.dallevex.mtp.api.MTPApi
import com.dallevex.mtp.clouddetect.DetectManager
import com.dallevex.mtp.clouddetect.bean.TaskInfo
import com.dallevex.mtp.clouddetect.bean.request.TaskInfoConfig
import com.dallevex.mtp.clouddetect.cache.CacheManager
import com.dallevex.mtp.clouddetect.cache.GlobalConfigData
import com.dallevex.mtp.clouddetect.report.ReportHelper
import com.dallevex.mtp.clouddetect.timer.QueryTasksRunnable
import com.dallevex.mtp.clouddetect.timer.TaskTimeoutRunnable
import com.dallevex.mtp.clouddetect.utils.DetectConstant
import com.dallevex.mtp.clouddetect.utils.RandomUtils
import com.dallevex.mtp.clouddetect.utils.TaskNode
import com.dallevex.mtp.clouddetect.utils.ThreadUtils
import com.dallevex.mtp.clouddetect.widget.DetectTaskQueue

import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList

internal class DetectTaskManager : DetectTaskQueue.QueueChangeListener, DetectCallback {

    companion object {

        val TAG = "DetectTaskManager"

        private var INSTANCE: DetectTaskManager? = null

        /**
         * Synchronized, so concurrent first calls share one instance, which is created lazily and
         * never replaced.
         */
        @Synchronized
        fun getOrCreate(): DetectTaskManager {
            if (INSTANCE == null) {
                INSTANCE = DetectTaskManager()
            }
            return INSTANCE!!
        }
    }

    private val taskQueue = DetectTaskQueue()
    private lateinit var mContext: Context

    @Volatile
    private var initialized = false
    /**
     * Task keys of finished tasks, filled from the cache and from completions, so syncTaskConfig
     * never re-adds them.
     */
    private val finishedTasks = CopyOnWriteArrayList<String>()

    /**
     * Volatile because checkTaskTimeout reads it on the caller's thread, while the queue listener
     * callbacks write it.
     */
    @Volatile
    private var enableCheckTimeout = false
    /**
     * Lazy, so every onRunningStarted schedules the same watchdog instance.
     */
    private val watchDogRunnable by lazy { TaskTimeoutRunnable(this) }

    /**
     * A full queue drops the config and reports TASK_COUNT_LIMIT. A config whose type TaskFactory
     * does not know is only logged. Accepted tasks are cached before they are enqueued.
     */
    private fun addTask(taskInfoConfig: TaskInfoConfig) {
        if (taskQueue.isFull()) {
            ReportHelper.reportTask(
                taskInfoConfig.taskKey,
                taskInfoConfig.taskType,
                TaskNode.TASK_COUNT_LIMIT
            )
            MTPApi.LOGGER.info(TAG, "addTask queue is full")
            return
        }

        TaskFactory.createTask(TaskInfo.parseFromConfigTaskInfo(taskInfoConfig), this)
            ?.run {
                CacheManager.saveTask(info)
                taskQueue.enqueue(this)
            } ?: run {
            MTPApi.LOGGER.warn("Task type unknown: ${taskInfoConfig.taskType}")
            return
        }
    }

    /**
     * Rebuilds from the cache on the first call, or again whenever clearing expired entries
     * removed something. Finished entries only add their key to finishedTasks; entries of unknown
     * type are skipped.
     */
    private fun restoreTasks() {
        val cacheCleared = CacheManager.clearExpiredTasks()
        if (!initialized || cacheCleared) {
            val tasks = CacheManager.getAllTasks()
            if (tasks.isNotEmpty()) {
                for (info in tasks) {
                    if (info.isFinish) {
                        finishedTasks.add(info.taskKey)
                        continue
                    }
                    TaskFactory.createTask(info, this)?.let { taskQueue.enqueue(it) } ?: continue
                }
            }
            initialized = true
        }
    }

    /**
     * Unregisters the task before it leaves the queue.
     */
    private fun removeTask(detectTask: BaseDetectTask) {
        detectTask.unregister()
        taskQueue.removeTask(detectTask)
    }

    private fun dispatchTasks() {
        val dispatchedTasks = taskQueue.pollDispatchableTasks()
        MTPApi.LOGGER.info(TAG, "dispatchTask dispatchedTasks $dispatchedTasks")
        dispatchedTasks.forEach { task ->
            task.start()
        }
    }

    /**
     * In the background the task is not dropped; the check is re-posted after its interval clamped
     * to at least minTaskInterval, times 1000. For example, interval 5 and minTaskInterval 30 give
     * 30 * 1000 = 30000, and the task is checked again then.
     */
    override fun onTaskReady(detectTask: BaseDetectTask) {
        ThreadUtils.executeSingle {
            MTPApi.LOGGER.info(TAG, "onDetectArrived task $detectTask")
            when (MTPApi.LIFECYCLE.isForeground()) {
                true -> dispatchTasks()
                else -> {
                    val delay = detectTask.info.interval.coerceAtLeast(
                        GlobalConfigData.minTaskInterval.toLong()
                    ) * 1000
                    ThreadUtils.postDelayed2({ onTaskReady(detectTask) }, delay)
                }
            }
        }
    }

    override fun onRunningStarted() {
        enableCheckTimeout = true
        ThreadUtils.scheduleEveryMinute(watchDogRunnable)
    }

    override fun onRunningEmptied() {
        enableCheckTimeout = false
        ThreadUtils.shutdownScheduler()
    }

    /**
     * TimeWaiting tasks go back into the queue; Terminal tasks leave it and their key is marked
     * finished. Tasks in any other status stay where they are. The info is cached in every case,
     * and more work is dispatched only in the foreground.
     */
    override fun onTaskCompleted(detectTask: BaseDetectTask) {
        ThreadUtils.executeSingle {
            MTPApi.LOGGER.info(TAG, "onDetectFinish task $detectTask")
            if (detectTask.status == TaskStatus.TimeWaiting) {
                taskQueue.requeueTask(detectTask)
            } else if (detectTask.status == TaskStatus.Terminal) {
                taskQueue.removeTask(detectTask)
                finishedTasks.add(detectTask.info.taskKey)
            }
            CacheManager.saveTask(detectTask.info)

            if (MTPApi.LIFECYCLE.isForeground()) {
                dispatchTasks()
            }
        }
    }

    fun syncTaskConfig() {
        restoreTasks()

        // Extras whose key starts with "sre-detect-task" are parsed as JSON. A later entry with
        // the same taskKey overwrites an earlier one, and entries that fail to parse are logged
        // and skipped.
        val config = DetectManager.initCallback
        val data = config?.extras
        val tempMap: HashMap<String, TaskInfoConfig> = HashMap()
        if (data != null && data.isNotEmpty()) {
            for (key in data.keys) {
                if (key.startsWith("sre-detect-task")) {
                    val value = data[key]
                    MTPApi.LOGGER.info(TAG, "parse config map: key-- $key   value-- $value")
                    try {
                        val info = DetectConstant.gson
                            .fromJson(value, TaskInfoConfig::class.java)
                        val taskKey = info.taskKey
                        tempMap[taskKey] = info
                    } catch (e: Exception) {
                        MTPApi.LOGGER.error(
                            TAG,
                            "parse config error: key-- $key   value-- $value"
                        )
                    }
                }
            }
        }
        val tasks = taskQueue.allTasks

        MTPApi.LOGGER.info(TAG, "mTaskQueue : $tasks")

        // A matched entry is removed from tempMap, so only new tasks remain for the loop below.
        for (task in tasks) {
            if (tempMap.keys.contains(task.info.taskKey)) {
                val newConfig = tempMap[task.info.taskKey]
                task.updateConfig(newConfig!!)
                tempMap.remove(task.info.taskKey)
            } else {
                // 底层任务删除 上层任务
                removeTask(task)
            }
        }

        MTPApi.LOGGER.info(TAG, "mFinishedTasks : $finishedTasks")
        MTPApi.LOGGER.info(TAG, "originTaskMap : $tempMap")

        val iter: MutableIterator<MutableMap.MutableEntry<String, TaskInfoConfig>> =
            tempMap.entries.iterator()
        while (iter.hasNext()) {
            val entry = iter.next()
            val value = entry.value
            ReportHelper.reportTask(value.taskKey, value.taskType, TaskNode.RECEIVE_TASK)
            // If both checks fail, the chance filter is reported, not the finished one.
            val withinChance = RandomUtils.isWithinChance(value.randomFactor)
            if (!withinChance
                || finishedTasks.contains(entry.key)
            ) {
                iter.remove()

                if (!withinChance) {
                    ReportHelper.reportTask(
                        entry.value.taskKey,
                        entry.value.taskType,
                        TaskNode.TASK_FILTER
                    )
                } else {
                    ReportHelper.reportTask(
                        entry.value.taskKey,
                        entry.value.taskType,
                        TaskNode.TASK_ALREADY_FINISHED
                    )
                }

            } else {
                addTask(value)
            }
        }

        // This dispatch runs even in the background, unlike onTaskReady and onTaskCompleted.
        taskQueue.checkTimeWaitingTasks()
        dispatchTasks()
    }

    /**
     * Throws UninitializedPropertyAccessException before init, since mContext is lateinit.
     */
    val context: Context get() = mContext

    fun init(context: Context) {
        MTPApi.LOGGER.debug(TAG, "init")
        this.mContext = context.applicationContext
        // The listener is set on the executor thread, so running callbacks arrive only after that.
        // The polling period is 10 * 60 * 1000 = 600000.
        ThreadUtils.executeSingle {
            taskQueue.setListener(this)
            ThreadUtils.scheduleRepeating(QueryTasksRunnable(this), 10 * 60 * 1000L)
        }
    }

    /**
     * The flag check runs on the caller's thread, so calls made with no tasks running do not queue
     * any work.
     */
    fun checkTaskTimeout() {
        if (!enableCheckTimeout) return

        ThreadUtils.executeSingle {
            val tasks = taskQueue.runningTasks
            val toRequeue = mutableListOf<BaseDetectTask>()
            // Elapsed time is current seconds minus sampleStartTime. With runTimeout 60 and ratio
            // 1.5 the limit is 90, so a task sampled 100 s ago is reset. Tasks with
            // sampleStartTime 0 are skipped.
            tasks.forEach { task ->
                if (task.status == TaskStatus.Running
                    && task.sampleStartTime > 0
                    && (System.currentTimeMillis() / 1000 - task.sampleStartTime).toDouble() > task.info.runTimeout * GlobalConfigData.ratio
                ) {
                    MTPApi.LOGGER.warn(TAG, "onCheckTaskTimeout timeout task: $task")
                    task.reset()
                    toRequeue.add(task)
                }
            }
            // Tasks are requeued only after the scan, so runningTasks is not changed while it is
            // being iterated.
            toRequeue.forEach {
                taskQueue.requeueTask(it)
            }
        }
    }
}
