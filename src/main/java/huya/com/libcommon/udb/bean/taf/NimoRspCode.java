/*
 * Maps integer response codes to named singleton objects and back again. The int constants give
 * the raw codes, grouped into blocks by hundreds and thousands. Each instance below wraps one of
 * those codes together with its name, and the private constructor stores the instance in a private
 * array at a slot index chosen by the caller. The two convert methods scan that array to turn a
 * raw code or a name into its instance, and return null when nothing matches, while value() and
 * toString() give back the code and the name. The array must exist before the first instance is
 * built, and its length must cover every index used.
 */
package huya.com.libcommon.udb.bean.taf;

/**
 * 对应到taf的枚举定义
 * 严格对齐
 */
public final class NimoRspCode
{
    /**
     * Codes 0 to 10 form the general block, and their instances sit at slots 0 to 10. This is the
     * only block where the array index equals the code. Every int field here is a compile-time
     * constant, so javac copies its number into each class that reads it; changing a value here
     * leaves callers that are already compiled on the old number until they are rebuilt.
     */
    public final static int _kMRC_OK =0;
    /**
     * Nothing in this class marks a code as success or failure, so convert(1) just returns the
     * instance named kMRC_FAILED and any meaning is left to the caller.
     */
    public final static int _kMRC_FAILED =1;
    public final static int _kMRC_NOTFOUND =2;
    public final static int _kMRC_UNKNOWN =3;
    public final static int _kMRC_DB_FAILED =4;
    public final static int _kMRC_REDIS_FAILED =5;
    public final static int _kMRC_PARAMETER_ERR =6;
    public final static int _kMRC_OVERFREQUENCY =7;
    public final static int _kMRC_TARGET_NOTFOUND =8;
    public final static int _kMRC_LIMIT_NUM =9;
    /**
     * 10 is the last code before the jump to 101, so convert(int) returns null for every value
     * from 11 to 100.
     */
    public final static int _kMRC_NO_CONFIG =10;

    /**
     * Codes 101 to 107 take slots 11 to 17, and from here on slot and code diverge. For example,
     * kMRC_AUTH_ERR is stored at index 11, but value() on it returns 101.
     */
    public final static int _kMRC_AUTH_ERR =101;
    public final static int _kMRC_INVALID_USER =102;
    public final static int _kMRC_UDBTOKEN_ERR =103;
    public final static int _kMRC_UDBTOKEN_EXPIRED =104;
    public final static int _kMRC_AUTH_UDBBANED =105;
    public final static int _kMRC_ANONYMOUS_USER =106;
    public final static int _kMRC_CANCELLATION_USER =107;

    /**
     * Codes 201 to 205 map to slots 18 to 22, and 108 to 200 have no instance at all.
     */
    public final static int _kMRC_PRESENTER_AUTH_ERR =201;
    public final static int _kMRC_MASTEROFFLINE =202;
    public final static int _kMRC_AUTH_FORBID=203;
    public final static int _kMRC_PLAYBLACK_FINISHED =204;
    public final static int _kMRC_FORBID_AREA =205;
    
    /**
     * Codes 300 to 303 map to slots 23 to 26. From here most blocks start at their round hundred,
     * so 300 is a real code and not a gap.
     */
    public final static int _kMRC_MESSAGE_SENWORD =300;
    public final static int _kMRC_MESSAGE_BAN =301;
    public final static int _kMRC_MESSAGE_BLAKLIST =302;
    public final static int _kMRC_MESSAGE_INVALID_EMOTICON =303;
    
    /**
     * Codes 400 to 402 map to slots 27 to 29. kMRC_PROP_LIST_OK carries 400, not 0, so a test
     * against _kMRC_OK alone does not match it; the same holds for _kMRC_PAYRESPCODE_OK at 500.
     */
    public final static int _kMRC_PROP_LIST_OK=400;
    public final static int _kMRC_PROP_LIST_EXIST=401;
    public final static int _kMRC_PROP_LIST_NOTEXIST=402;
    
    /**
     * The 500 block runs without gaps from 500 to 527, which is 28 codes at slots 30 to 57. Adding
     * a code needs a new int constant plus a new instance with an unused index below the array
     * length. Other instances need no renumbering, because slots are never derived from codes.
     */
    public final static int _kMRC_PAYRESPCODE_OK=500;
    public final static int _kMRC_PAYRESPCODE_CONFIRM=501;
    public final static int _kMRC_PAYRESPCODE_FAIL=502;
    public final static int _kMRC_PAYRESPCODE_NOTENOUGHMONEY=503;
    public final static int _kMRC_PAYRESPCODE_CLOSE=504;
    public final static int _kMRC_PAYRESPCODE_PAYINFORETURN=505;
    public final static int _kMRC_PAYRESPCODE_INVAILDTYPE=506;
    public final static int _kMRC_PAYRESPCODE_OVERLIMIT=507;
    public final static int _kMRC_PAYRESPCODE_UDB=508;
    public final static int _kMRC_PAYRESPCODE_ANTIBRUSH=509;
    public final static int _kMRC_PAYRESPCODE_PARAM=510;
    public final static int _kMRC_PAYRESPCODE_ACCOUNTDJ=511;
    public final static int _kMRC_PAYRESPCODE_OVERFREQUENCY=512;
    public final static int _kMRC_PAYRESPCODE_OVERTOTALLIMIT =513;
    public final static int _kMRC_PAYRESPCODE_ORDEREXIST =514;
    public final static int _kMRC_PAYRESPCODE_INBACKLIST =515;
    public final static int _kMRC_PAYRESPCODE_MYSQL =516;
    public final static int _kMRC_PAYRESPCODE_REDIS =517;
    public final static int _kMRC_PAYRESPCODE_UNKNOWN =518;
    public final static int _kMRC_PAYRESPCODE_SYSTEM_BUSY =519;
    public final static int _kMRC_PAYRESPCODE_GENORDERFAIL =520;
    public final static int _kMRC_PAYRESPCODE_PROPSTATUS=521;
    public final static int _kMRC_PAYRESPCODE_PAYHTTPTIMEOUT=522;
    public final static int _kMRC_PAYRESPCODE_ROOMCACHEFAIL=523;
    public final static int _kMRC_PAYRESPCODE_BACKPACK_EXPIRED=524;
    public final static int _kMRC_PAYRESPCODE_BACKPACK_FAIL=525;
    public final static int _kMRC_PAYRESPCODE_BACKPACK_TAKE=526;
    public final static int _kMRC_PAYRESPCODE_USERINFO_FAIL=527;
    /**
     * User codes 600 to 624 follow straight after the pay block and take slots 58 to 82, so
     * convert(600) returns the instance at index 58.
     */
    public final static int _kMRC_USER_NOTROOMER=600;
    public final static int _kMRC_USER_BOXTASK_STATE=601;
    public final static int _kMRC_USER_BOXTASK_BOXNOTEXIST=602;
    public final static int _kMRC_USER_BOXTASK_TIME=603;
    public final static int _kMRC_USER_BOXTASK_STAT=604;
    public final static int _kMRC_USER_BOXTASK_GENORDERFAIL=605;
    public final static int _kMRC_USER_BOXTASK_JSERVER_TIMEOUT=606;
    public final static int _kMRC_USER_BOXTASK_GETCOINFAIL=607;
    public final static int _kMRC_USER_BOXTASK_GETCOINF_JSERVERFAIL=608;
    public final static int _kMRC_USER_BOXTASK_EXCEED_MAXNUM=609;
    public final static int _kMRC_USER_ACT_OBTAINFAIL=610;
    public final static int _kMRC_USER_NOT_ANCHOR=611;
    public final static int _kMRC_USER_ERR_STATE=612;
    public final static int _kMRC_USER_HAS_OBTAIN=613;
    public final static int _kMRC_USER_NO_IN_ACT=614;
    public final static int _kMRC_USER_OBTAIN_TOO_OFTEN=615;
    public final static int _kMRC_USER_USERIVALID=616;
    public final static int _kMRC_USER_ALLREADY_MANAGER=617;
    public final static int _kMRC_USER_NOT_MANAGER=618;
    public final static int _kMRC_USER_MANAGER_NUM_LIMIT=619;
    public final static int _kMRC_USER_ALREADY_HAVE_DECORATION=620;
    public final static int _kMRC_USER_NOT_HAVE_DECORATION=621;
    public final static int _kMRC_DECORATION_NOT_EXIST=622;
    public final static int _kMRC_USER_CANCEL=623;
    public final static int _kMRC_USER_ROYAL_SYIP_CANNOT_BAN=624;
    /**
     * Codes 700 and 701 make up the whole 700 block, at slots 83 and 84; 702 to 799 are unmapped.
     */
    public final static int _kMRC_NO_MATCHROUND=700;
    public final static int _kMRC_MATCHROUND_ERROR=701;
    /**
     * Codes 800 to 805 take slots 85 to 90.
     */
    public final static int _kMRC_MSG_RESENT=800;
    public final static int _kMRC_MSG_NOT_RECEIVE=801;
    public final static int _kMRC_MSG_BLACKWORD=802;
    public final static int _kMRC_MSG_STG_NUM_LIMIT=803;
    public final static int _kMRC_MSG_TOTAL_NUM_LIMIT=804;
    public final static int _kMRC_MSG_ON_BLACKLIST=805;
    /**
     * Codes 900 to 918, nineteen values, take slots 91 to 109.
     */
    public final static int _kMRC_BSL_EVENT_ALREADY_EXIST=900;
    public final static int _kMRC_BSL_EVENT_NOT_EXIST=901;
    public final static int _kMRC_BSL_EVENT_OVERTIME=902;
    public final static int _kMRC_BSL_CREATE_ID_FAIL=903;
    public final static int _kMRC_BSL_AHCHOR_HAS_NOT_AUTH=904;
    public final static int _kMRC_BSL_ROOM_IN_EVENT=905;
    public final static int _kMRC_BSL_JASON_PARSE_FAIL=906;
    public final static int _kMRC_BSL_JASON_ENCODE_FAIL=907;
    public final static int _kMRC_BSL_EVENT_STATUS_ERROR=908;
    public final static int _kMRC_BSL_EVENT_NOT_FINISH=909;
    public final static int _kMRC_BSL_EVENT_TYPE_ERROR=910;
    public final static int _kMRC_BSL_FROZEN_FUND_ERROR=911;
    public final static int _kMRC_BSL_TRANSFER_FUND_ERROR=912;
    public final static int _kMRC_BSL_ROOM_NOT_VALID=913;
    public final static int _kMRC_BSL_NOT_ANCHOR_FANS=914;
    public final static int _kMRC_BSL_ANCHOR_SELF_LOT=915;
    public final static int _kMRC_BSL_NOT_FANS_GROUP=916;
    public final static int _kMRC_BSL_LIVE_NOT_ACTIVE=917;
    public final static int _kMRC_BSL_NOT_SUBS_AUTH=918;
    /**
     * Codes 1000 to 1011 take slots 110 to 121.
     */
    public final static int _kMRC_ACT_NO_OPEN=1000;
    public final static int _kMRC_ACT_NO_LOGIN=1001;
    public final static int _kMRC_ACT_NO_PRIZE_TIMES=1002;
    public final static int _kMRC_ACT_NO_PRIZES=1003;
    public final static int _kMRC_ACT_NO_EXIST=1004;
    public final static int _kMRC_ACT_LIMIT=1005;
    public final static int _kMRC_ACT_BLACK=1006;
    public final static int _kMRC_ACT_NO_ACCESS_COUNTRY=1007;
    public final static int _kMRC_ACT_END=1008;
    public final static int _kMRC_GOLD_LACK=1009;
    public final static int _kMRC_DIAMOND_LACK=1010;
    public final static int _kMRC_JSERVER_BALANCE_FAIL=1011;
    /**
     * This block has gaps: 1100, 1102 and 1104 exist, but 1101 and 1103 have no instance, so
     * convert(1101) scans all 212 slots and returns null. The three codes still take the
     * consecutive slots 122 to 124, which shows that slots never mirror gaps in the codes.
     */
    public final static int _kMRC_VOTE_PROHIBIT=1100;
    public final static int _kMRC_VOTE_ACTIVING=1102;
    public final static int _kMRC_VOTE_NOACTIVING=1104;
    /**
     * 1200 is a block with a single code, at slot 125.
     */
    public final static int _kMRC_SEN_REPEAT_ADD=1200;
    /**
     * Codes 1300 to 1308 take slots 126 to 134.
     */
    public final static int _kMRC_UNEXPECTED_ANCHOR_LEVEL=1300;
    public final static int _kMRC_ANCHOR_NOT_FOUND=1301;
    public final static int _kMRC_REDIS_KEY_EXISTS=1302;
    public final static int _kMRC_ANCHOR_TASK_ALREADY_COMPLETE=1303;
    public final static int _kMRC_ANCHOR_UNEXPECTED_TASK_TYPE=1304;
    public final static int _kMRC_ANCHOR_PARSE_TASK_PARAMS_FAILED=1305;
    public final static int _kMRC_ANCHOR_TASK_ADD_EXP=1306;
    public final static int _kMRC_ANCHOR_TASK_DETAIL_MODIFED=1307;
    public final static int _kMRC_ANCHOR_UNEXPECTED_PARAM=1308;
    /**
     * After 1308 the numbering skips to 1321, leaving 1309 to 1320 unmapped. Codes 1321 to 1339
     * take slots 135 to 153.
     */
    public final static int _kMRC_ANCHOR_PK_INVALID_DURATION=1321;
    public final static int _kMRC_ANCHOR_PK_FROM_ANCHOR_WAIT_ANSWER=1322;
    public final static int _kMRC_ANCHOR_PK_FROM_ANCHOR_TO_ANSWER=1323;
    public final static int _kMRC_ANCHOR_PK_FROM_ANCHOR_PKING=1324;
    public final static int _kMRC_ANCHOR_PK_FROM_ANCHOR_SHOW_RESULT=1325;
    public final static int _kMRC_ANCHOR_PK_FROM_ANCHOR_FLEE_PUNISH=1326;
    public final static int _kMRC_ANCHOR_PK_TO_ANCHOR_WAIT_ANSWER=1327;
    public final static int _kMRC_ANCHOR_PK_TO_ANCHOR_TO_ANSWER=1328;
    public final static int _kMRC_ANCHOR_PK_TO_ANCHOR_PKING=1329;
    public final static int _kMRC_ANCHOR_PK_TO_ANCHOR_SHOW_RESULT=1330;
    public final static int _kMRC_ANCHOR_PK_TO_ANCHOR_FLEE_PUNISH=1331;
    public final static int _kMRC_ANCHOR_PK_ASK_PK_DAILY_MAX_COUNT=1332;
    public final static int _kMRC_ANCHOR_PK_ANSWER_PK_TIMEOUT=1333;
    public final static int _kMRC_ANCHOR_PK_FROM_ANCHOR_STATE_ERROR=1334;
    public final static int _kMRC_ANCHOR_PK_TO_ANCHOR_STATE_ERROR=1335;
    public final static int _kMRC_ANCHOR_PK_NOT_IN_LIVE_INTER=1336;
    public final static int _kMRC_ANCHOR_PK_PK_NOT_FOUND=1337;
    public final static int _kMRC_ANCHOR_PK_PUNISH_CONTENT_SENSITIVE=1338;
    public final static int _kMRC_ANCHOR_PK_NOT_HAVE_ACTIVITY=1339;
    /**
     * Codes 1400 to 1423, twenty-four values, take slots 154 to 177. The trailing notes on these
     * lines describe each value and have no effect on lookup.
     */
    public final static int _kMRC_BOX_LOTTERY_UNEXPECTED_ROUND =1400;//请求的ROUND不是当前Round，或者前端传过来的round为null
    public final static int _kMRC_BOX_LOTTERY_ROUND_NOT_CLOSE =1401;//当前round并未关闭，但是已经存在status为完成的中奖记录
    public final static int _kMRC_BOX_LOTTERY_UNEXPECTED_BET_GEMS =1402;//下注gems不合法
    public final static int _kMRC_BOX_LOTTERY_UNEXPECTED_BOX_ID =1403;//位置不合法
    public final static int _kMRC_BOX_LOTTERY_CONSUME_BLACK_USER =1404;//消费旺豆的用户在黑名单，被禁止消费
    public final static int _kMRC_BOX_LOTTERY_CONSUME_BAD_PARAM =1405;//消费请求参数不合法
    public final static int _kMRC_BOX_LOTTERY_REPEAT_CONSUME =1406;//重复的请求
    public final static int _kMRC_BOX_LOTTERY_CONSUME_REQUEST_TOO_OFTEN =1407;//消费请求太过频繁
    public final static int _kMRC_BOX_LOTTERY_CONSUME_BAD_BUSINESSID =1408;//常量池里面没有配置的业务id
    public final static int _kMRC_BOX_LOTTERY_INSUFFICIENT_BALANCE =1409; //用户余额不足，不足以下注多倍
    public final static int _kMRC_BOX_LOTTERY_LACK_OF_BALANCE =1410; //用户余额缺乏，无法下注
    public final static int _kMRC_BOX_LOTTERY_CONSUME_ERROR =1411;//消费失败
    public final static int _kMRC_BOX_LOTTERY_CONSUME_INTERNAL_ERROR =1412;//扣除积分时，内部错误
    public final static int _kMRC_BOX_LOTTERY_CONSUME_IP_ERROR =1413;//扣除积分时，IP错误
    public final static int _kMRC_BOX_LOTTERY_CONSUME_UDB_TOKEN_ERROR =1414;//扣除积分时，token错误
    public final static int _kMRC_BOX_LOTTERY_CHECK_CURRENCY_FAIL =1415;//获取用户账户余额失败
    public final static int _kMRC_BOX_LOTTERY_MQ_CONSUME_ERROR =1416;//mq下注失败
    public final static int _kMRC_BOX_LOTTERY_CONSUME_AMOUNT_ERROR =1417;//扣除积分时，amount错误
    public final static int _kMRC_BOX_LOTTERY_CONSUME_GIF_ERROR =1418;//扣除积分时，giftId错误
    public final static int _kMRC_BOX_LOTTERY_CONSUME_GIF_PRICE_ERROR =1419;//扣除积分时，giftPrice错误
    public final static int _kMRC_BOX_LOTTERY_CONSUME_GIF_NOT_CONSISTENCY =1420;//扣除积分时，扣减的金额与筹码数不一致
    public final static int _kMRC_BOX_LOTTERY_CONSUME_NO_BETTING =1421;//扣除积分时，没有下注
    public final static int _kMRC_BOX_LOTTERY_CONSUME_SIGN_ERROR =1422;//扣除积分时，签名验证失败
    public final static int _kMRC_BOX_LOTTERY_NOT_IN_WHITE_LIST =1423;//不在白名单之中，敬请期待
    /**
     * Codes 1500 to 1513 take slots 178 to 191.
     */
    public final static int _kMRC_AV_POST_CDN_REQ_FAILED=1500;
    public final static int _kMRC_AV_POST_UNEXPECTED_PATH=1501;
    public final static int _kMRC_AV_POST_UNEXPECTED_TX_VOD_EVENT=1502;
    /**
     * 1503 has a name without the AV_POST part but is numbered inside the 1500 block, so
     * convert(1503) returns the kMRC_JSON_PARSE_FAILED instance at slot 181.
     */
    public final static int _kMRC_JSON_PARSE_FAILED=1503;
    public final static int _kMRC_AV_POST_UNEXPECTED_CDN=1504;
    public final static int _kMRC_AV_POST_SIGN_NOT_MATCH=1505;
    public final static int _kMRC_AV_POST_TASK_CALLBACK_HANDLED=1506;
    public final static int _kMRC_AV_POST_TASK_RUN_FAILED=1507;
    public final static int _kMRC_AV_POST_RSC_NOT_FOUND_IN_CALLBACK=1508;
    public final static int _kMRC_AV_POST_CDN_CONFIG_NOT_FOUND=1509;
    public final static int _kMRC_AV_POST_TASK_ID_NOT_FOUND=1510;
    public final static int _kMRC_AV_POST_NOT_SUPPORT_YET =1511;
    public final static int _kMRC_AV_POST_NEED_COLLECT =1512;
    public final static int _kMRC_AV_POST_WAIT_COLLECT =1513;
    /**
     * Codes 1600 to 1604 take slots 192 to 196.
     */
    public final static int _kMRC_BG_NO_BOX =1600;
    public final static int _kMRC_BG_USER_AWARDED =1601;
    public final static int _kMRC_BG_AWARD_FAILED =1602;
    public final static int _kMRC_BG_NO_AWARD =1603;
    public final static int _kMRC_BG_NOT_AWARDING =1604;
    /**
     * Codes 1700 to 1703 take slots 197 to 200.
     */
    public final static int _kMRC_CHECKIN_ALREADY_CHECKIN =1700;
    public final static int _kMRC_CHECKIN_ACTIVITYID_ERR =1701;
    public final static int _kMRC_CHECKIN_ACTIVITY_NOT_READY =1702;
    public final static int _kMRC_CHECKIN_ACTIVITY_NO_COUNTRY =1703;
    /**
     * 1800 is a single code at slot 201; 1801 to 1899 are unmapped.
     */
    public final static int _kMRC_LUCKYGIFT_NOT_BEGIN =1800;
    /**
     * Codes 1900 to 1903 take slots 202 to 205.
     */
    public final static int _kMRC_TASKBOX_ACTIVITY_NOT_FOUND =1900;
    public final static int _kMRC_TASKBOX_ACTIVITY_NO_COUNTRY =1901;
    public final static int _kMRC_TASKBOX_USER_GAME_OVER =1902;
    public final static int _kMRC_TASKBOX_NO_REWARD_LEFT =1903;
    /**
     * Codes 2000 to 2005 are the highest values and fill the last six slots, 206 to 211, so the
     * 212-slot array is exactly full.
     */
    public final static int _kMRC_PICKME_ANCHOR_NOT_AUTH =2000;//主播无该权限
    public final static int _kMRC_PICKME_NOT_FOUND =2001;//面基Meta不存在
    public final static int _kMRC_PICKME_STATE_ERROR =2002;//面基状态错误
    public final static int _kMRC_PICKME_TYPE_ERROR =2003;//面基类型错误
    public final static int _kMRC_PICKME_SELF_PART =2004;//不能参与自己的面基
    public final static int _kMRC_PICKME_NOT_QUALIFIED =2005;//没粉丝等级，不能参与

    // must be initialized before the instances below, which register themselves here
    private static NimoRspCode[] __values = new NimoRspCode[212];

    /**
     * Each instance passes a slot index, one int constant from above and its name as a string
     * literal, and the constructor stores the instance at that slot. Java runs static initializers
     * in textual order, so if the array declaration moved below this line, the constructor would
     * find the array still null. Class loading would then fail with ExceptionInInitializerError.
     */
    public static final NimoRspCode kMRC_OK = new NimoRspCode(0,_kMRC_OK,"kMRC_OK");
    /**
     * Indexes rise by one in declaration order. Each name literal drops the leading underscore of
     * its int field, so convert("kMRC_FAILED") finds this instance and convert("_kMRC_FAILED")
     * returns null.
     */
    public static final NimoRspCode kMRC_FAILED = new NimoRspCode(1,_kMRC_FAILED,"kMRC_FAILED");
    public static final NimoRspCode kMRC_NOTFOUND = new NimoRspCode(2,_kMRC_NOTFOUND,"kMRC_NOTFOUND");
    public static final NimoRspCode kMRC_UNKNOWN = new NimoRspCode(3,_kMRC_UNKNOWN,"kMRC_UNKNOWN");
    public static final NimoRspCode kMRC_DB_FAILED = new NimoRspCode(4,_kMRC_DB_FAILED,"kMRC_DB_FAILED");
    public static final NimoRspCode kMRC_REDIS_FAILED = new NimoRspCode(5,_kMRC_REDIS_FAILED,"kMRC_REDIS_FAILED");
    public static final NimoRspCode kMRC_PARAMETER_ERR = new NimoRspCode(6,_kMRC_PARAMETER_ERR,"kMRC_PARAMETER_ERR");
    public static final NimoRspCode kMRC_OVERFREQUENCY = new NimoRspCode(7,_kMRC_OVERFREQUENCY,"kMRC_OVERFREQUENCY");
    public static final NimoRspCode kMRC_TARGET_NOTFOUND = new NimoRspCode(8,_kMRC_TARGET_NOTFOUND,"kMRC_TARGET_NOTFOUND");
    public static final NimoRspCode kMRC_LIMIT_NUM = new NimoRspCode(9,_kMRC_LIMIT_NUM,"kMRC_LIMIT_NUM");
    public static final NimoRspCode kMRC_NO_CONFIG = new NimoRspCode(10,_kMRC_NO_CONFIG,"kMRC_NO_CONFIG");
    /**
     * Slot 11 holds code 101. If two instances used the same index, the later one would overwrite
     * the earlier in the array. The overwritten instance would stay reachable through its public
     * field, but neither convert method could return it.
     */
    public static final NimoRspCode kMRC_AUTH_ERR = new NimoRspCode(11,_kMRC_AUTH_ERR,"kMRC_AUTH_ERR");
    public static final NimoRspCode kMRC_INVALID_USER = new NimoRspCode(12,_kMRC_INVALID_USER,"kMRC_INVALID_USER");
    public static final NimoRspCode kMRC_UDBTOKEN_ERR = new NimoRspCode(13,_kMRC_UDBTOKEN_ERR,"kMRC_UDBTOKEN_ERR");
    public static final NimoRspCode kMRC_UDBTOKEN_EXPIRED = new NimoRspCode(14,_kMRC_UDBTOKEN_EXPIRED,"kMRC_UDBTOKEN_EXPIRED");
    public static final NimoRspCode kMRC_AUTH_UDBBANED = new NimoRspCode(15,_kMRC_AUTH_UDBBANED,"kMRC_AUTH_UDBBANED");
    public static final NimoRspCode kMRC_ANONYMOUS_USER = new NimoRspCode(16,_kMRC_ANONYMOUS_USER,"kMRC_ANONYMOUS_USER");
    public static final NimoRspCode kMRC_CANCELLATION_USER = new NimoRspCode(17,_kMRC_CANCELLATION_USER,"kMRC_CANCELLATION_USER");
    /**
     * Slot 18 holds code 201, so convert(201) compares 19 entries before it returns.
     */
    public static final NimoRspCode kMRC_PRESENTER_AUTH_ERR = new NimoRspCode(18,_kMRC_PRESENTER_AUTH_ERR,"kMRC_PRESENTER_AUTH_ERR");
    public static final NimoRspCode kMRC_MASTEROFFLINE = new NimoRspCode(19,_kMRC_MASTEROFFLINE,"kMRC_MASTEROFFLINE");
    public static final NimoRspCode kMRC_AUTH_FORBID = new NimoRspCode(20,_kMRC_AUTH_FORBID,"kMRC_AUTH_FORBID");
    public static final NimoRspCode kMRC_PLAYBLACK_FINISHED = new NimoRspCode(21,_kMRC_PLAYBLACK_FINISHED,"kMRC_PLAYBLACK_FINISHED");
    public static final NimoRspCode kMRC_FORBID_AREA = new NimoRspCode(22,_kMRC_FORBID_AREA,"kMRC_FORBID_AREA");
    /**
     * Slots 23 to 26 hold 300 to 303, in the same order as their int fields above.
     */
    public static final NimoRspCode kMRC_MESSAGE_SENWORD = new NimoRspCode(23,_kMRC_MESSAGE_SENWORD,"kMRC_MESSAGE_SENWORD");
    public static final NimoRspCode kMRC_MESSAGE_BAN = new NimoRspCode(24,_kMRC_MESSAGE_BAN,"kMRC_MESSAGE_BAN");
    public static final NimoRspCode kMRC_MESSAGE_BLAKLIST = new NimoRspCode(25,_kMRC_MESSAGE_BLAKLIST,"kMRC_MESSAGE_BLAKLIST");
    public static final NimoRspCode kMRC_MESSAGE_INVALID_EMOTICON = new NimoRspCode(26,_kMRC_MESSAGE_INVALID_EMOTICON,"kMRC_MESSAGE_INVALID_EMOTICON");
    /**
     * Slot 27 holds 400. Its instance is a distinct object from kMRC_OK even though the names of
     * both end in OK.
     */
    public static final NimoRspCode kMRC_PROP_LIST_OK = new NimoRspCode(27,_kMRC_PROP_LIST_OK,"kMRC_PROP_LIST_OK");
    public static final NimoRspCode kMRC_PROP_LIST_EXIST = new NimoRspCode(28,_kMRC_PROP_LIST_EXIST,"kMRC_PROP_LIST_EXIST");
    public static final NimoRspCode kMRC_PROP_LIST_NOTEXIST = new NimoRspCode(29,_kMRC_PROP_LIST_NOTEXIST,"kMRC_PROP_LIST_NOTEXIST");
    /**
     * kMRC_PAYRESPCODE_OK at slot 30 is the first of 28 pay instances, so convert(500) checks 31
     * entries before it returns.
     */
    public static final NimoRspCode kMRC_PAYRESPCODE_OK = new NimoRspCode(30,_kMRC_PAYRESPCODE_OK,"kMRC_PAYRESPCODE_OK");
    public static final NimoRspCode kMRC_PAYRESPCODE_CONFIRM = new NimoRspCode(31,_kMRC_PAYRESPCODE_CONFIRM,"kMRC_PAYRESPCODE_CONFIRM");
    public static final NimoRspCode kMRC_PAYRESPCODE_FAIL = new NimoRspCode(32,_kMRC_PAYRESPCODE_FAIL,"kMRC_PAYRESPCODE_FAIL");
    public static final NimoRspCode kMRC_PAYRESPCODE_NOTENOUGHMONEY = new NimoRspCode(33,_kMRC_PAYRESPCODE_NOTENOUGHMONEY,"kMRC_PAYRESPCODE_NOTENOUGHMONEY");
    public static final NimoRspCode kMRC_PAYRESPCODE_CLOSE = new NimoRspCode(34,_kMRC_PAYRESPCODE_CLOSE,"kMRC_PAYRESPCODE_CLOSE");
    public static final NimoRspCode kMRC_PAYRESPCODE_PAYINFORETURN = new NimoRspCode(35,_kMRC_PAYRESPCODE_PAYINFORETURN,"kMRC_PAYRESPCODE_PAYINFORETURN");
    public static final NimoRspCode kMRC_PAYRESPCODE_INVAILDTYPE = new NimoRspCode(36,_kMRC_PAYRESPCODE_INVAILDTYPE,"kMRC_PAYRESPCODE_INVAILDTYPE");
    public static final NimoRspCode kMRC_PAYRESPCODE_OVERLIMIT = new NimoRspCode(37,_kMRC_PAYRESPCODE_OVERLIMIT,"kMRC_PAYRESPCODE_OVERLIMIT");
    public static final NimoRspCode kMRC_PAYRESPCODE_UDB = new NimoRspCode(38,_kMRC_PAYRESPCODE_UDB,"kMRC_PAYRESPCODE_UDB");
    public static final NimoRspCode kMRC_PAYRESPCODE_ANTIBRUSH = new NimoRspCode(39,_kMRC_PAYRESPCODE_ANTIBRUSH,"kMRC_PAYRESPCODE_ANTIBRUSH");
    public static final NimoRspCode kMRC_PAYRESPCODE_PARAM = new NimoRspCode(40,_kMRC_PAYRESPCODE_PARAM,"kMRC_PAYRESPCODE_PARAM");
    public static final NimoRspCode kMRC_PAYRESPCODE_ACCOUNTDJ = new NimoRspCode(41,_kMRC_PAYRESPCODE_ACCOUNTDJ,"kMRC_PAYRESPCODE_ACCOUNTDJ");
    public static final NimoRspCode kMRC_PAYRESPCODE_OVERFREQUENCY = new NimoRspCode(42,_kMRC_PAYRESPCODE_OVERFREQUENCY,"kMRC_PAYRESPCODE_OVERFREQUENCY");
    public static final NimoRspCode kMRC_PAYRESPCODE_OVERTOTALLIMIT = new NimoRspCode(43,_kMRC_PAYRESPCODE_OVERTOTALLIMIT,"kMRC_PAYRESPCODE_OVERTOTALLIMIT");
    public static final NimoRspCode kMRC_PAYRESPCODE_ORDEREXIST = new NimoRspCode(44,_kMRC_PAYRESPCODE_ORDEREXIST,"kMRC_PAYRESPCODE_ORDEREXIST");
    public static final NimoRspCode kMRC_PAYRESPCODE_INBACKLIST = new NimoRspCode(45,_kMRC_PAYRESPCODE_INBACKLIST,"kMRC_PAYRESPCODE_INBACKLIST");
    public static final NimoRspCode kMRC_PAYRESPCODE_MYSQL = new NimoRspCode(46,_kMRC_PAYRESPCODE_MYSQL,"kMRC_PAYRESPCODE_MYSQL");
    public static final NimoRspCode kMRC_PAYRESPCODE_REDIS = new NimoRspCode(47,_kMRC_PAYRESPCODE_REDIS,"kMRC_PAYRESPCODE_REDIS");
    public static final NimoRspCode kMRC_PAYRESPCODE_UNKNOWN = new NimoRspCode(48,_kMRC_PAYRESPCODE_UNKNOWN,"kMRC_PAYRESPCODE_UNKNOWN");
    public static final NimoRspCode kMRC_PAYRESPCODE_SYSTEM_BUSY = new NimoRspCode(49,_kMRC_PAYRESPCODE_SYSTEM_BUSY,"kMRC_PAYRESPCODE_SYSTEM_BUSY");
    public static final NimoRspCode kMRC_PAYRESPCODE_GENORDERFAIL = new NimoRspCode(50,_kMRC_PAYRESPCODE_GENORDERFAIL,"kMRC_PAYRESPCODE_GENORDERFAIL");
    public static final NimoRspCode kMRC_PAYRESPCODE_PROPSTATUS = new NimoRspCode(51,_kMRC_PAYRESPCODE_PROPSTATUS,"kMRC_PAYRESPCODE_PROPSTATUS");
    public static final NimoRspCode kMRC_PAYRESPCODE_PAYHTTPTIMEOUT = new NimoRspCode(52,_kMRC_PAYRESPCODE_PAYHTTPTIMEOUT,"kMRC_PAYRESPCODE_PAYHTTPTIMEOUT");
    public static final NimoRspCode kMRC_PAYRESPCODE_ROOMCACHEFAIL = new NimoRspCode(53,_kMRC_PAYRESPCODE_ROOMCACHEFAIL,"kMRC_PAYRESPCODE_ROOMCACHEFAIL");
    public static final NimoRspCode kMRC_PAYRESPCODE_BACKPACK_EXPIRED = new NimoRspCode(54,_kMRC_PAYRESPCODE_BACKPACK_EXPIRED,"kMRC_PAYRESPCODE_BACKPACK_EXPIRED");
    public static final NimoRspCode kMRC_PAYRESPCODE_BACKPACK_FAIL = new NimoRspCode(55,_kMRC_PAYRESPCODE_BACKPACK_FAIL,"kMRC_PAYRESPCODE_BACKPACK_FAIL");
    public static final NimoRspCode kMRC_PAYRESPCODE_BACKPACK_TAKE = new NimoRspCode(56,_kMRC_PAYRESPCODE_BACKPACK_TAKE,"kMRC_PAYRESPCODE_BACKPACK_TAKE");
    public static final NimoRspCode kMRC_PAYRESPCODE_USERINFO_FAIL = new NimoRspCode(57,_kMRC_PAYRESPCODE_USERINFO_FAIL,"kMRC_PAYRESPCODE_USERINFO_FAIL");
    /**
     * Slot 58 begins the user block at code 600, right after slot 57 with code 527.
     */
    public static final NimoRspCode kMRC_USER_NOTROOMER = new NimoRspCode(58,_kMRC_USER_NOTROOMER,"kMRC_USER_NOTROOMER");
    public static final NimoRspCode kMRC_USER_BOXTASK_STATE = new NimoRspCode(59,_kMRC_USER_BOXTASK_STATE,"kMRC_USER_BOXTASK_STATE");
    public static final NimoRspCode kMRC_USER_BOXTASK_BOXNOTEXIST = new NimoRspCode(60,_kMRC_USER_BOXTASK_BOXNOTEXIST,"kMRC_USER_BOXTASK_BOXNOTEXIST");
    public static final NimoRspCode kMRC_USER_BOXTASK_TIME = new NimoRspCode(61,_kMRC_USER_BOXTASK_TIME,"kMRC_USER_BOXTASK_TIME");
    public static final NimoRspCode kMRC_USER_BOXTASK_STAT = new NimoRspCode(62,_kMRC_USER_BOXTASK_STAT,"kMRC_USER_BOXTASK_STAT");
    public static final NimoRspCode kMRC_USER_BOXTASK_GENORDERFAIL = new NimoRspCode(63,_kMRC_USER_BOXTASK_GENORDERFAIL,"kMRC_USER_BOXTASK_GENORDERFAIL");
    public static final NimoRspCode kMRC_USER_BOXTASK_JSERVER_TIMEOUT = new NimoRspCode(64,_kMRC_USER_BOXTASK_JSERVER_TIMEOUT,"kMRC_USER_BOXTASK_JSERVER_TIMEOUT");
    public static final NimoRspCode kMRC_USER_BOXTASK_GETCOINFAIL = new NimoRspCode(65,_kMRC_USER_BOXTASK_GETCOINFAIL,"kMRC_USER_BOXTASK_GETCOINFAIL");
    public static final NimoRspCode kMRC_USER_BOXTASK_GETCOINF_JSERVERFAIL = new NimoRspCode(66,_kMRC_USER_BOXTASK_GETCOINF_JSERVERFAIL,"kMRC_USER_BOXTASK_GETCOINF_JSERVERFAIL");
    public static final NimoRspCode kMRC_USER_BOXTASK_EXCEED_MAXNUM = new NimoRspCode(67,_kMRC_USER_BOXTASK_EXCEED_MAXNUM,"kMRC_USER_BOXTASK_EXCEED_MAXNUM");
    public static final NimoRspCode kMRC_USER_ACT_OBTAINFAIL = new NimoRspCode(68,_kMRC_USER_ACT_OBTAINFAIL,"kMRC_USER_ACT_OBTAINFAIL");
    public static final NimoRspCode kMRC_USER_NOT_ANCHOR = new NimoRspCode(69,_kMRC_USER_NOT_ANCHOR,"kMRC_USER_NOT_ANCHOR");
    public static final NimoRspCode kMRC_USER_ERR_STATE = new NimoRspCode(70,_kMRC_USER_ERR_STATE,"kMRC_USER_ERR_STATE");
    public static final NimoRspCode kMRC_USER_HAS_OBTAIN = new NimoRspCode(71,_kMRC_USER_HAS_OBTAIN,"kMRC_USER_HAS_OBTAIN");
    public static final NimoRspCode kMRC_USER_NO_IN_ACT = new NimoRspCode(72,_kMRC_USER_NO_IN_ACT,"kMRC_USER_NO_IN_ACT");
    public static final NimoRspCode kMRC_USER_OBTAIN_TOO_OFTEN = new NimoRspCode(73,_kMRC_USER_OBTAIN_TOO_OFTEN,"kMRC_USER_OBTAIN_TOO_OFTEN");
    public static final NimoRspCode kMRC_USER_USERIVALID = new NimoRspCode(74,_kMRC_USER_USERIVALID,"kMRC_USER_USERIVALID");
    public static final NimoRspCode kMRC_USER_ALLREADY_MANAGER = new NimoRspCode(75,_kMRC_USER_ALLREADY_MANAGER,"kMRC_USER_ALLREADY_MANAGER");
    public static final NimoRspCode kMRC_USER_NOT_MANAGER = new NimoRspCode(76,_kMRC_USER_NOT_MANAGER,"kMRC_USER_NOT_MANAGER");
    public static final NimoRspCode kMRC_USER_MANAGER_NUM_LIMIT = new NimoRspCode(77,_kMRC_USER_MANAGER_NUM_LIMIT,"kMRC_USER_MANAGER_NUM_LIMIT");
    public static final NimoRspCode kMRC_USER_ALREADY_HAVE_DECORATION = new NimoRspCode(78,_kMRC_USER_ALREADY_HAVE_DECORATION,"kMRC_USER_ALREADY_HAVE_DECORATION");
    public static final NimoRspCode kMRC_USER_NOT_HAVE_DECORATION = new NimoRspCode(79,_kMRC_USER_NOT_HAVE_DECORATION,"kMRC_USER_NOT_HAVE_DECORATION");
    public static final NimoRspCode kMRC_DECORATION_NOT_EXIST = new NimoRspCode(80,_kMRC_DECORATION_NOT_EXIST,"kMRC_DECORATION_NOT_EXIST");
    public static final NimoRspCode kMRC_USER_CANCEL = new NimoRspCode(81,_kMRC_USER_CANCEL,"kMRC_USER_CANCEL");
    public static final NimoRspCode kMRC_USER_ROYAL_SYIP_CANNOT_BAN = new NimoRspCode(82,_kMRC_USER_ROYAL_SYIP_CANNOT_BAN,"kMRC_USER_ROYAL_SYIP_CANNOT_BAN");
    /**
     * Slots 83 and 84 are the only 700 codes, and convert(702) returns null.
     */
    public static final NimoRspCode kMRC_NO_MATCHROUND = new NimoRspCode(83,_kMRC_NO_MATCHROUND,"kMRC_NO_MATCHROUND");
    public static final NimoRspCode kMRC_MATCHROUND_ERROR = new NimoRspCode(84,_kMRC_MATCHROUND_ERROR,"kMRC_MATCHROUND_ERROR");
    public static final NimoRspCode kMRC_MSG_RESENT = new NimoRspCode(85,_kMRC_MSG_RESENT,"kMRC_MSG_RESENT");
    public static final NimoRspCode kMRC_MSG_NOT_RECEIVE = new NimoRspCode(86,_kMRC_MSG_NOT_RECEIVE,"kMRC_MSG_NOT_RECEIVE");
    public static final NimoRspCode kMRC_MSG_BLACKWORD = new NimoRspCode(87,_kMRC_MSG_BLACKWORD,"kMRC_MSG_BLACKWORD");
    public static final NimoRspCode kMRC_MSG_STG_NUM_LIMIT = new NimoRspCode(88,_kMRC_MSG_STG_NUM_LIMIT,"kMRC_MSG_STG_NUM_LIMIT");
    public static final NimoRspCode kMRC_MSG_TOTAL_NUM_LIMIT = new NimoRspCode(89,_kMRC_MSG_TOTAL_NUM_LIMIT,"kMRC_MSG_TOTAL_NUM_LIMIT");
    public static final NimoRspCode kMRC_MSG_ON_BLACKLIST = new NimoRspCode(90,_kMRC_MSG_ON_BLACKLIST,"kMRC_MSG_ON_BLACKLIST");
    /**
     * Slot 91 begins the 900 block, which runs to slot 109 with code 918.
     */
    public static final NimoRspCode kMRC_BSL_EVENT_ALREADY_EXIST = new NimoRspCode(91,_kMRC_BSL_EVENT_ALREADY_EXIST,"kMRC_BSL_EVENT_ALREADY_EXIST");
    public static final NimoRspCode kMRC_BSL_EVENT_NOT_EXIST = new NimoRspCode(92,_kMRC_BSL_EVENT_NOT_EXIST,"kMRC_BSL_EVENT_NOT_EXIST");
    public static final NimoRspCode kMRC_BSL_EVENT_OVERTIME = new NimoRspCode(93,_kMRC_BSL_EVENT_OVERTIME,"kMRC_BSL_EVENT_OVERTIME");
    public static final NimoRspCode kMRC_BSL_CREATE_ID_FAIL = new NimoRspCode(94,_kMRC_BSL_CREATE_ID_FAIL,"kMRC_BSL_CREATE_ID_FAIL");
    public static final NimoRspCode kMRC_BSL_AHCHOR_HAS_NOT_AUTH = new NimoRspCode(95,_kMRC_BSL_AHCHOR_HAS_NOT_AUTH,"kMRC_BSL_AHCHOR_HAS_NOT_AUTH");
    public static final NimoRspCode kMRC_BSL_ROOM_IN_EVENT = new NimoRspCode(96,_kMRC_BSL_ROOM_IN_EVENT,"kMRC_BSL_ROOM_IN_EVENT");
    public static final NimoRspCode kMRC_BSL_JASON_PARSE_FAIL = new NimoRspCode(97,_kMRC_BSL_JASON_PARSE_FAIL,"kMRC_BSL_JASON_PARSE_FAIL");
    public static final NimoRspCode kMRC_BSL_JASON_ENCODE_FAIL = new NimoRspCode(98,_kMRC_BSL_JASON_ENCODE_FAIL,"kMRC_BSL_JASON_ENCODE_FAIL");
    public static final NimoRspCode kMRC_BSL_EVENT_STATUS_ERROR = new NimoRspCode(99,_kMRC_BSL_EVENT_STATUS_ERROR,"kMRC_BSL_EVENT_STATUS_ERROR");
    public static final NimoRspCode kMRC_BSL_EVENT_NOT_FINISH = new NimoRspCode(100,_kMRC_BSL_EVENT_NOT_FINISH,"kMRC_BSL_EVENT_NOT_FINISH");
    public static final NimoRspCode kMRC_BSL_EVENT_TYPE_ERROR = new NimoRspCode(101,_kMRC_BSL_EVENT_TYPE_ERROR,"kMRC_BSL_EVENT_TYPE_ERROR");
    public static final NimoRspCode kMRC_BSL_FROZEN_FUND_ERROR = new NimoRspCode(102,_kMRC_BSL_FROZEN_FUND_ERROR,"kMRC_BSL_FROZEN_FUND_ERROR");
    public static final NimoRspCode kMRC_BSL_TRANSFER_FUND_ERROR = new NimoRspCode(103,_kMRC_BSL_TRANSFER_FUND_ERROR,"kMRC_BSL_TRANSFER_FUND_ERROR");
    public static final NimoRspCode kMRC_BSL_ROOM_NOT_VALID = new NimoRspCode(104,_kMRC_BSL_ROOM_NOT_VALID,"kMRC_BSL_ROOM_NOT_VALID");
    public static final NimoRspCode kMRC_BSL_NOT_ANCHOR_FANS = new NimoRspCode(105,_kMRC_BSL_NOT_ANCHOR_FANS,"kMRC_BSL_NOT_ANCHOR_FANS");
    public static final NimoRspCode kMRC_BSL_ANCHOR_SELF_LOT = new NimoRspCode(106,_kMRC_BSL_ANCHOR_SELF_LOT,"kMRC_BSL_ANCHOR_SELF_LOT");
    public static final NimoRspCode kMRC_BSL_NOT_FANS_GROUP = new NimoRspCode(107,_kMRC_BSL_NOT_FANS_GROUP,"kMRC_BSL_NOT_FANS_GROUP");
    public static final NimoRspCode kMRC_BSL_LIVE_NOT_ACTIVE = new NimoRspCode(108,_kMRC_BSL_LIVE_NOT_ACTIVE,"kMRC_BSL_LIVE_NOT_ACTIVE");
    public static final NimoRspCode kMRC_BSL_NOT_SUBS_AUTH = new NimoRspCode(109,_kMRC_BSL_NOT_SUBS_AUTH,"kMRC_BSL_NOT_SUBS_AUTH");
    /**
     * Slot 110 holds code 1000. The slot numbers stay far below the codes because the codes skip
     * whole ranges between blocks.
     */
    public static final NimoRspCode kMRC_ACT_NO_OPEN = new NimoRspCode(110,_kMRC_ACT_NO_OPEN,"kMRC_ACT_NO_OPEN");
    public static final NimoRspCode kMRC_ACT_NO_LOGIN = new NimoRspCode(111,_kMRC_ACT_NO_LOGIN,"kMRC_ACT_NO_LOGIN");
    public static final NimoRspCode kMRC_ACT_NO_PRIZE_TIMES = new NimoRspCode(112,_kMRC_ACT_NO_PRIZE_TIMES,"kMRC_ACT_NO_PRIZE_TIMES");
    public static final NimoRspCode kMRC_ACT_NO_PRIZES = new NimoRspCode(113,_kMRC_ACT_NO_PRIZES,"kMRC_ACT_NO_PRIZES");
    public static final NimoRspCode kMRC_ACT_NO_EXIST = new NimoRspCode(114,_kMRC_ACT_NO_EXIST,"kMRC_ACT_NO_EXIST");
    public static final NimoRspCode kMRC_ACT_LIMIT = new NimoRspCode(115,_kMRC_ACT_LIMIT,"kMRC_ACT_LIMIT");
    public static final NimoRspCode kMRC_ACT_BLACK = new NimoRspCode(116,_kMRC_ACT_BLACK,"kMRC_ACT_BLACK");
    public static final NimoRspCode kMRC_ACT_NO_ACCESS_COUNTRY = new NimoRspCode(117,_kMRC_ACT_NO_ACCESS_COUNTRY,"kMRC_ACT_NO_ACCESS_COUNTRY");
    public static final NimoRspCode kMRC_ACT_END = new NimoRspCode(118,_kMRC_ACT_END,"kMRC_ACT_END");
    public static final NimoRspCode kMRC_GOLD_LACK = new NimoRspCode(119,_kMRC_GOLD_LACK,"kMRC_GOLD_LACK");
    public static final NimoRspCode kMRC_DIAMOND_LACK = new NimoRspCode(120,_kMRC_DIAMOND_LACK,"kMRC_DIAMOND_LACK");
    public static final NimoRspCode kMRC_JSERVER_BALANCE_FAIL = new NimoRspCode(121,_kMRC_JSERVER_BALANCE_FAIL,"kMRC_JSERVER_BALANCE_FAIL");
    /**
     * Slots 122 to 124 hold 1100, 1102 and 1104, with no slot left for the missing odd codes.
     */
    public static final NimoRspCode kMRC_VOTE_PROHIBIT = new NimoRspCode(122,_kMRC_VOTE_PROHIBIT,"kMRC_VOTE_PROHIBIT");
    public static final NimoRspCode kMRC_VOTE_ACTIVING = new NimoRspCode(123,_kMRC_VOTE_ACTIVING,"kMRC_VOTE_ACTIVING");
    public static final NimoRspCode kMRC_VOTE_NOACTIVING = new NimoRspCode(124,_kMRC_VOTE_NOACTIVING,"kMRC_VOTE_NOACTIVING");
    public static final NimoRspCode kMRC_SEN_REPEAT_ADD = new NimoRspCode(125,_kMRC_SEN_REPEAT_ADD,"kMRC_SEN_REPEAT_ADD");
    public static final NimoRspCode kMRC_UNEXPECTED_ANCHOR_LEVEL = new NimoRspCode(126,_kMRC_UNEXPECTED_ANCHOR_LEVEL,"kMRC_UNEXPECTED_ANCHOR_LEVEL");
    public static final NimoRspCode kMRC_ANCHOR_NOT_FOUND = new NimoRspCode(127,_kMRC_ANCHOR_NOT_FOUND,"kMRC_ANCHOR_NOT_FOUND");
    public static final NimoRspCode kMRC_REDIS_KEY_EXISTS = new NimoRspCode(128,_kMRC_REDIS_KEY_EXISTS,"kMRC_REDIS_KEY_EXISTS");
    public static final NimoRspCode kMRC_ANCHOR_TASK_ALREADY_COMPLETE = new NimoRspCode(129,_kMRC_ANCHOR_TASK_ALREADY_COMPLETE,"kMRC_ANCHOR_TASK_ALREADY_COMPLETE");
    public static final NimoRspCode kMRC_ANCHOR_UNEXPECTED_TASK_TYPE = new NimoRspCode(130,_kMRC_ANCHOR_UNEXPECTED_TASK_TYPE,"kMRC_ANCHOR_UNEXPECTED_TASK_TYPE");
    public static final NimoRspCode kMRC_ANCHOR_PARSE_TASK_PARAMS_FAILED = new NimoRspCode(131,_kMRC_ANCHOR_PARSE_TASK_PARAMS_FAILED,"kMRC_ANCHOR_PARSE_TASK_PARAMS_FAILED");
    public static final NimoRspCode kMRC_ANCHOR_TASK_ADD_EXP = new NimoRspCode(132,_kMRC_ANCHOR_TASK_ADD_EXP,"kMRC_ANCHOR_TASK_ADD_EXP");
    public static final NimoRspCode kMRC_ANCHOR_TASK_DETAIL_MODIFED = new NimoRspCode(133,_kMRC_ANCHOR_TASK_DETAIL_MODIFED,"kMRC_ANCHOR_TASK_DETAIL_MODIFED");
    public static final NimoRspCode kMRC_ANCHOR_UNEXPECTED_PARAM = new NimoRspCode(134,_kMRC_ANCHOR_UNEXPECTED_PARAM,"kMRC_ANCHOR_UNEXPECTED_PARAM");
    /**
     * Slot 135 holds 1321, right after slot 134 with 1308, so slots stay consecutive across the
     * unmapped 1309 to 1320.
     */
    public static final NimoRspCode kMRC_ANCHOR_PK_INVALID_DURATION = new NimoRspCode(135,_kMRC_ANCHOR_PK_INVALID_DURATION,"kMRC_ANCHOR_PK_INVALID_DURATION");
    public static final NimoRspCode kMRC_ANCHOR_PK_FROM_ANCHOR_WAIT_ANSWER = new NimoRspCode(136,_kMRC_ANCHOR_PK_FROM_ANCHOR_WAIT_ANSWER,"kMRC_ANCHOR_PK_FROM_ANCHOR_WAIT_ANSWER");
    public static final NimoRspCode kMRC_ANCHOR_PK_FROM_ANCHOR_TO_ANSWER = new NimoRspCode(137,_kMRC_ANCHOR_PK_FROM_ANCHOR_TO_ANSWER,"kMRC_ANCHOR_PK_FROM_ANCHOR_TO_ANSWER");
    public static final NimoRspCode kMRC_ANCHOR_PK_FROM_ANCHOR_PKING = new NimoRspCode(138,_kMRC_ANCHOR_PK_FROM_ANCHOR_PKING,"kMRC_ANCHOR_PK_FROM_ANCHOR_PKING");
    public static final NimoRspCode kMRC_ANCHOR_PK_FROM_ANCHOR_SHOW_RESULT = new NimoRspCode(139,_kMRC_ANCHOR_PK_FROM_ANCHOR_SHOW_RESULT,"kMRC_ANCHOR_PK_FROM_ANCHOR_SHOW_RESULT");
    public static final NimoRspCode kMRC_ANCHOR_PK_FROM_ANCHOR_FLEE_PUNISH = new NimoRspCode(140,_kMRC_ANCHOR_PK_FROM_ANCHOR_FLEE_PUNISH,"kMRC_ANCHOR_PK_FROM_ANCHOR_FLEE_PUNISH");
    public static final NimoRspCode kMRC_ANCHOR_PK_TO_ANCHOR_WAIT_ANSWER = new NimoRspCode(141,_kMRC_ANCHOR_PK_TO_ANCHOR_WAIT_ANSWER,"kMRC_ANCHOR_PK_TO_ANCHOR_WAIT_ANSWER");
    public static final NimoRspCode kMRC_ANCHOR_PK_TO_ANCHOR_TO_ANSWER = new NimoRspCode(142,_kMRC_ANCHOR_PK_TO_ANCHOR_TO_ANSWER,"kMRC_ANCHOR_PK_TO_ANCHOR_TO_ANSWER");
    public static final NimoRspCode kMRC_ANCHOR_PK_TO_ANCHOR_PKING = new NimoRspCode(143,_kMRC_ANCHOR_PK_TO_ANCHOR_PKING,"kMRC_ANCHOR_PK_TO_ANCHOR_PKING");
    public static final NimoRspCode kMRC_ANCHOR_PK_TO_ANCHOR_SHOW_RESULT = new NimoRspCode(144,_kMRC_ANCHOR_PK_TO_ANCHOR_SHOW_RESULT,"kMRC_ANCHOR_PK_TO_ANCHOR_SHOW_RESULT");
    public static final NimoRspCode kMRC_ANCHOR_PK_TO_ANCHOR_FLEE_PUNISH = new NimoRspCode(145,_kMRC_ANCHOR_PK_TO_ANCHOR_FLEE_PUNISH,"kMRC_ANCHOR_PK_TO_ANCHOR_FLEE_PUNISH");
    public static final NimoRspCode kMRC_ANCHOR_PK_ASK_PK_DAILY_MAX_COUNT = new NimoRspCode(146,_kMRC_ANCHOR_PK_ASK_PK_DAILY_MAX_COUNT,"kMRC_ANCHOR_PK_ASK_PK_DAILY_MAX_COUNT");
    public static final NimoRspCode kMRC_ANCHOR_PK_ANSWER_PK_TIMEOUT = new NimoRspCode(147,_kMRC_ANCHOR_PK_ANSWER_PK_TIMEOUT,"kMRC_ANCHOR_PK_ANSWER_PK_TIMEOUT");
    public static final NimoRspCode kMRC_ANCHOR_PK_FROM_ANCHOR_STATE_ERROR = new NimoRspCode(148,_kMRC_ANCHOR_PK_FROM_ANCHOR_STATE_ERROR,"kMRC_ANCHOR_PK_FROM_ANCHOR_STATE_ERROR");
    public static final NimoRspCode kMRC_ANCHOR_PK_TO_ANCHOR_STATE_ERROR = new NimoRspCode(149,_kMRC_ANCHOR_PK_TO_ANCHOR_STATE_ERROR,"kMRC_ANCHOR_PK_TO_ANCHOR_STATE_ERROR");
    public static final NimoRspCode kMRC_ANCHOR_PK_NOT_IN_LIVE_INTER = new NimoRspCode(150,_kMRC_ANCHOR_PK_NOT_IN_LIVE_INTER,"kMRC_ANCHOR_PK_NOT_IN_LIVE_INTER");
    public static final NimoRspCode kMRC_ANCHOR_PK_PK_NOT_FOUND = new NimoRspCode(151,_kMRC_ANCHOR_PK_PK_NOT_FOUND,"kMRC_ANCHOR_PK_PK_NOT_FOUND");
    public static final NimoRspCode kMRC_ANCHOR_PK_PUNISH_CONTENT_SENSITIVE = new NimoRspCode(152,_kMRC_ANCHOR_PK_PUNISH_CONTENT_SENSITIVE,"kMRC_ANCHOR_PK_PUNISH_CONTENT_SENSITIVE");
    public static final NimoRspCode kMRC_ANCHOR_PK_NOT_HAVE_ACTIVITY = new NimoRspCode(153,_kMRC_ANCHOR_PK_NOT_HAVE_ACTIVITY,"kMRC_ANCHOR_PK_NOT_HAVE_ACTIVITY");
    /**
     * Slots 154 to 177 hold the 1400 block in the same order as its int fields.
     */
    public static final NimoRspCode kMRC_BOX_LOTTERY_UNEXPECTED_ROUND = new NimoRspCode(154,_kMRC_BOX_LOTTERY_UNEXPECTED_ROUND,"kMRC_BOX_LOTTERY_UNEXPECTED_ROUND");
    public static final NimoRspCode kMRC_BOX_LOTTERY_ROUND_NOT_CLOSE = new NimoRspCode(155,_kMRC_BOX_LOTTERY_ROUND_NOT_CLOSE,"kMRC_BOX_LOTTERY_ROUND_NOT_CLOSE");
    public static final NimoRspCode kMRC_BOX_LOTTERY_UNEXPECTED_BET_GEMS = new NimoRspCode(156,_kMRC_BOX_LOTTERY_UNEXPECTED_BET_GEMS,"kMRC_BOX_LOTTERY_UNEXPECTED_BET_GEMS");
    public static final NimoRspCode kMRC_BOX_LOTTERY_UNEXPECTED_BOX_ID = new NimoRspCode(157,_kMRC_BOX_LOTTERY_UNEXPECTED_BOX_ID,"kMRC_BOX_LOTTERY_UNEXPECTED_BOX_ID");
    public static final NimoRspCode kMRC_BOX_LOTTERY_CONSUME_BLACK_USER = new NimoRspCode(158,_kMRC_BOX_LOTTERY_CONSUME_BLACK_USER,"kMRC_BOX_LOTTERY_CONSUME_BLACK_USER");
    public static final NimoRspCode kMRC_BOX_LOTTERY_CONSUME_BAD_PARAM = new NimoRspCode(159,_kMRC_BOX_LOTTERY_CONSUME_BAD_PARAM,"kMRC_BOX_LOTTERY_CONSUME_BAD_PARAM");
    public static final NimoRspCode kMRC_BOX_LOTTERY_REPEAT_CONSUME = new NimoRspCode(160,_kMRC_BOX_LOTTERY_REPEAT_CONSUME,"kMRC_BOX_LOTTERY_REPEAT_CONSUME");
    public static final NimoRspCode kMRC_BOX_LOTTERY_CONSUME_REQUEST_TOO_OFTEN = new NimoRspCode(161,_kMRC_BOX_LOTTERY_CONSUME_REQUEST_TOO_OFTEN,"kMRC_BOX_LOTTERY_CONSUME_REQUEST_TOO_OFTEN");
    public static final NimoRspCode kMRC_BOX_LOTTERY_CONSUME_BAD_BUSINESSID = new NimoRspCode(162,_kMRC_BOX_LOTTERY_CONSUME_BAD_BUSINESSID,"kMRC_BOX_LOTTERY_CONSUME_BAD_BUSINESSID");
    public static final NimoRspCode kMRC_BOX_LOTTERY_INSUFFICIENT_BALANCE = new NimoRspCode(163,_kMRC_BOX_LOTTERY_INSUFFICIENT_BALANCE,"kMRC_BOX_LOTTERY_INSUFFICIENT_BALANCE");
    public static final NimoRspCode kMRC_BOX_LOTTERY_LACK_OF_BALANCE = new NimoRspCode(164,_kMRC_BOX_LOTTERY_LACK_OF_BALANCE,"kMRC_BOX_LOTTERY_LACK_OF_BALANCE");
    public static final NimoRspCode kMRC_BOX_LOTTERY_CONSUME_ERROR = new NimoRspCode(165,_kMRC_BOX_LOTTERY_CONSUME_ERROR,"kMRC_BOX_LOTTERY_CONSUME_ERROR");
    public static final NimoRspCode kMRC_BOX_LOTTERY_CONSUME_INTERNAL_ERROR = new NimoRspCode(166,_kMRC_BOX_LOTTERY_CONSUME_INTERNAL_ERROR,"kMRC_BOX_LOTTERY_CONSUME_INTERNAL_ERROR");
    public static final NimoRspCode kMRC_BOX_LOTTERY_CONSUME_IP_ERROR = new NimoRspCode(167,_kMRC_BOX_LOTTERY_CONSUME_IP_ERROR,"kMRC_BOX_LOTTERY_CONSUME_IP_ERROR");
    public static final NimoRspCode kMRC_BOX_LOTTERY_CONSUME_UDB_TOKEN_ERROR = new NimoRspCode(168,_kMRC_BOX_LOTTERY_CONSUME_UDB_TOKEN_ERROR,"kMRC_BOX_LOTTERY_CONSUME_UDB_TOKEN_ERROR");
    public static final NimoRspCode kMRC_BOX_LOTTERY_CHECK_CURRENCY_FAIL = new NimoRspCode(169,_kMRC_BOX_LOTTERY_CHECK_CURRENCY_FAIL,"kMRC_BOX_LOTTERY_CHECK_CURRENCY_FAIL");
    public static final NimoRspCode kMRC_BOX_LOTTERY_MQ_CONSUME_ERROR = new NimoRspCode(170,_kMRC_BOX_LOTTERY_MQ_CONSUME_ERROR,"kMRC_BOX_LOTTERY_MQ_CONSUME_ERROR");
    public static final NimoRspCode kMRC_BOX_LOTTERY_CONSUME_AMOUNT_ERROR = new NimoRspCode(171,_kMRC_BOX_LOTTERY_CONSUME_AMOUNT_ERROR,"kMRC_BOX_LOTTERY_CONSUME_AMOUNT_ERROR");
    public static final NimoRspCode kMRC_BOX_LOTTERY_CONSUME_GIF_ERROR = new NimoRspCode(172,_kMRC_BOX_LOTTERY_CONSUME_GIF_ERROR,"kMRC_BOX_LOTTERY_CONSUME_GIF_ERROR");
    public static final NimoRspCode kMRC_BOX_LOTTERY_CONSUME_GIF_PRICE_ERROR = new NimoRspCode(173,_kMRC_BOX_LOTTERY_CONSUME_GIF_PRICE_ERROR,"kMRC_BOX_LOTTERY_CONSUME_GIF_PRICE_ERROR");
    public static final NimoRspCode kMRC_BOX_LOTTERY_CONSUME_GIF_NOT_CONSISTENCY = new NimoRspCode(174,_kMRC_BOX_LOTTERY_CONSUME_GIF_NOT_CONSISTENCY,"kMRC_BOX_LOTTERY_CONSUME_GIF_NOT_CONSISTENCY");
    public static final NimoRspCode kMRC_BOX_LOTTERY_CONSUME_NO_BETTING = new NimoRspCode(175,_kMRC_BOX_LOTTERY_CONSUME_NO_BETTING,"kMRC_BOX_LOTTERY_CONSUME_NO_BETTING");
    public static final NimoRspCode kMRC_BOX_LOTTERY_CONSUME_SIGN_ERROR = new NimoRspCode(176,_kMRC_BOX_LOTTERY_CONSUME_SIGN_ERROR,"kMRC_BOX_LOTTERY_CONSUME_SIGN_ERROR");
    public static final NimoRspCode kMRC_BOX_LOTTERY_NOT_IN_WHITE_LIST = new NimoRspCode(177,_kMRC_BOX_LOTTERY_NOT_IN_WHITE_LIST,"kMRC_BOX_LOTTERY_NOT_IN_WHITE_LIST");
    /**
     * Slot 178 begins the 1500 block.
     */
    public static final NimoRspCode kMRC_AV_POST_CDN_REQ_FAILED = new NimoRspCode(178,_kMRC_AV_POST_CDN_REQ_FAILED,"kMRC_AV_POST_CDN_REQ_FAILED");
    public static final NimoRspCode kMRC_AV_POST_UNEXPECTED_PATH = new NimoRspCode(179,_kMRC_AV_POST_UNEXPECTED_PATH,"kMRC_AV_POST_UNEXPECTED_PATH");
    public static final NimoRspCode kMRC_AV_POST_UNEXPECTED_TX_VOD_EVENT = new NimoRspCode(180,_kMRC_AV_POST_UNEXPECTED_TX_VOD_EVENT,"kMRC_AV_POST_UNEXPECTED_TX_VOD_EVENT");
    /**
     * The name string is what convert(String) matches, so this instance is found only by
     * "kMRC_JSON_PARSE_FAILED", exactly as written.
     */
    public static final NimoRspCode kMRC_JSON_PARSE_FAILED = new NimoRspCode(181,_kMRC_JSON_PARSE_FAILED,"kMRC_JSON_PARSE_FAILED");
    public static final NimoRspCode kMRC_AV_POST_UNEXPECTED_CDN = new NimoRspCode(182,_kMRC_AV_POST_UNEXPECTED_CDN,"kMRC_AV_POST_UNEXPECTED_CDN");
    public static final NimoRspCode kMRC_AV_POST_SIGN_NOT_MATCH = new NimoRspCode(183,_kMRC_AV_POST_SIGN_NOT_MATCH,"kMRC_AV_POST_SIGN_NOT_MATCH");
    public static final NimoRspCode kMRC_AV_POST_TASK_CALLBACK_HANDLED = new NimoRspCode(184,_kMRC_AV_POST_TASK_CALLBACK_HANDLED,"kMRC_AV_POST_TASK_CALLBACK_HANDLED");
    public static final NimoRspCode kMRC_AV_POST_TASK_RUN_FAILED = new NimoRspCode(185,_kMRC_AV_POST_TASK_RUN_FAILED,"kMRC_AV_POST_TASK_RUN_FAILED");
    public static final NimoRspCode kMRC_AV_POST_RSC_NOT_FOUND_IN_CALLBACK = new NimoRspCode(186,_kMRC_AV_POST_RSC_NOT_FOUND_IN_CALLBACK,"kMRC_AV_POST_RSC_NOT_FOUND_IN_CALLBACK");
    public static final NimoRspCode kMRC_AV_POST_CDN_CONFIG_NOT_FOUND = new NimoRspCode(187,_kMRC_AV_POST_CDN_CONFIG_NOT_FOUND,"kMRC_AV_POST_CDN_CONFIG_NOT_FOUND");
    public static final NimoRspCode kMRC_AV_POST_TASK_ID_NOT_FOUND = new NimoRspCode(188,_kMRC_AV_POST_TASK_ID_NOT_FOUND,"kMRC_AV_POST_TASK_ID_NOT_FOUND");
    public static final NimoRspCode kMRC_AV_POST_NOT_SUPPORT_YET = new NimoRspCode(189,_kMRC_AV_POST_NOT_SUPPORT_YET,"kMRC_AV_POST_NOT_SUPPORT_YET");
    public static final NimoRspCode kMRC_AV_POST_NEED_COLLECT = new NimoRspCode(190,_kMRC_AV_POST_NEED_COLLECT,"kMRC_AV_POST_NEED_COLLECT");
    public static final NimoRspCode kMRC_AV_POST_WAIT_COLLECT = new NimoRspCode(191,_kMRC_AV_POST_WAIT_COLLECT,"kMRC_AV_POST_WAIT_COLLECT");
    /**
     * Slots 192 to 196 hold the 1600 codes.
     */
    public static final NimoRspCode kMRC_BG_NO_BOX = new NimoRspCode(192,_kMRC_BG_NO_BOX,"kMRC_BG_NO_BOX");
    public static final NimoRspCode kMRC_BG_USER_AWARDED = new NimoRspCode(193,_kMRC_BG_USER_AWARDED,"kMRC_BG_USER_AWARDED");
    public static final NimoRspCode kMRC_BG_AWARD_FAILED = new NimoRspCode(194,_kMRC_BG_AWARD_FAILED,"kMRC_BG_AWARD_FAILED");
    public static final NimoRspCode kMRC_BG_NO_AWARD = new NimoRspCode(195,_kMRC_BG_NO_AWARD,"kMRC_BG_NO_AWARD");
    public static final NimoRspCode kMRC_BG_NOT_AWARDING = new NimoRspCode(196,_kMRC_BG_NOT_AWARDING,"kMRC_BG_NOT_AWARDING");
    /**
     * Slots 197 to 200 hold 1700 to 1703.
     */
    public static final NimoRspCode kMRC_CHECKIN_ALREADY_CHECKIN = new NimoRspCode(197,_kMRC_CHECKIN_ALREADY_CHECKIN,"kMRC_CHECKIN_ALREADY_CHECKIN");
    public static final NimoRspCode kMRC_CHECKIN_ACTIVITYID_ERR = new NimoRspCode(198,_kMRC_CHECKIN_ACTIVITYID_ERR,"kMRC_CHECKIN_ACTIVITYID_ERR");
    public static final NimoRspCode kMRC_CHECKIN_ACTIVITY_NOT_READY = new NimoRspCode(199,_kMRC_CHECKIN_ACTIVITY_NOT_READY,"kMRC_CHECKIN_ACTIVITY_NOT_READY");
    public static final NimoRspCode kMRC_CHECKIN_ACTIVITY_NO_COUNTRY = new NimoRspCode(200,_kMRC_CHECKIN_ACTIVITY_NO_COUNTRY,"kMRC_CHECKIN_ACTIVITY_NO_COUNTRY");
    public static final NimoRspCode kMRC_LUCKYGIFT_NOT_BEGIN = new NimoRspCode(201,_kMRC_LUCKYGIFT_NOT_BEGIN,"kMRC_LUCKYGIFT_NOT_BEGIN");
    /**
     * Slots 202 to 205 hold 1900 to 1903.
     */
    public static final NimoRspCode kMRC_TASKBOX_ACTIVITY_NOT_FOUND = new NimoRspCode(202,_kMRC_TASKBOX_ACTIVITY_NOT_FOUND,"kMRC_TASKBOX_ACTIVITY_NOT_FOUND");
    public static final NimoRspCode kMRC_TASKBOX_ACTIVITY_NO_COUNTRY = new NimoRspCode(203,_kMRC_TASKBOX_ACTIVITY_NO_COUNTRY,"kMRC_TASKBOX_ACTIVITY_NO_COUNTRY");
    public static final NimoRspCode kMRC_TASKBOX_USER_GAME_OVER = new NimoRspCode(204,_kMRC_TASKBOX_USER_GAME_OVER,"kMRC_TASKBOX_USER_GAME_OVER");
    public static final NimoRspCode kMRC_TASKBOX_NO_REWARD_LEFT = new NimoRspCode(205,_kMRC_TASKBOX_NO_REWARD_LEFT,"kMRC_TASKBOX_NO_REWARD_LEFT");
    public static final NimoRspCode kMRC_PICKME_ANCHOR_NOT_AUTH = new NimoRspCode(206,_kMRC_PICKME_ANCHOR_NOT_AUTH,"kMRC_PICKME_ANCHOR_NOT_AUTH");
    public static final NimoRspCode kMRC_PICKME_NOT_FOUND = new NimoRspCode(207,_kMRC_PICKME_NOT_FOUND,"kMRC_PICKME_NOT_FOUND");
    public static final NimoRspCode kMRC_PICKME_STATE_ERROR = new NimoRspCode(208,_kMRC_PICKME_STATE_ERROR,"kMRC_PICKME_STATE_ERROR");
    public static final NimoRspCode kMRC_PICKME_TYPE_ERROR = new NimoRspCode(209,_kMRC_PICKME_TYPE_ERROR,"kMRC_PICKME_TYPE_ERROR");
    public static final NimoRspCode kMRC_PICKME_SELF_PART = new NimoRspCode(210,_kMRC_PICKME_SELF_PART,"kMRC_PICKME_SELF_PART");
    /**
     * Last instance, at slot 211, the final index of the 212-slot array. If a new instance used
     * index 212 or higher without a larger array, the constructor would throw
     * ArrayIndexOutOfBoundsException during class initialization. The class would then fail to
     * load, and no code or name could be looked up.
     */
    public static final NimoRspCode kMRC_PICKME_NOT_QUALIFIED = new NimoRspCode(211,_kMRC_PICKME_NOT_QUALIFIED,"kMRC_PICKME_NOT_QUALIFIED");

    /**
     * Turns a raw code into its instance, or returns null. For example, convert(101) returns the
     * instance stored at slot 11, and convert(11) returns null because no instance holds code 11.
     * The constructor is private and all instances are built once during class initialization, so
     * a non-null result is the same object as the matching public field and == against that field
     * holds.
     */
    public static NimoRspCode convert(int value)
    {
        // Linear scan in slot order with no cache. A lookup costs up to 212 comparisons, and a
        // miss or a late code such as 2005 checks every entry.
        for(int i = 0; i < __values.length; ++i)
        {
            // Compares the stored code, never the slot index. The loop calls value() on each entry
            // without a null check, so every slot below the array length must hold an instance. If
            // two instances ever shared a code, the one with the lower slot index would be
            // returned.
            if(__values[i].value() == value)
            {
                return __values[i];
            }
        }
        // Reached when no slot matches, as for a negative number, 11 or 1101. Callers must handle
        // the null result.
        return null;
    }

    /**
     * Turns a name such as "kMRC_OK" into its instance by the same linear scan, matching against
     * toString() of each entry. It returns null when no name matches.
     */
    public static NimoRspCode convert(String name)
    {
        // Up to 212 string comparisons per call. A miss walks the whole array, like convert(int),
        // and also needs every slot filled.
        for(int i = 0; i < __values.length; ++i)
        {
            // equals is called on the stored name with the argument, so a null argument matches
            // nothing and the method returns null instead of throwing. The comparison is
            // case-sensitive, so "kmrc_ok" and "_kMRC_OK" both return null.
            if(__values[i].toString().equals(name))
            {
                return __values[i];
            }
        }
        // No stored name equals the argument, so callers get null and must check for it.
        return null;
    }

    /**
     * Returns the code stored by the constructor. For example, it returns 500 for
     * kMRC_PAYRESPCODE_OK and never that instance's slot index, 30.
     */
    public int value()
    {
        return __value;
    }

    /**
     * Returns the name given to the constructor. convert(String) relies on this method, so
     * changing what it returns would change which strings resolve to an instance.
     */
    public String toString()
    {
        return __T;
    }

    /**
     * Private, so the 212 instances above are the only ones that can exist. This keeps identity
     * comparison meaningful. The index is used only to pick the array slot and is not kept in any
     * field, so an instance cannot report its own slot later.
     */
    private NimoRspCode(int index, int value, String s)
    {
        // Replaces the empty string from the field initializer, which Java runs before the
        // constructor body.
        __T = s;
        __value = value;
        // Registration step. Without it an instance would exist as a public field, but neither
        // convert method could find it. An index already in use replaces the earlier instance in
        // that slot, and an index at or past 212 throws during class initialization.
        __values[index] = this;
    }

    /**
     * Name returned by toString() and matched by convert(String). The constructor assigns it right
     * after this initializer runs, before the new instance is stored anywhere.
     */
    private String __T = new String();
    /**
     * Raw code returned by value() and matched by convert(int). It is set once in the constructor,
     * and nothing in this class changes it afterward.
     */
    private int __value;
}
