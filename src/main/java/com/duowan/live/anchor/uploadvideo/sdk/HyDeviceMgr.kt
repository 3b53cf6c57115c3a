/*
 * Keeps one shared HyDeviceMgr, created on first use. Its initDevice asks SvDeviceMgr to query the
 * device, and a callback then runs three steps. It logs the GL vendor, renderer and version. It
 * sets the global Constant.retryCount and Constant.maxCount from the reported device level. It
 * sends the GL strings to BaseInfoMonitor.
 */
package com.duowan.live.anchor.uploadvideo.sdk

import com.duowan.auk.util.L
import com.duowan.live.anchor.uploadvideo.event.Constant
import com.duowan.live.anchor.uploadvideo.monitor.BaseInfoMonitor
import com.dallevex.svkit.edit.SvDeviceMgr

class HyDeviceMgr {
    companion object {
        private const val TAG = "HyDeviceMgr"

        private var instance: HyDeviceMgr? = null

        private fun ensureInstance(): HyDeviceMgr {
            if (instance == null) {
                instance = HyDeviceMgr()
            }
            return instance!!
        }

        @JvmStatic
        @Synchronized
        fun getInstance(): HyDeviceMgr {
            return ensureInstance()
        }
    }

    fun initDevice() {
        // The level and GL strings are read inside the Runnable passed to query, not right after
        // the call, so the limits change only when SvDeviceMgr runs it.
        SvDeviceMgr.getInstance().query(Runnable {
            val level = SvDeviceMgr.getInstance().level
            val vendor = SvDeviceMgr.getInstance().vendor
            val renderer = SvDeviceMgr.getInstance().renderer
            val version = SvDeviceMgr.getInstance().version
            L.info(TAG, "vendor= $vendor; renderer= $renderer; version= $version; level= $level")
            // Limits depend on the reported device level; other levels keep the current values
            when (level) {
                // Levels 0 and 2 share the same limits. Level 1 gets the fewest retries and the
                // smallest max (1 and 5), and level 3 the most retries (5 with max 10).
                0 -> {
                    Constant.retryCount = 3
                    Constant.maxCount = 10
                }
                1 -> {
                    Constant.retryCount = 1
                    Constant.maxCount = 5
                }
                2 -> {
                    Constant.retryCount = 3
                    Constant.maxCount = 10
                }
                3 -> {
                    Constant.retryCount = 5
                    Constant.maxCount = 10
                }
            }
            // The report is sent for every level, including levels that match no branch above.
            BaseInfoMonitor.getInstance().reportGlInfo(vendor, renderer, version)
        })
    }
}
