/*
 * Requests ads for several numbered ad slots and publishes each result, or null on failure, to
 * that slot's LiveData, and also runs a once-per-second countdown. queryAd sends the request
 * through AdModel as an Rx subscription, while queryAdForSplash only registers success and error
 * callbacks with HyOpAdRequestManager. Both first require VersionBanSwitch to equal 1, and for
 * type 1 they start the splash download timeout beforehand. Every outcome goes through
 * handleAdResponse, which picks the LiveData and the success or failure report by type. onCleared
 * disposes the request subscriptions and the countdown, which are tracked separately.
 */
package com.dallevex.nimo.homepage.splash.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dallevex.nimo.entity.common.AdRspUserIdV2
import com.dallevex.nimo.homepage.splash.SplashAdHelper
import com.dallevex.nimo.homepage.ui.controller.HyOpAdRequestManager
import com.dallevex.nimo.repository.home.model.AdModel
import com.dallevex.nimo.repository.home.request.AdRequest
import com.dallevex.nimo.splashswitch.SplashSwitcher
import com.dallevex.nimo.splashswitch.ad.VersionBanSwitch
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.adxserver.AdRspV2
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class AdViewModel : ViewModel() {

    /**
     * Holds the running countdown subscription, kept apart from compositeDisposable so one
     * countdown can be cancelled without touching pending ad requests.
     */
    private var intervalDisposable: Disposable? = null

    companion object {
        private val tag: String = "AdViewModel"
    }

    /**
     * 闪屏广告
     */
    @JvmField
    var splashAd = MutableLiveData<AdRspV2?>()
    @JvmField
    var secondaryAd = MutableLiveData<AdRspV2?>()
    @JvmField
    var tertiaryAd = MutableLiveData<AdRspV2?>()

    /**
     * Filled by type 4 responses.
     */
    @JvmField
    var floatAd = MutableLiveData<AdRspV2?>()

    /**
     * Filled by type 5 responses.
     */
    @JvmField
    var gameBannerAd = MutableLiveData<AdRspV2?>()

    /**
     * 视频广告
     */
    @JvmField
    var gameVideoAd = MutableLiveData<AdRspUserIdV2?>()

    /**
     * 搜索查询广告
     */
    @JvmField
    var searchQueryAd = MutableLiveData<AdRspV2?>()

    /**
     * 搜索结果banner广告
     */
    @JvmField
    var searchBannerAd = MutableLiveData<AdRspV2?>()

    /**
     * 广告倒计时
     */
    private val countdown = MutableLiveData(0L)

    /**
     * Collects the queryAd subscriptions so onCleared can cancel requests still in flight;
     * queryAdForSplash adds nothing here.
     */
    private val compositeDisposable = CompositeDisposable()
    private val adModel = AdModel()

    private fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    /**
     * Returns the MutableLiveData itself, so holders can observe it and also write to it.
     */
    fun getCountdown() = countdown

    /**
     * Routes a response by type to its LiveData and reports success or failure; types other than 1
     * and 3 to 8 are only logged. It writes through the value setter, which LiveData only allows
     * on the main thread.
     */
    private fun handleAdResponse(adRequest: AdRequest,
                                 adRspV2: AdRspV2?, type: Int, startTime: Long) {
        if (adRspV2 != null) {
            LogUtil.info(tag, "SplashAdDownLoadHelper type : $type，AdTime queryAd success " +
                    "requestSpend : ${System.currentTimeMillis() - startTime} ms")
            // Id of the first ad in the first slot, or an empty string when there is no data, no
            // ads, a null id, or any exception while reading them.
            val absId = try {
                if (!adRspV2.data.isNullOrEmpty()) {
                    val slot = adRspV2.data[0]
                    if (slot.ads != null && slot.ads.size > 0) {
                        slot.ads[0].id ?: ""
                    } else ""
                } else ""
            } catch (e: Throwable) { "" }
            when (type) {
                1 -> {
                    // The helper is given the response only when its slot list is valid, but
                    // splashAd is set either way.
                    if (SplashAdHelper.getInstance().isSlotListValid(adRspV2.data)) {
                        SplashAdHelper.getInstance()
                                .handleAdResponse(adRspV2, true)
                    }
                    splashAd.value = adRspV2
                    AdHyReport.reportReturnSuccess("splash", "huya", "", absId, null)
                }
                3 -> {
                    // Type 3 sends no report, on success or on failure.
                    tertiaryAd.value = adRspV2
                }
                4 -> {
                    floatAd.value = adRspV2
                    AdHyReport.reportReturnSuccess("float", "huya", "game", absId, null)
                }
                5 -> {
                    gameBannerAd.value = adRspV2
                    AdHyReport.reportReturnSuccess("gamebanner", "huya", "game", absId, null)
                }
                6 -> {
                    // A missing presenter falls back to uid "0", and a non-numeric uid parses to
                    // 0, so "12345" gives 12345L and "abc" gives 0L.
                    val uid = adRequest.presenter?.uid ?: "0"
                    val parseId = try {
                        uid.toLong()
                    } catch (e: Exception) {
                        e.toString()
                        0L
                    }
                    gameVideoAd.value = AdRspUserIdV2(parseId, adRspV2)
                    AdHyReport.reportReturnSuccess("gamevideo", "huya", "game", absId, null)
                }
                7 -> {
                    searchQueryAd.value = adRspV2
                    AdHyReport.reportReturnSuccess("searchquery", "huya", "", absId, null)
                }
                8 -> {
                    searchBannerAd.value = adRspV2
                    AdHyReport.reportReturnSuccess("searchbanner", "huya", "", absId, null)
                }
            }

        } else {
            LogUtil.info(tag, "SplashAdDownLoadHelper queryAd null type : $type," +
                    " AdTime queryAd error requestSpend : ${System.currentTimeMillis() - startTime} ms")
            // Each failure sends a return-fail report and a not-show report, both with code "0",
            // except for type 3.
            when (type) {
                1 -> {
                    splashAd.value = null
                    AdHyReport.reportReturnFail("0", "splash", "huya", "", null)
                    AdHyReport.reportNotShow("0", "splash", "huya", "", "", "others", null)
                }
                3 -> {
                    tertiaryAd.value = null
                }
                4 -> {
                    floatAd.value = null
                    AdHyReport.reportReturnFail("0", "float", "huya", "game", null)
                    AdHyReport.reportNotShow("0", "float", "huya", "game", "", "others", null)
                }
                5 -> {
                    gameBannerAd.value = null
                    AdHyReport.reportReturnFail("0", "gamebanner", "huya", "game", null)
                    AdHyReport.reportNotShow("0", "gamebanner", "huya", "game", "", "others", null)
                }
                6 -> {
                    gameVideoAd.value = null
                    AdHyReport.reportReturnFail("0", "gamevideo", "huya", "game", null)
                    AdHyReport.reportNotShow("0", "gamevideo", "huya", "game", "", "others", null)
                }
                7 -> {
                    searchQueryAd.value = null
                    AdHyReport.reportReturnFail("0", "searchquery", "huya", "", null)
                    AdHyReport.reportNotShow("0", "searchquery", "huya", "", "", "others", null)
                }
                8 -> {
                    searchBannerAd.value = null
                    AdHyReport.reportReturnFail("0", "searchbanner", "huya", "", null)
                    AdHyReport.reportNotShow("0", "searchbanner", "huya", "", "", "others", null)
                }
            }
        }
    }

    /**
     * Issues no request itself: the callbacks registered here run only when HyOpAdRequestManager
     * calls them, and nothing is added to compositeDisposable.
     */
    fun queryAdForSplash(adRequest: AdRequest, type: Int, startTime: Long, timeOut: Long) {
        val imp = adRequest.imps
        val rid = adRequest.rid
        val content = adRequest.content
        val presenter = adRequest.presenter
        val info = adRequest.info
        LogUtil.info(tag, "SplashAdDownLoadHelper type : $type queryAd imp:$imp, rid:$rid, "
                + "content:$content, presenter:$presenter, info:$info, timeOut:$timeOut")
        // Requests go out only when the switch value is exactly 1; any other value only logs.
        val sreOpen = (SplashSwitcher.getConfig(VersionBanSwitch::class.java) as VersionBanSwitch).getValue() == 1
        if (type == 1) {
            // With the switch off, the splash timeout starts with 0 instead of timeOut.
            SplashAdHelper.getInstance().downLoadHelper.startTimeOut(if (sreOpen) timeOut else 0L)
        }
        if (sreOpen) {
            HyOpAdRequestManager.setCallbacks(onSucceed = { adyRsp ->
                handleAdResponse(adRequest, adyRsp as AdRspV2?, type, startTime)
            }, onError = { throwable ->
                (throwable as? Throwable)?.printStackTrace()
                handleAdResponse(adRequest, null, type, startTime)
                if (type == 1) {
                    // On a splash error this "3" not-show report comes after the "0" fail and
                    // not-show reports sent by handleAdResponse, so one error yields both.
                    AdHyReport.reportNotShow("3", "splash", "huya", "", "", "others", null)
                }
            })
        } else {
            LogUtil.info(tag, "AdViewModel : queryAdForSplash is sre ban")
        }
    }

    /**
     * Same checks and logging as queryAdForSplash, but sends the request through AdModel and keeps
     * the subscription for disposal.
     */
    fun queryAd(adRequest: AdRequest, type: Int, startTime: Long, timeOut: Long) {
        val imp = adRequest.imps
        val rid = adRequest.rid
        val content = adRequest.content
        val presenter = adRequest.presenter
        val info = adRequest.info
        LogUtil.info(tag, "SplashAdDownLoadHelper type : $type queryAd imp:$imp, rid:$rid, "
                + "content:$content, presenter:$presenter, info:$info, timeOut:$timeOut")

        val sreOpen = (SplashSwitcher.getConfig(VersionBanSwitch::class.java) as VersionBanSwitch).getValue() == 1

        if (type == 1) {
            SplashAdHelper.getInstance().downLoadHelper.startTimeOut(if (sreOpen) timeOut else 0L)
        }

        if (sreOpen) {
            // Success and error both end in handleAdResponse; an error is passed on as a null
            // response.
            val disposable = this.adModel.queryAd(adRequest)
                .subscribe({ adyRsp ->
                               handleAdResponse(adRequest, adyRsp, type, startTime)
                           },
                           { throwable ->
                               throwable.printStackTrace()
                               handleAdResponse(adRequest, null, type, startTime)
                               if (type == 1) {
                                   AdHyReport.reportNotShow("3", "splash", "huya", "", "", "others", null)
                               }
                           })
            addDisposable(disposable)
        } else {
            LogUtil.info(tag, "AdViewModel : queryAd is sre ban")
        }
    }

    /**
     * Only one countdown runs at a time, because any earlier one is cancelled first.
     */
    fun startCountdown(time: Long) {
        cancelCountdown()
        // Emits 0 through time+1, the first one immediately. For time = 3, countdown receives 3,
        // 2, 1, 0, -1 over about four seconds, so -1 marks the end.
        val flowable = Flowable.intervalRange(0, time + 2, 0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        intervalDisposable = flowable.subscribe({
                                            countdown.value = time - it
                                        }, { throwable ->
                                            LogUtil.error(tag, "intervalRange error: e=$throwable")
                                            // An error also ends with -1, so observers see the
                                            // same end value as a normal finish.
                                            countdown.setValue(-1L)
                                        })
    }

    fun cancelCountdown() {
        // Disposes only a live subscription and keeps the field, so calling this again or before
        // any countdown does nothing.
        if (intervalDisposable != null && intervalDisposable?.isDisposed == false) {
            intervalDisposable?.dispose()
        }
    }

    fun resetCountdown() {
        // Does not cancel a running countdown, so its next tick will overwrite this 0.
        countdown.value = 0L
    }

    override fun onCleared() {
        super.onCleared()
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
        // intervalDisposable is not in compositeDisposable, so it is cancelled here separately.
        cancelCountdown()
    }
}
