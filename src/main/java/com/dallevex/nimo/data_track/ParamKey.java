/*
 * Table of string constants that name keys, grouped by feature comments. Each is a compile-time
 * constant, so the compiler inlines the value into code that references it, and that code must be
 * recompiled after a value changes. Most values are lowercase snake_case or run-together words, a
 * few are camel case, and several pairs of names hold the same string.
 */
package com.dallevex.nimo.data_track;

public class ParamKey {
    //通用
    public static final String MODE = "mode";
    public static final String PAGE = "page";
    public static final String CANCEL = "cancel";
    public static final String CLEAR = "clear";
    public static final String LOGOUT = "logout";
    public static final String OPEN = "open";
    public static final String CLOSE = "close";
    public static final String NOLOGIN = "nologin";
    public static final String LOGINED = "logined";
    public static final String NOSTREAMER = "nostreamer";
    public static final String STREAMER = "streamer";
    /**
     * Holds the same string as LIVE_TYPE_2, so either name addresses one key.
     */
    public static final String LIVE_TYPE = "livetype";
    public static final String RESULT = "result";
    public static final String SCREEN = "screen";
    public static final String WAY = "way";
    public static final String REASON = "reason";
    public static final String AUTO_DEFINITION = "auto_definition";
    public static final String STATUS = "status";
    public static final String QUALITY = "quality";
    public static final String LIVE_ROOM = "liveroom";
    public static final String SITUATION = "situation";
    public static final String PLACE = "place";
    //直播
    public static final String LIVE_TYPE_2 = "livetype";
    public static final String TYPE = "type";
    //WebView
    public static final String URL = "url";
    //搜索
    public static final String POSITION = "position";
    //登陆
    public static final String FROM = "from";
    public static final String MOBILE = "mobile";
    public static final String SMS_CODE = "sms_code";
    public static final String SESSION_DATA = "session_data";
    public static final String BIRTHDAY = "birthday";
    public static final String LAST_SESSION_DATA = "last_session_data";
    public static final String AREA_CODE = "area_code";
    public static final String COUNTRY_CODE = "country_code";
    public static final String SHOW_TYPE = "show_type";
    public static final String RESULT_CODE = "result_code";
    /**
     * Camel case, unlike the snake_case login keys around it; string comparison is case-sensitive,
     * so the spelling must stay exactly as written.
     */
    public static final String BIRTH_DAY_VALUE = "birthDayValue";
    /**
     * Same string as NUMBER_2, so the two names are interchangeable.
     */
    public static final String NUMBER = "number";
    public static final String CANCEL_FROM_INPUT_CODE = "cancel_from_input_code";


    /**
     * Value is camel case rather than snake_case.
     */
    public static final String TARGET_ACTIVITY_CLASS_NAME = "targetActivityClassName";
    public static final String DIALOG_MODE = "dialog_mode";
    public static final String CHANGE_LAND = "change_land";
    //绑定账号
    public static final String ACCOUNT_TYPE = "account_type";
    public static final String IS_DISPLAY_IN_PROFILE = "is_display_in_profile";
    public static final String ACCOUNT_NICKNAME = "account_nickname";
    public static final String ACCOUNT_URL = "account_url";
    public static final String AVATAR_URL = "avatar_url";
    public static final String IS_DISCONNECTED = "is_disconnected";
    //用户设置
    public static final String MESSAGE_SHOW_SENSITIVE_TIME = "message_show_sensitive_time";
    /**
     * The only value here that starts with an upper-case letter; anything that reads this key must
     * use the same capitalization.
     */
    public static final String ACCEPT_STRANGERS_MESSAGES = "AcceptStrangersMessages";
    //个人信息
    public static final String UID = "uid";
    public static final String PLATFORM = "platform";
    //主播
    public static final String NUMBER_2 = "number";
    public static final String RANGE = "range";
    public static final String GIFT_NAME = "gift_name";
    public static final String METHOD = "method";
    public static final String GROUP = "group";
    public static final String ACTIVITY = "activity";
    //埋点统计
    public static final String UDB_USER_ID = "udb_user_id";

    //推送
    public static final String PUSH_ID = "push_id";
    public static final String PUSH_BACKGROUND = "push_background";

    //tab&私信字段
    public static final String ANCHOR_ID ="anchor_id";
    public static final String SERVICE_TYPE ="service_type";


    //用户唯一id
    public static final String DEVICE_ID = "device_id";
    /**
     * Spelled with an underscore; DEVICEID further down is a different key, spelled without one.
     */
    public static final String VERSION_NUM = "version_num";
    public static final String ENTER = "enter";
    public static final String STATE = "state";

    //主播udb id字段
    public static final String STREAMER_UDB_ID = "streamerudbid";
    //直播间room id字段
    public static final String LIVE_ROOM_ID = "liveroomid";
    //关注来源,栏目频道号
    public static final String ACTION = "action";
    //广告渠道
    public static final String CREF = "cref";
    //广告渠道详细id
    public static final String CREF_ID = "crefid";

    //渠道号,所属tab页
    public static final String TRACE_ID = "traceid";
    //点击次数
    public static final String TIMES = "times";

    //语言
    public static final String LANGUAGE = "language";


    //搜索--点击进入搜索页来源input
    public static final String TAG    = "tag";
    /**
     * LOC, REF and REF_ID use the run-together lowercase form, like CREF and CREF_ID above, not
     * snake_case.
     */
    public static final String LABEL  = "label";
    public static final String LOC    = "loc";
    public static final String REF    = "ref";
    public static final String REF_ID = "refid";
    public static final String NAME   = "name";

    /**
     * Search keys written as run-together lowercase words with no underscores, such as apptype and
     * searchword.
     */
    public static final String APP_TYPE      = "apptype";
    public static final String APP_LANG      = "applang";
    public static final String CONTENT_LANG  = "contentlang";
    public static final String SEARCH_WORD   = "searchword";
    public static final String SOURCE        = "source";
    /**
     * Has no underscore, so it is a different key from DEVICE_ID and cannot stand in for it.
     */
    public static final String DEVICEID      = "deviceid";
    /**
     * Holds UID's string under a second name in this group; both give the key uid.
     */
    public static final String UID_2         = "uid";
}
