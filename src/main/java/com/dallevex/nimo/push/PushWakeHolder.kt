/*
 * Records whether this holder has taken the CPU wake lock, so repeated acquire or release calls do
 * nothing. Both methods lock on WakeCPUHolder's own sync object, so the flag and the lock change
 * together.
 */
package com.dallevex.nimo.push

import android.content.Context

import com.dallevex.nimo.utils.wakelock.WakeCPUHolder

object PushWakeHolder {

    @Volatile
    private var wakeHeld = false

    fun releaseWakeLock() {
        val syncObject = WakeCPUHolder.getSyncObject()
        synchronized(syncObject) {
            if (wakeHeld) {
                WakeCPUHolder.releaseWakeLock()
                wakeHeld = false
            }
        }
    }

    fun acquireWakeLock(context: Context) {
        val syncObject = WakeCPUHolder.getSyncObject()
        synchronized(syncObject) {
            if (!wakeHeld) {
                // Stores the acquire result, so a failed acquire leaves the flag false and a later
                // call tries again.
                wakeHeld = WakeCPUHolder.acquireWakeLock(context)
            }
        }
    }
}
