/*
 * Sends screen recording events straight to DataTrackerManager from static companion functions, so
 * callers go through the class name rather than an instance of the abstract class. Events about
 * the recording itself attach the host's anchor id and room type when LivingRoomManager holds a
 * host room, and send an empty map otherwise. Dialog display and post events send null instead of
 * a map, and button clicks encode their choice as "1" or "0".
 */
package com.dallevex.nimo.living_room.ui.reporter

import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.repository.home.bean.RoomBean

abstract class ScreenRecordReporter {

    companion object {

        //录屏完成展示
        fun reportShowRecordFinish() {
            val extInfo: MutableMap<String, String> = HashMap()
            // When hostRoomProperty has no value, udbid and category_id are left out and the event
            // still fires with an empty map. The value is read with a hard cast to RoomBean, so
            // any other type stored there throws ClassCastException.
            if (LivingRoomManager.getInstance().hostRoomProperty.value != null) {
                extInfo["udbid"] =
                    (LivingRoomManager.getInstance().hostRoomProperty.value as RoomBean).anchorId.toString()
                extInfo["category_id"] =
                    (LivingRoomManager.getInstance().hostRoomProperty.value as RoomBean).roomType.toString()
            }
            DataTrackerManager.getInstance().track("show/record_finish", extInfo)
        }

        //录屏工具结束录制
        fun reportRecordFinish() {
            val extInfo: MutableMap<String, String> = HashMap()
            if (LivingRoomManager.getInstance().hostRoomProperty.value != null) {
                extInfo["udbid"] =
                    (LivingRoomManager.getInstance().hostRoomProperty.value as RoomBean).anchorId.toString()
                extInfo["category_id"] =
                    (LivingRoomManager.getInstance().hostRoomProperty.value as RoomBean).roomType.toString()
            }
            DataTrackerManager.getInstance().track("click/record_finish", extInfo)
        }

        //录屏入口点击
        fun reportRecordVideoEntrance() {
            val extInfo: MutableMap<String, String> = HashMap()
            if (LivingRoomManager.getInstance().hostRoomProperty.value != null) {
                extInfo["udbid"] =
                    (LivingRoomManager.getInstance().hostRoomProperty.value as RoomBean).anchorId.toString()
                extInfo["category_id"] =
                    (LivingRoomManager.getInstance().hostRoomProperty.value as RoomBean).roomType.toString()
            }
            DataTrackerManager.getInstance().track("click/record_video_entrance", extInfo)
        }

        //删除录屏文件视频确认弹窗展示
        fun reportShowDeleteVideo() {
            // Passes null as the field map, unlike the host-aware events, which always pass a map
            // even when it is empty.
            DataTrackerManager.getInstance().track("show/affirm_delete_video", null)
        }

        //删除录屏文件视频确认弹窗按钮点击
        fun reportDeleteVideoConfirm(isYES: Boolean) {
            // True becomes "1" and false becomes "0" under button_type.
            val extInfo: MutableMap<String, String> = HashMap()
            //YES or No
            extInfo["button_type"] = if (isYES) "1" else "0"
            DataTrackerManager.getInstance().track("click/affirm_delete_video", extInfo)
        }

        //录屏工具结束录制点击
        fun reportRecordToolEnd(duration: Long) {
            val extInfo: MutableMap<String, String> = HashMap()
            // The passed duration is multiplied by 1000 before being sent, so a value of 12 goes
            // out as "12000". It is stored before the host fields, which are added only if a host
            // room exists.
            extInfo["duration"] = (duration * 1000).toString()
            if (LivingRoomManager.getInstance().hostRoomProperty.value != null) {
                extInfo["udbid"] =
                    (LivingRoomManager.getInstance().hostRoomProperty.value as RoomBean).anchorId.toString()
                extInfo["category_id"] =
                    (LivingRoomManager.getInstance().hostRoomProperty.value as RoomBean).roomType.toString()
            }
            DataTrackerManager.getInstance().track("click/record_tool_end", extInfo)
        }

        //录屏结果弹窗展示
        fun reportResultDialogShow() {
            DataTrackerManager.getInstance().track("show/record_result", null)
        }

        //提醒保存视频弹窗展示
        fun reportRemindSaveDialogShow() {
            DataTrackerManager.getInstance().track("show/remind_save_video", null)
        }

        //提醒保存视频弹窗按钮点击
        fun reportRemindSaveClick(isSave: Boolean) {
            val extInfo: MutableMap<String, String> = HashMap()
            // isSave true sends "1", false sends "0".
            extInfo["button_type"] = if (isSave) "1" else "0"
            DataTrackerManager.getInstance().track("click/remind_save_video", extInfo)
        }

        //录屏视频发布点击
        fun reportPostClick() {
            DataTrackerManager.getInstance().track("click/record_post", null)
        }
    }
}
