/*
 * Turns ad events into tracker calls. Each public method builds a fixed event name and parameter
 * map and passes it to report, which appends the type and hands it to the injectable send function
 * (by default the country-aware tracker). Network names go through normalizeNetworkName first, so
 * different spellings of one network share a single adsource value.
 */
package com.dallevex.nimo.ad.max

import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.utils.LogUtil

/**
 * MAX 广告 data_tracker 埋点上报。
 *
 * 每个广告类型创建一个 reporter 实例，持有 type 字段，每次上报都会附带该字段。
 *
 * 当前上报的事件：
 * - click/universal_ad       点击
 * - show/universal_ad        展示
 * - stata/ad_request         广告请求发起
 * - stata/ad_request_result  请求结果（成功 / 失败）
 * - stata/adsource_enter     进入广告源
 *
 * 上报失败只记录日志，不向调用方抛出。
 */
class MaxAdReporter(
    private val type: String,
    private val send: (String, Map<String, Any>) -> Unit = { event, params ->
        DataTrackerManager.getInstance().trackWithCountry(event, params)
    }
) {

    private fun report(event: String, params: Map<String, Any> = emptyMap()) {
        // The type pair is added last, so it replaces any "type" key already in params. Any
        // Throwable from send, including Errors, is logged by its message only and swallowed.
        try {
            send(
                event,
                params + ("type" to type)
            )
        } catch (t: Throwable) {
            LogUtil.errorFormat(TAG, "report failed: %s", t.message)
        }
    }

    fun reportClick(networkName: String?) {
        report(
            event = "click/universal_ad",
            params = mapOf("adsource" to normalizeNetworkName(networkName))
        )
    }

    fun reportShow(networkName: String?) {
        report(
            event = "show/universal_ad",
            params = mapOf("adsource" to normalizeNetworkName(networkName))
        )
    }

    // A failure has no network, so adsource is fixed to unknown and status to "0". Code and
    // latency are sent as strings, so code 204 with 320 ms becomes "204" and "320".
    fun reportRequestFailure(code: Int, latencyMs: Long) {
        report(
            event = "stata/ad_request_result",
            params = mapOf(
                "status" to "0",
                "adsource" to "unknown",
                "code" to code.toString(),
                "duar" to latencyMs.toString()
            )
        )
    }

    // Success uses the same event and keys as failure and differs only by status "1", code "0" and
    // the normalized network.
    fun reportRequestSuccess(networkName: String?, latencyMs: Long) {
        report(
            event = "stata/ad_request_result",
            params = mapOf(
                "status" to "1",
                "adsource" to normalizeNetworkName(networkName),
                "code" to "0",
                "duar" to latencyMs.toString()
            )
        )
    }

    /** 广告请求发起，仅携带 type。 */
    fun reportRequest() {
        report(
            event = "stata/ad_request",
            params = emptyMap()
        )
    }

    /** 进入广告源，仅携带 type。 */
    fun reportAdSourceEnter() {
        report(
            event = "stata/adsource_enter",
            params = emptyMap()
        )
    }

    companion object {
        private const val TAG = "MaxAdReporter"

        /**
         * 把 MAX 返回的 networkName 归一化为上报用的渠道名。
         *
         * 入参大小写 / 首尾空白不限；空值上报为 "unknown"；
         * 未识别的渠道名保持去空白后的原值透传，便于排查新渠道接入。
         */
        fun normalizeNetworkName(networkName: String?): String {
            // A null name becomes empty here and maps to unknown. Matching uses the lowercased
            // form, but unmatched names keep their trimmed original case, so "  Vungle " gives
            // Liftoff and " InMobi " gives InMobi.
            val trimmed = networkName?.trim().orEmpty()
            val lower = trimmed.lowercase()
            return when (lower) {
                "google ad mob", "admob", "google admob" -> "Google AdMob"
                "unity", "unity ads", "unityads"        -> "Unity Ads"
                "liftoff monetize"                      -> "Liftoff"
                "mintegral"                             -> "Mintegral"
                "pangle"                                -> "Pangle"
                "liftoff" -> "Liftoff"
                "vungle" -> "Liftoff"
                "" -> "unknown"
                else                                    -> trimmed
            }
        }
    }
}
