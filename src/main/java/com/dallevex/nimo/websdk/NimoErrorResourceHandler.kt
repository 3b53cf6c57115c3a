/*
 * Receives resource-load errors and JavaScript errors from the web SDK, logs each entry as a map
 * and forwards it to the matching WebViewReportUtil method.
 */
package com.dallevex.nimo.websdk

import com.dallevex.hybrid.webview.core.IErrorResourceHandler
import com.dallevex.nimo.utils.LogUtil

private const val TAG = "NimoBlankScreenHandler"

class NimoErrorResourceHandler : IErrorResourceHandler {
    override fun reportErrorResourceEntry(entry: IErrorResourceHandler.WebReportErrorResourceEntry) {
        LogUtil.debugFormat(
            TAG,
            "reportErrorResourceEntry, entry = %s",
            entry.toMap()
        )
        WebViewReportUtil.reportResError(entry)
    }

    override fun reportJSErrorEntry(entry: IErrorResourceHandler.WebReportJSErrorEntry) {
        LogUtil.debugFormat(
            TAG,
            "reportJSErrorEntry, entry = %s",
            entry.toMap()
        )
        WebViewReportUtil.reportJsError(entry)
    }
}
