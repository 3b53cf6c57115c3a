/*
 * Provides the web SDK's blank-screen check settings and forwards each blank-screen report to
 * WebViewReportUtil after logging it as a map.
 */
package com.dallevex.nimo.websdk

import com.dallevex.hybrid.webview.core.IBlankScreenHandler
import com.dallevex.mtp.dynamicconfig.DynamicConfigManager
import com.dallevex.nimo.utils.LogUtil

private const val TAG = "NimoBlankScreenHandler"

class NimoBlankScreenHandler : IBlankScreenHandler {
    /**
     * Reads dynamic config on every call. Because 1 is also the fallback, checking stays on unless
     * the config holds some other value.
     */
    override fun getEnableBlankCheck(): Boolean
        = DynamicConfigManager.getInstance().getInt("webEnableBlankCheck", 1) == 1
    override fun getBlankCheckInterval(): Int
        = 1500

    override fun reportWebBlankScreen(entry: IBlankScreenHandler.WebReportBlankScreenEntry) {
        LogUtil.debugFormat(
            TAG,
            "reportBlankScreen, entry = %s",
            entry.toMap()
        )
        WebViewReportUtil.reportBlankScreen(entry)
    }
}
