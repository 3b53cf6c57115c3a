/*
 * Sends analytics events for a popularity list. reportExposure tracks one page-show event for each
 * LiveRoomView in the visible range of a LinearLayoutManager, and the type argument picks the
 * event name. reportSlide tracks a tab switch by tab position.
 */
package com.dallevex.nimo.home.ui.reporter

import androidx.recyclerview.widget.LinearLayoutManager

import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimo_buss.LiveRoomView

object PopularityReport {
    fun reportExposure(list: List<*>?, layoutManager: LinearLayoutManager?, type: Int) {
        if (list == null || list.isEmpty() || layoutManager == null) return

        var start = layoutManager.findFirstVisibleItemPosition()
        // A first visible position of 1 is treated as 0.
        if (start == 1) start = 0

        var stop = layoutManager.findLastVisibleItemPosition()
        // Two positions are dropped from the end of the range. For example, a last visible
        // position of 7 gives stop 5, so indices 0 to 5 are reported.
        stop -= 2

        LogUtil.error("Xel.pos", "$start  $stop  ${list.size}")
        // Returns without tracking when the range is empty, inverted or runs past the list. A stop
        // of 0 also returns, so a lone item at index 0 is not reported.
        if (start < 0 || stop <= 0 || stop < start || stop >= list.size || start > stop) return

        var i = start
        while (true) {
            LogUtil.error("Xel.index", i.toString())
            // Every element in the range must be a LiveRoomView, or this cast throws
            // ClassCastException.
            val liveRoomView = list[i] as LiveRoomView
            val kv = HashMap<String, String>()
            kv["position"] = i.toString()
            kv["roomid"] = liveRoomView.id.toString()

            var strategy = liveRoomView.strategy
            if (strategy == null) {
                strategy = "unknown"
            }

            kv["source"] = strategy
            LogUtil.error("Xel.roomName", liveRoomView.roomTheme)

            // Type 2 goes to the new-streamer event, and any other value goes to the
            // hottest-streamer event.
            if (type == 2) {
                DataTrackerManager.getInstance().track("sys/pageshow/newstreamer", kv)
            }
            else {
                DataTrackerManager.getInstance().track("sys/pageshow/hoteststreamer", kv)
            }
            if (i == stop) break
            i++
        }
    }

    fun reportSlide(position: Int) {
        LogUtil.error("Xel.", "slideReport")
        val kv = HashMap<String, String>()
        // Position 0 is reported as hotstreamer, and every other position as newstreamer.
        kv["type"] = if (position == 0) "hotstreamer" else "newstreamer"
        DataTrackerManager.getInstance().track("usr/click/populararea/tab", kv)
    }
}
