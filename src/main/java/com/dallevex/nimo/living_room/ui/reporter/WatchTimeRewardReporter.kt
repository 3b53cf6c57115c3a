/*
 * Reports the new-user danmu and follow popups in the live room to DataTrackerManager through
 * static companion functions. Each event carries the host anchor id as udbid when
 * LivingRoomManager has a host room. The click reporters pick between two event paths by whether
 * the close button was pressed.
 */
package com.dallevex.nimo.living_room.ui.reporter

import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.repository.home.bean.RoomBean

abstract class WatchTimeRewardReporter {

    companion object {

        //弹幕弹窗展示
        fun reportShowDanmuPopup() {
            val extInfo: MutableMap<String, String> = HashMap()
            if (LivingRoomManager.getInstance().hostRoomProperty.value != null) {
                extInfo["udbid"] = (LivingRoomManager.getInstance().hostRoomProperty.value as RoomBean).anchorId.toString()
            }
            DataTrackerManager.getInstance().track("show/showlive_newuser_danmu_popup", extInfo)
        }

        //弹幕弹窗点击，isClose 为关闭按钮点击
        fun reportDanmuPopup(isClose: Boolean) {
            val extInfo: MutableMap<String, String> = HashMap()
            if (LivingRoomManager.getInstance().hostRoomProperty.value != null) {
                extInfo["udbid"] = (LivingRoomManager.getInstance().hostRoomProperty.value as RoomBean).anchorId.toString()
            }
            // isClose true reports the _close path; any other click goes to the popup's main click
            // path, with the same fields.
            if (isClose) {
                DataTrackerManager.getInstance().track("click/showlive_newuser_danmu_popup_close", extInfo)
            } else {
                DataTrackerManager.getInstance().track("click/showlive_newuser_danmu_popup", extInfo)
            }
        }

        //关注主播弹窗展示
        fun reportShowFollowPopup() {
            val extInfo: MutableMap<String, String> = HashMap()
            if (LivingRoomManager.getInstance().hostRoomProperty.value != null) {
                extInfo["udbid"] = (LivingRoomManager.getInstance().hostRoomProperty.value as RoomBean).anchorId.toString()
                // Here is_follow is set only inside the host-room check, so with no host room the
                // show event carries neither field. It is "1" only when
                // autoPlayState.propertiesValue is exactly true; false or null both give "0".
                extInfo["is_follow"] = if (LivingRoomManager.getInstance().autoPlayState.propertiesValue == true) "1" else "0"
            }
            DataTrackerManager.getInstance().track("show/showlive_newuser_follow_popup", extInfo)
        }

        //关注主播弹窗点击，isClose 为关闭按钮点击
        fun reportFollowPopup(isClose: Boolean) {
            val extInfo: MutableMap<String, String> = HashMap()
            if (LivingRoomManager.getInstance().hostRoomProperty.value != null) {
                extInfo["udbid"] = (LivingRoomManager.getInstance().hostRoomProperty.value as RoomBean).anchorId.toString()
            }
            // Unlike the show event, is_follow is always set for follow popup clicks, even when
            // udbid is missing.
            extInfo["is_follow"] = if (LivingRoomManager.getInstance().autoPlayState.propertiesValue == true) "1" else "0"
            if (isClose) {
                DataTrackerManager.getInstance().track("click/showlive_newuser_follow_popup_close", extInfo)
            } else {
                DataTrackerManager.getInstance().track("click/showlive_newuser_follow_popup", extInfo)
            }
        }

    }
}
