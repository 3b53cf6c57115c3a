/*
 * Loads one TradPlus native ad for the offline live slot and renders it into a container the
 * caller supplies. Calls must come in order. prepareAd records the orientation and builds the
 * renderer and TPNative once. loadAd stores the container and starts the request. The SDK's
 * onAdLoaded then caches the ad and notifies IAdLoadListener, and refreshAd draws it. The
 * container, renderer, cached ad and orientation flag are shared across these steps. The
 * renderer's close button and the SDK's close callback both end in onAdDismissed.
 */
package com.dallevex.nimo.living_room.ui.widget.enterRoom

import android.app.Activity
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimo.homepage.util.AdTpIdUtil
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.tracker.reportAdClickEvent
import com.dallevex.nimo.tracker.reportAdFailure
import com.dallevex.nimo.tracker.reportAdNotShow
import com.dallevex.nimo.tracker.reportAdRequestBegin
import com.dallevex.nimo.tracker.reportAdShowEvent
import com.dallevex.nimo.tracker.reportAdSuccess
import com.dallevex.nimo.tracker.reportAdsRequire
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.tradplus.ads.base.adapter.nativead.TPNativeAdView
import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.base.bean.TPBaseAd
import com.tradplus.ads.base.common.TPImageLoader
import com.tradplus.ads.mgr.nativead.TPCustomNativeAd
import com.tradplus.ads.open.nativead.NativeAdListener
import com.tradplus.ads.open.nativead.TPNative
import com.tradplus.ads.open.nativead.TPNativeAdRender
import java.lang.ref.WeakReference

private const val TAG = "OffLineTradplusAd"


/**
 * The activity is held only through a weak reference. The listener is held strongly and receives
 * both load and dismiss notices.
 */
class OffLineTradplusAd(activity: Activity, private val listener: IAdLoadListener) {
    private val activityRef: WeakReference<Activity> = WeakReference(activity)
    /**
     * Stays null until prepareAd runs while the activity is alive. loadAd and hasAd treat null as
     * nothing to load or show.
     */
    private var tpNative: TPNative? = null
    /**
     * Set by loadAd. The renderer inflates against it, and refreshAd and showAdIfAttached draw
     * into it.
     */
    private var container: ViewGroup? = null
    private var adRender: TPNativeAdRender? = null

    private var isLandWhenCallLoadAd = false            // 调用prepare方法时记录一下是横屏还是竖屏

    /**
     * Taken from tpNative only when onAdLoaded sees a ready ad. showAd prefers it over
     * tpNative.showAd, and hasAd counts it even if the SDK later stops reporting ready.
     */
    private var customNativeAd: TPCustomNativeAd? = null

    private fun initTpNative() {
        tpNative = TPNative(activityRef.get(), AdTpIdUtil.getOffLiveID())

        tpNative?.setAdListener(object : NativeAdListener {
            override fun onAdLoaded(adInfo: TPAdInfo?, tpNativeAdView: TPBaseAd?) {
                // Readiness is read from tpNative, not from the callback arguments. A null
                // tpNative counts as not ready.
                val isReady = tpNative?.isReady ?: false
                LogUtil.info(TAG, "OffLineTradplusAd : onAdLoaded isReady: $isReady, source name: ${adInfo?.adSourceName ?: ""}, source id: ${adInfo?.adSourceId ?: ""}, tpAdUnitId: ${adInfo?.tpAdUnitId ?: ""}, loadtime: ${adInfo?.loadTime ?: 0}")
                if (isReady) {
                    customNativeAd = tpNative?.getNativeAd()
                    adSourceName = adInfo?.adSourceName

                    listener.onAdLoaded()
                }
                // Tracking runs whether or not the ad is ready, but only when the SDK passes ad
                // info.
                adInfo?.let {
                    reportAdSuccess("gameVideo", "yidian", it.adSourceName, adUnitId, it.loadTime.toString(), it.requestId, null)
                    if (isReady) {
                        reportAdShowEvent("yidian", it.adSourceName, it.requestId, "gameVideo", "", LivingRoomManager.getInstance().roomId.toString(), it.requestId, null)
                    } else {
                        // A load that is not ready is reported as not shown, with the reason
                        // "expire".
                        reportAdNotShow("3", "gameVideo", "yidian", adUnitId, it.adSourceName, "expire", it.loadTime.toString(), it.requestId, null)
                    }
                }
            }

            override fun onAdLoadFailed(adError: TPAdError?) {
                LogUtil.info(TAG, "OffLineTradplusAd : onAdLoadFailed code: errorCode: ${adError?.errorCode}, errorMsg:${adError?.errorMsg}")
                // A null error is reported with code -1.
                reportAdFailure((adError?.errorCode ?: -1).toString(), "gameVideo", "yidian", adUnitId, "", requestId, null)
            }

            override fun onAdImpression(adInfo: TPAdInfo?) {
                LogUtil.info(TAG, "OffLineTradplusAd : onAdImpression ")
            }

            override fun onAdVideoStart(adInfo: TPAdInfo?) {
                LogUtil.info(TAG, "OffLineTradplusAd : onAdVideoStart ")
            }

            override fun onAdVideoEnd(adInfo: TPAdInfo?) {
                LogUtil.info(TAG, "OffLineTradplusAd : onAdLoaded ")
            }

            // An SDK close is passed on as a dismissal, by the same path the close button in
            // renderAdView uses.
            override fun onAdClosed(adInfo: TPAdInfo?) {
                LogUtil.info(TAG, "OffLineTradplusAd : onAdClosed ")
                listener.onAdDismissed("sdk onAdClosed")
            }

            override fun onAdClicked(adInfo: TPAdInfo?) {
                LogUtil.info(TAG, "OffLineTradplusAd : onAdClicked source name: ${adInfo?.adSourceName ?: ""}, source id: ${adInfo?.adSourceId ?: ""}, tpAdUnitId: ${adInfo?.tpAdUnitId ?: ""}")
                adInfo?.let {
                    reportAdClickEvent("yidian", it.adSourceName, it.requestId, "gameVideo", "", "", it.requestId, null)
                }
            }

            override fun onAdShowFailed(adError: TPAdError?, adInfo: TPAdInfo?) {
                LogUtil.info(TAG, "OffLineTradplusAd : onAdShowFailed code: errorCode: ${adError?.errorCode}, errorMsg:${adError?.errorMsg}")
            }
        })

        // Progress of each layer and of bidding goes to InitTpNativeLoadListener, which only logs
        // it.
        tpNative?.setAllAdLoadListener(InitTpNativeLoadListener())
    }

    /**
     * This runs from the task that refreshAd posts, which executes later. So it checks again that
     * the activity is still valid and that a container exists before drawing.
     */
    private fun showAdIfAttached() {
        if (CommonViewUtil.isValidActivity(activityRef.get())) {
            container?.let {
                showAd(it)
            }
        }
    }

    /**
     * When the activity is gone, the safe-call chain yields null, which is not equal to landscape,
     * so isLand is false.
     */
    private fun showAd(container: ViewGroup) {
        val isLand = activityRef.get()?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE
        LogUtil.info(TAG, "OffLineTradplusAd : showAd isLandWhenCallLoadAd: $isLandWhenCallLoadAd, isLand: $isLand")
        // Rendering is skipped when the flag recorded in prepareAd differs from
        // the activity's current orientation. The cached ad is kept, so a later refreshAd can
        // still show it.
        if (isLandWhenCallLoadAd != isLand) {
            LogUtil.info(TAG, "OffLineTradplusAd : showAd isLandWhenCallLoadAd: $isLandWhenCallLoadAd, is diff from the current orientation")
            return
        }
        // The cached ad is shown with an empty target id. tpNative.showAd is the fallback when
        // onAdLoaded never cached an ad.
        customNativeAd?.let {
            LogUtil.info(TAG, "OffLineTradplusAd : showAd 1")
            val targetId = ""
            it.showAd(container, adRender, targetId)
        } ?: let {
            LogUtil.info(TAG, "OffLineTradplusAd : showAd 2")
            tpNative?.showAd(container, adRender, "")
        }
    }

    /**
     * Built once in prepareAd, before tpNative, so every showAd call passes the same renderer
     * instance.
     */
    private fun createAdRender() {
        adRender = object : TPNativeAdRender() {
            // The inflated layout takes layout parameters from the container but is not attached
            // to it here.
            override fun createAdLayoutView(): ViewGroup {
                return LayoutInflater.from(container?.context)
                    .inflate(R.layout.product_inlivingroom_ad_tradplus_offline, container, false) as ViewGroup
            }

            // Fills a fresh copy of the layout from the SDK's ad view: media, icon, texts and the
            // ad-choices badge. Each of these falls back from a ready view or drawable to an image
            // URL. The method then registers the views with the base render and rounds the card's
            // corners.
            override fun renderAdView(tpNativeAdView: TPNativeAdView): ViewGroup {
                val returnRenderView = createAdLayoutView()

                val adMediaView = returnRenderView.findViewById<ImageView>(R.id.ad_media_view)
                adMediaView.scaleType = ImageView.ScaleType.FIT_XY
                // If the SDK gives a media view, it replaces the placeholder ImageView in its
                // parent with the same layout params and is added to clickViews. Otherwise the
                // placeholder shows the main drawable, or failing that loads the main image URL.
                if (tpNativeAdView.mediaView != null) {
                    LogUtil.info(TAG, "OffLineTradplusAd : renderAdView videoView")
                    val layoutParams = adMediaView.layoutParams
                    val parent = adMediaView.parent
                    if (parent != null) {
                        val adContent = parent as ViewGroup
                        adContent.removeView(adMediaView)
                        adContent.addView(tpNativeAdView.mediaView, layoutParams)
                        clickViews.add(tpNativeAdView.mediaView)
                    }
                } else {
                    if (tpNativeAdView.mainImage != null) {
                        LogUtil.info(TAG, "OffLineTradplusAd : renderAdView mainImage != null")
                        adMediaView.setImageDrawable(tpNativeAdView.mainImage)
                    } else {
                        if (tpNativeAdView.mainImageUrl != null) {
                            LogUtil.info(TAG, "OffLineTradplusAd : renderAdView url: ${tpNativeAdView.mainImageUrl}")
                            TPImageLoader.getInstance().loadImage(adMediaView, tpNativeAdView.mainImageUrl)
                        }
                    }
                }
                // The icon is chosen in this order: SDK drawable, then URL, then the SDK's own
                // icon view swapped in.
                val adIconView = returnRenderView.findViewById<ImageView>(R.id.ad_icon_view)
                if (adIconView != null) {
                    if (tpNativeAdView.iconImage != null) {
                        adIconView.setImageDrawable(tpNativeAdView.iconImage)
                    } else {
                        if (tpNativeAdView.iconImageUrl != null) {
                            TPImageLoader.getInstance().loadImage(adIconView, tpNativeAdView.iconImageUrl)
                        } else {
                            if (tpNativeAdView.iconView != null) {
                                val layoutParams = adIconView.layoutParams
                                val parent = adIconView.parent
                                if (parent != null) {
                                    val adContent = parent as ViewGroup
                                    val index = adContent.indexOfChild(adIconView)
                                    adContent.removeView(adIconView)
                                    // The swapped-in view takes the placeholder's id and child
                                    // index, so lookups by id and the order of siblings stay the
                                    // same.
                                    tpNativeAdView.iconView.id = R.id.ad_icon_view
                                    adContent.addView(tpNativeAdView.iconView, index, layoutParams)
                                }
                            }
                        }
                    }
                }
                // The icon is rounded at 12 dp and the whole card at 6 dp, each converted to
                // pixels with the application context.
                adIconView.setRoundCorners(DensityUtil.dip2px(NiMoAppApi.getApplication(), 12f))

                // Title, subtitle and call-to-action keep the layout's default text when the ad
                // supplies none.
                val titleView = returnRenderView.findViewById<TextView>(R.id.ad_title)
                if (titleView != null) {
                    if (tpNativeAdView.title != null) {
                        titleView.text = tpNativeAdView.title
                    }
                }
                val subTitleView = returnRenderView.findViewById<TextView>(R.id.ad_desc)
                if (subTitleView != null) {
                    if (tpNativeAdView.subTitle != null) {
                        subTitleView.text = tpNativeAdView.subTitle
                    }
                }
                val callToActionView = returnRenderView.findViewById<TextView>(R.id.ad_cta)
                if (callToActionView != null) {
                    if (tpNativeAdView.callToAction != null) {
                        callToActionView.text = tpNativeAdView.callToAction
                    }
                }

                val adChoiceView = returnRenderView.findViewById<ImageView>(R.id.ad_choice)
                val adChoiceContainer = returnRenderView.findViewById<FrameLayout>(R.id.ad_choice_container)
                val closeLayout = returnRenderView.findViewById<ImageView>(R.id.ad_close_layout)
                // The close button dismisses through the listener with the reason "click close",
                // without calling the SDK.
                closeLayout.setOnClickListener {
                    listener.onAdDismissed("click close")
                }

                // The badge is chosen in this order: drawable, then URL. With neither, it is left
                // blank and only a log line is written.
                if (tpNativeAdView.adChoiceImage != null) {
                    LogUtil.info(TAG, "OffLineTradplusAd : renderAdView adChoiceImage drawable")
                    adChoiceView.setImageDrawable(tpNativeAdView.adChoiceImage)

                } else {
                    if (tpNativeAdView.adChoiceUrl != null) {
                        LogUtil.info(TAG, "OffLineTradplusAd : renderAdView getAdChoiceUrl：${tpNativeAdView.adChoiceUrl}")
                        TPImageLoader.getInstance().loadImage(adChoiceView, tpNativeAdView.adChoiceUrl)
                    } else {
                        LogUtil.info(TAG, "OffLineTradplusAd : renderAdView getAdChoiceUrl no image")
                    }
                }
                setImageView(adMediaView, true)
                setIconView(adIconView, true)
                setTitleView(titleView, true)
                setSubTitleView(subTitleView, true)
                setCallToActionView(callToActionView, true)
                setAdChoicesContainer(adChoiceContainer, false)
                setAdChoiceView(adChoiceView, true)
                // The 6 dp rounding is applied to the returned root, so it also clips a media view
                // that was swapped in.
                returnRenderView.setRoundCorners(DensityUtil.dip2px(NiMoAppApi.getApplication(), 6f))
                LogUtil.info(TAG, "OffLineTradplusAd : returnRenderView: source: $adSourceName, picture url: ${tpNativeAdView.mainImageUrl}, title: ${tpNativeAdView.title}, subTitle: ${tpNativeAdView.subTitle}")

                return returnRenderView
            }
        }
    }

    /**
     * For example, once onAdLoaded has cached an ad, this stays true even if tpNative.isReady
     * turns false. Before prepareAd has created tpNative, it is false.
     */
    fun hasAd(): Boolean {
        LogUtil.info(TAG, "OffLineTradplusAd : hasAd tpNative: ${tpNative != null}, isReady: ${tpNative?.isReady ?: false}, tpCustomNativeAd: ${customNativeAd != null}")
        return tpNative != null && (tpNative?.isReady == true || customNativeAd != null)
    }

    /**
     * Must be called before loadAd. The orientation flag is stored even when the activity is
     * already gone, and showAd later compares against it.
     */
    fun prepareAd(isLand: Boolean) {
        isLandWhenCallLoadAd = isLand

        if (activityRef.get() == null) {
            return
        }
        // The renderer and TPNative are created only on the first call made while the activity is
        // alive. Later calls reuse both.
        if (null == tpNative) {
            createAdRender()
            initTpNative()

        }

        // An empty custom-parameter map is set on every call.
        val params: MutableMap<String, String> = HashMap()
        tpNative?.setCustomParams(params)
    }

    /**
     * When prepareAd has not created tpNative, this only stores the container. Otherwise it
     * reports the request and starts the SDK load.
     */
    fun loadAd(container: ViewGroup) {
        this.container = container
        tpNative?.let {
            reportAdRequestBegin("gameVideo", "yidian", adUnitId, "", null)
            reportAdsRequire("sys/require/ads", "gameVideo", "yidian", null)
            it.loadAd()
        }
    }

    /**
     * Draws the cached ad into the container stored by loadAd. Without a prior loadAd it does
     * nothing.
     */
    fun refreshAd() {
        container?.let {
            // For example, a container that already holds a previous ad view is cleared, and
            // drawing is posted to the view's message queue. An empty container is drawn at once.
            if (it.childCount > 0) {
                it.removeAllViews()
                it.post {
                    showAdIfAttached()
                }
            } else {
                showAd(it)
            }
        }
    }
    /**
     * Set from the loaded ad's info and read only in the render log.
     */
    private var adSourceName: String? = null
    private var requestId: String? = null
    /**
     * Read once at construction from the same source as the TPNative unit id, then passed to the
     * tracker calls.
     */
    private var adUnitId: String = AdTpIdUtil.getOffLiveID()

    /**
     * onAdLoaded fires only for a ready ad. onAdDismissed receives either "sdk onAdClosed" or
     * "click close".
     */
    interface IAdLoadListener {
        fun onAdLoaded()
        fun onAdDismissed(from: String)
    }
}
