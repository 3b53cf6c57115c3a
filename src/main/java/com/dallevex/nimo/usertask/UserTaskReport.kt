/*
 * Builds string-keyed event maps for the new-user check-in and task flows, one method per event,
 * and passes each map to DataTrackerManager under a fixed event id. Sign-in events are tagged with
 * type limited_newuser, and a null pid is sent as an empty string. The buy-user flag is written as
 * true or false for the sign icon and receive popup events, but as 1 or 0 for the guide popup
 * events.
 */
package com.dallevex.nimo.usertask

import com.dallevex.nimo.data_track.datastats.DataTrackerManager

/**
sign event type
limited_newuser 新签到弹窗
 */

object UserTaskReport {

    /**
     * Always reports scene signin_succ_popup and is_reddot 0, whichever screen calls it.
     */
    fun reportTaskEntranceClick() {
        val data = HashMap<String, String>()
        data["scene"] = "signin_succ_popup"
        data["is_reddot"] = "0"
        DataTrackerManager.getInstance().track("click/task_entrance", data)
    }

    /**
     * signDays is forwarded unchanged; the close and show events send identical maps and differ
     * only in event id.
     */
    fun reportSignItemPopupClose(signDays: String) {
        val data = HashMap<String, String>()
        data["type"] = "limited_newuser"
        data["sign_days"] = signDays
        DataTrackerManager.getInstance().track("click/signin_item_popup_close", data)
    }

    fun reportSignItemPopupShow(signDays: String) {
        val data = HashMap<String, String>()
        data["type"] = "limited_newuser"
        data["sign_days"] = signDays
        DataTrackerManager.getInstance().track("show/signin_item_popup", data)
    }

    /**
     * Unlike the task-entrance events, whose scene is fixed, this event takes its scene from the
     * caller.
     */
    fun reportSignIconShow(scene: String, signDays: String, isBuyUser: Boolean, pid: String?) {
        val data = HashMap<String, String>()
        data["type"] = "limited_newuser"
        data["scene"] = scene
        data["sign_days"] = signDays
        data["is_buy_volume_user"] = "$isBuyUser"
        data["pid"] = pid ?: ""
        DataTrackerManager.getInstance().track("show/signin_icon", data)
    }

    /**
     * Sends two events per tap: the sign icon click, then the same task_entrance click that
     * reportTaskEntranceClick sends. A caller that also invokes that method for the same tap
     * records the entrance twice.
     */
    fun reportSignIconClick(scene: String, signDays: String, isBuyUser: Boolean, pid: String?) {
        val data = HashMap<String, String>()
        data["type"] = "limited_newuser"
        data["scene"] = scene
        data["sign_days"] = signDays
        data["is_buy_volume_user"] = "$isBuyUser"
        data["pid"] = pid ?: ""
        DataTrackerManager.getInstance().track("click/signin_icon", data)
        // Same keys and values as reportTaskEntranceClick, built inline.
        val entranceData = HashMap<String, String>()
        entranceData["scene"] = "signin_succ_popup"
        entranceData["is_reddot"] = "0"
        DataTrackerManager.getInstance().track("click/task_entrance", entranceData)
    }

    /**
     * vid goes under the key user_id, and both ids are sent as decimal strings, so a room id of 0
     * is reported as "0", not left out.
     */
    fun reportGuideSignInShow(vid: Long, roomId: Long, isBuyUser: Boolean, pid: String?) {
        val data = HashMap<String, String>()
        data["user_id"] = "$vid"
        data["room_id"] = "$roomId"
        data["is_buy_volume_user"] = if (isBuyUser) "1" else "0"
        data["pid"] = pid ?: ""
        DataTrackerManager.getInstance().track("show/guide_signin_popup", data)
    }

    /**
     * Same payload as the show variant; only the event id differs.
     */
    fun reportGuideSignInClick(vid: Long, roomId: Long, isBuyUser: Boolean, pid: String?) {
        val data = HashMap<String, String>()
        data["user_id"] = "$vid"
        data["room_id"] = "$roomId"
        data["is_buy_volume_user"] = if (isBuyUser) "1" else "0"
        data["pid"] = pid ?: ""
        DataTrackerManager.getInstance().track("click/guide_signin_popup", data)
    }

    /**
     * btnName goes under button_name. The show and click variants send identical keys, so only the
     * event id tells them apart.
     */
    fun reportSignReceiveShow(btnName: String, signDays: String, isBuyUser: Boolean, pid: String?) {
        val data = HashMap<String, String>()
        data["type"] = "limited_newuser"
        data["sign_days"] = signDays
        data["button_name"] = btnName
        data["is_buy_volume_user"] = "$isBuyUser"
        data["pid"] = pid ?: ""
        DataTrackerManager.getInstance().track("show/signin_receive_popup", data)
    }

    fun reportSignReceiveClick(btnName: String, signDays: String, isBuyUser: Boolean, pid: String?) {
        val data = HashMap<String, String>()
        data["type"] = "limited_newuser"
        data["sign_days"] = signDays
        data["button_name"] = btnName
        data["is_buy_volume_user"] = "$isBuyUser"
        data["pid"] = pid ?: ""
        DataTrackerManager.getInstance().track("click/signin_receive_popup", data)
    }

    /**
     * Takes no input: tab_name and tips_type are fixed, so every call reports the same payload.
     */
    fun reportNaviTabShow() {
        val data = HashMap<String, String>()
        data["tab_name"] = "my"
        data["tips_type"] = "1"
        DataTrackerManager.getInstance().track("show/navi_tab", data)
    }

}
