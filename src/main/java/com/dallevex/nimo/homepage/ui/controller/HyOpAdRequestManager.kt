/*
 * Runs the splash ad request and publishes its result. requestAd reads a timeout from A/B config,
 * replaces adLiveData with a new holder, builds a request with one impression and a random request
 * id, and asks SplashManager for its list if scoring isn't ready. queryAd subscribes only when the
 * version switch is 1 and the request carries info. Responses go to adLiveData and the success
 * callback, and errors go to the error callback, each with a report. setCallbacks replays a result
 * that has already arrived.
 */
package com.dallevex.nimo.homepage.ui.controller

import androidx.lifecycle.MutableLiveData
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.homepage.splash.SplashAdHelper
import com.dallevex.nimo.homepage.splash.SplashManager
import com.dallevex.nimo.homepage.splash.model.AdHyReport
import com.dallevex.nimo.repository.home.model.AdModel
import com.dallevex.nimo.repository.home.request.AdRequest
import com.dallevex.nimo.splashswitch.SplashSwitcher
import com.dallevex.nimo.splashswitch.ad.VersionBanSwitch
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.adxserver.AdRspV2
import com.calnorel.wup.adxserver.Imp
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.UUID

object HyOpAdRequestManager {

    private var requestTime: Long = 0L
    private var responseTime: Long = 0L
    private var successCallback: Consumer<Any?>? = null
    private var errorCallback: Consumer<Any?>? = null


    private val disposables: CompositeDisposable = CompositeDisposable()

    private fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    /**
     * Null before requestAd and after resetAll; at those times reads return null and queryAd's
     * writes are skipped by the safe call.
     */
    var adLiveData: MutableLiveData<AdRspV2>? = null

    private val adModel: AdModel = AdModel()
    /**
     * 广告位数据中的是否是无效广告活动数据
     */
    var infoIsNull: Boolean = true
        private set

    private fun requestSplashAd(timeout: Long) {
        val imps: ArrayList<Imp> = arrayListOf(SplashAdHelper.getInstance().createNmkpImp())
        // This local value shadows the field and is passed to queryAd so the callbacks can log the
        // elapsed milliseconds.
        val requestTime = System.currentTimeMillis()
        val params = SplashAdHelper.getInstance().getQueryParams(1)
        val request = AdRequest.Builder(params).withRid(UUID.randomUUID().toString())
            .withImps(imps)
            .build()
        // Type 1 is the only type whose results the callbacks publish or report.
        queryAd(request, 1, requestTime, timeout)
    }

    private fun queryAd(adRequest: AdRequest, type: Int, requestTime: Long, timeout: Long) {
        val logTag = "HyOpAdRequestManager"
        LogUtil.info(logTag,
            "HyOpAdRequestManager type : $type queryAd " +
                    "imp:${adRequest.imps}, rid:${adRequest.rid}, content:${adRequest.content}, " +
                    "presenter:${adRequest.presenter}, info:${adRequest.info}, " +
                    "timeOut:$timeout")
        // This is set before the switch check, so it reflects the latest request even when no
        // query is sent.
        infoIsNull = adRequest.info.isNullOrEmpty()
        LogUtil.info(logTag,"HyOpAdRequestManager : getHyAd infoIsNull: $infoIsNull")
        val isAdsEnabled =
            (SplashSwitcher.getConfig(VersionBanSwitch::class.java) as VersionBanSwitch).value == 1
        // If either check fails, nothing is subscribed, adLiveData stays empty and neither
        // callback ever fires.
        if (isAdsEnabled && !infoIsNull) {
            addDisposable(adModel.queryAd(adRequest)
                .subscribe({ response ->
                    if (response != null) {
                        LogUtil.info(logTag,
                            "HyOpAdRequestManager type : $type，AdTime queryAd " +
                                    "success requestSpend : ${System.currentTimeMillis() - requestTime} ms")
                        // id stays empty unless both the data list and its first entry's ads are
                        // non-empty. Any exception while reading them also leaves it empty.
                        var id = ""
                        try {
                            response.data?.let {
                                if (it.size > 0) {
                                    it[0].ads?.let { ad ->
                                        if (ad.size > 0) {
                                            id = ad[0].id
                                        }
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                        }
                        if (type == 1) {
                            // setValue must run on the main thread, so this relies on the
                            // subscription delivering its result there.
                            adLiveData?.value = response
                            successCallback?.accept(response)
                            AdHyReport.reportReturnSuccess("splash", "huya", "", id, null)
                        }
                    }else{
                        LogUtil.info(logTag,"HyOpAdRequestManager queryAd null type : "+ type + ", AdTime queryAd error requestSpend : ${System.currentTimeMillis() - requestTime} ms")
                        if (type == 1) {
                            // A null response counts as a success with a null payload: the success
                            // callback receives null, and fail and not-show reports are sent with
                            // code "0".
                            adLiveData?.value = null
                            successCallback?.accept(null)
                            AdHyReport.reportReturnFail("0", "splash", "huya", "", null)
                            AdHyReport.reportNotShow(
                                "0",
                                "splash", "huya",
                                "",
                                "",
                                "others",
                                null
                            )
                        }
                    }
                }) { e ->
                    e.printStackTrace()
                    // The error callback fires for every type, but only type 1 sends a report,
                    // with code "3". adLiveData is not touched.
                    errorCallback?.accept(e)
                    if (type == 1) AdHyReport.reportNotShow("3",
                        "splash",
                        "huya", "", "", "others", null)
                })
        }else{
            LogUtil.info(logTag, "HyOpAdRequestManager : queryAd is sre ban or info is null")
        }
    }

    fun setCallbacks(
        onSucceed: Consumer<Any?>,
        onError: Consumer<Any?>) {
        successCallback = onSucceed
        errorCallback = onError
        // Replays a result that is already stored, so callers who register after the response
        // still receive it. Otherwise the callback fires later from queryAd.
        if (getAdResponse() != null) {
            successCallback?.accept(adLiveData?.value)
        }
    }

    fun checkSplashManager() {
        if (!SplashManager.getInstance().isScoreReady) {
            SplashManager.getInstance().requestFlashList("HyOpAdRequestManager")
        }
    }

    fun requestAd() {
        // Falls back to 1200 when the config has no value for the key.
        val timeout: Long = ABTestManager.getInstance().getConfigIntWithDefault("splash_ad_time",
            1200).toLong()
        // Each call makes a new holder, so observers of the previous adLiveData stop receiving
        // results.
        adLiveData = MutableLiveData()
        requestSplashAd(timeout)
        checkSplashManager()
    }

    fun getAdResponse(): AdRspV2? {
        return adLiveData?.value
    }

    /**
     * 在不需要此对象时，要手动调用此方法，以取消网络请求，避免内存泄漏
     */
    fun resetAll(from:String) {
        // Clearing cancels pending queries and leaves the container usable for later requests.
        // Callbacks and infoIsNull are kept across resets.
        disposables.clear()
        requestTime = 0L
        responseTime = 0L
        // After this, getAdResponse returns null, so setCallbacks cannot replay an old response.
        adLiveData = null
        LogUtil.debugWithTag("HyOpAdRequestManager", "HyOpAdRequestManager : resetAll from: $from")
    }
}
