/*
 * Shows the launch splash screen and then hands control back to the host activity. onViewCreated
 * records the splash state in SplashShowManager, reads the launch extras from the activity intent,
 * and attaches SplashController with two callbacks: showSplash for the chosen splash result and
 * tpAdSplash for TradPlus ad outcomes. showSplash picks one path: an app-open ad, a local image
 * with a three-second countdown, a TradPlus splash ad, or leaving at once. The image and app-open
 * paths finish through a shared router, which builds the result bundle and calls
 * removeSplashWithBundle. The TradPlus path finishes through tpAdSplash. onDestroyView detaches
 * the controller and releases the countdown and ad callback.
 */
package com.dallevex.nimo.homepage.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.ad.max.MaxAppOpenAdController
import com.dallevex.nimo.ad.max.NimoMaxAds
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.common.update.UpdateHandle
import com.dallevex.nimo.common.utils.NimoStartHomeHelper
import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.event.SplashRemoveError
import com.dallevex.nimo.homepage.splash.SplashAdDownLoadHelper
import com.dallevex.nimo.homepage.splash.SplashAdHelper
import com.dallevex.nimo.homepage.ui.activity.SplashShowManager
import com.dallevex.nimo.homepage.ui.controller.SplashController
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.splashswitch.SplashSwitcher
import com.dallevex.nimo.splashswitch.ad.TpAdSplash80PercentSwitch
import com.dallevex.nimo.tracker.reportFlashScreenAllShow
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.open.splash.TPSplash
import huya.com.image.config.RequestConfig
import huya.com.image.manager.ImageLoadManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.concurrent.TimeUnit

class SplashFragment : BaseFragmentKt() {
    /**
     * Launch values captured in onViewCreated; intentUri is the default destination when the user
     * did not tap through the splash.
     */
    private var intentUri: Uri? = null
    private var fromSource: String? = null
    private var intentExtras: Bundle? = null
    private var updateHandle: UpdateHandle? = null
    /**
     * Kept so onDestroyView can unregister it from the shared app-open ad controller after the
     * view is gone.
     */
    private var maxShowCallback: MaxAppOpenAdController.ShowCallback? = null
    /**
     * Held so onDestroyView can stop the countdown before it routes from a destroyed view.
     */
    private var countDownDisposable: Disposable? = null
    val splashController = SplashController()
    
    /**
     * When this is null at removal time, a SplashRemoveError with reason_1 is posted instead of
     * notifying a listener.
     */
    private var splashCallBack: ISplashCallBack? = null

    companion object {}

    fun setSplashCallBack(callBack: ISplashCallBack?) {
        splashCallBack = callBack
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_splash
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun initViews() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A show type of 2 is kept as 2, and any other value is recorded as 1; the true flag marks
        // the splash as showing until removal resets it.
        if (SplashShowManager.getShowType() == 2) {
            SplashShowManager.updateSplashShowingType(true, 2)
        } else {
            SplashShowManager.updateSplashShowingType(true, 1)
        }
        val from = activity?.intent?.extras?.getString("from")
        fromSource = from
        LogUtil.info("SplashFragment", "SplashFragment : onCreate from: $from")
        intentUri = activity?.intent?.extras?.getParcelable("uri")
        intentExtras = activity?.intent?.extras
        // Defaults to a cold start when there are no extras or the key is absent.
        val isColdStart: Boolean = intentExtras?.getBoolean("isColdStart", true) ?: true
        // The controller calls back through these function references, so the view must exist
        // before attach is called.
        splashController.attach(
            requireActivity(),
            isColdStart,
            ::tpAdSplash,
            ::showSplash
        )
        // Swallow clicks on the splash background
        view.setOnClickListener {
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        updateHandle?.onActivityResult(requestCode, resultCode)
    }

    /**
     * removeSplashWithBundle calls onSplashHidden first and then onSplashRemoved, with the same
     * from label.
     */
    interface ISplashCallBack {
        fun onSplashRemoved(from: String, bundle: Bundle)
        fun onSplashHidden(from: String)
    }

    private fun removeSplashWithBundle(from: String, bundle: Bundle) {
        LogUtil.info(
            "SplashFragment",
            "SplashFragment : removeSplashWithBundle from: $from"
        )

        // Marks the splash as finished before any listener runs, so listener code already sees it
        // as finished.
        NimoStartHomeHelper.markSplashFmFinish()
        if (splashCallBack == null) {
            EventBusManager.postIfHasSubscriber(
                SplashRemoveError(
                    SplashRemoveError.reason_1,
                    from
                )
            )
        } else {
            splashCallBack?.onSplashHidden(from)
            splashCallBack?.onSplashRemoved(from, bundle)
        }

        // Runs whether or not a listener was set: it disables the splash and resets the show type
        // to -1, undoing onViewCreated.
        SplashShowManager.setSplashEnabled(false)
        SplashShowManager.updateSplashShowingType(false, -1)
        // This second event is posted on every removal, including successful ones.
        EventBusManager.postIfHasSubscriber(
            SplashRemoveError(
                "0",
                SplashRemoveError.reason_2
            )
        )
    }

    private fun releaseSplashAd() {
        val downloadHelper: SplashAdDownLoadHelper? =
            SplashAdHelper.getInstance().getDownLoadHelper()
        // A missing download helper is skipped; otherwise its pending timeout is cancelled so it
        // cannot fire after the fragment is destroyed.
        downloadHelper?.cancelTimeOut()
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseSplashAd()
    }

    private fun routeToHome(result: SplashController.SplashResult, jumpUri: Uri?) {
        // The extras are copied into a new Bundle so the added keys do not change the activity's
        // own intent extras.
        val bundle: Bundle = intentExtras?.let { Bundle(it) } ?: Bundle()
        // A uri from a splash tap replaces the launch uri; jumpFromSplashClick is true whenever
        // the router was given a non-null uri.
        bundle.putParcelable("uri", jumpUri ?: intentUri)
        bundle.putString("from", fromSource)
        bundle.putBoolean("jumpFromSplashClick", jumpUri != null)
        removeSplashWithBundle("showSplash routeTo home", bundle)
        // Reported after removal, using the splash type and resource id from the controller's
        // result.
        reportFlashScreenAllShow(result.splashType, result.resId)
    }

    private fun showSplashImage(
        splashType: Int,
        res: File?,
        content: String?,
        router: (Uri?) -> Unit
    ) {
        val rootView: ViewGroup? = view?.findViewById(R.id.layout_splash)
        rootView?.visibility = View.VISIBLE
        val tvCountDown: TextView? = view?.findViewById(R.id.tv_count_down)
        // Emits 1, 2 and 3 at one, two and three seconds. The label then reads 2, 1 and 0, and on
        // the value 3 the router is called with the launch uri.
        val disposable = Observable.intervalRange(
            1,
            3,
            1000,
            1000,
            TimeUnit.MILLISECONDS,
        ).observeOn(AndroidSchedulers.mainThread()).subscribe {
            tvCountDown?.text = (3 - it).toString()
            if (it >= 3L) {
                router(intentUri)
            }
        }
        countDownDisposable = disposable
        val ivSplash: ImageView? = view?.findViewById(R.id.iv_splash)
        // Each tap disposes the countdown first so the timer cannot route a second time. The image
        // reports click kind 0, while the content text and background report kind 1.
        ivSplash?.setOnClickListener {
            disposable.dispose()
            splashController.onSplashClick(
                splashType,
                0,
                router
            )
        }
        val onClickListener = View.OnClickListener {
            disposable.dispose()
            splashController.onSplashClick(
                splashType,
                1,
                router
            )
        }
        val tvSplashContent: TextView? = view?.findViewById(R.id.tv_splash_content)
        val splashBottomBg: FrameLayout? = view?.findViewById(R.id.splash_bottom_bg)
        val splashContentLayout: ViewGroup? = view?.findViewById(R.id.splash_content_layout)
        CommonUtil.setTextDirectionForLocale(tvSplashContent)
        val ivSplashBg: ImageView? = view?.findViewById(R.id.iv_splash_bg)
        tvSplashContent?.setOnClickListener(onClickListener)
        ivSplashBg?.setOnClickListener(onClickListener)
        tvSplashContent?.text = content
        // Text and bottom background stay hidden until the bitmap loads, or are shown anyway if
        // the load fails.
        tvSplashContent?.visibility = View.GONE
        splashBottomBg?.visibility = View.GONE
        val statusHeight: Int = CommonUtil.getStatusBarHeight(AppProvider.getAppContext())
        val space: Int = DensityUtil.dpToPx(
            AppProvider.getAppContext(),
            5.0f,
        )

        val tvAdLabel: TextView? = view?.findViewById(R.id.tv_ad_label)
        // The ad label appears only for splash type 2 when the A/B flag allows it.
        if (splashType == 2 && ABTestManager.getInstance().isAdSplashLabelShow) {
            tvAdLabel?.visibility = View.VISIBLE
        } else {
            tvAdLabel?.visibility = View.GONE
        }

        // Pushes the bottom background and the visible ad label below the status bar. For example,
        // a 24 px status bar gives a top margin of 24 px plus 5 dp.
        if (statusHeight > 0) {
            splashBottomBg?.layoutParams?.let {
                if (it is FrameLayout.LayoutParams) {
                    it.topMargin = space + statusHeight
                }
            }
            tvAdLabel?.layoutParams?.let {
                if (tvAdLabel.visibility == View.VISIBLE && it is FrameLayout.LayoutParams) {
                    it.topMargin = space + statusHeight
                }
            }
        }

        // Loads the splash file with memory caching only and no disk cache. A null file passes a
        // null path to the loader.
        ImageLoadManager.getInstance().with(this.requireActivity())
            .file(res?.absolutePath)
            .dontAnimate()
            .memoCacheStrategy(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .asBitmap(object : RequestConfig.BitmapListener<Bitmap?> {
                override fun onSuccess(entity: Bitmap?) {
                    entity?.let {
                        // The bitmap is applied only while the host activity is still alive,
                        // because the load finishes asynchronously.
                        if (activity?.let { a -> !CommonViewUtil.isActivityDestroyed(a) } == true) {
                            ivSplashBg?.setImageBitmap(it)
                            tvSplashContent?.visibility = View.VISIBLE
                            splashBottomBg?.visibility = View.VISIBLE
                            splashContentLayout?.visibility = View.VISIBLE
                        }
                    }
                }

                // On failure, the text and bottom background are still shown so the content is
                // visible, but the background image and content layout stay unset.
                override fun onFail(errorInfo: String?, errorDrawable: Drawable?) {
                    tvSplashContent?.visibility = View.VISIBLE
                    splashBottomBg?.visibility = View.VISIBLE
                    LogUtil.debugWithTag("SplashActivity", "SplashActivity load : onFail : $errorInfo")
                }

            })
    }

    /**
     * A null ad, an ad that is not ready, or any exception while showing it routes straight to the
     * launch uri, so the splash never stalls.
     */
    private fun setUpViewsForTpAd(tpSplash: TPSplash?, router: (Uri?) -> Unit) {
        if (tpSplash == null) {
            LogUtil.info("SplashActivity", "SplashActivity : setUpViewsForTpAd tpSplash: $tpSplash}")
            router(intentUri)
            return
        }
        try {
            val isReady = tpSplash.isReady()
            LogUtil.info("SplashActivity", "SplashActivity : setUpViewsForTpAd isReady: $isReady")
            if (isReady) {
                val flSplashContainer: FrameLayout? = view?.findViewById(R.id.fl_splash_container)
                val flSplashContainerFor80: FrameLayout? =
                    view?.findViewById(R.id.fl_splash_container_80)
                val rlSplashAd: ViewGroup? = flSplashContainer?.findViewById(R.id.layout_splash)

                // Hides the splash layout inside the full-screen container so it does not cover
                // the ad.
                rlSplashAd?.visibility = View.INVISIBLE

                // if 80% height AB test of Ad and show flSplashContainer80
                val tpAdSplash80PercentSwitch: TpAdSplash80PercentSwitch =
                    SplashSwitcher.getConfig(
                        TpAdSplash80PercentSwitch::class.java
                    )
                val viewWrapped: FrameLayout?
                val abTestAllow: Int = tpAdSplash80PercentSwitch.getValue()
                // A switch value of 1 shows the ad in the 80 % height container; any other value
                // uses the full-screen container, and the unused container is set to GONE.
                if (abTestAllow == 1) {
                    LogUtil.info(
                        "SplashActivity",
                        "SplashActivity : setUpViewsForTpAd is 80% height"
                    )
                    flSplashContainer?.visibility = View.GONE
                    flSplashContainerFor80?.visibility = View.VISIBLE
                    viewWrapped = flSplashContainerFor80
                } else {
                    LogUtil.info(
                        "SplashActivity",
                        "SplashActivity : setUpViewsForTpAd is full screen"
                    )
                    flSplashContainer?.visibility = View.VISIBLE
                    flSplashContainerFor80?.visibility = View.GONE
                    viewWrapped = flSplashContainer
                }

                // The ad's end is reported through tpAdSplash, not through the router.
                tpSplash.showAd(viewWrapped)
            } else {
                router(intentUri)
            }
        } catch (error: Throwable) {
            error.printStackTrace()
            LogUtil.info("SplashActivity", "SplashActivity : setUpViewsForTpAd error")
            router(intentUri)
        }
    }

    private fun showMaxAd(router: (Uri?) -> Unit) {
        // The routed flag makes the router run at most once, even if the controller reports both
        // hidden and display-failed, or show fails after registering.
        var routed = false
        val finishSplash = {
            if (!routed) {
                routed = true
                router(intentUri)
            }
        }
        val callback = object : MaxAppOpenAdController.ShowCallback {
            override fun onAdHidden() {
                LogUtil.info("SplashActivity", "show max ad hidden")
                finishSplash()
            }

            override fun onAdShown() {
                LogUtil.info("SplashActivity", "show max ad displayed")
            }

            override fun onAdDisplayFailed(message: String) {
                LogUtil.info("SplashActivity", "show max ad display failed: " + message)
                finishSplash()
            }
        }
        maxShowCallback = callback
        // A false return means the ad was not shown, so the splash finishes at once.
        if (!NimoMaxAds.appOpenAdController.show(callback)) {
            finishSplash()
        }
    }

    private fun showSplash(result: SplashController.SplashResult, tpSplash: TPSplash?) {
        // Routing may be requested from a background thread, so it is sent through postTask in
        // that case; routeToHome touches views and listeners.
        val router: (Uri?) -> Unit = { jumpUri ->
            if (Thread.currentThread() != Looper.getMainLooper().thread) {
                postTask {
                    routeToHome(
                        result,
                        jumpUri
                    )
                }
            } else {
                routeToHome(result, jumpUri)
            }
        }
        LogUtil.info(
            "SplashActivity",
            "show splash: " + result + ", res file exists: " + result.resFile?.exists()
        )
        // Branch order decides ties. For example, type 0 with an existing file, isTpAd set and
        // status 3 takes the TradPlus branch, not the later type-0 image branch. The app-open ad
        // is always checked first.
        if (result.isMaxAd && result.resStatus == 3) {
            LogUtil.info("SplashActivity", "show splash max ad")
            showMaxAd(router)
        } else if (result.splashType > 0 && result.resFile?.exists() == true) {
            LogUtil.info(
                "SplashActivity",
                "show splash 1 splashType: " + result.splashType
            )
            showSplashImage(result.splashType, result.resFile, result.content, router)
        } else if (result.splashType > -1 && result.isTpAd && result.resStatus == 3) {
            LogUtil.info("SplashActivity", "show splash 2")
            setUpViewsForTpAd(tpSplash, router)
        } else if (result.splashType == 0 && result.resFile?.exists() == true) {
            LogUtil.info("SplashActivity", "show splash 3")
            showSplashImage(result.splashType, result.resFile, result.content, router)
        } else {
            LogUtil.info("SplashActivity", "show splash 4")
            router(intentUri)
        }
    }

    private fun tpAdSplash(result: Int, tpAdInfo: TPAdInfo?) {
        // Only result 2 ends the splash here. If the full-screen container is still visible, its
        // ad views are removed before removal.
        if (result == 2) {
            val flSplashContainer: FrameLayout? = view?.findViewById(R.id.fl_splash_container)

            if (flSplashContainer?.visibility == View.VISIBLE) {
                flSplashContainer.removeAllViews()
            }

            val bundle: Bundle = intentExtras?.let { Bundle(it) } ?: Bundle()
            bundle.putParcelable("uri", intentUri)
            bundle.putString("from", fromSource)
            when {
                // An AdMob source only changes the from label passed to removal; the bundle is the
                // same. Unlike routeToHome, no jumpFromSplashClick flag is added.
                tpAdInfo != null && "admob" == tpAdInfo.adSourceName && flSplashContainer != null -> {
                    removeSplashWithBundle("admob", bundle)
                }
                else -> {
                    removeSplashWithBundle("tpAdSplash", bundle)
                }
            }
        }
    }

    override fun onDestroyView() {
        // Detaches the controller first so it sends no more callbacks. Then the countdown and the
        // ad callback are released before the view is torn down.
        splashController.detach("SplashFragment onDestroyView")
        countDownDisposable?.dispose()
        countDownDisposable = null
        val callback = maxShowCallback
        if (callback != null) {
            NimoMaxAds.appOpenAdController.removeShowCallback(callback)
        }
        maxShowCallback = null
        super.onDestroyView()
    }
}
