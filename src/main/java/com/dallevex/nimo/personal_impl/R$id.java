/*
 * Maps names to fixed int identifiers, in the form Android uses for its R.id classes. They are
 * public static final fields of a final class with a private constructor, so callers read them as
 * R$id.name with no state, setup or call order. Each field is a compile-time constant, so the Java
 * compiler copies its value into every class that reads it; those classes keep the old number
 * until they are recompiled after a value here changes. Values ascend as the names sort by
 * character code, so capitalised names lead and accessibility_custom_action_10 precedes
 * accessibility_custom_action_2. The values are distinct and positive but not consecutive, so
 * nothing here supports reaching one id by adding an offset to another.
 */
package com.dallevex.nimo.personal_impl;

/**
 * Declared final with only a private constructor, so it is neither subclassed nor instantiated.
 * Each field is a constant expression, so any of them can be a switch case label. No two fields
 * share a value, so a switch listing several of them never hits the duplicate-label compile error.
 */
public final class R$id {
  /**
   * BOTTOM_END holds the smallest value, 2131296257, and zv_local the largest, 2131300467, a span
   * of 4210. Every id here lies between those bounds. Each is positive, stays below
   * Integer.MAX_VALUE (2147483647) and cannot equal View.NO_ID, which is -1, so a view carrying
   * any of these ids reads as having an id set.
   */
  public static final int BOTTOM_END = 2131296257;
  
  /**
   * BOTTOM_START is 2131296258 and the next field, CW270, is 2131296260, so 2131296259 is named by
   * no field in this class. BOTTOM_START + 1 produces a number that matches nothing here, a small
   * case of why ids are picked by name rather than computed.
   */
  public static final int BOTTOM_START = 2131296258;
  
  /**
   * CW270 (2131296260) precedes CW90 (2131296261) because the character '2' sorts before '9'. The
   * ids therefore follow the text of the names, not the angles 90 and 270, and code that turns an
   * angle into one of these ids has to pick the field explicitly.
   */
  public static final int CW270 = 2131296260;
  
  public static final int CW90 = 2131296261;
  
  /**
   * FIT_XY is 2131296262 and the next field, ImageButton, is 2131296266. That leaves three values,
   * 2131296263 to 2131296265, with no field in this class.
   */
  public static final int FIT_XY = 2131296262;
  
  /**
   * ImageButton sits between FIT_XY and NO_DEBUG because names are ordered by character code, and
   * 'I' (73) falls between 'F' (70) and 'N' (78). The same ordering places all fifteen fields
   * whose names start with a capital ahead of accelerate, the first lowercase name.
   */
  public static final int ImageButton = 2131296266;
  
  public static final int NO_DEBUG = 2131296268;
  
  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS run consecutively from 2131296271 to 2131296273, in
   * letter order of their last word. NO_DEBUG, just before them, is 2131296268, so 2131296269 and
   * 2131296270 have no field here.
   */
  public static final int SHOW_ALL = 2131296271;
  
  public static final int SHOW_PATH = 2131296272;
  
  public static final int SHOW_PROGRESS = 2131296273;
  
  /**
   * SpeechSetContainer (2131296275) comes after SHOW_PROGRESS (2131296273) because its second
   * character 'p' (112) sorts after 'H' (72). It comes before TOP_END because 'S' is below 'T'. It
   * is a separate field from speech_switch (2131299268), which is 2993 higher, and 2131296274
   * between it and SHOW_PROGRESS is unnamed.
   */
  public static final int SpeechSetContainer = 2131296275;
  
  public static final int TOP_END = 2131296276;
  
  public static final int TOP_START = 2131296277;
  
  /**
   * TextView (2131296278), textView (2131299399), text_view (2131299406) and textview (2131299416)
   * are four fields with four values, since Java names are case-sensitive. Their order follows 'V'
   * (86) < '_' (95) < 'v' (118). Swapping one for another still compiles but yields a different
   * id.
   */
  public static final int TextView = 2131296278;
  
  /**
   * WRAP_CONTENT (2131296280) and wrap_content (2131300447) differ by 4167 despite spelling the
   * same word. Neither equals ViewGroup.LayoutParams.WRAP_CONTENT, which is -2, so neither can
   * stand in for a layout size. accelerate, the first lowercase name, follows at 2131296281 with
   * no gap.
   */
  public static final int WRAP_CONTENT = 2131296280;
  
  public static final int accelerate = 2131296281;
  
  public static final int accessibility_action_clickable_span = 2131296282;
  
  /**
   * The 32 accessibility_custom_action_ fields, 0 through 31, fill 2131296283 to 2131296314
   * without a gap, but in character order: _0, _1, _10 to _19, _2, _20 to _29, _3, _30, _31, then
   * _4 to _9. So index n does not map to 2131296283 + n. For n = 3 that sum, 2131296286, is
   * accessibility_custom_action_11, while _3 is 2131296306, so a caller turning an index into one
   * of these ids needs an explicit table.
   */
  public static final int accessibility_custom_action_0 = 2131296283;
  
  public static final int accessibility_custom_action_1 = 2131296284;
  
  /**
   * accessibility_custom_action_10 (2131296285) sorts before _2 because '1' precedes '2' and the
   * comparison stops at the first differing character. It therefore sits only two above _0.
   */
  public static final int accessibility_custom_action_10 = 2131296285;
  
  public static final int accessibility_custom_action_11 = 2131296286;
  
  public static final int accessibility_custom_action_12 = 2131296287;
  
  public static final int accessibility_custom_action_13 = 2131296288;
  
  public static final int accessibility_custom_action_14 = 2131296289;
  
  public static final int accessibility_custom_action_15 = 2131296290;
  
  public static final int accessibility_custom_action_16 = 2131296291;
  
  public static final int accessibility_custom_action_17 = 2131296292;
  
  public static final int accessibility_custom_action_18 = 2131296293;
  
  public static final int accessibility_custom_action_19 = 2131296294;
  
  /**
   * accessibility_custom_action_2 (2131296295) follows _19 (2131296294) directly. The step from _1
   * (2131296284) to _2 is therefore 11: the ten names _10 to _19, plus one.
   */
  public static final int accessibility_custom_action_2 = 2131296295;
  
  public static final int accessibility_custom_action_20 = 2131296296;
  
  public static final int accessibility_custom_action_21 = 2131296297;
  
  public static final int accessibility_custom_action_22 = 2131296298;
  
  public static final int accessibility_custom_action_23 = 2131296299;
  
  public static final int accessibility_custom_action_24 = 2131296300;
  
  public static final int accessibility_custom_action_25 = 2131296301;
  
  public static final int accessibility_custom_action_26 = 2131296302;
  
  public static final int accessibility_custom_action_27 = 2131296303;
  
  public static final int accessibility_custom_action_28 = 2131296304;
  
  public static final int accessibility_custom_action_29 = 2131296305;
  
  /**
   * accessibility_custom_action_3 is 2131296306, right after _29 at 2131296305. _30 and _31 then
   * take 2131296307 and 2131296308, ahead of _4 at 2131296309.
   */
  public static final int accessibility_custom_action_3 = 2131296306;
  
  public static final int accessibility_custom_action_30 = 2131296307;
  
  public static final int accessibility_custom_action_31 = 2131296308;
  
  public static final int accessibility_custom_action_4 = 2131296309;
  
  public static final int accessibility_custom_action_5 = 2131296310;
  
  public static final int accessibility_custom_action_6 = 2131296311;
  
  public static final int accessibility_custom_action_7 = 2131296312;
  
  public static final int accessibility_custom_action_8 = 2131296313;
  
  /**
   * accessibility_custom_action_9 closes the group at 2131296314, and achievement_text resumes at
   * 2131296315. The group is bracketed by accessibility_action_clickable_span (2131296282) and
   * achievement_text, with no unnamed value inside.
   */
  public static final int accessibility_custom_action_9 = 2131296314;
  
  public static final int achievement_text = 2131296315;
  
  /**
   * action0 (2131296316) precedes action_bar (2131296317) because '0' (48) sorts before '_' (95).
   * A digit after a shared prefix lands before the underscore form, as with rl0 and
   * rl_change_cover further on.
   */
  public static final int action0 = 2131296316;
  
  /**
   * action_bar and the six action_bar_ names after it run without a gap from 2131296317 to
   * 2131296323. A name that is a prefix of another sorts first, so the bare name heads its run.
   */
  public static final int action_bar = 2131296317;
  
  public static final int action_bar_activity_content = 2131296318;
  
  public static final int action_bar_container = 2131296319;
  
  public static final int action_bar_root = 2131296320;
  
  public static final int action_bar_spinner = 2131296321;
  
  public static final int action_bar_subtitle = 2131296322;
  
  public static final int action_bar_title = 2131296323;
  
  public static final int action_container = 2131296324;
  
  public static final int action_context_bar = 2131296325;
  
  public static final int action_divider = 2131296326;
  
  public static final int action_image = 2131296327;
  
  public static final int action_menu_divider = 2131296328;
  
  public static final int action_menu_presenter = 2131296329;
  
  public static final int action_mode_bar = 2131296330;
  
  public static final int action_mode_bar_stub = 2131296331;
  
  public static final int action_mode_close_button = 2131296332;
  
  /**
   * action_text is 2131296334, two above action_mode_close_button (2131296332), so 2131296333 has
   * no field here. The action_ run is broken even though the names look continuous.
   */
  public static final int action_text = 2131296334;
  
  public static final int actions = 2131296335;
  
  public static final int activity_chooser_view_content = 2131296336;
  
  /**
   * activity_chooser_view_content is 2131296336 and add is 2131296346, so nine values, 2131296337
   * to 2131296345, lie between them with no field. add_img then skips 2131296347 and lands on
   * 2131296348.
   */
  public static final int add = 2131296346;
  
  public static final int add_img = 2131296348;
  
  public static final int add_text = 2131296349;
  
  public static final int agreement_layout = 2131296353;
  
  public static final int aiv_video_cover = 2131296354;
  
  public static final int album_layout = 2131296355;
  
  public static final int album_num_text = 2131296356;
  
  public static final int album_recycler = 2131296357;
  
  public static final int album_text = 2131296358;
  
  public static final int album_tools_layout = 2131296359;
  
  public static final int alertTitle = 2131296360;
  
  public static final int aligned = 2131296361;
  
  public static final int alum_recycler = 2131296364;
  
  public static final int alum_text = 2131296365;
  
  public static final int anchor_layout = 2131296367;
  
  public static final int anchor_level_layout = 2131296368;
  
  public static final int anchor_level_view = 2131296369;
  
  public static final int anchor_link = 2131296370;
  
  public static final int anchor_sticker_container = 2131296372;
  
  public static final int anim_anchor_streaming = 2131296375;
  
  public static final int anim_lottery_interactive = 2131296379;
  
  public static final int anim_online_expended = 2131296380;
  
  public static final int anim_streaming = 2131296383;
  
  public static final int animateToEnd = 2131296384;
  
  public static final int animateToStart = 2131296385;
  
  public static final int appbar_layout = 2131296389;
  
  /**
   * arc (2131296406) comes 17 above appbar_layout (2131296389), leaving sixteen unnamed values.
   * Because of such gaps, the number of fields between two names says nothing about the numeric
   * distance between their ids.
   */
  public static final int arc = 2131296406;
  
  public static final int areaEndDrawROI = 2131296407;
  
  public static final int areaStartDrawROI = 2131296408;
  
  public static final int arrow_img = 2131296410;
  
  public static final int asConfigured = 2131296411;
  
  public static final int async = 2131296414;
  
  public static final int at_pop_layout = 2131296417;
  
  public static final int at_tips_text = 2131296418;
  
  public static final int at_user_layout = 2131296419;
  
  public static final int auto = 2131296424;
  
  public static final int autoComplete = 2131296425;
  
  public static final int autoCompleteToEnd = 2131296426;
  
  public static final int autoCompleteToStart = 2131296427;
  
  public static final int auto_center = 2131296428;
  
  public static final int automatic = 2131296431;
  
  public static final int av_avatar = 2131296432;
  
  /**
   * avatar (2131296433), avatar2 (2131296434) and avatar_layout (2131296435) show the
   * digit-before-underscore rule again. '2' (50) sorts before '_' (95), so avatar2 lies between
   * the bare name and avatar_layout.
   */
  public static final int avatar = 2131296433;
  
  public static final int avatar2 = 2131296434;
  
  public static final int avatar_layout = 2131296435;
  
  /**
   * back (2131296440) and back_btn (2131296442) are two apart with 2131296441 unnamed, while
   * back_btn and back_img (2131296443) are adjacent. Neighbouring names therefore do not guarantee
   * neighbouring values.
   */
  public static final int back = 2131296440;
  
  public static final int back_btn = 2131296442;
  
  public static final int back_img = 2131296443;
  
  public static final int ban_grid_view = 2131296449;
  
  public static final int ban_layout = 2131296450;
  
  public static final int ban_tips = 2131296451;
  
  public static final int banner = 2131296452;
  
  public static final int banner_data_key = 2131296456;
  
  public static final int banner_pos_key = 2131296461;
  
  public static final int barrier = 2131296464;
  
  public static final int baseline = 2131296465;
  
  public static final int basic_progressbar = 2131296466;
  
  public static final int basic_tag_cache = 2131296467;
  
  public static final int basic_tv_progress = 2131296468;
  
  public static final int bit_rate = 2131296486;
  
  public static final int block_back_btn = 2131296487;
  
  public static final int block_layout = 2131296488;
  
  public static final int block_more_layout = 2131296489;
  
  /**
   * blocking (2131296490) comes after block_back_btn, block_layout and block_more_layout
   * (2131296487 to 2131296489) because '_' (95) sorts before 'i' (105). The block_ fields thus
   * form one unbroken run ahead of it.
   */
  public static final int blocking = 2131296490;
  
  /**
   * bold (2131296491), italic (2131297316) and italic_bold (2131297317) are ids, not the style
   * values Typeface.BOLD, ITALIC and BOLD_ITALIC (1, 2 and 3). They cannot be passed where a text
   * style is expected.
   */
  public static final int bold = 2131296491;
  
  public static final int bothSide = 2131296493;
  
  public static final int bottom = 2131296494;
  
  public static final int bottom_divider = 2131296495;
  
  public static final int bottom_layout = 2131296496;
  
  public static final int bottom_layout_container = 2131296497;
  
  public static final int bottom_line = 2131296498;
  
  public static final int bottom_separator = 2131296499;
  
  /**
   * bottom_to_top (2131296500) and top_to_bottom (2131299465) are 2965 apart. leftToRight
   * (2131297704) and left_to_right (2131297712) are separate fields eight apart, and rightToLeft
   * (2131298531) and right_to_left (2131298542) are eleven apart. No id can be flipped into its
   * reverse direction, or into its other spelling, by arithmetic.
   */
  public static final int bottom_to_top = 2131296500;
  
  public static final int bottom_view = 2131296501;
  
  public static final int bounce = 2131296502;
  
  public static final int box_count = 2131296503;
  
  public static final int browser_actions_header_text = 2131296505;
  
  public static final int browser_actions_menu_item_icon = 2131296506;
  
  public static final int browser_actions_menu_item_text = 2131296507;
  
  public static final int browser_actions_menu_items = 2131296508;
  
  public static final int browser_actions_menu_view = 2131296509;
  
  /**
   * btnCancel (2131296511) and btnSubmit (2131296512) come before all btn_ fields because 'C' and
   * 'S' sort before '_'. btn_capture follows at 2131296520, after seven unnamed values, 2131296513
   * to 2131296519.
   */
  public static final int btnCancel = 2131296511;
  
  public static final int btnSubmit = 2131296512;
  
  public static final int btn_capture = 2131296520;
  
  public static final int btn_commit = 2131296524;
  
  public static final int btn_confirm = 2131296525;
  
  public static final int btn_confrim = 2131296526;
  
  public static final int btn_download = 2131296530;
  
  public static final int btn_finish = 2131296531;
  
  public static final int btn_negative = 2131296545;
  
  public static final int btn_page = 2131296549;
  
  public static final int btn_positive = 2131296553;
  
  public static final int btn_share = 2131296562;
  
  public static final int bubble = 2131296571;
  
  /**
   * button (2131296572) and buttonPanel (2131296577) are five apart, with 2131296573 to 2131296576
   * unnamed. buttonPanel precedes button_divider_a because 'P' (80) sorts before '_'.
   */
  public static final int button = 2131296572;
  
  public static final int buttonPanel = 2131296577;
  
  public static final int button_divider_a = 2131296578;
  
  public static final int button_divider_b = 2131296579;
  
  public static final int button_divider_c = 2131296580;
  
  public static final int button_iknow = 2131296581;
  
  /**
   * button_negative, button_neutral and button_positive are consecutive, 2131296582 to 2131296584.
   * btn_negative (2131296545) and btn_positive (2131296553) are eight apart. The two families are
   * separate fields with unrelated values, and the order negative, neutral, positive comes only
   * from the alphabet.
   */
  public static final int button_negative = 2131296582;
  
  public static final int button_neutral = 2131296583;
  
  public static final int button_positive = 2131296584;
  
  public static final int cache_image_view = 2131296585;
  
  public static final int cache_layout = 2131296586;
  
  public static final int call_to_action_view = 2131296587;
  
  public static final int camera = 2131296588;
  
  public static final int cancel_action = 2131296589;
  
  public static final int cancel_button = 2131296590;
  
  public static final int cancel_text = 2131296592;
  
  public static final int canvas_finish_img = 2131296593;
  
  public static final int caption_content_ly = 2131296594;
  
  public static final int caption_in_out_loop_view = 2131296595;
  
  public static final int caption_rv = 2131296596;
  
  public static final int caption_style_finish_img0 = 2131296597;
  
  public static final int caption_style_ly = 2131296598;
  
  public static final int category_view = 2131296601;
  
  public static final int cb_no_notice_today = 2131296602;
  
  /**
   * center (2131296603) is an id, not a gravity value, so it does not equal Gravity.CENTER (17).
   * The same holds for left (2131297703), right (2131298530), top (2131299460) and bottom
   * (2131296494) against Gravity.LEFT, RIGHT, TOP and BOTTOM (3, 5, 48 and 80).
   */
  public static final int center = 2131296603;
  
  public static final int center_line = 2131296605;
  
  public static final int chain = 2131296608;
  
  public static final int change_head_view = 2131296610;
  
  public static final int channel_name = 2131296611;
  
  /**
   * check_ban, check_ban_text, check_block and check_block_text run 2131296613 to 2131296616, and
   * checkbox and checked follow at 2131296617 and 2131296618. checkbox comes after the check_
   * names because '_' (95) sorts before 'b' (98).
   */
  public static final int check_ban = 2131296613;
  
  public static final int check_ban_text = 2131296614;
  
  public static final int check_block = 2131296615;
  
  public static final int check_block_text = 2131296616;
  
  public static final int checkbox = 2131296617;
  
  public static final int checked = 2131296618;
  
  /**
   * chip, chip1, chip2, chip3 and chip_group take 2131296619 to 2131296623 in that order. So for
   * the values shown, chipN equals chip + N for N from 1 to 3, but no field states that relation.
   */
  public static final int chip = 2131296619;
  
  public static final int chip1 = 2131296620;
  
  public static final int chip2 = 2131296621;
  
  public static final int chip3 = 2131296622;
  
  public static final int chip_group = 2131296623;
  
  public static final int choose_layout = 2131296627;
  
  public static final int chronometer = 2131296628;
  
  public static final int circle = 2131296629;
  
  public static final int circle_center = 2131296630;
  
  public static final int circle_progress_bar = 2131296631;
  
  public static final int cl_bg = 2131296632;
  
  public static final int cl_game_menu = 2131296634;
  
  public static final int cl_garage = 2131296635;
  
  public static final int cl_gift = 2131296636;
  
  public static final int cl_medal = 2131296637;
  
  public static final int cl_percent = 2131296641;
  
  public static final int cl_right = 2131296642;
  
  public static final int cl_right_normal = 2131296643;
  
  public static final int cl_root = 2131296644;
  
  public static final int cl_tips = 2131296645;
  
  public static final int cl_video_page = 2131296647;
  
  public static final int clan_view = 2131296648;
  
  public static final int clear_text = 2131296649;
  
  /**
   * clockwise (2131296653) and counterclockwise (2131296735) are 82 apart, because the prefix
   * 'counter' moves the second name far down the alphabet. Reversing a direction means naming the
   * other field.
   */
  public static final int clockwise = 2131296653;
  
  public static final int close_image = 2131296655;
  
  public static final int close_img = 2131296656;
  
  public static final int collapse_layout = 2131296668;
  
  public static final int column = 2131296669;
  
  public static final int column_reverse = 2131296670;
  
  /**
   * The ten com_facebook_ fields run without a gap from 2131296671 to 2131296680, between
   * column_reverse (2131296670) and comment_img (2131296681). They sit there because "com_" sorts
   * after "col" and, with '_' below 'm', before "comm".
   */
  public static final int com_facebook_body_frame = 2131296671;
  
  public static final int com_facebook_button_xout = 2131296672;
  
  public static final int com_facebook_device_auth_instructions = 2131296673;
  
  public static final int com_facebook_fragment_container = 2131296674;
  
  public static final int com_facebook_login_fragment_progress_bar = 2131296675;
  
  public static final int com_facebook_smart_instructions_0 = 2131296676;
  
  public static final int com_facebook_smart_instructions_or = 2131296677;
  
  public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131296678;
  
  public static final int com_facebook_tooltip_bubble_view_text_body = 2131296679;
  
  public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131296680;
  
  public static final int comment_img = 2131296681;
  
  public static final int comment_layout = 2131296682;
  
  public static final int comment_text = 2131296683;
  
  public static final int common_exception = 2131296684;
  
  /**
   * common_exception (2131296684) and common_loading (2131296688) are four apart. common_loading,
   * common_loading_container and common_loading_view then run 2131296688 to 2131296690, followed
   * by common_no_data and common_toolbar at 2131296691 and 2131296692.
   */
  public static final int common_loading = 2131296688;
  
  public static final int common_loading_container = 2131296689;
  
  public static final int common_loading_view = 2131296690;
  
  public static final int common_no_data = 2131296691;
  
  public static final int common_toolbar = 2131296692;
  
  public static final int compress = 2131296693;
  
  public static final int confirm_button = 2131296696;
  
  public static final int confirmation_code = 2131296699;
  
  public static final int container = 2131296700;
  
  /**
   * contentPanel (2131296703) falls between content (2131296702) and content_container
   * (2131296704) because 'P' sorts before '_'. content_layout is 2131296705, and content_text
   * skips 2131296706 to sit at 2131296707.
   */
  public static final int content = 2131296702;
  
  public static final int contentPanel = 2131296703;
  
  public static final int content_container = 2131296704;
  
  public static final int content_layout = 2131296705;
  
  public static final int content_text = 2131296707;
  
  public static final int contiguous = 2131296708;
  
  public static final int controls_shadow = 2131296727;
  
  public static final int controls_wrapper = 2131296728;
  
  public static final int coordinator = 2131296729;
  
  public static final int copy_image = 2131296731;
  
  public static final int cos = 2131296732;
  
  public static final int count = 2131296733;
  
  public static final int count_single = 2131296734;
  
  public static final int counterclockwise = 2131296735;
  
  public static final int cover = 2131296736;
  
  public static final int cover_img = 2131296738;
  
  public static final int cover_text = 2131296739;
  
  public static final int cover_view = 2131296740;
  
  /**
   * crl_root_view (2131296771) comes 31 above cover_view (2131296740), with thirty unnamed values
   * between. It also has no numeric link to rl_root_view (2131298551) or root_view (2131298595),
   * despite the shared suffix.
   */
  public static final int crl_root_view = 2131296771;
  
  public static final int currentPlaytime = 2131296774;
  
  public static final int custom = 2131296775;
  
  public static final int customPanel = 2131296776;
  
  public static final int custom_view = 2131296777;
  
  public static final int cut = 2131296778;
  
  public static final int cv_desc = 2131296780;
  
  public static final int dataBinding = 2131296785;
  
  public static final int date_picker = 2131296786;
  
  public static final int date_picker_actions = 2131296787;
  
  /**
   * day (2131296788), hour (2131297139), min (2131298159), month (2131298163), second (2131299160)
   * and year (2131300462) rise in alphabetical order. So second, the smallest unit, has a larger
   * id than day, hour and month, and comparing these ids says nothing about the units they name.
   */
  public static final int day = 2131296788;
  
  public static final int decelerate = 2131296789;
  
  public static final int decelerateAndComplete = 2131296790;
  
  public static final int decor_content_parent = 2131296791;
  
  /**
   * decrement (2131296792) and increment (2131297302) are 510 apart. One cannot be found from the
   * other by sign or offset.
   */
  public static final int decrement = 2131296792;
  
  public static final int default_activity_button = 2131296793;
  
  public static final int default_img = 2131296795;
  
  public static final int delete_img = 2131296802;
  
  public static final int deltaRelative = 2131296803;
  
  public static final int des_line = 2131296814;
  
  public static final int des_text = 2131296815;
  
  public static final int design_bottom_sheet = 2131296817;
  
  public static final int design_menu_item_action_area = 2131296818;
  
  public static final int design_menu_item_action_area_stub = 2131296819;
  
  public static final int design_menu_item_text = 2131296820;
  
  public static final int design_navigation_view = 2131296821;
  
  public static final int dialog_button = 2131296826;
  
  public static final int disjoint = 2131296841;
  
  public static final int display = 2131296842;
  
  public static final int display_always = 2131296843;
  
  public static final int done = 2131296850;
  
  public static final int dot = 2131296851;
  
  public static final int download_progressbar = 2131296854;
  
  /**
   * The six drag fields take 2131296855 to 2131296860 in the order Down, End, Left, Right, Start,
   * Up. dragLeft and dragRight happen to be adjacent, but dragDown and dragUp differ by 5 and
   * dragStart and dragEnd by 3.
   */
  public static final int dragDown = 2131296855;
  
  public static final int dragEnd = 2131296856;
  
  public static final int dragLeft = 2131296857;
  
  public static final int dragRight = 2131296858;
  
  public static final int dragStart = 2131296859;
  
  public static final int dragUp = 2131296860;
  
  public static final int draw_layout = 2131296861;
  
  public static final int draw_rect = 2131296862;
  
  public static final int dropdown_menu = 2131296863;
  
  public static final int dynamic_image = 2131296864;
  
  public static final int dynamic_recycler_view = 2131296865;
  
  /**
   * easeIn, easeInOut and easeOut are consecutive, 2131296866 to 2131296868, because "easeIn" is a
   * prefix of "easeInOut" and 'I' sorts before 'O'. The related accelerate (2131296281),
   * decelerate (2131296789) and linear (2131297727) lie far from them.
   */
  public static final int easeIn = 2131296866;
  
  public static final int easeInOut = 2131296867;
  
  public static final int easeOut = 2131296868;
  
  public static final int edit_layout = 2131296869;
  
  public static final int edit_query = 2131296871;
  
  public static final int edit_text_id = 2131296873;
  
  public static final int edt_view = 2131296875;
  
  public static final int elastic = 2131296877;
  
  public static final int empty = 2131296879;
  
  public static final int empty_layout = 2131296881;
  
  public static final int empty_text = 2131296883;
  
  public static final int empty_view = 2131296884;
  
  public static final int end = 2131296886;
  
  public static final int endToStart = 2131296887;
  
  public static final int end_padder = 2131296888;
  
  public static final int error_icon = 2131296896;
  
  public static final int error_text = 2131296899;
  
  public static final int et_desc = 2131296902;
  
  public static final int et_input = 2131296905;
  
  public static final int et_nickname = 2131296908;
  
  public static final int et_synthetic_voice = 2131296911;
  
  public static final int expand_activities_button = 2131296918;
  
  public static final int expand_collapse = 2131296919;
  
  public static final int expand_text = 2131296920;
  
  public static final int expand_text_view = 2131296921;
  
  public static final int expanded_menu = 2131296922;
  
  public static final int fade = 2131296923;
  
  public static final int failed_img_layout = 2131296924;
  
  public static final int fan_layout = 2131296925;
  
  public static final int fan_red_point_new = 2131296927;
  
  public static final int fan_text = 2131296928;
  
  public static final int fans_badge = 2131296929;
  
  public static final int fans_badge_view = 2131296930;
  
  public static final int fft_common_toolBar_normal_root = 2131296935;
  
  public static final int fft_permission_toolBar_normal_root = 2131296936;
  
  public static final int fill = 2131296937;
  
  public static final int fillRipple = 2131296938;
  
  public static final int filled = 2131296941;
  
  public static final int fit_image = 2131296946;
  
  public static final int fixed = 2131296947;
  
  public static final int fl_btn = 2131296954;
  
  public static final int fl_countdown = 2131296960;
  
  public static final int fl_get_time = 2131296966;
  
  public static final int fl_guardian = 2131296967;
  
  public static final int fl_header_container = 2131296968;
  
  public static final int fl_info_panel = 2131296971;
  
  public static final int fl_info_vip_upgrade = 2131296972;
  
  public static final int fl_name = 2131296974;
  
  public static final int fl_root = 2131296977;
  
  public static final int fl_transition_span = 2131296985;
  
  /**
   * fl_user_one, fl_user_three and fl_user_two take 2131296987, 2131296988 and 2131296989, so by
   * value three comes before two. Code that picks a slot by rank must name each field rather than
   * add 1 or 2 to fl_user_one.
   */
  public static final int fl_user_one = 2131296987;
  
  public static final int fl_user_three = 2131296988;
  
  public static final int fl_user_two = 2131296989;
  
  public static final int flex_end = 2131296991;
  
  public static final int flex_start = 2131296992;
  
  public static final int flip = 2131296993;
  
  public static final int floating = 2131296996;
  
  /**
   * flt_avatar (2131297017) is 21 above floating (2131296996), since the flt_ names sort after
   * "flo". flt_avatar1, flt_avatar2 and flt_avatar_root then follow at 2131297018 to 2131297020.
   */
  public static final int flt_avatar = 2131297017;
  
  public static final int flt_avatar1 = 2131297018;
  
  public static final int flt_avatar2 = 2131297019;
  
  public static final int flt_avatar_root = 2131297020;
  
  public static final int flt_container = 2131297025;
  
  public static final int flt_cur_hashtag_layout = 2131297027;
  
  public static final int flt_folder = 2131297029;
  
  /**
   * flt_left_top1 to flt_left_top3 are consecutive (2131297039 to 2131297041), as are
   * flt_right_top1 to flt_right_top3 (2131297051 to 2131297053). The two sets are 12 apart in the
   * values shown, a spacing that no field fixes.
   */
  public static final int flt_left_top1 = 2131297039;
  
  public static final int flt_left_top2 = 2131297040;
  
  public static final int flt_left_top3 = 2131297041;
  
  public static final int flt_level_num = 2131297042;
  
  public static final int flt_not_rank = 2131297045;
  
  public static final int flt_pk_wins_qualifying = 2131297046;
  
  public static final int flt_right_top1 = 2131297051;
  
  public static final int flt_right_top2 = 2131297052;
  
  public static final int flt_right_top3 = 2131297053;
  
  public static final int flt_root = 2131297054;
  
  public static final int flt_tips = 2131297058;
  
  public static final int follow_layout = 2131297061;
  
  public static final int follow_recycler_view = 2131297062;
  
  public static final int following_layout = 2131297064;
  
  public static final int following_text = 2131297065;
  
  public static final int footer_load_more_loading = 2131297066;
  
  public static final int footer_load_more_text = 2131297067;
  
  public static final int forever = 2131297068;
  
  public static final int fragment_container_view_tag = 2131297070;
  
  public static final int fragmet_video_crop = 2131297074;
  
  public static final int frame_layout = 2131297075;
  
  public static final int frame_rate = 2131297076;
  
  public static final int free = 2131297077;
  
  public static final int func_fans_club = 2131297078;
  
  public static final int func_gift_wall = 2131297079;
  
  public static final int fy_finish_img = 2131297081;
  
  public static final int galaxy = 2131297082;
  
  public static final int game_rank_fan_tab_item = 2131297084;
  
  public static final int get_time = 2131297086;
  
  public static final int ghost_view = 2131297087;
  
  public static final int ghost_view_holder = 2131297088;
  
  /**
   * girl_1 and girl_2 are 2131297094 and 2131297095, and man_1 and man_2 are 2131297927 and
   * 2131297928, 833 above their girl_ counterparts. Each pair is adjacent, but the two pairs bear
   * no fixed relation.
   */
  public static final int girl_1 = 2131297094;
  
  public static final int girl_2 = 2131297095;
  
  public static final int gl_surfaceview = 2131297097;
  
  public static final int glide_custom_view_target_tag = 2131297098;
  
  public static final int gone = 2131297099;
  
  public static final int group_divider = 2131297103;
  
  public static final int group_lighted = 2131297104;
  
  public static final int group_video = 2131297105;
  
  public static final int guardian_avatar = 2131297107;
  
  public static final int guide_view = 2131297110;
  
  public static final int guideline = 2131297111;
  
  public static final int hardware = 2131297112;
  
  public static final int hash_tag_head_layout = 2131297113;
  
  public static final int hash_tag_image = 2131297114;
  
  public static final int hash_tag_text = 2131297115;
  
  public static final int hashtag_view = 2131297116;
  
  public static final int head_img = 2131297118;
  
  public static final int head_layout = 2131297119;
  
  public static final int head_online_layout = 2131297120;
  
  public static final int header_layout = 2131297122;
  
  public static final int header_refresh_arrow = 2131297123;
  
  public static final int header_refresh_image = 2131297124;
  
  public static final int header_refresh_text = 2131297125;
  
  public static final int header_title = 2131297126;
  
  /**
   * heart_off (2131297127) sits one below heart_on (2131297128) because 'f' sorts before 'n'. The
   * bare off (2131298300) and on (2131298307) are seven apart, so the adjacency of the heart pair
   * comes only from the names next to it.
   */
  public static final int heart_off = 2131297127;
  
  public static final int heart_on = 2131297128;
  
  public static final int height = 2131297129;
  
  public static final int hide_ime_id = 2131297130;
  
  public static final int home = 2131297133;
  
  public static final int honorRequest = 2131297136;
  
  public static final int horizontal = 2131297137;
  
  public static final int host_image = 2131297138;
  
  public static final int hour = 2131297139;
  
  public static final int hyzs_btn_cancel = 2131297150;
  
  public static final int hyzs_btn_submit = 2131297151;
  
  public static final int hyzs_latout_timepickerview_topbar = 2131297152;
  
  public static final int hyzs_latout_timepickerview_topbar_gift = 2131297153;
  
  public static final int hyzs_tv_end_time = 2131297154;
  
  public static final int hyzs_tv_end_time_selector = 2131297155;
  
  public static final int hyzs_tv_start_time = 2131297156;
  
  public static final int hyzs_tv_start_time_selector = 2131297157;
  
  public static final int hyzs_tv_time_segmentation = 2131297158;
  
  public static final int ibtn_download = 2131297159;
  
  public static final int icon = 2131297168;
  
  public static final int icon_bg = 2131297169;
  
  public static final int icon_group = 2131297171;
  
  public static final int icon_image = 2131297172;
  
  public static final int id_layout = 2131297176;
  
  public static final int id_text = 2131297177;
  
  public static final int ignore = 2131297179;
  
  public static final int ignoreRequest = 2131297180;
  
  public static final int image = 2131297181;
  
  /**
   * imageView1 (2131297183) precedes image_1 because 'V' (86) sorts before '_' (95). image_1 to
   * image_4 then follow as 2131297184 to 2131297187.
   */
  public static final int imageView1 = 2131297183;
  
  public static final int image_1 = 2131297184;
  
  public static final int image_2 = 2131297185;
  
  public static final int image_3 = 2131297186;
  
  public static final int image_4 = 2131297187;
  
  public static final int image_album_layout = 2131297188;
  
  public static final int image_layout = 2131297189;
  
  public static final int image_view = 2131297190;
  
  public static final int image_view_crop = 2131297191;
  
  public static final int image_view_logo = 2131297192;
  
  public static final int image_view_state_aspect_ratio = 2131297193;
  
  public static final int image_view_state_rotate = 2131297194;
  
  public static final int image_view_state_scale = 2131297195;
  
  /**
   * imageview and imageview1 to imageview3 run 2131297196 to 2131297199, and imageview_layout
   * follows at 2131297200. image_view (2131297190) and imageView1 (2131297183) are separate fields
   * with their own values.
   */
  public static final int imageview = 2131297196;
  
  public static final int imageview1 = 2131297197;
  
  public static final int imageview2 = 2131297198;
  
  public static final int imageview3 = 2131297199;
  
  public static final int imageview_layout = 2131297200;
  
  public static final int img_banner_indicator = 2131297202;
  
  public static final int img_empty_icon = 2131297212;
  
  public static final int img_exception_icon = 2131297215;
  
  /**
   * The garage, gift and medal image sets are each three consecutive values followed directly by a
   * _guide field. For example, img_gift_1 to img_gift_3 are 2131297224 to 2131297226 and
   * img_gift_guide is 2131297227. The medal set adds a bare img_medal (2131297230) just before
   * img_medal_1.
   */
  public static final int img_garage_1 = 2131297219;
  
  public static final int img_garage_2 = 2131297220;
  
  public static final int img_garage_3 = 2131297221;
  
  public static final int img_garage_guide = 2131297222;
  
  public static final int img_gift_1 = 2131297224;
  
  public static final int img_gift_2 = 2131297225;
  
  public static final int img_gift_3 = 2131297226;
  
  public static final int img_gift_guide = 2131297227;
  
  public static final int img_icon = 2131297229;
  
  public static final int img_medal = 2131297230;
  
  public static final int img_medal_1 = 2131297231;
  
  public static final int img_medal_2 = 2131297232;
  
  public static final int img_medal_3 = 2131297233;
  
  public static final int img_medal_guide = 2131297234;
  
  public static final int img_tip = 2131297242;
  
  public static final int imv_close = 2131297251;
  
  public static final int imv_cover = 2131297253;
  
  /**
   * Each imv_left_topN is followed by its _crown field, so imv_left_top1, imv_left_top2 and
   * imv_left_top3 are 2131297261, 2131297263 and 2131297265, a stride of 2. Each crown is one
   * above its image. imv_right_top1 through imv_right_top3_crown repeat the pattern from
   * 2131297286 to 2131297291.
   */
  public static final int imv_left_top1 = 2131297261;
  
  public static final int imv_left_top1_crown = 2131297262;
  
  public static final int imv_left_top2 = 2131297263;
  
  public static final int imv_left_top2_crown = 2131297264;
  
  public static final int imv_left_top3 = 2131297265;
  
  public static final int imv_left_top3_crown = 2131297266;
  
  public static final int imv_level = 2131297267;
  
  public static final int imv_pic = 2131297275;
  
  public static final int imv_pic_viewer = 2131297276;
  
  /**
   * imv_pk_level_badge_left (2131297278) sits one below imv_pk_level_badge_right (2131297279)
   * because 'l' sorts before 'r'. txt_badge_name_left and txt_badge_name_right (2131300106,
   * 2131300107) follow the same left-then-right order.
   */
  public static final int imv_pk_level_badge_left = 2131297278;
  
  public static final int imv_pk_level_badge_right = 2131297279;
  
  public static final int imv_qualifying_pg_bottom = 2131297282;
  
  public static final int imv_qualifying_pg_top = 2131297283;
  
  public static final int imv_right_top1 = 2131297286;
  
  public static final int imv_right_top1_crown = 2131297287;
  
  public static final int imv_right_top2 = 2131297288;
  
  public static final int imv_right_top2_crown = 2131297289;
  
  public static final int imv_right_top3 = 2131297290;
  
  public static final int imv_right_top3_crown = 2131297291;
  
  public static final int imv_selected = 2131297292;
  
  public static final int imv_selector = 2131297293;
  
  public static final int imv_setting = 2131297294;
  
  public static final int imv_vip_decoration = 2131297301;
  
  public static final int increment = 2131297302;
  
  public static final int indicator_container = 2131297303;
  
  public static final int info = 2131297304;
  
  public static final int info_layout = 2131297305;
  
  public static final int inline = 2131297306;
  
  public static final int invisible = 2131297311;
  
  public static final int invite_img = 2131297312;
  
  public static final int invite_text = 2131297313;
  
  public static final int inward = 2131297315;
  
  public static final int italic = 2131297316;
  
  public static final int italic_bold = 2131297317;
  
  public static final int item_add_img = 2131297319;
  
  public static final int item_avatar = 2131297321;
  
  public static final int item_cancel_img = 2131297322;
  
  public static final int item_color = 2131297324;
  
  public static final int item_color_none = 2131297325;
  
  public static final int item_color_select = 2131297326;
  
  public static final int item_disconnect_switch = 2131297328;
  
  public static final int item_display_switch = 2131297329;
  
  public static final int item_download_img = 2131297330;
  
  public static final int item_facebook = 2131297331;
  
  public static final int item_img = 2131297333;
  
  public static final int item_ins = 2131297334;
  
  public static final int item_layout = 2131297335;
  
  public static final int item_sticker_img = 2131297340;
  
  public static final int item_text = 2131297342;
  
  public static final int item_touch_helper_previous_elevation = 2131297343;
  
  public static final int item_touch_img = 2131297344;
  
  public static final int item_twitter = 2131297345;
  
  public static final int item_view_ly = 2131297348;
  
  public static final int iv_add_video = 2131297354;
  
  public static final int iv_anchor_avatar = 2131297355;
  
  public static final int iv_arrow = 2131297356;
  
  public static final int iv_avatar = 2131297359;
  
  public static final int iv_avatar1 = 2131297360;
  
  public static final int iv_avatar2 = 2131297361;
  
  public static final int iv_avatar_border = 2131297362;
  
  public static final int iv_avatar_mystery = 2131297366;
  
  /**
   * iv_avatar_one (2131297367), iv_avatar_three (2131297369) and iv_avatar_two (2131297370) are
   * not consecutive, and three precedes two. The missing 2131297368 has no field here.
   */
  public static final int iv_avatar_one = 2131297367;
  
  public static final int iv_avatar_three = 2131297369;
  
  public static final int iv_avatar_two = 2131297370;
  
  public static final int iv_badge = 2131297373;
  
  public static final int iv_badge_bg = 2131297374;
  
  public static final int iv_bar_head = 2131297375;
  
  public static final int iv_bg = 2131297376;
  
  public static final int iv_bg_video_duration = 2131297379;
  
  public static final int iv_block_icon = 2131297380;
  
  public static final int iv_blur = 2131297381;
  
  public static final int iv_box_avatar = 2131297383;
  
  public static final int iv_broadcase_notice = 2131297384;
  
  public static final int iv_broadcast_notice_remove = 2131297385;
  
  public static final int iv_cancel = 2131297386;
  
  public static final int iv_caption_font_select = 2131297387;
  
  public static final int iv_center = 2131297388;
  
  public static final int iv_change_sound = 2131297389;
  
  public static final int iv_change_sound_none = 2131297390;
  
  public static final int iv_change_sound_select = 2131297391;
  
  public static final int iv_check = 2131297393;
  
  public static final int iv_choice_icon = 2131297395;
  
  public static final int iv_circle = 2131297396;
  
  public static final int iv_clear_text = 2131297402;
  
  public static final int iv_clip = 2131297404;
  
  public static final int iv_close = 2131297407;
  
  public static final int iv_combo_label = 2131297409;
  
  public static final int iv_common_exception = 2131297412;
  
  public static final int iv_common_no_data = 2131297413;
  
  public static final int iv_common_right = 2131297414;
  
  public static final int iv_confirm = 2131297415;
  
  public static final int iv_connect = 2131297416;
  
  public static final int iv_copy = 2131297420;
  
  public static final int iv_country = 2131297421;
  
  /**
   * iv_cover_1 to iv_cover_3 (2131297423 to 2131297425) and iv_cover_select_1 to iv_cover_select_3
   * (2131297428 to 2131297430) differ by 5, not 3. iv_cover_add (2131297426) and an unnamed
   * 2131297427 sit between them, so pairing a cover with its selector takes explicit fields.
   */
  public static final int iv_cover_1 = 2131297423;
  
  public static final int iv_cover_2 = 2131297424;
  
  public static final int iv_cover_3 = 2131297425;
  
  public static final int iv_cover_add = 2131297426;
  
  public static final int iv_cover_select_1 = 2131297428;
  
  public static final int iv_cover_select_2 = 2131297429;
  
  public static final int iv_cover_select_3 = 2131297430;
  
  /**
   * iv_crop_16_9 (2131297431) precedes iv_crop_1_1 (2131297432) because, after the shared '1', the
   * next characters are '6' (54) and '_' (95). The ratio fields are thus ordered by text, not by
   * aspect value: 16_9, 1_1, 4_3, 9_16.
   */
  public static final int iv_crop_16_9 = 2131297431;
  
  public static final int iv_crop_1_1 = 2131297432;
  
  public static final int iv_crop_4_3 = 2131297433;
  
  public static final int iv_crop_9_16 = 2131297434;
  
  public static final int iv_crop_back_img = 2131297435;
  
  public static final int iv_crop_free = 2131297436;
  
  public static final int iv_crop_sure = 2131297437;
  
  public static final int iv_crop_tite = 2131297438;
  
  public static final int iv_disable_selected = 2131297443;
  
  public static final int iv_drawable_left = 2131297446;
  
  public static final int iv_drawable_right = 2131297447;
  
  public static final int iv_edit_action = 2131297448;
  
  public static final int iv_editor_delete = 2131297449;
  
  /**
   * iv_emoji_center, iv_emoji_left and iv_emoji_right take 2131297451 to 2131297453. The centre
   * slot therefore gets the lowest id, because 'c' sorts before 'l' and 'r', not because of its
   * position.
   */
  public static final int iv_emoji_center = 2131297451;
  
  public static final int iv_emoji_left = 2131297452;
  
  public static final int iv_emoji_right = 2131297453;
  
  public static final int iv_empty = 2131297454;
  
  public static final int iv_enable_selected = 2131297456;
  
  public static final int iv_end = 2131297457;
  
  public static final int iv_end_icon = 2131297458;
  
  public static final int iv_follow_btn = 2131297474;
  
  public static final int iv_follow_icon = 2131297475;
  
  public static final int iv_font_download = 2131297477;
  
  /**
   * iv_gift_combo0 to iv_gift_combo3 are 2131297480 to 2131297483, so for these four fields
   * iv_gift_combo0 + n equals the field with suffix n, for n from 0 to 3. n = 4 would give
   * 2131297484, which names nothing here.
   */
  public static final int iv_gift_combo0 = 2131297480;
  
  public static final int iv_gift_combo1 = 2131297481;
  
  public static final int iv_gift_combo2 = 2131297482;
  
  public static final int iv_gift_combo3 = 2131297483;
  
  public static final int iv_header_layout = 2131297490;
  
  public static final int iv_icon = 2131297491;
  
  public static final int iv_icon_right = 2131297494;
  
  public static final int iv_img = 2131297498;
  
  public static final int iv_interact = 2131297499;
  
  public static final int iv_left_more = 2131297502;
  
  public static final int iv_left_seek = 2131297503;
  
  public static final int iv_level_num = 2131297505;
  
  public static final int iv_level_pic = 2131297506;
  
  public static final int iv_level_pic_left = 2131297507;
  
  public static final int iv_music_close = 2131297513;
  
  public static final int iv_mvp = 2131297515;
  
  public static final int iv_next = 2131297517;
  
  public static final int iv_pk = 2131297530;
  
  public static final int iv_pk_icon = 2131297531;
  
  public static final int iv_pk_winner_streak_line_qualifying = 2131297532;
  
  public static final int iv_platform_icon = 2131297533;
  
  public static final int iv_progress = 2131297536;
  
  public static final int iv_re_edit = 2131297542;
  
  public static final int iv_record = 2131297545;
  
  public static final int iv_right_game_close = 2131297551;
  
  public static final int iv_right_game_menu = 2131297552;
  
  public static final int iv_right_icon = 2131297553;
  
  public static final int iv_right_more = 2131297554;
  
  public static final int iv_right_seek = 2131297555;
  
  public static final int iv_ring_mask = 2131297556;
  
  /**
   * iv_schedule, iv_schedule_setting, iv_schedule_share and iv_schedule_share_gap run 2131297560
   * to 2131297563. Each longer name follows the shorter one it extends.
   */
  public static final int iv_schedule = 2131297560;
  
  public static final int iv_schedule_setting = 2131297561;
  
  public static final int iv_schedule_share = 2131297562;
  
  public static final int iv_schedule_share_gap = 2131297563;
  
  /**
   * iv_seek_bar, iv_seek_bg, iv_seek_line, iv_seek_line_bottom and iv_seek_line_up fill 2131297565
   * to 2131297569. iv_seek_bar precedes iv_seek_bg because 'a' sorts before 'g'.
   */
  public static final int iv_seek_bar = 2131297565;
  
  public static final int iv_seek_bg = 2131297566;
  
  public static final int iv_seek_line = 2131297567;
  
  public static final int iv_seek_line_bottom = 2131297568;
  
  public static final int iv_seek_line_up = 2131297569;
  
  public static final int iv_selected = 2131297570;
  
  public static final int iv_send = 2131297574;
  
  public static final int iv_sex = 2131297576;
  
  public static final int iv_speechSet_back = 2131297581;
  
  public static final int iv_star = 2131297585;
  
  public static final int iv_start = 2131297591;
  
  public static final int iv_svip_icon = 2131297595;
  
  public static final int iv_synthetic_voice_close = 2131297596;
  
  public static final int iv_synthetic_voice_show_caption = 2131297597;
  
  public static final int iv_tag_delete = 2131297601;
  
  public static final int iv_task_level = 2131297605;
  
  public static final int iv_task_level_circle = 2131297606;
  
  public static final int iv_task_level_icon = 2131297607;
  
  public static final int iv_toolbar_back = 2131297613;
  
  public static final int iv_toolbar_right = 2131297614;
  
  public static final int iv_top_bg = 2131297615;
  
  public static final int iv_unblock = 2131297616;
  
  public static final int iv_unread_notify = 2131297622;
  
  /**
   * iv_user_center, iv_user_left and iv_user_right are 2131297627, 2131297629 and 2131297631, a
   * stride of 2. shape_user_center, shape_user_left and shape_user_right (2131299203 to
   * 2131299205) have a stride of 1. A rule that works for one trio fails for the other.
   */
  public static final int iv_user_center = 2131297627;
  
  public static final int iv_user_left = 2131297629;
  
  public static final int iv_user_right = 2131297631;
  
  public static final int iv_vip = 2131297634;
  
  public static final int iv_watermark = 2131297637;
  
  public static final int join_layout = 2131297641;
  
  /**
   * jumpToEnd and jumpToStart (2131297642, 2131297643), animateToEnd and animateToStart
   * (2131296384, 2131296385), and autoCompleteToEnd and autoCompleteToStart (2131296426,
   * 2131296427) each form an adjacent pair. End comes first because 'E' sorts before 'S'.
   */
  public static final int jumpToEnd = 2131297642;
  
  public static final int jumpToStart = 2131297643;
  
  public static final int label_dongtai = 2131297652;
  
  public static final int label_huyashipin = 2131297653;
  
  public static final int label_more = 2131297654;
  
  public static final int label_shipin = 2131297655;
  
  public static final int label_tips1 = 2131297656;
  
  public static final int label_tips2 = 2131297657;
  
  public static final int label_tips3 = 2131297658;
  
  public static final int label_tips4 = 2131297659;
  
  public static final int label_weikaibo = 2131297660;
  
  public static final int labeled = 2131297661;
  
  public static final int language_view = 2131297664;
  
  public static final int large = 2131297665;
  
  public static final int lay_icon = 2131297671;
  
  public static final int layout = 2131297674;
  
  public static final int layout_aspect_ratio = 2131297677;
  
  public static final int layout_background = 2131297679;
  
  public static final int layout_next = 2131297686;
  
  public static final int layout_no_next = 2131297688;
  
  public static final int layout_progress = 2131297689;
  
  public static final int layout_progress_holder = 2131297690;
  
  public static final int layout_record = 2131297691;
  
  public static final int layout_rotate_wheel = 2131297694;
  
  public static final int layout_scale_wheel = 2131297695;
  
  public static final int layout_secondary_progress = 2131297696;
  
  public static final int layoutview = 2131297702;
  
  /**
   * left (2131297703) and right (2131298530) are 827 apart. left_container, left_count and
   * left_fire follow left closely, while their right_ counterparts cluster near right.
   */
  public static final int left = 2131297703;
  
  public static final int leftToRight = 2131297704;
  
  public static final int left_container = 2131297705;
  
  public static final int left_count = 2131297706;
  
  /**
   * left_fire, left_fire_1 and left_fire_2 are 2131297707 to 2131297709, and right_fire,
   * right_fire_1 and right_fire_2 are 2131298534 to 2131298536. Within each side the numbered ids
   * step by one; across sides no fixed offset holds.
   */
  public static final int left_fire = 2131297707;
  
  public static final int left_fire_1 = 2131297708;
  
  public static final int left_fire_2 = 2131297709;
  
  public static final int left_mvp = 2131297710;
  
  public static final int left_progress = 2131297711;
  
  public static final int left_to_right = 2131297712;
  
  public static final int lighter = 2131297717;
  
  public static final int like_img = 2131297719;
  
  public static final int like_layout = 2131297720;
  
  public static final int like_text = 2131297721;
  
  /**
   * line, line1, line2, line3 and line_next are 2131297722 to 2131297726. The digits keep the
   * numbered fields ahead of line_next, which is why line_next is not line + 1.
   */
  public static final int line = 2131297722;
  
  public static final int line1 = 2131297723;
  
  public static final int line2 = 2131297724;
  
  public static final int line3 = 2131297725;
  
  public static final int line_next = 2131297726;
  
  public static final int linear = 2131297727;
  
  public static final int listMode = 2131297729;
  
  public static final int list_bottom_dialog = 2131297731;
  
  public static final int list_item = 2131297733;
  
  public static final int list_view_id = 2131297735;
  
  public static final int liveWindow = 2131297737;
  
  public static final int live_notice_view = 2131297740;
  
  public static final int living_alert_recommend = 2131297744;
  
  public static final int ll_bottom = 2131297762;
  
  public static final int ll_card = 2131297764;
  
  public static final int ll_data_empty = 2131297767;
  
  public static final int ll_field_left = 2131297769;
  
  public static final int ll_field_right = 2131297770;
  
  public static final int ll_follow = 2131297771;
  
  public static final int ll_func = 2131297772;
  
  public static final int ll_in_and_out = 2131297778;
  
  public static final int ll_info = 2131297779;
  
  public static final int ll_iv_line = 2131297780;
  
  public static final int ll_loading = 2131297783;
  
  public static final int ll_loop = 2131297784;
  
  public static final int ll_name = 2131297785;
  
  public static final int ll_opacity = 2131297788;
  
  public static final int ll_phone_selector = 2131297790;
  
  public static final int ll_progress = 2131297791;
  
  public static final int ll_ratio_free = 2131297792;
  
  public static final int ll_root = 2131297793;
  
  public static final int ll_seek = 2131297795;
  
  public static final int ll_set = 2131297796;
  
  public static final int ll_speaker_select = 2131297799;
  
  public static final int ll_tip = 2131297802;
  
  public static final int ll_tool_toast = 2131297803;
  
  public static final int ll_track = 2131297804;
  
  public static final int ll_view_music_empty = 2131297805;
  
  public static final int ll_view_sticker_empty = 2131297806;
  
  public static final int ll_vip = 2131297807;
  
  public static final int ll_volume = 2131297808;
  
  public static final int llt_bottom = 2131297812;
  
  public static final int llt_fbv = 2131297822;
  
  public static final int llt_left_top = 2131297830;
  
  /**
   * llt_left_wins (2131297831) is followed directly by llt_left_wins_qualifying (2131297832), and
   * llt_right_wins (2131297846) by llt_right_wins_qualifying (2131297847). Each qualifying id is
   * its base id plus one only because no other name sorts between them.
   */
  public static final int llt_left_wins = 2131297831;
  
  public static final int llt_left_wins_qualifying = 2131297832;
  
  public static final int llt_pic_empty = 2131297844;
  
  public static final int llt_right_top = 2131297845;
  
  public static final int llt_right_wins = 2131297846;
  
  public static final int llt_right_wins_qualifying = 2131297847;
  
  public static final int llt_root_dialog = 2131297849;
  
  public static final int llt_schedule = 2131297850;
  
  public static final int llt_schedule_vote = 2131297851;
  
  public static final int llt_star_left = 2131297854;
  
  public static final int llt_star_right = 2131297855;
  
  public static final int llt_time = 2131297856;
  
  public static final int llt_tips_qualifying = 2131297858;
  
  public static final int lly_nick_name = 2131297863;
  
  public static final int lly_tag_list = 2131297864;
  
  public static final int ln_bottom = 2131297866;
  
  public static final int ln_content = 2131297870;
  
  public static final int ln_fan_group_upgrade = 2131297872;
  
  public static final int ln_follow = 2131297873;
  
  public static final int ln_root = 2131297881;
  
  public static final int loading_fv = 2131297888;
  
  public static final int loading_img = 2131297890;
  
  public static final int loading_layout = 2131297891;
  
  public static final int loading_text = 2131297894;
  
  public static final int loading_tip_tv = 2131297895;
  
  public static final int loading_tip_view = 2131297896;
  
  public static final int loading_view = 2131297897;
  
  public static final int lottie = 2131297913;
  
  public static final int lottie_layer_name = 2131297915;
  
  public static final int lv_container = 2131297921;
  
  public static final int lv_export = 2131297922;
  
  public static final int ly_bottom = 2131297923;
  
  public static final int ly_top = 2131297924;
  
  public static final int m_loading_msg_tv = 2131297925;
  
  public static final int man_1 = 2131297927;
  
  public static final int man_2 = 2131297928;
  
  public static final int manual = 2131297931;
  
  public static final int masked = 2131297935;
  
  /**
   * The material_ clock and timepicker fields, from material_clock_display through
   * material_value_index, take 19 consecutive values from 2131297936 to 2131297954 with no gap.
   */
  public static final int material_clock_display = 2131297936;
  
  public static final int material_clock_face = 2131297937;
  
  public static final int material_clock_hand = 2131297938;
  
  public static final int material_clock_period_am_button = 2131297939;
  
  public static final int material_clock_period_pm_button = 2131297940;
  
  public static final int material_clock_period_toggle = 2131297941;
  
  public static final int material_hour_text_input = 2131297942;
  
  public static final int material_hour_tv = 2131297943;
  
  public static final int material_label = 2131297944;
  
  public static final int material_minute_text_input = 2131297945;
  
  public static final int material_minute_tv = 2131297946;
  
  public static final int material_textinput_timepicker = 2131297947;
  
  public static final int material_timepicker_cancel_button = 2131297948;
  
  public static final int material_timepicker_container = 2131297949;
  
  public static final int material_timepicker_edit_text = 2131297950;
  
  public static final int material_timepicker_mode_button = 2131297951;
  
  public static final int material_timepicker_ok_button = 2131297952;
  
  public static final int material_timepicker_view = 2131297953;
  
  public static final int material_value_index = 2131297954;
  
  /**
   * media_actions (2131298142) comes 188 above material_value_index (2131297954), with 187 unnamed
   * values between them.
   */
  public static final int media_actions = 2131298142;
  
  public static final int menu_crop = 2131298146;
  
  public static final int menu_loader = 2131298147;
  
  public static final int message = 2131298148;
  
  public static final int message_divider = 2131298152;
  
  public static final int message_icon = 2131298154;
  
  public static final int message_layout = 2131298155;
  
  public static final int middle = 2131298158;
  
  public static final int min = 2131298159;
  
  public static final int mini = 2131298160;
  
  public static final int mint_cell_root = 2131298161;
  
  public static final int month = 2131298163;
  
  public static final int month_grid = 2131298164;
  
  public static final int month_navigation_bar = 2131298165;
  
  public static final int month_navigation_fragment_toggle = 2131298166;
  
  public static final int month_navigation_next = 2131298167;
  
  public static final int month_navigation_previous = 2131298168;
  
  public static final int month_title = 2131298169;
  
  public static final int more_image = 2131298170;
  
  public static final int more_img = 2131298171;
  
  public static final int more_layout = 2131298172;
  
  public static final int more_text = 2131298173;
  
  public static final int motion_base = 2131298174;
  
  public static final int move_view_container = 2131298175;
  
  public static final int mp4 = 2131298176;
  
  public static final int mp4_view_layout = 2131298178;
  
  /**
   * The 23 mtrl_ fields run without a gap from 2131298185 to 2131298207, and mtv_msg follows at
   * 2131298208. mp4_view_layout (2131298178) before them leaves six unnamed values, 2131298179 to
   * 2131298184.
   */
  public static final int mtrl_anchor_parent = 2131298185;
  
  public static final int mtrl_calendar_day_selector_frame = 2131298186;
  
  public static final int mtrl_calendar_days_of_week = 2131298187;
  
  public static final int mtrl_calendar_frame = 2131298188;
  
  public static final int mtrl_calendar_main_pane = 2131298189;
  
  public static final int mtrl_calendar_months = 2131298190;
  
  public static final int mtrl_calendar_selection_frame = 2131298191;
  
  public static final int mtrl_calendar_text_input_frame = 2131298192;
  
  public static final int mtrl_calendar_year_selector_frame = 2131298193;
  
  public static final int mtrl_card_checked_layer_id = 2131298194;
  
  public static final int mtrl_child_content_container = 2131298195;
  
  public static final int mtrl_internal_children_alpha_tag = 2131298196;
  
  public static final int mtrl_motion_snapshot_view = 2131298197;
  
  public static final int mtrl_picker_fullscreen = 2131298198;
  
  public static final int mtrl_picker_header = 2131298199;
  
  public static final int mtrl_picker_header_selection_text = 2131298200;
  
  public static final int mtrl_picker_header_title_and_selection = 2131298201;
  
  public static final int mtrl_picker_header_toggle = 2131298202;
  
  public static final int mtrl_picker_text_input_date = 2131298203;
  
  public static final int mtrl_picker_text_input_range_end = 2131298204;
  
  public static final int mtrl_picker_text_input_range_start = 2131298205;
  
  public static final int mtrl_picker_title_text = 2131298206;
  
  public static final int mtrl_view_tag_bottom_padding = 2131298207;
  
  public static final int mtv_msg = 2131298208;
  
  public static final int multiThumbnailSequenceView = 2131298210;
  
  public static final int multiply = 2131298211;
  
  public static final int music_bottom_ly = 2131298214;
  
  public static final int music_download_img = 2131298215;
  
  public static final int music_finish_img = 2131298216;
  
  public static final int music_img = 2131298218;
  
  public static final int music_list_ly = 2131298227;
  
  public static final int music_list_view = 2131298228;
  
  public static final int music_play_img = 2131298234;
  
  public static final int music_search_ly = 2131298237;
  
  public static final int music_search_view = 2131298238;
  
  public static final int music_song_tv = 2131298239;
  
  public static final int music_time_tv = 2131298240;
  
  public static final int music_use_btn = 2131298242;
  
  public static final int music_volume_finish_img = 2131298243;
  
  public static final int music_volume_ly = 2131298244;
  
  public static final int music_volume_seekbar = 2131298245;
  
  public static final int music_volume_title_tv = 2131298246;
  
  public static final int music_volume_value_tv = 2131298247;
  
  /**
   * The six navigation_bar_item_ fields fill 2131298259 to 2131298264, and
   * navigation_header_container follows at 2131298265. "navigation_b" sorts before "navigation_h".
   */
  public static final int navigation_bar_item_active_indicator_view = 2131298259;
  
  public static final int navigation_bar_item_icon_container = 2131298260;
  
  public static final int navigation_bar_item_icon_view = 2131298261;
  
  public static final int navigation_bar_item_labels_group = 2131298262;
  
  public static final int navigation_bar_item_large_label_view = 2131298263;
  
  public static final int navigation_bar_item_small_label_view = 2131298264;
  
  public static final int navigation_header_container = 2131298265;
  
  public static final int network_exception = 2131298266;
  
  public static final int never_display = 2131298268;
  
  public static final int new_user_image = 2131298269;
  
  public static final int new_user_layout = 2131298270;
  
  public static final int nickname_layout = 2131298273;
  
  public static final int nickname_text = 2131298274;
  
  public static final int nickname_tv = 2131298275;
  
  public static final int nimo_anchor_layout = 2131298276;
  
  public static final int nimo_aws_view = 2131298277;
  
  public static final int no_result = 2131298280;
  
  public static final int no_see_layout = 2131298281;
  
  public static final int no_select_image = 2131298282;
  
  public static final int no_wifi_layout = 2131298283;
  
  public static final int none = 2131298284;
  
  public static final int normal = 2131298285;
  
  public static final int normal_id_view = 2131298286;
  
  public static final int not_hashtag_text = 2131298287;
  
  public static final int not_show = 2131298288;
  
  public static final int notification_background = 2131298289;
  
  public static final int notification_container = 2131298290;
  
  public static final int notification_main_column = 2131298292;
  
  public static final int notification_main_column_container = 2131298293;
  
  public static final int nowrap = 2131298294;
  
  public static final int num_text = 2131298298;
  
  /**
   * off (2131298300) and on (2131298307) are seven apart. With 2131298301 to 2131298306 holding no
   * field in between, neither state's id can be derived from the other.
   */
  public static final int off = 2131298300;
  
  public static final int on = 2131298307;
  
  public static final int onAttachStateChangeListener = 2131298308;
  
  public static final int onDateChanged = 2131298309;
  
  public static final int on_line_layout = 2131298310;
  
  public static final int one_img_view = 2131298311;
  
  public static final int one_img_view_bur = 2131298312;
  
  public static final int open_graph = 2131298317;
  
  public static final int operation_bg = 2131298324;
  
  public static final int operation_text = 2131298325;
  
  /**
   * options1, options2, options3 and optionspicker are 2131298326 to 2131298329. 'p' sorts after
   * the digits, so optionspicker follows options3.
   */
  public static final int options1 = 2131298326;
  
  public static final int options2 = 2131298327;
  
  public static final int options3 = 2131298328;
  
  public static final int optionspicker = 2131298329;
  
  public static final int other_author_title = 2131298331;
  
  public static final int other_title = 2131298336;
  
  public static final int other_video_layout = 2131298337;
  
  public static final int outline = 2131298338;
  
  public static final int outmost_container = 2131298339;
  
  public static final int outward = 2131298340;
  
  public static final int oval = 2131298341;
  
  public static final int packed = 2131298342;
  
  public static final int page = 2131298343;
  
  public static final int parallax = 2131298348;
  
  public static final int parent = 2131298349;
  
  public static final int parentPanel = 2131298350;
  
  public static final int parentRelative = 2131298351;
  
  public static final int parent_matrix = 2131298352;
  
  public static final int password_toggle = 2131298356;
  
  public static final int path = 2131298357;
  
  public static final int pathRelative = 2131298358;
  
  public static final int pb_video_music = 2131298368;
  
  public static final int pb_video_stickers = 2131298369;
  
  public static final int people_num_text = 2131298371;
  
  public static final int percent = 2131298372;
  
  public static final int personal_album_view = 2131298373;
  
  public static final int personal_alum_img = 2131298374;
  
  public static final int personal_alum_item_img = 2131298375;
  
  public static final int personal_alum_item_layout = 2131298376;
  
  public static final int personal_alum_stroke_img = 2131298377;
  
  public static final int personal_alum_top_img = 2131298378;
  
  public static final int personal_bio_view = 2131298379;
  
  public static final int personal_dy_image_frame_layout = 2131298380;
  
  public static final int personal_dy_image_layout = 2131298381;
  
  public static final int photoDisplay = 2131298383;
  
  public static final int photoSeekButton = 2131298384;
  
  public static final int photoStopButton = 2131298385;
  
  public static final int photo_finish_img = 2131298386;
  
  public static final int photo_move_img = 2131298387;
  
  public static final int photo_move_ly = 2131298388;
  
  public static final int photo_move_tv = 2131298389;
  
  public static final int photo_none_img = 2131298390;
  
  public static final int photo_none_ly = 2131298391;
  
  public static final int photo_none_tv = 2131298392;
  
  public static final int pic_tips_view = 2131298393;
  
  public static final int pic_viewer = 2131298394;
  
  /**
   * picker_day to picker_year take 2131298395 to 2131298399 in the order day, hour, minute, month,
   * year. picker_minute (2131298397) therefore sits between picker_hour and picker_month, and a
   * loop over time units from smallest to largest cannot step through these values.
   */
  public static final int picker_day = 2131298395;
  
  public static final int picker_hour = 2131298396;
  
  public static final int picker_minute = 2131298397;
  
  public static final int picker_month = 2131298398;
  
  public static final int picker_year = 2131298399;
  
  public static final int pin = 2131298400;
  
  /**
   * pk_left_arrow, pk_left_wave, pk_right_arrow and pk_right_wave are 2131298401 to 2131298404,
   * grouped by side, then by part. The arrow for a side is one below its wave only for the values
   * shown.
   */
  public static final int pk_left_arrow = 2131298401;
  
  public static final int pk_left_wave = 2131298402;
  
  public static final int pk_right_arrow = 2131298403;
  
  public static final int pk_right_wave = 2131298404;
  
  public static final int pk_status_icon = 2131298405;
  
  public static final int pk_time_progress = 2131298407;
  
  public static final int place_num_iv = 2131298408;
  
  public static final int place_num_tv = 2131298409;
  
  public static final int playBarLayout = 2131298411;
  
  public static final int playImage = 2131298412;
  
  public static final int play_progressBar = 2131298417;
  
  public static final int play_seekBar = 2131298418;
  
  public static final int player_count_text = 2131298420;
  
  public static final int player_layout = 2131298421;
  
  public static final int player_rl = 2131298422;
  
  public static final int position = 2131298424;
  
  public static final int postLayout = 2131298425;
  
  public static final int post_fragment_layout = 2131298426;
  
  public static final int post_hash_tag_select_layout = 2131298427;
  
  public static final int post_img = 2131298428;
  
  public static final int post_layout = 2131298429;
  
  public static final int post_tab_layout = 2131298430;
  
  public static final int post_text = 2131298431;
  
  public static final int prepare_text = 2131298433;
  
  public static final int preview_1 = 2131298434;
  
  public static final int preview_2 = 2131298435;
  
  public static final int preview_text = 2131298436;
  
  /**
   * progress_bar (2131298438) and progress_circular (2131298439) are adjacent, but
   * progress_horizontal (2131298441) skips 2131298440. A gap can fall inside an apparent run.
   */
  public static final int progress_bar = 2131298438;
  
  public static final int progress_circular = 2131298439;
  
  public static final int progress_horizontal = 2131298441;
  
  public static final int ptr_classic_header_rotate_view = 2131298445;
  
  public static final int ptr_classic_header_rotate_view_header_last_update = 2131298446;
  
  public static final int ptr_classic_header_rotate_view_header_text = 2131298447;
  
  public static final int ptr_classic_header_rotate_view_header_title = 2131298448;
  
  public static final int ptr_classic_header_rotate_view_progressbar = 2131298449;
  
  public static final int quote_tweet_holder = 2131298452;
  
  public static final int radio = 2131298453;
  
  public static final int rank_diamond = 2131298455;
  
  public static final int rank_item_root = 2131298456;
  
  public static final int rank_list_view = 2131298457;
  
  public static final int rank_root = 2131298458;
  
  /**
   * The six ratio_ fields run from 2131298461 to 2131298466 in the order 16_9, 2_3, 3_2, 3_4, 4_3,
   * 9_16. The ids carry no width or height, and 16_9 comes first only because '1' is the smallest
   * leading digit.
   */
  public static final int ratio_16_9 = 2131298461;
  
  public static final int ratio_2_3 = 2131298462;
  
  public static final int ratio_3_2 = 2131298463;
  
  public static final int ratio_3_4 = 2131298464;
  
  public static final int ratio_4_3 = 2131298465;
  
  public static final int ratio_9_16 = 2131298466;
  
  public static final int rc_layout = 2131298468;
  
  public static final int rcv_adjust = 2131298470;
  
  public static final int rcv_personal = 2131298477;
  
  public static final int record_finish_img = 2131298499;
  
  public static final int record_ly = 2131298500;
  
  public static final int record_tv = 2131298501;
  
  public static final int rect = 2131298502;
  
  public static final int rectangle = 2131298503;
  
  public static final int rectangles = 2131298504;
  
  /**
   * recycler_view (2131298507) and recyclerview (2131298509) are separate fields two apart, with
   * 2131298508 unnamed. The underscore form sorts first because '_' (95) is below 'v' (118).
   */
  public static final int recycler_view = 2131298507;
  
  public static final int recyclerview = 2131298509;
  
  /**
   * red_dot, red_point, red_point_count and red_point_num take 2131298512 to 2131298515.
   * red_point_count sorts before red_point_num because 'c' precedes 'n'.
   */
  public static final int red_dot = 2131298512;
  
  public static final int red_point = 2131298513;
  
  public static final int red_point_count = 2131298514;
  
  public static final int red_point_num = 2131298515;
  
  public static final int report_drawn = 2131298519;
  
  public static final int resolution_tv = 2131298520;
  
  public static final int restart = 2131298522;
  
  public static final int retry_btn = 2131298524;
  
  public static final int reverse = 2131298525;
  
  public static final int reverseSawtooth = 2131298526;
  
  public static final int right = 2131298530;
  
  public static final int rightToLeft = 2131298531;
  
  public static final int right_container = 2131298532;
  
  public static final int right_count = 2131298533;
  
  public static final int right_fire = 2131298534;
  
  public static final int right_fire_1 = 2131298535;
  
  public static final int right_fire_2 = 2131298536;
  
  public static final int right_icon = 2131298537;
  
  public static final int right_mvp = 2131298539;
  
  public static final int right_progress = 2131298540;
  
  public static final int right_side = 2131298541;
  
  public static final int right_to_left = 2131298542;
  
  public static final int ring = 2131298543;
  
  /**
   * rl0 (2131298544) precedes rl_change_cover (2131298545) because '0' sorts before '_'.
   * rl_photo_selector then jumps to 2131298550, after four unnamed values.
   */
  public static final int rl0 = 2131298544;
  
  public static final int rl_change_cover = 2131298545;
  
  public static final int rl_photo_selector = 2131298550;
  
  public static final int rl_root_view = 2131298551;
  
  public static final int rl_time = 2131298552;
  
  public static final int rl_toast_container = 2131298553;
  
  public static final int rlt_blocked_mask = 2131298555;
  
  public static final int rlt_left_badge_qualifying = 2131298566;
  
  public static final int rlt_pk_bottom_info = 2131298569;
  
  public static final int rlt_pk_bottom_info_qualifying = 2131298570;
  
  public static final int rlt_pk_top3 = 2131298571;
  
  public static final int rlt_right_badge_qualifying = 2131298575;
  
  public static final int rlt_root = 2131298577;
  
  public static final int rlv_block_list = 2131298579;
  
  public static final int rlv_folder = 2131298581;
  
  public static final int rlv_pic = 2131298582;
  
  public static final int room_image = 2131298584;
  
  public static final int room_member = 2131298585;
  
  public static final int room_name = 2131298586;
  
  public static final int room_name_layout = 2131298587;
  
  public static final int room_recyclerview = 2131298589;
  
  /**
   * root (2131298590) and root_view (2131298595) are five apart, with 2131298591 to 2131298594
   * holding no field here. root_view is separate from rl_root_view and crl_root_view.
   */
  public static final int root = 2131298590;
  
  public static final int root_view = 2131298595;
  
  public static final int rotate_scroll_wheel = 2131298596;
  
  public static final int round = 2131298597;
  
  public static final int roundRect = 2131298598;
  
  public static final int round_rectangle = 2131298599;
  
  public static final int rounded = 2131298600;
  
  /**
   * row (2131298601), row_index_key (2131298602) and row_reverse (2131298603) sit together, so
   * row_reverse is not row + 1 while column_reverse (2131296670) is column (2131296669) + 1.
   */
  public static final int row = 2131298601;
  
  public static final int row_index_key = 2131298602;
  
  public static final int row_reverse = 2131298603;
  
  public static final int rv_caption_font = 2131298613;
  
  public static final int rv_change_sound = 2131298614;
  
  public static final int rv_home_menu = 2131298616;
  
  public static final int rv_list = 2131298617;
  
  public static final int rv_options = 2131298618;
  
  public static final int rv_rvg_pager = 2131298621;
  
  public static final int rv_synthetic_voice_change_sound = 2131298622;
  
  public static final int rv_topbar = 2131298624;
  
  public static final int rv_video_frame = 2131298625;
  
  public static final int rv_video_menu = 2131298626;
  
  public static final int rv_video_speed = 2131298627;
  
  public static final int sample_aspect_blank1 = 2131298628;
  
  public static final int sample_aspect_blank2 = 2131298629;
  
  public static final int sample_aspect_rect = 2131298630;
  
  /**
   * sample_tv_fast, _normal, _slow, _veryfast and _veryslow are 2131298631 to 2131298635 in
   * alphabetical order, so the values do not follow speed. normal sits between fast and slow, and
   * veryfast comes after slow.
   */
  public static final int sample_tv_fast = 2131298631;
  
  public static final int sample_tv_normal = 2131298632;
  
  public static final int sample_tv_slow = 2131298633;
  
  public static final int sample_tv_veryfast = 2131298634;
  
  public static final int sample_tv_veryslow = 2131298635;
  
  public static final int save_non_transition_alpha = 2131298636;
  
  public static final int save_overlay_view = 2131298637;
  
  public static final int sawtooth = 2131298638;
  
  /**
   * sb_opacity (2131298639) and sb_volume (2131298640) are adjacent. They are distinct from
   * seekBar_volume (2131299167), video_volume_seekbar (2131300292) and music_volume_seekbar
   * (2131298245).
   */
  public static final int sb_opacity = 2131298639;
  
  public static final int sb_volume = 2131298640;
  
  public static final int scale = 2131298641;
  
  public static final int scale_scroll_wheel = 2131298642;
  
  public static final int screen = 2131298643;
  
  public static final int scrollIndicatorDown = 2131298645;
  
  public static final int scrollIndicatorUp = 2131298646;
  
  public static final int scrollView = 2131298647;
  
  public static final int scroll_track = 2131298648;
  
  public static final int scroll_view = 2131298649;
  
  /**
   * scrollable is 2131298650 and the next field, search_badge, is 2131299052, a jump of 402. None
   * of the 401 values in between has a field in this class.
   */
  public static final int scrollable = 2131298650;
  
  public static final int search_badge = 2131299052;
  
  public static final int search_bar = 2131299053;
  
  public static final int search_bar_layout = 2131299054;
  
  public static final int search_bar_rlt = 2131299055;
  
  public static final int search_button = 2131299056;
  
  public static final int search_close_btn = 2131299057;
  
  public static final int search_edit_frame = 2131299058;
  
  public static final int search_go_btn = 2131299059;
  
  public static final int search_mag_icon = 2131299060;
  
  public static final int search_plate = 2131299061;
  
  public static final int search_src_text = 2131299062;
  
  /**
   * search_voice_btn (2131299063) is followed by second at 2131299160, a jump of 97. The search_
   * fields before it run consecutively from search_badge at 2131299052.
   */
  public static final int search_voice_btn = 2131299063;
  
  public static final int second = 2131299160;
  
  /**
   * seekBar_rate (2131299166) and seekBar_volume (2131299167) come before seekbar_anim
   * (2131299168) and seekbar_anim_loop (2131299169) because 'B' (66) sorts before 'b' (98). The
   * two spellings are separate fields.
   */
  public static final int seekBar_rate = 2131299166;
  
  public static final int seekBar_volume = 2131299167;
  
  public static final int seekbar_anim = 2131299168;
  
  public static final int seekbar_anim_loop = 2131299169;
  
  public static final int select_dialog_listview = 2131299170;
  
  public static final int select_image = 2131299171;
  
  public static final int select_layout = 2131299175;
  
  public static final int select_text = 2131299176;
  
  public static final int selected = 2131299177;
  
  public static final int selection_type = 2131299178;
  
  public static final int send_gifts = 2131299180;
  
  public static final int separate_line = 2131299186;
  
  public static final int server_detail_toolbar_container = 2131299187;
  
  public static final int sex_img = 2131299188;
  
  public static final int shadow = 2131299191;
  
  public static final int shake_vg = 2131299192;
  
  public static final int shape_anchor_avatar = 2131299194;
  
  public static final int shape_avatar = 2131299195;
  
  public static final int shape_avatar_one = 2131299196;
  
  public static final int shape_avatar_two = 2131299198;
  
  public static final int shape_id = 2131299199;
  
  public static final int shape_user_center = 2131299203;
  
  public static final int shape_user_left = 2131299204;
  
  public static final int shape_user_right = 2131299205;
  
  public static final int share_img = 2131299208;
  
  public static final int share_layout = 2131299209;
  
  public static final int share_text = 2131299214;
  
  public static final int shielded_tag = 2131299215;
  
  public static final int shortcut = 2131299216;
  
  public static final int show_always = 2131299220;
  
  public static final int show_more_text = 2131299223;
  
  public static final int show_on_touch = 2131299226;
  
  public static final int sin = 2131299230;
  
  public static final int slide = 2131299233;
  
  public static final int slide_field_left = 2131299234;
  
  public static final int slide_left_seek = 2131299235;
  
  public static final int slide_left_thumb = 2131299236;
  
  public static final int slide_right_thumb = 2131299237;
  
  public static final int slide_seek = 2131299238;
  
  public static final int small = 2131299240;
  
  public static final int smart = 2131299241;
  
  public static final int snackbar_action = 2131299242;
  
  public static final int snackbar_text = 2131299243;
  
  public static final int social_icon = 2131299246;
  
  public static final int social_join_text = 2131299247;
  
  public static final int social_links_join_fan_layout = 2131299248;
  
  public static final int social_text = 2131299249;
  
  public static final int social_tips_text = 2131299250;
  
  public static final int software = 2131299251;
  
  public static final int space = 2131299260;
  
  public static final int spaceLayout = 2131299261;
  
  public static final int space_around = 2131299262;
  
  public static final int space_between = 2131299263;
  
  public static final int space_evenly = 2131299264;
  
  public static final int space_for_head = 2131299265;
  
  public static final int spacer = 2131299266;
  
  public static final int special_effects_controller_view_tag = 2131299267;
  
  public static final int speech_switch = 2131299268;
  
  public static final int speed_line_left = 2131299269;
  
  public static final int speed_line_right = 2131299270;
  
  public static final int spline = 2131299273;
  
  public static final int split_action_bar = 2131299274;
  
  public static final int spread = 2131299275;
  
  public static final int spread_inside = 2131299276;
  
  public static final int square = 2131299278;
  
  public static final int squareProgressBar1 = 2131299279;
  
  public static final int square_progress_bar = 2131299280;
  
  /**
   * src_atop, src_in and src_over are 2131298281 to 2131298283 in letter order. They are ids and
   * bear no relation to the ordinal values of any PorterDuff mode.
   */
  public static final int src_atop = 2131299281;
  
  public static final int src_in = 2131299282;
  
  public static final int src_over = 2131299283;
  
  public static final int srl_follower = 2131299284;
  
  public static final int standard = 2131299285;
  
  /**
   * After start (2131299290) come startHorizontal, startToEnd and startVertical, then start_text
   * (2131299294). Capital letters H (72), T (84) and V (86) all sort before '_' (95).
   */
  public static final int start = 2131299290;
  
  public static final int startHorizontal = 2131299291;
  
  public static final int startToEnd = 2131299292;
  
  public static final int startVertical = 2131299293;
  
  public static final int start_text = 2131299294;
  
  /**
   * state_aspect_ratio, state_rotate and state_scale (2131299295 to 2131299297) mirror
   * image_view_state_aspect_ratio, image_view_state_rotate and image_view_state_scale (2131297193
   * to 2131297195). Matching suffixes share an order but not a fixed offset.
   */
  public static final int state_aspect_ratio = 2131299295;
  
  public static final int state_rotate = 2131299296;
  
  public static final int state_scale = 2131299297;
  
  public static final int staticLayout = 2131299298;
  
  public static final int staticPostLayout = 2131299299;
  
  public static final int status_bar_latest_event_content = 2131299300;
  
  public static final int status_layout = 2131299301;
  
  public static final int statusbar_view = 2131299303;
  
  public static final int sticker_all_ly = 2131299304;
  
  public static final int sticker_content_fy = 2131299305;
  
  public static final int sticker_list_view = 2131299306;
  
  public static final int sticker_recycler = 2131299307;
  
  public static final int sticker_search_container = 2131299308;
  
  public static final int sticker_search_img = 2131299309;
  
  public static final int stop = 2131299310;
  
  public static final int stretch = 2131299311;
  
  public static final int strike = 2131299312;
  
  public static final int strokeRipple = 2131299313;
  
  public static final int stub_follow_notice_tips = 2131299314;
  
  public static final int submenuarrow = 2131299317;
  
  public static final int submit_area = 2131299318;
  
  public static final int submit_img = 2131299319;
  
  public static final int submit_text = 2131299320;
  
  public static final int svip_image = 2131299322;
  
  public static final int svip_level = 2131299324;
  
  public static final int swipe_load_more_footer = 2131299325;
  
  public static final int swipe_refresh_header = 2131299326;
  
  public static final int swipe_target = 2131299327;
  
  public static final int switch_right = 2131299329;
  
  /**
   * tab (2131299330), tabMode (2131299331) and tabView_rank_fan (2131299332) precede tab_follow
   * (2131299335) because 'M' and 'V' sort before '_'. 2131299333 and 2131299334 have no field.
   */
  public static final int tab = 2131299330;
  
  public static final int tabMode = 2131299331;
  
  public static final int tabView_rank_fan = 2131299332;
  
  public static final int tab_follow = 2131299335;
  
  public static final int tab_font_style = 2131299336;
  
  public static final int tab_home = 2131299337;
  
  public static final int tab_layout = 2131299341;
  
  public static final int tab_res_image = 2131299342;
  
  public static final int tab_strip_music = 2131299343;
  
  public static final int tab_strip_sec = 2131299344;
  
  public static final int tab_strip_stciker = 2131299345;
  
  public static final int tag_accessibility_actions = 2131299350;
  
  public static final int tag_accessibility_clickable_spans = 2131299351;
  
  public static final int tag_accessibility_heading = 2131299352;
  
  public static final int tag_accessibility_pane_title = 2131299353;
  
  public static final int tag_id = 2131299356;
  
  public static final int tag_name = 2131299357;
  
  public static final int tag_on_apply_window_listener = 2131299359;
  
  public static final int tag_on_receive_content_listener = 2131299360;
  
  public static final int tag_on_receive_content_mime_types = 2131299361;
  
  public static final int tag_recycle_view = 2131299362;
  
  public static final int tag_screen_reader_focusable = 2131299363;
  
  public static final int tag_state_description = 2131299364;
  
  public static final int tag_transition_group = 2131299365;
  
  public static final int tag_unhandled_key_event_manager = 2131299366;
  
  public static final int tag_unhandled_key_listeners = 2131299367;
  
  public static final int tag_view = 2131299368;
  
  public static final int tag_webview_layout = 2131299369;
  
  public static final int tag_window_insets_animation_callback = 2131299370;
  
  public static final int template_content_ly = 2131299383;
  
  public static final int template_empty_fl = 2131299384;
  
  public static final int template_notice_tv = 2131299385;
  
  public static final int template_upload_tv = 2131299386;
  
  public static final int test_checkbox_android_button_tint = 2131299387;
  
  public static final int test_checkbox_app_button_tint = 2131299388;
  
  public static final int test_radiobutton_android_button_tint = 2131299389;
  
  public static final int test_radiobutton_app_button_tint = 2131299390;
  
  /**
   * text, text1 and text2 are 2131299391 to 2131299393. textSpacerNoButtons skips 2131299394 to
   * land on 2131299395, with textSpacerNoTitle next at 2131299396.
   */
  public static final int text = 2131299391;
  
  public static final int text1 = 2131299392;
  
  public static final int text2 = 2131299393;
  
  public static final int textSpacerNoButtons = 2131299395;
  
  public static final int textSpacerNoTitle = 2131299396;
  
  public static final int textView = 2131299399;
  
  public static final int textWatcher = 2131299400;
  
  public static final int text_input_end_icon = 2131299401;
  
  public static final int text_input_error_icon = 2131299402;
  
  public static final int text_input_start_icon = 2131299403;
  
  public static final int text_view = 2131299406;
  
  public static final int text_view_crop = 2131299407;
  
  public static final int text_view_rotate = 2131299408;
  
  public static final int text_view_scale = 2131299409;
  
  /**
   * The six textinput_ fields run from 2131299410 to 2131299415 without a gap, each a separate id
   * from the text_input_ icons at 2131299401 to 2131299403.
   */
  public static final int textinput_counter = 2131299410;
  
  public static final int textinput_error = 2131299411;
  
  public static final int textinput_helper_text = 2131299412;
  
  public static final int textinput_placeholder = 2131299413;
  
  public static final int textinput_prefix_text = 2131299414;
  
  public static final int textinput_suffix_text = 2131299415;
  
  public static final int textview = 2131299416;
  
  public static final int time = 2131299420;
  
  public static final int time_text = 2131299421;
  
  public static final int timelineEditor = 2131299422;
  
  public static final int timeline_editor = 2131299423;
  
  public static final int timepicker = 2131299424;
  
  public static final int tip = 2131299425;
  
  public static final int tip_image = 2131299426;
  
  public static final int tip_text = 2131299427;
  
  public static final int tips_text = 2131299433;
  
  /**
   * title (2131299440) and titleDividerNoCustom (2131299441) are adjacent, and title_container
   * follows at 2131299442. title_divider then skips 2131299443 to sit at 2131299444.
   */
  public static final int title = 2131299440;
  
  public static final int titleDividerNoCustom = 2131299441;
  
  public static final int title_container = 2131299442;
  
  public static final int title_divider = 2131299444;
  
  public static final int title_layout = 2131299445;
  
  public static final int title_layout_container = 2131299446;
  
  public static final int title_template = 2131299449;
  
  public static final int title_text = 2131299450;
  
  public static final int title_text2 = 2131299451;
  
  public static final int title_text_view = 2131299452;
  
  public static final int title_view = 2131299453;
  
  public static final int title_view_layout = 2131299454;
  
  public static final int toolbar = 2131299456;
  
  public static final int toolbar_pic_selector = 2131299457;
  
  public static final int toolbar_title = 2131299458;
  
  /**
   * top is 2131299460 and topPanel 2131299462, with 2131299461 unnamed. top_img then skips
   * 2131299463, so three nearby names span five values.
   */
  public static final int top = 2131299460;
  
  public static final int topPanel = 2131299462;
  
  public static final int top_img = 2131299464;
  
  public static final int top_to_bottom = 2131299465;
  
  public static final int top_view = 2131299466;
  
  public static final int totalDuration = 2131299467;
  
  /**
   * trackView (2131299570) is 102 above touch_outside (2131299468). The 101 values between them
   * have no field here.
   */
  public static final int touch_outside = 2131299468;
  
  public static final int trackView = 2131299570;
  
  public static final int track_frame_view = 2131299571;
  
  /**
   * transition_current_scene to transition_transform fill 2131299574 to 2131299578 without a gap,
   * and translucent_view follows at 2131299579.
   */
  public static final int transition_current_scene = 2131299574;
  
  public static final int transition_layout_save = 2131299575;
  
  public static final int transition_position = 2131299576;
  
  public static final int transition_scene_layoutid_cache = 2131299577;
  
  public static final int transition_transform = 2131299578;
  
  public static final int translucent_view = 2131299579;
  
  public static final int trapezoid = 2131299580;
  
  public static final int triangle = 2131299581;
  
  public static final int try_btn = 2131299582;
  
  /**
   * tvTitle (2131299583) precedes tv_action (2131299584) because 'T' (84) sorts before '_' (95).
   * It sits just ahead of the tv_ run, not inside it.
   */
  public static final int tvTitle = 2131299583;
  
  public static final int tv_action = 2131299584;
  
  public static final int tv_anchor_info = 2131299602;
  
  public static final int tv_at_image = 2131299609;
  
  public static final int tv_authed_anchor = 2131299611;
  
  public static final int tv_avatar = 2131299614;
  
  public static final int tv_back = 2131299616;
  
  public static final int tv_back_btn = 2131299617;
  
  public static final int tv_bar_name = 2131299622;
  
  public static final int tv_bar_online_label = 2131299623;
  
  public static final int tv_bio = 2131299625;
  
  public static final int tv_block = 2131299626;
  
  public static final int tv_bottom_cancel = 2131299631;
  
  public static final int tv_bottom_confirm = 2131299632;
  
  public static final int tv_bottom_dialog_item = 2131299633;
  
  public static final int tv_bottom_info = 2131299634;
  
  public static final int tv_bottom_title = 2131299635;
  
  public static final int tv_broadcast_notice = 2131299636;
  
  public static final int tv_cancel = 2131299640;
  
  public static final int tv_caption_background = 2131299642;
  
  public static final int tv_caption_name = 2131299643;
  
  public static final int tv_caption_stroke = 2131299644;
  
  public static final int tv_caption_text = 2131299645;
  
  public static final int tv_capture = 2131299646;
  
  public static final int tv_change_cover = 2131299647;
  
  public static final int tv_change_sound = 2131299648;
  
  public static final int tv_choice_text = 2131299652;
  
  public static final int tv_clan = 2131299653;
  
  public static final int tv_click = 2131299654;
  
  public static final int tv_common_exception = 2131299671;
  
  public static final int tv_common_no_dta = 2131299672;
  
  public static final int tv_common_right = 2131299673;
  
  public static final int tv_confirm = 2131299675;
  
  public static final int tv_content = 2131299677;
  
  public static final int tv_count = 2131299680;
  
  public static final int tv_count_down = 2131299681;
  
  public static final int tv_cur_hashtag = 2131299686;
  
  public static final int tv_date = 2131299688;
  
  public static final int tv_desc = 2131299694;
  
  public static final int tv_desc_sub = 2131299695;
  
  public static final int tv_describe = 2131299696;
  
  public static final int tv_detail = 2131299697;
  
  public static final int tv_dialog_cancel = 2131299700;
  
  public static final int tv_dialog_confirm = 2131299701;
  
  /**
   * tv_diamond_one, tv_diamond_three and tv_diamond_two are 2131299704, 2131299705 and 2131299706.
   * As with fl_user_, the alphabet puts three before two.
   */
  public static final int tv_diamond_one = 2131299704;
  
  public static final int tv_diamond_three = 2131299705;
  
  public static final int tv_diamond_two = 2131299706;
  
  public static final int tv_disable = 2131299707;
  
  public static final int tv_disconnect_title = 2131299708;
  
  public static final int tv_duration = 2131299713;
  
  public static final int tv_edit_action = 2131299714;
  
  public static final int tv_empty_action = 2131299720;
  
  public static final int tv_empty_tip = 2131299721;
  
  public static final int tv_enable = 2131299722;
  
  public static final int tv_exception_tip = 2131299727;
  
  public static final int tv_fans_group_upgrade = 2131299732;
  
  public static final int tv_first_name = 2131299736;
  
  public static final int tv_follow = 2131299737;
  
  public static final int tv_garage = 2131299746;
  
  public static final int tv_garage_light_count = 2131299747;
  
  public static final int tv_garage_total_count = 2131299748;
  
  public static final int tv_get_time = 2131299750;
  
  public static final int tv_gift = 2131299751;
  
  public static final int tv_gift_count = 2131299752;
  
  public static final int tv_gift_light_count = 2131299754;
  
  public static final int tv_gift_name = 2131299755;
  
  public static final int tv_gift_total_count = 2131299756;
  
  public static final int tv_guardian_money = 2131299768;
  
  public static final int tv_hashtag = 2131299771;
  
  public static final int tv_hashtag_tip = 2131299772;
  
  public static final int tv_heads_up_content = 2131299773;
  
  public static final int tv_heads_up_title = 2131299774;
  
  public static final int tv_id = 2131299781;
  
  public static final int tv_in_anim = 2131299782;
  
  public static final int tv_info = 2131299784;
  
  public static final int tv_join = 2131299786;
  
  public static final int tv_last_live = 2131299792;
  
  public static final int tv_left_2 = 2131299793;
  
  public static final int tv_left_text = 2131299794;
  
  public static final int tv_left_text_description = 2131299795;
  
  public static final int tv_level = 2131299796;
  
  public static final int tv_lighter_name = 2131299798;
  
  public static final int tv_like = 2131299799;
  
  public static final int tv_like_count = 2131299800;
  
  public static final int tv_live_notice_title = 2131299804;
  
  public static final int tv_live_record = 2131299805;
  
  public static final int tv_local = 2131299809;
  
  public static final int tv_medal = 2131299812;
  
  public static final int tv_medal_describe = 2131299813;
  
  public static final int tv_medal_icon = 2131299814;
  
  public static final int tv_medal_name = 2131299815;
  
  public static final int tv_message = 2131299816;
  
  public static final int tv_more = 2131299822;
  
  public static final int tv_msg = 2131299823;
  
  public static final int tv_music_title = 2131299826;
  
  public static final int tv_name = 2131299828;
  
  public static final int tv_nick = 2131299832;
  
  public static final int tv_nick_center = 2131299833;
  
  public static final int tv_nick_left = 2131299835;
  
  public static final int tv_nick_mystery = 2131299836;
  
  public static final int tv_nick_name = 2131299837;
  
  /**
   * tv_nick_one (2131299838), tv_nick_three (2131299840) and tv_nick_two (2131299841) are split by
   * tv_nick_right (2131299839), because 'r' sorts before 't'. So the numbered nick fields are
   * neither consecutive nor in numeric order.
   */
  public static final int tv_nick_one = 2131299838;
  
  public static final int tv_nick_right = 2131299839;
  
  public static final int tv_nick_three = 2131299840;
  
  public static final int tv_nick_two = 2131299841;
  
  public static final int tv_no_next = 2131299849;
  
  public static final int tv_no_wifi = 2131299852;
  
  public static final int tv_normal_id = 2131299854;
  
  public static final int tv_ok = 2131299858;
  
  public static final int tv_opacity = 2131299859;
  
  public static final int tv_out_time = 2131299871;
  
  public static final int tv_page_num = 2131299872;
  
  public static final int tv_personal_home = 2131299873;
  
  /**
   * tv_pk_winner_streak_left_tips through tv_pk_winner_streak_right_tips_qualifying take
   * 2131299878 to 2131299881, and the tv_pk_wins_ fields take 2131299882 to 2131299885. In each
   * case a base name is followed directly by its _qualifying form.
   */
  public static final int tv_pk_winner_streak_left_tips = 2131299878;
  
  public static final int tv_pk_winner_streak_left_tips_qualifying = 2131299879;
  
  public static final int tv_pk_winner_streak_right_tips = 2131299880;
  
  public static final int tv_pk_winner_streak_right_tips_qualifying = 2131299881;
  
  public static final int tv_pk_wins_left_red = 2131299882;
  
  public static final int tv_pk_wins_left_red_qualifying = 2131299883;
  
  public static final int tv_pk_wins_right_blue = 2131299884;
  
  public static final int tv_pk_wins_right_blue_qualifying = 2131299885;
  
  public static final int tv_platform_name = 2131299886;
  
  public static final int tv_privacy_agreement = 2131299895;
  
  public static final int tv_progress = 2131299899;
  
  public static final int tv_progress_tips = 2131299900;
  
  public static final int tv_rank = 2131299907;
  
  public static final int tv_rich_text = 2131299922;
  
  public static final int tv_right_2 = 2131299923;
  
  public static final int tv_right_start_icon = 2131299924;
  
  public static final int tv_right_text = 2131299925;
  
  public static final int tv_room_rank_tab_vip = 2131299930;
  
  public static final int tv_save = 2131299932;
  
  public static final int tv_schedule = 2131299933;
  
  public static final int tv_schedule_anchor = 2131299934;
  
  public static final int tv_schedule_day = 2131299935;
  
  public static final int tv_schedule_desc = 2131299936;
  
  public static final int tv_schedule_time = 2131299937;
  
  public static final int tv_schedule_vote = 2131299938;
  
  public static final int tv_seek_time = 2131299941;
  
  public static final int tv_seek_time2 = 2131299942;
  
  public static final int tv_send = 2131299944;
  
  public static final int tv_settings = 2131299947;
  
  public static final int tv_shielded_count = 2131299955;
  
  public static final int tv_speed = 2131299960;
  
  public static final int tv_sticker_title = 2131299966;
  
  public static final int tv_sticker_title_left = 2131299967;
  
  public static final int tv_subTitle = 2131299975;
  
  public static final int tv_sub_message = 2131299976;
  
  public static final int tv_support = 2131299977;
  
  public static final int tv_svip_level = 2131299978;
  
  public static final int tv_synthetic_voice_finish = 2131299979;
  
  public static final int tv_synthetic_voice_show_caption = 2131299980;
  
  public static final int tv_synthetic_voice_title = 2131299981;
  
  public static final int tv_synthetic_voice_type = 2131299982;
  
  public static final int tv_tab_title = 2131299990;
  
  public static final int tv_tag = 2131299991;
  
  public static final int tv_text = 2131299995;
  
  public static final int tv_text_length = 2131299996;
  
  public static final int tv_time = 2131299999;
  
  public static final int tv_time_head = 2131300000;
  
  public static final int tv_tip = 2131300001;
  
  public static final int tv_tips = 2131300004;
  
  public static final int tv_title = 2131300008;
  
  public static final int tv_to_room = 2131300016;
  
  public static final int tv_toast = 2131300017;
  
  public static final int tv_tool_toast = 2131300019;
  
  public static final int tv_toolbar_title = 2131300020;
  
  public static final int tv_unfollow = 2131300028;
  
  public static final int tv_user = 2131300031;
  
  public static final int tv_user_agreement = 2131300032;
  
  public static final int tv_value = 2131300042;
  
  public static final int tv_video_duration = 2131300045;
  
  public static final int tv_video_label = 2131300046;
  
  public static final int tv_vip_avatar = 2131300050;
  
  public static final int tv_vip_id = 2131300051;
  
  public static final int tv_vip_name = 2131300052;
  
  public static final int tv_volume = 2131300054;
  
  public static final int tv_world_info = 2131300062;
  
  /**
   * The 35 tw__ fields fill 2131300063 to 2131300097 with no gap. The double underscore sorts
   * before letters, so tweet_media_view (2131300098) comes after tw__web_view.
   */
  public static final int tw__aspect_ratio_media_container = 2131300063;
  
  public static final int tw__author_attribution = 2131300064;
  
  public static final int tw__author_avatar = 2131300065;
  
  public static final int tw__char_count = 2131300066;
  
  public static final int tw__composer_close = 2131300067;
  
  public static final int tw__composer_header = 2131300068;
  
  public static final int tw__composer_profile_divider = 2131300069;
  
  public static final int tw__composer_scroll_view = 2131300070;
  
  public static final int tw__composer_toolbar = 2131300071;
  
  public static final int tw__composer_toolbar_divider = 2131300072;
  
  public static final int tw__composer_view = 2131300073;
  
  public static final int tw__current_time = 2131300074;
  
  public static final int tw__duration = 2131300075;
  
  public static final int tw__edit_tweet = 2131300076;
  
  public static final int tw__entity_index = 2131300077;
  
  public static final int tw__gif_badge = 2131300078;
  
  public static final int tw__image_view = 2131300079;
  
  public static final int tw__post_tweet = 2131300080;
  
  public static final int tw__progress = 2131300081;
  
  public static final int tw__spinner = 2131300082;
  
  public static final int tw__state_control = 2131300083;
  
  public static final int tw__tweet_action_bar = 2131300084;
  
  public static final int tw__tweet_author_avatar = 2131300085;
  
  public static final int tw__tweet_author_full_name = 2131300086;
  
  public static final int tw__tweet_author_screen_name = 2131300087;
  
  public static final int tw__tweet_like_button = 2131300088;
  
  public static final int tw__tweet_media_badge = 2131300089;
  
  public static final int tw__tweet_retweeted_by = 2131300090;
  
  public static final int tw__tweet_share_button = 2131300091;
  
  public static final int tw__tweet_text = 2131300092;
  
  public static final int tw__tweet_timestamp = 2131300093;
  
  public static final int tw__twitter_logo = 2131300094;
  
  public static final int tw__video_duration = 2131300095;
  
  public static final int tw__view_pager = 2131300096;
  
  public static final int tw__web_view = 2131300097;
  
  public static final int tweet_media_view = 2131300098;
  
  /**
   * two_img_1, two_img_2 and two_img_layout are 2131300099 to 2131300101. These are the only
   * values in this class that cross from the 2131300099 decade into 2131300100.
   */
  public static final int two_img_1 = 2131300099;
  
  public static final int two_img_2 = 2131300100;
  
  public static final int two_img_layout = 2131300101;
  
  public static final int txt_album_selected = 2131300104;
  
  public static final int txt_badge_name_left = 2131300106;
  
  public static final int txt_badge_name_right = 2131300107;
  
  public static final int txt_folder_name = 2131300116;
  
  public static final int txt_level_name_new = 2131300123;
  
  public static final int txt_ok = 2131300131;
  
  public static final int txt_preview = 2131300133;
  
  /**
   * txt_punishment (2131300134) and txt_punishment_qualifying (2131300135) repeat the
   * base-then-qualifying adjacency seen with the llt_ and tv_pk_ fields.
   */
  public static final int txt_punishment = 2131300134;
  
  public static final int txt_punishment_qualifying = 2131300135;
  
  public static final int txt_selector = 2131300138;
  
  public static final int txt_sum = 2131300140;
  
  public static final int txt_time = 2131300141;
  
  public static final int type_choose = 2131300145;
  
  public static final int type_info = 2131300146;
  
  public static final int type_more = 2131300147;
  
  public static final int type_switch = 2131300148;
  
  public static final int ucrop = 2131300149;
  
  public static final int ucrop_frame = 2131300150;
  
  public static final int ucrop_frame_loading_layout = 2131300151;
  
  public static final int ucrop_photobox = 2131300152;
  
  public static final int unchecked = 2131300153;
  
  public static final int underline = 2131300154;
  
  public static final int uniform = 2131300155;
  
  public static final int union_badge_layout = 2131300156;
  
  public static final int union_badge_view = 2131300157;
  
  public static final int unknown = 2131300158;
  
  public static final int unlabeled = 2131300159;
  
  public static final int unread_count_text = 2131300160;
  
  public static final int up = 2131300161;
  
  public static final int upload_layout = 2131300164;
  
  public static final int use_edit_text = 2131300166;
  
  public static final int use_follow_text = 2131300167;
  
  public static final int use_message_text = 2131300168;
  
  public static final int use_view = 2131300170;
  
  public static final int user_agreement_text = 2131300171;
  
  public static final int user_card_ban_grid_view = 2131300172;
  
  public static final int user_card_detail_tips_layout = 2131300173;
  
  public static final int user_level_layout = 2131300174;
  
  public static final int user_level_view = 2131300175;
  
  public static final int user_name_text = 2131300176;
  
  public static final int v_no_blur = 2131300179;
  
  /**
   * veRecyclerview (2131300181) precedes ve_back_img (2131300182) because 'R' (82) sorts before
   * '_' (95). It is a separate field from recyclerview and recycler_view.
   */
  public static final int veRecyclerview = 2131300181;
  
  public static final int ve_back_img = 2131300182;
  
  public static final int ve_blur_tv = 2131300183;
  
  public static final int ve_cancel_btn = 2131300184;
  
  public static final int ve_change_sound_finish_img = 2131300185;
  
  public static final int ve_change_sound_ly = 2131300186;
  
  public static final int ve_close_img = 2131300187;
  
  public static final int ve_color_tv = 2131300188;
  
  public static final int ve_edit = 2131300189;
  
  public static final int ve_empty_add_tv = 2131300190;
  
  public static final int ve_empty_delete_tv = 2131300191;
  
  public static final int ve_empty_finish_img = 2131300192;
  
  public static final int ve_empty_fl = 2131300193;
  
  public static final int ve_et_search = 2131300194;
  
  public static final int ve_export_tv = 2131300195;
  
  public static final int ve_filter_action_ly = 2131300196;
  
  public static final int ve_filter_bottom_ly = 2131300197;
  
  public static final int ve_filter_finish_img = 2131300198;
  
  public static final int ve_filter_ly = 2131300199;
  
  public static final int ve_finish_img = 2131300200;
  
  public static final int ve_input_ed = 2131300201;
  
  public static final int ve_intensitySeekBar = 2131300202;
  
  public static final int ve_item_filter_img = 2131300203;
  
  public static final int ve_item_fl = 2131300204;
  
  public static final int ve_item_img = 2131300205;
  
  public static final int ve_item_mask = 2131300206;
  
  public static final int ve_item_tv = 2131300207;
  
  public static final int ve_local_music = 2131300208;
  
  public static final int ve_local_sticker = 2131300209;
  
  public static final int ve_next_btn = 2131300210;
  
  public static final int ve_ok_btn = 2131300211;
  
  public static final int ve_opacity_finish_img = 2131300212;
  
  public static final int ve_opacity_ly = 2131300213;
  
  public static final int ve_opacity_seekbar = 2131300214;
  
  public static final int ve_opacity_tv = 2131300215;
  
  public static final int ve_progress_tv = 2131300216;
  
  public static final int ve_quit_btn = 2131300217;
  
  public static final int ve_quit_save_btn = 2131300218;
  
  /**
   * ve_ratio_16_9, ve_ratio_9_16 and ve_ratio_free are 2131300219 to 2131300221. They are
   * unrelated to the ratio_ fields (2131298461 to 2131298466) and to iv_crop_16_9 (2131297431), so
   * each family needs its own mapping from a ratio.
   */
  public static final int ve_ratio_16_9 = 2131300219;
  
  public static final int ve_ratio_9_16 = 2131300220;
  
  public static final int ve_ratio_free = 2131300221;
  
  public static final int ve_record_ly = 2131300222;
  
  public static final int ve_result_tv = 2131300223;
  
  public static final int ve_rv_music = 2131300224;
  
  public static final int ve_search_cancel = 2131300225;
  
  public static final int ve_search_loading = 2131300226;
  
  public static final int ve_search_nodata = 2131300227;
  
  public static final int ve_search_rv = 2131300228;
  
  public static final int ve_seek_ly = 2131300229;
  
  public static final int ve_send_img = 2131300230;
  
  public static final int ve_tab_id = 2131300231;
  
  public static final int ve_thumb_rv = 2131300232;
  
  public static final int ve_title_rl = 2131300233;
  
  public static final int ve_title_tv = 2131300234;
  
  public static final int ve_url_edit = 2131300235;
  
  public static final int ve_vd_tab_id = 2131300236;
  
  public static final int ve_video_speed_finish_img = 2131300237;
  
  public static final int ve_video_speed_ly = 2131300238;
  
  public static final int ve_view_rv = 2131300239;
  
  public static final int ve_volume_finish_img = 2131300240;
  
  public static final int ve_volume_ly = 2131300241;
  
  /**
   * vertical (2131300242) and horizontal (2131297137) are 3105 apart. Neither equals
   * LinearLayout.VERTICAL or LinearLayout.HORIZONTAL (1 and 0), so they cannot be passed as an
   * orientation.
   */
  public static final int vertical = 2131300242;
  
  public static final int vf_content_layout = 2131300243;
  
  public static final int video_canvas_view = 2131300247;
  
  public static final int video_caption_view = 2131300248;
  
  public static final int video_compile_view = 2131300249;
  
  public static final int video_container = 2131300250;
  
  public static final int video_control_view = 2131300251;
  
  public static final int video_crop_iv_seek_line = 2131300252;
  
  public static final int video_crop_ll_iv_line = 2131300253;
  
  public static final int video_crop_ll_seek = 2131300254;
  
  public static final int video_default_img = 2131300255;
  
  public static final int video_empty_action_view = 2131300256;
  
  public static final int video_filter_view = 2131300257;
  
  public static final int video_finish_img = 2131300258;
  
  public static final int video_icon = 2131300259;
  
  public static final int video_img = 2131300260;
  
  public static final int video_img_view_bur = 2131300261;
  
  public static final int video_layout = 2131300270;
  
  public static final int video_live_sticker_view = 2131300271;
  
  public static final int video_material_help_close = 2131300272;
  
  public static final int video_material_help_dongtai = 2131300273;
  
  public static final int video_material_help_shipin = 2131300274;
  
  public static final int video_material_help_weikaibo = 2131300275;
  
  public static final int video_music_view = 2131300276;
  
  public static final int video_notice = 2131300277;
  
  public static final int video_progress_view = 2131300279;
  
  public static final int video_ruler_view = 2131300280;
  
  public static final int video_sticker_view = 2131300281;
  
  public static final int video_tab = 2131300282;
  
  public static final int video_time_text = 2131300284;
  
  public static final int video_title = 2131300285;
  
  public static final int video_title_text = 2131300286;
  
  public static final int video_transition_view = 2131300287;
  
  public static final int video_tv_empty_tip = 2131300288;
  
  public static final int video_view = 2131300289;
  
  public static final int video_volume_finish_img = 2131300290;
  
  public static final int video_volume_ly = 2131300291;
  
  public static final int video_volume_seekbar = 2131300292;
  
  public static final int video_volume_value_tv = 2131300293;
  
  /**
   * view1 and view2 are 2131300294 and 2131300295, and view_bg skips two values to sit at
   * 2131300298.
   */
  public static final int view1 = 2131300294;
  
  public static final int view2 = 2131300295;
  
  public static final int view_bg = 2131300298;
  
  public static final int view_bg_panel_one = 2131300299;
  
  public static final int view_bottom_margin = 2131300301;
  
  public static final int view_content = 2131300302;
  
  public static final int view_crop = 2131300303;
  
  public static final int view_div = 2131300306;
  
  public static final int view_divider = 2131300307;
  
  public static final int view_divider_bottom = 2131300308;
  
  public static final int view_double_month_task = 2131300309;
  
  public static final int view_end_gap = 2131300310;
  
  public static final int view_free_icon = 2131300313;
  
  public static final int view_inner_avatar = 2131300326;
  
  public static final int view_inner_border = 2131300327;
  
  public static final int view_inner_crown = 2131300328;
  
  public static final int view_input = 2131300329;
  
  public static final int view_item_decoration = 2131300330;
  
  public static final int view_line = 2131300331;
  
  public static final int view_margin = 2131300333;
  
  public static final int view_mid_gap = 2131300336;
  
  public static final int view_offset_helper = 2131300337;
  
  public static final int view_overlay = 2131300338;
  
  public static final int view_pager = 2131300339;
  
  public static final int view_point = 2131300340;
  
  public static final int view_progress = 2131300342;
  
  public static final int view_ring = 2131300343;
  
  public static final int view_stub_blocked_mask = 2131300351;
  
  public static final int view_synthetic_voice = 2131300383;
  
  public static final int view_time_line = 2131300386;
  
  public static final int view_top_user = 2131300387;
  
  /**
   * The four view_tree_ fields fill 2131300388 to 2131300391, and view_video_crop follows at
   * 2131300392.
   */
  public static final int view_tree_lifecycle_owner = 2131300388;
  
  public static final int view_tree_on_back_pressed_dispatcher_owner = 2131300389;
  
  public static final int view_tree_saved_state_registry_owner = 2131300390;
  
  public static final int view_tree_view_model_store_owner = 2131300391;
  
  public static final int view_video_crop = 2131300392;
  
  /**
   * viewpager (2131300396) and view_pager (2131300339) are separate fields 57 apart. Choosing the
   * wrong spelling gives a different id without any compile error.
   */
  public static final int viewpager = 2131300396;
  
  public static final int vip_id_view = 2131300398;
  
  /**
   * visible (2131300400), invisible (2131297311) and gone (2131297099) are ids, not the flags
   * View.VISIBLE, View.INVISIBLE and View.GONE (0, 4 and 8). They cannot be passed where a
   * visibility value is expected.
   */
  public static final int visible = 2131300400;
  
  public static final int visible_removing_fragment_view_tag = 2131300401;
  
  public static final int vp_anim_pager = 2131300402;
  
  public static final int vp_font = 2131300403;
  
  /**
   * vp_fragment (2131300404) and vp_music (2131300406) skip 2131300405. The vp_ run from
   * vp_anim_pager (2131300402) to vp_sticker (2131300409) holds seven fields across eight values.
   */
  public static final int vp_fragment = 2131300404;
  
  public static final int vp_music = 2131300406;
  
  public static final int vp_pic_viewer = 2131300407;
  
  public static final int vp_sec = 2131300408;
  
  public static final int vp_sticker = 2131300409;
  
  /**
   * vs_empty, vs_exception and the six vs_layout_ fields run consecutively from 2131300410 to
   * 2131300417. vw_force then skips 2131300418 to sit at 2131300419.
   */
  public static final int vs_empty = 2131300410;
  
  public static final int vs_exception = 2131300411;
  
  public static final int vs_layout_change_sound = 2131300412;
  
  public static final int vs_layout_music_change_sound = 2131300413;
  
  public static final int vs_layout_music_synthetic_voice = 2131300414;
  
  public static final int vs_layout_opacity = 2131300415;
  
  public static final int vs_layout_video_speed = 2131300416;
  
  public static final int vs_layout_volume = 2131300417;
  
  public static final int vw_force = 2131300419;
  
  /**
   * webp_text_view_tag (2131300424) and webp_text_view_target_tag (2131300425) are adjacent
   * because the shorter name sorts first.
   */
  public static final int webp_text_view_tag = 2131300424;
  
  public static final int webp_text_view_target_tag = 2131300425;
  
  public static final int width = 2131300430;
  
  public static final int withinBounds = 2131300434;
  
  public static final int world_lottie_view = 2131300445;
  
  public static final int wrap = 2131300446;
  
  public static final int wrap_content = 2131300447;
  
  public static final int wrap_gift_combo = 2131300448;
  
  public static final int wrap_reverse = 2131300451;
  
  /**
   * wrapper_controls, wrapper_reset_rotate, wrapper_rotate_by_angle and wrapper_states take
   * 2131300456 to 2131300459 in letter order.
   */
  public static final int wrapper_controls = 2131300456;
  
  public static final int wrapper_reset_rotate = 2131300457;
  
  public static final int wrapper_rotate_by_angle = 2131300458;
  
  public static final int wrapper_states = 2131300459;
  
  public static final int year = 2131300462;
  
  public static final int zero_corner_chip = 2131300463;
  
  /**
   * zv_local holds the largest value, 2131300467, four above zero_corner_chip. The 1783 fields
   * here cover a range of 4211 possible values, so 2428 numbers inside that range have no field in
   * this class.
   */
  public static final int zv_local = 2131300467;
  
  /**
   * Private and empty, so code outside cannot create an instance. Since the class is final, no
   * subclass can expose a constructor either, and the static fields are reached through the class
   * name alone.
   */
  private R$id() {}
}
