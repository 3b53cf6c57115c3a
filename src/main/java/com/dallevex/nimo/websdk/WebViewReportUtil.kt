/*
 * Builds and sends monitoring reports for web view page events: load timing, JS errors, resource
 * errors and blank screens. Each report method starts from CollectorConstant.commonDimensions and
 * adds the two flags from downloadResFlag and cacheEnabledFlag. It then merges the entry's
 * dimension and field maps and hands the result to the matching collector, looked up by name from
 * NiMoMonitorManager. Because the entry maps are merged after the flags, an entry key with the
 * same name replaces the flag value.
 */
package com.dallevex.nimo.websdk

import com.dallevex.hybrid.webview.core.IBlankScreenHandler
import com.dallevex.hybrid.webview.core.IErrorResourceHandler
import com.dallevex.hybrid.webview.core.ISDKEventHandler
import com.dallevex.hybrid.webview.core.OAKWebSdk
import com.dallevex.nimo.livingroom.manager.gift.GiftResourceDownloader
import huya.com.libmonitor.CollectorConstant
import huya.com.libmonitor.NiMoMonitorManager
import huya.com.libmonitor.NimoOakWebViewBlankCollector
import huya.com.libmonitor.NimoOakWebViewCollector
import huya.com.libmonitor.NimoOakWebViewErrorCollector
import java.util.Locale

/**
 * 页面上报工具, 每个上报都会包含字段 is_download_res 和 enable_cache
 */
object WebViewReportUtil {

    /**
     * Returns "1" while the gift resource downloader reports pending downloads, otherwise "0". It
     * is read fresh for each report.
     */
    fun downloadResFlag(): String = if (GiftResourceDownloader.instance.hasPendingDownloads()) "1" else "0"

    /**
     * Reads the custom cache setting of the default business type's cache handler, as "1" or "0".
     */
    fun cacheEnabledFlag(): String = if (OAKWebSdk.getCacheHandler(OAKWebSdk.getDefaultBusiType()).enableCustomCache()) "1" else "0"

    fun reportLoadTime(entry: ISDKEventHandler.WebReportLoadTimeEntry) {
        val map = CollectorConstant.commonDimensions
        map["is_download_res"] = downloadResFlag()
        map["enable_cache"] = cacheEnabledFlag()

        map += entry.dimensionsMap()
        // Field keys are lowercased with Locale.ROOT so the result does not depend on the device
        // language; for example "LoadTime" becomes "loadtime".
        map += entry.fieldsMap().mapKeys { entry -> entry.key.lowercase(Locale.ROOT) }
        (NiMoMonitorManager.getInstance().getMonitorCollector("NimoOakWebViewCollector") as NimoOakWebViewCollector).reportMetric(map)
    }

    fun reportJsError(entry: IErrorResourceHandler.WebReportJSErrorEntry) {
        val map = CollectorConstant.commonDimensions
        map["is_download_res"] = downloadResFlag()
        map["enable_cache"] = cacheEnabledFlag()
        // Set before the entry maps are merged, so an entry that carries its own errortype key
        // overrides this value.
        map["errortype"] = "jsError"

        map.putAll(entry.dimensionsMap())
        map.putAll(entry.fieldsMap())
        (NiMoMonitorManager.getInstance().getMonitorCollector("NimoOakWebViewErrorCollector") as NimoOakWebViewErrorCollector).reportMetric(map)
    }

    fun reportResError(entry: IErrorResourceHandler.WebReportErrorResourceEntry) {
        val map = CollectorConstant.commonDimensions
        map["is_download_res"] = downloadResFlag()
        map["enable_cache"] = cacheEnabledFlag()
        map["errortype"] = "ResError"

        map.putAll(entry.dimensionsMap())
        map.putAll(entry.fieldsMap())
        (NiMoMonitorManager.getInstance().getMonitorCollector("NimoOakWebViewErrorCollector") as NimoOakWebViewErrorCollector).reportMetric(map)
    }

    fun reportBlankScreen(entry: IBlankScreenHandler.WebReportBlankScreenEntry) {
        val map = CollectorConstant.commonDimensions
        map["is_download_res"] = downloadResFlag()
        map["enable_cache"] = cacheEnabledFlag()

        map.putAll(entry.dimensionsMap())
        // Field values are turned into strings with a template, so the number 12 becomes "12" and
        // a null value becomes "null".
        map.putAll(entry.fieldsMap().mapValues { entry -> "${entry.value}" })
        (NiMoMonitorManager.getInstance().getMonitorCollector("NimoOakWebViewBlankCollector") as NimoOakWebViewBlankCollector).reportMetric(map)
    }
}
