/*
 * Forwards addAction events from the KR side to DataTrackerManager. addAction checks the JSON and
 * the action name. parseParameters turns the optional parameters object into a map of string
 * values. The pair is logged at debug level and then tracked. Invalid input is logged as a warning
 * and dropped, and call returns null in every case.
 */
package com.dallevex.nimo.jalderel.module

import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.utils.LogUtil
import com.tencent.kuikly.core.render.android.export.KuiklyRenderBaseModule
import org.json.JSONObject

/**
 * 数据打点模块（KR 侧上报上来，Android 侧打实）
 *
 * 接收 KR 侧上报的 addAction 打点事件，
 * 通过 [DataTrackerManager.track] 写入 Android 侧数据统计系统。
 */
class KRStatisticsModule : KuiklyRenderBaseModule() {

    override fun call(method: String, params: String?, callback: ((Any?) -> Unit)?): Any? {
        return when (method) {
            "addAction" -> addAction(params)
            else -> null
        }
    }

    /**
     * 上报行为事件。parameters 中的值统一 toString，避免类型不一致问题。
     */
    private fun addAction(params: String?): Any? {
        if (params.isNullOrEmpty()) {
            LogUtil.warn(TAG, "addAction, invalid param")
            return null
        }
        val json = JSONObject(params)
        val action = json.optString("action")
        if (action.isEmpty()) {
            LogUtil.warn(TAG, "addAction, invalid action")
            return null
        }
        // A missing or non-object parameters field gives null, which is passed to track unchanged.
        val parameters = parseParameters(json.optJSONObject("parameters"))
        LogUtil.debugFormat(TAG, "addAction, action:%s parameters:%s", action, parameters)
        DataTrackerManager.getInstance().track(action, parameters)
        return null
    }

    private fun parseParameters(jsonObject: JSONObject?): Map<String, String?>? {
        if (jsonObject == null) return null
        // A HashMap is used, so the key order of the JSON is not kept.
        val parameters: MutableMap<String, String?> = HashMap()
        val keys = jsonObject.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            val value = jsonObject.opt(key)
            // JSON nulls are skipped rather than tracked as the text null; other values go through
            // toString, e.g. 3 becomes "3", true becomes "true", and a nested object becomes its
            // JSON text.
            if (value != null && value != JSONObject.NULL) {
                parameters[key] = value.toString()
            }
        }
        return parameters
    }

    companion object {
        private const val TAG = "NimoStatisticsModule"
    }
}
