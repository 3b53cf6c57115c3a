/*
 * Holds page timing values that Gson parses from the bridge JSON.
 */
package com.dallevex.nimo.common.webview.main.bridge

import androidx.annotation.Keep

/**
 * Keep preserves the field names so that Gson matches them to the JSON keys.
 */
@Keep
data class TimingStatistics(
        val page_type: String? = "",
        val slug: String? = "",
        /*页面开始加载的时间*/
        val navigationStart: Long? = 0L,
        /*dom 加载完成时间*/
        val domContentLoadedEventEnd: Long? = 0L,
        /*页面加载完成时间*/
        val loadEventEnd: Long? = 0L,
        val url: String? = ""
)
