/*
 * Opens native pages from shared code by sending a page name together with a nested params object.
 * The public methods build the arguments for one kind of page and pass them through openPage.
 */
package com.jalderel.nimokuikly.common.module

import com.tencent.kuikly.core.module.Module
import com.tencent.kuikly.core.nvi.serialization.json.JSONObject

/**
 * 🧭 页面路由模块 - NimoRouterModule
 *
 * 从 KMP 侧调用 Native 侧路由，新开页面
 */
internal class RouterModule : Module() {

    companion object {
        const val MODULE_NAME = "NimoRouterModule"
    }

    /**
     * The params are nested as an object. For example, openWebPage(u) sends pageName "web" with
     * params {"url": u}.
     */
    private fun openPage(pageName: String, params: JSONObject) {
        val message = JSONObject().apply {
            put("pageName", pageName)
            put("params", params)
        }
        toNative(false, "openPage", message.toString(), null, false)
    }

    /**
     * dramaId is always sent, as 0 when the caller omits it.
     */
    fun openLiveRoom(anchorId: Long, roomId: Long, from: String, dramaId: Long = 0L) {
        val args = JSONObject().apply {
            put("anchorId", anchorId)
            put("roomId", roomId)
            put("from", from)
            put("dramaId", dramaId)
        }
        openPage("liveRoom", args)
    }

    fun openWebPage(url: String) {
        val args = JSONObject().apply {
            put("url", url)
        }
        openPage("web", args)
    }

    override fun moduleName(): String = MODULE_NAME
}
