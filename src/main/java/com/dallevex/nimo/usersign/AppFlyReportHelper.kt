/*
 * Remembers across restarts whether an AppFly report has been made. On first use the object loads
 * the flag from shared preferences, forces it to true if AppFlyReportUtil already reports one, and
 * listens for later report callbacks, writing each value to preferences. hasReportedHistory then
 * combines the live utility flag with this stored one.
 */
package com.dallevex.nimo.usersign

import com.dallevex.nimo.utils.AppFlyReportUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.SharedPreferenceManager

object AppFlyReportHelper {

    /**
     * In-memory copy of the persisted flag; a listener callback or setHistoryReported can set it
     * back to false.
     */
    private var historyReported: Boolean = false

    init {
        initHistoryReport()
    }

    private fun isHistoryReported(): Boolean = this.historyReported


    private fun initHistoryReport() {
        historyReported = readReportedFromSp()

        LogUtil.debugWithTag(TAG, "step1: readSp -> $historyReported")

        // If the utility already reports, the stored value is forced to true so preferences catch
        // up without waiting for a callback.
        if (AppFlyReportUtil.isAdFlyReported()) {
            setHistoryReported(true)
            saveReportedToSp(true)

            LogUtil.debugWithTag(TAG, "step2: AppFlyReportUtil-> $historyReported")
        }

        // The listener stores whatever value it receives, including false, so a later false
        // callback overwrites a stored true.
        AppFlyReportUtil.addReportListener(object :
            AppFlyReportUtil.OnReportListener {
            override fun onReported(reported: Boolean) {
                setHistoryReported(reported)
                saveReportedToSp(reported)

                LogUtil.debugWithTag(TAG, "step3: OnReportListener-> $historyReported")
            }
        })
    }

    private fun readReportedFromSp(): Boolean {
        val readReported = SharedPreferenceManager.getBoolean(
            SP_NAME,
            SP_KEY_APPFLY_REPORTED,
            false
        )
        LogUtil.debugWithTag(TAG, "readSp=$readReported this=$this")
        return readReported
    }

    private fun saveReportedToSp(reported: Boolean) {
        SharedPreferenceManager.putBoolean(
            SP_NAME,
            SP_KEY_APPFLY_REPORTED,
            reported
        )
    }



    /**
     * if (hasReportAdFly || historyReportedAppFly) 即可拿到是否上报过AppFly
     */
    fun hasReportedHistory(): Boolean {
        // Either source being true gives true; for example, a stored false with the utility
        // reporting true returns true.
        val historyReportedAppFly = AppFlyReportUtil.isAdFlyReported() || isHistoryReported()
        LogUtil.debugWithTag(
            TAG,
            "historyReportedAppFly:ret=${historyReportedAppFly}, AppFlyReportUtil.hasReportAdFly=${AppFlyReportUtil.isAdFlyReported()}" +
                    ",historyReported()=${isHistoryReported()}"
        )
        return historyReportedAppFly
    }

    /**
     * Changes only memory; unlike the listener path it does not write preferences, so a restart
     * reloads the stored value.
     */
    internal fun setHistoryReported(historyReported: Boolean) {
        this.historyReported = historyReported
    }
}

private const val TAG = "AppFlyReportHelper"
private const val SP_NAME = "AppFlyHelperSpConfig"
private const val SP_KEY_APPFLY_REPORTED = "AppFlyHelperReportedKey"
