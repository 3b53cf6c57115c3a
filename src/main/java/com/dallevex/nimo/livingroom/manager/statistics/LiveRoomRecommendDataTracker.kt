/*
 * Reports recommendation-list analytics for the live room and for the page shown after a stream
 * ends, sending each event to DataTrackerManager. Public methods fill a string map, usually with
 * the current anchor id from LivingRoomManager under user_id, and hand it with an event path to
 * trackEvent. trackEvent drops any call whose event id or map is empty. The range methods walk a
 * slice of a Card list and emit a page-show event for each card. trackRecommendRange also passes
 * each card's first live room to the shared gameExposure helper. Click methods additionally store
 * the room's source in LivingRoomManager.roomTag.
 */
package com.dallevex.nimo.livingroom.manager.statistics

import android.text.TextUtils
import com.dallevex.nimo.common.utils.safeGet
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.calnorel.wup.nimo_buss.Card
import com.calnorel.wup.nimo_buss.LiveRoomView
import com.calnorel.wup.nimo_buss.LiveVideoView
import java.util.HashMap

/**
 * 关播推荐直播间埋点上报管理
 */
object LiveRoomRecommendDataTracker {

    /**
     * A single instance shared by all calls; it picks between its two labels per room, according
     * to the room's template type.
     */
    private val gameExposure = RecommendGameLiveItemExposure("game_recommend_on", "game_recommend_jump")


    /**
     * Returns the current room's anchor id, which every caller reports under the key user_id.
     */
    private fun getUserId(): Long {
        return LivingRoomManager.getInstance().getCurrentAnchorId()
    }

    /**
     * @param position     位置
     * @param liveRoomView 直播间数据
     */
    private fun buildRecommendParams(position: Int, liveRoomView: LiveRoomView): HashMap<String, String> {
        // Common field set for recommend events. trackRecommendEnter adds keys to the returned map
        // before sending it.
        val map: HashMap<String, String> = hashMapOf()
        map["position"] = position.toString()
        map["user_id"] = getUserId().toString()
        map["recommenduser_id"] = liveRoomView.anchorId.toString()
        map["category_id"] = liveRoomView.roomType.toString()
        map["category_name"] = liveRoomView.roomTypeName
        map["datasource"] = liveRoomView.source
        return map
    }


    /**
     * 曝光推荐直播间列表
     * @param position  推荐直播间列表的具体位置
     * @param card      直播间推荐数据
     * @param isLiveEnd 当前是否是关播页面
     */
    private fun exposeRecommendGameLive(from: Int, position: Int, card: Card, isLiveEnd: Boolean) {
        // Only the card's first live room is reported, and nothing is reported when safeGet yields
        // null. The same room is reported twice: once with its list position and once without.
        val liveRoomView = card.liveRoomView.safeGet(0) ?: return
        gameExposure.reportExposureAt(liveRoomView, position)
        gameExposure.reportExposure(liveRoomView)
    }

    /**
     * 开关状态埋点
     * @param isShow true开 false关
     */
    @JvmStatic
    fun trackSlipSwitch(isShow: Boolean) {
        val userId = getUserId()
        val map: HashMap<String, String> = hashMapOf()
        map["user_id"] = userId.toString()
        map["result"] = if (isShow) "on" else "off"
        trackEvent("usr/slip/room_live", map)
    }

    /**
     * 直播间推荐列表点击 fromOff |   fromLive
     */
    @JvmStatic
    fun trackRecommendClick(from: Int, position: Int, liveRoomView: LiveRoomView) {
        // A from value of 0 selects the live-page event; any other value selects the off-page
        // event.
        val event: String =
                if (from == 0) "usr/click/recommend/room_live"
                else "usr/click/recommend/room_off"
        trackEvent(event, buildRecommendParams(position, liveRoomView))
        // Runs after the event is tracked and records the clicked room's source on
        // LivingRoomManager.
        LivingRoomManager.getInstance().roomTag = liveRoomView.source
    }

    /**
     * 关闭按钮点击
     */
    @JvmStatic
    fun trackCloseRoomOff() {
        val userId = getUserId()
        val map: HashMap<String, String> = hashMapOf()
        map["user_id"] = userId.toString()
        trackEvent("usr/click/close_button/room_off", map)
    }

    /**
     * 关注点击
     */
    @JvmStatic
    fun trackFollowRoomOff() {
        val userId = getUserId()
        val map: HashMap<String, String> = hashMapOf()
        map["user_id"] = userId.toString()
        trackEvent("usr/click/follow_button/room_off", map)
    }

    /**
     * 卡片曝光 fromOff |   fromLive
     */
    private fun trackRecommendPageShow(from: Int, position: Int, roomView: Card, isLiveEnd: Boolean) {
        // cardType 1 is treated as a live-room card and 2 as a video card; any other type sends
        // nothing.
        if (roomView.cardType == 1) {
            val liveRoomView = roomView.liveRoomView
            if (liveRoomView.isNullOrEmpty())
                return
            val event: String =
                    if (from == 0) "sys/pageshow/recommend/room_live"
                    else "sys/pageshow/recommend/room_off"
            // Only the first live room of the card is reported.
            trackEvent(event, buildRecommendParams(position, liveRoomView[0]))
        } else if (roomView.cardType == 2) {
            //@position，cardPosition
            //@status，直播间状态：off_live/on_live
            //@user_id，用户id
            val videoView = roomView.liveVideoView
            if (videoView.isNullOrEmpty())
                return
            val map: HashMap<String, String> = hashMapOf()
            map["position"] = position.toString()
            // status follows isLiveEnd and kind follows from, independently, so all four
            // combinations can be sent.
            map["status"] = if (isLiveEnd) "off_live" else "on_live"
            map["kind"] = if (from == 0) "live_page" else "off_page"
            map["user_id"] = getUserId().toString()
            // The video id and author id come from the card's first video entry.
            map["vid"] = roomView.liveVideoView[0].id
            map["cid"] = roomView.liveVideoView[0].authorId.toString()
            trackEvent("sys/pageshow/video/room_me", map)
        }
    }

    /**
     * 直播间推荐列表点击
     */
    @JvmStatic
    fun trackRecommendEnter(position: Int, liveRoomView: LiveRoomView, enterType: String) {
        // Starts from the shared recommend fields and adds the entry type before sending to a
        // fixed event path.
        val map = buildRecommendParams(position, liveRoomView)
        map["type"] = enterType
        trackEvent("usr/click/recommend/enter", map)
        LivingRoomManager.getInstance().roomTag = liveRoomView.source
    }

    /**
     * 关播页曝光
     * @param userId  当前直播间id
     * @param from    播放器关播|直播间关播
     */
    @JvmStatic
    fun trackLiveShow(userId: Long, from: String) {
        // Reports the userId argument as given, rather than the value from getUserId.
        val map: HashMap<String, String> = hashMapOf()
        map["user_id"] = userId.toString()
        map["from"] = from
        trackEvent("sys/pageshow/live_show", map)
    }

    /**
     * 推荐里的直播间点击
     * @param position 位置
     * @param isLiveEnd 是关播页or直播页推荐
     * @param liveRoomView 直播间信息
     */
    @JvmStatic
    fun trackRecommendLiveShow(position: Int, isLiveEnd: Boolean, liveRoomView: LiveRoomView) {
        val userId = getUserId()
        val map: HashMap<String, String> = hashMapOf()
        map["user_id"] = userId.toString()
        map["position"] = position.toString()
        map["recommenduser_id"] = liveRoomView.anchorId.toString()
        map["status"] = if (isLiveEnd) "off_live" else "on_live"
        map["category_id"] = liveRoomView.roomType.toString()
        map["category_name"] = liveRoomView.roomTypeName
        map["datasource"] = liveRoomView.source
        trackEvent("usr/click/recommend/live_show", map)
        LivingRoomManager.getInstance().roomTag = liveRoomView.source
    }

    /**
     * 点击更多时上报
     * @param way 进入入口
     */
    @JvmStatic
    fun trackMoreLiveShow(way: String) {
        val userId = getUserId()
        val map: HashMap<String, String> = hashMapOf()
        map["user_id"] = userId.toString()
        map["way"] = way
        trackEvent("usr/click/more/live_show", map)
    }

    /**
     * 推荐直播间点击
     */
    @JvmStatic
    fun trackLiveClick(liveRoomView: LiveRoomView, way: String) {
        // position is always "0", no user_id is sent, and the way argument is reported under
        // status.
        val map = HashMap<String, String>()
        map["position"] = "0"
        map["recommenduser_id"] = liveRoomView.anchorId.toString()
        map["category_id"] = liveRoomView.roomType.toString()
        map["strategy"] = liveRoomView.strategy
        map["datasource"] = liveRoomView.source
        map["from"] = "show_recommend_off"
        map["status"] = way
        map["recommend_room_id"] = liveRoomView.id.toString()
        trackEvent("usr/click/live/click", map)
        LivingRoomManager.getInstance().roomTag = liveRoomView.source
    }

    /**
     * 推荐直播间曝光
     */
    @JvmStatic
    fun trackLiveView(liveRoomView: LiveRoomView) {
        // Same fields as trackLiveClick without status. This method does not touch roomTag.
        val map = HashMap<String, String>()
        map["position"] = "0"
        map["recommenduser_id"] = liveRoomView.anchorId.toString()
        map["category_id"] = liveRoomView.roomType.toString()
        map["strategy"] = liveRoomView.strategy
        map["datasource"] = liveRoomView.source
        map["from"] = "show_recommend_off"
        map["recommend_room_id"] = liveRoomView.id.toString()
        trackEvent("sys/pageshow/live/view", map)
    }


    /**
     * 曝光推荐直播间列表
     * @param start     起始位置
     * @param end       结束位置
     * @param isLiveEnd 当前是否是关播页面
     */
    @JvmStatic
    fun trackRecommendLiveViews(start: Int, end: Int, isLiveEnd: Boolean, liveRoomViewList: List<Card?>?) {
        if (liveRoomViewList.isNullOrEmpty())
            return
        val max = liveRoomViewList.size
        // Visits indices from start to the smaller of end and size minus one, inclusive. Example:
        // size 4, start 1, end 10 gives indices 1, 2 and 3. Null cards and cards with an empty
        // live-room list are skipped, and the list index is reported as the position.
        var i = start
        while (i < max) {
            if (i > end) break
            if (!liveRoomViewList[i]?.liveRoomView.isNullOrEmpty()) {
                val item = liveRoomViewList[i]?.liveRoomView?.get(0)
                item?.let { trackRecommendRoomView(i, isLiveEnd, it) }
            }
            i++
        }
    }

    /**
     * 关播页直播间RoomView展示
     * @param position  推荐直播间列表的具体位置
     * @param isLiveEnd 当前是否是关播页面
     * @param liveRoomView 直播间数据
     */
    @JvmStatic
    private fun trackRecommendRoomView(position: Int, isLiveEnd: Boolean, liveRoomView: LiveRoomView) {
        val userId = getUserId()
        val map: HashMap<String, String> = hashMapOf()
        map["user_id"] = userId.toString()
        map["position"] = position.toString()
        map["recommenduser_id"] = liveRoomView.anchorId.toString()
        map["status"] = if (isLiveEnd) "off_live" else "on_live"
        map["category_id"] = liveRoomView.roomType.toString()
        map["category_name"] = liveRoomView.roomTypeName
        map["datasource"] = liveRoomView.source
        trackEvent("sys/pageshow/recommend/live_show", map)
    }


    /**
     * 曝光推荐直播间列表
     * @param first     起始位置
     * @param last      结束位置
     * @param isLiveEnd 当前是否是关播页面
     */
    @JvmStatic
    fun trackRecommendRange(first: Int, last: Int, from: Int, liveRoomViewList: List<Card?>?, isLiveEnd: Boolean) {
        liveRoomViewList ?: return
        if (liveRoomViewList.isEmpty())
            return
        // Clamps last to the list size. Example: size 5, first 2, last 9 gives actualLast 5 and a
        // loop over 2..5; index 5 is then skipped by the size check. If first is greater than
        // actualLast, the loop does nothing.
        val actualLast = if (last >= liveRoomViewList.size) liveRoomViewList.size else last
        for (position in first..actualLast) {
            if (position < liveRoomViewList.size) {
                val item = liveRoomViewList[position]
                item?.let {
                    trackRecommendPageShow(from, position, it, isLiveEnd)
                    // For each non-null card, the page-show event is sent first and the game
                    // exposure second.
                    exposeRecommendGameLive(from, position, it, isLiveEnd)
                }
            }
        }
    }


    /**
     * 点击到视频房间
     */
    fun trackVideoRoomClick(from: Int, position: Int, videoView: LiveVideoView, isLiveEnd: Boolean) {
        // Carries the same fields as the video branch of trackRecommendPageShow, but under the
        // click event path.
        val map: HashMap<String, String> = hashMapOf()
        map["position"] = position.toString()
        map["status"] = if (isLiveEnd) "off_live" else "on_live"
        map["kind"] = if (from == 0) "live_page" else "off_page"
        map["user_id"] = getUserId().toString()
        map["vid"] = videoView.id
        map["cid"] = videoView.authorId.toString()
        trackEvent("usr/click/video/room_me", map)
    }

    private fun trackEvent(eventId: String?, map: HashMap<String, String>?) {
        // Silently drops the call when the event id is null or empty, or when the map is null or
        // has no entries.
        if (!TextUtils.isEmpty(eventId) && map != null && map.size != 0) {
            DataTrackerManager.getInstance().track(eventId, map)
        }
    }


}
