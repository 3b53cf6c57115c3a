/*
 * Measures WebView page load stages by storing millisecond timestamps per page key in three maps
 * and reporting the gaps as type 4 metrics to LivingMonitorManager. Each stage method reads the
 * previous stage's map, reports or logs the difference, then records its own time for the next
 * stage; traceDomLoaded and traceLoadEnd only log. traceLoadComplete uses the page's own DOM and
 * load timings, reports the remaining durations, then clears all three maps for that key. Every
 * stage matches on getPageKey, so different URLs that reduce to the same key share one set of
 * timestamps.
 */
package com.dallevex.nimo.tracker

import com.dallevex.nimo.common.webview.main.bridge.TimingStatistics
import com.dallevex.nimo.common.webview.utils.NiMoWebCache
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.LanguageUtil
import com.dallevex.nimo.utils.LogUtil

import huya.com.libmonitor.LivingMonitorManager

import java.net.URI

/**
 * WebView 性能埋点辅助类
 *
 * 负责页面加载指标的计算和监控上报。
 *
 * 埋点流程:
 * 1. markPending: 标记待处理
 * 2. tracePageOpenStart: 页面打开流程开始
 * 3. traceStartLoad: WebView 开始加载
 * 4. traceDomLoaded: DOM 加载完成
 * 5. traceLoadComplete: 页面加载完成
 *
 * 关键指标:
 * - pending_to_start: 待处理到页面打开流程开始耗时
 * - start_to_load: 页面打开流程开始到开始加载耗时
 * - load_to_domLoaded: 开始加载到DOM加载完成耗时
 * - domLoaded_to_loadEnd: DOM加载完成到页面完全加载耗时
 */
object NiMoWebViewCollectorHelper {
    /**
     * Time markPending was called, per page key; later stages subtract it to get pending-based
     * durations.
     */
    private val pendingStarts by lazy { HashMap<String, Long>() }
    /**
     * Time tracePageOpenStart ran, read by traceStartLoad for start_to_load.
     */
    private val startTimes by lazy { HashMap<String, Long>() }
    /**
     * Time traceStartLoad ran, read by the DOM, load-end and completion stages.
     */
    private val loadTimes by lazy { HashMap<String, Long>() }

    @JvmStatic
    fun markPending(url: String?) {
        // Not wrapped in runCatching, and a null URL is stored under the key unknown.
        pendingStarts[getPageKey(url)] = System.currentTimeMillis()
    }

    @JvmStatic
    fun tracePageOpenStart(url: String?) {
        runCatching {
            if (url != null) {
                val key = getPageKey(url)
                val currentTimeMillis = System.currentTimeMillis()
                val pendingStart = pendingStarts[key]
                // The range 1..now rejects zero or negative marks and marks later than now, so a
                // clock moved backwards reports nothing.
                if (pendingStart != null && pendingStart in 1..currentTimeMillis) {
                    val params = buildMetric(currentTimeMillis, key, "pending_to_start", pendingStart, url)
                    LogUtil.info("NiMoWebViewCollectorHelper", "traceWebPageOpenStart: $key, pendingToStart: ${params["value"]}")
                    LivingMonitorManager.getInstance().reportMetric(params, 4)
                }
                // Recorded even without a pending mark, so start_to_load can still be measured
                // later.
                startTimes[key] = currentTimeMillis
            }
        }
    }

    @JvmStatic
    @JvmOverloads
    fun traceStartLoad(url: String?, checkLazyLoad: Boolean = true) {
        runCatching {
            if (url != null) {
                val pageKey = getPageKey(url)
                val currentTimeMillis = System.currentTimeMillis()
                val value = startTimes[pageKey]
                if (value != null && value in 1..currentTimeMillis) {
                    // 打开后超过 2 秒才开始加载，丢弃本次的打开记录
                    if (checkLazyLoad && currentTimeMillis - startTimes[pageKey]!! > 2000) {
                        startTimes.remove(pageKey)
                        pendingStarts.remove(pageKey)
                    } else {
                        val params = buildMetric(currentTimeMillis, pageKey, "start_to_load", startTimes[pageKey]!!, url)
                        LogUtil.info("NiMoWebViewCollectorHelper", "traceWebStartLoad: $pageKey, startToLoad: ${params["value"]}")
                        LivingMonitorManager.getInstance().reportMetric(params, 4)
                    }
                }
                // Set even when the earlier marks were discarded, so load-based durations are
                // still measured.
                loadTimes[pageKey] = currentTimeMillis
            }
        }
    }

    @JvmStatic
    fun traceDomLoaded(url: String, timeStamp: Long) {
        var log: String? = null
        val pageKey = getPageKey(url)
        val loadTime = loadTimes[pageKey]
        if (loadTime != null && loadTime in 1..timeStamp) {
            log = "traceWebDomLoaded: $pageKey, loadToDomLoaded: ${timeStamp - (loadTimes[pageKey] ?: 0L)}"
        }
        val startTime = pendingStarts[pageKey]
        if (startTime != null && startTime in 1..timeStamp) {
            log = (log ?: "traceWebDomLoaded: $pageKey") + ", pendingToDomLoaded: ${timeStamp - (pendingStarts[pageKey] ?: 0L)}"
        }
        if (log != null) {
            LogUtil.info("NiMoWebViewCollectorHelper", log)
        }
    }

    @JvmStatic
    fun traceLoadEnd(url: String, timeStamp: Long) {
        var log: String? = null
        val pageKey = getPageKey(url)
        val endTimeMillis = System.currentTimeMillis()
        val loadTime = loadTimes[pageKey]
        if (loadTime != null && loadTime in 1..endTimeMillis) {
            // The gate checks the load mark, but the logged value is the current time minus the
            // caller's timeStamp.
            log = "traceWebLoadEnd: $pageKey, domLoadedToLoadEnd: ${endTimeMillis - timeStamp}"
        }
        val startTime = pendingStarts[pageKey]
        if (startTime != null && startTime in 1..endTimeMillis) {
            log = (log ?: "traceWebLoadEnd: $pageKey") + ", pendingToLoadEnd: ${endTimeMillis - (pendingStarts[pageKey] ?: 0L)}"
        }
        if (log != null) {
            LogUtil.info("NiMoWebViewCollectorHelper", log)
        }
    }

    @JvmStatic
    fun traceLoadComplete(statistics: TimingStatistics?) {
        if (statistics != null) {
            runCatching {

                val domContentLoadedEventEnd = statistics.domContentLoadedEventEnd
                val loadEventEnd = statistics.loadEventEnd
                val url = statistics.url

                // Without a URL and both positive timings, nothing is reported, logged or cleared,
                // so the stored marks stay for a later call.
                if (url != null && url.isNotEmpty() && domContentLoadedEventEnd != null && domContentLoadedEventEnd > 0 && loadEventEnd != null && loadEventEnd > 0) {
                    val pageKey = getPageKey(url)
                    val logParts = arrayListOf<String>()
                    logParts.add("traceWebLoadComplete: ${statistics.slug}")
                    val loadStartTime = loadTimes[pageKey]
                    if (loadStartTime != null) {
                        // Load must start strictly before DOM end for the two metrics; for
                        // example, load 1000, DOM 1800 and load end 2300 give 800 and 500. The log
                        // lines below are added even when this check fails.
                        if (loadStartTime in 1..<domContentLoadedEventEnd) {
                            val loadParams = buildMetric(domContentLoadedEventEnd, pageKey, "load_to_domLoaded", loadStartTime, url)
                            LivingMonitorManager.getInstance().reportMetric(loadParams, 4)
                            val domParams = buildMetric(loadEventEnd, pageKey, "domLoaded_to_loadEnd", domContentLoadedEventEnd, url)
                            LivingMonitorManager.getInstance().reportMetric(domParams, 4)
                        }
                        logParts.add("loadToDomLoaded: ${domContentLoadedEventEnd - loadStartTime}")
                        logParts.add("domLoadedToLoadEnd: ${loadEventEnd - domContentLoadedEventEnd}")
                    }
                    val startTime = pendingStarts[pageKey]
                    if (startTime != null) {
                        // Both pending metrics use the pending mark as their start, so
                        // pending_to_loadEnd covers the whole span.
                        if (startTime in 1..<domContentLoadedEventEnd) {
                            val domParams = buildMetric(domContentLoadedEventEnd, pageKey, "pending_to_domLoaded", startTime, url)
                            LivingMonitorManager.getInstance().reportMetric(domParams, 4)
                            val endParams = buildMetric(loadEventEnd, pageKey, "pending_to_loadEnd", startTime, url)
                            LivingMonitorManager.getInstance().reportMetric(endParams, 4)
                        }
                        logParts.add("pendingToDomLoaded: ${domContentLoadedEventEnd - startTime}")
                        logParts.add("pendingToLoadEnd: ${loadEventEnd - startTime}")
                        // Runs only when a pending mark existed for the page.
                        NiMoWebCache.clearCacheIfExpired()
                    }
                    LogUtil.info("NiMoWebViewCollectorHelper", logParts.joinToString(", "))
                    // Clearing every map means the next visit to the same key starts with no
                    // leftover marks.
                    loadTimes.remove(pageKey)
                    startTimes.remove(pageKey)
                    pendingStarts.remove(pageKey)
                    // Runs after every completion that passed the checks above.
                    NiMoWebCache.downloadPendingSources()
                }
            }
        }
    }

    /**
     * way joins the cache flags in a fixed order: cache enabled with preload and a non-empty
     * prefix gives cache+preload+zip, and everything off gives network. _uid is 0 without user
     * info, and value is end minus start.
     */
    private fun buildMetric(endTimeMillis: Long, pageKey: String, durationType: String, startTime: Long, url: String): Map<String, String> {
        var loadWay = if (NiMoWebCache.cacheEnabled) "cache" else "network"
        if (NiMoWebCache.preLoadEnabled) loadWay += "+preload"
        if (NiMoWebCache.cacheKeyPrefix.isNotEmpty()) loadWay += "+zip"
        return mapOf(
            "_uid" to (if (UserMgr.getInstance().hasUserInfo()) UserMgr.getInstance().udbUserId else 0L).toString(),
            "duration_type" to durationType,
            "page_type" to pageKey,
            "value" to (endTimeMillis - startTime).toString(),
            "country_code" to LanguageUtil.getCountry(),
            "url" to url,
            "way" to loadWay
        )
    }

    /**
     * 从 URL 提取页面标识
     * 将动态 ID 替换为 :id,将 / 替换为 -
     */
    @JvmStatic
    fun getPageKey(url: String?): String {
        // A null input and any exception while parsing both give unknown.
        if (url == null) return "unknown"

        try {
            var urlWithoutQuery = url
            if (url.contains("?")) {
                // Drops the query before parsing so its parameters do not enter the key.
                urlWithoutQuery = urlWithoutQuery.substring(0, urlWithoutQuery.indexOf("?"))
            }
            val uri = URI(urlWithoutQuery)
            var path = uri.path
            // Every run of digits anywhere in the path becomes :id. The path /live/12345/room
            // becomes /live/:id/room, then live/:id/room, then live-:id-room.
            path = path.replace("\\d+".toRegex(), ":id")
            path = path.replace("^/|/$".toRegex(), "")
            path = path.replace("/".toRegex(), "-")
            // The suffix is matched as a regex. A URI without a host makes this call throw, and
            // the catch turns that into unknown.
            val host = uri.host.replace(".nimo.tv$".toRegex(), "")
            return "$host/$path"
        } catch (_: Exception) {
            return "unknown"
        }
    }
}
