/*
 * Reports the end of an ad video flow as a "sys/usr/finish" event whose status describes where the
 * user is. For a room of type 1 the status is the screen orientation, and for other room types it
 * is "show". It is an empty string when the user is outside the living room or the resumed
 * activity is not a FragmentActivity.
 */
package com.dallevex.nimo.livingroom.topon.report

import android.app.Activity

import androidx.fragment.app.FragmentActivity

import com.dallevex.nimo.BaseAppManager
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.utils.DensityUtil

import java.util.HashMap

object ToponAdReport {

    private var articleId = ""

    /**
     * 广告视频播放流程完成漏斗上报
     */
    fun reportFinish(from: String) {
        val resumedActivity: Activity? = BaseAppManager.getInstance().resumedActivity
        val isOutside = LivingRoomManager.getInstance().isOutsideLivingRoom
        var status = ""
        if (!isOutside && resumedActivity is FragmentActivity) {
            val roomType = LivingRoomManager.getInstance().roomTypeIndex
            status = if (roomType == 1) {
                if (DensityUtil.isLandscape(resumedActivity)) {
                    "horizontal"
                } else {
                    "vertical"
                }
            } else {
                "show"
            }
        }
        val map = HashMap<String, String>()
        map["from"] = from
        map["status"] = status
        // Only the "article" source gets an article_id, taken from articleId.
        if (from == "article") {
            map["article_id"] = articleId
        }
        DataTrackerManager.getInstance().track("sys/usr/finish", map)
    }
}
