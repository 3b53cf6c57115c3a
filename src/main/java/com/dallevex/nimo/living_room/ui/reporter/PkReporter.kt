/*
 * Reports anchor link and PK events: the connect entrance, follow and streamer clicks during a
 * link, and effect gift show and click. Each method fills a fresh mutable map and tracks it under
 * a fixed event path. Link state comes from AnchorLinkManager.roomStatus, read at call time.
 */
package com.dallevex.nimo.living_room.ui.reporter

import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.livingroom.manager.AnchorLinkManager
import com.dallevex.nimo.login.manager.UserMgr

object PkReporter {

    /**
     * 主播间连线入口展示
     */
    fun reportStreamerConnectEnter(roomFrom:String,pking: Boolean) {
        val map: MutableMap<String?, String?> = mutableMapOf()
        map["from"] = roomFrom
        map["livetype"] = if (pking) "pk" else "connect"
        DataTrackerManager.getInstance().track("starshow_streamerconnect_enter", map)
    }

    /**
     * 直播间中点击关注按钮
     */
    fun reportPkFollowClick() {
        val map: MutableMap<String?, String?> = mutableMapOf()
        map["from"] = "streamerlive"
        map["way"] = "click"
        map["type"] = if (UserMgr.getInstance().hasUserInfo()) "logined" else "no_login"
        // Uses the same mapping as FollowReporter.reportFollowClick: 1 is connect, 2 is pk,
        // anything else is normal, with from fixed to "streamerlive".
        if (AnchorLinkManager.getInstance().roomStatus == 1) {
            map["situation"] = "connect"
        } else if (AnchorLinkManager.getInstance().roomStatus == 2) {
            map["situation"] = "pk"
        } else {
            map["situation"] = "normal"
        }
        DataTrackerManager.getInstance().track("starshow_follow_click", map)
    }

    fun reportStreamerLiveClick() {
        val map: MutableMap<String?, String?> = mutableMapOf()
        // When roomStatus is neither 1 nor 2, livetype is left out and the event is sent with an
        // empty map.
        if (AnchorLinkManager.getInstance().roomStatus == 1) {
            map["livetype"] = "connect"
        } else if (AnchorLinkManager.getInstance().roomStatus == 2) {
            map["livetype"] = "pk"
        }
        DataTrackerManager.getInstance().track("starshow_live_streamerlive_streamer_click", map)
    }

    /**
     * The gift id is sent as given under gift_id. The show event below uses the same field.
     */
    fun reportEffectsGiftClick(giftId:String) {
        val map: MutableMap<String?, String?> = mutableMapOf()
        map["gift_id"] = giftId
        DataTrackerManager.getInstance().track("click/effects_gift", map)
    }

    fun reportEffectsGiftShow(giftId:String) {
        val map: MutableMap<String?, String?> = mutableMapOf()
        map["gift_id"] = giftId
        DataTrackerManager.getInstance().track("show/effects_gift", map)
    }


}
