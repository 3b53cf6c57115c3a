/*
 * Sends nickname-editing analytics events through DataReportManager. Each event carries the
 * caller's scene number as a decimal string under scene_.
 */
package com.dallevex.nimo.account.ui.utils

import android.util.ArrayMap
import com.dallevex.nimo.baseapi.manager.DataReportManager

object NickEditReport {

    /**
     * 展现修改昵称 弹窗
     */
    fun reportShowEditNickname(from: Int) {
        // A new map is built for each call and reported inside apply, where this refers to the
        // map.
        ArrayMap<String, String>().apply {
            put("scene_", from.toString())
            DataReportManager.getInstance().reportEvent("show/edit_nickname", this)
        }
    }

    /**
     * 修改昵称弹窗， 点击更换昵称
     */
    fun reportEditNicknameChange(from: Int) {
        ArrayMap<String, String>().apply {
            put("scene_", from.toString())
            DataReportManager.getInstance().reportEvent("click/edit_nickname_change", this)
        }
    }
    /**
     * 修改昵称成功
     */
    fun reportEditNicknameSuccess(from: Int) {
        ArrayMap<String, String>().apply {
            put("scene_", from.toString())
            DataReportManager.getInstance().reportEvent("state/edit_nickname_success", this)
        }
    }

    /**
     * 确认修改昵称
     */
    fun reportEditNicknameConfirm(from: Int, isSystemNick: Int) {
        ArrayMap<String, String>().apply {
            put("scene_", from.toString())
            // isSystemNick is sent as its decimal string under is_system_, next to the scene.
            put("is_system_", isSystemNick.toString())
            DataReportManager.getInstance().reportEvent("click/edit_nickname_confirm", this)
        }
    }

}
