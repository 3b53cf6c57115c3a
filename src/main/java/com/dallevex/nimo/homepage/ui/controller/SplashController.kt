/*
 * Chooses what the splash screen shows by racing several sources and picking one result. The
 * sources are an operations splash config, a server ad whose download arrives as a sticky EventBus
 * event, a TradPlus splash ad, and an app-open ad from NimoMaxAds, all bounded by an Rx timer.
 * attach starts them. Each source's callback updates shared flags or its own SplashResult and then
 * asks isCanJump whether enough is known. handleSplash makes the single choice:
 * MaxSplashSession.tryClose lets it run once, it tells every sub-controller to ignore late
 * results, and it passes the winner to the show callback. detach releases the timer, listeners and
 * callback.
 */
package com.dallevex.nimo.homepage.ui.controller

import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.dallevex.nimo.AnrBlackUtil
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.ad.max.MaxAdReporter
import com.dallevex.nimo.ad.max.MaxAdSwitches
import com.dallevex.nimo.ad.max.MaxSplashSession
import com.dallevex.nimo.ad.max.NimoMaxAds
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.event.SplashAdDownloadSuccess
import com.dallevex.nimo.homepage.splash.SplashAdHelper
import com.dallevex.nimo.homepage.splash.SplashManager
import com.dallevex.nimo.homepage.splash.model.AdHyReport
import com.dallevex.nimo.homepage.splash.model.AdViewModel
import com.dallevex.nimo.homepage.util.AdTpIdUtil
import com.dallevex.nimo.homepage.util.AdUrlDispatcher
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.perf.anr.SplashAnrChecker
import com.dallevex.nimo.common.config.serviceapi.response.SplashConfigBean
import com.dallevex.nimo.repository.home.request.AdRequest
import com.dallevex.nimo.splashswitch.SplashSwitcher
import com.dallevex.nimo.splashswitch.ad.SplashAdPreLoadSwitch
import com.dallevex.nimo.splashswitch.ad.TpAdSdkSwitch
import com.dallevex.nimo.splashswitch.ad.TpAdSplashHotSwitch
import com.dallevex.nimo.splashswitch.ad.TpAdSplashSwitch
import com.dallevex.nimo.splashswitch.ad.TpAdSplashTimeOut
import com.dallevex.nimo.splashswitch.ad.VersionBanSwitch
import com.dallevex.nimo.tracker.reportAdHyExposure
import com.dallevex.nimo.tracker.reportAdRequestBegin
import com.dallevex.nimo.tracker.reportFlashScreenClick
import com.dallevex.nimo.tracker.reportFlashScreenClose
import com.dallevex.nimo.tracker.reportFlashScreenShow
import com.dallevex.nimo.tracker.reportSplashAdClick
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.UpdateUtil
import com.calnorel.wup.adxserver.Ad
import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.open.TradPlusSdk
import com.tradplus.ads.open.splash.TPSplash
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.UUID
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *  Describe  闪屏控制
 */
class SplashController {

    /**
     * Mutable holder that each sub-controller owns and fills in place. handleSplash passes one of
     * these objects on directly, or a fresh default one (-1/-1) when no source qualifies.
     */
    data class SplashResult(
        /*
        资源状态：-1 表示没获取到； 3 表示可以展示； 其他值表示失败或超时
         */
        var resStatus: Int = -1,
        /*
        应展示的资源类型：-1 表示没获取到； 0 表示展示默认资源； 1 表示展示专题类资源; 2 开屏广告类资源; 3 TradPlus 广告; 4 max 广告
         */
        var splashType: Int = -1,
        var resId: String = "",
        var resFile: File? = null,
        var content: String? = null,
        var linkUrl: String? = null,
        var isTpAd: Boolean = false,
        var isMaxAd: Boolean = false,
    )

    /**
     * Set by attach and cleared by detach. handleSplash returns at once while it is null, so
     * nothing is shown after detach.
     */
    private var showSplashCallback: ((SplashResult, TPSplash?) -> Unit)? = null
    private var adController: SplashAdController? = null
    private var opController: SplashOpController? = null
    /**
     * Passed to the show callback. It is assigned only when a TradPlus ad is already ready or is
     * reported as shown, and stays null otherwise.
     */
    private var tpSplash: TPSplash? = null
    private var tpAdName = ""
    /**
     * Set by onEvent whenever a SplashAdDownloadSuccess event arrives, including events whose
     * adType is a failure.
     */
    private var hyRequestAttach = false
    /**
     * Set when the flash-list callback is accepted. isCanJump answers false until this is true.
     */
    private var opRequestAttach = false
    /**
     * Set on show-ready, last-ready, load error and show error alike. It means TradPlus has
     * answered, not only that it has an ad.
     */
    private var tpRequestAttachAndHasAd = false
    /**
     * The single pending selection timer. startTimeout replaces it, and handleSplash and detach
     * dispose it.
     */
    private var timeoutDisposable: Disposable? = null
    /**
     * Wall-clock time at which the latest timer started. The TradPlus controller returns it from
     * getAdTimeout.
     */
    private var startTime: Long = 0

    // max 首启广告
    private var tradPlusAdController: SplashTradPlusAdController? = null
    /**
     * Uses elapsedRealtime as its clock. Its pending/closed state gates the max-ad checks, and
     * tryClose guarantees a single selection.
     */
    private val maxSplashSession = MaxSplashSession { SystemClock.elapsedRealtime() }
    /**
     * True while a max-ad preload is in flight. isCanJump holds the choice back while this is set.
     */
    private var maxAdPending = false
    /**
     * Start of this splash on the elapsedRealtime clock. It is used to compute the remaining
     * max-ad wait, for example splashWaitMs 3000 minus 900 ms elapsed leaves 2100 ms.
     */
    private var splashStartTime = 0L
    /**
     * These two are kept so that clearMaxAdListeners can unregister exactly what initMaxAd
     * installed.
     */
    private var maxAdListener: ((Boolean) -> Unit)? = null
    private var maxAdCallback: ((Boolean) -> Unit)? = null

    /**
     * Returns true only while the session is still pending, max ads are allowed, the SDK is
     * initialized, and the cached ad is ready, fresh and under its daily limit.
     */
    private fun isMaxAdReady(): Boolean {
        if (!maxSplashSession.isPending || !isMaxAdAllowed()) {
            return false
        }
        if (!NimoMaxAds.isInitialized()) {
            return false
        }
        val controller = NimoMaxAds.appOpenAdController
        return controller.isReady && controller.isCacheFresh && !controller.isDailyLimitReached
    }

    /**
     * Clears the controller's loadCallback only if it is still the callback installed here, so a
     * callback set by another owner is left alone.
     */
    private fun clearMaxAdListeners() {
        maxAdListener?.let(NimoMaxAds::removeInitListener)
        maxAdListener = null
        maxAdCallback?.let { callback ->
            val controller = NimoMaxAds.appOpenAdController
            if (controller.loadCallback === callback) {
                controller.loadCallback = null
            }
        }
        maxAdCallback = null
    }

    /**
     * True while attach is starting requests. Callbacks that fire synchronously then get false
     * from isCanJump, and attach evaluates once itself at the end.
     */
    private var attaching = false
    private fun handleSplash(from: String, tpSplash: TPSplash?) {
        if (attaching || maxSplashSession.isClosed || showSplashCallback == null) {
            return
        }
        // Must be read before tryClose, because isMaxAdReady requires the session to still be
        // pending and tryClose closes it.
        val isMaxAdReady = isMaxAdReady()
        // A second caller, such as a late source or the timer, finds the session closed and stops
        // here.
        if (!maxSplashSession.tryClose()) {
            return
        }
        clearMaxAdListeners()
        maxAdPending = false
        timeoutDisposable?.dispose()
        timeoutDisposable = null
        var splashResult = SplashResult()
        LogUtil.info(TAG, "SplashController : handleSplash from: $from")
        // From this point the server-ad and TradPlus controllers drop their late results, and the
        // op controller ignores a late flash-list callback.
        tradPlusAdController?.setGiveUpResult(true)
        adController?.setGiveUpResult(true)
        opController?.setResolved(true)
        if (adController != null && opController != null) {
            val hyAdResult = adController!!.result
            val opResult = opController!!.result
            val tpAdResult = tradPlusAdController!!.result
            // The priority order is: op campaign (type 1), ready max ad, downloaded server ad
            // (status 3), ready TradPlus ad, then the default op splash (type 0). For example, if
            // op is type 0 and the server ad has status 3, the server ad wins. If no branch
            // matches, the fresh result with status -1 is passed on.
            when {
                opResult.splashType == 1 -> {
                    LogUtil.info(TAG, "SplashController : splash: 6")
                    reportFlashScreenShow(opResult.resId)
                    splashResult = opResult
                }

                isMaxAdReady -> {
                    LogUtil.info(TAG, "SplashController : splash: max ad")
                    splashResult.resStatus = 3
                    splashResult.splashType = 4
                    splashResult.isMaxAd = true
                    splashResult.resId = "max"
                }

                hyAdResult.resStatus == 3 -> {
                    LogUtil.info(TAG, "SplashController : splash: 5")
                    // Exposure is reported here, at selection time, and only for the server ad
                    // that wins.
                    reportAdHyExposure(adController!!.ad?.id ?: "")
                    SplashAdHelper.getInstance().exposureAd2(adController!!.ad?.sdkConf, null)
                    splashResult = hyAdResult
                }

                tpAdResult.resStatus == 3 -> {
                    LogUtil.info(TAG, "SplashController TradPlusSdk handleSplash")
                    splashResult = tpAdResult
                }
                opResult.splashType == 0 -> {
                    LogUtil.info(TAG, "SplashController : splash: 6-1")
                    reportFlashScreenShow(opResult.resId)
                    splashResult = opResult
                }
            }
            LogUtil.info(TAG, "SplashController : splash: 7, hyAd status: ${hyAdResult.resStatus}, tpAdResult: ${tpAdResult.resStatus}, opResult: ${opResult.resStatus}")
        }
        LogUtil.info(TAG, "SplashController : splash: 7")
        // Remembered so that onShowError can tell whether the failing TradPlus ad was the one
        // selected.
        splashType = splashResult.splashType
        showSplashCallback?.invoke(splashResult, tpSplash)
    }

    /**
     * Starts a max-ad preload whose callback clears maxAdPending and re-runs the choice. If the
     * SDK is not initialized, it registers an init listener and calls init. That listener acts
     * only if its callback is still installed and the session is open. On success it preloads; if
     * the preload reports nothing in flight, it calls back at once with the current readiness. On
     * failure it calls back with false.
     */
    private fun initMaxAd() {
        if (!maxSplashSession.isPending || !isMaxAdAllowed()) {
            maxAdPending = false
            return
        }
        val controller = NimoMaxAds.appOpenAdController
        if (controller.isDailyLimitReached) {
            maxAdPending = false
            return
        }
        val callback: (Boolean) -> Unit = { ready ->
            maxAdPending = false
            if (!maxSplashSession.isClosed && showSplashCallback != null) {
                LogUtil.info(TAG, "SplashController : maxAd onLoadResult")
                if (isCanJump("maxAd onLoadResult")) {
                    handleSplash("maxAd onLoadResult", tpSplash)
                }
            }
        }
        maxAdCallback = callback
        controller.loadCallback = callback
        if (NimoMaxAds.isInitialized()) {
            // preload returns whether a load is in flight, which becomes the pending flag.
            maxAdPending = controller.preload("flashViewsSelected")
        } else {
            maxAdPending = true
            val listener: (Boolean) -> Unit = { ready ->
                if (controller.loadCallback === callback && !maxSplashSession.isClosed) {
                    maxAdListener?.let(NimoMaxAds::removeInitListener)
                    maxAdListener = null
                    if (ready && maxSplashSession.isPending && isMaxAdAllowed()) {
                        maxAdPending = controller.preload("flashViewsSelected")
                        if (!maxAdPending) {
                            callback(controller.isReady)
                        }
                    } else {
                        callback(false)
                    }
                }
            }
            maxAdListener = listener
            NimoMaxAds.addInitListener(listener)
            NimoMaxAds.init()
        }
        LogUtil.info(TAG, "SplashController : maxAd init, pending: $maxAdPending, ready: ${controller.isReady}")
    }

    /**
     * Returns true only when both the SDK switch and the version-ban switch equal 1 and the user
     * is not ANR-blocked. getConfig returning null throws here.
     */
    private fun isAdSdkOpen(): Boolean {
        val isBlackUser = AnrBlackUtil.isAdAnrBlocked()
        val isAdSdkOpen = SplashSwitcher.getConfig(TpAdSdkSwitch::class.java)!!.value == 1
        val isVersionBanEnable = SplashSwitcher.getConfig(VersionBanSwitch::class.java)!!.value == 1

        val result = isVersionBanEnable && isAdSdkOpen && !isBlackUser
        LogUtil.info(
            "ABTestManager", "ABTestManager tpAd: isAdSdkOpen :${isAdSdkOpen}"
                    + ", isVersionBanEnable: $isVersionBanEnable, isBlackUser: $isBlackUser"
        )
        return result
    }

    /**
     * Requires isAdSdkOpen plus the splash switch equal to 1, and no ANR downgrade. This gates
     * TradPlus loading, the timeout choice and the waits in isCanJump.
     */
    private fun isTpSplashEnabled(): Boolean {
        val isBlackUser = AnrBlackUtil.isAdAnrBlocked()
        val isAdSplashOpen = SplashSwitcher.getConfig(TpAdSplashSwitch::class.java)!!.value == 1;
        val anrDownGrade = SplashAnrChecker.isAdDowngradeEnabled()
        if (anrDownGrade) {
            LogUtil.info("SplashAnrChecker", "anr down grader, splash not init Ad!")
        }
        val isVersionBanEnable = SplashSwitcher.getConfig(VersionBanSwitch::class.java)!!.value == 1
        val openSplashAd = isAdSdkOpen() && isVersionBanEnable && isAdSplashOpen && !isBlackUser && !anrDownGrade

        LogUtil.info(
            "ABTestManager", "ABTestManager tpAd: isAdSplashOpen :${isAdSplashOpen}"
                    + ", isVersionBanEnable: $isVersionBanEnable, isBlackUser: $isBlackUser, anrDownGrade: $anrDownGrade"
        )
        return openSplashAd
    }

    /**
     * Cold starts need only the splash switch; warm starts also need the hot-splash switch.
     */
    private fun isMaxAdAllowed(): Boolean {
        return MaxAdSwitches.isSplashEnabled &&
            (coldStart || MaxAdSwitches.isHotSplashEnabled)
    }

    private var coldStart = true
    /**
     * Resets the shared flags and creates fresh sub-controllers, then registers for events; the
     * sticky subscription can deliver an earlier download event immediately, which attaching holds
     * back. The timer uses the A/B "splash_ad_time" (default 1200) only when neither TradPlus nor
     * max ads apply; otherwise it uses the TradPlus timeout switch. The server ad is requested
     * only when the score is not ready, while the op config is always requested.
     */
    fun attach(
        activity: FragmentActivity, isColdStart: Boolean,
        tpSplashCallback: (Int, TPAdInfo?) -> Unit,
        showSplash: (SplashResult, TPSplash?) -> Unit
    ) {
        MaxAdReporter("1").reportAdSourceEnter()
        coldStart = isColdStart
        splashStartTime = SystemClock.elapsedRealtime()
        attaching = true
        _attached = true
        hyRequestAttach = false
        opRequestAttach = false
        tpRequestAttachAndHasAd = false
        splashType = null
        val sreSplashAdOpen = isTpSplashEnabled()
        val timeOut = ABTestManager.getInstance().getConfigIntWithDefault(
            "splash_ad_time", 1200
        ).toLong()
        val sreTpAdTimeOut = SplashSwitcher.getConfig(
            TpAdSplashTimeOut::class.java
        )!!.value.toLong()
        showSplashCallback = showSplash
        opController = SplashOpController()
        adController = SplashAdController(
            ViewModelProviders.of(activity)
                .get(AdViewModel::class.java)
        )
        tradPlusAdController = SplashTradPlusAdController(activity, tpSplashCallback)
        EventBusManager.registerSafely(this)
        val isScoreReady = SplashManager.getInstance().isScoreReady()
        LogUtil.info(
            TAG, "SplashController : splash sreSplashAdOpen: $sreSplashAdOpen"
                    + ", sreTpAdTimeOut: $sreTpAdTimeOut, isColdStart: $isColdStart"
        )
        if (_attached) {
            if (sreSplashAdOpen) {
                LogUtil.info(TAG, "SplashController has init: ${TradPlusSdk.getIsInit()}")
                tradPlusAdController?.loadTpAd(sreTpAdTimeOut)
            }
            val timeoutMs = if (!sreSplashAdOpen && !isMaxAdAllowed()) {
                timeOut
            } else {
                sreTpAdTimeOut
            }
            startTimeout(timeoutMs, false)
            if (!isScoreReady) {
                LogUtil.info(TAG, "SplashController : splash: 1")
                // The second argument is true when the server-ad timeout ends before the TradPlus
                // one and TradPlus is on. For example, 1200 < 3000 gives true.
                adController?.loadAd(timeOut, timeOut < sreTpAdTimeOut && sreSplashAdOpen)
                reportRequestBegin()
            }
            opController?.requestOpSplash(isScoreReady)
        }

        // Callbacks refused during attach are covered by this one evaluation.
        attaching = false
        if (isCanJump("attach complete")) {
            handleSplash("attach complete", tpSplash)
        }
    }

    /**
     * With keepSelection the session deadline is extended; otherwise the session is restarted. Any
     * earlier timer is disposed. When the timer fires on the main thread while the session is
     * open, the TradPlus result is forced to type 3, with status 2 unless it is already 3.
     * handleSplash is then called without isCanJump, so the choice is made even if sources are
     * still pending.
     */
    private fun startTimeout(timeOut: Long, keepSelection: Boolean) {
        startTime = System.currentTimeMillis()
        if (keepSelection) {
            maxSplashSession.extendDeadline(timeOut)
        } else {
            maxSplashSession.start(timeOut)
        }
        timeoutDisposable?.dispose()
        timeoutDisposable = null
        timeoutDisposable = Observable.timer(timeOut, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
            if (!maxSplashSession.isClosed) {
                timeoutDisposable?.dispose()
                // Status 2 is not 3, so a TradPlus ad that is not ready cannot win when the timer
                // forces the choice.
                if (tradPlusAdController?.result?.resStatus != 3) {
                    tradPlusAdController?.result?.resStatus = 2
                }
                tradPlusAdController?.result?.isTpAd = true
                tradPlusAdController?.result?.splashType = 3

                handleSplash("timeOutBegin", tpSplash)
            }
        }
        LogUtil.info(
            "SplashTradPlusAdController", "SplashController TradPlusSdk spend time begin: $startTime"
        )
    }

    /**
     * Closing the session first makes any late callback or timer tick return early. Nulling the
     * controllers and the show callback does the same for handleSplash.
     */
    fun detach(from: String) {
        EventBusManager.unregisterSafely(this@SplashController)
        HyOpAdRequestManager.resetAll("SplashController detach from: $from")
        maxSplashSession.tryClose()
        clearMaxAdListeners()
        timeoutDisposable?.dispose()
        timeoutDisposable = null
        maxAdPending = false
        opController = null
        adController = null
        showSplashCallback = null
        splashType = null
        _attached = false
        LogUtil.info(TAG, "SplashController : detach from: $from")
    }

    @Volatile
    private var _attached: Boolean = true
    /**
     * Checked in order: nothing is decided before the op config arrives. The method returns true
     * for an op campaign or a ready max ad, and false while a max ad is still loading. Once the
     * server ad has arrived, it returns true if that ad succeeded, TradPlus is off, or TradPlus
     * has answered. Otherwise it can only return true when the score is ready. For example, a
     * ready score, op type 0, and TradPlus on but silent gives false, so the wait continues until
     * TradPlus answers or the timer fires.
     */
    fun isCanJump(from: String): Boolean {
        if (attaching || maxSplashSession.isClosed) {
            return false
        }
        val tpAttach = isTpSplashEnabled()
        val isScoreReady = SplashManager.getInstance().isScoreReady()

        LogUtil.info(
            TAG, "SplashController : isCanJump from: $from, "
                    + "hyRequestAttach: $hyRequestAttach, opRequestAttach: $opRequestAttach"
                    + ", tpRequestAttachAndHasAd: $tpRequestAttachAndHasAd"
                    + ", hyRes: ${adController?.result?.resStatus ?: 0}"
                    + ", opSplashType: ${opController?.result?.splashType}"
        )
        if (!opRequestAttach) {
            return false
        }
        if (opController?.result?.splashType == 1) {
            LogUtil.info(TAG, "SplashController : isCanJump hasOp")
            return true
        }
        if (isMaxAdReady()) {
            return true
        }
        if (maxSplashSession.isPending && maxAdPending && isMaxAdAllowed()) {
            LogUtil.info(TAG, "SplashController : isCanJump wait max ad")
            return false
        }
        if (hyRequestAttach && adController?.result?.resStatus == 3) {
            LogUtil.info(TAG, "SplashController : isCanJump hasHy")
            return true
        }
        // opRequestAttach is already known true here, so this depends on the server ad and the
        // TradPlus switch only.
        if (hyRequestAttach && opRequestAttach && !tpAttach) {
            LogUtil.info(TAG, "SplashController : isCanJump tp is close")
            return true
        }

        if (hyRequestAttach && opRequestAttach && tpRequestAttachAndHasAd) {
            LogUtil.info(TAG, "SplashController : isCanJump has tp ad, has not other ads")
            return true
        }

        // When the score is ready, no server-ad request was made, so hyRequestAttach may stay
        // false. This branch decides using the op and TradPlus state alone.
        return if (isScoreReady){
            if (opRequestAttach) {
                if (opController?.result?.splashType == 1) {
                    LogUtil.info(TAG, "SplashController : isCanJump isNewUser, has op")
                    return true
                }
            }
            if (opController?.result?.splashType == 0) {
                LogUtil.info(TAG, "SplashController : isCanJump isNewUser, has default splash")
                if (tpRequestAttachAndHasAd && tpAttach) {
                    LogUtil.info(TAG, "SplashController : isCanJump isNewUser, has default splash, sreTp is open ,tpAd is attach")
                    return true
                }
                if (!tpAttach) {
                    LogUtil.info(TAG, "SplashController : isCanJump isNewUser, has default splash, sreTp is close")
                    return true
                } else {
                    LogUtil.info(TAG, "SplashController : isCanJump isNewUser, has default splash, sreTp is open ,tpAd is wait")
                    return false
                }
            }
            if (!tpAttach) {
                LogUtil.info(TAG, "SplashController : isCanJump isNewUser, has no op, tp abTest is close")
                return true
            }
            LogUtil.info(TAG, "SplashController : isCanJump isNewUser, op has not attach")
            return false
        }else{
            LogUtil.info(TAG, "SplashController : isCanJump false")
            false
        }
    }

    /**
     * Types 0 and 1 go to the op controller and type 2 to the server-ad controller. Every other
     * type returns without action.
     */
    fun onSplashClick(splashType: Int, clickType: Int, routeTo: (Uri?) -> Unit) {
        when (splashType) {
            0, 1 -> {
                opController?.handleOpClick(clickType, routeTo)
            }
            2 -> {
                adController?.handleClick(clickType, routeTo)
            }
            else -> return
        }
    }

    /**
     * The recorded down/up events are sent with the server-ad click report.
     */
    fun onTouchEvent(event: MotionEvent) {
        adController?.recordTouch(event)
    }

    fun reportRequestBegin() {
        AdHyReport.reportRequestBegin("splash", "", "huya")
    }

    fun reportSplashResult(value: String, id: String?, reason: String?) {
        AdHyReport.reportNotShow(
            value,
            "splash",
            "huya",
            "",
            id,
            reason,
            null
        )
    }

    /**
     * Sticky and main-thread, so a download event posted before registration is delivered on
     * register. Events of other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(eventCenter: EventCenter<*>) {
        if (eventCenter is SplashAdDownloadSuccess) {
            hyRequestAttach = true
            LogUtil.info(TAG, "SplashController : splash: 4 hyRequestAttach: $hyRequestAttach")
            adController?.onAdDownloadResult(eventCenter)
        }
    }

    /**
     * Holds the server-ad result and the ad chosen from the download event. It reports click and
     * skip using the stored touch events.
     */
    inner class SplashAdController(private val adViewModel: AdViewModel) {

        var ad: Ad? = null
            private set
        private var waitTpAdWhenHyTimeOut = false
        var result = SplashResult()
            private set
        /**
         * Set by handleSplash. After that, download results are dropped without changing result.
         */
        private var giveUpResult = false

        /**
         * Uses the pre-load query when this is a cold start, the preload switch is 1 and the
         * request manager's infoIsNull is false. Otherwise it uses the plain query. Both send a
         * fresh UUID request id, one impression and the given timeout.
         */
        fun loadAd(timeOut: Long, isWaitTpAdWhenHyTimeOut: Boolean) {
            val imp = SplashAdHelper.getInstance().createNmkpImp()
            val beginTime = System.currentTimeMillis()
            waitTpAdWhenHyTimeOut = isWaitTpAdWhenHyTimeOut
            val abPreAdOpen = SplashSwitcher.getConfig(SplashAdPreLoadSwitch::class.java)!!.value == 1
            val isLoadErrorPre = HyOpAdRequestManager.infoIsNull
            LogUtil.info(TAG_AD, "SplashAdController : getAd isLoadErrorPre: $isLoadErrorPre")
            adViewModel.run {
                if (coldStart && abPreAdOpen && !isLoadErrorPre) {
                    LogUtil.info(TAG_AD, "SplashAdController : getAd 1")
                    val builder = AdRequest.Builder(SplashAdHelper.getInstance().getQueryParams(1))
                    queryAdForSplash(
                        builder
                            .withRid(UUID.randomUUID().toString())
                            .withImps(listOf(imp))
                            .build(),
                        1,
                        beginTime,
                        timeOut)
                } else {
                    LogUtil.info(TAG_AD, "SplashAdController : getAd 2")
                    val builder = AdRequest.Builder(SplashAdHelper.getInstance().getQueryParams(1))
                    queryAd(
                        builder
                            .withRid(UUID.randomUUID().toString())
                            .withImps(listOf(imp))
                            .build(),
                        1,
                        beginTime,
                        timeOut
                    )
                }
            }
        }

        /**
         * Type 0 reports a skip and close, then routes with null. Type 1 reports the click with
         * the recorded touches. When the response is non-null it routes to the parsed URL,
         * swapping in the web URL for a store link that Play Store cannot resolve; it does not
         * route when the response is null.
         */
        fun handleClick(clickType: Int, routeTo: (Uri?) -> Unit) {
            when (clickType) {
                0 -> {
                    SplashAdHelper.getInstance().skipAd2(ad?.sdkConf)
                    reportFlashScreenClose("0")
                    routeTo(null)
                }
                1 -> {
                    val downEvent = touchEvents["down"]
                    val upEvent = touchEvents["up"]
                    SplashAdHelper.getInstance().clickAd2(ad?.sdkConf, null, downEvent, upEvent) { _, response, _ ->
                        response?.let {
                            var uri: Uri? = null
                            if (it.isFailure || it.isSuccess) {
                                val url = AdUrlDispatcher.parseUrl(it.data, "splash")
                                val isAdStoreUrl = AdUrlDispatcher.isAdStoreUrl(it.data)
                                LogUtil.info(TAG_AD, "SplashAdController : onAdClicked urlContent: ${it.data}")
                                LogUtil.info(TAG_AD, "SplashAdController : onAdClicked url: $url")
                                var finalUrl: String?
                                finalUrl = if (isAdStoreUrl){
                                    if (!UpdateUtil.canResolvePackage(url, "com.android.vending")){
                                        AdUrlDispatcher.getAdStoreWebUrl(it.data)
                                    }else url
                                }else{
                                    url
                                }
                                reportSplashAdClick(ad, isAdStoreUrl, finalUrl)
                                uri = if (finalUrl != null) Uri.parse(finalUrl) else null
                            }
                            routeTo(uri)
                        }
                    }
                }
            }
        }

        /**
         * obtain copies the event, because the framework reuses the one it passes in. Only the
         * latest down and up events are kept.
         */
        fun recordTouch(event: MotionEvent) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchEvents["down"] = MotionEvent.obtain(event)
                }
                MotionEvent.ACTION_UP -> {
                    touchEvents["up"] = MotionEvent.obtain(event)
                }
            }
        }

        /**
         * Keyed "down" and "up"; each entry is overwritten by the next event of its kind.
         */
        private val touchEvents: MutableMap<String, MotionEvent> = mutableMapOf()

        fun setGiveUpResult(giveUp: Boolean) {
            giveUpResult = giveUp
        }

        /**
         * Maps adType to status: 1 and 2 become 3 (showable, with type 2 and the downloaded file),
         * 3 becomes 1, 4 and 5 become 0, 6 becomes 2 (a timeout), and anything else becomes -1.
         * Each failure is also reported with its reason. Both branches below re-run the choice
         * through isCanJump.
         */
        fun onAdDownloadResult(splashAd: SplashAdDownloadSuccess) {
            if (giveUpResult) {
                LogUtil.info(TAG, "SplashController : splash: 8 from hyAd isGiveUpResult : true")
                return
            }
            var status = STATUS_SUC
            when (splashAd.adType) {
                1, 2 -> {
                    status = STATUS_HY_SUC
                    result.splashType = 2
                    ad = splashAd.ad
                    result.resId = ad?.id ?: ""
                    result.resFile = File(splashAd.url)
                }
                3 -> {
                    status = STATUS_FAIL1
                    reportSplashResult("2", splashAd.ad?.id ?: "", "others")
                }
                4, 5 -> {
                    status = STATUS_FAIL2
                    reportSplashResult("0", "", "others")
                }
                6 -> {
                    status = STATUS_FAIL3
                    reportSplashResult("5", splashAd.ad?.id ?: "", "timeout")
                }
                else -> status = -1
            }
            result.resStatus = status
            LogUtil.info(
                TAG, "SplashController : splash: 8 from hyAd, result: ${status}, "
                        + "isWaitTpAdWhenHyTimeOut: $waitTpAdWhenHyTimeOut"
            )
            // This condition decides only which log line is written; either way the choice is
            // re-evaluated.
            if (status != 3 && waitTpAdWhenHyTimeOut &&
                (!isTpSplashEnabled()
                        || !tpRequestAttachAndHasAd
                        || !opRequestAttach)
            ) {
                LogUtil.info(TAG, "SplashController : splash: 8 from hyAd wait")
                if (isCanJump("hy no success")) {
                    handleSplash("hy no success onAdResDownloadResult", tpSplash)
                }
            } else {
                LogUtil.info(TAG, "SplashController : splash: 8 from hyAd do not wait")
                if (isCanJump("hyAd onAdResDownloadResult")) {
                    handleSplash("hyAd onAdResDownloadResult", tpSplash)
                }
            }
        }
    }

    /**
     * Reports TradPlus load and show outcomes through the ISplashAdTpFunction methods. These are
     * called by the listeners that loadTpAd attaches to each new TPSplash.
     */
    inner class SplashTradPlusAdController
        constructor(
            private val activity: FragmentActivity,
            private val adCallback: (Int, TPAdInfo?) -> Unit
    ) : ISplashAdTpFunction {

        private var tpReady = false //TradPlus sdk实时返回的状态,api返回或者事件回调
        private var adUnitId: String? = null
        private var lastReady = false //TradPlus的最后的状态，上一次使用过的还可以使用的status
        var result = SplashResult()
            private set
        private val tag = "SplashTradPlusAdController"
        // Set by handleSplash and returned from isAdShowing. While it is true, load errors do not
        // trigger a choice.
        private var giveUpResult = false

        fun setGiveUpResult(giveUpResult: Boolean) {
            this.giveUpResult = giveUpResult
        }

        override fun setAdId(adId: String?) {
            adUnitId = adId
        }

        override fun isAdReady(): Boolean {
            return tpReady
        }

        override fun getAdId(): String? {
            return adUnitId
        }

        // Returns the wall-clock start time of the current timer, not a duration.
        override fun getAdTimeout(): Long {
            return startTime
        }

        override fun onAdResult(result: Boolean) {
            tpReady = result
        }

        // True once handleSplash has made its choice.
        override fun isAdShowing(): Boolean {
            return giveUpResult
        }

        // Creates a new TPSplash each time. Only a warm start with the hot switch at 1 reuses an
        // ad that is already loaded: its result is set to ready (status 3, type 3) and the choice
        // is re-run without a new load. Every other case reports a request start and loads.
        fun loadTpAd(sreTpAdTimeOut: Long) {
            LogUtil.info("SplashController", "SplashController TradPlusSdk is init: ${TradPlusSdk.getIsInit()}")
            val hotSplashEnable = SplashSwitcher.getConfig(TpAdSplashHotSwitch::class.java)!!.value
            val splashAdUnitId = AdTpIdUtil.getSplashAdUnitId()
            val tpSplash = TPSplash(activity, splashAdUnitId)

            LogUtil.info(
                "SplashController", "SplashController TradPlusSdk isColdStart: " +
                        "$coldStart, isHotStartOpen: ${hotSplashEnable == 1}"
            )
            tpSplash.setAdListener(TPSplashAdListener(this, tpSplash, adCallback))
            tpSplash.setAllAdLoadListener(TPSplashAdAllListener(this))

            if (hotSplashEnable == 1) { // 热启动开开
                if (coldStart) { //如果是冷启动
                    LogUtil.info("SplashController", "SplashController TradPlusSdk loadAd 2")
                    reportAdRequestBegin("splash", "yidian", splashAdUnitId, "", null)
                    tpSplash.loadAd(null)
                } else { //热启动
                    lastReady = tpSplash.isReady
                    LogUtil.info(
                        "SplashController", "SplashController TradPlusSdk isLastReady: " +
                                "$lastReady"
                    )
                    if (lastReady) {//可以使用，直接回调
                        this@SplashController.tpSplash = tpSplash
                        tpRequestAttachAndHasAd = true
                        result.resStatus = 3
                        result.splashType = 3
                        result.isTpAd = true
                        if (isCanJump("tp isLastReady")) {
                            handleSplash("tp isLastReady", tpSplash)
                        }
                    } else {
                        LogUtil.info("SplashController", "SplashController TradPlusSdk loadAd 1")
                        reportAdRequestBegin("splash", "yidian", splashAdUnitId, "", null)
                        tpSplash.loadAd(null)
                    }
                }
            } else { //热启动关开
                LogUtil.info("SplashController", "SplashController TradPlusSdk loadAd 3")
                reportAdRequestBegin("splash", "yidian", splashAdUnitId, "", null)
                tpSplash.loadAd(null)
            }
        }

        // Stores the TPSplash that the show callback will receive and marks TradPlus as answered,
        // then re-runs the choice.
        override fun onSplashShow(from: String, tpSplash: TPSplash) {
            val opResult = opController?.result?.splashType ?: 0
            val hyAdResult = adController?.result?.resStatus ?: 0
            LogUtil.info(
                tag, "SplashTradPlusAdController : jumpSplash splashOpController from: $from"
                        + " result: $opResult, splashAdController result: $hyAdResult"
            )
            this@SplashController.tpSplash = tpSplash
            tpRequestAttachAndHasAd = true
            if (isCanJump("tpAd")) {
                handleSplash(from, tpSplash)
            }
        }

        // Marks TradPlus as answered so that isCanJump stops waiting for it. The result status is
        // left as it was.
        override fun onLoadError(error: TPAdError?) {
            val errorCode = error?.errorCode
            val isGiveUpResult = giveUpResult
            val msg = error?.errorMsg
            LogUtil.info(tag, "SplashTradPlusAdController : loadError splashOpController from: tpAd load error, "
                    + "isGiveUpResult: $isGiveUpResult, splashAdController errorCode: $errorCode, msg: $msg")
            tpRequestAttachAndHasAd = true
            if (!giveUpResult && isCanJump("tpAd load error")) {
                handleSplash("tpAd loadError", tpSplash)
            }
        }

        // Always marks the result as failed (status 1). If the TradPlus ad was the selected one,
        // the stored selection is cleared and the show callback receives a fresh unresolved result
        // with no TPSplash.
        override fun onShowError(error: TPAdError?) {
            val errorCode = error?.errorCode
            val isGiveUpResult = giveUpResult
            val msg = error?.errorMsg
            LogUtil.info(tag, "SplashTradPlusAdController : showError splashOpController from: tpAd showError , "
                    + "isGiveUpResult: $isGiveUpResult, splashAdController errorCode: $errorCode, msg: $msg")
            tpRequestAttachAndHasAd = true
            result.resStatus = 1
            result.splashType = 3
            //当前显示直接的显示对应的执行成功的逻辑。当前不显示，等最后的超时去统一展示
            if (splashType == 3){
                splashType = null
                showSplashCallback?.invoke(SplashResult(), null)
            }
        }

        // Exposes the outer selection timer to the TradPlus listeners through the interface.
        override fun getDisposable(): Disposable? {
            return timeoutDisposable
        }

        override fun setAdName(adName: String) {
            tpAdName = adName
        }

        override fun getSplashResult(): SplashResult {
            return result
        }
    }

    /**
     * Produces the op result: the built-in default splash or a campaign from the flash-list
     * config.
     */
    inner class SplashOpController {
        var result: SplashResult = SplashResult()
            private set
        /**
         * Set by handleSplash. After that, a flash-list callback arriving late is ignored.
         */
        private var resolved = false

        fun setResolved(resolved: Boolean) {
            this.resolved = resolved
        }

        /**
         * When isDefault (score ready), the default result is filled at once, and the default
         * image is downloaded if missing. The flash-list callback is dropped if the choice was
         * made, if this controller is no longer opController, or if the session is closed. A
         * config of type 3 is handled like no campaign: it falls back to the default when
         * isDefault, and it is the case that starts the max-ad wait.
         */
        fun requestOpSplash(isDefault: Boolean) {
            if (isDefault) {
                if (!File(SplashManager.defaultSplashPath).exists()) {
                    SplashManager.getInstance().downloadSplashImage()
                }
                fillResult(true, null)
            }
            SplashManager.getInstance()
                .requestFlashListWithCallback("splash") { splashConfig ->
                    if (resolved || opController !== this || maxSplashSession.isClosed) {
                        return@requestFlashListWithCallback
                    }
                    opRequestAttach = true
                    maxSplashSession.updateType(splashConfig?.type)
                    val hasDefaultFallback = isDefault
                        && (splashConfig == null || splashConfig.type == 3)
                    fillResult(hasDefaultFallback, splashConfig)
                    // remaining = splashWaitMs - elapsed. For example, 3000 - 900 = 2100: the
                    // deadline is extended by 2100 ms and a preload starts. If it is still
                    // pending, a new timer of about 2100 ms keeps the session. If remaining <= 0,
                    // no preload starts and a zero timer forces the choice at once.
                    if (splashConfig?.type == 3 && isMaxAdAllowed()) {
                        val remaining = MaxAdSwitches.splashWaitMs -
                            (SystemClock.elapsedRealtime() - splashStartTime)
                        maxSplashSession.extendDeadline(remaining.coerceAtLeast(0L))
                        if (remaining > 0) {
                            initMaxAd()
                        }
                        if (maxAdPending || remaining <= 0) {
                            // Recomputed after initMaxAd so that the time it took is not counted
                            // twice.
                            val adjustedRemaining = MaxAdSwitches.splashWaitMs -
                                (SystemClock.elapsedRealtime() - splashStartTime)
                            startTimeout(adjustedRemaining.coerceAtLeast(0L), true)
                        }
                    }
                    if (isCanJump("flashViews resolved")) {
                        handleSplash("flashViews resolved", tpSplash)
                    }
                }
        }

        /**
         * The default fallback gives type 0 with resId "1", the default file, guide text and a
         * fixed link. A config not of type 3 gives a campaign (type 1) with its file and content.
         * Its link is a multi-room URI holding the JSON streamer list when skipType is "rooms",
         * and the config URL otherwise. In any other case only resStatus becomes 0, and the other
         * fields keep their earlier values.
         */
        private fun fillResult(hasDefaultFallback: Boolean, splashConfig: SplashConfigBean?) {
            var status = 0
            if (hasDefaultFallback) { // 新用户去闪屏
                result.splashType = 0
                result.resId = "1"
                result.resFile = File(SplashManager.defaultSplashPath)
                result.content = ResourceUtils.getString2(R.string.appstart_flashscreen_guideclick)
                result.linkUrl = "nimotv://huya.calnorel.com/star_wall?from=flashscreen"
                status = STATUS_OP_SUC
            } else if (splashConfig != null && splashConfig.type != 3) {
                result.splashType = 1
                result.resId = splashConfig.flashId.toString()
                result.resFile = SplashManager.getInstance()
                    .getSplashResourceFile(splashConfig.flashId)
                result.content = splashConfig.content

                if ("rooms" == splashConfig.skipType) {
                    // If serialization throws, linkUrl keeps its previous value, which is null on
                    // the first fill.
                    try{
                        val streamerIds = Gson().toJson(splashConfig.streamerIdList)
                        result.linkUrl = "nimotv://huya.calnorel.com/splash_multi_room?rooms=" + Uri.encode(streamerIds)
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                } else {
                    result.linkUrl = splashConfig.url
                }
                status = STATUS_OP_SUC
            }
            result.resStatus = status
        }

        /**
         * Type 0 reports a close and routes with null. Type 1 reports a click and routes to
         * linkUrl, or to null when there is no link.
         */
        fun handleOpClick(clickType: Int, routeTo: (Uri?) -> Unit) {
            when (clickType) {
                0 -> {
                    reportFlashScreenClose(result.resId)
                    routeTo(null)
                }
                1 -> {
                    reportFlashScreenClick(result.resId)
                    if (result.linkUrl == null) {
                        routeTo(null)
                    } else {
                        routeTo(Uri.parse(result.linkUrl))
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "SplashController"
        private const val TAG_AD = "SplashAdController"

        /**
         * Three means showable, matching SplashResult.resStatus, so the three success constants
         * share the value 3.
         */
        private const val STATUS_SUC = 3
        private const val STATUS_FAIL1 = 1
        private const val STATUS_FAIL2 = 0
        private const val STATUS_FAIL3 = 2
        private const val STATUS_HY_SUC = 3
        private const val STATUS_OP_SUC = 3
    }

    /**
     * Splash type of the result last handed to the show callback, see [SplashResult.splashType];
     * null while no result has been handed out.
     */
    private var splashType: Int? = null
}
