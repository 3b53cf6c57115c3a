/*
 * Reports tracking events for a search that found nothing. It reports an exposure and a click for
 * each recommended live room, plus a "search_no_result" event that carries the search source, the
 * keyword and a page category. Exposure and click events are sent whatever isEnabled holds. The
 * click and no-result reports reuse the shared BaseReporter parameters and clear them first.
 */
package com.dallevex.nimo.search.reporter

import androidx.collection.ArrayMap

import com.dallevex.nimo.common.base.BaseReporter
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.repository.search.bean.SearchLiveRoomBean
import com.dallevex.nimo.repository.search.manager.SearchManager
import com.dallevex.nimo.tracker.LiveCardReporter
import com.calnorel.wup.nimo_buss.LiveRoomView

/**
 * <p>
 *     搜索页无结果数据上报
 * </p>
 *
 */
object SearchRecommendReporter : BaseReporter() {

    /**
     * Checked only by reportSearchNoResult. It starts false, so no no-result event is sent until a
     * caller sets it.
     */
    var isEnabled = false

    /**
     * 无结果推荐曝光上报
     */
    fun reportRecommendShow(roomBeans: MutableList<SearchLiveRoomBean>) {
        // Sends one show event and one tag-show per room, with position as the 0-based list index.
        roomBeans.forEachIndexed { index, actionBean ->
            val liveRoomView = actionBean.liveRoomView
            // Builds a new map per item, so one room's position and uid never carry into the next.
            val dateTrackerParam = ArrayMap<String, String>()
            dateTrackerParam["position"] = "$index"
            dateTrackerParam["uid"] = "${liveRoomView.anchorId}"
            DataTrackerManager.getInstance().track("sys/show/search_noresult/recommand", dateTrackerParam)
            LiveCardReporter.getReporter().reportTagShow(liveRoomView.anchorId, liveRoomView.roomType, "search")
        }
        // Runs after the loop even for an empty list; type 0 maps to page "all".
        reportSearchNoResult(0)

    }

    /**
     * 推荐点击
     */
    fun reportRecommendClick(bean: LiveRoomView, position: Int) {
        // Clearing first keeps parameters left by an earlier report out of this click event.
        clearParams()
            .putParam("position", "$position")
            .putParam("uid", "${bean.anchorId}")
            .report("usr/click/search_noresult/recommand")
    }

    //无结果上报
    fun reportSearchNoResult(type: Int) {
        if(!isEnabled) return
        // For example, type 2 gives "game", while 0 or any unlisted value gives "all".
        val page = when (type) {
            1 -> "streamer"
            2 -> "game"
            3 -> "live"
            4 -> "video"
            else -> "all"
        }
        clearParams()
            .putParam("from", SearchManager.getInstance().searchTypeName)
            .putParam("query", SearchManager.getInstance().keyword)
            .putParam("page", page)
            .report("search_no_result")
    }
}
