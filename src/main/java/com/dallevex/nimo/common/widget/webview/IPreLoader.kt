/*
 * Contract NimoWebView feeds with finished page URLs and DefaultWebViewClient asks to answer
 * resource requests.
 */
package com.dallevex.nimo.common.widget.webview

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

interface IPreLoader {
    fun load(url: String?)
    fun interceptRequest(request: WebResourceRequest?): WebResourceResponse?
    fun isPreloaded(url: String?): Boolean
}
