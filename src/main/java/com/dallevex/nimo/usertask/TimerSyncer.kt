/*
 * Coalesces sync requests from registered ISyncer objects. requestSync posts one delayed task on
 * the main looper and drops further requests until that task runs. The task then calls sync() on
 * every registered syncer in list order.
 */
package com.dallevex.nimo.usertask

import android.os.Handler
import android.os.Looper
import com.dallevex.nimo.utils.LogUtil

object TimerSyncer {

    private val handler: Handler by lazy { createHandler() }
    private val syncers: MutableList<ISyncer> by lazy { createSyncerList() }

    private var pendingTask: Runnable? = null

    private fun createHandler(): Handler = Handler(Looper.getMainLooper())

    private fun createSyncerList(): MutableList<ISyncer> = ArrayList()

    fun addSyncer(syncer: ISyncer) {
        if (!syncers.contains(syncer)) {
            syncers.add(syncer)
        }
    }

    fun removeSyncer(syncer: ISyncer) {
        if (syncers.contains(syncer)) {
            syncers.remove(syncer)
        }
    }

    fun requestSync(delayMs: Long = 500L) {
        LogUtil.info("TimerSyncer", "reqSync")
        // A pending task absorbs later requests, so three attaches within 500 ms produce one sync
        // pass instead of three.
        if (pendingTask != null) {
            LogUtil.debugWithTag("TimerSyncer", "runningTask running return.")
            return
        }
        val task = Runnable { runSyncers() }
        pendingTask = task
        handler.postDelayed(task, delayMs)
    }

    private fun runSyncers() {
        syncers.forEach { it.sync() }
        // Cleared only after the loop, so a requestSync made from inside a sync() call is dropped.
        pendingTask = null
    }

}
