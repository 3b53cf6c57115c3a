/*
 * Sends tracking events for the ad loading popup and the retry toast to DataTrackerManager, each
 * as a string map keyed by position.
 */
package com.dallevex.nimo.livingroom.topon.report

import com.dallevex.nimo.data_track.datastats.DataTrackerManager

import java.util.HashMap

object AdLoadingDialogReport {

    /**
     * 看广告loading弹层展示到关闭时长上报
     */
    fun reportLoadingDuration(pos: String, duration: Long, closeStatus: Int) {
        val map = HashMap<String, String>()
        map["position"] = pos
        // Duration and close status are sent as decimal strings, since the map holds only String
        // values.
        map["duration"] = duration.toString()
        map["close"] = closeStatus.toString()
        DataTrackerManager.getInstance().track("state/ads_loading_popup", map)
    }

    /**
     * 广告loading弹层展示
     */
    fun reportLoadingDialogShow(pos: String) {
        val map = HashMap<String, String>()
        map["position"] = pos
        DataTrackerManager.getInstance().track("show/ads_loading_popup", map)
    }

    /**
     * 广告重试Toast展示
     */
    fun reportRetryToastShow(pos: String) {
        val map = HashMap<String, String>()
        map["position"] = pos
        DataTrackerManager.getInstance().track("show/ads_retry_toast", map)
    }

}
