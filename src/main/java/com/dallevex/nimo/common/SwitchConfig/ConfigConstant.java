/*
 * Names the keys of the server's switch configuration. CONFIG_LIST is the object that holds the
 * entries, and most other values are entry keys that ConfigRegister maps to bean classes, so
 * SwitchManager can find and deserialize them. Matching uses the string values, not the Java
 * names, so renaming a constant is harmless while editing its text changes which entry is read.
 */
package com.dallevex.nimo.common.SwitchConfig;

public class ConfigConstant {
    //各种配置项
    public static final String LIVE_ROOM_FOLLOW_MESSAGE_SWITCH = "live_room_follow_message";
    public static final String LIVE_ROOM_ENTER_MESSAGE_SWITCH = "live_room_enter_message";
    public static final String LIVE_ROOM_LIKE_MESSAGE_SWITCH = "live_room_like_message";
    public static final String LUCK_GIFT_FLOAT_SWITCH = "luck_gift_float_switch";
    public static final String FANS_GET_GIFT_COUNT_PER_DAY = "fans_get_gift_count_perday";

    /**
     * PULL_DELAY_TIME_KEY and LIVING_ROOM_FRAGMENT_DELAY_TIME_KEY are not among the keys
     * ConfigRegister registers, so SwitchManager's parse loop does not look them up.
     */
    public static final String PULL_DELAY_TIME_KEY = "PullDelayTime";
    public static final String LIVING_ROOM_FRAGMENT_DELAY_TIME_KEY = "LivingRoomFragmentDelayTime";
    /**
     * Name of the object inside data.result of the response whose fields are the individual config
     * entries.
     */
    public static final String CONFIG_LIST = "configList";


    public static final String ANDROID_GENERAL = "android_general";
    public static final String LIVE_TALKFLOW_SWITCH = "live_talkflow_switch";
    public static final String HOME_MATCH_BAR_SWITCH = "home_matchbarswitch";
    public static final String HOME_FLOOR_SWITCH = "home_floorswitch";
    public static final String HOME_INVITE = "home_invite";
    public static final String STREAMER_INVITE = "streamer_invite";
    public static final String DIAMOND_BOX_SWITCH = "diamondbox_switch";
    public static final String NIGHT_SHIFT_SWITCH = "night_shift_switch";

    public static final String ANDROID_AUDIENCE_TEST = "android_audience_test";

    public static final String PUSH_UPWAY_TEST = "push_upway_test";

    /**
     * The value's spelling differs from the constant name; the server entry must use exactly this
     * text to be matched.
     */
    public static final String VOLUNTEER_SWITCHES = "volunteer_switchs";

    public static final String TOOL_PUBG = "tool_pubg";
    public static final String TOOL_FF = "tool_ff";

    public static final String BR_YEAR = "br_year";
    public static final String PAYMENT_WHITELIST = "payment_whitelist";
    public static final String COINBOX_SWITCH = "coinbox_switch";

    public static final String ONLINE_SERVICE_URL = "onLineServiceUrl";
    public static final String ONLINE_SERVICE_FEEDBACK_URL = "onLineServiceFeedBackUrl";

    public static final String UNION_RECRUITMENT = "UnionRecruitment";

    public static final String HUAWEI_PUSH = "huawei_push";

    public static final String PULL_QUICK_DELAY_TIME = "pull_quick_delay_time";

    public static final String SHARE_REMIND_TIME = "share_remind_time";

    public static final String AIRWALLEX_WITHDRAW_SWITCH = "airwallex_withdraw_switch";

    public static final String UNION_INTRODUCE_SWITCH = "union_intruduce_switch";

    public static final String FRAGMENT_TASK = "fragment_task";
}
