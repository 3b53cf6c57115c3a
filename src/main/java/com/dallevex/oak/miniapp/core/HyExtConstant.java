/*
 * Constants shared by the mini app code: endpoint type names and numeric codes for frame type,
 * display mode, option, version and state. It also holds the map keys under which page params
 * carry mini app data, and analytics event templates. Two enums turn codes into the strings
 * reported to callers. Interface fields are implicitly public static final.
 */
package com.dallevex.oak.miniapp.core;

public interface HyExtConstant {
    String APP_TYPE = "app";
    String APP_PANEL_TYPE = "app_panel";
    String APP_POPUP_TYPE = "app_popup";
    String APP_REACT_TYPE = "app_react";

    int FRAME_TYPE_ONE = 1;
    int FRAME_TYPE_TWO = 2;
    int FRAME_TYPE_THREE = 3;
    int FRAME_TYPE_FOUR = 4;
    int FRAME_TYPE_FIVE = 5;
    int FRAME_TYPE_SIX = 6;
    int FRAME_TYPE_SEVEN = 7;

    String ORIENTATION_LANDSCAPE = "landscape";
    String ORIENTATION_PORTRAIT = "portrait";

    int DISPLAY_MODE_THREE = 3;
    int DISPLAY_MODE_FOUR = 4;

    int DEFAULT_WIDTH = 726;

    int OPTION_ONE = 1;
    int OPTION_TWO = 2;
    int OPTION_NONE = 0;

    /**
     * Same codes VersionType.fromInt decodes: 1 develop, 2 test, 3 formal.
     */
    int VERSION_TYPE_DEVELOP = 1;
    int VERSION_TYPE_TEST = 2;
    int VERSION_TYPE_FORMAL = 3;

    /**
     * Key of the map inside the React page params; EXT_INITIAL_PARAM and EXT_MINI_APP_INFO are
     * keys inside that map, as read by BaseMiniAppJavaModule.
     */
    String EXT_APP_INFO = "extAppInfo";
    String EXT = "ext";
    String EXT_TYPE = "extType";
    String EXT_FRAME_TYPE = "extFrameType";
    String EXT_TEMPLATE = "extTemplate";
    String EXT_INITIAL_PARAM = "extInitialParam";
    String EXT_MINI_APP_INFO = "extMiniAppInfo";

    int STATE_ZERO = 0;
    int STATE_ONE = 1;
    int STATE_TWO = 2;

    String EVENT_PAGEVIEW_SHOW = "pageview/hyext/show/hyapp";
    /**
     * These templates are meant for String.format with a string and an integer; for example
     * format(EVENT_CLICK_ICON, "abc", 2) gives "click/hyext/abc/2/icon/hyapp".
     */
    String EVENT_CLICK_ICON = "click/hyext/%s/%d/icon/hyapp";
    String EVENT_PAGEVIEW_PV = "pageview/hyext/%s/%d/pv/hyapp";
    String EVENT_PAGEVIEW_SHOW_AUTH = "pageview/hyext/%s/%d/showauth/hyapp";
    String EVENT_CLICK_ALLOW_AUTH = "click/hyext/%s/%d/allowauth/hyapp";
    String EVENT_CLICK_REJECT_AUTH = "click/hyext/%s/%d/rejectauth/hyapp";
    String EVENT_PAGEVIEW_SHOW_TEST = "pageview/hyext/%s/%d/showtest/hyapp";
    String EVENT_CLICK_ALLOW_TEST = "click/hyext/%s/%d/allowtest/hyapp";
    String EVENT_CLICK_REJECT_TEST = "click/hyext/%s/%d/rejecttest/hyapp";

    String TAG_HY_EXT = "hyExt";
    String TAG_HY_EXT_UUID = "hyExtUuid";
    /**
     * HyExtManager passes this value to onFailure when the uid changed before a response arrived.
     */
    String UID_ERROR_VALUE = "UID_ERROR";
    String EVENT_PAGESHOW_EXT_LIST = "sys/pageshow/ext_list";
    String EVENT_STARTUP_EXT_INTERACTIVE = "sys/startup/ext/interactive";
    String EVENT_HEARTBEAT_EXT_INTERACTIVE = "sys/ext_heartbeat/ext/interactive";
    String EVENT_PAGESHOW_EXT_PANEL = "sys/pageshow/ext/panelshow";
    String HY_EXT_CORNER_MARK_URL_KEY = "hyExtCornerMarkUrl";

    // 小程序版本
    public enum VersionType {
        /**
         * The declaration order differs from the numeric codes, so ordinal() does not match the
         * version codes.
         */
        Formal("formal"),
        Test("test"),
        Develop("develop"),
        Unknown("unknown");

        private String mValue;

        VersionType(String value) {
            mValue = value;
        }

        /**
         * Returns the lowercase string, not the enum; any code outside 1 to 3, such as -1, gives
         * "unknown".
         */
        public static String fromInt(int type) {
            if (type == 1) {
                return Develop.mValue;
            }
            if (type == 2) {
                return Test.mValue;
            }
            if (type == 3) {
                return Formal.mValue;
            }
            return Unknown.mValue;
        }
    }

    // 开播状态
    enum LiveState {
        Offline("offline"),
        Active("active");

        private String mValue;

        LiveState(String value) {
            mValue = value;
        }

        /**
         * true gives "active", false gives "offline".
         */
        public static String fromBool(boolean live) {
            if (live) {
                return Active.mValue;
            }
            return Offline.mValue;
        }
    }
}
