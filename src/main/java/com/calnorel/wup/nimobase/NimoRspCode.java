/*
 * Defines a closed table of numeric result codes, each paired with a symbolic name string. Every
 * constant is built once, during class initialization, by the private constructor. That
 * constructor stores the code and name and also files the instance into a static array at a slot
 * index passed as its first argument. The slot index and the numeric code are separate values.
 * Slots climb by one from 0 to 587 in declaration order. Codes are grouped into hundred-sized
 * feature blocks with holes between them. Callers read getCode() for the number and toString() for
 * the name string.
 */
package com.calnorel.wup.nimobase;

/**
 * The class is final and its only constructor is private, so the constants declared here are the
 * complete set of instances. Comparing them with == therefore works, because each constant exists
 * as exactly one object. No equals or hashCode override exists, so two references match only when
 * they are the same constant.
 */
public final class NimoRspCode {

    /**
     * This slot table is filled as a side effect of each constructor call. It is keyed by the
     * constructor's first argument, not by the numeric code. It must stay declared above the
     * constants: static initializers run in source order, and declaring it below them would leave
     * it null when the first constructor runs, so class loading would fail with
     * ExceptionInInitializerError. Its length of 588 is one more than the highest slot used, 587.
     */
    private static NimoRspCode[] values = new NimoRspCode[588]; // 错误码
    
    /**
     * Slot 0, code 0. This is the only constant here whose code is zero, so a test of getCode() ==
     * 0 matches this one alone. PROP_LIST_OK and PAYRESPCODE_OK further down carry 400 and 500,
     * not zero.
     */
    public static final NimoRspCode OK = new NimoRspCode(0, 0, "kMRC_OK");
    /**
     * From here through PARTIAL_FAILED, the slot index and the code are equal, 1 through 15. So
     * values[15] happens to hold the constant whose code is 15. That coincidence ends at the next
     * group, so no lookup should assume slot equals code.
     */
    public static final NimoRspCode FAILED = new NimoRspCode(1, 1, "kMRC_FAILED");                         //失败
    public static final NimoRspCode NOTFOUND = new NimoRspCode(2, 2, "kMRC_NOTFOUND");                       //未发现
    public static final NimoRspCode UNKNOWN = new NimoRspCode(3, 3, "kMRC_UNKNOWN");                        //未知错误
    /**
     * Codes 4, 5 and 12 are general storage failures. Narrower storage conditions elsewhere have
     * their own numbers, for example REDIS_KEY_EXISTS is 1302, so a caller switching on codes sees
     * the general and specific forms as different values.
     */
    public static final NimoRspCode DB_FAILED = new NimoRspCode(4, 4, "kMRC_DB_FAILED");                     //数据库读写失败
    public static final NimoRspCode REDIS_FAILED = new NimoRspCode(5, 5, "kMRC_REDIS_FAILED");                   //redis操作失败
    /**
     * Code 6 is the general parameter error. Feature blocks define separate numbers for bad input,
     * such as PAYRESPCODE_PARAM 510, BOX_LOTTERY_CONSUME_BAD_PARAM 1405 and
     * ANCHOR_UNEXPECTED_PARAM 1308. Which one a caller receives depends on which constant the
     * returning code picks.
     */
    public static final NimoRspCode PARAMETER_ERR = new NimoRspCode(6, 6, "kMRC_PARAMETER_ERR");             //参数错误
    /**
     * Code 7 is the general rate limit. Separate frequency codes exist in later blocks:
     * PAYRESPCODE_OVERFREQUENCY 512, USER_OBTAIN_TOO_OFTEN 615 and
     * BOX_LOTTERY_CONSUME_REQUEST_TOO_OFTEN 1407.
     */
    public static final NimoRspCode OVERFREQUENCY = new NimoRspCode(7, 7, "kMRC_OVERFREQUENCY");               //调用频率过高
    public static final NimoRspCode TARGET_NOTFOUND = new NimoRspCode(8, 8, "kMRC_TARGET_NOTFOUND");            //查询目标未找到
    public static final NimoRspCode LIMIT_NUM = new NimoRspCode(9, 9, "kMRC_LIMIT_NUM");                    //次数限制
    public static final NimoRspCode NO_CONFIG = new NimoRspCode(10, 10, "kMRC_NO_CONFIG");                   //没有配置
    public static final NimoRspCode FORBIDDEN = new NimoRspCode(11, 11, "kMRC_FORBIDDEN");                   //权限不够
    public static final NimoRspCode DCACHE_FAILED = new NimoRspCode(12, 12, "kMRC_DCACHE_FAILED"); //dcache操作failed
    /**
     * Code 13 is the general duplicate code. Repeat conditions in features use their own numbers,
     * for example REPEAT_REQUEST 2603, DRAW_ERR_REPEAT_REQUEST 3528 and FISING_CATCH_REQ_REPEAT
     * 4004.
     */
    public static final NimoRspCode DUPLICATE = new NimoRspCode(13, 13, "kMRC_DUPLICATE"); //重复
    /**
     * Code 14 is one of many balance-shortfall codes. Others include PAYRESPCODE_NOTENOUGHMONEY
     * 503, ROOM_GRADE_LACK_MONEY 1029, BOX_LOTTERY_INSUFFICIENT_BALANCE 1409 and
     * FISING_LACK_OF_BALANCE 4002. Each is a distinct value, so a check for "not enough money"
     * must list every one it cares about.
     */
    public static final NimoRspCode INSUFFICIENT_BALANCE = new NimoRspCode(14, 14, "kMRC_INSUFFICIENT_BALANCE"); //余额不足
    /**
     * Slot 15, code 15. This is the last constant whose slot equals its code.
     */
    public static final NimoRspCode PARTIAL_FAILED = new NimoRspCode(15, 15, "kMRC_PARTIAL_FAILED"); //部分失败
    
    /**
     * Slot and code part ways here: slot 16 holds code 101. Codes jump to a new block at 101,
     * while slots keep counting by one. From now on a slot is only a position in declaration
     * order. For example, values[101] is PAYRESPCODE_OVERLIMIT with code 507, not the constant
     * with code 101.
     */
    public static final NimoRspCode AUTH_ERR = new NimoRspCode(16, 101, "kMRC_AUTH_ERR"); //校验uid 和token失败
    public static final NimoRspCode INVALID_USER = new NimoRspCode(17, 102, "kMRC_INVALID_USER"); //无效uid
    public static final NimoRspCode UDBTOKEN_ERR = new NimoRspCode(18, 103, "kMRC_UDBTOKEN_ERR"); //udbtoken错误
    public static final NimoRspCode UDBTOKEN_EXPIRED = new NimoRspCode(19, 104, "kMRC_UDBTOKEN_EXPIRED"); //udbtoken过期
    public static final NimoRspCode AUTH_UDBBANED = new NimoRspCode(20, 105, "kMRC_AUTH_UDBBANED"); //用户被禁止登录
    public static final NimoRspCode ANONYMOUS_USER = new NimoRspCode(21, 106, "kMRC_ANONYMOUS_USER"); //匿名帐户
    public static final NimoRspCode CANCELLATION_USER = new NimoRspCode(22, 107, "kMRC_CANCELLATION_USER"); //注销帐户
    public static final NimoRspCode JAVATOKEN_FAILED = new NimoRspCode(23, 108, "kMRC_JAVATOKEN_FAILED"); //java token 校验失败
    public static final NimoRspCode NO_PERMISSION = new NimoRspCode(24, 109, "kMRC_NO_PERMISSION"); //没有权限
    /**
     * Code 110 closes the block that runs 101 to 110 in slots 16 to 25, with no holes. The next
     * block starts at 150, so codes 111 to 149 have no constant here.
     */
    public static final NimoRspCode UDB_FAILED = new NimoRspCode(25, 110, "kMRC_UDB_FAILED"); //UDB操作失败

    /**
     * Codes 150 to 152 take slots 26 to 28. Text-content rejections appear in several blocks under
     * different numbers: TEXT_AUDIT_ILLEGAL 152, SENSITIVE_CONTENT 216, MESSAGE_SENWORD 300 and
     * MSG_BLACKWORD 802.
     */
    public static final NimoRspCode PIC_AUDIT_FAILED = new NimoRspCode(26, 150, "kMRC_PIC_AUDIT_FAILED"); //图片审核失败
    public static final NimoRspCode PIC_AUDIT_IN_REVIEW = new NimoRspCode(27, 151, "kMRC_PIC_AUDIT_IN_REVIEW"); //图片已经提交审核中
    public static final NimoRspCode TEXT_AUDIT_ILLEGAL = new NimoRspCode(28, 152, "kMRC_TEXT_AUDIT_ILLEGAL"); //文本非法
    
    /**
     * The three risk codes are 160 to 162, in slots 29 to 31. Codes 153 to 159 have no constant
     * here.
     */
    public static final NimoRspCode RISK_USER = new NimoRspCode(29, 160, "kMRC_RISK_USER");     // 高风险用户
    public static final NimoRspCode RISK_USER_BAN = new NimoRspCode(30, 161, "kMRC_RISK_USER_BAN");    // 高风险被封号
    public static final NimoRspCode RISK_USER_AUTH = new NimoRspCode(31, 162, "kMRC_RISK_USER_AUTH");    // 高风险需要认证
    
    /**
     * This block starts at 201 and runs without a hole through 223, in slots 32 to 54. It then
     * jumps to 230 at ROOM_VIEWER_LIMIT, so codes 224 to 229 are not defined anywhere in this
     * class.
     */
    public static final NimoRspCode PRESENTER_AUTH_ERR = new NimoRspCode(32, 201, "kMRC_PRESENTER_AUTH_ERR"); //主播鉴权失败
    public static final NimoRspCode MASTEROFFLINE = new NimoRspCode(33, 202, "kMRC_MASTEROFFLINE"); //主播不在线
    public static final NimoRspCode AUTH_FORBID = new NimoRspCode(34, 203, "kMRC_AUTH_FORBID"); //鉴权失败:被禁止
    public static final NimoRspCode PLAYBLACK_FINISHED = new NimoRspCode(35, 204, "kMRC_PLAYBLACK_FINISHED"); //播放结束
    public static final NimoRspCode FORBID_AREA = new NimoRspCode(36, 205, "kMRC_FORBID_AREA"); //禁止当前地区访问
    public static final NimoRspCode PRESENTER_ONLINE = new NimoRspCode(37, 206, "kMRC_PRESENTER_ONLINE"); //主播已经在线
    public static final NimoRspCode ROOMTYPE_ILLEGAL = new NimoRspCode(38, 207, "kMRC_ROOMTYPE_ILLEGAL"); //房间类型不合法
    public static final NimoRspCode MAX_CHARACTERS = new NimoRspCode(39, 208, "kMRC_MAX_CHARACTERS"); //超过最大字符数
    public static final NimoRspCode USER_PROHIBITED_EDIT = new NimoRspCode(40, 209,	"kMRC_USER_PROHIBITED_EDIT"); //用户被禁止编辑
    public static final NimoRspCode REQ_AUDIT_TEXT_FAILED = new NimoRspCode(41, 210, "kMRC_REQ_AUDIT_TEXT_FAILED"); //内容审核接口请求失败
    public static final NimoRspCode TEXTURL_DECODE_EXCRPT = new NimoRspCode(42, 211, "kMRC_TEXTURL_DECODE_EXCRPT"); //url解码异常
    public static final NimoRspCode TEXTURL_ENCODE_EXCRPT = new NimoRspCode(43, 212, "kMRC_TEXTURL_ENCODE_EXCRPT"); //url编码异常
    public static final NimoRspCode REQ_JAVA_FAILED = new NimoRspCode(44, 213, "kMRC_REQ_JAVA_FAILED"); //请求后台接口失败
    /**
     * This name string starts with an upper-case KMRC_, while most names start with kMRC_.
     * toString() returns the string exactly as given, so anything that matches these names by
     * prefix must accept both casings. ROOM_NOTEXIST, MATCH_FORBID_ROOMTYPE and
     * MEDIA_SET_ROOM_FAILED, and whole later blocks, do the same.
     */
    public static final NimoRspCode ROOM_THEME_EMPTY = new NimoRspCode(45, 214, "KMRC_ROOM_THEME_EMPTY"); //直播间主题为空
    public static final NimoRspCode ROOM_NOTEXIST = new NimoRspCode(46, 215, "KMRC_ROOM_NOTEXIST"); //房间不存在
    public static final NimoRspCode SENSITIVE_CONTENT = new NimoRspCode(47, 216, "kMRC_SENSITIVE_CONTENT"); //内容有敏感词
    /**
     * Code 217 is one of several "already live" values in different features: PRESENTER_ONLINE
     * 206, PRESENTER_LIVING 217 and LIVE_IS_ON 2101. Each is its own number.
     */
    public static final NimoRspCode PRESENTER_LIVING = new NimoRspCode(48, 217, "kMRC_PRESENTER_LIVING"); //主播在直播状态
    public static final NimoRspCode MATCH_FORBID_ROOMTYPE = new NimoRspCode(49, 218, "KMRC_MATCH_FORBID_ROOMTYPE"); //匹配到禁止房间类型
    public static final NimoRspCode MEDIA_SET_ROOM_FAILED = new NimoRspCode(50, 219, "KMRC_MEDIA_SET_ROOM_FAILED"); //通知媒体服务失败
    public static final NimoRspCode CHANGE_LIVETYPE_LIMIT = new NimoRspCode(51, 220, "kMRC_CHANGE_LIVETYPE_LIMIT"); //切换直播类型受限
    public static final NimoRspCode CAN_NOT_STOP_PAY_LIVE = new NimoRspCode(52, 221, "kMRC_CAN_NOT_STOP_PAY_LIVE"); //不能直接停播付费房
    public static final NimoRspCode CHANGE_LIVETYPE_IN_LINK = new NimoRspCode(53, 222, "kMRC_CHANGE_LIVETYPE_IN_LINK"); //连麦中切换直播类型
    public static final NimoRspCode CONTINUE_LIVE = new NimoRspCode(54, 223, "kMRC_CONTINUE_LIVE"); //继续直播
    /**
     * Code 230 directly follows 223 in declaration order, and slot 55 directly follows slot 54.
     * Slots never skip, even where codes do.
     */
    public static final NimoRspCode ROOM_VIEWER_LIMIT = new NimoRspCode(55, 230, "kMRC_ROOM_VIEWER_LIMIT"); //房间人数已经达到上限，无法进入房间
    public static final NimoRspCode USER_LEVEL_LIMIT = new NimoRspCode(56, 231, "kMRC_USER_LEVEL_LIMIT"); //用户等级受限
    public static final NimoRspCode MYSTEROR_NOT_OPEN = new NimoRspCode(57, 232, "kMRC_MYSTEROR_NOT_OPEN"); //神秘人未开启
    public static final NimoRspCode PRESENTER_IS_MINOR = new NimoRspCode(58, 233, "kMRC_PRESENTER_IS_MINOR"); //主播未成年
    public static final NimoRspCode LIVE_DEVICE_NOT_MATCH = new NimoRspCode(59, 234, "kMRC_LIVE_DEVICE_NOT_MATCH"); //开播设备不匹配
    
    // 消息处理错误码
    public static final NimoRspCode MESSAGE_SENWORD = new NimoRspCode(60, 300, "kMRC_MESSAGE_SENWORD"); //包含敏感词
    /**
     * In the chat message block, codes 300 to 318 fill slots 60 to 78 with no holes. So in this
     * block the slot is the code minus 240; for example MESSAGE_BAN, code 301, sits in slot 61.
     */
    public static final NimoRspCode MESSAGE_BAN = new NimoRspCode(61, 301, "kMRC_MESSAGE_BAN"); //用户被禁言
    public static final NimoRspCode MESSAGE_BLAKLIST = new NimoRspCode(62, 302, "kMRC_MESSAGE_BLAKLIST"); //用户被拉黑
    public static final NimoRspCode MESSAGE_INVALID_EMOTICON = new NimoRspCode(63, 303, "kMRC_MESSAGE_INVALID_EMOTICON"); //无效表情包
    public static final NimoRspCode MESSAGE_GM_REQUEST = new NimoRspCode(64, 304, "kMRC_MESSAGE_GM_REQUEST"); //gm请求
    public static final NimoRspCode MESSAGE_FANS_ONLY = new NimoRspCode(65, 305, "kMRC_MESSAGE_FANS_ONLY"); //只有粉丝可以发言
    public static final NimoRspCode MESSAGE_PAYCHAT_FAIL = new NimoRspCode(66, 306, "kMRC_MESSAGE_PAYCHAT_FAIL"); //付费发言失败
    /**
     * Code 307 and PAYRESPCODE_NOTENOUGHMONEY (503) both describe a shortfall during payment. They
     * remain separate numbers in separate blocks.
     */
    public static final NimoRspCode MESSAGE_PAYCHAT_NOTENOUGHMONEY = new NimoRspCode(67, 307, "kMRC_MESSAGE_PAYCHAT_NOTENOUGHMONEY"); //付费发言，用户余额不足
    public static final NimoRspCode MESSAGE_FOLLOWER_ONLY = new NimoRspCode(68, 308, "kMRC_MESSAGE_FOLLOWER_ONLY"); //只有关注者可以发言
    public static final NimoRspCode MESSAGE_SLOWMODE_LIMIT = new NimoRspCode(69, 309, "kMRC_MESSAGE_SLOWMODE_LIMIT"); //慢速模式发言受限
    public static final NimoRspCode MESSAGE_PAYCHAT_ANCHOR_NOT = new NimoRspCode(70, 310, "kMRC_MESSAGE_PAYCHAT_ANCHOR_NOT"); //主播不能付费发言
    public static final NimoRspCode MESSAGE_PAYCHAT_NUM_LIMIT = new NimoRspCode(71, 311, "kMRC_MESSAGE_PAYCHAT_NUM_LIMIT"); //付费发言次数达到上限
    public static final NimoRspCode MESSAGE_PAYCHAT_OPTION_NOT = new NimoRspCode(72, 312, "kMRC_MESSAGE_PAYCHAT_OPTION_NOT"); //不支持该付费发言选项
    public static final NimoRspCode MESSAGE_SAY_HELLO_ALREADY = new NimoRspCode(73, 313, "kMRC_MESSAGE_SAY_HELLO_ALREADY"); //已经打过招呼
    /**
     * MESSAGE_BE_BLOCKED (314) is distinct from MESSAGE_BLAKLIST (302) and from MSG_ON_BLACKLIST
     * (805). Block lists are reported per feature, not through one shared code.
     */
    public static final NimoRspCode MESSAGE_BE_BLOCKED = new NimoRspCode(74, 314, "kMRC_MESSAGE_BE_BLOCKED"); //被对方拉黑
    public static final NimoRspCode MESSAGE_SEND_KISS_ALREADY = new NimoRspCode(75, 315, "kMRC_MESSAGE_SEND_KISS_ALREADY"); //已经发送过飞吻
    public static final NimoRspCode MESSAGE_PAYCHAT_GUARDIAN_DAY_LIMIT = new NimoRspCode(76, 316, "kMRC_MESSAGE_PAYCHAT_GUARDIAN_DAY_LIMIT"); //守护付费发言达到每日上限
    public static final NimoRspCode MESSAGE_SAY_PAT_ALREADY = new NimoRspCode(77, 317, "kMRC_MESSAGE_SAY_PAT_ALREADY"); //已经拍过了
    public static final NimoRspCode MESSAGE_USER_LEVEL_LIMIT = new NimoRspCode(78, 318, "kMRC_MESSAGE_USER_LEVEL_LIMIT"); //发言受等级限制
    
    // chatbot 相关错误码
    public static final NimoRspCode CHATBOT_COMMAND_EXIST = new NimoRspCode(79, 380, "kMRC_CHATBOT_COMMAND_EXIST"); //口令已存在
    /**
     * Chatbot codes run from 380, declared just above, to 386, in slots 79 to 85; there the slot
     * is the code minus 301. Codes 319 to 379 have no constant.
     */
    public static final NimoRspCode CHATBOT_COMMAND_LIMIT_NUM = new NimoRspCode(80, 381, "kMRC_CHATBOT_COMMAND_LIMIT_NUM"); //口令条数达到上限
    public static final NimoRspCode CHATBOT_TIMER_LIMIT_NUM = new NimoRspCode(81, 382, "kMRC_CHATBOT_TIMER_LIMIT_NUM"); //定时消息达到上限
    public static final NimoRspCode CHATBOT_FEATURE_LIMIT_NUM = new NimoRspCode(82, 383, "kMRC_CHATBOT_FEATURE_LIMIT_NUM"); //功能设置达到上限
    public static final NimoRspCode CHATBOT_ANCHOR_LEVEL_LIMIT = new NimoRspCode(83, 384, "kMRC_CHATBOT_ANCHOR_LEVEL_LIMIT"); //主播级别不够
    public static final NimoRspCode CHATBOT_MESSAGE_AUDIT_FAIL = new NimoRspCode(84, 385, "kMRC_CHATBOT_MESSAGE_AUDIT_FAIL"); //消息审核失败
    public static final NimoRspCode CHATBOT_COMMAND_UNAVAILABLE = new NimoRspCode(85, 386, "kMRC_CHATBOT_COMMAND_UNAVAILABLE"); //口令不可用状态
    
    /**
     * Despite its name, PROP_LIST_OK carries code 400, not 0. A caller that treats only zero as
     * success will read this as a non-success code. Props occupy codes 400 to 402 in slots 86 to
     * 88.
     */
    public static final NimoRspCode PROP_LIST_OK = new NimoRspCode(86, 400, "kMRC_PROP_LIST_OK"); //道具列表正常
    public static final NimoRspCode PROP_LIST_EXIST = new NimoRspCode(87, 401, "kMRC_PROP_LIST_EXIST"); //道具已存在
    public static final NimoRspCode PROP_LIST_NOTEXIST = new NimoRspCode(88, 402, "kMRC_PROP_LIST_NOTEXIST"); //道具不存在
    
    /**
     * Noble codes begin at 451, not 450, and run to 455 in slots 89 to 93. Code 450 has no
     * constant here.
     */
    public static final NimoRspCode NOBLE_JOIN_FAIL = new NimoRspCode(89, 451, "kMRC_NOBLE_JOIN_FAIL"); //开通贵族失败
    public static final NimoRspCode NOBLE_RENEW_FAIL = new NimoRspCode(90, 452, "kMRC_NOBLE_RENEW_FAIL"); //续费贵族失败
    public static final NimoRspCode NOBLE_NETWORK_ERROR = new NimoRspCode(91, 453, "kMRC_NOBLE_NETWORK_ERROR"); //网络异常
    public static final NimoRspCode NOBLE_BLACK_USER = new NimoRspCode(92, 454, "kMRC_NOBLE_BLACK_USER"); //黑名单用户
    public static final NimoRspCode NOBLE_PRICE_CHANGE = new NimoRspCode(93, 455, "kMRC_NOBLE_PRICE_CHANGE"); //贵族价格变更
    /**
     * PAYRESPCODE_OK is 500, which is also non-zero. The payment block spans 500 to 544 in slots
     * 94 to 136 but has a hole. Up to 515 the slot is the code minus 406; after the jump to 518 it
     * is the code minus 408.
     */
    public static final NimoRspCode PAYRESPCODE_OK = new NimoRspCode(94, 500, "kMRC_PAYRESPCODE_OK"); //扣费成功
    public static final NimoRspCode PAYRESPCODE_CONFIRM = new NimoRspCode(95, 501, "kMRC_PAYRESPCODE_CONFIRM"); //等待确认
    public static final NimoRspCode PAYRESPCODE_FAIL = new NimoRspCode(96, 502, "kMRC_PAYRESPCODE_FAIL"); //扣费失败
    public static final NimoRspCode PAYRESPCODE_NOTENOUGHMONEY = new NimoRspCode(97, 503, "kMRC_PAYRESPCODE_NOTENOUGHMONEY"); //用户余额不足
    public static final NimoRspCode PAYRESPCODE_CLOSE = new NimoRspCode(98, 504, "kMRC_PAYRESPCODE_CLOSE"); //系统或模块未开启
    public static final NimoRspCode PAYRESPCODE_PAYINFORETURN = new NimoRspCode(99, 505, "kMRC_PAYRESPCODE_PAYINFORETURN"); //支付信息返回
    public static final NimoRspCode PAYRESPCODE_INVAILDTYPE = new NimoRspCode(100, 506, "kMRC_PAYRESPCODE_INVAILDTYPE"); //不合法的支付方式
    public static final NimoRspCode PAYRESPCODE_OVERLIMIT = new NimoRspCode(101, 507, "kMRC_PAYRESPCODE_OVERLIMIT"); //超过支付限额
    public static final NimoRspCode PAYRESPCODE_UDB = new NimoRspCode(102, 508, "kMRC_PAYRESPCODE_UDB"); //UDB异常
    public static final NimoRspCode PAYRESPCODE_ANTIBRUSH = new NimoRspCode(103, 509, "kMRC_PAYRESPCODE_ANTIBRUSH"); //反恶意刷单控制
    public static final NimoRspCode PAYRESPCODE_PARAM = new NimoRspCode(104, 510, "kMRC_PAYRESPCODE_PARAM"); //输入参数异常
    public static final NimoRspCode PAYRESPCODE_ACCOUNTDJ = new NimoRspCode(105, 511, "kMRC_PAYRESPCODE_ACCOUNTDJ"); //账号被冻结
    public static final NimoRspCode PAYRESPCODE_OVERFREQUENCY = new NimoRspCode(106, 512, "kMRC_PAYRESPCODE_OVERFREQUENCY"); //请求超过频率限制
    public static final NimoRspCode PAYRESPCODE_OVERTOTALLIMIT = new NimoRspCode(107, 513, "kMRC_PAYRESPCODE_OVERTOTALLIMIT"); //超过累计限额
    public static final NimoRspCode PAYRESPCODE_ORDEREXIST = new NimoRspCode(108, 514, "kMRC_PAYRESPCODE_ORDEREXIST"); //订单号已存在
    public static final NimoRspCode PAYRESPCODE_INBACKLIST = new NimoRspCode(109, 515, "kMRC_PAYRESPCODE_INBACKLIST"); //处于扣费黑名单中
    /**
     * Here the code jumps from 515 to 518, while the slot only moves from 109 to 110. Codes 516
     * and 517 are therefore absent.
     */
    public static final NimoRspCode PAYRESPCODE_UNKNOWN = new NimoRspCode(110, 518, "kMRC_PAYRESPCODE_UNKNOWN"); //扣费结果未知
    public static final NimoRspCode PAYRESPCODE_SYSTEM_BUSY = new NimoRspCode(111, 519, "kMRC_PAYRESPCODE_SYSTEM_BUSY"); //系统繁忙
    public static final NimoRspCode PAYRESPCODE_GENORDERFAIL = new NimoRspCode(112, 520, "kMRC_PAYRESPCODE_GENORDERFAIL"); //生成订单失败
    public static final NimoRspCode PAYRESPCODE_PROPSTATUS = new NimoRspCode(113, 521, "kMRC_PAYRESPCODE_PROPSTATUS"); //道具状态异常
    /**
     * Timeouts are spread across blocks: PAYRESPCODE_PAYHTTPTIMEOUT 522,
     * USER_BOXTASK_JSERVER_TIMEOUT 606 and ANCHOR_PK_ANSWER_PK_TIMEOUT 1333. Each is a different
     * value.
     */
    public static final NimoRspCode PAYRESPCODE_PAYHTTPTIMEOUT = new NimoRspCode(114, 522, "kMRC_PAYRESPCODE_PAYHTTPTIMEOUT"); //请求扣费超时
    public static final NimoRspCode PAYRESPCODE_ROOMCACHEFAIL = new NimoRspCode(115, 523, "kMRC_PAYRESPCODE_ROOMCACHEFAIL"); //获取房间信息失败
    public static final NimoRspCode PAYRESPCODE_BACKPACK_EXPIRED = new NimoRspCode(116, 524, "kMRC_PAYRESPCODE_BACKPACK_EXPIRED"); //背包道具过期
    public static final NimoRspCode PAYRESPCODE_BACKPACK_FAIL = new NimoRspCode(117, 525, "kMRC_PAYRESPCODE_BACKPACK_FAIL"); //背包道具赠送失败
    public static final NimoRspCode PAYRESPCODE_BACKPACK_TAKE = new NimoRspCode(118, 526, "kMRC_PAYRESPCODE_BACKPACK_TAKE"); //抽取背包道具失败
    public static final NimoRspCode PAYRESPCODE_USERINFO_FAIL = new NimoRspCode(119, 527, "kMRC_PAYRESPCODE_USERINFO_FAIL"); //获取用户信息失败
    /**
     * From 528 to 544 the names describe categories of gifts, rooms or recipients rather than a
     * plain failure. They are still ordinary non-zero codes, so a zero-means-success check treats
     * them as non-success.
     */
    public static final NimoRspCode PAYRESPCODE_CHIP_GIFT = new NimoRspCode(120, 528, "kMRC_PAYRESPCODE_CHIP_GIFT"); //筹码道具
    public static final NimoRspCode PAYRESPCODE_ROYAL_GIFT = new NimoRspCode(121, 529, "kMRC_PAYRESPCODE_ROYAL_GIFT"); //贵族道具
    public static final NimoRspCode PAYRESPCODE_CANNOT_MYSELF = new NimoRspCode(122, 530, "kMRC_PAYRESPCODE_CANNOT_MYSELF"); //道具不能赠送给自己
    public static final NimoRspCode PAYRESPCODE_CANNOT_THIS_ROOM = new NimoRspCode(123, 531, "kMRC_PAYRESPCODE_CANNOT_THIS_ROOM"); //当前房间不可赠送
    public static final NimoRspCode PAYRESPCODE_CHANNEL_WRONG = new NimoRspCode(124, 532, "kMRC_PAYRESPCODE_CHANNEL_WRONG"); //赠送渠道错误
    public static final NimoRspCode PAYRESPCODE_FAMILY_GIFT = new NimoRspCode(125, 533, "kMRC_PAYRESPCODE_FAMILY_GIFT"); //家族道具
    public static final NimoRspCode PAYRESPCODE_COIN_DEALER = new NimoRspCode(126, 534, "kMRC_PAYRESPCODE_COIN_DEALER"); //币商
    public static final NimoRspCode PAYRESPCODE_VOICEROOM = new NimoRspCode(127, 535, "kMRC_PAYRESPCODE_VOICEROOM"); //语音房
    public static final NimoRspCode PAYRESPCODE_LUCKY_BAG_GIFT = new NimoRspCode(128, 536, "kMRC_PAYRESPCODE_LUCKY_BAG_GIFT"); //福袋礼物
    public static final NimoRspCode PAYRESPCODE_GUARDIAN_GIFT = new NimoRspCode(129, 537, "kMRC_PAYRESPCODE_GUARDIAN_GIFT"); //守护礼物
    public static final NimoRspCode PAYRESPCODE_UPGRADE_GIFT = new NimoRspCode(130, 538, "kMRC_PAYRESPCODE_UPGRADE_GIFT"); //升级礼物
    public static final NimoRspCode PAYRESPCODE_SVIP_GIFT = new NimoRspCode(131, 539, "kMRC_PAYRESPCODE_SVIP_GIFT"); //SVIP礼物
    /**
     * "Not in room" has several numbers: PAYRESPCODE_NOT_IN_ROOM 540, USER_NOTROOMER 600,
     * VOICEROOM_NOT_IN_ROOM 1034 and LINKMIC_AUDIENCE_NOT_IN_ROOM 2351.
     */
    public static final NimoRspCode PAYRESPCODE_NOT_IN_ROOM = new NimoRspCode(132, 540, "kMRC_PAYRESPCODE_NOT_IN_ROOM"); //不在房间内
    public static final NimoRspCode PAYRESPCODE_ANCHOR_TURNAMENT_GIFT = new NimoRspCode(133, 541, "kMRC_PAYRESPCODE_ANCHOR_TURNAMENT_GIFT"); //主播赛事礼物
    public static final NimoRspCode PAYRESPCODE_TREAMPK_NO_RECIPIENT = new NimoRspCode(134, 542, "kMRC_PAYRESPCODE_TREAMPK_NO_RECIPIENT"); //组队PK无可赠送主播
    public static final NimoRspCode PAYRESPCODE_CROSS_ROOM_BACKPACK = new NimoRspCode(135, 543, "kMRC_PAYRESPCODE_CROSS_ROOM_BACKPACK"); //跨房间背包
    public static final NimoRspCode PAYRESPCODE_GIFT_DISTRIBUTION = new NimoRspCode(136, 544, "kMRC_PAYRESPCODE_GIFT_DISTRIBUTION"); //礼物分发

    /**
     * The user block runs 600 to 634 in slots 137 to 171 without holes, so here the slot is the
     * code minus 463. For example, USER_NOT_ANCHOR (611) is slot 148.
     */
    public static final NimoRspCode USER_NOTROOMER = new NimoRspCode(137, 600, "kMRC_USER_NOTROOMER"); //用户不在直播间
    public static final NimoRspCode USER_BOXTASK_STATE = new NimoRspCode(138, 601, "kMRC_USER_BOXTASK_STATE"); //宝箱任务状态错误
    public static final NimoRspCode USER_BOXTASK_BOXNOTEXIST = new NimoRspCode(139, 602, "kMRC_USER_BOXTASK_BOXNOTEXIST"); //不存在该宝箱
    public static final NimoRspCode USER_BOXTASK_TIME = new NimoRspCode(140, 603, "kMRC_USER_BOXTASK_TIME"); //时间不足
    /**
     * USER_BOXTASK_STAT (604) carries the same description as USER_BOXTASK_STATE (601), but the
     * two constants have different codes and name strings. Select by the number a caller expects.
     */
    public static final NimoRspCode USER_BOXTASK_STAT = new NimoRspCode(141, 604, "kMRC_USER_BOXTASK_STAT"); //宝箱任务状态错误
    public static final NimoRspCode USER_BOXTASK_GENORDERFAIL = new NimoRspCode(142, 605, "kMRC_USER_BOXTASK_GENORDERFAIL"); //生成订单异常
    public static final NimoRspCode USER_BOXTASK_JSERVER_TIMEOUT = new NimoRspCode(143, 606, "kMRC_USER_BOXTASK_JSERVER_TIMEOUT"); //请求计费超时
    public static final NimoRspCode USER_BOXTASK_GETCOINFAIL = new NimoRspCode(144, 607, "kMRC_USER_BOXTASK_GETCOINFAIL"); //领取金币失败
    public static final NimoRspCode USER_BOXTASK_GETCOINF_JSERVERFAIL = new NimoRspCode(145, 608, "kMRC_USER_BOXTASK_GETCOINF_JSERVERFAIL"); //计费服务器领取金币失败
    public static final NimoRspCode USER_BOXTASK_EXCEED_MAXNUM = new NimoRspCode(146, 609, "kMRC_USER_BOXTASK_EXCEED_MAXNUM"); //领取数量达到最大值
    public static final NimoRspCode USER_ACT_OBTAINFAIL = new NimoRspCode(147, 610, "kMRC_USER_ACT_OBTAINFAIL"); //活动领取失败
    public static final NimoRspCode USER_NOT_ANCHOR = new NimoRspCode(148, 611, "kMRC_USER_NOT_ANCHOR"); //用户不是主播
    public static final NimoRspCode USER_ERR_STATE = new NimoRspCode(149, 612, "kMRC_USER_ERR_STATE"); //用户状态错误
    /**
     * "Already claimed" appears under several numbers: USER_HAS_OBTAIN 613, REPEAT_RECV_PRIZE
     * 1022, ACT_RPRIZE_ALREADY_RECV 1062 and BG_USER_AWARDED 1601.
     */
    public static final NimoRspCode USER_HAS_OBTAIN = new NimoRspCode(150, 613, "kMRC_USER_HAS_OBTAIN"); //用户已经领取
    public static final NimoRspCode USER_NO_IN_ACT = new NimoRspCode(151, 614, "kMRC_USER_NO_IN_ACT"); //用户不在活动中
    public static final NimoRspCode USER_OBTAIN_TOO_OFTEN = new NimoRspCode(152, 615, "kMRC_USER_OBTAIN_TOO_OFTEN"); //领取过于频繁
    public static final NimoRspCode USER_USERIVALID = new NimoRspCode(153, 616, "kMRC_USER_USERIVALID"); //用户无效
    public static final NimoRspCode USER_ALLREADY_MANAGER = new NimoRspCode(154, 617, "kMRC_USER_ALLREADY_MANAGER"); //用户已经是管理员了
    public static final NimoRspCode USER_NOT_MANAGER = new NimoRspCode(155, 618, "kMRC_USER_NOT_MANAGER"); //不是管理员
    public static final NimoRspCode USER_MANAGER_NUM_LIMIT = new NimoRspCode(156, 619, "kMRC_USER_MANAGER_NUM_LIMIT"); //管理员数量达到上限
    public static final NimoRspCode USER_ALREADY_HAVE_DECORATION = new NimoRspCode(157, 620, "kMRC_USER_ALREADY_HAVE_DECORATION"); //用户已经拥有该装扮
    public static final NimoRspCode USER_NOT_HAVE_DECORATION = new NimoRspCode(158, 621, "kMRC_USER_NOT_HAVE_DECORATION"); //用户没有这个装扮
    public static final NimoRspCode DECORATION_NOT_EXIST = new NimoRspCode(159, 622, "kMRC_DECORATION_NOT_EXIST"); //装扮不存在
    /**
     * Code 623 and CANCELLATION_USER (107) both concern a cancelled account. They are two separate
     * constants with separate numbers.
     */
    public static final NimoRspCode USER_CANCEL = new NimoRspCode(160, 623, "kMRC_USER_CANCEL"); //用户已经注销了
    public static final NimoRspCode USER_ROYAL_SYIP_CANNOT_BAN = new NimoRspCode(161, 624, "kMRC_USER_ROYAL_SYIP_CANNOT_BAN"); //皇家SVIP不能禁言
    public static final NimoRspCode USER_ALREADY_CHAT_BAN = new NimoRspCode(162, 625, "kMRC_USER_ALREADY_CHAT_BAN"); //用户已被禁言
    public static final NimoRspCode USER_BOXTASK_HAVE_RECEIVE_DOUBLE = new NimoRspCode(163, 626, "kMRC_USER_BOXTASK_HAVE_RECEIVE_DOUBLE"); //已经领取过双倍宝箱了
    /**
     * White-list checks have one code per feature: USER_NOT_IN_WHITE_LIST 627,
     * BOX_LOTTERY_NOT_IN_WHITE_LIST 1423, SLOTMACHINE_NOT_IN_WHITE_LIST 2801 and
     * VOICE_ROOM_PAIRING_NOT_IN_WHITELIST 3300.
     */
    public static final NimoRspCode USER_NOT_IN_WHITE_LIST = new NimoRspCode(164, 627, "kMRC_USER_NOT_IN_WHITE_LIST"); //不在白名单内
    public static final NimoRspCode BADGE_USING_LIMIT = new NimoRspCode(165, 628, "kMRC_BADGE_USING_LIMIT"); //徽章使用受限
    public static final NimoRspCode USER_NOT_NEW_USER = new NimoRspCode(166, 629, "kMRC_USER_NOT_NEW_USER"); //不是新用户
    public static final NimoRspCode USER_BONUS_OVER_LIMIT_NUM = new NimoRspCode(167, 630, "kMRC_USER_BONUS_OVER_LIMIT_NUM"); //奖励超过次数上限
    public static final NimoRspCode USER_GUARDIAN_OVER_MAX_LIMIT = new NimoRspCode(168, 631, "kMRC_USER_GUARDIAN_OVER_MAX_LIMIT"); //守护超过最大上限
    public static final NimoRspCode USER_GUARDIAN_SELF_FAILED = new NimoRspCode(169, 632, "kMRC_USER_GUARDIAN_SELF_FAILED"); //不能守护自己
    public static final NimoRspCode USER_CONSUME_BLACK_LIST = new NimoRspCode(170, 633, "kMRC_USER_CONSUME_BLACK_LIST"); //用户在消费黑名单中
    /**
     * Code 634 and MSG_BLOCK_FAIL_BIG_R_PRIVILEGE (824) report the same kind of refusal from two
     * different blocks.
     */
    public static final NimoRspCode USER_BLOCK_BIG_R_PRIVILEGE = new NimoRspCode(171, 634, "kMRC_USER_BLOCK_BIG_R_PRIVILEGE"); //拉黑受大R特权限制

    /**
     * Match-round codes 700 and 701 take slots 172 and 173. Codes 635 to 699 have no constant
     * here.
     */
    public static final NimoRspCode NO_MATCHROUND = new NimoRspCode(172, 700, "kMRC_NO_MATCHROUND"); //没有比赛轮次
    public static final NimoRspCode MATCHROUND_ERROR = new NimoRspCode(173, 701, "kMRC_MATCHROUND_ERROR"); //比赛轮次错误

    /**
     * The message block runs 800 to 824 in slots 174 to 198 without holes, so the slot is the code
     * minus 626. For example, MSG_GROUP_NOT_OWNER (808) is slot 182.
     */
    public static final NimoRspCode MSG_RESENT = new NimoRspCode(174, 800, "kMRC_MSG_RESENT"); //重复发送
    public static final NimoRspCode MSG_NOT_RECEIVE = new NimoRspCode(175, 801, "kMRC_MSG_NOT_RECEIVE"); //用户不接收消息
    public static final NimoRspCode MSG_BLACKWORD = new NimoRspCode(176, 802, "kMRC_MSG_BLACKWORD"); //内容含有敏感词
    public static final NimoRspCode MSG_STG_NUM_LIMIT = new NimoRspCode(177, 803, "kMRC_MSG_STG_NUM_LIMIT"); //发送条数超限
    public static final NimoRspCode MSG_TOTAL_NUM_LIMIT = new NimoRspCode(178, 804, "kMRC_MSG_TOTAL_NUM_LIMIT"); //总的发送条数超限
    public static final NimoRspCode MSG_ON_BLACKLIST = new NimoRspCode(179, 805, "kMRC_MSG_ON_BLACKLIST"); //在黑名单中
    public static final NimoRspCode MSG_SNDR_SIGNON_TIME_LIMIT = new NimoRspCode(180, 806, "kMRC_MSG_SNDR_SIGNON_TIME_LIMIT"); //发送者注册时间受限
    public static final NimoRspCode MSG_NOT_BOTH_FOLLOW = new NimoRspCode(181, 807, "kMRC_MSG_NOT_BOTH_FOLLOW"); //双方未相互关注
    public static final NimoRspCode MSG_GROUP_NOT_OWNER = new NimoRspCode(182, 808, "kMRC_MSG_GROUP_NOT_OWNER"); //非群主
    public static final NimoRspCode MSG_GROUP_KICKEDOUT_LIMIT = new NimoRspCode(183, 809, "kMRC_MSG_GROUP_KICKEDOUT_LIMIT"); //被踢次数超限无法再次加入
    /**
     * Member-count limits differ by feature: MSG_GROUP_MEMBER_LIMIT 810, USER_MANAGER_NUM_LIMIT
     * 619, VOICEROOM_MANAGER_LIMIT 1044 and WEALTH_FAMILY_MEMBER_LIMIT 2508.
     */
    public static final NimoRspCode MSG_GROUP_MEMBER_LIMIT = new NimoRspCode(184, 810, "kMRC_MSG_GROUP_MEMBER_LIMIT"); //群成员超过上限
    public static final NimoRspCode MSG_GROUP_NOT_MEMBER = new NimoRspCode(185, 811, "kMRC_MSG_GROUP_NOT_MEMBER"); //非群成员
    public static final NimoRspCode MSG_GROUP_ALREADY_JOIN = new NimoRspCode(186, 812, "kMRC_MSG_GROUP_ALREADY_JOIN"); //已经加入
    public static final NimoRspCode MSG_CREATE_GROUP_NUM_LIMIT = new NimoRspCode(187, 813, "kMRC_MSG_CREATE_GROUP_NUM_LIMIT"); //创建群组个数超限
    public static final NimoRspCode MSG_INVITE_JOIN_GROUP_LIMIT = new NimoRspCode(188, 814, "kMRC_MSG_INVITE_JOIN_GROUP_LIMIT"); //邀请入群受限
    public static final NimoRspCode MSG_GROUP_JOIN_AUTH = new NimoRspCode(189, 815, "kMRC_MSG_GROUP_JOIN_AUTH"); //入群需要审核
    
    public static final NimoRspCode MSG_GROUP_AUTN_NOT_JOIN = new NimoRspCode(190, 816, "kMRC_MSG_GROUP_AUTN_NOT_JOIN"); //无权限加入
    public static final NimoRspCode MSG_GROUP_AUTN_NOT_LEAVE = new NimoRspCode(191, 817, "kMRC_MSG_GROUP_AUTN_NOT_LEAVE"); //无权限离开
    public static final NimoRspCode MSG_GROUP_AUTN_NOT_KICK = new NimoRspCode(192, 818, "kMRC_MSG_GROUP_AUTN_NOT_KICK"); //无权限踢人
    public static final NimoRspCode MSG_GROUP_AUTN_NOT_SHARE = new NimoRspCode(193, 819, "kMRC_MSG_GROUP_AUTN_NOT_SHARE"); //无权限分享
    public static final NimoRspCode MSG_GROUP_AUTN_NOT_ADD = new NimoRspCode(194, 820, "kMRC_MSG_GROUP_AUTN_NOT_ADD"); //无权限添加
    /**
     * MSG_STG_FIRST takes code 821 and slot 195 like its neighbours. Only the existing description
     * is absent.
     */
    public static final NimoRspCode MSG_STG_FIRST = new NimoRspCode(195, 821, "kMRC_MSG_STG_FIRST"); 
    public static final NimoRspCode MSG_PIC_AUDIT_FAILED = new NimoRspCode(196, 822, "kMRC_MSG_PIC_AUDIT_FAILED"); //图片审核不通过
    public static final NimoRspCode MSG_TEXT_OVER_MAX_LENGTH = new NimoRspCode(197, 823, "kMRC_MSG_TEXT_OVER_MAX_LENGTH"); //文本长度超限
    public static final NimoRspCode MSG_BLOCK_FAIL_BIG_R_PRIVILEGE = new NimoRspCode(198, 824, "kMRC_MSG_BLOCK_FAIL_BIG_R_PRIVILEGE"); //拉黑失败，受大R特权限制

    /**
     * The BSL block runs 900 to 918 in slots 199 to 217 with no holes, so the slot is the code
     * minus 701.
     */
    public static final NimoRspCode BSL_EVENT_ALREADY_EXIST = new NimoRspCode(199, 900, "kMRC_BSL_EVENT_ALREADY_EXIST"); //活动已经存在不能重复创建
    public static final NimoRspCode BSL_EVENT_NOT_EXIST = new NimoRspCode(200, 901, "kMRC_BSL_EVENT_NOT_EXIST"); //活动不存在
    public static final NimoRspCode BSL_EVENT_OVERTIME = new NimoRspCode(201, 902, "kMRC_BSL_EVENT_OVERTIME"); //活动已超时
    public static final NimoRspCode BSL_CREATE_ID_FAIL = new NimoRspCode(202, 903, "kMRC_BSL_CREATE_ID_FAIL"); //生成id失败
    public static final NimoRspCode BSL_AHCHOR_HAS_NOT_AUTH = new NimoRspCode(203, 904, "kMRC_BSL_AHCHOR_HAS_NOT_AUTH"); //主播未获得认证
    public static final NimoRspCode BSL_ROOM_IN_EVENT = new NimoRspCode(204, 905, "kMRC_BSL_ROOM_IN_EVENT"); //房间已在活动中
    /**
     * JSON decoding failure exists twice with different numbers: this one at 906, and
     * JSON_PARSE_FAILED at 1503 in the avpost block. They are not interchangeable.
     */
    public static final NimoRspCode BSL_JASON_PARSE_FAIL = new NimoRspCode(205, 906, "kMRC_BSL_JASON_PARSE_FAIL"); //json解包失败
    public static final NimoRspCode BSL_JASON_ENCODE_FAIL = new NimoRspCode(206, 907, "kMRC_BSL_JASON_ENCODE_FAIL"); //json封包失败
    public static final NimoRspCode BSL_EVENT_STATUS_ERROR = new NimoRspCode(207, 908, "kMRC_BSL_EVENT_STATUS_ERROR"); //活动状态错误
    public static final NimoRspCode BSL_EVENT_NOT_FINISH = new NimoRspCode(208, 909, "kMRC_BSL_EVENT_NOT_FINISH"); //活动未结束
    public static final NimoRspCode BSL_EVENT_TYPE_ERROR = new NimoRspCode(209, 910, "kMRC_BSL_EVENT_TYPE_ERROR"); //活动类型错误
    /**
     * Fund-freezing failures are per feature: BSL_FROZEN_FUND_ERROR 911,
     * ERROR_OPEN_LOTTERY_FROZEN_FUND 1014, PICKME_FROZEN_FUND_ERROR 2008 and IG_FROZEN_FUND_ERROR
     * 2708.
     */
    public static final NimoRspCode BSL_FROZEN_FUND_ERROR = new NimoRspCode(210, 911, "kMRC_BSL_FROZEN_FUND_ERROR"); //冻结资金失败
    public static final NimoRspCode BSL_TRANSFER_FUND_ERROR = new NimoRspCode(211, 912, "kMRC_BSL_TRANSFER_FUND_ERROR"); //转账失败
    public static final NimoRspCode BSL_ROOM_NOT_VALID = new NimoRspCode(212, 913, "kMRC_BSL_ROOM_NOT_VALID"); //房间无效
    public static final NimoRspCode BSL_NOT_ANCHOR_FANS = new NimoRspCode(213, 914, "kMRC_BSL_NOT_ANCHOR_FANS"); //用户不是粉丝
    public static final NimoRspCode BSL_ANCHOR_SELF_LOT = new NimoRspCode(214, 915, "kMRC_BSL_ANCHOR_SELF_LOT"); //主播不能参加自己的抽奖
    public static final NimoRspCode BSL_NOT_FANS_GROUP = new NimoRspCode(215, 916, "kMRC_BSL_NOT_FANS_GROUP"); //用户不在粉丝团
    public static final NimoRspCode BSL_LIVE_NOT_ACTIVE = new NimoRspCode(216, 917, "kMRC_BSL_LIVE_NOT_ACTIVE"); //主播未开播
    public static final NimoRspCode BSL_NOT_SUBS_AUTH = new NimoRspCode(217, 918, "kMRC_BSL_NOT_SUBS_AUTH"); //未订阅
    
    /**
     * This block runs 1000 to 1051 in slots 218 to 269 without holes, so the slot is the code
     * minus 782. For example, VOICEROOM_FULL (1038) is slot 256.
     */
    public static final NimoRspCode ACT_NO_OPEN = new NimoRspCode(218, 1000, "kMRC_ACT_NO_OPEN"); //活动未开启
    public static final NimoRspCode ACT_NO_LOGIN = new NimoRspCode(219, 1001, "kMRC_ACT_NO_LOGIN"); //用户未登陆
    public static final NimoRspCode ACT_NO_PRIZE_TIMES = new NimoRspCode(220, 1002, "kMRC_ACT_NO_PRIZE_TIMES"); //抽奖次数不足
    public static final NimoRspCode ACT_NO_PRIZES = new NimoRspCode(221, 1003, "kMRC_ACT_NO_PRIZES"); //奖品不足
    public static final NimoRspCode ACT_NO_EXIST = new NimoRspCode(222, 1004, "kMRC_ACT_NO_EXIST"); //活动不存在
    public static final NimoRspCode ACT_LIMIT = new NimoRspCode(223, 1005, "kMRC_ACT_LIMIT"); //超出了领取上限
    public static final NimoRspCode ACT_BLACK = new NimoRspCode(224, 1006, "kMRC_ACT_BLACK"); //被拉黑
    public static final NimoRspCode ACT_NO_ACCESS_COUNTRY = new NimoRspCode(225, 1007, "kMRC_ACT_NO_ACCESS_COUNTRY"); //地区无法参与活动
    public static final NimoRspCode ACT_END = new NimoRspCode(226, 1008, "kMRC_ACT_END"); //活动已经结束
    /**
     * Gold and diamond shortfalls have separate codes, 1009 and 1010. Both also differ from the
     * general INSUFFICIENT_BALANCE (14).
     */
    public static final NimoRspCode GOLD_LACK = new NimoRspCode(227, 1009, "kMRC_GOLD_LACK"); //金币不足
    public static final NimoRspCode DIAMOND_LACK = new NimoRspCode(228, 1010, "kMRC_DIAMOND_LACK"); //钻石不足
    public static final NimoRspCode JSERVER_BALANCE_FAIL = new NimoRspCode(229, 1011, "kMRC_JSERVER_BALANCE_FAIL"); //请求钱包余额失败
    public static final NimoRspCode LOTTERY_PLATFORM_LIMIT = new NimoRspCode(230, 1012, "kMRC_LOTTERY_PLATFORM_LIMIT"); // 抽奖平台受限
    public static final NimoRspCode ACT_DAY_TIMES_LIMIT = new NimoRspCode(231, 1013, "kMRC_ACT_DAY_TIMES_LIMIT"); //超过当日次数上限
    public static final NimoRspCode ERROR_OPEN_LOTTERY_FROZEN_FUND = new NimoRspCode(232, 1014, "kMRC_ERROR_OPEN_LOTTERY_FROZEN_FUND"); // 抽奖冻结资金失败
    public static final NimoRspCode ERROR_OPEN_LOTTERY_THAW_FUND = new NimoRspCode(233, 1015, "kMRC_ERROR_OPEN_LOTTERY_THAW_FUND"); // 抽奖解冻资金失败
    public static final NimoRspCode ERROR_CAL_PRIZE = new NimoRspCode(234, 1016, "kMRC_ERROR_CAL_PRIZE"); //计算奖品出错
    public static final NimoRspCode ERROR_GENERATE_UNIQUE = new NimoRspCode(235, 1017, "kMRC_ERROR_GENERATE_UNIQUE");// 生成不重复的ID失败
    /**
     * These three ERROR_-prefixed constants (1018 to 1020) sit inside the 1000 block by number,
     * even though their names carry no activity prefix.
     */
    public static final NimoRspCode ERROR_CAN_NOT_REMOVE = new NimoRspCode(236, 1018, "kMRC_ERROR_CAN_NOT_REMOVE"); //不能删除
    public static final NimoRspCode ERROR_REPEAT_REMOVE = new NimoRspCode(237, 1019, "kMRC_ERROR_REPEAT_REMOVE"); //重复删除
    public static final NimoRspCode ERROR_UNMATCH_REMOVE_PRIZEID = new NimoRspCode(238, 1020, "kMRC_ERROR_UNMATCH_REMOVE_PRIZEID"); //删除ID和奖品ID不匹配
    public static final NimoRspCode TASK_UNFINISH = new NimoRspCode(239, 1021, "kMRC_TASK_UNFINISH"); //任务未完成
    public static final NimoRspCode REPEAT_RECV_PRIZE = new NimoRspCode(240, 1022, "kMRC_REPEAT_RECV_PRIZE"); //重复领取奖品
    public static final NimoRspCode NO_TASK = new NimoRspCode(241, 1023, "kMRC_NO_TASK"); //不存在任务
    public static final NimoRspCode NO_ACCESS_ROOMTYPE = new NimoRspCode(242, 1024, "kMRC_NO_ACCESS_ROOMTYPE"); // 用户所在的房间类型无法参与活动
    public static final NimoRspCode ROOM_GRADE_NOT_OPEN = new NimoRspCode(243, 1025, "kMRC_ROOM_GRADE_NOT_OPEN"); //直播间等级未开启
    public static final NimoRspCode ROOM_GRADE_CANNOT_CHG = new NimoRspCode(244, 1026, "kMRC_ROOM_GRADE_CANNOT_CHG"); //直播间等级不能修改
    public static final NimoRspCode ROOM_GRADE_PAY_REPEAT = new NimoRspCode(245, 1027, "kMRC_ROOM_GRADE_PAY_REPEAT"); //重复支付
    public static final NimoRspCode ROOM_GRADE_PAY_SYS_FAILED = new NimoRspCode(246, 1028, "kMRC_ROOM_GRADE_PAY_SYS_FAILED"); //支付系统失败
    public static final NimoRspCode ROOM_GRADE_LACK_MONEY = new NimoRspCode(247, 1029, "kMRC_ROOM_GRADE_LACK_MONEY"); //余额不足
    public static final NimoRspCode ROOM_GRADE_PAY_ERROR = new NimoRspCode(248, 1030, "kMRC_ROOM_GRADE_PAY_ERROR"); //扣费异常
    /**
     * Voice-room codes take 1031 to 1051 in this block and then continue with
     * VOICEROOM_CONVENE_LIMIT at 1060. The group is split by a numeric hole.
     */
    public static final NimoRspCode CREATE_VOICEROOM_FAILED = new NimoRspCode(249, 1031, "kMRC_CREATE_VOICEROOM_FAILED"); // 语音房创建失败
    public static final NimoRspCode VOICEROOM_MEMBER_INFO_FAILED = new NimoRspCode(250, 1032, "kMRC_VOICEROOM_MEMBER_INFO_FAILED"); // 语音房获取成员信息失败
    public static final NimoRspCode VOICEROOM_IN_ROOM = new NimoRspCode(251, 1033, "kMRC_VOICEROOM_IN_ROOM"); // 在语音房
    public static final NimoRspCode VOICEROOM_NOT_IN_ROOM = new NimoRspCode(252, 1034, "kMRC_VOICEROOM_NOT_IN_ROOM"); // 不在语音房
    public static final NimoRspCode VOICEROOM_REPEAT_JOIN = new NimoRspCode(253, 1035, "kMRC_VOICEROOM_REPEAT_JOIN");// 语音房重复加房
    public static final NimoRspCode VOICEROOM_MEM_COUNT_FAILED = new NimoRspCode(254, 1036, "kMRC_VOICEROOM_MEM_COUNT_FAILED");// 语音房成员数量错误
    public static final NimoRspCode VOICEROOM_JOIN_LIMIT = new NimoRspCode(255, 1037, "kMRC_VOICEROOM_JOIN_LIMIT");// 不允许加入语音房
    public static final NimoRspCode VOICEROOM_FULL = new NimoRspCode(256, 1038, "kMRC_VOICEROOM_FULL");// 语音房人数上限
    public static final NimoRspCode VOICEROOM_JOIN_LACK_MONEY = new NimoRspCode(257, 1039, "kMRC_VOICEROOM_JOIN_LACK_MONEY");// 加房余额不足
    public static final NimoRspCode VOICEROOM_JOIN_PAY_ERROR = new NimoRspCode(258, 1040, "kMRC_VOICEROOM_JOIN_PAY_ERROR");// 加房扣费错误
    public static final NimoRspCode VOICEROOM_IS_MANAGER = new NimoRspCode(259, 1041, "kMRC_VOICEROOM_IS_MANAGER");// 已经是管理员
    public static final NimoRspCode VOICEROOM_IS_ROOM_OWNER = new NimoRspCode(260, 1042, "kMRC_VOICEROOM_IS_ROOM_OWNER");// 是房主
    public static final NimoRspCode VOICEROOM_NOT_MANAGER = new NimoRspCode(261, 1043, "kMRC_VOICEROOM_NOT_MANAGER");// 非管理员
    public static final NimoRspCode VOICEROOM_MANAGER_LIMIT = new NimoRspCode(262, 1044, "kMRC_VOICEROOM_MANAGER_LIMIT");// 管理个数超上限
    public static final NimoRspCode VOICEROOM_NOT_ROOM_OWNER = new NimoRspCode(263, 1045, "kMRC_VOICEROOM_NOT_ROOM_OWNER");// 非房主用户
    public static final NimoRspCode VOICEROOM_DAY_REWARD_LIMIT = new NimoRspCode(264, 1046, "kMRC_VOICEROOM_DAY_REWARD_LIMIT");// 每日奖励已超上限
    public static final NimoRspCode VOICEROOM_SET_MANAGER_NO_PERMISSION = new NimoRspCode(265, 1047, "kMRC_VOICEROOM_SET_MANAGER_NO_PERMISSION");// 没有设置管理员权限
    public static final NimoRspCode VOICEROOM_SET_MANAGER_JOIN_LIMIT = new NimoRspCode(266, 1048, "kMRC_VOICEROOM_SET_MANAGER_JOIN_LIMIT");// 用户不能加房，不能设置为管理员
    public static final NimoRspCode VOICEROOM_SET_MANAGER_ROOMFULL = new NimoRspCode(267, 1049, "kMRC_VOICEROOM_SET_MANAGER_ROOMFULL");// 房间已满，不能设置管理员
    public static final NimoRspCode VOICEROOM_FIRE_MANAGER_NO_PERMISSION = new NimoRspCode(268, 1050, "kMRC_VOICEROOM_FIRE_MANAGER_NO_PERMISSION");// 没有解除管理员权限
    public static final NimoRspCode VOICEROOM_BE_FIRED_NOT_MANAGER = new NimoRspCode(269, 1051, "kMRC_VOICEROOM_BE_FIRED_NOT_MANAGER");// 被解除管理员的用户不是管理员用户
    /**
     * Here the code jumps from 1051 to 1060, so 1052 to 1059 are undefined, while the slot moves
     * from 269 to 270. Through GOLD_PIECE_CHECK_LOTTERY_LIMIT the slot is now the code minus 790.
     */
    public static final NimoRspCode VOICEROOM_CONVENE_LIMIT = new NimoRspCode(270, 1060, "kMRC_VOICEROOM_CONVENE_LIMIT");// 语音房召集限制
    public static final NimoRspCode ACT_RECV_PRIZE_FAILED = new NimoRspCode(271, 1061, "kMRC_ACT_RECV_PRIZE_FAILED");// 奖品领取失败
    public static final NimoRspCode ACT_RPRIZE_ALREADY_RECV = new NimoRspCode(272, 1062, "kMRC_ACT_RPRIZE_ALREADY_RECV");// 奖品已领取
    public static final NimoRspCode SVIP_POINTS_EXG_SUBMIT = new NimoRspCode(273, 1063, "kMRC_SVIP_POINTS_EXG_SUBMIT");// 不要重复提交
    public static final NimoRspCode SVIP_POINTS_EXG_PASS = new NimoRspCode(274, 1064, "kMRC_SVIP_POINTS_EXG_PASS");// 兑换时间已过
    public static final NimoRspCode SVIP_POINTS_EXG_LACK_OF_POINTS = new NimoRspCode(275, 1065, "kMRC_SVIP_POINTS_EXG_LACK_OF_POINTS");// 积分不足
    public static final NimoRspCode SVIP_POINTS_EXG_LACK_OF_TIME = new NimoRspCode(276, 1066, "kMRC_SVIP_POINTS_EXG_LACK_OF_TIME");// 时间不足
    /**
     * GOLD_PIECE_LACK (1067) and GOLD_PIECE_NOT_ENOUGH (1069) both describe too few pieces. They
     * are still distinct codes, with ALREADY_SYNTHESIZE_GOLD (1068) between them.
     */
    public static final NimoRspCode GOLD_PIECE_LACK = new NimoRspCode(277, 1067, "kMRC_GOLD_PIECE_LACK"); //金币碎片不足
    public static final NimoRspCode ALREADY_SYNTHESIZE_GOLD = new NimoRspCode(278, 1068, "kMRC_ALREADY_SYNTHESIZE_GOLD"); //已经合成了金币
    public static final NimoRspCode GOLD_PIECE_NOT_ENOUGH = new NimoRspCode(279, 1069, "kMRC_GOLD_PIECE_NOT_ENOUGH"); //金币碎片不够
    public static final NimoRspCode GOLD_PIECE_LIMIT = new NimoRspCode(280, 1070, "kMRC_GOLD_PIECE_LIMIT"); //已达到合成次数上限
    public static final NimoRspCode GOLD_PIECE_EXIST_ORDER = new NimoRspCode(281, 1071, "kMRC_GOLD_PIECE_EXIST_ORDER"); //有未完成的合成订单
    public static final NimoRspCode GOLD_PIECE_CHECK_LOTTERY_LIMIT = new NimoRspCode(282, 1072, "kMRC_GOLD_PIECE_CHECK_LOTTERY_LIMIT"); //抽奖校验受限
  
    /**
     * Vote codes are spaced unevenly: 1100, 1102, 1104 and 1105 occupy the consecutive slots 283
     * to 286. Codes 1101 and 1103 have no constant.
     */
    public static final NimoRspCode VOTE_PROHIBIT = new NimoRspCode(283, 1100, "kMRC_VOTE_PROHIBIT"); //禁止投票
    public static final NimoRspCode VOTE_ACTIVING = new NimoRspCode(284, 1102, "kMRC_VOTE_ACTIVING"); //投票进行中
    public static final NimoRspCode VOTE_NOACTIVING = new NimoRspCode(285, 1104, "kMRC_VOTE_NOACTIVING"); //当前无进行中的投票
    public static final NimoRspCode VOTE_AUDIT_ERROR = new NimoRspCode(286, 1105, "kMRC_VOTE_AUDIT_ERROR"); //投票审核失败
    
    /**
     * SEN_REPEAT_ADD is alone in the 1200 range, at slot 287.
     */
    public static final NimoRspCode SEN_REPEAT_ADD = new NimoRspCode(287, 1200, "kMRC_SEN_REPEAT_ADD"); 
    
    /**
     * The anchor block runs 1300 to 1308 in slots 288 to 296, so the slot is the code minus 1012.
     */
    public static final NimoRspCode UNEXPECTED_ANCHOR_LEVEL = new NimoRspCode(288, 1300, "kMRC_UNEXPECTED_ANCHOR_LEVEL"); //主播等级校验不通过
    public static final NimoRspCode ANCHOR_NOT_FOUND = new NimoRspCode(289, 1301, "kMRC_ANCHOR_NOT_FOUND"); //没有找到主播
    /**
     * Code 1302 is a specific store condition and is separate from the general REDIS_FAILED (5).
     */
    public static final NimoRspCode REDIS_KEY_EXISTS = new NimoRspCode(290, 1302, "kMRC_REDIS_KEY_EXISTS"); //redis key已存在
    public static final NimoRspCode ANCHOR_TASK_ALREADY_COMPLETE = new NimoRspCode(291, 1303, "kMRC_ANCHOR_TASK_ALREADY_COMPLETE"); //主播任务已完成
    public static final NimoRspCode ANCHOR_UNEXPECTED_TASK_TYPE = new NimoRspCode(292, 1304, "kMRC_ANCHOR_UNEXPECTED_TASK_TYPE"); //任务类型不合法
    public static final NimoRspCode ANCHOR_PARSE_TASK_PARAMS_FAILED = new NimoRspCode(293, 1305, "kMRC_ANCHOR_PARSE_TASK_PARAMS_FAILED"); //任务参数解析失败
    public static final NimoRspCode ANCHOR_TASK_ADD_EXP = new NimoRspCode(294, 1306, "kMRC_ANCHOR_TASK_ADD_EXP"); //任务增加主播经验失败
    public static final NimoRspCode ANCHOR_TASK_DETAIL_MODIFED = new NimoRspCode(295, 1307, "kMRC_ANCHOR_TASK_DETAIL_MODIFED"); //主播任务详情已修改
    public static final NimoRspCode ANCHOR_UNEXPECTED_PARAM = new NimoRspCode(296, 1308, "kMRC_ANCHOR_UNEXPECTED_PARAM"); //主播入参不合法
    
    /**
     * PK codes start at 1321, skipping 1309 to 1320. They run without holes to 1342 in slots 297
     * to 318, so the slot is the code minus 1024.
     */
    public static final NimoRspCode ANCHOR_PK_INVALID_DURATION = new NimoRspCode(297, 1321, "kMRC_ANCHOR_PK_INVALID_DURATION"); //无效的pk时长
    /**
     * The challenger-side codes 1322 to 1326 are mirrored by the challenged-side codes 1327 to
     * 1331 in the same order. Each challenged-side code is its challenger-side counterpart plus 5;
     * for example, WAIT_ANSWER is 1322 on one side and 1327 on the other.
     */
    public static final NimoRspCode ANCHOR_PK_FROM_ANCHOR_WAIT_ANSWER =	new NimoRspCode(298, 1322, "kMRC_ANCHOR_PK_FROM_ANCHOR_WAIT_ANSWER"); //发出挑战的主播，等待对面回应中
    public static final NimoRspCode ANCHOR_PK_FROM_ANCHOR_TO_ANSWER = new NimoRspCode(299, 1323, "kMRC_ANCHOR_PK_FROM_ANCHOR_TO_ANSWER"); //发出挑战的主播，待应战
    public static final NimoRspCode ANCHOR_PK_FROM_ANCHOR_PKING = new NimoRspCode(300, 1324, "kMRC_ANCHOR_PK_FROM_ANCHOR_PKING"); //发出挑战的主播，PK中
    public static final NimoRspCode ANCHOR_PK_FROM_ANCHOR_SHOW_RESULT =	new NimoRspCode(301, 1325, "kMRC_ANCHOR_PK_FROM_ANCHOR_SHOW_RESULT"); //发出挑战的主播，结果展示中
    public static final NimoRspCode ANCHOR_PK_FROM_ANCHOR_FLEE_PUNISH = new NimoRspCode(302, 1326, "kMRC_ANCHOR_PK_FROM_ANCHOR_FLEE_PUNISH"); //发出挑战的主播，逃跑惩罚中
    public static final NimoRspCode ANCHOR_PK_TO_ANCHOR_WAIT_ANSWER = new NimoRspCode(303, 1327, "kMRC_ANCHOR_PK_TO_ANCHOR_WAIT_ANSWER"); //接受挑战的主播，等待中
    public static final NimoRspCode ANCHOR_PK_TO_ANCHOR_TO_ANSWER = new NimoRspCode(304, 1328, "kMRC_ANCHOR_PK_TO_ANCHOR_TO_ANSWER"); //接受挑战的主播，待应战
    public static final NimoRspCode ANCHOR_PK_TO_ANCHOR_PKING = new NimoRspCode(305, 1329, "kMRC_ANCHOR_PK_TO_ANCHOR_PKING"); // 接受挑战的主播，PK中
    public static final NimoRspCode ANCHOR_PK_TO_ANCHOR_SHOW_RESULT = new NimoRspCode(306, 1330, "kMRC_ANCHOR_PK_TO_ANCHOR_SHOW_RESULT"); // 接受挑战的主播，结果展示中
    public static final NimoRspCode ANCHOR_PK_TO_ANCHOR_FLEE_PUNISH = new NimoRspCode(307, 1331, "kMRC_ANCHOR_PK_TO_ANCHOR_FLEE_PUNISH"); // 接受挑战的主播，逃跑惩罚中
    public static final NimoRspCode ANCHOR_PK_ASK_PK_DAILY_MAX_COUNT = new NimoRspCode(308, 1332, "kMRC_ANCHOR_PK_ASK_PK_DAILY_MAX_COUNT"); // 达到当日pk次数上限
    public static final NimoRspCode ANCHOR_PK_ANSWER_PK_TIMEOUT	= new NimoRspCode(309, 1333, "kMRC_ANCHOR_PK_ANSWER_PK_TIMEOUT"); //回应请求超时
    /**
     * The two state-error codes break the plus-5 pairing: they are adjacent, 1334 for the
     * challenger and 1335 for the challenged side.
     */
    public static final NimoRspCode ANCHOR_PK_FROM_ANCHOR_STATE_ERROR =	new NimoRspCode(310, 1334, "kMRC_ANCHOR_PK_FROM_ANCHOR_STATE_ERROR"); //发出挑战的主播，状态异常
    public static final NimoRspCode ANCHOR_PK_TO_ANCHOR_STATE_ERROR = new NimoRspCode(311, 1335, "kMRC_ANCHOR_PK_TO_ANCHOR_STATE_ERROR"); // 接受挑战的主播，状态异常
    public static final NimoRspCode ANCHOR_PK_NOT_IN_LIVE_INTER = new NimoRspCode(312, 1336, "kMRC_ANCHOR_PK_NOT_IN_LIVE_INTER"); //不在直播时间间隔内
    public static final NimoRspCode ANCHOR_PK_PK_NOT_FOUND = new NimoRspCode(313, 1337, "kMRC_ANCHOR_PK_PK_NOT_FOUND"); //pk未找到
    public static final NimoRspCode ANCHOR_PK_PUNISH_CONTENT_SENSITIVE = new NimoRspCode(314, 1338, "kMRC_ANCHOR_PK_PUNISH_CONTENT_SENSITIVE"); //惩罚内容中有敏感词
    public static final NimoRspCode ANCHOR_PK_NOT_HAVE_ACTIVITY = new NimoRspCode(315, 1339, "kMRC_ANCHOR_PK_NOT_HAVE_ACTIVITY"); //当前没有pk活动
    public static final NimoRspCode ANCHOR_PK_LOW_VERSION = new NimoRspCode(316, 1340, "kMRC_ANCHOR_PK_LOW_VERSION"); //版本过低
    /**
     * These two punishment codes (1341, 1342) have same-named counterparts in the link-mic block,
     * LINKMIC_ZX_PUNISHING_NOW 2318 and LINKMIC_OPPOSITE_ZX_PUNISHING_NOW 2319. Each feature
     * returns its own pair.
     */
    public static final NimoRspCode ANCHOR_PK_ZX_PUNISHING_NOW = new NimoRspCode(317, 1341, "kMRC_ANCHOR_PK_ZX_PUNISHING_NOW"); //主播正在被处罚中，无法发起PK
    public static final NimoRspCode ANCHOR_PK_OPPOSITE_ZX_PUNISHING_NOW = new NimoRspCode(318, 1342, "kMRC_ANCHOR_PK_OPPOSITE_ZX_PUNISHING_NOW"); //对方主播正在被处罚中

    /**
     * This block runs 1400 to 1431 in slots 319 to 350 with no holes, so the slot is the code
     * minus 1081. The GAME_ constants are included in that run.
     */
    public static final NimoRspCode BOX_LOTTERY_UNEXPECTED_ROUND = new NimoRspCode(319, 1400, "kMRC_BOX_LOTTERY_UNEXPECTED_ROUND"); //期数不合法
    public static final NimoRspCode BOX_LOTTERY_ROUND_NOT_CLOSE = new NimoRspCode(320, 1401, "kMRC_BOX_LOTTERY_ROUND_NOT_CLOSE"); //期数未封盘
    public static final NimoRspCode BOX_LOTTERY_UNEXPECTED_BET_GEMS = new NimoRspCode(321, 1402, "kMRC_BOX_LOTTERY_UNEXPECTED_BET_GEMS"); //下注数量不合法
    public static final NimoRspCode BOX_LOTTERY_UNEXPECTED_BOX_ID = new NimoRspCode(322, 1403, "kMRC_BOX_LOTTERY_UNEXPECTED_BOX_ID"); //宝箱ID不合法
    public static final NimoRspCode BOX_LOTTERY_CONSUME_BLACK_USER = new NimoRspCode(323, 1404, "kMRC_BOX_LOTTERY_CONSUME_BLACK_USER"); //扣费用户在黑名单
    public static final NimoRspCode BOX_LOTTERY_CONSUME_BAD_PARAM = new NimoRspCode(324, 1405, "kMRC_BOX_LOTTERY_CONSUME_BAD_PARAM"); //扣费参数异常
    public static final NimoRspCode BOX_LOTTERY_REPEAT_CONSUME = new NimoRspCode(325, 1406, "kMRC_BOX_LOTTERY_REPEAT_CONSUME"); //重复扣费
    public static final NimoRspCode BOX_LOTTERY_CONSUME_REQUEST_TOO_OFTEN = new NimoRspCode(326, 1407, "kMRC_BOX_LOTTERY_CONSUME_REQUEST_TOO_OFTEN"); //请求太频繁
    public static final NimoRspCode BOX_LOTTERY_CONSUME_BAD_BUSINESSID = new NimoRspCode(327, 1408, "kMRC_BOX_LOTTERY_CONSUME_BAD_BUSINESSID"); //扣费业务ID不合法
    /**
     * Codes 1409 and 1410 both describe a low balance within the box lottery. They are two
     * different values, so a check must name both if it wants either.
     */
    public static final NimoRspCode BOX_LOTTERY_INSUFFICIENT_BALANCE = new NimoRspCode(328, 1409, "kMRC_BOX_LOTTERY_INSUFFICIENT_BALANCE"); //扣费余额不足
    public static final NimoRspCode BOX_LOTTERY_LACK_OF_BALANCE = new NimoRspCode(329, 1410, "kMRC_BOX_LOTTERY_LACK_OF_BALANCE"); //余额不足
    public static final NimoRspCode BOX_LOTTERY_CONSUME_ERROR = new NimoRspCode(330, 1411, "kMRC_BOX_LOTTERY_CONSUME_ERROR"); //扣费未知异常
    public static final NimoRspCode BOX_LOTTERY_CONSUME_INTERNAL_ERROR = new NimoRspCode(331, 1412, "kMRC_BOX_LOTTERY_CONSUME_INTERNAL_ERROR"); //扣费内部错误
    public static final NimoRspCode BOX_LOTTERY_CONSUME_IP_ERROR = new NimoRspCode(332, 1413, "kMRC_BOX_LOTTERY_CONSUME_IP_ERROR"); //扣费IP异常
    public static final NimoRspCode BOX_LOTTERY_CONSUME_UDB_TOKEN_ERROR = new NimoRspCode(333, 1414, "kMRC_BOX_LOTTERY_CONSUME_UDB_TOKEN_ERROR"); //扣费TOKEN异常
    public static final NimoRspCode BOX_LOTTERY_CHECK_CURRENCY_FAIL = new NimoRspCode(334, 1415, "kMRC_BOX_LOTTERY_CHECK_CURRENCY_FAIL"); //检查币种失败
    public static final NimoRspCode BOX_LOTTERY_MQ_CONSUME_ERROR = new NimoRspCode(335, 1416, "kMRC_BOX_LOTTERY_MQ_CONSUME_ERROR"); //MQ扣费错误
    public static final NimoRspCode BOX_LOTTERY_CONSUME_AMOUNT_ERROR = new NimoRspCode(336, 1417, "kMRC_BOX_LOTTERY_CONSUME_AMOUNT_ERROR"); //扣费金额错误
    public static final NimoRspCode BOX_LOTTERY_CONSUME_GIF_ERROR = new NimoRspCode(337, 1418, "kMRC_BOX_LOTTERY_CONSUME_GIF_ERROR"); //扣费的礼物不合法
    public static final NimoRspCode BOX_LOTTERY_CONSUME_GIF_PRICE_ERROR = new NimoRspCode(338, 1419, "kMRC_BOX_LOTTERY_CONSUME_GIF_PRICE_ERROR"); //扣费的礼物金额不对
    public static final NimoRspCode BOX_LOTTERY_CONSUME_GIF_NOT_CONSISTENCY = new NimoRspCode(339, 1420, "kMRC_BOX_LOTTERY_CONSUME_GIF_NOT_CONSISTENCY"); //礼物数据不一致
    public static final NimoRspCode BOX_LOTTERY_CONSUME_NO_BETTING = new NimoRspCode(340, 1421, "kMRC_BOX_LOTTERY_CONSUME_NO_BETTING"); //未下注
    /**
     * Signature mismatches are also per feature: this one is 1422, and AV_POST_SIGN_NOT_MATCH is
     * 1505.
     */
    public static final NimoRspCode BOX_LOTTERY_CONSUME_SIGN_ERROR = new NimoRspCode(341, 1422, "kMRC_BOX_LOTTERY_CONSUME_SIGN_ERROR"); //签名错误
    public static final NimoRspCode BOX_LOTTERY_NOT_IN_WHITE_LIST = new NimoRspCode(342, 1423, "kMRC_BOX_LOTTERY_NOT_IN_WHITE_LIST"); //用户不在白名单中
    public static final NimoRspCode BOX_LOTTERY_BOX_EXCESS_LIMIT = new NimoRspCode(343, 1424, "kMRC_BOX_LOTTERY_BOX_EXCESS_LIMIT"); //宝箱数超过限制
    /**
     * "Not in betting stage" recurs under several numbers: 1425 here, ROULETTE_NOT_BET_STAGE 2804,
     * BAUCUA_NOT_BET_STAGE 2808 and ROUND_NOT_BET 4203.
     */
    public static final NimoRspCode BOX_LOTTERY_NOT_BET_STAGE = new NimoRspCode(344, 1425, "kMRC_BOX_LOTTERY_NOT_BET_STAGE");	// 不处于下注阶段
    
    /**
     * Although named for another feature, these two codes continue the box-lottery numbering at
     * 1426 and 1427 rather than opening their own block. BOX_LOTTERY_GIFT_TASK codes then resume
     * at 1428.
     */
    public static final NimoRspCode GAME_ENCOURAGE_AWARD_NOT_START = new NimoRspCode(345, 1426, "kMRC_GAME_ENCOURAGE_AWARD_NOT_START"); // 鼓励奖励未开始
    public static final NimoRspCode GAME_ENCOURAGE_AWARD_CONDITION_FAILED =	new NimoRspCode(346, 1427, "kMRC_GAME_ENCOURAGE_AWARD_CONDITION_FAILED"); // 未达到鼓励奖励条件

    public static final NimoRspCode BOX_LOTTERY_GIFT_TASK_UNFINISHED = new NimoRspCode(347, 1428, "kMRC_BOX_LOTTERY_GIFT_TASK_UNFINISHED"); //礼物任务未完成
    public static final NimoRspCode BOX_LOTTERY_GIFT_TASK_ACT_END =	new NimoRspCode(348, 1429, "kMRC_BOX_LOTTERY_GIFT_TASK_ACT_END"); //活动 已结束
    public static final NimoRspCode BOX_LOTTERY_GIFT_TASK_NO_ACNHOR = new NimoRspCode(349, 1430, "kMRC_BOX_LOTTERY_GIFT_TASK_NO_ACNHOR"); //查询不到主播
    public static final NimoRspCode GAME_RECOMMEND_EXPIRED = new NimoRspCode(350, 1431, "kMRC_GAME_RECOMMEND_EXPIRED"); //游戏推荐过期

    // avpost
    public static final NimoRspCode AV_POST_CDN_REQ_FAILED = new NimoRspCode(351, 1500, "kMRC_AV_POST_CDN_REQ_FAILED"); //CDN请求失败
    /**
     * The avpost block runs from 1500, declared just above, to 1516, in slots 351 to 367, so the
     * slot is the code minus 1149. Entries without the AV_POST prefix, such as JSON_PARSE_FAILED
     * and AV_MEDIAUI_FAILED, still fall inside this range.
     */
    public static final NimoRspCode AV_POST_UNEXPECTED_PATH = new NimoRspCode(352, 1501, "kMRC_AV_POST_UNEXPECTED_PATH"); //路径识别失败
    public static final NimoRspCode AV_POST_UNEXPECTED_TX_VOD_EVENT = new NimoRspCode(353, 1502, "kMRC_AV_POST_UNEXPECTED_TX_VOD_EVENT"); //点播事件识别失败
    public static final NimoRspCode JSON_PARSE_FAILED = new NimoRspCode(354, 1503, "kMRC_JSON_PARSE_FAILED"); //JSON解析失败
    public static final NimoRspCode AV_POST_UNEXPECTED_CDN = new NimoRspCode(355, 1504, "kMRC_AV_POST_UNEXPECTED_CDN"); //CDN类型错误
    public static final NimoRspCode AV_POST_SIGN_NOT_MATCH = new NimoRspCode(356, 1505, "kMRC_AV_POST_SIGN_NOT_MATCH"); //签名不匹配
    public static final NimoRspCode AV_POST_TASK_CALLBACK_HANDLED = new NimoRspCode(357, 1506, "kMRC_AV_POST_TASK_CALLBACK_HANDLED"); //任务回调已处理
    public static final NimoRspCode AV_POST_TASK_RUN_FAILED = new NimoRspCode(358, 1507, "kMRC_AV_POST_TASK_RUN_FAILED"); //任务执行失败
    public static final NimoRspCode AV_POST_RSC_NOT_FOUND_IN_CALLBACK = new NimoRspCode(359, 1508, "kMRC_AV_POST_RSC_NOT_FOUND_IN_CALLBACK"); //回调中未找到资源
    public static final NimoRspCode AV_POST_CDN_CONFIG_NOT_FOUND = new NimoRspCode(360, 1509, "kMRC_AV_POST_CDN_CONFIG_NOT_FOUND"); //CDN配置未找到
    public static final NimoRspCode AV_POST_TASK_ID_NOT_FOUND = new NimoRspCode(361, 1510, "kMRC_AV_POST_TASK_ID_NOT_FOUND"); //任务ID未找到
    /**
     * Code 1511 and REPLAY_REALTIME_NOT_SUPPORT (3800) are separate "not supported" values in
     * different blocks.
     */
    public static final NimoRspCode AV_POST_NOT_SUPPORT_YET = new NimoRspCode(362, 1511, "kMRC_AV_POST_NOT_SUPPORT_YET"); //暂不支持
    public static final NimoRspCode AV_POST_NEED_COLLECT = new NimoRspCode(363, 1512, "kMRC_AV_POST_NEED_COLLECT"); //需要收集
    public static final NimoRspCode AV_POST_WAIT_COLLECT = new NimoRspCode(364, 1513, "kMRC_AV_POST_WAIT_COLLECT"); //等待收集
    public static final NimoRspCode AV_POST_REAL_CLIP_PUNISH = new NimoRspCode(365, 1514, "kMRC_AV_POST_REAL_CLIP_PUNISH"); //剪辑被处罚
    public static final NimoRspCode AV_MEDIAUI_FAILED = new NimoRspCode(366, 1515, "kMRC_AV_MEDIAUI_FAILED"); //调用Mediaui接口失败
    public static final NimoRspCode AV_POST_UNEXPECTED_AL_VIDEO_EVENT = new NimoRspCode(367, 1516, "kMRC_AV_POST_UNEXPECTED_AL_VIDEO_EVENT"); //视频事件识别失败
    /**
     * No blank line separates this from the avpost constants, but the code jumps to 1600. BG codes
     * take 1600 to 1604 in slots 368 to 372.
     */
    public static final NimoRspCode BG_NO_BOX = new NimoRspCode(368, 1600, "kMRC_BG_NO_BOX"); //没有宝箱
    public static final NimoRspCode BG_USER_AWARDED = new NimoRspCode(369, 1601, "kMRC_BG_USER_AWARDED"); //用户已领取过奖励
    public static final NimoRspCode BG_AWARD_FAILED = new NimoRspCode(370, 1602, "kMRC_BG_AWARD_FAILED"); //领取失败
    public static final NimoRspCode BG_NO_AWARD = new NimoRspCode(371, 1603, "kMRC_BG_NO_AWARD"); //没有可领取的奖励
    public static final NimoRspCode BG_NOT_AWARDING = new NimoRspCode(372, 1604, "kMRC_BG_NOT_AWARDING"); //不在领奖阶段
    /**
     * Check-in codes run 1700 to 1709 in slots 373 to 382. The first, CHECKIN_ALREADY_CHECKIN, has
     * no space before its comment, which changes nothing at run time.
     */
    public static final NimoRspCode CHECKIN_ALREADY_CHECKIN = new NimoRspCode(373, 1700, "kMRC_CHECKIN_ALREADY_CHECKIN");//已经打过卡
    public static final NimoRspCode CHECKIN_ACTIVITYID_ERR = new NimoRspCode(374, 1701, "kMRC_CHECKIN_ACTIVITYID_ERR"); //活动ID错误
    public static final NimoRspCode CHECKIN_ACTIVITY_NOT_READY = new NimoRspCode(375, 1702, "kMRC_CHECKIN_ACTIVITY_NOT_READY"); //活动未就绪
    public static final NimoRspCode CHECKIN_ACTIVITY_NO_COUNTRY = new NimoRspCode(376, 1703, "kMRC_CHECKIN_ACTIVITY_NO_COUNTRY"); //国家无法参与该活动
    /**
     * Code 1704 is a device-specific duplicate. It does not reuse the general DUPLICATE code 13.
     */
    public static final NimoRspCode CHECKIN_DEVICE_DUPLICATE = new NimoRspCode(377, 1704, "kMRC_CHECKIN_DEVICE_DUPLICATE"); //设备重复
    public static final NimoRspCode CHECKIN_HIDE = new NimoRspCode(378, 1705, "kMRC_CHECKIN_HIDE"); //隐藏
    public static final NimoRspCode CHECKIN_NOT_FOLLOW = new NimoRspCode(379, 1706, "kMRC_CHECKIN_NOT_FOLLOW"); //没有关注
    public static final NimoRspCode CHECKIN_TASK_UNIFINISH = new NimoRspCode(380, 1707, "kMRC_CHECKIN_TASK_UNIFINISH"); //没有完成任务
    public static final NimoRspCode CHECKIN_UNAUTH = new NimoRspCode(381, 1708, "kMRC_CHECKIN_UNAUTH"); //未认证
    public static final NimoRspCode CHECKIN_ACTIVITY_NO_PLATFORM = new NimoRspCode(382, 1709, "kMRC_CHECKIN_ACTIVITY_NO_PLATFORM"); //平台无法参与该活动

    //luckygift
    public static final NimoRspCode LUCKYGIFT_NOT_BEGIN = new NimoRspCode(383, 1800, "kMRC_LUCKYGIFT_NOT_BEGIN");//幸运礼物未开始
    /**
     * The single lucky-gift code just above holds slot 383 and code 1800. Task-box codes continue
     * at 1900 in slots 384 to 387.
     */
    public static final NimoRspCode TASKBOX_ACTIVITY_NOT_FOUND = new NimoRspCode(384, 1900, "kMRC_TASKBOX_ACTIVITY_NOT_FOUND");//活动不存在
    public static final NimoRspCode TASKBOX_ACTIVITY_NO_COUNTRY = new NimoRspCode(385, 1901, "kMRC_TASKBOX_ACTIVITY_NO_COUNTRY");//国家无法参与该活动
    public static final NimoRspCode TASKBOX_USER_GAME_OVER = new NimoRspCode(386, 1902, "kMRC_TASKBOX_USER_GAME_OVER");//用户游戏已结束
    public static final NimoRspCode TASKBOX_NO_REWARD_LEFT = new NimoRspCode(387, 1903, "kMRC_TASKBOX_NO_REWARD_LEFT");//没有剩余奖励

    /**
     * The pick-me block runs 2000 to 2015 in slots 388 to 403 without holes, so the slot is the
     * code minus 1612.
     */
    public static final NimoRspCode PICKME_ANCHOR_NOT_AUTH = new NimoRspCode(388, 2000, "kMRC_PICKME_ANCHOR_NOT_AUTH");//主播未认证
    public static final NimoRspCode PICKME_NOT_FOUND = new NimoRspCode(389, 2001, "kMRC_PICKME_NOT_FOUND");//活动不存在
    public static final NimoRspCode PICKME_STATE_ERROR = new NimoRspCode(390, 2002, "kMRC_PICKME_STATE_ERROR");//PickMe状态错误
    public static final NimoRspCode PICKME_TYPE_ERROR = new NimoRspCode(391, 2003, "kMRC_PICKME_TYPE_ERROR");//活动类型错误
    public static final NimoRspCode PICKME_SELF_PART = new NimoRspCode(392, 2004, "kMRC_PICKME_SELF_PART");//不能参与自己的活动
    public static final NimoRspCode PICKME_NOT_QUALIFIED = new NimoRspCode(393, 2005, "kMRC_PICKME_NOT_QUALIFIED");//不满足条件
    public static final NimoRspCode PICKME_AUDIT_ERROR = new NimoRspCode(394, 2006, "kMRC_PICKME_AUDIT_ERROR");//审核失败
    public static final NimoRspCode PICKME_INTASK_MAXCOUNTS = new NimoRspCode(395, 2007, "kMRC_PICKME_INTASK_MAXCOUNTS");//任务数达到上限
    public static final NimoRspCode PICKME_FROZEN_FUND_ERROR = new NimoRspCode(396, 2008, "kMRC_PICKME_FROZEN_FUND_ERROR");//冻结资金异常
    public static final NimoRspCode PICKME_NOT_SHARED = new NimoRspCode(397, 2009, "kMRC_PICKME_NOT_SHARED");//用户未转发
    public static final NimoRspCode PICKME_NOT_FANS_GROUP = new NimoRspCode(398, 2010, "kMRC_PICKME_NOT_FANS_GROUP");//非粉丝团用户
    public static final NimoRspCode PICKME_NOT_SUBS = new NimoRspCode(399, 2011, "kMRC_PICKME_NOT_SUBS");//未订阅
    public static final NimoRspCode PICKME_AWARD_MAXNUM = new NimoRspCode(400, 2012, "kMRC_PICKME_AWARD_MAXNUM");//奖励次数上限
    public static final NimoRspCode PICKME_ONGOING_EXIST = new NimoRspCode(401, 2013, "kMRC_PICKME_ONGOING_EXIST");//进行中的PickMe任务已存在
    public static final NimoRspCode PICKME_FANS_LEVEL_LIMIT = new NimoRspCode(402, 2014, "kMRC_PICKME_FANS_LEVEL_LIMIT");//粉丝等级限制
    public static final NimoRspCode PICKME_ANCHOR_NOT_GUILD = new NimoRspCode(403, 2015, "kMRC_PICKME_ANCHOR_NOT_GUILD");//非公会主播


    /**
     * Codes 2100 to 2103 take slots 404 to 407. START_REPUSH and REPUSH_DOING name progress states
     * but, like the others, are non-zero codes.
     */
    public static final NimoRspCode BIND_DUPLICATE = new NimoRspCode(404, 2100, "kMRC_BIND_DUPLICATE");//重复绑定
    public static final NimoRspCode LIVE_IS_ON = new NimoRspCode(405, 2101, "kMRC_LIVE_IS_ON");//已经开播
    public static final NimoRspCode START_REPUSH = new NimoRspCode(406, 2102, "kMRC_START_REPUSH");//开始重推
    public static final NimoRspCode REPUSH_DOING = new NimoRspCode(407, 2103, "kMRC_REPUSH_DOING");//正在重推

    //meeting
    public static final NimoRspCode MEETING_NOT_SUPPORT_VERSION = new NimoRspCode(408, 2200, "kMRC_MEETING_NOT_SUPPORT_VERSION");// 版本不支持
    /**
     * The meeting block runs from 2200, declared just above, to 2214, in slots 408 to 422, so the
     * slot is the code minus 1792.
     */
    public static final NimoRspCode MEETING_INVAILD_SESSIONID = new NimoRspCode(409, 2201, "kMRC_MEETING_INVAILD_SESSIONID");// 无效的sessionid
    public static final NimoRspCode MEETING_UP_ALREADY = new NimoRspCode(410, 2202, "kMRC_MEETING_UP_ALREADY"); //用户已上麦
    public static final NimoRspCode MEETING_WAIT_ALREADY = new NimoRspCode(411, 2203, "kMRC_MEETING_WAIT_ALREADY");// 已经在等待队列
    public static final NimoRspCode MEETING_INVITE_INVAILD = new NimoRspCode(412, 2204, "kMRC_MEETING_INVITE_INVAILD");// 邀请信息非法
    public static final NimoRspCode MEETING_INVITE_TIMEOUT = new NimoRspCode(413, 2205, "kMRC_MEETING_INVITE_TIMEOUT");// 邀请已超时
    public static final NimoRspCode MEETING_CLOSED = new NimoRspCode(414, 2206, "kMRC_MEETING_CLOSED");// 会议已结束
    public static final NimoRspCode MEETING_NOT_UP = new NimoRspCode(415, 2207, "kMRC_MEETING_NOT_UP"); //用户未上麦
    public static final NimoRspCode MEETING_NOT_WAIT = new NimoRspCode(416, 2208, "kMRC_MEETING_NOT_WAIT");// 非等待用户
    public static final NimoRspCode MEETING_ANCHOR_MUTE_ALL = new NimoRspCode(417, 2209, "kMRC_MEETING_ANCHOR_MUTE_ALL");// 主播设置全员静音
    public static final NimoRspCode MEETING_ANCHOR_LOCK_ALL = new NimoRspCode(418, 2210, "kMRC_MEETING_ANCHOR_LOCK_ALL");// 主播设置全员锁定
    public static final NimoRspCode MEETING_WAIT_REACH_LIMIT = new NimoRspCode(419, 2211, "kMRC_MEETING_WAIT_REACH_LIMIT");// 等待队列达到上限
    public static final NimoRspCode MEETING_USER_MUTE_SELF_OR_EXIT = new NimoRspCode(420, 2212, "kMRC_MEETING_USER_MUTE_SELF_OR_EXIT");// 用户自己静音或退出
    /**
     * Codes 2213 and 2214 separate two ban outcomes. A caller that reports bans must handle both
     * numbers.
     */
    public static final NimoRspCode MEETING_BANNED = new NimoRspCode(421, 2213, "kMRC_MEETING_BANNED");// 被封禁
    public static final NimoRspCode MEETING_BANNED_BY_AUTH = new NimoRspCode(422, 2214, "kMRC_MEETING_BANNED_BY_AUTH");// 鉴权被封禁
    
    //live连麦错误码
    public static final NimoRspCode LINKMIC_NOT_SUPPORT_VERSION = new NimoRspCode(423, 2300, "kMRC_LINKMIC_NOT_SUPPORT_VERSION");//版本不支持连麦
    /**
     * The link-mic block runs from 2300, declared just above, to 2322, in slots 423 to 445, so the
     * slot is the code minus 1877.
     */
    public static final NimoRspCode LINKMIC_NOT_SUPPORT_GAMEID = new NimoRspCode(424, 2301, "kMRC_LINKMIC_NOT_SUPPORT_GAMEID");//游戏不支持连麦
    public static final NimoRspCode LINKMIC_NOT_SPPPORT_AREA = new NimoRspCode(425, 2302, "kMRC_LINKMIC_NOT_SPPPORT_AREA");//地区不支持连麦
    public static final NimoRspCode LINKMIC_AIR_AUTH_FAILED = new NimoRspCode(426, 2303, "kMRC_LINKMIC_AIR_AUTH_FAILED");//AIR鉴权失败
    public static final NimoRspCode LINKMIC_LIVE_OFFLINE = new NimoRspCode(427, 2304, "kMRC_LINKMIC_LIVE_OFFLINE");//对方主播已下播
    public static final NimoRspCode LINKMIC_REFUSE_INVITE_BY_CONF = new NimoRspCode(428, 2305, "kMRC_LINKMIC_REFUSE_INVITE_BY_CONF");//配置拒绝邀请
    public static final NimoRspCode LINKMIC_PROCESSING = new NimoRspCode(429, 2306, "kMRC_LINKMIC_PROCESSING");// 连麦流程未结束
    public static final NimoRspCode LINKMIC_RANDOM_NOT_OPEN = new NimoRspCode(430, 2307, "kMRC_LINKMIC_RANDOM_NOT_OPEN");// 随机连麦未开启
    public static final NimoRspCode LINKMIC_RANDOM_WAITING = new NimoRspCode(431, 2308, "kMRC_LINKMIC_RANDOM_WAITING");// 已在随机连麦等待队列中
    public static final NimoRspCode LINKMIC_RANDOM_NOT_WAITING = new NimoRspCode(432, 2309, "kMRC_LINKMIC_RANDOM_NOT_WAITING");// 不在随机连麦等待队列中
    public static final NimoRspCode LINKMIC_RANDOM_WAIT_RESPONSE = new NimoRspCode(433, 2310, "kMRC_LINKMIC_RANDOM_WAIT_RESPONSE");// 待对方同意中
    public static final NimoRspCode LINKMIC_RANDOM_INVAILD_MATCH = new NimoRspCode(434, 2311, "kMRC_LINKMIC_RANDOM_INVAILD_MATCH");//匹配信息非法
    public static final NimoRspCode LINKMIC_RANK_PK_NOT_OPEN = new NimoRspCode(435, 2312, "kMRC_LINKMIC_RANK_PK_NOT_OPEN");// 排位PK未开启
    public static final NimoRspCode LINKMIC_RANK_PK_WAITING = new NimoRspCode(436, 2313, "kMRC_LINKMIC_RANK_PK_WAITING");// 已在PK等待队列中
    public static final NimoRspCode LINKMIC_RANK_PK_NOT_WAITING = new NimoRspCode(437, 2314, "kMRC_LINKMIC_RANK_PK_NOT_WAITING");// 不在PK等待队列中
    /**
     * The random series (2307 to 2311) and the rank-PK series (2312 to 2316) list the same five
     * states in the same order. Each rank-PK code is the random code plus 5; for example,
     * WAIT_RESPONSE is 2310 versus 2315.
     */
    public static final NimoRspCode LINKMIC_RANK_PK_WAIT_RESPONSE = new NimoRspCode(438, 2315, "kMRC_LINKMIC_RANK_PK_WAIT_RESPONSE");// 待对方同意中
    public static final NimoRspCode LINKMIC_RANK_PK_INVAILD_MATCH = new NimoRspCode(439, 2316, "kMRC_LINKMIC_RANK_PK_INVAILD_MATCH");// 匹配信息非法
    public static final NimoRspCode LINKMIC_RANK_PK_NOT_AVAILABLE_PK = new NimoRspCode(440, 2317, "kMRC_LINKMIC_RANK_PK_NOT_AVAILABLE_PK");// 非可以进行PK的时机
    public static final NimoRspCode LINKMIC_ZX_PUNISHING_NOW = new NimoRspCode(441, 2318, "kMRC_LINKMIC_ZX_PUNISHING_NOW");// 己方主播正在被处罚中
    public static final NimoRspCode LINKMIC_OPPOSITE_ZX_PUNISHING_NOW = new NimoRspCode(442, 2319, "kMRC_LINKMIC_OPPOSITE_ZX_PUNISHING_NOW");// 对方主播正在被处罚中
    public static final NimoRspCode LINKMIC_NOT_SUPPORT_DEVICE = new NimoRspCode(443, 2320, "kMRC_LINKMIC_NOT_SUPPORT_DEVICE");// 设备不支持连麦
    public static final NimoRspCode LINKMIC_ACTIVITY_INCOMING = new NimoRspCode(444, 2321, "kMRC_LINKMIC_ACTIVITY_INCOMING");// 活动即将开始
    public static final NimoRspCode LINKMIC_OTHER_DEVICE_NOT_SUPPORT = new NimoRspCode(445, 2322, "kMRC_LINKMIC_OTHER_DEVICE_NOT_SUPPORT");// 对方主播设备不支持连麦
    
    /**
     * Audience seat codes jump to 2350 and run to 2352 in slots 446 to 448. Codes 2323 to 2349
     * have no constant.
     */
    public static final NimoRspCode LINKMIC_AUDIENCE_WAIT_FULL = new NimoRspCode(446, 2350, "kMRC_LINKMIC_AUDIENCE_WAIT_FULL");// 等待席位已满
    public static final NimoRspCode LINKMIC_AUDIENCE_NOT_IN_ROOM = new NimoRspCode(447, 2351, "kMRC_LINKMIC_AUDIENCE_NOT_IN_ROOM");// 用户不在房间内
    public static final NimoRspCode LINKMIC_AUDIENCE_NOT_AVAILABLE_SEAT = new NimoRspCode(448, 2352, "kMRC_LINKMIC_AUDIENCE_NOT_AVAILABLE_SEAT");// 没有可用席位
    
    /**
     * Team codes take 2360 to 2374 in slots 449 to 463, without holes from this point.
     */
    public static final NimoRspCode LINKMIC_TEAM_NOT_IN_TEAM = new NimoRspCode(449, 2360, "kMRC_LINKMIC_TEAM_NOT_IN_TEAM");// 非战队成员
    public static final NimoRspCode LINKMIC_TEAM_SELF_ALREADY_IN_TEAM = new NimoRspCode(450, 2361, "kMRC_LINKMIC_TEAM_SELF_ALREADY_IN_TEAM");// 本人已经加入战队
    public static final NimoRspCode LINKMIC_TEAM_OTHER_ALREADY_IN_TEAM = new NimoRspCode(451, 2362, "kMRC_LINKMIC_TEAM_OTHER_ALREADY_IN_TEAM");// 对方已经在战队中
    public static final NimoRspCode LINKMIC_TEAM_INVITING = new NimoRspCode(452, 2363, "kMRC_LINKMIC_TEAM_INVITING");// 已经在邀请中
    public static final NimoRspCode LINKMIC_TEAM_INVITE_INVAILD = new NimoRspCode(453, 2364, "kMRC_LINKMIC_TEAM_INVITE_INVAILD");// 邀请非法
    public static final NimoRspCode LINKMIC_TEAM_NEED_LEADER_AUTH = new NimoRspCode(454, 2365, "kMRC_LINKMIC_TEAM_NEED_LEADER_AUTH");// 队长权限要求
    /**
     * "Full" has several numbers: LINKMIC_TEAM_FULL 2366, LINKMIC_AUDIENCE_WAIT_FULL 2350,
     * VOICEROOM_FULL 1038 and TURNTABLE_ENOUGH_PLAYER 3004.
     */
    public static final NimoRspCode LINKMIC_TEAM_FULL = new NimoRspCode(455, 2366, "kMRC_LINKMIC_TEAM_FULL");// 战队已满员
    public static final NimoRspCode LINKMIC_TEAM_STARTED = new NimoRspCode(456, 2367, "kMRC_LINKMIC_TEAM_STARTED");// 战队已开始
    public static final NimoRspCode LINKMIC_TEAM_JOIN_ALREADY = new NimoRspCode(457, 2368, "kMRC_LINKMIC_TEAM_JOIN_ALREADY");// 已经在队伍中
    public static final NimoRspCode LINKMIC_TEAM_FULL_CAN_START = new NimoRspCode(458, 2369, "kMRC_LINKMIC_TEAM_FULL_CAN_START");// 满员才可开始
    public static final NimoRspCode LINKMIC_TEAM_HAS_WAIT = new NimoRspCode(459, 2370, "kMRC_LINKMIC_TEAM_HAS_WAIT");// 队伍等待中
    public static final NimoRspCode LINKMIC_TEAM_SIZE_NOT_MATCH = new NimoRspCode(460, 2371, "kMRC_LINKMIC_TEAM_SIZE_NOT_MATCH");// 组队大小不匹配
    public static final NimoRspCode LINKMIC_TEAM_SIZE_EMPTY = new NimoRspCode(461, 2372, "kMRC_LINKMIC_TEAM_SIZE_EMPTY");// 组队容量为空
    public static final NimoRspCode LINKMIC_TEAM_UNSUPPORT_OP = new NimoRspCode(462, 2373, "kMRC_LINKMIC_TEAM_UNSUPPORT_OP");// 不支持的操作
    public static final NimoRspCode LINKMIC_TEAM_CHANGE_SEAT_INVALID = new NimoRspCode(463, 2374, "kMRC_LINKMIC_TEAM_CHANGE_SEAT_INVALID");// 换位置非法


    //airraid
    public static final NimoRspCode AIR_RAID_PROCESSING = new NimoRspCode(464, 2400, "kMRC_AIR_RAID_PROCESSING");// 空袭进行中


    /**
     * The air-raid code above sits alone at 2400 in slot 464. Wealth-family codes then run 2500 to
     * 2523 in slots 465 to 488, so here the slot is the code minus 2035.
     */
    public static final NimoRspCode WEALTH_FAMILY_CREATE_LIMIT = new NimoRspCode(465, 2500, "kMRC_WEALTH_FAMILY_CREATE_LIMIT"); //创建家族受限
    public static final NimoRspCode WEALTH_FAMILY_NAME_ILLEAGE = new NimoRspCode(466, 2501, "kMRC_WEALTH_FAMILY_NAME_ILLEAGE"); //非法家族名
    public static final NimoRspCode WEALTH_FAMILY_SLOGAN_ILLEAGE = new NimoRspCode(467, 2502, "kMRC_WEALTH_FAMILY_SLOGAN_ILLEAGE"); //非法口号
    public static final NimoRspCode WEALTH_FAMILY_NAMEREPEAT = new NimoRspCode(468, 2503, "kMRC_WEALTH_FAMILY_NAMEREPEAT"); //家族名重复
    public static final NimoRspCode WEALTH_FAMILY_CREATE_NOAUTH = new NimoRspCode(469, 2504, "kMRC_WEALTH_FAMILY_CREATE_NOAUTH"); //没权限创建家族
    public static final NimoRspCode WEALTH_FAMILY_IN_OTHER_FAMILY = new NimoRspCode(470, 2505, "kMRC_WEALTH_FAMILY_IN_OTHER_FAMILY"); //已经加入了其他家族
    public static final NimoRspCode WEALTH_FAMILY_APPLY_WAIT = new NimoRspCode(471, 2506, "kMRC_WEALTH_FAMILY_APPLY_WAIT"); //已经申请，请等待审核
    public static final NimoRspCode WEALTH_FAMILY_NOT_OWNER = new NimoRspCode(472, 2507, "kMRC_WEALTH_FAMILY_NOT_OWNER"); //非家族族长
    public static final NimoRspCode WEALTH_FAMILY_MEMBER_LIMIT = new NimoRspCode(473, 2508, "kMRC_WEALTH_FAMILY_MEMBER_LIMIT"); //人数已满
    public static final NimoRspCode WEALTH_FAMILY_REMOVE_OWNER = new NimoRspCode(474, 2509, "kMRC_WEALTH_FAMILY_REMOVE_OWNER"); //不能移除族长
    public static final NimoRspCode WEALTH_FAMILY_NOT_MEMBER = new NimoRspCode(475, 2510, "kMRC_WEALTH_FAMILY_NOT_MEMBER"); //非家族成员
    public static final NimoRspCode WEALTH_FAMILY_APPLY_EXPIRE = new NimoRspCode(476, 2511, "kMRC_WEALTH_FAMILY_APPLY_EXPIRE"); //申请已过期
    public static final NimoRspCode WEALTH_FAMILY_REVOKE_PUNISH = new NimoRspCode(477, 2512, "kMRC_WEALTH_FAMILY_REVOKE_PUNISH"); //解散家族后处罚期内不能再创建
    public static final NimoRspCode WEALTH_FAMILY_USER_REVOKE = new NimoRspCode(478, 2513, "kMRC_WEALTH_FAMILY_USER_REVOKE"); //用户已撤销
    public static final NimoRspCode WEALTH_FAMILY_NOT_AUTHORITY = new NimoRspCode(479, 2514, "kMRC_WEALTH_FAMILY_NOT_AUTHORITY"); //无权限
    public static final NimoRspCode WEALTH_FAMILY_NOT_ENOUGH = new NimoRspCode(480, 2515, "kMRC_WEALTH_FAMILY_NOT_ENOUGH"); //家族条件不足
    public static final NimoRspCode WEALTH_FAMILY_WEALTH_NOT_ENOUGH = new NimoRspCode(481, 2516, "kMRC_WEALTH_FAMILY_WEALTH_NOT_ENOUGH"); //财富不足
    /**
     * Code 2517 and FAMILY_CLUMP_START_ERR_DOING (3402) both cover an activity already running.
     * They belong to different blocks and carry different numbers.
     */
    public static final NimoRspCode WEALTH_FAMILY_CLUMP_PROCESSING = new NimoRspCode(482, 2517, "kMRC_WEALTH_FAMILY_CLUMP_PROCESSING"); //家族之星进行中
    public static final NimoRspCode WEALTH_FAMILY_CLUMP_NUM_LIMIT = new NimoRspCode(483, 2518, "kMRC_WEALTH_FAMILY_CLUMP_NUM_LIMIT"); //家族之星已达上限
    public static final NimoRspCode WEALTH_FAMILY_FOLLOW_USER_LIMIT = new NimoRspCode(484, 2519, "kMRC_WEALTH_FAMILY_FOLLOW_USER_LIMIT"); //关注用户已达上限
    public static final NimoRspCode WEALTH_FAMILY_FOLLOW_FAMILY_LIMIT = new NimoRspCode(485, 2520, "kMRC_WEALTH_FAMILY_FOLLOW_FAMILY_LIMIT"); //家族关注已达上限
    public static final NimoRspCode WEALTH_FAMILY_FOLLOW_MEMBER_UNFOLLOW = new NimoRspCode(486, 2521, "kMRC_WEALTH_FAMILY_FOLLOW_MEMBER_UNFOLLOW"); //成员已取消关注
    public static final NimoRspCode WEALTH_FAMILY_AVATAR_IN_REVIEW = new NimoRspCode(487, 2522, "kMRC_WEALTH_FAMILY_AVATAR_IN_REVIEW"); //头像审核中
    public static final NimoRspCode WEALTH_FAMILY_AVATAR_AUDIT_LIMIT = new NimoRspCode(488, 2523, "kMRC_WEALTH_FAMILY_AVATAR_AUDIT_LIMIT"); //头像审核次数达到限制
    
    /**
     * Codes 2600 to 2606 fill slots 489 to 495.
     */
    public static final NimoRspCode THIRD_PARTY_END = new NimoRspCode(489, 2600, "kMRC_THIRD_PARTY_END");// 活动已结束
    public static final NimoRspCode PROMOTRE_OVERDUE = new NimoRspCode(490, 2601, "kMRC_PROMOTRE_OVERDUE");// 推广已过期
    public static final NimoRspCode START_ACTIVITY_FAIL = new NimoRspCode(491, 2602, "kMRC_START_ACTIVITY_FAIL"); //开启活动失败
    public static final NimoRspCode REPEAT_REQUEST = new NimoRspCode(492, 2603, "kMRC_REPEAT_REQUEST"); //重复请求
    public static final NimoRspCode THIRD_PARTY_FB_HTTP_ERROR = new NimoRspCode(493, 2604, "kMRC_THIRD_PARTY_FB_HTTP_ERROR"); //fb错误
    public static final NimoRspCode THIRD_PARTY_TOKEN_FAILED = new NimoRspCode(494, 2605, "kMRC_THIRD_PARTY_TOKEN_FAILED"); //token校验失败
    /**
     * This code (2606) and THIRD_PARTY_FB_HTTP_ERROR (2604) are two distinct HTTP-failure values.
     */
    public static final NimoRspCode THIRD_PARTH_HTTP_ERROR = new NimoRspCode(495, 2606, "kMRC_THIRD_PARTH_HTTP_ERROR"); //第三方HTTP请求失败
    
    /**
     * IG codes start at 2701, not 2700, and skip 2705 and 2707. Slots 496 to 502 hold 2701, 2702,
     * 2703, 2704, 2706, 2708 and 2709.
     */
    public static final NimoRspCode IG_NOT_FOUND = new NimoRspCode(496, 2701, "kMRC_IG_NOT_FOUND"); //活动不存在
    public static final NimoRspCode IG_STATUS_ERROR = new NimoRspCode(497, 2702, "kMRC_IG_STATUS_ERROR"); //活动状态错误
    public static final NimoRspCode IG_TYPE_ERROR = new NimoRspCode(498, 2703, "kMRC_IG_TYPE_ERROR"); //活动类型错误
    public static final NimoRspCode IG_SELF_PART = new NimoRspCode(499, 2704, "kMRC_IG_SELF_PART"); //不能参与自己的活动
    /**
     * The IG codes line up with the same-named pick-me codes plus 700. For example,
     * PICKME_AUDIT_ERROR 2006 matches IG_AUDIT_ERROR 2706, and PICKME_FROZEN_FUND_ERROR 2008
     * matches IG_FROZEN_FUND_ERROR 2708.
     */
    public static final NimoRspCode IG_AUDIT_ERROR = new NimoRspCode(500, 2706, "kMRC_IG_AUDIT_ERROR"); //审核失败
    public static final NimoRspCode IG_FROZEN_FUND_ERROR = new NimoRspCode(501, 2708, "kMRC_IG_FROZEN_FUND_ERROR");// 冻结资金失败
    public static final NimoRspCode IG_ACTIVITY_ALREADY_EXECUTED = new NimoRspCode(502, 2709, "kMRC_IG_ACTIVITY_ALREADY_EXECUTED");// 活动已经执行过

    //───────────游戏相关错误码───────────────────────────────
    /** BEGIN slotmachine **/
    public static final NimoRspCode SLOTMACHINE_NOT_FREE_MODE = new NimoRspCode(503, 2800, "kMRC_SLOTMACHINE_NOT_FREE_MODE"); //非免费模式
    /**
     * The slot-machine block runs from 2800, declared just above, to 2809, in slots 503 to 512. It
     * also holds the roulette, game-promote, prize-pool and bau-cua codes because they share that
     * number range.
     */
    public static final NimoRspCode SLOTMACHINE_NOT_IN_WHITE_LIST = new NimoRspCode(504, 2801, "kMRC_SLOTMACHINE_NOT_IN_WHITE_LIST"); //用户不在白名单
    public static final NimoRspCode SLOTMACHINE_IN_BLACK_LIST = new NimoRspCode(505, 2802, "kMRC_SLOTMACHINE_IN_BLACK_LIST"); //用户被拉入黑名单
    public static final NimoRspCode SLOTMACHINE_INSUFFICIENT_BALANCE_EXCHANGE = new NimoRspCode(506, 2803, "kMRC_SLOTMACHINE_INSUFFICIENT_BALANCE_EXCHANGE"); //兑换余额不足
    public static final NimoRspCode ROULETTE_NOT_BET_STAGE = new NimoRspCode(507, 2804, "kMRC_ROULETTE_NOT_BET_STAGE"); //不处于下注阶段
    public static final NimoRspCode GAMEPROMOTE_ACCEPTED = new NimoRspCode(508, 2805, "kMRC_GAMEPROMOTE_ACCEPTED"); //用户已经接受,不能重复接受
    /**
     * Prize-pool conditions are split: SLOTMACHINE_JACKPOT_INBALANCE 2806, PRIZE_POOL_RUN_OUT 2807
     * and FISING_PRIZE_POOL_ERROR 4000.
     */
    public static final NimoRspCode SLOTMACHINE_JACKPOT_INBALANCE = new NimoRspCode(509, 2806, "kMRC_SLOTMACHINE_JACKPOT_INBALANCE"); //奖池余额不足
    public static final NimoRspCode PRIZE_POOL_RUN_OUT = new NimoRspCode(510, 2807, "kMRC_PRIZE_POOL_RUN_OUT");	// 奖池已耗尽
    /**
     * This name string ends in STATUS while the field ends in STAGE. toString() therefore yields
     * kMRC_BAUCUA_NOT_BET_STATUS, and any match on the field name must use that text.
     */
    public static final NimoRspCode BAUCUA_NOT_BET_STAGE = new NimoRspCode(511, 2808, "kMRC_BAUCUA_NOT_BET_STATUS");		// 不处于下注状态
    public static final NimoRspCode SLOTMACHINE_UNUSED_FREE_TIMES = new NimoRspCode(512, 2809, "kMRC_SLOTMACHINE_UNUSED_FREE_TIMES"); //还有未使用的免费次数
    /** END slotmachine **/

    public static final NimoRspCode AD_WATCHTOGETHER_NOT_AUTH = new NimoRspCode(513, 2901, "kMRC_AD_WATCHTOGETHER_NOT_AUTH");// 一起看未授权

    /* 转盘 * */
    public static final NimoRspCode TURNTABLE_START_ERROR = new NimoRspCode(514, 3000, "kMRC_TURNTABLE_START_ERROR"); //转盘开启失败
    /**
     * The watch-together code above has code 2901 in slot 513. The turntable block then runs from
     * 3000, declared just above, to 3011, in slots 514 to 525.
     */
    public static final NimoRspCode TURNTABLE_NOT_ENOUGH_MONEY = new NimoRspCode(515, 3001, "kMRC_TURNTABLE_NOT_ENOUGH_MONEY"); //余额不足
    public static final NimoRspCode TURNTABLE_STATUS_ERROR = new NimoRspCode(516, 3002, "kMRC_TURNTABLE_STATUS_ERROR"); //转盘状态异常
    public static final NimoRspCode TURNTABLE_NOT_ACTIVITY = new NimoRspCode(517, 3003, "kMRC_TURNTABLE_NOT_ACTIVITY"); //活动不存在
    public static final NimoRspCode TURNTABLE_ENOUGH_PLAYER = new NimoRspCode(518, 3004, "kMRC_TURNTABLE_ENOUGH_PLAYER"); //已达到最大人数
    public static final NimoRspCode TURNTABLE_ALREADY_PARTIC = new NimoRspCode(519, 3005, "kMRC_TURNTABLE_ALREADY_PARTIC"); //不能重复参与
    public static final NimoRspCode TURNTABLE_ROOM_NOT_ONLINE = new NimoRspCode(520, 3006, "kMRC_TURNTABLE_ROOM_NOT_ONLINE"); //房间不在线
    public static final NimoRspCode TURNTABLE_DEDUCTION_FUND_FAIL = new NimoRspCode(521, 3007, "kMRC_TURNTABLE_DEDUCTION_FUND_FAIL");// 扣款失败
    public static final NimoRspCode TURNTABLE_REQ_FUNC_FAIL = new NimoRspCode(522, 3008, "kMRC_TURNTABLE_REQ_FUNC_FAIL"); //请求失败
    /**
     * The plain turntable variants are 3009 to 3011 (start, participate, going). The HS variants
     * use a separate range at 3030 to 3033 and add an exit case.
     */
    public static final NimoRspCode TURNTABLE_START_ERR_AUTH = new NimoRspCode(523, 3009, "kMRC_TURNTABLE_START_ERR_AUTH"); //开始：验证不合法
    public static final NimoRspCode TURNTABLE_PARTICIPATE_ERR_AUTH = new NimoRspCode(524, 3010, "kMRC_TURNTABLE_PARTICIPATE_ERR_AUTH"); //参与：验证不合法
    public static final NimoRspCode TURNTABLE_GOING_ERR_AUTH = new NimoRspCode(525, 3011, "kMRC_TURNTABLE_GOING_ERR_AUTH"); //进行：验证不合法

    /**
     * HS codes occupy 3030 to 3034 in slots 526 to 530. Codes 3012 to 3029 have no constant.
     */
    public static final NimoRspCode TURNTABLE_HS_START_ERR_AUTH = new NimoRspCode(526, 3030, "kMRC_TURNTABLE_HS_START_ERR_AUTH"); //开始：验证不合法
    public static final NimoRspCode TURNTABLE_HS_PARTICIPATE_ERR_AUTH =	new NimoRspCode(527, 3031, "kMRC_TURNTABLE_HS_PARTICIPATE_ERR_AUTH"); //参与：验证不合法
    public static final NimoRspCode TURNTABLE_HS_GO_ERR_AUTH = new NimoRspCode(528, 3032, "kMRC_TURNTABLE_HS_GO_ERR_AUTH"); //开启：验证不合法
    public static final NimoRspCode TURNTABLE_HS_EXIT_ERR_AUTH = new NimoRspCode(529, 3033, "kMRC_TURNTABLE_HS_EXIT_ERR_AUTH"); //退出：验证不合法
    /**
     * Code 3034 and TURNTABLE_START_ERROR (3000) describe the same kind of start failure for two
     * variants.
     */
    public static final NimoRspCode TURNTABLE_HS_START_ERROR = new NimoRspCode(530, 3034, "kMRC_TURNTABLE_HS_START_ERROR"); //转盘开启失败
    

    /**
     * Code 3100 sits alone in slot 531. The anchor-growth codes 3200 and 3201 follow in slots 532
     * and 533.
     */
    public static final NimoRspCode ITEM_TALLY_TEXT_AUTH_ERR = new NimoRspCode(531, 3100, "kMRC_ITEM_TALLY_TEXT_AUTH_ERR");// 自定义文字非法
    public static final NimoRspCode ANCHOR_GROWTH_TASK_NOT_START = new NimoRspCode(532, 3200, "kMRC_ANCHOR_GROWTH_TASK_NOT_START");// 主播成长任务未开始
    public static final NimoRspCode ANCHOR_GROWTH_TASK_EXPIRED = new NimoRspCode(533, 3201, "kMRC_ANCHOR_GROWTH_TASK_EXPIRED");// 主播成长任务已过期

    /* 语音房配对 */
    public static final NimoRspCode VOICE_ROOM_PAIRING_NOT_IN_WHITELIST = new NimoRspCode(534, 3300, "kMRC_VOICE_ROOM_PAIRING_NOT_IN_WHITELIST");// 不在配对白名单内
    /**
     * Pairing codes run from 3300, declared just above, to 3303, in slots 534 to 537.
     */
    public static final NimoRspCode VOICE_ROOM_PAIRING_NO_PERMISSION = new NimoRspCode(535, 3301, "kMRC_VOICE_ROOM_PAIRING_NO_PERMISSION");// 无配对权限
    public static final NimoRspCode VOICE_ROOM_PAIRING_STATUS_ERR = new NimoRspCode(536, 3302, "kMRC_VOICE_ROOM_PAIRING_STATUS_ERR");// 错误状态
    public static final NimoRspCode VOICE_ROOM_PAIRING_NOT_ENOUGH_CONSUMPTION =	new NimoRspCode(537, 3303, "kMRC_VOICE_ROOM_PAIRING_NOT_ENOUGH_CONSUMPTION");// 消费不足

    /** BEGIN 家族之星  **/
    public static final NimoRspCode FAMILY_CLUMP_START_ERR_NOT_AUTH = new NimoRspCode(538, 3400, "KMRC_FAMILY_CLUMP_START_ERR_NOT_AUTH"); //未认证，不能开启
    /**
     * Family-clump codes run from 3400, declared just above, to 3408, in slots 538 to 546. Every
     * name string in this group starts with upper-case KMRC_.
     */
    public static final NimoRspCode FAMILY_CLUMP_START_ERR_LIMIT = new NimoRspCode(539, 3401, "KMRC_FAMILY_CLUMP_START_ERR_LIMIT"); //开启受限
    public static final NimoRspCode FAMILY_CLUMP_START_ERR_DOING = new NimoRspCode(540, 3402, "KMRC_FAMILY_CLUMP_START_ERR_DOING");// 活动进行中，不能重复开启
    public static final NimoRspCode FAMILY_CLUMP_PARTIC_ERR_NOT_FOLLOW = new NimoRspCode(541, 3403, "KMRC_FAMILY_CLUMP_PARTIC_ERR_NOT_FOLLOW"); //没有关注，不能参与
    public static final NimoRspCode FAMILY_CLUMP_PARTIC_ERR_ALREADY = new NimoRspCode(542, 3404, "KMRC_FAMILY_CLUMP_PARTIC_ERR_ALREADY");// 已经参与，不能重复参与
    public static final NimoRspCode FAMILY_CLUMP_START_ERR_NOT_ENOUGH = new NimoRspCode(543, 3405, "KMRC_FAMILY_CLUMP_START_ERR_NOT_ENOUGH");// 条件不足，不能开启
    public static final NimoRspCode FAMILY_CLUMP_START_ERR_ROOM_LIMIT =	new NimoRspCode(544, 3406, "KMRC_FAMILY_CLUMP_START_ERR_ROOM_LIMIT");// 房间受限，不能开启
    public static final NimoRspCode FAMILY_CLUMP_PARTIC_ERR_NOT_ACTIVITY = new NimoRspCode(545, 3407, "KMRC_FAMILY_CLUMP_PARTIC_ERR_NOT_ACTIVITY");// 没有活动，无法参与
    public static final NimoRspCode FAMILY_CLUMP_BLACK_LIST = new NimoRspCode(546, 3408, "KMRC_FAMILY_CLUMP_BLACK_LIST");// 在黑名单中
    /** END 家族之星  **/

    /** BEGIN 抽签转盘 **/
    public static final NimoRspCode DRAW_PARTIC_ERR_NOT_AUTH = new NimoRspCode(547, 3520, "KMRC_DRAW_PARTIC_ERR_NOT_AUTH"); //未认证，不能参与
    /**
     * Declaration order and code order disagree here. DRAW_ERR_TIMES_LIMIT takes slot 548 with
     * code 3522, and DRAW_PARTIC_ERR_FAIL below takes slot 549 with code 3521. The constructor
     * neither sorts nor checks codes, so values[548] is the 3522 constant.
     */
    public static final NimoRspCode DRAW_ERR_TIMES_LIMIT = new NimoRspCode(548, 3522, "KMRC_DRAW_ERR_TIMES_LIMIT"); //次数达上限
    public static final NimoRspCode DRAW_PARTIC_ERR_FAIL = new NimoRspCode(549, 3521, "KMRC_DRAW_PARTIC_ERR_FAIL");// 参与失败
    /**
     * Draw codes cover 3520 to 3528, then continue at 3530 and 3531, so 3529 is undefined. Their
     * slots stay continuous, 547 to 557.
     */
    public static final NimoRspCode DRAW_PARTIC_ERR_ACTIVITY_END = new NimoRspCode(550, 3523, "KMRC_DRAW_PARTIC_ERR_ACTIVITY_END");// 活动已结束，无法参与
    public static final NimoRspCode DRAW_PARTIC_ERR_NOT_ACTIVITY = new NimoRspCode(551, 3524, "KMRC_DRAW_PARTIC_ERR_NOT_ACTIVITY");// 没有发起活动，无法参与
    public static final NimoRspCode DRAW_PARTIC_ERR_STATUS_ERR = new NimoRspCode(552, 3525, "KMRC_DRAW_PARTIC_ERR_STATUS_ERR");// 活动状态不对，无法参与
    public static final NimoRspCode DRAW_ERR_NOT_ACTIVITY = new NimoRspCode(553, 3526, "KMRC_DRAW_ERR_NOT_ACTIVITY");// 没有发起活动
    public static final NimoRspCode DRAW_ERR_STATUS_ERR = new NimoRspCode(554, 3527, "KMRC_DRAW_ERR_STATUS_ERR");// 活动状态不对
    public static final NimoRspCode DRAW_ERR_REPEAT_REQUEST = new NimoRspCode(555, 3528, "KMRC_DRAW_ERR_REPEAT_REQUEST");// 重复请求
    /**
     * The last two draw codes, 3530 and 3531, take slots 556 and 557.
     */
    public static final NimoRspCode DRAW_GET_ERR_SOLD_OUT = new NimoRspCode(556, 3530, "KMRC_DRAW_GET_ERR_SOLD_OUT");// 已售罄
    public static final NimoRspCode DRAW_GET_ERR_DO_REWARD = new NimoRspCode(557, 3531, "KMRC_DRAW_GET_ERR_DO_REWARD");// 发放奖励出错
    /** END 抽签转盘 **/

    /** BEGIN 天降礼物  **/
    public static final NimoRspCode FALL_GIFT_RECEIVE_ERR_ROOM_LIMIT = new NimoRspCode(558, 3600, "KMRC_FALL_GIFT_RECEIVE_ERR_ROOM_LIMIT"); //房间受限，无法领取
    /**
     * Falling-gift codes are 3600 and 3601, in slots 558 and 559.
     */
    public static final NimoRspCode FALL_GIFT_RECEIVE_ERR_TOTAL_LIMIT = new NimoRspCode(559, 3601, "KMRC_FALL_GIFT_RECEIVE_ERR_TOTAL_LIMIT");// 领取总次数达到上限
    /** END 天降礼物  **/

    public static final NimoRspCode VINDICATE_WALL_NO_BALANCE = new NimoRspCode(560, 3700, "KMRC_VINDICATE_WALL_NO_BALANCE");// 余额不足
    /**
     * Codes 3700 to 3703 take slots 560 to 563. REPLAY_REALTIME_NOT_SUPPORT follows at 3800 in
     * slot 564.
     */
    public static final NimoRspCode VINDICATE_WALL_DEDUCTION_FAIL = new NimoRspCode(561, 3701, "KMRC_VINDICATE_WALL_DEDUCTION_FAIL");// 扣费失败
    public static final NimoRspCode VINDICATE_WALL_TEXT_AUDIT = new NimoRspCode(562, 3702, "KMRC_VINDICATE_WALL_TEXT_AUDIT");// 文字不合法
    public static final NimoRspCode VINDICATE_WALL_ACT_TIME_LIMIT = new NimoRspCode(563, 3703, "KMRC_VINDICATE_WALL_ACT_TIME_LIMIT");// 活动时间限制
    public static final NimoRspCode REPLAY_REALTIME_NOT_SUPPORT = new NimoRspCode(564, 3800, "kMRC_REPLAY_REALTIME_NOT_SUPPORT"); // 不支持实时回放

    // BEGIN BOSS挑战活动
    public static final NimoRspCode BOSS_GAME_ERR_NO_PERMISSION = new NimoRspCode(565, 3900, "kMRC_BOSS_GAME_ERR_NO_PERMISSION"); //没有权限
    /**
     * Boss codes run from 3900, declared just above, to 3904, in slots 565 to 569.
     */
    public static final NimoRspCode BOSS_GAME_ERR_TIMES_LIMIT = new NimoRspCode(566, 3901, "kMRC_BOSS_GAME_ERR_TIMES_LIMIT"); //次数限制
    public static final NimoRspCode BOSS_GAME_ERR_IN_BLACK_LIST = new NimoRspCode(567, 3902, "kMRC_BOSS_GAME_ERR_IN_BLACK_LIST"); //在黑名单中
    public static final NimoRspCode BOSS_GAME_ERR_IS_ONGOING = new NimoRspCode(568, 3903, "kMRC_BOSS_GAME_ERR_IS_ONGOING"); //游戏正在进行中
    /**
     * Within the boss group, only this name string starts with KMRC_. The other four start with
     * kMRC_.
     */
    public static final NimoRspCode BOSS_GAME_ERR_NOT_OPEN = new NimoRspCode(569, 3904, "KMRC_BOSS_GAME_ERR_NOT_OPEN"); //玩法未开启
    // END BOSS挑战活动

    // BEGIN 捕鱼相关错误码
    public static final NimoRspCode FISING_PRIZE_POOL_ERROR = new NimoRspCode(570, 4000, "kMRC_FISING_PRIZE_POOL_ERROR"); //捕鱼奖池错误
    /**
     * Fishing codes run from 4000, declared just above, to 4004, in slots 570 to 574.
     */
    public static final NimoRspCode FISING_GAME_NOT_EXIST = new NimoRspCode(571, 4001, "kMRC_FISING_GAME_NOT_EXIST"); //捕鱼游戏不存在
    public static final NimoRspCode FISING_LACK_OF_BALANCE = new NimoRspCode(572, 4002, "kMRC_FISING_LACK_OF_BALANCE"); //余额不足
    public static final NimoRspCode FISING_GAME_NUM_LIMIT = new NimoRspCode(573, 4003, "kMRC_FISING_GAME_NUM_LIMIT"); //游戏数量达到上限
    public static final NimoRspCode FISING_CATCH_REQ_REPEAT = new NimoRspCode(574, 4004, "kMRC_FISING_CATCH_REQ_REPEAT"); //捕鱼游戏的请求重复
    // END 捕鱼相关错误码

    // BEGIN 历险活动相关错误码
    public static final NimoRspCode ADVENTURE_ERROR = new NimoRspCode(575, 4100, "kMRC_ADVENTURE_ERROR");	// 历险活动错误
    /**
     * Codes 4100 to 4102 take slots 575 to 577.
     */
    public static final NimoRspCode ADVENTURE_INACTIVE = new NimoRspCode(576, 4101, "kMRC_ADVENTURE_INACTIVE");		// 历险活动尚未开始或者已结束
    public static final NimoRspCode ADVENTURE_NOT_MASTER = new NimoRspCode(577, 4102, "kMRC_ADVENTURE_NOT_MASTER");	// 参与历险不是主播
    // END 历险活动相关错误码

    	//BEGIN ZEUS相关错误码
    public static final NimoRspCode NO_TREASURE = new NimoRspCode(578, 4200, "kMRC_NO_TREASURE");	// 宝箱已用完
    /**
     * Codes 4200 to 4203 take slots 578 to 581. ROUND_NOT_EXIST (4202) is distinct from
     * BOX_LOTTERY_UNEXPECTED_ROUND (1400).
     */
    public static final NimoRspCode BET_TOO_MUCH = new NimoRspCode(579, 4201, "kMRC_BET_TOO_MUCH");	// 下注大于最大限制数量
    public static final NimoRspCode ROUND_NOT_EXIST = new NimoRspCode(580, 4202, "kMRC_ROUND_NOT_EXIST");		// 期数不存在
    public static final NimoRspCode ROUND_NOT_BET = new NimoRspCode(581, 4203, "kMRC_ROUND_NOT_BET");		// 当前期数不能下注
    //END ZEUS相关错误码

    // BEGIN 礼物福袋错误码
    public static final NimoRspCode GIFTLUCKYBAG_CLOSE = new NimoRspCode(582, 4210, "kMRC_GIFTLUCKYBAG_CLOSE");		// 未开启
    /**
     * Lucky-bag codes 4210 to 4212 share the 4200 hundred with the preceding group, leaving 4204
     * to 4209 undefined. They take slots 582 to 584.
     */
    public static final NimoRspCode GIFTLUCKYBAG_PARTICIPATED = new NimoRspCode(583, 4211, "kMRC_GIFTLUCKYBAG_PARTICIPATED");		// 已经参与
    /**
     * Ended activities have separate values: GIFTLUCKYBAG_END 4212, ACT_END 1008, THIRD_PARTY_END
     * 2600 and BOX_LOTTERY_GIFT_TASK_ACT_END 1429.
     */
    public static final NimoRspCode GIFTLUCKYBAG_END = new NimoRspCode(584, 4212, "kMRC_GIFTLUCKYBAG_END");		// 活动已结束
    // END 礼物福袋错误码
    
    // 礼物扣费相关错误码
    public static final NimoRspCode GIFTCONSUME_RANDOM_UNFINISHED = new NimoRspCode(585, 4300, "kMRC_GIFTCONSUME_RANDOM_UNFINISHED");// 随机礼物未完成
    
    // 礼物红包相关错误码
    public static final NimoRspCode GIFTREDBAG_NOT_IN_FANSGROUP = new NimoRspCode(586, 4400, "kMRC_GIFTREDBAG_NOT_IN_FANSGROUP");// 用户不在粉丝团
    /**
     * This is the highest slot, 587, one below values.length of 588. The gift-consume code above
     * holds 4300 in slot 585. A new constant needs slot 588 and an array of at least 589.
     */
    public static final NimoRspCode GIFTREDBAG_ANCHOR_NO_FANSGROUP = new NimoRspCode(587, 4401, "kMRC_GIFTREDBAG_ANCHOR_NO_FANSGROUP");// 主播没有粉丝团
    
    /**
     * The constructor runs once per constant during class initialization, in declaration order.
     * index picks the values slot and has no arithmetic tie to code. No check rejects a repeated
     * index or code. A repeated index silently replaces the earlier constant in values. An index
     * of 588 or more throws while the class loads, which leaves every constant unusable.
     */
    private NimoRspCode(int index, int code, String message) {
        // The field initializer for message has already run, because instance initializers execute
        // before the constructor body. This assignment replaces that value with the name argument.
        this.message = message;
        this.code = code;
        // This publishes the new instance into the shared table from inside its own constructor.
        // It works because every call happens during static initialization, after values exists.
        // For example, new NimoRspCode(16, 101, ...) sets values[16] to AUTH_ERR.
        values[index] = this;
    }

    /**
     * Returns the numeric code, never the slot index. For AUTH_ERR it returns 101, while its slot
     * is 16.
     */
    public int getCode() {
        return code;
    }

    /**
     * Returns the stored name string, not the Java field name. Logging and string concatenation
     * therefore print kMRC_AUTH_ERR for AUTH_ERR, and kMRC_BAUCUA_NOT_BET_STATUS for
     * BAUCUA_NOT_BET_STAGE.
     */
    @Override
    public String toString() {
        return message;
    }

    /**
     * This field is assigned only in the constructor; no other code in this class writes it.
     */
    private int code;
    /**
     * Holds an empty String from its initializer until the constructor overwrites it with the name
     * argument. If null were passed as the name, toString() would return null.
     */
    private String message = new String();

}
