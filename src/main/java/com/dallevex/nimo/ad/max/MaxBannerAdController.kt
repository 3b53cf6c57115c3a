/*
 * Wraps one AppLovin MAX banner view. It creates and loads the view, wraps it in a card view, and
 * routes SDK callbacks through a per-view listener that drops events from a view that was replaced
 * or released. Auto-refresh starts paused and runs only while the host marks the page as primary.
 * A manual refresh keeps it paused until the next load succeeds or fails. On every pre-draw pass
 * while the view is attached, a visibility check runs, and the exposure gate decides whether that
 * check becomes a show report. Teardown is either immediate through destroyAd or deferred by 500
 * ms through release.
 */
package com.dallevex.nimo.ad.max

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.dallevex.nimo.utils.LogUtil

/**
 * The controller implements the listener interface itself, but the SDK is given a wrapper listener
 * per view (see createAdView), which forwards calls here.
 */
class MaxBannerAdController(
    private val context: Context
) : MaxAdViewAdListener {

    private val mainHandler = Handler(Looper.getMainLooper())
    private var adView: MaxAdView? = null
    internal var cardView: MaxBannerCardView? = null
        private set
    /**
     * Set by destroyAd and release and cleared only by createAdView. While it is set, the wrapper
     * listener, refreshAd and setPrimaryPage ignore calls.
     */
    private var released = false
    /**
     * Volatile, so isAdLoaded reads the latest value written by the load and teardown paths.
     */
    @Volatile
    private var adLoaded = false
    private var primaryPage = false
    private var loadedAd: MaxAd? = null
    /**
     * True between refreshAd and the next load result. Only then do the load callbacks restart
     * auto-refresh, via resumeAutoRefresh.
     */
    private var refreshPending = false
    private val exposureGate = MaxAdExposureGate()
    private var preDrawObserver: ViewTreeObserver? = null
    private val visibleRect = Rect()
    /**
     * Returning true lets the frame draw. The listener is only a hook to run the exposure check on
     * every frame.
     */
    private val preDrawListener = ViewTreeObserver.OnPreDrawListener {
        checkExposure()
        true
    }
    private val attachStateListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            // The observer is stored so that removal targets the same instance it was added to.
            v.viewTreeObserver.also { observer ->
                observer.addOnPreDrawListener(preDrawListener)
                preDrawObserver = observer
            }
        }

        override fun onViewDetachedFromWindow(v: View) {
            removePreDrawObserver()
        }
    }
    private var onLoadedCallback: ((MaxAd) -> Unit)? = null
    private var onErrorCallback: ((String) -> Unit)? = null
    private var onHiddenCallback: ((MaxAd) -> Unit)? = null

    private val reporter = MaxAdReporter(AD_TYPE_BANNER)

    /**
     * A single instance, so destroyAd can cancel a deferred release with removeCallbacks before
     * tearing down.
     */
    private val releaseRunnable = Runnable { destroyAd() }

    companion object {
        private const val AD_TYPE_BANNER = "2"
    }

    fun createAdView(adUnitId: String = "YOUR_AD_UNIT_ID"): MaxAdView {
        // Tears down any previous view first, so at most one MaxAdView is live per controller.
        destroyAd()
        released = false
        adLoaded = false
        val currentAdView = MaxAdView(adUnitId, MaxAdFormat.BANNER, context.applicationContext)
        // Each wrapper compares adView against its own view, so late callbacks from a destroyed or
        // replaced view are dropped. Clicks skip the released check and are still reported during
        // the 500 ms release window.
        currentAdView.setListener(object : MaxAdViewAdListener {
            override fun onAdClicked(ad: MaxAd) {
                if (adView !== currentAdView) return
                this@MaxBannerAdController.onAdClicked(ad)
            }

            override fun onAdCollapsed(ad: MaxAd) {
                if (adView !== currentAdView || released) return
                this@MaxBannerAdController.onAdCollapsed(ad)
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                if (adView !== currentAdView || released) return
                this@MaxBannerAdController.onAdDisplayFailed(ad, error)
            }

            override fun onAdDisplayed(ad: MaxAd) {
                if (adView !== currentAdView || released) return
                this@MaxBannerAdController.onAdDisplayed(ad)
            }

            override fun onAdExpanded(ad: MaxAd) {
                if (adView !== currentAdView || released) return
                this@MaxBannerAdController.onAdExpanded(ad)
            }

            override fun onAdHidden(ad: MaxAd) {
                if (adView !== currentAdView || released) return
                this@MaxBannerAdController.onAdHidden(ad)
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                if (adView !== currentAdView || released) return
                this@MaxBannerAdController.onAdLoadFailed(adUnitId, error)
            }

            override fun onAdLoaded(ad: MaxAd) {
                if (adView !== currentAdView || released) return
                this@MaxBannerAdController.onAdLoaded(ad)
            }
        })
        currentAdView.setBackgroundColor(Color.TRANSPARENT)
        adView = currentAdView
        cardView = MaxBannerCardView(context, currentAdView)
        currentAdView.addOnAttachStateChangeListener(attachStateListener)
        // Every request the view sends is reported, including auto-refresh requests, as long as
        // the view is current.
        currentAdView.setRequestListener { requestAdUnitId ->
            if (adView !== currentAdView || released) return@setRequestListener
            reporter.reportRequest()
        }
        currentAdView.setExtraParameter("allow_pause_auto_refresh_immediately", "true")
        currentAdView.loadAd()
        // 始终先停刷新，等通知为主页面后再启动。
        currentAdView.stopAutoRefresh()
        return currentAdView
    }

    /**
     * Safe to call repeatedly, and it only logs when a view existed. The listeners are detached
     * before destroy, so the SDK cannot call back into the cleared state. Both views are also
     * removed from their parents.
     */
    fun destroyAd() {
        mainHandler.removeCallbacks(releaseRunnable)
        released = true
        adLoaded = false
        loadedAd = null
        primaryPage = false
        refreshPending = false
        exposureGate.reset()
        removePreDrawObserver()
        val currentAdView = adView
        adView = null
        val currentCardView = cardView
        cardView = null
        currentAdView?.setListener(null)
        currentAdView?.setRequestListener(null)
        currentAdView?.removeOnAttachStateChangeListener(attachStateListener)
        currentAdView?.stopAutoRefresh()
        currentCardView?.destroy()
        (currentCardView?.parent as? ViewGroup)?.removeView(currentCardView)
        (currentAdView?.parent as? ViewGroup)?.removeView(currentAdView)
        currentAdView?.destroy()
        if (currentAdView != null) {
            LogUtil.info("MaxBannerAd", "banner destroyed")
        }
    }

    override fun onAdClicked(ad: MaxAd) {
        LogUtil.info("MaxBannerAd", "banner clicked, network=${ad.networkName}, releasing=$released")
        reporter.reportClick(ad.networkName)
    }

    override fun onAdCollapsed(ad: MaxAd) {
    }

    /**
     * A display failure is handled like losing the ad. The state is cleared so no exposure can be
     * reported for it.
     */
    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        adLoaded = false
        loadedAd = null
        refreshPending = false
        exposureGate.reset()
        onErrorCallback?.invoke(error.message.orEmpty())
    }

    override fun onAdDisplayed(ad: MaxAd) {
        adView?.invalidate()
    }

    override fun onAdExpanded(ad: MaxAd) {
    }

    override fun onAdHidden(ad: MaxAd) {
        onHiddenCallback?.invoke(ad)
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        reporter.reportRequestFailure(error.code, error.requestLatencyMillis)
        // Here an ad is already showing, so this was a refresh that failed. The old ad stays and
        // refresh resumes. For example, if refreshAd fails on a loaded banner, refreshPending is
        // cleared, and auto-refresh restarts if the page is primary.
        if (adLoaded && loadedAd != null && adView != null) {
            LogUtil.infoFormat(
                "MaxBannerAd",
                "banner refresh failed, keeping current ad, adUnitId=%s, code=%s, error=%s",
                adUnitId,
                error.code,
                error.message
            )
            resumeAutoRefresh()
            return
        }

        // This is a first load with no ad to fall back on, so everything is reset and the error is
        // passed to the host.
        adLoaded = false
        loadedAd = null
        refreshPending = false
        exposureGate.reset()
        LogUtil.errorFormat(
            "MaxBannerAd",
            "banner load failed, adUnitId=%s, error=%s",
            adUnitId,
            error.message
        )
        onErrorCallback?.invoke(error.message.orEmpty())
    }

    override fun onAdLoaded(ad: MaxAd) {
        adLoaded = true
        loadedAd = ad
        // Arming the gate lets the next visible pre-draw check count as this ad's show.
        exposureGate.arm()
        reporter.reportRequestSuccess(ad.networkName, ad.requestLatencyMillis)
        cardView?.bindAd(ad)
        LogUtil.info("MaxBannerAd", "banner loaded, network=${ad.networkName}")
        onLoadedCallback?.invoke(ad)
        adView?.invalidate()
        // After the first load from createAdView, refreshPending is false, so auto-refresh stays
        // off until setPrimaryPage(true).
        resumeAutoRefresh()
    }

    val isAdLoaded: Boolean
        get() = adLoaded

    fun release() {
        // Returns immediately if the controller was already released or never created a view.
        if (released || adView == null) return
        // This must run before released is set, because setPrimaryPage returns early once released
        // is true. It stops auto-refresh.
        setPrimaryPage(false)
        released = true
        adLoaded = false
        exposureGate.reset()
        removePreDrawObserver()
        adView?.removeOnAttachStateChangeListener(attachStateListener)
        adView?.setRequestListener(null)
        onLoadedCallback = null
        onErrorCallback = null
        onHiddenCallback = null
        // 先移出 AdView，但不 destroy。Max 回调可能稍后命中这个对象。
        (cardView?.parent as? ViewGroup)?.removeView(cardView)
        LogUtil.info("MaxBannerAd", "banner release scheduled, delayMs=500")
        // destroyAd runs after 500 ms. A createAdView or destroyAd call before then cancels it.
        mainHandler.postDelayed(releaseRunnable, 500)
    }

    /** Reloads the current ad view; auto-refresh stays paused until the load finishes. */
    fun refreshAd() {
        if (released) return
        val currentAdView = adView ?: return
        // refreshPending keeps auto-refresh off until onAdLoaded or onAdLoadFailed calls
        // resumeAutoRefresh.
        refreshPending = true
        currentAdView.stopAutoRefresh()
        currentAdView.loadAd()
    }

    fun setOnErrorCallback(callback: ((String) -> Unit)?) {
        onErrorCallback = callback
    }

    fun setOnLoadedCallback(callback: ((MaxAd) -> Unit)?) {
        onLoadedCallback = callback
    }

    fun setPrimaryPage(isPrimary: Boolean) {
        if (released) return
        // The flag is stored even when the view is null, so a later resumeAutoRefresh and
        // checkExposure still respect it.
        primaryPage = isPrimary
        cardView?.setPrimaryPage(isPrimary)
        val currentAdView = adView
        if (isPrimary) {
            currentAdView?.startAutoRefresh()
        } else {
            currentAdView?.stopAutoRefresh()
        }
        currentAdView?.invalidate()
    }

    /**
     * Does nothing unless a refresh from refreshAd is pending. Refresh restarts only when the page
     * is primary. Otherwise, setPrimaryPage(true) starts it later.
     */
    private fun resumeAutoRefresh() {
        if (refreshPending) {
            refreshPending = false
            if (primaryPage) {
                adView?.startAutoRefresh()
            }
        }
    }

    /**
     * Walks up through the parents. A single ancestor with alpha at or below zero hides the ad.
     * The walk stops at the first parent that is not a View.
     */
    private fun isAlphaVisible(view: View?): Boolean {
        var current = view
        while (current != null) {
            if (current.alpha <= 0f) {
                return false
            }
            current = current.parent as? View
        }
        return true
    }

    private fun removePreDrawObserver() {
        // The isAlive check is needed because removing a listener from a ViewTreeObserver that is
        // no longer alive throws IllegalStateException.
        preDrawObserver?.takeIf { it.isAlive }?.removeOnPreDrawListener(preDrawListener)
        preDrawObserver = null
    }

    private fun checkExposure() {
        // The gate check comes first, so frames that cannot produce an exposure skip the
        // visibility work.
        if (!exposureGate.isPendingExposure()) {
            return
        }
        val currentAdView = adView ?: return
        val ad = loadedAd ?: return
        // The ad counts as visible only if the page is primary, the view is attached, shown and in
        // a visible window, no ancestor is transparent, and some part of it is on screen with a
        // non-empty visible rectangle.
        val visible = primaryPage &&
                currentAdView.isAttachedToWindow &&
                currentAdView.isShown &&
                currentAdView.windowVisibility == View.VISIBLE &&
                isAlphaVisible(currentAdView) &&
                currentAdView.getGlobalVisibleRect(visibleRect) &&
                !visibleRect.isEmpty
        // The gate decides whether this visibility check counts as an exposure.
        if (exposureGate.tryExpose(visible)) {
            reporter.reportShow(ad.networkName)
        }
    }

}
