/*
 * Implements IAdReport as a stateless pass-through: every method hands its arguments unchanged to
 * one static HyAdBusinessSdk call. Any buffering, threading or null handling is therefore whatever
 * that SDK does.
 */
package com.dallevex.nimo.homepage.splash

import android.view.View
import com.dallevex.adbusiness.HyAdBusinessSdk
import com.dallevex.adbusiness.HyAdParams
import com.dallevex.adbusiness.HyAdVideoParam
import com.dallevex.adbusiness.IHyAdCallBack
import com.dallevex.adbusiness.toolbox.video.AdVideoStateEnum
import com.dallevex.nimo.homepage.splash.api.IAdReport

class NimoHyAdReportHelper : IAdReport {
    override fun getAdQueryParams(adOrientation: Int): String {
        return HyAdBusinessSdk.getMessageByCode(adOrientation)
    }

    override fun clickAd(
        adConfig: String?,
        hyAdParams: HyAdParams?,
        hyAdCallBack: IHyAdCallBack?,
        hyAdNotify: Any?,
        hyAdGestureMessage: Map<String, String>?
    ) {
        // A click is forwarded to loadAd, with the callback and the notify object passed through
        // untouched.
        HyAdBusinessSdk.loadAd(adConfig, hyAdParams, hyAdCallBack, hyAdNotify, hyAdGestureMessage)
    }

    override fun exposureAd(adConfig: String?, view: View?, hyAdGestureMessage: Map<String, String>?) {
        HyAdBusinessSdk.reportViewExposure(adConfig, view, hyAdGestureMessage)
    }

    override fun downLoadAd(adConfig: String?, hyAdGestureMessage: Map<String, String>?) {
        // The flag is fixed to true, and callers cannot change it.
        HyAdBusinessSdk.reportEventWithFlag(adConfig, true, hyAdGestureMessage)

    }

    override fun skipAd(adConfig: String?) {
        // Skip goes through reportEvent with a null second argument, since skipAd takes no gesture
        // message.
        HyAdBusinessSdk.reportEvent(adConfig, null)

    }

    override fun completeDown(adConfig: String?, hyAdGestureMessage: Map<String, String>?) {
        // Download completion maps to reportAdShow with the flag set to true.
        HyAdBusinessSdk.reportAdShow(adConfig, true, hyAdGestureMessage)

    }

    override fun completeInstallApk(adConfig: String?, hyAdGestureMessage: Map<String, String>?) {
        // Install completion maps to reportAdClick with the flag set to true.
        HyAdBusinessSdk.reportAdClick(adConfig, true, hyAdGestureMessage)

    }

    override fun conversionVideoPlayStatus(
        adConfig: String?,
        hyAdVideoParam: HyAdVideoParam?,
        adVideoState: AdVideoStateEnum?,
        hyAdGestureMessage: Map<String, String>?
    ) {
        // The video parameters and state are passed on as given, nulls included.
        HyAdBusinessSdk.reportVideoState(adConfig, hyAdVideoParam, adVideoState, hyAdGestureMessage)

    }

    override fun conversionVideoPlayProgress(
        adConfig: String?,
        params: HyAdVideoParam,
        hyAdGestureMessage: Map<String, String>?
    ) {
        // Unlike the status call, the video parameter here is non-null by type.
        HyAdBusinessSdk.reportVideoEvent(adConfig, params, hyAdGestureMessage)

    }
}
