/*
 * Maps the numeric result codes carried in server responses to singleton objects, and back again.
 * Each singleton pairs one code with a kMRC_-style name. The int constants hold the raw values,
 * grouped in hundreds by area. Each static NimoRspCode instance wraps one of those values and,
 * during class initialisation, stores itself in a 247-slot array at the index it is given.
 * findByCode and findByName scan that array from slot 0 and return the first match. Class
 * initialisation fills every slot before either method can run.
 */
package com.dallevex.nimogameassist.core.util.udb;

/**
 * 服务端返回码，可按码值或名称查找
 */
public final class NimoRspCode {
    /**
     * 协议请求成功
     */
    public static final int OK_CODE = 0;
    /**
     * 通用错误码
     */
    public static final int FAILED_CODE = 1;
    /**
     * 未找到
     */
    public static final int NOTFOUND_CODE = 2;
    /**
     * 未知错误
     */
    public static final int UNKNOWN_CODE = 3;
    /**
     * 数据库错误
     */
    public static final int DB_FAILED_CODE = 4;
    /**
     * redis错误
     */
    public static final int REDIS_FAILED_CODE = 5;
    /**
     * 参数错误
     */
    public static final int PARAMETER_ERR_CODE = 6;
    /**
     * 超频
     */
    public static final int OVERFREQUENCY_CODE = 7;
    /**
     * 目标对象没找到
     */
    public static final int TARGET_NOTFOUND_CODE = 8;

    /**
     * 大于限制条件
     */
    public static final int LIMIT_NUM_CODE = 9;
    /**
     * 配置为空
     */
    public static final int NO_CONFIG_CODE = 10;

    /**
     * @brief cookie验证失败
     */
    public static final int AUTH_ERR_CODE = 101;
    /**
     * @brief 无此用户
     */
    public static final int INVALID_USER_CODE = 102;
    /**
     * @brief udb token 错误
     */
    public static final int UDBTOKEN_ERR_CODE = 103;
    /**
     * @brief udb token 过期
     */
    public static final int UDBTOKEN_EXPIRED_CODE = 104;
    /**
     * @brief 用户被封禁
     */
    public static final int AUTH_UDBBANED_CODE = 105;
    /**
     * @brief 匿名用户
     */
    public static final int ANONYMOUS_USER_CODE = 106;
    /**
     * @brief 注销用户
     */
    public static final int CANCELLATION_USER_CODE = 107;

    /**
     * 鉴权错误
     */
    public static final int PRESENTER_AUTH_ERR_CODE = 201;
    /**
     * 主播下播
     */
    public static final int MASTEROFFLINE_CODE = 202;
    /**
     * 禁止访问直播间
     */
    public static final int AUTH_FORBID_CODE = 203;
    /**
     * 回播结束
     */
    public static final int PLAYBLACK_FINISHED_CODE = 204;
    /**
     * 禁止访问区域
     */
    public static final int FORBID_AREA_CODE = 205;
    /**
     * 主播已上线
     */
    public static final int PRESENTER_ONLINE_CODE = 206;
    /**
     * 房间类型非法
     */
    public static final int ROOMTYPE_ILLEGAL_CODE = 207;


    /**
     * 禁止编辑
     */
    public static final int USER_PROHIBITED_EDIT_CODE = 209;


    /**
     * 发送审核请求失败
     */
    public static final int REQ_AUDIT_TEXT_FAILED_CODE = 210;

    /**
     * 文案url解析异常，文案格式不对
     */
    public static final int TEXTURL_DECODE_EXCRPT_CODE = 211;

    /**
     * 文案url编码异常
     */
    public static final int TEXTURL_ENCODE_EXCRPT_CODE = 212;

    /**
     * 请求java模块失败
     */
    public static final int REQ_JAVA_FAILED_CODE = 213;

    /**
     * 房间主题没填写
     */
    public static final int ROOM_THEME_EMPTY_CODE = 214;

    /**
     * 房间不存在
     */
    public static final int ROOM_NOTEXIST_CODE = 215;

    /**
     * 敏感词
     */
    public static final int SENSITIVE_CONTENT_CODE = 216;

    /**
     * 内容超过一屏
     */
    public static final int MAX_CHARACTERS_CODE = 208;

    /**
     * 加入审核队列
     */
    public static final int MESSAGE_SENWORD_CODE = 300;
    /**
     * 禁言
     */
    public static final int MESSAGE_BAN_CODE = 301;
    /**
     * 拉黑
     */
    public static final int MESSAGE_BLAKLIST_CODE = 302;
    /**
     * 无效的表情
     */
    public static final int MESSAGE_INVALID_EMOTICON_CODE = 303;

    /**
     * 调用GM指令
     */
    public static final int MESSAGE_GM_REQUEST_CODE = 304;

    /**
     * 通知专用
     */
    public static final int PROP_LIST_OK_CODE = 400; /* 第一次或自己登录时, 拉取结果 */
    /**
     * Value 401 is wrapped by PROP_LIST_EXIST at registry slot 40. The three 400-block values run
     * 400 to 402 with no gaps, matching slots 39 to 41, so findByCode(401) matches on its 41st
     * comparison.
     */
    public static final int PROP_LIST_EXIST_CODE = 401;  /* 非第一次或他人登录时, 无新版本 */
    /**
     * Value 402 closes the 400 block and is wrapped at slot 41. Values 403 to 499 have no
     * constant, so findByCode on any of them scans all 247 slots without a match.
     */
    public static final int PROP_LIST_NOTEXIST_CODE = 402;  /* 非第一次或他人登录时, 有新版本 */


    /**
     * 订单相关
     */
    public static final int PAYRESPCODE_OK_CODE = 500;
    /**
     * The payment block is contiguous from 500 to 529, thirty values, and its wrappers take slots
     * 42 to 71 in the same order. A value 500+n therefore sits at slot 42+n; for example, 503 is
     * at slot 45 and findByCode(503) returns on its 46th comparison.
     */
    public static final int PAYRESPCODE_CONFIRM_CODE = 501;
    public static final int PAYRESPCODE_FAIL_CODE = 502;
    public static final int PAYRESPCODE_NOTENOUGHMONEY_CODE = 503;
    public static final int PAYRESPCODE_CLOSE_CODE = 504;
    public static final int PAYRESPCODE_PAYINFORETURN_CODE = 505;
    public static final int PAYRESPCODE_INVAILDTYPE_CODE = 506;
    public static final int PAYRESPCODE_OVERLIMIT_CODE = 507;
    public static final int PAYRESPCODE_UDB_CODE = 508;
    public static final int PAYRESPCODE_ANTIBRUSH_CODE = 509;
    public static final int PAYRESPCODE_PARAM_CODE = 510;
    public static final int PAYRESPCODE_ACCOUNTDJ_CODE = 511;
    public static final int PAYRESPCODE_OVERFREQUENCY_CODE = 512;
    public static final int PAYRESPCODE_OVERTOTALLIMIT_CODE = 513;
    public static final int PAYRESPCODE_ORDEREXIST_CODE = 514;
    public static final int PAYRESPCODE_INBACKLIST_CODE = 515;
    public static final int PAYRESPCODE_MYSQL_CODE = 516;
    public static final int PAYRESPCODE_REDIS_CODE = 517;
    public static final int PAYRESPCODE_UNKNOWN_CODE = 518;
    public static final int PAYRESPCODE_SYSTEM_BUSY_CODE = 519;
    public static final int PAYRESPCODE_GENORDERFAIL_CODE = 520;
    /**
     * Value 521 is wrapped at slot 63 (42 + 21). Slot 62 holds 520, whose wrapper carries its own
     * comment about the order interface.
     */
    public static final int PAYRESPCODE_PROPSTATUS_CODE = 521; /*  下单销售接口返回，目标道具状态不支持购买 */
    public static final int PAYRESPCODE_PAYHTTPTIMEOUT_CODE = 522;   /* 调用发券超时 */
    public static final int PAYRESPCODE_ROOMCACHEFAIL_CODE = 523;    /* 刷新积分墙缓存失败 */
    /**
     * Value 524 is wrapped at slot 66. Like the other payment codes without a trailing comment, it
     * is known only by its name and number here.
     */
    public static final int PAYRESPCODE_BACKPACK_EXPIRED_CODE = 524;
    public static final int PAYRESPCODE_BACKPACK_FAIL_CODE = 525;/*背包接口没有返回gift_count字段,则失败*/
    public static final int PAYRESPCODE_BACKPACK_TAKE_CODE = 526;
    public static final int PAYRESPCODE_USERINFO_FAIL_CODE = 527;
    public static final int PAYRESPCODE_CANNOT_CONSUME_CODE = 528;
    /**
     * Value 529 is the last payment code and is wrapped at slot 71. Values 530 to 599 have no
     * constant, so looking any of them up falls through to the not-found path.
     */
    public static final int PAYRESPCODE_ROYAL_GIFT_CODE = 529; /* 特殊皇室礼物 音效特效不可编辑 */

    /**
     * 用户
     */
    public static final int USER_NOTROOMER_CODE = 600;
    /**
     * The user block runs from 600 to 624 with no gaps, 25 values, and its wrappers take slots 72
     * to 96. A value 600+n is found at slot 72+n; for example, 617 is at slot 89.
     */
    public static final int USER_BOXTASK_STATE_CODE = 601;
    public static final int USER_BOXTASK_BOXNOTEXIST_CODE = 602;
    public static final int USER_BOXTASK_TIME_CODE = 603;
    public static final int USER_BOXTASK_STAT_CODE = 604;
    public static final int USER_BOXTASK_GENORDERFAIL_CODE = 605;
    public static final int USER_BOXTASK_JSERVER_TIMEOUT_CODE = 606;
    public static final int USER_BOXTASK_GETCOINFAIL_CODE = 607;
    public static final int USER_BOXTASK_GETCOINF_JSERVERFAIL_CODE = 608;
    public static final int USER_BOXTASK_EXCEED_MAXNUM_CODE = 609;
    public static final int USER_ACT_OBTAINFAIL_CODE = 610;
    public static final int USER_NOT_ANCHOR_CODE = 611;
    public static final int USER_ERR_STATE_CODE = 612;
    public static final int USER_HAS_OBTAIN_CODE = 613;
    public static final int USER_NO_IN_ACT_CODE = 614;
    public static final int USER_OBTAIN_TOO_OFTEN_CODE = 615;
    /**
     * Value 616 is wrapped at slot 88. The values after it, 617 to 624, carry their own comments
     * and continue the same contiguous run.
     */
    public static final int USER_USERIVALID_CODE = 616;
    /* 已经是管理员 */
    public static final int USER_ALLREADY_MANAGER_CODE = 617;
    /* 非管理员 */
    public static final int USER_NOT_MANAGER_CODE = 618;
    /* 设置管理员个数超上限 */
    public static final int USER_MANAGER_NUM_LIMIT_CODE = 619;
    /* 已经拥有该装扮 */
    public static final int USER_ALREADY_HAVE_DECORATION_CODE = 620;
    /* 不拥有该装扮 */
    public static final int USER_NOT_HAVE_DECORATION_CODE = 621;
    /* 不存在该装扮 */
    public static final int DECORATION_NOT_EXIST_CODE = 622;
    /* 用户已注销 */
    public static final int USER_CANCEL_CODE = 623;
    /* 皇室骑士无法被禁言 */
    public static final int USER_ROYAL_SYIP_CANNOT_BAN_CODE = 624;

    /**
     * 比赛系统
     */
    public static final int NO_MATCHROUND_CODE = 700;
    /**
     * Value 701 is wrapped at slot 98. The match block has only 700 and 701, so values 702 to 799
     * have no constant.
     */
    public static final int MATCHROUND_ERROR_CODE = 701;

    /**
     * Anchor消息相关错误
     */
    public static final int MSG_RESENT_CODE = 800;
    /**
     * The message block runs from 800 to 807 and maps to slots 99 to 106. A value 800+n is found
     * at slot 99+n; for example, 801 is at slot 100.
     */
    public static final int MSG_NOT_RECEIVE_CODE = 801;
    public static final int MSG_BLACKWORD_CODE = 802;
    public static final int MSG_STG_NUM_LIMIT_CODE = 803;
    public static final int MSG_TOTAL_NUM_LIMIT_CODE = 804;
    public static final int MSG_ON_BLACKLIST_CODE = 805;
    public static final int MSG_SNDR_SIGNON_TIME_LIMIT_CODE = 806;
    /**
     * Value 807 closes the 800 block at slot 106. The 900 block starts at the next slot, 107.
     */
    public static final int MSG_NOT_BOTH_FOLLOW_CODE = 807;

    /**
     * 粉丝抽奖系统错误
     */
    public static final int BSL_EVENT_ALREADY_EXIST_CODE = 900;
    /**
     * The lottery block runs from 900 to 918 without gaps, nineteen values in slots 107 to 125. A
     * value 900+n sits at slot 107+n; for example, 915 is at slot 122.
     */
    public static final int BSL_EVENT_NOT_EXIST_CODE = 901;
    public static final int BSL_EVENT_OVERTIME_CODE = 902;
    public static final int BSL_CREATE_ID_FAIL_CODE = 903;
    public static final int BSL_AHCHOR_HAS_NOT_AUTH_CODE = 904;
    public static final int BSL_ROOM_IN_EVENT_CODE = 905;
    public static final int BSL_JASON_PARSE_FAIL_CODE = 906;
    public static final int BSL_JASON_ENCODE_FAIL_CODE = 907;
    public static final int BSL_EVENT_STATUS_ERROR_CODE = 908;
    public static final int BSL_EVENT_NOT_FINISH_CODE = 909;
    public static final int BSL_EVENT_TYPE_ERROR_CODE = 910;
    public static final int BSL_FROZEN_FUND_ERROR_CODE = 911;
    public static final int BSL_TRANSFER_FUND_ERROR_CODE = 912;

    /**
     * The blank line above this one does not break the numbering. Value 913 follows 912 directly,
     * and its wrapper takes slot 120 right after 912's slot 119.
     */
    public static final int BSL_ROOM_NOT_VALID_CODE = 913;
    public static final int BSL_NOT_ANCHOR_FANS_CODE = 914;
    public static final int BSL_ANCHOR_SELF_LOT_CODE = 915;
    public static final int BSL_NOT_FANS_GROUP_CODE = 916;
    public static final int BSL_LIVE_NOT_ACTIVE_CODE = 917;
    /**
     * Value 918 is wrapped at slot 125, the last of the 900 block. Values 919 to 999 have no
     * constant.
     */
    public static final int BSL_NOT_SUBS_AUTH_CODE = 918;

    /**
     * 活动系统
     */
    public static final int ACT_NO_OPEN_CODE = 1000;
    /**
     * The activity block runs from 1000 to 1011, twelve values in slots 126 to 137. A value 1000+n
     * is at slot 126+n; for example, 1009 is at slot 135.
     */
    public static final int ACT_NO_LOGIN_CODE = 1001;
    public static final int ACT_NO_PRIZE_TIMES_CODE = 1002;
    public static final int ACT_NO_PRIZES_CODE = 1003;
    public static final int ACT_NO_EXIST_CODE = 1004;
    public static final int ACT_LIMIT_CODE = 1005;
    public static final int ACT_BLACK_CODE = 1006;
    public static final int ACT_NO_ACCESS_COUNTRY_CODE = 1007;
    public static final int ACT_END_CODE = 1008;
    public static final int GOLD_LACK_CODE = 1009;
    public static final int DIAMOND_LACK_CODE = 1010;
    /**
     * Value 1011 is the last activity code, at slot 137. The vote codes start at slot 138.
     */
    public static final int JSERVER_BALANCE_FAIL_CODE = 1011;

    /**
     * 投票
     */
    public static final int VOTE_PROHIBIT_CODE = 1100;
    /**
     * The vote values are 1100, 1102, 1104 and 1105, in slots 138 to 141. Values 1101 and 1103
     * have no constant, so findByCode(1101) makes all 247 comparisons and reaches the not-found
     * path.
     */
    public static final int VOTE_ACTIVING_CODE = 1102;
    public static final int VOTE_NOACTIVING_CODE = 1104;
    /**
     * Value 1105 is wrapped at slot 141. The single 1200 code that follows takes slot 142.
     */
    public static final int VOTE_AUDIT_ERROR_CODE = 1105;

    /*服务器错误码。*/
    public static final int SEN_REPEAT_ADD_CODE = 1200;

    /**
     * 主播信息相关错误码
     */
    public static final int UNEXPECTED_ANCHOR_LEVEL_CODE = 1300;
    /**
     * Values 1300 to 1302 are at slots 143 to 145. The task codes 1303 to 1308 are declared
     * further down, but their wrappers come next, at slots 146 to 151. The PK codes from 1321
     * follow at 152. Slot order follows the order of the wrapper declarations, not the order of
     * the int constants.
     */
    public static final int ANCHOR_NOT_FOUND_CODE = 1301;
    public static final int REDIS_KEY_EXISTS_CODE = 1302;
    /**
     * The PK run from 1321 to 1339 has nineteen values and maps to slots 152 to 170, so 1321+n is
     * at slot 152+n. Values 1309 to 1320 have no constant.
     */
    public static final int ANCHOR_PK_INVALID_DURATION_CODE = 1321;
    public static final int ANCHOR_PK_FROM_ANCHOR_WAIT_ANSWER_CODE = 1322;
    public static final int ANCHOR_PK_FROM_ANCHOR_TO_ANSWER_CODE = 1323;
    public static final int ANCHOR_PK_FROM_ANCHOR_PKING_CODE = 1324;
    public static final int ANCHOR_PK_FROM_ANCHOR_SHOW_RESULT_CODE = 1325;
    public static final int ANCHOR_PK_FROM_ANCHOR_FLEE_PUNISH_CODE = 1326;
    public static final int ANCHOR_PK_TO_ANCHOR_WAIT_ANSWER_CODE = 1327;
    public static final int ANCHOR_PK_TO_ANCHOR_TO_ANSWER_CODE = 1328;
    public static final int ANCHOR_PK_TO_ANCHOR_PKING_CODE = 1329;
    public static final int ANCHOR_PK_TO_ANCHOR_SHOW_RESULT_CODE = 1330;
    public static final int ANCHOR_PK_TO_ANCHOR_FLEE_PUNISH_CODE = 1331;
    public static final int ANCHOR_PK_ASK_PK_DAILY_MAX_COUNT_CODE = 1332;
    public static final int ANCHOR_PK_ANSWER_PK_TIMEOUT_CODE = 1333;
    public static final int ANCHOR_PK_FROM_ANCHOR_STATE_ERROR_CODE = 1334;
    public static final int ANCHOR_PK_TO_ANCHOR_STATE_ERROR_CODE = 1335;
    public static final int ANCHOR_PK_NOT_IN_LIVE_INTER_CODE = 1336;
    public static final int ANCHOR_PK_PK_NOT_FOUND_CODE = 1337;
    public static final int ANCHOR_PK_PUNISH_CONTENT_SENSITIVE_CODE = 1338;
    /**
     * Value 1339 is the last PK code, at slot 170. findByCode(1339) matches on its 171st
     * comparison.
     */
    public static final int ANCHOR_PK_NOT_HAVE_ACTIVITY_CODE = 1339;
    /**
     * 任务相关错误码
     */
    public static final int ANCHOR_TASK_ALREADY_COMPLETE_CODE = 1303;
    /**
     * These task values fill the gap from 1303 to 1308, between 1302 and the PK run. The Java
     * compiler inlines int constants, so declaring them after the PK constants changes nothing at
     * run time. Their wrappers sit at slots 146 to 151.
     */
    public static final int ANCHOR_UNEXPECTED_TASK_TYPE_CODE = 1304;
    public static final int ANCHOR_PARSE_TASK_PARAMS_FAILED_CODE = 1305;
    public static final int ANCHOR_TASK_ADD_EXP_CODE = 1306;
    public static final int ANCHOR_TASK_DETAIL_MODIFED_CODE = 1307;
    /**
     * Value 1308 is wrapped at slot 151, just before the first PK wrapper at slot 152.
     */
    public static final int ANCHOR_UNEXPECTED_PARAM_CODE = 1308;

    /***
     * 充值中心抽奖码。
     */
    public static final int BOX_LOTTERY_UNEXPECTED_ROUND_CODE = 1400;
    /**
     * The box lottery block runs from 1400 to 1423, 24 values in slots 171 to 194. A value 1400+n
     * is at slot 171+n; for example, 1409 is at slot 180.
     */
    public static final int BOX_LOTTERY_ROUND_NOT_CLOSE_CODE = 1401;
    public static final int BOX_LOTTERY_UNEXPECTED_BET_GEMS_CODE = 1402;
    public static final int BOX_LOTTERY_UNEXPECTED_BOX_ID_CODE = 1403;
    public static final int BOX_LOTTERY_CONSUME_BLACK_USER_CODE = 1404;
    public static final int BOX_LOTTERY_CONSUME_BAD_PARAM_CODE = 1405;
    public static final int BOX_LOTTERY_REPEAT_CONSUME_CODE = 1406;
    public static final int BOX_LOTTERY_CONSUME_REQUEST_TOO_OFTEN_CODE = 1407;
    public static final int BOX_LOTTERY_CONSUME_BAD_BUSINESSID_CODE = 1408;
    public static final int BOX_LOTTERY_INSUFFICIENT_BALANCE_CODE = 1409;
    public static final int BOX_LOTTERY_LACK_OF_BALANCE_CODE = 1410;

    /**
     * The numbering continues across the blank line. Value 1411 follows 1410 and its wrapper takes
     * slot 182.
     */
    public static final int BOX_LOTTERY_CONSUME_ERROR_CODE = 1411;
    public static final int BOX_LOTTERY_CONSUME_INTERNAL_ERROR_CODE = 1412;
    public static final int BOX_LOTTERY_CONSUME_IP_ERROR_CODE = 1413;
    public static final int BOX_LOTTERY_CONSUME_UDB_TOKEN_ERROR_CODE = 1414;
    public static final int BOX_LOTTERY_CHECK_CURRENCY_FAIL_CODE = 1415;
    public static final int BOX_LOTTERY_MQ_CONSUME_ERROR_CODE = 1416;
    public static final int BOX_LOTTERY_CONSUME_AMOUNT_ERROR_CODE = 1417;
    public static final int BOX_LOTTERY_CONSUME_GIF_ERROR_CODE = 1418;
    public static final int BOX_LOTTERY_CONSUME_GIF_PRICE_ERROR_CODE = 1419;
    public static final int BOX_LOTTERY_CONSUME_GIF_NOT_CONSISTENCY_CODE = 1420;
    public static final int BOX_LOTTERY_CONSUME_NO_BETTING_CODE = 1421;
    public static final int BOX_LOTTERY_CONSUME_SIGN_ERROR_CODE = 1422;
    /**
     * Value 1423 is wrapped at slot 194, the last of the 1400 block.
     */
    public static final int BOX_LOTTERY_NOT_IN_WHITE_LIST_CODE = 1423;
    /**
     * 音视频相关错误码
     */
    public static final int AV_POST_CDN_REQ_FAILED_CODE = 1500;
    /**
     * The audio and video block runs from 1500 to 1513, fourteen values in slots 195 to 208, so
     * 1500+n is at slot 195+n.
     */
    public static final int AV_POST_UNEXPECTED_PATH_CODE = 1501;
    public static final int AV_POST_UNEXPECTED_TX_VOD_EVENT_CODE = 1502;
    /**
     * Value 1503 lacks the AV_POST prefix but keeps its place in the contiguous run, at slot 198.
     */
    public static final int JSON_PARSE_FAILED_CODE = 1503;
    public static final int AV_POST_UNEXPECTED_CDN_CODE = 1504;
    public static final int AV_POST_SIGN_NOT_MATCH_CODE = 1505;
    public static final int AV_POST_TASK_CALLBACK_HANDLED_CODE = 1506;
    public static final int AV_POST_TASK_RUN_FAILED_CODE = 1507;
    public static final int AV_POST_RSC_NOT_FOUND_IN_CALLBACK_CODE = 1508;
    public static final int AV_POST_CDN_CONFIG_NOT_FOUND_CODE = 1509;
    public static final int AV_POST_TASK_ID_NOT_FOUND_CODE = 1510;
    public static final int AV_POST_NOT_SUPPORT_YET_CODE = 1511;
    public static final int AV_POST_NEED_COLLECT_CODE = 1512;
    /**
     * Value 1513 is wrapped at slot 208. The backpack block continues from slot 209.
     */
    public static final int AV_POST_WAIT_COLLECT_CODE = 1513;

    /**
     * 背包
     */
    public static final int BG_NO_BOX_CODE = 1600;

    /**
     * The backpack values run from 1600 to 1604 and map to slots 209 to 213. Value 1601 is at slot
     * 210.
     */
    public static final int BG_USER_AWARDED_CODE = 1601;

    public static final int BG_AWARD_FAILED_CODE = 1602;

    public static final int BG_NO_AWARD_CODE = 1603;
    /**
     * Value 1604 closes the backpack block at slot 213.
     */
    public static final int BG_NOT_AWARDING_CODE = 1604;

    /**
     * 签到领奖
     */
    public static final int CHECKIN_ALREADY_CHECKIN_CODE = 1700;
    /**
     * The check-in values run from 1700 to 1703 and map to slots 214 to 217. Value 1701 is at slot
     * 215.
     */
    public static final int CHECKIN_ACTIVITYID_ERR_CODE = 1701;
    public static final int CHECKIN_ACTIVITY_NOT_READY_CODE = 1702;
    public static final int CHECKIN_ACTIVITY_NO_COUNTRY_CODE = 1703;

    /**
     *  幸运礼物
     */
    public static final int LUCKYGIFT_NOT_BEGIN_CODE = 1800;

    /**
     * 任务宝箱
     */
    public static final int TASKBOX_ACTIVITY_NOT_FOUND_CODE = 1900;
    /**
     * The task box values run from 1900 to 1903 and map to slots 219 to 222, right after the
     * single 1800 code at slot 218. Value 1901 is at slot 220.
     */
    public static final int TASKBOX_ACTIVITY_NO_COUNTRY_CODE = 1901;
    public static final int TASKBOX_USER_GAME_OVER_CODE = 1902;
    public static final int TASKBOX_NO_REWARD_LEFT_CODE = 1903;
    
    /**
     * Pickme邀请排队
     */
    public static final int PICKME_ANCHOR_NOT_AUTH_CODE = 2000;
    /**
     * The Pickme values run from 2000 to 2009, ten values in slots 223 to 232. A value 2000+n is
     * at slot 223+n.
     */
    public static final int PICKME_NOT_FOUND_CODE = 2001;
    public static final int PICKME_STATE_ERROR_CODE = 2002;
    public static final int PICKME_TYPE_ERROR_CODE = 2003;
    public static final int PICKME_SELF_PART_CODE = 2004;
    public static final int PICKME_NOT_QUALIFIED_CODE = 2005;
    public static final int PICKME_AUDIT_ERROR_CODE = 2006;
    public static final int PICKME_INTASK_MAXCOUNTS_CODE = 2007;
    public static final int PICKME_FROZEN_FUND_ERROR_CODE = 2008;
    /**
     * Value 2009 is the last Pickme code, at slot 232. The single 2100 binding code takes slot
     * 233.
     */
    public static final int PICKME_NOT_SHARED_CODE = 2009;

    /**
     * 绑定
     */
    public static final int BIND_DUPLICATE_CODE = 2100;

    /**
     * 多人连线
     */
    public static final int MEETING_NOT_SUPPORT_VERSION_CODE = 2200;
    /**
     * The meeting values run from 2200 to 2212, thirteen values in slots 234 to 246. A value
     * 2200+n is at slot 234+n; for example, 2201 is at slot 235.
     */
    public static final int MEETING_INVAILD_SESSIONID_CODE = 2201;
    public static final int MEETING_UP_ALREADY_CODE = 2202;
    public static final int MEETING_WAIT_ALREADY_CODE = 2203;
    public static final int MEETING_INVITE_INVAILD_CODE = 2204;
    public static final int MEETING_INVITE_TIMEOUT_CODE = 2205;
    public static final int MEETING_CLOSED_CODE = 2206;
    public static final int MEETING_NOT_UP_CODE = 2207;
    public static final int MEETING_NOT_WAIT_CODE = 2208;
    public static final int MEETING_ANCHOR_MUTE_ALL_CODE = 2209;
    public static final int MEETING_ANCHOR_LOCK_ALL_CODE = 2210;
    public static final int MEETING_WAIT_REACH_LIMIT_CODE = 2211;
    /**
     * Value 2212 is the highest code. Its wrapper fills slot 246, the last element of the
     * registry, so findByCode(2212) matches only on the 247th comparison.
     */
    public static final int MEETING_USER_MUTE_SELF_OR_EXIT_CODE = 2212;


    /**
     * Holds one entry per wrapper, indexed by the first constructor argument, with valid slots 0
     * to 246. Static fields initialise in textual order, so this array must be declared before the
     * wrappers. If it were declared after them, each constructor would write into a null array
     * during class initialisation. To add a code, raise this length and give the new wrapper the
     * next unused index. An index past the end throws ArrayIndexOutOfBoundsException while the
     * class initialises, and the class then cannot be used.
     */
    private static NimoRspCode[] REGISTRY = new NimoRspCode[247];

    /**
     * Each wrapper passes a slot index, its code value and its lookup name. The indexes rise by
     * one from 0 to 246 in declaration order, so every slot is filled exactly once. OK is at slot
     * 0, so findByCode(0) returns after a single comparison.
     */
    public static final NimoRspCode OK = new NimoRspCode(0, OK_CODE, "kMRC_OK");
    public static final NimoRspCode FAILED = new NimoRspCode(1, FAILED_CODE, "kMRC_FAILED");
    public static final NimoRspCode NOTFOUND = new NimoRspCode(2, NOTFOUND_CODE, "kMRC_NOTFOUND");
    public static final NimoRspCode UNKNOWN = new NimoRspCode(3, UNKNOWN_CODE, "kMRC_UNKNOWN");
    public static final NimoRspCode DB_FAILED = new NimoRspCode(4, DB_FAILED_CODE, "kMRC_DB_FAILED");
    public static final NimoRspCode REDIS_FAILED = new NimoRspCode(5, REDIS_FAILED_CODE, "kMRC_REDIS_FAILED");
    public static final NimoRspCode PARAMETER_ERR = new NimoRspCode(6, PARAMETER_ERR_CODE, "kMRC_PARAMETER_ERR");
    public static final NimoRspCode OVERFREQUENCY = new NimoRspCode(7, OVERFREQUENCY_CODE, "kMRC_OVERFREQUENCY");
    public static final NimoRspCode TARGET_NOTFOUND = new NimoRspCode(8, TARGET_NOTFOUND_CODE, "kMRC_TARGET_NOTFOUND");
    public static final NimoRspCode LIMIT_NUM = new NimoRspCode(9, LIMIT_NUM_CODE, "kMRC_LIMIT_NUM");
    /**
     * Slot 10 closes the generic block, whose codes 0 to 10 sit at the slot with the same number.
     * From slot 11 on, slot and code differ.
     */
    public static final NimoRspCode NO_CONFIG = new NimoRspCode(10, NO_CONFIG_CODE, "kMRC_NO_CONFIG");


    /**
     * The authentication values 101 to 107 map to slots 11 to 17, so 101+n is at slot 11+n.
     */
    public static final NimoRspCode AUTH_ERR = new NimoRspCode(11, AUTH_ERR_CODE, "kMRC_AUTH_ERR");
    public static final NimoRspCode INVALID_USER = new NimoRspCode(12, INVALID_USER_CODE, "kMRC_INVALID_USER");
    public static final NimoRspCode UDBTOKEN_ERR = new NimoRspCode(13, UDBTOKEN_ERR_CODE, "kMRC_UDBTOKEN_ERR");
    public static final NimoRspCode UDBTOKEN_EXPIRED = new NimoRspCode(14, UDBTOKEN_EXPIRED_CODE, "kMRC_UDBTOKEN_EXPIRED");
    public static final NimoRspCode AUTH_UDBBANED = new NimoRspCode(15, AUTH_UDBBANED_CODE, "kMRC_AUTH_UDBBANED");
    public static final NimoRspCode ANONYMOUS_USER = new NimoRspCode(16, ANONYMOUS_USER_CODE, "kMRC_ANONYMOUS_USER");
    public static final NimoRspCode CANCELLATION_USER = new NimoRspCode(17, CANCELLATION_USER_CODE, "kMRC_CANCELLATION_USER");

    /**
     * Values 201 to 207 map to slots 18 to 24. Slot 25 takes 208, which keeps the slots 18 to 33
     * in numeric order from 201 to 216.
     */
    public static final NimoRspCode PRESENTER_AUTH_ERR = new NimoRspCode(18, PRESENTER_AUTH_ERR_CODE, "kMRC_PRESENTER_AUTH_ERR");
    public static final NimoRspCode MASTEROFFLINE = new NimoRspCode(19, MASTEROFFLINE_CODE, "kMRC_MASTEROFFLINE");
    public static final NimoRspCode AUTH_FORBID = new NimoRspCode(20, AUTH_FORBID_CODE, "kMRC_AUTH_FORBID");
    public static final NimoRspCode PLAYBLACK_FINISHED = new NimoRspCode(21, PLAYBLACK_FINISHED_CODE, "kMRC_PLAYBLACK_FINISHED");
    public static final NimoRspCode FORBID_AREA = new NimoRspCode(22, FORBID_AREA_CODE, "kMRC_FORBID_AREA");
    public static final NimoRspCode PRESENTER_ONLINE = new NimoRspCode(23, PRESENTER_ONLINE_CODE, "kMRC_PRESENTER_ONLINE");
    public static final NimoRspCode ROOMTYPE_ILLEGAL = new NimoRspCode(24, ROOMTYPE_ILLEGAL_CODE, "kMRC_ROOMTYPE_ILLEGAL");
    /**
     * The int constant for 208 is declared after 216, but this wrapper sits between the 207 and
     * 209 wrappers. findByCode(208) therefore returns on its 26th comparison.
     */
    public static final NimoRspCode MAX_CHARACTERS = new NimoRspCode(25, MAX_CHARACTERS_CODE, "kMRC_MAX_CHARACTERS");


    public static final NimoRspCode USER_PROHIBITED_EDIT = new NimoRspCode(26, USER_PROHIBITED_EDIT_CODE, "kMRC_USER_PROHIBITED_EDIT");
    public static final NimoRspCode REQ_AUDIT_TEXT_FAILED = new NimoRspCode(27, REQ_AUDIT_TEXT_FAILED_CODE, "kMRC_REQ_AUDIT_TEXT_FAILED");
    public static final NimoRspCode TEXTURL_DECODE_EXCRPT = new NimoRspCode(28, TEXTURL_DECODE_EXCRPT_CODE, "kMRC_TEXTURL_DECODE_EXCRPT");
    public static final NimoRspCode TEXTURL_ENCODE_EXCRPT = new NimoRspCode(29, TEXTURL_ENCODE_EXCRPT_CODE, "kMRC_TEXTURL_ENCODE_EXCRPT");
    public static final NimoRspCode REQ_JAVA_FAILED = new NimoRspCode(30, REQ_JAVA_FAILED_CODE, "kMRC_REQ_JAVA_FAILED");
    /**
     * This name begins with an upper-case K, unlike the kMRC_ names around it. findByName compares
     * strings exactly, so only "KMRC_ROOM_THEME_EMPTY" finds slot 31; "kMRC_ROOM_THEME_EMPTY" does
     * not.
     */
    public static final NimoRspCode ROOM_THEME_EMPTY = new NimoRspCode(31, ROOM_THEME_EMPTY_CODE, "KMRC_ROOM_THEME_EMPTY");
    /**
     * This name also begins with an upper-case K, so findByName matches slot 32 only through
     * "KMRC_ROOM_NOTEXIST".
     */
    public static final NimoRspCode ROOM_NOTEXIST = new NimoRspCode(32, ROOM_NOTEXIST_CODE, "KMRC_ROOM_NOTEXIST");
    public static final NimoRspCode SENSITIVE_CONTENT = new NimoRspCode(33, SENSITIVE_CONTENT_CODE, "kMRC_SENSITIVE_CONTENT");

    /**
     * The message moderation values 300 to 304 map to slots 34 to 38, so 300+n is at slot 34+n.
     */
    public static final NimoRspCode MESSAGE_SENWORD = new NimoRspCode(34, MESSAGE_SENWORD_CODE, "kMRC_MESSAGE_SENWORD");
    public static final NimoRspCode MESSAGE_BAN = new NimoRspCode(35, MESSAGE_BAN_CODE, "kMRC_MESSAGE_BAN");
    public static final NimoRspCode MESSAGE_BLAKLIST = new NimoRspCode(36, MESSAGE_BLAKLIST_CODE, "kMRC_MESSAGE_BLAKLIST");
    public static final NimoRspCode MESSAGE_INVALID_EMOTICON = new NimoRspCode(37, MESSAGE_INVALID_EMOTICON_CODE, "kMRC_MESSAGE_INVALID_EMOTICON");
    public static final NimoRspCode MESSAGE_GM_REQUEST = new NimoRspCode(38, MESSAGE_GM_REQUEST_CODE, "kMRC_MESSAGE_GM_REQUEST");

    /**
     * 通知专用
     */
    public static final NimoRspCode PROP_LIST_OK = new NimoRspCode(39, PROP_LIST_OK_CODE, "kMRC_PROP_LIST_OK"); /* 第一次或自己登录时, 拉取结果 */
    /**
     * Slot 40. The PROP_LIST wrappers keep the 400, 401, 402 order of their int constants in slots
     * 39 to 41.
     */
    public static final NimoRspCode PROP_LIST_EXIST = new NimoRspCode(40, PROP_LIST_EXIST_CODE, "kMRC_PROP_LIST_EXIST"); /* 非第一次或他人登录时, 无新版本 */
    public static final NimoRspCode PROP_LIST_NOTEXIST = new NimoRspCode(41, PROP_LIST_NOTEXIST_CODE, "kMRC_PROP_LIST_NOTEXIST"); /* 非第一次或他人登录时, 有新版本 */

    /**
     * Slot 42 begins the payment wrappers. The slot for payment value 500+n is 42+n, up to 529 at
     * slot 71.
     */
    public static final NimoRspCode PAYRESPCODE_OK = new NimoRspCode(42, PAYRESPCODE_OK_CODE, "kMRC_PAYRESPCODE_OK");
    public static final NimoRspCode PAYRESPCODE_CONFIRM = new NimoRspCode(43, PAYRESPCODE_CONFIRM_CODE, "kMRC_PAYRESPCODE_CONFIRM");
    public static final NimoRspCode PAYRESPCODE_FAIL = new NimoRspCode(44, PAYRESPCODE_FAIL_CODE, "kMRC_PAYRESPCODE_FAIL");
    public static final NimoRspCode PAYRESPCODE_NOTENOUGHMONEY = new NimoRspCode(45, PAYRESPCODE_NOTENOUGHMONEY_CODE, "kMRC_PAYRESPCODE_NOTENOUGHMONEY");
    public static final NimoRspCode PAYRESPCODE_CLOSE = new NimoRspCode(46, PAYRESPCODE_CLOSE_CODE, "kMRC_PAYRESPCODE_CLOSE");
    public static final NimoRspCode PAYRESPCODE_PAYINFORETURN = new NimoRspCode(47, PAYRESPCODE_PAYINFORETURN_CODE, "kMRC_PAYRESPCODE_PAYINFORETURN");
    public static final NimoRspCode PAYRESPCODE_INVAILDTYPE = new NimoRspCode(48, PAYRESPCODE_INVAILDTYPE_CODE, "kMRC_PAYRESPCODE_INVAILDTYPE");//非法的类型
    public static final NimoRspCode PAYRESPCODE_OVERLIMIT = new NimoRspCode(49, PAYRESPCODE_OVERLIMIT_CODE, "kMRC_PAYRESPCODE_OVERLIMIT");
    public static final NimoRspCode PAYRESPCODE_UDB = new NimoRspCode(50, PAYRESPCODE_UDB_CODE, "kMRC_PAYRESPCODE_UDB");
    public static final NimoRspCode PAYRESPCODE_ANTIBRUSH = new NimoRspCode(51, PAYRESPCODE_ANTIBRUSH_CODE, "kMRC_PAYRESPCODE_ANTIBRUSH");
    public static final NimoRspCode PAYRESPCODE_PARAM = new NimoRspCode(52, PAYRESPCODE_PARAM_CODE, "kMRC_PAYRESPCODE_PARAM");
    public static final NimoRspCode PAYRESPCODE_ACCOUNTDJ = new NimoRspCode(53, PAYRESPCODE_ACCOUNTDJ_CODE, "kMRC_PAYRESPCODE_ACCOUNTDJ");
    public static final NimoRspCode PAYRESPCODE_OVERFREQUENCY = new NimoRspCode(54, PAYRESPCODE_OVERFREQUENCY_CODE, "kMRC_PAYRESPCODE_OVERFREQUENCY");
    public static final NimoRspCode PAYRESPCODE_OVERTOTALLIMIT = new NimoRspCode(55, PAYRESPCODE_OVERTOTALLIMIT_CODE, "kMRC_PAYRESPCODE_OVERTOTALLIMIT");
    public static final NimoRspCode PAYRESPCODE_ORDEREXIST = new NimoRspCode(56, PAYRESPCODE_ORDEREXIST_CODE, "kMRC_PAYRESPCODE_ORDEREXIST");
    public static final NimoRspCode PAYRESPCODE_INBACKLIST = new NimoRspCode(57, PAYRESPCODE_INBACKLIST_CODE, "kMRC_PAYRESPCODE_INBACKLIST");
    public static final NimoRspCode PAYRESPCODE_MYSQL = new NimoRspCode(58, PAYRESPCODE_MYSQL_CODE, "kMRC_PAYRESPCODE_MYSQL");
    public static final NimoRspCode PAYRESPCODE_REDIS = new NimoRspCode(59, PAYRESPCODE_REDIS_CODE, "kMRC_PAYRESPCODE_REDIS");
    public static final NimoRspCode PAYRESPCODE_UNKNOWN = new NimoRspCode(60, PAYRESPCODE_UNKNOWN_CODE, "kMRC_PAYRESPCODE_UNKNOWN");
    public static final NimoRspCode PAYRESPCODE_SYSTEM_BUSY = new NimoRspCode(61, PAYRESPCODE_SYSTEM_BUSY_CODE, "kMRC_PAYRESPCODE_SYSTEM_BUSY");
    /**
     * Slot 62 holds 520, consistent with 42 + 20.
     */
    public static final NimoRspCode PAYRESPCODE_GENORDERFAIL = new NimoRspCode(62, PAYRESPCODE_GENORDERFAIL_CODE, "kMRC_PAYRESPCODE_GENORDERFAIL");/*  下单销售接口返回，其他错误; */
    public static final NimoRspCode PAYRESPCODE_PROPSTATUS = new NimoRspCode(63, PAYRESPCODE_PROPSTATUS_CODE, "kMRC_PAYRESPCODE_PROPSTATUS");/*  下单销售接口返回，目标道具状态不支持购买 */

    /*==========在线积分墙购买========*/
    public static final NimoRspCode PAYRESPCODE_PAYHTTPTIMEOUT = new NimoRspCode(64, PAYRESPCODE_PAYHTTPTIMEOUT_CODE, "kMRC_PAYRESPCODE_PAYHTTPTIMEOUT");   /* 调用发券超时 */
    public static final NimoRspCode PAYRESPCODE_ROOMCACHEFAIL = new NimoRspCode(65, PAYRESPCODE_ROOMCACHEFAIL_CODE, "kMRC_PAYRESPCODE_ROOMCACHEFAIL");    /* 刷新积分墙缓存失败 */
    public static final NimoRspCode PAYRESPCODE_BACKPACK_EXPIRED = new NimoRspCode(66, PAYRESPCODE_BACKPACK_EXPIRED_CODE, "kMRC_PAYRESPCODE_BACKPACK_EXPIRED");
    public static final NimoRspCode PAYRESPCODE_BACKPACK_FAIL = new NimoRspCode(67, PAYRESPCODE_BACKPACK_FAIL_CODE, "kMRC_PAYRESPCODE_BACKPACK_FAIL");/*背包接口没有返回gift_count字段,则失败*/
    public static final NimoRspCode PAYRESPCODE_BACKPACK_TAKE = new NimoRspCode(68, PAYRESPCODE_BACKPACK_TAKE_CODE, "kMRC_PAYRESPCODE_BACKPACK_TAKE");
    public static final NimoRspCode PAYRESPCODE_USERINFO_FAIL = new NimoRspCode(69, PAYRESPCODE_USERINFO_FAIL_CODE, "kMRC_PAYRESPCODE_USERINFO_FAIL");
    public static final NimoRspCode PAYRESPCODE_CANNOT_CONSUME = new NimoRspCode(70, PAYRESPCODE_CANNOT_CONSUME_CODE, "kMRC_PAYRESPCODE_CANNOT_CONSUME");
    /**
     * The extra spaces in this declaration do not change anything. This is slot 71, the last
     * payment wrapper, and the user wrappers start at 72.
     */
    public static final NimoRspCode PAYRESPCODE_ROYAL_GIFT     = new NimoRspCode(71, PAYRESPCODE_ROYAL_GIFT_CODE    , "kMRC_PAYRESPCODE_ROYAL_GIFT");
    /**
     * 用户
     */
    public static final NimoRspCode USER_NOTROOMER = new NimoRspCode(72, USER_NOTROOMER_CODE, "kMRC_USER_NOTROOMER");
    /**
     * Slot 73 holds 601, consistent with the user rule of 600+n at slot 72+n.
     */
    public static final NimoRspCode USER_BOXTASK_STATE = new NimoRspCode(73, USER_BOXTASK_STATE_CODE, "kMRC_USER_BOXTASK_STATE");
    public static final NimoRspCode USER_BOXTASK_BOXNOTEXIST = new NimoRspCode(74, USER_BOXTASK_BOXNOTEXIST_CODE, "kMRC_USER_BOXTASK_BOXNOTEXIST");
    public static final NimoRspCode USER_BOXTASK_TIME = new NimoRspCode(75, USER_BOXTASK_TIME_CODE, "kMRC_USER_BOXTASK_TIME");
    public static final NimoRspCode USER_BOXTASK_STAT = new NimoRspCode(76, USER_BOXTASK_STAT_CODE, "kMRC_USER_BOXTASK_STAT");
    public static final NimoRspCode USER_BOXTASK_GENORDERFAIL = new NimoRspCode(77, USER_BOXTASK_GENORDERFAIL_CODE, "kMRC_USER_BOXTASK_GENORDERFAIL");
    public static final NimoRspCode USER_BOXTASK_JSERVER_TIMEOUT = new NimoRspCode(78, USER_BOXTASK_JSERVER_TIMEOUT_CODE, "kMRC_USER_BOXTASK_JSERVER_TIMEOUT");
    public static final NimoRspCode USER_BOXTASK_GETCOINFAIL = new NimoRspCode(79, USER_BOXTASK_GETCOINFAIL_CODE, "kMRC_USER_BOXTASK_GETCOINFAIL");
    public static final NimoRspCode USER_BOXTASK_GETCOINF_JSERVERFAIL = new NimoRspCode(80, USER_BOXTASK_GETCOINF_JSERVERFAIL_CODE, "kMRC_USER_BOXTASK_GETCOINF_JSERVERFAIL");
    public static final NimoRspCode USER_BOXTASK_EXCEED_MAXNUM = new NimoRspCode(81, USER_BOXTASK_EXCEED_MAXNUM_CODE, "kMRC_USER_BOXTASK_EXCEED_MAXNUM");
    public static final NimoRspCode USER_ACT_OBTAINFAIL = new NimoRspCode(82, USER_ACT_OBTAINFAIL_CODE, "kMRC_USER_ACT_OBTAINFAIL");
    public static final NimoRspCode USER_NOT_ANCHOR = new NimoRspCode(83, USER_NOT_ANCHOR_CODE, "kMRC_USER_NOT_ANCHOR");
    public static final NimoRspCode USER_ERR_STATE = new NimoRspCode(84, USER_ERR_STATE_CODE, "kMRC_USER_ERR_STATE");
    public static final NimoRspCode USER_HAS_OBTAIN = new NimoRspCode(85, USER_HAS_OBTAIN_CODE, "kMRC_USER_HAS_OBTAIN");
    public static final NimoRspCode USER_NO_IN_ACT = new NimoRspCode(86, USER_NO_IN_ACT_CODE, "kMRC_USER_NO_IN_ACT");
    public static final NimoRspCode USER_OBTAIN_TOO_OFTEN = new NimoRspCode(87, USER_OBTAIN_TOO_OFTEN_CODE, "kMRC_USER_OBTAIN_TOO_OFTEN");
    /**
     * Slot 88 holds 616.
     */
    public static final NimoRspCode USER_USERIVALID = new NimoRspCode(88, USER_USERIVALID_CODE, "kMRC_USER_USERIVALID");
    public static final NimoRspCode USER_ALLREADY_MANAGER = new NimoRspCode(89, USER_ALLREADY_MANAGER_CODE, "kMRC_USER_ALLREADY_MANAGER");
    public static final NimoRspCode USER_NOT_MANAGER = new NimoRspCode(90, USER_NOT_MANAGER_CODE, "kMRC_USER_NOT_MANAGER");

    /**
     * Slot 91 holds 619. The blank line above it leaves the sequence unbroken.
     */
    public static final NimoRspCode USER_MANAGER_NUM_LIMIT = new NimoRspCode(91, USER_MANAGER_NUM_LIMIT_CODE, "kMRC_USER_MANAGER_NUM_LIMIT");
    public static final NimoRspCode USER_ALREADY_HAVE_DECORATION = new NimoRspCode(92, USER_ALREADY_HAVE_DECORATION_CODE, "kMRC_USER_ALREADY_HAVE_DECORATION");
    public static final NimoRspCode USER_NOT_HAVE_DECORATION = new NimoRspCode(93, USER_NOT_HAVE_DECORATION_CODE, "kMRC_USER_NOT_HAVE_DECORATION");
    public static final NimoRspCode DECORATION_NOT_EXIST = new NimoRspCode(94, DECORATION_NOT_EXIST_CODE, "kMRC_DECORATION_NOT_EXIST");
    public static final NimoRspCode USER_CANCEL = new NimoRspCode(95, USER_CANCEL_CODE, "kMRC_USER_CANCEL");
    /**
     * Slot 96 holds 624, closing the user wrappers.
     */
    public static final NimoRspCode USER_ROYAL_SYIP_CANNOT_BAN = new NimoRspCode(96, USER_ROYAL_SYIP_CANNOT_BAN_CODE, "kMRC_USER_ROYAL_SYIP_CANNOT_BAN");
    /**
     * 比赛系统
     */
    public static final NimoRspCode NO_MATCHROUND = new NimoRspCode(97, NO_MATCHROUND_CODE, "kMRC_NO_MATCHROUND");
    /**
     * Slot 98 holds 701. The message wrappers begin at 99.
     */
    public static final NimoRspCode MATCHROUND_ERROR = new NimoRspCode(98, MATCHROUND_ERROR_CODE, "kMRC_MATCHROUND_ERROR");

    /**
     * Slot 99 holds 800, the first of eight message wrappers ending at slot 106.
     */
    public static final NimoRspCode MSG_RESENT = new NimoRspCode(99, MSG_RESENT_CODE, "kMRC_MSG_RESENT");
    public static final NimoRspCode MSG_NOT_RECEIVE = new NimoRspCode(100, MSG_NOT_RECEIVE_CODE, "kMRC_MSG_NOT_RECEIVE");
    public static final NimoRspCode MSG_BLACKWORD = new NimoRspCode(101, MSG_BLACKWORD_CODE, "kMRC_MSG_BLACKWORD");
    public static final NimoRspCode MSG_STG_NUM_LIMIT = new NimoRspCode(102, MSG_STG_NUM_LIMIT_CODE, "kMRC_MSG_STG_NUM_LIMIT");
    public static final NimoRspCode MSG_TOTAL_NUM_LIMIT = new NimoRspCode(103, MSG_TOTAL_NUM_LIMIT_CODE, "kMRC_MSG_TOTAL_NUM_LIMIT");
    public static final NimoRspCode MSG_ON_BLACKLIST = new NimoRspCode(104, MSG_ON_BLACKLIST_CODE, "kMRC_MSG_ON_BLACKLIST");
    public static final NimoRspCode MSG_SNDR_SIGNON_TIME_LIMIT = new NimoRspCode(105, MSG_SNDR_SIGNON_TIME_LIMIT_CODE, "kMRC_MSG_SNDR_SIGNON_TIME_LIMIT");
    public static final NimoRspCode MSG_NOT_BOTH_FOLLOW = new NimoRspCode(106, MSG_NOT_BOTH_FOLLOW_CODE, "kMRC_MSG_NOT_BOTH_FOLLOW");

    /**
     * Slot 107 holds 900, the start of the nineteen lottery wrappers that end at slot 125.
     */
    public static final NimoRspCode BSL_EVENT_ALREADY_EXIST = new NimoRspCode(107, BSL_EVENT_ALREADY_EXIST_CODE, "kMRC_BSL_EVENT_ALREADY_EXIST");
    public static final NimoRspCode BSL_EVENT_NOT_EXIST = new NimoRspCode(108, BSL_EVENT_NOT_EXIST_CODE, "kMRC_BSL_EVENT_NOT_EXIST");
    public static final NimoRspCode BSL_EVENT_OVERTIME = new NimoRspCode(109, BSL_EVENT_OVERTIME_CODE, "kMRC_BSL_EVENT_OVERTIME");
    public static final NimoRspCode BSL_CREATE_ID_FAIL = new NimoRspCode(110, BSL_CREATE_ID_FAIL_CODE, "kMRC_BSL_CREATE_ID_FAIL");
    public static final NimoRspCode BSL_AHCHOR_HAS_NOT_AUTH = new NimoRspCode(111, BSL_AHCHOR_HAS_NOT_AUTH_CODE, "kMRC_BSL_AHCHOR_HAS_NOT_AUTH");
    public static final NimoRspCode BSL_ROOM_IN_EVENT = new NimoRspCode(112, BSL_ROOM_IN_EVENT_CODE, "kMRC_BSL_ROOM_IN_EVENT");
    public static final NimoRspCode BSL_JASON_PARSE_FAIL = new NimoRspCode(113, BSL_JASON_PARSE_FAIL_CODE, "kMRC_BSL_JASON_PARSE_FAIL");
    public static final NimoRspCode BSL_JASON_ENCODE_FAIL = new NimoRspCode(114, BSL_JASON_ENCODE_FAIL_CODE, "kMRC_BSL_JASON_ENCODE_FAIL");
    public static final NimoRspCode BSL_EVENT_STATUS_ERROR = new NimoRspCode(115, BSL_EVENT_STATUS_ERROR_CODE, "kMRC_BSL_EVENT_STATUS_ERROR");
    public static final NimoRspCode BSL_EVENT_NOT_FINISH = new NimoRspCode(116, BSL_EVENT_NOT_FINISH_CODE, "kMRC_BSL_EVENT_NOT_FINISH");

    public static final NimoRspCode BSL_EVENT_TYPE_ERROR = new NimoRspCode(117, BSL_EVENT_TYPE_ERROR_CODE, "kMRC_BSL_EVENT_TYPE_ERROR");
    public static final NimoRspCode BSL_FROZEN_FUND_ERROR = new NimoRspCode(118, BSL_FROZEN_FUND_ERROR_CODE, "kMRC_BSL_FROZEN_FUND_ERROR");
    public static final NimoRspCode BSL_TRANSFER_FUND_ERROR = new NimoRspCode(119, BSL_TRANSFER_FUND_ERROR_CODE, "kMRC_BSL_TRANSFER_FUND_ERROR");

    /**
     * Slot 120 holds 913, continuing the 900+n at 107+n rule across the blank line.
     */
    public static final NimoRspCode BSL_ROOM_NOT_VALID = new NimoRspCode(120, BSL_ROOM_NOT_VALID_CODE, "kMRC_BSL_ROOM_NOT_VALID");
    public static final NimoRspCode BSL_NOT_ANCHOR_FANS = new NimoRspCode(121, BSL_NOT_ANCHOR_FANS_CODE, "kMRC_BSL_NOT_ANCHOR_FANS");
    public static final NimoRspCode BSL_ANCHOR_SELF_LOT = new NimoRspCode(122, BSL_ANCHOR_SELF_LOT_CODE, "kMRC_BSL_ANCHOR_SELF_LOT");
    public static final NimoRspCode BSL_NOT_FANS_GROUP = new NimoRspCode(123, BSL_NOT_FANS_GROUP_CODE, "kMRC_BSL_NOT_FANS_GROUP");
    public static final NimoRspCode BSL_LIVE_NOT_ACTIVE = new NimoRspCode(124, BSL_LIVE_NOT_ACTIVE_CODE, "kMRC_BSL_LIVE_NOT_ACTIVE");
    public static final NimoRspCode BSL_NOT_SUBS_AUTH = new NimoRspCode(125, BSL_NOT_SUBS_AUTH_CODE, "kMRC_BSL_NOT_SUBS_AUTH");

    /**
     * Slot 126 holds 1000, the start of the activity wrappers that end at 137.
     */
    public static final NimoRspCode ACT_NO_OPEN = new NimoRspCode(126, ACT_NO_OPEN_CODE, "kMRC_ACT_NO_OPEN");
    public static final NimoRspCode ACT_NO_LOGIN = new NimoRspCode(127, ACT_NO_LOGIN_CODE, "kMRC_ACT_NO_LOGIN");
    public static final NimoRspCode ACT_NO_PRIZE_TIMES = new NimoRspCode(128, ACT_NO_PRIZE_TIMES_CODE, "kMRC_ACT_NO_PRIZE_TIMES");
    public static final NimoRspCode ACT_NO_PRIZES = new NimoRspCode(129, ACT_NO_PRIZES_CODE, "kMRC_ACT_NO_PRIZES");
    public static final NimoRspCode ACT_NO_EXIST = new NimoRspCode(130, ACT_NO_EXIST_CODE, "kMRC_ACT_NO_EXIST");
    public static final NimoRspCode ACT_LIMIT = new NimoRspCode(131, ACT_LIMIT_CODE, "kMRC_ACT_LIMIT");
    public static final NimoRspCode ACT_BLACK = new NimoRspCode(132, ACT_BLACK_CODE, "kMRC_ACT_BLACK");
    public static final NimoRspCode ACT_NO_ACCESS_COUNTRY = new NimoRspCode(133, ACT_NO_ACCESS_COUNTRY_CODE, "kMRC_ACT_NO_ACCESS_COUNTRY");
    public static final NimoRspCode ACT_END = new NimoRspCode(134, ACT_END_CODE, "kMRC_ACT_END");
    public static final NimoRspCode GOLD_LACK = new NimoRspCode(135, GOLD_LACK_CODE, "kMRC_GOLD_LACK");

    public static final NimoRspCode DIAMOND_LACK = new NimoRspCode(136, DIAMOND_LACK_CODE, "kMRC_DIAMOND_LACK");
    /**
     * Slot 137 holds 1011.
     */
    public static final NimoRspCode JSERVER_BALANCE_FAIL = new NimoRspCode(137, JSERVER_BALANCE_FAIL_CODE, "kMRC_JSERVER_BALANCE_FAIL");

    /**
     * Slot 138 holds 1100. The vote wrappers skip the codes that have no constant, so their four
     * slots, 138 to 141, are contiguous even though the values are not.
     */
    public static final NimoRspCode VOTE_PROHIBIT = new NimoRspCode(138, VOTE_PROHIBIT_CODE, "kMRC_VOTE_PROHIBIT"); //不需要投票, 用于房间没有设置投票
    public static final NimoRspCode VOTE_ACTIVING = new NimoRspCode(139, VOTE_ACTIVING_CODE, "kMRC_VOTE_ACTIVING");//投票进行中，无法进行操作
    public static final NimoRspCode VOTE_NOACTIVING = new NimoRspCode(140, VOTE_NOACTIVING_CODE, "kMRC_VOTE_NOACTIVING");//没有活动在进行中
    public static final NimoRspCode VOTE_AUDIT_ERROR = new NimoRspCode(141, VOTE_AUDIT_ERROR_CODE, "kMRC_VOTE_AUDIT_ERROR");//添加文案的审核失败

    /**
     * Slot 142 holds 1200, the only code in its hundred.
     */
    public static final NimoRspCode SEN_REPEAT_ADD = new NimoRspCode(142, SEN_REPEAT_ADD_CODE, "kMRC_SEN_REPEAT_ADD"); //服务器错误码：重复请求

    /**
     * Slot 143 holds 1300. Slots 143 to 145 cover 1300 to 1302.
     */
    public static final NimoRspCode UNEXPECTED_ANCHOR_LEVEL = new NimoRspCode(143, UNEXPECTED_ANCHOR_LEVEL_CODE, "kMRC_UNEXPECTED_ANCHOR_LEVEL");
    public static final NimoRspCode ANCHOR_NOT_FOUND = new NimoRspCode(144, ANCHOR_NOT_FOUND_CODE, "kMRC_ANCHOR_NOT_FOUND");
    public static final NimoRspCode REDIS_KEY_EXISTS = new NimoRspCode(145, REDIS_KEY_EXISTS_CODE, "kMRC_REDIS_KEY_EXISTS");


    /**
     * Slot 146 holds 1303. The task wrappers come before the PK wrappers here, although their int
     * constants are declared after them.
     */
    public static final NimoRspCode ANCHOR_TASK_ALREADY_COMPLETE = new NimoRspCode(146, ANCHOR_TASK_ALREADY_COMPLETE_CODE, "kMRC_ANCHOR_TASK_ALREADY_COMPLETE");
    public static final NimoRspCode ANCHOR_UNEXPECTED_TASK_TYPE = new NimoRspCode(147, ANCHOR_UNEXPECTED_TASK_TYPE_CODE, "kMRC_ANCHOR_UNEXPECTED_TASK_TYPE");
    public static final NimoRspCode ANCHOR_PARSE_TASK_PARAMS_FAILED = new NimoRspCode(148, ANCHOR_PARSE_TASK_PARAMS_FAILED_CODE, "kMRC_ANCHOR_PARSE_TASK_PARAMS_FAILED");
    public static final NimoRspCode ANCHOR_TASK_ADD_EXP = new NimoRspCode(149, ANCHOR_TASK_ADD_EXP_CODE, "kMRC_ANCHOR_TASK_ADD_EXP");
    public static final NimoRspCode ANCHOR_TASK_DETAIL_MODIFED = new NimoRspCode(150, ANCHOR_TASK_DETAIL_MODIFED_CODE, "kMRC_ANCHOR_TASK_DETAIL_MODIFED");
    public static final NimoRspCode ANCHOR_UNEXPECTED_PARAM = new NimoRspCode(151, ANCHOR_UNEXPECTED_PARAM_CODE, "kMRC_ANCHOR_UNEXPECTED_PARAM");

    /**
     * Slot 152 holds 1321. For the PK wrappers, 1321+n is at slot 152+n, up to 1339 at 170.
     */
    public static final NimoRspCode ANCHOR_PK_INVALID_DURATION = new NimoRspCode(152, ANCHOR_PK_INVALID_DURATION_CODE, "kMRC_ANCHOR_PK_INVALID_DURATION");
    public static final NimoRspCode ANCHOR_PK_FROM_ANCHOR_WAIT_ANSWER = new NimoRspCode(153, ANCHOR_PK_FROM_ANCHOR_WAIT_ANSWER_CODE, "kMRC_ANCHOR_PK_FROM_ANCHOR_WAIT_ANSWER");
    public static final NimoRspCode ANCHOR_PK_FROM_ANCHOR_TO_ANSWER = new NimoRspCode(154, ANCHOR_PK_FROM_ANCHOR_TO_ANSWER_CODE, "kMRC_ANCHOR_PK_FROM_ANCHOR_TO_ANSWER");
    public static final NimoRspCode ANCHOR_PK_FROM_ANCHOR_PKING = new NimoRspCode(155, ANCHOR_PK_FROM_ANCHOR_PKING_CODE, "kMRC_ANCHOR_PK_FROM_ANCHOR_PKING");
    public static final NimoRspCode ANCHOR_PK_FROM_ANCHOR_SHOW_RESULT = new NimoRspCode(156, ANCHOR_PK_FROM_ANCHOR_SHOW_RESULT_CODE, "kMRC_ANCHOR_PK_FROM_ANCHOR_SHOW_RESULT");
    public static final NimoRspCode ANCHOR_PK_FROM_ANCHOR_FLEE_PUNISH = new NimoRspCode(157, ANCHOR_PK_FROM_ANCHOR_FLEE_PUNISH_CODE, "kMRC_ANCHOR_PK_FROM_ANCHOR_FLEE_PUNISH");
    public static final NimoRspCode ANCHOR_PK_TO_ANCHOR_WAIT_ANSWER = new NimoRspCode(158, ANCHOR_PK_TO_ANCHOR_WAIT_ANSWER_CODE, "kMRC_ANCHOR_PK_TO_ANCHOR_WAIT_ANSWER");
    public static final NimoRspCode ANCHOR_PK_TO_ANCHOR_TO_ANSWER = new NimoRspCode(159, ANCHOR_PK_TO_ANCHOR_TO_ANSWER_CODE, "kMRC_ANCHOR_PK_TO_ANCHOR_TO_ANSWER");
    public static final NimoRspCode ANCHOR_PK_TO_ANCHOR_PKING = new NimoRspCode(160, ANCHOR_PK_TO_ANCHOR_PKING_CODE, "kMRC_ANCHOR_PK_TO_ANCHOR_PKING");
    public static final NimoRspCode ANCHOR_PK_TO_ANCHOR_SHOW_RESULT = new NimoRspCode(161, ANCHOR_PK_TO_ANCHOR_SHOW_RESULT_CODE, "kMRC_ANCHOR_PK_TO_ANCHOR_SHOW_RESULT");
    public static final NimoRspCode ANCHOR_PK_TO_ANCHOR_FLEE_PUNISH = new NimoRspCode(162, ANCHOR_PK_TO_ANCHOR_FLEE_PUNISH_CODE, "kMRC_ANCHOR_PK_TO_ANCHOR_FLEE_PUNISH");
    public static final NimoRspCode ANCHOR_PK_ASK_PK_DAILY_MAX_COUNT = new NimoRspCode(163, ANCHOR_PK_ASK_PK_DAILY_MAX_COUNT_CODE, "kMRC_ANCHOR_PK_ASK_PK_DAILY_MAX_COUNT");
    public static final NimoRspCode ANCHOR_PK_ANSWER_PK_TIMEOUT = new NimoRspCode(164, ANCHOR_PK_ANSWER_PK_TIMEOUT_CODE, "kMRC_ANCHOR_PK_ANSWER_PK_TIMEOUT");
    public static final NimoRspCode ANCHOR_PK_FROM_ANCHOR_STATE_ERROR = new NimoRspCode(165, ANCHOR_PK_FROM_ANCHOR_STATE_ERROR_CODE, "kMRC_ANCHOR_PK_FROM_ANCHOR_STATE_ERROR");
    public static final NimoRspCode ANCHOR_PK_TO_ANCHOR_STATE_ERROR = new NimoRspCode(166, ANCHOR_PK_TO_ANCHOR_STATE_ERROR_CODE, "kMRC_ANCHOR_PK_TO_ANCHOR_STATE_ERROR");
    public static final NimoRspCode ANCHOR_PK_NOT_IN_LIVE_INTER = new NimoRspCode(167, ANCHOR_PK_NOT_IN_LIVE_INTER_CODE, "kMRC_ANCHOR_PK_NOT_IN_LIVE_INTER");
    public static final NimoRspCode ANCHOR_PK_PK_NOT_FOUND = new NimoRspCode(168, ANCHOR_PK_PK_NOT_FOUND_CODE, "kMRC_ANCHOR_PK_PK_NOT_FOUND");
    public static final NimoRspCode ANCHOR_PK_PUNISH_CONTENT_SENSITIVE = new NimoRspCode(169, ANCHOR_PK_PUNISH_CONTENT_SENSITIVE_CODE, "kMRC_ANCHOR_PK_PUNISH_CONTENT_SENSITIVE");
    public static final NimoRspCode ANCHOR_PK_NOT_HAVE_ACTIVITY = new NimoRspCode(170, ANCHOR_PK_NOT_HAVE_ACTIVITY_CODE, "kMRC_ANCHOR_PK_NOT_HAVE_ACTIVITY");

    /**
     * Slot 171 holds 1400, the first box lottery wrapper.
     */
    public static final NimoRspCode BOX_LOTTERY_UNEXPECTED_ROUND = new NimoRspCode(171, BOX_LOTTERY_UNEXPECTED_ROUND_CODE, "kMRC_BOX_LOTTERY_UNEXPECTED_ROUND");
    public static final NimoRspCode BOX_LOTTERY_ROUND_NOT_CLOSE = new NimoRspCode(172, BOX_LOTTERY_ROUND_NOT_CLOSE_CODE, "kMRC_BOX_LOTTERY_ROUND_NOT_CLOSE");
    public static final NimoRspCode BOX_LOTTERY_UNEXPECTED_BET_GEMS = new NimoRspCode(173, BOX_LOTTERY_UNEXPECTED_BET_GEMS_CODE, "kMRC_BOX_LOTTERY_UNEXPECTED_BET_GEMS");
    public static final NimoRspCode BOX_LOTTERY_UNEXPECTED_BOX_ID = new NimoRspCode(174, BOX_LOTTERY_UNEXPECTED_BOX_ID_CODE, "kMRC_BOX_LOTTERY_UNEXPECTED_BOX_ID");
    public static final NimoRspCode BOX_LOTTERY_CONSUME_BLACK_USER = new NimoRspCode(175, BOX_LOTTERY_CONSUME_BLACK_USER_CODE, "kMRC_BOX_LOTTERY_CONSUME_BLACK_USER");
    public static final NimoRspCode BOX_LOTTERY_CONSUME_BAD_PARAM = new NimoRspCode(176, BOX_LOTTERY_CONSUME_BAD_PARAM_CODE, "kMRC_BOX_LOTTERY_CONSUME_BAD_PARAM");
    public static final NimoRspCode BOX_LOTTERY_REPEAT_CONSUME = new NimoRspCode(177, BOX_LOTTERY_REPEAT_CONSUME_CODE, "kMRC_BOX_LOTTERY_REPEAT_CONSUME");
    public static final NimoRspCode BOX_LOTTERY_CONSUME_REQUEST_TOO_OFTEN = new NimoRspCode(178, BOX_LOTTERY_CONSUME_REQUEST_TOO_OFTEN_CODE, "kMRC_BOX_LOTTERY_CONSUME_REQUEST_TOO_OFTEN");
    public static final NimoRspCode BOX_LOTTERY_CONSUME_BAD_BUSINESSID = new NimoRspCode(179, BOX_LOTTERY_CONSUME_BAD_BUSINESSID_CODE, "kMRC_BOX_LOTTERY_CONSUME_BAD_BUSINESSID");
    public static final NimoRspCode BOX_LOTTERY_INSUFFICIENT_BALANCE = new NimoRspCode(180, BOX_LOTTERY_INSUFFICIENT_BALANCE_CODE, "kMRC_BOX_LOTTERY_INSUFFICIENT_BALANCE");
    public static final NimoRspCode BOX_LOTTERY_LACK_OF_BALANCE = new NimoRspCode(181, BOX_LOTTERY_LACK_OF_BALANCE_CODE, "kMRC_BOX_LOTTERY_LACK_OF_BALANCE");

    /**
     * Slot 182 holds 1411, consistent with 171 + 11.
     */
    public static final NimoRspCode BOX_LOTTERY_CONSUME_ERROR = new NimoRspCode(182, BOX_LOTTERY_CONSUME_ERROR_CODE, "kMRC_BOX_LOTTERY_CONSUME_ERROR");
    public static final NimoRspCode BOX_LOTTERY_CONSUME_INTERNAL_ERROR = new NimoRspCode(183, BOX_LOTTERY_CONSUME_INTERNAL_ERROR_CODE, "kMRC_BOX_LOTTERY_CONSUME_INTERNAL_ERROR");
    public static final NimoRspCode BOX_LOTTERY_CONSUME_IP_ERROR = new NimoRspCode(184, BOX_LOTTERY_CONSUME_IP_ERROR_CODE, "kMRC_BOX_LOTTERY_CONSUME_IP_ERROR");
    public static final NimoRspCode BOX_LOTTERY_CONSUME_UDB_TOKEN_ERROR = new NimoRspCode(185, BOX_LOTTERY_CONSUME_UDB_TOKEN_ERROR_CODE, "kMRC_BOX_LOTTERY_CONSUME_UDB_TOKEN_ERROR");
    public static final NimoRspCode BOX_LOTTERY_CHECK_CURRENCY_FAIL = new NimoRspCode(186, BOX_LOTTERY_CHECK_CURRENCY_FAIL_CODE, "kMRC_BOX_LOTTERY_CHECK_CURRENCY_FAIL");
    public static final NimoRspCode BOX_LOTTERY_MQ_CONSUME_ERROR = new NimoRspCode(187, BOX_LOTTERY_MQ_CONSUME_ERROR_CODE, "kMRC_BOX_LOTTERY_MQ_CONSUME_ERROR");
    public static final NimoRspCode BOX_LOTTERY_CONSUME_AMOUNT_ERROR = new NimoRspCode(188, BOX_LOTTERY_CONSUME_AMOUNT_ERROR_CODE, "kMRC_BOX_LOTTERY_CONSUME_AMOUNT_ERROR");
    public static final NimoRspCode BOX_LOTTERY_CONSUME_GIF_ERROR = new NimoRspCode(189, BOX_LOTTERY_CONSUME_GIF_ERROR_CODE, "kMRC_BOX_LOTTERY_CONSUME_GIF_ERROR");
    public static final NimoRspCode BOX_LOTTERY_CONSUME_GIF_PRICE_ERROR = new NimoRspCode(190, BOX_LOTTERY_CONSUME_GIF_PRICE_ERROR_CODE, "kMRC_BOX_LOTTERY_CONSUME_GIF_PRICE_ERROR");
    public static final NimoRspCode BOX_LOTTERY_CONSUME_GIF_NOT_CONSISTENCY = new NimoRspCode(191, BOX_LOTTERY_CONSUME_GIF_NOT_CONSISTENCY_CODE, "kMRC_BOX_LOTTERY_CONSUME_GIF_NOT_CONSISTENCY");
    public static final NimoRspCode BOX_LOTTERY_CONSUME_NO_BETTING = new NimoRspCode(192, BOX_LOTTERY_CONSUME_NO_BETTING_CODE, "kMRC_BOX_LOTTERY_CONSUME_NO_BETTING");
    public static final NimoRspCode BOX_LOTTERY_CONSUME_SIGN_ERROR = new NimoRspCode(193, BOX_LOTTERY_CONSUME_SIGN_ERROR_CODE, "kMRC_BOX_LOTTERY_CONSUME_SIGN_ERROR");
    public static final NimoRspCode BOX_LOTTERY_NOT_IN_WHITE_LIST = new NimoRspCode(194, BOX_LOTTERY_NOT_IN_WHITE_LIST_CODE, "kMRC_BOX_LOTTERY_NOT_IN_WHITE_LIST");

    /**
     * Slot 195 holds 1500. The fourteen audio and video wrappers end at slot 208.
     */
    public static final NimoRspCode AV_POST_CDN_REQ_FAILED = new NimoRspCode(195, AV_POST_CDN_REQ_FAILED_CODE, "kMRC_AV_POST_CDN_REQ_FAILED");
    public static final NimoRspCode AV_POST_UNEXPECTED_PATH = new NimoRspCode(196, AV_POST_UNEXPECTED_PATH_CODE, "kMRC_AV_POST_UNEXPECTED_PATH");
    public static final NimoRspCode AV_POST_UNEXPECTED_TX_VOD_EVENT = new NimoRspCode(197, AV_POST_UNEXPECTED_TX_VOD_EVENT_CODE, "kMRC_AV_POST_UNEXPECTED_TX_VOD_EVENT");
    public static final NimoRspCode JSON_PARSE_FAILED = new NimoRspCode(198, JSON_PARSE_FAILED_CODE, "kMRC_JSON_PARSE_FAILED");
    public static final NimoRspCode AV_POST_UNEXPECTED_CDN = new NimoRspCode(199, AV_POST_UNEXPECTED_CDN_CODE, "kMRC_AV_POST_UNEXPECTED_CDN");
    public static final NimoRspCode AV_POST_SIGN_NOT_MATCH = new NimoRspCode(200, AV_POST_SIGN_NOT_MATCH_CODE, "kMRC_AV_POST_SIGN_NOT_MATCH");
    public static final NimoRspCode AV_POST_TASK_CALLBACK_HANDLED = new NimoRspCode(201, AV_POST_TASK_CALLBACK_HANDLED_CODE, "kMRC_AV_POST_TASK_CALLBACK_HANDLED");
    public static final NimoRspCode AV_POST_TASK_RUN_FAILED = new NimoRspCode(202, AV_POST_TASK_RUN_FAILED_CODE, "kMRC_AV_POST_TASK_RUN_FAILED");
    public static final NimoRspCode AV_POST_RSC_NOT_FOUND_IN_CALLBACK = new NimoRspCode(203, AV_POST_RSC_NOT_FOUND_IN_CALLBACK_CODE, "kMRC_AV_POST_RSC_NOT_FOUND_IN_CALLBACK");
    public static final NimoRspCode AV_POST_CDN_CONFIG_NOT_FOUND = new NimoRspCode(204, AV_POST_CDN_CONFIG_NOT_FOUND_CODE, "kMRC_AV_POST_CDN_CONFIG_NOT_FOUND");
    public static final NimoRspCode AV_POST_TASK_ID_NOT_FOUND = new NimoRspCode(205, AV_POST_TASK_ID_NOT_FOUND_CODE, "kMRC_AV_POST_TASK_ID_NOT_FOUND");
    public static final NimoRspCode AV_POST_NOT_SUPPORT_YET = new NimoRspCode(206, AV_POST_NOT_SUPPORT_YET_CODE, "kMRC_AV_POST_NOT_SUPPORT_YET");
    public static final NimoRspCode AV_POST_NEED_COLLECT = new NimoRspCode(207, AV_POST_NEED_COLLECT_CODE, "kMRC_AV_POST_NEED_COLLECT");
    public static final NimoRspCode AV_POST_WAIT_COLLECT = new NimoRspCode(208, AV_POST_WAIT_COLLECT_CODE, "kMRC_AV_POST_WAIT_COLLECT");

    /**
     * Slot 209 holds 1600, the first of the five backpack wrappers.
     */
    public static final NimoRspCode BG_NO_BOX = new NimoRspCode(209, BG_NO_BOX_CODE, "kMRC_BG_NO_BOX");  /* 没有宝箱信息 */
    public static final NimoRspCode BG_USER_AWARDED = new NimoRspCode(210, BG_USER_AWARDED_CODE, "kMRC_BG_USER_AWARDED"); /* 用户已经领取过奖励 */
    public static final NimoRspCode BG_AWARD_FAILED = new NimoRspCode(211, BG_AWARD_FAILED_CODE, "kMRC_BG_AWARD_FAILED");   /* 领取奖励失败 */
    public static final NimoRspCode BG_NO_AWARD = new NimoRspCode(212, BG_NO_AWARD_CODE, "kMRC_BG_NO_AWARD");          /* 不满足奖励条件 */
    public static final NimoRspCode BG_NOT_AWARDING = new NimoRspCode(213, BG_NOT_AWARDING_CODE, "kMRC_BG_NOT_AWARDING");    /* 不满足奖励领取条件 */

    /**
     * Slot 214 holds 1700, the first of the four check-in wrappers.
     */
    public static final NimoRspCode CHECKIN_ALREADY_CHECKIN = new NimoRspCode(214, CHECKIN_ALREADY_CHECKIN_CODE, "kMRC_CHECKIN_ALREADY_CHECKIN");/* 该用户已经签到过了*/
    public static final NimoRspCode CHECKIN_ACTIVITYID_ERR = new NimoRspCode(215, CHECKIN_ACTIVITYID_ERR_CODE, "kMRC_CHECKIN_ACTIVITYID_ERR");/* 活动ID错误*/
    public static final NimoRspCode CHECKIN_ACTIVITY_NOT_READY = new NimoRspCode(216, CHECKIN_ACTIVITY_NOT_READY_CODE, "kMRC_CHECKIN_ACTIVITY_NOT_READY");/* 活动未开启*/
    public static final NimoRspCode CHECKIN_ACTIVITY_NO_COUNTRY = new NimoRspCode(217, CHECKIN_ACTIVITY_NO_COUNTRY_CODE, "kMRC_CHECKIN_ACTIVITY_NO_COUNTRY");/* 用户国家不满足要求*/


    /**
     * Slot 218 holds 1800, the only code in its hundred.
     */
    public static final NimoRspCode LUCKYGIFT_NOT_BEGIN = new NimoRspCode(218, LUCKYGIFT_NOT_BEGIN_CODE, "kMRC_LUCKYGIFT_NOT_BEGIN"); /* 幸运礼物活动未开启 */

    /**
     * Slot 219 holds 1900, the first of the four task box wrappers.
     */
    public static final NimoRspCode TASKBOX_ACTIVITY_NOT_FOUND = new NimoRspCode(219, TASKBOX_ACTIVITY_NOT_FOUND_CODE, "kMRC_TASKBOX_ACTIVITY_NOT_FOUND"); /* 找不到对应的任务宝箱活动 */
    public static final NimoRspCode TASKBOX_ACTIVITY_NO_COUNTRY = new NimoRspCode(220, TASKBOX_ACTIVITY_NO_COUNTRY_CODE, "kMRC_TASKBOX_ACTIVITY_NO_COUNTRY"); /* 用户国家不满足要求 */
    public static final NimoRspCode TASKBOX_USER_GAME_OVER = new NimoRspCode(221, TASKBOX_USER_GAME_OVER_CODE, "kMRC_TASKBOX_USER_GAME_OVER"); /* 游戏已经结束 */
    public static final NimoRspCode TASKBOX_NO_REWARD_LEFT = new NimoRspCode(222, TASKBOX_NO_REWARD_LEFT_CODE, "kMRC_TASKBOX_NO_REWARD_LEFT"); /* 无剩余可以领取的奖励 */
    
    /**
     * Slot 223 holds 2000. The ten Pickme wrappers end at slot 232.
     */
    public static final NimoRspCode PICKME_ANCHOR_NOT_AUTH = new NimoRspCode(223, PICKME_ANCHOR_NOT_AUTH_CODE, "kMRC_PICKME_ANCHOR_NOT_AUTH"); /* 主播不在该pickme活动中 */
    public static final NimoRspCode PICKME_NOT_FOUND = new NimoRspCode(224, PICKME_NOT_FOUND_CODE, "kMRC_PICKME_NOT_FOUND"); /* pickme活动过期或不存在 */
    public static final NimoRspCode PICKME_STATE_ERROR = new NimoRspCode(225, PICKME_STATE_ERROR_CODE, "kMRC_PICKME_STATE_ERROR"); /* pickme活动状态不对 */
    public static final NimoRspCode PICKME_TYPE_ERROR = new NimoRspCode(226, PICKME_TYPE_ERROR_CODE, "kMRC_PICKME_TYPE_ERROR"); /* pickme活动玩法类型不对 */
    public static final NimoRspCode PICKME_SELF_PART = new NimoRspCode(227, PICKME_SELF_PART_CODE, "kMRC_PICKME_SELF_PART"); /* 邀请自己参与pickme */
    public static final NimoRspCode PICKME_NOT_QUALIFIED = new NimoRspCode(228, PICKME_NOT_QUALIFIED_CODE, "kMRC_PICKME_NOT_QUALIFIED"); /* 未达到pickme要求 */
    public static final NimoRspCode PICKME_AUDIT_ERROR = new NimoRspCode(229, PICKME_AUDIT_ERROR_CODE, "kMRC_PICKME_AUDIT_ERROR"); /* pickme邀请文案敏感 */
    public static final NimoRspCode PICKME_INTASK_MAXCOUNTS = new NimoRspCode(230, PICKME_INTASK_MAXCOUNTS_CODE, "kMRC_PICKME_INTASK_MAXCOUNTS"); /* 主播pickme活动任务达到上限 */
    public static final NimoRspCode PICKME_FROZEN_FUND_ERROR = new NimoRspCode(231, PICKME_FROZEN_FUND_ERROR_CODE, "kMRC_PICKME_FROZEN_FUND_ERROR"); /* 邀请主播资金冻结失误 */
    public static final NimoRspCode PICKME_NOT_SHARED = new NimoRspCode(232, PICKME_NOT_SHARED_CODE, "kMRC_PICKME_NOT_SHARED"); /* 混播时房间未共享 */
    
    /**
     * Slot 233 holds 2100, the only binding code.
     */
    public static final NimoRspCode BIND_DUPLICATE = new NimoRspCode(233, BIND_DUPLICATE_CODE, "kMRC_BIND_DUPLICATE"); /* 邀请码重复绑定 */
    /**
     * Slot 234 holds 2200. The meeting wrappers run to slot 246.
     */
    public static final NimoRspCode MEETING_NOT_SUPPORT_VERSION = new NimoRspCode(234, MEETING_NOT_SUPPORT_VERSION_CODE, "kMRC_MEETING_NOT_SUPPORT_VERSION"); /* 某个版本迭代中，该版本不支持多人连线 */
    public static final NimoRspCode MEETING_INVAILD_SESSIONID = new NimoRspCode(235, MEETING_INVAILD_SESSIONID_CODE, "kMRC_MEETING_INVAILD_SESSIONID"); /* sessionid 错误 */
    public static final NimoRspCode MEETING_UP_ALREADY = new NimoRspCode(236, MEETING_UP_ALREADY_CODE, "kMRC_MEETING_UP_ALREADY"); /* 已经在连麦列表中 */
    public static final NimoRspCode MEETING_WAIT_ALREADY = new NimoRspCode(237, MEETING_WAIT_ALREADY_CODE, "kMRC_MEETING_WAIT_ALREADY"); /* 已经在等待列表中 */
    public static final NimoRspCode MEETING_INVITE_INVAILD = new NimoRspCode(238, MEETING_INVITE_INVAILD_CODE, "kMRC_MEETING_INVITE_INVAILD"); /* 该邀请连麦不存在 */
    public static final NimoRspCode MEETING_INVITE_TIMEOUT = new NimoRspCode(239, MEETING_INVITE_TIMEOUT_CODE, "kMRC_MEETING_INVITE_TIMEOUT"); /* 邀请连麦超时 */
    public static final NimoRspCode MEETING_CLOSED = new NimoRspCode(240, MEETING_CLOSED_CODE, "kMRC_MEETING_CLOSED"); /* 多人连线已经被关闭 */
    public static final NimoRspCode MEETING_NOT_UP = new NimoRspCode(241, MEETING_NOT_UP_CODE, "kMRC_MEETING_NOT_UP"); /* 不在多人连线列表中 */
    public static final NimoRspCode MEETING_NOT_WAIT = new NimoRspCode(242, MEETING_NOT_WAIT_CODE, "kMRC_MEETING_NOT_WAIT"); /* 不在等待列表中 */
    public static final NimoRspCode MEETING_ANCHOR_MUTE_ALL = new NimoRspCode(243, MEETING_ANCHOR_MUTE_ALL_CODE, "kMRC_MEETING_ANCHOR_MUTE_ALL"); /* 主播禁言所有人 */
    public static final NimoRspCode MEETING_ANCHOR_LOCK_ALL = new NimoRspCode(244, MEETING_ANCHOR_LOCK_ALL_CODE, "kMRC_MEETING_ANCHOR_LOCK_ALL"); /* 主播锁住所有人 */
    public static final NimoRspCode MEETING_WAIT_REACH_LIMIT = new NimoRspCode(245, MEETING_WAIT_REACH_LIMIT_CODE, "kMRC_MEETING_WAIT_REACH_LIMIT"); /* 等待列表数量已经超过限制 */
    /**
     * Slot 246 is the final slot of the 247-element registry. A new wrapper added after this one
     * needs index 247 and a registry length of 248.
     */
    public static final NimoRspCode MEETING_USER_MUTE_SELF_OR_EXIT = new NimoRspCode(246, MEETING_USER_MUTE_SELF_OR_EXIT_CODE, "kMRC_MEETING_USER_MUTE_SELF_OR_EXIT"); /* 用户自己设置禁麦 */
    
    
    /**
     * Holds the lookup name that toString returns and findByName compares. The constructor always
     * overwrites the initial value.
     */
    private String message = new String();
    /**
     * Holds the protocol value that findByCode compares against and getCode returns.
     */
    private int code;

    /**
     * The constructor is private, so only the 247 static wrappers can exist. Since equals is not
     * overridden, callers can compare results with ==. Duplicate indexes are not checked: reusing
     * an index overwrites the earlier registration and leaves some other slot null.
     */
    private NimoRspCode(int index, int code, String message) {
        this.message = message;
        this.code = code;
        // Registration comes after both fields are assigned, so the lookups never see a wrapper
        // whose code or name is unset. The JVM runs these constructors once, during class
        // initialisation, before any static method of the class can execute.
        REGISTRY[index] = this;
    }

    /**
     * Scans the registry from slot 0 and returns the first wrapper whose code equals the argument.
     * All 247 code values are distinct, so findByCode(x.getCode()) returns x for every wrapper.
     * For example, findByCode(202) checks slots 0 to 19 and returns MASTEROFFLINE from slot 19. A
     * code with no constant, such as 1101, costs all 247 comparisons.
     */
    public static NimoRspCode findByCode(int code) {
        for (int i = 0; i < REGISTRY.length; ++i) {
            // This relies on every slot being filled. A null slot would throw NullPointerException
            // here as soon as the scan reached it.
            if (REGISTRY[i].getCode() == code) {
                return REGISTRY[i];
            }
        }
        // This line throws AssertionError only when assertions are enabled, for example with the
        // -ea flag. Otherwise execution continues and the method returns null.
        assert(false);
        // With assertions disabled, an unknown code yields null, so callers must check the result
        // before using it.
        return null;
    }

    /**
     * Scans the registry in slot order and returns the wrapper whose name matches exactly,
     * including case. The kMRC_ strings are all distinct, so findByName(x.toString()) returns x
     * for every wrapper. For example, findByName("kMRC_OK") matches slot 0 on the first
     * comparison. A null argument makes every equals call return false, so it follows the
     * not-found path.
     */
    public static NimoRspCode findByName(String name) {
        for (int i = 0; i < REGISTRY.length; ++i) {
            // The comparison uses toString, so only the kMRC_ string matches, not the Java field
            // name. findByName("OK") finds nothing, while "kMRC_OK" finds OK.
            if (REGISTRY[i].toString().equals(name)) {
                return REGISTRY[i];
            }
        }
        // As in findByCode, enabled assertions turn an unknown name into an AssertionError.
        // Without them, the call returns null.
        assert(false);
        return null;
    }

    /**
     * Returns the same value as the matching int constant, so getCode() == MASTEROFFLINE_CODE
     * holds for MASTEROFFLINE.
     */
    public int getCode() {
        return code;
    }

    /**
     * Returning the name means string concatenation and logging print the kMRC_ name rather than
     * the code number. The same string is the key for findByName.
     */
    @Override
    public String toString() {
        return message;
    }
}
