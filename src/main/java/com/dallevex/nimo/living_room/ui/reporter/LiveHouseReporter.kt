/*
 * Reports livehouse gift list and streamer page events. Each method fills a new MapParamsBuilder
 * with user ids through putLong and tracks its params under a fixed event path. Click and
 * list-show events carry both from and to, while the page-show events carry only from.
 */
package com.dallevex.nimo.living_room.ui.reporter

import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.data_track.datastats.ktx.MapParamsBuilder

object LiveHouseReporter {

    /**
     * 点击进入 礼物榜
     */
    fun reportEnterGiglist(fromUid: Long, toUid: Long) {
        // fromUid and toUid are sent under the keys "from" and "to".
        val mapParamsBuilder = MapParamsBuilder()
        mapParamsBuilder.putLong("from", fromUid)
        mapParamsBuilder.putLong("to", toUid)
        DataTrackerManager.getInstance().track("usr/click/enter/giglist_page", mapParamsBuilder.params)
    }

    /**
     * 点击关注 礼物榜
     */
    fun reportFollowGiglist(fromUid: Long, toUid: Long) {
        val mapParamsBuilder = MapParamsBuilder()
        mapParamsBuilder.putLong("from", fromUid)
        mapParamsBuilder.putLong("to", toUid)
        DataTrackerManager.getInstance().track("usr/click/follow/giglist_page", mapParamsBuilder.params)
    }

    /**
     * 礼物榜 展示
     */
    fun reportLivehouseGiglistShow(fromUid: Long, toUid: Long) {
        val mapParamsBuilder = MapParamsBuilder()
        mapParamsBuilder.putLong("from", fromUid)
        mapParamsBuilder.putLong("to", toUid)
        DataTrackerManager.getInstance().track("sys/pageshow/giglist_page/livehouse", mapParamsBuilder.params)
    }

    /**
     * 点击 关注 主播页
     */
    fun reportFollowStreamer(fromUid: Long, toUid: Long) {
        val mapParamsBuilder = MapParamsBuilder()
        mapParamsBuilder.putLong("from", fromUid)
        mapParamsBuilder.putLong("to", toUid)
        DataTrackerManager.getInstance().track("usr/click/follow/streamer_page", mapParamsBuilder.params)
    }

    /**
     * 礼物榜 展示
     */
    fun reportGiglistPageShow(fromUid: Long) {
        // Uses the same event path as reportLivehouseGiglistShow but sends only from, with no to.
        val mapParamsBuilder = MapParamsBuilder()
        mapParamsBuilder.putLong("from", fromUid)
        DataTrackerManager.getInstance().track("sys/pageshow/giglist_page/livehouse", mapParamsBuilder.params)
    }

    /**
     * 主播页  展示
     */
    fun reportStreamerPageShow(fromUid: Long) {
        // The streamer page show carries only the viewer's from id.
        val mapParamsBuilder = MapParamsBuilder()
        mapParamsBuilder.putLong("from", fromUid)
        DataTrackerManager.getInstance().track("sys/pageshow/streamer_page/livehouse", mapParamsBuilder.params)
    }
}
