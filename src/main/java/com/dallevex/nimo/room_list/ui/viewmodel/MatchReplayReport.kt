/*
 * Sends two match center replay tracking events through DataTrackerManager: an item click with its
 * position and video id, and an area show with no parameters.
 */
package com.dallevex.nimo.room_list.ui.viewmodel

import com.dallevex.nimo.data_track.datastats.DataTrackerManager

import java.util.HashMap

class MatchReplayReport {
    /**
     * 数据上报：
     * 用户点击回看视频item
     * @param pos 位置
     * @param vid 回看视频id
     */
    fun reportReplayClick(pos:Int,vid:String){
        val hashMap2: HashMap<String, String> = HashMap()
        // The map holds strings only, so position 3 is sent as "3".
        hashMap2["position"] = pos.toString()
        hashMap2["vid"] = vid
        DataTrackerManager.getInstance().track("usr/click/matchcenter/category_replay_thrpage", hashMap2)
    }

    /**
     * 数据上报：
     * 系统显示回看视频区域
     */
    fun reportReplayShow(){
        DataTrackerManager.getInstance().track("sys/show/matchcenter/category_replay_thrpage", null)
    }

    companion object
}
