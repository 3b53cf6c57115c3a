/*
 * Preloads queued pages one at a time in one hidden NimoWebView whose requests go through
 * NiMoWebCache. enqueueUrl() puts a url at the head of pendingUrls and starts a cycle unless
 * preloadRunning is set. preloadNextUrl() wraps the web view in a fresh WebViewManager and
 * JsBridgePlugin and loads the url. releaseTask later frees them and schedules the next url until
 * the queue is empty. preloadTimestamps, saved as JSON in preferences, keeps recently stamped
 * pages out of the queue.
 */
package com.dallevex.nimo.common.webview.web.manager

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.common.webview.utils.NiMoWebCache
import com.dallevex.nimo.common.webview.web.PreloadWebLoader
import com.dallevex.nimo.common.webview.web.plugin.JsBridgePlugin
import com.dallevex.nimo.common.widget.webview.BaseCompactWebViewClientImpl
import com.dallevex.nimo.common.widget.webview.BaseLoadListenerImpl
import com.dallevex.nimo.common.widget.webview.NimoWebView
import com.dallevex.nimo.utils.NetworkManager as NetworkUtils
import com.dallevex.nimo.tracker.NiMoWebViewCollectorHelper
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.SharedPreferenceManager
import java.lang.ref.WeakReference

object WebPreLoadManager {

    private var webViewRef: WeakReference<NimoWebView>? = null
    private var webViewManager: WebViewManager? = null
    private var jsBridgePlugin: JsBridgePlugin? = null
    private var preloadRunning = false
    private val mainHandler = Handler(Looper.getMainLooper())
    private val pendingUrls = ArrayList<String>()
    private val gson = Gson()
    /**
     * Object properties initialize top to bottom, so gson must stay declared above this block;
     * WEB_PRE_TIME is declared below but is a const val and is inlined. Keys are page keys from
     * getPageKey(), and values are epoch milliseconds.
     */
    private val preloadTimestamps: HashMap<String, Long> = run {
        val s = SharedPreferenceManager.getString("web_preference", WEB_PRE_TIME, "")
        if (s.isNullOrEmpty()) {
            HashMap<String, Long>()
        } else {
            gson.fromJson(s, object : TypeToken<HashMap<String, Long>>() {}.type)
        }
    }

    /**
     * One shared Runnable instance, so removeCallbacks(releaseTask) can cancel whichever release
     * was posted earlier.
     */
    private val releaseTask = Runnable { releasePreload() }

    /**
     * Reuses the web view while the weak reference still holds it and otherwise creates one. Each
     * call makes a new WebViewManager and JsBridgePlugin and keeps them in the fields so
     * releasePreload() can free them. Returns null only when creating the web view throws.
     */
    private fun createWebViewManager(activity: Activity): WebViewManager? {
        val webView = webViewRef?.get() ?: try {
            NimoWebView(activity)
        } catch (e: Exception) {
            // Creating the WebView can throw; return null instead of crashing
            LogUtil.error("WebPreLoadManager", "Create web error: ${e.message}")
            return null
        }
        if (webViewRef?.get() != webView) {
            webViewRef = WeakReference(webView)
        }

        val webViewManager = WebViewManager(activity)
        this.webViewManager = webViewManager

        val jsBridgePlugin = JsBridgePlugin()
        this.jsBridgePlugin = jsBridgePlugin
        jsBridgePlugin.preLoadMode = true
        jsBridgePlugin.setManager(webViewManager)
        webView.setIPreLoader(PreloadWebLoader())
        webView.setCompactWebViewClient(object : BaseCompactWebViewClientImpl() {
            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                if (request == null) {
                    return super.shouldInterceptRequest(view, request)
                }
                return NiMoWebCache.interceptRequest(request, true)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                return WebPreLoadManager.jsBridgePlugin!!.shouldOverrideUrl(request?.url?.toString())
                    || super.shouldOverrideUrlLoading(view, request)
            }
        })
        webView.setLoadListener(object : BaseLoadListenerImpl() {
            override fun onPageFinished(url: String?) {
                // Replaces the 16000 ms fallback posted in preloadNextUrl(). A page finishing at 3
                // s is released at 7 s or 5 s instead of 16 s, depending on whether the loader
                // reports it as preloaded.
                mainHandler.removeCallbacks(releaseTask)
                if (url != null && webView.getIPreLoader()?.isPreloaded(url) == true) {
                    mainHandler.postDelayed(releaseTask, 4000L)
                } else {
                    mainHandler.postDelayed(releaseTask, 2000L)
                }
            }
        })
        webViewManager.bindWebView(webView)
        return webViewManager
    }

    private const val PRELOAD_DELAY = 1000L
    private const val RELEASE_DELAY_TEST = 16000L
    private const val WEB_PREFERENCE_PRE_LOAD_RECORD = "web_preference"
    private const val WEB_PRE_TIME = "last_preload_timestamp"
    private const val WEB_PRELOAD_SKIP_TIME = 604800000L
    private const val TAG = "WebPreLoadManager"

    /**
     * A page stamped less than 604800000 ms (seven days) ago is ignored: one stamped three days
     * ago is skipped, and one stamped eight days ago is queued. Removing before inserting at index
     * 0 keeps one entry per url and makes the newest request load next.
     */
    fun enqueueUrl(url: String) {
        if (!NiMoWebCache.preLoadEnabled || TextUtils.isEmpty(url)) {
            return
        }
        val lastLoaded = preloadTimestamps[NiMoWebViewCollectorHelper.getPageKey(url)]
        if (lastLoaded != null) {
            if (System.currentTimeMillis() - lastLoaded < WEB_PRELOAD_SKIP_TIME) {
                LogUtil.debugWithTag("WebPreLoadManager", "Url is loaded recently: $url")
                return
            }
        }
        pendingUrls.remove(url)
        pendingUrls.add(0, url)
        if (!preloadRunning) {
            preloadRunning = true
            schedulePreload()
        }
    }

    private fun schedulePreload() {
        // Strict mode waits for the calling thread's queue to go idle, which needs a Looper on
        // that thread; otherwise it waits PRELOAD_DELAY on the main thread.
        if (NiMoWebCache.preLoadStrict) {
            Looper.myQueue().addIdleHandler(::preloadOnIdle)
        } else {
            mainHandler.postDelayed({ preloadDelayed() }, PRELOAD_DELAY)
        }
    }

    private fun preloadOnIdle(): Boolean {
        preloadNextUrl()
        // Returning false removes the idle handler after this single run.
        return false
    }

    private fun preloadDelayed() {
        preloadNextUrl()
    }

    private fun preloadNextUrl() {
        val activity = NiMoApplication.getInstance().getTopActivity()
        if (activity == null || activity.isFinishing) {
            LogUtil.info(TAG, "Activity: $activity isFinishing")
            preloadRunning = false
            return
        }
        if (!NetworkUtils.isWifiConnected(activity)) {
            LogUtil.info(TAG, "Not WifiConnected: ${NetworkUtils.getNetworkType(activity)}")
            preloadRunning = false
            return
        }
        var hasTimeChanged = false
        // A handler left over from before reset() can run on an empty list; there is nothing to load.
        if (pendingUrls.isEmpty()) {
            return
        }
        var url = pendingUrls.removeFirst()
        // Skip urls that were already loaded and record them as preloaded now
        while (WebViewManager.isAllowedHost(url)) {
            preloadTimestamps[NiMoWebViewCollectorHelper.getPageKey(url)] = System.currentTimeMillis()
            hasTimeChanged = true
            LogUtil.info(TAG, "Url is loaded: $url")
            url = if (pendingUrls.isEmpty()) ""
            else pendingUrls.removeFirst()
        }
        if (!TextUtils.isEmpty(url)) {
            val webView = createWebViewManager(activity)
            if (webView != null) {
                LogUtil.info(TAG, "PreLoad: $url")
                webView.loadUrlWithCache(url, null)
                preloadRunning = true
                // Fallback release in case onPageFinished never fires; that callback swaps it for
                // a shorter delay.
                mainHandler.postDelayed(releaseTask, RELEASE_DELAY_TEST)
            } else {
                preloadRunning = false
            }
        } else {
            preloadRunning = false
        }

        // Only urls skipped in the loop above get stamped; a url actually loaded here does not.
        if (hasTimeChanged) {
            storePreloadTimes()
        }
    }

    /**
     * Keeps webViewRef, so the next createWebViewManager() can reuse the same web view while it is
     * still reachable. The cycle ends only once pendingUrls is empty.
     */
    private fun releasePreload() {
        jsBridgePlugin?.let {
            it.release()
        }
        webViewManager?.destroy(null)
        this.jsBridgePlugin = null
        this.webViewManager = null
        if (pendingUrls.isEmpty()) {
            preloadRunning = false
        } else {
            schedulePreload()
        }
    }

    private fun storePreloadTimes() {
        val json = gson.toJson(preloadTimestamps, object : TypeToken<HashMap<String, Long>>() {}.type)
        if (json != null) {
            SharedPreferenceManager.putString(WEB_PREFERENCE_PRE_LOAD_RECORD, WEB_PRE_TIME, json)
        }
    }

    /**
     * Frees the plugin and manager and drops the web view reference. Removes everything posted on
     * mainHandler, empties the queue and clears the allowed hosts, while leaving preloadTimestamps
     * untouched.
     */
    fun reset() {
        jsBridgePlugin?.release()
        webViewManager?.destroy(null)
        jsBridgePlugin = null
        webViewManager = null
        webViewRef?.clear()
        mainHandler.removeCallbacksAndMessages(null)
        pendingUrls.clear()
        preloadRunning = false
        WebViewManager.clearAllowedHosts()
    }

    /**
     * Clears both the saved JSON and the in-memory map, so enqueueUrl() no longer skips any url by
     * age.
     */
    fun clearPreloadTimestamps() {
        SharedPreferenceManager.removeKey(WEB_PREFERENCE_PRE_LOAD_RECORD, WEB_PRE_TIME)
        preloadTimestamps.clear()
    }
}
