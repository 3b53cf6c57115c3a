/*
 * Logs each page load-time entry from the web SDK and forwards it to
 * WebViewReportUtil.reportLoadTime.
 */
package com.dallevex.nimo.websdk

import com.dallevex.hybrid.webview.core.ISDKEventHandler
import com.dallevex.nimo.utils.LogUtil

class NimoSDKEventHandler : ISDKEventHandler {
    override fun reportLoadTime(entry: ISDKEventHandler.WebReportLoadTimeEntry) {
        LogUtil.debugWithTag(TAG, "reportLoadTime: $entry")
        WebViewReportUtil.reportLoadTime(entry)
    }

    companion object {
        private const val TAG = "NimoSDKEventHandler"
    }
}
