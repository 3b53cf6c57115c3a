/*
 * Re-reads the global config on each run. While enabled is positive and the app is in the
 * foreground, it queues a task-config sync on the single-thread executor; otherwise it shuts down
 * scheduling.
 */
package com.dallevex.mtp.clouddetect.timer

import com.dallevex.mtp.api.MTPApi
import com.dallevex.mtp.clouddetect.cache.GlobalConfigData
import com.dallevex.mtp.clouddetect.task.DetectTaskManager
import com.dallevex.mtp.clouddetect.utils.ThreadUtils
import java.lang.ref.WeakReference

internal class QueryTasksRunnable(manager: DetectTaskManager) : Runnable {

    /**
     * Held weakly so this scheduled job does not keep the manager alive; once the manager is
     * collected, the sync is skipped.
     */
    private val managerRef: WeakReference<DetectTaskManager> = WeakReference(manager)

    override fun run() {
        GlobalConfigData.parseGlobalConfig()
        if (GlobalConfigData.enabled > 0) {
            MTPApi.LOGGER.debug("DetectTaskManager", "QueryTasksRunnable enable ${GlobalConfigData.enabled}")
            if (MTPApi.LIFECYCLE.isForeground) {
                ThreadUtils.executeSingle { managerRef.get()?.syncTaskConfig() }
            }
        } else {
            MTPApi.LOGGER.debug("DetectTaskManager", "QueryTasksRunnable enable ${GlobalConfigData.enabled}, so shut down")
            // Calls shutdownNow on the executor used by scheduleRepeating.
            ThreadUtils.stopScheduled()
        }
    }
}
