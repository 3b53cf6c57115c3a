/*
 * Records startup milestones as elapsed readings and reports them once per start through
 * NimoStartHomeTimeCollector. On a cold start readings come from AppStartMonitor's start timer; on
 * a warm start they come from currentTimer, which restartTimer swaps for the warm-start timer.
 * markAppStart sets the mode and clears hasReported. reportDimensions sends once, then zeroes the
 * timings while hasReported stays true until the next markAppStart.
 */
package com.dallevex.nimo.common.utils

import com.dallevex.nimo.component.monitor.performance.AppStateManager
import com.dallevex.nimo.component.monitor.performance.startup.AppStartMonitor
import com.dallevex.nimo.component.monitor.performance.util.Clock
import com.dallevex.nimo.component.monitor.performance.util.Timer
import com.dallevex.nimo.utils.LogUtil

import huya.com.libmonitor.CollectorConstant
import huya.com.libmonitor.NiMoMonitorManager
import huya.com.libmonitor.NimoStartHomeTimeCollector

object NimoStartHomeHelper : AppStateManager.AppStartCallback {
    private var openAppTime: Long = 0
    private var nsInitedTime: Long = 0
    private var preloadNetDataReq: Long = 0
    private var preloadNetDataRsp: Long = 0
    private var homeActiveNetDataReq: Long = 0
    private var homeActiveNetDataRsp: Long = 0
    private var splashAcFinish: Long = 0
    private var splashFmFinish: Long = 0
    private var homeDataShow: Long = 0
    private var homeRequestDataCache: Long = 0
    private var preloadDataStatus: Int = 0 //1表示使用了预加载的数据，非1不算预加载的数据
    /**
     * Blocks further reports until resetForStart clears it.
     */
    private var hasReported = false
    /**
     * Fetched once when the object is initialised; every cold-start reading is measured from this
     * timer.
     */
    private var startTimer: Timer = AppStartMonitor.getInstance().getStartTimer()
    /**
     * Starts as a fresh Timer from init and is replaced with the warm-start timer by restartTimer.
     */
    private var currentTimer: Timer? = null
    /**
     * Defaults to true, so marks made before any markAppStart are measured from startTimer.
     */
    private var isColdStart = true

    init {
        currentTimer = Timer()
    }

    /**
     * 重置上报状态
     */
    private fun resetForStart(isColdStart: Boolean) {
        // Timings are not cleared here; that happens only in cleanData after a report.
        hasReported = false
        this.isColdStart = isColdStart
    }

    /**
     * 只重置时间
     */
    private fun cleanData(form: String) {
        openAppTime = 0
        nsInitedTime = 0
        preloadNetDataReq = 0
        preloadNetDataRsp = 0
        homeActiveNetDataReq = 0
        homeActiveNetDataRsp = 0
        splashAcFinish = 0
        splashFmFinish = 0
        homeDataShow = 0
        homeRequestDataCache = 0
        preloadDataStatus = 0
        LogUtil.info(
            "NimoStartHomeHelper",
            "NimoStartHomeHelper : cleanData from: $form"
        )
    }

    /**
     * In cold mode the reading comes from startTimer. In warm mode it comes from currentTimer, and
     * the result is -1000 when currentTimer is null.
     */
    private fun elapsedSinceStart(): Long {
        val now = Clock.create()
        val timer = startTimer
        return if (isColdStart) {
            timer.elapsedSince(now)
        } else {
            currentTimer?.elapsedSince(now) ?: -1000L
        }
    }

    override fun onColdStart() {
    }

    override fun onHotStart() {
    }

    /**
     * 切到前台
     */
    override fun onWarmStart() {
        // Switches to warm mode and takes openAppTime from the warm-start timer.
        markAppStart(false)
        restartTimer()
    }

    /**
     * 获取各参数并上报，每次启动只上报一次
     */
    fun reportDimensions(from: String) {
        // A second call in the same start only logs and returns.
        if (hasReported) {
            LogUtil.info(
                "NimoStartHomeHelper",
                "NimoStartHomeHelper : getDimensions from: $from, hasReportFromNowAppStart"
            )
            return
        }
        hasReported = true
        val params = CollectorConstant.commonDimensions
        params["platform"] = "adr"
        params["splash_ac_finish"] = splashAcFinish.toString()
        params["splash_fm_finish"] = splashFmFinish.toString()
        params["home_active_net_data_req"] = homeActiveNetDataReq.toString()
        params["home_active_net_data_rsp"] = homeActiveNetDataRsp.toString()
        params["is_use_preload_data"] = preloadDataStatus.toString()
        params["home_data_show"] = homeDataShow.toString()
        params["is_cold"] =
            if (isColdStart) "1" else "0" // 区分冷启动和热、暖启动

        // A cold start adds the launch, network, preload and cache timings. A warm start adds only
        // open_app_time, and only the cold branch logs the params.
        if (isColdStart) {
            params["open_app_time"] = openAppTime.toString()
            params["ns_inited_time"] = nsInitedTime.toString()
            params["preload_net_data_req"] = preloadNetDataReq.toString()
            params["preload_net_data_rsp"] = preloadNetDataRsp.toString()
            params["home_request_data_cache"] = homeRequestDataCache.toString()
            LogUtil.info(
                "NimoStartHomeHelper",
                "NimoStartHomeHelper : getDimensions from: $from, data: $params"
            )
        } else {
            params["open_app_time"] = openAppTime.toString()
        }
        (NiMoMonitorManager.getInstance()
            .getMonitorCollector("NimoStartHomeTimeCollector") as NimoStartHomeTimeCollector).reportMetric(
            params
        )
        // Zeroes all timings, but hasReported stays true, so further reports wait for the next
        // markAppStart.
        cleanData("reportParamsOnlyOne")
    }

    /**
     * 首页网络数据请求：首页数据请求发起
     */
    fun markActiveNetDataReq() {
        homeActiveNetDataReq = elapsedSinceStart()
    }

    /**
     * 首页网络数据响应：首页数据请求获取到数据
     */
    fun markActiveNetDataRsp() {
        homeActiveNetDataRsp = elapsedSinceStart()
    }

    /**
     * 首页数据展示
     */
    fun markHomeDataShow() {
        homeDataShow = elapsedSinceStart()
    }

    fun setPreloadDataStatus(status: Int) {
        preloadDataStatus = status
    }

    /**
     * 首页数据请求缓存数据获取到
     */
    fun markHomeRequestDataCache() {
        homeRequestDataCache = elapsedSinceStart()
    }

    fun markNsInited() {
        nsInitedTime = elapsedSinceStart()
    }

    /**
     * 从start的时候重新开始计时
     */
    fun markAppStart(isColdStart: Boolean) {
        // The mode is set first so elapsedSinceStart picks the right timer. On a warm start the
        // timer is restarted before the reading, so openAppTime is measured from that new timer;
        // on a cold start it is the time since startTimer.
        resetForStart(isColdStart)
        if (!isColdStart) {
            restartTimer()
        }
        this.openAppTime = elapsedSinceStart()
    }

    /**
     * 预加载网络请求：从进入SPLASH页数据请求发起
     */
    fun markPreloadNetDataReq() {
        preloadNetDataReq = elapsedSinceStart()
    }

    /**
     * 预加载网络响应：从进入SPLASH页数据请求获取到数据
     */
    fun markPreloadNetDataRsp() {
        preloadNetDataRsp = elapsedSinceStart()
    }

    /**
     * SPLASH ACTIVITY耗时：从启动应用 到整个ACTIVITY退出
     */
    fun markSplashAcFinish() {
        splashAcFinish = elapsedSinceStart()
    }

    /**
     * SPLASH页耗时：从SPLASH FRAGMENT显示，到首页显示
     */
    fun markSplashFmFinish() {
        splashFmFinish = elapsedSinceStart()
    }

    /**
     * 暖启动
     */
    fun restartTimer() {
        // Affects only warm-mode readings, because cold mode always reads startTimer.
        currentTimer = AppStartMonitor.getInstance().getWarmStartTimer()
    }
}
