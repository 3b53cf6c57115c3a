/*
 * Collects flags and error codes for one pass through the phone-binding screen and sends them as a
 * single metric. Callers set from, mark events as they happen, then call reportMetrics, which
 * writes every value into the common dimensions, hands them to NimoBindPhoneCollector and resets
 * all fields. Flags are Longs of 0 or 1; marking again changes nothing, and only reset clears
 * them.
 */
package com.dallevex.nimo.common.utils

import huya.com.libmonitor.CollectorConstant
import huya.com.libmonitor.NiMoMonitorManager
import huya.com.libmonitor.NimoBindPhoneCollector

/**
 * Android 绑定手机页面主动埋点
 */
object NimoBindPhoneDataHelper {

    /**
     * Empty until setFrom is called, and sent as is.
     */
    private var from: String

    /**
     * 1/0:进入绑定页面
     */
    private var inBindActivity: Long

    /**
     * 1/0:未登录or未绑定手机号点击完成
     */
    private var noBindFinish: Long

    /**
     * 1/0:登录后未发送短信验证码点击完成
     */
    private var noSendSmsFinish: Long

    /**
     * 0/1:短信验证码发送成功
     */
    private var smsSuccess: Long

    /**
     * Becomes 1 once markSmsRetry is called, however many retries follow.
     */
    private var smsRetry: Long

    /**
     * 0/1:短信验证码发生错误
     */
    private var smsError: Long

    /**
     * Only the last code set is kept; 0 means no code was recorded.
     */
    private var smsErrorCode: Long

    /**
     * 0/1:绑定成功，登录成功
     */
    private var bindSuccess: Long

    /**
     * 0/1:绑定失败
     */
    private var bindError: Long

    /**
     * Only the last code set is kept; 0 means no code was recorded.
     */
    private var bindErrorCode: Long

    init {
        from = ""
        inBindActivity = 0
        noBindFinish = 0
        noSendSmsFinish = 0
        smsSuccess = 0
        smsRetry = 0
        smsError = 0
        smsErrorCode = 0
        bindSuccess = 0
        bindError = 0
        bindErrorCode = 0
    }

    fun setFrom(from: String) {
        this.from = from
    }

    fun markInBindActivity() {
        this.inBindActivity = 1
    }

    fun markNoBindFinish() {
        this.noBindFinish = 1
    }

    fun markNoSendSmsFinish() {
        this.noSendSmsFinish = 1
    }

    fun markSmsSuccess() {
        this.smsSuccess = 1
    }

    fun markSmsRetry() {
        this.smsRetry = 1
    }

    fun markSmsError() {
        this.smsError = 1
    }

    fun setSmsErrorCode(code: Long) {
        this.smsErrorCode = code
    }

    fun markBindSuccess() {
        this.bindSuccess = 1
    }

    fun markBindError() {
        this.bindError = 1
    }

    fun setBindErrorCode(code: Long) {
        this.bindErrorCode = code
    }

    /**
     * Also usable to discard a pass without reporting it.
     */
    fun reset() {
        from = ""
        inBindActivity = 0L
        noBindFinish = 0L
        noSendSmsFinish = 0L
        smsSuccess = 0L
        smsRetry = 0L
        smsError = 0L
        smsErrorCode = 0L
        bindSuccess = 0L
        bindError = 0L
        bindErrorCode = 0L
    }

    /**
     * The collector lookup is cast with as, so if it is not a NimoBindPhoneCollector a
     * ClassCastException is thrown and reset is not reached.
     */
    fun reportMetrics() {
        val params = CollectorConstant.commonDimensions
        params["platform"] = "adr"
        params["from"] = from
        params["in_bind_activity"] = inBindActivity.toString()
        params["no_bind_finish"] = noBindFinish.toString()
        params["no_send_sms_finish"] = noSendSmsFinish.toString()
        params["sms_success"] = smsSuccess.toString()
        params["sms_retry"] = smsRetry.toString()
        params["sms_error"] = smsError.toString()
        params["sms_error_code"] = smsErrorCode.toString()
        params["bind_success"] = bindSuccess.toString()
        params["bind_error"] = bindError.toString()
        params["bind_error_code"] = bindErrorCode.toString()
        (NiMoMonitorManager.getInstance().getMonitorCollector("NimoBindPhoneCollector") as NimoBindPhoneCollector).reportMetric(
            params
        )
        // Resetting after the report keeps one pass's flags out of the next pass.
        reset()
    }
}
