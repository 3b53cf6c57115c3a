/*
 * Builds analytics parameter maps for video cards, the video page, its pop-up, end page and tabs,
 * room video tabs, and the player lifecycle. Each map is handed to DataTrackerManager.track with
 * an event id. All state lives in the companion: the tab, video and uid recorded by reportTabClick
 * feed the end-page and tab reports, and playStartTime set by reportPlayStart feeds the pop-up and
 * play-end durations. lastReportTime and isSessionFlag decide whether the first-view event is
 * sent. Player events read page index, current id and key from DemandPlayerManager through
 * buildVideoParams, and the page-click reports write those values there first.
 */
package com.dallevex.nimo.tracker

import com.dallevex.nimo.common.utils.TimeUtils
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.demand.manager.DemandPlayerManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.home.bean.LiveVideoViewBean
import com.dallevex.nimo.utils.SharedPreferenceManager
import com.calnorel.wup.nimo_buss.LiveVideoView

/**
 * The class is abstract and all members sit in the companion object, so callers invoke them as
 * VideoReporter.reportX without an instance.
 */
abstract class VideoReporter {
    companion object {
        /**
         * Tab id stored by reportTabClick. It stays 0 until then and is sent as tabid by the
         * end-page and tab reports.
         */
        var currentTabId: Int = 0
        /**
         * Video id stored by reportTabClick. It is empty until then and is sent as vid or from_vid
         * by the end-page and tab reports.
         */
        var currentVid: String = ""
        /**
         * Uid stored by reportTabClick. It stays 0 until then and is sent as uid or from_uid by
         * the end-page and tab reports.
         */
        var currentUid: Long = 0
        /**
         * Wall-clock millis of the latest reportPlayStart. A value of 0 means no play has started,
         * and every duration that reads it then reports 0.
         */
        var playStartTime: Long = 0
        /**
         * While true, reportPageEnter skips the first-view event even on a new day.
         */
        var isSessionFlag = false
        /**
         * Read once from the living_preference store when the companion initializes, defaulting to
         * 0L when nothing is stored. reportPageEnter compares it with the current day and updates
         * both this field and the stored value.
         */
        var lastReportTime = SharedPreferenceManager.getLong("living_preference", "video_last_report_time", 0L)
        /**
         * 视频卡片点击，from 为所在列表
         */
        fun reportVideoClick(position: Int, from: String, video: LiveVideoViewBean) {
            // Uses the same event id as the LiveVideoView overload, so clicks from both list types
            // land in one event with position, from, vid and relateuid.
            DataTrackerManager.getInstance().track("usr/click/video_card", videoCardParams(position, from, video))
        }

        /**
         * 视频卡片展示
         */
        fun reportVideoShow(position: Int, from: String, video: LiveVideoViewBean) {
            DataTrackerManager.getInstance().track("sys/pageshow/video_card", videoCardParams(position, from, video))
        }

        /**
         * A card of a LiveVideoView list: a click on its author goes out as the upload-user click.
         */
        fun reportVideoClick(position: Int, from: String, video: LiveVideoView, authorClick: Boolean) {
            // An author tap is sent only as the upload-user click, never also as a card click.
            if (authorClick) {
                reportUploadUserClick(video)
            } else {
                DataTrackerManager.getInstance().track("usr/click/video_card", videoCardParams(position, from, video.resourceId, video.anchorId))
            }
        }

        /**
         * Display counterpart of the click overload above, without the author branch.
         */
        fun reportVideoShow(position: Int, from: String, video: LiveVideoView) {
            DataTrackerManager.getInstance().track("sys/pageshow/video_card", videoCardParams(position, from, video.resourceId, video.anchorId))
        }

        /**
         * A null vid becomes empty, while anchorId is a non-null Long here, so relateuid is always
         * a number. For example, position 3, from "home", vid null and anchor 42 give {position=3,
         * from=home, vid=, relateuid=42}.
         */
        private fun videoCardParams(position: Int, from: String, vid: String?, anchorId: Long): HashMap<String, String> {
            val params: HashMap<String, String> = HashMap()
            params["position"] = position.toString()
            params["from"] = from
            params["vid"] = vid ?: ""
            params["relateuid"] = anchorId.toString()
            return params
        }

        /**
         * Bean variant of the card map. A null anchorId is sent as "0" here, whereas
         * reportPageShowBean sends a null id as an empty string.
         */
        private fun videoCardParams(position: Int, from: String, video: LiveVideoViewBean): HashMap<String, String> {
            val params: HashMap<String, String> = HashMap()
            params["position"] = position.toString()
            params["from"] = from
            params["vid"] = video.resourceId ?: ""
            params["relateuid"] = (video.anchorId ?: 0L).toString()
            return params
        }

        /**
         * 视频页上传者点击
         */
        fun reportUploadUserClick(item: LiveVideoView) {
            // Carries the uploader and the anchor side by side, so the event shows both the author
            // and the related streamer of the video.
            val params: HashMap<String, String> = HashMap()
            params["vid"] = item.resourceId ?: ""
            params["uploaduid"] = item.authorId.toString()
            params["relateuid"] = item.anchorId.toString()
            params["gameid"] = item.gameId.toString()
            params["content"] = item.lcid.toString()
            // clickuid is the logged-in UDB user id, or "0" when UserMgr has no user info. The
            // same rule is repeated in the streamer and pop-up reports.
            params["clickuid"] = if (UserMgr.getInstance().hasUserInfo()) UserMgr.getInstance().getUdbUserId().toString() else "0"
            params["type"] = item.dotType.toString()
            // status is "1" only when the author's own live room reports liveStreamStatus 1. Any
            // other value, or a missing room, gives "0".
            params["status"] = if (item.authorLiveRoomInfo?.liveStreamStatus == 1) "1" else "0"
            DataTrackerManager.getInstance().track("usr/click/videopage/upload_user", params)
        }


        /**
         * 视频下面主播信息点击-关注/主播头像
         */
        fun reportStreamerIncludedClick(item: LiveVideoView) {
            // Same ids as the upload-user click but without type or status. The show variant below
            // also leaves out clickuid.
            val params: HashMap<String, String> = HashMap()
            params["vid"] = item.resourceId ?: ""
            params["relateuid"] = item.anchorId.toString()
            params["uploaduid"] = item.authorId.toString()
            params["gameid"] = item.gameId.toString()
            params["content"] = item.lcid.toString()
            params["clickuid"] = if (UserMgr.getInstance().hasUserInfo()) UserMgr.getInstance().getUdbUserId().toString() else "0"
            DataTrackerManager.getInstance().track("usr/click/videopage/streamer_included", params)
        }

        /**
         * 视频下面主播信息展示-关注/主播头像
         */
        fun reportStreamerIncludedShow(item: LiveVideoView) {
            // Display event for the streamer block, built from the video alone with no viewer id.
            val params: HashMap<String, String> = HashMap()
            params["vid"] = item.resourceId ?: ""
            params["relateuid"] = item.anchorId.toString()
            params["uploaduid"] = item.authorId.toString()
            params["gameid"] = item.gameId.toString()
            params["content"] = item.lcid.toString()
            DataTrackerManager.getInstance().track("sys/pageshow/videopage/streamer_included", params)
        }

        /**
         * 弹窗点击
         */
        fun reportPopUpClick(item: LiveVideoView, small: Boolean) {
            // Pop-up tap event that combines the viewer id, the time watched so far, the pop-up
            // size and which person the pop-up shows.
            val params: HashMap<String, String> = HashMap()
            params["vid"] = item.resourceId ?: ""
            params["clickuid"] = if (UserMgr.getInstance().hasUserInfo()) UserMgr.getInstance().getUdbUserId().toString() else "0"
            params["gameid"] = item.gameId.toString()
            params["content"] = item.lcid.toString()
            params["type"] = item.dotType.toString()
            // Elapsed whole seconds since the latest reportPlayStart, truncated by integer
            // division. A start at 10,000 ms and a tap at 25,500 ms gives 15. With no start
            // recorded it is "0".
            params["playtime"] = if (playStartTime > 0) ((System.currentTimeMillis() - playStartTime) / 1000).toString() else "0"
            params["status"] = if (small) "small" else "big"
            // Decides who the pop-up shows. When the online live room reports status 1, the anchor
            // is shown as relateuid. Any other value, or no room at all, falls to the uploader
            // branch with authorId.
            when (item.onlineLiveRoomInfo?.liveStreamStatus) {
                1 -> {
                    params["showuid"] = item.anchorId.toString()
                    params["identity"] = "relateuid"
                }
                else -> {
                    params["showuid"] = item.authorId.toString()
                    params["identity"] = "uploader"
                }
            }
            DataTrackerManager.getInstance().track("usr/click/videopage/pop_up", params)
        }

        /**
         * 弹窗展示
         */
        fun reportPopUpShow(item: LiveVideoView) {
            // Display counterpart of reportPopUpClick, with no size field.
            val params: HashMap<String, String> = HashMap()
            params["vid"] = item.resourceId ?: ""
            params["clickuid"] = if (UserMgr.getInstance().hasUserInfo()) UserMgr.getInstance().getUdbUserId().toString() else "0"
            params["gameid"] = item.gameId.toString()
            params["content"] = item.lcid.toString()
            params["type"] = item.dotType.toString()
            // Same seconds rule as the click's playtime, sent under the showtime key instead.
            params["showtime"] = if (playStartTime > 0) ((System.currentTimeMillis() - playStartTime) / 1000).toString() else "0"
            when (item.onlineLiveRoomInfo?.liveStreamStatus) {
                1 -> {
                    params["showuid"] = item.anchorId.toString()
                    params["identity"] = "relateuid"
                }
                else -> {
                    params["showuid"] = item.authorId.toString()
                    params["identity"] = "uploader"
                }
            }
            DataTrackerManager.getInstance().track("sys/pageshow/videopage/pop_up", params)
        }

        /**
         * 视频开始播放
         * play
         */
        fun reportPlayStart(liveVideoView: LiveVideoView) {
            // Must run before reportPlayEnd and the pop-up reports, which measure from this value.
            // A new start overwrites the previous one.
            playStartTime = System.currentTimeMillis()
            val params = buildVideoParams(liveVideoView)
            DataTrackerManager.getInstance().track("videoplayer_play", params)
            // Besides reporting, this changes player state: it turns on auto-play and sets the
            // "five_play_upload" group value on the default player.
            DemandPlayerManager.getInstance().setAutoPlay(true)
            DemandPlayerManager.getInstance().defaultPlayer.putGroupValue("five_play_upload", true)
        }

        /**
         * 视频播放满5秒
         * play5s
         */
        fun reportPlay5s(liveVideoView: LiveVideoView) {
            // Carries the same buildVideoParams fields as the start event, without any duration.
            val params = buildVideoParams(liveVideoView)
            DataTrackerManager.getInstance().track("videoplayer_5s_play", params)
        }

        /**
         * 视频播放结束，播放时长从开始播放算起
         * playend
         */
        fun reportPlayEnd(liveVideoView: LiveVideoView) {
            val playEndTime = System.currentTimeMillis()
            // Duration in milliseconds, unlike the whole seconds of the pop-up events. A start at
            // 10,000 and an end at 25,500 gives 15500. With no start recorded it is 0.
            val playTime = if (playStartTime > 0) playEndTime - playStartTime else 0
            val params = buildVideoParams(liveVideoView)
            params["playtime"] = playTime.toString()
            DataTrackerManager.getInstance().track("videoplayer_playend", params)
        }

        /**
         * 结束播放上报，带实际播放时长
         */
        fun reportVideoPlayEnd(liveVideoView: LiveVideoView, playtime:Long) {
            // The duration comes from the caller rather than from playStartTime, and goes out
            // under its own event id.
            val params = buildVideoParams(liveVideoView)
            params["playtime"] = playtime.toString()
            DataTrackerManager.getInstance().track("sys/show/video/playend", params)
        }

        /**
         * 上报单个视频播放时长
         * playtime
         */
        fun reportPlayTime(liveVideoView: LiveVideoView, playTime: Long, position: Int, source: String) {
            // position and source overwrite the values buildVideoParams took from
            // DemandPlayerManager, so the caller's arguments are what get sent.
            val params = buildVideoParams(liveVideoView)
            params["position"] = position.toString()
            params["source"] = source
            params["playtime"] = playTime.toString()
            DataTrackerManager.getInstance().track("videoplayer_playtime", params)
        }

        /**
         * 播放失败
         * reason
         */
        fun reportPlayFail(liveVideoView: LiveVideoView, reason: Int) {
            // Built by hand rather than through buildVideoParams, so only vid, type, reason,
            // status and source are sent. source is the player manager's current key.
            val params: HashMap<String, String> = HashMap()
            params["vid"] = liveVideoView.resourceId ?: ""
            params["type"] = liveVideoView.dotType.toString()
            params["reason"] = reason.toString()
            params["status"] = liveVideoView.auditSpotState ?: ""
            params["source"] = DemandPlayerManager.getInstance().currentKey
            DataTrackerManager.getInstance().track("sys/show/videoplayer_fail", params)
        }

        /**
         * 全屏播放展示
         * fullscreen
         */
        fun reportFullscreen(liveVideoView: LiveVideoView) {
            // Fullscreen display carries the full buildVideoParams set and nothing else.
            val params = buildVideoParams(liveVideoView)
            DataTrackerManager.getInstance().track("sys/show/video/fullscreen", params)
        }

        /**
         * 结束页展示
         */
        fun reportEndPageClick(nextVid: String) {
            // Reads the ids stored by reportTabClick. If that never ran, vid is empty and tabid
            // and uid are 0. The map goes out under the endpage show event id.
            val params: HashMap<String, String> = HashMap()
            params["vid"] = currentVid
            params["next_vid"] = nextVid
            params["tabid"] = currentTabId.toString()
            params["uid"] = currentUid.toString()
            DataTrackerManager.getInstance().track("sys/show/videopage/endpage", params)
        }

        /**
         * 结束页关闭
         */
        fun reportEndPageClose(nextVid: String, cdTime: Long) {
            // cdTime is sent as given under the time key. The other fields follow
            // reportEndPageClick.
            val params: HashMap<String, String> = HashMap()
            params["vid"] = currentVid
            params["next_vid"] = nextVid
            params["tabid"] = currentTabId.toString()
            params["uid"] = currentUid.toString()
            params["time"] = cdTime.toString()
            DataTrackerManager.getInstance().track("usr/click/videopage/endpage_close", params)
        }

        /**
         * 结束页播放
         */
        fun reportEndPagePlay(nextVid: String, time: Long, path :String) {
            // time and path are passed through unchanged alongside the shared end-page fields.
            val params: HashMap<String, String> = HashMap()
            params["vid"] = currentVid
            params["next_vid"] = nextVid
            params["tabid"] = currentTabId.toString()
            params["uid"] = currentUid.toString()
            params["time"] = time.toString()
            params["path"] = path
            DataTrackerManager.getInstance().track("usr/click/videopage/endpage_play", params)
        }

        /**
         * 结束页重播
         */
        fun reportEndPageReplay(from:String, nextVid: String, time: Long) {
            // from is the caller's label. The current vid, tab and uid come from the last
            // reportTabClick.
            val params: HashMap<String, String> = HashMap()
            params["from"] = from
            params["vid"] = currentVid
            params["next_vid"] = nextVid
            params["tabid"] = currentTabId.toString()
            params["uid"] = currentUid.toString()
            params["time"] = time.toString()
            DataTrackerManager.getInstance().track("usr/click/videopage/endpage_replay", params)
        }

        /**
         * tab列表更多
         */
        fun reportTabMore() {
            // Sends only the tab and the current video, both taken from the last reportTabClick.
            val params: HashMap<String, String> = HashMap()
            params["tabid"] = currentTabId.toString()
            params["vid"] = currentVid
            DataTrackerManager.getInstance().track("usr/click/videopage/tab_more", params)
        }

        /**
         * 上报点击tab对应的具体视频
         */
        fun reportVideoTabClick(pos: Int, vid: String, uid: String) {
            // The tapped video comes from the arguments. from_vid, from_uid and tabid describe the
            // page it was tapped from, as recorded by reportTabClick.
            val params: HashMap<String, String> = HashMap()
            params["position"] = pos.toString()
            params["vid"] = vid
            params["uid"] = uid
            params["from_vid"] = currentVid
            params["from_uid"] = currentUid.toString()
            params["tabid"] = currentTabId.toString()
            DataTrackerManager.getInstance().track("usr/click/videopage/tab", params)
        }

        /**
         * 上报tab列表展示，并记录当前tab、视频和主播
         */
        fun reportTabClick(tabId: Int, vid: String, uid: Long, pos: Int) {
            // Stored before reporting so that the end-page and tab reports that follow carry this
            // tab, video and uid. pos goes out under the num key.
            currentTabId = tabId
            currentVid = vid
            currentUid = uid
            val params: HashMap<String, String> = HashMap()
            params["tabid"] = tabId.toString()
            params["from_vid"] = vid
            params["uid"] = uid.toString()
            params["num"] = pos.toString()
            DataTrackerManager.getInstance().track("sys/show/videopage/tab", params)
        }

        /**
         * Shared by the player events and reportPageEnter. It reads ids from the video, and reads
         * from, position and source from DemandPlayerManager at call time, so those last three
         * reflect whatever the most recent page click stored.
         */
        private fun buildVideoParams(liveVideoView: LiveVideoView): HashMap<String, String> {
            val params: HashMap<String, String> = HashMap()
            params["vid"] = liveVideoView.resourceId ?: ""
            params["uid"] = liveVideoView.anchorId.toString()
            params["gameid"] = liveVideoView.gameId.toString()
            params["cid"] = liveVideoView.authorId.toString()
            params["content"] = liveVideoView.lcid.toString()
            params["type"] = liveVideoView.dotType.toString()
            params["from"] = DemandPlayerManager.getInstance().getCurrentId() ?: ""
            params["position"] = DemandPlayerManager.getInstance().getPageIndex().toString()
            // Tags are joined with "/" and the trailing slash is dropped: ids 3, 7 and 12 give
            // "3/7/12/" and then "3/7/12". A null or empty list leaves the tagid key out of the
            // map entirely.
            when (liveVideoView.tagList.isNullOrEmpty()) {
                false -> {
                    var ids = ""
                    for (tag in liveVideoView.tagList) {
                        ids += tag.tagId.toString() + "/"
                    }
                    params["tagid"] = ids.dropLast(1)
                }
                else -> {}
            }
            // The optional fields are always present, sent as empty strings when null.
            params["activity_type"] = liveVideoView.activityType ?: ""
            params["activity_id"] = liveVideoView.activityId ?: ""
            params["teamid"] = liveVideoView.teamId ?: ""
            params["schedule"] = liveVideoView.scheduleId ?: ""
            params["status"] = liveVideoView.auditSpotState ?: ""
            params["source"] = DemandPlayerManager.getInstance().getCurrentKey()
            return params
        }

        /**
         * Same keys and rules as buildVideoParams, reading the player manager's current id, page
         * index and key with property syntax. Only reportCustomEvent uses it.
         */
        private fun buildVideoParamsNew(liveVideoView: LiveVideoView): HashMap<String, String> {
            val params: HashMap<String, String> = HashMap()
            params["vid"] = liveVideoView.resourceId ?: ""
            params["uid"] = liveVideoView.anchorId.toString()
            params["gameid"] = liveVideoView.gameId.toString()
            params["cid"] = liveVideoView.authorId.toString()
            params["content"] = liveVideoView.lcid.toString()
            params["type"] = liveVideoView.dotType.toString()
            params["from"] = DemandPlayerManager.getInstance().currentId ?: ""
            params["position"] = DemandPlayerManager.getInstance().pageIndex.toString()
            when (liveVideoView.tagList.isNullOrEmpty()) {
                false -> {
                    var ids = ""
                    for (tag in liveVideoView.tagList) {
                        ids += tag.tagId.toString()+"/"
                    }
                    params["tagid"] = ids.dropLast(1)
                }
                else -> {}
            }
            params["activity_type"] = liveVideoView.activityType ?: ""
            params["activity_id"] = liveVideoView.activityId ?: ""
            params["teamid"] = liveVideoView.teamId ?: ""
            params["schedule"] = liveVideoView.scheduleId ?: ""
            params["status"] = liveVideoView.auditSpotState ?: ""
            params["source"] = DemandPlayerManager.getInstance().currentKey
            return params
        }

        /**
         * 上报直播间视频tab列表展示
         */
        fun reportTabList(uid: Long, status: Int, tabId: Int, type:Int) {
            val params: HashMap<String, String> = HashMap()
            params["uid"] = uid.toString()
            // Status 0 maps to live, 1 to replay, and any other value, such as 2 or -1, to
            // no_live. The room tab and recommend reports use the same mapping.
            when(status) {
                0->{
                    params["status"] ="live"
                }
                1->{
                    params["status"] ="replay"
                }
                else->{
                    params["status"] ="no_live"
                }
            }
            params["tabid"] = tabId.toString()
            params["type"] = type.toString()
            DataTrackerManager.getInstance().track("sys/show/room/video_tablist", params)
        }

        /**
         * 直播间视频tab中的视频点击
         */
        fun reportRoomTabVideoClick(pos: Int, tabId: Int, status:Int, from:String, liveVideoView: LiveVideoView) {
            val params: HashMap<String, String> = HashMap()
            // Unlike buildVideoParams, position and from come from the arguments, and no tag,
            // activity or source fields are sent.
            params["vid"] = liveVideoView.resourceId ?: ""
            when(status) {
                0->{
                    params["status"] ="live"
                }
                1->{
                    params["status"] ="replay"
                }
                else->{
                    params["status"] ="no_live"
                }
            }
            params["tabid"] = tabId.toString()
            params["uid"] = liveVideoView.anchorId.toString()
            params["gameid"] = liveVideoView.gameId.toString()
            params["cid"] = liveVideoView.authorId.toString()
            params["content"] = liveVideoView.lcid.toString()
            params["type"] = liveVideoView.dotType.toString()
            params["position"] = pos.toString()
            params["from"] = from
            DataTrackerManager.getInstance().track("usr/click/room/video_tabvideo", params)
        }

        /**
         * 上报视频推荐列表点击
         */
        fun reportRecommendClick(pos: Int, tabId: Int, status:Int, from:String, liveVideoView: LiveVideoView) {
            val params: HashMap<String,String> = HashMap()
            // Same status mapping as reportTabList, with the same fields as
            // reportRoomTabVideoClick under the recommend event id.
            when(status) {
                0->{
                    params["status"] ="live"
                }
                1->{
                    params["status"] ="replay"
                }
                else->{
                    params["status"] ="no_live"
                }
            }
            params["tabid"] = tabId.toString()
            params["vid"] = liveVideoView.resourceId ?: ""
            params["uid"] = liveVideoView.anchorId.toString()
            params["gameid"] = liveVideoView.gameId.toString()
            params["cid"] = liveVideoView.authorId.toString()
            params["content"] = liveVideoView.lcid.toString()
            params["type"]  = liveVideoView.dotType.toString()
            params["position"] = pos.toString()
            params["from"] = from
            DataTrackerManager.getInstance().track("usr/click/room/video_recommend", params)
        }

        /**
         * 埋点上报pageShow
         */
        fun reportPageShowBean(pos:Int, from: String, liveVideoViewBean: LiveVideoViewBean) {
            val params: HashMap<String,String> = HashMap()
            // Each nullable numeric field is sent as an empty string when null, not as "0". For
            // example, a bean with anchorId null and gameId 5 yields uid= and gameid=5.
            params["vid"] = liveVideoViewBean.resourceId ?: ""
            params["uid"] = liveVideoViewBean.anchorId?.toString() ?: ""
            params["gameid"] = liveVideoViewBean.gameId?.toString() ?: ""
            params["cid"] = liveVideoViewBean.authorId?.toString() ?: ""
            params["content"] = liveVideoViewBean.lcid?.toString() ?: ""
            params["type"] = liveVideoViewBean.dotType?.toString() ?: ""
            params["position"] = pos.toString()
            params["from"] = from
            DataTrackerManager.getInstance().track("sys/show/video/pageshow", params)
        }

        /**
         * 埋点上报pageShow
         */
        fun reportPageShow(pos:Int, from: String, liveVideoView: LiveVideoView) {
            val params: HashMap<String,String> = HashMap()
            // Fuller than the bean variant under the same event id: it adds tags, activity, audit
            // status, source and uploader status.
            params["vid"] = liveVideoView.resourceId ?: ""
            params["uid"] = liveVideoView.anchorId.toString()
            params["gameid"] = liveVideoView.gameId.toString()
            params["cid"] = liveVideoView.authorId.toString()
            params["content"]  = liveVideoView.lcid.toString()
            params["type"] = liveVideoView.dotType.toString()
            params["position"] = pos.toString()
            params["from"] = from
            when (liveVideoView.tagList.isNullOrEmpty()) {
                false-> {
                    var ids = ""
                    for (tag in liveVideoView.tagList) {
                        ids += tag.tagId.toString()+"/"
                    }
                    params["tagid"] = ids.dropLast(1)
                }
                else -> {}
            }
            params["activity_type"] = liveVideoView.activityType ?: ""
            params["activity_id"] = liveVideoView.activityId ?: ""
            params["teamid"] = liveVideoView.teamId ?: ""
            params["schedule"] = liveVideoView.scheduleId ?: ""
            params["status"] = liveVideoView.auditSpotState ?: ""
            // source comes from the video itself here, not from DemandPlayerManager as in
            // buildVideoParams.
            params["source"] = liveVideoView.source ?: ""
            // uploader_status is live only when the author's room reports liveStreamStatus 1. A
            // null room or any other value gives nolive.
            when (liveVideoView.authorLiveRoomInfo?.liveStreamStatus) {
                1 -> {
                    params["uploader_status"] ="live"
                }
                else -> {
                    params["uploader_status"] ="nolive"
                }
            }
            DataTrackerManager.getInstance().track("sys/show/video/pageshow", params)
        }

        /**
         * 直播间视频tab中的视频展示
         */
        fun reportRoomTabVideoShow(pos: Int, tabId: Int, status:Int, from:String, liveVideoView: LiveVideoView) {
            val params: HashMap<String,String> = HashMap()
            // Same fields and status mapping as reportRoomTabVideoClick, sent under the show event
            // id.
            params["vid"] = liveVideoView.resourceId ?: ""
            params["uid"] = liveVideoView.anchorId.toString()
            params["gameid"] = liveVideoView.gameId.toString()
            params["cid"] = liveVideoView.authorId.toString()
            params["content"] = liveVideoView.lcid.toString()
            params["type"] = liveVideoView.dotType.toString()
            params["position"] = pos.toString()
            when(status) {
                0->{
                    params["status"] ="live"
                }
                1->{
                    params["status"] ="replay"
                }
                else->{
                    params["status"] ="no_live"
                }
            }
            params["tabid"] = tabId.toString()
            params["from"] = from
            DataTrackerManager.getInstance().track("sys/show/room/video_tabvideo", params)
        }

        /**
         * 直播间视频推荐列表展示
         */
        fun reportRoomRecommendShow(pos: Int, tabId: Int, status:Int, from:String, liveVideoView: LiveVideoView) {
            val params: HashMap<String,String> = HashMap()
            // Same fields and status mapping as reportRecommendClick, sent as a room display
            // event.
            when(status) {
                0->{
                    params["status"] ="live"
                }
                1->{
                    params["status"] ="replay"
                }
                else->{
                    params["status"] ="no_live"
                }
            }
            params["tabid"] = tabId.toString()
            params["vid"] = liveVideoView.resourceId ?: ""
            params["uid"] = liveVideoView.anchorId.toString()
            params["gameid"] = liveVideoView.gameId.toString()
            params["cid"] = liveVideoView.authorId.toString()
            params["content"] = liveVideoView.lcid.toString()
            params["type"]  = liveVideoView.dotType.toString()
            params["position"] = pos.toString()
            params["from"] = from
            DataTrackerManager.getInstance().track("sys/show/room/video_recommend", params)
        }

        /**
         * 进入视频页，当天首次进入时额外上报
         * page_enter
         */
        fun reportPageEnter(liveVideoView: LiveVideoView) {
            val params = buildVideoParams(liveVideoView)
            // The enter event goes out on every call, before the once-a-day check.
            DataTrackerManager.getInstance().track("sys/show/videopage_enter", params)
            // The first-view event is sent only when isSessionFlag is off and TimeUtils.isSameDay
            // says lastReportTime is not today. With 0 loaded on a first run it fires, and later
            // entries on the same day skip it.
            if (!isSessionFlag && !TimeUtils.isSameDay(lastReportTime)) {
                // A second, separate buildVideoParams map is built for this event, so the one
                // already tracked is not reused.
                DataTrackerManager.getInstance().track("sys/show/video/fisrt_view", buildVideoParams(liveVideoView))
                // Both the stored time and the in-memory field are updated, so the check holds for
                // the rest of this process and after the store is read again at the next start.
                SharedPreferenceManager.putLong("living_preference", "video_last_report_time", System.currentTimeMillis())
                lastReportTime = System.currentTimeMillis()
            }
        }

        /**
         * 视频点击，区分点击区域
         * pageclick
         */
        fun reportPageClickWithArea(pos:Int, from: String, liveVideoView: LiveVideoView, click_altert: Boolean) {
            // Writes the page index and current key into DemandPlayerManager before reporting, so
            // later events built by buildVideoParams, such as play start, carry this position and
            // source. A null source becomes empty.
            DemandPlayerManager.getInstance().pageIndex = pos
            DemandPlayerManager.getInstance().currentKey=liveVideoView.source ?: ""
            val params: HashMap<String,String> = HashMap()
            params["vid"] = liveVideoView.resourceId ?: ""
            params["uid"] = liveVideoView.anchorId.toString()
            params["gameid"] = liveVideoView.gameId.toString()
            params["cid"] = liveVideoView.authorId.toString()
            params["content"] = liveVideoView.lcid.toString()
            params["type"] = liveVideoView.dotType.toString()
            params["position"] = pos.toString()
            params["from"] = from
            when (liveVideoView.tagList.isNullOrEmpty()) {
                false-> {
                    var ids = ""
                    for (tag in liveVideoView.tagList) {
                        ids += tag.tagId.toString()+"/"
                    }
                    params["tagid"] = ids.dropLast(1)
                }
                else -> {}
            }
            params["activity_type"] = liveVideoView.activityType ?: ""
            params["activity_id"] = liveVideoView.activityId ?: ""
            params["teamid"] = liveVideoView.teamId ?: ""
            params["schedule"] = liveVideoView.scheduleId ?: ""
            params["status"] = liveVideoView.auditSpotState ?: ""
            params["source"] = liveVideoView.source ?: ""
            when (liveVideoView.authorLiveRoomInfo?.liveStreamStatus) {
                1 -> {
                    params["uploader_status"] ="live"
                }
                else -> {
                    params["uploader_status"] ="nolive"
                }
            }
            // click_altert true marks the info area, and false the content area.
            params["click_area"] = if(click_altert) "info" else "content"
            DataTrackerManager.getInstance().track("usr/click/video/pageclick", params)
        }

        /**
         * 视频点击
         * pageclick
         */
        fun reportPageClick(pos:Int, from: String, liveVideoViewBean: LiveVideoViewBean) {
            // The bean path stores the position but clears the current key, so later player events
            // send an empty source.
            DemandPlayerManager.getInstance().pageIndex = pos
            DemandPlayerManager.getInstance().currentKey=""
            val params: HashMap<String,String> = HashMap()
            // Sends only the basic ids, position and from under the same pageclick id, with null
            // numbers as empty strings.
            params["vid"] = liveVideoViewBean.resourceId ?: ""
            params["uid"] = liveVideoViewBean.anchorId?.toString() ?: ""
            params["gameid"] = liveVideoViewBean.gameId?.toString() ?: ""
            params["cid"] = liveVideoViewBean.authorId?.toString() ?: ""
            params["content"] = liveVideoViewBean.lcid?.toString() ?: ""
            params["type"] = liveVideoViewBean.dotType?.toString() ?: ""
            params["position"] = pos.toString()
            params["from"] = from
            DataTrackerManager.getInstance().track("usr/click/video/pageclick", params)
        }
        /**
         * 以指定事件id上报视频参数，事件id或视频为空时不上报
         */
        fun reportCustomEvent(eventId : String?,params: LiveVideoView?) {
            // Nothing is tracked when either the event id or the video is null. Otherwise the
            // event id is used exactly as given, with the buildVideoParamsNew map.
            eventId?.let {
                params?.let {
                    DataTrackerManager.getInstance().track(eventId, buildVideoParamsNew(params))
                }
            }
        }

        fun reportCategoryShow(tab: String, page: String) {
            // Plain pass-through of tab and page; no video or stored state is read.
            val params: HashMap<String,String> = HashMap()
            params["tab"] = tab
            params["page"] = page
            DataTrackerManager.getInstance().track("sys/show/category", params)
        }

        fun reportTrendingPage(tab: String, page: String) {
            // Same two fields as reportCategoryShow, sent under the trending page event id.
            val params: HashMap<String,String> = HashMap()
            params["tab"] = tab
            params["page"] = page
            DataTrackerManager.getInstance().track("sys/show/trending_page", params)
        }

    }
}
