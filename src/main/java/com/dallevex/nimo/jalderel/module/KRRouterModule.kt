/*
 * Handles the KR side's openPage call. It reads pageName and a nested params object from the JSON
 * and routes to either the live-room opener or the web opener; other names are only logged. Each
 * opener validates its values from the nested params and gives up with a log entry when a required
 * one is absent. call always returns null, so the caller gets no success signal.
 */
package com.dallevex.nimo.jalderel.module

import android.content.Intent
import com.dallevex.nimo.common.webview.WebBrowserActivity
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil
import com.dallevex.nimo.utils.LogUtil
import com.tencent.kuikly.core.render.android.export.KuiklyRenderBaseModule
import org.json.JSONObject

/**
 * 路由相关能力
 * 支持 openPage({ pageName, params })，内置 pageName：
 *  - liveRoom（打开直播间 Activity）
 *  - web      （打开 WebBrowserActivity）
 */
class KRRouterModule : KuiklyRenderBaseModule() {

    override fun call(method: String, params: String?, callback: ((Any?) -> Unit)?): Any? {
        return when (method) {
            "openPage" -> openPage(params)
            else -> null
        }
    }

    private fun openPage(params: String?): Any? {
        // Null or empty params returns without logging; a missing params object is passed on as
        // null, and each opener stops on it.
        if (params.isNullOrEmpty()) return null
        val json = JSONObject(params)
        val pageName = json.optString("pageName")
        val pageParams = json.optJSONObject("params")
        when (pageName) {
            "liveRoom" -> openLiveRoom(pageParams)
            "web" -> openWebPage(pageParams)
            else -> LogUtil.warnFormat(TAG, "openPage unsupported pageName=%s", pageName)
        }
        return null
    }

    private fun openLiveRoom(pageParams: JSONObject?) {
        val p = pageParams ?: return
        val roomId = p.optLong("roomId")
        val anchorId = p.optLong("anchorId")
        // optLong returns 0 for missing or non-numeric values, so this check rejects absent IDs as
        // well as zero or negative ones.
        if (roomId <= 0L || anchorId <= 0L) {
            LogUtil.errorFormat(TAG, "openLiveRoom missing roomId/anchorId, roomId=%d anchorId=%d", roomId, anchorId)
            return
        }

        val from = p.optString("from")
        val dramaIdLong = p.optLong("dramaId", 0L)
        // Stops silently when the module has no context, even though validation has already
        // passed.
        val ctx = getContext() ?: return
        // 按类名启动直播间 Activity
        val intent = Intent().apply {
            // The activity is named by a string, so the compiler does not check that this class
            // exists.
            setClassName(ctx, "com.dallevex.nimo.living_room.ui.LivingRoomActivity")
            putExtra("roomId", roomId)
            putExtra("anchorId", anchorId)
            putExtra("from", from)
            // Only the exact value drama sets this flag; the drama ID extra is added separately
            // whenever dramaId is positive, and it is sent as a String.
            if ("drama" == from) {
                putExtra("SHORT_PLAY_FROM_FLAG", true)
            }
            if (dramaIdLong > 0L) {
                putExtra("SHORT_PLAY_DRAMA_ID", dramaIdLong.toString())
            }
        }
        // The intent is handed to LivingFloatingVideoUtil instead of being started here.
        LivingFloatingVideoUtil.gotoLivingRoom(getContext(), intent)
    }

    private fun openWebPage(pageParams: JSONObject?) {
        val url = pageParams?.optString("url")
        // A missing params object and a missing or empty url both end here.
        if (url.isNullOrEmpty()) {
            LogUtil.error(TAG, "openWebPage missing url")
            return
        }
        WebBrowserActivity.start(getContext(), url, "")
    }

    companion object {
        private const val TAG = "KRRouterModule"
    }
}
