/*
 * Tracks how far each URL has got in a preloading web view and hands resource requests to
 * NiMoWebCache. load() is fed finished URLs: the first call for a URL stamps the current time,
 * reports DOM loaded and adds the URL to WebViewManager's allowed hosts. A later call for that URL
 * reports load end using the stamp.
 */
package com.dallevex.nimo.common.webview.web

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.dallevex.nimo.common.webview.utils.NiMoWebCache
import com.dallevex.nimo.common.webview.web.manager.WebViewManager
import com.dallevex.nimo.common.widget.webview.IPreLoader
import com.dallevex.nimo.tracker.NiMoWebViewCollectorHelper
import com.dallevex.nimo.utils.LogUtil
import java.util.HashMap

class PreloadWebLoader : IPreLoader {

    private val urlTimestamps : HashMap<String?, Long?> by lazy(LazyThreadSafetyMode.NONE) { createUrlMap() }

    private fun createUrlMap(): HashMap<String?, Long?> = HashMap()

    override fun isPreloaded(url: String?): Boolean {
        return !urlTimestamps.containsKey(url)
    }

    override fun interceptRequest(request: WebResourceRequest?): WebResourceResponse? {
        if (request != null) {
            return NiMoWebCache.interceptRequest(request)
        }
        return null
    }

    override fun load(url: String?) {
        LogUtil.info("PreloadWebLoader", "onPageFinished: $url")
        if (url == null)
            return
        if (urlTimestamps.containsKey(url)) {
            urlTimestamps[url]?.let { NiMoWebViewCollectorHelper.traceLoadEnd(url, it) }
            // The key stays with a null value, so any further call for this url neither traces
            // again nor restamps.
            urlTimestamps[url] = null
        } else {
            val currentTime = System.currentTimeMillis()
            NiMoWebViewCollectorHelper.traceDomLoaded(url, currentTime)
            WebViewManager.addAllowedHost(url)
            urlTimestamps[url] = currentTime
        }
    }
}
