/*
 * Defines a closed set of response codes as an enum-like class. Static field initializers call a
 * private constructor, and each instance gets a dense slot index, a numeric wire value and a name,
 * then registers itself in a shared static array. Two static convert methods scan that array to
 * turn a raw number or a name back into the shared instance, and return null when nothing matches.
 * A second block of int constants repeats the numeric values as compile-time constants for switch
 * labels and plain int comparisons. Lookups depend on the array being declared before the
 * instances and on every slot being filled.
 */
package com.duowan.NimoStreamer;

/**
 * The class is final and its constructor is private, so the instances declared below are the only
 * ones that can exist. Callers can compare them with ==, and both convert methods return those
 * same objects rather than new ones.
 */
public final class NimoRspCode
{
    /**
     * Registry that the constructor fills at each instance's index. It must stay declared above
     * the instance fields, because static initializers run in textual order; if it moved below
     * them, the constructor would store into a null array and class initialization would fail. Its
     * length must equal the highest index plus one. A new constant at index 225 would throw
     * ArrayIndexOutOfBoundsException during initialization. An extra unused slot would stay null
     * and make both convert methods throw NullPointerException once a scan reached it.
     */
    static private NimoRspCode[] values = new NimoRspCode[225];

    /**
     * The constructor arguments are slot index, wire value and name. In this first block the index
     * and the value are equal, 0 through 10, which is why convert(0) finds kMRC_OK after a single
     * comparison. From the next block on they differ, so the index cannot stand in for the value.
     */
    public static final NimoRspCode kMRC_OK	= new NimoRspCode(0, 0, "kMRC_OK");
    public static final NimoRspCode kMRC_FAILED	= new NimoRspCode(1, 1, "kMRC_FAILED");
    public static final NimoRspCode kMRC_NOTFOUND	= new NimoRspCode(2, 2, "kMRC_NOTFOUND");
    public static final NimoRspCode kMRC_UNKNOWN	= new NimoRspCode(3, 3, "kMRC_UNKNOWN");
    public static final NimoRspCode kMRC_DB_FAILED	= new NimoRspCode(4, 4, "kMRC_DB_FAILED");
    public static final NimoRspCode kMRC_REDIS_FAILED	= new NimoRspCode(5, 5, "kMRC_REDIS_FAILED");
    public static final NimoRspCode kMRC_PARAMETER_ERR	= new NimoRspCode(6, 6, "kMRC_PARAMETER_ERR");
    public static final NimoRspCode kMRC_OVERFREQUENCY	= new NimoRspCode(7, 7, "kMRC_OVERFREQUENCY");
    public static final NimoRspCode kMRC_TARGET_NOTFOUND	= new NimoRspCode(8, 8, "kMRC_TARGET_NOTFOUND");
    public static final NimoRspCode kMRC_LIMIT_NUM	= new NimoRspCode(9, 9, "kMRC_LIMIT_NUM");
    public static final NimoRspCode kMRC_NO_CONFIG	= new NimoRspCode(10, 10, "kMRC_NO_CONFIG");
    /**
     * Here the index continues at 11 but the value jumps to 101. Worked case: convert(101)
     * compares slots 0 to 11 and returns kMRC_AUTH_ERR on the twelfth comparison. convert(11)
     * finds no instance whose value is 11 and returns null, even though slot 11 exists.
     */
    public static final NimoRspCode kMRC_AUTH_ERR	= new NimoRspCode(11, 101, "kMRC_AUTH_ERR");
    public static final NimoRspCode kMRC_INVALID_USER	= new NimoRspCode(12, 102, "kMRC_INVALID_USER");
    public static final NimoRspCode kMRC_UDBTOKEN_ERR	= new NimoRspCode(13, 103, "kMRC_UDBTOKEN_ERR");
    public static final NimoRspCode kMRC_UDBTOKEN_EXPIRED	= new NimoRspCode(14, 104, "kMRC_UDBTOKEN_EXPIRED");
    public static final NimoRspCode kMRC_AUTH_UDBBANED	= new NimoRspCode(15, 105, "kMRC_AUTH_UDBBANED");
    public static final NimoRspCode kMRC_ANONYMOUS_USER	= new NimoRspCode(16, 106, "kMRC_ANONYMOUS_USER");
    public static final NimoRspCode kMRC_CANCELLATION_USER	= new NimoRspCode(17, 107, "kMRC_CANCELLATION_USER");
    /**
     * Values jump again, to 201 at index 18. The numbers 108 to 200 have no instance, so convert
     * on any of them scans all 225 slots and returns null.
     */
    public static final NimoRspCode kMRC_PRESENTER_AUTH_ERR	= new NimoRspCode(18, 201, "kMRC_PRESENTER_AUTH_ERR");
    public static final NimoRspCode kMRC_MASTEROFFLINE	= new NimoRspCode(19, 202, "kMRC_MASTEROFFLINE");
    public static final NimoRspCode kMRC_AUTH_FORBID	= new NimoRspCode(20, 203, "kMRC_AUTH_FORBID");
    public static final NimoRspCode kMRC_PLAYBLACK_FINISHED	= new NimoRspCode(21, 204, "kMRC_PLAYBLACK_FINISHED");
    public static final NimoRspCode kMRC_FORBID_AREA	= new NimoRspCode(22, 205, "kMRC_FORBID_AREA");
    /**
     * Index 23 carries value 300, and values 206 to 299 are unused. From here on, each group of
     * codes begins at a multiple of one hundred while the index keeps rising by one.
     */
    public static final NimoRspCode kMRC_MESSAGE_SENWORD	= new NimoRspCode(23, 300, "kMRC_MESSAGE_SENWORD");
    public static final NimoRspCode kMRC_MESSAGE_BAN	= new NimoRspCode(24, 301, "kMRC_MESSAGE_BAN");
    public static final NimoRspCode kMRC_MESSAGE_BLAKLIST	= new NimoRspCode(25, 302, "kMRC_MESSAGE_BLAKLIST");
    public static final NimoRspCode kMRC_MESSAGE_INVALID_EMOTICON	= new NimoRspCode(26, 303, "kMRC_MESSAGE_INVALID_EMOTICON");
    /**
     * kMRC_PROP_LIST_OK (400) and the later kMRC_PAYRESPCODE_OK (500) are separate instances from
     * kMRC_OK (0). Nothing in this class treats them as equivalent, so an identity or value check
     * against kMRC_OK matches neither of them.
     */
    public static final NimoRspCode kMRC_PROP_LIST_OK	= new NimoRspCode(27, 400, "kMRC_PROP_LIST_OK");
    public static final NimoRspCode kMRC_PROP_LIST_EXIST	= new NimoRspCode(28, 401, "kMRC_PROP_LIST_EXIST");
    public static final NimoRspCode kMRC_PROP_LIST_NOTEXIST	= new NimoRspCode(29, 402, "kMRC_PROP_LIST_NOTEXIST");
    /**
     * The payment block runs from index 30 / value 500 to index 59 / value 529 with no gaps, so
     * inside it the value is always the index plus 470; for example, kMRC_PAYRESPCODE_FAIL is
     * index 32 and value 502. That offset changes from block to block, and the lookups do not use
     * it, because they compare values directly.
     */
    public static final NimoRspCode kMRC_PAYRESPCODE_OK	= new NimoRspCode(30, 500, "kMRC_PAYRESPCODE_OK");
    public static final NimoRspCode kMRC_PAYRESPCODE_CONFIRM	= new NimoRspCode(31, 501, "kMRC_PAYRESPCODE_CONFIRM");
    public static final NimoRspCode kMRC_PAYRESPCODE_FAIL	= new NimoRspCode(32, 502, "kMRC_PAYRESPCODE_FAIL");
    public static final NimoRspCode kMRC_PAYRESPCODE_NOTENOUGHMONEY	= new NimoRspCode(33, 503, "kMRC_PAYRESPCODE_NOTENOUGHMONEY");
    public static final NimoRspCode kMRC_PAYRESPCODE_CLOSE	= new NimoRspCode(34, 504, "kMRC_PAYRESPCODE_CLOSE");
    public static final NimoRspCode kMRC_PAYRESPCODE_PAYINFORETURN	= new NimoRspCode(35, 505, "kMRC_PAYRESPCODE_PAYINFORETURN");
    public static final NimoRspCode kMRC_PAYRESPCODE_INVAILDTYPE	= new NimoRspCode(36, 506, "kMRC_PAYRESPCODE_INVAILDTYPE");
    public static final NimoRspCode kMRC_PAYRESPCODE_OVERLIMIT	= new NimoRspCode(37, 507, "kMRC_PAYRESPCODE_OVERLIMIT");
    public static final NimoRspCode kMRC_PAYRESPCODE_UDB	= new NimoRspCode(38, 508, "kMRC_PAYRESPCODE_UDB");
    public static final NimoRspCode kMRC_PAYRESPCODE_ANTIBRUSH	= new NimoRspCode(39, 509, "kMRC_PAYRESPCODE_ANTIBRUSH");
    public static final NimoRspCode kMRC_PAYRESPCODE_PARAM	= new NimoRspCode(40, 510, "kMRC_PAYRESPCODE_PARAM");
    public static final NimoRspCode kMRC_PAYRESPCODE_ACCOUNTDJ	= new NimoRspCode(41, 511, "kMRC_PAYRESPCODE_ACCOUNTDJ");
    public static final NimoRspCode kMRC_PAYRESPCODE_OVERFREQUENCY	= new NimoRspCode(42, 512, "kMRC_PAYRESPCODE_OVERFREQUENCY");
    public static final NimoRspCode kMRC_PAYRESPCODE_OVERTOTALLIMIT	= new NimoRspCode(43, 513, "kMRC_PAYRESPCODE_OVERTOTALLIMIT");
    public static final NimoRspCode kMRC_PAYRESPCODE_ORDEREXIST	= new NimoRspCode(44, 514, "kMRC_PAYRESPCODE_ORDEREXIST");
    public static final NimoRspCode kMRC_PAYRESPCODE_INBACKLIST	= new NimoRspCode(45, 515, "kMRC_PAYRESPCODE_INBACKLIST");
    public static final NimoRspCode kMRC_PAYRESPCODE_MYSQL	= new NimoRspCode(46, 516, "kMRC_PAYRESPCODE_MYSQL");
    public static final NimoRspCode kMRC_PAYRESPCODE_REDIS	= new NimoRspCode(47, 517, "kMRC_PAYRESPCODE_REDIS");
    public static final NimoRspCode kMRC_PAYRESPCODE_UNKNOWN	= new NimoRspCode(48, 518, "kMRC_PAYRESPCODE_UNKNOWN");
    public static final NimoRspCode kMRC_PAYRESPCODE_SYSTEM_BUSY	= new NimoRspCode(49, 519, "kMRC_PAYRESPCODE_SYSTEM_BUSY");
    public static final NimoRspCode kMRC_PAYRESPCODE_GENORDERFAIL	= new NimoRspCode(50, 520, "kMRC_PAYRESPCODE_GENORDERFAIL");
    public static final NimoRspCode kMRC_PAYRESPCODE_PROPSTATUS	= new NimoRspCode(51, 521, "kMRC_PAYRESPCODE_PROPSTATUS");
    public static final NimoRspCode kMRC_PAYRESPCODE_PAYHTTPTIMEOUT	= new NimoRspCode(52, 522, "kMRC_PAYRESPCODE_PAYHTTPTIMEOUT");
    public static final NimoRspCode kMRC_PAYRESPCODE_ROOMCACHEFAIL	= new NimoRspCode(53, 523, "kMRC_PAYRESPCODE_ROOMCACHEFAIL");
    public static final NimoRspCode kMRC_PAYRESPCODE_BACKPACK_EXPIRED = new NimoRspCode(54, 524, "kMRC_PAYRESPCODE_BACKPACK_EXPIRED");
    public static final NimoRspCode kMRC_PAYRESPCODE_BACKPACK_FAIL = new NimoRspCode(55, 525, "kMRC_PAYRESPCODE_BACKPACK_FAIL");
    public static final NimoRspCode kMRC_PAYRESPCODE_BACKPACK_TAKE = new NimoRspCode(56, 526, "kMRC_PAYRESPCODE_BACKPACK_TAKE");
    public static final NimoRspCode kMRC_PAYRESPCODE_USERINFO_FAIL = new NimoRspCode(57, 527, "kMRC_PAYRESPCODE_USERINFO_FAIL");
    public static final NimoRspCode kMRC_PAYRESPCODE_CANNOT_CONSUME = new NimoRspCode(58, 528, "kMRC_PAYRESPCODE_CANNOT_CONSUME");
    public static final NimoRspCode kMRC_PAYRESPCODE_ROYAL_GIFT = new NimoRspCode(59, 529, "kMRC_PAYRESPCODE_ROYAL_GIFT");
    /**
     * User interaction codes occupy indexes 60 to 84 and values 600 to 624.
     * kMRC_USER_BOXTASK_STATE (601) and kMRC_USER_BOXTASK_STAT (604) differ by one letter in their
     * names, and convert(String) keeps them apart because it compares the whole string with
     * equals.
     */
    public static final NimoRspCode kMRC_USER_NOTROOMER	= new NimoRspCode(60, 600, "kMRC_USER_NOTROOMER");
    public static final NimoRspCode kMRC_USER_BOXTASK_STATE	= new NimoRspCode(61, 601, "kMRC_USER_BOXTASK_STATE");
    public static final NimoRspCode kMRC_USER_BOXTASK_BOXNOTEXIST = new NimoRspCode(62, 602, "kMRC_USER_BOXTASK_BOXNOTEXIST");
    public static final NimoRspCode kMRC_USER_BOXTASK_TIME	= new NimoRspCode(63, 603, "kMRC_USER_BOXTASK_TIME");
    public static final NimoRspCode kMRC_USER_BOXTASK_STAT	= new NimoRspCode(64, 604, "kMRC_USER_BOXTASK_STAT");
    public static final NimoRspCode kMRC_USER_BOXTASK_GENORDERFAIL = new NimoRspCode(65, 605, "kMRC_USER_BOXTASK_GENORDERFAIL");
    public static final NimoRspCode kMRC_USER_BOXTASK_JSERVER_TIMEOUT = new NimoRspCode(66, 606, "kMRC_USER_BOXTASK_JSERVER_TIMEOUT");
    public static final NimoRspCode kMRC_USER_BOXTASK_GETCOINFAIL	= new NimoRspCode(67, 607, "kMRC_USER_BOXTASK_GETCOINFAIL");
    public static final NimoRspCode kMRC_USER_BOXTASK_GETCOINF_JSERVERFAIL = new NimoRspCode(68, 608, "kMRC_USER_BOXTASK_GETCOINF_JSERVERFAIL");
    public static final NimoRspCode kMRC_USER_BOXTASK_EXCEED_MAXNUM	= new NimoRspCode(69, 609, "kMRC_USER_BOXTASK_EXCEED_MAXNUM");
    public static final NimoRspCode kMRC_USER_ACT_OBTAINFAIL	= new NimoRspCode(70, 610, "kMRC_USER_ACT_OBTAINFAIL");
    public static final NimoRspCode kMRC_USER_NOT_ANCHOR	= new NimoRspCode(71, 611, "kMRC_USER_NOT_ANCHOR");
    public static final NimoRspCode kMRC_USER_ERR_STATE	= new NimoRspCode(72, 612, "kMRC_USER_ERR_STATE");
    public static final NimoRspCode kMRC_USER_HAS_OBTAIN	= new NimoRspCode(73, 613, "kMRC_USER_HAS_OBTAIN");
    public static final NimoRspCode kMRC_USER_NO_IN_ACT	= new NimoRspCode(74, 614, "kMRC_USER_NO_IN_ACT");
    public static final NimoRspCode kMRC_USER_OBTAIN_TOO_OFTEN	= new NimoRspCode(75, 615, "kMRC_USER_OBTAIN_TOO_OFTEN");
    public static final NimoRspCode kMRC_USER_USERIVALID	= new NimoRspCode(76, 616, "kMRC_USER_USERIVALID");
    public static final NimoRspCode kMRC_USER_ALLREADY_MANAGER	= new NimoRspCode(77, 617, "kMRC_USER_ALLREADY_MANAGER");
    public static final NimoRspCode kMRC_USER_NOT_MANAGER	= new NimoRspCode(78, 618, "kMRC_USER_NOT_MANAGER");
    public static final NimoRspCode kMRC_USER_MANAGER_NUM_LIMIT	= new NimoRspCode(79, 619, "kMRC_USER_MANAGER_NUM_LIMIT");
    public static final NimoRspCode kMRC_USER_ALREADY_HAVE_DECORATION	= new NimoRspCode(80, 620, "kMRC_USER_ALREADY_HAVE_DECORATION");
    public static final NimoRspCode kMRC_USER_NOT_HAVE_DECORATION	= new NimoRspCode(81, 621, "kMRC_USER_NOT_HAVE_DECORATION");
    /**
     * This entry sits in the 600 range but its name has no USER_ part, so a name lookup has to use
     * kMRC_DECORATION_NOT_EXIST exactly as written here.
     */
    public static final NimoRspCode kMRC_DECORATION_NOT_EXIST	= new NimoRspCode(82, 622, "kMRC_DECORATION_NOT_EXIST");
    public static final NimoRspCode kMRC_USER_CANCEL	= new NimoRspCode(83, 623, "kMRC_USER_CANCEL");
    public static final NimoRspCode kMRC_USER_ROYAL_SYIP_CANNOT_BAN	= new NimoRspCode(84, 624, "kMRC_USER_ROYAL_SYIP_CANNOT_BAN");
    /**
     * Only two video codes exist, 700 and 701, at indexes 85 and 86. Any value from 702 to 799
     * makes convert return null.
     */
    public static final NimoRspCode kMRC_NO_MATCHROUND	= new NimoRspCode(85, 700, "kMRC_NO_MATCHROUND");
    public static final NimoRspCode kMRC_MATCHROUND_ERROR	= new NimoRspCode(86, 701, "kMRC_MATCHROUND_ERROR");
    /**
     * Private message codes 800 to 807 sit contiguously at indexes 87 to 94. convert(807) makes 95
     * comparisons before it matches.
     */
    public static final NimoRspCode kMRC_MSG_RESENT	= new NimoRspCode(87, 800, "kMRC_MSG_RESENT");
    public static final NimoRspCode kMRC_MSG_NOT_RECEIVE	= new NimoRspCode(88, 801, "kMRC_MSG_NOT_RECEIVE");
    public static final NimoRspCode kMRC_MSG_BLACKWORD	= new NimoRspCode(89, 802, "kMRC_MSG_BLACKWORD");
    public static final NimoRspCode kMRC_MSG_STG_NUM_LIMIT	= new NimoRspCode(90, 803, "kMRC_MSG_STG_NUM_LIMIT");
    public static final NimoRspCode kMRC_MSG_TOTAL_NUM_LIMIT	= new NimoRspCode(91, 804, "kMRC_MSG_TOTAL_NUM_LIMIT");
    public static final NimoRspCode kMRC_MSG_ON_BLACKLIST	= new NimoRspCode(92, 805, "kMRC_MSG_ON_BLACKLIST");
    public static final NimoRspCode kMRC_MSG_SNDR_SIGNON_TIME_LIMIT	= new NimoRspCode(93, 806, "kMRC_MSG_SNDR_SIGNON_TIME_LIMIT");
    public static final NimoRspCode kMRC_MSG_NOT_BOTH_FOLLOW	= new NimoRspCode(94, 807, "kMRC_MSG_NOT_BOTH_FOLLOW");
    /**
     * The BSL block covers 900 to 918 at indexes 95 to 113. convert(String) matches names such as
     * kMRC_BSL_AHCHOR_HAS_NOT_AUTH and kMRC_BSL_JASON_PARSE_FAIL only exactly as spelled here; any
     * other spelling returns null.
     */
    public static final NimoRspCode kMRC_BSL_EVENT_ALREADY_EXIST	= new NimoRspCode(95, 900, "kMRC_BSL_EVENT_ALREADY_EXIST");
    public static final NimoRspCode kMRC_BSL_EVENT_NOT_EXIST	= new NimoRspCode(96, 901, "kMRC_BSL_EVENT_NOT_EXIST");
    public static final NimoRspCode kMRC_BSL_EVENT_OVERTIME	= new NimoRspCode(97, 902, "kMRC_BSL_EVENT_OVERTIME");
    public static final NimoRspCode kMRC_BSL_CREATE_ID_FAIL	= new NimoRspCode(98, 903, "kMRC_BSL_CREATE_ID_FAIL");
    public static final NimoRspCode kMRC_BSL_AHCHOR_HAS_NOT_AUTH	= new NimoRspCode(99, 904, "kMRC_BSL_AHCHOR_HAS_NOT_AUTH");
    public static final NimoRspCode kMRC_BSL_ROOM_IN_EVENT	= new NimoRspCode(100, 905, "kMRC_BSL_ROOM_IN_EVENT");
    public static final NimoRspCode kMRC_BSL_JASON_PARSE_FAIL	= new NimoRspCode(101, 906, "kMRC_BSL_JASON_PARSE_FAIL");
    public static final NimoRspCode kMRC_BSL_JASON_ENCODE_FAIL	= new NimoRspCode(102, 907, "kMRC_BSL_JASON_ENCODE_FAIL");
    public static final NimoRspCode kMRC_BSL_EVENT_STATUS_ERROR	= new NimoRspCode(103, 908, "kMRC_BSL_EVENT_STATUS_ERROR");
    public static final NimoRspCode kMRC_BSL_EVENT_NOT_FINISH	= new NimoRspCode(104, 909, "kMRC_BSL_EVENT_NOT_FINISH");
    public static final NimoRspCode kMRC_BSL_EVENT_TYPE_ERROR	= new NimoRspCode(105, 910, "kMRC_BSL_EVENT_TYPE_ERROR");
    public static final NimoRspCode kMRC_BSL_FROZEN_FUND_ERROR	= new NimoRspCode(106, 911, "kMRC_BSL_FROZEN_FUND_ERROR");
    public static final NimoRspCode kMRC_BSL_TRANSFER_FUND_ERROR	= new NimoRspCode(107, 912, "kMRC_BSL_TRANSFER_FUND_ERROR");
    public static final NimoRspCode kMRC_BSL_ROOM_NOT_VALID	= new NimoRspCode(108, 913, "kMRC_BSL_ROOM_NOT_VALID");
    public static final NimoRspCode kMRC_BSL_NOT_ANCHOR_FANS	= new NimoRspCode(109, 914, "kMRC_BSL_NOT_ANCHOR_FANS");
    public static final NimoRspCode kMRC_BSL_ANCHOR_SELF_LOT	= new NimoRspCode(110, 915, "kMRC_BSL_ANCHOR_SELF_LOT");
    public static final NimoRspCode kMRC_BSL_NOT_FANS_GROUP	= new NimoRspCode(111, 916, "kMRC_BSL_NOT_FANS_GROUP");
    public static final NimoRspCode kMRC_BSL_LIVE_NOT_ACTIVE	= new NimoRspCode(112, 917, "kMRC_BSL_LIVE_NOT_ACTIVE");
    public static final NimoRspCode kMRC_BSL_NOT_SUBS_AUTH	= new NimoRspCode(113, 918, "kMRC_BSL_NOT_SUBS_AUTH");
    /**
     * Activity and balance codes 1000 to 1011 sit at indexes 114 to 125. The last three names drop
     * the ACT_ part but stay in this numeric range.
     */
    public static final NimoRspCode kMRC_ACT_NO_OPEN	= new NimoRspCode(114, 1000, "kMRC_ACT_NO_OPEN");
    public static final NimoRspCode kMRC_ACT_NO_LOGIN	= new NimoRspCode(115, 1001, "kMRC_ACT_NO_LOGIN");
    public static final NimoRspCode kMRC_ACT_NO_PRIZE_TIMES	= new NimoRspCode(116, 1002, "kMRC_ACT_NO_PRIZE_TIMES");
    public static final NimoRspCode kMRC_ACT_NO_PRIZES	= new NimoRspCode(117, 1003, "kMRC_ACT_NO_PRIZES");
    public static final NimoRspCode kMRC_ACT_NO_EXIST	= new NimoRspCode(118, 1004, "kMRC_ACT_NO_EXIST");
    public static final NimoRspCode kMRC_ACT_LIMIT	= new NimoRspCode(119, 1005, "kMRC_ACT_LIMIT");
    public static final NimoRspCode kMRC_ACT_BLACK	= new NimoRspCode(120, 1006, "kMRC_ACT_BLACK");
    public static final NimoRspCode kMRC_ACT_NO_ACCESS_COUNTRY	= new NimoRspCode(121, 1007, "kMRC_ACT_NO_ACCESS_COUNTRY");
    public static final NimoRspCode kMRC_ACT_END	= new NimoRspCode(122, 1008, "kMRC_ACT_END");
    public static final NimoRspCode kMRC_GOLD_LACK	= new NimoRspCode(123, 1009, "kMRC_GOLD_LACK");
    public static final NimoRspCode kMRC_DIAMOND_LACK	= new NimoRspCode(124, 1010, "kMRC_DIAMOND_LACK");
    public static final NimoRspCode kMRC_JSERVER_BALANCE_FAIL	= new NimoRspCode(125, 1011, "kMRC_JSERVER_BALANCE_FAIL");
    /**
     * Vote values are not contiguous: 1100, 1102, 1104 and 1105 sit at indexes 126 to 129.
     * convert(1101) and convert(1103) therefore return null, and callers have to handle that case
     * whenever a number with no instance arrives.
     */
    public static final NimoRspCode kMRC_VOTE_PROHIBIT	= new NimoRspCode(126, 1100, "kMRC_VOTE_PROHIBIT");
    public static final NimoRspCode kMRC_VOTE_ACTIVING	= new NimoRspCode(127, 1102, "kMRC_VOTE_ACTIVING");
    public static final NimoRspCode kMRC_VOTE_NOACTIVING	= new NimoRspCode(128, 1104, "kMRC_VOTE_NOACTIVING");
    public static final NimoRspCode kMRC_VOTE_AUDIT_ERROR	= new NimoRspCode(129, 1105, "kMRC_VOTE_AUDIT_ERROR");
    /**
     * This is the only entry in its hundred: value 1200 at index 130.
     */
    public static final NimoRspCode kMRC_SEN_REPEAT_ADD	= new NimoRspCode(130, 1200, "kMRC_SEN_REPEAT_ADD");
    /**
     * The 1300 block spans indexes 131 to 158. After kMRC_ANCHOR_UNEXPECTED_PARAM (1308) the
     * values skip to 1321, so 1309 to 1320 have no instance and convert returns null for them.
     */
    public static final NimoRspCode kMRC_UNEXPECTED_ANCHOR_LEVEL	= new NimoRspCode(131, 1300, "kMRC_UNEXPECTED_ANCHOR_LEVEL");
    public static final NimoRspCode kMRC_ANCHOR_NOT_FOUND	= new NimoRspCode(132, 1301, "kMRC_ANCHOR_NOT_FOUND");
    public static final NimoRspCode kMRC_REDIS_KEY_EXISTS	= new NimoRspCode(133, 1302, "kMRC_REDIS_KEY_EXISTS");
    public static final NimoRspCode kMRC_ANCHOR_TASK_ALREADY_COMPLETE	= new NimoRspCode(134, 1303, "kMRC_ANCHOR_TASK_ALREADY_COMPLETE");
    public static final NimoRspCode kMRC_ANCHOR_UNEXPECTED_TASK_TYPE	= new NimoRspCode(135, 1304, "kMRC_ANCHOR_UNEXPECTED_TASK_TYPE");
    public static final NimoRspCode kMRC_ANCHOR_PARSE_TASK_PARAMS_FAILED	= new NimoRspCode(136, 1305, "kMRC_ANCHOR_PARSE_TASK_PARAMS_FAILED");
    public static final NimoRspCode kMRC_ANCHOR_TASK_ADD_EXP	= new NimoRspCode(137, 1306, "kMRC_ANCHOR_TASK_ADD_EXP");
    public static final NimoRspCode kMRC_ANCHOR_TASK_DETAIL_MODIFED	= new NimoRspCode(138, 1307, "kMRC_ANCHOR_TASK_DETAIL_MODIFED");
    public static final NimoRspCode kMRC_ANCHOR_UNEXPECTED_PARAM	= new NimoRspCode(139, 1308, "kMRC_ANCHOR_UNEXPECTED_PARAM");
    /**
     * PK entries 1321 to 1339 run contiguously at indexes 140 to 158. The FROM_ANCHOR and
     * TO_ANCHOR variants are distinct instances with distinct values; WAIT_ANSWER, for example, is
     * 1322 for FROM and 1327 for TO.
     */
    public static final NimoRspCode kMRC_ANCHOR_PK_INVALID_DURATION	= new NimoRspCode(140, 1321, "kMRC_ANCHOR_PK_INVALID_DURATION");
    public static final NimoRspCode kMRC_ANCHOR_PK_FROM_ANCHOR_WAIT_ANSWER = new NimoRspCode(141, 1322, "kMRC_ANCHOR_PK_FROM_ANCHOR_WAIT_ANSWER");
    public static final NimoRspCode kMRC_ANCHOR_PK_FROM_ANCHOR_TO_ANSWER	= new NimoRspCode(142, 1323, "kMRC_ANCHOR_PK_FROM_ANCHOR_TO_ANSWER");
    public static final NimoRspCode kMRC_ANCHOR_PK_FROM_ANCHOR_PKING	= new NimoRspCode(143, 1324, "kMRC_ANCHOR_PK_FROM_ANCHOR_PKING");
    public static final NimoRspCode kMRC_ANCHOR_PK_FROM_ANCHOR_SHOW_RESULT	= new NimoRspCode(144, 1325, "kMRC_ANCHOR_PK_FROM_ANCHOR_SHOW_RESULT");
    public static final NimoRspCode kMRC_ANCHOR_PK_FROM_ANCHOR_FLEE_PUNISH	= new NimoRspCode(145, 1326, "kMRC_ANCHOR_PK_FROM_ANCHOR_FLEE_PUNISH");
    public static final NimoRspCode kMRC_ANCHOR_PK_TO_ANCHOR_WAIT_ANSWER = new NimoRspCode(146, 1327, "kMRC_ANCHOR_PK_TO_ANCHOR_WAIT_ANSWER");
    public static final NimoRspCode kMRC_ANCHOR_PK_TO_ANCHOR_TO_ANSWER = new NimoRspCode(147, 1328, "kMRC_ANCHOR_PK_TO_ANCHOR_TO_ANSWER");
    public static final NimoRspCode kMRC_ANCHOR_PK_TO_ANCHOR_PKING	= new NimoRspCode(148, 1329, "kMRC_ANCHOR_PK_TO_ANCHOR_PKING");
    public static final NimoRspCode kMRC_ANCHOR_PK_TO_ANCHOR_SHOW_RESULT = new NimoRspCode(149, 1330, "kMRC_ANCHOR_PK_TO_ANCHOR_SHOW_RESULT");
    public static final NimoRspCode kMRC_ANCHOR_PK_TO_ANCHOR_FLEE_PUNISH = new NimoRspCode(150, 1331, "kMRC_ANCHOR_PK_TO_ANCHOR_FLEE_PUNISH");
    public static final NimoRspCode kMRC_ANCHOR_PK_ASK_PK_DAILY_MAX_COUNT = new NimoRspCode(151, 1332, "kMRC_ANCHOR_PK_ASK_PK_DAILY_MAX_COUNT");
    public static final NimoRspCode kMRC_ANCHOR_PK_ANSWER_PK_TIMEOUT = new NimoRspCode(152, 1333, "kMRC_ANCHOR_PK_ANSWER_PK_TIMEOUT");
    public static final NimoRspCode kMRC_ANCHOR_PK_FROM_ANCHOR_STATE_ERROR = new NimoRspCode(153, 1334, "kMRC_ANCHOR_PK_FROM_ANCHOR_STATE_ERROR");
    public static final NimoRspCode kMRC_ANCHOR_PK_TO_ANCHOR_STATE_ERROR = new NimoRspCode(154, 1335, "kMRC_ANCHOR_PK_TO_ANCHOR_STATE_ERROR");
    public static final NimoRspCode kMRC_ANCHOR_PK_NOT_IN_LIVE_INTER = new NimoRspCode(155, 1336, "kMRC_ANCHOR_PK_NOT_IN_LIVE_INTER");
    public static final NimoRspCode kMRC_ANCHOR_PK_PK_NOT_FOUND	= new NimoRspCode(156, 1337, "kMRC_ANCHOR_PK_PK_NOT_FOUND");
    public static final NimoRspCode kMRC_ANCHOR_PK_PUNISH_CONTENT_SENSITIVE = new NimoRspCode(157, 1338, "kMRC_ANCHOR_PK_PUNISH_CONTENT_SENSITIVE");
    public static final NimoRspCode kMRC_ANCHOR_PK_NOT_HAVE_ACTIVITY = new NimoRspCode(158, 1339, "kMRC_ANCHOR_PK_NOT_HAVE_ACTIVITY");
    /**
     * Box lottery codes 1400 to 1423 sit at indexes 159 to 182.
     * kMRC_BOX_LOTTERY_INSUFFICIENT_BALANCE (1409) and kMRC_BOX_LOTTERY_LACK_OF_BALANCE (1410) are
     * separate instances, and convert keeps them apart by both value and name.
     */
    public static final NimoRspCode kMRC_BOX_LOTTERY_UNEXPECTED_ROUND = new NimoRspCode(159, 1400, "kMRC_BOX_LOTTERY_UNEXPECTED_ROUND");
    public static final NimoRspCode kMRC_BOX_LOTTERY_ROUND_NOT_CLOSE = new NimoRspCode(160, 1401, "kMRC_BOX_LOTTERY_ROUND_NOT_CLOSE");
    public static final NimoRspCode kMRC_BOX_LOTTERY_UNEXPECTED_BET_GEMS = new NimoRspCode(161, 1402, "kMRC_BOX_LOTTERY_UNEXPECTED_BET_GEMS");
    public static final NimoRspCode kMRC_BOX_LOTTERY_UNEXPECTED_BOX_ID = new NimoRspCode(162, 1403, "kMRC_BOX_LOTTERY_UNEXPECTED_BOX_ID");
    public static final NimoRspCode kMRC_BOX_LOTTERY_CONSUME_BLACK_USER	= new NimoRspCode(163, 1404, "kMRC_BOX_LOTTERY_CONSUME_BLACK_USER");
    public static final NimoRspCode kMRC_BOX_LOTTERY_CONSUME_BAD_PARAM	= new NimoRspCode(164, 1405, "kMRC_BOX_LOTTERY_CONSUME_BAD_PARAM");
    public static final NimoRspCode kMRC_BOX_LOTTERY_REPEAT_CONSUME	= new NimoRspCode(165, 1406, "kMRC_BOX_LOTTERY_REPEAT_CONSUME");
    public static final NimoRspCode kMRC_BOX_LOTTERY_CONSUME_REQUEST_TOO_OFTEN	= new NimoRspCode(166, 1407, "kMRC_BOX_LOTTERY_CONSUME_REQUEST_TOO_OFTEN");
    public static final NimoRspCode kMRC_BOX_LOTTERY_CONSUME_BAD_BUSINESSID = new NimoRspCode(167, 1408, "kMRC_BOX_LOTTERY_CONSUME_BAD_BUSINESSID");
    public static final NimoRspCode kMRC_BOX_LOTTERY_INSUFFICIENT_BALANCE = new NimoRspCode(168, 1409, "kMRC_BOX_LOTTERY_INSUFFICIENT_BALANCE");
    public static final NimoRspCode kMRC_BOX_LOTTERY_LACK_OF_BALANCE	= new NimoRspCode(169, 1410, "kMRC_BOX_LOTTERY_LACK_OF_BALANCE");
    public static final NimoRspCode kMRC_BOX_LOTTERY_CONSUME_ERROR	= new NimoRspCode(170, 1411, "kMRC_BOX_LOTTERY_CONSUME_ERROR");
    public static final NimoRspCode kMRC_BOX_LOTTERY_CONSUME_INTERNAL_ERROR	= new NimoRspCode(171, 1412, "kMRC_BOX_LOTTERY_CONSUME_INTERNAL_ERROR");
    public static final NimoRspCode kMRC_BOX_LOTTERY_CONSUME_IP_ERROR	= new NimoRspCode(172, 1413, "kMRC_BOX_LOTTERY_CONSUME_IP_ERROR");
    public static final NimoRspCode kMRC_BOX_LOTTERY_CONSUME_UDB_TOKEN_ERROR = new NimoRspCode(173, 1414, "kMRC_BOX_LOTTERY_CONSUME_UDB_TOKEN_ERROR");
    public static final NimoRspCode kMRC_BOX_LOTTERY_CHECK_CURRENCY_FAIL = new NimoRspCode(174, 1415, "kMRC_BOX_LOTTERY_CHECK_CURRENCY_FAIL");
    public static final NimoRspCode kMRC_BOX_LOTTERY_MQ_CONSUME_ERROR	= new NimoRspCode(175, 1416, "kMRC_BOX_LOTTERY_MQ_CONSUME_ERROR");
    public static final NimoRspCode kMRC_BOX_LOTTERY_CONSUME_AMOUNT_ERROR = new NimoRspCode(176, 1417, "kMRC_BOX_LOTTERY_CONSUME_AMOUNT_ERROR");
    public static final NimoRspCode kMRC_BOX_LOTTERY_CONSUME_GIF_ERROR	= new NimoRspCode(177, 1418, "kMRC_BOX_LOTTERY_CONSUME_GIF_ERROR");
    public static final NimoRspCode kMRC_BOX_LOTTERY_CONSUME_GIF_PRICE_ERROR = new NimoRspCode(178, 1419, "kMRC_BOX_LOTTERY_CONSUME_GIF_PRICE_ERROR");
    public static final NimoRspCode kMRC_BOX_LOTTERY_CONSUME_GIF_NOT_CONSISTENCY = new NimoRspCode(179, 1420, "kMRC_BOX_LOTTERY_CONSUME_GIF_NOT_CONSISTENCY");
    public static final NimoRspCode kMRC_BOX_LOTTERY_CONSUME_NO_BETTING	= new NimoRspCode(180, 1421, "kMRC_BOX_LOTTERY_CONSUME_NO_BETTING");
    public static final NimoRspCode kMRC_BOX_LOTTERY_CONSUME_SIGN_ERROR	= new NimoRspCode(181, 1422, "kMRC_BOX_LOTTERY_CONSUME_SIGN_ERROR");
    public static final NimoRspCode kMRC_BOX_LOTTERY_NOT_IN_WHITE_LIST	= new NimoRspCode(182, 1423, "kMRC_BOX_LOTTERY_NOT_IN_WHITE_LIST");
    /**
     * The 1500 block, at indexes 183 to 196, includes kMRC_JSON_PARSE_FAILED at 1503, whose name
     * has no AV_POST part. Here, grouping by name prefix and grouping by value range do not line
     * up.
     */
    public static final NimoRspCode kMRC_AV_POST_CDN_REQ_FAILED	= new NimoRspCode(183, 1500, "kMRC_AV_POST_CDN_REQ_FAILED");
    public static final NimoRspCode kMRC_AV_POST_UNEXPECTED_PATH	= new NimoRspCode(184, 1501, "kMRC_AV_POST_UNEXPECTED_PATH");
    public static final NimoRspCode kMRC_AV_POST_UNEXPECTED_TX_VOD_EVENT = new NimoRspCode(185, 1502, "kMRC_AV_POST_UNEXPECTED_TX_VOD_EVENT");
    public static final NimoRspCode kMRC_JSON_PARSE_FAILED	= new NimoRspCode(186, 1503, "kMRC_JSON_PARSE_FAILED");
    public static final NimoRspCode kMRC_AV_POST_UNEXPECTED_CDN	= new NimoRspCode(187, 1504, "kMRC_AV_POST_UNEXPECTED_CDN");
    public static final NimoRspCode kMRC_AV_POST_SIGN_NOT_MATCH	= new NimoRspCode(188, 1505, "kMRC_AV_POST_SIGN_NOT_MATCH");
    public static final NimoRspCode kMRC_AV_POST_TASK_CALLBACK_HANDLED = new NimoRspCode(189, 1506, "kMRC_AV_POST_TASK_CALLBACK_HANDLED");
    public static final NimoRspCode kMRC_AV_POST_TASK_RUN_FAILED	= new NimoRspCode(190, 1507, "kMRC_AV_POST_TASK_RUN_FAILED");
    public static final NimoRspCode kMRC_AV_POST_RSC_NOT_FOUND_IN_CALLBACK = new NimoRspCode(191, 1508, "kMRC_AV_POST_RSC_NOT_FOUND_IN_CALLBACK");
    public static final NimoRspCode kMRC_AV_POST_CDN_CONFIG_NOT_FOUND	= new NimoRspCode(192, 1509, "kMRC_AV_POST_CDN_CONFIG_NOT_FOUND");
    public static final NimoRspCode kMRC_AV_POST_TASK_ID_NOT_FOUND	= new NimoRspCode(193, 1510, "kMRC_AV_POST_TASK_ID_NOT_FOUND");
    public static final NimoRspCode kMRC_AV_POST_NOT_SUPPORT_YET = new NimoRspCode(194, 1511, "kMRC_AV_POST_NOT_SUPPORT_YET");
    public static final NimoRspCode kMRC_AV_POST_NEED_COLLECT = new NimoRspCode(195, 1512, "kMRC_AV_POST_NEED_COLLECT");

    public static final NimoRspCode kMRC_AV_POST_WAIT_COLLECT = new NimoRspCode(196, 1513, "kMRC_AV_POST_WAIT_COLLECT");

    /**
     * Box game codes 1600 to 1604 sit at indexes 197 to 201.
     */
    public static final NimoRspCode kMRC_BG_NO_BOX = new NimoRspCode(197, 1600, "kMRC_BG_NO_BOX");

    public static final NimoRspCode kMRC_BG_USER_AWARDED = new NimoRspCode(198, 1601, "kMRC_BG_USER_AWARDED");

    public static final NimoRspCode kMRC_BG_AWARD_FAILED = new NimoRspCode(199, 1602, "kMRC_BG_AWARD_FAILED");

    public static final NimoRspCode kMRC_BG_NO_AWARD = new NimoRspCode(200, 1603, "kMRC_BG_NO_AWARD");

    public static final NimoRspCode kMRC_BG_NOT_AWARDING = new NimoRspCode(201, 1604, "kMRC_BG_NOT_AWARDING");


    /**
     * Check-in codes 1700 to 1703 sit at indexes 202 to 205. A single lucky gift entry follows at
     * 1800, index 206.
     */
    public static final NimoRspCode kMRC_CHECKIN_ALREADY_CHECKIN = new NimoRspCode(202, 1700, "kMRC_CHECKIN_ALREADY_CHECKIN");

    public static final NimoRspCode kMRC_CHECKIN_ACTIVITYID_ERR = new NimoRspCode(203, 1701, "kMRC_CHECKIN_ACTIVITYID_ERR");

    public static final NimoRspCode kMRC_CHECKIN_ACTIVITY_NOT_READY	= new NimoRspCode(204, 1702, "kMRC_CHECKIN_ACTIVITY_NOT_READY");

    public static final NimoRspCode kMRC_CHECKIN_ACTIVITY_NO_COUNTRY = new NimoRspCode(205, 1703, "kMRC_CHECKIN_ACTIVITY_NO_COUNTRY");

    public static final NimoRspCode kMRC_LUCKYGIFT_NOT_BEGIN	= new NimoRspCode(206, 1800, "kMRC_LUCKYGIFT_NOT_BEGIN");

    // taskbox
    public static final NimoRspCode kMRC_TASKBOX_ACTIVITY_NOT_FOUND = new NimoRspCode(207, 1900, "kMRC_TASKBOX_ACTIVITY_NOT_FOUND");
    /**
     * Together with the entry above, taskbox codes 1900 to 1903 occupy indexes 207 to 210.
     */
    public static final NimoRspCode kMRC_TASKBOX_ACTIVITY_NO_COUNTRY = new NimoRspCode(208, 1901, "kMRC_TASKBOX_ACTIVITY_NO_COUNTRY");
    public static final NimoRspCode kMRC_TASKBOX_USER_GAME_OVER = new NimoRspCode(209, 1902, "kMRC_TASKBOX_USER_GAME_OVER");
    public static final NimoRspCode kMRC_TASKBOX_NO_REWARD_LEFT = new NimoRspCode(210, 1903, "kMRC_TASKBOX_NO_REWARD_LEFT");

    // pickme
    public static final NimoRspCode kMRC_PICKME_ANCHOR_NOT_AUTH = new NimoRspCode(211, 2000, "kMRC_PICKME_ANCHOR_NOT_AUTH");
    /**
     * Together with the entry above, pick-me codes 2000 to 2006 occupy indexes 211 to 217. The
     * single bind code 2100 follows at index 218.
     */
    public static final NimoRspCode kMRC_PICKME_NOT_FOUND = new NimoRspCode(212, 2001, "kMRC_PICKME_NOT_FOUND");
    public static final NimoRspCode kMRC_PICKME_STATE_ERROR = new NimoRspCode(213, 2002, "kMRC_PICKME_STATE_ERROR");
    public static final NimoRspCode kMRC_PICKME_TYPE_ERROR = new NimoRspCode(214, 2003, "kMRC_PICKME_TYPE_ERROR");
    public static final NimoRspCode kMRC_PICKME_SELF_PART = new NimoRspCode(215, 2004, "kMRC_PICKME_SELF_PART");
    public static final NimoRspCode kMRC_PICKME_NOT_QUALIFIED = new NimoRspCode(216, 2005, "kMRC_PICKME_NOT_QUALIFIED");
    public static final NimoRspCode kMRC_PICKME_AUDIT_ERROR = new NimoRspCode(217, 2006, "kMRC_PICKME_AUDIT_ERROR");

    // bind
    public static final NimoRspCode kMRC_BIND_DUPLICATE = new NimoRspCode(218, 2100, "kMRC_BIND_DUPLICATE");

    // meeting
    public static final NimoRspCode kMRC_MEETING_NOT_SUPPORT_VERSION = new NimoRspCode(219, 2200, "kMRC_MEETING_NOT_SUPPORT_VERSION");
    /**
     * Together with the entry above, meeting codes 2200 to 2205 fill indexes 219 to 224. Index 224
     * is the last slot of the 225-element array, so any constant added after these also needs the
     * length in the values declaration raised.
     */
    public static final NimoRspCode kMRC_MEETING_INVAILD_SESSIONID = new NimoRspCode(220, 2201, "kMRC_MEETING_INVAILD_SESSIONID");
    public static final NimoRspCode kMRC_MEETING_UP_ALREADY = new NimoRspCode(221, 2202, "kMRC_MEETING_UP_ALREADY");
    public static final NimoRspCode kMRC_MEETING_WAIT_ALREADY = new NimoRspCode(222, 2203, "kMRC_MEETING_WAIT_ALREADY");
    public static final NimoRspCode kMRC_MEETING_INVITE_INVAILD = new NimoRspCode(223, 2204, "kMRC_MEETING_INVITE_INVAILD");
    /**
     * This is the last instance. Once it is built, every slot of values is non-null, which both
     * convert loops rely on when they dereference each slot.
     */
    public static final NimoRspCode kMRC_MEETING_INVITE_TIMEOUT = new NimoRspCode(224, 2205, "kMRC_MEETING_INVITE_TIMEOUT");

    /**
     * The int constants from here on repeat the instance values as compile-time constants. They
     * can be used as case labels in a switch on code.value(), where the instances cannot. The two
     * lists are declared independently: if kMRC_AUTH_ERR's value changed and _kMRC_AUTH_ERR (both
     * 101 now) did not, such a switch would stop matching that code.
     */
    public static final int _kMRC_OK									= 0;
    public static final int _kMRC_FAILED								= 1;
    public static final int _kMRC_NOTFOUND								= 2;
    public static final int _kMRC_UNKNOWN								= 3;
    public static final int _kMRC_DB_FAILED								= 4;
    public static final int _kMRC_REDIS_FAILED							= 5;
    public static final int _kMRC_PARAMETER_ERR							= 6;
    public static final int _kMRC_OVERFREQUENCY							= 7;
    public static final int _kMRC_TARGET_NOTFOUND						= 8;//Target Notfound
    public static final int _kMRC_LIMIT_NUM								= 9;
    /**
     * The general codes 0 to 10 are the only ones whose value equals the slot index of the
     * matching instance.
     */
    public static final int _kMRC_NO_CONFIG								= 10;

    /*================================auth proto err code======================================*/
    public static final int _kMRC_AUTH_ERR								= 101; //from UDB 非法请求
    public static final int _kMRC_INVALID_USER							= 102; //client auth token解析非法
    public static final int _kMRC_UDBTOKEN_ERR							= 103;
    public static final int _kMRC_UDBTOKEN_EXPIRED						= 104; //token 过期
    public static final int _kMRC_AUTH_UDBBANED						    = 105; //UDB禁止登录
    public static final int _kMRC_ANONYMOUS_USER					    = 106; //匿名用户,需要游客登录.
    public static final int _kMRC_CANCELLATION_USER					    = 107; //UDB 注销用户,需要游客登录.
    /*==========================================================================================*/

    /*=== AUTH BLOCK ===*/
    public static final int _kMRC_PRESENTER_AUTH_ERR              		= 201; //主播权限校验失败
    public static final int _kMRC_MASTEROFFLINE                			= 202; //主播已下播
    public static final int _kMRC_AUTH_FORBID                   		= 203; //无权限抱人
    public static final int _kMRC_PLAYBLACK_FINISHED                    = 204; //抱人数达到上限
    public static final int _kMRC_FORBID_AREA                			= 205;//国家限制
    /*=== 端评错误码 ===*/
    public static final int _kMRC_MESSAGE_SENWORD                		= 300;
    public static final int _kMRC_MESSAGE_BAN                			= 301;
    public static final int _kMRC_MESSAGE_BLAKLIST              		= 302;
    public static final int _kMRC_MESSAGE_INVALID_EMOTICON              = 303;

    /*=== 礼物模块 ===*/
    public static final int _kMRC_PROP_LIST_OK                			= 400;
    public static final int _kMRC_PROP_LIST_EXIST                			= 401;
    public static final int _kMRC_PROP_LIST_NOTEXIST                			= 402;

    /*=== 支付兑换模块 ===*/
    //500 表示成功； 501 表示还要确认； 502 表示失败
    public static final int _kMRC_PAYRESPCODE_OK                		= 500;
    public static final int _kMRC_PAYRESPCODE_CONFIRM                	= 501;
    public static final int _kMRC_PAYRESPCODE_FAIL                		= 502;
    public static final int _kMRC_PAYRESPCODE_NOTENOUGHMONEY    		= 503; //余额不足
    public static final int _kMRC_PAYRESPCODE_CLOSE            		    = 504; //兑换未开放
    public static final int _kMRC_PAYRESPCODE_PAYINFORETURN    		    = 505; //urlcode:1做错误提示，json错误未知错误
    public static final int _kMRC_PAYRESPCODE_INVAILDTYPE  		        = 506; //无效支付方式
    public static final int _kMRC_PAYRESPCODE_OVERLIMIT  		        = 507; //超过单笔限额
    public static final int _kMRC_PAYRESPCODE_UDB		  		        = 508; //udb信息获取失败
    public static final int _kMRC_PAYRESPCODE_ANTIBRUSH		            = 509; //同一个商品反复买
    public static final int _kMRC_PAYRESPCODE_PARAM		                = 510;//参数错误
    public static final int _kMRC_PAYRESPCODE_ACCOUNTDJ		            = 511;//账号被冻结
    public static final int _kMRC_PAYRESPCODE_OVERFREQUENCY	            = 512;//请求过于频繁
    public static final int _kMRC_PAYRESPCODE_OVERTOTALLIMIT	        = 513;//超出总限额
    public static final int _kMRC_PAYRESPCODE_ORDEREXIST	            = 514;//订单已经存在
    public static final int _kMRC_PAYRESPCODE_INBACKLIST	            = 515;
    public static final int _kMRC_PAYRESPCODE_MYSQL	                    = 516;
    public static final int _kMRC_PAYRESPCODE_REDIS	                    = 517;
    public static final int _kMRC_PAYRESPCODE_UNKNOWN	                = 518;
    public static final int _kMRC_PAYRESPCODE_SYSTEM_BUSY	            = 519;
    public static final int _kMRC_PAYRESPCODE_GENORDERFAIL	            = 520;
    public static final int _kMRC_PAYRESPCODE_PROPSTATUS	            = 521; //礼物状态异常
    public static final int _kMRC_PAYRESPCODE_PAYHTTPTIMEOUT	        = 522; //支付请求超时
    public static final int _kMRC_PAYRESPCODE_ROOMCACHEFAIL	            = 523; //接口获取房间号失败
    public static final int _kMRC_PAYRESPCODE_BACKPACK_EXPIRED	        = 524;
    public static final int _kMRC_PAYRESPCODE_BACKPACK_FAIL	            = 525;
    public static final int _kMRC_PAYRESPCODE_BACKPACK_TAKE	            = 526;
    public static final int _kMRC_PAYRESPCODE_USERINFO_FAIL	            = 527;
    public static final int _kMRC_PAYRESPCODE_CANNOT_CONSUME	            = 528; // 此礼物目前不可进行打赏
    public static final int _kMRC_PAYRESPCODE_ROYAL_GIFT                 = 529; // 王牌房间不可发送此礼物

    /*=== 交互用户错误码 ===*/
    public static final int _kMRC_USER_NOTROOMER                		= 600;//不是房管
    public static final int _kMRC_USER_BOXTASK_STATE                		= 601;//任务状态不对
    public static final int _kMRC_USER_BOXTASK_BOXNOTEXIST                = 602;//任务id不对
    public static final int _kMRC_USER_BOXTASK_TIME                		= 603;//过了领取时间
    public static final int _kMRC_USER_BOXTASK_STAT                		= 604;//状态不对
    public static final int _kMRC_USER_BOXTASK_GENORDERFAIL            		= 605;//生成订单号失败
    public static final int _kMRC_USER_BOXTASK_JSERVER_TIMEOUT            	= 606;//生成订单号超时
    public static final int _kMRC_USER_BOXTASK_GETCOINFAIL        	        = 607;//查询余额失败
    public static final int _kMRC_USER_BOXTASK_GETCOINF_JSERVERFAIL        	= 608;//j服务查询余额失败
    public static final int _kMRC_USER_BOXTASK_EXCEED_MAXNUM               	= 609;//超过房间任务宝箱最大限制数

    /**
     * Values 610 to 624 continue the 600 series without a gap; the instance list holds the same
     * numbers at indexes 70 to 84.
     */
    public static final int _kMRC_USER_ACT_OBTAINFAIL               	    = 610;//预约礼包币获取失败
    public static final int _kMRC_USER_NOT_ANCHOR               	        = 611;//主播才能领取
    public static final int _kMRC_USER_ERR_STATE               	            = 612;//->领取要求
    public static final int _kMRC_USER_HAS_OBTAIN                           = 613;//礼包已领
    public static final int _kMRC_USER_NO_IN_ACT                            = 614;//不是活动游戏用户
    public static final int _kMRC_USER_OBTAIN_TOO_OFTEN               	    = 615;//领取频繁
    public static final int _kMRC_USER_USERIVALID               	        = 616;//用户无效
    public static final int _kMRC_USER_ALLREADY_MANAGER               	    = 617;//已经是管理员
    public static final int _kMRC_USER_NOT_MANAGER               	        = 618;//非房间管理
    public static final int _kMRC_USER_MANAGER_NUM_LIMIT               	    = 619;//房间管理达到上限
    public static final int _kMRC_USER_ALREADY_HAVE_DECORATION            	= 620;//已经添加勋章
    public static final int _kMRC_USER_NOT_HAVE_DECORATION               	= 621;//没有勋章
    public static final int _kMRC_DECORATION_NOT_EXIST               	    = 622;//勋章不存在
    public static final int _kMRC_USER_CANCEL               	            = 623;//用户注销
    public static final int _kMRC_USER_ROYAL_SYIP_CANNOT_BAN                 = 624;//王牌守护无法禁言
    /*=== video api===*/
    public static final int _kMRC_NO_MATCHROUND      			= 700;
    public static final int _kMRC_MATCHROUND_ERROR			= 701;


    /*====================  private msg api  ==========================*/
    public static final int _kMRC_MSG_RESENT                     		= 800;
    public static final int _kMRC_MSG_NOT_RECEIVE                		= 801;
    public static final int _kMRC_MSG_BLACKWORD                   		= 802;
    public static final int _kMRC_MSG_STG_NUM_LIMIT                		= 803;
    public static final int _kMRC_MSG_TOTAL_NUM_LIMIT            		= 804;
    public static final int _kMRC_MSG_ON_BLACKLIST	                	= 805;
    public static final int _kMRC_MSG_SNDR_SIGNON_TIME_LIMIT	        = 806;
    public static final int _kMRC_MSG_NOT_BOTH_FOLLOW                   = 807;
    /*====================  BSL  ==========================*/
    public static final int _kMRC_BSL_EVENT_ALREADY_EXIST         		= 900; //此主播已经发起活动或者参与相同的活动
    public static final int _kMRC_BSL_EVENT_NOT_EXIST             		= 901;
    public static final int _kMRC_BSL_EVENT_OVERTIME              		= 902;
    public static final int _kMRC_BSL_CREATE_ID_FAIL              		= 903;
    public static final int _kMRC_BSL_AHCHOR_HAS_NOT_AUTH         		= 904;
    public static final int _kMRC_BSL_ROOM_IN_EVENT              		= 905;//主播或任一参与主播已经发起活动或参与本次其他活动
    public static final int _kMRC_BSL_JASON_PARSE_FAIL               	= 906;
    public static final int _kMRC_BSL_JASON_ENCODE_FAIL                	= 907;
    public static final int _kMRC_BSL_EVENT_STATUS_ERROR              	= 908;
    public static final int _kMRC_BSL_EVENT_NOT_FINISH                	= 909;
    public static final int _kMRC_BSL_EVENT_TYPE_ERROR                	= 910;
    public static final int _kMRC_BSL_FROZEN_FUND_ERROR               	= 911;
    public static final int _kMRC_BSL_TRANSFER_FUND_ERROR             	= 912;
    public static final int _kMRC_BSL_ROOM_NOT_VALID                 	= 913;
    public static final int _kMRC_BSL_NOT_ANCHOR_FANS                 	= 914;
    public static final int _kMRC_BSL_ANCHOR_SELF_LOT                 	= 915;
    public static final int _kMRC_BSL_NOT_FANS_GROUP                 	= 916;
    public static final int _kMRC_BSL_LIVE_NOT_ACTIVE                 	= 917;
    public static final int _kMRC_BSL_NOT_SUBS_AUTH                       	= 918;
    /*=== active system===*/
    public static final int _kMRC_ACT_NO_OPEN  		           		= 1000;
    public static final int _kMRC_ACT_NO_LOGIN		     	       		= 1001;
    public static final int _kMRC_ACT_NO_PRIZE_TIMES    		       	= 1002;
    public static final int _kMRC_ACT_NO_PRIZES		              		= 1003;
    public static final int _kMRC_ACT_NO_EXIST			      		= 1004;
    public static final int _kMRC_ACT_LIMIT				      		= 1005;
    public static final int _kMRC_ACT_BLACK	                			= 1006;
    public static final int _kMRC_ACT_NO_ACCESS_COUNTRY	        		= 1007;
    public static final int _kMRC_ACT_END			          			= 1008;
    public static final int _kMRC_GOLD_LACK		                		= 1009;
    public static final int _kMRC_DIAMOND_LACK		                	= 1010;
    public static final int _kMRC_JSERVER_BALANCE_FAIL          		= 1011;
    /*====================  vote system  ==========================*/
    public static final int _kMRC_VOTE_PROHIBIT                     	= 1100;
    /**
     * 1101 and 1103 are not defined among the int constants either, which matches the gaps in the
     * instance list.
     */
    public static final int _kMRC_VOTE_ACTIVING							= 1102; //创建活动,存在未完成活动
    public static final int _kMRC_VOTE_NOACTIVING      					= 1104; //结束活动,该主播没有活动,
    public static final int _kMRC_VOTE_AUDIT_ERROR      				= 1105; //审核,审核状态错误
    /*====================  global reds ============================*/
    public static final int _kMRC_SEN_REPEAT_ADD                    	= 1200; //总入口重复
    /*====================  pk system ============================*/
    public static final int _kMRC_UNEXPECTED_ANCHOR_LEVEL    = 1300; //当前房间级别非法
    public static final int _kMRC_ANCHOR_NOT_FOUND           = 1301; //当前访问对象不存在
    public static final int _kMRC_REDIS_KEY_EXISTS           = 1302; //redis 加锁失败
    public static final int _kMRC_ANCHOR_TASK_ALREADY_COMPLETE   = 1303; //主播任务已结束
    public static final int _kMRC_ANCHOR_UNEXPECTED_TASK_TYPE    = 1304; //主播任务触发条件非法
    public static final int _kMRC_ANCHOR_PARSE_TASK_PARAMS_FAILED = 1305; //解析任务参数失败
    public static final int _kMRC_ANCHOR_TASK_ADD_EXP = 1306;           //主播任务计算经验值前缀
    public static final int _kMRC_ANCHOR_TASK_DETAIL_MODIFED = 1307;    //主播任务详情错误
    public static final int _kMRC_ANCHOR_UNEXPECTED_PARAM    = 1308;    //主播任务参数错误

    /**
     * The constants skip from 1308 to 1321 exactly as the instance list does, so both forms agree
     * that 1309 to 1320 are undefined.
     */
    public static final int _kMRC_ANCHOR_PK_INVALID_DURATION = 1321;    //pk持续时间错误
    public static final int _kMRC_ANCHOR_PK_FROM_ANCHOR_WAIT_ANSWER = 1322;  //来源主播等待对方应答
    public static final int _kMRC_ANCHOR_PK_FROM_ANCHOR_TO_ANSWER = 1323;    //来源主播, 对客主播邀请应答
    public static final int _kMRC_ANCHOR_PK_FROM_ANCHOR_PKING = 1324;   //来源主播, PK中
    public static final int _kMRC_ANCHOR_PK_FROM_ANCHOR_SHOW_RESULT = 1325;  //来源主播, 展示结果
    public static final int _kMRC_ANCHOR_PK_FROM_ANCHOR_FLEE_PUNISH = 1326;   //来源主播, 逃跑惩罚
    public static final int _kMRC_ANCHOR_PK_TO_ANCHOR_WAIT_ANSWER = 1327;  //应答主播等待邀请
    public static final int _kMRC_ANCHOR_PK_TO_ANCHOR_TO_ANSWER = 1328;   //应答主播, 应答邀请
    public static final int _kMRC_ANCHOR_PK_TO_ANCHOR_PKING = 1329;       //应答主播, PK中
    public static final int _kMRC_ANCHOR_PK_TO_ANCHOR_SHOW_RESULT = 1330;   //应答主播, 展示结果
    public static final int _kMRC_ANCHOR_PK_TO_ANCHOR_FLEE_PUNISH = 1331;   //应答主播, 逃跑惩罚
    public static final int _kMRC_ANCHOR_PK_ASK_PK_DAILY_MAX_COUNT = 1332;  //邀请PK, 主播当天邀请PK次数已达上限
    public static final int _kMRC_ANCHOR_PK_ANSWER_PK_TIMEOUT = 1333;   //应答PK时, 超时
    public static final int _kMRC_ANCHOR_PK_FROM_ANCHOR_STATE_ERROR = 1334; //来源主播, 对应PK状态错误
    public static final int _kMRC_ANCHOR_PK_TO_ANCHOR_STATE_ERROR = 1335; //应答主播, 对应PK状态错误
    public static final int _kMRC_ANCHOR_PK_NOT_IN_LIVE_INTER = 1336;     //非法的PK请求, 非在播期间
    public static final int _kMRC_ANCHOR_PK_PK_NOT_FOUND = 1337;      //无法找到PK
    public static final int _kMRC_ANCHOR_PK_PUNISH_CONTENT_SENSITIVE = 1338;  //pk 内容敏感
    public static final int _kMRC_ANCHOR_PK_NOT_HAVE_ACTIVITY     = 1339;     //PK活动未开启

    //宝箱抽奖
    public static final int _kMRC_BOX_LOTTERY_UNEXPECTED_ROUND = 1400;
    public static final int _kMRC_BOX_LOTTERY_ROUND_NOT_CLOSE = 1401;
    public static final int _kMRC_BOX_LOTTERY_UNEXPECTED_BET_GEMS = 1402;
    public static final int _kMRC_BOX_LOTTERY_UNEXPECTED_BOX_ID = 1403;
    public static final int _kMRC_BOX_LOTTERY_CONSUME_BLACK_USER = 1404;
    public static final int _kMRC_BOX_LOTTERY_CONSUME_BAD_PARAM = 1405;
    public static final int _kMRC_BOX_LOTTERY_REPEAT_CONSUME = 1406;
    public static final int _kMRC_BOX_LOTTERY_CONSUME_REQUEST_TOO_OFTEN = 1407;
    public static final int _kMRC_BOX_LOTTERY_CONSUME_BAD_BUSINESSID = 1408;
    public static final int _kMRC_BOX_LOTTERY_INSUFFICIENT_BALANCE = 1409;
    public static final int _kMRC_BOX_LOTTERY_LACK_OF_BALANCE = 1410;
    public static final int _kMRC_BOX_LOTTERY_CONSUME_ERROR = 1411;
    public static final int _kMRC_BOX_LOTTERY_CONSUME_INTERNAL_ERROR = 1412;
    public static final int _kMRC_BOX_LOTTERY_CONSUME_IP_ERROR = 1413;
    public static final int _kMRC_BOX_LOTTERY_CONSUME_UDB_TOKEN_ERROR = 1414;
    public static final int _kMRC_BOX_LOTTERY_CHECK_CURRENCY_FAIL = 1415;
    public static final int _kMRC_BOX_LOTTERY_MQ_CONSUME_ERROR = 1416;
    public static final int _kMRC_BOX_LOTTERY_CONSUME_AMOUNT_ERROR = 1417;
    public static final int _kMRC_BOX_LOTTERY_CONSUME_GIF_ERROR = 1418;
    public static final int _kMRC_BOX_LOTTERY_CONSUME_GIF_PRICE_ERROR = 1419;
    public static final int _kMRC_BOX_LOTTERY_CONSUME_GIF_NOT_CONSISTENCY = 1420;
    public static final int _kMRC_BOX_LOTTERY_CONSUME_NO_BETTING = 1421;
    public static final int _kMRC_BOX_LOTTERY_CONSUME_SIGN_ERROR = 1422;
    public static final int _kMRC_BOX_LOTTERY_NOT_IN_WHITE_LIST = 1423;

    //av post
    public static final int _kMRC_AV_POST_CDN_REQ_FAILED = 1500;
    public static final int _kMRC_AV_POST_UNEXPECTED_PATH = 1501;
    public static final int _kMRC_AV_POST_UNEXPECTED_TX_VOD_EVENT = 1502;
    /**
     * This value lies in the 1500 range though its name lacks AV_POST, the same as the matching
     * instance at index 186.
     */
    public static final int _kMRC_JSON_PARSE_FAILED = 1503;
    public static final int _kMRC_AV_POST_UNEXPECTED_CDN = 1504;
    public static final int _kMRC_AV_POST_SIGN_NOT_MATCH = 1505;
    public static final int _kMRC_AV_POST_TASK_CALLBACK_HANDLED = 1506; //任务已执行，不再重复
    public static final int _kMRC_AV_POST_TASK_RUN_FAILED = 1507;
    public static final int _kMRC_AV_POST_RSC_NOT_FOUND_IN_CALLBACK = 1508; //CDN回调未找到资源
    public static final int _kMRC_AV_POST_CDN_CONFIG_NOT_FOUND = 1509;      //CDN配置未找到

    public static final int _kMRC_AV_POST_TASK_ID_NOT_FOUND = 1510; //给的参数中没有找到 task
    public static final int _kMRC_AV_POST_NOT_SUPPORT_YET = 1511;
    public static final int _kMRC_AV_POST_NEED_COLLECT = 1512;
    public static final int _kMRC_AV_POST_WAIT_COLLECT = 1513;       //等待录播收集任务完成

    //box game
    public static final int _kMRC_BG_NO_BOX = 1600;
    public static final int _kMRC_BG_USER_AWARDED = 1601;
    public static final int _kMRC_BG_AWARD_FAILED = 1602;
    public static final int _kMRC_BG_NO_AWARD = 1603;
    public static final int _kMRC_BG_NOT_AWARDING = 1604;   // 发放正在进行中
    //day gift
    public static final int _kMRC_CHECKIN_ALREADY_CHECKIN = 1700;
    public static final int _kMRC_CHECKIN_ACTIVITYID_ERR = 1701;
    public static final int _kMRC_CHECKIN_ACTIVITY_NOT_READY = 1702;
    public static final int _kMRC_CHECKIN_ACTIVITY_NO_COUNTRY = 1703;
    //lucky gift
    public static final int _kMRC_LUCKYGIFT_NOT_BEGIN = 1800;
    // taskbox
    public static final int _kMRC_TASKBOX_ACTIVITY_NOT_FOUND = 1900;
    public static final int _kMRC_TASKBOX_ACTIVITY_NO_COUNTRY = 1901;
    public static final int _kMRC_TASKBOX_USER_GAME_OVER = 1902;
    public static final int _kMRC_TASKBOX_NO_REWARD_LEFT = 1903;
    // pickme
    public static final int _kMRC_PICKME_ANCHOR_NOT_AUTH = 2000;
    public static final int _kMRC_PICKME_NOT_FOUND = 2001;
    public static final int _kMRC_PICKME_STATE_ERROR = 2002;
    public static final int _kMRC_PICKME_TYPE_ERROR = 2003;
    public static final int _kMRC_PICKME_SELF_PART = 2004;
    public static final int _kMRC_PICKME_NOT_QUALIFIED = 2005;
    public static final int _kMRC_PICKME_AUDIT_ERROR = 2006;

    // bind
    public static final int _kMRC_BIND_DUPLICATE = 2100;

    // meeting
    public static final int _kMRC_MEETING_NOT_SUPPORT_VERSION = 2200;
    public static final int _kMRC_MEETING_INVAILD_SESSIONID = 2201;
    public static final int _kMRC_MEETING_UP_ALREADY = 2202;
    public static final int _kMRC_MEETING_WAIT_ALREADY = 2203;
    public static final int _kMRC_MEETING_INVITE_INVAILD = 2204;
    /**
     * This is the last int constant. Its value 2205 has to stay equal to
     * kMRC_MEETING_INVITE_TIMEOUT, the instance in the last array slot, for a switch over value()
     * to recognise that code.
     */
    public static final int _kMRC_MEETING_INVITE_TIMEOUT = 2205;

    /**
     * The wire number for this code, fixed at construction. convert(int) compares against it and
     * value() returns it. It is distinct from the slot index, which only places the instance in
     * values and is not stored.
     */
    private int value;
    /**
     * This is the text that toString returns and that convert(String) matches. The empty-string
     * initializer runs before the constructor body, and the constructor always overwrites it with
     * the argument.
     */
    private String name = new String();

    /**
     * Only the static field initializers above call this constructor. Storing this into
     * values[index] is what makes the instance findable. If two constants were given the same
     * index, only the later one would stay in the array, and convert could never return the
     * earlier one.
     */
    private NimoRspCode(int index, int value, String name) {
        this.name = name;
        this.value = value;
        // This write happens during class initialization, which the JVM finishes before any other
        // thread can use the class. No later code writes to the array, so lookups read a fixed
        // table.
        values[index] = this;
    }

    /**
     * Returns the numeric code, not the slot index. For kMRC_AUTH_ERR this is 101, although the
     * instance sits at index 11.
     */
    public int value() {
        return value;
    }

    /**
     * Searches linearly from slot 0 upward and returns the first instance whose value equals the
     * argument, or null if none does. The cost grows with position: convert(0) makes one
     * comparison, convert(2205) makes 225, and an unknown number also makes 225 before returning
     * null. The values listed rise strictly with the index, so none is repeated and the first
     * match is the only match.
     */
    public static NimoRspCode convert(int value) {
        for (int i = 0; i < values.length; ++i)
        {
            // Every slot the scan visits is dereferenced, so a null slot reached before a match
            // would throw NullPointerException instead of being skipped.
            if( values[i].value() == value) {
                return values[i];
            }
        }
        // Null means the number is not recognised. Callers have to check for it before calling
        // value() or toString() on the result.
        return null;
    }

    /**
     * Looks up by name with the same first-match scan. The argument is compared with each
     * instance's stored name, which here is the field identifier without the leading underscore
     * the int constants use. So "kMRC_OK" matches but "_kMRC_OK" returns null, and the comparison
     * is case-sensitive.
     */
    public static NimoRspCode convert(String name){
        for (int i = 0; i < values.length; ++i)
        {
            // equals is called on the stored name, which is never null, and not on the argument. A
            // null argument therefore fails every comparison and the method returns null instead
            // of throwing.
            if(values[i].toString().equals(name)) {
                return values[i];
            }
        }
        // Returns null for any name with no instance, including an empty or a null argument.
        return null;
    }

    /**
     * Returns the stored name, which is also the key that convert(String) searches. For any
     * instance c declared here, convert(c.toString()) returns c, and so does convert(c.value()),
     * because both names and values are unique.
     */
    @Override
    public String toString() {
        return this.name;
    }
}
