package com.dallevex.nimo.follow.ui.data

import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.usersystem.bean.AnchorInfoBean
import com.calnorel.wup.nimo_buss.ActivitySubscribeListVo
import com.calnorel.wup.nimo_buss.LiveVideoView

/**
 * Holder for static tracking calls; it has no instance state and is never instantiated here.
 */
abstract class FollowReporter {
    companion object {
        /**
         * 埋点系统数据：关注活动已展示
         */
        @JvmStatic
        fun reportFollowActivityShow() {
            // An empty map is sent rather than null, unlike the no-payload click events below.
            val targetContent: Map<String, String> = HashMap()
            DataTrackerManager.getInstance().track("sys/show/follow_activity", targetContent)
        }

        /**
         * 埋点系统数据：日历活动已展示
         */
        fun reportActivityListShow(bean: ActivitySubscribeListVo) {
            val targetContent: MutableMap<String, String> = HashMap()
            targetContent["id"] = bean.activityId.toString()
            targetContent["user_id"] = bean.udbUserId.toString()
            targetContent["status"] = getTitleByStatus(bean.status)
            DataTrackerManager.getInstance().track("sys/show/follow_activity/list", targetContent)
        }

        /**
         * 埋点系统数据：用户点击了活动日历列表
         */
        fun reportActivityListClick(bean: ActivitySubscribeListVo) {
            val targetContent: MutableMap<String, String> = HashMap()
            targetContent["id"] = bean.activityId.toString()
            targetContent["user_id"] = bean.udbUserId.toString()
            targetContent["status"] = getTitleByStatus(bean.status)
            DataTrackerManager.getInstance().track("usr/click/follow_activity/list", targetContent)
        }

        /**
         * 埋点系统数据：用户点击了活动日历
         */
        fun reportActivityClick(bean: ActivitySubscribeListVo) {
            val targetContent: MutableMap<String, String> = HashMap()
            targetContent["id"] = bean.activityId.toString()
            targetContent["user_id"] = bean.udbUserId.toString()
            targetContent["status"] = getTitleByStatus(bean.status)
            DataTrackerManager.getInstance().track("usr/click/follow_activity", targetContent)
        }

        /**
         * 埋点系统数据：用户点击了关注历史
         */
        fun reportFollowHistoryClick() {
            // No payload, so only the event name is recorded.
            DataTrackerManager.getInstance().track("usr/click/follow/history", null)
        }

        /**
         * 埋点系统数据：最常观看已展示
         */
        fun reportMostWatchShow(uid: Long, position: Int) {
            val targetContent: MutableMap<String, String> = HashMap()
            // Adapter positions start at 0 and are reported starting at 1: the first card (index
            // 0) is sent as "1".
            targetContent["position"] = (position + 1).toString()
            // The uid is sent as its decimal string, e.g. 12345L becomes "12345".
            targetContent["uid"] = "" + uid
            DataTrackerManager.getInstance().track("sys/show/follow/most_watch", targetContent)
        }

        /**
         * 埋点系统数据：用户点击了最常观看
         */
        fun reportMostWatchClick(uid: Long, position: Int) {
            val targetContent: MutableMap<String, String> = HashMap()
            targetContent["position"] = (position + 1).toString()
            targetContent["uid"] = "" + uid
            DataTrackerManager.getInstance().track("usr/click/follow/most_watch", targetContent)
        }

        /**
         * 埋点系统数据：用户点击了日历列表更多开关
         */
        fun reportActivityListMoreClick() {
            DataTrackerManager.getInstance().track("usr/click/follow_activity/list/more", null)
        }

        /**
         * 埋点系统数据：用户点击了日历更多开关
         */
        fun reportActivityMoreClick() {
            DataTrackerManager.getInstance().track("usr/click/follow_activity/more", null)
        }

        /**
         * 埋点系统数据：推荐关注已展示
         */
        fun reportRecommendFollowShow(position: Int, infoBean: AnchorInfoBean) {
            val targetContent: MutableMap<String, String> = HashMap()
            // One-based as well, matching the most-watched events.
            targetContent["position"] = (position + 1).toString()
            targetContent["category_id"] = infoBean.roomType.toString()
            targetContent["category_name"] = infoBean.typeLabel.toString()
            targetContent["recommenduser_id"] = infoBean.anchorID.toString()
            // "1" when user info is present, "2" otherwise; a logged-out user is never reported as
            // "1".
            targetContent["user_login_status"] = if (UserMgr.getInstance().hasUserInfo()) "1" else "2"
            DataTrackerManager.getInstance().track("sys/pageshow/recommend/follow", targetContent)
        }

        /**
         * 埋点系统数据：用户点击了推荐关注
         */
        fun reportRecommendFollowClick(position: Int, infoBean: AnchorInfoBean) {
            val targetContent: MutableMap<String, String> = HashMap()
            targetContent["position"] = (position + 1).toString()
            targetContent["category_id"] = infoBean.roomType.toString()
            targetContent["category_name"] = infoBean.typeLabel.toString()
            targetContent["recommenduser_id"] = infoBean.anchorID.toString()
            targetContent["user_login_status"] = if (UserMgr.getInstance().hasUserInfo()) "1" else "2"
            DataTrackerManager.getInstance().track("usr/click/recommend/follow", targetContent)
        }

        /**
         * 埋点系统数据：用户心动视频已展示
         */
        fun reportTrendyVideoShow(position: Int, videoView: LiveVideoView) {
            val targetContent: MutableMap<String, String> = HashMap()
            // This position is sent as given, without the +1 used by the most-watched and
            // recommend events, so both trendy video events share one numbering.
            targetContent["position"] = position.toString()
            targetContent["vid"] = videoView.resourceId
            targetContent["cid"] = videoView.authorId.toString()
            targetContent["uid"] = videoView.anchorId.toString()
            targetContent["type"] = videoView.dotType.toString()
            DataTrackerManager.getInstance().track("sys/show/follow/trendy_video", targetContent)
        }

        /**
         * 埋点系统数据：用户点击心动视频
         */
        fun reportTrendyVideoClick(position: Int, videoView: LiveVideoView) {
            val targetContent: MutableMap<String, String> = HashMap()
            targetContent["position"] = position.toString()
            targetContent["vid"] = videoView.resourceId
            targetContent["cid"] = videoView.authorId.toString()
            targetContent["uid"] = videoView.anchorId.toString()
            targetContent["type"] = videoView.dotType.toString()
            DataTrackerManager.getInstance().track("usr/click/follow/follow/trendy_video", targetContent)
        }

        /**
         * 根据状态类型获取标题
         *
         * @param status 1 进行中，3 已结束，其他为待开始
         */
        private fun getTitleByStatus(status: Int): String {
            // Only 1 and 3 get their own labels. 2 and every other value, such as 0 or 5, fall
            // through to "coming", so the reported status never goes outside these three strings.
            when (status) {
                1 -> return "processing"
                2 -> return "coming"
                3 -> return "over"
            }
            return "coming"
        }
    }
}
