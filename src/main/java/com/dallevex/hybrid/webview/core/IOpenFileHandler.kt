package com.dallevex.hybrid.webview.core

import android.content.Context
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * Opens the file chooser a page asks for.
 */
interface IOpenFileHandler {
    fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?,
                          fileChooserParams: WebChromeClient.FileChooserParams?): Boolean

    fun openFileChooser(context: Context?, uploadFile: ValueCallback<Uri>?, acceptType: String?, capture: String?)
}
