/*
 * Keeps one process-wide reported flag and pushes every update to the registered listeners,
 * synchronously and in registration order.
 */
package com.dallevex.nimo.utils

/**
 * appFly上传数据状态，通知监听者是否已上报
 */
object AppFlyReportUtil {

    private var adFlyReported = false

    private val listeners: MutableList<OnReportListener> = mutableListOf()

    fun addReportListener(listener: OnReportListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    /**
     * Listeners are notified on every call, even when the value is unchanged. A listener added
     * later gets no call and must read isAdFlyReported for the current value.
     */
    fun updateAdFlyReported(reported: Boolean) {
        adFlyReported = reported
        listeners.forEach { it.onReported(adFlyReported) }
        LogUtil.info("AdFlyUtil", "updateAdFlyReceived: adFlyReported=$adFlyReported")
    }

    fun isAdFlyReported(): Boolean = adFlyReported


    interface OnReportListener {

        fun onReported(reported: Boolean)

    }

}
