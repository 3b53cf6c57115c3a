/*
 * Receives calls from the KR side by method name and dispatches each one to a private handler.
 * Handlers that take input parse params as a JSON object and read its fields with opt getters, so
 * a missing key gives an empty string or 0 instead of an error. Results travel three ways. Some
 * handlers act on the device directly (toast, clipboard, finishing the activity). currentTimestamp
 * and dateFormatter return a String from call. localServeTime answers through the callback.
 */
package com.dallevex.nimo.jalderel.module

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import com.tencent.kuikly.core.render.android.export.KuiklyRenderBaseModule
import java.text.SimpleDateFormat
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

/**
 * KR 通用桥接 Module，通过 [call] 按方法名分发到本 Module。
 *
 * 支持的方法：
 * - toast / log / openPage / closePage
 * - localServeTime / currentTimestamp / dateFormatter
 * - copyToPasteboard（剪贴板）
 * - showAlert（模态框，暂未实现）
 * - ssoRequest / qqLiveSSORequest（单点登录签名，暂未对接）
 * - reportDT / reportRealtime（业务上报，暂未对接）
 * 未知方法通过 callback 返回 code=-1。
 */
class KRBridgeModule : KuiklyRenderBaseModule() {

    /**
     * Returns the chosen handler's result, which is a String for currentTimestamp and
     * dateFormatter and Unit for the others.
     */
    override fun call(method: String, params: String?, callback: ((Any?) -> Unit)?): Any? {
        return when (method) {
            "toast" -> showToast(params)
            "copyToPasteboard" -> copyToClipboard(params)
            "openPage" -> openPage(params)
            "closePage" -> closePage(params)
            "showAlert" -> showAlert(params, callback)
            "localServeTime" -> localServeTime(params, callback)
            "currentTimestamp" -> currentTimestamp(params)
            "dateFormatter" -> dateFormatter(params)
            "ssoRequest" -> ssoRequest(params, callback)
            "qqLiveSSORequest" -> qqLiveSsoRequest(params, callback)
            "reportDT" -> reportDt(params)
            "reportRealtime" -> reportRealtime(params)
            "log" -> logMessage(params)
            else -> {
                // Without a callback, an unknown name is ignored and call returns null.
                callback?.invoke(mapOf("code" to -1, "message" to "方法不存在"))
            }
        }
    }

    /** 显示 Toast 提示 */
    private fun showToast(params: String?) {
        // Null params ends the call with no toast; malformed JSON makes the JSONObject constructor
        // throw, and nothing here catches it.
        val json = params?.let { JSONObject(it) } ?: return
        // A missing content key gives an empty string, so an empty toast is shown.
        val content = json.optString("content")
        Toast.makeText(huya.com.libcommon.CommonApplication.getContext(), content, Toast.LENGTH_SHORT).show()
    }

    /** 复制文本到系统剪贴板 */
    private fun copyToClipboard(params: String?) {
        val json = params?.let { JSONObject(it) } ?: return
        val content = json.optString("content")
        // With no context, or a service that is not a ClipboardManager, the as? cast yields null
        // and nothing is copied.
        val clipboard = getContext()?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        // The first argument is only the clip label; content is the text that is copied.
        clipboard?.setPrimaryClip(ClipData.newPlainText("HRBridgeModule", content))
    }

    /** 打开页面（目前仅解析 url，未做跳转） */
    private fun openPage(params: String?) {
        val json = params?.let { JSONObject(it) } ?: return
        json.optString("url")
    }

    /** 关闭当前 KR 页面 */
    private fun closePage(params: String?) {
        // params is ignored; with no attached activity nothing happens.
        getActivity()?.finish()
    }

    /** 显示 Alert 弹窗（目前仅解析参数，未展示） */
    private fun showAlert(params: String?, callback: ((Any?) -> Unit)?) {
        val json = params?.let { JSONObject(it) } ?: return
        json.optString("title")
        json.optString("message")
        val buttons = json.optJSONArray("buttons") ?: JSONArray()
    }

    /** 返回本地时间（秒级时间戳） */
    private fun localServeTime(params: String?, callback: ((Any?) -> Unit)?) {
        // Dividing by 1000.0 keeps the milliseconds as a fraction, e.g. 1234567 ms becomes
        // 1234.567.
        val time = System.currentTimeMillis() / 1000.0
        callback?.invoke(mapOf("time" to time))
    }

    /** 返回当前时间戳（毫秒字符串） */
    private fun currentTimestamp(params: String?): Any? {
        return System.currentTimeMillis().toString()
    }

    /** 按指定格式格式化时间戳 */
    private fun dateFormatter(params: String?): Any? {
        // Null params is read as an empty object, so timeStamp becomes 0 and format becomes an
        // empty string.
        val json = JSONObject(params ?: "{}")
        val timeStamp = json.optLong("timeStamp")
        val format = json.optString("format")
        val date = Date(timeStamp)
        // Uses the caller's pattern with the default locale and time zone; an invalid pattern
        // throws IllegalArgumentException out of call.
        val formatter = SimpleDateFormat(format)
        return formatter.format(date)
    }

    /** 单点登录签名请求（占位） */
    private fun ssoRequest(params: String?, callback: ((Any?) -> Unit)?) {
    }

    /** QQ 直播单点登录签名请求（占位） */
    private fun qqLiveSsoRequest(params: String?, callback: ((Any?) -> Unit)?) {
    }

    /** 业务上报（占位） */
    private fun reportDt(params: String?) {
    }

    /** 实时上报（占位） */
    private fun reportRealtime(params: String?) {
    }

    /** 日志（目前仅解析 content，未输出） */
    private fun logMessage(params: String?) {
        val json = params?.let { JSONObject(it) } ?: return
        val content = json.optString("content")
    }

    companion object
}
