/*
 * Asks the task manager to check for timed-out tasks. The manager is held weakly, so a collected
 * manager makes each run a no-op.
 */
package com.dallevex.mtp.clouddetect.timer

import com.dallevex.mtp.clouddetect.task.DetectTaskManager
import java.lang.ref.WeakReference

internal class TaskTimeoutRunnable(manager: DetectTaskManager) : Runnable {

    private val managerRef: WeakReference<DetectTaskManager> = WeakReference(manager)

    override fun run() {
        managerRef.get()?.checkTaskTimeout()
    }
}
