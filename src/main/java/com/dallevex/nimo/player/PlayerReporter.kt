/*
 * Sends analytics events for live-room views, autoplay and video playback through the
 * DataTrackerManager singleton, each as a flat map of string parameters. The live-room events copy
 * fields of a LiveRoomView and fix "from" to "explore". The video events share one parameter
 * builder fed by an optional InformationFeedVo, and playback start also records its wall-clock
 * time in companion state.
 */
package com.dallevex.nimo.player

import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.calnorel.wup.nimo_buss.InformationFeedVo
import com.calnorel.wup.nimo_buss.LiveRoomView

abstract class PlayerReporter {
    companion object {
        /**
         * Shared by all callers; it starts at the time the companion is initialized and is
         * overwritten by every trackVideoPlay.
         */
        private var lastPlayTime = System.currentTimeMillis()
        fun setLastPlayTime(time: Long) {
            lastPlayTime = time
        }

        /**
         * Builds the same parameters as trackAutoPlay and differs only in the event name; position
         * is the caller's index, sent as text.
         */
        fun trackLiveView(pos: Int, room: LiveRoomView) {
            val parameter = HashMap<String, String>()
            parameter["position"] = pos.toString()
            parameter["recommenduser_id"] = room.anchorId.toString()
            parameter["category_id"] = room.roomType.toString()
            parameter["strategy"] = room.strategy.toString()
            parameter["datasource"] = room.source.toString()
            parameter["from"] = "explore"
            DataTrackerManager.getInstance().track("sys/pageshow/live/view", parameter)
        }

        fun trackAutoPlay(pos: Int, room: LiveRoomView) {
            val parameter = HashMap<String, String>()
            parameter["position"] = pos.toString()
            parameter["recommenduser_id"] = room.anchorId.toString()
            parameter["category_id"] = room.roomType.toString()
            parameter["strategy"] = room.strategy.toString()
            parameter["datasource"] = room.source.toString()
            parameter["from"] = "explore"
            DataTrackerManager.getInstance().track("sys/pageshow/live/auto_play", parameter)
        }

        /**
         * Records the current time as the last play time before sending the start event.
         */
        fun trackVideoPlay(from: String, informationFeedVo: InformationFeedVo?) {
            setLastPlayTime(System.currentTimeMillis())
            DataTrackerManager.getInstance().track("videoplayer_play",buildEventParams(from, informationFeedVo))
        }

        fun trackVideoPlay5s(from: String, informationFeedVo: InformationFeedVo?) {
            DataTrackerManager.getInstance().track("videoplayer_5s_play",buildEventParams(from, informationFeedVo))
        }


        /**
         * Merges three layers in order, so later keys win: the caller's extra map, then the built
         * feed parameters, then playtime. An extra "from" key in map is therefore overwritten by
         * the from argument.
         */
        fun trackVideoPlayTime(from : String,   informationFeedVo: InformationFeedVo?, realPlayTime: Long,map:HashMap<String,String>?) {
            val params = HashMap<String, String>()
            map?.let {
                params.putAll(it)
            }
            params.putAll(buildEventParams(from, informationFeedVo))
            params["playtime"] = realPlayTime.toString()
            DataTrackerManager.getInstance().track("videoplayer_playtime", params)
        }

        /**
         * Uses the same merge order as trackVideoPlayTime, sent as the play-end event.
         */
        fun trackVideoPlayEnd(from : String, informationFeedVo: InformationFeedVo?, realPlayTime: Long,map:HashMap<String,String>?) {
            val params = HashMap<String, String>()
            map?.let {
                params.putAll(it)
            }
            params.putAll(buildEventParams(from, informationFeedVo))
            params["playtime"] = realPlayTime.toString()
            DataTrackerManager.getInstance().track("sys/show/video/playend", params)
        }

        /**
         * vid, uid and type are added only when both the feed and its videoContentVo are non-null,
         * and a null resourceId is sent as an empty string. cid and source are always present; for
         * a null feed, Kotlin's nullable toString makes them the text "null".
         */
        private fun buildEventParams(
            from: String,
            informationFeedVo: InformationFeedVo?
        ): HashMap<String, String> {
            val params = HashMap<String, String>()
            informationFeedVo?.let {
                it.videoContentVo?.let {
                    params["vid"] = it.resourceId ?: ""
                    params["uid"] = it.anchorId.toString()
                    params["type"] = it.dotType.toString()
                }
            }
            params["cid"] = informationFeedVo?.authorId.toString()
            params["from"] = from
            params["source"] = informationFeedVo?.postSource.toString()
            return params
        }
    }
}
