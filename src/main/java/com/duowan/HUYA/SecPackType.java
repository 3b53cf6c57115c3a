/*
 * Maps integer type codes to named SecPackType objects and back, keeping two layers in one class.
 * The int constants are compile-time values that callers can use directly, for example as switch
 * labels, while each SecPackType instance pairs one code with one name string. Each instance's
 * constructor stores itself in the static ALL_VALUES array at the index it is given, so class
 * initialization fills that table in declaration order before any lookup can run. fromCode and
 * fromName walk the table from index 0 and return the first entry whose code or name matches, or
 * null when none does and assertions are off.
 */
package com.duowan.HUYA;

/**
 * Final with only a private constructor, so the 481 instances declared below are the only
 * SecPackType objects this class creates. Each is reached either through its public field or
 * through the two lookup methods. It works like a hand-written enum: toString stands in for
 * name(), fromName for valueOf(), and the constructor's index argument for ordinal(). Unlike an
 * ordinal, though, the index is not kept in the object, so an instance cannot report its own
 * position.
 */
public final class SecPackType {
    /**
     * The underscore-prefixed ints in this first block are constant variables, so the compiler
     * substitutes their values wherever they are named, including inside the instance initializers
     * further down. Declaring them ahead of ALL_VALUES therefore has no bearing on initialization
     * order. _NOBLE_SPEAK (1003) and _NOBLE_SPEAK_NEW (1004) feed the instances at indices 3 and
     * 4, and the second block has no *_CODE twin for either, so these are their only int forms.
     */
    public static final int _NOBLE_SPEAK = 1003;
    public static final int _NOBLE_SPEAK_NEW = 1004;
    /**
     * 6335 has only this int spelling: the second block jumps from
     * XK_SHOW_GAME_PREPARE_NOTICE_CODE 6334 to XK_SHOW_GAME_OVER_NOTICE_CODE 6336.
     * XK_SHOW_GAME_STATUS_NOTICE at index 113 is built from this constant and sits between those
     * two in the table.
     */
    public static final int _XK_SHOW_GAME_STATUS_NOTICE = 6335;
    /**
     * The seventeen constants from here to _TEXAS_RECHARGE_BANKROLL_BROADCAST, with
     * _TYPER_SHOW_CARD_ACTION_NOTIFY among them, run consecutively from 1021003 to 1021019. The
     * instances at indices 312 to 324 pass the same numbers as literals, and only indices 325 to
     * 328 name these constants. Changing _TEXAS_ACTION_RESP, say, would leave
     * TEXAS_ACTION_RESP.getCode() at 1021003, so the int and the instance would disagree.
     */
    public static final int _TEXAS_ACTION_RESP = 1021003;
    public static final int _TEXAS_CARD_INFO_NOTICE = 1021004;
    public static final int _TEXAS_ACTION_NOTICE = 1021005;
    public static final int _TEXAS_GAME_RESULT_NOTIFY = 1021006;
    public static final int _TEXAS_ROUND_OVER_NOTICE = 1021007;
    public static final int _TEXAS_DEAL_CARDS_NOTICE = 1021008;
    public static final int _TEXAS_GAME_OVER_NOTIFY = 1021009;
    public static final int _TYPER_SHOW_CARD_ACTION_NOTIFY = 1021010;
    public static final int _TEXAS_DEL_PLAYER_BROADCAST = 1021011;
    public static final int _TEXAS_NEW_GAME_BROADCAST = 1021012;
    public static final int _TEXAS_LIVE_INFO_BROADCAST = 1021013;
    public static final int _TEXAS_PLAYER_LEAVE_BROADCAST = 1021014;
    public static final int _TEXAS_JOIN_GAME_BROADCAST = 1021015;
    /**
     * From 1021016 on, these constants are the source of the instance codes at indices 325 to 328,
     * so edits here do reach the table. fromCode(1021019) returns the entry at index 328 only
     * because that entry reads _TEXAS_RECHARGE_BANKROLL_BROADCAST.
     */
    public static final int _TEXAS_PLAYER_STATUS_BROADCAST = 1021016;
    public static final int _TEXAS_SPEAKER_BAN_BROADCAST = 1021017;
    public static final int _TEXAS_COUNTDOWN_BROADCAST = 1021018;
    public static final int _TEXAS_RECHARGE_BANKROLL_BROADCAST = 1021019;
    /**
     * These three constants hold 1130050, 1130052 and 1130070, but the instances at indices 468,
     * 469 and 471 repeat those numbers as literals. The int and the instance code therefore stay
     * equal only while both are edited together.
     */
    public static final int _kSecPackTypeFloatMomentNoticeCode = 1130050;
    public static final int _kSecPackTypeFloatBallNoticeCode = 1130052;
    public static final int _kSecPackTypePushFaceDirectorCurrentProgramCode = 1130070;
    /**
     * The seven constants from here through _kSecPackTypeEventFocusNotice are each read by exactly
     * one instance, at indices 474 to 480 in the same order, so each value here is the single
     * place its instance code is set. Because those entries come last in the table, a fromCode
     * lookup for one of them makes between 475 and 481 comparisons before it matches.
     */
    public static final int _kSecPackTypeVoiceModelUpdateNotice = 1130102;
    public static final int _kSecPackTypeAppNobleResourceUpdateNotice = 1140000;
    public static final int _kSecPackTypeMatchPlaybackPointUpdateNotice = 1150000;
    public static final int _kSecPackTypeMatchPlaybackPointUpdateNotice2 = 1150001;
    public static final int _kSecPackTypeCabinetUpdateNotice = 1160000;
    public static final int _kSecPackTypeCabinetDialogGoodsNotice = 1160001;
    public static final int _kSecPackTypeEventFocusNotice = 1170000;
    /**
     * 6221 and 6222 fill the gap between WEEK_RANK_LIST_NOTICE_CODE 6220 and
     * FANS_SUPPORT_LIST_NOTICE_CODE 6223 in the second block. The instances at indices 53 and 54
     * take their codes from here, and their name strings read kSecPackWeekRank... without the Type
     * word that these identifiers carry.
     */
    public static final int _kSecPackTypeWeekRankEnterBanner = 6221;
    public static final int _kSecPackTypeWeekRankChangeBanner = 6222;
    /**
     * 1420 and 1421 are registered at indices 9 and 10, between MESSAGE_NOTICE (1400) and
     * ADS_BEGIN (1500). In this stretch the table happens to ascend by code, but elsewhere it does
     * not.
     */
    public static final int _kSecPackTypeExpressionEmoticonNotice = 1420;
    public static final int _kSecPackTypeExpressionEmoticonUpdate = 1421;
    /**
     * 6337 becomes AC_SMALL_ORDER_NOTICE at index 115, whose name string
     * kSecPackACSmallOrderNotice shares little with this identifier. A search by the constant's
     * name will therefore not turn up the string that fromName expects.
     */
    public static final int _kSecPackTypeSmallOrder = 6337;
    /**
     * 6237 and 6238 are used at indices 63 and 64. The matching change-banner codes 6239 and 6240
     * live in the second block as *_CODE constants, so the four guest rank entries draw their
     * codes from both blocks.
     */
    public static final int _kSecPackTypeGuestLoveWeekRankList = 6237;
    public static final int _kSecPackTypeGuestDissWeekRankList = 6238;
    /**
     * 6243 is read only at index 69, which comes right after the entries for 6241 and 6242, both
     * taken from the second block.
     */
    public static final int _kSecPackTypeACRoomHourRankChange = 6243;
    /**
     * The item constants 6501 to 6508 and 6510 feed indices 134 to 142 in order. Each one lies
     * between ITEM_CONSUM_BEGIN_CODE 6500 and ITEM_CONSUM_END_CODE 7000 of the second block,
     * although no method in this class checks a code against those bounds.
     */
    public static final int _kSecPackTypeItemConsumSubNotify = 6501;
    public static final int _kSecPackTypeItemConsumTopNotify = 6502;
    public static final int _kSecPackTypeItemUpdateNotify = 6503;
    public static final int _kSecPackTypeItemPresenterNotify = 6504;
    public static final int _kSecPackTypeItemReloadNotify = 6505;
    public static final int _kSecPackTypeItemScreenNotify = 6506;
    public static final int _kSecPackTypeItemGameTopNotify = 6507;
    public static final int _kSecPackTypeItemActivitySubNotify = 6508;
    public static final int _kSecPackTypeItemTallyNotify = 6510;
    /**
     * The two Vip constants are declared with 6513 before 6512, but the instances reverse that:
     * index 144 takes 6512 and index 145 takes 6513, after the 6511 entry at index 143. Table
     * position is set by each constructor call, not by where the constant is declared, so
     * reordering these declarations changes nothing.
     */
    public static final int _kSecPackTypeQQVipEnterNotify = 6513;
    public static final int _kSecPackTypeQQVipListNotify = 6512;
    public static final int _kSecPackTypeFastItemNotify = 6511;
    /**
     * 6514 is the last item constant in this block and feeds index 146. That entry sits right
     * before the 6550 entry, whose code comes from the second block.
     */
    public static final int _kSecPackTypeItemOtherSubNotify = 6514;
    /**
     * The HongBao constants 6610, 6611, 6613, 6614 and 6615 skip 6612, which is
     * HONG_BAO_ALL_CHANNEL_NOTIFY_CODE in the second block. The table interleaves the two blocks
     * so that indices 154 to 159 ascend from 6610 to 6615. Their name strings begin with a capital
     * K, and fromName must match that exactly.
     */
    public static final int _kSecPackTypeHongBaoInfoNotify = 6610;
    public static final int _kSecPackTypeHongBaoSubChannelNotify = 6611;
    public static final int _kSecPackTypeHongBaoFecthSubChannelNotify = 6613;
    public static final int _kSecPackTypeHongBaoFetchFinishNotify = 6614;
    public static final int _kSecPackTypeHongBaoTimeCountdownNotify = 6615;
    /**
     * The three constants 1130000 to 1130002 are spelled again as literals at indices 463 to 465.
     * Indices 466 and 467 do the same for 1130003 and 1130004, so these ints and those instance
     * codes are kept equal by hand.
     */
    public static final int _kSecPackTypeHonourOfKingsBaseData = 1130000;
    public static final int _kSecPackTypeHonourOfKingsKillAction = 1130001;
    public static final int _kSecPackTypeHonourOfKingsMapOtherData = 1130002;
    /**
     * 1130100 reaches index 472 through this constant. Its neighbours 1130101 and 1130102 come
     * from the P2P constant at the end of the second block and from the voice-model constant
     * above, which gives indices 472 to 474 consecutive codes.
     */
    public static final int _kSecPackTypeHuyaClientInteractiveMsg = 1130100;
    /**
     * 1025515 is read by index 380, whose name string kSecPackTypeVirtualRolePlayGameStatusNotice
     * lacks the BC ending on this identifier. fromName must be given that string, not a name built
     * from the constant.
     */
    public static final int _kSecPackTypeVirtualRolePlayGameStatusNoticeBC = 1025515;
    /**
     * 1000003 has no *_CODE twin, unlike its neighbours 1000001 to 1000008. Index 275 passes the
     * literal rather than this constant, so M_LIVE_LIVE_INFO.getCode() equals this value only
     * because the number is repeated.
     */
    public static final int _kSecPackMLiveLiveInfo = 1000003;
    /**
     * 1000109 and 1000110 appear as literals at indices 296 and 297. Their name strings start
     * kSecPresenter instead of the kSecPackType stem their neighbours use, and they follow
     * 1000108, so codes ascend through that stretch.
     */
    public static final int _kSecPackTypePresenterTurnBackground = 1000109;
    public static final int _kSecPackTypePresenterTurnForeground = 1000110;
    /**
     * 1020002 is read at index 305, between index 304, which passes 1020001 as a literal, and
     * index 306, which passes 1020100 as a literal.
     */
    public static final int _kSecPackTypeDailyPresentNotice = 1020002;
    /**
     * 8102 feeds index 236, and LIVING_STREAM_END_NOTICE_CODE 8103 from the second block follows
     * at index 237. The pair stays adjacent in the table even though their int forms are split
     * across the two blocks.
     */
    public static final int _kSecPackTypeLivingStreamInfoNotice = 8102;

    /**
     * The *_CODE constants of this second block mostly follow the instance order, but whether an
     * instance reads its *_CODE or repeats the number varies from entry to entry. NOBLE_TIPS
     * passes 1000 rather than NOBLE_TIPS_CODE, while ADS_END passes ADS_END_CODE. Before changing
     * any value here, check the matching constructor call, because a literal there keeps the old
     * code.
     */
    public static final int NOBLE_TIPS_CODE = 1000;
    public static final int NEW_NOBLE_NOTICE_CODE = 1001;
    public static final int NOBLE_ENTER_NOTICE_CODE = 1002;
    public static final int NOBLE_ENTER_SINGLE_CODE = 1005;
    public static final int NEW_NOBLE_LEVEL_NOTICE_CODE = 1006;
    /**
     * NOBLE_END_CODE 1203 and MESSAGE_NOTICE_CODE 1400 are repeated as literals at indices 7 and
     * 8.
     */
    public static final int NOBLE_END_CODE = 1203;
    public static final int MESSAGE_NOTICE_CODE = 1400;
    /**
     * ADS_PUSH_CODE 1501 and ADS_CHANNEL_PUSH_CODE 1502 lie strictly between ADS_BEGIN_CODE 1500
     * and ADS_END_CODE 2000. Both bounds are registered themselves, at indices 11 and 14, so
     * fromCode(1500) and fromCode(2000) return entries rather than null. Nothing in this class
     * treats the pair as a range.
     */
    public static final int ADS_BEGIN_CODE = 1500;
    public static final int ADS_PUSH_CODE = 1501;
    public static final int ADS_CHANNEL_PUSH_CODE = 1502;
    public static final int ADS_END_CODE = 2000;
    /**
     * SUBSCRIBE_BEGIN_CODE 3100 and SUBSCRIBE_END_CODE 3199 bracket 3101 to 3104 and also
     * SUBSCRIBE_INFORM_CODE 3140, which is declared after the end value but falls inside it.
     * Indices 15 to 21 register all seven, each through its constant.
     */
    public static final int SUBSCRIBE_BEGIN_CODE = 3100;
    public static final int SUBSCRIBE_PRESENTER_NOTICE_CODE = 3101;
    public static final int SUBSCRIBE_INFO_NOTICE_CODE = 3102;
    /**
     * 3103 and 3104 go to indices 18 and 19, whose name strings end in Taf. fromName requires that
     * capitalisation.
     */
    public static final int SUBSCRIBE_PRESENTER_NOTICE_TAF_CODE = 3103;
    public static final int SUBSCRIBE_INFO_NOTICE_TAF_CODE = 3104;
    public static final int SUBSCRIBE_END_CODE = 3199;
    public static final int SUBSCRIBE_INFORM_CODE = 3140;
    /**
     * 10000 and 10001 are registered at indices 22 and 23, before the 5151 to 5171 entries. The
     * table therefore does not ascend by code, and fromCode cannot stop early once it passes a
     * larger value. BLACK_WORDS_NOTICE_CODE 10010 is a separate entry at index 245.
     */
    public static final int BLACK_WORD_BC_CODE = 10000;
    public static final int BLACK_WORD_BC_NEW_CODE = 10001;
    /**
     * 5151 and 5152 open a run whose instances at indices 24 to 32 have name strings in two
     * styles: kSecPackTour... for index 24 and kPSecPack... for the P_ entries. The P_ prefix on
     * an identifier shows up as a P after the k in the string.
     */
    public static final int TOUR_FIELD_AUDIENCE_NOTICE_CODE = 5151;
    public static final int P_TOUR_FIELD_PRESENTER_NOTICE_CODE = 5152;
    /**
     * P_STAMP_USER_LIST_NOTICE_CODE through P_TOP10_RICHER_ENTER_NOTICE_CODE run consecutively
     * from 5160 to 5166 and map, in that order, to indices 26 to 32.
     */
    public static final int P_STAMP_USER_LIST_NOTICE_CODE = 5160;
    public static final int P_PRINCESS_UPGRADE_NOTICE_CODE = 5161;
    public static final int P_TOP10_PRINCESS_GLAMOUR_LIST_NOTICE_CODE = 5162;
    public static final int P_TOP10_RICHER_LIST_NOTICE_CODE = 5163;
    public static final int P_RICHER_WEEK_RANK10_CHANGE_NOTICE_CODE = 5164;
    public static final int P_GLAMOUR_WEEK_RANK10_CHANGE_NOTICE_CODE = 5165;
    public static final int P_TOP10_RICHER_ENTER_NOTICE_CODE = 5166;
    /**
     * 5170 and 5171 go to indices 33 and 34. Their name strings keep the Recption spelling, and
     * fromName compares those strings exactly.
     */
    public static final int RECPTION_RANK_LIST_NOTICE_CODE = 5170;
    public static final int RECPTION_RANK_ENTER_NOTICE_CODE = 5171;
    /**
     * 6001, 6002 and 6051 map to indices 35 to 37. USER_BAR_NOTICE's name, kSecPackUserBarNotice,
     * drops the Type word that indices 35, 36 and 38 keep. The two styles alternate throughout the
     * table, so a fromName argument cannot be derived from the field name.
     */
    public static final int USER_CARD_NOTICE_CODE = 6001;
    public static final int USER_INFO_CHANGE_CODE = 6002;
    public static final int USER_BAR_NOTICE_CODE = 6051;
    /**
     * 6100 to 6102 go to indices 38 to 40, each through its *_CODE constant.
     */
    public static final int WEEK_STAR_PROPS_WEEK_CHANGED_CODE = 6100;
    public static final int FACE_WEEK_STAR_WEEK_CHANGED_CODE = 6101;
    public static final int WEEK_STAR_TAB_CODE = 6102;
    /**
     * 6110 to 6115 fill indices 41 to 46. Index 43's name string keeps NNT in upper case, as
     * kSecPackNearbyNNTEnterNoticePid.
     */
    public static final int VIP_ENTER_BANNER_CODE = 6110;
    public static final int NORMAL_USR_ENTER_MSG_CODE = 6111;
    public static final int NEARBY_NNT_ENTER_NOTICE_PID_CODE = 6112;
    public static final int FACE_PID_FANS_ENTER_MSG_CODE = 6113;
    public static final int SPECIAL_USER_ENTER_MSG_CODE = 6114;
    public static final int MULTI_AUDIO_ROOM_ENTER_MSG_CODE = 6115;
    /**
     * 6200 to 6203 fill indices 47 to 50 through their constants.
     */
    public static final int ENTER_PUSH_INFO_NOTICE_CODE = 6200;
    public static final int GAME_ADVERTISEMENT_NOTICE_CODE = 6201;
    public static final int ADVANCE_USER_ENTER_NOTICE_CODE = 6202;
    public static final int VIEWER_LIST_NOTICE_CODE = 6203;
    /**
     * 6210 and 6220 go to indices 51 and 52. Indices 53 and 54 then take 6221 and 6222 from the
     * first block, so codes keep ascending even though their constants come from two places.
     */
    public static final int VIP_BAR_LIST_NOTICE_CODE = 6210;
    public static final int WEEK_RANK_LIST_NOTICE_CODE = 6220;
    /**
     * 6223 and 6230 to 6236 fill indices 55 to 62. The next codes, 6237 and 6238 at indices 63 and
     * 64, come from the first block.
     */
    public static final int FANS_SUPPORT_LIST_NOTICE_CODE = 6223;
    public static final int FANS_RANK_LIST_NOTICE_CODE = 6230;
    public static final int FANS_USING_BADGE_INFO_NOTICE_CODE = 6231;
    public static final int FANS_BADGE_SCORE_CHANGED_NOTICE_CODE = 6232;
    public static final int FANS_INFO_NOTICE_CODE = 6233;
    public static final int USER_GET_GIFT_NOTICE_CODE = 6234;
    public static final int WEEK_STAR_GIFT_INFO_CODE = 6235;
    public static final int SET_V_BADGE_INFO_NOTICE_CODE = 6236;
    /**
     * 6239 to 6242 go to indices 65 to 68. They sit among the first-block codes 6237, 6238 and
     * 6243, which are at indices 63, 64 and 69.
     */
    public static final int GUEST_LOVE_WEEK_RANK_CHANGE_BANNER_CODE = 6239;
    public static final int GUEST_DISS_WEEK_RANK_CHANGE_BANNER_CODE = 6240;
    public static final int AC_WEEK_MT_RANK_CHANGE_NOTICE_CODE = 6241;
    public static final int AC_WEEK_CT_RANK_CHANGE_NOTICE_CODE = 6242;
    /**
     * 6245 and 6246 map to indices 70 and 71.
     */
    public static final int SUPER_FANS_EXTEND_NOTICE_CODE = 6245;
    public static final int TRIAL_FANS_BADGE_SCORE_CHANGED_NOTICE_CODE = 6246;
    /**
     * 6250 to 6253 fill indices 72 to 75 through their constants.
     */
    public static final int GIFT_BAR_NOTICE_CODE = 6250;
    public static final int LOTTERY_DECO_RESULT_NOTIFY_CODE = 6251;
    public static final int GENERAL_GAME_NOTICE_CODE = 6252;
    public static final int LOTTERY_DECO_STATE_NOTIFY_CODE = 6253;
    /**
     * 6260 and 6270 are read by their constants at indices 76 and 77. The next two codes, 6271 and
     * 6272 at indices 78 and 79, are passed as literals instead.
     */
    public static final int CHAMPION_PRESENTER_ENTER_CHANNEL_CODE = 6260;
    public static final int ACTIVITY_STATUS_NOTICE_CODE = 6270;
    public static final int H5_ACTIVITY_HORIZONTAL_INFO_CHANGED_CODE = 6271;
    public static final int H5_ACTIVITY_PANEL_URL_CODE = 6272;
    /**
     * The codes 6280 to 6282 and 6285 to 6289 appear as literals at indices 80 to 87, so none of
     * these eight constants feeds the table.
     */
    public static final int LUCKY_CAT_PANNEL_CODE = 6280;
    public static final int LUCKY_CAT_AWARD_NOTICE_CODE = 6281;
    public static final int LUCKY_CAT_STATE_CHANGED_CODE = 6282;
    public static final int LOTTERY_PANEL_CODE = 6285;
    public static final int LOTTERY_DATA_CODE = 6286;
    public static final int LOTTERY_AGGRE_DATA_CODE = 6287;
    public static final int LOTTERY_END_NOTICE_CODE = 6288;
    public static final int LOTTERY_ANNOUNCE_CODE = 6289;
    /**
     * 6290 and 6291 are literals at indices 88 and 89. The underscore-styled
     * _kSecPackOnlineWeekRankNotice, 6292, is declared in this block and read at index 90, and
     * TOAST_NOTICE_CODE 6293 at index 91 goes back to the *_CODE form.
     */
    public static final int NEWS_TICKER_NOTICE_CODE = 6290;
    public static final int BANNER_NOTICE_CODE = 6291;
    public static final int _kSecPackOnlineWeekRankNotice = 6292;
    public static final int TOAST_NOTICE_CODE = 6293;
    /**
     * 6294 to 6300 fill indices 92 to 98 through their constants. No constant or entry holds 6301,
     * so fromCode(6301) compares against all 481 entries and ends in the no-match path.
     */
    public static final int ON_TV_SEND_ITEM_MODE_PANEL_CODE = 6294;
    public static final int ON_TV_PANEL_CODE = 6295;
    public static final int ON_TV_DATA_CODE = 6296;
    public static final int ON_TV_END_NOTICE_CODE = 6297;
    public static final int ON_TV_BARRAGE_NOTICE_CODE = 6298;
    public static final int ON_TV_AUTO_AWARD_NOTICE_CODE = 6299;
    public static final int ON_TV_ACCOMPANY_MODE_PANEL_CODE = 6300;
    /**
     * 6302 to 6309 and 6320 to 6322 go to indices 99 to 109 in declaration order.
     */
    public static final int PK_START_NOTICE_CODE = 6302;
    public static final int PK_END_NOTICE_CODE = 6303;
    public static final int PK_ROUND_START_NOTICE_CODE = 6304;
    public static final int PK_ROUND_END_NOTICE_CODE = 6305;
    public static final int PK_INVITEE_NOTICE_CODE = 6306;
    public static final int PK_INVITER_RSP_CODE = 6307;
    public static final int PK_OPPONENT_MSG_CODE = 6308;
    public static final int PK_SCREEN_SHOT_NOTICE_CODE = 6309;
    public static final int PK_INFO_NOTICE_CODE = 6320;
    public static final int PK_LOTTERY_NOTICE_CODE = 6321;
    public static final int PK_SPEAK_NOTICE_CODE = 6322;
    /**
     * 6332 to 6334 and 6336 feed indices 110 to 112 and 114. Index 113, between them, takes 6335
     * from the first block.
     */
    public static final int XK_SHOW_INVITEE_NOTICE_CODE = 6332;
    public static final int XK_SHOW_INVITER_RSP_CODE = 6333;
    public static final int XK_SHOW_GAME_PREPARE_NOTICE_CODE = 6334;
    public static final int XK_SHOW_GAME_OVER_NOTICE_CODE = 6336;
    /**
     * 6338 sits at index 116, just after the first-block 6337 at index 115.
     */
    public static final int AC_BIG_ORDER_NOTICE_CODE = 6338;
    /**
     * 6340 and 6341 map to indices 117 and 118.
     */
    public static final int CHECK_ROOM_STATUS_NOTICE_CODE = 6340;
    public static final int CHECK_ROOM_INVITE_STATUS_NOTICE_CODE = 6341;
    /**
     * 6401, 6404 to 6406, 6409 to 6412 and 6414 to 6417 fill indices 119 to 130, one each, through
     * their constants.
     */
    public static final int FACE_RANK_NOTICE_CODE = 6401;
    public static final int FACE_HIT_CALL_PRESNTER_TIPS_CODE = 6404;
    public static final int FACE_HIT_CALL_USER_TIPS_CODE = 6405;
    public static final int FACE_HIT_CALL_PANNEL_CODE = 6406;
    public static final int FACE_HIT_CALL_BETA_PANNEL_PUSH_CODE = 6409;
    public static final int FACE_HIT_CALL_BETA_PANNEL_CHEST_CODE = 6410;
    public static final int FACE_HIT_CALL_BETA_PANNEL_PRESENTER_TIPS_CODE = 6411;
    public static final int FACE_HIT_CALL_BETA_BANNER_PUSH_CODE = 6412;
    public static final int FACE_HIT_CALL_GAMMA_PANNEL_PUSH_CODE = 6414;
    public static final int FACE_HIT_CALL_GAMMA_PANNEL_CHEST_CODE = 6415;
    public static final int FACE_HIT_CALL_GAMMA_PANNEL_PRESENTER_TIPS_CODE = 6416;
    public static final int FACE_HIT_CALL_GAMMA_BANNER_PUSH_CODE = 6417;
    /**
     * 6420 and 6421 map to indices 131 and 132.
     */
    public static final int GIFT_VOTE_PANEL_CODE = 6420;
    public static final int GIFT_VOTE_USER_INFO_CODE = 6421;
    /**
     * 6500 is registered itself at index 133, directly before the first-block item codes starting
     * at 6501. The span up to ITEM_CONSUM_END_CODE 7000 also holds every second-block code from
     * 6550 to 6650.
     */
    public static final int ITEM_CONSUM_BEGIN_CODE = 6500;
    /**
     * 6550 is read at index 147.
     */
    public static final int CERTIFIED_USER_ENTER_NOTICE_CODE = 6550;
    /**
     * 6600 to 6605 fill indices 148 to 153, ahead of the HongBao entries.
     */
    public static final int TREASURE_LOTTERY_RESULT_NOTICE_CODE = 6600;
    public static final int TREASURE_NOTICE_CODE = 6601;
    public static final int TREASURE_RESULT_BROADCAST_CODE = 6602;
    public static final int TREASURE_STAT_NOTICE_CODE = 6603;
    public static final int TREASURE_SEND_NOTICE_CODE = 6604;
    public static final int TREASURE_LOTTERY_RESULT_BROAD_CAST_CODE = 6605;
    /**
     * 6612 is the only HongBao code in this block and is placed at index 156, between 6611 and
     * 6613 from the first block.
     */
    public static final int HONG_BAO_ALL_CHANNEL_NOTIFY_CODE = 6612;
    /**
     * 6616 and 6617 follow the HongBao run at indices 160 and 161.
     */
    public static final int ITEM_LOTTERY_SUB_NOTIFY_CODE = 6616;
    public static final int ITEM_LOTTERY_GAME_NOTIFY_CODE = 6617;
    /**
     * 6630 to 6632 go to indices 162 to 164.
     */
    public static final int CONTRIBUTION_PRESENTER_NOTIFY_CODE = 6630;
    public static final int CONTRIBUTION_RANK_NOTIFY_CODE = 6631;
    public static final int CONTRIBUTION_RANK_CHANGE_BANNER_CODE = 6632;
    /**
     * 6640 to 6643 fill indices 165 to 168, in the order show, hide, show, hide.
     */
    public static final int SHOW_SCREEN_SKIN_NOTIFY_CODE = 6640;
    public static final int HIDE_SCREEN_SKIN_NOTIFY_CODE = 6641;
    public static final int SHOW_PRE_PICTURE_NOTIFY_CODE = 6642;
    public static final int HIDE_PRE_PICTURE_NOTIFY_CODE = 6643;
    /**
     * 6645 and 6646 map to indices 169 and 170, whose name strings are kSecPackInteractiveComInfo
     * and kSecPackInteractiveComInfoNewNotic.
     */
    public static final int INTERACTIVE_COM_INFO_CODE = 6645;
    public static final int INTERACTIVE_COM_INFO_NEW_NOTIC_CODE = 6646;
    /**
     * 6650 is the highest code below ITEM_CONSUM_END_CODE and is registered at index 171.
     */
    public static final int ACTIVETY_BARRAGE_NOTICE_CODE = 6650;
    /**
     * Index 172 repeats 7000 as a literal instead of reading this constant.
     */
    public static final int ITEM_CONSUM_END_CODE = 7000;
    /**
     * 7010 to 7027 and 7030 fill indices 173 to 191 through their constants.
     */
    public static final int CLICK_PRAISE_NOTICE_CODE = 7010;
    public static final int USER_STAMP_NOTICE_CODE = 7011;
    public static final int GAMBLE_RESULT_NOTICE_PACKET_CODE = 7012;
    public static final int USER_STAMP_LIST_NOTICE_PACKET_CODE = 7013;
    public static final int VIDEO_MODE_NOTICE_PACKET_CODE = 7014;
    public static final int GRANT_LUCK_BAG_NOTICE_CODE = 7015;
    public static final int GRANT_BIG_LUCK_BAG_NOTICE_CODE = 7016;
    public static final int PETARD_PANEL_INFO_NOTICE_CODE = 7017;
    public static final int PETARD_RANK_INFO_NOTICE_CODE = 7018;
    public static final int RANK_CHANGE_NOTICE_CODE = 7019;
    public static final int CLICK_LUCK_BAG_NOTICE_CODE = 7020;
    public static final int MONSTER_ENTRY_NOTICE_CODE = 7021;
    public static final int AWARD_NOTICE_CODE = 7022;
    public static final int BEAT_MONSTOR_RESULT_NOTICE_CODE = 7023;
    public static final int COUNT_DOWN_NOTICE_CODE = 7024;
    public static final int STANDINGS_TOP_THREE_NOTICE_CODE = 7025;
    public static final int END_MONSTOR_NOTICE_CODE = 7026;
    public static final int GET_FREE_PROP_NOTICE_CODE = 7027;
    public static final int INTEGRAL_TOP_THREE_NOTICE_CODE = 7030;
    /**
     * 7050 and 7054 are read at indices 192 and 193, while 7055 at index 194 is passed as a
     * literal. The two raffle name strings begin kSecPacket rather than kSecPack.
     */
    public static final int TOPIC_LIST_NOTICE_CODE = 7050;
    public static final int PACKET_RAFFLE_WINNER_NOTICE_CODE = 7054;
    public static final int PACKET_RAFFLE_RESULT_NOTICE_CODE = 7055;
    /**
     * 7500 to 7513 and 7550 fill indices 195 to 209.
     */
    public static final int BATCH_GAME_INFO_NOTICE_CODE = 7500;
    public static final int GAME_INFO_CHANGE_NOTICE_CODE = 7501;
    public static final int END_HISTORY_GAME_NOTICE_CODE = 7502;
    public static final int GAME_SETTLEMENT_NOTICE_CODE = 7503;
    public static final int PRESENTER_END_GAME_NOTICE_CODE = 7504;
    public static final int BUY_BET_NOTICE_CODE = 7505;
    public static final int PRESENTER_END_BREAK_GAME_NOTICE_CODE = 7506;
    public static final int ACTIVE_GAME_RSP_NOTICE_CODE = 7507;
    public static final int SUSPEND_GAME_RSP_NOTICE_CODE = 7508;
    public static final int RESUME_GAME_RSP_NOTICE_CODE = 7509;
    public static final int PRESENTER_END_GAME_RSP_NOTICE_CODE = 7510;
    public static final int GAME_RESETTLEMENT_NOTICE_CODE = 7511;
    public static final int GAME_RESETTLEMENT_FINISH_NOTICE_CODE = 7512;
    public static final int GAME_GETBACK_BEAN_FINISH_NOTICE_CODE = 7513;
    public static final int GAMBLE_MATCH_NOTICE_CODE = 7550;
    /**
     * 7600 to 7605 map to indices 210 to 215.
     */
    public static final int PANEL_INFO_NOTICE_CODE = 7600;
    public static final int RANK_INFO_NOTICE_CODE = 7601;
    public static final int PRESENTER_POPUP_NOTICE_CODE = 7602;
    public static final int DOWN_PLANE_NOTICE_CODE = 7603;
    public static final int PLANE_POPUP_NOTICE_CODE = 7604;
    public static final int PLAY_PLANE_RANK_CHANGE_NOTICE_CODE = 7605;
    /**
     * 7700 to 7710 fill indices 216 to 226.
     */
    public static final int PRESENTER_UPGRADE_NOTICE_CODE = 7700;
    public static final int WELFARE_TASK_NOTICE_CODE = 7701;
    public static final int WELFARE_TASK_RESULT_NOTICE_CODE = 7702;
    public static final int WELFARE_PACKAGE_START_NOTICE_CODE = 7703;
    public static final int WELFARE_PACKAGE_NOTICE_CODE = 7704;
    public static final int WELFARE_WINNERS_NOTICE_CODE = 7705;
    public static final int WELFARE_PACKAGE_END_NOTICE_CODE = 7706;
    public static final int PRESENTER_LEVEL_INFO_NOTICE_CODE = 7707;
    public static final int PRESENTER_LEVEL_NOTICE_CODE = 7708;
    public static final int PRESENTER_LEVEL_UPGRADE_NOTICE_CODE = 7709;
    public static final int PRESENTER_TASK_CHANGE_NOTICE_CODE = 7710;
    /**
     * 8000 to 8007 and 8010 map to indices 227 to 235, and the first-block 8102 follows at index
     * 236.
     */
    public static final int BEGIN_LIVE_NOTICE_CODE = 8000;
    public static final int END_LIVE_NOTICE_CODE = 8001;
    public static final int STREAM_SETTING_CODE = 8002;
    public static final int STREAM_END_NOTICE_CODE = 8003;
    public static final int LIVE_INFO_CHANGED_NOTICE_CODE = 8004;
    public static final int FORCE_CHANGE_STREAM_SETTING_NOTICE_CODE = 8005;
    public static final int ATTENDEE_COUNT_NOTICE_CODE = 8006;
    public static final int PRESENTER_LIST_CHANGE_NOTICE_CODE = 8007;
    public static final int MAI_XU_CHANGE_NOTICE_CODE = 8010;
    /**
     * 8103 sits at index 237, right after 8102.
     */
    public static final int LIVING_STREAM_END_NOTICE_CODE = 8103;
    /**
     * 8900 to 8902 fill indices 238 to 240.
     */
    public static final int RE_PUSH_CDN_NOTICE_CODE = 8900;
    public static final int ADD_CDN_LINE_NOTICE_CODE = 8901;
    public static final int CHANGE_PUSH_STREAM_NOTICE_CODE = 8902;
    /**
     * 9000 and 9010 to 9012 map to indices 241 to 244. Index 244's name string starts with a
     * capital K.
     */
    public static final int LINK_MIC_PRESENTER_MESSAGE_CODE = 9000;
    public static final int REPLAY_PRESENTER_IN_LIVE_CODE = 9010;
    public static final int REPLAY_MESSAGE_CODE = 9011;
    public static final int TELECOM_SPEEDUP_CODE = 9012;
    /**
     * 10010, 10020 and 10021 map to indices 245 to 247. 10010 is distinct from the 10000 and 10001
     * entries at indices 22 and 23.
     */
    public static final int BLACK_WORDS_NOTICE_CODE = 10010;
    public static final int TRANSMIT_MSG_CODE = 10020;
    public static final int TRANSMIT_MSG_BY_UID_CODE = 10021;
    /**
     * 10030 to 10032 and 10039 to 10044 fill indices 248 to 256.
     */
    public static final int WELCOME_TEXT_NOTICE_CODE = 10030;
    public static final int ENTER_LIVE_PUSH_CONFIG_CODE = 10031;
    public static final int COVER_HOST_PUSH_CONFIG_CODE = 10032;
    public static final int AUDITOR_WARNING_NOTICE_CODE = 10039;
    public static final int AUDITOR_ENTER_LIVE_NOTICE_CODE = 10040;
    public static final int AUDITOR_ROLE_CHANGE_NOTICE_CODE = 10041;
    public static final int ROOM_AUDIT_CONF_NOTICE_CODE = 10042;
    public static final int GH_MANAGER_CHANGE_NOTICE_CODE = 10043;
    public static final int GUILD_POS_NOTICE_CODE = 10044;
    /**
     * 10050 at index 257 and 10101 to 10105 at indices 258 to 262 close the five-digit run that
     * comes before 42005.
     */
    public static final int CHARADES_RANK_NOTICE_CODE = 10050;
    public static final int GAME_PK_INVITEE_NOTICE_CODE = 10101;
    public static final int GAME_PK_INVITER_RSP_CODE = 10102;
    public static final int GAME_PK_READY_NOTICE_CODE = 10103;
    public static final int GAME_PK_PROGRESS_EVENT_CODE = 10104;
    public static final int GAME_PK_RESULT_CODE = 10105;
    /**
     * 42005, 42006 and 42008 to 42012 fill indices 263 to 269 in order. Nothing holds 42007, so
     * fromCode(42007) returns null when assertions are off.
     */
    public static final int LM_INVITE_REQ_CODE = 42005;
    public static final int LM_INVITE_RESP_CODE = 42006;
    public static final int LM_STATUS_CHANGE_NOTICE_CODE = 42008;
    public static final int LM_REMOVE_PRESENTER_REQ_CODE = 42009;
    public static final int DIRECTOR_LM_STATUS_CHANGE_NOTICE_CODE = 42010;
    public static final int MATCH_PRESENTER_LIST_NOTICE_CODE = 42011;
    public static final int LM_PRESENTER_LIST_NOTICE_CODE = 42012;
    /**
     * 43000, 44000 and 100100 go to indices 270 to 272. Index 270's name string,
     * kConfigurableChatNotice, has no SecPack part at all.
     */
    public static final int CONFIGURABLE_CHAT_NOTICE_CODE = 43000;
    public static final int INTERVENE_COUNT_RSP_CODE = 44000;
    public static final int UPLOAD_LOG_CODE = 100100;
    /**
     * These constants hold 1000001, 1000002 and 1000004 to 1000008, while 1000003 is the first
     * block's _kSecPackMLiveLiveInfo. Indices 273 to 280 pass all eight numbers as literals, so
     * none of these constants drives the table.
     */
    public static final int M_LIVE_COMMENT_CODE = 1000001;
    public static final int M_LIVE_FAVOR_CODE = 1000002;
    public static final int M_LIVE_ENTER_LIVE_CODE = 1000004;
    public static final int M_LIVE_LEAVE_LIVE_CODE = 1000005;
    public static final int M_LIVE_PRESENT_GIFT_CODE = 1000006;
    public static final int M_LIVE_USER_INTERACTION_CODE = 1000007;
    public static final int M_LIVE_END_LIVE_CODE = 1000008;
    /**
     * 1000009 to 1000012 and 1000031 to 1000033 are likewise literals, at indices 281 to 287.
     */
    public static final int M_LINK_MIC_SWITCH_NOTIFY_CODE = 1000009;
    public static final int M_LINK_MIC_SEAT_STAT_NOTIFY_CODE = 1000010;
    public static final int M_LINK_MIC_STAT_NOTIFY_OLD_CODE = 1000011;
    public static final int M_LINK_MIC_STAT_NOTIFY_CODE = 1000012;
    public static final int M_VIDEO_LINK_MIC_STAT_NOTIFY_CODE = 1000031;
    public static final int M_VIDEO_LINK_MIC_ACTION_NOTIFY_CODE = 1000032;
    public static final int M_VIDEO_LINK_MIC_STAT_NOTIFY2_CODE = 1000033;
    /**
     * 1000101 to 1000108 are literals at indices 288 to 295, followed by the first-block values
     * 1000109 and 1000110 at indices 296 and 297.
     */
    public static final int LIVE_FAVOR_NOTIFY_CODE = 1000101;
    public static final int USER_ENTER_CODE = 1000102;
    public static final int USER_LEAVE_CODE = 1000103;
    public static final int LIVE_SHARED_NOTIFY_CODE = 1000104;
    public static final int UDB_SAFE_NOTIFY_CODE = 1000105;
    public static final int USER_LEVEL_UPGRADE_NOTICE_CODE = 1000106;
    public static final int USER_NOVIE_TASK_COMPLETE_CODE = 1000107;
    public static final int FANS_VIDEO_SHARED_NOTIFY_CODE = 1000108;
    /**
     * 1010001 to 1010005 are literals at indices 298 to 302.
     */
    public static final int CORPS_MSG_CODE = 1010001;
    public static final int ACTIVITY_COMMON_CODE = 1010002;
    public static final int ACTIVITY_MSG_NOTICE_CODE = 1010003;
    public static final int ACTIVITY_USER_INFO_CODE = 1010004;
    public static final int ACTIVITY_TOR_MSG_NOTICE_CODE = 1010005;
    /**
     * 1020000 and 1020001 are literals at indices 303 and 304.
     */
    public static final int GUARDIAN_NOTICE_INFO_LIST_CODE = 1020000;
    public static final int GUARDIAN_PRESENTER_INFO_NOTICE_CODE = 1020001;
    /**
     * 1020100 to 1020104 and 1020200 are literals at indices 306 to 311. The Texas run from the
     * first block follows at index 312.
     */
    public static final int USER_TEASE_RECORDS_BROADCAST_CODE = 1020100;
    public static final int GAME_INFO_NOTICE_CODE = 1020101;
    public static final int END_GAME_NOTICE_CODE = 1020102;
    public static final int LUCKY_USER_NOTICE_CODE = 1020103;
    public static final int GAME_START_NOTICE_CODE = 1020104;
    public static final int BOX_TASK_CLEAN_BROADCAST_CODE = 1020200;
    /**
     * 1021101 to 1021103 are literals at indices 329 to 331, after the Texas entries end at
     * 1021019.
     */
    public static final int CHI_JI_START_GUESS_NOTICE_CODE = 1021101;
    public static final int CHI_JI_SELECT_ITEM_NOTICE_CODE = 1021102;
    public static final int CHI_JI_SETTLE_RESULT_NOTICE_CODE = 1021103;
    /**
     * 1022000 to 1022002 are literals at indices 332 to 334.
     */
    public static final int MSG_PULL_NOTIFY_CODE = 1022000;
    public static final int MSG_MARK_READ_NOTIFY_CODE = 1022001;
    public static final int MSG_MARK_DEL_NOTIFY_CODE = 1022002;
    /**
     * The eight HYUDB codes, 10220051 to 10220058, are eight digits long and exceed every
     * seven-digit code in the class. Even so, they are registered at indices 335 to 342, between
     * 1022002 and 1023000, so any lookup that assumed the table ascends by code would miss them.
     */
    public static final int HYUDB_NOTIFY_CODE = 10220051;
    public static final int HYUDB_KICK_BAN_CODE = 10220052;
    public static final int HYUDB_KICK_PASSWORD_CHANGE_CODE = 10220053;
    public static final int HYUDB_SAFETY_VERIFICATION_CODE = 10220054;
    public static final int HYUDB_SECURE_RISK_INFO_CODE = 10220055;
    public static final int HYUDB_KICK_LOGOFF_CODE = 10220056;
    public static final int HYUDB_NEW_DEVICE_LOGIN_CODE = 10220057;
    public static final int HYUDB_SONG_IDENTIFY_RESULT_CODE = 10220058;
    /**
     * 10220251 is also eight digits and sits at index 343, directly after the HYUDB entries. Its
     * name string is kAdvertisementReleaseNotify.
     */
    public static final int ADVERTISEMENT_RELEASE_NOTIFY_CODE = 10220251;
    /**
     * 1023000, 1023100 to 1023102 and 1024000 fill indices 344 to 348.
     */
    public static final int WJ_BEGIN_LIVE_NOTICE_CODE = 1023000;
    public static final int BEGIN_LIVE_POPUP_NOTIFY_CODE = 1023100;
    public static final int ZHIXU_POPUP_NOTIFY_CODE = 1023101;
    public static final int POPUP_WINDOW_NOTIFY_CODE = 1023102;
    public static final int SUBSCRIBER_BEGIN_LIVE_POPUP_CODE = 1024000;
    /**
     * 1025000 and 1025300 to 1025302 map to indices 349 to 352. The first three are read through
     * their constants, but index 352 passes 1025302 as a literal.
     */
    public static final int R_MESSAGE_NOTIFY_CODE = 1025000;
    public static final int SUPPORT_CAMP_INFO_CODE = 1025300;
    public static final int USER_CHANGE_SUPPORT_CAMP_CODE = 1025301;
    public static final int USER_SUPPORT_EFFECT_CODE = 1025302;
    /**
     * 1025305 to 1025308 fill indices 353 to 356.
     */
    public static final int WEB_SOCKET_REDIRECT_CODE = 1025305;
    public static final int WEB_SOCKET_REGISTER_GROUP_CODE = 1025306;
    public static final int WEB_SOCKET_OPEN_P2P_CODE = 1025307;
    public static final int WEB_SOCKET_CLOSE_P2P_CODE = 1025308;
    /**
     * 1025401 to 1025405 fill indices 357 to 361.
     */
    public static final int MULTI_AUDIO_ROOM_SYNC_NOTICE_CODE = 1025401;
    public static final int MULTI_AUDIO_KICK_NOTICE_CODE = 1025402;
    public static final int MULTI_AUDIO_ROOM_CHAT_NOTICE_CODE = 1025403;
    public static final int MULTI_AUDIO_SYSTEM_NOTICE_CODE = 1025404;
    public static final int MULTI_AUDIO_ROOM_MESSAGE_TRANSMIT_CODE = 1025405;
    /**
     * 1025490 to 1025492 map to indices 362 to 364.
     */
    public static final int WCR_ROOM_STATE_NOTICE_CODE = 1025490;
    public static final int WCR_ROOM_CHAT_NOTICE_CODE = 1025491;
    public static final int WCMATVC_NOTICE_CODE = 1025492;
    /**
     * These four constants are declared as 1025493, 1025494, 1025496, 1025495, and the table keeps
     * that order at indices 365 to 368. Index 367 therefore holds 1025496 and index 368 holds
     * 1025495.
     */
    public static final int PC_PUSH_AD_NOTICE_WEB_CODE = 1025493;
    public static final int PC_PUSH_AD_NOTICE_ADR_CODE = 1025494;
    public static final int PC_PUSH_AD_NOTICE_IOS_CODE = 1025496;
    public static final int PC_PUSH_AD_NOTICE_CODE = 1025495;
    /**
     * 1025500, 1025502 and 1025503 go to indices 369 to 371. The value between them, 1025501, is
     * PHONE_PUSH_NOTICE_CODE, which is declared further down and registered at index 383.
     */
    public static final int AD_PUSH_RTB_NOTICE_CODE = 1025500;
    public static final int AD_PUSH_AI_SCENE_NOTICE_CODE = 1025502;
    public static final int AD_PUSH_IDLE_NOTICE_CODE = 1025503;
    /**
     * 1025497 to 1025499 are declared after the ad codes starting at 1025500 and are placed after
     * them too, at indices 372 to 374.
     */
    public static final int MGGU_STATUS_NOTICE_CODE = 1025497;
    public static final int MGGUS_CHANNEL_NOTICE_CODE = 1025498;
    public static final int MGGUS_UP_REQUEST_LIST_NOTICE_CODE = 1025499;
    /**
     * 1025510 to 1025514 map to indices 375 to 379, and 1025515 at index 380 comes from the first
     * block.
     */
    public static final int VIRTUAL_CROWN_GAME_DATA_NOTIFY_CODE = 1025510;
    public static final int VIRTUAL_TRAVEL_GUESS_WORDS_GAME_NOTICE_CODE = 1025511;
    public static final int VIRTUAL_TRAVEL_EMPOWERMENT_GAME_NOTICE_CODE = 1025512;
    public static final int INTERACTIVE_GAME_NOTICE_CODE = 1025513;
    public static final int VIRTUAL_INTERACT_COMM_NOTICE_CODE = 1025514;
    /**
     * 1025800 and 1025801 go to indices 381 and 382, before the lower codes 1025501 and 1025601 to
     * 1025606 at indices 383 to 389.
     */
    public static final int PUGC_LIST_UPDATE_NOTICE_CODE = 1025800;
    public static final int PUGC_VIP_REDIRECT_NOTICE_CODE = 1025801;
    /**
     * Index 383 passes 1025501 as a literal instead of reading this constant.
     */
    public static final int PHONE_PUSH_NOTICE_CODE = 1025501;
    /**
     * 1025601 to 1025606 fill indices 384 to 389 through their constants.
     */
    public static final int LIVE_MEETING_SYNC_NOTICE_CODE = 1025601;
    public static final int MAKE_FRIENDS_HAT_NOTICE_CODE = 1025602;
    public static final int MAKE_FRIENDS_AUTH_NOTICE_CODE = 1025603;
    public static final int MAKE_FRIENDS_PK_INFO_NOTICE_CODE = 1025604;
    public static final int LIVE_ROOM_TRANSFER_NOTICE_CODE = 1025605;
    public static final int MF_GUARD_CHANGE_EVENT_NOTICE_CODE = 1025606;
    /**
     * 1029000 and 1029002 are literals at indices 390 and 392. The value between them, 1029001,
     * reaches index 391 through the underscore-styled _kSecPackTypeMatchMatchRecLiveInfo declared
     * in this block.
     */
    public static final int MATCH_PUSH_LIVE_PROFILE_CODE = 1029000;
    public static final int _kSecPackTypeMatchMatchRecLiveInfo = 1029001;
    public static final int TM_CUP_PUSH_TEAM_INFO_CODE = 1029002;
    /**
     * 1030001 to 1030011 are literals at indices 393 to 403. From index 397 on, the name strings
     * switch to the kSecPack stem without Type.
     */
    public static final int PRESENTER_VIDEO_CLIP_COMPLATE_NOTICE_CODE = 1030001;
    public static final int PRESENTER_HIGHLIGHT_MOMENT_COMPLETE_NOTICE_CODE = 1030002;
    public static final int REVENUE_HOUR_RANK_NOTICE_CODE = 1030003;
    public static final int REVENUE_DAY_RANK_NOTICE_CODE = 1030004;
    public static final int GIFT_INVENT_SMALL_PRIZE_INFO_NOTICE_CODE = 1030005;
    public static final int GIFT_INVENT_SMALL_PRIZE_INFO_NOTICE_BY_UID_CODE = 1030006;
    public static final int GIFT_INVENT_BIG_PRIZE_INFO_NOTICE_CODE = 1030007;
    public static final int GIFT_INVENT_BIG_PRIZE_INFO_NOTICE_BY_UID_CODE = 1030008;
    public static final int GIFT_INVENT_BIG_AWARD_POOL_INFO_NOTICE_CODE = 1030009;
    public static final int GIFT_INVENT_BIG_AWARD_POOL_COUNT_DOWN_NOTICE_CODE = 1030010;
    public static final int RED_BOOK_USER_EXP_RECORD_INFO_NOTICE_CODE = 1030011;
    /**
     * 1030500 to 1030502 are literals at indices 404 to 406.
     */
    public static final int PRIZE_WHEEL_PANEL_INFO_NOTICE_CODE = 1030500;
    public static final int PRIZE_WHEEL_USER_AWARD_NOTICE_CODE = 1030501;
    public static final int PRIZE_WHEEL_USER_SEND_ITEM_NOTICE_CODE = 1030502;
    /**
     * 1031001 to 1031005 are literals at indices 407 to 411.
     */
    public static final int GIFT_BOX_PRIZE_NOTICE_CODE = 1031001;
    public static final int GIFT_BOX_PRIZE_NOTICE_BY_UID_CODE = 1031002;
    public static final int GIFT_BOX_SCORE_NOTICE_CODE = 1031003;
    public static final int GIFT_BOX_SCORE_NOTICE_V2_CODE = 1031004;
    public static final int GIFT_BOX_BIG_RECORD_NOTICE_CODE = 1031005;
    /**
     * 1037001 to 1037003 are declared before 1031010 and sit at indices 412 to 414, ahead of the
     * lower red-packet codes at indices 415 to 417. Here again, table order departs from code
     * order.
     */
    public static final int FACE_BOX_SCORE_NOTICE_CODE = 1037001;
    public static final int FACE_BOX_PRIZE_NOTICE_CODE = 1037002;
    public static final int FACE_BOX_PRIZE_NOTICE_BY_UID_CODE = 1037003;
    /**
     * 1031010 to 1031012 are literals at indices 415 to 417.
     */
    public static final int RED_PACKET_SCORE_NOTICE_CODE = 1031010;
    public static final int RED_PACKET_USER_NOTICE_CODE = 1031011;
    public static final int RED_PACKET_PANNEL_NOTICE_CODE = 1031012;
    /**
     * 1031020 and 1031021 are literals at indices 418 and 419.
     */
    public static final int TREASURE_SCORE_NOTICE_CODE = 1031020;
    public static final int TREASURE_DURATION_NOTICE_CODE = 1031021;
    /**
     * The eight codes from 1032001 to 1035002 in this stretch are all passed as literals, at
     * indices 420 to 427.
     */
    public static final int CLOUD_GAME_EVENT_NOTIFY_CODE = 1032001;
    public static final int CLOUD_GAME_QUEUE_NOTICE_CODE = 1032002;
    public static final int PAY_LIVE_ROOM_NOTICE_CODE = 1033001;
    public static final int YAN_ZHI_HOUR_RANK_NOTICE_CODE = 1033201;
    public static final int YAN_ZHI_HOUR_RANK_EFFECT_NOTICE_CODE = 1033202;
    public static final int MATCH_END_NOTICE_CODE = 1034001;
    public static final int WATCH_TOGETHER_VIP_ROOM_EVENT_NOTICE_CODE = 1035001;
    public static final int WATCH_TOGETHER_VIP_ROOM_TIME_EVENT_NOTICE_CODE = 1035002;
    /**
     * 1040000 to 1040002, 1050000 and 1050001 are literals at indices 428 to 432.
     */
    public static final int DEV_EXT_MESSAGE_PUSH_CODE = 1040000;
    public static final int DEV_EXT_MESSAGE_PROFILE_CODE = 1040001;
    public static final int DEV_EXT_MESSAGE_SYSTEM_CODE = 1040002;
    public static final int WS_PUSH_PROXY_POPUP_CODE = 1050000;
    public static final int POPUP_WINDOW_NOTICE_CODE = 1050001;
    /**
     * 1060001 to 1060006 are literals at indices 433 to 438.
     */
    public static final int ACCOMPANY_ROOM_DISPATCH_ORDER_NOTICE_CODE = 1060001;
    public static final int ACCOMPANY_ORDER_INVITATION_NOTICE_CODE = 1060002;
    public static final int ACCOMPANY_ORDER_STATUS_NOTICE_CODE = 1060003;
    public static final int ACCOMPANY_CUSTOMER_DISPATCH_ORDER_NOTICE_CODE = 1060004;
    public static final int ACCOMPANY_CUSTOMER_PURCHASE_INFO_NOTICE_CODE = 1060005;
    public static final int ACCOMPANY_QUICK_ORDER_REACTIVE_NOTICE_CODE = 1060006;
    /**
     * 1070001 and 1080000 are literals at indices 439 and 440.
     */
    public static final int DEBUG_PROXY_LOGIN_NOTICE_CODE = 1070001;
    public static final int WEB_ACT_MESSAGE_PUSH_CODE = 1080000;
    /**
     * The fifteen codes 1090000 to 1090014 are literals at indices 441 to 455, and 1093000 follows
     * at index 456.
     */
    public static final int MULTI_PK_PANEL_INFO_NOTICE_CODE = 1090000;
    public static final int MULTI_PK_START_INVITE_NOTICE_CODE = 1090001;
    public static final int MULTI_PK_CANCEL_INVITE_NOTICE_CODE = 1090002;
    public static final int MULTI_PK_RESPONSE_INVITE_NOTICE_CODE = 1090003;
    public static final int MULTI_PK_KICK_MEMBER_NOTICE_CODE = 1090004;
    public static final int MULTI_PK_START_PK_ROUND_NOTICE_CODE = 1090005;
    public static final int MULTI_PK_END_PK_ROUND_NOTICE_CODE = 1090006;
    public static final int MULTI_PK_END_PK_NOTICE_CODE = 1090007;
    public static final int MULTI_PK_MEMBER_QUIT_NOTICE_CODE = 1090008;
    public static final int MULTI_PK_MEMBER_INFO_NOTICE_CODE = 1090009;
    public static final int MULTI_PK_NEXT_ROUND_NOTICE_CODE = 1090010;
    public static final int MULTI_PK_UPDATE_CONTEXT_NOTICE_CODE = 1090011;
    public static final int MULTI_PK_MATCH_RESULT_NOTICE_CODE = 1090012;
    public static final int MULTI_PK3R2W_GAME_NOTICE_CODE = 1090013;
    public static final int MULTI_PK_CHAOS_START_NOTICE_CODE = 1090014;
    public static final int MATCH_INFO_CHANGE_NOTICE_CODE = 1093000;
    /**
     * 1100000 to 1100003, 1110000 and 1120000 are literals at indices 457 to 462.
     */
    public static final int AR_DANCE_MSG_NOTICE_CODE = 1100000;
    public static final int AR_FACE_MSG_NOTICE_CODE = 1100001;
    public static final int VIDEO_BACKGROUND_DETECT_NOTICE_CODE = 1100002;
    public static final int VIDEO_AI_BARRAGE_NOTICE_CODE = 1100003;
    public static final int AIRECOG_APPLET_MSG_NOTICE_CODE = 1110000;
    public static final int PULL_DYNAMIC_CONFIG_NOTICE_CODE = 1120000;
    /**
     * 1130003 and 1130004 complete the run begun by the first block's 1130000 to 1130002. Indices
     * 466 and 467 pass both as literals.
     */
    public static final int HONOUR_OF_KINGS_STATUS_NOTIFY_CODE = 1130003;
    public static final int HONOUR_OF_KINGS_HERO_POSITION_NOTIFY_CODE = 1130004;
    /**
     * 1130060 is read at index 470, between index 469, which passes 1130052 as a literal, and
     * index 471, which passes 1130070 as a literal.
     */
    public static final int PUSH_DIRECTOR_NOTICE_CODE = 1130060;
    /**
     * 1130101 feeds index 473 through this constant. It is the last int constant, and every
     * declaration before it is inlined, so only the static fields from ALL_VALUES onward depend on
     * textual order.
     */
    public static final int HUYA_CLIENT_P2P_MSG_CODE = 1130101;

    // Must be created before the instances below, whose constructor registers into it.
    private static SecPackType[] ALL_VALUES = new SecPackType[481];

    /**
     * Each constructor call supplies a table index, a code and a name string. The indices run from
     * 0 to 480 in declaration order, one per entry, which matches ALL_VALUES' length of 481. A new
     * entry needs index 481 and a larger array; an index at or past the length throws
     * ArrayIndexOutOfBoundsException during class initialization, and the class then fails to load
     * with ExceptionInInitializerError. Reusing an index overwrites the earlier slot, leaving that
     * entry reachable only through its field.
     */
    public static final SecPackType NOBLE_TIPS = new SecPackType(0, 1000, "kSecPackTypeNobleTips");
    public static final SecPackType NEW_NOBLE_NOTICE = new SecPackType(1, 1001, "kSecPackTypeNewNobleNotice");
    public static final SecPackType NOBLE_ENTER_NOTICE = new SecPackType(2, 1002, "kSecPackTypeNobleEnterNotice");
    /**
     * These are the first entries to read a constant instead of a literal. The compiler inlines
     * _NOBLE_SPEAK as 1003, so the result is identical either way, and only later edits behave
     * differently.
     */
    public static final SecPackType NOBLE_SPEAK = new SecPackType(3, _NOBLE_SPEAK, "kSecPackTypeNobleSpeak");
    public static final SecPackType NOBLE_SPEAK_NEW = new SecPackType(4, _NOBLE_SPEAK_NEW, "kSecPackTypeNobleSpeakNew");
    /**
     * fromName matches only the exact string passed here, so a lookup for index 5 must use
     * kecPackTypeNobleEnterSingle character for character.
     */
    public static final SecPackType NOBLE_ENTER_SINGLE = new SecPackType(5, 1005, "kecPackTypeNobleEnterSingle");
    public static final SecPackType NEW_NOBLE_LEVEL_NOTICE = new SecPackType(6, 1006, "kSecPackTypeNewNobleLevelNotice");
    public static final SecPackType NOBLE_END = new SecPackType(7, 1203, "kSecPackTypeNobleEnd");
    public static final SecPackType MESSAGE_NOTICE = new SecPackType(8, 1400, "kSecPackTypeMessageNotice");
    public static final SecPackType EXPRESSION_EMOTICON_NOTICE = new SecPackType(9, _kSecPackTypeExpressionEmoticonNotice, "kSecPackTypeExpressionEmoticonNotice");
    public static final SecPackType EXPRESSION_EMOTICON_UPDATE = new SecPackType(10, _kSecPackTypeExpressionEmoticonUpdate, "kSecPackTypeExpressionEmoticonUpdate");
    public static final SecPackType ADS_BEGIN = new SecPackType(11, 1500, "kSecPackTypeAdsBegin");
    public static final SecPackType ADS_PUSH = new SecPackType(12, 1501, "kSecPackTypeAdsPush");
    /**
     * String.equals is case-sensitive, so fromName succeeds for index 13 only with the capital-K
     * string KSecPackTypeAdsChannelPush. The same holds for index 15 and every other K-prefixed
     * name below.
     */
    public static final SecPackType ADS_CHANNEL_PUSH = new SecPackType(13, 1502, "KSecPackTypeAdsChannelPush");
    /**
     * ADS_END at index 14 reads ADS_END_CODE, while indices 11 to 13 repeat 1500 to 1502 as
     * literals. This is why a *_CODE change may or may not reach the table.
     */
    public static final SecPackType ADS_END = new SecPackType(14, ADS_END_CODE, "kSecPackTypeAdsEnd");
    public static final SecPackType SUBSCRIBE_BEGIN = new SecPackType(15, SUBSCRIBE_BEGIN_CODE, "KSecPackTypeSubscribeBegin");
    public static final SecPackType SUBSCRIBE_PRESENTER_NOTICE = new SecPackType(16, SUBSCRIBE_PRESENTER_NOTICE_CODE, "kSecPackTypeSubscribePresenterNotice");
    public static final SecPackType SUBSCRIBE_INFO_NOTICE = new SecPackType(17, SUBSCRIBE_INFO_NOTICE_CODE, "kSecPackTypeSubscribeInfoNotice");
    public static final SecPackType SUBSCRIBE_PRESENTER_NOTICE_TAF = new SecPackType(18, SUBSCRIBE_PRESENTER_NOTICE_TAF_CODE, "kSecPackTypeSubscribePresenterNoticeTaf");
    public static final SecPackType SUBSCRIBE_INFO_NOTICE_TAF = new SecPackType(19, SUBSCRIBE_INFO_NOTICE_TAF_CODE, "kSecPackTypeSubscribeInfoNoticeTaf");
    public static final SecPackType SUBSCRIBE_END = new SecPackType(20, SUBSCRIBE_END_CODE, "kSecPackTypeSubscribeEnd");
    public static final SecPackType SUBSCRIBE_INFORM = new SecPackType(21, SUBSCRIBE_INFORM_CODE, "kSecPackTypeSubscribeInform");
    /**
     * Indices 22 and 23 hold 10000 and 10001 among four-digit codes. fromCode walks every slot in
     * order, so this placement affects how many comparisons a lookup takes but never which entry
     * it returns.
     */
    public static final SecPackType BLACK_WORD_BC = new SecPackType(22, BLACK_WORD_BC_CODE, "kSecPackTypeBlackWordBc");
    public static final SecPackType BLACK_WORD_BC_NEW = new SecPackType(23, BLACK_WORD_BC_NEW_CODE, "kSecPackTypeBlackWordBcNew");
    public static final SecPackType TOUR_FIELD_AUDIENCE_NOTICE = new SecPackType(24, TOUR_FIELD_AUDIENCE_NOTICE_CODE, "kSecPackTourFieldAudienceNotice");
    /**
     * The P_ entries use the kPSecPack stem, so the fromName argument for index 25 is
     * kPSecPackTourFieldPresenterNotice.
     */
    public static final SecPackType P_TOUR_FIELD_PRESENTER_NOTICE = new SecPackType(25, P_TOUR_FIELD_PRESENTER_NOTICE_CODE, "kPSecPackTourFieldPresenterNotice");
    public static final SecPackType P_STAMP_USER_LIST_NOTICE = new SecPackType(26, P_STAMP_USER_LIST_NOTICE_CODE, "kPSecPackStampUserListNotice");
    public static final SecPackType P_PRINCESS_UPGRADE_NOTICE = new SecPackType(27, P_PRINCESS_UPGRADE_NOTICE_CODE, "kPSecPackPrincessUpgradeNotice");
    public static final SecPackType P_TOP10_PRINCESS_GLAMOUR_LIST_NOTICE = new SecPackType(28, P_TOP10_PRINCESS_GLAMOUR_LIST_NOTICE_CODE, "kPSecPackTop10PrincessGlamourListNotice");
    public static final SecPackType P_TOP10_RICHER_LIST_NOTICE = new SecPackType(29, P_TOP10_RICHER_LIST_NOTICE_CODE, "kPSecPackTop10RicherListNotice");
    public static final SecPackType P_RICHER_WEEK_RANK10_CHANGE_NOTICE = new SecPackType(30, P_RICHER_WEEK_RANK10_CHANGE_NOTICE_CODE, "kPSecPackRicherWeekRank10ChangeNotice");
    public static final SecPackType P_GLAMOUR_WEEK_RANK10_CHANGE_NOTICE = new SecPackType(31, P_GLAMOUR_WEEK_RANK10_CHANGE_NOTICE_CODE, "kPSecPackGlamourWeekRank10ChangeNotice");
    public static final SecPackType P_TOP10_RICHER_ENTER_NOTICE = new SecPackType(32, P_TOP10_RICHER_ENTER_NOTICE_CODE, "kPSecPackTop10RicherEnterNotice");
    public static final SecPackType RECPTION_RANK_LIST_NOTICE = new SecPackType(33, RECPTION_RANK_LIST_NOTICE_CODE, "kSecPackTypeRecptionRankListNotice");
    public static final SecPackType RECPTION_RANK_ENTER_NOTICE = new SecPackType(34, RECPTION_RANK_ENTER_NOTICE_CODE, "kSecPackTypeRecptionRankEnterNotice");
    public static final SecPackType USER_CARD_NOTICE = new SecPackType(35, USER_CARD_NOTICE_CODE, "kSecPackTypeUserCardNotice");
    public static final SecPackType USER_INFO_CHANGE = new SecPackType(36, USER_INFO_CHANGE_CODE, "kSecPackTypeUserInfoChange");
    public static final SecPackType USER_BAR_NOTICE = new SecPackType(37, USER_BAR_NOTICE_CODE, "kSecPackUserBarNotice");
    public static final SecPackType WEEK_STAR_PROPS_WEEK_CHANGED = new SecPackType(38, WEEK_STAR_PROPS_WEEK_CHANGED_CODE, "kSecPackTypeWeekStarPropsWeekChanged");
    public static final SecPackType FACE_WEEK_STAR_WEEK_CHANGED = new SecPackType(39, FACE_WEEK_STAR_WEEK_CHANGED_CODE, "kSecPackTypeFaceWeekStarWeekChanged");
    public static final SecPackType WEEK_STAR_TAB = new SecPackType(40, WEEK_STAR_TAB_CODE, "kSecPackTypeWeekStarTab");
    public static final SecPackType VIP_ENTER_BANNER = new SecPackType(41, VIP_ENTER_BANNER_CODE, "kSecPackVipEnterBanner");
    public static final SecPackType NORMAL_USR_ENTER_MSG = new SecPackType(42, NORMAL_USR_ENTER_MSG_CODE, "kSecPackNormalUsrEnterMsg");
    public static final SecPackType NEARBY_NNT_ENTER_NOTICE_PID = new SecPackType(43, NEARBY_NNT_ENTER_NOTICE_PID_CODE, "kSecPackNearbyNNTEnterNoticePid");
    public static final SecPackType FACE_PID_FANS_ENTER_MSG = new SecPackType(44, FACE_PID_FANS_ENTER_MSG_CODE, "kSecPackFacePidFansEnterMsg");
    public static final SecPackType SPECIAL_USER_ENTER_MSG = new SecPackType(45, SPECIAL_USER_ENTER_MSG_CODE, "kSecPackSpecialUserEnterMsg");
    public static final SecPackType MULTI_AUDIO_ROOM_ENTER_MSG = new SecPackType(46, MULTI_AUDIO_ROOM_ENTER_MSG_CODE, "kSecPackMultiAudioRoomEnterMsg");
    public static final SecPackType ENTER_PUSH_INFO_NOTICE = new SecPackType(47, ENTER_PUSH_INFO_NOTICE_CODE, "kSecPackEnterPushInfoNotice");
    public static final SecPackType GAME_ADVERTISEMENT_NOTICE = new SecPackType(48, GAME_ADVERTISEMENT_NOTICE_CODE, "kSecPackGameAdvertisementNotice");
    public static final SecPackType ADVANCE_USER_ENTER_NOTICE = new SecPackType(49, ADVANCE_USER_ENTER_NOTICE_CODE, "kSecPackAdvanceUserEnterNotice");
    public static final SecPackType VIEWER_LIST_NOTICE = new SecPackType(50, VIEWER_LIST_NOTICE_CODE, "kSecPackViewerListNotice");
    public static final SecPackType VIP_BAR_LIST_NOTICE = new SecPackType(51, VIP_BAR_LIST_NOTICE_CODE, "kSecPackVipBarListNotice");
    public static final SecPackType WEEK_RANK_LIST_NOTICE = new SecPackType(52, WEEK_RANK_LIST_NOTICE_CODE, "kSecPackWeekRankListNotice");
    /**
     * Indices 53 and 54 read the first-block week-rank constants, so their codes 6221 and 6222 are
     * set where those constants are declared.
     */
    public static final SecPackType WEEK_RANK_ENTER_BANNER = new SecPackType(53, _kSecPackTypeWeekRankEnterBanner, "kSecPackWeekRankEnterBanner");
    public static final SecPackType WEEK_RANK_CHANGE_BANNER = new SecPackType(54, _kSecPackTypeWeekRankChangeBanner, "kSecPackWeekRankChangeBanner");
    public static final SecPackType FANS_SUPPORT_LIST_NOTICE = new SecPackType(55, FANS_SUPPORT_LIST_NOTICE_CODE, "kSecPackFansSupportListNotice");
    public static final SecPackType FANS_RANK_LIST_NOTICE = new SecPackType(56, FANS_RANK_LIST_NOTICE_CODE, "kSecPackFansRankListNotice");
    public static final SecPackType FANS_USING_BADGE_INFO_NOTICE = new SecPackType(57, FANS_USING_BADGE_INFO_NOTICE_CODE, "kSecPackFansUsingBadgeInfoNotice");
    public static final SecPackType FANS_BADGE_SCORE_CHANGED_NOTICE = new SecPackType(58, FANS_BADGE_SCORE_CHANGED_NOTICE_CODE, "kSecPackFansBadgeScoreChangedNotice");
    public static final SecPackType FANS_INFO_NOTICE = new SecPackType(59, FANS_INFO_NOTICE_CODE, "kSecPackFansInfoNotice");
    public static final SecPackType USER_GET_GIFT_NOTICE = new SecPackType(60, USER_GET_GIFT_NOTICE_CODE, "kSecPackUserGetGiftNotice");
    public static final SecPackType WEEK_STAR_GIFT_INFO = new SecPackType(61, WEEK_STAR_GIFT_INFO_CODE, "kSecPackWeekStarGiftInfo");
    public static final SecPackType SET_V_BADGE_INFO_NOTICE = new SecPackType(62, SET_V_BADGE_INFO_NOTICE_CODE, "kSecPackSetVBadgeInfoNotice");
    public static final SecPackType GUEST_LOVE_WEEK_RANK_LIST_NOTICE = new SecPackType(63, _kSecPackTypeGuestLoveWeekRankList, "kSecPackGuestLoveWeekRankListNotice");
    public static final SecPackType GUEST_DISS_WEEK_RANK_LIST_NOTICE = new SecPackType(64, _kSecPackTypeGuestDissWeekRankList, "kSecPackGuestDissWeekRankListNotice");
    public static final SecPackType GUEST_LOVE_WEEK_RANK_CHANGE_BANNER = new SecPackType(65, GUEST_LOVE_WEEK_RANK_CHANGE_BANNER_CODE, "kSecPackGuestLoveWeekRankChangeBanner");
    public static final SecPackType GUEST_DISS_WEEK_RANK_CHANGE_BANNER = new SecPackType(66, GUEST_DISS_WEEK_RANK_CHANGE_BANNER_CODE, "kSecPackGuestDissWeekRankChangeBanner");
    public static final SecPackType AC_WEEK_MT_RANK_CHANGE_NOTICE = new SecPackType(67, AC_WEEK_MT_RANK_CHANGE_NOTICE_CODE, "kSecPackACWeekMTRankChangeNotice");
    public static final SecPackType AC_WEEK_CT_RANK_CHANGE_NOTICE = new SecPackType(68, AC_WEEK_CT_RANK_CHANGE_NOTICE_CODE, "kSecPackACWeekCTRankChangeNotice");
    public static final SecPackType AC_ROOM_HOUR_RANK_CHANGE_NOTICE = new SecPackType(69, _kSecPackTypeACRoomHourRankChange, "kSecPackACRoomHourRankChangeNotice");
    public static final SecPackType SUPER_FANS_EXTEND_NOTICE = new SecPackType(70, SUPER_FANS_EXTEND_NOTICE_CODE, "kSecPackSuperFansExtendNotice");
    public static final SecPackType TRIAL_FANS_BADGE_SCORE_CHANGED_NOTICE = new SecPackType(71, TRIAL_FANS_BADGE_SCORE_CHANGED_NOTICE_CODE, "kSecPackTrialFansBadgeScoreChangedNotice");
    public static final SecPackType GIFT_BAR_NOTICE = new SecPackType(72, GIFT_BAR_NOTICE_CODE, "kSecPackGiftBarNotice");
    public static final SecPackType LOTTERY_DECO_RESULT_NOTIFY = new SecPackType(73, LOTTERY_DECO_RESULT_NOTIFY_CODE, "kSecPackLotteryDecoResultNotify");
    public static final SecPackType GENERAL_GAME_NOTICE = new SecPackType(74, GENERAL_GAME_NOTICE_CODE, "kSecPackGeneralGameNotice");
    public static final SecPackType LOTTERY_DECO_STATE_NOTIFY = new SecPackType(75, LOTTERY_DECO_STATE_NOTIFY_CODE, "kSecPackLotteryDecoStateNotify");
    public static final SecPackType CHAMPION_PRESENTER_ENTER_CHANNEL = new SecPackType(76, CHAMPION_PRESENTER_ENTER_CHANNEL_CODE, "kSecPackChampionPresenterEnterChannel");
    public static final SecPackType ACTIVITY_STATUS_NOTICE = new SecPackType(77, ACTIVITY_STATUS_NOTICE_CODE, "kSecPackActivityStatusNotice");
    /**
     * Indices 78 to 89 all pass literals, so changing the matching *_CODE constants leaves these
     * instances untouched.
     */
    public static final SecPackType H5_ACTIVITY_HORIZONTAL_INFO_CHANGED = new SecPackType(78, 6271, "kSecPackH5ActivityHorizontalInfoChanged");
    public static final SecPackType H5_ACTIVITY_PANEL_URL = new SecPackType(79, 6272, "kSecPackH5ActivityPanelURL");
    public static final SecPackType LUCKY_CAT_PANNEL = new SecPackType(80, 6280, "kSecPackLuckyCatPannel");
    public static final SecPackType LUCKY_CAT_AWARD_NOTICE = new SecPackType(81, 6281, "kSecPackLuckyCatAwardNotice");
    public static final SecPackType LUCKY_CAT_STATE_CHANGED = new SecPackType(82, 6282, "kSecPackLuckyCatStateChanged");
    public static final SecPackType LOTTERY_PANEL = new SecPackType(83, 6285, "kSecPackLotteryPanel");
    public static final SecPackType LOTTERY_DATA = new SecPackType(84, 6286, "kSecPackLotteryData");
    public static final SecPackType LOTTERY_AGGRE_DATA = new SecPackType(85, 6287, "kSecPackLotteryAggreData");
    public static final SecPackType LOTTERY_END_NOTICE = new SecPackType(86, 6288, "kSecPackLotteryEndNotice");
    public static final SecPackType LOTTERY_ANNOUNCE = new SecPackType(87, 6289, "kSecPackLotteryAnnounce");
    public static final SecPackType NEWS_TICKER_NOTICE = new SecPackType(88, 6290, "kSecPackNewsTickerNotice");
    public static final SecPackType BANNER_NOTICE = new SecPackType(89, 6291, "kSecPackBannerNotice");
    /**
     * Index 90 reads _kSecPackOnlineWeekRankNotice, 6292, the one underscore-styled constant
     * declared inside the second block.
     */
    public static final SecPackType ONLINE_WEEK_RANK_NOTICE = new SecPackType(90, _kSecPackOnlineWeekRankNotice, "kSecPackOnlineWeekRankNotice");
    public static final SecPackType TOAST_NOTICE = new SecPackType(91, TOAST_NOTICE_CODE, "kSecPackToastNotice");
    public static final SecPackType ON_TV_SEND_ITEM_MODE_PANEL = new SecPackType(92, ON_TV_SEND_ITEM_MODE_PANEL_CODE, "kSecPackOnTVSendItemModePanel");
    public static final SecPackType ON_TV_PANEL = new SecPackType(93, ON_TV_PANEL_CODE, "kSecPackOnTVPanel");
    public static final SecPackType ON_TV_DATA = new SecPackType(94, ON_TV_DATA_CODE, "kSecPackOnTVData");
    public static final SecPackType ON_TV_END_NOTICE = new SecPackType(95, ON_TV_END_NOTICE_CODE, "kSecPackOnTVEndNotice");
    public static final SecPackType ON_TV_BARRAGE_NOTICE = new SecPackType(96, ON_TV_BARRAGE_NOTICE_CODE, "kSecPackOnTVBarrageNotice");
    public static final SecPackType ON_TV_AUTO_AWARD_NOTICE = new SecPackType(97, ON_TV_AUTO_AWARD_NOTICE_CODE, "kSecPackOnTVAutoAwardNotice");
    public static final SecPackType ON_TV_ACCOMPANY_MODE_PANEL = new SecPackType(98, ON_TV_ACCOMPANY_MODE_PANEL_CODE, "kSecPackOnTVAccompanyModePanel");
    public static final SecPackType PK_START_NOTICE = new SecPackType(99, PK_START_NOTICE_CODE, "kSecPackPKStartNotice");
    public static final SecPackType PK_END_NOTICE = new SecPackType(100, PK_END_NOTICE_CODE, "kSecPackPKEndNotice");
    public static final SecPackType PK_ROUND_START_NOTICE = new SecPackType(101, PK_ROUND_START_NOTICE_CODE, "kSecPackPKRoundStartNotice");
    public static final SecPackType PK_ROUND_END_NOTICE = new SecPackType(102, PK_ROUND_END_NOTICE_CODE, "kSecPackPKRoundEndNotice");
    public static final SecPackType PK_INVITEE_NOTICE = new SecPackType(103, PK_INVITEE_NOTICE_CODE, "kSecPackPKInviteeNotice");
    public static final SecPackType PK_INVITER_RSP = new SecPackType(104, PK_INVITER_RSP_CODE, "kSecPackPKInviterRsp");
    public static final SecPackType PK_OPPONENT_MSG = new SecPackType(105, PK_OPPONENT_MSG_CODE, "kSecPackPKOpponentMsg");
    public static final SecPackType PK_SCREEN_SHOT_NOTICE = new SecPackType(106, PK_SCREEN_SHOT_NOTICE_CODE, "kSecPackPKScreenShotNotice");
    public static final SecPackType PK_INFO_NOTICE = new SecPackType(107, PK_INFO_NOTICE_CODE, "kSecPackPKInfoNotice");
    public static final SecPackType PK_LOTTERY_NOTICE = new SecPackType(108, PK_LOTTERY_NOTICE_CODE, "kSecPackPKLotteryNotice");
    public static final SecPackType PK_SPEAK_NOTICE = new SecPackType(109, PK_SPEAK_NOTICE_CODE, "kSecPackPKSpeakNotice");
    public static final SecPackType XK_SHOW_INVITEE_NOTICE = new SecPackType(110, XK_SHOW_INVITEE_NOTICE_CODE, "kSecPackXKShowInviteeNotice");
    public static final SecPackType XK_SHOW_INVITER_RSP = new SecPackType(111, XK_SHOW_INVITER_RSP_CODE, "kSecPackXKShowInviterRsp");
    public static final SecPackType XK_SHOW_GAME_PREPARE_NOTICE = new SecPackType(112, XK_SHOW_GAME_PREPARE_NOTICE_CODE, "kSecPackXKShowGamePrepareNotice");
    /**
     * Index 113 reads _XK_SHOW_GAME_STATUS_NOTICE, so its code 6335 falls between the 6334 and
     * 6336 entries on either side of it.
     */
    public static final SecPackType XK_SHOW_GAME_STATUS_NOTICE = new SecPackType(113, _XK_SHOW_GAME_STATUS_NOTICE, "kSecPackXKShowGameStatusNotice");
    public static final SecPackType XK_SHOW_GAME_OVER_NOTICE = new SecPackType(114, XK_SHOW_GAME_OVER_NOTICE_CODE, "kSecPackXKShowGameOverNotice");
    public static final SecPackType AC_SMALL_ORDER_NOTICE = new SecPackType(115, _kSecPackTypeSmallOrder, "kSecPackACSmallOrderNotice");
    public static final SecPackType AC_BIG_ORDER_NOTICE = new SecPackType(116, AC_BIG_ORDER_NOTICE_CODE, "kSecPackACBigOrderNotice");
    public static final SecPackType CHECK_ROOM_STATUS_NOTICE = new SecPackType(117, CHECK_ROOM_STATUS_NOTICE_CODE, "kSecPackCheckRoomStatusNotice");
    public static final SecPackType CHECK_ROOM_INVITE_STATUS_NOTICE = new SecPackType(118, CHECK_ROOM_INVITE_STATUS_NOTICE_CODE, "kSecPackCheckRoomInviteStatusNotice");
    public static final SecPackType FACE_RANK_NOTICE = new SecPackType(119, FACE_RANK_NOTICE_CODE, "kSecPackFaceRankNotice");
    public static final SecPackType FACE_HIT_CALL_PRESNTER_TIPS = new SecPackType(120, FACE_HIT_CALL_PRESNTER_TIPS_CODE, "kSecPackFaceHitCallPresnterTips");
    public static final SecPackType FACE_HIT_CALL_USER_TIPS = new SecPackType(121, FACE_HIT_CALL_USER_TIPS_CODE, "kSecPackFaceHitCallUserTips");
    public static final SecPackType FACE_HIT_CALL_PANNEL = new SecPackType(122, FACE_HIT_CALL_PANNEL_CODE, "kSecPackFaceHitCallPannel");
    public static final SecPackType FACE_HIT_CALL_BETA_PANNEL_PUSH = new SecPackType(123, FACE_HIT_CALL_BETA_PANNEL_PUSH_CODE, "kSecPackFaceHitCallBetaPannelPush");
    public static final SecPackType FACE_HIT_CALL_BETA_PANNEL_CHEST = new SecPackType(124, FACE_HIT_CALL_BETA_PANNEL_CHEST_CODE, "kSecPackFaceHitCallBetaPannelChest");
    public static final SecPackType FACE_HIT_CALL_BETA_PANNEL_PRESENTER_TIPS = new SecPackType(125, FACE_HIT_CALL_BETA_PANNEL_PRESENTER_TIPS_CODE, "kSecPackFaceHitCallBetaPannelPresenterTips");
    public static final SecPackType FACE_HIT_CALL_BETA_BANNER_PUSH = new SecPackType(126, FACE_HIT_CALL_BETA_BANNER_PUSH_CODE, "kSecPackFaceHitCallBetaBannerPush");
    public static final SecPackType FACE_HIT_CALL_GAMMA_PANNEL_PUSH = new SecPackType(127, FACE_HIT_CALL_GAMMA_PANNEL_PUSH_CODE, "kSecPackFaceHitCallGammaPannelPush");
    public static final SecPackType FACE_HIT_CALL_GAMMA_PANNEL_CHEST = new SecPackType(128, FACE_HIT_CALL_GAMMA_PANNEL_CHEST_CODE, "kSecPackFaceHitCallGammaPannelChest");
    public static final SecPackType FACE_HIT_CALL_GAMMA_PANNEL_PRESENTER_TIPS = new SecPackType(129, FACE_HIT_CALL_GAMMA_PANNEL_PRESENTER_TIPS_CODE, "kSecPackFaceHitCallGammaPannelPresenterTips");
    public static final SecPackType FACE_HIT_CALL_GAMMA_BANNER_PUSH = new SecPackType(130, FACE_HIT_CALL_GAMMA_BANNER_PUSH_CODE, "kSecPackFaceHitCallGammaBannerPush");
    public static final SecPackType GIFT_VOTE_PANEL = new SecPackType(131, GIFT_VOTE_PANEL_CODE, "kSecPackGiftVotePanel");
    public static final SecPackType GIFT_VOTE_USER_INFO = new SecPackType(132, GIFT_VOTE_USER_INFO_CODE, "kSecPackGiftVoteUserInfo");
    public static final SecPackType ITEM_CONSUM_BEGIN = new SecPackType(133, ITEM_CONSUM_BEGIN_CODE, "kSecPackTypeItemConsumBegin");
    public static final SecPackType ITEM_CONSUM_SUB_NOTIFY = new SecPackType(134, _kSecPackTypeItemConsumSubNotify, "kSecPackTypeItemConsumSubNotify");
    public static final SecPackType ITEM_CONSUM_TOP_NOTIFY = new SecPackType(135, _kSecPackTypeItemConsumTopNotify, "kSecPackTypeItemConsumTopNotify");
    public static final SecPackType ITEM_UPDATE_NOTIFY = new SecPackType(136, _kSecPackTypeItemUpdateNotify, "kSecPackTypeItemUpdateNotify");
    public static final SecPackType ITEM_PRESENTER_NOTIFY = new SecPackType(137, _kSecPackTypeItemPresenterNotify, "kSecPackTypeItemPresenterNotify");
    public static final SecPackType ITEM_RELOAD_NOTIFY = new SecPackType(138, _kSecPackTypeItemReloadNotify, "kSecPackTypeItemReloadNotify");
    public static final SecPackType ITEM_SCREEN_NOTIFY = new SecPackType(139, _kSecPackTypeItemScreenNotify, "kSecPackTypeItemScreenNotify");
    public static final SecPackType ITEM_GAME_TOP_NOTIFY = new SecPackType(140, _kSecPackTypeItemGameTopNotify, "kSecPackTypeItemGameTopNotify");
    public static final SecPackType ITEM_ACTIVITY_SUB_NOTIFY = new SecPackType(141, _kSecPackTypeItemActivitySubNotify, "kSecPackTypeItemActivitySubNotify");
    public static final SecPackType ITEM_TALLY_NOTIFY = new SecPackType(142, _kSecPackTypeItemTallyNotify, "kSecPackTypeItemTallyNotify");
    public static final SecPackType FAST_ITEM_NOTIFY = new SecPackType(143, _kSecPackTypeFastItemNotify, "kSecPackTypeFastItemNotify");
    /**
     * Index 144 takes the 6512 constant and index 145 the 6513 constant, the reverse of their
     * declaration order. fromCode(6513) therefore stops at index 145 after 146 comparisons.
     */
    public static final SecPackType QQ_VIP_LIST_NOTIFY = new SecPackType(144, _kSecPackTypeQQVipListNotify, "kSecPackTypeQQVipListNotify");
    public static final SecPackType QQ_VIP_ENTER_NOTIFY = new SecPackType(145, _kSecPackTypeQQVipEnterNotify, "kSecPackTypeQQVipEnterNotify");
    public static final SecPackType ITEM_OTHER_SUB_NOTIFY = new SecPackType(146, _kSecPackTypeItemOtherSubNotify, "kSecPackTypeItemOtherSubNotify");
    public static final SecPackType CERTIFIED_USER_ENTER_NOTICE = new SecPackType(147, CERTIFIED_USER_ENTER_NOTICE_CODE, "kSecPackCertifiedUserEnterNotice");
    public static final SecPackType TREASURE_LOTTERY_RESULT_NOTICE = new SecPackType(148, TREASURE_LOTTERY_RESULT_NOTICE_CODE, "kSecPackTypeTreasureLotteryResultNotice");
    public static final SecPackType TREASURE_NOTICE = new SecPackType(149, TREASURE_NOTICE_CODE, "kSecPackTypeTreasureNotice");
    public static final SecPackType TREASURE_RESULT_BROADCAST = new SecPackType(150, TREASURE_RESULT_BROADCAST_CODE, "kSecPackTypeTreasureResultBroadcast");
    public static final SecPackType TREASURE_STAT_NOTICE = new SecPackType(151, TREASURE_STAT_NOTICE_CODE, "kSecPackTypeTreasureStatNotice");
    public static final SecPackType TREASURE_SEND_NOTICE = new SecPackType(152, TREASURE_SEND_NOTICE_CODE, "kSecPackTypeTreasureSendNotice");
    public static final SecPackType TREASURE_LOTTERY_RESULT_BROAD_CAST = new SecPackType(153, TREASURE_LOTTERY_RESULT_BROAD_CAST_CODE, "kSecPackTypeTreasureLotteryResultBroadCast");
    /**
     * The six HongBao entries at indices 154 to 159 have names that begin with a capital K. Index
     * 156, in their middle, reads HONG_BAO_ALL_CHANNEL_NOTIFY_CODE from the second block, while
     * the other five read first-block constants.
     */
    public static final SecPackType HONG_BAO_INFO_NOTIFY = new SecPackType(154, _kSecPackTypeHongBaoInfoNotify, "KSecPackTypeHongBaoInfoNotify");
    public static final SecPackType HONG_BAO_SUB_CHANNEL_NOTIFY = new SecPackType(155, _kSecPackTypeHongBaoSubChannelNotify, "KSecPackTypeHongBaoSubChannelNotify");
    public static final SecPackType HONG_BAO_ALL_CHANNEL_NOTIFY = new SecPackType(156, HONG_BAO_ALL_CHANNEL_NOTIFY_CODE, "KSecPackTypeHongBaoAllChannelNotify");
    public static final SecPackType HONG_BAO_FECTH_SUB_CHANNEL_NOTIFY = new SecPackType(157, _kSecPackTypeHongBaoFecthSubChannelNotify, "KSecPackTypeHongBaoFecthSubChannelNotify");
    public static final SecPackType HONG_BAO_FETCH_FINISH_NOTIFY = new SecPackType(158, _kSecPackTypeHongBaoFetchFinishNotify, "KSecPackTypeHongBaoFetchFinishNotify");
    public static final SecPackType HONG_BAO_TIME_COUNTDOWN_NOTIFY = new SecPackType(159, _kSecPackTypeHongBaoTimeCountdownNotify, "KSecPackTypeHongBaoTimeCountdownNotify");
    public static final SecPackType ITEM_LOTTERY_SUB_NOTIFY = new SecPackType(160, ITEM_LOTTERY_SUB_NOTIFY_CODE, "kSecPackTypeItemLotterySubNotify");
    public static final SecPackType ITEM_LOTTERY_GAME_NOTIFY = new SecPackType(161, ITEM_LOTTERY_GAME_NOTIFY_CODE, "kSecPackTypeItemLotteryGameNotify");
    public static final SecPackType CONTRIBUTION_PRESENTER_NOTIFY = new SecPackType(162, CONTRIBUTION_PRESENTER_NOTIFY_CODE, "kSecPackTypeContributionPresenterNotify");
    public static final SecPackType CONTRIBUTION_RANK_NOTIFY = new SecPackType(163, CONTRIBUTION_RANK_NOTIFY_CODE, "kSecPackTypeContributionRankNotify");
    public static final SecPackType CONTRIBUTION_RANK_CHANGE_BANNER = new SecPackType(164, CONTRIBUTION_RANK_CHANGE_BANNER_CODE, "kSecPackTypeContributionRankChangeBanner");
    public static final SecPackType SHOW_SCREEN_SKIN_NOTIFY = new SecPackType(165, SHOW_SCREEN_SKIN_NOTIFY_CODE, "kSecPackTypeShowScreenSkinNotify");
    public static final SecPackType HIDE_SCREEN_SKIN_NOTIFY = new SecPackType(166, HIDE_SCREEN_SKIN_NOTIFY_CODE, "kSecPackTypeHideScreenSkinNotify");
    public static final SecPackType SHOW_PRE_PICTURE_NOTIFY = new SecPackType(167, SHOW_PRE_PICTURE_NOTIFY_CODE, "kSecPackTypeShowPrePictureNotify");
    public static final SecPackType HIDE_PRE_PICTURE_NOTIFY = new SecPackType(168, HIDE_PRE_PICTURE_NOTIFY_CODE, "kSecPackTypeHidePrePictureNotify");
    public static final SecPackType INTERACTIVE_COM_INFO = new SecPackType(169, INTERACTIVE_COM_INFO_CODE, "kSecPackInteractiveComInfo");
    public static final SecPackType INTERACTIVE_COM_INFO_NEW_NOTIC = new SecPackType(170, INTERACTIVE_COM_INFO_NEW_NOTIC_CODE, "kSecPackInteractiveComInfoNewNotic");
    public static final SecPackType ACTIVETY_BARRAGE_NOTICE = new SecPackType(171, ACTIVETY_BARRAGE_NOTICE_CODE, "kSecPackActivetyBarrageNotice");
    /**
     * ITEM_CONSUM_END repeats 7000 as a literal, so ITEM_CONSUM_END_CODE and this entry's code are
     * kept equal by hand.
     */
    public static final SecPackType ITEM_CONSUM_END = new SecPackType(172, 7000, "kSecPackTypeItemConsumEnd");
    public static final SecPackType CLICK_PRAISE_NOTICE = new SecPackType(173, CLICK_PRAISE_NOTICE_CODE, "kSecPackTypeClickPraiseNotice");
    public static final SecPackType USER_STAMP_NOTICE = new SecPackType(174, USER_STAMP_NOTICE_CODE, "kSecPackTypeUserStampNotice");
    public static final SecPackType GAMBLE_RESULT_NOTICE_PACKET = new SecPackType(175, GAMBLE_RESULT_NOTICE_PACKET_CODE, "kSecPackTypeGambleResultNoticePacket");
    public static final SecPackType USER_STAMP_LIST_NOTICE_PACKET = new SecPackType(176, USER_STAMP_LIST_NOTICE_PACKET_CODE, "kSecPackTypeUserStampListNoticePacket");
    public static final SecPackType VIDEO_MODE_NOTICE_PACKET = new SecPackType(177, VIDEO_MODE_NOTICE_PACKET_CODE, "kSecPackTypeVideoModeNoticePacket");
    public static final SecPackType GRANT_LUCK_BAG_NOTICE = new SecPackType(178, GRANT_LUCK_BAG_NOTICE_CODE, "kSecPackTypeGrantLuckBagNotice");
    public static final SecPackType GRANT_BIG_LUCK_BAG_NOTICE = new SecPackType(179, GRANT_BIG_LUCK_BAG_NOTICE_CODE, "kSecPackTypeGrantBigLuckBagNotice");
    public static final SecPackType PETARD_PANEL_INFO_NOTICE = new SecPackType(180, PETARD_PANEL_INFO_NOTICE_CODE, "kSecPackTypePetardPanelInfoNotice");
    public static final SecPackType PETARD_RANK_INFO_NOTICE = new SecPackType(181, PETARD_RANK_INFO_NOTICE_CODE, "kSecPackTypePetardRankInfoNotice");
    public static final SecPackType RANK_CHANGE_NOTICE = new SecPackType(182, RANK_CHANGE_NOTICE_CODE, "kSecPackTypeRankChangeNotice");
    public static final SecPackType CLICK_LUCK_BAG_NOTICE = new SecPackType(183, CLICK_LUCK_BAG_NOTICE_CODE, "kSecPackTypeClickLuckBagNotice");
    public static final SecPackType MONSTER_ENTRY_NOTICE = new SecPackType(184, MONSTER_ENTRY_NOTICE_CODE, "kSecPackTypeMonsterEntryNotice");
    public static final SecPackType AWARD_NOTICE = new SecPackType(185, AWARD_NOTICE_CODE, "kSecPackTypeAwardNotice");
    public static final SecPackType BEAT_MONSTOR_RESULT_NOTICE = new SecPackType(186, BEAT_MONSTOR_RESULT_NOTICE_CODE, "kSecPackTypeBeatMonstorResultNotice");
    public static final SecPackType COUNT_DOWN_NOTICE = new SecPackType(187, COUNT_DOWN_NOTICE_CODE, "kSecPackTypeCountDownNotice");
    public static final SecPackType STANDINGS_TOP_THREE_NOTICE = new SecPackType(188, STANDINGS_TOP_THREE_NOTICE_CODE, "kSecPackTypeStandingsTopThreeNotice");
    public static final SecPackType END_MONSTOR_NOTICE = new SecPackType(189, END_MONSTOR_NOTICE_CODE, "kSecPackTypeEndMonstorNotice");
    public static final SecPackType GET_FREE_PROP_NOTICE = new SecPackType(190, GET_FREE_PROP_NOTICE_CODE, "kSecPackTypeGetFreePropNotice");
    public static final SecPackType INTEGRAL_TOP_THREE_NOTICE = new SecPackType(191, INTEGRAL_TOP_THREE_NOTICE_CODE, "kSecPackTypeIntegralTopThreeNotice");
    public static final SecPackType TOPIC_LIST_NOTICE = new SecPackType(192, TOPIC_LIST_NOTICE_CODE, "kSecPackTypeTopicListNotice");
    /**
     * The two raffle entries use the kSecPacket stem in their names. Index 193 reads its constant,
     * while index 194 repeats 7055 as a literal.
     */
    public static final SecPackType PACKET_RAFFLE_WINNER_NOTICE = new SecPackType(193, PACKET_RAFFLE_WINNER_NOTICE_CODE, "kSecPacketRaffleWinnerNotice");
    public static final SecPackType PACKET_RAFFLE_RESULT_NOTICE = new SecPackType(194, 7055, "kSecPacketRaffleResultNotice");
    public static final SecPackType BATCH_GAME_INFO_NOTICE = new SecPackType(195, BATCH_GAME_INFO_NOTICE_CODE, "kSecPackTypeBatchGameInfoNotice");
    public static final SecPackType GAME_INFO_CHANGE_NOTICE = new SecPackType(196, GAME_INFO_CHANGE_NOTICE_CODE, "kSecPackTypeGameInfoChangeNotice");
    public static final SecPackType END_HISTORY_GAME_NOTICE = new SecPackType(197, END_HISTORY_GAME_NOTICE_CODE, "kSecPackTypeEndHistoryGameNotice");
    public static final SecPackType GAME_SETTLEMENT_NOTICE = new SecPackType(198, GAME_SETTLEMENT_NOTICE_CODE, "kSecPackTypeGameSettlementNotice");
    public static final SecPackType PRESENTER_END_GAME_NOTICE = new SecPackType(199, PRESENTER_END_GAME_NOTICE_CODE, "kSecPackTypePresenterEndGameNotice");
    public static final SecPackType BUY_BET_NOTICE = new SecPackType(200, BUY_BET_NOTICE_CODE, "kSecPackTypeBuyBetNotice");
    public static final SecPackType PRESENTER_END_BREAK_GAME_NOTICE = new SecPackType(201, PRESENTER_END_BREAK_GAME_NOTICE_CODE, "kSecPackTypePresenterEndBreakGameNotice");
    public static final SecPackType ACTIVE_GAME_RSP_NOTICE = new SecPackType(202, ACTIVE_GAME_RSP_NOTICE_CODE, "kSecPackTypeActiveGameRspNotice");
    public static final SecPackType SUSPEND_GAME_RSP_NOTICE = new SecPackType(203, SUSPEND_GAME_RSP_NOTICE_CODE, "kSecPackTypeSuspendGameRspNotice");
    public static final SecPackType RESUME_GAME_RSP_NOTICE = new SecPackType(204, RESUME_GAME_RSP_NOTICE_CODE, "kSecPackTypeResumeGameRspNotice");
    public static final SecPackType PRESENTER_END_GAME_RSP_NOTICE = new SecPackType(205, PRESENTER_END_GAME_RSP_NOTICE_CODE, "kSecPackTypePresenterEndGameRspNotice");
    public static final SecPackType GAME_RESETTLEMENT_NOTICE = new SecPackType(206, GAME_RESETTLEMENT_NOTICE_CODE, "kSecPackTypeGameResettlementNotice");
    public static final SecPackType GAME_RESETTLEMENT_FINISH_NOTICE = new SecPackType(207, GAME_RESETTLEMENT_FINISH_NOTICE_CODE, "kSecPackTypeGameResettlementFinishNotice");
    public static final SecPackType GAME_GETBACK_BEAN_FINISH_NOTICE = new SecPackType(208, GAME_GETBACK_BEAN_FINISH_NOTICE_CODE, "kSecPackTypeGameGetbackBeanFinishNotice");
    public static final SecPackType GAMBLE_MATCH_NOTICE = new SecPackType(209, GAMBLE_MATCH_NOTICE_CODE, "kSecPackTypeGambleMatchNotice");
    public static final SecPackType PANEL_INFO_NOTICE = new SecPackType(210, PANEL_INFO_NOTICE_CODE, "kSecPackTypePanelInfoNotice");
    public static final SecPackType RANK_INFO_NOTICE = new SecPackType(211, RANK_INFO_NOTICE_CODE, "kSecPackTypeRankInfoNotice");
    public static final SecPackType PRESENTER_POPUP_NOTICE = new SecPackType(212, PRESENTER_POPUP_NOTICE_CODE, "kSecPackTypePresenterPopupNotice");
    public static final SecPackType DOWN_PLANE_NOTICE = new SecPackType(213, DOWN_PLANE_NOTICE_CODE, "kSecPackTypeDownPlaneNotice");
    public static final SecPackType PLANE_POPUP_NOTICE = new SecPackType(214, PLANE_POPUP_NOTICE_CODE, "kSecPackTypePlanePopupNotice");
    public static final SecPackType PLAY_PLANE_RANK_CHANGE_NOTICE = new SecPackType(215, PLAY_PLANE_RANK_CHANGE_NOTICE_CODE, "kSecPackTypePlayPlaneRankChangeNotice");
    public static final SecPackType PRESENTER_UPGRADE_NOTICE = new SecPackType(216, PRESENTER_UPGRADE_NOTICE_CODE, "kSecPackTypePresenterUpgradeNotice");
    public static final SecPackType WELFARE_TASK_NOTICE = new SecPackType(217, WELFARE_TASK_NOTICE_CODE, "kSecPackTypeWelfareTaskNotice");
    public static final SecPackType WELFARE_TASK_RESULT_NOTICE = new SecPackType(218, WELFARE_TASK_RESULT_NOTICE_CODE, "kSecPackTypeWelfareTaskResultNotice");
    public static final SecPackType WELFARE_PACKAGE_START_NOTICE = new SecPackType(219, WELFARE_PACKAGE_START_NOTICE_CODE, "kSecPackTypeWelfarePackageStartNotice");
    public static final SecPackType WELFARE_PACKAGE_NOTICE = new SecPackType(220, WELFARE_PACKAGE_NOTICE_CODE, "kSecPackTypeWelfarePackageNotice");
    public static final SecPackType WELFARE_WINNERS_NOTICE = new SecPackType(221, WELFARE_WINNERS_NOTICE_CODE, "kSecPackTypeWelfareWinnersNotice");
    public static final SecPackType WELFARE_PACKAGE_END_NOTICE = new SecPackType(222, WELFARE_PACKAGE_END_NOTICE_CODE, "kSecPackTypeWelfarePackageEndNotice");
    public static final SecPackType PRESENTER_LEVEL_INFO_NOTICE = new SecPackType(223, PRESENTER_LEVEL_INFO_NOTICE_CODE, "kSecPackTypePresenterLevelInfoNotice");
    public static final SecPackType PRESENTER_LEVEL_NOTICE = new SecPackType(224, PRESENTER_LEVEL_NOTICE_CODE, "kSecPackTypePresenterLevelNotice");
    public static final SecPackType PRESENTER_LEVEL_UPGRADE_NOTICE = new SecPackType(225, PRESENTER_LEVEL_UPGRADE_NOTICE_CODE, "kSecPackTypePresenterLevelUpgradeNotice");
    public static final SecPackType PRESENTER_TASK_CHANGE_NOTICE = new SecPackType(226, PRESENTER_TASK_CHANGE_NOTICE_CODE, "kSecPackTypePresenterTaskChangeNotice");
    public static final SecPackType BEGIN_LIVE_NOTICE = new SecPackType(227, BEGIN_LIVE_NOTICE_CODE, "kSecPackTypeBeginLiveNotice");
    public static final SecPackType END_LIVE_NOTICE = new SecPackType(228, END_LIVE_NOTICE_CODE, "kSecPackTypeEndLiveNotice");
    public static final SecPackType STREAM_SETTING = new SecPackType(229, STREAM_SETTING_CODE, "kSecPackTypeStreamSetting");
    public static final SecPackType STREAM_END_NOTICE = new SecPackType(230, STREAM_END_NOTICE_CODE, "kSecPackTypeStreamEndNotice");
    public static final SecPackType LIVE_INFO_CHANGED_NOTICE = new SecPackType(231, LIVE_INFO_CHANGED_NOTICE_CODE, "kSecPackTypeLiveInfoChangedNotice");
    public static final SecPackType FORCE_CHANGE_STREAM_SETTING_NOTICE = new SecPackType(232, FORCE_CHANGE_STREAM_SETTING_NOTICE_CODE, "kSecPackTypeForceChangeStreamSettingNotice");
    public static final SecPackType ATTENDEE_COUNT_NOTICE = new SecPackType(233, ATTENDEE_COUNT_NOTICE_CODE, "kSecPackTypeAttendeeCountNotice");
    public static final SecPackType PRESENTER_LIST_CHANGE_NOTICE = new SecPackType(234, PRESENTER_LIST_CHANGE_NOTICE_CODE, "kSecPackTypePresenterListChangeNotice");
    public static final SecPackType MAI_XU_CHANGE_NOTICE = new SecPackType(235, MAI_XU_CHANGE_NOTICE_CODE, "kSecPackTypeMaiXuChangeNotice");
    /**
     * Index 236 reads the first-block constant 8102, and index 237 then reads the second-block
     * 8103.
     */
    public static final SecPackType LIVING_STREAM_INFO_NOTICE = new SecPackType(236, _kSecPackTypeLivingStreamInfoNotice, "kSecPackTypeLivingStreamInfoNotice");
    public static final SecPackType LIVING_STREAM_END_NOTICE = new SecPackType(237, LIVING_STREAM_END_NOTICE_CODE, "kSecPackTypeLivingStreamEndNotice");
    public static final SecPackType RE_PUSH_CDN_NOTICE = new SecPackType(238, RE_PUSH_CDN_NOTICE_CODE, "kSecPackTypeRePushCdnNotice");
    public static final SecPackType ADD_CDN_LINE_NOTICE = new SecPackType(239, ADD_CDN_LINE_NOTICE_CODE, "kSecPackTypeAddCdnLineNotice");
    public static final SecPackType CHANGE_PUSH_STREAM_NOTICE = new SecPackType(240, CHANGE_PUSH_STREAM_NOTICE_CODE, "kSecPackTypeChangePushStreamNotice");
    public static final SecPackType LINK_MIC_PRESENTER_MESSAGE = new SecPackType(241, LINK_MIC_PRESENTER_MESSAGE_CODE, "kSecPackTypeLinkMicPresenterMessage");
    public static final SecPackType REPLAY_PRESENTER_IN_LIVE = new SecPackType(242, REPLAY_PRESENTER_IN_LIVE_CODE, "kSecPackTypeReplayPresenterInLive");
    public static final SecPackType REPLAY_MESSAGE = new SecPackType(243, REPLAY_MESSAGE_CODE, "kSecPackTypeReplayMessage");
    /**
     * Index 244's name begins with a capital K, so fromName needs KSecPackTypeTelecomSpeedup
     * exactly as written.
     */
    public static final SecPackType TELECOM_SPEEDUP = new SecPackType(244, TELECOM_SPEEDUP_CODE, "KSecPackTypeTelecomSpeedup");
    public static final SecPackType BLACK_WORDS_NOTICE = new SecPackType(245, BLACK_WORDS_NOTICE_CODE, "kSecPackTypeBlackWordsNotice");
    public static final SecPackType TRANSMIT_MSG = new SecPackType(246, TRANSMIT_MSG_CODE, "kSecPackTypeTransmitMsg");
    public static final SecPackType TRANSMIT_MSG_BY_UID = new SecPackType(247, TRANSMIT_MSG_BY_UID_CODE, "kSecPackTypeTransmitMsgByUid");
    public static final SecPackType WELCOME_TEXT_NOTICE = new SecPackType(248, WELCOME_TEXT_NOTICE_CODE, "kSecPackTypeWelcomeTextNotice");
    public static final SecPackType ENTER_LIVE_PUSH_CONFIG = new SecPackType(249, ENTER_LIVE_PUSH_CONFIG_CODE, "kSecPackTypeEnterLivePushConfig");
    public static final SecPackType COVER_HOST_PUSH_CONFIG = new SecPackType(250, COVER_HOST_PUSH_CONFIG_CODE, "kSecPackTypeCoverHostPushConfig");
    public static final SecPackType AUDITOR_WARNING_NOTICE = new SecPackType(251, AUDITOR_WARNING_NOTICE_CODE, "kSecPackTypeAuditorWarningNotice");
    public static final SecPackType AUDITOR_ENTER_LIVE_NOTICE = new SecPackType(252, AUDITOR_ENTER_LIVE_NOTICE_CODE, "kSecPackTypeAuditorEnterLiveNotice");
    public static final SecPackType AUDITOR_ROLE_CHANGE_NOTICE = new SecPackType(253, AUDITOR_ROLE_CHANGE_NOTICE_CODE, "kSecPackTypeAuditorRoleChangeNotice");
    public static final SecPackType ROOM_AUDIT_CONF_NOTICE = new SecPackType(254, ROOM_AUDIT_CONF_NOTICE_CODE, "kSecPackTypeRoomAuditConfNotice");
    public static final SecPackType GH_MANAGER_CHANGE_NOTICE = new SecPackType(255, GH_MANAGER_CHANGE_NOTICE_CODE, "kSecPackTypeGHManagerChangeNotice");
    public static final SecPackType GUILD_POS_NOTICE = new SecPackType(256, GUILD_POS_NOTICE_CODE, "kSecPackTypeGuildPosNotice");
    public static final SecPackType CHARADES_RANK_NOTICE = new SecPackType(257, CHARADES_RANK_NOTICE_CODE, "kSecPackTypeCharadesRankNotice");
    public static final SecPackType GAME_PK_INVITEE_NOTICE = new SecPackType(258, GAME_PK_INVITEE_NOTICE_CODE, "kSecPackGamePKInviteeNotice");
    public static final SecPackType GAME_PK_INVITER_RSP = new SecPackType(259, GAME_PK_INVITER_RSP_CODE, "kSecPackGamePKInviterRsp");
    public static final SecPackType GAME_PK_READY_NOTICE = new SecPackType(260, GAME_PK_READY_NOTICE_CODE, "kSecPackGamePKReadyNotice");
    public static final SecPackType GAME_PK_PROGRESS_EVENT = new SecPackType(261, GAME_PK_PROGRESS_EVENT_CODE, "kSecPackGamePKProgressEvent");
    public static final SecPackType GAME_PK_RESULT = new SecPackType(262, GAME_PK_RESULT_CODE, "kSecPackGamePKResult");
    public static final SecPackType LM_INVITE_REQ = new SecPackType(263, LM_INVITE_REQ_CODE, "kSecPackTypeLMInviteReq");
    public static final SecPackType LM_INVITE_RESP = new SecPackType(264, LM_INVITE_RESP_CODE, "kSecPackTypeLMInviteResp");
    public static final SecPackType LM_STATUS_CHANGE_NOTICE = new SecPackType(265, LM_STATUS_CHANGE_NOTICE_CODE, "kSecPackTypeLMStatusChangeNotice");
    public static final SecPackType LM_REMOVE_PRESENTER_REQ = new SecPackType(266, LM_REMOVE_PRESENTER_REQ_CODE, "kSecPackTypeLMRemovePresenterReq");
    public static final SecPackType DIRECTOR_LM_STATUS_CHANGE_NOTICE = new SecPackType(267, DIRECTOR_LM_STATUS_CHANGE_NOTICE_CODE, "kSecPackTypeDirectorLMStatusChangeNotice");
    public static final SecPackType MATCH_PRESENTER_LIST_NOTICE = new SecPackType(268, MATCH_PRESENTER_LIST_NOTICE_CODE, "kSecPackTypeMatchPresenterListNotice");
    public static final SecPackType LM_PRESENTER_LIST_NOTICE = new SecPackType(269, LM_PRESENTER_LIST_NOTICE_CODE, "kSecPackTypeLMPresenterListNotice");
    /**
     * Index 270's name, kConfigurableChatNotice, lacks the SecPack part, which matters only to
     * callers of fromName.
     */
    public static final SecPackType CONFIGURABLE_CHAT_NOTICE = new SecPackType(270, CONFIGURABLE_CHAT_NOTICE_CODE, "kConfigurableChatNotice");
    public static final SecPackType INTERVENE_COUNT_RSP = new SecPackType(271, INTERVENE_COUNT_RSP_CODE, "kSecPackTypeInterveneCountRsp");
    public static final SecPackType UPLOAD_LOG = new SecPackType(272, UPLOAD_LOG_CODE, "kSecPackTypeUploadLog");
    /**
     * From here to index 297 every code is a literal. The names at indices 273 to 280, 293 and 294
     * start with a capital K. fromCode(1000003) finds index 275 even though no *_CODE constant is
     * involved.
     */
    public static final SecPackType M_LIVE_COMMENT = new SecPackType(273, 1000001, "KSecPackTypeMLiveComment");
    public static final SecPackType M_LIVE_FAVOR = new SecPackType(274, 1000002, "KSecPackTypeMLiveFavor");
    public static final SecPackType M_LIVE_LIVE_INFO = new SecPackType(275, 1000003, "KSecPackTypeMLiveLiveInfo");
    public static final SecPackType M_LIVE_ENTER_LIVE = new SecPackType(276, 1000004, "KSecPackTypeMLiveEnterLive");
    public static final SecPackType M_LIVE_LEAVE_LIVE = new SecPackType(277, 1000005, "KSecPackTypeMLiveLeaveLive");
    public static final SecPackType M_LIVE_PRESENT_GIFT = new SecPackType(278, 1000006, "KSecPackTypeMLivePresentGift");
    public static final SecPackType M_LIVE_USER_INTERACTION = new SecPackType(279, 1000007, "KSecPackTypeMLiveUserInteraction");
    public static final SecPackType M_LIVE_END_LIVE = new SecPackType(280, 1000008, "KSecPackTypeMLiveEndLive");
    public static final SecPackType M_LINK_MIC_SWITCH_NOTIFY = new SecPackType(281, 1000009, "kSecPackTypeMLinkMicSwitchNotify");
    public static final SecPackType M_LINK_MIC_SEAT_STAT_NOTIFY = new SecPackType(282, 1000010, "kSecPackTypeMLinkMicSeatStatNotify");
    public static final SecPackType M_LINK_MIC_STAT_NOTIFY_OLD = new SecPackType(283, 1000011, "kSecPackTypeMLinkMicStatNotifyOld");
    public static final SecPackType M_LINK_MIC_STAT_NOTIFY = new SecPackType(284, 1000012, "kSecPackTypeMLinkMicStatNotify");
    public static final SecPackType M_VIDEO_LINK_MIC_STAT_NOTIFY = new SecPackType(285, 1000031, "kSecPackTypeMVideoLinkMicStatNotify");
    public static final SecPackType M_VIDEO_LINK_MIC_ACTION_NOTIFY = new SecPackType(286, 1000032, "kSecPackTypeMVideoLinkMicActionNotify");
    public static final SecPackType M_VIDEO_LINK_MIC_STAT_NOTIFY2 = new SecPackType(287, 1000033, "kSecPackTypeMVideoLinkMicStatNotify2");
    public static final SecPackType LIVE_FAVOR_NOTIFY = new SecPackType(288, 1000101, "kSecPackTypeLiveFavorNotify");
    public static final SecPackType USER_ENTER = new SecPackType(289, 1000102, "kSecPackTypeUserEnter");
    public static final SecPackType USER_LEAVE = new SecPackType(290, 1000103, "kSecPackTypeUserLeave");
    public static final SecPackType LIVE_SHARED_NOTIFY = new SecPackType(291, 1000104, "kSecPackTypeLiveSharedNotify");
    public static final SecPackType UDB_SAFE_NOTIFY = new SecPackType(292, 1000105, "kSecPackTypeUDBSafeNotify");
    public static final SecPackType USER_LEVEL_UPGRADE_NOTICE = new SecPackType(293, 1000106, "KSecPackTypeUserLevelUpgradeNotice");
    public static final SecPackType USER_NOVIE_TASK_COMPLETE = new SecPackType(294, 1000107, "KSecPackTypeUserNovieTaskComplete");
    public static final SecPackType FANS_VIDEO_SHARED_NOTIFY = new SecPackType(295, 1000108, "kSecPackTypeFansVideoSharedNotify");
    /**
     * Indices 296 and 297 use the kSecPresenter stem and repeat 1000109 and 1000110 as literals,
     * independently of the first-block constants with those values.
     */
    public static final SecPackType PRESENTER_TURN_BACKGROUND = new SecPackType(296, 1000109, "kSecPresenterTurnBackground");
    public static final SecPackType PRESENTER_TURN_FOREGROUND = new SecPackType(297, 1000110, "kSecPresenterTurnForeground");
    public static final SecPackType CORPS_MSG = new SecPackType(298, 1010001, "kSecPackTypeCorpsMsg");
    public static final SecPackType ACTIVITY_COMMON = new SecPackType(299, 1010002, "kSecPackTypeActivityCommon");
    public static final SecPackType ACTIVITY_MSG_NOTICE = new SecPackType(300, 1010003, "kSecPackTypeActivityMsgNotice");
    public static final SecPackType ACTIVITY_USER_INFO = new SecPackType(301, 1010004, "kSecPackTypeActivityUserInfo");
    public static final SecPackType ACTIVITY_TOR_MSG_NOTICE = new SecPackType(302, 1010005, "kSecPackTypeActivityTorMsgNotice");
    public static final SecPackType GUARDIAN_NOTICE_INFO_LIST = new SecPackType(303, 1020000, "kSecPackTypeGuardianNoticeInfoList");
    public static final SecPackType GUARDIAN_PRESENTER_INFO_NOTICE = new SecPackType(304, 1020001, "kSecPackTypeGuardianPresenterInfoNotice");
    /**
     * Index 305 reads _kSecPackTypeDailyPresentNotice, while its neighbours at indices 303, 304
     * and 306 onward use literals.
     */
    public static final SecPackType DAILY_PRESENT_NOTICE = new SecPackType(305, _kSecPackTypeDailyPresentNotice, "kSecPackTypeDailyPresentNotice");
    public static final SecPackType USER_TEASE_RECORDS_BROADCAST = new SecPackType(306, 1020100, "kSecPackTypeUserTeaseRecordsBroadcast");
    public static final SecPackType GAME_INFO_NOTICE = new SecPackType(307, 1020101, "kSecPackTypeGameInfoNotice");
    public static final SecPackType END_GAME_NOTICE = new SecPackType(308, 1020102, "kSecPackTypeEndGameNotice");
    public static final SecPackType LUCKY_USER_NOTICE = new SecPackType(309, 1020103, "kSecPackTypeLuckyUserNotice");
    public static final SecPackType GAME_START_NOTICE = new SecPackType(310, 1020104, "kSecPackTypeGameStartNotice");
    public static final SecPackType BOX_TASK_CLEAN_BROADCAST = new SecPackType(311, 1020200, "kSecPackTypeBoxTaskCleanBroadcast");
    /**
     * The Texas entries at indices 312 to 324 repeat 1021003 to 1021015 as literals. The
     * first-block underscore constants with the same values are read only from index 325 on.
     */
    public static final SecPackType TEXAS_ACTION_RESP = new SecPackType(312, 1021003, "kSecPackTypeTexasActionResp");
    public static final SecPackType TEXAS_CARD_INFO_NOTICE = new SecPackType(313, 1021004, "kSecPackTypeTexasCardInfoNotice");
    public static final SecPackType TEXAS_ACTION_NOTICE = new SecPackType(314, 1021005, "kSecPackTypeTexasActionNotice");
    public static final SecPackType TEXAS_GAME_RESULT_NOTIFY = new SecPackType(315, 1021006, "kSecPackTypeTexasGameResultNotify");
    public static final SecPackType TEXAS_ROUND_OVER_NOTICE = new SecPackType(316, 1021007, "kSecPackTypeTexasRoundOverNotice");
    public static final SecPackType TEXAS_DEAL_CARDS_NOTICE = new SecPackType(317, 1021008, "kSecPackTypeTexasDealCardsNotice");
    public static final SecPackType TEXAS_GAME_OVER_NOTIFY = new SecPackType(318, 1021009, "kSecPackTypeTexasGameOverNotify");
    public static final SecPackType TYPER_SHOW_CARD_ACTION_NOTIFY = new SecPackType(319, 1021010, "kSecPackTyperShowCardActionNotify");
    public static final SecPackType TEXAS_DEL_PLAYER_BROADCAST = new SecPackType(320, 1021011, "kSecPackTypeTexasDelPlayerBroadcast");
    public static final SecPackType TEXAS_NEW_GAME_BROADCAST = new SecPackType(321, 1021012, "kSecPackTypeTexasNewGameBroadcast");
    public static final SecPackType TEXAS_LIVE_INFO_BROADCAST = new SecPackType(322, 1021013, "kSecPackTypeTexasLiveInfoBroadcast");
    public static final SecPackType TEXAS_PLAYER_LEAVE_BROADCAST = new SecPackType(323, 1021014, "kSecPackTypeTexasPlayerLeaveBroadcast");
    public static final SecPackType TEXAS_JOIN_GAME_BROADCAST = new SecPackType(324, 1021015, "kSecPackTypeTexasJoinGameBroadcast");
    /**
     * Indices 325 to 328 switch to the first-block constants, so these four codes follow any edit
     * to those constants, while the thirteen entries above do not.
     */
    public static final SecPackType TEXAS_PLAYER_STATUS_BROADCAST = new SecPackType(325, _TEXAS_PLAYER_STATUS_BROADCAST, "kSecPackTypeTexasPlayerStatusBroadcast");
    public static final SecPackType TEXAS_SPEAKER_BAN_BROADCAST = new SecPackType(326, _TEXAS_SPEAKER_BAN_BROADCAST, "kSecPackTypeTexasSpeakerBanBroadcast");
    public static final SecPackType TEXAS_COUNTDOWN_BROADCAST = new SecPackType(327, _TEXAS_COUNTDOWN_BROADCAST, "kSecPackTypeTexasCountdownBroadcast");
    public static final SecPackType TEXAS_RECHARGE_BANKROLL_BROADCAST = new SecPackType(328, _TEXAS_RECHARGE_BANKROLL_BROADCAST, "kSecPackTypeTexasRechargeBankrollBroadcast");
    public static final SecPackType CHI_JI_START_GUESS_NOTICE = new SecPackType(329, 1021101, "kSecPackTypeChiJiStartGuessNotice");
    public static final SecPackType CHI_JI_SELECT_ITEM_NOTICE = new SecPackType(330, 1021102, "kSecPackTypeChiJiSelectItemNotice");
    public static final SecPackType CHI_JI_SETTLE_RESULT_NOTICE = new SecPackType(331, 1021103, "kSecPackTypeChiJiSettleResultNotice");
    public static final SecPackType MSG_PULL_NOTIFY = new SecPackType(332, 1022000, "kSecPackTypeMsgPullNotify");
    public static final SecPackType MSG_MARK_READ_NOTIFY = new SecPackType(333, 1022001, "kSecPackTypeMsgMarkReadNotify");
    public static final SecPackType MSG_MARK_DEL_NOTIFY = new SecPackType(334, 1022002, "kSecPackTypeMsgMarkDelNotify");
    /**
     * Indices 335 to 342 read their HYUDB constants, so their eight-digit codes are set where
     * those constants are declared. They are among the largest values in the table, exceeded only
     * by index 343's 10220251.
     */
    public static final SecPackType HYUDB_NOTIFY = new SecPackType(335, HYUDB_NOTIFY_CODE, "kSecPackTypeHYUDBNotify");
    public static final SecPackType HYUDB_KICK_BAN = new SecPackType(336, HYUDB_KICK_BAN_CODE, "kSecPackTypeHYUDBKickBan");
    public static final SecPackType HYUDB_KICK_PASSWORD_CHANGE = new SecPackType(337, HYUDB_KICK_PASSWORD_CHANGE_CODE, "kSecPackTypeHYUDBKickPasswordChange");
    public static final SecPackType HYUDB_SAFETY_VERIFICATION = new SecPackType(338, HYUDB_SAFETY_VERIFICATION_CODE, "kSecPackTypeHYUDBSafetyVerification");
    public static final SecPackType HYUDB_SECURE_RISK_INFO = new SecPackType(339, HYUDB_SECURE_RISK_INFO_CODE, "kSecPackTypeHYUDBSecureRiskInfo");
    public static final SecPackType HYUDB_KICK_LOGOFF = new SecPackType(340, HYUDB_KICK_LOGOFF_CODE, "kSecPackTypeHYUDBKickLogoff");
    public static final SecPackType HYUDB_NEW_DEVICE_LOGIN = new SecPackType(341, HYUDB_NEW_DEVICE_LOGIN_CODE, "kSecPackTypeHYUDBNewDeviceLogin");
    public static final SecPackType HYUDB_SONG_IDENTIFY_RESULT = new SecPackType(342, HYUDB_SONG_IDENTIFY_RESULT_CODE, "kSecPackTypeHYUDBSongIdentifyResult");
    /**
     * Index 343 holds 10220251, the largest code in the table. Its name,
     * kAdvertisementReleaseNotify, does not use the kSecPack stem.
     */
    public static final SecPackType ADVERTISEMENT_RELEASE_NOTIFY = new SecPackType(343, ADVERTISEMENT_RELEASE_NOTIFY_CODE, "kAdvertisementReleaseNotify");
    /**
     * Index 344's name is kSecPacTypeWJBeginLiveNotice, with a stem one letter shorter than most
     * of its neighbours', and fromName needs it exactly as written.
     */
    public static final SecPackType WJ_BEGIN_LIVE_NOTICE = new SecPackType(344, WJ_BEGIN_LIVE_NOTICE_CODE, "kSecPacTypeWJBeginLiveNotice");
    public static final SecPackType BEGIN_LIVE_POPUP_NOTIFY = new SecPackType(345, BEGIN_LIVE_POPUP_NOTIFY_CODE, "kSecPackTypeBeginLivePopupNotify");
    public static final SecPackType ZHIXU_POPUP_NOTIFY = new SecPackType(346, ZHIXU_POPUP_NOTIFY_CODE, "kSecPackTypeZhixuPopupNotify");
    public static final SecPackType POPUP_WINDOW_NOTIFY = new SecPackType(347, POPUP_WINDOW_NOTIFY_CODE, "kSecPackTypePopupWindowNotify");
    public static final SecPackType SUBSCRIBER_BEGIN_LIVE_POPUP = new SecPackType(348, SUBSCRIBER_BEGIN_LIVE_POPUP_CODE, "kSecPackTypeSubscriberBeginLivePopup");
    /**
     * Indices 349 to 352 have capital-K names. Indices 349 to 351 read their constants, while
     * index 352 repeats 1025302 as a literal.
     */
    public static final SecPackType R_MESSAGE_NOTIFY = new SecPackType(349, R_MESSAGE_NOTIFY_CODE, "KSecPackTypeRMessageNotify");
    public static final SecPackType SUPPORT_CAMP_INFO = new SecPackType(350, SUPPORT_CAMP_INFO_CODE, "KSecPackTypeSupportCampInfo");
    public static final SecPackType USER_CHANGE_SUPPORT_CAMP = new SecPackType(351, USER_CHANGE_SUPPORT_CAMP_CODE, "KSecPackTypeUserChangeSupportCamp");
    public static final SecPackType USER_SUPPORT_EFFECT = new SecPackType(352, 1025302, "KSecPackTypeUserSupportEffect");

    /**
     * From here to index 382 the constructor calls are split across two lines but otherwise follow
     * the same pattern, and each one reads a constant.
     */
    public static final SecPackType WEB_SOCKET_REDIRECT = new SecPackType(353,
            WEB_SOCKET_REDIRECT_CODE, "kSecPackTypeWebSocketRedirect");
    public static final SecPackType WEB_SOCKET_REGISTER_GROUP = new SecPackType(354,
            WEB_SOCKET_REGISTER_GROUP_CODE, "kSecPackTypeWebSocketRegisterGroup");
    public static final SecPackType WEB_SOCKET_OPEN_P2P = new SecPackType(355,
            WEB_SOCKET_OPEN_P2P_CODE, "kSecPackTypeWebSocketOpenP2P");
    public static final SecPackType WEB_SOCKET_CLOSE_P2P = new SecPackType(356,
            WEB_SOCKET_CLOSE_P2P_CODE, "kSecPackTypeWebSocketCloseP2P");

    public static final SecPackType MULTI_AUDIO_ROOM_SYNC_NOTICE = new SecPackType(357,
            MULTI_AUDIO_ROOM_SYNC_NOTICE_CODE, "kSecPackTypeMultiAudioRoomSyncNotice");
    public static final SecPackType MULTI_AUDIO_KICK_NOTICE = new SecPackType(358,
            MULTI_AUDIO_KICK_NOTICE_CODE, "kSecPackTypeMultiAudioKickNotice");
    public static final SecPackType MULTI_AUDIO_ROOM_CHAT_NOTICE = new SecPackType(359,
            MULTI_AUDIO_ROOM_CHAT_NOTICE_CODE, "kSecPackTypeMultiAudioRoomChatNotice");
    public static final SecPackType MULTI_AUDIO_SYSTEM_NOTICE = new SecPackType(360,
            MULTI_AUDIO_SYSTEM_NOTICE_CODE, "kSecPackTypeMultiAudioSystemNotice");
    public static final SecPackType MULTI_AUDIO_ROOM_MESSAGE_TRANSMIT = new SecPackType(361,
            MULTI_AUDIO_ROOM_MESSAGE_TRANSMIT_CODE, "kSecPackTypeMultiAudioRoomMessageTransmit");

    public static final SecPackType WCR_ROOM_STATE_NOTICE = new SecPackType(362,
            WCR_ROOM_STATE_NOTICE_CODE, "kSecPackTypeWCRRoomStateNotice");
    public static final SecPackType WCR_ROOM_CHAT_NOTICE = new SecPackType(363,
            WCR_ROOM_CHAT_NOTICE_CODE, "kSecPackTypeWCRRoomChatNotice");

    public static final SecPackType WCMATVC_NOTICE = new SecPackType(364,
            WCMATVC_NOTICE_CODE, "kSecPackTypeWCMATVCNotice");


    public static final SecPackType PC_PUSH_AD_NOTICE_WEB = new SecPackType(365,
            PC_PUSH_AD_NOTICE_WEB_CODE, "kSecPackTypePCPushADNoticeWeb");
    public static final SecPackType PC_PUSH_AD_NOTICE_ADR = new SecPackType(366,
            PC_PUSH_AD_NOTICE_ADR_CODE, "kSecPackTypePCPushADNoticeADR");


    /**
     * Index 367 takes 1025496 and index 368 takes 1025495, following the declaration order of the
     * constants rather than numeric order.
     */
    public static final SecPackType PC_PUSH_AD_NOTICE_IOS = new SecPackType(367,
            PC_PUSH_AD_NOTICE_IOS_CODE, "kSecPackTypePCPushADNoticeIOS");
    public static final SecPackType PC_PUSH_AD_NOTICE = new SecPackType(368,
            PC_PUSH_AD_NOTICE_CODE, "kSecPackTypePCPushADNotice");
    /**
     * Indices 369 to 371 take 1025500, 1025502 and 1025503, while 1025501 goes to index 383
     * further down, so the table runs out of code order here.
     */
    public static final SecPackType AD_PUSH_RTB_NOTICE = new SecPackType(369,
            AD_PUSH_RTB_NOTICE_CODE, "kSecPackTypeADPushRTBNotice");
    public static final SecPackType AD_PUSH_AI_SCENE_NOTICE = new SecPackType(370,
            AD_PUSH_AI_SCENE_NOTICE_CODE, "kSecPackTypeADPushAISceneNotice");
    public static final SecPackType AD_PUSH_IDLE_NOTICE = new SecPackType(371,
            AD_PUSH_IDLE_NOTICE_CODE, "kSecPackTypeADPushIdleNotice");

    public static final SecPackType MGGU_STATUS_NOTICE = new SecPackType(372,
            MGGU_STATUS_NOTICE_CODE, "kSecPackTypeMGGUStatusNotice");
    public static final SecPackType MGGUS_CHANNEL_NOTICE = new SecPackType(373,
            MGGUS_CHANNEL_NOTICE_CODE, "kSecPackTypeMGGUSChannelNotice");
    public static final SecPackType MGGUS_UP_REQUEST_LIST_NOTICE = new SecPackType(374,
            MGGUS_UP_REQUEST_LIST_NOTICE_CODE, "kSecPackTypeMGGUSUpRequestListNotice");

    public static final SecPackType VIRTUAL_CROWN_GAME_DATA_NOTIFY = new SecPackType(375,
            VIRTUAL_CROWN_GAME_DATA_NOTIFY_CODE, "kSecPackTypeVirtualCrownGameDataNotify");

    public static final SecPackType VIRTUAL_TRAVEL_GUESS_WORDS_GAME_NOTICE = new SecPackType(376,
            VIRTUAL_TRAVEL_GUESS_WORDS_GAME_NOTICE_CODE, "kSecPackTypeVirtualTravelGuessWordsGameNotice");

    public static final SecPackType VIRTUAL_TRAVEL_EMPOWERMENT_GAME_NOTICE = new SecPackType(377,
            VIRTUAL_TRAVEL_EMPOWERMENT_GAME_NOTICE_CODE, "kSecPackTypeVirtualTravelEmpowermentGameNotice");

    public static final SecPackType INTERACTIVE_GAME_NOTICE = new SecPackType(378,
            INTERACTIVE_GAME_NOTICE_CODE, "kSecPackTypeInteractiveGameNotice");

    public static final SecPackType VIRTUAL_INTERACT_COMM_NOTICE = new SecPackType(379,
            VIRTUAL_INTERACT_COMM_NOTICE_CODE, "kSecPackTypeVirtualInteractCommNotice");

    /**
     * Index 380 reads _kSecPackTypeVirtualRolePlayGameStatusNoticeBC, but its name string ends in
     * Notice without the BC.
     */
    public static final SecPackType VIRTUAL_ROLE_PLAY_GAME_STATUS_NOTICE = new SecPackType(380,
            _kSecPackTypeVirtualRolePlayGameStatusNoticeBC, "kSecPackTypeVirtualRolePlayGameStatusNotice");

    public static final SecPackType PUGC_LIST_UPDATE_NOTICE = new SecPackType(381,
            PUGC_LIST_UPDATE_NOTICE_CODE, "kSecPackTypePugcListUpdateNotice");
    public static final SecPackType PUGC_VIP_REDIRECT_NOTICE = new SecPackType(382,
            PUGC_VIP_REDIRECT_NOTICE_CODE, "kSecPackTypePugcVipRedirectNotice");

    /**
     * Index 383 repeats 1025501 as a literal, while indices 384 to 389 read their *_CODE
     * constants.
     */
    public static final SecPackType PHONE_PUSH_NOTICE = new SecPackType(383, 1025501, "kSecPackTypePhonePushNotice");
    public static final SecPackType LIVE_MEETING_SYNC_NOTICE = new SecPackType(384, LIVE_MEETING_SYNC_NOTICE_CODE, "kSecPackTypeLiveMeetingSyncNotice");
    public static final SecPackType MAKE_FRIENDS_HAT_NOTICE = new SecPackType(385, MAKE_FRIENDS_HAT_NOTICE_CODE, "kSecPackTypeMakeFriendsHatNotice");
    public static final SecPackType MAKE_FRIENDS_AUTH_NOTICE = new SecPackType(386, MAKE_FRIENDS_AUTH_NOTICE_CODE, "kSecPackTypeMakeFriendsAuthNotice");
    public static final SecPackType MAKE_FRIENDS_PK_INFO_NOTICE = new SecPackType(387, MAKE_FRIENDS_PK_INFO_NOTICE_CODE, "kSecPackTypeMakeFriendsPKInfoNotice");
    public static final SecPackType LIVE_ROOM_TRANSFER_NOTICE = new SecPackType(388, LIVE_ROOM_TRANSFER_NOTICE_CODE, "kSecPackTypeLiveRoomTransferNotice");
    public static final SecPackType MF_GUARD_CHANGE_EVENT_NOTICE = new SecPackType(389, MF_GUARD_CHANGE_EVENT_NOTICE_CODE, "kSecPackTypeMFGuardChangeEventNotice");
    /**
     * Index 391 reads the underscore constant for 1029001, while indices 390 and 392 on either
     * side repeat 1029000 and 1029002 as literals.
     */
    public static final SecPackType MATCH_PUSH_LIVE_PROFILE = new SecPackType(390, 1029000, "kSecPackTypeMatchPushLiveProfile");
    public static final SecPackType MATCH_MATCH_REC_LIVE_INFO = new SecPackType(391, _kSecPackTypeMatchMatchRecLiveInfo, "kSecPackTypeMatchMatchRecLiveInfo");
    public static final SecPackType TM_CUP_PUSH_TEAM_INFO = new SecPackType(392, 1029002, "kSecPackTypeTMCupPushTeamInfo");
    public static final SecPackType PRESENTER_VIDEO_CLIP_COMPLATE_NOTICE = new SecPackType(393, 1030001, "kSecPackTypePresenterVideoClipComplateNotice");
    public static final SecPackType PRESENTER_HIGHLIGHT_MOMENT_COMPLETE_NOTICE = new SecPackType(394, 1030002, "kSecPackTypePresenterHighlightMomentCompleteNotice");
    public static final SecPackType REVENUE_HOUR_RANK_NOTICE = new SecPackType(395, 1030003, "kSecPackTypeRevenueHourRankNotice");
    public static final SecPackType REVENUE_DAY_RANK_NOTICE = new SecPackType(396, 1030004, "kSecPackTypeRevenueDayRankNotice");
    public static final SecPackType GIFT_INVENT_SMALL_PRIZE_INFO_NOTICE = new SecPackType(397, 1030005, "kSecPackGiftInventSmallPrizeInfoNotice");
    public static final SecPackType GIFT_INVENT_SMALL_PRIZE_INFO_NOTICE_BY_UID = new SecPackType(398, 1030006, "kSecPackGiftInventSmallPrizeInfoNoticeByUid");
    public static final SecPackType GIFT_INVENT_BIG_PRIZE_INFO_NOTICE = new SecPackType(399, 1030007, "kSecPackGiftInventBigPrizeInfoNotice");
    public static final SecPackType GIFT_INVENT_BIG_PRIZE_INFO_NOTICE_BY_UID = new SecPackType(400, 1030008, "kSecPackGiftInventBigPrizeInfoNoticeByUid");
    public static final SecPackType GIFT_INVENT_BIG_AWARD_POOL_INFO_NOTICE = new SecPackType(401, 1030009, "kSecPackGiftInventBigAwardPoolInfoNotice");
    public static final SecPackType GIFT_INVENT_BIG_AWARD_POOL_COUNT_DOWN_NOTICE = new SecPackType(402, 1030010, "kSecPackGiftInventBigAwardPoolCountDownNotice");
    public static final SecPackType RED_BOOK_USER_EXP_RECORD_INFO_NOTICE = new SecPackType(403, 1030011, "kSecPackRedBookUserExpRecordInfoNotice");
    public static final SecPackType PRIZE_WHEEL_PANEL_INFO_NOTICE = new SecPackType(404, 1030500, "kSecPackPrizeWheelPanelInfoNotice");
    public static final SecPackType PRIZE_WHEEL_USER_AWARD_NOTICE = new SecPackType(405, 1030501, "kSecPackPrizeWheelUserAwardNotice");
    public static final SecPackType PRIZE_WHEEL_USER_SEND_ITEM_NOTICE = new SecPackType(406, 1030502, "kSecPackPrizeWheelUserSendItemNotice");
    public static final SecPackType GIFT_BOX_PRIZE_NOTICE = new SecPackType(407, 1031001, "kSecPackGiftBoxPrizeNotice");
    public static final SecPackType GIFT_BOX_PRIZE_NOTICE_BY_UID = new SecPackType(408, 1031002, "kSecPackGiftBoxPrizeNoticeByUid");
    public static final SecPackType GIFT_BOX_SCORE_NOTICE = new SecPackType(409, 1031003, "kSecPackGiftBoxScoreNotice");
    public static final SecPackType GIFT_BOX_SCORE_NOTICE_V2 = new SecPackType(410, 1031004, "kSecPackGiftBoxScoreNoticeV2");
    public static final SecPackType GIFT_BOX_BIG_RECORD_NOTICE = new SecPackType(411, 1031005, "kSecPackGiftBoxBigRecordNotice");
    /**
     * The entries at indices 412 to 414 hold 1037001 to 1037003, which are higher than the codes
     * 1031010 to 1031021 at indices 415 to 419 that follow them.
     */
    public static final SecPackType FACE_BOX_SCORE_NOTICE = new SecPackType(412, 1037001, "kSecPackFaceBoxScoreNotice");
    public static final SecPackType FACE_BOX_PRIZE_NOTICE = new SecPackType(413, 1037002, "kSecPackFaceBoxPrizeNotice");
    public static final SecPackType FACE_BOX_PRIZE_NOTICE_BY_UID = new SecPackType(414, 1037003, "kSecPackFaceBoxPrizeNoticeByUid");
    public static final SecPackType RED_PACKET_SCORE_NOTICE = new SecPackType(415, 1031010, "kSecPackRedPacketScoreNotice");
    public static final SecPackType RED_PACKET_USER_NOTICE = new SecPackType(416, 1031011, "kSecPackRedPacketUserNotice");
    public static final SecPackType RED_PACKET_PANNEL_NOTICE = new SecPackType(417, 1031012, "kSecPackRedPacketPannelNotice");
    public static final SecPackType TREASURE_SCORE_NOTICE = new SecPackType(418, 1031020, "kSecPackTreasureScoreNotice");
    public static final SecPackType TREASURE_DURATION_NOTICE = new SecPackType(419, 1031021, "kSecPackTreasureDurationNotice");
    public static final SecPackType CLOUD_GAME_EVENT_NOTIFY = new SecPackType(420, 1032001, "kSecPackCloudGameEventNotify");
    public static final SecPackType CLOUD_GAME_QUEUE_NOTICE = new SecPackType(421, 1032002, "kSecPackCloudGameQueueNotice");
    public static final SecPackType PAY_LIVE_ROOM_NOTICE = new SecPackType(422, 1033001, "kSecPackPayLiveRoomNotice");
    public static final SecPackType YAN_ZHI_HOUR_RANK_NOTICE = new SecPackType(423, 1033201, "kSecPackYanZhiHourRankNotice");
    public static final SecPackType YAN_ZHI_HOUR_RANK_EFFECT_NOTICE = new SecPackType(424, 1033202, "kSecPackYanZhiHourRankEffectNotice");
    public static final SecPackType MATCH_END_NOTICE = new SecPackType(425, 1034001, "kSecPackMatchEndNotice");
    public static final SecPackType WATCH_TOGETHER_VIP_ROOM_EVENT_NOTICE = new SecPackType(426, 1035001, "kSecPackWatchTogetherVipRoomEventNotice");
    public static final SecPackType WATCH_TOGETHER_VIP_ROOM_TIME_EVENT_NOTICE = new SecPackType(427, 1035002, "kSecPackWatchTogetherVipRoomTimeEventNotice");
    public static final SecPackType DEV_EXT_MESSAGE_PUSH = new SecPackType(428, 1040000, "kSecPackTypeDevExtMessagePush");
    public static final SecPackType DEV_EXT_MESSAGE_PROFILE = new SecPackType(429, 1040001, "kSecPackTypeDevExtMessageProfile");
    public static final SecPackType DEV_EXT_MESSAGE_SYSTEM = new SecPackType(430, 1040002, "kSecPackTypeDevExtMessageSystem");
    public static final SecPackType WS_PUSH_PROXY_POPUP = new SecPackType(431, 1050000, "kSecPackWSPushProxyPopup");
    public static final SecPackType POPUP_WINDOW_NOTICE = new SecPackType(432, 1050001, "kSecPackPopupWindowNotice");
    public static final SecPackType ACCOMPANY_ROOM_DISPATCH_ORDER_NOTICE = new SecPackType(433, 1060001, "kSecPackAccompanyRoomDispatchOrderNotice");
    public static final SecPackType ACCOMPANY_ORDER_INVITATION_NOTICE = new SecPackType(434, 1060002, "kSecPackAccompanyOrderInvitationNotice");
    public static final SecPackType ACCOMPANY_ORDER_STATUS_NOTICE = new SecPackType(435, 1060003, "kSecPackAccompanyOrderStatusNotice");
    public static final SecPackType ACCOMPANY_CUSTOMER_DISPATCH_ORDER_NOTICE = new SecPackType(436, 1060004, "kSecPackAccompanyCustomerDispatchOrderNotice");
    public static final SecPackType ACCOMPANY_CUSTOMER_PURCHASE_INFO_NOTICE = new SecPackType(437, 1060005, "kSecPackAccompanyCustomerPurchaseInfoNotice");
    public static final SecPackType ACCOMPANY_QUICK_ORDER_REACTIVE_NOTICE = new SecPackType(438, 1060006, "kSecPackAccompanyQuickOrderReactiveNotice");
    public static final SecPackType DEBUG_PROXY_LOGIN_NOTICE = new SecPackType(439, 1070001, "kSecPackTypeDebugProxyLoginNotice");
    public static final SecPackType WEB_ACT_MESSAGE_PUSH = new SecPackType(440, 1080000, "kSecPackTypeWebActMessagePush");
    public static final SecPackType MULTI_PK_PANEL_INFO_NOTICE = new SecPackType(441, 1090000, "kSecPackMultiPKPanelInfoNotice");
    public static final SecPackType MULTI_PK_START_INVITE_NOTICE = new SecPackType(442, 1090001, "kSecPackMultiPKStartInviteNotice");
    public static final SecPackType MULTI_PK_CANCEL_INVITE_NOTICE = new SecPackType(443, 1090002, "kSecPackMultiPKCancelInviteNotice");
    public static final SecPackType MULTI_PK_RESPONSE_INVITE_NOTICE = new SecPackType(444, 1090003, "kSecPackMultiPKResponseInviteNotice");
    public static final SecPackType MULTI_PK_KICK_MEMBER_NOTICE = new SecPackType(445, 1090004, "kSecPackMultiPKKickMemberNotice");
    public static final SecPackType MULTI_PK_START_PK_ROUND_NOTICE = new SecPackType(446, 1090005, "kSecPackMultiPKStartPKRoundNotice");
    public static final SecPackType MULTI_PK_END_PK_ROUND_NOTICE = new SecPackType(447, 1090006, "kSecPackMultiPKEndPKRoundNotice");
    public static final SecPackType MULTI_PK_END_PK_NOTICE = new SecPackType(448, 1090007, "kSecPackMultiPKEndPKNotice");
    public static final SecPackType MULTI_PK_MEMBER_QUIT_NOTICE = new SecPackType(449, 1090008, "kSecPackMultiPKMemberQuitNotice");
    public static final SecPackType MULTI_PK_MEMBER_INFO_NOTICE = new SecPackType(450, 1090009, "kSecPackMultiPKMemberInfoNotice");
    public static final SecPackType MULTI_PK_NEXT_ROUND_NOTICE = new SecPackType(451, 1090010, "kSecPackMultiPKNextRoundNotice");
    public static final SecPackType MULTI_PK_UPDATE_CONTEXT_NOTICE = new SecPackType(452, 1090011, "kSecPackMultiPKUpdateContextNotice");
    public static final SecPackType MULTI_PK_MATCH_RESULT_NOTICE = new SecPackType(453, 1090012, "kSecPackMultiPKMatchResultNotice");
    public static final SecPackType MULTI_PK3R2W_GAME_NOTICE = new SecPackType(454, 1090013, "kSecPackMultiPK3R2WGameNotice");
    public static final SecPackType MULTI_PK_CHAOS_START_NOTICE = new SecPackType(455, 1090014, "kSecPackMultiPKChaosStartNotice");
    public static final SecPackType MATCH_INFO_CHANGE_NOTICE = new SecPackType(456, 1093000, "kSecPackMatchInfoChangeNotice");
    public static final SecPackType AR_DANCE_MSG_NOTICE = new SecPackType(457, 1100000, "kSecPackARDanceMsgNotice");
    public static final SecPackType AR_FACE_MSG_NOTICE = new SecPackType(458, 1100001, "kSecPackARFaceMsgNotice");
    public static final SecPackType VIDEO_BACKGROUND_DETECT_NOTICE = new SecPackType(459, 1100002, "kSecPackVideoBackgroundDetectNotice");
    public static final SecPackType VIDEO_AI_BARRAGE_NOTICE = new SecPackType(460, 1100003, "kSecPackVideoAiBarrageNotice");
    public static final SecPackType AIRECOG_APPLET_MSG_NOTICE = new SecPackType(461, 1110000, "kSecPackAIRecogAppletMsgNotice");
    public static final SecPackType PULL_DYNAMIC_CONFIG_NOTICE = new SecPackType(462, 1120000, "kSecPackPullDynamicConfigNotice");
    /**
     * Indices 463 to 467 repeat 1130000 to 1130004 as literals, so the five int constants with
     * these values are matched to the table by hand.
     */
    public static final SecPackType HONOUR_OF_KINGS_BASE_DATA = new SecPackType(463, 1130000, "kSecPackTypeHonourOfKingsBaseData");
    public static final SecPackType HONOUR_OF_KINGS_KILL_ACTION = new SecPackType(464, 1130001, "kSecPackTypeHonourOfKingsKillAction");
    public static final SecPackType HONOUR_OF_KINGS_MAP_OTHER_DATA = new SecPackType(465, 1130002, "kSecPackTypeHonourOfKingsMapOtherData");
    public static final SecPackType HONOUR_OF_KINGS_STATUS_NOTIFY = new SecPackType(466, 1130003, "kSecPackTypeHonourOfKingsStatusNotify");
    public static final SecPackType HONOUR_OF_KINGS_HERO_POSITION_NOTIFY = new SecPackType(467, 1130004, "kSecPackTypeHonourOfKingsHeroPositionNotify");
    /**
     * Indices 468, 469 and 471 repeat 1130050, 1130052 and 1130070 as literals, while index 470
     * reads PUSH_DIRECTOR_NOTICE_CODE.
     */
    public static final SecPackType FLOAT_MOMENT_NOTICE = new SecPackType(468, 1130050, "kSecPackTypeFloatMomentNotice");
    public static final SecPackType FLOAT_BALL_NOTICE = new SecPackType(469, 1130052, "kSecPackTypeFloatBallNotice");
    public static final SecPackType PUSH_DIRECTOR_NOTICE = new SecPackType(470, PUSH_DIRECTOR_NOTICE_CODE, "kSecPackTypePushDirectorNotice");
    public static final SecPackType PUSH_FACE_DIRECTOR_CURRENT_PROGRAM = new SecPackType(471, 1130070, "kSecPackTypePushFaceDirectorCurrentProgram");
    /**
     * Indices 472 to 480 all read constants, which makes those constants the single source of
     * these nine codes.
     */
    public static final SecPackType HUYA_CLIENT_INTERACTIVE_MSG = new SecPackType(472, _kSecPackTypeHuyaClientInteractiveMsg, "kSecPackTypeHuyaClientInteractiveMsg");
    public static final SecPackType HUYA_CLIENT_P2P_MSG = new SecPackType(473, HUYA_CLIENT_P2P_MSG_CODE, "kSecPackTypeHuyaClientP2PMsg");
    public static final SecPackType VOICE_MODEL_UPDATE_NOTICE = new SecPackType(474, _kSecPackTypeVoiceModelUpdateNotice, "kSecPackTypeVoiceModelUpdateNotice");
    public static final SecPackType APP_NOBLE_RESOURCE_UPDATE_NOTICE = new SecPackType(475, _kSecPackTypeAppNobleResourceUpdateNotice, "kSecPackTypeAppNobleResourceUpdateNotice");
    public static final SecPackType MATCH_PLAYBACK_POINT_UPDATE_NOTICE = new SecPackType(476, _kSecPackTypeMatchPlaybackPointUpdateNotice, "kSecPackTypeMatchPlaybackPointUpdateNotice");
    public static final SecPackType MATCH_PLAYBACK_POINT_UPDATE_NOTICE2 = new SecPackType(477, _kSecPackTypeMatchPlaybackPointUpdateNotice2, "kSecPackTypeMatchPlaybackPointUpdateNotice2");
    public static final SecPackType CABINET_UPDATE_NOTICE = new SecPackType(478, _kSecPackTypeCabinetUpdateNotice, "kSecPackTypeCabinetUpdateNotice");
    public static final SecPackType CABINET_DIALOG_GOODS_NOTICE = new SecPackType(479, _kSecPackTypeCabinetDialogGoodsNotice, "kSecPackTypeCabinetDialogGoodsNotice");
    /**
     * Index 480 is the last entry and fills the final slot of the 481-element table.
     * fromCode(1170000) compares against all 481 entries before it succeeds.
     */
    public static final SecPackType EVENT_FOCUS_NOTICE = new SecPackType(480, _kSecPackTypeEventFocusNotice, "kSecPackTypeEventFocusNotice");
    /**
     * Holds the string that toString returns and fromName compares against. The constructor always
     * replaces the value created by new String(), so each instance ends up with the name given at
     * its declaration.
     */
    private String name = new String();
    /**
     * The numeric type code that getCode returns and fromCode compares. It is set once by the
     * constructor and written nowhere else in the class.
     */
    private int code;

    /**
     * Private, so only the static initializers above call it. Each call runs during class
     * initialization, in declaration order, after ALL_VALUES has been assigned.
     */
    private SecPackType(int index, int value, String name) {
        this.name = name;
        this.code = value;
        // Registers the new instance in its slot. This is the only write to ALL_VALUES, so the
        // table is complete once class initialization finishes, and nothing changes it afterwards.
        ALL_VALUES[index] = this;
    }

    /**
     * Searches by code in index order, not code order, because the table is not sorted:
     * fromCode(6512) returns index 144 after 145 comparisons. If two entries ever shared a code,
     * the one with the lower index would win. An unknown code such as 0 runs through all 481
     * comparisons before leaving the loop.
     */
    public static SecPackType fromCode(int code) {
        for (int i = 0; i < ALL_VALUES.length; i++) {
            // Every slot from 0 to 480 is filled by a constructor call, so ALL_VALUES[i] is never
            // null here. An empty slot would make this call throw NullPointerException before the
            // later entries were checked.
            if (ALL_VALUES[i].getCode() == code) {
                return ALL_VALUES[i];
            }
        }
        // With assertions enabled (java -ea), this throws AssertionError for an unmatched code.
        // With them disabled, which is the default, the statement does nothing and the method
        // falls through to return null.
        assert false;
        // Callers running without assertions get null for an unknown code and must check for it
        // before calling getCode or toString on the result.
        return null;
    }

    /**
     * Finds an entry by its name string, the third constructor argument such as
     * kSecPackTypeNobleTips, not by its Java field name: fromName of NOBLE_TIPS written as a
     * string finds nothing. The comparison is exact and case-sensitive. A null argument matches no
     * entry, because equals(null) is false, so it ends in the same no-match path as fromCode.
     */
    public static SecPackType fromName(String name) {
        for (int i = 0; i < ALL_VALUES.length; i++) {
            // toString returns the name field, so this compares against the name directly. Any
            // change to toString would also change which strings fromName accepts.
            if (ALL_VALUES[i].toString().equals(name)) {
                return ALL_VALUES[i];
            }
        }
        // As in fromCode, an unmatched name throws AssertionError only under -ea and otherwise
        // falls through to null.
        assert false;
        return null;
    }

    /**
     * Returns the code fixed by the constructor. fromCode relies on it, so fromCode(x.getCode())
     * gives back x for any entry whose code is not repeated at a lower index.
     */
    public int getCode() {
        return code;
    }

    /**
     * Returns the name string rather than the field name, and fromName relies on this:
     * fromName(x.toString()) returns x for any entry whose name is not repeated at a lower index.
     */
    @Override
    public String toString() {
        return name;
    }
}
