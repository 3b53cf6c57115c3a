/*
 * Defines 2000 int constants, one per field, whose values fill the range 0x76030000 to 0x760307cf
 * without a gap, so other code can pass an identifier by name instead of writing its number.
 * Fields are listed in character-code order of their names. Each value is one more than the value
 * above it, so a field's value equals 0x76030000 plus its zero-based position in the listing.
 * Every field is public static final and set from an int literal, which makes it a compile-time
 * constant: javac copies the number into each class that reads it, rather than that class looking
 * it up here at run time. The class holds nothing else and cannot be instantiated.
 */
package com.dallevex.nimo.living_room;

/**
 * The dollar sign is a legal Java identifier character, so R$id is simply this top-level class's
 * name, and callers write it out in full, as in R$id.tv_title. The class is final and has only a
 * private constructor, so it can be neither extended nor instantiated; all of its members are
 * static and are read directly off the class.
 */
public final class R$id {
  /**
   * Base of the sequence, at position 0. In decimal it is 1979908096, from 0x76 × 16777216 + 0x03
   * × 65536 = 1979711488 + 196608. Each later field adds its position to this number. Every value
   * stays below 0x7fffffff, so the sign bit is clear and plain signed int comparisons order the
   * fields exactly as they are listed.
   */
  public static final int activities_title = 0x76030000;

  /**
   * Position 1, value 1979908097. Each neighbouring pair in the listing differs by exactly one, so
   * no two fields carry the same number. Any set of them can therefore serve together as case
   * labels in a single switch statement without a duplicate-label compile error.
   */
  public static final int activity_function_item_cover = 0x76030001;

  public static final int activity_new_label = 0x76030002;

  public static final int activity_web = 0x76030003;

  /**
   * Position 4. Either way of writing it, as R$id.ad_area or as the literal 0x76030004, ends up as
   * the same inlined number. When a caller is recompiled, the named form picks up the field's
   * current value, while a literal keeps whatever number was typed.
   */
  public static final int ad_area = 0x76030004;

  public static final int ad_banner_close_image = 0x76030005;

  public static final int ad_banner_image = 0x76030006;

  public static final int ad_banner_layout = 0x76030007;

  public static final int ad_banner_text = 0x76030008;

  public static final int ad_close_btn = 0x76030009;

  /**
   * Position 0x0a, which is 10. The low hex digit runs a to f for 10 to 15, so ad_container,
   * ad_container_layout, ad_controller_layout, ad_image, ad_info and ad_label take positions 10
   * through 15 in that order.
   */
  public static final int ad_container = 0x7603000a;

  public static final int ad_container_layout = 0x7603000b;

  public static final int ad_controller_layout = 0x7603000c;

  public static final int ad_image = 0x7603000d;

  public static final int ad_info = 0x7603000e;

  public static final int ad_label = 0x7603000f;

  /**
   * Position 0x10 = 16. After ad_label at 0x0f the low digit wraps to 0 and the next hex digit
   * steps to 1, the same carry that ordinary counting produces, so the sequence stays contiguous
   * across the boundary.
   */
  public static final int ad_layout = 0x76030010;

  public static final int ad_time = 0x76030011;

  public static final int ad_time_layout = 0x76030012;

  public static final int ad_time_text = 0x76030013;

  public static final int ad_tips_layout = 0x76030014;

  public static final int ad_tips_text = 0x76030015;

  public static final int ad_title = 0x76030016;

  public static final int ad_tp_video_guide = 0x76030017;

  public static final int ad_tp_video_tips_layout = 0x76030018;

  public static final int ad_tp_video_tips_text = 0x76030019;

  /**
   * Position 0x1a = 26. amv_game, amv_gift and amv_sound hold 26, 27 and 28. They share a prefix
   * but are separate identifiers with different values, so one cannot stand in for another in a
   * lookup or comparison.
   */
  public static final int amv_game = 0x7603001a;

  public static final int amv_gift = 0x7603001b;

  public static final int amv_sound = 0x7603001c;

  public static final int anchor = 0x7603001d;

  public static final int anchor_avatar = 0x7603001e;

  public static final int anchor_info_layout = 0x7603001f;

  public static final int anchor_left = 0x76030020;

  public static final int anchor_name_text = 0x76030021;

  public static final int anchor_pk_panel = 0x76030022;

  public static final int anchor_right = 0x76030023;

  public static final int anchor_sticker_container = 0x76030024;

  /**
   * Position 0x25 = 37, decimal 1979908133. anchor_sticker_container sits one place above at 36:
   * the two names agree up to 'anchor_sticker_', and there 'c' sorts before 'v'.
   */
  public static final int anchor_sticker_view_stub = 0x76030025;

  public static final int anim = 0x76030026;

  public static final int anim_arrow = 0x76030027;

  public static final int anim_box = 0x76030028;

  public static final int anim_crown = 0x76030029;

  public static final int anim_game_notice = 0x7603002a;

  public static final int anim_granule = 0x7603002b;

  public static final int anim_living = 0x7603002c;

  public static final int anim_love_heart = 0x7603002d;

  public static final int anim_progress_failed = 0x7603002e;

  public static final int anim_progress_finish = 0x7603002f;

  public static final int anim_progress_loading = 0x76030030;

  public static final int anim_shine = 0x76030031;

  public static final int anim_short_play_lottery = 0x76030032;

  public static final int anim_streaming = 0x76030033;

  public static final int anim_sub = 0x76030034;

  public static final int anim_view = 0x76030035;

  public static final int announcement_text = 0x76030036;

  public static final int announcement_text_layout = 0x76030037;

  public static final int announcement_tips = 0x76030038;

  public static final int announcement_title = 0x76030039;

  public static final int announcement_view = 0x7603003a;

  public static final int audio_assembly_msg_text = 0x7603003b;

  public static final int audio_assembly_text = 0x7603003c;

  public static final int audio_assembly_text_layout = 0x7603003d;

  public static final int audio_assembly_tip = 0x7603003e;

  public static final int audio_assembly_title = 0x7603003f;

  public static final int audio_page_bonus_view = 0x76030040;

  public static final int audio_page_head_view = 0x76030041;

  public static final int audio_page_level_view = 0x76030042;

  public static final int audio_page_member_recycler = 0x76030043;

  public static final int audio_setting_layout = 0x76030044;

  public static final int av_arrived = 0x76030045;

  public static final int av_avatar = 0x76030046;

  public static final int av_float = 0x76030047;

  public static final int av_from = 0x76030048;

  public static final int av_to = 0x76030049;

  public static final int avatar = 0x7603004a;

  public static final int avatar_anchor = 0x7603004b;

  public static final int avatar_contributor = 0x7603004c;

  public static final int avatar_rel = 0x7603004d;

  public static final int avatar_view = 0x7603004e;

  public static final int avt_mc = 0x7603004f;

  /**
   * Position 0x50 = 80. back precedes background because when one name is a prefix of another, the
   * shorter name ends first and sorts first. The same rule places anim before anim_arrow and
   * avatar before avatar_anchor.
   */
  public static final int back = 0x76030050;

  public static final int background = 0x76030051;

  public static final int banner = 0x76030052;

  public static final int banner_desc = 0x76030053;

  public static final int banner_icon = 0x76030054;

  public static final int banner_tag = 0x76030055;

  public static final int banner_title = 0x76030056;

  public static final int baseline_time = 0x76030057;

  public static final int baseline_video_bottom = 0x76030058;

  public static final int bet_banner_close_image = 0x76030059;

  public static final int bet_banner_image = 0x7603005a;

  public static final int bet_banner_layout = 0x7603005b;

  public static final int bet_banner_left_time = 0x7603005c;

  public static final int bg_countdown = 0x7603005d;

  public static final int bg_diamond = 0x7603005e;

  public static final int bg_layout = 0x7603005f;

  public static final int bg_mask = 0x76030060;

  public static final int bg_time = 0x76030061;

  public static final int bg_tips = 0x76030062;

  public static final int bg_top = 0x76030063;

  public static final int bottom_view = 0x76030064;

  public static final int box_gift_container = 0x76030065;

  public static final int bt_share_to_friend = 0x76030066;

  public static final int btn_back = 0x76030067;

  /**
   * The four btn_bet fields are ordered by characters, not by the amounts in their names.
   * Comparing '1' with '5' first puts btn_bet100 (0x68) and btn_bet1000 (0x69) ahead of btn_bet50
   * (0x6a) and btn_bet500 (0x6b). Sorting them by value therefore yields 100, 1000, 50, 500, not
   * ascending amounts.
   */
  public static final int btn_bet100 = 0x76030068;

  public static final int btn_bet1000 = 0x76030069;

  public static final int btn_bet50 = 0x7603006a;

  public static final int btn_bet500 = 0x7603006b;

  /**
   * Position 0x6c = 108. The underscore is character 0x5f, above every digit (0x30 to 0x39), so
   * btn_bet_all comes after btn_bet500 rather than ahead of the numbered names.
   */
  public static final int btn_bet_all = 0x7603006c;

  public static final int btn_black_card = 0x7603006d;

  public static final int btn_cancel = 0x7603006e;

  public static final int btn_charge = 0x7603006f;

  public static final int btn_confirm = 0x76030070;

  public static final int btn_fan_recharge_update_close = 0x76030071;

  public static final int btn_fan_recharge_update_ok = 0x76030072;

  public static final int btn_fan_update_close = 0x76030073;

  public static final int btn_fan_update_ok = 0x76030074;

  public static final int btn_follow = 0x76030075;

  public static final int btn_get = 0x76030076;

  public static final int btn_gift = 0x76030077;

  public static final int btn_go = 0x76030078;

  public static final int btn_got_it = 0x76030079;

  public static final int btn_hospitality = 0x7603007a;

  public static final int btn_invite = 0x7603007b;

  public static final int btn_link_anchor = 0x7603007c;

  public static final int btn_more_function = 0x7603007d;

  public static final int btn_negative = 0x7603007e;

  public static final int btn_notification_positive = 0x7603007f;

  public static final int btn_op1 = 0x76030080;

  public static final int btn_op2 = 0x76030081;

  public static final int btn_open_box = 0x76030082;

  public static final int btn_positive = 0x76030083;

  public static final int btn_quick_gift = 0x76030084;

  public static final int btn_recharge = 0x76030085;

  public static final int btn_room_setting = 0x76030086;

  public static final int btn_schedule = 0x76030087;

  public static final int btn_scroll_bottom = 0x76030088;

  public static final int btn_submit = 0x76030089;

  /**
   * Position 0x8a = 138, the last of the btn_ names. bubble follows at 0x8b because 'bu' sorts
   * after 'bt'.
   */
  public static final int btn_vote = 0x7603008a;

  public static final int bubble = 0x7603008b;

  public static final int buy_text = 0x7603008c;

  public static final int cancel_text = 0x7603008d;

  public static final int card_container = 0x7603008e;

  /**
   * Position 0x8f = 143. cb_check, cb_join and cb_top_msg take 143 to 145. checkbox is listed
   * separately at 0x95 = 149 because 'ch' sorts after 'cb', with chat_ names in between.
   */
  public static final int cb_check = 0x7603008f;

  public static final int cb_join = 0x76030090;

  public static final int cb_top_msg = 0x76030091;

  public static final int chat_layout = 0x76030092;

  public static final int chat_room_panel = 0x76030093;

  public static final int chat_text = 0x76030094;

  public static final int checkbox = 0x76030095;

  public static final int chest = 0x76030096;

  public static final int chest_root = 0x76030097;

  public static final int circle_left = 0x76030098;

  public static final int circle_right = 0x76030099;

  public static final int cl_content = 0x7603009a;

  public static final int cl_content_layout = 0x7603009b;

  public static final int cl_ft_tab = 0x7603009c;

  public static final int cl_level = 0x7603009d;

  public static final int cl_root = 0x7603009e;

  public static final int cl_text_content = 0x7603009f;

  public static final int cl_visit_room = 0x760300a0;

  public static final int click_image = 0x760300a1;

  public static final int click_layout = 0x760300a2;

  public static final int click_text = 0x760300a3;

  /**
   * Position 0xa4 = 164. close is followed by close_ad, close_icon, close_image, close_img and
   * close_layout at 0xa5 to 0xa9, each a separate value.
   */
  public static final int close = 0x760300a4;

  public static final int close_ad = 0x760300a5;

  public static final int close_icon = 0x760300a6;

  /**
   * close_image at 0xa7 and close_img at 0xa8 are one apart and not interchangeable: a value
   * checked against one never equals the other. The names first differ at 'a' against 'g', which
   * is why close_image comes first.
   */
  public static final int close_image = 0x760300a7;

  public static final int close_img = 0x760300a8;

  public static final int close_layout = 0x760300a9;

  public static final int clt_activity_container = 0x760300aa;

  public static final int clt_room_blocked_mask = 0x760300ab;

  public static final int clt_vote_root = 0x760300ac;

  public static final int common_loading = 0x760300ad;

  /**
   * Position 0xae = 174. container, container_view, content and content_container fall in
   * character order, so every 'conta' name comes before every 'conte' name even though the words
   * look related.
   */
  public static final int container = 0x760300ae;

  public static final int container_view = 0x760300af;

  public static final int content = 0x760300b0;

  public static final int content_container = 0x760300b1;

  public static final int content_layout = 0x760300b2;

  public static final int content_tag = 0x760300b3;

  public static final int content_text = 0x760300b4;

  public static final int contribution_stars = 0x760300b5;

  public static final int count = 0x760300b6;

  /**
   * Position 0xb7 = 183. count_down and its four longer forms (close, icon, remind, time) take
   * 0xb7 to 0xbb. count_num comes after them at 0xbc because 'n' sorts after 'd'.
   */
  public static final int count_down = 0x760300b7;

  public static final int count_down_close = 0x760300b8;

  public static final int count_down_icon = 0x760300b9;

  public static final int count_down_remind = 0x760300ba;

  public static final int count_down_time = 0x760300bb;

  public static final int count_num = 0x760300bc;

  public static final int cover = 0x760300bd;

  public static final int ctl_content = 0x760300be;

  public static final int ctl_root = 0x760300bf;

  public static final int ctl_vote_root = 0x760300c0;

  public static final int current_livehouse_anchor_info = 0x760300c1;

  public static final int cv_block = 0x760300c2;

  public static final int cv_header = 0x760300c3;

  public static final int daily_reward = 0x760300c4;

  public static final int daily_reward_des = 0x760300c5;

  public static final int daily_reward_des_rel = 0x760300c6;

  public static final int daily_reward_share = 0x760300c7;

  public static final int date_tv = 0x760300c8;

  public static final int default_cover = 0x760300c9;

  public static final int delete_text = 0x760300ca;

  public static final int des = 0x760300cb;

  public static final int desc = 0x760300cc;

  public static final int desc_tv = 0x760300cd;

  public static final int detail_tv = 0x760300ce;

  public static final int dialog_button1 = 0x760300cf;

  public static final int dialog_button2 = 0x760300d0;

  public static final int dialog_close = 0x760300d1;

  public static final int dialog_content = 0x760300d2;

  public static final int dialog_content_image = 0x760300d3;

  public static final int dialog_content_text1 = 0x760300d4;

  public static final int dialog_content_text2 = 0x760300d5;

  public static final int dialog_description = 0x760300d6;

  public static final int dialog_first_pay_layout = 0x760300d7;

  public static final int dialog_tips = 0x760300d8;

  public static final int dialog_title = 0x760300d9;

  public static final int diamond_img = 0x760300da;

  public static final int diamond_num = 0x760300db;

  public static final int diamond_text = 0x760300dc;

  public static final int discount_lottie = 0x760300dd;

  /**
   * Position 0xde = 222. div opens a run of div_ and divider names that ends at divider_upgrade,
   * 0xe9. div_charge_incentive, div_end, div_language and div_start come before divider because
   * '_' (0x5f) sorts before 'i' (0x69).
   */
  public static final int div = 0x760300de;

  public static final int div_charge_incentive = 0x760300df;

  public static final int div_end = 0x760300e0;

  public static final int div_language = 0x760300e1;

  public static final int div_start = 0x760300e2;

  public static final int divider = 0x760300e3;

  public static final int divider_br_language = 0x760300e4;

  public static final int divider_label = 0x760300e5;

  public static final int divider_line = 0x760300e6;

  public static final int divider_theme = 0x760300e7;

  public static final int divider_title = 0x760300e8;

  public static final int divider_upgrade = 0x760300e9;

  public static final int double_image_view = 0x760300ea;

  public static final int double_month_task = 0x760300eb;

  public static final int double_view = 0x760300ec;

  public static final int download_layout = 0x760300ed;

  public static final int download_text = 0x760300ee;

  /**
   * Position 0xef = 239. edt_goldCoins contains an uppercase letter, but its place is settled at
   * the fifth character, where 'g' sorts before 'v', so it precedes edt_view. Case matters only
   * where names agree up to the capital.
   */
  public static final int edt_goldCoins = 0x760300ef;

  public static final int edt_view = 0x760300f0;

  public static final int empty_icon = 0x760300f1;

  public static final int empty_layout = 0x760300f2;

  public static final int empty_rel = 0x760300f3;

  public static final int empty_text = 0x760300f4;

  public static final int empty_top = 0x760300f5;

  public static final int enter_effect_view = 0x760300f6;

  public static final int enter_room_root = 0x760300f7;

  public static final int envelop_layout = 0x760300f8;

  public static final int et_count = 0x760300f9;

  public static final int et_fee = 0x760300fa;

  public static final int et_input = 0x760300fb;

  public static final int et_msg = 0x760300fc;

  public static final int et_room_announcement = 0x760300fd;

  public static final int etl_event_tag = 0x760300fe;

  /**
   * Position 0xff = 255, decimal 1979908351. This is the last value whose low byte is all ones
   * before the count crosses into the next block of 256 values.
   */
  public static final int exit_close_layout = 0x760300ff;

  /**
   * Position 0x100 = 256, decimal 1979908352. The low byte wraps to zero and the next byte becomes
   * 1, so exit_close_layout and this field stay neighbours in value as well as in the listing.
   */
  public static final int exit_follow_layout = 0x76030100;

  public static final int exp_text_1 = 0x76030101;

  public static final int exp_text_2 = 0x76030102;

  public static final int exp_text_3 = 0x76030103;

  public static final int expand_web = 0x76030104;

  public static final int expression_tips = 0x76030105;

  public static final int expression_tips_frame = 0x76030106;

  public static final int expression_tips_icon = 0x76030107;

  public static final int expression_tips_image = 0x76030108;

  public static final int expression_tips_layout = 0x76030109;

  public static final int fading_edge_layout = 0x7603010a;

  public static final int fan_tips_layout = 0x7603010b;

  public static final int fan_tips_ok = 0x7603010c;

  public static final int fan_tips_outside = 0x7603010d;

  public static final int fan_tips_view_stub = 0x7603010e;

  public static final int fan_upgrade_tips_view_stub = 0x7603010f;

  public static final int favor_count = 0x76030110;

  /**
   * Position 0x111 = 273. fbv is followed by fbv_current, fbv_update_to and fbv_view at 0x112 to
   * 0x114. llt_fbv and its numbered forms further down carry unrelated values.
   */
  public static final int fbv = 0x76030111;

  public static final int fbv_current = 0x76030112;

  public static final int fbv_update_to = 0x76030113;

  public static final int fbv_view = 0x76030114;

  public static final int feed_back_success = 0x76030115;

  public static final int figure = 0x76030116;

  public static final int first_charge_img = 0x76030117;

  public static final int first_fans_charge_container = 0x76030118;

  public static final int first_line_bottom = 0x76030119;

  public static final int first_line_top = 0x7603011a;

  public static final int first_rel = 0x7603011b;

  public static final int fishing_container = 0x7603011c;

  public static final int fl_ad_layout = 0x7603011d;

  public static final int fl_anim = 0x7603011e;

  public static final int fl_benefits_gift = 0x7603011f;

  public static final int fl_bg = 0x76030120;

  public static final int fl_button = 0x76030121;

  public static final int fl_container = 0x76030122;

  public static final int fl_content = 0x76030123;

  public static final int fl_cover = 0x76030124;

  public static final int fl_fan_guide = 0x76030125;

  public static final int fl_fans_dialog = 0x76030126;

  public static final int fl_header_container = 0x76030127;

  public static final int fl_holder = 0x76030128;

  public static final int fl_icon = 0x76030129;

  public static final int fl_join_fans = 0x7603012a;

  public static final int fl_level_layout = 0x7603012b;

  /**
   * Position 0x12c = 300. fl_livingRoom_report_root follows at 0x12d because fl_living is a prefix
   * of it. The uppercase R in the longer name decides nothing here, since the shorter name has
   * already ended.
   */
  public static final int fl_living = 0x7603012c;

  public static final int fl_livingRoom_report_root = 0x7603012d;

  public static final int fl_mic_up = 0x7603012e;

  public static final int fl_multi_link_vertical = 0x7603012f;

  public static final int fl_nick = 0x76030130;

  public static final int fl_panel = 0x76030131;

  public static final int fl_pick = 0x76030132;

  public static final int fl_pk_container = 0x76030133;

  public static final int fl_preview = 0x76030134;

  public static final int fl_quick_gift = 0x76030135;

  public static final int fl_rank_empty = 0x76030136;

  public static final int fl_real_time = 0x76030137;

  /**
   * Position 0x138 = 312. fl_root, flt_root (0x16e = 366), rl_root (0x4be) and root (0x4e2) are
   * distinct values despite their shared word; the prefix alone sets each one's place in the
   * listing.
   */
  public static final int fl_root = 0x76030138;

  public static final int fl_say_hi = 0x76030139;

  public static final int fl_watch_video = 0x7603013a;

  public static final int fl_web_container = 0x7603013b;

  public static final int fl_web_content = 0x7603013c;

  public static final int flex_content = 0x7603013d;

  public static final int flipper_container = 0x7603013e;

  public static final int flipper_notice = 0x7603013f;

  public static final int flipper_notice_container = 0x76030140;

  public static final int fll_top1 = 0x76030141;

  public static final int fll_top2 = 0x76030142;

  public static final int fll_top3 = 0x76030143;

  public static final int float_ad_area_land = 0x76030144;

  public static final int float_area = 0x76030145;

  public static final int float_view = 0x76030146;

  public static final int float_view_area = 0x76030147;

  public static final int floating_permission_agree = 0x76030148;

  public static final int flower_gift_layout = 0x76030149;

  public static final int flt_activity_web = 0x7603014a;

  public static final int flt_activity_web_land = 0x7603014b;

  public static final int flt_airborne = 0x7603014c;

  public static final int flt_airborne_main = 0x7603014d;

  public static final int flt_anchor_union = 0x7603014e;

  public static final int flt_anim_arrived = 0x7603014f;

  public static final int flt_arrive = 0x76030150;

  public static final int flt_box_gift = 0x76030151;

  public static final int flt_chat = 0x76030152;

  public static final int flt_child = 0x76030153;

  public static final int flt_clip = 0x76030154;

  public static final int flt_container = 0x76030155;

  public static final int flt_content = 0x76030156;

  public static final int flt_cur_hashtag_layout = 0x76030157;

  public static final int flt_family_call = 0x76030158;

  public static final int flt_follow_btn = 0x76030159;

  public static final int flt_gift = 0x7603015a;

  public static final int flt_gift_effect = 0x7603015b;

  public static final int flt_holder = 0x7603015c;

  public static final int flt_horizontal_rank_enter = 0x7603015d;

  public static final int flt_im = 0x7603015e;

  public static final int flt_level_data = 0x7603015f;

  /**
   * Position 0x160 = 352, which is 51 (0x33) above fl_livingRoom_report_root at 0x12d. The two
   * names differ by one letter, but their values are not related. This field precedes
   * flt_living_airborne because 'R' is 0x52 and '_' is 0x5f.
   */
  public static final int flt_livingRoom_report_root = 0x76030160;

  public static final int flt_living_airborne = 0x76030161;

  public static final int flt_living_web = 0x76030162;

  public static final int flt_lock = 0x76030163;

  public static final int flt_lottery_progress = 0x76030164;

  public static final int flt_lottery_progress_anim = 0x76030165;

  public static final int flt_mc = 0x76030166;

  public static final int flt_mc_item = 0x76030167;

  public static final int flt_mc_root = 0x76030168;

  public static final int flt_more = 0x76030169;

  public static final int flt_out_side = 0x7603016a;

  public static final int flt_pk_result = 0x7603016b;

  public static final int flt_rank_fan = 0x7603016c;

  public static final int flt_right_head = 0x7603016d;

  public static final int flt_root = 0x7603016e;

  public static final int flt_seat = 0x7603016f;

  public static final int flt_shake = 0x76030170;

  public static final int flt_top_contributor = 0x76030171;

  public static final int flt_web = 0x76030172;

  public static final int flv_menu = 0x76030173;

  public static final int follow_add_image = 0x76030174;

  public static final int follow_anim_view = 0x76030175;

  public static final int follow_anim_view_layout = 0x76030176;

  public static final int follow_avatar_view = 0x76030177;

  public static final int follow_game = 0x76030178;

  public static final int follow_game_frame_layout = 0x76030179;

  public static final int follow_game_layout = 0x7603017a;

  public static final int follow_guide = 0x7603017b;

  public static final int follow_info_layout = 0x7603017c;

  public static final int follow_layout = 0x7603017d;

  public static final int follow_new_lin = 0x7603017e;

  public static final int follow_recommended_stub = 0x7603017f;

  public static final int follow_recommended_view = 0x76030180;

  public static final int follow_text = 0x76030181;

  public static final int follow_text_view = 0x76030182;

  public static final int follow_tips_layout = 0x76030183;

  /**
   * Position 0x184 = 388, the first of seven fragment_ names, which end with
   * fragment_wealth_seat_info at 0x18a.
   */
  public static final int fragment_activity_full_webview = 0x76030184;

  public static final int fragment_container = 0x76030185;

  public static final int fragment_fan_day_tips = 0x76030186;

  public static final int fragment_full_webview = 0x76030187;

  public static final int fragment_pick_me_webview = 0x76030188;

  public static final int fragment_task_webview = 0x76030189;

  public static final int fragment_wealth_seat_info = 0x7603018a;

  public static final int frame_layout = 0x7603018b;

  public static final int frame_subscribe = 0x7603018c;

  public static final int full_transparent_layout = 0x7603018d;

  public static final int full_transparent_loading = 0x7603018e;

  public static final int full_transparent_loading_layout = 0x7603018f;

  public static final int full_transparent_web = 0x76030190;

  public static final int function_item_container = 0x76030191;

  public static final int function_item_desc = 0x76030192;

  public static final int function_item_image = 0x76030193;

  public static final int function_item_notice_count = 0x76030194;

  public static final int function_item_notice_text = 0x76030195;

  public static final int function_item_red_point = 0x76030196;

  public static final int function_item_tag = 0x76030197;

  public static final int gambling_root = 0x76030198;

  public static final int game_chat_flb_layout = 0x76030199;

  public static final int game_chat_item_root = 0x7603019a;

  public static final int game_container_root = 0x7603019b;

  public static final int game_follow_text = 0x7603019c;

  public static final int game_name = 0x7603019d;

  public static final int game_title = 0x7603019e;

  public static final int game_vip_chat_item_root = 0x7603019f;

  /**
   * Position 0x1a0 = 416. The gift_ names run from here to gift_throw_layout at 0x1b0, seventeen
   * values in all. gift_icon1_img and gift_icon2_img precede gift_icon_new because digits sort
   * below '_'.
   */
  public static final int gift_area = 0x760301a0;

  public static final int gift_banner = 0x760301a1;

  public static final int gift_banner_effect_view = 0x760301a2;

  public static final int gift_diamond1 = 0x760301a3;

  public static final int gift_diamond2 = 0x760301a4;

  public static final int gift_icon = 0x760301a5;

  public static final int gift_icon1_img = 0x760301a6;

  public static final int gift_icon2_img = 0x760301a7;

  public static final int gift_icon_new = 0x760301a8;

  public static final int gift_layout_1 = 0x760301a9;

  public static final int gift_layout_2 = 0x760301aa;

  public static final int gift_name1_img = 0x760301ab;

  public static final int gift_name2_img = 0x760301ac;

  public static final int gift_public_banner = 0x760301ad;

  public static final int gift_public_banner_effect_view = 0x760301ae;

  public static final int gift_send_text = 0x760301af;

  public static final int gift_throw_layout = 0x760301b0;

  public static final int gl_barrage_view = 0x760301b1;

  public static final int gold_game_container = 0x760301b2;

  public static final int gold_game_land_container = 0x760301b3;

  public static final int gold_roulette_container = 0x760301b4;

  public static final int goods_container = 0x760301b5;

  public static final int goods_tips = 0x760301b6;

  public static final int goto_video_text = 0x760301b7;

  public static final int grid_mc = 0x760301b8;

  public static final int grid_seat = 0x760301b9;

  public static final int group_badge = 0x760301ba;

  public static final int group_display_info = 0x760301bb;

  public static final int group_up_root_view = 0x760301bc;

  public static final int guardian_chat_layout = 0x760301bd;

  public static final int guide_angle = 0x760301be;

  public static final int guide_box = 0x760301bf;

  public static final int guide_line = 0x760301c0;

  public static final int guide_to_show_layout = 0x760301c1;

  /**
   * Position 0x1c2 = 450, one above guide_to_show_layout at 0x1c1. The pair share every character
   * up to 'guide_to_show_' and split at 'l' against 'v'.
   */
  public static final int guide_to_show_view_stub = 0x760301c2;

  public static final int head_bg = 0x760301c3;

  public static final int head_image = 0x760301c4;

  public static final int head_img = 0x760301c5;

  public static final int hear_like_view = 0x760301c6;

  public static final int heart_gift_layout = 0x760301c7;

  /**
   * holder, holder_right and holder_rightTop take 0x1c8, 0x1c9 and 0x1ca. Each name is a prefix of
   * the next, so they sort shortest first, and the capital T in the last name plays no part.
   */
  public static final int holder = 0x760301c8;

  public static final int holder_right = 0x760301c9;

  public static final int holder_rightTop = 0x760301ca;

  public static final int horizontal_scroll_view = 0x760301cb;

  public static final int hsv_wmv = 0x760301cc;

  public static final int ic_diamond = 0x760301cd;

  public static final int icon_img = 0x760301ce;

  public static final int icon_mvp = 0x760301cf;

  /**
   * Position 0x1d0 = 464. img_1 and img_2 hold 464 and 465, and img_bg follows at 0x1d2 because
   * digits sort before letters.
   */
  public static final int img_1 = 0x760301d0;

  public static final int img_2 = 0x760301d1;

  public static final int img_bg = 0x760301d2;

  public static final int img_blocked_close = 0x760301d3;

  public static final int img_discount_subs = 0x760301d4;

  public static final int img_fans_gift_icon = 0x760301d5;

  public static final int img_fans_light_bg = 0x760301d6;

  public static final int img_follow_guide_close = 0x760301d7;

  public static final int img_follow_guide_heart = 0x760301d8;

  public static final int img_gift_item_bg = 0x760301d9;

  public static final int img_home = 0x760301da;

  public static final int img_room_hor_vip = 0x760301db;

  public static final int img_show_close_top = 0x760301dc;

  public static final int img_show_rank_top = 0x760301dd;

  /**
   * Position 0x1de = 478, the first of the imv_ names. They run to imv_web_icon at 0x22c, 79
   * fields in all, one of the larger prefix groups in the listing.
   */
  public static final int imv_anchor_greeting = 0x760301de;

  public static final int imv_anchor_head = 0x760301df;

  public static final int imv_anchor_title = 0x760301e0;

  public static final int imv_arrow = 0x760301e1;

  public static final int imv_auto_icon = 0x760301e2;

  public static final int imv_avatar = 0x760301e3;

  public static final int imv_avatar_box = 0x760301e4;

  public static final int imv_avatar_right = 0x760301e5;

  public static final int imv_barrage_default = 0x760301e6;

  public static final int imv_barrage_team_logo = 0x760301e7;

  public static final int imv_bg = 0x760301e8;

  public static final int imv_center_head = 0x760301e9;

  public static final int imv_center_line = 0x760301ea;

  public static final int imv_charm_hat = 0x760301eb;

  public static final int imv_clip = 0x760301ec;

  public static final int imv_close = 0x760301ed;

  public static final int imv_cover = 0x760301ee;

  public static final int imv_cover_lock = 0x760301ef;

  public static final int imv_cover_right = 0x760301f0;

  public static final int imv_empty_mc = 0x760301f1;

  public static final int imv_expression = 0x760301f2;

  public static final int imv_face = 0x760301f3;

  public static final int imv_family_call = 0x760301f4;

  public static final int imv_fans_improve = 0x760301f5;

  public static final int imv_float = 0x760301f6;

  public static final int imv_follow = 0x760301f7;

  public static final int imv_gif = 0x760301f8;

  public static final int imv_gif_game = 0x760301f9;

  public static final int imv_guide_click = 0x760301fa;

  public static final int imv_icon = 0x760301fb;

  public static final int imv_im = 0x760301fc;

  /**
   * Position 0x1fd = 509. imv_im sits just above at 0x1fc, since imv_im is a prefix of
   * imv_im_redpoint.
   */
  public static final int imv_im_redpoint = 0x760301fd;

  public static final int imv_left_head = 0x760301fe;

  public static final int imv_left_parachute = 0x760301ff;

  public static final int imv_left_result = 0x76030200;

  public static final int imv_level_badge = 0x76030201;

  public static final int imv_lock = 0x76030202;

  public static final int imv_lock_mc = 0x76030203;

  public static final int imv_lottery_tips = 0x76030204;

  public static final int imv_me_greeting = 0x76030205;

  public static final int imv_more = 0x76030206;

  /**
   * imv_more_red_point (0x207) and imv_more_redpoint (0x208) differ only by an underscore, yet
   * their values differ. At the first differing character '_' (0x5f) sorts before 'p' (0x70),
   * which is why the underscored name comes first. Code holding one value will not match the
   * other.
   */
  public static final int imv_more_red_point = 0x76030207;

  public static final int imv_more_redpoint = 0x76030208;

  public static final int imv_multi_link_avatar = 0x76030209;

  public static final int imv_mute = 0x7603020a;

  /**
   * imv_num_1 and imv_num_2 hold 0x20b = 523 and 0x20c = 524. Their digits match their order only
   * because both are single digits; compare the btn_bet names, where multi-digit amounts fall out
   * of numeric order.
   */
  public static final int imv_num_1 = 0x7603020b;

  public static final int imv_num_2 = 0x7603020c;

  public static final int imv_off_voice = 0x7603020d;

  public static final int imv_over = 0x7603020e;

  public static final int imv_parachute = 0x7603020f;

  public static final int imv_pk_result = 0x76030210;

  public static final int imv_pk_result_right = 0x76030211;

  public static final int imv_progress_bg = 0x76030212;

  public static final int imv_rank = 0x76030213;

  public static final int imv_ridicule_left = 0x76030214;

  public static final int imv_ridicule_progress = 0x76030215;

  public static final int imv_ridicule_right = 0x76030216;

  public static final int imv_right = 0x76030217;

  public static final int imv_right_guide = 0x76030218;

  public static final int imv_right_head = 0x76030219;

  public static final int imv_right_head_mvp = 0x7603021a;

  public static final int imv_right_parachute = 0x7603021b;

  public static final int imv_right_result = 0x7603021c;

  public static final int imv_room_head = 0x7603021d;

  public static final int imv_royal = 0x7603021e;

  public static final int imv_sayhi = 0x7603021f;

  public static final int imv_shake = 0x76030220;

  public static final int imv_shake_result = 0x76030221;

  public static final int imv_style1 = 0x76030222;

  public static final int imv_style2 = 0x76030223;

  public static final int imv_tips = 0x76030224;

  public static final int imv_top = 0x76030225;

  public static final int imv_top_crown = 0x76030226;

  public static final int imv_video_close = 0x76030227;

  public static final int imv_viewer_count = 0x76030228;

  public static final int imv_vip_decoration = 0x76030229;

  public static final int imv_wait_user_head = 0x7603022a;

  public static final int imv_watermark = 0x7603022b;

  public static final int imv_web_icon = 0x7603022c;

  /**
   * Position 0x22d = 557. include_normal and include_special sit between imv_web_icon and info
   * because 'inc' sorts before 'inf'.
   */
  public static final int include_normal = 0x7603022d;

  public static final int include_special = 0x7603022e;

  public static final int info = 0x7603022f;

  public static final int info_root_view = 0x76030230;

  public static final int info_text = 0x76030231;

  public static final int inspection_view = 0x76030232;

  public static final int interactive_play_title = 0x76030233;

  public static final int invite_view = 0x76030234;

  public static final int item_ban_connection = 0x76030235;

  public static final int item_ban_talking = 0x76030236;

  public static final int item_br_language = 0x76030237;

  public static final int item_caption_switch = 0x76030238;

  public static final int item_display_container = 0x76030239;

  public static final int item_entry_fee = 0x7603023a;

  public static final int item_label = 0x7603023b;

  public static final int item_language = 0x7603023c;

  public static final int item_link_list = 0x7603023d;

  public static final int item_meetingbonus_list = 0x7603023e;

  public static final int item_option_container = 0x7603023f;

  public static final int item_room_theme = 0x76030240;

  public static final int item_talk_list = 0x76030241;

  public static final int item_title = 0x76030242;

  /**
   * Position 0x243 = 579, decimal 1979908675. Going the other way, any value in the range names a
   * field: subtract 0x76030000 to get the field's zero-based position. For example, 0x76030243
   * gives 579, the 580th field, which is this one.
   */
  public static final int iv_anchor = 0x76030243;

  public static final int iv_anchor_auth = 0x76030244;

  public static final int iv_anchor_avatar = 0x76030245;

  public static final int iv_anchor_inspection = 0x76030246;

  public static final int iv_arrow = 0x76030247;

  public static final int iv_audience = 0x76030248;

  public static final int iv_audience_avatar = 0x76030249;

  public static final int iv_avatar = 0x7603024a;

  /**
   * iv_avatar1, iv_avatar2 and iv_avatar3 (0x24b to 0x24d) come before iv_avatar_1, iv_avatar_2
   * and iv_avatar_3 (0x24e to 0x250), because digits (0x31 to 0x33) sort below '_' (0x5f). The two
   * triples are six distinct values, not aliases.
   */
  public static final int iv_avatar1 = 0x7603024b;

  public static final int iv_avatar2 = 0x7603024c;

  public static final int iv_avatar3 = 0x7603024d;

  public static final int iv_avatar_1 = 0x7603024e;

  public static final int iv_avatar_2 = 0x7603024f;

  public static final int iv_avatar_3 = 0x76030250;

  public static final int iv_avatar_border = 0x76030251;

  public static final int iv_avatar_certifation = 0x76030252;

  public static final int iv_avatar_crown = 0x76030253;

  public static final int iv_avatar_left = 0x76030254;

  public static final int iv_avatar_left_2 = 0x76030255;

  public static final int iv_avatar_left_3 = 0x76030256;

  /**
   * Position 0x257 = 599. imv_avatar_right, listed earlier at 0x1e5 = 485, is a different
   * identifier 114 (0x72) lower. The iv_ and imv_ prefixes keep the two groups apart in the
   * listing.
   */
  public static final int iv_avatar_right = 0x76030257;

  public static final int iv_avatar_right_2 = 0x76030258;

  public static final int iv_avatar_right_3 = 0x76030259;

  public static final int iv_avatar_ring = 0x7603025a;

  public static final int iv_award = 0x7603025b;

  public static final int iv_award_unit = 0x7603025c;

  public static final int iv_back = 0x7603025d;

  public static final int iv_barrage_chat_bubble_setting = 0x7603025e;

  public static final int iv_benefits_gift = 0x7603025f;

  public static final int iv_bg = 0x76030260;

  public static final int iv_bg_avatar = 0x76030261;

  public static final int iv_bg_cover = 0x76030262;

  public static final int iv_bg_demo = 0x76030263;

  public static final int iv_bg_left = 0x76030264;

  public static final int iv_bg_level = 0x76030265;

  public static final int iv_bg_living_room = 0x76030266;

  public static final int iv_bg_right = 0x76030267;

  public static final int iv_big_mask = 0x76030268;

  public static final int iv_bonus = 0x76030269;

  public static final int iv_bonus_info = 0x7603026a;

  public static final int iv_box = 0x7603026b;

  public static final int iv_center = 0x7603026c;

  public static final int iv_change = 0x7603026d;

  public static final int iv_charge = 0x7603026e;

  public static final int iv_charge_incentive_close = 0x7603026f;

  public static final int iv_chat_mode_barrage = 0x76030270;

  public static final int iv_chat_mode_bubble = 0x76030271;

  public static final int iv_chat_mode_chatroom = 0x76030272;

  public static final int iv_chat_tips = 0x76030273;

  public static final int iv_choice = 0x76030274;

  public static final int iv_clear_text = 0x76030275;

  public static final int iv_clip_avatar = 0x76030276;

  public static final int iv_clip_cover = 0x76030277;

  public static final int iv_close = 0x76030278;

  public static final int iv_clover = 0x76030279;

  public static final int iv_coin = 0x7603027a;

  public static final int iv_content_bg = 0x7603027b;

  public static final int iv_cover = 0x7603027c;

  public static final int iv_currency = 0x7603027d;

  public static final int iv_decorate = 0x7603027e;

  public static final int iv_decorate_left = 0x7603027f;

  /**
   * Position 0x280 = 640. iv_decorate, iv_decorate_left and iv_decorate_right take 638, 639 and
   * 640, again with the shorter name first.
   */
  public static final int iv_decorate_right = 0x76030280;

  public static final int iv_diamond = 0x76030281;

  public static final int iv_discount = 0x76030282;

  public static final int iv_display = 0x76030283;

  public static final int iv_drag = 0x76030284;

  public static final int iv_editor_delete = 0x76030285;

  public static final int iv_emoji = 0x76030286;

  public static final int iv_empty_holder = 0x76030287;

  public static final int iv_entrance = 0x76030288;

  public static final int iv_explain = 0x76030289;

  public static final int iv_family_call = 0x7603028a;

  public static final int iv_fan_arrow = 0x7603028b;

  public static final int iv_fan_rank_close = 0x7603028c;

  public static final int iv_fan_selected = 0x7603028d;

  public static final int iv_fan_tips_close = 0x7603028e;

  public static final int iv_fan_upgrade_down_arrow = 0x7603028f;

  public static final int iv_fans = 0x76030290;

  public static final int iv_fans_detail = 0x76030291;

  public static final int iv_fans_group_badge = 0x76030292;

  public static final int iv_fans_group_hand = 0x76030293;

  public static final int iv_flag_new = 0x76030294;

  public static final int iv_follow = 0x76030295;

  public static final int iv_follow_anchor = 0x76030296;

  public static final int iv_follow_btn = 0x76030297;

  public static final int iv_frame = 0x76030298;

  /**
   * Position 0x299 = 665. iv_fullScreen follows iv_frame because 'u' sorts after 'r' at the fifth
   * character, so the capital S is never reached in that comparison.
   */
  public static final int iv_fullScreen = 0x76030299;

  public static final int iv_game_bg = 0x7603029a;

  public static final int iv_game_icon = 0x7603029b;

  public static final int iv_game_living_title_back = 0x7603029c;

  public static final int iv_game_logo = 0x7603029d;

  public static final int iv_game_off_bg = 0x7603029e;

  public static final int iv_gender = 0x7603029f;

  public static final int iv_gift = 0x760302a0;

  public static final int iv_golden_bean = 0x760302a1;

  public static final int iv_goods_close = 0x760302a2;

  public static final int iv_goods_cover = 0x760302a3;

  public static final int iv_goods_logo = 0x760302a4;

  public static final int iv_group_up_icon = 0x760302a5;

  public static final int iv_guide = 0x760302a6;

  public static final int iv_guide_to_show_avatar = 0x760302a7;

  public static final int iv_guide_to_show_close = 0x760302a8;

  public static final int iv_guide_to_show_cover = 0x760302a9;

  public static final int iv_hat = 0x760302aa;

  public static final int iv_head = 0x760302ab;

  public static final int iv_head_bg = 0x760302ac;

  public static final int iv_header_bg = 0x760302ad;

  public static final int iv_heart_send = 0x760302ae;

  public static final int iv_hole = 0x760302af;

  public static final int iv_hospitality = 0x760302b0;

  public static final int iv_hundred = 0x760302b1;

  public static final int iv_icon = 0x760302b2;

  public static final int iv_icon_right = 0x760302b3;

  public static final int iv_info = 0x760302b4;

  public static final int iv_join_room = 0x760302b5;

  public static final int iv_keys_arrow = 0x760302b6;

  public static final int iv_label = 0x760302b7;

  public static final int iv_land_close_live_room = 0x760302b8;

  public static final int iv_large_currency = 0x760302b9;

  public static final int iv_leave = 0x760302ba;

  public static final int iv_left_desc = 0x760302bb;

  public static final int iv_left_diamond = 0x760302bc;

  public static final int iv_level = 0x760302bd;

  public static final int iv_level_badge = 0x760302be;

  public static final int iv_level_content = 0x760302bf;

  public static final int iv_level_icon = 0x760302c0;

  public static final int iv_line = 0x760302c1;

  public static final int iv_live_cover = 0x760302c2;

  public static final int iv_livehouse_share = 0x760302c3;

  public static final int iv_living_land_toolbar_share = 0x760302c4;

  public static final int iv_living_report = 0x760302c5;

  public static final int iv_lottery_finished = 0x760302c6;

  public static final int iv_love_heart = 0x760302c7;

  public static final int iv_medal = 0x760302c8;

  public static final int iv_member_icon = 0x760302c9;

  public static final int iv_mic = 0x760302ca;

  public static final int iv_mic_link = 0x760302cb;

  public static final int iv_mini = 0x760302cc;

  public static final int iv_more = 0x760302cd;

  public static final int iv_notify = 0x760302ce;

  public static final int iv_number_x = 0x760302cf;

  public static final int iv_ok = 0x760302d0;

  public static final int iv_one = 0x760302d1;

  public static final int iv_one_diamond = 0x760302d2;

  public static final int iv_option_win = 0x760302d3;

  public static final int iv_participant_right_arrow = 0x760302d4;

  public static final int iv_pay_chat_label = 0x760302d5;

  public static final int iv_pay_chat_price = 0x760302d6;

  public static final int iv_pick_me_failed = 0x760302d7;

  public static final int iv_pick_me_icon = 0x760302d8;

  public static final int iv_pickup_select = 0x760302d9;

  public static final int iv_pk = 0x760302da;

  public static final int iv_pk_empty = 0x760302db;

  /**
   * Position 0x2dc = 732. iv_place_num and its numbered forms 1 to 3 take 732 to 735.
   * place_num_iv, listed much later at 0x46e, uses the same words in another order and has an
   * unrelated value.
   */
  public static final int iv_place_num = 0x760302dc;

  public static final int iv_place_num1 = 0x760302dd;

  public static final int iv_place_num2 = 0x760302de;

  public static final int iv_place_num3 = 0x760302df;

  public static final int iv_pm_failed_close = 0x760302e0;

  public static final int iv_pm_failed_gift = 0x760302e1;

  public static final int iv_pm_win = 0x760302e2;

  public static final int iv_progress_bg = 0x760302e3;

  public static final int iv_question = 0x760302e4;

  public static final int iv_rank_diamond = 0x760302e5;

  public static final int iv_result = 0x760302e6;

  public static final int iv_reward = 0x760302e7;

  public static final int iv_right_arrow = 0x760302e8;

  public static final int iv_right_desc = 0x760302e9;

  public static final int iv_right_diamond = 0x760302ea;

  public static final int iv_ring = 0x760302eb;

  public static final int iv_ring_mask = 0x760302ec;

  public static final int iv_role = 0x760302ed;

  public static final int iv_room_manager = 0x760302ee;

  public static final int iv_room_member = 0x760302ef;

  public static final int iv_room_set = 0x760302f0;

  public static final int iv_roulette = 0x760302f1;

  public static final int iv_royal = 0x760302f2;

  public static final int iv_royal_bg = 0x760302f3;

  public static final int iv_schedule_head = 0x760302f4;

  public static final int iv_send = 0x760302f5;

  public static final int iv_setting_land_report_back = 0x760302f6;

  public static final int iv_sex = 0x760302f7;

  public static final int iv_share_close = 0x760302f8;

  public static final int iv_short_play_card_cover = 0x760302f9;

  public static final int iv_short_play_card_triangle = 0x760302fa;

  public static final int iv_short_play_network_retry = 0x760302fb;

  public static final int iv_short_play_toggle = 0x760302fc;

  public static final int iv_show_recommend_entry = 0x760302fd;

  public static final int iv_show_recommend_entry_bg = 0x760302fe;

  public static final int iv_sit_down = 0x760302ff;

  /**
   * Position 0x300 = 768 = 3 × 256, decimal 1979908864. Here the third hex digit of the value
   * becomes 3.
   */
  public static final int iv_slot = 0x76030300;

  public static final int iv_small_currency = 0x76030301;

  public static final int iv_stamp = 0x76030302;

  public static final int iv_start_left = 0x76030303;

  public static final int iv_start_right = 0x76030304;

  public static final int iv_stroke = 0x76030305;

  public static final int iv_sub = 0x76030306;

  public static final int iv_subtitle = 0x76030307;

  public static final int iv_swings = 0x76030308;

  public static final int iv_tag_hot = 0x76030309;

  public static final int iv_ten = 0x7603030a;

  public static final int iv_theme_icon = 0x7603030b;

  public static final int iv_tips_bg = 0x7603030c;

  public static final int iv_tips_star = 0x7603030d;

  public static final int iv_title = 0x7603030e;

  public static final int iv_title_bg = 0x7603030f;

  public static final int iv_title_end = 0x76030310;

  public static final int iv_title_start = 0x76030311;

  public static final int iv_top_bg = 0x76030312;

  public static final int iv_unit_icon = 0x76030313;

  public static final int iv_update_arrow = 0x76030314;

  public static final int iv_video_scale_guide_anim = 0x76030315;

  public static final int iv_viewer = 0x76030316;

  public static final int iv_voice = 0x76030317;

  public static final int iv_voice_mute = 0x76030318;

  public static final int iv_voice_recommend_entry = 0x76030319;

  public static final int iv_vote_win = 0x7603031a;

  public static final int iv_watermark = 0x7603031b;

  public static final int iv_yellow_cart = 0x7603031c;

  /**
   * Position 0x31d = 797, the first name after the iv_ group, which ends with iv_yellow_cart at
   * 0x31c. That group holds 218 fields, from iv_anchor at 0x243 through 0x31c.
   */
  public static final int join_layout = 0x7603031d;

  public static final int join_text = 0x7603031e;

  public static final int jump_more = 0x7603031f;

  public static final int kiss_show_guide_anim = 0x76030320;

  public static final int kiss_show_guide_anim_layout = 0x76030321;

  public static final int kiss_show_text = 0x76030322;

  public static final int know = 0x76030323;

  public static final int land_float_sign_tips_layout = 0x76030324;

  public static final int land_guide_mask_bg = 0x76030325;

  public static final int land_live_end_recommend_container = 0x76030326;

  public static final int land_live_recommend_container = 0x76030327;

  public static final int land_live_recommend_touch_out_view = 0x76030328;

  public static final int land_new_sign_in_tips_layout = 0x76030329;

  public static final int lay_anchor_operation = 0x7603032a;

  public static final int lay_announcement = 0x7603032b;

  public static final int lay_host = 0x7603032c;

  public static final int lay_icon = 0x7603032d;

  public static final int lay_next_time = 0x7603032e;

  public static final int lay_result = 0x7603032f;

  /**
   * lay_room_l1 through lay_room_l5 take 0x330 to 0x334, which is 816 to 820. So lay_room_lN
   * equals 0x7603032f + N for N from 1 to 5.
   */
  public static final int lay_room_l1 = 0x76030330;

  public static final int lay_room_l2 = 0x76030331;

  public static final int lay_room_l3 = 0x76030332;

  public static final int lay_room_l4 = 0x76030333;

  public static final int lay_room_l5 = 0x76030334;

  public static final int lay_root = 0x76030335;

  public static final int lay_root_up = 0x76030336;

  public static final int layout_bottom = 0x76030337;

  public static final int layout_func = 0x76030338;

  public static final int layout_join_fans = 0x76030339;

  public static final int layout_lottery_interactive = 0x7603033a;

  public static final int layout_match_notice = 0x7603033b;

  public static final int layout_member_list = 0x7603033c;

  public static final int layout_penalties_info = 0x7603033d;

  public static final int layout_self_rank = 0x7603033e;

  public static final int layout_short_play_controls = 0x7603033f;

  public static final int layout_short_play_network_error = 0x76030340;

  public static final int leave_layout = 0x76030341;

  public static final int leave_text = 0x76030342;

  public static final int left_anim = 0x76030343;

  public static final int left_leading = 0x76030344;

  public static final int left_line_view = 0x76030345;

  public static final int left_package = 0x76030346;

  public static final int left_panel = 0x76030347;

  public static final int left_recycler = 0x76030348;

  public static final int left_recycler_frame = 0x76030349;

  public static final int left_star = 0x7603034a;

  public static final int level_tips_1 = 0x7603034b;

  public static final int level_tips_2 = 0x7603034c;

  public static final int level_tips_3 = 0x7603034d;

  public static final int level_view = 0x7603034e;

  public static final int line = 0x7603034f;

  public static final int line_content = 0x76030350;

  public static final int list_fan_rank = 0x76030351;

  public static final int list_rank_empty = 0x76030352;

  public static final int list_view = 0x76030353;

  public static final int live_house_program_info_view = 0x76030354;

  /**
   * Position 0x355 = 853. live_recommend_container follows live_house_program_info_view because
   * 'r' sorts after 'h'. The living_ names start right after, at 0x356, because 'livi' sorts after
   * 'live'.
   */
  public static final int live_recommend_container = 0x76030355;

  public static final int living_ad_cover = 0x76030356;

  public static final int living_adjust_container_root = 0x76030357;

  public static final int living_airborne_land = 0x76030358;

  public static final int living_alerts_container = 0x76030359;

  public static final int living_barrage_area = 0x7603035a;

  public static final int living_bottom_container = 0x7603035b;

  public static final int living_bottom_land_root = 0x7603035c;

  public static final int living_bottom_root = 0x7603035d;

  public static final int living_bottom_viewer = 0x7603035e;

  public static final int living_br_year_count = 0x7603035f;

  public static final int living_br_year_door_layout = 0x76030360;

  public static final int living_caton_container = 0x76030361;

  public static final int living_chat_land = 0x76030362;

  public static final int living_cover = 0x76030363;

  public static final int living_expression_container = 0x76030364;

  public static final int living_fragment_land_root = 0x76030365;

  public static final int living_fragment_root = 0x76030366;

  public static final int living_guide_line = 0x76030367;

  public static final int living_land_back = 0x76030368;

  public static final int living_land_bottom_play = 0x76030369;

  public static final int living_land_multiline = 0x7603036a;

  public static final int living_land_playback = 0x7603036b;

  public static final int living_land_setting = 0x7603036c;

  public static final int living_land_setting_container = 0x7603036d;

  public static final int living_land_toolbar_back = 0x7603036e;

  public static final int living_landscape_container = 0x7603036f;

  public static final int living_landscape_guide_container = 0x76030370;

  public static final int living_landscape_root = 0x76030371;

  public static final int living_left_container = 0x76030372;

  public static final int living_main_cover = 0x76030373;

  public static final int living_media_container = 0x76030374;

  public static final int living_media_container_live = 0x76030375;

  public static final int living_media_info_container = 0x76030376;

  public static final int living_media_info_layout = 0x76030377;

  public static final int living_media_loading_area = 0x76030378;

  public static final int living_media_touch_container = 0x76030379;

  public static final int living_multiline = 0x7603037a;

  public static final int living_multiline_container = 0x7603037b;

  public static final int living_multiline_empty = 0x7603037c;

  public static final int living_multiline_item = 0x7603037d;

  public static final int living_multiline_portrait_title = 0x7603037e;

  public static final int living_multiline_title = 0x7603037f;

  public static final int living_playback = 0x76030380;

  public static final int living_playback_root_container = 0x76030381;

  public static final int living_player_image_view_switch_screen = 0x76030382;

  public static final int living_player_playback_play = 0x76030383;

  public static final int living_player_seek_bar = 0x76030384;

  public static final int living_player_text_view_curr_time = 0x76030385;

  public static final int living_player_text_view_total_time = 0x76030386;

  public static final int living_port_multiline = 0x76030387;

  public static final int living_public = 0x76030388;

  public static final int living_public_bottom = 0x76030389;

  public static final int living_public_container = 0x7603038a;

  public static final int living_public_split_line = 0x7603038b;

  public static final int living_replay = 0x7603038c;

  public static final int living_report_container = 0x7603038d;

  public static final int living_room_anchor_info_block = 0x7603038e;

  public static final int living_room_notice_block = 0x7603038f;

  /**
   * Position 0x390 = 912. It opens the living_show_ names, which run from 0x390 to
   * living_show_touch at 0x3a1, eighteen values.
   */
  public static final int living_show_agora_media = 0x76030390;

  public static final int living_show_bg_holder = 0x76030391;

  public static final int living_show_bottom_root = 0x76030392;

  public static final int living_show_content_extra = 0x76030393;

  public static final int living_show_content_media_area = 0x76030394;

  public static final int living_show_game = 0x76030395;

  public static final int living_show_live_recommend = 0x76030396;

  public static final int living_show_main_cover = 0x76030397;

  public static final int living_show_main_item_cover = 0x76030398;

  public static final int living_show_media_container = 0x76030399;

  public static final int living_show_pk_tips_tv = 0x7603039a;

  public static final int living_show_playback = 0x7603039b;

  public static final int living_show_room_info = 0x7603039c;

  public static final int living_show_room_info_root = 0x7603039d;

  public static final int living_show_room_media = 0x7603039e;

  public static final int living_show_room_status = 0x7603039f;

  public static final int living_show_slide = 0x760303a0;

  public static final int living_show_touch = 0x760303a1;

  public static final int living_sliding_tab = 0x760303a2;

  public static final int living_star_gift_icon = 0x760303a3;

  public static final int living_title = 0x760303a4;

  public static final int living_title_container = 0x760303a5;

  public static final int living_title_land_viewer = 0x760303a6;

  public static final int living_title_share = 0x760303a7;

  public static final int living_touch_view = 0x760303a8;

  public static final int living_voice_content_media_root = 0x760303a9;

  /**
   * Position 0x3aa = 938, the first of 25 ll_ fields, which end with ll_tag at 0x3c2. llt_ follows
   * at 0x3c3 because '_' sorts before 't'.
   */
  public static final int ll_ad_container = 0x760303aa;

  public static final int ll_benefits = 0x760303ab;

  public static final int ll_benefits_2 = 0x760303ac;

  public static final int ll_chat_mode_barrage = 0x760303ad;

  public static final int ll_coin_panel = 0x760303ae;

  public static final int ll_content = 0x760303af;

  public static final int ll_discount = 0x760303b0;

  public static final int ll_discount_lottie = 0x760303b1;

  public static final int ll_dot_container = 0x760303b2;

  public static final int ll_error_layout = 0x760303b3;

  public static final int ll_fg_root = 0x760303b4;

  public static final int ll_follow_lin = 0x760303b5;

  public static final int ll_follow_panel = 0x760303b6;

  public static final int ll_for_dismiss = 0x760303b7;

  public static final int ll_input_container = 0x760303b8;

  public static final int ll_join_room = 0x760303b9;

  public static final int ll_more = 0x760303ba;

  public static final int ll_multi_link_horizontal = 0x760303bb;

  public static final int ll_multi_link_one = 0x760303bc;

  public static final int ll_original = 0x760303bd;

  public static final int ll_room_hor_vip = 0x760303be;

  public static final int ll_room_info = 0x760303bf;

  public static final int ll_root = 0x760303c0;

  public static final int ll_royal_entrance = 0x760303c1;

  public static final int ll_tag = 0x760303c2;

  public static final int llt_anchor_announcement_label = 0x760303c3;

  public static final int llt_anchor_info = 0x760303c4;

  public static final int llt_anchor_title = 0x760303c5;

  public static final int llt_barrage = 0x760303c6;

  public static final int llt_bet_btn = 0x760303c7;

  public static final int llt_blue_gem = 0x760303c8;

  public static final int llt_body = 0x760303c9;

  public static final int llt_box_gift = 0x760303ca;

  public static final int llt_container = 0x760303cb;

  public static final int llt_content = 0x760303cc;

  public static final int llt_dot_container = 0x760303cd;

  /**
   * llt_fbv, llt_fbv1, llt_fbv2 and llt_fbv3 take 0x3ce to 0x3d1 (974 to 977). The bare name sorts
   * first as a prefix, then the digits in order.
   */
  public static final int llt_fbv = 0x760303ce;

  public static final int llt_fbv1 = 0x760303cf;

  public static final int llt_fbv2 = 0x760303d0;

  public static final int llt_fbv3 = 0x760303d1;

  public static final int llt_follow_guide = 0x760303d2;

  public static final int llt_guest = 0x760303d3;

  public static final int llt_improv = 0x760303d4;

  public static final int llt_info = 0x760303d5;

  public static final int llt_light_reward = 0x760303d6;

  public static final int llt_living_multiline = 0x760303d7;

  public static final int llt_max_fbv = 0x760303d8;

  public static final int llt_more = 0x760303d9;

  public static final int llt_name = 0x760303da;

  public static final int llt_new_fbv = 0x760303db;

  public static final int llt_next_color = 0x760303dc;

  public static final int llt_next_expression = 0x760303dd;

  public static final int llt_no_content = 0x760303de;

  public static final int llt_no_create = 0x760303df;

  public static final int llt_now_color = 0x760303e0;

  public static final int llt_now_expression = 0x760303e1;

  public static final int llt_num_value = 0x760303e2;

  public static final int llt_old_fbv = 0x760303e3;

  public static final int llt_playback = 0x760303e4;

  public static final int llt_point = 0x760303e5;

  public static final int llt_point2 = 0x760303e6;

  public static final int llt_pop_root = 0x760303e7;

  public static final int llt_remaining = 0x760303e8;

  public static final int llt_reply_btn_greeting = 0x760303e9;

  public static final int llt_result_tips = 0x760303ea;

  public static final int llt_ridicule = 0x760303eb;

  public static final int llt_root = 0x760303ec;

  public static final int llt_roulette = 0x760303ed;

  public static final int llt_slot = 0x760303ee;

  public static final int llt_star = 0x760303ef;

  public static final int llt_star_num = 0x760303f0;

  public static final int llt_time_progress = 0x760303f1;

  public static final int llt_title = 0x760303f2;

  public static final int llt_top_rank = 0x760303f3;

  public static final int llt_vote_head = 0x760303f4;

  public static final int lly_keys_layout = 0x760303f5;

  public static final int ln_action_panel = 0x760303f6;

  public static final int ln_award = 0x760303f7;

  public static final int ln_bottom = 0x760303f8;

  public static final int ln_bottom_line = 0x760303f9;

  public static final int ln_center_line = 0x760303fa;

  public static final int ln_content = 0x760303fb;

  public static final int ln_enter_room = 0x760303fc;

  public static final int ln_finished = 0x760303fd;

  public static final int ln_follow = 0x760303fe;

  /**
   * Position 0x3ff = 1023, the last value below 0x76030400.
   */
  public static final int ln_fortune_bottom = 0x760303ff;

  /**
   * Position 0x400 = 1024, decimal 1979909120. The low ten bits wrap to zero at this point; 1024
   * fields precede this one, and 976 fields, this one included, follow.
   */
  public static final int ln_has_follow_panel = 0x76030400;

  public static final int ln_header = 0x76030401;

  public static final int ln_info = 0x76030402;

  public static final int ln_panel = 0x76030403;

  public static final int ln_root = 0x76030404;

  public static final int ln_second_bottom_line = 0x76030405;

  public static final int ln_second_line = 0x76030406;

  public static final int ln_setting_land_report_root = 0x76030407;

  public static final int ln_share = 0x76030408;

  public static final int ln_subscribe = 0x76030409;

  public static final int ln_win_text = 0x7603040a;

  public static final int loading_container = 0x7603040b;

  public static final int loading_lottie_view = 0x7603040c;

  public static final int loading_view = 0x7603040d;

  public static final int lottery_anim = 0x7603040e;

  public static final int lottery_list = 0x7603040f;

  public static final int lottie_gift = 0x76030410;

  public static final int love_img = 0x76030411;

  public static final int loving_heart_fall_view = 0x76030412;

  public static final int lu_shake_container = 0x76030413;

  public static final int lu_turn_container = 0x76030414;

  public static final int lu_turn_land_container = 0x76030415;

  public static final int lv_arrow = 0x76030416;

  /**
   * Position 0x417 = 1047. main and mask sit between lv_arrow and meetingbonus_line_view, because
   * 'ma' sorts before 'me'.
   */
  public static final int main = 0x76030417;

  public static final int mask = 0x76030418;

  public static final int meetingbonus_line_view = 0x76030419;

  public static final int member_count_layout = 0x7603041a;

  public static final int member_count_text = 0x7603041b;

  public static final int member_img = 0x7603041c;

  public static final int mine_layout = 0x7603041d;

  public static final int more_activities = 0x7603041e;

  public static final int more_function_grid_view = 0x7603041f;

  public static final int more_img = 0x76030420;

  public static final int more_img1 = 0x76030421;

  public static final int more_nimo_games = 0x76030422;

  public static final int msg = 0x76030423;

  public static final int msg_container = 0x76030424;

  public static final int msg_invitation_icon = 0x76030425;

  public static final int msg_invitation_new_user = 0x76030426;

  public static final int msg_invitation_text = 0x76030427;

  public static final int msg_layout = 0x76030428;

  public static final int msg_top_layout = 0x76030429;

  public static final int multi_link_info_view = 0x7603042a;

  public static final int music_touch_layout = 0x7603042b;

  public static final int mute_image = 0x7603042c;

  public static final int mvp_border = 0x7603042d;

  public static final int mvp_border_icon = 0x7603042e;

  public static final int name_mvp = 0x7603042f;

  public static final int name_text = 0x76030430;

  public static final int native_outer_view = 0x76030431;

  public static final int new_enter_room_lottie_view = 0x76030432;

  public static final int new_enter_room_shape = 0x76030433;

  public static final int new_iv_avatar = 0x76030434;

  public static final int new_llt_enter_room_info = 0x76030435;

  public static final int new_tv_name_info = 0x76030436;

  public static final int new_tv_rank_info = 0x76030437;

  public static final int new_user_task_view = 0x76030438;

  public static final int nickname_tv = 0x76030439;

  public static final int no_video_text = 0x7603043a;

  public static final int normal_upgrade_tips = 0x7603043b;

  public static final int off_line_tp_layout = 0x7603043c;

  public static final int origin_enter_room_lottie_view = 0x7603043d;

  public static final int origin_enter_room_shape = 0x7603043e;

  public static final int origin_iv_avatar = 0x7603043f;

  public static final int origin_llt_enter_room_info = 0x76030440;

  public static final int origin_tv_name_info = 0x76030441;

  public static final int origin_tv_rank_info = 0x76030442;

  /**
   * Position 0x443 = 1091. pager, pager_indicator_view and pager_record take 1091 to 1093.
   * view_pager and viewpager further on are separate identifiers with their own values.
   */
  public static final int pager = 0x76030443;

  public static final int pager_indicator_view = 0x76030444;

  public static final int pager_record = 0x76030445;

  public static final int panel_root = 0x76030446;

  public static final int participant_and_comment_layout = 0x76030447;

  public static final int pay_chat_container = 0x76030448;

  public static final int pay_chat_detail_container = 0x76030449;

  public static final int pay_chat_display_container = 0x7603044a;

  public static final int pay_chat_option_label = 0x7603044b;

  public static final int pay_chat_options_container = 0x7603044c;

  public static final int pay_chat_panel_title = 0x7603044d;

  public static final int pay_content_layout = 0x7603044e;

  public static final int pay_image_layout = 0x7603044f;

  public static final int pay_layout = 0x76030450;

  public static final int pay_send_text = 0x76030451;

  public static final int pay_text_1 = 0x76030452;

  public static final int pay_text_2 = 0x76030453;

  public static final int pgb_lottery = 0x76030454;

  public static final int pgb_time = 0x76030455;

  public static final int pick_content_text = 0x76030456;

  public static final int pick_img = 0x76030457;

  public static final int pick_me_web_dialog_container = 0x76030458;

  public static final int pick_me_web_dialog_root = 0x76030459;

  public static final int pick_name_text = 0x7603045a;

  public static final int pickup_entrance = 0x7603045b;

  public static final int pickup_entrance_container = 0x7603045c;

  public static final int pk_black_image_stroke = 0x7603045d;

  public static final int pk_bottom_frame = 0x7603045e;

  public static final int pk_float_num = 0x7603045f;

  public static final int pk_float_num_left = 0x76030460;

  public static final int pk_float_num_right = 0x76030461;

  public static final int pk_framelayout = 0x76030462;

  public static final int pk_help = 0x76030463;

  public static final int pk_high_light = 0x76030464;

  public static final int pk_leading_bg = 0x76030465;

  public static final int pk_middle_icon = 0x76030466;

  public static final int pk_progress = 0x76030467;

  public static final int pk_root_top2 = 0x76030468;

  public static final int pk_rule = 0x76030469;

  public static final int pk_tag = 0x7603046a;

  public static final int pk_time = 0x7603046b;

  public static final int pk_time_progress = 0x7603046c;

  public static final int pk_top = 0x7603046d;

  /**
   * Position 0x46e = 1134, with place_num_tv following at 1135. Compare iv_place_num at 0x2dc:
   * word order in a name sets its position, so similar words elsewhere give no hint of the value.
   */
  public static final int place_num_iv = 0x7603046e;

  public static final int place_num_tv = 0x7603046f;

  public static final int playback_seek_bar = 0x76030470;

  public static final int pop_clip_stub = 0x76030471;

  public static final int program_empty = 0x76030472;

  public static final int progress = 0x76030473;

  public static final int progress_bar = 0x76030474;

  public static final int progress_count = 0x76030475;

  public static final int progress_view = 0x76030476;

  public static final int progress_view_1 = 0x76030477;

  public static final int progress_view_2 = 0x76030478;

  public static final int progress_view_3 = 0x76030479;

  public static final int question_item_text = 0x7603047a;

  public static final int quiz_list = 0x7603047b;

  public static final int rank_diamond = 0x7603047c;

  public static final int rank_flipper_container = 0x7603047d;

  public static final int rank_fragment = 0x7603047e;

  public static final int rank_root = 0x7603047f;

  public static final int rcl_record = 0x76030480;

  public static final int rcv_anchor = 0x76030481;

  public static final int rcv_anchor_rank = 0x76030482;

  public static final int rcv_award_users = 0x76030483;

  public static final int rcv_barrage_list = 0x76030484;

  public static final int rcv_gift_record = 0x76030485;

  public static final int rcv_language = 0x76030486;

  public static final int rcv_options = 0x76030487;

  public static final int rcv_reason_list = 0x76030488;

  public static final int rcv_result = 0x76030489;

  public static final int rcv_theme_list = 0x7603048a;

  /**
   * Position 0x48b = 1163. rcy comes after rcv_theme_list because 'y' sorts after 'v' at the third
   * character.
   */
  public static final int rcy = 0x7603048b;

  public static final int real_time_rank_layout = 0x7603048c;

  public static final int recharge_icon = 0x7603048d;

  public static final int recharge_panel = 0x7603048e;

  public static final int recharge_upgrade_tips = 0x7603048f;

  public static final int recycle_view = 0x76030490;

  public static final int recycle_view_horizontal = 0x76030491;

  public static final int recycle_view_vertical = 0x76030492;

  public static final int recycler_view = 0x76030493;

  public static final int recycler_view_activities = 0x76030494;

  public static final int recycler_view_game = 0x76030495;

  public static final int recycler_view_interactive_play = 0x76030496;

  public static final int recycler_view_more = 0x76030497;

  public static final int recycler_view_quick_chat = 0x76030498;

  public static final int recycler_view_tool = 0x76030499;

  public static final int recycler_view_tools = 0x7603049a;

  public static final int recyclerview = 0x7603049b;

  public static final int red_point = 0x7603049c;

  public static final int remind = 0x7603049d;

  public static final int remind_frame = 0x7603049e;

  public static final int replay_video = 0x7603049f;

  public static final int resource_container = 0x760304a0;

  public static final int resource_root = 0x760304a1;

  public static final int reward_bottom_rel = 0x760304a2;

  public static final int reward_down = 0x760304a3;

  public static final int reward_entrance_container = 0x760304a4;

  public static final int reward_progress_view = 0x760304a5;

  public static final int reward_time = 0x760304a6;

  public static final int reward_time_1 = 0x760304a7;

  public static final int reward_title = 0x760304a8;

  /**
   * reward_treasure_item_1 through reward_treasure_item_6 take 0x4a9 to 0x4ae (1193 to 1198), so
   * item N is 0x760304a8 + N for N from 1 to 6. Arithmetic like this holds only inside such a run
   * and breaks at the next name.
   */
  public static final int reward_treasure_item_1 = 0x760304a9;

  public static final int reward_treasure_item_2 = 0x760304aa;

  public static final int reward_treasure_item_3 = 0x760304ab;

  public static final int reward_treasure_item_4 = 0x760304ac;

  public static final int reward_treasure_item_5 = 0x760304ad;

  public static final int reward_treasure_item_6 = 0x760304ae;

  public static final int right_anim = 0x760304af;

  public static final int right_leading = 0x760304b0;

  public static final int right_package = 0x760304b1;

  public static final int right_panel = 0x760304b2;

  public static final int right_recycler = 0x760304b3;

  public static final int right_recycler_frame = 0x760304b4;

  public static final int right_star = 0x760304b5;

  public static final int rl_charge_incentive = 0x760304b6;

  public static final int rl_gift_bg = 0x760304b7;

  public static final int rl_home_item_root = 0x760304b8;

  public static final int rl_item_content = 0x760304b9;

  public static final int rl_join_fans = 0x760304ba;

  public static final int rl_pay_chat = 0x760304bb;

  public static final int rl_port_live_recommend_root = 0x760304bc;

  public static final int rl_progress = 0x760304bd;

  /**
   * Position 0x4be = 1214. rll_Upgrade_layout follows at 0x4bf because at the third character '_'
   * (0x5f) sorts before 'l' (0x6c); its capital U is never compared.
   */
  public static final int rl_root = 0x760304be;

  public static final int rll_Upgrade_layout = 0x760304bf;

  public static final int rlt_anchor_info = 0x760304c0;

  public static final int rlt_arrived = 0x760304c1;

  public static final int rlt_arriving = 0x760304c2;

  public static final int rlt_auto_chat_root = 0x760304c3;

  public static final int rlt_bottom = 0x760304c4;

  public static final int rlt_card = 0x760304c5;

  /**
   * rlt_conent (0x4c6) and rlt_content (0x4c7) are separate identifiers one apart. At the sixth
   * character 'e' sorts before 't', which puts rlt_conent first.
   */
  public static final int rlt_conent = 0x760304c6;

  public static final int rlt_content = 0x760304c7;

  public static final int rlt_enter_game_rank_root = 0x760304c8;

  public static final int rlt_float = 0x760304c9;

  public static final int rlt_game_rank_root = 0x760304ca;

  public static final int rlt_head_panel = 0x760304cb;

  public static final int rlt_head_setting = 0x760304cc;

  public static final int rlt_header_info = 0x760304cd;

  public static final int rlt_live_item = 0x760304ce;

  public static final int rlt_next_live = 0x760304cf;

  public static final int rlt_rcy = 0x760304d0;

  public static final int rlt_reply_greeting = 0x760304d1;

  public static final int rlt_room_blocked_mask = 0x760304d2;

  public static final int rlt_root = 0x760304d3;

  public static final int rlt_seat_info = 0x760304d4;

  public static final int rlt_show_recommend_room = 0x760304d5;

  public static final int rlt_water_friend = 0x760304d6;

  public static final int rlv_anchor_tab = 0x760304d7;

  public static final int rlv_badge = 0x760304d8;

  public static final int rlv_expression = 0x760304d9;

  public static final int rlv_gif = 0x760304da;

  public static final int rlv_multi = 0x760304db;

  public static final int rlv_rank_top3 = 0x760304dc;

  public static final int room_head_image = 0x760304dd;

  public static final int room_input_bar_container = 0x760304de;

  public static final int room_name = 0x760304df;

  public static final int room_name_text = 0x760304e0;

  public static final int room_tag = 0x760304e1;

  /**
   * Position 0x4e2 = 1250, decimal 1979909346. root opens a run of root_ names ending at root_web,
   * 0x4ed; all of them follow root because root is their common prefix.
   */
  public static final int root = 0x760304e2;

  public static final int root_constraint = 0x760304e3;

  public static final int root_container = 0x760304e4;

  public static final int root_flt = 0x760304e5;

  public static final int root_land_live_end_recommend = 0x760304e6;

  public static final int root_land_live_recommend = 0x760304e7;

  public static final int root_layout = 0x760304e8;

  public static final int root_pick_me = 0x760304e9;

  public static final int root_show_chat_container = 0x760304ea;

  public static final int root_show_live_recommend = 0x760304eb;

  public static final int root_turntable = 0x760304ec;

  public static final int root_web = 0x760304ed;

  public static final int rv_content_container = 0x760304ee;

  public static final int rv_content_list = 0x760304ef;

  public static final int rv_data_setting = 0x760304f0;

  public static final int rv_live_recommend = 0x760304f1;

  public static final int rv_member_list = 0x760304f2;

  public static final int rv_operation_list = 0x760304f3;

  public static final int rv_pos_list = 0x760304f4;

  public static final int rv_program_list = 0x760304f5;

  public static final int rv_room_category = 0x760304f6;

  public static final int rv_room_label = 0x760304f7;

  public static final int rv_tag = 0x760304f8;

  public static final int rv_videos = 0x760304f9;

  /**
   * Position 0x4fa = 1274. The four sb_barrage_ fields take 1274 to 1277, in the order brightness,
   * size, speed, trans.
   */
  public static final int sb_barrage_brightness = 0x760304fa;

  public static final int sb_barrage_size = 0x760304fb;

  public static final int sb_barrage_speed = 0x760304fc;

  public static final int sb_barrage_trans = 0x760304fd;

  public static final int screen_record = 0x760304fe;

  public static final int scroll = 0x760304ff;

  /**
   * Position 0x500 = 1280 = 5 × 256, decimal 1979909376. scroll and scroll_view sit at 0x4ff and
   * 0x500, so the carry into the third hex digit falls between these two neighbours.
   */
  public static final int scroll_view = 0x76030500;

  public static final int second_line_top = 0x76030501;

  public static final int second_rel = 0x76030502;

  public static final int see = 0x76030503;

  public static final int seek_short_play_progress = 0x76030504;

  public static final int select_img = 0x76030505;

  public static final int select_layout = 0x76030506;

  public static final int send_gift = 0x76030507;

  public static final int send_gift_layout = 0x76030508;

  public static final int send_gift_remind = 0x76030509;

  public static final int send_pat_guide_anim = 0x7603050a;

  public static final int send_pat_guide_anim_layout = 0x7603050b;

  public static final int send_pat_text = 0x7603050c;

  public static final int setting_icon = 0x7603050d;

  public static final int setting_layout = 0x7603050e;

  public static final int setting_text = 0x7603050f;

  public static final int sex_img = 0x76030510;

  public static final int shadow = 0x76030511;

  public static final int shape = 0x76030512;

  public static final int shape_ad_icon = 0x76030513;

  public static final int shape_avatar = 0x76030514;

  public static final int shape_avatar_left = 0x76030515;

  public static final int shape_avatar_left_2 = 0x76030516;

  public static final int shape_avatar_left_3 = 0x76030517;

  public static final int shape_avatar_right = 0x76030518;

  public static final int shape_avatar_right_2 = 0x76030519;

  /**
   * Position 0x51a = 1306. The seven shape_avatar fields run from 0x514 to here: the bare name,
   * then left, left_2, left_3, right, right_2 and right_3. shape_logo follows at 0x51b.
   */
  public static final int shape_avatar_right_3 = 0x7603051a;

  public static final int shape_logo = 0x7603051b;

  public static final int share_discord = 0x7603051c;

  public static final int share_facebook = 0x7603051d;

  public static final int share_lin = 0x7603051e;

  public static final int share_message = 0x7603051f;

  public static final int share_tv = 0x76030520;

  public static final int share_whatsapp = 0x76030521;

  public static final int short_play_float_root = 0x76030522;

  public static final int short_play_floating_container = 0x76030523;

  public static final int short_play_overlay_container = 0x76030524;

  public static final int short_play_room_status_view = 0x76030525;

  public static final int short_play_switch_container = 0x76030526;

  public static final int show_bottom_panel = 0x76030527;

  public static final int show_daily_task_webview = 0x76030528;

  public static final int show_live_recommend_container = 0x76030529;

  public static final int show_pk_follow_view = 0x7603052a;

  public static final int show_rank_icon = 0x7603052b;

  public static final int show_rank_text = 0x7603052c;

  public static final int show_real_time_webview = 0x7603052d;

  public static final int show_room_pager_layout = 0x7603052e;

  public static final int show_room_question_page = 0x7603052f;

  public static final int show_star_rank_layout = 0x76030530;

  public static final int show_star_rank_text = 0x76030531;

  public static final int show_top_view = 0x76030532;

  public static final int slide_arrow_down = 0x76030533;

  public static final int slide_arrow_up = 0x76030534;

  public static final int slide_tab_layout = 0x76030535;

  public static final int sliding_tab = 0x76030536;

  public static final int soundeffect_touch_layout = 0x76030537;

  public static final int space = 0x76030538;

  public static final int space_rtl = 0x76030539;

  public static final int special_header = 0x7603053a;

  public static final int spv_viewers = 0x7603053b;

  public static final int star_layout = 0x7603053c;

  public static final int star_level_view = 0x7603053d;

  public static final int star_rank_close = 0x7603053e;

  public static final int star_rank_layout = 0x7603053f;

  public static final int sticky_flt = 0x76030540;

  public static final int store_icon = 0x76030541;

  public static final int store_layout = 0x76030542;

  public static final int store_text = 0x76030543;

  /**
   * Position 0x544 = 1348, the first of seven stub_ fields, which end with stub_world_marquee at
   * 0x54a.
   */
  public static final int stub_follow_guide = 0x76030544;

  public static final int stub_follow_notice_tips = 0x76030545;

  public static final int stub_gift_banner_effect = 0x76030546;

  public static final int stub_gift_throw = 0x76030547;

  public static final int stub_notification_tips = 0x76030548;

  public static final int stub_sliding_tab_container = 0x76030549;

  public static final int stub_world_marquee = 0x7603054a;

  public static final int submit_img = 0x7603054b;

  public static final int subscribe = 0x7603054c;

  public static final int sumbit_text = 0x7603054d;

  public static final int switch_free = 0x7603054e;

  /**
   * Position 0x54f = 1359. tabView_rank_fan precedes tab_indicator (0x550) because uppercase 'V'
   * is 0x56 and '_' is 0x5f. In character-code order, capitals sort before the underscore and
   * before every lowercase letter.
   */
  public static final int tabView_rank_fan = 0x7603054f;

  public static final int tab_indicator = 0x76030550;

  public static final int tab_items = 0x76030551;

  public static final int tab_layout = 0x76030552;

  public static final int tab_record = 0x76030553;

  public static final int tag_name_ab = 0x76030554;

  public static final int ten_seconds_cd = 0x76030555;

  public static final int tips1 = 0x76030556;

  public static final int tips2 = 0x76030557;

  public static final int tips_text = 0x76030558;

  public static final int title_layout = 0x76030559;

  public static final int title_text = 0x7603055a;

  public static final int title_tv = 0x7603055b;

  public static final int title_tv_next = 0x7603055c;

  public static final int title_view = 0x7603055d;

  public static final int toolbar = 0x7603055e;

  public static final int tools_title = 0x7603055f;

  public static final int top_divider = 0x76030560;

  public static final int top_info_view = 0x76030561;

  public static final int tp_ad_choices_container = 0x76030562;

  public static final int tp_layout_ad = 0x76030563;

  public static final int tp_mopub_native_main_image = 0x76030564;

  public static final int tp_native_ad_choice = 0x76030565;

  public static final int tp_native_cta_btn = 0x76030566;

  public static final int tp_native_icon_image = 0x76030567;

  public static final int tp_native_main_image = 0x76030568;

  public static final int tp_native_text = 0x76030569;

  public static final int tp_native_title = 0x7603056a;

  public static final int treasure_image_view = 0x7603056b;

  public static final int treasure_image_view_back = 0x7603056c;

  public static final int treasure_image_view_gift = 0x7603056d;

  public static final int treasure_root = 0x7603056e;

  public static final int turntable = 0x7603056f;

  /**
   * Position 0x570 = 1392, the first of 402 tv_ fields, the largest prefix group. It ends with
   * tv_words_limit_tips at 0x701 = 1793.
   */
  public static final int tv_admin = 0x76030570;

  public static final int tv_agree = 0x76030571;

  public static final int tv_ai_tag = 0x76030572;

  public static final int tv_amount = 0x76030573;

  public static final int tv_anchor = 0x76030574;

  public static final int tv_anchor_age = 0x76030575;

  public static final int tv_anchor_location = 0x76030576;

  public static final int tv_anchor_name = 0x76030577;

  public static final int tv_anchor_record = 0x76030578;

  public static final int tv_announcement = 0x76030579;

  public static final int tv_apply = 0x7603057a;

  public static final int tv_audience_count = 0x7603057b;

  public static final int tv_audience_name = 0x7603057c;

  public static final int tv_audience_num = 0x7603057d;

  public static final int tv_auth = 0x7603057e;

  public static final int tv_auto_grant = 0x7603057f;

  public static final int tv_award = 0x76030580;

  public static final int tv_award_amount = 0x76030581;

  public static final int tv_award_info = 0x76030582;

  public static final int tv_award_people = 0x76030583;

  public static final int tv_barrage_content = 0x76030584;

  public static final int tv_barrage_report = 0x76030585;

  public static final int tv_barrage_size = 0x76030586;

  public static final int tv_barrage_speed = 0x76030587;

  public static final int tv_barrage_trans = 0x76030588;

  public static final int tv_bc_content = 0x76030589;

  public static final int tv_benefits = 0x7603058a;

  public static final int tv_benefits_gift = 0x7603058b;

  public static final int tv_benefits_gift_title = 0x7603058c;

  public static final int tv_bet = 0x7603058d;

  public static final int tv_bonus = 0x7603058e;

  public static final int tv_bonus_info = 0x7603058f;

  public static final int tv_border = 0x76030590;

  public static final int tv_bottom_info = 0x76030591;

  public static final int tv_bottom_tips = 0x76030592;

  public static final int tv_box_animation_icon = 0x76030593;

  public static final int tv_box_icon = 0x76030594;

  /**
   * tv_c1, tv_c2 and tv_c5 take 0x595, 0x596 and 0x597. The values are consecutive even though the
   * digits skip 3 and 4, because a field's value follows its position, not the numbers in its
   * name.
   */
  public static final int tv_c1 = 0x76030595;

  public static final int tv_c2 = 0x76030596;

  public static final int tv_c5 = 0x76030597;

  public static final int tv_cancel = 0x76030598;

  public static final int tv_cancel_edit = 0x76030599;

  public static final int tv_charge_incentive = 0x7603059a;

  public static final int tv_charm = 0x7603059b;

  public static final int tv_charm_first = 0x7603059c;

  public static final int tv_charm_reset = 0x7603059d;

  public static final int tv_charm_switch = 0x7603059e;

  public static final int tv_chat = 0x7603059f;

  public static final int tv_chat_tips = 0x760305a0;

  public static final int tv_check = 0x760305a1;

  public static final int tv_chest_cd_time = 0x760305a2;

  public static final int tv_clip_anchor_name = 0x760305a3;

  public static final int tv_clip_comment = 0x760305a4;

  public static final int tv_clip_content = 0x760305a5;

  public static final int tv_clip_duration = 0x760305a6;

  public static final int tv_clip_more = 0x760305a7;

  public static final int tv_clip_play = 0x760305a8;

  public static final int tv_clip_title = 0x760305a9;

  public static final int tv_close = 0x760305aa;

  public static final int tv_clover = 0x760305ab;

  public static final int tv_clover_count = 0x760305ac;

  public static final int tv_clover_exp = 0x760305ad;

  public static final int tv_coin = 0x760305ae;

  public static final int tv_coin_result = 0x760305af;

  public static final int tv_combo = 0x760305b0;

  public static final int tv_comment_count = 0x760305b1;

  public static final int tv_confirm = 0x760305b2;

  public static final int tv_congratulate = 0x760305b3;

  public static final int tv_content = 0x760305b4;

  public static final int tv_content_1 = 0x760305b5;

  public static final int tv_content_2 = 0x760305b6;

  public static final int tv_content_3 = 0x760305b7;

  public static final int tv_content_4 = 0x760305b8;

  public static final int tv_content_count = 0x760305b9;

  public static final int tv_copy_content = 0x760305ba;

  public static final int tv_count = 0x760305bb;

  /**
   * tv_count (0x5bb), tv_count_down (0x5bc) and tv_countdown (0x5bd) are three different values.
   * tv_count_down precedes tv_countdown because '_' sorts before 'd'.
   */
  public static final int tv_count_down = 0x760305bc;

  public static final int tv_countdown = 0x760305bd;

  public static final int tv_countdown_expired = 0x760305be;

  public static final int tv_crown = 0x760305bf;

  public static final int tv_cur_hashtag = 0x760305c0;

  public static final int tv_cur_level = 0x760305c1;

  public static final int tv_custom_msg_hint = 0x760305c2;

  public static final int tv_data_item = 0x760305c3;

  public static final int tv_date = 0x760305c4;

  public static final int tv_days = 0x760305c5;

  public static final int tv_dcp_title = 0x760305c6;

  public static final int tv_dec2 = 0x760305c7;

  public static final int tv_desc = 0x760305c8;

  public static final int tv_description = 0x760305c9;

  public static final int tv_diamond = 0x760305ca;

  public static final int tv_diamond_count = 0x760305cb;

  public static final int tv_discount = 0x760305cc;

  public static final int tv_discount_sure = 0x760305cd;

  public static final int tv_discount_time = 0x760305ce;

  public static final int tv_display_time = 0x760305cf;

  public static final int tv_div = 0x760305d0;

  public static final int tv_edit_announcement = 0x760305d1;

  public static final int tv_edit_count = 0x760305d2;

  public static final int tv_empty = 0x760305d3;

  public static final int tv_empty_fan_group_desc = 0x760305d4;

  public static final int tv_enter_show_live = 0x760305d5;

  public static final int tv_enter_show_live2 = 0x760305d6;

  public static final int tv_example = 0x760305d7;

  public static final int tv_expire_date = 0x760305d8;

  public static final int tv_fan_count = 0x760305d9;

  public static final int tv_fan_day_tips_desc = 0x760305da;

  public static final int tv_fan_day_tips_title = 0x760305db;

  public static final int tv_fan_day_tips_view_button = 0x760305dc;

  public static final int tv_fan_gift = 0x760305dd;

  public static final int tv_fan_gift_get = 0x760305de;

  public static final int tv_fan_group_desc = 0x760305df;

  public static final int tv_fan_group_extra_tips = 0x760305e0;

  public static final int tv_fan_info = 0x760305e1;

  public static final int tv_fan_rank_title = 0x760305e2;

  public static final int tv_fan_tips = 0x760305e3;

  public static final int tv_fans = 0x760305e4;

  public static final int tv_fans_count = 0x760305e5;

  public static final int tv_fee = 0x760305e6;

  public static final int tv_fee_des = 0x760305e7;

  public static final int tv_finished = 0x760305e8;

  public static final int tv_first_place = 0x760305e9;

  public static final int tv_flag = 0x760305ea;

  public static final int tv_follow = 0x760305eb;

  public static final int tv_follow_btn = 0x760305ec;

  public static final int tv_follow_num = 0x760305ed;

  public static final int tv_follow_tip = 0x760305ee;

  public static final int tv_follower_count = 0x760305ef;

  public static final int tv_four = 0x760305f0;

  public static final int tv_free = 0x760305f1;

  public static final int tv_game = 0x760305f2;

  public static final int tv_game_info = 0x760305f3;

  public static final int tv_game_name = 0x760305f4;

  public static final int tv_game_type = 0x760305f5;

  public static final int tv_game_type_tips = 0x760305f6;

  public static final int tv_gift_count = 0x760305f7;

  public static final int tv_gift_exp = 0x760305f8;

  public static final int tv_gift_text = 0x760305f9;

  public static final int tv_go = 0x760305fa;

  public static final int tv_go_seat_button = 0x760305fb;

  public static final int tv_golden_bean_result = 0x760305fc;

  public static final int tv_goods_buy = 0x760305fd;

  public static final int tv_goods_info = 0x760305fe;

  public static final int tv_goods_name = 0x760305ff;

  public static final int tv_goods_tips = 0x76030600;

  public static final int tv_group_up_count_down = 0x76030601;

  public static final int tv_group_up_icon = 0x76030602;

  public static final int tv_group_up_msg = 0x76030603;

  public static final int tv_guardian_num = 0x76030604;

  /**
   * Position 0x605 = 1541. tv_guide, tv_guide_tip and the two tv_guide_to_show_ fields run from
   * 1541 to 1544, with longer names after the shared prefix.
   */
  public static final int tv_guide = 0x76030605;

  public static final int tv_guide_tip = 0x76030606;

  public static final int tv_guide_to_show_nick = 0x76030607;

  public static final int tv_guide_to_show_tag = 0x76030608;

  public static final int tv_has_favor_count = 0x76030609;

  public static final int tv_head = 0x7603060a;

  public static final int tv_header_tips = 0x7603060b;

  public static final int tv_heart_count = 0x7603060c;

  public static final int tv_help = 0x7603060d;

  public static final int tv_hint = 0x7603060e;

  public static final int tv_horizontal_enter_room = 0x7603060f;

  public static final int tv_i_know = 0x76030610;

  public static final int tv_icon = 0x76030611;

  public static final int tv_id = 0x76030612;

  public static final int tv_im_notice_count = 0x76030613;

  public static final int tv_info = 0x76030614;

  public static final int tv_input = 0x76030615;

  public static final int tv_inter_gift_msg = 0x76030616;

  public static final int tv_interaction_num = 0x76030617;

  public static final int tv_intimacy_count = 0x76030618;

  public static final int tv_intimate = 0x76030619;

  public static final int tv_intimate_info = 0x7603061a;

  public static final int tv_intimate_total = 0x7603061b;

  public static final int tv_invite = 0x7603061c;

  public static final int tv_invite_text = 0x7603061d;

  public static final int tv_item_icon = 0x7603061e;

  public static final int tv_item_title = 0x7603061f;

  public static final int tv_join = 0x76030620;

  public static final int tv_join_club = 0x76030621;

  public static final int tv_join_fans = 0x76030622;

  public static final int tv_label_name = 0x76030623;

  public static final int tv_leader_board = 0x76030624;

  public static final int tv_leave = 0x76030625;

  public static final int tv_left_bonus = 0x76030626;

  public static final int tv_left_diamond = 0x76030627;

  public static final int tv_left_price = 0x76030628;

  public static final int tv_left_tips = 0x76030629;

  public static final int tv_less = 0x7603062a;

  public static final int tv_level = 0x7603062b;

  public static final int tv_level_name = 0x7603062c;

  public static final int tv_level_num = 0x7603062d;

  public static final int tv_light = 0x7603062e;

  public static final int tv_live_recommend_title = 0x7603062f;

  public static final int tv_live_scale_tips = 0x76030630;

  public static final int tv_live_title = 0x76030631;

  public static final int tv_live_type_name = 0x76030632;

  public static final int tv_livehouse_status = 0x76030633;

  public static final int tv_lock_seat = 0x76030634;

  public static final int tv_lottery_back = 0x76030635;

  public static final int tv_lottery_title = 0x76030636;

  public static final int tv_manage = 0x76030637;

  public static final int tv_manager_des = 0x76030638;

  public static final int tv_medal_count = 0x76030639;

  public static final int tv_member_des = 0x7603063a;

  public static final int tv_member_num = 0x7603063b;

  public static final int tv_member_number = 0x7603063c;

  public static final int tv_message = 0x7603063d;

  public static final int tv_money = 0x7603063e;

  public static final int tv_more = 0x7603063f;

  public static final int tv_msg = 0x76030640;

  public static final int tv_msg_during = 0x76030641;

  public static final int tv_msg_fans = 0x76030642;

  public static final int tv_msg_time = 0x76030643;

  public static final int tv_multi_link_nick = 0x76030644;

  public static final int tv_multi_link_vertical = 0x76030645;

  public static final int tv_my_keys = 0x76030646;

  public static final int tv_my_keys_empty = 0x76030647;

  public static final int tv_my_room = 0x76030648;

  public static final int tv_name = 0x76030649;

  public static final int tv_name1 = 0x7603064a;

  public static final int tv_name_left = 0x7603064b;

  public static final int tv_name_right = 0x7603064c;

  public static final int tv_next_level = 0x7603064d;

  public static final int tv_next_level_exp_need = 0x7603064e;

  public static final int tv_nick = 0x7603064f;

  /**
   * tv_nick (0x64f), tv_nick_name (0x650) and tv_nickname (0x651) are three separate identifiers
   * within two steps of one another. Choosing the wrong one still compiles but yields a different
   * number.
   */
  public static final int tv_nick_name = 0x76030650;

  public static final int tv_nickname = 0x76030651;

  public static final int tv_nickname1 = 0x76030652;

  public static final int tv_nickname2 = 0x76030653;

  public static final int tv_nickname3 = 0x76030654;

  public static final int tv_nickname_left = 0x76030655;

  public static final int tv_nickname_right = 0x76030656;

  public static final int tv_no_barrage = 0x76030657;

  public static final int tv_no_content = 0x76030658;

  public static final int tv_no_reason = 0x76030659;

  public static final int tv_normal_msg = 0x7603065a;

  public static final int tv_notice_desc = 0x7603065b;

  public static final int tv_notification_guide_tips = 0x7603065c;

  public static final int tv_notification_guide_title = 0x7603065d;

  public static final int tv_num = 0x7603065e;

  public static final int tv_number = 0x7603065f;

  public static final int tv_odd1 = 0x76030660;

  public static final int tv_odd2 = 0x76030661;

  public static final int tv_ok = 0x76030662;

  public static final int tv_one = 0x76030663;

  public static final int tv_op1 = 0x76030664;

  public static final int tv_op2 = 0x76030665;

  public static final int tv_option = 0x76030666;

  public static final int tv_option_name = 0x76030667;

  public static final int tv_option_name2 = 0x76030668;

  public static final int tv_origin_price = 0x76030669;

  public static final int tv_participant = 0x7603066a;

  public static final int tv_participant_title = 0x7603066b;

  public static final int tv_participate_count = 0x7603066c;

  public static final int tv_participate_tips = 0x7603066d;

  public static final int tv_passwd = 0x7603066e;

  public static final int tv_passwd_title = 0x7603066f;

  public static final int tv_pay_chat_price = 0x76030670;

  public static final int tv_penalties_info = 0x76030671;

  public static final int tv_pick = 0x76030672;

  public static final int tv_pick_me_msg = 0x76030673;

  public static final int tv_pk_nickname = 0x76030674;

  public static final int tv_pk_rank_empty = 0x76030675;

  public static final int tv_pk_score = 0x76030676;

  /**
   * Position 0x677 = 1655. tv_place1_shadow follows at 0x678 as a longer form of tv_place1, and
   * tv_place2 comes after it at 0x679, so the shadow names interleave rather than gathering at the
   * end.
   */
  public static final int tv_place1 = 0x76030677;

  public static final int tv_place1_shadow = 0x76030678;

  public static final int tv_place2 = 0x76030679;

  public static final int tv_place2_shadow = 0x7603067a;

  public static final int tv_player = 0x7603067b;

  public static final int tv_pm_failed_gift_num = 0x7603067c;

  public static final int tv_pool = 0x7603067d;

  public static final int tv_pool_q = 0x7603067e;

  public static final int tv_pool_title = 0x7603067f;

  public static final int tv_popup_tips = 0x76030680;

  public static final int tv_price = 0x76030681;

  public static final int tv_progress = 0x76030682;

  public static final int tv_pull_time = 0x76030683;

  public static final int tv_push_setting = 0x76030684;

  public static final int tv_quick_chat = 0x76030685;

  public static final int tv_quick_gift_num = 0x76030686;

  public static final int tv_rank = 0x76030687;

  public static final int tv_rank_desc = 0x76030688;

  public static final int tv_rank_msg = 0x76030689;

  public static final int tv_rebound = 0x7603068a;

  public static final int tv_recharge = 0x7603068b;

  public static final int tv_recommend_footer = 0x7603068c;

  public static final int tv_recommend_title = 0x7603068d;

  public static final int tv_recomment_list = 0x7603068e;

  public static final int tv_record = 0x7603068f;

  public static final int tv_refuse = 0x76030690;

  /**
   * Position 0x691 = 1681. tv_registery_fee_title comes next at 0x692, because the shorter name is
   * a prefix of it.
   */
  public static final int tv_registery_fee = 0x76030691;

  public static final int tv_registery_fee_title = 0x76030692;

  public static final int tv_remain_message = 0x76030693;

  public static final int tv_remaining_times = 0x76030694;

  public static final int tv_remind_content = 0x76030695;

  public static final int tv_report_reason = 0x76030696;

  public static final int tv_res_rank_msg = 0x76030697;

  public static final int tv_result = 0x76030698;

  public static final int tv_result1 = 0x76030699;

  public static final int tv_result2 = 0x7603069a;

  public static final int tv_result_award = 0x7603069b;

  public static final int tv_result_desc = 0x7603069c;

  public static final int tv_return_live = 0x7603069d;

  public static final int tv_reward_desc = 0x7603069e;

  public static final int tv_reward_title = 0x7603069f;

  public static final int tv_right_bonus = 0x760306a0;

  public static final int tv_right_diamond = 0x760306a1;

  public static final int tv_right_price = 0x760306a2;

  public static final int tv_room = 0x760306a3;

  public static final int tv_room_category = 0x760306a4;

  public static final int tv_room_hor_vip = 0x760306a5;

  public static final int tv_room_label = 0x760306a6;

  public static final int tv_room_manager = 0x760306a7;

  public static final int tv_room_member = 0x760306a8;

  public static final int tv_room_title = 0x760306a9;

  public static final int tv_roulette = 0x760306aa;

  public static final int tv_royal = 0x760306ab;

  public static final int tv_royal_count = 0x760306ac;

  public static final int tv_save = 0x760306ad;

  public static final int tv_score = 0x760306ae;

  public static final int tv_score_right = 0x760306af;

  public static final int tv_screen_brightness = 0x760306b0;

  public static final int tv_screen_display = 0x760306b1;

  public static final int tv_screen_display_auto = 0x760306b2;

  public static final int tv_screen_display_stretch = 0x760306b3;

  public static final int tv_seat_diamond_count = 0x760306b4;

  public static final int tv_seat_me_info = 0x760306b5;

  public static final int tv_seat_nobody_tip = 0x760306b6;

  public static final int tv_seat_rule = 0x760306b7;

  public static final int tv_seat_rule_detail = 0x760306b8;

  public static final int tv_seat_title = 0x760306b9;

  public static final int tv_seat_user = 0x760306ba;

  public static final int tv_send = 0x760306bb;

  public static final int tv_sender = 0x760306bc;

  public static final int tv_setting_caton = 0x760306bd;

  public static final int tv_setting_comment_type = 0x760306be;

  public static final int tv_setting_report = 0x760306bf;

  public static final int tv_setting_report_barrage = 0x760306c0;

  public static final int tv_setting_report_room = 0x760306c1;

  public static final int tv_share = 0x760306c2;

  public static final int tv_share_exp = 0x760306c3;

  public static final int tv_share_tips = 0x760306c4;

  public static final int tv_share_tips_land = 0x760306c5;

  public static final int tv_short_play_card_label = 0x760306c6;

  public static final int tv_short_play_card_title = 0x760306c7;

  public static final int tv_short_play_current_time = 0x760306c8;

  public static final int tv_short_play_mute_toggle = 0x760306c9;

  public static final int tv_short_play_network_error = 0x760306ca;

  public static final int tv_short_play_play = 0x760306cb;

  public static final int tv_short_play_resolution = 0x760306cc;

  public static final int tv_short_play_title = 0x760306cd;

  public static final int tv_short_play_total_time = 0x760306ce;

  public static final int tv_show_chat_msg = 0x760306cf;

  public static final int tv_show_recommend_desc = 0x760306d0;

  public static final int tv_sit_down = 0x760306d1;

  public static final int tv_slot = 0x760306d2;

  public static final int tv_speak = 0x760306d3;

  public static final int tv_star = 0x760306d4;

  public static final int tv_statement = 0x760306d5;

  public static final int tv_status = 0x760306d6;

  /**
   * tv_subTitle (0x6d7), tv_sub_title (0x6d9) and tv_subtitle (0x6dd) are three identifiers spread
   * over seven positions. At the seventh character 'T' (0x54) sorts before '_' (0x5f), and '_'
   * before 't', which gives that order.
   */
  public static final int tv_subTitle = 0x760306d7;

  public static final int tv_sub_message = 0x760306d8;

  public static final int tv_sub_title = 0x760306d9;

  public static final int tv_sub_title2 = 0x760306da;

  public static final int tv_subscribe = 0x760306db;

  public static final int tv_subscript = 0x760306dc;

  public static final int tv_subtitle = 0x760306dd;

  public static final int tv_t1 = 0x760306de;

  public static final int tv_t2 = 0x760306df;

  public static final int tv_tag = 0x760306e0;

  public static final int tv_text = 0x760306e1;

  public static final int tv_theme_title = 0x760306e2;

  public static final int tv_three = 0x760306e3;

  public static final int tv_time = 0x760306e4;

  public static final int tv_timer = 0x760306e5;

  public static final int tv_tip_desc = 0x760306e6;

  public static final int tv_tip_level = 0x760306e7;

  public static final int tv_tips = 0x760306e8;

  public static final int tv_tips_ic = 0x760306e9;

  /**
   * Position 0x6ea = 1770. tv_title is followed by tv_title1, tv_title2, tv_title_prefix and
   * tv_title_sub, with the digit names before the underscore names.
   */
  public static final int tv_title = 0x760306ea;

  public static final int tv_title1 = 0x760306eb;

  public static final int tv_title2 = 0x760306ec;

  public static final int tv_title_prefix = 0x760306ed;

  public static final int tv_title_sub = 0x760306ee;

  public static final int tv_tool = 0x760306ef;

  public static final int tv_total_count = 0x760306f0;

  public static final int tv_total_text = 0x760306f1;

  public static final int tv_turn_on = 0x760306f2;

  public static final int tv_two = 0x760306f3;

  public static final int tv_unlock_seat = 0x760306f4;

  public static final int tv_update_content = 0x760306f5;

  public static final int tv_upgrade = 0x760306f6;

  public static final int tv_user_count = 0x760306f7;

  public static final int tv_vertical_report_reason = 0x760306f8;

  public static final int tv_video_scale_guide_tips = 0x760306f9;

  public static final int tv_video_time = 0x760306fa;

  public static final int tv_viewer_count = 0x760306fb;

  public static final int tv_visitors = 0x760306fc;

  public static final int tv_vote_header_tips = 0x760306fd;

  public static final int tv_vote_header_title = 0x760306fe;

  /**
   * Position 0x6ff = 1791, the last value below 0x76030700.
   */
  public static final int tv_vs = 0x760306ff;

  /**
   * Position 0x700 = 1792 = 7 × 256, decimal 1979909888. From here to the end of the listing the
   * third hex digit stays 7.
   */
  public static final int tv_watch_video = 0x76030700;

  public static final int tv_words_limit_tips = 0x76030701;

  /**
   * Position 0x702 = 1794, the first txt_ field; txt_ follows tv_ because 'x' sorts after 'v'. The
   * txt_ names run to txt_wear at 0x75e, 93 fields in all.
   */
  public static final int txt_accept = 0x76030702;

  public static final int txt_anchor_name = 0x76030703;

  public static final int txt_anchor_name_greeting = 0x76030704;

  public static final int txt_anchor_title = 0x76030705;

  public static final int txt_arrive_tips = 0x76030706;

  public static final int txt_arrived_name = 0x76030707;

  public static final int txt_arrived_tips = 0x76030708;

  public static final int txt_back_title = 0x76030709;

  public static final int txt_badge_title = 0x7603070a;

  public static final int txt_cancel = 0x7603070b;

  public static final int txt_center_dim = 0x7603070c;

  public static final int txt_center_name = 0x7603070d;

  public static final int txt_content = 0x7603070e;

  public static final int txt_copy = 0x7603070f;

  public static final int txt_cover_tips = 0x76030710;

  public static final int txt_current_point = 0x76030711;

  public static final int txt_des = 0x76030712;

  public static final int txt_down = 0x76030713;

  public static final int txt_fans_description = 0x76030714;

  public static final int txt_fans_detail = 0x76030715;

  public static final int txt_float_name = 0x76030716;

  public static final int txt_float_time = 0x76030717;

  public static final int txt_from_name = 0x76030718;

  public static final int txt_gift = 0x76030719;

  public static final int txt_greeting_1 = 0x7603071a;

  public static final int txt_greeting_2 = 0x7603071b;

  public static final int txt_greeting_guide = 0x7603071c;

  public static final int txt_home = 0x7603071d;

  public static final int txt_icon = 0x7603071e;

  public static final int txt_ignore = 0x7603071f;

  public static final int txt_index = 0x76030720;

  public static final int txt_invite_content = 0x76030721;

  public static final int txt_invite_name = 0x76030722;

  public static final int txt_join_fans = 0x76030723;

  public static final int txt_last_time = 0x76030724;

  public static final int txt_leave = 0x76030725;

  public static final int txt_left_dim = 0x76030726;

  public static final int txt_left_name = 0x76030727;

  public static final int txt_level_name = 0x76030728;

  public static final int txt_limit_4yc = 0x76030729;

  public static final int txt_limit_point = 0x7603072a;

  public static final int txt_lottery_description = 0x7603072b;

  public static final int txt_lottery_progress = 0x7603072c;

  public static final int txt_lottery_timer = 0x7603072d;

  public static final int txt_me_name_greeting = 0x7603072e;

  public static final int txt_msg = 0x7603072f;

  public static final int txt_multi = 0x76030730;

  public static final int txt_multiline = 0x76030731;

  public static final int txt_name = 0x76030732;

  public static final int txt_need_point = 0x76030733;

  public static final int txt_next_color = 0x76030734;

  public static final int txt_next_expression = 0x76030735;

  public static final int txt_next_time = 0x76030736;

  public static final int txt_next_tips = 0x76030737;

  public static final int txt_no_tip = 0x76030738;

  public static final int txt_now_color = 0x76030739;

  public static final int txt_now_expression = 0x7603073a;

  public static final int txt_ok = 0x7603073b;

  public static final int txt_open_push = 0x7603073c;

  public static final int txt_rank = 0x7603073d;

  public static final int txt_recommend_title = 0x7603073e;

  public static final int txt_reply_greeting = 0x7603073f;

  public static final int txt_result_tips = 0x76030740;

  public static final int txt_reward = 0x76030741;

  public static final int txt_reward_num = 0x76030742;

  public static final int txt_right_anchor_name = 0x76030743;

  public static final int txt_right_dim = 0x76030744;

  public static final int txt_right_follow = 0x76030745;

  public static final int txt_right_name = 0x76030746;

  public static final int txt_room_cover = 0x76030747;

  public static final int txt_room_name = 0x76030748;

  public static final int txt_room_type = 0x76030749;

  public static final int txt_room_type_name = 0x7603074a;

  public static final int txt_slogan = 0x7603074b;

  public static final int txt_star_change_num = 0x7603074c;

  public static final int txt_star_num = 0x7603074d;

  public static final int txt_style1 = 0x7603074e;

  public static final int txt_style2 = 0x7603074f;

  public static final int txt_subscribe = 0x76030750;

  public static final int txt_tab_name = 0x76030751;

  public static final int txt_time = 0x76030752;

  public static final int txt_tips = 0x76030753;

  public static final int txt_to_name = 0x76030754;

  public static final int txt_today_point = 0x76030755;

  public static final int txt_today_point_lab = 0x76030756;

  public static final int txt_video_more = 0x76030757;

  public static final int txt_video_title = 0x76030758;

  public static final int txt_view_package = 0x76030759;

  public static final int txt_viewer_count = 0x7603075a;

  public static final int txt_voice_off = 0x7603075b;

  public static final int txt_voice_on = 0x7603075c;

  public static final int txt_wait_user_name = 0x7603075d;

  public static final int txt_wear = 0x7603075e;

  /**
   * Position 0x75f = 1887, the first name after the txt_ group. The 113 fields from here to the
   * end all begin with u, v or w.
   */
  public static final int union_badge_view = 0x7603075f;

  public static final int up_mic_guide_view_stub = 0x76030760;

  public static final int upgrade_level_layout = 0x76030761;

  public static final int upgrade_text = 0x76030762;

  public static final int user_icon = 0x76030763;

  public static final int user_level_view = 0x76030764;

  public static final int v_bg_fee = 0x76030765;

  public static final int v_bg_participant = 0x76030766;

  public static final int v_circle = 0x76030767;

  public static final int v_edit_bg = 0x76030768;

  public static final int v_less_touch = 0x76030769;

  public static final int v_line_bottom = 0x7603076a;

  public static final int v_line_down = 0x7603076b;

  public static final int v_line_up = 0x7603076c;

  public static final int v_more_touch = 0x7603076d;

  public static final int video_end_image = 0x7603076e;

  /**
   * Position 0x76f = 1903. video_view_layout follows at 0x770 as the longer form.
   */
  public static final int video_view = 0x7603076f;

  public static final int video_view_layout = 0x76030770;

  public static final int view1 = 0x76030771;

  public static final int view2 = 0x76030772;

  public static final int view_anchor_wish = 0x76030773;

  public static final int view_background = 0x76030774;

  public static final int view_bg = 0x76030775;

  public static final int view_border = 0x76030776;

  public static final int view_bottom_mask = 0x76030777;

  public static final int view_container_bg = 0x76030778;

  public static final int view_content = 0x76030779;

  public static final int view_div = 0x7603077a;

  public static final int view_divider = 0x7603077b;

  public static final int view_divider_line = 0x7603077c;

  public static final int view_fg = 0x7603077d;

  public static final int view_float_line = 0x7603077e;

  public static final int view_guardian_avatar = 0x7603077f;

  public static final int view_guardian_pay_chat = 0x76030780;

  public static final int view_header = 0x76030781;

  public static final int view_holder = 0x76030782;

  public static final int view_line = 0x76030783;

  public static final int view_loading = 0x76030784;

  public static final int view_mask = 0x76030785;

  public static final int view_outsize = 0x76030786;

  /**
   * Position 0x787 = 1927. viewpager, listed later at 0x7ac = 1964, is a different identifier 37
   * higher. The underscore keeps view_pager among the view_ names, while viewpager sorts after
   * them because 'p' comes after '_'.
   */
  public static final int view_pager = 0x76030787;

  public static final int view_point1 = 0x76030788;

  public static final int view_point2 = 0x76030789;

  public static final int view_point_center = 0x7603078a;

  public static final int view_point_layout = 0x7603078b;

  public static final int view_price_bg = 0x7603078c;

  public static final int view_progress = 0x7603078d;

  public static final int view_reward_touch = 0x7603078e;

  public static final int view_ring = 0x7603078f;

  public static final int view_short_play_black_mask = 0x76030790;

  /**
   * Position 0x791 = 1937. view_stub is followed by 22 longer view_stub_ fields from 0x792 to
   * 0x7a7, ordered by the characters after the shared prefix.
   */
  public static final int view_stub = 0x76030791;

  public static final int view_stub_ad = 0x76030792;

  public static final int view_stub_ad_land = 0x76030793;

  public static final int view_stub_anchor_wish = 0x76030794;

  public static final int view_stub_blocked_mask = 0x76030795;

  public static final int view_stub_charge_incentive = 0x76030796;

  public static final int view_stub_current_livehouse_anchor_info = 0x76030797;

  public static final int view_stub_goods = 0x76030798;

  public static final int view_stub_high_light = 0x76030799;

  public static final int view_stub_inspection_view = 0x7603079a;

  public static final int view_stub_kiss_show_guide = 0x7603079b;

  public static final int view_stub_livehouse_status = 0x7603079c;

  public static final int view_stub_multi_link_info_view = 0x7603079d;

  public static final int view_stub_multi_lottery = 0x7603079e;

  public static final int view_stub_pay_chat_panel = 0x7603079f;

  public static final int view_stub_penalties = 0x760307a0;

  public static final int view_stub_pk_follow = 0x760307a1;

  public static final int view_stub_real_time_panel_container = 0x760307a2;

  public static final int view_stub_realtime_playback = 0x760307a3;

  public static final int view_stub_screen_record = 0x760307a4;

  public static final int view_stub_send_pat_guide = 0x760307a5;

  public static final int view_stub_share = 0x760307a6;

  public static final int view_stub_ten_seconds_cd = 0x760307a7;

  public static final int view_throw_gift_container = 0x760307a8;

  public static final int view_throw_position = 0x760307a9;

  public static final int viewer_count = 0x760307aa;

  public static final int viewer_count_icon = 0x760307ab;

  /**
   * Position 0x7ac = 1964. It comes after viewer_count_icon because 'p' sorts after 'e' at the
   * fifth character.
   */
  public static final int viewpager = 0x760307ac;

  public static final int vip_aws_anim_view = 0x760307ad;

  public static final int vip_enter_room_lottie_view = 0x760307ae;

  public static final int vip_enter_room_root = 0x760307af;

  public static final int vip_iv_avatar = 0x760307b0;

  public static final int vip_iv_badge = 0x760307b1;

  public static final int vip_tv_content = 0x760307b2;

  public static final int vip_tv_name_info = 0x760307b3;

  public static final int voice_anim = 0x760307b4;

  /**
   * vote_pb1 to vote_pb3 take 0x7b5 to 0x7b7 (1973 to 1975), so vote_pbN is 0x760307b4 + N for N
   * from 1 to 3.
   */
  public static final int vote_pb1 = 0x760307b5;

  public static final int vote_pb2 = 0x760307b6;

  public static final int vote_pb3 = 0x760307b7;

  /**
   * Position 0x7b8 = 1976. vp_next_time and vp_setting_report precede vs_match_notice and vs_turn
   * because 'p' sorts before 's'.
   */
  public static final int vp_next_time = 0x760307b8;

  public static final int vp_setting_report = 0x760307b9;

  public static final int vs_match_notice = 0x760307ba;

  public static final int vs_turn = 0x760307bb;

  public static final int web_layout = 0x760307bc;

  public static final int web_question = 0x760307bd;

  /**
   * web_view (0x7be) and web_view_layout (0x7bf) are neighbours, with the shorter name first.
   * web_layout and web_question take 0x7bc and 0x7bd just above.
   */
  public static final int web_view = 0x760307be;

  public static final int web_view_layout = 0x760307bf;

  public static final int wish_container = 0x760307c0;

  /**
   * Position 0x7c1 = 1985, the first of the final 15 wrap_ fields.
   */
  public static final int wrap_audience_count_layout = 0x760307c1;

  public static final int wrap_chat_limit_tips = 0x760307c2;

  public static final int wrap_chat_mode_setting = 0x760307c3;

  public static final int wrap_empty_pk_rank = 0x760307c4;

  public static final int wrap_group_up_msg = 0x760307c5;

  public static final int wrap_host_data_root_view = 0x760307c6;

  public static final int wrap_inter_gift_msg = 0x760307c7;

  public static final int wrap_pick_me_msg = 0x760307c8;

  public static final int wrap_pm_failed_gift = 0x760307c9;

  public static final int wrap_reward_content = 0x760307ca;

  public static final int wrap_reward_main_body = 0x760307cb;

  public static final int wrap_screen_display_setting = 0x760307cc;

  public static final int wrap_show_recommend_entry = 0x760307cd;

  public static final int wrap_video_scale_guide = 0x760307ce;

  /**
   * Last field, at position 0x7cf = 1999, decimal 1979910095, so the listing holds 2000 constants.
   * The largest value is still far below 0x7fffffff, so one more step would not overflow an int.
   */
  public static final int wrap_view_count = 0x760307cf;

  /**
   * The private constructor stops code outside the class from creating instances. There is no
   * other constructor and no instance member, so nothing here needs an object.
   */
  private R$id() {}
}
