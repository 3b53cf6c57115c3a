/*
 * Builds analytics events for the landscape chat settings, chat panels, view mode and zoom, and
 * sends them through DataTrackerManager. Chat state ints from LandBarrageChatStatusHelper become
 * strings through the describe helpers, which return an empty string for unmatched values. The two
 * show events are sent at most once per calendar day, gated by a date string saved in preferences.
 * sendEvent drops any event with an empty name or an empty map.
 */
package com.dallevex.nimo.livingroom.manager.statistics;

import android.text.TextUtils;

import com.dallevex.nimo.livingroom.activity.fragment.landscape.LandscapeGuideFragment;
import com.dallevex.nimo.livingroom.manager.status.LandBarrageChatStatusHelper;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.manager.file.SharedPreferenceManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class LandDataTrackerHelper {
    private static final String LAST_SEND_DAY_KEY = "last_send_room_chat_set_day";


    /**
     * "type" records whether LandscapeGuideFragment.guideVisible was set at the moment of the
     * click.
     */
    public static void trackRoomChatSetClick() {
        int state = LandBarrageChatStatusHelper.getInstance().getChatType();
        HashMap<String, String> map = new HashMap<>();
        map.put("type", LandscapeGuideFragment.guideVisible ? "guide" : "no_guide");
        String stateStr = describeChatType(state);
        map.put("state", stateStr);
        sendEvent("usr/click/roomchat_set", map);

    }

    public static void trackRoomChatPanelResult(int state) {
        HashMap<String, String> map = new HashMap<>();
        String resultStr = describeChatType(state);
        map.put("result", resultStr);
        sendEvent("usr/click/roomchat_panel", map);
    }

    /**
     * The chat type selects both the event name and which sub-state is read. Example: chat type 2
     * with bubble state 1 sends "usr/click/bubble_panel" with state "left". A chat type outside 1
     * to 3 leaves the name empty, so sendEvent drops the event.
     */
    public static void trackChatPanelClick() {
        HashMap<String, String> map = new HashMap<>();
        String dfaultEvent = "";
        String state = "";
        LandBarrageChatStatusHelper helper = LandBarrageChatStatusHelper.getInstance();
        int chatType = helper.getChatType();
        if (chatType == 1) {
            dfaultEvent = "usr/click/barrage_panel";
            int barrageState = helper.getBarrageState();
            state = describeBarrageState(barrageState);
        } else if (chatType == 2) {
            dfaultEvent = "usr/click/bubble_panel";
            int bubbleState = helper.getBubbleState();
            state = describeBubbleState(bubbleState);

        } else if (chatType == 3) {
            dfaultEvent = "usr/click/chatroom_panel";
            int chatRoomState = helper.getChatRoomState();
            state = describeChatroomState(chatRoomState);
        }
        map.put("state", state);
        sendEvent(dfaultEvent, map);
    }

    /**
     * Callers can invoke this freely; after the first call on a given day it returns without
     * sending.
     */
    public static void trackPanelShowIfNeeded() {
        if (isSentToday()) {
            return;
        }
        trackDailyShows();
    }

    /**
     * The date is saved after both sends, even if sendEvent dropped one, so the day counts as done
     * either way.
     */
    private static void trackDailyShows() {
        trackRoomChatSetShow();
        trackChatPanelShow();
        saveLastSendDay();
    }

    /**
     * Same branching as trackChatPanelClick, but with the "sys/show" event names.
     */
    private static void trackChatPanelShow() {
        String dfaultEvent = "";
        String state = "";
        HashMap<String, String> map = new HashMap<>();
        LandBarrageChatStatusHelper helper = LandBarrageChatStatusHelper.getInstance();
        int chatType = helper.getChatType();
        if (chatType == 1) {
            dfaultEvent = "sys/show/barrage_panel";
            int barrageState = helper.getBarrageState();
            state = describeBarrageState(barrageState);
        } else if (chatType == 2) {
            dfaultEvent = "sys/show/bubble_panel";
            int bubbleState = helper.getBubbleState();
            state = describeBubbleState(bubbleState);

        } else if (chatType == 3) {
            dfaultEvent = "sys/show/chatroom_panel";
            int chatRoomState = helper.getChatRoomState();
            state = describeChatroomState(chatRoomState);
        }
        map.put("state", state);
        sendEvent(dfaultEvent, map);
    }

    private static void trackRoomChatSetShow() {
        HashMap<String, String> map = new HashMap<>();
        int state = LandBarrageChatStatusHelper.getInstance().getChatType();
        String stateStr = describeChatType(state);
        map.put("state", stateStr);
        sendEvent("sys/show/roomchat_set", map);

    }


    /**
     * Empty string values inside the map still pass; only a missing or empty map is rejected.
     */
    private static void sendEvent(String event, HashMap<String, String> params) {
        if (TextUtils.isEmpty(event) || params == null || params.size() == 0) {
            return;
        }
        DataTrackerManager.getInstance().onEvent(event, params);
    }


    /**
     * Uses the same pattern as isSentToday, so the two must change together or the daily check
     * will never match.
     */
    private static void saveLastSendDay() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String timeString = sdf.format(new Date());
        SharedPreferenceManager.WriteStringPreferences("preference_setting", LAST_SEND_DAY_KEY, timeString);
    }

    private static String readLastSendDay() {
        return SharedPreferenceManager.ReadStringPreferences("preference_setting", LAST_SEND_DAY_KEY, "");
    }


    /**
     * The empty default never equals a formatted date, so on the first run nothing counts as sent.
     * Both strings use the device's default time zone, so the day ends at local midnight.
     */
    private static boolean isSentToday() {
        String lastSendDayStr = readLastSendDay();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String todayStr = sdf.format(new Date());
        if (lastSendDayStr.equals(todayStr)) {
            return true;
        }

        return false;
    }

    /**
     * The int is sent as its decimal string, for example 2 becomes "2".
     */
    public static void trackViewModePageShow(int presetModel) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mode", String.valueOf(presetModel));
        sendEvent("sys/pageshow/viewmode", map);
    }

    public static void trackViewModeClick(int selectType) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mode", String.valueOf(selectType));
        sendEvent("usr/click/viewmode", map);
    }

    /**
     * result is sent as a decimal string and proportion is passed unchanged.
     */
    public static void trackZoomSlip(int result, String proportion) {
        HashMap<String, String> map = new HashMap<>();
        map.put("result", String.valueOf(result));
        map.put("proportion", proportion);
        sendEvent("usr/slip/zoom", map);
    }


    /**
     * Maps 1 to "full", 2 to "half" and 0 to "off"; any other value yields "".
     */
    private static String describeBarrageState(int state) {
        String stateStr = "";
        if (state == 1) {
            stateStr = "full";
        } else if (state == 2) {
            stateStr = "half";
        } else if (state == 0) {
            stateStr = "off";
        }
        return stateStr;
    }

    /**
     * Maps 1 to "on" and 0 to "off"; any other value yields "".
     */
    private static String describeChatroomState(int state) {
        String stateStr = "";
        if (state == 1) {
            stateStr = "on";
        } else if (state == 0) {
            stateStr = "off";
        }
        return stateStr;
    }

    /**
     * Maps 1 to "left", 2 to "right" and 0 to "off"; any other value yields "".
     */
    private static String describeBubbleState(int state) {
        String stateStr = "";
        if (state == 1) {
            stateStr = "left";
        } else if (state == 2) {
            stateStr = "right";
        } else if (state == 0) {
            stateStr = "off";
        }
        return stateStr;
    }

    /**
     * Maps 1, 2 and 3 to "barrage", "bubble" and "chatroom", matching the branches in the panel
     * trackers.
     */
    private static String describeChatType(int type) {
        String typeStr = "";
        if (type == 1) {
            typeStr = "barrage";
        } else if (type == 2) {
            typeStr = "bubble";
        } else if (type == 3) {
            typeStr = "chatroom";
        }
        return typeStr;
    }


}
