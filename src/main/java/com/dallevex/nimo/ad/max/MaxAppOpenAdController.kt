/*
 * Manages one cached MAX app-open ad. preload decides whether loadAd should create a new
 * MaxAppOpenAd, whose listener forwards events only while it is still the current instance. show
 * hands the ready ad to MAX and keeps the caller's ShowCallback. The listener overrides update
 * shared state (isLoading, loadedAtMillis, the exposure gate and a per-day display count in shared
 * preferences), report through MaxAdReporter, and notify loadCallback or the ShowCallback.
 * destroyAd is the common reset after hide, display failure, load failure or a stale cache.
 */
package com.dallevex.nimo.ad.max

import android.content.Context
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.SharedPreferenceManager
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * App Open ad controller:
 * - preloads before the ad is needed
 * - keeps only one cached ad instance
 * - drops the cached ad after it is hidden or fails to display
 */
class MaxAppOpenAdController(private val context: Context) : MaxAdListener {

    interface ShowCallback {
        fun onAdShown()
        fun onAdDisplayFailed(message: String)
        fun onAdHidden()
    }

    /**
     * Invoked with true from onAdLoaded and false from onAdLoadFailed. It is never cleared here,
     * so it fires for every load while set.
     */
    var loadCallback: ((success: Boolean) -> Unit)? = null

    private val reporter = MaxAdReporter("1")
    private val exposureGate = MaxAdExposureGate()

    /**
     * The single cached ad. loadAd replaces it and destroyAd nulls it, and the forwarding listener
     * compares against it to drop events from older instances.
     */
    private var appOpenAd: MaxAppOpenAd? = null
    private var showCallback: ShowCallback? = null
    private var isLoading = false
    private var loadedAtMillis = 0L

    @Volatile
    private var timeZoneProvider: () -> TimeZone = { TimeZone.getDefault() }

    private val dailyCountKey: String
        get() {
            // The key is rebuilt on every read from the current date in the provider's zone. The
            // month gets +1 because Calendar months start at zero, and the parts are zero-padded
            // to 4, 2 and 2 digits, so each day gets a new key and the count starts at 0.
            val calendar = Calendar.getInstance(timeZoneProvider())
            val dateKey = String.format(
                Locale.ROOT,
                "%04d%02d%02d",
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH)
            )
            return "max_app_open_display_count_$dateKey"
        }

    val isReady: Boolean
        get() = appOpenAd?.isReady == true

    // 缓存有效期 24 小时
    val isCacheFresh: Boolean
        get() = loadedAtMillis > 0L && System.currentTimeMillis() - loadedAtMillis <= 86400000L

    /**
     * True once today's stored count meets the remote limit. A limit of 0 or less blocks every
     * preload and show.
     */
    val isDailyLimitReached: Boolean
        get() = dailyDisplayCount >= MaxAdSwitches.splashDailyLimit

    /** 当天已展示次数。 */
    private val dailyDisplayCount: Int
        get() = SharedPreferenceManager.getInt("nimo_max_ad", dailyCountKey, 0)

    /**
     * 预加载冷启动广告缓存。
     *
     * @return true 表示正在加载或已发起加载；false 表示已有新鲜缓存或本次被跳过。
     */
    fun preload(reason: String): Boolean {
        // Order matters. A ready, fresh ad returns early; a ready but stale one is destroyed
        // first; an in-flight load counts as started. The daily limit and SDK initialization are
        // checked only right before a new request.
        if (!MaxAdSwitches.isSplashEnabled) {
            LogUtil.info(TAG, "preload skip: splash switch closed, reason=$reason")
            return false
        }
        if (isReady && isCacheFresh) {
            return false
        }
        if (isReady) {
            LogUtil.info(TAG, "app open ad cache expired, ageMs=${System.currentTimeMillis() - loadedAtMillis}, reason=$reason")
            destroyAd()
        }
        if (isLoading) {
            return true
        }
        if (isDailyLimitReached) {
            LogUtil.info(TAG, "preload skip: daily limit reached, reason=$reason")
            return false
        }
        if (!NimoMaxAds.isInitialized()) {
            return false
        }
        loadAd(reason)
        return true
    }

    /**
     * 尝试展示冷启动广告。
     *
     * @return true 表示已交给 MAX 展示；false 表示未展示（开关关闭、没有可用缓存或已达当日上限）。
     */
    fun show(callback: ShowCallback): Boolean {
        if (!MaxAdSwitches.isSplashEnabled) {
            callback.onAdDisplayFailed("splash disabled or version banned")
            return false
        }
        val ad = appOpenAd
        if (ad == null || !ad.isReady) {
            callback.onAdDisplayFailed("no ready ad")
            return false
        }
        if (isDailyLimitReached) {
            callback.onAdDisplayFailed("daily limit reached")
            return false
        }
        // The callback is stored before showAd, so display events delivered during or after the
        // call reach it.
        showCallback = callback
        ad.showAd()
        return true
    }

    fun removeShowCallback(callback: ShowCallback) {
        if (showCallback === callback) {
            showCallback = null
        }
    }

    /**
     * Read, increment and write happen under the instance lock. The key is read once, so a
     * midnight rollover cannot split the read and the write across two days.
     */
    @Synchronized
    private fun incrementDailyDisplayCount() {
        val key = dailyCountKey
        SharedPreferenceManager.putInt("nimo_max_ad", key, SharedPreferenceManager.getInt("nimo_max_ad", key, 0) + 1)
    }

    override fun onAdLoaded(ad: MaxAd) {
        isLoading = false
        loadedAtMillis = System.currentTimeMillis()
        // 加载成功后开启一次曝光窗口，真正的曝光在 onAdDisplayed 中确认。
        exposureGate.arm()
        reporter.reportRequestSuccess(ad.networkName, ad.requestLatencyMillis)
        LogUtil.info(TAG, "app open ad loaded, network=${ad.networkName}")
        loadCallback?.invoke(true)
    }

    override fun onAdDisplayed(ad: MaxAd) {
        // The gate is armed in onAdLoaded, so only the first displayed callback per load reports a
        // show and increments the daily count.
        if (!exposureGate.tryExpose(true)) {
            return
        }
        reporter.reportShow(ad.networkName)
        incrementDailyDisplayCount()
        // Expire the cached entity once it has been consumed.
        loadedAtMillis = 0L
        showCallback?.onAdShown()
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        // The callback is cleared and the ad destroyed before notifying, so a retry made from
        // inside onAdDisplayFailed starts from empty state. Without a callback, the ad is still
        // destroyed, and a null error message becomes an empty string.
        showCallback?.let {
            showCallback = null
            destroyAd()
            it.onAdDisplayFailed(error.message ?: "")
        } ?: destroyAd()
    }

    override fun onAdClicked(ad: MaxAd) {
        reporter.reportClick(ad.networkName)
    }

    /**
     * Follows the same order as display failure (capture, clear, destroy, then notify), so
     * onAdHidden may preload again at once.
     */
    override fun onAdHidden(ad: MaxAd) {
        val callback = showCallback
        showCallback = null
        destroyAd()
        callback?.onAdHidden()
    }

    /**
     * State is cleared and the instance destroyed before loadCallback(false), so a retry from the
     * callback is not blocked by isLoading.
     */
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        isLoading = false
        loadedAtMillis = 0L
        exposureGate.reset()
        reporter.reportRequestFailure(error.code, error.requestLatencyMillis)
        LogUtil.errorFormat(TAG, "app open ad load failed, adUnitId=%s, error=%s", adUnitId, error.message)
        destroyAd()
        loadCallback?.invoke(false)
    }

    private fun loadAd(reason: String) {
        isLoading = true
        // `loadedAtMillis` 只在 onAdLoaded 回调内置位，请求发起阶段必须先清零，
        // 避免旧缓存时间戳把正在 in-flight 的负载误判为仍新鲜。
        loadedAtMillis = 0L
        val freshAppOpenAd = MaxAppOpenAd("YOUR_MAX_APP_OPEN_AD_UNIT_ID", context.applicationContext)
        // 只在当前引用仍等于本实例时才转发，旧实例的晚到回调在此被丢弃。
        freshAppOpenAd.setListener(object : MaxAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                if (appOpenAd === freshAppOpenAd) this@MaxAppOpenAdController.onAdLoaded(ad)
            }
            override fun onAdDisplayed(ad: MaxAd) {
                if (appOpenAd === freshAppOpenAd) this@MaxAppOpenAdController.onAdDisplayed(ad)
            }
            override fun onAdHidden(ad: MaxAd) {
                if (appOpenAd === freshAppOpenAd) this@MaxAppOpenAdController.onAdHidden(ad)
            }
            override fun onAdClicked(ad: MaxAd) {
                if (appOpenAd === freshAppOpenAd) this@MaxAppOpenAdController.onAdClicked(ad)
            }
            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                if (appOpenAd === freshAppOpenAd) this@MaxAppOpenAdController.onAdLoadFailed(adUnitId, error)
            }
            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                if (appOpenAd === freshAppOpenAd) this@MaxAppOpenAdController.onAdDisplayFailed(ad, error)
            }
        })
        freshAppOpenAd.setRequestListener {
            if (appOpenAd === freshAppOpenAd) reporter.reportRequest()
        }
        freshAppOpenAd.setExpirationListener { _, _ ->
            // 过期后由 MAX 自动重新加载，这里只记录日志，不再手动 loadAd。
            LogUtil.info(TAG, "app open ad expired and auto reloaded by MAX")
        }
        // The field is assigned before loadAd, so callbacks delivered during the call already pass
        // the identity check.
        appOpenAd = freshAppOpenAd
        freshAppOpenAd.loadAd()
        LogUtil.info(TAG, "app open ad load, reason=$reason")
    }


    /**
     * Listeners are detached before destroy, so nothing from this instance reaches the controller
     * afterwards. With no ad held, it only resets the state fields.
     */
    fun destroyAd() {
        isLoading = false
        loadedAtMillis = 0L
        exposureGate.reset()
        val ad = appOpenAd
        appOpenAd = null
        ad?.apply {
            // Release all callbacks before destroy so stale AppOpenAd instances
            // cannot keep forwarding lifecycle events into a newly created controller graph.
            setListener(null)
            setRequestListener(null)
            setExpirationListener(null)
            destroy()
        }
    }

    private companion object {
        const val TAG = "MaxAppOpenAd"
    }
}
