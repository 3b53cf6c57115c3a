/*
 * Builds the SDK callback for an ad click. The callback switches to the main thread, resolves the
 * landing URL, opens it through PageDispatcher and then records a click through AdHyReport. The
 * values captured at creation are reused on every invocation.
 */
package com.dallevex.nimo.homepage.splash.model

import android.content.Context
import android.net.Uri
import com.dallevex.adbusiness.HyAdCallbackParam
import com.dallevex.adbusiness.IHyAdCallBack
import com.dallevex.nimo.homepage.PageDispatcher
import com.dallevex.nimo.homepage.util.AdUrlDispatcher
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.UpdateUtil
import com.calnorel.wup.adxserver.Ad
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

object AdFunction {
    fun createCallback(
        from: String,
        ad: Ad?,
        mAdFloat: String?,
        mContext: Context?,
        mAdUdbId: String?,
        mAdCategoryId: String?
    ): IHyAdCallBack {

        // Only the second argument is used. The callback does nothing when that argument, the ad
        // or the context is null.
        return IHyAdCallBack { param1: String?, param2: HyAdCallbackParam?, tag: Any? ->
            if (param2 == null || ad == null || mContext == null) return@IHyAdCallBack
            // The ad id is read before the hop to the main thread and becomes the report's trace
            // id.
            val traceId = ad.id
            //点击处理
            Observable.just(param2)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val data = param2.data
                    var url = AdUrlDispatcher.parseUrl(data, mAdFloat)
                    val isAdStoreUrl = AdUrlDispatcher.isAdStoreUrl(data)
                    LogUtil.info(
                        TAG_FUNCTION,
                        "AdFunction : clickAd from: $from, url : ${data}resultUrl : $url"
                    )
                    // When the data is an ad-store link and canResolvePackage fails for the
                    // com.android.vending package, the store's web URL replaces the parsed one.
                    if (isAdStoreUrl && !UpdateUtil.canResolvePackage(url, "com.android.vending")) {
                        url = AdUrlDispatcher.getAdStoreWebUrl(data)
                    }

                    PageDispatcher.Builder()
                        .setContext(mContext)
                        .build()
                        .launchUri(Uri.parse(url))
                    // The click is recorded only after launchUri returns. If the launch throws,
                    // the error handler logs instead. A null float type becomes an empty source.
                    AdHyReport.reportClick(
                        traceId,
                        mAdFloat ?: "",
                        "0",
                        "huya",
                        data,
                        mAdUdbId ?: "",
                        mAdCategoryId ?: "",
                        null
                    )
                }) { throwable: Throwable ->
                    throwable.printStackTrace()
                    LogUtil.info(
                        TAG_FUNCTION,
                        "AdFunction clickAd from: $from, error : " + throwable.message
                    )
                }
        }
    }

    private val TAG_FUNCTION = "AdFunction"
}
