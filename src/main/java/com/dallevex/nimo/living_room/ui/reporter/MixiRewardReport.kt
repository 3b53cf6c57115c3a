/*
 * Reports the fans exclusive rewards popup and its success popup. Each method puts the anchor uid
 * under udbid, plus num and scene where given, as decimal strings in a new map, then tracks it
 * under a fixed event path.
 */
package com.dallevex.nimo.living_room.ui.reporter

import com.dallevex.nimo.data_track.datastats.DataTrackerManager

object MixiRewardReport {

    /**
     * The click sends the anchor uid, num and scene, for example num 3 is sent as "3".
     */
    fun reportRewardClick(anchorUid: Long,num: Int,scene: Int) {
        val map : MutableMap<String,String> = HashMap()
        map["udbid"] = anchorUid.toString()
        map["num"] = num.toString()
        map["scene"] = scene.toString()
        DataTrackerManager.getInstance().track("click/fans_exclusive_rewards_popup", map)
    }

    /**
     * 粉丝特权弹窗
     */
    fun reportRewardPopupShow(anchorUid: Long,scene: Int) {
        val map : MutableMap<String,String> = HashMap()
        map["udbid"] = anchorUid.toString()
        map["scene"] = scene.toString()
        DataTrackerManager.getInstance().track("show/fans_exclusive_rewards_popup", map)
    }

    /**
     * 粉丝特权  成功领取 按钮 点击
     */
    fun reportRewardSuccessClick(anchorUid: Long,num: Int) {
        val map : MutableMap<String,String> = HashMap()
        map["udbid"] = anchorUid.toString()
        map["num"] = num.toString()
        DataTrackerManager.getInstance().track("click/fans_exclusive_rewards_success_popup", map)
    }

    /**
     * 粉丝特权  成功领取 弹窗
     */
    fun reportRewardSuccessShow(anchorUid: Long) {
        val map : MutableMap<String,String> = HashMap()
        map["udbid"] = anchorUid.toString()
        DataTrackerManager.getInstance().track("show/fans_exclusive_rewards_success_popup", map)
    }
}
