/*
 * Sends tracking events for the more-functions panel: clicks on the entrance, the game list being
 * shown, and clicks on items, each tagged with its room type.
 */
package com.dallevex.nimo.living_room.more_dialog

import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimo_buss.ActivityPosition

/**
 *  desc   : 不区分房间玩法是哪个业务方单独处理
 */
object MoreFunctionHandler {

    @JvmStatic
    fun reportCenterEntranceClick(roomType: MoreFunctionRoomType) {
        val params = mapOf(
            "type" to roomType.type.toString()
        )
        LogUtil.debugWithTag("MoreFunctionHandler", "reportCenterEntranceClick:: params:$params")
        DataTrackerManager.getInstance().track("usr/center/click", params)
    }

    /**
     * Returns without tracking for a null list, but an empty list is still tracked with an empty
     * activityid.
     */
    @JvmStatic
    fun reportActivityGameListShow(activityPositions: ArrayList<ActivityPosition>?, anchorId: String, roomType: String) {
        if (activityPositions == null) return
        val listTemp = arrayListOf<String>()
        // Lists only positions above 0, each by its gameChannelId; (position 1, channel 5),
        // (position 0, channel 7), (position 2, channel 0) give "5,0".
        activityPositions.forEach {
            if (it.activityPosition > 0) {
                val id = if (it.gameChannelId != 0) it.gameChannelId else 0
                listTemp.add(id.toString())
            }
        }
        val params = HashMap<String, String>().apply {
            put("activityid", listTemp.joinToString(","))
            put("ayyuuid", anchorId)
            put("roomtype", roomType)
        }
        DataTrackerManager.getInstance().track("show/interactionhub_gamelist", params)
    }

    @JvmStatic
    fun reportItemClick(title: String?,type: MoreFunctionType, roomType: MoreFunctionRoomType) {
        // A null title sends nothing, and the type alone picks the event id; the when covers every
        // member of the sealed type.
        title?.also {
            val eventId = when(type) {
                MoreFunctionType.Activities -> "usr/center/eventclick"
                MoreFunctionType.InteractivePlay -> "usr/center/gameclick"
            }
            val params = mapOf(
                "activityname" to it,
                "roomtype" to roomType.type.toString(),
            )
            LogUtil.debugWithTag("MoreFunctionHandler", "reportItemClick:: eventId:$eventId params:$params")
            DataTrackerManager.getInstance().track(eventId, params)
        }
    }

}
