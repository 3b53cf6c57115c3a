/*
 * Sends analytics events for the community section: clicks and impressions of the entrance, the
 * post button and the tabs. Entrance and tab events fill a fresh map from newParamMap and pass it
 * to reportWithMap. Post-button events build their parameters through the clearParams, putParam
 * and report chain of BaseReporter.
 */
package com.dallevex.nimo.app_main.reporter

import com.dallevex.nimo.common.base.BaseReporter
import com.dallevex.nimo.login.manager.UserMgr

/**
 * @ Description:  主播社区数据上报
 */
object CommunityReporter : BaseReporter() {
    /**
     * 社区入口 点击上报
     */
    fun reportEntranceClick(gameId: Int, name: String, type: String, url: String) {
        // The click and show events for the entrance send the same four fields, so the two can be
        // matched; the game id goes into the tab key as a string.
        val map = newParamMap()
        map["tab"] = gameId.toString()
        map["name"] = name
        map["address_type"] = type
        map["address"] = url
        reportWithMap("usr/click/comunities/entrance", map)
    }

    /**
     * “点击发帖按钮”上报
     */
    fun reportPostClick() {
        // role is 1 for an anchor and 0 otherwise, read from UserMgr at the moment of the call.
        clearParams()
            .putParam("uid", UserMgr.getInstance().udbUserId.toString())
            .putParam("role", if (UserMgr.getInstance().isAnchor) "1" else "0")
            .report("usr/click/post/comunities")
    }

    /**
     * “点击社区Tab”上报
     */
    fun reportTabClick(gameId: Int, position: Int) {
        val map = newParamMap()
        map["tab"] = gameId.toString()
        map["position"] = position.toString()
        reportWithMap("usr/click/comunities/tab", map)
    }

    /**
     * 社区入口 展示上报
     */
    fun reportEntranceShow(gameId: Int, name: String, type: String, url: String) {
        val map = newParamMap()
        map["tab"] = gameId.toString()
        map["name"] = name
        map["address_type"] = type
        map["address"] = url
        reportWithMap("sys/pageshow/comunities/entrance", map)
    }


    /**
     * 进入社区页面-"发帖"按钮展示 上报
     */
    fun reportPostShow() {
        clearParams()
            .putParam("uid", UserMgr.getInstance().udbUserId.toString())
            .putParam("role", if (UserMgr.getInstance().isAnchor) "1" else "0")
            .report("sys/pageshow/post/comunities")
    }

    /**
     * 社区Tab 展示上报
     */
    fun reportTabShow(gameId: Int, position: Int) {
        val map = newParamMap()
        map["tab"] = gameId.toString()
        map["position"] = position.toString()
        reportWithMap("sys/pageshow/comunities/tab", map)
    }
}
