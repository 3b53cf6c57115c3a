/*
 * Times one React Native page's lifecycle and reports the durations to the monitor collector,
 * using a single shared instance. Callers set parameters with setRnParams, then call
 * startPageCreate, endPageCreate and startLoad, and finish with either endLoad or recordError.
 * Each of the last two sends exactly one report. Fields stay on the instance between pages until
 * they are overwritten, so a step that is skipped reports values left from an earlier page.
 */
package com.dallevex.nimo.react.util

import com.dallevex.hybrid.react.ReactLog
import huya.com.libmonitor.NiMoMonitorManager
import huya.com.libmonitor.NimoReactNativeCollector

/**
 * The constructor is private, so the only instance is the one held by RNReportInner and returned
 * by getInstance.
 */
class NimoRnReportUtil private constructor() {
    private var rnUrl: String? = null //rn的url地址
    private var rnModule: String? = null //rn的模块名称
    private var pageCreateStartTime: Long = 0
    private var pageCreateEndTime: Long = 0
    private var loadStartTime: Long = 0
    private var loadEndTime: Long = 0
    private var errorTime: Long = 0
    private var pageOnCreateDuration: Long = 0
    private var loadStartDuration: Long = 0
    private var loadingDuration: Long = 0
    private var rnInfo: String = "" //上报的信息
    private var errorMessage: String = "" //rn加载异常的错误信息

    /**
     * 设置当前rn加载的参数，比如rn名字，rn加载的url地址
     */
    fun setRnParams(rnUrl: String?, rnModule: String?, rnOtherInfo: String) {
        this.rnUrl = rnUrl
        this.rnModule = rnModule
        this.rnInfo = rnOtherInfo
    }

    /**
     * 开始创建rn界面
     */
    fun startPageCreate() {
        pageCreateStartTime = System.currentTimeMillis()
    }

    /**
     * 结束创建rn界面
     */
    fun endPageCreate() {
        pageCreateEndTime = System.currentTimeMillis()
        // If startPageCreate was never called, the start time is still 0 and this duration becomes
        // the full epoch time in milliseconds.
        pageOnCreateDuration = pageCreateEndTime - pageCreateStartTime
        ReactLog.debug(logTag, "mRnPageOnCreateTime=$pageOnCreateDuration")
    }

    /**
     * 开始加载rn
     */
    fun startLoad() {
        loadStartTime = System.currentTimeMillis()
        // This is the gap between the end of page creation and the start of loading. For example,
        // an end at 1000 and a start at 1250 give 250, so endPageCreate must run first.
        loadStartDuration = loadStartTime - pageCreateEndTime
        ReactLog.debug(logTag, "mLoadStartTime=$loadStartDuration")
    }

    /**
     * rn加载成功
     */
    fun endLoad() {
        loadEndTime = System.currentTimeMillis()
        loadingDuration = loadEndTime - loadStartTime
        // Clears the message from any earlier failure, so a success report sends an empty error.
        errorMessage = ""
        ReactLog.debug(logTag, "mRnLoadingTime=$loadingDuration")
        //发送上报数据
        sendMonitorData()
    }

    /**
     * rn加载失败，记录加载失败错误信息
     */
    fun recordError(errorMsg: String) {
        this.errorMessage = errorMsg
        errorTime = System.currentTimeMillis()
        // Zeroing this on failure makes the reported total cover only the creation and start
        // phases.
        loadingDuration = 0
        ReactLog.debug(logTag, "mRnLoadingTime=$loadingDuration")
        //rn加载失败
        sendMonitorData()
    }

    /**
     * Locks on the singleton, so concurrent calls to endLoad and recordError report one at a time.
     * The fields are still written outside this lock.
     */
    @Synchronized
    private fun sendMonitorData() {
        // If no collector is registered under this tag, nothing is reported and no error is
        // raised.
        val monitorCollector =
                NiMoMonitorManager.getInstance().getMonitorCollector(NimoReactNativeCollector.TAG) as NimoReactNativeCollector?
        if (monitorCollector != null) {
            val map = HashMap<String, Any?>()
            map["rn_module"] = rnModule
            map["rn_url"] = rnUrl
            map["rn_create_time"] = pageOnCreateDuration.toString()
            map["rn_start_time"] = loadStartDuration.toString()
            map["rn_loading_time"] = loadingDuration.toString()
            // The total is the sum of the three phases. For example, 120 + 250 + 800 gives an
            // rn_load_time of 1170.
            val rnLoadTime = pageOnCreateDuration + loadStartDuration + loadingDuration
            map["rn_load_time"] = rnLoadTime.toString()
            map["rn_version"] = NimoRnUtil.getReactNativeVersion()
            map["rn_error_msg"] = errorMessage
            map["rn_info"] = rnInfo
            ReactLog.debug("dq-rn", "handleRNCollector=$map")
            monitorCollector.reportMetric(map as Map<String, String>)
        }
    }

    /**
     * Kotlin creates an object on first access, so the instance is built the first time
     * getInstance is called.
     */
    private object RNReportInner {
        private val reportUtil = NimoRnReportUtil()
        fun getReportUtil(): NimoRnReportUtil = reportUtil
    }


    companion object {
        private const val logTag = "dq-rn-report"

        @JvmStatic
        fun getInstance(): NimoRnReportUtil = RNReportInner.getReportUtil()

    }

}
