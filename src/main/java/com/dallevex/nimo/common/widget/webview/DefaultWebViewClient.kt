/*
 * Routes each WebView resource request first to the owning NimoWebView's preloader, returns its
 * response when non-null, and otherwise falls back to the base client.
 */
package com.dallevex.nimo.common.widget.webview

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

class DefaultWebViewClient(val nimoWebView: NimoWebView) : BaseCompactWebViewClientImpl(){
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        var res = nimoWebView.getIPreLoader()?.interceptRequest(request)
        if (res != null) {
            return res
        }
        res = super.shouldInterceptRequest(view, request)
        return res
    }

}
