/*
 * Holds the app's shared constants: numeric type codes, key and packet names, and web-page URLs.
 * The interface has no methods, and every field is implicitly public static final. A field whose
 * initializer is a literal is a compile-time constant that javac copies into each class that reads
 * it, so changing one means rebuilding those classes. Every other field reads AppConfig,
 * PersonalHostUrl, LanguageUtil or BuildChannel once, when the interface is first initialized, and
 * keeps that value. Fields are set in declaration order, so a URL built on another one, such as
 * FAMILY_RULE, has to be declared after it.
 */
package huya.com.libcommon.utils;

import com.dallevex.nimo.config.AppConfig;
import com.dallevex.nimo.config.BuildChannel;
import com.dallevex.nimo.repository.api.PersonalHostUrl;
import com.dallevex.nimo.utils.LanguageUtil;

/**
 * 项目静态变量类
 *
 */
public interface Constant {

    /**
     * Each code is a distinct int, so they can share one switch. No constant here has the value 16
     * or 17, so a received 16 matches none of them.
     */
    int SEQUENCE_CLOSURE_TYPE1 = 1;
    int SEQUENCE_CLOSURE_TYPE2 = 2;
    int SEQUENCE_CLOSURE_TYPE3 = 3;
    int SEQUENCE_CLOSURE_TYPE4 = 4;
    int SEQUENCE_CLOSURE_TYPE5 = 5;
    int SEQUENCE_CLOSURE_TYPE6 = 6;
    int SEQUENCE_CLOSURE_TYPE7 = 7;
    int SEQUENCE_CLOSURE_TYPE8 = 8;
    int SEQUENCE_CLOSURE_TYPE9 = 9;
    int SEQUENCE_CLOSURE_TYPE10 = 10;
    int SEQUENCE_CLOSURE_TYPE11 = 11;
    int SEQUENCE_CLOSURE_TYPE12_AVATAR = 12;
    int SEQUENCE_CLOSURE_TYPE13_NICKNAME = 13;
    int SEQUENCE_CLOSURE_TYPE14_ROOM_TITLE = 14;//room title
    int SEQUENCE_CLOSURE_TYPE15_ROOM_ANNOUNCEMENT = 15;
    int SEQUENCE_CLOSURE_TYPE18_DETAIL = 18;
    int SEQUENCE_CLOSURE_TYPE19_DETAIL = 19;
    int SEQUENCE_CLOSURE_TYPE20_SEND_MSG_LIMIT = 20;

    /**
     * This is a literal, so it is a compile-time constant and can be a case label in a switch on a
     * String; matching it with equals is case-sensitive.
     */
    String SEQUENCE_PROTOCOL = "TransDownPacketRsp";

    /**
     * h5类型
     */
    int H5_URL = 1;
    /**
     * As literals, these names are copied into every class that uses them at compile time, so a
     * change here only reaches code that is recompiled.
     */
    String BODY = "body";
    String TITLE = "title";
    String CONTENT = "content";
    String EXTEND = "extend";
    String ACTION_URL = "action";
    String ICON_URL = "icon";

    /**
     * This is read from AppConfig.ad.a once, when the interface is initialized; later changes to
     * that field are not seen through this constant.
     */
    String GDPR_ACCOUNT_URL = AppConfig.ad.a;

    /**
     * The string ends with an open _lang= parameter, so the language code goes straight after it:
     * appending "en" gives ".../p/default/gdpr.html?_lang=en".
     */
    String GDPR_PRIVACY_URL = AppConfig.t.a + "/p/default/gdpr.html?_lang=";

    String GDPR_US_TERMS = AppConfig.r.a + "/p/us/";

    String GDPR_US_PRIVACY = AppConfig.r.a + "/p/us/";

    /**
     * The [lang] and [theme] tokens are kept as literal text, and nothing in this interface fills
     * them, so they must be replaced by exact text match before the page is loaded.
     */
    String ROOM_PICK_ME_URL = AppConfig.ae.a + "?_lang=[lang]&_theme=[theme]";

    String LIVE_PREVIEW_URL = AppConfig.af.a;

    String WEB_LIVE_END_URL = AppConfig.ag.a + "?_lang=[lang]";

    String WEB_MY_SUBSCRIBERS_RUL = AppConfig.ah.a + "?_lang=[lang]&_theme=[theme]";

    String ROYAL_URL = AppConfig.m.a;

    String WEALTH_URL = AppConfig.n.a;

    String RECEIVE_GIFT_RECORD_URL = AppConfig.ai.a;

    String LIVING_GUARD_BUY_URL = AppConfig.l.a + "/act/guard-buy";

    String LIVING_GUARD_RANK_URL = AppConfig.l.a + "/act/guard-rank";

    /**
     * The string holds eight square-bracket tokens whose case varies ([RoomId] but [gameId]), so
     * replacing them has to match each token exactly as it is written here.
     */
    String CLIP_VIDEO_WEB_URL = AppConfig.l.a + "/act/clip-video?roomId=[RoomId]&anchorName=[AnchorName]&anchorUid=[AnchorUid]&gameId=[gameId]&gameName=[gameName]&time=[time]&_lang=[lang]&_theme=[theme]";

    String FANS_GROUP_TASK_URL = AppConfig.al.a;

    String PK_RULE_URL = AppConfig.am.a + "?_lang=[lang]&_theme=[theme]";

    String MULTI_LINK_RULE_URL = AppConfig.l.a + "/act/multi-link-rule?_lang=[lang]&_theme=[theme]";

    /**
     * Besides [lang] and [theme], the string carries a fixed expand=1 and a lower-case [roomId]
     * token, which differs from the [RoomId] used in CLIP_VIDEO_WEB_URL.
     */
    String MULTI_LIVE_ROOM = AppConfig.an.a + "?_lang=[lang]&_theme=[theme]&expand=1&roomId=[roomId]";

    /** The deep link a room share carries: the room's page, {ROOM_ID} replaced by the room id. */
    String SHARE_AD_URL = AppConfig.baseRoomUrl.a + "{ROOM_ID}";

    // Pages of the user card and the mine tab; the first five are those of PersonalHostUrl.
    String GIFT_WALL_URL = PersonalHostUrl.GIFT_WALL_URL.getServerUrl();

    /**
     * Each getServerUrl() call runs once, during interface initialization, and the returned string
     * is kept even if PersonalHostUrl would later give a different answer.
     */
    String USER_CARD_ACHIEVEMENTS = PersonalHostUrl.USER_CARD_ACHIEVEMENTS.getServerUrl();

    String GARAGE_PAGE_URL = PersonalHostUrl.garagePageUrl.getServerUrl();

    String FAMILY_HOME = PersonalHostUrl.FAMILY_HOME.getServerUrl();
    String FAMILY_REVIEW = PersonalHostUrl.FAMILY_REVIEW.getServerUrl();
    /**
     * This is built from FAMILY_HOME, which is declared earlier and so is already set: if
     * FAMILY_HOME were "X", this would be "X/rule" and FAMILY_CREATE would be "X/create".
     */
    String FAMILY_RULE = FAMILY_HOME + "/rule";
    String FAMILY_CREATE = FAMILY_HOME + "/create";

    String USER_LEVEL_DETAIL_URL = PersonalHostUrl.USER_LEVEL_DETAIL_URL.getServerUrl();

    /**
     * These are paths on the AppConfig.l.a host, joined once at initialization: a host value "H"
     * gives "H/act/mystery". None of them has a query part.
     */
    String MYSTERY_PAGE_URL = AppConfig.l.a + "/act/mystery";
    String BIRTHDAY_EVENT_APPLY_URL = AppConfig.l.a + "/act/birthday-apply";
    String ANCHOR_BONUS_URL = AppConfig.l.a + "/act/anchor-bonus";
    String GOLD_MALL = AppConfig.l.a + "/act/gold-mall";
    String FAMILY_LIST = AppConfig.l.a + "/act/family-list";
    String YELLOW_CART_PAGE_URL = AppConfig.l.a + "/act/yellow-cart";
    String GUARDIAN_DETAIL_URL = AppConfig.l.a + "/act/guardian-detail";
    String GAME_LOBBY_PAGE_URL = AppConfig.l.a + "/act/game-lobby";
    String VOICE_RANK_OUT = AppConfig.l.a + "/act/voice-rank-out";
    // Activity pages the room's cards and settings open, on the same activity host.
    String MIXI_SIGN_PAGE_URL = AppConfig.l.a + "/act/mixi-sign";
    String WEEK_STAR = AppConfig.l.a + "/act/week-star";
    String WEEK_ROB_STAR = AppConfig.l.a + "/act/week-rob-star";
    String BIRTHDAY_RULE_PAGE_URL = AppConfig.l.a + "/act/birthday-rule";
    String ROOM_VOTE_URL = AppConfig.l.a + "/act/room-vote";
    String MATCH_SCHEDULE = AppConfig.l.a + "/act/match-schedule";
    /**
     * In this group, this is the only path that carries tokens: [RoomId], [AnchorUid], [lang] and
     * [theme], all in the square-bracket style.
     */
    String INTERACTIVE_GIFT_URL = AppConfig.l.a + "/act/interactive-gift?roomId=[RoomId]&anchorUid=[AnchorUid]&_lang=[lang]&_theme=[theme]";
    String VOICE_BLOCK = AppConfig.l.a + "/act/voice-block";
    String MEETING_BONUS_URL = AppConfig.l.a + "/act/meeting-bonus";
    String VOICE_MAIN_LEVEL_URL = AppConfig.l.a + "/act/voice-main-level";
    String WEB_EXPRESSION = AppConfig.l.a + "/act/expression-buy";
    String ANCHOR_SHORT_DRAMA_URL = AppConfig.l.a + "/act/anchor-short-drama";
    String LU_TURN_GAME = AppConfig.l.a + "/act/turn-game";

    /**
     * 后台推送类型
     */
    int MESSAGE_CENTER_PUSH = 6;
    /**
     * Together with MESSAGE_CENTER_PUSH, H5_URL, ANCHOR_LIVING_ROOM, ANCHOR_BROADCAST_PUSH,
     * CLIENT_PAGE_PUSH, UPGRADE_PUSH and the next code, this takes the values 1 to 8 with no
     * repeats.
     */
    int MESSAGE_TOOL = 7;//系统推送
    int MESSAGE_APP_INSIDE = 8;//app内推送
    String MESSAGE_TYPE = "messagetype";//应用内推送
    String MESSAGE_TYPE_SHOW_PUSH = "isShowPush";//后台是否应用内push
    /**
     * 服务类型字段
     */
    String SERVICE_TYPE = "servicetype";
    String ACTION_JSON = "actionJson";
    /**
     * The explicit public static final adds nothing, because every interface field already has
     * these modifiers, so these fields behave exactly like their neighbours.
     */
    public static final String TYPE_REMOTE_MESSAGE = "type_remote_message";
    public static final String KEY_REMOTE_MESSAGE = "key_remote_message";
    public static final String TYPE_CLICK_MESSAGE = "type_click_message";
    public static final String TYPE_NEW_TOKEN = "type_new_token";
    public static final String KEY_NEW_TOKEN = "key_new_token";

    String FIREBASE_TOKEN = "fireBaseToken";
    String FIREBASE_ID = "fireBaseID";

    String ANCHOR_IDENTIFIER_GUIDE = "anchor_identifier_guide";

    String ANCHOR_IDENTIFIER_RECORD = "anchor_identifier_record";

    String LOCAL_OFFICIAL_STATUS_RECORD = "local_Official_status_record";

    String LOCAL_VERSION_CODE = "local_version_code";

    String SP_DEBUG_MODE_FILE = "sp_debug_mode_file";
    String SP_COUNTRY_CODE_DEBUG_MODE_KEY = "sp_country_code_debug_mode_key";

    String LOG_UPLOAD_PROTOCOL = "LogCollectTransDownPacketRsp";
    /**
     * Whether to show the follow guide
     */
    String SHOW_FOLLOW_GUIDE = "show_follow_guide";

    String SHOW_FOLLOW_GUIDE_RECORD = "show_follow_guide_record";

    String PUSH_HMS_MESSAGE_ID = "push_hms_message_id";
    String PUSH_XIAOMI_MESSAGE_ID = "push_xiaomi_message_id";

    String ICON_PUSH_NUM = "Icon_push_num";
    String ICON_PUSH_RECORD = "icon_push_record";

    String LOCAL_REGISTER_ID = "local_register_id";

    String LOCAL_DEVICE_STATUS_RECORD = "local_device_status_record";
    String DEVICE_BIND_CODE_RECORD = "device_bind_code_record";

    String ANDROID_HUAWEIPUSH_RECORD = "android_huaweipush_record";
    String ANDROID_MIPUSH_RECORD = "android_mipush_record";

    String ANDROID_COUNTRY_CODE_RECORD = "android_country_code_record";

    String ANDROID_HUAWEIPUSH_REG_ID = "android_huaweipush_reg_id";

    String ANDROID_MIPUSH_REG_ID = "android_mipush_regid";

    String ANDROID_REMOTE_CONFIG = "android_remote_config";
    /**
     * These are literal hosts with no trailing slash, so a path joined to them needs its own
     * leading slash, as in HOME_URL + "/x". They do not depend on AppConfig.
     */
    String USER_INFO_URL = "https://userinfo.streamapp.example";
    String QUIZ_URL = "https://guess.streamapp.example";
    String HOME_URL = "https://home.streamapp.example";
    String LABEL_URL = "https://sail-label.streamapp.example";
    String RECOMMEND_URL = "https://sail-recommend.streamapp.example";
    String IP_LOCATE_URL = "https://webapi.streamapp.example/geo";
    String SUBSCRIBE = "https://vip.streamapp.example";
    /**
     * 聊天室websocket协议
     */
    String WEB_SOCKET_URL = AppConfig.a.a;

    String MAIN_PROCESS_STATUS = "main_process_status";
    String MAIN_PROCESS_ANCHOR_ID = "main_process_anchor_id";
    String MAIN_PROCESS_ROOM_ID = "main_process_room_id";
    String MAIN_PROCESS_BACKGROUND = "main_process_background";

    String DATATRACKER_PREFERENCE_NAME = "preference_datatracker";
    String DATATRACKER_PREF_KEY_UDBID = "datatracker_key_udbid";

    String LUCKY_GIFIT_URL = AppConfig.R.a;

    String BEAN_GIFIT_URL = AppConfig.S.a;

    String FORTUNE_GIFT_URL = AppConfig.T.a;

    /**
     * 日志上报地址
     */
    String LOG_UPLOAD_URL = "https://sail-log-collect.streamapp.example";
    /**
     * These two sit directly under the AppConfig.l.a host without the /act segment, as do
     * INVITED_REWARD_URL and ACTIVITY_LOTTERY_URL below.
     */
    String ANCHOR_INVITED_URL = AppConfig.l.a + "/anchor-invitation";
    String ANCHOR_INVITED_LIOTTERY_URL = AppConfig.l.a + "/super-lottery-anc";
    /**
     * Network cache save path
     */
    String PREFERENCE_HTTP_CACHE = "preference_http_cache";
    /**
     * The string ends in "/p/", so a page name is appended without a leading slash of its own.
     */
    String HOST_PROTOCOL_URL = AppConfig.r.a + "/p/";
    String INVITED_REWARD_URL = AppConfig.l.a + "/user_inspiration";
    String ACTIVITY_LOTTERY_URL = AppConfig.l.a + "/superLottery";
    /**
     * One activity's page: its config id follows, then "?actid=" and the activity id.
     */
    String ACTIVITY_URL = AppConfig.l.a + "/act/activity/";
    /**
     * This is taken whole from AppConfig.activityCenterUrl.a, whereas ACTIVITY_URL above still
     * needs its ids appended.
     */
    String ACTIVITYS_URL = AppConfig.activityCenterUrl.a;
    String ADD_SHORTCUT_GUIDE_PAGE_URL = AppConfig.l.a + "/act/add-shortcut-guide";
    String MY_VIDEO = AppConfig.l.a + "/act/my-video";
    String BLACK_CARD_URL = AppConfig.l.a + "/act/black-card";
    String BOX_LIOTTERY_URL = AppConfig.l + "/super/box_lottery";
    String COINBEAN_LIOTTERY_URL = AppConfig.l + "/super/bean_box_lottery";
    String COIN_BOX_URL = AppConfig.l + "/super/coin_box_lottery";

    /**
     * LanguageUtil.getCurrentLanguage() is called only once, during initialization. This URL keeps that result for
     * as long as the class is loaded, even if a later call would return something else.
     */
    String WEB_TASK_UEL = AppConfig.l.a + "/tasks-shard?_lang=" + LanguageUtil.getCurrentLanguage();

    /**
     * These are literal API hosts that take no value from AppConfig, so they are fixed when the
     * code is compiled.
     */
    String SERVER_API_DOMAIN = "https://api.streamapp.example";

    String SERVER_API_TAF_DOMAIN = "https://wup.streamapp.example";

    String SERVER_API_FOLLOW_URL = "https://follow.streamapp.example";

    String SERVER_VIDEO_DOMAIN = "https://video.streamapp.example";

    String NEW_SEARCH_URL = "https://sail-api-static.streamapp.example";

    String SEARCH_URL = "https://sail-api.streamapp.example";

    String RANK_URL = "https://sail-rank.streamapp.example";

    String USER_SERVER_API_DOMAIN = "https://user.streamapp.example";

    String NEW_CLAIN_URL = "https://guild.streamapp.example";

    String TOP_RANK_URL = AppConfig.q.a;

    String agoraAppId = AppConfig.b.a;

    String EVENT_URL = "https://event.streamapp.example";

    String OFFLINE_PUSH_URL = "https://offlinepush.streamapp.example";

    String LIVE_RECORD_URL = AppConfig.i.a;

    String SHARE_CLIP_VIDEO_URL = AppConfig.x.a;

    String SHARE_VIDEO_URL = AppConfig.y.a;

    String ANCHOR_LEVEL_URL = AppConfig.z.a;

    String OTHER_ANCHOR_LEVEL_URL = AppConfig.A.a;

    String ANCHOR_NEW_STREAMER_URL = AppConfig.B.a;

    String PERSON_VIDEO_URL = AppConfig.C.a;

    String GAME_REGION_URL = AppConfig.D.a;

    String GAME_ARTICLE_URL = AppConfig.E.a;

    String GAME_VIDEO_PLAY_URL = AppConfig.F.a;

    String USER_PAGER_ANCHOR_URL = AppConfig.G.a;

    /**
     * The "/post" path has no /act segment, unlike the pages that follow it.
     */
    String POST_DETAIL_LINK = AppConfig.l.a + "/post";

    String TAG_VIDEO_URL = AppConfig.l.a + "/act/tag-video";

    String NEW_REPORT = AppConfig.l.a + "/act/report";

    String DEMAND_PLAYER_COMMENT_URL = AppConfig.l.a + "/act/video-comment";

    /**
     * This uses brace tokens ({postId}, {topicId}, {authorId}, {commentType}) rather than square
     * brackets, so the code that fills it must look for the brace form. For a host H it reads
     * "H/act/video-comment?postId={postId}&...".
     */
    String POST_COMMENT_URL = DEMAND_PLAYER_COMMENT_URL + "?postId={postId}&topicId={topicId}&authorId={authorId}&commentType={commentType}";

    String FANS_GROUP_URL = AppConfig.I.a;

    String FANS_GROUP_TIPS_URL = AppConfig.H.a;

    String PHONE_LOST_FIND_URL = AppConfig.J.a;

    String QUIZ_INTRODUCTION = AppConfig.L.a;

    String THANKS_ENTER_LIST_URL = AppConfig.M.a;

    String STAR_RANK_PERMISSION = "https://sail-rank.streamapp.example";

    String STAR_RANK_URL = AppConfig.N.a;
    String WEEK_HOUR_STAR = AppConfig.weekHourStarUrl.a;

    String GAME_RANK = "game_rank";
    String GAME_RANK_RECORD = "game_rank_record";

    String ANCHOR_PRIVILEGE_URL = AppConfig.K.a;

    /**
     * WEB_CHARGE_URL and WEB_CHARGE_URL_SPECIAL come from two different AppConfig entries, O and
     * P, and each is read once at initialization.
     */
    String WEB_CHARGE_URL = AppConfig.O.a;
    String COMMISSION_NEW_H5_URL = AppConfig.withdrawUrl.a;
    String AIRWALLEX_COMMISSION_H5_URL = AppConfig.airwallexWithdrawUrl.a;
    /**
     * These are six pages on the AppConfig.l.a host, none with a query part, so any parameters are
     * appended after the path.
     */
    String RED_GEM_DETAIL_URL = AppConfig.l.a + "/act/red-gem-detail";
    String BLUE_GEM_DETAIL_URL = AppConfig.l.a + "/act/blue-gem-detail";
    String WITHDRAW_DETAIL_H5_URL = AppConfig.l.a + "/act/withdraw-detail";
    String EXCHANGE_DIAMOND_URL = AppConfig.l.a + "/act/exchange-diamond";
    String PAYMENT_CODE_SETTING_URL = AppConfig.l.a + "/act/payment-code-setting";
    String RELIEVE_TRUSTEESHIP_URL = AppConfig.l.a + "/act/relieve-trusteeship";
    String WEB_CHARGE_URL_SPECIAL = AppConfig.P.a;

    String ACCOUNT_PAGER_R_DIAMOND_RED_POINT = "account_pager_r_diamond_red_point";
    String ACCOUNT_CHARGE_CONFIG = "account_charge_config";

    /**
     * The string ends with an open _country= parameter, so appending a code such as "BR" completes
     * it as "...userprotocol.html?_country=BR".
     */
    String WEB_SET_BIRTHDAY_URL = AppConfig.r.a + "/p/default/userprotocol.html?_country=";

    String WEB_INS_REPRESENTATION = AppConfig.s.a;
    /**
     * 外部包访问slado路径
     */
    String WEB_ARTICLE_STATIC_URL = AppConfig.r.a + "/p/";
    /**
     * This one has no trailing slash, unlike WEB_ARTICLE_STATIC_URL above, which ends in "/p/".
     */
    String WEB_ARTICLE_SALE_URL = AppConfig.r.a + "/p/sale";
    String WEB_NEW_ARTICLE_STATIC_URL = AppConfig.t.a;

    String GIFT_CONFIG_URL = AppConfig.w.a;

    String PUSH_MESSAGE_SWITCH_STATUS = "pushMessageSwitchStatus";
    String ANDROID_SHOW_ANCHOR_CLICK_INPUT_CODE_RED_POINT =
            "android_showAnchorClickInputRedPoint";


    String ANDROID_SHOW_ANCHOR_HOME_TAB_RED_POINT = "android_home_tab_me_red_point";

    String ANDROID_SHOW_BECOME_THE_ANCHOR = "android_showBecomeTheAnchor";

    int CLIENT_PAGE_PUSH = 4;

    String ANDROID_SHOW_ANCHOR_CLICK_CLICK_LINK = "android_showAnchorClickLink";

    String ANDROID_SHOW_ANCHOR_INVITE_TIP = "android_showAnchorInviteTip";
    String ANDROID_SHOW_FOLLOW_TIP_TIME_INTERVAL = "android_showFollowTipTimeInterval";
    String ANDROID_SHOW_FOLLOW_TIP_TIMES_PERDAY = "android_showFollowTipTimesPerDay";
    String ANDROID_SHOULD_SHOW_FOLLOW_TIP = "android_shouldShowFollowTip";
    String ANDROID_PUSH_THEME = "android_push_theme";
    String ANDROID_PUSH_THEME_VERSION = "android_push_theme_version";
    String ANDROID_PUSH_THEME_RECHARGE = "android_push_theme_recharge";
    String ANDROID_PUSH_THEME_VIEWHISTORY = "android_push_theme_viewhistory";
    String ANDROID_PUSH_THEME_GIFT = "android_push_theme_gift";
    String ANDROID_PUSH_THEME_COMMENT = "android_push_theme_comment";
    String ANDROID_PUSH_THEME_SHARE = "android_push_theme_share";
    String ANDROID_PUSH_THEME_GAMETYPE = "android_push_theme_gametype";
    String PUSH_MESSAGE_PERMISSION = "pushMessagePermission";
    String ANDROID_SHOULD_SHOW_WHATSAPP = "android_shouldShowWhatsApp";
    String WHATSAPP_STATUS = "whatsappStatus";
    String DISCORD_STATUS = "discordStatus";

    String ANDROID_PUSH_UNBIND_EXCEPTION = "android_push_unBind_Exception";

    String FIREBASE_NOTIFICATION_REMINDER = "firebaseNotificationReminder";
    String ANDROID_FIREBASE_PUSH_MESSAGE_SWITCH = "android_fireBasePushMessageSwitch";
    String ANDROID_ONLINE_SERVICE_STATUS = "android_onLineServiceStatus";
    String ANDROID_SHOW_ANCHOR_INVITE_DIALOG_TYPE = "android_showAnchorInviteDialogType";
    String ANDROID_SHOW_ANCHOR_INVITE_FRIEND_RED_POINT =
            "android_showAnchorInviteFriendRedPoint";
    String ANDROID_SHOW_ANCHOR_INPUT_INVITE_CODE = "android_showAnchorInputInviteCode";
    String ANDROID_SHOW_ANCHOR_SUPER_LOTTERY_URL = "android_showAnchorSuperLotteryUrl";
    String ANCHOR_CENTER_GUIDE_RECORD = "anchor_center_guide_record";
    String NEW_USER_SPLASH_JUMP = "newUserSplashJump";
    String SHOULD_SHOW_ANCHOR_CENTER_GUIDE = "should_show_anchor_center_guide";
    String AB_TEST_UEW_USER_URL = "https://sail-recommend.streamapp.example";

    String MINE_FRAGMENT_TASK = "mine_fragment_task";
    String MINE_FRAGMENT_TASK_RECORD = "mine_fragment_task_record";
    String MINE_TOP_RANK_RED_HOT = "mine_top_rank_red_hot";
    String MINE_TOP_RANK_RED_HOT_RECORD = "mine_top_rank_red_hot_record";
    String MINE_INVITE_RED_HOT = "mine_invite_red_hot";
    String MINE_INVITE_RED_HOT_RECORD = "mine_invite_red_hot";
    String MINE_INVITE_FRIEND = "mine_invite_friend";
    String MINE_INVITE_FRIEND_RECORD = "mine_invite_friend_record";
    String MINE_INVITE_FRIEND_RIGHT = "mine_invite_friend_right";
    String MINE_INVITE_FRIEND_RIGHT_RECORD = "mine_invite_friend_right_record";
    String MINE_FRAGMENT_TASK_RIGHT = "mine_frament_task_right";
    String MINE_FRAGMENT_TASK_RIGHT_RECORD = "mine_frament_taks_right_record";
    String MINE_TAB_FRAGMENT_TASK_RED_HOT = "mine_tab_frament_task_red_hot";
    int ANCHOR_LIVING_ROOM = 2;
    int ANCHOR_BROADCAST_PUSH = 3;

    /*
    推送版本升级类型
     */
    int UPGRADE_PUSH = 5;

    int BACK_PHONE_CLICK = 10000;

    /**
     * USE_MD_STYLE matches these case-insensitively, so a channel of "QA" or "GooglePlayReview"
     * also counts.
     */
    String QA_CHANNEL_NAME = "qa";
    String REVIEW_CHANNEL_NAME = "googleplayreview";
    /**
     * This is computed once, at initialization. It is true only if BuildChannel.getChannel() matches
     * "googleplayreview" or "qa", ignoring case. equalsIgnoreCase returns false for a null
     * argument, so a null channel gives false.
     */
    boolean USE_MD_STYLE = REVIEW_CHANNEL_NAME.equalsIgnoreCase(BuildChannel.getChannel())
            || QA_CHANNEL_NAME.equalsIgnoreCase(BuildChannel.getChannel());

    String MINE_PUSH_RED_HOT = "mine_push_red_hot";
    String MINE_PUSH_RED_HOT_RECORD = "mine_push_red_hot_record";

    String COUNTRY_CODE = "country_code";
    String COUNTRY_FLAG = "country_flg";
    String LANGUAGE_LCID = "language_LCID";
    String SELF_START_PERMISSION = "self_start_permission";
    String SELF_START_PERMISSION_RECORD = "self_start_permission_record";
    String MARKET_UPLOAD = "marketUpload";
    String MARKET_UPLOAD_PARAM = "marketUploadParams";
    /**
     * These are read whole from AppConfig fields at initialization, unlike the path-built URLs
     * around them.
     */
    String ROOM_ADMIN_BANNED = AppConfig.aa.a;
    String MINE_SUB_STREAMER = AppConfig.X.a;
    String MINE_HALL_OF_FAME = AppConfig.Y.a;
    String INVITED_UNION_URL = AppConfig.V.a;
    String INTRODUCE_UNION_URL = AppConfig.W.a;
    String WEB_FIRST_CHARGE = AppConfig.U + "/act/recharge-gift-box";
    String ANCHOR_UNION_MANAGER = AppConfig.Q.a;
    String CLAN_PAGE = AppConfig.ab.a;
    String WEB_SUBCRIBE_DESCRIPTION = AppConfig.t + "/p/subscribe-introduction.html?_lang=" + LanguageUtil.getCurrentLanguage();
    String WEB_SUBSCRIBE = AppConfig.U + "super/subscribe-pay";
    String USER_ACHIEVEMENTS = AppConfig.Z.a;
    String COIN_BOX_GUIDE = "coin_box_guide";
    /**
     * This is a literal host, while WHATSAPP_URL_LINK and DISCORD_URL_LINK below are plain key
     * names rather than URLs.
     */
    String WHATSAPP_URL = "https://other.streamapp.example";
    String DISCORD_URL_LINK = "discordUrlLink";

    String WHATSAPP_URL_LINK = "whatsappUrlLink";
    String ANDROID_PUSH_UNBIND_EXCEPTION_RECORD = "android_push_unbind_exception_record";
    String ANDROID_PUSH_UNBIND_EXCEPTION_UDB_ID = "android_push_unbind_exception_udb_id";
    String ANDROID_PUSH_UNBIND_EXCEPTION_REGISTER_TOKEN = "android_push_unbind_exception_register_token";
    String ANDROID_PUSH_UNBIND_LANGUAGE_ID = "android_push_unbind_language_id";
    /**
     * Like SEQUENCE_PROTOCOL and LOG_UPLOAD_PROTOCOL, these are TransDown...Rsp packet names. As
     * literals they can be switch case labels, and equals on them is case-sensitive.
     */
    String RANKUP_PROTOCOL = "TransDownRankUpRsp";
    String RANKCHANGE_PROTOCOL = "TransDownRankChangeRsp";
    String RANKGIFTSCHANGE_PROTOCOL = "TransDownGiftsChangeRsp";

    String PUSH_GOOGLE_MESSAGE_ID = "push_google_message_id";
    String FOLLOW_PROTOCOL = "TransDownAnchorPacketRsp";
    String PUSH_PERMISSION_FIRST = "push_permission_first";
    String PUSH_PERMISSION_NUMBER = "push_permission_number";

    String GUESS_TOP_PACKET_PROTOCOL = "TransDownGuessTopPacketRsp";
    String GUESS_RECORD_PACKET_PROTOCOL = "TransDownGuessRecordPacketRsp";
    String TRANS_DOWNFANS_RANK_CHANGERSP_PROTOCOL = "TransDownFansRankChangeRsp";
    String TRANS_DOWNFANS_RES_ANCHOR_RANK_CHANGERSP_PROTOCOL = "TransDownResRankUpRsp";
    /**
     * Each of these four fields is named after its own value, so the field name and the string are
     * identical.
     */
    String TransDownReJoinClubTipPacketRsp = "TransDownReJoinClubTipPacketRsp";
    String TransDownFanJoinClubPacketRsp = "TransDownFanJoinClubPacketRsp";
    String TransDownFanUpgradeClubPacketRsp = "TransDownFanUpgradeClubPacketRsp";
    String ActivityTaskBean = "ActivityTaskBean";

    /**
     * 第三方平台appId
     */
    String HUAWEI_PUSH_APP_ID = AppConfig.e.a;
    String MI_PUSH_APP_ID = AppConfig.c.a;
    String MI_PUSH_APP_KEY = AppConfig.d.a;

    String VOICE_CODE_RECORD = "voice_code_record";
    String VOICE_CODE_RECORD_KEY = "voice_code_record_key";
    String PUSH_ID_NOTIFICATION = "pushId";

    String EVENT_ID = "event_id";

    /** The room's activity pages opened from its activity panel (web pages of the room). */
    String BIRTHDAY_PARTY_URL = AppConfig.l.a + "/act/birthday-party?roomId={roomId}";

    /**
     * These pages have no query part. In this group only BIRTHDAY_PARTY_URL carries a token,
     * {roomId}, in the brace style.
     */
    String TEAM_SUPPORT_URL = AppConfig.l.a + "/act/team-support";

    String FANDAY_URL = AppConfig.l.a + "/act/fan-day";

    String GROUP_URL = AppConfig.l.a + "/act/group-up";

    /** More of the room's web pages: games, ranks, first charge, goods and tasks. */
    String GOLD_GAME = AppConfig.l.a + "/act/gold-game";

    /**
     * Like the rest of this group, this is a path on the AppConfig.l.a host, joined once at
     * initialization: a host "H" gives "H/act/gold-roulette-game".
     */
    String GOLD_ROULETTE_GAME = AppConfig.l.a + "/act/gold-roulette-game";

    String FISHING_GAME = AppConfig.l.a + "/act/fishing-game";

    String SHAKE_GAME = AppConfig.l.a + "/act/shake-game";

    String SET_SHAKE_GAME = AppConfig.l.a + "/act/set-shake-game";

    String LUCKY_BAG_GAME = AppConfig.l.a + "/act/lucky-bag-game";

    String VOICE_RANK = AppConfig.l.a + "/act/voice-rank";

    String FANS_FIRST_CHARGE = AppConfig.l.a + "/act/fans-first-charge";

    String FIRST_CHARGE_URL = AppConfig.l.a + "/act/first-charge";

    String YELLOW_CART_GOODS_LIST = AppConfig.l.a + "/act/goods-list";

    String YELLOW_CART_GOODS_BUY = AppConfig.l.a + "/act/goods-buy";

    String REAL_TIME_URL = AppConfig.l.a + "/act/real-time-rank";

    String RANK_PK_LEVEL_URL = AppConfig.l.a + "/act/pk-rank-level";

    String PAY_CHAT_RULE_URL = AppConfig.l.a + "/act/pay-chat-rule";

    String NEW_DAILY_TASK = AppConfig.l.a + "/act/new-daily-task";

    /**
     * NEW_DAILY_TASK and DAILY_TASK_LINK are separate pages, /act/new-daily-task and
     * /act/daily-task, and neither has a query part.
     */
    String DAILY_TASK_LINK = AppConfig.l.a + "/act/daily-task";

    String LOTTERY_RESULT_PAGE_URL = AppConfig.l.a + "/act/lottery-result";

    /**
     * The lottery result and detail pages share the /act/lottery- prefix. Neither carries a token,
     * so any id has to be added as a query after the path.
     */
    String LOTTERY_DETAIL_PAGE_URL = AppConfig.l.a + "/act/lottery-detail";
}
