/*
 * Wraps a PowerManager wake lock so that failures are logged instead of thrown. If creation fails
 * in init, the inner lock stays null and every method does nothing.
 */
package com.dallevex.nimo.utils.wakelock

import android.content.Context
import android.os.PowerManager
import com.dallevex.nimo.utils.LogUtil

class WakeLock(context: Context, flags: Int, wakeLockName: String) {

  private var wakeLock: PowerManager.WakeLock? = null

  init {
    try {
      val powerManager = context
          .getSystemService(Context.POWER_SERVICE) as PowerManager
      wakeLock = powerManager.newWakeLock(flags, wakeLockName)
    } catch (e: Throwable) {
      LogUtil.error("wakelock", "WakeLock init error: ${e.message}")
    }
  }

  fun acquire(timeout: Long) {
    wakeLock?.acquire(timeout)
  }

  fun release() {
    // Release is skipped when the lock is not held, for example after its timeout expired. This
    // avoids the exception PowerManager raises for a release without a matching acquire.
    if (wakeLock?.isHeld == true) {
      try {
        wakeLock?.release()
        LogUtil.info("wakelock", "release")
      } catch (e: Throwable) {
        LogUtil.error("wakelock", "release error: ${e.message}")
      }
    }
  }

  fun setReferenceCounted(value: Boolean) {
    wakeLock?.setReferenceCounted(value)
  }
}
