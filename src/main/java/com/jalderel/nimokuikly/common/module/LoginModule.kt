/*
 * Asks the native side for the signed-in user's data and turns the JSON reply into a UserId.
 * getUserId sends the request and hands the reply to parseUserId inside its callback. The caller's
 * callback therefore runs asynchronously, with either the parsed object or null.
 */
package com.jalderel.nimokuikly.common.module

import com.tencent.Nimo.UserId
import com.tencent.kuikly.core.module.Module
import com.tencent.kuikly.core.nvi.serialization.json.JSONObject

/**
 * 🔐 登录模块 - NimoLoginModule
 *
 * 从 Native 侧获取用户登录信息
 */
internal class LoginModule : Module() {

    companion object {
        const val MODULE_NAME = "NimoLoginModule"
    }

    /**
     * Each field is copied from the key with the same name. A missing key takes the opt* default
     * instead of throwing, so a partial reply still yields a UserId.
     */
    private fun parseUserId(json: JSONObject): UserId {
        return UserId().apply {
            lUid = json.optLong("lUid")
            sGuid = json.optString("sGuid")
            sToken = json.optString("sToken")
            sUA = json.optString("sUA")
            sCookie = json.optString("sCookie")
            sLang = json.optString("sLang")
            sUDBVer = json.optString("sUDBVer")
            iRegOrigin = json.optInt("iRegOrigin")
            sCountry = json.optString("sCountry")
            sRegion = json.optString("sRegion")
            sOpSeq = json.optString("sOpSeq")
            iNetType = json.optInt("iNetType")
            lDevInstallTime = json.optLong("lDevInstallTime")
            sAppId = json.optString("sAppId")
        }
    }

    /**
     * 获取用户登录信息（异步）
     *
     * Native 侧返回 JSON，在 KMP 侧解析为 UserId 后回调。
     * 若 Native 侧无返回数据，callback 接收 null。
     */
    fun getUserId(callback: (UserId?) -> Unit) {
        toNative(false, "getUserId", null, { result ->
            val userId = if (result != null) {
                parseUserId(result)
            } else {
                null
            }
            callback(userId)
        })
    }

    override fun moduleName(): String = MODULE_NAME
}
