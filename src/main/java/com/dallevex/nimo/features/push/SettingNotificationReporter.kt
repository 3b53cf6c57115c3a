/*
 * Sends analytics events for the notification and push settings screens through
 * DataTrackerManager's shared track call. Each companion function builds a string map from its
 * arguments and passes it with either a fixed event path or one given by the caller. The same
 * Boolean is written in different forms depending on the event: "yes"/"no", "1"/"0",
 * "open"/"close" or "true"/"false". The two functions that read a SwitchStatusView send nothing
 * when it is null. The class holds no state, and the functions can be called in any order.
 */
package com.dallevex.nimo.features.push

import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.calnorel.wup.nimo_buss.SwitchStatusView

/**
 * @Description    : 设置页统计
 */
abstract class SettingNotificationReporter {

    /**
     * The functions are called statically, as SettingNotificationReporter.reportX, so the abstract
     * class never needs to be instantiated.
     */
    companion object {
        /**
         * 推送权限点击
         */
        fun reportPushPermissionClick(isOpen: Boolean) {
            // isOpen = true is sent as position=yes, and false as position=no.
            DataTrackerManager.getInstance().track(
                "usr/click/setting/pushpermission", hashMapOf(
                    "position" to if (isOpen) "yes" else "no"
                )
            )
        }

        /**
         * 开关事件上报
         * @param eventId 事件id
         * @param optionName 开关选项名
         * @param isOpen 是否打开
         */
        fun reportSwitchEvent(eventId: String, optionName: String, isOpen: Boolean) {
            // isOpen is written as "1"/"0" here. Other functions write the same Boolean as
            // "yes"/"no", "open"/"close" or "true"/"false", so match the encoding the event
            // already uses when adding a parameter.
            DataTrackerManager.getInstance().track(
                eventId, hashMapOf(
                    "status" to if (isOpen) "1" else "0",
                    "option" to optionName
                )
            )
        }

        /**
         * 个人主页 设置 开启/关闭"推送全部"功能按钮
         * @param eventId 事件id
         * @param isOpen 是否打开
         */
        fun reportSettingSwitch(eventId: String, isOpen: Boolean) {
            // "from" is always "me_setting", whatever eventId the caller passes.
            DataTrackerManager.getInstance().track(
                eventId, hashMapOf("type" to if (isOpen) "1" else "0", "from" to "me_setting")
            )
        }

        /**
         * 个人主页 设置 关注的直播推送全部 更新开关状态结果
         * @param eventId 事件id
         * @param isOpen 是否打开
         */
        fun reportSettingResult(eventId: String, isOpen: Boolean) {
            // The update result is written as "open" or "close", not "1"/"0" as in
            // reportSettingSwitch.
            DataTrackerManager.getInstance().track(
                eventId, hashMapOf("result" to if (isOpen) "open" else "close", "from" to "me_setting")
            )
        }

        /**
         * 通知管理-全部关注:单个关注点击
         *
         * @param uid 关注人uid
         * @param isOpen 开启状态
         */
        fun reportFollowingLiveClick(uid: Long, isOpen: Boolean) {
            // Boolean.toString() gives "true"/"false", and uid is sent as its decimal string, so
            // uid 12345 with isOpen = false gives uid=12345 and status=false.
            DataTrackerManager.getInstance().track(
                "usr/click/followinglive/single", hashMapOf(
                    "uid" to uid.toString(), "status" to isOpen.toString()
                )
            )
        }

        /**
         * 通知管理-全部关注:单个关注曝光
         *
         * @param uid 关注人uid
         * @param isOpen 开启状态
         */
        fun reportSingleFollowingLive(uid: Long, isOpen: Boolean) {
            // Uses the same uid and status encoding as reportFollowingLiveClick, so click and
            // exposure rows for one anchor can be matched.
            DataTrackerManager.getInstance().track(
                "sys/pageshow/notification/singlefollowinglive", hashMapOf(
                    "uid" to uid.toString(), "status" to isOpen.toString()
                )
            )
        }

        /**
         * “关注的直播全部推送”开启状态
         *
         * @param isOpen 开启状态
         */
        fun reportFollowingLiveStatus(isOpen: Boolean) {
            // The status is sent as "true"/"false" under the key following_live_status.
            DataTrackerManager.getInstance().track(
                "sys/pageshow/notification/followinglive",
                hashMapOf("following_live_status" to isOpen.toString())
            )
        }

        /**
         * 推送权限页面曝光
         */
        fun reportManagePermissionPage() {
            // Takes no arguments; the payload is always from=manage.
            DataTrackerManager.getInstance().track(
                "sys/pageshow/manage/pushpermission", hashMapOf("from" to "manage")
            )
        }

        /**
         * 推送权限弹窗按钮点击
         * @param eventId 事件id
         * @param isOpen 是否去开启
         */
        fun reportManagePermissionDialog(eventId: String, isOpen: Boolean) {
            // isOpen = true is sent as result=yes, and false as result=no.
            DataTrackerManager.getInstance().track(
                eventId, hashMapOf("result" to if (isOpen) "yes" else "no", "from" to "manage")
            )
        }

        /**
         * IM通知设置：点赞/评论/@/聊天
         */
        fun reportImPushSetting(switchStatus: SwitchStatusView?) {
            // A null status sends no event. Each switch counts as "open" only when it equals 1, so
            // 0, -1 or any other value is reported as "close".
            switchStatus?.let {
                DataTrackerManager.getInstance().track(
                    "sys/show/im_push_setting", hashMapOf(
                        "like_setting" to if (it.videoLikePushSwitch == 1) "open" else "close",
                        "comment_setting" to if (it.videoCommentPushSwitch == 1) "open" else "close",
                        "at_setting_" to if (it.atMsgPushSwitch == 1) "open" else "close",
                        "dm_setting" to if (it.chatPushSwitch == 1) "open" else "close"
                    )
                )
            }
        }

        /**
         * 通知管理页面曝光统计
         */
        fun reportNotificationSettings(notificationEnabled: Boolean, switchStatusView: SwitchStatusView?) {
            // When switchStatusView is null, nothing is sent, and the notificationEnabled value is
            // dropped with it.
            switchStatusView?.let {
                // Every switch maps to "1" only when its field equals 1. For example,
                // liveOnPushSwitch = -1 is reported as following_live_status=0.
                DataTrackerManager.getInstance().track(
                    "sys/pageshow/manage/notification",
                    hashMapOf(
                        "push_permission_status" to if (notificationEnabled) "1" else "0",
                        "following_live_status" to if (it.liveOnPushSwitch == 1) "1" else "0",
                        "following_interactive_status" to if (it.interactivePushSwitch == 1) "1" else "0",
                        "recommend_live_status" to if (it.recommendPushSwitch == 1) "1" else "0",
                        "recommend_video_status" to if (it.recommendVideoPushSwitch == 1) "1" else "0",
                        "engagement_like_status" to if (it.videoLikePushSwitch == 1) "1" else "0",
                        "engagement_comment_status" to if (it.videoCommentPushSwitch == 1) "1" else "0",
                        "chat_status" to if (it.chatPushSwitch == 1) "1" else "0",
                        "recommend_sameregion_anchor_status" to if (it.locationPushSwitch == 1) "1" else "0"
                    )
                )
            }
        }
    }
}
