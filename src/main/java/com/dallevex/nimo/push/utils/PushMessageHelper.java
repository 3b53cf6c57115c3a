/*
 * Push helpers: parse region-keyed room push lists with Gson, set the app icon badge, read and
 * write badge and unread counters in the icon_push_record store, and inspect nimo-scheme
 * living_room links. applyBadgeCount either sets the count on the notification, on the ROM
 * RomUtil.isMiui detects, or hands it to PushIconBadgerHelper. It then saves the applied count as
 * the showing number.
 */
package com.dallevex.nimo.push.utils;

import android.app.Notification;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.provider.MultiProcessDataSource;
import com.dallevex.nimo.push.firebaseMessage.model.EventRoomPushReceiveModel;
import com.dallevex.nimo.push.firebaseMessage.pushIconBadger.PushIconBadgerHelper;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.RomUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import java.util.List;

public abstract class PushMessageHelper {

    /**
     * Returns a raw List of EventRoomPushReceiveModel. Gson yields null for a null or empty
     * string.
     */
    public static List parseRoomPushList(String string) {
        Gson gson = new Gson();
        return gson.fromJson(string, new TypeToken<List<EventRoomPushReceiveModel>>() {}.getType());
    }

    public static void applyBadgeCount(Notification notification, int num, boolean isPushAdd) {
        int badgerCount;
        // Example: a push with num 0 shows 1, and with num 5 shows 5. Otherwise the stored
        // Icon_push_num is shown unchanged and the store is bumped, so stored 3 shows 3 and leaves
        // 4.
        if (isPushAdd) {
            badgerCount = num != 0 ? num : 1;
        } else {
            badgerCount = TopSubscriptionConfig.getIconPushNum();
            LogUtil.debugFormat("dq-push-helper", "getAndroidIconPushNum:%d", TopSubscriptionConfig.getIconPushNum());
            SharedPreferenceManager.putInt("icon_push_record", "Icon_push_num", TopSubscriptionConfig.getIconPushNum() + 1);
        }
        LogUtil.debugFormat("dq-push-helper", "applyBadgerCount:%d", badgerCount);
        if (RomUtil.isMiui()) {
            try {
                LogUtil.debugFormat("dq-push-helper", "applyMIUIBadgerCount:%d", badgerCount);
                // MIUI exposes the badge count through the notification's hidden extraNotification object.
                Object extraNotification = notification.getClass().getDeclaredField("extraNotification").get(notification);
                extraNotification.getClass().getDeclaredMethod("setMessageCount", Integer.TYPE).invoke(extraNotification, badgerCount);
            } catch (Exception e) {
                LogUtil.info("dq-push-helper", "set miui badge error" + e.getMessage());
                e.printStackTrace();
            }
        } else {
            // isPushAdd is passed as needUI, so pushes draw on the narrower set of manufacturer
            // badgers.
            PushIconBadgerHelper.applyBadgeCount(AppProvider.getContext(), badgerCount, isPushAdd);
        }
        // Saved on the calling thread before the asynchronous badger work runs, and even when
        // setting the badge fails.
        saveBadgeShowingNum(badgerCount);
    }

    /**
     * Returns the action of the first model whose lcid equals the current region code, or null
     * when the list is null or nothing matches.
     */
    public static String findActionForRegion(List list) {
        if (list != null) {
            for (EventRoomPushReceiveModel model : (List<EventRoomPushReceiveModel>) list) {
                if (model.getLcid().equals(RegionProvider.getRegionCode())) {
                    return model.getAction();
                }
            }
            return null;
        }
        return null;
    }

    public static String getAnchorIdFromUri(Uri uri) {
        String anchorId = "";
        try {
            // Yields "" for any link other than a nimo living_room link, and null when such a link
            // has no anchor_id. Anything thrown leaves "".
            if ("nimo".equals(uri.getScheme()) && "living_room".equals(uri.getLastPathSegment())) {
                anchorId = uri.getQueryParameter("anchor_id");
            }
        } catch (Exception unused) {
        }
        return anchorId;
    }

    public static int getBadgeShowingNum() {
        return SharedPreferenceManager.getInt("icon_push_record", "badge_showing_num", 0);
    }

    public static int getImUnreadNum() {
        return SharedPreferenceManager.getInt("icon_push_record", "IM_unread_msg_num", 0);
    }

    public static boolean isCurrentRoomUri(Uri uri) {
        boolean isCurrent = false;
        try {
            if ("nimo".equals(uri.getScheme()) && "living_room".equals(uri.getLastPathSegment())) {
                String roomId = uri.getQueryParameter("room_id");
                String anchorId = uri.getQueryParameter("anchor_id");
                long currentRoomId = MultiProcessDataSource.getCurrentRoomId();
                long currentAnchorId = MultiProcessDataSource.getCurrentAnchorId();
                // True only when both ids are present, parse as longs and equal the current room
                // and anchor ids from MultiProcessDataSource. A non-numeric id throws, and the
                // catch leaves false. Example: room_id 10 and anchor_id 20, with current ids 10
                // and 20, gives true.
                if (!CommonUtil.isEmptyString(roomId) && !CommonUtil.isEmptyString(anchorId)) {
                    if (Long.parseLong(roomId) == currentRoomId && Long.parseLong(anchorId) == currentAnchorId) {
                        isCurrent = true;
                    } else {
                        isCurrent = false;
                    }
                } else {
                    isCurrent = false;
                }
            }
        } catch (Exception unused) {
        }
        return isCurrent;
    }

    public static void saveBadgeShowingNum(int num) {
        SharedPreferenceManager.putInt("icon_push_record", "badge_showing_num", num);
    }

    public static void saveImUnreadNum(int num) {
        SharedPreferenceManager.putInt("icon_push_record", "IM_unread_msg_num", num);
    }

    /**
     * The in-app link that a push's web url carries in its "protocol" parameter, or null.
     */
    public static String getProtocol(String url) {
        return Uri.parse(url).getQueryParameter("protocol");
    }

    /**
     * The protocol as a deep link when it opens a page of the app (the nimo scheme), else null.
     */
    public static String getDeepLink(String protocol) {
        return protocol != null && "nimo".equals(Uri.parse(protocol).getScheme()) ? protocol : null;
    }
}
