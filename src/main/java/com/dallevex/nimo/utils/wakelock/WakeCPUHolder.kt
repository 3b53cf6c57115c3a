/*
 * Keeps one shared, reference-counted partial wake lock for the process, created on the first
 * acquire. Acquire and release both lock syncObject, and getSyncObject exposes it so other code
 * can hold the same monitor.
 */
package com.dallevex.nimo.utils.wakelock

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.PowerManager
import androidx.annotation.GuardedBy

object WakeCPUHolder {
  /**
   * Set on the first check; later calls reuse that answer even if the permission state changes.
   */
  private var permissionGranted: Boolean? = null
  @GuardedBy("WakeCPUHolder.syncObject")
  private var wakeLock: WakeLock? = null
  private var syncObject = Object()

  private fun canAcquireWakeLock(context: Context): Boolean {
    return checkWakeLockPermission(context)
  }

  private fun ensureWakeLock(context: Context) {
    if (wakeLock == null) {
      wakeLock = WakeLock(
          context,
          PowerManager.PARTIAL_WAKE_LOCK, "wake:com.dallevex.nimo.WakeCPUHolder"
      )
      wakeLock!!.setReferenceCounted(true)
    }
  }

  private fun checkWakeLockPermission(context: Context): Boolean {
    if (permissionGranted == null) {
      permissionGranted = (context.checkCallingOrSelfPermission(Manifest.permission.WAKE_LOCK) == PackageManager.PERMISSION_GRANTED)
    }
    return permissionGranted!!
  }

  fun getSyncObject(): Any {
    return syncObject
  }

  fun acquireWakeLock(context: Context): Boolean {
    synchronized(syncObject) {
      if (!canAcquireWakeLock(context)) {
        return false
      }
      ensureWakeLock(context)
      // Each acquire adds one count and times out after 60 000 ms, so a missing release cannot
      // keep the CPU awake beyond a minute.
      wakeLock?.acquire(60 * 1000L)
    }
    return true
  }

  fun releaseWakeLock() {
    synchronized(syncObject) {
      wakeLock?.release()
    }
  }
}
