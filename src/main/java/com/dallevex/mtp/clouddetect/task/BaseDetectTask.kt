/*
 * Tracks the lifecycle of one detection task. start marks it Running and registers it with
 * DetectJni. onFinish unregisters it, counts the sample, and either ends it as Terminal or waits
 * out the interval before marking it Ready and calling onTaskReady. Config changes that arrive
 * while it runs are held in mPendingInfo and applied at the next onFinish. Equality and hashing
 * follow info alone.
 */
package com.dallevex.mtp.clouddetect.task

import com.dallevex.mtp.api.MTPApi
import com.dallevex.mtp.clouddetect.bean.TaskInfo
import com.dallevex.mtp.clouddetect.bean.request.TaskInfoConfig
import com.dallevex.mtp.clouddetect.cache.GlobalConfigData
import com.dallevex.mtp.clouddetect.jni.DetectJni
import com.dallevex.mtp.clouddetect.report.ReportHelper
import com.dallevex.mtp.clouddetect.utils.TaskNode
import com.dallevex.mtp.clouddetect.utils.ThreadUtils

internal abstract class BaseDetectTask(
    val info: TaskInfo,
    protected val callback: DetectCallback
) {
    /**
     * Latest config received while Running; a newer one replaces an older one until onFinish
     * applies it.
     */
    private var mPendingInfo: TaskInfoConfig? = null
    var status = TaskStatus.New
    protected val mInfo: TaskInfo get() = info
    var sampleStartTime: Long = 0
        private set

    override fun toString(): String {
        return "BaseDetectTask(mInfo=$info, mPendingInfo=$mPendingInfo," +
                " mStatus=$status, mSampleStartTime=$sampleStartTime)\n"
    }

    fun updateConfig(config: TaskInfoConfig) {
        // An identical config is ignored, so neither info nor the pending slot changes.
        if (info.equalsConfig(config)) {
            return
        }
        if (status == TaskStatus.Running) {
            mPendingInfo = config
        } else {
            info.update(config)
        }
    }

    open fun unregister() {
        DetectJni.unregisterTask(this)
    }

    open fun reset() {
        unregister()
        status = TaskStatus.TimeWaiting
        ThreadUtils.postDelayed2({
            status = TaskStatus.Ready
            callback.onTaskReady(this)
        }, info.interval.coerceAtLeast(GlobalConfigData.minTaskInterval.toLong()) * 1000)
    }

    open fun start() {
        MTPApi.LOGGER.debug(DetectTaskManager.TAG, "start Task: $info")
        status = TaskStatus.Running
        DetectJni.registerTask(this)
        // Stored in seconds, not milliseconds.
        sampleStartTime = System.currentTimeMillis() / 1000
        // sampleCount is only raised in onFinish, so the first-run node is sent on a start that
        // precedes any finish.
        if (info.sampleCount == 0) {
            ReportHelper.reportTask(info.taskKey, info.taskType, TaskNode.TASK_FIRST_RUN)
        }
    }

    open fun onFinish(res: Any) {
        MTPApi.LOGGER.debug(DetectTaskManager.TAG, "onFinish resInfo: $res")
        unregister()
        // The run limit is the smaller of maxRunCount and sampleMaxCount; for example, limits of
        // 10 and 5 make the fifth finish terminal.
        info.sampleCount++

        if (info.sampleCount >= info.maxRunCount.coerceAtMost(GlobalConfigData.sampleMaxCount)) {
            status = TaskStatus.Terminal
            // 说明任务执行结束了
            info.isFinish = true
            ReportHelper.reportTask(info.taskKey, info.taskType, TaskNode.TASK_FINISH)
        } else {
            status = TaskStatus.TimeWaiting
            // 时间等待状态
            mPendingInfo?.let {
                info.update(it)
                mPendingInfo = null
            }

            val delay = info.interval.coerceAtLeast(GlobalConfigData.minTaskInterval.toLong()) * 1000
            ThreadUtils.postDelayed2({
                status = TaskStatus.Ready
                callback.onTaskReady(this@BaseDetectTask)
            }, delay)
        }
        // Called in both branches, after status has already moved to Terminal or TimeWaiting.
        callback.onTaskCompleted(this)
    }

    override fun hashCode(): Int {
        return info.hashCode()
    }

    /**
     * Two tasks are equal when they share the same concrete class and have equal info, consistent
     * with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        val task = other as BaseDetectTask
        return info == task.info
    }
}
