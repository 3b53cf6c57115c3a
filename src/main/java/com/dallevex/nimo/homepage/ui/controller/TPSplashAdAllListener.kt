/*
 * Logs TradPlus bidding and per-layer loading progress for the splash ad. On a layer start it also
 * marks the splash as having an ad result, through the ISplashAdTpFunction it was given. Log lines
 * share one tag, so they read as a single trace alongside the splash controller. Apart from
 * logging, the only path with effects is oneLayerLoadStart. There, while isAdReady() is false, it
 * calls onAdResult(true), stores the request id with setAdId and sends the ads-require report, in
 * that order.
 */
package com.dallevex.nimo.homepage.ui.controller

import com.dallevex.nimo.tracker.reportAdsRequire
import com.dallevex.nimo.utils.LogUtil
import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.open.LoadAdEveryLayerListener

class TPSplashAdAllListener(private val adTpFunction: ISplashAdTpFunction): LoadAdEveryLayerListener {
    override fun onAdAllLoaded(isSuccess: Boolean) {

    }

    override fun onAdIsLoading(adUnitId: String?) {
        LogUtil.info("SplashTradPlusAdController",
            "SplashController TradPlusSdk : onAdIsLoading p0: $adUnitId")
    }

    override fun onAdStartLoad(adUnitId: String?) {
        LogUtil.info("SplashTradPlusAdController",
            "SplashController TradPlusSdk : onAdStartLoad source: $adUnitId")
    }

    override fun onBiddingEnd(tpAdInfo: TPAdInfo?, tpAdError: TPAdError?) {
        // Only the source name falls back to an empty string. A null request id, load time or
        // error field prints as "null" in the log.
        val adSourceName = tpAdInfo?.adSourceName?: ""
        val requestId = tpAdInfo?.requestId
        val loadTime = tpAdInfo?.loadTime
        val errorCode = tpAdError?.errorCode
        val errorDesc = tpAdError?.errorMsg
        LogUtil.info("SplashTradPlusAdController",
            "SplashController TradPlusSdk : onBiddingEnd source: $adSourceName, requestId: $requestId," +
                " loadtime: $loadTime，errorCode: $errorCode, errorMsg: $errorDesc")
    }

    override fun onBiddingStart(tpAdInfo: TPAdInfo?) {
        val adSourceName = tpAdInfo?.adSourceName?: ""
        val loadTime = tpAdInfo?.loadTime
        val requestId = tpAdInfo?.requestId
        LogUtil.info("SplashTradPlusAdController",
            "SplashController TradPlusSdk : onBiddingStart source: $adSourceName, requestId: $requestId," +
                " loadtime: $loadTime")
    }

    override fun oneLayerLoaded(tpAdInfo: TPAdInfo?) {

    }

    override fun oneLayerLoadFailed(tpAdError: TPAdError?, tpAdInfo: TPAdInfo?) {
        val errorCode = tpAdError?.errorCode
        val errorDesc = tpAdError?.errorMsg
        val adSourceName = tpAdInfo?.adSourceName
        val requestId = tpAdInfo?.requestId
        LogUtil.info("SplashTradPlusAdController",
            "SplashController TradPlusSdk : oneLayerLoadFailed errorCode: $errorCode, errorMsg: $errorDesc, source: $adSourceName, requestId: $requestId")
    }

    override fun oneLayerLoadStart(tpAdInfo: TPAdInfo?) {
        val adSourceName = tpAdInfo?.adSourceName?: ""
        val loadTime = tpAdInfo?.loadTime
        val requestId = tpAdInfo?.requestId
        LogUtil.info("SplashTradPlusAdController",
            "SplashController TradPlusSdk : oneLayerLoadStart source: $adSourceName, requestId: $requestId, loadtime: $loadTime")
        // This block runs on any layer start for as long as isAdReady() returns false. It is
        // skipped once the function reports the ad ready.
        if (!adTpFunction.isAdReady()) {
            adTpFunction.onAdResult(true)
            // With no ad info the stored id becomes an empty string.
            // TPSplashAdListener.onAdLoadFailed later reports adTpFunction.getAdId() as the
            // failure's id.
            adTpFunction.setAdId(tpAdInfo?.requestId ?: "")
            reportAdsRequire("sys/require/ads", "splash", "yidian", null)
        }
    }

}
