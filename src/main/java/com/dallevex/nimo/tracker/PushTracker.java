/*
 * Builds analytics events for push notifications as string maps and sends them through the shared
 * reportEvent to DataTrackerManager. The events cover receive, show, click and failed push
 * bindings. The three notification events share most keys: push style 2 and 3 map to small and big
 * image and anything else to system style, an empty content id becomes "0", and "result" repeats
 * the push id. Receive takes its fields as arguments, while show and click read them from a
 * PushNotificationInfo and take the uid from its URL.
 */
package com.dallevex.nimo.tracker;

import android.net.Uri;
import android.text.TextUtils;

import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.provider.MultiProcessInvoker;
import com.dallevex.nimo.push.model.PushFailedInfo;
import com.dallevex.nimo.push.model.PushNotificationInfo;
import com.dallevex.nimo.push.utils.PushMessageHelper;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class PushTracker {
    /**
     * Nothing in this class sets this flag. Together with CommonViewUtil.isDebugMode, it decides
     * whether each reported event is also logged.
     */
    private static boolean debugEnabled = false;


    public static void reportPushReceive(String pushId,
                                         String uid,
                                         String way,
                                         String guid,
                                         boolean isStarShow,
                                         int pushStyle,
                                         int pushBannerType,
                                         String kind,
                                         String content,
                                         int messageType) {
        Map<String, String> map = new HashMap<>();

        // For example, pushStyle 2 gives "small_image", 3 gives "big_image", and 0 or any other
        // value gives "system_style".
        if (pushStyle == 2) {
            map.put("push_style", "small_image");
        } else if (pushStyle == 3) {
            map.put("push_style", "big_image");
        } else {
            map.put("push_style", "system_style");
        }
        map.put("pushid", pushId);
        map.put("kind", kind);
        // Ints become strings by concatenation, so banner type 5 is sent as "5".
        map.put("pushBanner", pushBannerType + "");
        map.put("content", content);
        map.put("messagetype", messageType + "");
        map.put("uid", uid);
        // The "way" key holds starshow or game from isStarShow, while the way argument is stored
        // under "type".
        map.put("way", isStarShow ? "starshow" : "game");
        map.put("type", way);
        map.put("result", pushId);
        // The value is "1" when the app is in the background as the push is received, and "0"
        // otherwise.
        map.put("situation", MultiProcessInvoker.isAppInBackground() ? "1" : "0");
        // A null or empty guid is sent as "0" so the key always has a value.
        map.put("content_id", TextUtils.isEmpty(guid) ? "0" : guid);
        reportEvent("push_notification_receive", map);
    }


    /**
     * 上报推送消息已展示到用户屏幕
     */
    public static void reportPushShow(PushNotificationInfo pushInfo) {

        if (pushInfo == null)
            return;

        String pushMsgUid = pushInfo.getUrl();
        // A null or empty URL is parsed as "", so Uri.parse never receives null.
        String uid = PushMessageHelper.getUid(Uri.parse(TextUtils.isEmpty(pushMsgUid) ? "" : pushMsgUid));

        String pushId = pushInfo.getPushId();
        String way = pushInfo.getType();
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("way", pushInfo.getIsStarShow() ? "starshow" : "game");
        map.put("type", way);
        map.put("result", pushId);
        // Of the three notification events, only the show event carries a fail cause.
        map.put("failcause", pushInfo.getFailCause());
        String guid = pushInfo.getContentId();
        map.put("content_id", TextUtils.isEmpty(guid) ? "0" : guid);
        map.put("pushid", pushId);
        map.put("kind", pushInfo.getKind());
        map.put("pushBanner", pushInfo.getPushBanner() + "");
        map.put("content", pushInfo.getContent());
        map.put("messagetype", pushInfo.getMessageType() + "");
        if (pushInfo.getPushStyle() == 2) {
            map.put("push_style", "small_image");
        } else if (pushInfo.getPushStyle() == 3) {
            map.put("push_style", "big_image");
        } else {
            map.put("push_style", "system_style");
        }
        reportEvent("push_notification_show", map);
    }

    /**
     * 推送被用户点击
     */
    public static void reportPushClick(PushNotificationInfo pushInfo) {

        if (pushInfo == null)
            return;

        String pushMsgUid = pushInfo.getUrl();
        String uid = PushMessageHelper.getUid(Uri.parse(TextUtils.isEmpty(pushMsgUid) ? "" : pushMsgUid));

        String pushId = pushInfo.getPushId();
        String way = pushInfo.getType();
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("way", pushInfo.getIsStarShow() ? "starshow" : "game");
        map.put("type", way);
        map.put("result", pushId);
        String guid = pushInfo.getContentId();
        map.put("pushid", pushId);
        map.put("kind", pushInfo.getKind());
        map.put("pushBanner", pushInfo.getPushBanner() + "");
        map.put("content", pushInfo.getContent());
        map.put("messagetype", pushInfo.getMessageType() + "");
        if (pushInfo.getPushStyle() == 2) {
            map.put("push_style", "small_image");
        } else if (pushInfo.getPushStyle() == 3) {
            map.put("push_style", "big_image");
        } else {
            map.put("push_style", "system_style");
        }

        map.put("content_id", TextUtils.isEmpty(guid) ? "0" : guid);
        reportEvent("push_notification_click", map);
    }

    private static void reportEvent(String eventId, Map<String, String> eventAttr) {
        // An empty event id or a null map is dropped silently, which is how unknown failure types
        // from reportPushFailed are skipped.
        if (TextUtils.isEmpty(eventId) || eventAttr == null)
            return;
        DataTrackerManager.getInstance().onEvent(eventId, eventAttr);
        // The log line is written after the event is sent and only affects the log, not what is
        // reported.
        if (debugEnabled || CommonViewUtil.isDebugMode()) {
            LogUtil.log("dq-push", "report eventId=" + eventId + ",map=" + eventAttr);
        }
    }

    /**
     * 推送失败操作
     */
    public static void reportPushFailed(PushFailedInfo pushFailedInfo) {

        if (pushFailedInfo == null)
            return;

        int type = pushFailedInfo.getType();
        String eventId;
        // Types 1 to 4 each map to their own event name, and any other type gives "", which
        // reportEvent then drops.
        if (type == 1) {
            eventId = "PushUserMapBindFailure";
        } else if (type == 2) {
            eventId = "PushDeviceMapBindFailure";
        } else if (type == 3) {
            eventId = "officialPushSwitchFailure";
        } else if (type == 4) {
            eventId = "pushMessageUnBindFailure";
        } else {
            eventId = "";
        }

        HashMap<String, String> map = new HashMap<>();
        // Failure events carry only the response code, with no push or user fields.
        map.put("ResponseCode", pushFailedInfo.getResponseCode());

        reportEvent(eventId, map);
    }
}
