/*
 * Shared constants for the web view layer: message and navigation action names, result keys and
 * two groups of int codes. It also has one helper that ends the current process.
 */
package com.dallevex.nimo.common.webview.utils;

import android.os.Process;

public class WebViewUtils {

    public static final String SEND_SOCKET_MSG = "sendSocketMsg";


    public static final String SEND_BUSINESS_MSG = "sendBusinessMsg";
    /**
     * These two request codes, 2000 and 2001, sit apart from the 4097 to 4100 codes below, so the
     * two groups never share a value.
     */
    public static final int REQUEST_CODE_FIRST = 2000;
    public static final int REQUEST_CODE_SECOND = 2001;

    public static final String TAG = "WebViewUtils";
    public static final String EVENT_ID_KEY = "web_browser_event_id";

    public static final String ERROR_URL_KEY = "error_url";

    public static final String ERROR_REASON_KEY = "error_reason";

    /**
     * CODE_FIRST to CODE_FOURTH are four consecutive values, from 4097 to 4100.
     */
    public static final int CODE_FIRST = 4097;

    public static final int CODE_SECOND = 4098;

    public static final int CODE_THIRD = 4099;

    public static final int CODE_FOURTH = 4100;

    public static final String GET_H5_USER_INFO = "getH5UserInfo";

    public static final String IS_APP_LOGIN = "isAppLogin";


    public static final String UPLOAD_PARAMS = "uploadParams";

    public static final String NAV_TO_ANCHOR_GAME_APP_MAIN = "navToAnchorNimoGameAppMain";

    public static final String NAV_TO_DEMAND_PLAYER = "navToDemandPlayer";

    public static final String NAV_TO_CHAT_ROOM = "navToChatRoom";

    /**
     * The value is spelled differently from the constant name (Catogires). The string is kept as
     * written; the name only refers to it.
     */
    public static final String NAV_TO_GAME_CATEGORIES = "navToGameCatogires";

    public static final String NAV_TO_RECHARGE_DIAMOND_PAGE = "navToRechargeDiamondPage";

    public static final String NAV_TO_CHARGE_DETAIL_PAGE = "navToChargeDetailPage";

    public static final String NAV_TO_MESSAGE_CENTER = "navToMessageCenter";

    /**
     * This value starts with an upper-case letter, unlike the other action strings, and
     * UPDATE_WEB_FOLLOW_LIST is a separate value.
     */
    public static final String UPDATE_FOLLOW_LIST = "UpdateFollowList";

    public static final String GET_NIGHT_SHIFT_MODE = "getNightShiftMode";

    public static final String GET_APP_SETTING_LANGUAGE_LCID = "getAppSettingLanguageLCID";

    public static final String UPDATE_WEB_FOLLOW_LIST = "updateWebFollowList";

    public static final String CLOSE_WEB_DIALOG = "closeWebDialog";

    public static final String MESSAGEBUS_WEB_LOAD_FINISH = "messagebus_web_load_finish";

    public static final String EXPAND_LIVING_WEB = "expandLivingWeb";

    public static final String GET_H5_LIVING_ROOM_INFO = "getH5LivingRoomInfo";

    /**
     * Kills the calling app process using its own pid. When that succeeds the call does not return
     * normally; any exception is only printed.
     */
    public static void killAppProcess() {
        try {
            int id = Process.myPid();
            Process.killProcess(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
