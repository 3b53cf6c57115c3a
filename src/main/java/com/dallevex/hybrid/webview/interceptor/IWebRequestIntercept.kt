/*
 * Contract for intercepting a web request from an IHYWebView; returning null leaves the request
 * unhandled.
 */
package com.dallevex.hybrid.webview.interceptor

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.dallevex.hybrid.webview.IHYWebView

interface IWebRequestIntercept {

    fun shouldInterceptRequest(webView: IHYWebView,
                               request: WebResourceRequest): WebResourceResponse?
}
