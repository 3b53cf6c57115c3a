/*
 * Reports analytics events for the edit-nickname flow: showing the dialog, tapping the edit
 * button, confirming, cancelling, asking for another nickname, and a successful edit. Each method
 * builds a small string map keyed by "scene_" from the caller's integer scene code and passes it
 * to DataReportManager under a fixed event name. The object holds no state, so the methods can be
 * called in any order.
 */
package com.dallevex.nimo.personal.util

import android.util.ArrayMap
import com.dallevex.nimo.baseapi.manager.DataReportManager

object NickEditReport {

    //修改昵称是否成功
    fun reportEditSuccess(from: Int) {
        // The scene code is sent as its decimal string, so a scene of 3 is reported as "3".
        val map: MutableMap<String, String?> = ArrayMap()
        map["scene_"] = from.toString()
        DataReportManager.getInstance().reportEvent("state/edit_nickname_success", map)
    }

    //修改昵称确定
    fun reportEditConfirm(from: Int, isSystemNick: Int) {
        val map: MutableMap<String, String?> = ArrayMap()
        map["scene_"] = from.toString()
        // The system-nickname flag is passed in as an Int and sent as its string form next to the
        // scene.
        map["is_system_"] = isSystemNick.toString()
        DataReportManager.getInstance().reportEvent("click/edit_nickname_confirm", map)
    }

    //修改昵称取消
    fun reportEditCancel(from: Int) {
        val map: MutableMap<String, String?> = ArrayMap()
        map["scene_"] = from.toString()
        DataReportManager.getInstance().reportEvent("click/edit_nickname_cancel", map)
    }

    //换一个昵称
    fun reportEditChange(from: Int) {
        val map: MutableMap<String, String?> = ArrayMap()
        map["scene_"] = from.toString()
        DataReportManager.getInstance().reportEvent("click/edit_nickname_change", map)
    }

    //修改昵称弹窗显示
    fun reportEditShow(from: Int) {
        val map: MutableMap<String, String?> = ArrayMap()
        map["scene_"] = from.toString()
        DataReportManager.getInstance().reportEvent("show/edit_nickname", map)
    }

    //点击编辑按钮
    fun reportChangeNicknameClick(from: Int) {
        val map: MutableMap<String, String?> = ArrayMap()
        map["scene_"] = from.toString()
        // This event name has no "click/", "show/" or "state/" prefix, unlike the other events in
        // this object.
        DataReportManager.getInstance().reportEvent("change_nickname_click", map)
    }


}
