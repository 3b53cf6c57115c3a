/*
 * Flags a slow launch and later tells the splash and ad code whether to use their reduced paths.
 * recordStartTime must run at launch. If checkAnrHappen then fires within the configured number of
 * seconds, SplashAnrSpUtil persists a timestamp. The isAbGroup and isAdDowngradeEnabled queries
 * all go through shouldDowngrade, which needs the master switch on and that timestamp still
 * recent. They then add their own A/B or config value. The first positive answer in a process also
 * sends one stack report in the background.
 */
package com.dallevex.nimo.perf.anr

import android.os.SystemClock
import com.dallevex.mtp.crashreport.CrashReport
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.splashswitch.SplashSwitcher
import com.dallevex.nimo.splashswitch.anrdowngrade.AdDownGradeSplashSwitch
import com.dallevex.nimo.splashswitch.anrdowngrade.AnrDownGradeSplashSecondSwitch
import com.dallevex.nimo.splashswitch.anrdowngrade.AnrDownGradeSwitch
import com.dallevex.nimo.utils.LogUtil
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

object SplashAnrChecker {
    private val spUtil by lazy { SplashAnrSpUtil() }
    /**
     * Set on the first positive shouldDowngrade, so triggerDowngradeReport runs at most once per
     * process.
     */
    private var downgradeTriggered = false
    private var startElapsedRealtime = 0L

    /** 从配置中读取降级阈值（毫秒级） */
    private val DOWNGRADE_MILLIS
        get() = SplashSwitcher.instance.getConfig(AnrDownGradeSplashSecondSwitch::class.java).value.toLong() * 1000

    /**
     * DOWNGRADE_MILLIS reads the switch each time and converts seconds to milliseconds.
     */
    fun checkAnrHappen() {
        val timeToStartMills = getSplashElapsedMillis()
        // For example, a configured 5 gives 5000 ms. An ANR at 3200 ms after start is flagged, but
        // one at 6000 ms is not. A result of 0, meaning recordStartTime never ran, is never
        // flagged.
        val isSplash = timeToStartMills in 1L..DOWNGRADE_MILLIS
        LogUtil.info("SplashAnrChecker", "anrHappen: isSplash=$isSplash timeToStartMills=$timeToStartMills")
        if (isSplash) {
            // Saves the current wall-clock time rather than a boolean, so the flag expires after
            // the configured number of days.
            spUtil.saveSplashAnrFlag(true)
        }
    }

    /** 判断 ANR 降级总开关是否开启 */
    fun isAnrDowngradeSwitchOn(): Boolean {
        return SplashSwitcher.instance.getConfig(AnrDownGradeSwitch::class.java).value == 1
    }

    /**
     * 记录启动时的 SystemClock.elapsedRealtime()
     */
    fun recordStartTime() {
        startElapsedRealtime = SystemClock.elapsedRealtime()
    }

    /** 获取从 recordStartTime 到当前的毫秒数，未记录时返回 0 */
    private fun getSplashElapsedMillis(): Long {
        // A start time of 0 means recordStartTime has not run. Returning 0 keeps checkAnrHappen
        // out of its 1..DOWNGRADE_MILLIS range.
        if (startElapsedRealtime <= 0) return 0
        return SystemClock.elapsedRealtime() - startElapsedRealtime
    }

    private fun shouldDowngrade(): Boolean {
        // True only while the master switch is on and the saved ANR timestamp is inside
        // SplashAnrSpUtil's day window.
        val isDowngrade = isAnrDowngradeSwitchOn() && spUtil.isSplashAnrFlagSet()
        if (isDowngrade && !downgradeTriggered) {
            downgradeTriggered = true
            triggerDowngradeReport()
        }
        return isDowngrade
    }

    private fun triggerDowngradeReport() {
        // Runs on an io worker thread and is not disposed.
        Completable.fromAction { dumpStackAndReport() }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    private fun dumpStackAndReport() {
        val stackList = ArrayList<String>()
        try {
            // This is the io worker thread running the action, not the caller of shouldDowngrade.
            val thread = Thread.currentThread()
            for (elem in thread.stackTrace) {
                stackList.add(elem.toString())
            }
        } catch (e: Exception) {
            stackList.clear()
            stackList.add(e.stackTrace.contentToString())
        }
        CrashReport.reportCustomError("SplashAnrChecker", "downgrade", "", stackList, false)
    }

    /**
     * 广告降级验证组B
     */
    fun isAbGroupB(): Boolean {
        // shouldDowngrade is evaluated first, so it can send the one-time report even when this
        // group's A/B value is not 1.
        return shouldDowngrade() && isAnrDowngradeSwitchOn() && ABTestManager.getInstance().adDownGradeBanner == 1
    }

    /**
     * 广告降级验证组C
     */
    fun isAbGroupC(): Boolean {
        return shouldDowngrade() && isAnrDowngradeSwitchOn() && ABTestManager.getInstance().adDownGradeLiveBox == 1
    }

    /**
     * 广告降级验证组D
     */
    fun isAbGroupD(): Boolean {
        return shouldDowngrade() && isAnrDowngradeSwitchOn() && ABTestManager.getInstance().adDownGradeOffline == 1
    }

    /**
     * 开屏广告降级
     */
    fun isAdDowngradeEnabled(): Boolean {
        val adDowngradeSplashSwitch: AdDownGradeSplashSwitch = SplashSwitcher.instance.getConfig(AdDownGradeSplashSwitch::class.java)
        return shouldDowngrade() && isAnrDowngradeSwitchOn() && adDowngradeSplashSwitch.value == 1
    }
}
