/*
 * Sends analytics events for the IM screens through DataReportManager. Each companion method names
 * one event and builds a string map of parameters, or passes null. Many methods turn codes into
 * labels: session ids pick which event fires, a level of 0 becomes "nolimit", booleans become
 * open/close or 1/0, and share types become content-type names through the private
 * reportShareContent. The system-message reports also pull an anchor id out of a JSON action's
 * scheme URL. The methods keep no state of their own.
 */
package com.dallevex.nimo.im.reporter

import android.net.Uri

import com.dallevex.nimo.baseapi.manager.DataReportManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.entity.jce.MsgCommType
import com.calnorel.wup.nimo_buss.SwitchStatusView

import org.json.JSONObject

/**
 * Declares no instance members; all reporting goes through its companion object.
 */
abstract class SessionReporter {
    companion object {
        /**
         * Fires a push-click event only for session id -4 or -3, with the uid taken from UserMgr's
         * userInfo; any other id sends nothing. The Long id is narrowed with toInt before the
         * match.
         */
        @JvmStatic
        fun reportMyMessagePush(sessionId: Long) {
            val map = HashMap<String, String>()
            map["uid"] = UserMgr.getInstance().userInfo.udbUserId.toString()
            when (sessionId.toInt()) {
                -4 -> DataReportManager.getInstance().reportEvent("usr/click/mymessagelike/push", map)
                -3 -> DataReportManager.getInstance().reportEvent("usr/click/mymessagecomment/push", map)
            }
        }

        @JvmStatic
        fun reportProfileViewClick() {
            DataReportManager.getInstance().reportEvent("usr/click/im_user_profile_viewprofile", null)
        }

        @JvmStatic
        fun reportProfileCardShow() {
            DataReportManager.getInstance().reportEvent("sys/show/im_user_profile_card", null)
        }

        /**
         * A level of 0 is reported as "nolimit" and any other value as its number. For example,
         * state 0 and result 30 give state=nolimit and result=30.
         */
        @JvmStatic
        fun reportUserLevelSettingClick(state: Int, result: Int) {
            val map = java.util.HashMap<String, String>()
            map["state"] = if (state == 0) "nolimit" else state.toString()
            map["result"] = if (result == 0) "nolimit" else result.toString()
            DataReportManager.getInstance().reportEvent("usr/click/im_setting_user_level", map)
        }

        @JvmStatic
        fun reportStrangerButtonClick(state: Boolean, result: Boolean) {
            val map = java.util.HashMap<String, String>()
            //两种取值，open/close
            map["state"] = if (state) "open" else "close"
            //两种取值，open/close
            map["result"] = if (result) "open" else "close"
            DataReportManager.getInstance().reportEvent("usr/click/im_setting_stranger_button", map)
        }

        @JvmStatic
        fun reportStrangerBoxClick() {
            DataReportManager.getInstance().reportEvent("usr/click/im_strangerbox", null)
        }

        fun reportStrangerBoxSettingReminderClick() {
            //新建一个数据上报的event事件
            DataReportManager.getInstance().reportEvent("usr/click/strangerbox_modify_setting_reminder", null)

        }

        @JvmStatic
        fun reportConversionSettingReminderClick() {
            //新建一个数据上报的event事件
            DataReportManager.getInstance().reportEvent("usr/click/conversion_modify_setting_reminder", null)

        }

        /**
         * Delegates to reportShareContent with the click event name; that method maps type,
         * iActionType and hasPic to a content type.
         */
        fun reportShareContentClick(type: Int, iActionType: Int, hasPic: Boolean) {
            reportShareContent("usr/click/im_share_content", type, iActionType, hasPic)
        }

        @JvmStatic
        fun reportMarkAllAsReadClick() {
            DataReportManager.getInstance().reportEvent("usr/click/im_setting_mark_all_as_read", null)
        }

        @JvmStatic
        fun reportClearStrangerMessageClick() {
            DataReportManager.getInstance().reportEvent("usr/click/im_setting_clear_stranger_message", null)
        }

        /**
         * Only newMuteStatus 1 sends the mute event. Every other value, including 0, sends the
         * unmute event. Both events carry sessionid and page.
         */
        @JvmStatic
        fun reportMuteSessionClick(sessionId: Long, newMuteStatus: Int, from: String) {
            val map = java.util.HashMap<String, String>()
            map["sessionid"] = sessionId.toString()
            map["page"] = from
            if (newMuteStatus == 1) {
                DataReportManager.getInstance().reportEvent("usr/click/mute/chatsession", map)
            } else {
                DataReportManager.getInstance().reportEvent("usr/click/unmute/chatsession", map)

            }
        }

        fun reportShareContentShow(type: Int, iActionType: Int, hasPic: Boolean) {
            reportShareContent("sys/show/im_share_content", type, iActionType, hasPic)
        }

        /**
         * Applies the same 0-to-"nolimit" rule as reportUserLevelSettingClick, under the special
         * reminder event.
         */
        fun reportSpecialReminderUserLevelClick(state: Int, result: Int) {
            //新建一个数据上报的event事件
            val map = java.util.HashMap<String, String>()
            map["state"] = if (state == 0) "nolimit" else state.toString()
            map["result"] = if (result == 0) "nolimit" else result.toString()
            DataReportManager.getInstance().reportEvent("usr/click/im_special_reminder_userlever", map)
        }

        fun reportSpecialReminderSwitchClick(button_state: Boolean) {
            val map = java.util.HashMap<String, String>()
            //两种取值，open/close
            map["button_result"] = if (button_state) "open" else "close"
            DataReportManager.getInstance().reportEvent("usr/click/im_special_remider_switch", map)
        }

        /**
         * Joins each list's codes into a comma-separated label string: 1 becomes fanclub, 2
         * all_royal and 3 above_duke. Any other code replaces everything built so far with
         * nolimit, but later codes still append after a comma. For example, [1,3] gives
         * "fanclub,above_duke", [1,0,2] gives "nolimit,all_royal", and an empty list gives an
         * empty string.
         */
        fun reportSpecialReminderUserIdClick(state: ArrayList<Int>,
                                             result: ArrayList<Int>) {
            val map = java.util.HashMap<String, String>()
            var stateStr = ""
            var i = 0
            val len = state.size
            while (i < len) {
                // The separator goes before every element after the first, so no leading or
                // trailing comma appears.
                if (i > 0) {
                    stateStr += ","
                }
                when (state[i]) {
                    1 -> {
                        stateStr += "fanclub"
                    }
                    2 -> {
                        stateStr += "all_royal"
                    }
                    3 -> {
                        stateStr += "above_duke"
                    }
                    else -> {
                        stateStr = "nolimit" //都没有选择，表示没有限制
                    }
                }
                i++
            }

            // result is encoded by exactly the same rules as state, reusing the index variable.
            var resultStr = ""
            i = 0
            val len2 = result.size
            while (i < len2) {
                if (i > 0) {
                    resultStr += ","
                }
                when (result[i]) {
                    1 -> {
                        resultStr += "fanclub"
                    }
                    2 -> {
                        resultStr += "all_royal"
                    }
                    3 -> {
                        resultStr += "above_duke"
                    }
                    else -> {
                        resultStr = "nolimit" //都没有选择，表示没有限制
                    }
                }
                i++
            }
            map["state"] = stateStr
            map["result"] = resultStr
            DataReportManager.getInstance().reportEvent("usr/click/im_special_remider_userid", map)
        }

        @JvmStatic
        fun reportSpecialReminderEntranceShow() {
            //新建一个数据上报的event事件
            DataReportManager.getInstance().reportEvent("sys/show/inchatting_specialreminder_modify_entrance", null)
        }

        @JvmStatic
        fun reportSpecialReminderEntranceClick() {
            //新建一个数据上报的event事件
            DataReportManager.getInstance().reportEvent("usr/click/inchatting_specialreminder_modify_entrance", null)
        }

        fun reportSpecialReminderSettingShow() {
            DataReportManager.getInstance().reportEvent("sys/show/im_special_reminder_setting", null)
        }

        @JvmStatic
        fun reportConversionSettingReminderShow() {
            //新建一个数据上报的event事件
            DataReportManager.getInstance().reportEvent("sys/show/conversion_modify_setting_reminder", null)
        }

        @JvmStatic
        fun reportStrangerBoxShow() {
            DataReportManager.getInstance().reportEvent("sys/show/im_strangerbox", null)
        }

        fun reportStrangerBoxSettingReminderShow() {
            //新建一个数据上报的event事件
            DataReportManager.getInstance().reportEvent("sys/show/strangerbox_modify_setting_reminder", null)

        }

        /**
         * Reports the switch as open/close and both levels with 0 shown as "nolimit". For example,
         * false, 0 and 5 give close, nolimit and 5.
         */
        fun reportSettingEntranceShow(button_state: Boolean, user_level_state: Int,
                               special_reminder_state: Int) {
            val map = HashMap<String, String>()
            //两种取值，open/close
            map["button_state"] = if (button_state) "open" else "close"
            map["user_level_state"] = if (user_level_state == 0) "nolimit" else user_level_state.toString()
            map["special_reminder_state"] = if (special_reminder_state == 0) "nolimit" else special_reminder_state.toString()
            DataReportManager.getInstance().reportEvent("sys/show/im_setting_entrance", map)
        }

        /**
         * The message id is sent under contentid.
         */
        @JvmStatic
        fun reportDirectMessageClick(msgId: Long) {
            val map = java.util.HashMap<String, String>()
            map["contentid"] = msgId.toString()
            DataReportManager.getInstance().reportEvent("usr/click/im_direct_message", map)
        }

        @JvmStatic
        fun reportDirectMessageShow(msgId: Long) {
            val map = java.util.HashMap<String, String>()
            map["contentid"] = msgId.toString()
            DataReportManager.getInstance().reportEvent("sys/show/im_direct_message", map)
        }

        @JvmStatic
        fun reportEmoteEntranceShow() {
            DataReportManager.getInstance().reportEvent("sys/show/im_emote_entrance", null)
        }

        fun reportEmoteEntranceClick() {
            DataReportManager.getInstance().reportEvent("usr/click/im_emote_entrance", null)
        }

        /**
         * toFollow picks "follow" or "unfollow" as the result.
         */
        @JvmStatic
        fun reportFollowClick(toFollow: Boolean) {
            val map = java.util.HashMap<String, String>()

            map["result"] = if (toFollow) "follow" else "unfollow"

            DataReportManager.getInstance().reportEvent("usr/click/im_user_profile_follow", map)
        }

        @JvmStatic
        fun reportFollowSuccessClick() {
            DataReportManager.getInstance().reportEvent("usr/click/im_user_profile_follow_success", null)
        }

        @JvmStatic
        fun reportGroupMessageClick(msgId: Long) {
            val map = java.util.HashMap<String, String>()
            map["contentid"] = msgId.toString()
            DataReportManager.getInstance().reportEvent("usr/click/im_group_message", map)
        }

        @JvmStatic
        fun reportGroupMessageShow(msgId: Long) {
            val map = java.util.HashMap<String, String>()
            map["contentid"] = msgId.toString()
            DataReportManager.getInstance().reportEvent("sys/show/im_group_message", map)
        }

        /**
         * The position is sent as its decimal string.
         */
        fun reportQuickResponseShow(position: Int) {
            val map = java.util.HashMap<String, String>()
            map["position"] = position.toString()
            DataReportManager.getInstance().reportEvent("sys/show/im_quick_response", map)
        }

        /**
         * isEmpty true reports "empty" and false reports "filled".
         */
        fun reportGreetingConfirmClick(isEmpty: Boolean) {
            val map = java.util.HashMap<String, String>()
            //两种取值，empty/filled
            map["state"] = if (isEmpty) "empty" else "filled"
            DataReportManager.getInstance().reportEvent("usr/click/im_special_reminder_greeting_comfirm", map)
        }

        /**
         * The session id goes under msgid and the message id under contentid. ext holds gameIdApp
         * from the message's business data, or an empty string when the type, its map or the key
         * is absent.
         */
        @JvmStatic
        fun reportSysMsgContentShow(sessionId: Long, msgId: Long, msgCommType: MsgCommType?) {
            val map = java.util.HashMap<String, String>()
            map["msgid"] = sessionId.toString()
            map["contentid"] = msgId.toString()
            map["ext"] = msgCommType?.mBizData?.get("gameIdApp") ?: ""

            // The action is parsed only for session -7 with action type 6. sAction is read as
            // JSON, its scheme_url is parsed as a URI, and a present anchor_id query value is
            // added as udbid.
            if (sessionId == -7L && msgCommType != null && msgCommType.iActionType == 6) {
                try {
                    val ext = JSONObject(msgCommType.sAction).getString("scheme_url")
                    if (!CommonUtil.isEmpty(ext)) {
                        val anchorId = Uri.parse(ext).getQueryParameter("anchor_id")
                        if (anchorId != null)
                            map["udbid"] = anchorId
                    }
                } catch (e: Throwable) {
                }
            }
            DataReportManager.getInstance().reportEvent("sys/show/sys-msg/content", map)
        }

        /**
         * Builds the same parameters as reportSysMsgContentShow, including the session -7 anchor
         * lookup, but sends the click event.
         */
        @JvmStatic
        fun reportSysMsgContentClick(sessionId: Long, msgId: Long, msgCommType: MsgCommType?) {
            val map = java.util.HashMap<String, String>()
            map["msgid"] = sessionId.toString()
            map["contentid"] = msgId.toString()
            map["ext"] = msgCommType?.mBizData?.get("gameIdApp") ?: ""

            if (sessionId == -7L && msgCommType != null && msgCommType.iActionType == 6) {
                try {
                    val ext = JSONObject(msgCommType.sAction).getString("scheme_url")
                    if (!CommonUtil.isEmpty(ext)) {
                        val anchorId = Uri.parse(ext).getQueryParameter("anchor_id")
                        if (anchorId != null)
                            map["udbid"] = anchorId
                    }
                } catch (e: Throwable) {
                }
            }
            DataReportManager.getInstance().reportEvent("usr/click/sys-msg/content", map)
        }

        /**
         * Maps type 6 to liveroom, 7 to video and 9 to activity. Type 8 becomes personal_page when
         * iActionType is 6, and otherwise post_with_pic or post_without_pic according to hasPic.
         * Any other type keeps the empty string, and the event is still sent. For example, type 8
         * with action 2 and no picture gives post_without_pic.
         */
        private fun reportShareContent(eventId: String, type: Int, iActionType: Int, hasPic: Boolean) {
            var share_content_type: String? = ""
            when (type) {
                6 -> share_content_type = "liveroom"
                7 -> share_content_type = "video"
                8 -> {
                    share_content_type = if (iActionType == 6) {
                        "personal_page"
                    } else if (hasPic) {
                        "post_with_pic"
                    } else {
                        "post_without_pic"
                    }
                }

                9 -> share_content_type = "activity"
            }

            val map = java.util.HashMap<String, String>()

            // The !! cannot throw here, because the variable starts as "" and every branch assigns
            // a non-null string.
            map["share_content_type"] = share_content_type!!
            DataReportManager.getInstance().reportEvent(eventId, map)
        }

        /**
         * The caller supplies the event name. The switch is sent as type "1" or "0", and from is
         * always im_setting.
         */
        fun reportSwitchClick(eventId: String, isOpen: Boolean) {
            val map = java.util.HashMap<String, String>()

            map["type"] = if (isOpen) "1" else "0"
            map["from"] = "im_setting"

            DataReportManager.getInstance().reportEvent(eventId, map)
        }

        /**
         * Like reportSwitchClick, but it records the outcome as open/close under result.
         */
        fun reportSwitchResultClick(eventId: String, isOpen: Boolean) {
            val map = java.util.HashMap<String, String>()

            map["result"] = if (isOpen) "open" else "close"
            map["from"] = "im_setting"

            DataReportManager.getInstance().reportEvent(eventId, map)
        }

        /**
         * A null status sends nothing. Each switch counts as open only when its value is exactly
         * 1; any other value reports close.
         */
        fun reportPushSettingShow(switchStatusView: SwitchStatusView?) {
            if (switchStatusView == null)
                return
            val map = HashMap<String, String>()
            map["like_setting"] = if (switchStatusView.videoLikePushSwitch == 1) "open" else "close"
            map["comment_setting"] = if (switchStatusView.videoCommentPushSwitch == 1) "open" else "close"
            map["at_setting_"] = if (switchStatusView.atMsgPushSwitch == 1) "open" else "close"
            map["dm_setting"] = if (switchStatusView.chatPushSwitch == 1) "open" else "close"

            DataReportManager.getInstance().reportEvent("sys/show/im_push_setting", map)
        }

        /**
         * Applies the same null check, but reports the switches as 1/0 under different keys and
         * leaves out the at-message switch.
         */
        fun reportNotificationSettingShow(switchStatusView: SwitchStatusView?) {
            if(switchStatusView == null)
                return
            val map = HashMap<String, String>()
            map["engagement_like_status"] = if (switchStatusView.videoLikePushSwitch == 1) "1" else "0"
            map["engagement_comment_status"] = if (switchStatusView.videoCommentPushSwitch == 1) "1" else "0"
            map["chat_status"] = if (switchStatusView.chatPushSwitch == 1) "1" else "0"

            DataReportManager.getInstance().reportEvent("sys/pageshow/manage/notification", map)
        }

        /**
         * joinType 2, 1 and 0 map to myfollowing, myfollower and everyone. Any other value leaves
         * status out of the map, while userid and groupid are still sent.
         */
        fun reportWhoCanJoinClick(joinType: Int, groupid: Long) {
            val map = java.util.HashMap<String, String>()
            map["userid"] = UserMgr.getInstance().userInfo.udbUserId.toString()
            when (joinType) {
                2 -> map["status"] = "myfollowing"
                1 -> map["status"] = "myfollower"
                0 -> map["status"] = "everyone"
            }
            map["groupid"] = groupid.toString()
            DataReportManager.getInstance().reportEvent("usr/click/changesetting/managewhocanjoin", map)
        }

        /**
         * Sends the same parameters as reportWhoCanJoinClick under the group settings event.
         */
        @JvmStatic
        fun reportGroupSettingWhoCanJoinClick(joinType: Int, groupid: Long) {
            val map = java.util.HashMap<String, String>()
            map["userid"] = UserMgr.getInstance().userInfo.udbUserId.toString()
            when (joinType) {
                2 -> map["status"] = "myfollowing"
                1 -> map["status"] = "myfollower"
                0 -> map["status"] = "everyone"
            }
            map["groupid"] = groupid.toString()
            DataReportManager.getInstance().reportEvent("usr/click/managewhocanjoin/gourpsettting", map)
        }

        /**
         * Session ids -4, -3, -8 and -9 each fire their own event with an empty map; any other id
         * sends nothing.
         */
        fun reportMessageTypeClick(sessionId: Int) {
            val map = hashMapOf<String, String>()
            when (sessionId) {
                -4 -> DataReportManager.getInstance().reportEvent("usr/click/message_like", map)
                -3 -> DataReportManager.getInstance().reportEvent("usr/click/message_comment", map)
                -8 -> DataReportManager.getInstance().reportEvent("usr/click/message_metion", map)
                -9 -> DataReportManager.getInstance().reportEvent("usr/click/message_follower", map)
            }
        }

        fun reportSettingEntranceClick() {
            //新建一个数据上报的event事件
            DataReportManager.getInstance().reportEvent("usr/click/im_setting_entrance", null)
        }

        /**
         * The position is sent as its decimal string, matching reportQuickResponseShow.
         */
        fun reportQuickResponseClick(position: Int) {
            val map = java.util.HashMap<String, String>()
            map["position"] = position.toString()
            DataReportManager.getInstance().reportEvent("usr/click/im_quick_response", map)
        }
    }
}
