/*
 * Sends WUP requests through the native side and decodes the replies into JCE structs supplied by
 * the caller. sendWup wraps the request in a UniPacket and puts the Base64 form of that packet
 * into a JSON message. Its native callback decodes the reply packet into rspJceObj. For logging,
 * jceToJson walks the serialized bytes with the recursive readValue and produces JSON keyed by
 * field tag.
 */
package com.jalderel.nimokuikly.common.module

import com.tencent.kuikly.core.manager.PagerManager
import com.tencent.kuikly.core.module.Module
import com.tencent.kuikly.core.nvi.serialization.json.JSONArray
import com.tencent.kuikly.core.nvi.serialization.json.JSONObject
import com.tencent.kuikly.jce.ByteBuffer
import com.tencent.kuikly.jce.JceInputStream
import com.tencent.kuikly.jce.JceStruct
import com.tencent.kuikly.jce.wup.UniPacket
import kotlin.io.encoding.Base64

/**
 * 📡 WUP 网络模块 - NimoWupModule
 *
 * 将 WUP 请求通过 Native 侧统一发送。
 *
 * 发送时使用 UniPacket.encode() 编码，经 Kotlin Base64.Default.encode 后通过 toNative
 * 传输给 Native 侧。
 *
 * 接收时 Native 侧返回 {"code":0, "data":"base64..."} 格式，
 * KMP 端解析 code 状态码后再 decode 出 rspData。
 *
 * 内置入参/回包 JSON 日志，便于联调排查。
 */
internal class WupModule : Module() {

    companion object {
        const val MODULE_NAME = "NimoWupModule"
    }

    private val requestMap = mutableMapOf<String, Any?>()

    /**
     * LogModule is looked up on every call through this module's pagerId. Any exception is
     * swallowed, so logging cannot break a request or its callback.
     */
    private fun logInfo(log: String) {
        try {
            val logModule = PagerManager.getPager(pagerId).acquireModule<LogModule>(LogModule.MODULE_NAME)
            logModule.logInfo(log)
        } catch (_: Exception) {}
    }

    private fun logWarning(log: String) {
        try {
            val logModule = PagerManager.getPager(pagerId).acquireModule<LogModule>(LogModule.MODULE_NAME)
            logModule.logWarning(log)
        } catch (_: Exception) {}
    }

    // JCE 类型常量
    private val T_BYTE: Byte = 0
    private val T_SHORT: Byte = 1
    private val T_INT32: Byte = 2
    private val T_INT64: Byte = 3
    private val T_FLOAT: Byte = 4
    private val T_DOUBLE: Byte = 5
    private val T_STRING1: Byte = 6
    private val T_STRING4: Byte = 7
    private val T_MAP: Byte = 8
    private val T_LIST: Byte = 9
    private val T_STRUCTBEGIN: Byte = 10
    private val T_STRUCTEND: Byte = 11
    private val T_ZERO: Byte = 12
    private val T_SIMPLELIST: Byte = 13

    /**
     * 递归读取 JCE 二进制数据并转换为 JSONObject（结构标签使用原始 tag 数字）。
     * 支持 JCE 协议：byte/short/int/long/float/double/string/list/map/struct/SimpleList。
     */
    private fun readValue(stream: JceInputStream, bb: ByteBuffer, type: Byte): Any? {
        // The caller has already read the head, so this reads only the value for type. Counts are
        // read through stream and all other values through bb, which relies on both sharing one
        // read position. Unknown types return null without reading any bytes.
        return when (type) {
            // T_ZERO has no value bytes; the type alone means 0.
            T_ZERO -> 0
            T_BYTE -> bb.get().toInt()
            T_SHORT -> bb.getShort().toInt()
            T_INT32 -> bb.getInt()
            T_INT64 -> bb.getLong()
            T_FLOAT -> bb.getFloat()
            T_DOUBLE -> bb.getDouble()
            T_STRING1 -> {
                // The one-byte length is masked to 0..255, so a length byte of 0xC8 reads as 200
                // instead of -56.
                val len = bb.get().toInt() and 0xFF
                bb.get(len).decodeToString()
            }
            T_STRING4 -> {
                val len = bb.getInt()
                // A length outside 0..104,857,600 gives null instead of a read.
                if (len in 0..104_857_600) bb.get(len).decodeToString() else null
            }
            T_SIMPLELIST -> {
                // SimpleList：先读元素类型头，再读长度，随后为原始字节
                val elemType = JceInputStream.HeadData()
                JceInputStream.readHead(elemType, bb)
                // After the element count, the bytes are appended one at a time. Once bb runs out,
                // the remaining iterations add nothing, so the array can be shorter than count.
                val count = stream.read(0, 0, true)
                if (count < 0) return JSONArray()
                val arr = JSONArray()
                for (i in 0 until count) {
                    if (bb.remaining() > 0) {
                        val b = bb.get()
                        arr.put(b)
                    }
                }
                return arr
            }
            T_LIST -> {
                val count = stream.read(0, 0, true)
                // A zero or negative count gives an empty array. Each element has its own head,
                // and reading stops early when bb is empty or an element head is T_STRUCTEND.
                if (count <= 0) return JSONArray()
                val arr = JSONArray()
                for (i in 0 until count) {
                    if (bb.remaining() <= 0) break
                    val h2 = JceInputStream.HeadData()
                    JceInputStream.readHead(h2, bb)
                    if (h2.type == T_STRUCTEND) break
                    arr.put(readValue(stream, bb, h2.type))
                }
                arr
            }
            T_MAP -> {
                val count = stream.read(0, 0, true)
                if (count <= 0) return JSONObject()
                val obj = JSONObject()
                for (i in 0 until count) {
                    if (bb.remaining() <= 0) break
                    val h3 = JceInputStream.HeadData()
                    JceInputStream.readHead(h3, bb)
                    // The key and the value each carry their own head. The key is turned into a
                    // string for the JSON name, so an Int key 5 becomes "5", and a null key is
                    // stored under an empty-string name.
                    val k = readValue(stream, bb, h3.type)
                    val h4 = JceInputStream.HeadData()
                    JceInputStream.readHead(h4, bb)
                    val k2 = k?.toString() ?: ""
                    obj.put(k2, readValue(stream, bb, h4.type))
                }
                return obj
            }
            T_STRUCTBEGIN -> {
                val obj = JSONObject()
                while (true) {
                    val h = JceInputStream.HeadData()
                    JceInputStream.readHead(h, bb)
                    if (h.type == T_STRUCTEND) break
                    // Fields are keyed by tag number, so a field with tag 3 appears as "3". Nested
                    // structs recurse until they reach their own T_STRUCTEND.
                    obj.put(h.tag.toString(), readValue(stream, bb, h.type))
                }
                return obj
            }
            else -> null
        }
    }

    /**
     * 将 JCE 对象序列化为 JSON 字符串（用于日志，仅通用结构，不解析 JSON String 内嵌字段）。
     */
    private fun jceToJson(jceObj: JceStruct): String {
        // Empty bytes, a null buffer or any exception give "{}", so logging never throws. The top
        // level is read like a struct body but also stops when bb runs out.
        return try {
            val bytes = jceObj.toByteArray()
            if (bytes.isEmpty()) return "{}"
            val stream = JceInputStream(bytes)
            val bb = stream.bs ?: return "{}"
            val json = JSONObject()
            while (bb.remaining() > 0) {
                val head = JceInputStream.HeadData()
                JceInputStream.readHead(head, bb)
                if (head.type == T_STRUCTEND) break
                json.put(head.tag.toString(), readValue(stream, bb, head.type))
            }
            json.toString()
        } catch (e: Exception) {
            "{}"
        }
    }

    /**
     * 发送 WUP 请求
     *
     * @param jceObj WUP 请求体（tReq），用于序列化
     * @param servant 服务名
     * @param funcName 方法名
     * @param rspJceObj WUP 响应体（tRsp），用于反序列化，由调用方传入。
     * @param callback 回调；成功时为解析后的 rspData JceStruct，失败为 null
     */
    fun sendWup(
        jceObj: JceStruct,
        servant: String,
        funcName: String,
        rspJceObj: JceStruct,
        callback: (JceStruct?) -> Unit
    ) {
        logInfo("WupModule sendWup: servant=$servant funcName=$funcName req(${jceObj.jceQualifiedName})=${jceToJson(jceObj)}")

        // 使用库内置的 UniPacket.encode()
        val unitPacket = UniPacket(true)
        unitPacket.servantName = servant
        unitPacket.funcName = funcName
        // The request goes in under "tReq"; the reply is read back under "tRsp" or else "tResp".
        unitPacket.put("tReq", jceObj)

        val encoded = unitPacket.encode()

        val msg = JSONObject().apply {
            // Base64.Default uses the standard alphabet with padding, so native must decode with
            // the same alphabet.
            put("unitPacket", Base64.Default.encode(encoded))
            put("servant", servant)
            put("funcName", funcName)
        }

        toNative(false, "sendWup", msg.toString(), { result ->
            // Native 回包: {"code":0, "data":"base64..."}
            val rsp = if (result != null) {
                // The reply is parsed again from its string form. Success needs code 0 and
                // non-empty data, and a reply without a code reads as 0 through optInt. For
                // example, {"code":0,"data":""} logs a warning and gives null.
                val json = JSONObject(result.toString())
                val code = json.optInt("code")
                val b64 = json.optString("data")
                if (code == 0 && b64.isNotEmpty()) {
                    val bytes = Base64.Default.decode(b64)
                    val jce = UniPacket(true)
                    jce.decode(bytes)

                    // 使用库内置的 getByClass 解析，先取 tRsp，取不到再取 tResp
                    val decoded = jce.getByClass("tRsp", rspJceObj) ?: jce.getByClass("tResp", rspJceObj)
                    logInfo("WupModule sendWup rsp: servant=$servant funcName=$funcName code=$code rsp(${rspJceObj.jceQualifiedName})=${decoded?.let { jceToJson(it) }}")
                    decoded
                } else {
                    logWarning("WupModule sendWup rsp: servant=$servant funcName=$funcName code=$code rspData is empty or not ok")
                    null
                }
            } else {
                logWarning("WupModule sendWup rsp: servant=$servant funcName=$funcName rsp is null")
                null
            }
            // Every path above ends here, with null for a missing reply, a non-zero code or empty
            // data.
            callback(rsp)
        }, false)
    }

    override fun moduleName(): String = MODULE_NAME
}
