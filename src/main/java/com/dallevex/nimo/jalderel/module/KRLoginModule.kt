/*
 * Answers the KR side's getUserId call by passing a map of the current user's identity fields to
 * the callback. buildUserId first tries RepositoryUtil and falls back to an empty UserId on any
 * exception, so the callback still gets a map, although its fields may then hold default values.
 * call returns null in every case.
 */
package com.dallevex.nimo.jalderel.module

import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimobase.UserId
import com.tencent.kuikly.core.render.android.export.KuiklyRenderBaseModule

/**
 * 登录相关能力
 * 当前仅提供 getUserId：回调当前用户 ID 信息。
 */
class KRLoginModule : KuiklyRenderBaseModule() {

    override fun call(method: String, params: String?, callback: ((Any?) -> Unit)?): Any? {
        return when (method) {
            "getUserId" -> getUserId(callback)
            else -> null
        }
    }

    /**
     * 回调 [UserId] 完整字段。
     */
    private fun getUserId(callback: ((Any?) -> Unit)?): Any? {
        // Without a callback there is nowhere to deliver the result, so the user ID is not built
        // at all.
        callback ?: return null

        val userId = buildUserId()

        // Keys repeat the UserId field names, and sAppId is always sent as an empty string.
        val data: Map<String, Any?> = mapOf(
            "lUid" to userId.lUid,
            "sGuid" to userId.sGuid,
            "sToken" to userId.sToken,
            "sUA" to userId.sUA,
            "sCookie" to userId.sCookie,
            "sLang" to userId.sLang,
            "sUDBVer" to userId.sUDBVer,
            "iRegOrigin" to userId.iRegOrigin,
            "sCountry" to userId.sCountry,
            "sRegion" to userId.sRegion,
            "sOpSeq" to userId.sOpSeq,
            "iNetType" to userId.iNetType,
            "lDevInstallTime" to userId.lDevInstallTime,
            "sAppId" to   ""
        )

        callback.invoke(data)
        return null
    }

    /**
     * 构造 [UserId]：优先用 [RepositoryUtil.buildUserId] 的完整数据，失败时回退 new UserId()。
     */
    private fun buildUserId(): UserId {
        return try {
            // The !! turns a null result into a NullPointerException, which the catch below
            // handles the same way as any failure inside buildUserId.
            RepositoryUtil.buildUserId()!!
        } catch (e: Exception) {
            LogUtil.warnFormat("KRLoginModule", "createRequestUserId failed: %s", e.message)
            UserId()
        }
    }

    companion object
}
