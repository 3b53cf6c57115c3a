/*
 * Turns TradPlus splash callbacks into splash state changes, tracking reports and adCallback
 * events. Click, close and impression each dispose the pending disposable from adTpFunction.
 * onAdLoaded reads the shared splash result. If the splash has already given up, it only reports
 * the ad as not shown. Otherwise it sets resStatus, splashType and isTpAd and hands the TPSplash
 * to onSplashShow. Closing detaches both listeners and starts a fresh load on the same TPSplash.
 * Load and show failures are passed to onLoadError and onShowError.
 */
package com.dallevex.nimo.homepage.ui.controller

import com.dallevex.nimo.homepage.util.AdTpIdUtil
import com.dallevex.nimo.tracker.reportAdClickEvent
import com.dallevex.nimo.tracker.reportAdFailure
import com.dallevex.nimo.tracker.reportAdNotShow
import com.dallevex.nimo.tracker.reportAdRequestBegin
import com.dallevex.nimo.tracker.reportAdShowEvent
import com.dallevex.nimo.tracker.reportAdSuccess
import com.dallevex.nimo.utils.LogUtil
import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.base.bean.TPBaseAd
import com.tradplus.ads.open.splash.SplashAdListener
import com.tradplus.ads.open.splash.TPSplash

class TPSplashAdListener(private val adTpFunction: ISplashAdTpFunction,
                         private val tpSplashBean: TPSplash,
                         private val adCallback: (Int, TPAdInfo?) -> Unit) : SplashAdListener() {

    /**
     * Read once when the listener is created, so every report from this instance carries the same
     * splash id.
     */
    private var splashId: String = AdTpIdUtil.getSplashID()

    override fun onAdClicked(adInfo: TPAdInfo?) {
        super.onAdClicked(adInfo)
        // The isDisposed check keeps a disposable that was already cancelled by an earlier
        // callback from being disposed twice.
        adTpFunction.getDisposable()?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
        // adCallback receives 1 for a click and 2 for a close. An impression does not invoke it.
        adCallback.invoke(1, adInfo)
        adInfo?.apply {
            reportAdClickEvent("yidian", adSourceName, requestId, "splash", "", "", requestId, null)
        }
        LogUtil.info(
            "SplashController",
            "SplashController TradPlusSdk onAdClicked"
        )
    }

    override fun onAdClosed(adInfo: TPAdInfo?) {
        super.onAdClosed(adInfo)
        adTpFunction.getDisposable()?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
        adCallback.invoke(2, adInfo)
        LogUtil.info(
            "SplashController",
            "SplashController TradPlusSdk onAdClosed"
        )
        // Both listeners are cleared before loadAd(null). This keeps the new request's events from
        // reaching this listener or the layer listener. The request-begin report below records
        // that new load.
        tpSplashBean.let {
            it.setAllAdLoadListener(null)
            it.setAdListener(null)
            it.loadAd(null)
        }
        reportAdRequestBegin("splash", "yidian", splashId, "", null)
    }

    override fun onAdImpression(adInfo: TPAdInfo?) {
        super.onAdImpression(adInfo)
        adTpFunction.getDisposable()?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
        LogUtil.info(
            "SplashController",
            "SplashController TradPlusSdk onAdImpression"
        )
    }

    override fun onAdLoaded(adInfo: TPAdInfo?, baseAd: TPBaseAd?) {
        super.onAdLoaded(adInfo, baseAd)
        // getAdTimeout() is subtracted from the current time, so it acts as the load start in
        // milliseconds. For example, a start of 1000 and a current time of 3500 give 2500 ms.
        val loadAdTimeSpend: Long = System.currentTimeMillis() - adTpFunction.getAdTimeout()
        LogUtil.info(
            "SplashTradPlusAdController",
            "SplashController TradPlusSdk spend time: $loadAdTimeSpend, source:  ${adInfo?.adSourceName?: ""}, isGiveUpResult: ${adTpFunction.isAdShowing()}"
        )
        val splashResult = adTpFunction.getSplashResult()
        // A splash status of 2 or a given-up result means this ad is no longer shown
        if (splashResult.resStatus == 2 || adTpFunction.isAdShowing()) {
            // With ad info present, the reason is "giveUpForHyAd" when isAdShowing() is true and
            // "timeout" when only resStatus is 2. The load is still reported as a success. With no
            // ad info, only a code "7" not-shown report is sent.
            adInfo?.apply {
                val isGiveUpForHyAd = adTpFunction.isAdShowing()
                reportAdNotShow(
                    "5", "splash", "yidian", splashId, adSourceName,
                    if (isGiveUpForHyAd) "giveUpForHyAd" else "timeout",
                    loadTime.toString(), requestId, null
                )
                reportAdSuccess("splash", "yidian", adSourceName, splashId, loadTime.toString(), requestId, null)
            }?: reportAdNotShow("7", "splash", "yidian", splashId, "", "others", "", "", null)
        } else {
            val readyState = tpSplashBean.isReady()
            val adname = adInfo?.adSourceName ?: ""
            val adSourceId = adInfo?.adSourceId ?: ""
            val adAdUnitId = adInfo?.tpAdUnitId ?: ""
            LogUtil.info(
                "SplashController",
                "SplashController TradPlusSdk onAdLoaded isReady: $readyState, source name: $adname, source id: $adSourceId, tpAdUnitId: $adAdUnitId, loadtime: ${adInfo?.loadTime?: 0}"
            )
            // Status 3 needs both ad info and isReady(). Ad info that is present but not ready
            // gives status 1 and, below, an "expire" not-shown report.
            if (adInfo != null && readyState) {
                splashResult.resStatus = 3
            } else {
                splashResult.resStatus = 1
            }
            splashResult.splashType = 3
            splashResult.isTpAd = true
            adTpFunction.setAdName(adInfo?.adSourceName?: "")
            // onSplashShow is called whether resStatus is 3 or 1. Acting on that status is left to
            // the callee.
            adTpFunction.onSplashShow("tpAd onAdLoaded",tpSplashBean)
            if (adInfo != null) {
                adInfo.apply {
                    reportAdSuccess("splash", "yidian", adSourceName, splashId, loadTime.toString(), requestId, null)
                    if (readyState) {
                        val manuExpose = hashMapOf<String, String?>()
                        reportAdShowEvent("yidian", adSourceName, requestId, "splash", "0", "", requestId, manuExpose)
                    } else {
                        reportAdNotShow("3", "splash", "yidian", splashId, adSourceName, "expire", loadTime.toString(), requestId, null)
                    }
                }
            } else {
                hashMapOf<String, String>()["reason"] = "others"
                reportAdNotShow("7", "splash", "yidian", splashId, "", "others, result is null", "", "", null)
            }
        }
    }

    override fun onAdShowFailed(adInfo: TPAdInfo?, error: TPAdError?) {
        super.onAdShowFailed(adInfo, error)
        // A show failure is only delegated and logged. adCallback is not invoked.
        adTpFunction.onShowError(error)
        LogUtil.info(
            "SplashController",
            "SplashController TradPlusSdk onAdShowFailed code: " +
                    "errorCode: ${error?.errorCode}, errorMsg:${error?.errorMsg}, isGiveUpResult: ${adTpFunction.isAdShowing()}"
        )
    }

    override fun onAdLoadFailed(error: TPAdError?) {
        super.onAdLoadFailed(error)
        val isGiveUpResult = adTpFunction.isAdShowing()
        LogUtil.info(
            "SplashController",
            "SplashController TradPlusSdk onAdLoadFailed errorCode: ${error?.errorCode}, errorMsg: ${error?.errorMsg}, isGiveUpResult: $isGiveUpResult"
        )
        val errorMessage = "TPSplashAdListener TradPlusLog : onAdShowFailed errorCode: ${error?.errorCode}, errorMsg:${error?.errorMsg}}"
        LogUtil.info("TPSplashAdListener", errorMessage)
        // A missing error is reported with code -1.
        val errorCode = error?.errorCode ?: -1
        adTpFunction.onLoadError(error)
        // The request id comes from getAdId(). That value is whatever setAdId stored, for example
        // from TPSplashAdAllListener's layer-start path when it shares this adTpFunction.
        reportAdFailure(
            errorCode.toString(),
            "splash",
            "yidian",
            splashId,
            "",
            adTpFunction.getAdId(),
            null
        )
    }

}
