/*
 * Sends explore-page tracking events to DataTrackerManager through static companion methods. Video
 * events build their map with buildVideoParams, which combines LiveVideoView fields with the
 * DemandPlayerManager page index and current key read at call time. Live room events build a
 * separate fixed set of keys from LiveRoomView. As in the community reporter, reportVideoPlay sets
 * the shared sessionStartTime that reportVideoPlayEnd later subtracts, so the two must be called
 * in that order for the same video.
 */
package com.dallevex.nimo.room_list.ui.utils

import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.demand.manager.DemandPlayerManager
import com.calnorel.wup.nimo_buss.LiveRoomView
import com.calnorel.wup.nimo_buss.LiveVideoView

import java.util.HashMap

abstract class EntertainmentDataReporter {
    companion object {
        private var sessionStartTime = System.currentTimeMillis()
        fun getSessionStartTime() = sessionStartTime

        fun setSessionStartTime(time: Long) {
            sessionStartTime = time
        }

        /**
         * position and source come from the player manager at the moment of the call, not from the
         * video itself. Numeric fields are stringified through templates.
         */
        fun buildVideoParams(demandVideoInfoBean: LiveVideoView): HashMap<String, String> {
            return hashMapOf<String, String>().apply {
                put("vid", demandVideoInfoBean.resourceId ?: "")
                put("uid", "${demandVideoInfoBean.anchorId}")
                put("gameid", "${demandVideoInfoBean.gameId}")
                put("cid", "${demandVideoInfoBean.authorId}")
                put("content", "${demandVideoInfoBean.lcid}")
                put("type", "${demandVideoInfoBean.dotType}")
                put("from", "explore")
                put("position","${DemandPlayerManager.getInstance().getPageIndex()}")
                // Each tagId is appended with a trailing "/", and then the last "/" is cut off:
                // tags 3 and 7 give "3/7/" and then "3/7". A null or empty list adds no tagid key
                // at all.
                demandVideoInfoBean.tagList?.let {
                    if (it.isNotEmpty()) {
                        var finalTagIds = ""
                        for (i in it) {
                            finalTagIds += "${i.tagId}/"
                        }
                        finalTagIds = finalTagIds.substringBeforeLast("/")
                        put("tagid", finalTagIds)
                    }
                }
                put("activity_type", demandVideoInfoBean.activityType ?: "")
                put("activity_id", demandVideoInfoBean.activityId ?: "")
                put("teamid", demandVideoInfoBean.teamId ?: "")
                put("schedule", demandVideoInfoBean.scheduleId ?: "")
                put("status", demandVideoInfoBean.auditSpotState ?: "")
                put("source", DemandPlayerManager.getInstance().getCurrentKey())
            }
        }

        fun reportCreatorAvatarClick(anchorId: Long, enterRoom: Boolean) {
            DataTrackerManager.getInstance().track(
                "usr/click/creater_avatar",
                hashMapOf<String, String>().apply {
                    put("status", if (enterRoom) "liveroom" else "personal_page")
                    put("user_id", "$anchorId")
                }
            )
        }

        /**
         * Tracks with null parameters; this event carries no keys.
         */
        fun reportExploreRecommendShow() {
            DataTrackerManager.getInstance().track("sys/show/explore_recommend", null)
        }

        /**
         * This method and the two after it build identical maps and differ only in the event name.
         */
        fun reportLiveRoomClick(pos: Int, room: LiveRoomView) {
            val params = hashMapOf<String, String>().apply {
                put("position", pos.toString())
                put("recommenduser_id", "${room.anchorId}")
                put("category_id", "${room.roomType}")
                put("strategy", room.strategy.toString())
                put("datasource", room.source.toString())
                put("from", "explore")
            }
            DataTrackerManager.getInstance().track("usr/click/live/click", params)
        }

        fun reportLiveAutoPlay(pos: Int, room: LiveRoomView) {
            val params = hashMapOf<String, String>().apply {
                put("position", pos.toString())
                put("recommenduser_id", "${room.anchorId}")
                put("category_id", "${room.roomType}")
                put("strategy", room.strategy.toString())
                put("datasource", room.source.toString())
                put("from", "explore")
            }
            DataTrackerManager.getInstance().track("sys/pageshow/live/auto_play", params)
        }

        fun reportLiveRoomView(pos: Int, room: LiveRoomView) {
            val params = hashMapOf<String, String>().apply {
                put("position", pos.toString())
                put("recommenduser_id", "${room.anchorId}")
                put("category_id", "${room.roomType}")
                put("strategy", room.strategy.toString())
                put("datasource", room.source.toString())
                put("from", "explore")
            }
            DataTrackerManager.getInstance().track("sys/pageshow/live/view", params)
        }

        /**
         * type is "1" when next is true and "0" otherwise.
         */
        fun reportExploreSlide(next: Boolean) {
            val params = hashMapOf<String, String>().apply {
                put("type", if (next) "1" else "0")
            }
            DataTrackerManager.getInstance().track("usr/slip/explore_page", params)
        }

        /**
         * Same status mapping as reportCreatorAvatarClick, but the id goes under recommenduser_id.
         */
        fun reportStreamerBannerClick(anchorId: Long, enterRoom: Boolean) {
            val params = hashMapOf<String, String>().apply {
                put("status", if (enterRoom) "liveroom" else "personal_page")
                put("recommenduser_id", "$anchorId")
            }
            DataTrackerManager.getInstance().track("usr/click/streamer_banner", params)
        }

        fun reportExploreTabClick(tabName: String) {
            val params = hashMapOf<String, String>().apply {
                put("tab", tabName)
            }
            DataTrackerManager.getInstance().track("usr/click/explore_tab", params)
        }

        /**
         * Resets the shared start time that reportVideoPlayEnd measures from.
         */
        fun reportVideoPlay(demandVideoInfoBean: LiveVideoView) {
            setSessionStartTime(System.currentTimeMillis())
            DataTrackerManager.getInstance().track(
                "videoplayer_play",
                buildVideoParams(demandVideoInfoBean)
            )
        }

        fun reportVideoPlay5s(demandVideoInfoBean: LiveVideoView) {
            DataTrackerManager.getInstance().track(
                "videoplayer_5s_play",
                buildVideoParams(demandVideoInfoBean)
            )
        }

        /**
         * Elapsed milliseconds since reportVideoPlay; a start time set to 0 or below reports 0.
         */
        fun reportVideoPlayEnd(demandVideoInfoBean: LiveVideoView) {
            val playDuration = if (getSessionStartTime() > 0) {
                System.currentTimeMillis() - getSessionStartTime()
            } else {
                0L
            }
            val params = buildVideoParams(demandVideoInfoBean).apply {
                put(
                    "playtime",
                    playDuration.toString()
                )
            }
            DataTrackerManager.getInstance().track(
                "videoplayer_playend",
                params
            )
        }

        /**
         * Reports the caller's measured play time instead of the session clock.
         */
        fun reportVideoPlayEndShow(demandVideoInfoBean: LiveVideoView, realPlayTime: Long) {
            val params = buildVideoParams(demandVideoInfoBean).apply {
                put("playtime", realPlayTime.toString())
            }
            DataTrackerManager.getInstance().track(
                "sys/show/video/playend",
                params
            )
        }

        /**
         * Overwrites the page index position and the current-key source that buildVideoParams put
         * with the caller's values.
         */
        fun reportVideoPlaytime(
            demandVideoInfoBean: LiveVideoView,
            realPlayTime: Long,
            position: Int,
            source: String
        ) {
            DataTrackerManager.getInstance().track(
                "videoplayer_playtime",
                buildVideoParams(demandVideoInfoBean).apply {
                    put("position", position.toString())
                    put("source", source)
                    put("playtime", realPlayTime.toString())
                }
            )
        }

        /**
         * Builds its own map without buildVideoParams, so uid, gameid and from are not sent.
         */
        fun reportVideoPlayFail(demandVideoInfoBean: LiveVideoView, reason: Int) {
            DataTrackerManager.getInstance().track(
                "sys/show/videoplayer_fail",
                hashMapOf<String, String>().apply {
                    put("vid", demandVideoInfoBean.resourceId ?: "")
                    put("type", "${demandVideoInfoBean.dotType}")
                    put("reason", reason.toString())
                    put("status", demandVideoInfoBean.auditSpotState ?: "")
                    put("source", DemandPlayerManager.getInstance().getCurrentKey())
                }
            )
        }
    }
}
