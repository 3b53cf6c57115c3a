package com.dallevex.hybrid.webview.core

import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView

/**
 * Handles the end of the web view's render process; true when it was handled.
 */
interface IRenderProcessGoneHandler {
    fun onRenderProcessGone(webView: WebView?, renderProcessGoneDetail: RenderProcessGoneDetail): Boolean
}
