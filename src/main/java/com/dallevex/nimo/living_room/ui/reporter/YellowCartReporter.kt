/*
 * Reports yellow cart entrance and goods list shows and clicks from the live room. Every event
 * sends from as the fixed value liveroom, plus the current room, anchor and channel ids read from
 * LivingRoomManager at call time. List events also send the goods id.
 */
package com.dallevex.nimo.living_room.ui.reporter

import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.livingroom.manager.LivingRoomManager

object YellowCartReporter {

    /**
     * 小黄车入口展示
     */
    fun reportEntranceShow() {
        val map = HashMap<String, String>()
        map["from"] = "liveroom"
        // Ids are converted with toString and no field is skipped, so the map always has these
        // four keys.
        map["room_id"] = LivingRoomManager.getInstance().currentRoomId.toString()
        map["anchor_id"] = LivingRoomManager.getInstance().currentAnchorId.toString()
        map["game_id"] = LivingRoomManager.getInstance().channelId.toString()
        DataTrackerManager.getInstance().track("show/ecommerce_entrance",map)
    }

    /**
     * 小黄车入口点击
     */
    fun reportEntranceClick() {
        val map = HashMap<String, String>()
        map["from"] = "liveroom"
        map["room_id"] = LivingRoomManager.getInstance().currentRoomId.toString()
        map["anchor_id"] = LivingRoomManager.getInstance().currentAnchorId.toString()
        map["game_id"] = LivingRoomManager.getInstance().channelId.toString()
        DataTrackerManager.getInstance().track("click/ecommerce_entrance",map)
    }

    /**
     * 小黄车列表展示
     */
    fun reportListShow(goodsId: Long) {
        val map = HashMap<String, String>()
        map["from"] = "liveroom"
        map["room_id"] = LivingRoomManager.getInstance().currentRoomId.toString()
        map["anchor_id"] = LivingRoomManager.getInstance().currentAnchorId.toString()
        map["game_id"] = LivingRoomManager.getInstance().channelId.toString()
        // goods_id identifies the item; a goodsId of 42 is sent as "42" beside the four shared
        // fields.
        map["goods_id"] = goodsId.toString()
        DataTrackerManager.getInstance().track("show/ecommerce_list",map)
    }

    /**
     * 小黄车列表点击
     */
    fun reportListClick(goodsId: Long) {
        val map = HashMap<String, String>()
        map["from"] = "liveroom"
        map["room_id"] = LivingRoomManager.getInstance().currentRoomId.toString()
        map["anchor_id"] = LivingRoomManager.getInstance().currentAnchorId.toString()
        map["game_id"] = LivingRoomManager.getInstance().channelId.toString()
        map["goods_id"] = goodsId.toString()
        // The click event uses the same fields as the list show event and differs only in its
        // path.
        DataTrackerManager.getInstance().track("click/ecommerce_list",map)
    }
}
