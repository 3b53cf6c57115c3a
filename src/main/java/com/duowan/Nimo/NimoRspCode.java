/*
 * Defines a closed set of response-code values. Each int constant CODE_* has exactly one
 * NimoRspCode instance, built once during class initialization with that number and a string
 * label. The private constructor stores each instance in the static byCode array at an explicit
 * ordinal. fromCode and fromName scan that array to map a number or a label back to the shared
 * instance. Codes come in blocks numbered by hundreds, while ordinals run 0 to 254 with no gaps,
 * so the two numbers differ for every entry past NO_CONFIG. Because the array is filled as a side
 * effect of creating the static instance fields, its declaration must stay above them.
 */
package com.duowan.Nimo;

public final class NimoRspCode {
    /**
     * Numeric value of this instance, set once by the constructor and read through getCode.
     * fromCode compares against it, so two instances must not share a value if lookup by number is
     * to reach the intended one.
     */
    private int code;
    /**
     * Label returned by toString and matched by fromName. The field initializer runs before the
     * constructor body, which then replaces it with the name argument, so every constructed
     * instance ends up holding the label it was given.
     */
    private String name = new String();
    /**
     * General results. Codes 0 through 10 are also the array ordinals of their instances; this is
     * the only stretch where code and ordinal coincide. These static final int fields are
     * compile-time constants, so Java copies their values into every class that reads them, and
     * those classes must be recompiled if a value here changes.
     */
    public static final int CODE_OK = 0;
    public static final int CODE_FAILED = 1;
    public static final int CODE_NOTFOUND = 2;
    public static final int CODE_UNKNOWN = 3;
    public static final int CODE_DB_FAILED = 4;
    public static final int CODE_REDIS_FAILED = 5;
    public static final int CODE_PARAMETER_ERR = 6;
    public static final int CODE_OVERFREQUENCY = 7;
    public static final int CODE_TARGET_NOTFOUND = 8;
    public static final int CODE_LIMIT_NUM = 9;
    public static final int CODE_NO_CONFIG = 10;
    /**
     * Block 101 to 107. Here 101 is a code value; the instance at array ordinal 101 is
     * MATCHROUND_ERROR, whose code is 701. An ordinal must therefore never be passed to fromCode
     * in place of a code.
     */
    public static final int CODE_AUTH_ERR = 101;
    public static final int CODE_INVALID_USER = 102;
    public static final int CODE_UDBTOKEN_ERR = 103;
    public static final int CODE_UDBTOKEN_EXPIRED = 104;
    public static final int CODE_AUTH_UDBBANED = 105;
    public static final int CODE_ANONYMOUS_USER = 106;
    public static final int CODE_CANCELLATION_USER = 107;
    /**
     * Block 201 to 216, contiguous up to SENSITIVE_CONTENT. The next block starts at 300, so 217
     * to 299 have no instance; fromCode returns null for them when assertions are disabled.
     */
    public static final int CODE_PRESENTER_AUTH_ERR = 201;
    public static final int CODE_MASTEROFFLINE = 202;
    public static final int CODE_AUTH_FORBID = 203;
    public static final int CODE_PLAYBLACK_FINISHED = 204;
    public static final int CODE_FORBID_AREA = 205;
    public static final int CODE_PRESENTER_ONLINE = 206;
    public static final int CODE_ROOMTYPE_ILLEGAL = 207;
    public static final int CODE_MAX_CHARACTERS = 208;
    public static final int CODE_USER_PROHIBITED_EDIT = 209;
    public static final int CODE_REQ_AUDIT_TEXT_FAILED = 210;
    public static final int CODE_TEXTURL_DECODE_EXCRPT = 211;
    public static final int CODE_TEXTURL_ENCODE_EXCRPT = 212;
    public static final int CODE_REQ_JAVA_FAILED = 213;
    public static final int CODE_ROOM_THEME_EMPTY = 214;
    public static final int CODE_ROOM_NOTEXIST = 215;
    public static final int CODE_SENSITIVE_CONTENT = 216;
    /**
     * Block 300 to 305. The matching instances below sit at ordinals 34 to 39, in the same order
     * as these declarations.
     */
    public static final int CODE_MESSAGE_SENWORD = 300;
    public static final int CODE_MESSAGE_BAN = 301;
    public static final int CODE_MESSAGE_BLAKLIST = 302;
    public static final int CODE_MESSAGE_INVALID_EMOTICON = 303;
    public static final int CODE_MESSAGE_GM_REQUEST = 304;
    public static final int CODE_MESSAGE_FANS_ONLY = 305;
    /**
     * Block of three values, 400 to 402, whose instances sit at ordinals 40 to 42.
     */
    public static final int CODE_PROP_LIST_OK = 400;
    public static final int CODE_PROP_LIST_EXIST = 401;
    public static final int CODE_PROP_LIST_NOTEXIST = 402;
    /**
     * The largest contiguous run: 500 through 531, thirty-two values held at ordinals 43 through
     * 74. A lookup of code 531 therefore makes 75 comparisons, for indexes 0 to 74, before it
     * matches.
     */
    public static final int CODE_PAYRESPCODE_OK = 500;
    public static final int CODE_PAYRESPCODE_CONFIRM = 501;
    public static final int CODE_PAYRESPCODE_FAIL = 502;
    public static final int CODE_PAYRESPCODE_NOTENOUGHMONEY = 503;
    public static final int CODE_PAYRESPCODE_CLOSE = 504;
    public static final int CODE_PAYRESPCODE_PAYINFORETURN = 505;
    public static final int CODE_PAYRESPCODE_INVAILDTYPE = 506;
    public static final int CODE_PAYRESPCODE_OVERLIMIT = 507;
    public static final int CODE_PAYRESPCODE_UDB = 508;
    public static final int CODE_PAYRESPCODE_ANTIBRUSH = 509;
    public static final int CODE_PAYRESPCODE_PARAM = 510;
    public static final int CODE_PAYRESPCODE_ACCOUNTDJ = 511;
    public static final int CODE_PAYRESPCODE_OVERFREQUENCY = 512;
    public static final int CODE_PAYRESPCODE_OVERTOTALLIMIT = 513;
    public static final int CODE_PAYRESPCODE_ORDEREXIST = 514;
    public static final int CODE_PAYRESPCODE_INBACKLIST = 515;
    public static final int CODE_PAYRESPCODE_MYSQL = 516;
    public static final int CODE_PAYRESPCODE_REDIS = 517;
    public static final int CODE_PAYRESPCODE_UNKNOWN = 518;
    public static final int CODE_PAYRESPCODE_SYSTEM_BUSY = 519;
    public static final int CODE_PAYRESPCODE_GENORDERFAIL = 520;
    public static final int CODE_PAYRESPCODE_PROPSTATUS = 521;
    public static final int CODE_PAYRESPCODE_PAYHTTPTIMEOUT = 522;
    public static final int CODE_PAYRESPCODE_ROOMCACHEFAIL = 523;
    public static final int CODE_PAYRESPCODE_BACKPACK_EXPIRED = 524;
    public static final int CODE_PAYRESPCODE_BACKPACK_FAIL = 525;
    public static final int CODE_PAYRESPCODE_BACKPACK_TAKE = 526;
    public static final int CODE_PAYRESPCODE_USERINFO_FAIL = 527;
    public static final int CODE_PAYRESPCODE_CHIP_GIFT = 528;
    public static final int CODE_PAYRESPCODE_ROYAL_GIFT = 529;
    public static final int CODE_PAYRESPCODE_CANNOT_MYSELF = 530;
    public static final int CODE_PAYRESPCODE_CANNOT_THIS_ROOM = 531;
    /**
     * Block 600 through 624: twenty-five values held at ordinals 75 through 99.
     */
    public static final int CODE_USER_NOTROOMER = 600;
    public static final int CODE_USER_BOXTASK_STATE = 601;
    public static final int CODE_USER_BOXTASK_BOXNOTEXIST = 602;
    public static final int CODE_USER_BOXTASK_TIME = 603;
    public static final int CODE_USER_BOXTASK_STAT = 604;
    public static final int CODE_USER_BOXTASK_GENORDERFAIL = 605;
    public static final int CODE_USER_BOXTASK_JSERVER_TIMEOUT = 606;
    public static final int CODE_USER_BOXTASK_GETCOINFAIL = 607;
    public static final int CODE_USER_BOXTASK_GETCOINF_JSERVERFAIL = 608;
    public static final int CODE_USER_BOXTASK_EXCEED_MAXNUM = 609;
    public static final int CODE_USER_ACT_OBTAINFAIL = 610;
    public static final int CODE_USER_NOT_ANCHOR = 611;
    public static final int CODE_USER_ERR_STATE = 612;
    public static final int CODE_USER_HAS_OBTAIN = 613;
    public static final int CODE_USER_NO_IN_ACT = 614;
    public static final int CODE_USER_OBTAIN_TOO_OFTEN = 615;
    public static final int CODE_USER_USERIVALID = 616;
    public static final int CODE_USER_ALLREADY_MANAGER = 617;
    public static final int CODE_USER_NOT_MANAGER = 618;
    public static final int CODE_USER_MANAGER_NUM_LIMIT = 619;
    public static final int CODE_USER_ALREADY_HAVE_DECORATION = 620;
    public static final int CODE_USER_NOT_HAVE_DECORATION = 621;
    public static final int CODE_DECORATION_NOT_EXIST = 622;
    public static final int CODE_USER_CANCEL = 623;
    public static final int CODE_USER_ROYAL_SYIP_CANNOT_BAN = 624;
    /**
     * Only two codes in this block, 700 and 701, held at ordinals 100 and 101.
     */
    public static final int CODE_NO_MATCHROUND = 700;
    public static final int CODE_MATCHROUND_ERROR = 701;
    /**
     * Block 800 to 810, eleven values held at ordinals 102 to 112.
     */
    public static final int CODE_MSG_RESENT = 800;
    public static final int CODE_MSG_NOT_RECEIVE = 801;
    public static final int CODE_MSG_BLACKWORD = 802;
    public static final int CODE_MSG_STG_NUM_LIMIT = 803;
    public static final int CODE_MSG_TOTAL_NUM_LIMIT = 804;
    public static final int CODE_MSG_ON_BLACKLIST = 805;
    public static final int CODE_MSG_SNDR_SIGNON_TIME_LIMIT = 806;
    public static final int CODE_MSG_NOT_BOTH_FOLLOW = 807;
    public static final int CODE_MSG_GROUP_NOT_OWNER = 808;
    public static final int CODE_MSG_GROUP_KICKEDOUT_LIMIT = 809;
    public static final int CODE_MSG_GROUP_MEMBER_LIMIT = 810;
    /**
     * Block 900 to 918, nineteen values held at ordinals 113 to 131.
     */
    public static final int CODE_BSL_EVENT_ALREADY_EXIST = 900;
    public static final int CODE_BSL_EVENT_NOT_EXIST = 901;
    public static final int CODE_BSL_EVENT_OVERTIME = 902;
    public static final int CODE_BSL_CREATE_ID_FAIL = 903;
    public static final int CODE_BSL_AHCHOR_HAS_NOT_AUTH = 904;
    public static final int CODE_BSL_ROOM_IN_EVENT = 905;
    public static final int CODE_BSL_JASON_PARSE_FAIL = 906;
    public static final int CODE_BSL_JASON_ENCODE_FAIL = 907;
    public static final int CODE_BSL_EVENT_STATUS_ERROR = 908;
    public static final int CODE_BSL_EVENT_NOT_FINISH = 909;
    public static final int CODE_BSL_EVENT_TYPE_ERROR = 910;
    public static final int CODE_BSL_FROZEN_FUND_ERROR = 911;
    public static final int CODE_BSL_TRANSFER_FUND_ERROR = 912;
    public static final int CODE_BSL_ROOM_NOT_VALID = 913;
    public static final int CODE_BSL_NOT_ANCHOR_FANS = 914;
    public static final int CODE_BSL_ANCHOR_SELF_LOT = 915;
    public static final int CODE_BSL_NOT_FANS_GROUP = 916;
    public static final int CODE_BSL_LIVE_NOT_ACTIVE = 917;
    public static final int CODE_BSL_NOT_SUBS_AUTH = 918;
    /**
     * Block 1000 to 1013, fourteen values held at ordinals 132 to 145.
     */
    public static final int CODE_ACT_NO_OPEN = 1000;
    public static final int CODE_ACT_NO_LOGIN = 1001;
    public static final int CODE_ACT_NO_PRIZE_TIMES = 1002;
    public static final int CODE_ACT_NO_PRIZES = 1003;
    public static final int CODE_ACT_NO_EXIST = 1004;
    public static final int CODE_ACT_LIMIT = 1005;
    public static final int CODE_ACT_BLACK = 1006;
    public static final int CODE_ACT_NO_ACCESS_COUNTRY = 1007;
    public static final int CODE_ACT_END = 1008;
    public static final int CODE_GOLD_LACK = 1009;
    public static final int CODE_DIAMOND_LACK = 1010;
    public static final int CODE_JSERVER_BALANCE_FAIL = 1011;
    public static final int CODE_LOTTERY_PLATFORM_LIMIT = 1012;
    public static final int CODE_ACT_DAY_TIMES_LIMIT = 1013;
    /**
     * This block is not contiguous: only 1100, 1102, 1104 and 1105 are defined. fromCode(1101) or
     * fromCode(1103) scans all 255 slots, finds nothing, and ends at the assertion or returns
     * null.
     */
    public static final int CODE_VOTE_PROHIBIT = 1100;
    public static final int CODE_VOTE_ACTIVING = 1102;
    public static final int CODE_VOTE_NOACTIVING = 1104;
    public static final int CODE_VOTE_AUDIT_ERROR = 1105;
    /**
     * A block with a single value, 1200, held at ordinal 150.
     */
    public static final int CODE_SEN_REPEAT_ADD = 1200;
    /**
     * First part of the 1300 block: 1300 to 1308, held at ordinals 151 to 159.
     */
    public static final int CODE_UNEXPECTED_ANCHOR_LEVEL = 1300;
    public static final int CODE_ANCHOR_NOT_FOUND = 1301;
    public static final int CODE_REDIS_KEY_EXISTS = 1302;
    public static final int CODE_ANCHOR_TASK_ALREADY_COMPLETE = 1303;
    public static final int CODE_ANCHOR_UNEXPECTED_TASK_TYPE = 1304;
    public static final int CODE_ANCHOR_PARSE_TASK_PARAMS_FAILED = 1305;
    public static final int CODE_ANCHOR_TASK_ADD_EXP = 1306;
    public static final int CODE_ANCHOR_TASK_DETAIL_MODIFED = 1307;
    public static final int CODE_ANCHOR_UNEXPECTED_PARAM = 1308;
    /**
     * Numbering resumes at 1321; values 1309 to 1320 have no instance. Values 1321 to 1339 sit at
     * ordinals 160 to 178.
     */
    public static final int CODE_ANCHOR_PK_INVALID_DURATION = 1321;
    public static final int CODE_ANCHOR_PK_FROM_ANCHOR_WAIT_ANSWER = 1322;
    public static final int CODE_ANCHOR_PK_FROM_ANCHOR_TO_ANSWER = 1323;
    public static final int CODE_ANCHOR_PK_FROM_ANCHOR_PKING = 1324;
    public static final int CODE_ANCHOR_PK_FROM_ANCHOR_SHOW_RESULT = 1325;
    public static final int CODE_ANCHOR_PK_FROM_ANCHOR_FLEE_PUNISH = 1326;
    public static final int CODE_ANCHOR_PK_TO_ANCHOR_WAIT_ANSWER = 1327;
    public static final int CODE_ANCHOR_PK_TO_ANCHOR_TO_ANSWER = 1328;
    public static final int CODE_ANCHOR_PK_TO_ANCHOR_PKING = 1329;
    public static final int CODE_ANCHOR_PK_TO_ANCHOR_SHOW_RESULT = 1330;
    public static final int CODE_ANCHOR_PK_TO_ANCHOR_FLEE_PUNISH = 1331;
    public static final int CODE_ANCHOR_PK_ASK_PK_DAILY_MAX_COUNT = 1332;
    public static final int CODE_ANCHOR_PK_ANSWER_PK_TIMEOUT = 1333;
    public static final int CODE_ANCHOR_PK_FROM_ANCHOR_STATE_ERROR = 1334;
    public static final int CODE_ANCHOR_PK_TO_ANCHOR_STATE_ERROR = 1335;
    public static final int CODE_ANCHOR_PK_NOT_IN_LIVE_INTER = 1336;
    public static final int CODE_ANCHOR_PK_PK_NOT_FOUND = 1337;
    public static final int CODE_ANCHOR_PK_PUNISH_CONTENT_SENSITIVE = 1338;
    public static final int CODE_ANCHOR_PK_NOT_HAVE_ACTIVITY = 1339;
    /**
     * Block 1400 to 1423, twenty-four values held at ordinals 179 to 202.
     */
    public static final int CODE_BOX_LOTTERY_UNEXPECTED_ROUND = 1400;
    public static final int CODE_BOX_LOTTERY_ROUND_NOT_CLOSE = 1401;
    public static final int CODE_BOX_LOTTERY_UNEXPECTED_BET_GEMS = 1402;
    public static final int CODE_BOX_LOTTERY_UNEXPECTED_BOX_ID = 1403;
    public static final int CODE_BOX_LOTTERY_CONSUME_BLACK_USER = 1404;
    public static final int CODE_BOX_LOTTERY_CONSUME_BAD_PARAM = 1405;
    public static final int CODE_BOX_LOTTERY_REPEAT_CONSUME = 1406;
    public static final int CODE_BOX_LOTTERY_CONSUME_REQUEST_TOO_OFTEN = 1407;
    public static final int CODE_BOX_LOTTERY_CONSUME_BAD_BUSINESSID = 1408;
    public static final int CODE_BOX_LOTTERY_INSUFFICIENT_BALANCE = 1409;
    public static final int CODE_BOX_LOTTERY_LACK_OF_BALANCE = 1410;
    public static final int CODE_BOX_LOTTERY_CONSUME_ERROR = 1411;
    public static final int CODE_BOX_LOTTERY_CONSUME_INTERNAL_ERROR = 1412;
    public static final int CODE_BOX_LOTTERY_CONSUME_IP_ERROR = 1413;
    public static final int CODE_BOX_LOTTERY_CONSUME_UDB_TOKEN_ERROR = 1414;
    public static final int CODE_BOX_LOTTERY_CHECK_CURRENCY_FAIL = 1415;
    public static final int CODE_BOX_LOTTERY_MQ_CONSUME_ERROR = 1416;
    public static final int CODE_BOX_LOTTERY_CONSUME_AMOUNT_ERROR = 1417;
    public static final int CODE_BOX_LOTTERY_CONSUME_GIF_ERROR = 1418;
    public static final int CODE_BOX_LOTTERY_CONSUME_GIF_PRICE_ERROR = 1419;
    public static final int CODE_BOX_LOTTERY_CONSUME_GIF_NOT_CONSISTENCY = 1420;
    public static final int CODE_BOX_LOTTERY_CONSUME_NO_BETTING = 1421;
    public static final int CODE_BOX_LOTTERY_CONSUME_SIGN_ERROR = 1422;
    public static final int CODE_BOX_LOTTERY_NOT_IN_WHITE_LIST = 1423;
    /**
     * Block 1500 to 1513 at ordinals 203 to 216. JSON_PARSE_FAILED is numbered inside this block
     * although its name has no AV_POST prefix, so grouping by number and grouping by prefix do not
     * agree here.
     */
    public static final int CODE_AV_POST_CDN_REQ_FAILED = 1500;
    public static final int CODE_AV_POST_UNEXPECTED_PATH = 1501;
    public static final int CODE_AV_POST_UNEXPECTED_TX_VOD_EVENT = 1502;
    public static final int CODE_JSON_PARSE_FAILED = 1503;
    public static final int CODE_AV_POST_UNEXPECTED_CDN = 1504;
    public static final int CODE_AV_POST_SIGN_NOT_MATCH = 1505;
    public static final int CODE_AV_POST_TASK_CALLBACK_HANDLED = 1506;
    public static final int CODE_AV_POST_TASK_RUN_FAILED = 1507;
    public static final int CODE_AV_POST_RSC_NOT_FOUND_IN_CALLBACK = 1508;
    public static final int CODE_AV_POST_CDN_CONFIG_NOT_FOUND = 1509;
    public static final int CODE_AV_POST_TASK_ID_NOT_FOUND = 1510;
    public static final int CODE_AV_POST_NOT_SUPPORT_YET = 1511;
    public static final int CODE_AV_POST_NEED_COLLECT = 1512;
    public static final int CODE_AV_POST_WAIT_COLLECT = 1513;
    /**
     * Block 1600 to 1604, held at ordinals 217 to 221.
     */
    public static final int CODE_BG_NO_BOX = 1600;
    public static final int CODE_BG_USER_AWARDED = 1601;
    public static final int CODE_BG_AWARD_FAILED = 1602;
    public static final int CODE_BG_NO_AWARD = 1603;
    public static final int CODE_BG_NOT_AWARDING = 1604;
    /**
     * Block 1700 to 1703, held at ordinals 222 to 225.
     */
    public static final int CODE_CHECKIN_ALREADY_CHECKIN = 1700;
    public static final int CODE_CHECKIN_ACTIVITYID_ERR = 1701;
    public static final int CODE_CHECKIN_ACTIVITY_NOT_READY = 1702;
    public static final int CODE_CHECKIN_ACTIVITY_NO_COUNTRY = 1703;
    /**
     * A single value, 1800, held at ordinal 226.
     */
    public static final int CODE_LUCKYGIFT_NOT_BEGIN = 1800;
    /**
     * Block 1900 to 1903, held at ordinals 227 to 230.
     */
    public static final int CODE_TASKBOX_ACTIVITY_NOT_FOUND = 1900;
    public static final int CODE_TASKBOX_ACTIVITY_NO_COUNTRY = 1901;
    public static final int CODE_TASKBOX_USER_GAME_OVER = 1902;
    public static final int CODE_TASKBOX_NO_REWARD_LEFT = 1903;
    /**
     * Block 2000 to 2009, ten values held at ordinals 231 to 240.
     */
    public static final int CODE_PICKME_ANCHOR_NOT_AUTH = 2000;
    public static final int CODE_PICKME_NOT_FOUND = 2001;
    public static final int CODE_PICKME_STATE_ERROR = 2002;
    public static final int CODE_PICKME_TYPE_ERROR = 2003;
    public static final int CODE_PICKME_SELF_PART = 2004;
    public static final int CODE_PICKME_NOT_QUALIFIED = 2005;
    public static final int CODE_PICKME_AUDIT_ERROR = 2006;
    public static final int CODE_PICKME_INTASK_MAXCOUNTS = 2007;
    public static final int CODE_PICKME_FROZEN_FUND_ERROR = 2008;
    public static final int CODE_PICKME_NOT_SHARED = 2009;
    /**
     * A single value, 2100, held at ordinal 241.
     */
    public static final int CODE_BIND_DUPLICATE = 2100;
    /**
     * Block 2200 to 2212 at ordinals 242 to 254. Code 2212 is the highest code, and its instance
     * fills the last array slot.
     */
    public static final int CODE_MEETING_NOT_SUPPORT_VERSION = 2200;
    public static final int CODE_MEETING_INVAILD_SESSIONID = 2201;
    public static final int CODE_MEETING_UP_ALREADY = 2202;
    public static final int CODE_MEETING_WAIT_ALREADY = 2203;
    public static final int CODE_MEETING_INVITE_INVAILD = 2204;
    public static final int CODE_MEETING_INVITE_TIMEOUT = 2205;
    public static final int CODE_MEETING_CLOSED = 2206;
    public static final int CODE_MEETING_NOT_UP = 2207;
    public static final int CODE_MEETING_NOT_WAIT = 2208;
    public static final int CODE_MEETING_ANCHOR_MUTE_ALL = 2209;
    public static final int CODE_MEETING_ANCHOR_LOCK_ALL = 2210;
    public static final int CODE_MEETING_WAIT_REACH_LIMIT = 2211;
    /**
     * A new code after this one needs three changes: an int constant here, a matching instance at
     * ordinal 255, and an array size of 256 below to hold it.
     */
    public static final int CODE_MEETING_USER_MUTE_SELF_OR_EXIT = 2212;

    /**
     * Registry of every instance, indexed by ordinal. Its length, 255, equals the number of
     * instances (ordinals 0 to 254), so after class initialization no slot is null. It must stay
     * declared above the instance fields: static initializers run in textual order, and an
     * instance built first would write into an array that does not yet exist. Only the private
     * constructor writes to it. Java runs static initialization once per class under a lock, so
     * other threads see the array fully populated.
     */
    private static NimoRspCode[] byCode = new NimoRspCode[255];

    /**
     * Private, so the static fields below are the only instances, and == is enough to test for a
     * given code. The ordinal is the slot in byCode and is unrelated to code; AUTH_ERR has ordinal
     * 11 and code 101. An ordinal of 255 or more throws ArrayIndexOutOfBoundsException during
     * class initialization, which surfaces as ExceptionInInitializerError and leaves the class
     * unusable. A repeated ordinal overwrites the earlier instance in the array, and lookups can
     * no longer reach it.
     */
    private NimoRspCode(int ordinal, int code, String name) {
        this.name = name;
        this.code = code;
        // Registering here is what makes creating the static fields below also populate the lookup
        // table. The constructor runs once per field, in declaration order, so slots fill from 0
        // upward.
        byCode[ordinal] = this;
    }

    /**
     * Maps a numeric code back to its shared instance. It scans byCode from index 0 and returns
     * the first element whose getCode equals the argument. Cost grows with position: fromCode(0)
     * returns OK on the first comparison, while fromCode(2212) compares all 255 entries and
     * matches MEETING_USER_MUTE_SELF_OR_EXIT at index 254.
     */
    public static NimoRspCode fromCode(int code) {

        // The bound is the array length, not a count of defined codes. The loop calls getCode on
        // each element, so every one of the 255 slots must hold an instance; a null slot would
        // throw NullPointerException.
        for (int i = 0; i < byCode.length; i++) {
            // Code values are distinct across the instances, so the first match is the only one.
            // If two instances ever shared a code, the one with the lower ordinal would always be
            // returned.
            if (byCode[i].getCode() == code) {
                return byCode[i];
            }
        }
        // Reached only when no instance has the requested code, for example 217 or 1101. With
        // assertions enabled (java -ea) this throws AssertionError; with them disabled, which is
        // the JVM default, the statement does nothing and execution continues.
        assert (false);
        // So in normal runs an unknown code yields null, and callers must check for null before
        // calling getCode or toString on the result.
        return null;
    }

    /**
     * Returns the number stored by the constructor; fromCode matches against this value and not
     * against the ordinal.
     */
    public int getCode() {
        return code;
    }

    /**
     * Maps a label such as kMRC_OK back to its instance. It scans byCode in ordinal order and
     * compares each element's toString with the argument using String.equals, which is exact and
     * case-sensitive. A null argument matches nothing, because equals(null) is false, so it ends
     * the same way as an unknown label.
     */
    public static NimoRspCode fromName(String name) {
        for (int i = 0; i < byCode.length; i++) {
            // equals is called on the stored label rather than on the argument, which is why a
            // null argument runs to the end of the loop instead of throwing. Matching goes through
            // toString, so a change to toString would change which labels this method accepts.
            if (byCode[i].toString().equals(name)) {
                return byCode[i];
            }
        }
        // Unknown labels end here: AssertionError under -ea, otherwise null from the next line.
        // The labels for ROOM_THEME_EMPTY and ROOM_NOTEXIST start with an upper-case K, so asking
        // for them with a lower-case k also ends here.
        assert (false);
        return null;
    }

    /**
     * Returns the label passed at construction, the same string fromName searches for. Because
     * every label is distinct, fromName(x.toString()) returns x for every instance.
     */
    @Override
    public String toString() {
        return name;
    }

    /**
     * Instance list begins. Each instance pairs an ordinal, a CODE_ constant and a label, and its
     * ordinal must be the next unused integer because the array has exactly one slot per instance.
     * OK has ordinal 0, so fromCode(0) and fromName with kMRC_OK both stop at the first slot.
     */
    public static final NimoRspCode OK = new NimoRspCode(0, CODE_OK, "kMRC_OK");
    public static final NimoRspCode FAILED = new NimoRspCode(1, CODE_FAILED, "kMRC_FAILED");
    public static final NimoRspCode NOTFOUND = new NimoRspCode(2, CODE_NOTFOUND, "kMRC_NOTFOUND");
    public static final NimoRspCode UNKNOWN = new NimoRspCode(3, CODE_UNKNOWN, "kMRC_UNKNOWN");
    public static final NimoRspCode DB_FAILED = new NimoRspCode(4, CODE_DB_FAILED, "kMRC_DB_FAILED");
    public static final NimoRspCode REDIS_FAILED = new NimoRspCode(5, CODE_REDIS_FAILED, "kMRC_REDIS_FAILED");
    public static final NimoRspCode PARAMETER_ERR = new NimoRspCode(6, CODE_PARAMETER_ERR, "kMRC_PARAMETER_ERR");
    public static final NimoRspCode OVERFREQUENCY = new NimoRspCode(7, CODE_OVERFREQUENCY, "kMRC_OVERFREQUENCY");
    public static final NimoRspCode TARGET_NOTFOUND = new NimoRspCode(8, CODE_TARGET_NOTFOUND,
            "kMRC_TARGET_NOTFOUND");
    public static final NimoRspCode LIMIT_NUM = new NimoRspCode(9, CODE_LIMIT_NUM, "kMRC_LIMIT_NUM");
    public static final NimoRspCode NO_CONFIG = new NimoRspCode(10, CODE_NO_CONFIG, "kMRC_NO_CONFIG");
    /**
     * The first place where ordinal and code differ: ordinal 11 holds code 101. Across the 101
     * block the ordinal is the code minus 90, so code 107 lands at ordinal 17.
     */
    public static final NimoRspCode AUTH_ERR = new NimoRspCode(11, CODE_AUTH_ERR, "kMRC_AUTH_ERR");
    public static final NimoRspCode INVALID_USER = new NimoRspCode(12, CODE_INVALID_USER, "kMRC_INVALID_USER");
    public static final NimoRspCode UDBTOKEN_ERR = new NimoRspCode(13, CODE_UDBTOKEN_ERR, "kMRC_UDBTOKEN_ERR");
    public static final NimoRspCode UDBTOKEN_EXPIRED = new NimoRspCode(14, CODE_UDBTOKEN_EXPIRED,
            "kMRC_UDBTOKEN_EXPIRED");
    public static final NimoRspCode AUTH_UDBBANED = new NimoRspCode(15, CODE_AUTH_UDBBANED, "kMRC_AUTH_UDBBANED");
    public static final NimoRspCode ANONYMOUS_USER = new NimoRspCode(16, CODE_ANONYMOUS_USER, "kMRC_ANONYMOUS_USER");
    public static final NimoRspCode CANCELLATION_USER = new NimoRspCode(17, CODE_CANCELLATION_USER,
            "kMRC_CANCELLATION_USER");
    /**
     * The 201 block starts at ordinal 18. The ordinal is the code minus 183 up to
     * SENSITIVE_CONTENT, where code 216 sits at ordinal 33.
     */
    public static final NimoRspCode PRESENTER_AUTH_ERR = new NimoRspCode(18, CODE_PRESENTER_AUTH_ERR,
            "kMRC_PRESENTER_AUTH_ERR");
    public static final NimoRspCode MASTEROFFLINE = new NimoRspCode(19, CODE_MASTEROFFLINE, "kMRC_MASTEROFFLINE");
    public static final NimoRspCode AUTH_FORBID = new NimoRspCode(20, CODE_AUTH_FORBID, "kMRC_AUTH_FORBID");
    public static final NimoRspCode PLAYBLACK_FINISHED = new NimoRspCode(21, CODE_PLAYBLACK_FINISHED,
            "kMRC_PLAYBLACK_FINISHED");
    public static final NimoRspCode FORBID_AREA = new NimoRspCode(22, CODE_FORBID_AREA, "kMRC_FORBID_AREA");
    public static final NimoRspCode PRESENTER_ONLINE = new NimoRspCode(23, CODE_PRESENTER_ONLINE,
            "kMRC_PRESENTER_ONLINE");
    public static final NimoRspCode ROOMTYPE_ILLEGAL = new NimoRspCode(24, CODE_ROOMTYPE_ILLEGAL,
            "kMRC_ROOMTYPE_ILLEGAL");
    public static final NimoRspCode MAX_CHARACTERS = new NimoRspCode(25, CODE_MAX_CHARACTERS, "kMRC_MAX_CHARACTERS");
    public static final NimoRspCode USER_PROHIBITED_EDIT = new NimoRspCode(26, CODE_USER_PROHIBITED_EDIT,
            "kMRC_USER_PROHIBITED_EDIT");
    public static final NimoRspCode REQ_AUDIT_TEXT_FAILED = new NimoRspCode(27, CODE_REQ_AUDIT_TEXT_FAILED,
            "kMRC_REQ_AUDIT_TEXT_FAILED");
    public static final NimoRspCode TEXTURL_DECODE_EXCRPT = new NimoRspCode(28, CODE_TEXTURL_DECODE_EXCRPT,
            "kMRC_TEXTURL_DECODE_EXCRPT");
    public static final NimoRspCode TEXTURL_ENCODE_EXCRPT = new NimoRspCode(29, CODE_TEXTURL_ENCODE_EXCRPT,
            "kMRC_TEXTURL_ENCODE_EXCRPT");
    public static final NimoRspCode REQ_JAVA_FAILED = new NimoRspCode(30, CODE_REQ_JAVA_FAILED, "kMRC_REQ_JAVA_FAILED");
    /**
     * This label and the next start with KMRC_ in upper case, unlike the kMRC_ prefix used
     * elsewhere. fromName only finds them with the exact spelling shown.
     */
    public static final NimoRspCode ROOM_THEME_EMPTY = new NimoRspCode(31, CODE_ROOM_THEME_EMPTY,
            "KMRC_ROOM_THEME_EMPTY");
    public static final NimoRspCode ROOM_NOTEXIST = new NimoRspCode(32, CODE_ROOM_NOTEXIST, "KMRC_ROOM_NOTEXIST");
    public static final NimoRspCode SENSITIVE_CONTENT = new NimoRspCode(33, CODE_SENSITIVE_CONTENT,
            "kMRC_SENSITIVE_CONTENT");
    /**
     * The 300 block takes ordinals 34 to 39, an offset of 266 from the code: code 300 sits at
     * ordinal 34 and code 305 at ordinal 39.
     */
    public static final NimoRspCode MESSAGE_SENWORD = new NimoRspCode(34, CODE_MESSAGE_SENWORD, "kMRC_MESSAGE_SENWORD");
    public static final NimoRspCode MESSAGE_BAN = new NimoRspCode(35, CODE_MESSAGE_BAN, "kMRC_MESSAGE_BAN");
    public static final NimoRspCode MESSAGE_BLAKLIST = new NimoRspCode(36, CODE_MESSAGE_BLAKLIST,
            "kMRC_MESSAGE_BLAKLIST");
    public static final NimoRspCode MESSAGE_INVALID_EMOTICON = new NimoRspCode(37, CODE_MESSAGE_INVALID_EMOTICON,
            "kMRC_MESSAGE_INVALID_EMOTICON");
    public static final NimoRspCode MESSAGE_GM_REQUEST = new NimoRspCode(38, CODE_MESSAGE_GM_REQUEST,
            "kMRC_MESSAGE_GM_REQUEST");
    public static final NimoRspCode MESSAGE_FANS_ONLY = new NimoRspCode(39, CODE_MESSAGE_FANS_ONLY,
            "kMRC_MESSAGE_FANS_ONLY");
    /**
     * The 400 block takes ordinals 40 to 42, an offset of 360 from the code.
     */
    public static final NimoRspCode PROP_LIST_OK = new NimoRspCode(40, CODE_PROP_LIST_OK, "kMRC_PROP_LIST_OK");
    public static final NimoRspCode PROP_LIST_EXIST = new NimoRspCode(41, CODE_PROP_LIST_EXIST, "kMRC_PROP_LIST_EXIST");
    public static final NimoRspCode PROP_LIST_NOTEXIST = new NimoRspCode(42, CODE_PROP_LIST_NOTEXIST,
            "kMRC_PROP_LIST_NOTEXIST");
    /**
     * Ordinals 43 through 74 cover the whole 500 block in code order. Within it the ordinal is the
     * code minus 457, so code 531 maps to ordinal 74.
     */
    public static final NimoRspCode PAYRESPCODE_OK = new NimoRspCode(43, CODE_PAYRESPCODE_OK, "kMRC_PAYRESPCODE_OK");
    public static final NimoRspCode PAYRESPCODE_CONFIRM = new NimoRspCode(44, CODE_PAYRESPCODE_CONFIRM,
            "kMRC_PAYRESPCODE_CONFIRM");
    public static final NimoRspCode PAYRESPCODE_FAIL = new NimoRspCode(45, CODE_PAYRESPCODE_FAIL,
            "kMRC_PAYRESPCODE_FAIL");
    public static final NimoRspCode PAYRESPCODE_NOTENOUGHMONEY = new NimoRspCode(46, CODE_PAYRESPCODE_NOTENOUGHMONEY,
            "kMRC_PAYRESPCODE_NOTENOUGHMONEY");
    public static final NimoRspCode PAYRESPCODE_CLOSE = new NimoRspCode(47, CODE_PAYRESPCODE_CLOSE,
            "kMRC_PAYRESPCODE_CLOSE");
    public static final NimoRspCode PAYRESPCODE_PAYINFORETURN = new NimoRspCode(48, CODE_PAYRESPCODE_PAYINFORETURN,
            "kMRC_PAYRESPCODE_PAYINFORETURN");
    public static final NimoRspCode PAYRESPCODE_INVAILDTYPE = new NimoRspCode(49, CODE_PAYRESPCODE_INVAILDTYPE,
            "kMRC_PAYRESPCODE_INVAILDTYPE");
    public static final NimoRspCode PAYRESPCODE_OVERLIMIT = new NimoRspCode(50, CODE_PAYRESPCODE_OVERLIMIT,
            "kMRC_PAYRESPCODE_OVERLIMIT");
    public static final NimoRspCode PAYRESPCODE_UDB = new NimoRspCode(51, CODE_PAYRESPCODE_UDB,
            "kMRC_PAYRESPCODE_UDB");
    public static final NimoRspCode PAYRESPCODE_ANTIBRUSH = new NimoRspCode(52, CODE_PAYRESPCODE_ANTIBRUSH,
            "kMRC_PAYRESPCODE_ANTIBRUSH");
    public static final NimoRspCode PAYRESPCODE_PARAM = new NimoRspCode(53, CODE_PAYRESPCODE_PARAM,
            "kMRC_PAYRESPCODE_PARAM");
    public static final NimoRspCode PAYRESPCODE_ACCOUNTDJ = new NimoRspCode(54, CODE_PAYRESPCODE_ACCOUNTDJ,
            "kMRC_PAYRESPCODE_ACCOUNTDJ");
    public static final NimoRspCode PAYRESPCODE_OVERFREQUENCY = new NimoRspCode(55, CODE_PAYRESPCODE_OVERFREQUENCY,
            "kMRC_PAYRESPCODE_OVERFREQUENCY");
    public static final NimoRspCode PAYRESPCODE_OVERTOTALLIMIT = new NimoRspCode(56, CODE_PAYRESPCODE_OVERTOTALLIMIT,
            "kMRC_PAYRESPCODE_OVERTOTALLIMIT");
    public static final NimoRspCode PAYRESPCODE_ORDEREXIST = new NimoRspCode(57, CODE_PAYRESPCODE_ORDEREXIST,
            "kMRC_PAYRESPCODE_ORDEREXIST");
    public static final NimoRspCode PAYRESPCODE_INBACKLIST = new NimoRspCode(58, CODE_PAYRESPCODE_INBACKLIST,
            "kMRC_PAYRESPCODE_INBACKLIST");
    public static final NimoRspCode PAYRESPCODE_MYSQL = new NimoRspCode(59, CODE_PAYRESPCODE_MYSQL,
            "kMRC_PAYRESPCODE_MYSQL");
    public static final NimoRspCode PAYRESPCODE_REDIS = new NimoRspCode(60, CODE_PAYRESPCODE_REDIS,
            "kMRC_PAYRESPCODE_REDIS");
    public static final NimoRspCode PAYRESPCODE_UNKNOWN = new NimoRspCode(61, CODE_PAYRESPCODE_UNKNOWN,
            "kMRC_PAYRESPCODE_UNKNOWN");
    public static final NimoRspCode PAYRESPCODE_SYSTEM_BUSY = new NimoRspCode(62, CODE_PAYRESPCODE_SYSTEM_BUSY,
            "kMRC_PAYRESPCODE_SYSTEM_BUSY");
    public static final NimoRspCode PAYRESPCODE_GENORDERFAIL = new NimoRspCode(63, CODE_PAYRESPCODE_GENORDERFAIL,
            "kMRC_PAYRESPCODE_GENORDERFAIL");
    public static final NimoRspCode PAYRESPCODE_PROPSTATUS = new NimoRspCode(64, CODE_PAYRESPCODE_PROPSTATUS,
            "kMRC_PAYRESPCODE_PROPSTATUS");
    public static final NimoRspCode PAYRESPCODE_PAYHTTPTIMEOUT = new NimoRspCode(65, CODE_PAYRESPCODE_PAYHTTPTIMEOUT,
            "kMRC_PAYRESPCODE_PAYHTTPTIMEOUT");
    public static final NimoRspCode PAYRESPCODE_ROOMCACHEFAIL = new NimoRspCode(66, CODE_PAYRESPCODE_ROOMCACHEFAIL,
            "kMRC_PAYRESPCODE_ROOMCACHEFAIL");
    public static final NimoRspCode PAYRESPCODE_BACKPACK_EXPIRED = new NimoRspCode(67, CODE_PAYRESPCODE_BACKPACK_EXPIRED,
            "kMRC_PAYRESPCODE_BACKPACK_EXPIRED");
    public static final NimoRspCode PAYRESPCODE_BACKPACK_FAIL = new NimoRspCode(68, CODE_PAYRESPCODE_BACKPACK_FAIL,
            "kMRC_PAYRESPCODE_BACKPACK_FAIL");
    public static final NimoRspCode PAYRESPCODE_BACKPACK_TAKE = new NimoRspCode(69, CODE_PAYRESPCODE_BACKPACK_TAKE,
            "kMRC_PAYRESPCODE_BACKPACK_TAKE");
    public static final NimoRspCode PAYRESPCODE_USERINFO_FAIL = new NimoRspCode(70, CODE_PAYRESPCODE_USERINFO_FAIL,
            "kMRC_PAYRESPCODE_USERINFO_FAIL");

    /**
     * Blank lines separate the last few entries of the 500 block, but the ordinals continue
     * without gaps, 71 through 74.
     */
    public static final NimoRspCode PAYRESPCODE_CHIP_GIFT = new NimoRspCode(71, CODE_PAYRESPCODE_CHIP_GIFT,
            "kMRC_PAYRESPCODE_CHIP_GIFT");

    public static final NimoRspCode PAYRESPCODE_ROYAL_GIFT = new NimoRspCode(72, CODE_PAYRESPCODE_ROYAL_GIFT,
            "kMRC_PAYRESPCODE_ROYAL_GIFT");

    public static final NimoRspCode PAYRESPCODE_CANNOT_MYSELF = new NimoRspCode(73, CODE_PAYRESPCODE_CANNOT_MYSELF,
            "kMRC_PAYRESPCODE_CANNOT_MYSELF");

    public static final NimoRspCode PAYRESPCODE_CANNOT_THIS_ROOM = new NimoRspCode(74, CODE_PAYRESPCODE_CANNOT_THIS_ROOM,
            "kMRC_PAYRESPCODE_CANNOT_THIS_ROOM");

    /**
     * The 600 block starts at ordinal 75. Throughout it the ordinal is the code minus 525, so code
     * 624 lands at ordinal 99.
     */
    public static final NimoRspCode USER_NOTROOMER = new NimoRspCode(75, CODE_USER_NOTROOMER, "kMRC_USER_NOTROOMER");
    public static final NimoRspCode USER_BOXTASK_STATE = new NimoRspCode(76, CODE_USER_BOXTASK_STATE,
            "kMRC_USER_BOXTASK_STATE");
    public static final NimoRspCode USER_BOXTASK_BOXNOTEXIST = new NimoRspCode(77, CODE_USER_BOXTASK_BOXNOTEXIST,
            "kMRC_USER_BOXTASK_BOXNOTEXIST");
    public static final NimoRspCode USER_BOXTASK_TIME = new NimoRspCode(78, CODE_USER_BOXTASK_TIME,
            "kMRC_USER_BOXTASK_TIME");
    public static final NimoRspCode USER_BOXTASK_STAT = new NimoRspCode(79, CODE_USER_BOXTASK_STAT,
            "kMRC_USER_BOXTASK_STAT");
    public static final NimoRspCode USER_BOXTASK_GENORDERFAIL = new NimoRspCode(80, CODE_USER_BOXTASK_GENORDERFAIL,
            "kMRC_USER_BOXTASK_GENORDERFAIL");
    public static final NimoRspCode USER_BOXTASK_JSERVER_TIMEOUT = new NimoRspCode(81, CODE_USER_BOXTASK_JSERVER_TIMEOUT,
            "kMRC_USER_BOXTASK_JSERVER_TIMEOUT");
    public static final NimoRspCode USER_BOXTASK_GETCOINFAIL = new NimoRspCode(82, CODE_USER_BOXTASK_GETCOINFAIL,
            "kMRC_USER_BOXTASK_GETCOINFAIL");
    public static final NimoRspCode USER_BOXTASK_GETCOINF_JSERVERFAIL = new NimoRspCode(83, CODE_USER_BOXTASK_GETCOINF_JSERVERFAIL,
            "kMRC_USER_BOXTASK_GETCOINF_JSERVERFAIL");
    public static final NimoRspCode USER_BOXTASK_EXCEED_MAXNUM = new NimoRspCode(84, CODE_USER_BOXTASK_EXCEED_MAXNUM,
            "kMRC_USER_BOXTASK_EXCEED_MAXNUM");
    public static final NimoRspCode USER_ACT_OBTAINFAIL = new NimoRspCode(85, CODE_USER_ACT_OBTAINFAIL,
            "kMRC_USER_ACT_OBTAINFAIL");
    public static final NimoRspCode USER_NOT_ANCHOR = new NimoRspCode(86, CODE_USER_NOT_ANCHOR,
            "kMRC_USER_NOT_ANCHOR");
    public static final NimoRspCode USER_ERR_STATE = new NimoRspCode(87, CODE_USER_ERR_STATE,
            "kMRC_USER_ERR_STATE");
    public static final NimoRspCode USER_HAS_OBTAIN = new NimoRspCode(88, CODE_USER_HAS_OBTAIN,
            "kMRC_USER_HAS_OBTAIN");//很抱歉，您已加入本活动！
    public static final NimoRspCode USER_NO_IN_ACT = new NimoRspCode(89, CODE_USER_NO_IN_ACT,
            "kMRC_USER_NO_IN_ACT");//很抱歉，您未参与本活动
    public static final NimoRspCode USER_OBTAIN_TOO_OFTEN = new NimoRspCode(90, CODE_USER_OBTAIN_TOO_OFTEN,
            "kMRC_USER_OBTAIN_TOO_OFTEN");

    public static final NimoRspCode USER_USERIVALID = new NimoRspCode(91, CODE_USER_USERIVALID,
                "kMRC_USER_USERIVALID");   // 用户被封禁

    public static final NimoRspCode USER_ALLREADY_MANAGER = new NimoRspCode(92, CODE_USER_ALLREADY_MANAGER,
            "kMRC_USER_ALLREADY_MANAGER");  // 用户已经添加为管理员

    public static final NimoRspCode USER_NOT_MANAGER = new NimoRspCode(93, CODE_USER_NOT_MANAGER,
            "kMRC_USER_NOT_MANAGER");  // 用户不是主播的管理员

    public static final NimoRspCode USER_MANAGER_NUM_LIMIT = new NimoRspCode(94, CODE_USER_MANAGER_NUM_LIMIT,
            "kMRC_USER_MANAGER_NUM_LIMIT");  // 管理员已经达到上限

    public static final NimoRspCode USER_ALREADY_HAVE_DECORATION = new NimoRspCode(95, CODE_USER_ALREADY_HAVE_DECORATION,
            "kMRC_USER_ALREADY_HAVE_DECORATION");  // 用户已经拥有此装饰

    public static final NimoRspCode USER_NOT_HAVE_DECORATION = new NimoRspCode(96, CODE_USER_NOT_HAVE_DECORATION,
            "kMRC_USER_NOT_HAVE_DECORATION");  // 用户并没有拥有此装饰

    public static final NimoRspCode DECORATION_NOT_EXIST = new NimoRspCode(97, CODE_DECORATION_NOT_EXIST,
            "kMRC_DECORATION_NOT_EXIST");  // 装饰id不存在

    public static final NimoRspCode USER_CANCEL = new NimoRspCode(98, CODE_USER_CANCEL,
            "kMRC_USER_CANCEL");  // 用户已注销

    public static final NimoRspCode USER_ROYAL_SYIP_CANNOT_BAN = new NimoRspCode(99, CODE_USER_ROYAL_SYIP_CANNOT_BAN,
            "kMRC_USER_ROYAL_SYIP_CANNOT_BAN");  // ROYAL_VIP等级以上不能被禁言

    /**
     * Ordinals reach three digits here. Ordinal 100 holds code 700.
     */
    public static final NimoRspCode NO_MATCHROUND = new NimoRspCode(100, CODE_NO_MATCHROUND,
            "kMRC_NO_MATCHROUND");

    /**
     * Ordinal 101 holds code 701, while code 101 belongs to AUTH_ERR at ordinal 11. So
     * fromCode(101) returns AUTH_ERR, not this instance.
     */
    public static final NimoRspCode MATCHROUND_ERROR = new NimoRspCode(101, CODE_MATCHROUND_ERROR,
            "kMRC_MATCHROUND_ERROR");

    /**
     * The 800 block takes ordinals 102 to 112 for codes 800 to 810, an offset of 698.
     */
    public static final NimoRspCode MSG_RESENT = new NimoRspCode(102, CODE_MSG_RESENT, "kMRC_MSG_RESENT");    // 被发送者重发了消息

    public static final NimoRspCode MSG_NOT_RECEIVE = new NimoRspCode(103, CODE_MSG_NOT_RECEIVE, "kMRC_MSG_NOT_RECEIVE");    // 被发送者拒收消息

    public static final NimoRspCode MSG_BLACKWORD = new NimoRspCode(104, CODE_MSG_BLACKWORD, "kMRC_MSG_BLACKWORD");    // 黑名单词

    // 消息发送的频率限制
    public static final NimoRspCode MSG_STG_NUM_LIMIT = new NimoRspCode(105, CODE_MSG_STG_NUM_LIMIT, "kMRC_MSG_STG_NUM_LIMIT");
    /**
     * Ordinal 106 holds code 804, keeping the 698 offset used across this block.
     */
    public static final NimoRspCode MSG_TOTAL_NUM_LIMIT = new NimoRspCode(106, CODE_MSG_TOTAL_NUM_LIMIT, "kMRC_MSG_TOTAL_NUM_LIMIT");
    public static final NimoRspCode MSG_ON_BLACKLIST = new NimoRspCode(107, CODE_MSG_ON_BLACKLIST, "kMRC_MSG_ON_BLACKLIST");
    public static final NimoRspCode MSG_SNDR_SIGNON_TIME_LIMIT
        = new NimoRspCode(108, CODE_MSG_SNDR_SIGNON_TIME_LIMIT, "kMRC_MSG_SNDR_SIGNON_TIME_LIMIT");
    public static final NimoRspCode MSG_NOT_BOTH_FOLLOW
        = new NimoRspCode(109, CODE_MSG_NOT_BOTH_FOLLOW, "kMRC_MSG_NOT_BOTH_FOLLOW");

    public static final NimoRspCode MSG_GROUP_NOT_OWNER = new NimoRspCode(110, CODE_MSG_GROUP_NOT_OWNER, "kMRC_MSG_GROUP_NOT_OWNER");
    public static final NimoRspCode MSG_GROUP_KICKEDOUT_LIMIT
        = new NimoRspCode(111, CODE_MSG_GROUP_KICKEDOUT_LIMIT, "kMRC_MSG_GROUP_KICKEDOUT_LIMIT");
    public static final NimoRspCode MSG_GROUP_MEMBER_LIMIT
        = new NimoRspCode(112, CODE_MSG_GROUP_MEMBER_LIMIT, "kMRC_MSG_GROUP_MEMBER_LIMIT");

    /**
     * The 900 block takes ordinals 113 to 131 with an offset of 787, so code 918 lands at ordinal
     * 131.
     */
    public static final NimoRspCode BSL_EVENT_ALREADY_EXIST
        = new NimoRspCode(113, CODE_BSL_EVENT_ALREADY_EXIST, "kMRC_BSL_EVENT_ALREADY_EXIST");  // 主播该时间已经有了活动

    public static final NimoRspCode BSL_EVENT_NOT_EXIST
            = new NimoRspCode(114, CODE_BSL_EVENT_NOT_EXIST, "kMRC_BSL_EVENT_NOT_EXIST");  // 竞猜事件已经关闭或结束

    public static final NimoRspCode BSL_EVENT_OVERTIME
            = new NimoRspCode(115, CODE_BSL_EVENT_OVERTIME, "kMRC_BSL_EVENT_OVERTIME");  // 已经过了竞猜时间

    public static final NimoRspCode BSL_CREATE_ID_FAIL
            = new NimoRspCode(116, CODE_BSL_CREATE_ID_FAIL, "kMRC_BSL_CREATE_ID_FAIL");  // 创建竞猜id失败

    public static final NimoRspCode BSL_AHCHOR_HAS_NOT_AUTH
            = new NimoRspCode(117, CODE_BSL_AHCHOR_HAS_NOT_AUTH, "kMRC_BSL_AHCHOR_HAS_NOT_AUTH");  // 主播没有权限

    public static final NimoRspCode BSL_ROOM_IN_EVENT
            = new NimoRspCode(118, CODE_BSL_ROOM_IN_EVENT, "kMRC_BSL_ROOM_IN_EVENT");  // 主播已经开了活动，或者还没有结算的活动

    public static final NimoRspCode BSL_JASON_PARSE_FAIL
            = new NimoRspCode(119, CODE_BSL_JASON_PARSE_FAIL, "kMRC_BSL_JASON_PARSE_FAIL");  // 解析错误

    public static final NimoRspCode BSL_JASON_ENCODE_FAIL
            = new NimoRspCode(120, CODE_BSL_JASON_ENCODE_FAIL, "kMRC_BSL_JASON_ENCODE_FAIL");  // 编码错误

    public static final NimoRspCode BSL_EVENT_STATUS_ERROR
            = new NimoRspCode(121, CODE_BSL_EVENT_STATUS_ERROR, "kMRC_BSL_EVENT_STATUS_ERROR");  // 状态错误

    public static final NimoRspCode BSL_EVENT_NOT_FINISH
            = new NimoRspCode(122, CODE_BSL_EVENT_NOT_FINISH, "kMRC_BSL_EVENT_NOT_FINISH");  // 竞猜事件还未结束

    public static final NimoRspCode BSL_EVENT_TYPE_ERROR
            = new NimoRspCode(123, CODE_BSL_EVENT_TYPE_ERROR, "kMRC_BSL_EVENT_TYPE_ERROR");  // 事件类型错误

    public static final NimoRspCode BSL_FROZEN_FUND_ERROR
            = new NimoRspCode(124, CODE_BSL_FROZEN_FUND_ERROR, "kMRC_BSL_FROZEN_FUND_ERROR");  // 冻结资金错误

    public static final NimoRspCode BSL_TRANSFER_FUND_ERROR
            = new NimoRspCode(125, CODE_BSL_TRANSFER_FUND_ERROR, "kMRC_BSL_TRANSFER_FUND_ERROR");  // 转账错误

    public static final NimoRspCode BSL_ROOM_NOT_VALID
            = new NimoRspCode(126, CODE_BSL_ROOM_NOT_VALID, "kMRC_BSL_ROOM_NOT_VALID");  // 不是竞猜直播间

    public static final NimoRspCode BSL_NOT_ANCHOR_FANS
            = new NimoRspCode(127, CODE_BSL_NOT_ANCHOR_FANS, "kMRC_BSL_NOT_ANCHOR_FANS");  // 不是主播粉丝

    public static final NimoRspCode BSL_ANCHOR_SELF_LOT
            = new NimoRspCode(128, CODE_BSL_ANCHOR_SELF_LOT, "kMRC_BSL_ANCHOR_SELF_LOT");  // 主播不能参与自己创建竞猜

    public static final NimoRspCode BSL_NOT_FANS_GROUP
            = new NimoRspCode(129, CODE_BSL_NOT_FANS_GROUP, "kMRC_BSL_NOT_FANS_GROUP");  // 没加入粉丝团

    public static final NimoRspCode BSL_LIVE_NOT_ACTIVE
            = new NimoRspCode(130, CODE_BSL_LIVE_NOT_ACTIVE, "kMRC_BSL_LIVE_NOT_ACTIVE");

    public static final NimoRspCode BSL_NOT_SUBS_AUTH
            = new NimoRspCode(131, CODE_BSL_NOT_SUBS_AUTH, "kMRC_BSL_NOT_SUBS_AUTH");  // 用户没有订阅

    public static final NimoRspCode ACT_NO_OPEN = new NimoRspCode(132, CODE_ACT_NO_OPEN, "kMRC_ACT_NO_OPEN");  // 活动还未开始

    public static final NimoRspCode ACT_NO_LOGIN = new NimoRspCode(133, CODE_ACT_NO_LOGIN, "kMRC_ACT_NO_LOGIN");  // 用户未登录
    /**
     * The 1000 block continues to ordinal 145 for code 1013. Its offset is 868: code 1000 sits at
     * ordinal 132.
     */
    public static final NimoRspCode ACT_NO_PRIZE_TIMES = new NimoRspCode(134, CODE_ACT_NO_PRIZE_TIMES, "kMRC_ACT_NO_PRIZE_TIMES");
    public static final NimoRspCode ACT_NO_PRIZES = new NimoRspCode(135, CODE_ACT_NO_PRIZES, "kMRC_ACT_NO_PRIZES");
    public static final NimoRspCode ACT_NO_EXIST = new NimoRspCode(136, CODE_ACT_NO_EXIST, "kMRC_ACT_NO_EXIST");
    public static final NimoRspCode ACT_LIMIT = new NimoRspCode(137, CODE_ACT_LIMIT, "kMRC_ACT_LIMIT");
    public static final NimoRspCode ACT_BLACK = new NimoRspCode(138, CODE_ACT_BLACK, "kMRC_ACT_BLACK");
    public static final NimoRspCode ACT_NO_ACCESS_COUNTRY = new NimoRspCode(139, CODE_ACT_NO_ACCESS_COUNTRY, "kMRC_ACT_NO_ACCESS_COUNTRY");
    public static final NimoRspCode ACT_END = new NimoRspCode(140, CODE_ACT_END, "kMRC_ACT_END");
    public static final NimoRspCode GOLD_LACK = new NimoRspCode(141, CODE_GOLD_LACK, "kMRC_GOLD_LACK");
    public static final NimoRspCode DIAMOND_LACK = new NimoRspCode(142, CODE_DIAMOND_LACK, "kMRC_DIAMOND_LACK");
    public static final NimoRspCode JSERVER_BALANCE_FAIL = new NimoRspCode(143, CODE_JSERVER_BALANCE_FAIL, "kMRC_JSERVER_BALANCE_FAIL");
    public static final NimoRspCode LOTTERY_PLATFORM_LIMIT = new NimoRspCode(144, CODE_LOTTERY_PLATFORM_LIMIT, "kMRC_LOTTERY_PLATFORM_LIMIT");
    public static final NimoRspCode ACT_DAY_TIMES_LIMIT = new NimoRspCode(145, CODE_ACT_DAY_TIMES_LIMIT, "kMRC_ACT_DAY_TIMES_LIMIT");
    /**
     * The 1100 block sits at ordinals 146 to 149. Codes 1101 and 1103 are skipped but ordinals are
     * not, so the offset shifts within the block: 1100 sits at 146, 1102 at 147, 1104 at 148 and
     * 1105 at 149.
     */
    public static final NimoRspCode VOTE_PROHIBIT =
            new NimoRspCode(146, CODE_VOTE_PROHIBIT, "kMRC_VOTE_PROHIBIT");
    public static final NimoRspCode VOTE_ACTIVING =
            new NimoRspCode(147, CODE_VOTE_ACTIVING, "kMRC_VOTE_ACTIVING");
    public static final NimoRspCode VOTE_NOACTIVING =
            new NimoRspCode(148, CODE_VOTE_NOACTIVING, "kMRC_VOTE_NOACTIVING");
    public static final NimoRspCode VOTE_AUDIT_ERROR =
            new NimoRspCode(149, CODE_VOTE_AUDIT_ERROR, "kMRC_VOTE_AUDIT_ERROR");
    /**
     * A single code, 1200, held at ordinal 150.
     */
    public static final NimoRspCode SEN_REPEAT_ADD =
            new NimoRspCode(150, CODE_SEN_REPEAT_ADD, "kMRC_SEN_REPEAT_ADD");
    // 无效的等级
    public static final NimoRspCode UNEXPECTED_ANCHOR_LEVEL =
            new NimoRspCode(151, CODE_UNEXPECTED_ANCHOR_LEVEL, "kMRC_UNEXPECTED_ANCHOR_LEVEL");
    /**
     * Ordinals 151 to 159 hold codes 1300 to 1308, counting the level entry just above as 151.
     * After 159 the codes jump but the ordinals do not.
     */
    public static final NimoRspCode ANCHOR_NOT_FOUND =
            new NimoRspCode(152, CODE_ANCHOR_NOT_FOUND, "kMRC_ANCHOR_NOT_FOUND");
    public static final NimoRspCode REDIS_KEY_EXISTS =
            new NimoRspCode(153, CODE_REDIS_KEY_EXISTS, "kMRC_REDIS_KEY_EXISTS");
    public static final NimoRspCode ANCHOR_TASK_ALREADY_COMPLETE =
            new NimoRspCode(154, CODE_ANCHOR_TASK_ALREADY_COMPLETE, "kMRC_ANCHOR_TASK_ALREADY_COMPLETE");
    public static final NimoRspCode ANCHOR_UNEXPECTED_TASK_TYPE =
            new NimoRspCode(155, CODE_ANCHOR_UNEXPECTED_TASK_TYPE, "kMRC_ANCHOR_UNEXPECTED_TASK_TYPE");
    public static final NimoRspCode ANCHOR_PARSE_TASK_PARAMS_FAILED =
            new NimoRspCode(156, CODE_ANCHOR_PARSE_TASK_PARAMS_FAILED, "kMRC_ANCHOR_PARSE_TASK_PARAMS_FAILED");
    public static final NimoRspCode ANCHOR_TASK_ADD_EXP =
            new NimoRspCode(157, CODE_ANCHOR_TASK_ADD_EXP, "kMRC_ANCHOR_TASK_ADD_EXP");
    public static final NimoRspCode ANCHOR_TASK_DETAIL_MODIFED =
            new NimoRspCode(158, CODE_ANCHOR_TASK_DETAIL_MODIFED, "kMRC_ANCHOR_TASK_DETAIL_MODIFED");
    public static final NimoRspCode ANCHOR_UNEXPECTED_PARAM =
            new NimoRspCode(159, CODE_ANCHOR_UNEXPECTED_PARAM, "kMRC_ANCHOR_UNEXPECTED_PARAM");
    /**
     * Ordinal 160 holds code 1321, the first code after the unused run 1309 to 1320. From here to
     * ordinal 178 the offset is 1161, so code 1339 lands at 178.
     */
    public static final NimoRspCode ANCHOR_PK_INVALID_DURATION =
            new NimoRspCode(160, CODE_ANCHOR_PK_INVALID_DURATION, "kMRC_ANCHOR_PK_INVALID_DURATION");
    public static final NimoRspCode ANCHOR_PK_FROM_ANCHOR_WAIT_ANSWER =
            new NimoRspCode(161, CODE_ANCHOR_PK_FROM_ANCHOR_WAIT_ANSWER, "kMRC_ANCHOR_PK_FROM_ANCHOR_WAIT_ANSWER");
    public static final NimoRspCode ANCHOR_PK_FROM_ANCHOR_TO_ANSWER =
            new NimoRspCode(162, CODE_ANCHOR_PK_FROM_ANCHOR_TO_ANSWER, "kMRC_ANCHOR_PK_FROM_ANCHOR_TO_ANSWER");
    public static final NimoRspCode ANCHOR_PK_FROM_ANCHOR_PKING =
            new NimoRspCode(163, CODE_ANCHOR_PK_FROM_ANCHOR_PKING, "kMRC_ANCHOR_PK_FROM_ANCHOR_PKING");
    public static final NimoRspCode ANCHOR_PK_FROM_ANCHOR_SHOW_RESULT =
            new NimoRspCode(164, CODE_ANCHOR_PK_FROM_ANCHOR_SHOW_RESULT, "kMRC_ANCHOR_PK_FROM_ANCHOR_SHOW_RESULT");
    public static final NimoRspCode ANCHOR_PK_FROM_ANCHOR_FLEE_PUNISH =
            new NimoRspCode(165, CODE_ANCHOR_PK_FROM_ANCHOR_FLEE_PUNISH, "kMRC_ANCHOR_PK_FROM_ANCHOR_FLEE_PUNISH");
    public static final NimoRspCode ANCHOR_PK_TO_ANCHOR_WAIT_ANSWER =
            new NimoRspCode(166, CODE_ANCHOR_PK_TO_ANCHOR_WAIT_ANSWER, "kMRC_ANCHOR_PK_TO_ANCHOR_WAIT_ANSWER");
    public static final NimoRspCode ANCHOR_PK_TO_ANCHOR_TO_ANSWER =
            new NimoRspCode(167, CODE_ANCHOR_PK_TO_ANCHOR_TO_ANSWER, "kMRC_ANCHOR_PK_TO_ANCHOR_TO_ANSWER");
    public static final NimoRspCode ANCHOR_PK_TO_ANCHOR_PKING =
            new NimoRspCode(168, CODE_ANCHOR_PK_TO_ANCHOR_PKING, "kMRC_ANCHOR_PK_TO_ANCHOR_PKING");
    public static final NimoRspCode ANCHOR_PK_TO_ANCHOR_SHOW_RESULT =
            new NimoRspCode(169, CODE_ANCHOR_PK_TO_ANCHOR_SHOW_RESULT, "kMRC_ANCHOR_PK_TO_ANCHOR_SHOW_RESULT");
    public static final NimoRspCode ANCHOR_PK_TO_ANCHOR_FLEE_PUNISH =
            new NimoRspCode(170, CODE_ANCHOR_PK_TO_ANCHOR_FLEE_PUNISH, "kMRC_ANCHOR_PK_TO_ANCHOR_FLEE_PUNISH");
    public static final NimoRspCode ANCHOR_PK_ASK_PK_DAILY_MAX_COUNT =
            new NimoRspCode(171, CODE_ANCHOR_PK_ASK_PK_DAILY_MAX_COUNT, "kMRC_ANCHOR_PK_ASK_PK_DAILY_MAX_COUNT");
    public static final NimoRspCode ANCHOR_PK_ANSWER_PK_TIMEOUT =
            new NimoRspCode(172, CODE_ANCHOR_PK_ANSWER_PK_TIMEOUT, "kMRC_ANCHOR_PK_ANSWER_PK_TIMEOUT");
    public static final NimoRspCode ANCHOR_PK_FROM_ANCHOR_STATE_ERROR =
            new NimoRspCode(173, CODE_ANCHOR_PK_FROM_ANCHOR_STATE_ERROR, "kMRC_ANCHOR_PK_FROM_ANCHOR_STATE_ERROR");
    public static final NimoRspCode ANCHOR_PK_TO_ANCHOR_STATE_ERROR =
            new NimoRspCode(174, CODE_ANCHOR_PK_TO_ANCHOR_STATE_ERROR, "kMRC_ANCHOR_PK_TO_ANCHOR_STATE_ERROR");
    public static final NimoRspCode ANCHOR_PK_NOT_IN_LIVE_INTER =
            new NimoRspCode(175, CODE_ANCHOR_PK_NOT_IN_LIVE_INTER, "kMRC_ANCHOR_PK_NOT_IN_LIVE_INTER");
    public static final NimoRspCode ANCHOR_PK_PK_NOT_FOUND =
            new NimoRspCode(176, CODE_ANCHOR_PK_PK_NOT_FOUND, "kMRC_ANCHOR_PK_PK_NOT_FOUND");
    public static final NimoRspCode ANCHOR_PK_PUNISH_CONTENT_SENSITIVE =
            new NimoRspCode(177, CODE_ANCHOR_PK_PUNISH_CONTENT_SENSITIVE, "kMRC_ANCHOR_PK_PUNISH_CONTENT_SENSITIVE");
    public static final NimoRspCode ANCHOR_PK_NOT_HAVE_ACTIVITY =
            new NimoRspCode(178, CODE_ANCHOR_PK_NOT_HAVE_ACTIVITY, "kMRC_ANCHOR_PK_NOT_HAVE_ACTIVITY");
    /**
     * The 1400 block takes ordinals 179 to 202 with an offset of 1221: code 1400 sits at 179 and
     * code 1423 at 202.
     */
    public static final NimoRspCode BOX_LOTTERY_UNEXPECTED_ROUND =
            new NimoRspCode(179, CODE_BOX_LOTTERY_UNEXPECTED_ROUND, "kMRC_BOX_LOTTERY_UNEXPECTED_ROUND");
    public static final NimoRspCode BOX_LOTTERY_ROUND_NOT_CLOSE =
            new NimoRspCode(180, CODE_BOX_LOTTERY_ROUND_NOT_CLOSE, "kMRC_BOX_LOTTERY_ROUND_NOT_CLOSE");
    public static final NimoRspCode BOX_LOTTERY_UNEXPECTED_BET_GEMS =
            new NimoRspCode(181, CODE_BOX_LOTTERY_UNEXPECTED_BET_GEMS, "kMRC_BOX_LOTTERY_UNEXPECTED_BET_GEMS");
    public static final NimoRspCode BOX_LOTTERY_UNEXPECTED_BOX_ID =
            new NimoRspCode(182, CODE_BOX_LOTTERY_UNEXPECTED_BOX_ID, "kMRC_BOX_LOTTERY_UNEXPECTED_BOX_ID");
    public static final NimoRspCode BOX_LOTTERY_CONSUME_BLACK_USER =
            new NimoRspCode(183, CODE_BOX_LOTTERY_CONSUME_BLACK_USER, "kMRC_BOX_LOTTERY_CONSUME_BLACK_USER");
    public static final NimoRspCode BOX_LOTTERY_CONSUME_BAD_PARAM =
            new NimoRspCode(184, CODE_BOX_LOTTERY_CONSUME_BAD_PARAM, "kMRC_BOX_LOTTERY_CONSUME_BAD_PARAM");
    public static final NimoRspCode BOX_LOTTERY_REPEAT_CONSUME =
            new NimoRspCode(185, CODE_BOX_LOTTERY_REPEAT_CONSUME, "kMRC_BOX_LOTTERY_REPEAT_CONSUME");
    public static final NimoRspCode BOX_LOTTERY_CONSUME_REQUEST_TOO_OFTEN =
            new NimoRspCode(186, CODE_BOX_LOTTERY_CONSUME_REQUEST_TOO_OFTEN, "kMRC_BOX_LOTTERY_CONSUME_REQUEST_TOO_OFTEN");
    public static final NimoRspCode BOX_LOTTERY_CONSUME_BAD_BUSINESSID =
            new NimoRspCode(187, CODE_BOX_LOTTERY_CONSUME_BAD_BUSINESSID, "kMRC_BOX_LOTTERY_CONSUME_BAD_BUSINESSID");
    public static final NimoRspCode BOX_LOTTERY_INSUFFICIENT_BALANCE =
            new NimoRspCode(188, CODE_BOX_LOTTERY_INSUFFICIENT_BALANCE, "kMRC_BOX_LOTTERY_INSUFFICIENT_BALANCE");
    public static final NimoRspCode BOX_LOTTERY_LACK_OF_BALANCE =
            new NimoRspCode(189, CODE_BOX_LOTTERY_LACK_OF_BALANCE, "kMRC_BOX_LOTTERY_LACK_OF_BALANCE");
    public static final NimoRspCode BOX_LOTTERY_CONSUME_ERROR =
            new NimoRspCode(190, CODE_BOX_LOTTERY_CONSUME_ERROR, "kMRC_BOX_LOTTERY_CONSUME_ERROR");
    public static final NimoRspCode BOX_LOTTERY_CONSUME_INTERNAL_ERROR =
            new NimoRspCode(191, CODE_BOX_LOTTERY_CONSUME_INTERNAL_ERROR, "kMRC_BOX_LOTTERY_CONSUME_INTERNAL_ERROR");
    public static final NimoRspCode BOX_LOTTERY_CONSUME_IP_ERROR =
            new NimoRspCode(192, CODE_BOX_LOTTERY_CONSUME_IP_ERROR, "kMRC_BOX_LOTTERY_CONSUME_IP_ERROR");
    public static final NimoRspCode BOX_LOTTERY_CONSUME_UDB_TOKEN_ERROR =
            new NimoRspCode(193, CODE_BOX_LOTTERY_CONSUME_UDB_TOKEN_ERROR, "kMRC_BOX_LOTTERY_CONSUME_UDB_TOKEN_ERROR");
    public static final NimoRspCode BOX_LOTTERY_CHECK_CURRENCY_FAIL =
            new NimoRspCode(194, CODE_BOX_LOTTERY_CHECK_CURRENCY_FAIL, "kMRC_BOX_LOTTERY_CHECK_CURRENCY_FAIL");
    public static final NimoRspCode BOX_LOTTERY_MQ_CONSUME_ERROR =
            new NimoRspCode(195, CODE_BOX_LOTTERY_MQ_CONSUME_ERROR, "kMRC_BOX_LOTTERY_MQ_CONSUME_ERROR");
    public static final NimoRspCode BOX_LOTTERY_CONSUME_AMOUNT_ERROR =
            new NimoRspCode(196, CODE_BOX_LOTTERY_CONSUME_AMOUNT_ERROR, "kMRC_BOX_LOTTERY_CONSUME_AMOUNT_ERROR");
    public static final NimoRspCode BOX_LOTTERY_CONSUME_GIF_ERROR =
            new NimoRspCode(197, CODE_BOX_LOTTERY_CONSUME_GIF_ERROR, "kMRC_BOX_LOTTERY_CONSUME_GIF_ERROR");
    public static final NimoRspCode BOX_LOTTERY_CONSUME_GIF_PRICE_ERROR =
            new NimoRspCode(198, CODE_BOX_LOTTERY_CONSUME_GIF_PRICE_ERROR, "kMRC_BOX_LOTTERY_CONSUME_GIF_PRICE_ERROR");
    public static final NimoRspCode BOX_LOTTERY_CONSUME_GIF_NOT_CONSISTENCY =
            new NimoRspCode(199, CODE_BOX_LOTTERY_CONSUME_GIF_NOT_CONSISTENCY, "kMRC_BOX_LOTTERY_CONSUME_GIF_NOT_CONSISTENCY");
    public static final NimoRspCode BOX_LOTTERY_CONSUME_NO_BETTING =
            new NimoRspCode(200, CODE_BOX_LOTTERY_CONSUME_NO_BETTING, "kMRC_BOX_LOTTERY_CONSUME_NO_BETTING");
    public static final NimoRspCode BOX_LOTTERY_CONSUME_SIGN_ERROR =
            new NimoRspCode(201, CODE_BOX_LOTTERY_CONSUME_SIGN_ERROR, "kMRC_BOX_LOTTERY_CONSUME_SIGN_ERROR");
    public static final NimoRspCode BOX_LOTTERY_NOT_IN_WHITE_LIST =
            new NimoRspCode(202, CODE_BOX_LOTTERY_NOT_IN_WHITE_LIST, "kMRC_BOX_LOTTERY_NOT_IN_WHITE_LIST");
    /**
     * The 1500 block takes ordinals 203 to 216 with an offset of 1297, so code 1513 lands at 216.
     */
    public static final NimoRspCode AV_POST_CDN_REQ_FAILED =
            new NimoRspCode(203, CODE_AV_POST_CDN_REQ_FAILED, "kMRC_AV_POST_CDN_REQ_FAILED"); // 请求CDN失败
    public static final NimoRspCode AV_POST_UNEXPECTED_PATH =
            new NimoRspCode(204, CODE_AV_POST_UNEXPECTED_PATH, "kMRC_AV_POST_UNEXPECTED_PATH"); // 请求路径非预期
    public static final NimoRspCode AV_POST_UNEXPECTED_TX_VOD_EVENT =
            new NimoRspCode(205, CODE_AV_POST_UNEXPECTED_TX_VOD_EVENT, "kMRC_AV_POST_UNEXPECTED_TX_VOD_EVENT"); // 视频事件非预期
    /**
     * Ordinal 206 holds code 1503. It is numbered with its AV_POST neighbours, so scanning the
     * array by ordinal visits it in the middle of that group.
     */
    public static final NimoRspCode JSON_PARSE_FAILED =
            new NimoRspCode(206, CODE_JSON_PARSE_FAILED, "kMRC_JSON_PARSE_FAILED");
    public static final NimoRspCode AV_POST_UNEXPECTED_CDN =
            new NimoRspCode(207, CODE_AV_POST_UNEXPECTED_CDN, "kMRC_AV_POST_UNEXPECTED_CDN"); // CDN非预期
    public static final NimoRspCode AV_POST_SIGN_NOT_MATCH =
            new NimoRspCode(208, CODE_AV_POST_SIGN_NOT_MATCH, "kMRC_AV_POST_SIGN_NOT_MATCH"); // 签名不匹配
    public static final NimoRspCode AV_POST_TASK_CALLBACK_HANDLED =
            new NimoRspCode(209, CODE_AV_POST_TASK_CALLBACK_HANDLED, "kMRC_AV_POST_TASK_CALLBACK_HANDLED"); // 任务回调已收到
    public static final NimoRspCode AV_POST_TASK_RUN_FAILED =
            new NimoRspCode(210, CODE_AV_POST_TASK_RUN_FAILED, "kMRC_AV_POST_TASK_RUN_FAILED"); // 发任务失败
    public static final NimoRspCode AV_POST_RSC_NOT_FOUND_IN_CALLBACK =
            new NimoRspCode(211, CODE_AV_POST_RSC_NOT_FOUND_IN_CALLBACK, "kMRC_AV_POST_RSC_NOT_FOUND_IN_CALLBACK"); // CDN回调未携带资源id
    public static final NimoRspCode AV_POST_CDN_CONFIG_NOT_FOUND =
            new NimoRspCode(212, CODE_AV_POST_CDN_CONFIG_NOT_FOUND, "kMRC_AV_POST_CDN_CONFIG_NOT_FOUND"); // CDN配置找不到
    public static final NimoRspCode AV_POST_TASK_ID_NOT_FOUND =
            new NimoRspCode(213, CODE_AV_POST_TASK_ID_NOT_FOUND, "kMRC_AV_POST_TASK_ID_NOT_FOUND"); // TaskId不存在
    public static final NimoRspCode AV_POST_NOT_SUPPORT_YET =
            new NimoRspCode(214, CODE_AV_POST_NOT_SUPPORT_YET, "kMRC_AV_POST_NOT_SUPPORT_YET"); // 暂未支持
    public static final NimoRspCode AV_POST_NEED_COLLECT =
            new NimoRspCode(215, CODE_AV_POST_NEED_COLLECT, "kMRC_AV_POST_NEED_COLLECT"); // 需要收集结果
    public static final NimoRspCode AV_POST_WAIT_COLLECT =
            new NimoRspCode(216, CODE_AV_POST_WAIT_COLLECT, "kMRC_AV_POST_WAIT_COLLECT"); // 等待收集结果
    /**
     * The 1600 block takes ordinals 217 to 221 with an offset of 1383.
     */
    public static final NimoRspCode BG_NO_BOX =
            new NimoRspCode(217, CODE_BG_NO_BOX, "kMRC_BG_NO_BOX"); // 无宝箱，或者宝箱不存在
    public static final NimoRspCode BG_USER_AWARDED =
            new NimoRspCode(218, CODE_BG_USER_AWARDED, "kMRC_BG_USER_AWARDED"); // 已经领取过奖励
    public static final NimoRspCode BG_AWARD_FAILED =
            new NimoRspCode(219, CODE_BG_AWARD_FAILED, "kMRC_BG_AWARD_FAILED"); // 领取奖励失败
    public static final NimoRspCode BG_NO_AWARD =
            new NimoRspCode(220, CODE_BG_NO_AWARD, "kMRC_BG_NO_AWARD"); // 没有获得奖励
    public static final NimoRspCode BG_NOT_AWARDING =
            new NimoRspCode(221, CODE_BG_NOT_AWARDING, "kMRC_BG_NOT_AWARDING"); // 奖励还未发放
    /**
     * The 1700 block takes ordinals 222 to 225 with an offset of 1478.
     */
    public static final NimoRspCode CHECKIN_ALREADY_CHECKIN =
            new NimoRspCode(222, CODE_CHECKIN_ALREADY_CHECKIN, "kMRC_CHECKIN_ALREADY_CHECKIN"); // 已经签到过
    public static final NimoRspCode CHECKIN_ACTIVITYID_ERR =
            new NimoRspCode(223, CODE_CHECKIN_ACTIVITYID_ERR, "kMRC_CHECKIN_ACTIVITYID_ERR"); // checkin activity获取失败，不存在
    public static final NimoRspCode CHECKIN_ACTIVITY_NOT_READY =
            new NimoRspCode(224, CODE_CHECKIN_ACTIVITY_NOT_READY, "kMRC_CHECKIN_ACTIVITY_NOT_READY"); // checkin活动未开启
    public static final NimoRspCode CHECKIN_ACTIVITY_NO_COUNTRY =
            new NimoRspCode(225, CODE_CHECKIN_ACTIVITY_NO_COUNTRY, "kMRC_CHECKIN_ACTIVITY_NO_COUNTRY"); // 用户不在活动指定国家或者区域
    /**
     * A single code, 1800, held at ordinal 226.
     */
    public static final NimoRspCode LUCKYGIFT_NOT_BEGIN =
            new NimoRspCode(226, CODE_LUCKYGIFT_NOT_BEGIN, "kMRC_LUCKYGIFT_NOT_BEGIN");
    /**
     * The 1900 block takes ordinals 227 to 230 with an offset of 1673.
     */
    public static final NimoRspCode TASKBOX_ACTIVITY_NOT_FOUND =
            new NimoRspCode(227, CODE_TASKBOX_ACTIVITY_NOT_FOUND, "kMRC_TASKBOX_ACTIVITY_NOT_FOUND");
    public static final NimoRspCode TASKBOX_ACTIVITY_NO_COUNTRY =
            new NimoRspCode(228, CODE_TASKBOX_ACTIVITY_NO_COUNTRY, "kMRC_TASKBOX_ACTIVITY_NO_COUNTRY");
    public static final NimoRspCode TASKBOX_USER_GAME_OVER =
            new NimoRspCode(229, CODE_TASKBOX_USER_GAME_OVER, "kMRC_TASKBOX_USER_GAME_OVER");
    public static final NimoRspCode TASKBOX_NO_REWARD_LEFT =
            new NimoRspCode(230, CODE_TASKBOX_NO_REWARD_LEFT, "kMRC_TASKBOX_NO_REWARD_LEFT"); // 宝箱内已经没有奖励
    /**
     * The 2000 block takes ordinals 231 to 240 with an offset of 1769.
     */
    public static final NimoRspCode PICKME_ANCHOR_NOT_AUTH =
            new NimoRspCode(231, CODE_PICKME_ANCHOR_NOT_AUTH, "kMRC_PICKME_ANCHOR_NOT_AUTH"); // 主播身份未认证
    public static final NimoRspCode PICKME_NOT_FOUND =
            new NimoRspCode(232, CODE_PICKME_NOT_FOUND, "kMRC_PICKME_NOT_FOUND"); // 活动没有找到
    public static final NimoRspCode PICKME_STATE_ERROR =
            new NimoRspCode(233, CODE_PICKME_STATE_ERROR, "kMRC_PICKME_STATE_ERROR"); // 活动状态错误
    public static final NimoRspCode PICKME_TYPE_ERROR =
            new NimoRspCode(234, CODE_PICKME_TYPE_ERROR, "kMRC_PICKME_TYPE_ERROR"); // 活动类型不对
    public static final NimoRspCode PICKME_SELF_PART =
            new NimoRspCode(235, CODE_PICKME_SELF_PART, "kMRC_PICKME_SELF_PART"); // 自己参与自己的抽奖
    public static final NimoRspCode PICKME_NOT_QUALIFIED =
            new NimoRspCode(236, CODE_PICKME_NOT_QUALIFIED, "kMRC_PICKME_NOT_QUALIFIED"); // 用户不符合活动限制
    public static final NimoRspCode PICKME_AUDIT_ERROR =
            new NimoRspCode(237, CODE_PICKME_AUDIT_ERROR, "kMRC_PICKME_AUDIT_ERROR"); // 未审核通过
    public static final NimoRspCode PICKME_INTASK_MAXCOUNTS =
            new NimoRspCode(238, CODE_PICKME_INTASK_MAXCOUNTS, "kMRC_PICKME_INTASK_MAXCOUNTS"); // 用户已经达到最大进行数量
    public static final NimoRspCode PICKME_FROZEN_FUND_ERROR =
            new NimoRspCode(239, CODE_PICKME_FROZEN_FUND_ERROR, "kMRC_PICKME_FROZEN_FUND_ERROR"); // 冻结资金错误
    public static final NimoRspCode PICKME_NOT_SHARED =
            new NimoRspCode(240, CODE_PICKME_NOT_SHARED, "kMRC_PICKME_NOT_SHARED"); // 没有分享
    /**
     * A block of one: code 2100 at ordinal 241.
     */
    public static final NimoRspCode BIND_DUPLICATE =
            new NimoRspCode(241, CODE_BIND_DUPLICATE, "kMRC_BIND_DUPLICATE"); // 重复绑定

    /**
     * The 2200 block takes ordinals 242 to 254 with an offset of 1958, ending at the array's last
     * index.
     */
    public static final NimoRspCode MEETING_NOT_SUPPORT_VERSION =
            new NimoRspCode(242, CODE_MEETING_NOT_SUPPORT_VERSION, "kMRC_MEETING_NOT_SUPPORT_VERSION");//版本不支持

    public static final NimoRspCode MEETING_INVAILD_SESSIONID =
            new NimoRspCode(243, CODE_MEETING_INVAILD_SESSIONID, "kMRC_MEETING_INVAILD_SESSIONID"); //通话空间非法

    public static final NimoRspCode MEETING_UP_ALREADY =
            new NimoRspCode(244, CODE_MEETING_UP_ALREADY, "kMRC_MEETING_UP_ALREADY"); // 已上麦

    public static final NimoRspCode MEETING_WAIT_ALREADY =
            new NimoRspCode(245, CODE_MEETING_WAIT_ALREADY, "kMRC_MEETING_WAIT_ALREADY"); // 已在候麦

    public static final NimoRspCode MEETING_INVITE_INVAILD =
            new NimoRspCode(246, CODE_MEETING_INVITE_INVAILD, "kMRC_MEETING_INVITE_INVAILD"); //  邀请无效

    public static final NimoRspCode MEETING_INVITE_TIMEOUT =
            new NimoRspCode(247, CODE_MEETING_INVITE_TIMEOUT, "kMRC_MEETING_INVITE_TIMEOUT"); // 邀请超时

    public static final NimoRspCode MEETING_CLOSED =
            new NimoRspCode(248, CODE_MEETING_CLOSED, "kMRC_MEETING_CLOSED"); // 连麦已结束

    public static final NimoRspCode MEETING_NOT_UP=
            new NimoRspCode(249, CODE_MEETING_NOT_UP, "kMRC_MEETING_NOT_UP"); // 未上麦

    public static final NimoRspCode MEETING_NOT_WAIT=
            new NimoRspCode(250, CODE_MEETING_NOT_WAIT, "kMRC_MEETING_NOT_WAIT"); // 未上候麦

    public static final NimoRspCode MEETING_ANCHOR_MUTE_ALL=
            new NimoRspCode(251, CODE_MEETING_ANCHOR_MUTE_ALL, "kMRC_MEETING_ANCHOR_MUTE_ALL"); // 主播禁言所有人

    public static final NimoRspCode MEETING_ANCHOR_LOCK_ALL=
            new NimoRspCode(252, CODE_MEETING_ANCHOR_LOCK_ALL, "kMRC_MEETING_ANCHOR_LOCK_ALL"); // 主播锁定所有麦位

    public static final NimoRspCode MEETING_WAIT_REACH_LIMIT=
            new NimoRspCode(253, CODE_MEETING_WAIT_REACH_LIMIT, "kMRC_MEETING_WAIT_REACH_LIMIT"); // 排麦上限

    /**
     * The last instance, ordinal 254, fills the final slot of the 255-element array. Once this
     * line runs, no slot is null, which is the state fromCode and fromName rely on. Another
     * instance would need ordinal 255 and a larger array.
     */
    public static final NimoRspCode MEETING_USER_MUTE_SELF_OR_EXIT=
            new NimoRspCode(254, CODE_MEETING_USER_MUTE_SELF_OR_EXIT, "kMRC_MEETING_USER_MUTE_SELF_OR_EXIT"); // 主动离去或禁言
}
