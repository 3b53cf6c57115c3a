/*
 * Sends live-room interaction events straight to DataTrackerManager, each with a small string map
 * built at call time. The chest-box and chat-block events read the current anchor id from
 * LivingRoomManager and user details from UserMgr. The fan-day events take the anchor id as a
 * parameter. The fan-club join and upgrade events all go through trackFanLevelEvent, so they share
 * one map shape and differ only in event path.
 */
package com.dallevex.nimo.livingroom.manager.statistics

import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.login.manager.UserMgr
import java.util.HashMap

object LivingRoomDataTracker {

    @JvmStatic
    fun trackChestBox(isGuideShow:Boolean, chestCount:Int, status:String){
        val params = HashMap<String,String>()
        // The anchor id is sent under udbid, and each flag is sent as "1" or "0".
        params["udbid"] = "${LivingRoomManager.getInstance().getCurrentAnchorId()}"
        params["login"] = if(UserMgr.getInstance().hasUserInfo()) "1" else "0"
        // get is "1" for any positive chest count, and "0" for zero or a negative count.
        params["get"] = if(chestCount > 0) "1" else "0"
        params["guide"] = if(isGuideShow) "1" else "0"
        params["status"] = "$status"
        DataTrackerManager.getInstance().track("usr/click/box", params)
    }

    @JvmStatic
    fun trackFanOnlyChat() { // 粉丝团专属弹幕
        val map = HashMap<String, String>().apply {
            put("streamid_", "${LivingRoomManager.getInstance().getCurrentAnchorId()}")
            // streamid_ carries the current anchor id and userid_ carries the id held by UserMgr.
            put("userid_", "${UserMgr.getInstance().userId}")
        }
        DataTrackerManager.getInstance().track("usr/click/chatblock/fanonlychat", map)
    }

    @JvmStatic
    fun trackSlowModeClick() { // 慢速模式
        val map = HashMap<String, String>().apply {
            put("streamid_", "${LivingRoomManager.getInstance().getCurrentAnchorId()}")
            put("userid_", "${UserMgr.getInstance().userId}")
        }
        DataTrackerManager.getInstance().track("usr/click/chatblock/slowmode", map)
    }

    /**
     * Sends the anchor id argument under uid, the same key used by trackFanDayPopupShow.
     */
    @JvmStatic
    fun trackFanDayPopupClick(anchorId: Long) {
        val map = HashMap<String, String>().apply {
            put("uid", "$anchorId")
        }
        DataTrackerManager.getInstance().track("usr/click/fanday/pop-up", map)
    }

    @JvmStatic
    fun trackFanJoinUpgradeClick(level: Int) {
        trackFanLevelEvent("usr/click/bubble/fan_join/upgrade", level)
    }

    @JvmStatic
    fun trackFanUpgradeClick(level: Int) {
        trackFanLevelEvent("usr/click/fan_upgrade", level)
    }

    @JvmStatic
    fun trackFanUpgradeSuccess(level: Int) {
        trackFanLevelEvent("usr/click/fan_upgrade/success", level)
    }

    @JvmStatic
    fun trackFanJoinCloseClick(level: Int) {
        trackFanLevelEvent("usr/click/bubble/fan_join/close", level)
    }

    /**
     * Reports the level after the given one under upgrade; for example, level 3 is sent as "4".
     */
    private fun trackFanLevelEvent(eventId: String, level: Int) {
        val map = HashMap<String, String>().apply {
            put("upgrade", (level + 1).toString())
        }
        DataTrackerManager.getInstance().track(eventId, map)
    }

    @JvmStatic
    fun trackFanDayPopupShow(anchorId: Long) {
        val map = HashMap<String, String>().apply {
            put("uid", "$anchorId")
        }
        DataTrackerManager.getInstance().track("sys/show/fanday/pop-up", map)
    }

    @JvmStatic
    fun trackFanJoinSee(level: Int) {
        trackFanLevelEvent("usr/see/fan_join", level)
    }

    @JvmStatic
    fun trackFanBubbleSee(level: Int) {
        trackFanLevelEvent("usr/see/bubble/fan_join", level)
    }

    @JvmStatic
    fun trackFanUpgradeShow(level: Int) {
        trackFanLevelEvent("sys/show/fan_upgrade", level)
    }


}
