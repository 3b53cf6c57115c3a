/*
 * Connects the KR side to the NS network layer. sendWup decodes a Base64 UniPacket, sends it and
 * returns the re-encoded response through the callback. onWupPush stores a callback per uri in
 * pushCallbacks; that map is the state onWupPush shares with the listener's onPush, which looks up
 * each incoming push there. pushListener ensures the listener is added only once until onDestroy
 * removes it and clears the map. The group calls register or unregister a push group and report
 * true or -1. Results on the async paths reach callbacks through ThreadUtils.post, while
 * validation errors are reported directly on the calling thread.
 */
package com.dallevex.nimo.jalderel.module

import android.util.Base64
import com.duowan.jce.wup.UniPacket
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.NSCallback
import com.dallevex.mtp.hyns.NSException
import com.dallevex.mtp.hyns.NSResponse
import com.dallevex.mtp.hyns.api.NSLongLinkApi
import com.dallevex.mtp.hyns.api.NSLongLinkApi.HySignalMessage
import com.dallevex.mtp.hyns.api.NSLongLinkApi.PushListener
import com.dallevex.mtp.hyns.api.NSRegisterApi
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ThreadUtils
import com.tencent.kuikly.core.render.android.export.KuiklyRenderBaseModule
import huya.com.network.ns.NimoUnipacketApi
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

/**
 * Wup 网络模块
 *
 * 提供给 KR 侧调用 Android NS 层 WUP 协议请求的能力，
 * 以及 PUSH 下行消息的订阅（Android 侧统一监听，按 uri 分发给对应 callback）。
 *
 * 协议二进制统一用 Base64 编码传递。
 * - 请求：调用方传 unitPacket = Base64(UniPacket 编码)
 * - 响应：本侧把 rsp 的 UniPacket 编码后 base64 返回
 * - 推送：本侧 PushListener 收到 HySignalMessage 后，把 sMsg(byte[]) base64 后
 *         按 uri 调用对应的 onWupPush callback
 */
class KRWupModule : KuiklyRenderBaseModule() {

    /**
     * 按 uri 分发的推送 callback 表。
     */
    private val pushCallbacks = ConcurrentHashMap<Int, (Any?) -> Unit>()

    /**
     * NS 推送监听器（首次订阅推送时注册）。
     */
    private var pushListener: PushListener? = null

    /**
     * Every branch returns null; results reach the KR side only through callback.
     */
    override fun call(method: String, params: String?, callback: ((Any?) -> Unit)?): Any? {
        return when (method) {
            "sendWup" -> sendWup(params, callback)
            "onWupPush" -> onWupPush(params, callback)
            "registerGroup" -> registerGroup2(params, callback)
            "unregisterGroup" -> unregisterGroup(params, callback)
            else -> null
        }
    }

    /**
     * 发送一个 WUP 请求。
     */
    private fun sendWup(params: String?, callback: ((Any?) -> Unit)?): Any? {
        // Without a callback the request is not sent, since the response would have nowhere to go.
        if (callback == null) return null
        if (params.isNullOrEmpty()) {
            callback.invoke(buildErrorResult("invalid param"))
            return null
        }
        val json = JSONObject(params)
        val unitPacketB64 = json.optString("unitPacket")
        val servant = json.optString("servant")
        val funcName = json.optString("funcName")
        // Each of the three fields must be non-empty, otherwise the same invalid param error is
        // returned as for empty params.
        if (unitPacketB64.isEmpty() || servant.isEmpty() || funcName.isEmpty()) {
            callback.invoke(buildErrorResult("invalid param"))
            return null
        }

        //  base64 字符串 -> UniPacket
        val unitPacket: UniPacket = try {
            // Bad Base64 and bytes that UniPacket cannot decode both land in the catch below,
            // which reports invalid unitPacket and stops the request.
            val bytes = Base64.decode(unitPacketB64, Base64.NO_WRAP)
            val packet = UniPacket(true)
            packet.decode(bytes)
            packet
        } catch (e: Exception) {
            LogUtil.warnFormat(TAG, "decode unitPacket failed: %s", e.message)
            callback.invoke(buildErrorResult("invalid unitPacket"))
            return null
        }

        try {
            val api: NimoUnipacketApi = NS.get(NimoUnipacketApi::class.java)
            // enqueue returns at once; the callback is answered later from onResponse or onError.
            api.request(unitPacket).enqueue(object : NSCallback<UniPacket?> {
                override fun onResponse(response: NSResponse<UniPacket?>) {
                    val rsp = response.data as UniPacket?
                    val result: Map<String, (Any?)> =
                        if (rsp == null) {
                            buildErrorResult("rsp is null")
                        } else {
                            try {
                                // Success is code 0 with the response packet re-encoded as Base64
                                // in data; a null encoding or an exception during encode becomes
                                // code -1.
                                val rspBytes = rsp.encode()
                                if (rspBytes != null) {
                                    mapOf<String, (Any)>(
                                        "code" to 0,
                                        "msg" to "request succeed",
                                        "data" to Base64.encodeToString(rspBytes, Base64.NO_WRAP)
                                    )
                                } else {
                                    buildErrorResult("encode rsp failed")
                                }
                            } catch (e: Exception) {
                                LogUtil.warnFormat(TAG, "encode rsp failed: %s", e.message)
                                buildErrorResult("encode rsp failed")
                            }
                        }
                    // The result is delivered through ThreadUtils.post rather than on the thread
                    // that runs onResponse.
                    ThreadUtils.post { callback.invoke(result) }
                }

                override fun onError(e: NSException) {
                    ThreadUtils.post { callback.invoke(buildErrorResult(e.message ?: "request wup error")) }
                }

                // A cancelled request never invokes the callback.
                override fun onCancelled() {

                }
            })
        } catch (e: Exception) {
            // Covers failures in NS.get or enqueue itself; unlike the async paths, this error is
            // reported at once without ThreadUtils.post.
            LogUtil.warnFormat(TAG, "sendWup failed: %s", e.message)
            callback.invoke(buildErrorResult(e.message ?: "request wup error"))
        }
        return null
    }

    /**
     * 订阅 WUP 服务端推送，按 uri 分发。
     */
    private fun onWupPush(params: String?, callback: ((Any?) -> Unit)?): Any? {
        // Missing params or a missing callback returns without subscribing.
        if (params.isNullOrEmpty() || callback == null) return null

        val json = JSONObject(params)
        val uri = json.optInt("uri")
        // optInt returns 0 for a missing or non-numeric uri, so that case is rejected along with
        // negative values.
        if (uri <= 0) {
            LogUtil.warn(TAG, "onWupPush invalid uri=" + uri)
            return null
        }

        // A later subscription for the same uri replaces the earlier callback, so only one
        // callback per uri gets pushes.
        pushCallbacks[uri] = callback

        // Runs after the map entry is stored; if adding the listener fails, that entry is cleared
        // again.
        ensurePushListener()

        return null
    }

    // ========================= 注册/取消注册分组 =========================

    /**
     * 注册推送分组，成功回调 true，失败回调 -1。
     */
    private fun registerGroup2(params: String?, callback: ((Any?) -> Unit)?): Any? {

        val group = parseGroup(params)
        // parseGroup gives null for missing params and an empty string when the group key is
        // absent; both cases report -1.
        if (group.isNullOrEmpty()) {
            callback?.invoke(-1)
            return null
        }
        try {
            val api: NSRegisterApi = NS.get(NSRegisterApi::class.java)
            // true is reported as soon as registerGroup returns without throwing.
            api.registerGroup(listOf(group), null)
            callback?.invoke(true)
        } catch (e: Exception) {
            LogUtil.warnFormat(TAG, "registerGroup failed: %s", e.message)
            callback?.invoke(-1)
        }
        return null
    }

    /**
     * 取消注册推送分组，成功回调 true，失败回调 -1。
     */
    private fun unregisterGroup(params: String?, callback: ((Any?) -> Unit)?): Any? {
        val group = parseGroup(params)
        if (group.isNullOrEmpty()) {
            callback?.invoke(-1)
            return null
        }
        try {
            val api: NSRegisterApi = NS.get(NSRegisterApi::class.java)
            // Same validation and the same true or -1 results as registerGroup2.
            api.unRegisterGroup(listOf(group), null)
            callback?.invoke(true)
        } catch (e: Exception) {
            LogUtil.warnFormat(TAG, "unregisterGroup failed: %s", e.message)
            callback?.invoke(-1)
        }
        return null
    }

    private fun parseGroup(params: String?): String? {
        if (params.isNullOrEmpty()) return null
        val json = JSONObject(params)
        // A missing group key gives an empty string, which callers treat like null.
        return json.optString("group")
    }

    // ========================= Push 监听 =========================

    /**
     * 首次挂 PushListener，由 NS 长链推送驱动。
     */
    private fun ensurePushListener() {
        // Keeps a single listener attached; pushListener stays set until onDestroy runs or
        // registration fails.
        if (pushListener != null) return

        val listener: PushListener = object : PushListener {
            override fun onLinkStateChange(status: Int) {
            }

            override fun onPush(message: HySignalMessage) {
                val uri = message.iUri
                // Pushes for a uri that has no subscriber are dropped.
                val callback = pushCallbacks[uri]

                if (callback == null) {
                    return
                }
                val bytes = message.sMsg
                // A null payload is sent as an empty string, so data is always a String.
                val base64 = if (bytes == null) "" else Base64.encodeToString(bytes, Base64.NO_WRAP)
                ThreadUtils.post { callback.invoke(mapOf("uri" to uri, "data" to base64)) }
            }
        }
        // Set before addPushListener, so the catch below resets it and a later onWupPush can try
        // again.
        pushListener = listener
        try {
            val pushApi: NSLongLinkApi = NS.get(NSLongLinkApi::class.java)
            pushApi.addPushListener(listener)
        } catch (e: Exception) {
            pushListener = null
            // Clearing also drops the callback that onWupPush has just stored, so a failed
            // registration leaves no subscriptions.
            pushCallbacks.clear()
            LogUtil.errorFormat(TAG, "addPushListener failed: %s", e.message)
        }
    }

    /**
     * Error shape used throughout: code -1, msg, and an empty data string, with the same keys as
     * the success map.
     */
    private fun buildErrorResult(msg: String): Map<String, (Any?)> {
        return mapOf<String, (Any)>(
            "code" to -1,
            "msg" to msg,
            "data" to ""
        )
    }

    /**
     * Removes the listener only if one was attached; a failure to remove it is logged, and the
     * state is reset either way.
     */
    override fun onDestroy() {
        super.onDestroy()
        val listener = pushListener
        if (listener != null) {
            try {
                val pushApi: NSLongLinkApi = NS.get(NSLongLinkApi::class.java)
                pushApi.removePushListener(listener)
            } catch (e: Exception) {
                LogUtil.warnFormat(TAG, "removePushListener failed: %s", e.message)
            }
        }
        pushListener = null
        pushCallbacks.clear()
    }

    companion object {
        private const val TAG = "KRWupModule"
    }
}
