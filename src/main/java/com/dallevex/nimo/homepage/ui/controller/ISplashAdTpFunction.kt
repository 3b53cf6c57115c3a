/*
 * Declares what a TradPlus splash ad host must provide: load and show outcomes, ad id and name,
 * readiness, timeout, a disposable and the final SplashResult.
 */
package com.dallevex.nimo.homepage.ui.controller

import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.open.splash.TPSplash
import io.reactivex.disposables.Disposable

interface ISplashAdTpFunction {

    fun onAdResult(adRet: Boolean)

    fun onLoadError(error: TPAdError?)

    fun isAdShowing(): Boolean

    fun onSplashShow(info: String, ad: TPSplash)

    fun onShowError(error: TPAdError?)

    fun setAdId(adId: String?)

    fun setAdName(adName: String)

    fun getAdId(): String?

    fun getDisposable(): Disposable?

    fun getAdTimeout(): Long

    fun isAdReady(): Boolean

    fun getSplashResult(): SplashController.SplashResult

}
