/*
 * Writes a message from the KR side to Android logcat under one fixed tag, with the priority
 * chosen from a numeric level; any method other than log returns null.
 */
package com.dallevex.nimo.jalderel.module

import android.util.Log
import com.tencent.kuikly.core.render.android.export.KuiklyRenderBaseModule
import org.json.JSONObject

/**
 * 日志模块
 *
 * 提供从 KR 侧调用 Android 日志的能力
 */
class KRLogModule : KuiklyRenderBaseModule() {

    companion object {
        private const val TAG = "NimoLogModule"
    }

    override fun call(method: String, params: String?, callback: ((Any?) -> Unit)?): Any? {
        return when (method) {
            "log" -> logMessage(params)
            else -> null
        }
    }

    /**
     * 打印日志
     * params格式: {"level": 1(debug)/2(info)/3(warn)/4(error), "log": "日志内容"}，其他 level 按 info 打印
     */
    private fun logMessage(params: String?): Int? {
        // Null or empty params and an empty log text both return null without logging anything.
        if (params.isNullOrEmpty()) return null

        val json = JSONObject(params)
        val logContent = json.optString("log")
        if (logContent.isEmpty()) return null



        // 根据日志级别打印
        val level = json.optInt("level", 2);
        // The Log call's int result is passed back as the return value of call.
        return when (level) {
             1 -> Log.d(TAG, logContent)
             3 -> Log.w(TAG, logContent)
             4 -> Log.e(TAG, logContent)
            else -> Log.i(TAG, logContent)
        }

    }
}
