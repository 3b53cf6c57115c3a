/*
 * Parses page-load timing JSON that a web page sends over the JavaScript bridge into
 * TimingStatistics, then passes it to the tracker.
 */
package com.dallevex.nimo.common.webview.main.bridge

import android.text.TextUtils
import android.webkit.JavascriptInterface
import com.google.gson.Gson
import com.dallevex.nimo.tracker.NiMoWebViewCollectorHelper
import com.dallevex.nimo.utils.LogUtil

class AndroidJavascriptInterface {

    companion object

    @JavascriptInterface
    fun statisticsWebTiming(result: String) {
        if (!TextUtils.isEmpty(result)) {
            // Malformed JSON and tracker errors are caught here, so they do not propagate out of
            // the bridge call.
            runCatching {
                LogUtil.debugWithTag("AndroidJavascriptInterface", "Bright" + ".statisticsWebTiming $result")
                val json = Gson().fromJson(result, TimingStatistics::class.java)
                NiMoWebViewCollectorHelper.traceLoadComplete(json)
            }
        }
    }
}
