/*
 * Starts the TradPlus ad SDK only when two remote switches are on and the ad ANR block is off. An
 * optional callback reports whether initialisation was started. The callback gets true right after
 * TradPlusSdk.initSdk returns, not when the SDK finishes. Completion is only logged, by the
 * listener registered just before.
 */
package com.dallevex.nimo

import android.content.Context

import com.dallevex.nimo.homepage.util.AdTpIdUtil
import com.dallevex.nimo.splashswitch.SplashSwitcher
import com.dallevex.nimo.splashswitch.ad.TpAdSdkSwitch
import com.dallevex.nimo.splashswitch.ad.VersionBanSwitch
import com.dallevex.nimo.utils.LogUtil
import com.tradplus.ads.open.TradPlusSdk

/**
 * tradplus SDK 初始化封装
 */
object TradplusAdUitl {

    /**
     * 初始化sdk
     * @param appId 广告联盟app id
     * @param from 从哪里调用的初始化
     * @param isInitCallback 是否初始化的标识位
     */
    fun initSdk(context: Context, appId: String, from: String, isInitCallback: ((Boolean) -> Unit)? = null) {
        LogUtil.info(TAG, "${TAG} initSdk: from $from")
        // When the gate is closed, the callback gets false and neither the listener nor initSdk is
        // touched.
        if (!isAdSdkEnabled()) {
            isInitCallback?.invoke(false)
            LogUtil.warn(TAG, "$TAG isAdSdkOpen is false, return!")
            return
        }
        // The listener is registered before initSdk, so it is in place whenever the SDK reports
        // completion.
        TradPlusSdk.setTradPlusInitListener {
            logInitSuccess()
        }
        TradPlusSdk.initSdk(context, appId)
        isInitCallback?.invoke(true)
    }

    /**
     * 初始化成功日志
     */
    private fun logInitSuccess() {
        LogUtil.info(TAG, "${TAG} TradPlusInitListener: onInitSuccess appId: ${AdTpIdUtil.getAppId()}")

    }

    /**
     * 判断广告SDK是否可用
     */
    private fun isAdSdkEnabled(): Boolean {
        val blocked = AnrBlackUtil.isAdAnrBlocked()
        //ab广告sdk实验
        val isAdSdkOpen = SplashSwitcher.getConfig(TpAdSdkSwitch::class.java).value == 1
        val isVersionBanEnable = SplashSwitcher.getConfig(VersionBanSwitch::class.java).value == 1

        // All three conditions must hold: e.g. both switch values at 1 and not blocked gives true,
        // while a switch value of 0 or 2 gives false.
        val isAdSdkEnabled = isVersionBanEnable && isAdSdkOpen && !blocked

        LogUtil.info("ABTestManager", "ABTestManager tpAd: isAdSdkOpen :$isAdSdkOpen, isVersionBanEnable: $isVersionBanEnable, isBlackUser: $blocked")
        return isAdSdkEnabled
    }

    private const val TAG = "TradplusAdUitl"
}
