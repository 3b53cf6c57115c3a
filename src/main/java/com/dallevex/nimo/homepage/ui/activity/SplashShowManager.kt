/*
 * Holds splash state for the whole process in a singleton: a blocking reason code, whether a
 * splash is showing and its type, a dismissed flag, a time value and an enable switch. Callers set
 * the reason with updateNotSplashReason, clear it with resetNotSplashReason, and canShowSplash
 * reads it. All fields are plain vars with no synchronization, so any thread that calls in sees
 * whatever was written last.
 */
package com.dallevex.nimo.homepage.ui.activity

import com.dallevex.nimo.utils.LogUtil

object SplashShowManager {

    private var isSplashShowing: Boolean = false

    private var splashDismissed: Boolean = false

    /**
     * Starts at 0 and changes only through setSplashTime; it is stored and returned without any
     * conversion.
     */
    private var splashTime: Long = 0

    /**
     * 闪屏不能展示的原因
     */
    private var notSplashReason: Int = 0

    /**
     * 闪屏展示的类型
     */
    private var showType: Int = -1

    /**
     * 是否开启闪屏
     */
    private var splashEnabled: Boolean = true

    fun canShowSplash(): Boolean {
        LogUtil.info("SplashShowManager", "SplashShowManager : canShowSplash notSplashReason: $notSplashReason")
        // Only 0 allows the splash, and any other code, negative or positive, blocks it.
        return notSplashReason == 0
    }

    fun getSplashTime(): Long {
        return splashTime
    }

    fun isSplashDismissed(): Boolean {
        return splashDismissed
    }

    fun getShowType(): Int {
        return showType
    }

    fun isSplashEnabled(): Boolean {
        return splashEnabled
    }

    fun isSplashShowing(): Boolean {
        return isSplashShowing
    }

    fun resetNotSplashReason(from:String){
        LogUtil.info("SplashShowManager", "SplashShowManager : resetNotSplashReason from: $from")
        notSplashReason = 0
    }

    fun setSplashTime(time: Long) {
        splashTime = time
    }

    fun setSplashEnabled(enabled: Boolean) {
        this.splashEnabled = enabled
    }

    fun setSplashDismissed(dismissed: Boolean) {
        this.splashDismissed = dismissed
    }

    fun updateNotSplashReason(isSplashShow: Int, from: String) {
        LogUtil.info(
            "SplashShowManager", "SplashShowManager : updateNotSplashReason notSplashReason:" +
                    " $isSplashShow, from: $from"
        )
        notSplashReason = isSplashShow
    }

    fun updateSplashShowingType(isSplashShow: Boolean, type: Int) {
        LogUtil.info("SplashShowManager", "SplashShowManager : updateSplashShowingType isShowingSplash: $isSplashShow")
        isSplashShowing = isSplashShow
        this.showType = type
        // Each call clears the dismissed flag, even when isSplashShow is false, so
        // setSplashDismissed(true) must come after this call to take effect.
        setSplashDismissed(false)
    }
}
