/*
 * Tracks page loads, recovers from a lost render process, and serves cached resources to a
 * WebView. The urlMap drives a two-phase timing in onPageFinished. The first finish of a URL
 * stores a timestamp, reports DOM-loaded and allows its host. The next finish reports load-end
 * with that stored time and then nulls the entry, so later finishes of that URL report nothing.
 * onRenderProcessGone acts only when the switch is on and on API 26 or higher.
 * shouldInterceptRequest asks NiMoWebCache before falling back to the default.
 */
package com.dallevex.nimo.common.webview

import android.app.Activity
import android.graphics.Bitmap
import android.os.Build
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.common.webview.utils.NiMoWebCache
import com.dallevex.nimo.common.webview.web.manager.WebViewManager
import com.dallevex.nimo.tracker.NiMoWebViewCollectorHelper
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ToastUtil

open class NiMoWebViewClient : WebViewClient() {

    /** 记录已经加载过的界面  */
    private val urlMap: HashMap<String, Long?> by lazy(LazyThreadSafetyMode.NONE) { HashMap<String, Long?>() }

    /**
     * Returns true only until the first onPageFinished for this URL has run.
     */
    protected fun isUrlUnrecorded(url: String): Boolean {
        return !urlMap.containsKey(url)
    }

    override fun onPageFinished(view: WebView, url: String) {
        LogUtil.log(TAG, "onPageFinished: $url")
        if (urlMap.containsKey(url)) {
            val l = urlMap[url]

            l?.let {
                NiMoWebViewCollectorHelper.traceLoadEnd(url, it)
            }
            // Nulling the entry instead of removing it keeps the URL recorded, so it is not
            // treated as a first load again.
            urlMap[url] = null
        } else {
            val currentTimeMillis = System.currentTimeMillis()
            NiMoWebViewCollectorHelper.traceDomLoaded(url, currentTimeMillis)
            WebViewManager.addAllowedHost(url)
            urlMap[url] = currentTimeMillis
        }
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView, url: String, bitmap: Bitmap?) {
        LogUtil.log(TAG, "onPageStarted: $url")
        super.onPageStarted(view, url, bitmap)
    }

    open override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail): Boolean {

        if (!ABTestManager.getInstance().isWebviewRenderProcessGoneOverride()) {
            return super.onRenderProcessGone(view, detail)
        }

        // 只处理 Android O 以上的 WebView 崩溃
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return super.onRenderProcessGone(view, detail)
        }

        // When didCrash is false, the system killed the renderer to reclaim memory rather than the
        // renderer failing itself.
        if (!detail.didCrash()) {
            LogUtil.d(TAG, "System killed the WebView rendering process " + "to reclaim memory. Recreating...")
        } else {
            LogUtil.d(TAG, "The WebView rendering process crashed!")
        }

        view?.let {
            runCatching {
               // With an Activity context, the whole screen is closed; otherwise only this WebView
               // is cleared, detached and destroyed.
               if (it.context is Activity){
                   LogUtil.d(TAG, "WebView crash, finish activity")
                   (it.context as Activity).finish()
                   ToastUtil.show("System WebView error, try again or Restart App")
                } else {
                   it.webChromeClient = null
                   it.clearCache(false)
                   it.clearHistory()
                   it.clearFormData()

                   // The WebView is detached from its parent before destroy, because a WebView
                   // should not be destroyed while still attached.
                   if (it.parent != null) {
                       val parent: ViewGroup = it.parent as ViewGroup
                       parent.removeView(it)
                   }

                   it.destroy()
               }
            }.onFailure {
                it.fillInStackTrace()
            }
        }
        // Returning true reports the loss as handled, so the system does not kill the app process.
        return true
    }

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest): WebResourceResponse? {
        // A null result from the cache falls back to the default, which lets the WebView load the
        // request normally.
        return NiMoWebCache.interceptRequest(request)
            ?: return super.shouldInterceptRequest(view, request)
    }

    companion object {
        private const val TAG = "NiMoWebViewClient"
    }
}
