/*
 * Holds a flat table of named int constants and nothing else. The class has no methods and no
 * mutable state, and its only constructor is private, so callers just read its static fields.
 * Every field is a constant expression, so a class that refers to one has the number substituted
 * when it is compiled, not read from here at run time. Names run in character-code order with
 * upper-case names first. The values rise down the list in that same order, often with gaps
 * between neighbours, so no two fields share a value and none is zero or negative.
 */
package com.dallevex.nimo.accountimpl;

/**
 * The class is final and has only a private constructor, so it can be neither subclassed nor
 * instantiated from outside, and its fields are reached statically, as in R$id.container. Every
 * field is public static final and set from an int literal, so each is a constant expression.
 * Because no two values are equal, any set of these names can serve together as case labels in one
 * switch over an int without a duplicate-label error.
 */
public final class R$id {
    /**
     * Upper-case names come first because capital letters have lower character codes than
     * lower-case ones. BOTTOM_END, at 2131296257, is the smallest value in the table, and
     * BOTTOM_START follows it at 2131296258.
     */
    public static final int BOTTOM_END = 2131296257;
    public static final int BOTTOM_START = 2131296258;
    /**
     * ImageButton sits between BOTTOM_START and NO_DEBUG because only the first letters decide it:
     * 'I' falls after 'B' and before 'N'. Its value, 2131296266, is eight above BOTTOM_START.
     * Names that are adjacent here need not hold consecutive numbers, so one constant cannot be
     * worked out from another by adding an offset.
     */
    public static final int ImageButton = 2131296266;
    public static final int NO_DEBUG = 2131296268;
    public static final int SHOW_ALL = 2131296271;
    public static final int SHOW_PATH = 2131296272;
    public static final int SHOW_PROGRESS = 2131296273;
    public static final int TOP_END = 2131296276;
    public static final int TOP_START = 2131296277;
    /**
     * TextView follows TOP_START because, after the shared 'T', the letter 'O' (code 79) sorts
     * before 'e' (code 101). Its value, 2131296278, closes the upper-case block, and accelerate on
     * the next line starts the lower-case names three higher, at 2131296281.
     */
    public static final int TextView = 2131296278;
    public static final int accelerate = 2131296281;
    public static final int accessibility_action_clickable_span = 2131296282;
    /**
     * The numbered names from accessibility_custom_action_0 to accessibility_custom_action_31 are
     * ordered as text, not as numbers, so _1 is followed by _10 through _19 before _2 appears. The
     * values follow that text order: _0 is 2131296283, _1 is 2131296284, _10 is 2131296285 and _2
     * is 2131296295.
     */
    public static final int accessibility_custom_action_0 = 2131296283;
    public static final int accessibility_custom_action_1 = 2131296284;
    /**
     * Code that turns an index into one of these values must not add the index to
     * accessibility_custom_action_0. For example, 2131296283 plus 10 gives 2131296293, which is
     * accessibility_custom_action_18, while _10 itself is 2131296285. Writing the 32 names out in
     * index order keeps each index tied to its constant.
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
     * accessibility_custom_action_2 lands eleven above _1 because the ten names _10 to _19 sort
     * between them. The run then continues with _20 to _29, then _3, _30, _31 and _4, up to _9 at
     * 2131296314, the largest of the 32 numbered names.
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
    public static final int accessibility_custom_action_3 = 2131296306;
    public static final int accessibility_custom_action_30 = 2131296307;
    public static final int accessibility_custom_action_31 = 2131296308;
    public static final int accessibility_custom_action_4 = 2131296309;
    public static final int accessibility_custom_action_5 = 2131296310;
    public static final int accessibility_custom_action_6 = 2131296311;
    public static final int accessibility_custom_action_7 = 2131296312;
    public static final int accessibility_custom_action_8 = 2131296313;
    public static final int accessibility_custom_action_9 = 2131296314;
    /**
     * action0 comes before action_bar because the digit '0' (code 48) sorts before the underscore
     * (code 95). Its value, 2131296316, is two above accessibility_custom_action_9, another gap
     * between neighbours that rules out counting from one constant to the next.
     */
    public static final int action0 = 2131296316;
    /**
     * action_bar takes 2131296317, and its longer relatives, action_bar_activity_content through
     * action_bar_title, take the next six values up to 2131296323. A name sorts before every
     * longer name it begins. The values are consecutive only because nothing else falls between
     * these names, so each should still be referred to by name.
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
    public static final int action_text = 2131296334;
    public static final int actions = 2131296335;
    public static final int activity_chooser_view_content = 2131296336;
    public static final int add = 2131296346;
    public static final int adjust_height = 2131296351;
    public static final int adjust_width = 2131296352;
    public static final int alertTitle = 2131296360;
    public static final int aligned = 2131296361;
    public static final int all = 2131296362;
    /**
     * always and display_always are separate constants, 2131296366 and 2131296843, even though one
     * name ends with the other. The same holds for never at 2131298267 and never_display at
     * 2131298268, so code must use the exact name it means.
     */
    public static final int always = 2131296366;
    public static final int anchor_sticker_container = 2131296372;
    public static final int anim_lottery_interactive = 2131296379;
    public static final int anim_reward = 2131296382;
    public static final int anim_streaming = 2131296383;
    /**
     * animateToEnd comes after anim_streaming because, after the shared 'anim', the underscore
     * (code 95) sorts before 'a' (code 97). All the anim_ names therefore come first, ending with
     * anim_streaming at 2131296383, and animateToEnd follows at 2131296384.
     */
    public static final int animateToEnd = 2131296384;
    public static final int animateToStart = 2131296385;
    public static final int arc = 2131296406;
    public static final int arrow_image = 2131296409;
    public static final int asConfigured = 2131296411;
    public static final int async = 2131296414;
    /**
     * This run shows how naming styles interleave. The bare name auto sorts first, then
     * autoComplete and its two longer forms, because capital 'C' (code 67) comes before the
     * underscore. Then comes auto_center, because the underscore comes before lower-case 'm', and
     * automatic last. Their values are 2131296424, 2131296425, 2131296426, 2131296427, 2131296428
     * and 2131296431.
     */
    public static final int auto = 2131296424;
    public static final int autoComplete = 2131296425;
    public static final int autoCompleteToEnd = 2131296426;
    public static final int autoCompleteToStart = 2131296427;
    public static final int auto_center = 2131296428;
    public static final int automatic = 2131296431;
    public static final int av_avatar = 2131296432;
    public static final int avatar_ring = 2131296436;
    public static final int avatar_view = 2131296439;
    public static final int back = 2131296440;
    public static final int back_btn = 2131296442;
    public static final int back_img = 2131296443;
    /**
     * banner_data_key, at 2131296456, and banner_pos_key, at 2131296461, differ by five even
     * though nothing sits between them in this list. A stored int matches one of them only when
     * compared with exactly that constant, since no two fields share a value.
     */
    public static final int banner_data_key = 2131296456;
    public static final int banner_pos_key = 2131296461;
    public static final int barrier = 2131296464;
    public static final int baseline = 2131296465;
    public static final int beginning = 2131296470;
    public static final int bg_image = 2131296472;
    public static final int bind_gotobind_text = 2131296479;
    public static final int bind_phone_sub_title = 2131296480;
    public static final int bind_tips_text = 2131296481;
    public static final int bind_title_text = 2131296482;
    public static final int birthday_layout = 2131296483;
    public static final int birthday_text = 2131296484;
    public static final int birthday_title = 2131296485;
    public static final int blocking = 2131296490;
    /**
     * bothSide precedes bottom because, after the shared 'bo', 'h' sorts before 't'. bottom, at
     * 2131296494, then leads the bottom_ names, from bottom_divider at 2131296495 to
     * bottom_separator at 2131296499, which leaves 2131296498 unassigned in between.
     */
    public static final int bothSide = 2131296493;
    public static final int bottom = 2131296494;
    public static final int bottom_divider = 2131296495;
    public static final int bottom_layout = 2131296496;
    public static final int bottom_layout_container = 2131296497;
    public static final int bottom_separator = 2131296499;
    public static final int bounce = 2131296502;
    public static final int box_count = 2131296503;
    public static final int browser_actions_header_text = 2131296505;
    public static final int browser_actions_menu_item_icon = 2131296506;
    public static final int browser_actions_menu_item_text = 2131296507;
    public static final int browser_actions_menu_items = 2131296508;
    public static final int browser_actions_menu_view = 2131296509;
    /**
     * The btn_ names are ordered purely by spelling, so btn_five, btn_forget_password and btn_four
     * sit together, and btn_one falls between btn_negative and btn_password_lock. Their values,
     * 2131296532, 2131296536 and 2131296537, show that a word like 'five' carries no numeric
     * meaning in this table.
     */
    public static final int btn_bind_now = 2131296518;
    public static final int btn_download = 2131296530;
    public static final int btn_finish = 2131296531;
    public static final int btn_five = 2131296532;
    public static final int btn_forget_password = 2131296536;
    public static final int btn_four = 2131296537;
    public static final int btn_icon_login = 2131296540;
    public static final int btn_login = 2131296542;
    public static final int btn_modify_send = 2131296543;
    public static final int btn_more = 2131296544;
    public static final int btn_negative = 2131296545;
    public static final int btn_one = 2131296547;
    public static final int btn_password_lock = 2131296550;
    public static final int btn_password_verify = 2131296551;
    public static final int btn_positive = 2131296553;
    public static final int btn_quick_login = 2131296555;
    public static final int btn_rebind_phone = 2131296556;
    public static final int btn_register = 2131296557;
    public static final int btn_resend = 2131296558;
    public static final int btn_send_code = 2131296560;
    public static final int btn_share = 2131296562;
    public static final int btn_three = 2131296566;
    public static final int btn_to_bind_phone = 2131296567;
    public static final int btn_two = 2131296570;
    public static final int button = 2131296572;
    public static final int buttonPanel = 2131296577;
    public static final int call_to_action_view = 2131296587;
    public static final int cancel_action = 2131296589;
    public static final int cancel_button = 2131296590;
    public static final int center = 2131296603;
    public static final int center_horizontal = 2131296604;
    public static final int center_vertical = 2131296607;
    public static final int chain = 2131296608;
    public static final int checkbox = 2131296617;
    public static final int checked = 2131296618;
    /**
     * chip, chip1, chip2, chip3 and chip_group take 2131296619 through 2131296623 in that order,
     * because digits sort before the underscore. chip1 to chip3 happen to be consecutive, but
     * nothing in the class guarantees that spacing, so code should list the three names rather
     * than add 1 and 2 to chip1.
     */
    public static final int chip = 2131296619;
    public static final int chip1 = 2131296620;
    public static final int chip2 = 2131296621;
    public static final int chip3 = 2131296622;
    public static final int chip_group = 2131296623;
    public static final int chronometer = 2131296628;
    public static final int circle = 2131296629;
    public static final int circle_center = 2131296630;
    public static final int cl_game_menu = 2131296634;
    public static final int cl_right = 2131296642;
    public static final int cl_right_normal = 2131296643;
    public static final int cl_root = 2131296644;
    public static final int cl_tips = 2131296645;
    public static final int clear_text = 2131296649;
    public static final int clip_horizontal = 2131296651;
    public static final int clip_vertical = 2131296652;
    public static final int clockwise = 2131296653;
    public static final int close_image = 2131296655;
    public static final int code_edit = 2131296663;
    public static final int code_layout = 2131296664;
    public static final int collapseActionView = 2131296667;
    public static final int column = 2131296669;
    public static final int column_reverse = 2131296670;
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
    public static final int common_exception = 2131296684;
    public static final int common_loading = 2131296688;
    public static final int common_loading_container = 2131296689;
    public static final int common_loading_view = 2131296690;
    public static final int common_no_data = 2131296691;
    public static final int common_toolbar = 2131296692;
    public static final int compress = 2131296693;
    public static final int confirm_button = 2131296696;
    public static final int confirmation_code = 2131296699;
    /**
     * Because container is a constant expression, a class that reads R$id.container has 2131296700
     * substituted at compile time. A changed value here reaches such a class only after that class
     * is compiled again.
     */
    public static final int container = 2131296700;
    public static final int content = 2131296702;
    public static final int contentPanel = 2131296703;
    public static final int content_layout = 2131296705;
    public static final int contiguous = 2131296708;
    public static final int controls_shadow = 2131296727;
    public static final int controls_wrapper = 2131296728;
    public static final int coordinator = 2131296729;
    public static final int cos = 2131296732;
    public static final int counterclockwise = 2131296735;
    public static final int cover = 2131296736;
    public static final int custom = 2131296775;
    public static final int customPanel = 2131296776;
    public static final int cut = 2131296778;
    public static final int dark = 2131296784;
    public static final int dataBinding = 2131296785;
    public static final int date_picker = 2131296786;
    public static final int date_picker_actions = 2131296787;
    public static final int decelerate = 2131296789;
    public static final int decelerateAndComplete = 2131296790;
    public static final int decor_content_parent = 2131296791;
    public static final int default_activity_button = 2131296793;
    public static final int deltaRelative = 2131296803;
    public static final int des_text = 2131296815;
    public static final int design_bottom_sheet = 2131296817;
    public static final int design_menu_item_action_area = 2131296818;
    public static final int design_menu_item_action_area_stub = 2131296819;
    public static final int design_menu_item_text = 2131296820;
    public static final int design_navigation_view = 2131296821;
    public static final int dialog_button = 2131296826;
    public static final int disableHome = 2131296838;
    public static final int disjoint = 2131296841;
    public static final int display_always = 2131296843;
    public static final int divider = 2131296847;
    public static final int divider_password = 2131296848;
    public static final int divider_verify = 2131296849;
    public static final int done = 2131296850;
    public static final int download_progressbar = 2131296854;
    /**
     * dragDown through dragUp are six consecutive values, 2131296855 to 2131296860, ordered by
     * their capitalised second word: Down, End, Left, Right, Start and Up.
     */
    public static final int dragDown = 2131296855;
    public static final int dragEnd = 2131296856;
    public static final int dragLeft = 2131296857;
    public static final int dragRight = 2131296858;
    public static final int dragStart = 2131296859;
    public static final int dragUp = 2131296860;
    public static final int dropdown_menu = 2131296863;
    public static final int easeIn = 2131296866;
    public static final int easeInOut = 2131296867;
    public static final int easeOut = 2131296868;
    public static final int edit_query = 2131296871;
    public static final int edit_text_id = 2131296873;
    public static final int elastic = 2131296877;
    /**
     * end, endToStart and end_padder follow the usual rule: the shorter name comes first, then the
     * capital 'T' before the underscore. Their values are 2131296886, 2131296887 and 2131296888.
     */
    public static final int end = 2131296886;
    public static final int endToStart = 2131296887;
    public static final int end_padder = 2131296888;
    public static final int error_icon = 2131296896;
    public static final int error_text = 2131296899;
    public static final int et_birthday = 2131296900;
    public static final int et_mobile = 2131296906;
    public static final int et_password = 2131296909;
    public static final int et_verify = 2131296912;
    public static final int et_verify_code = 2131296913;
    public static final int expand_activities_button = 2131296918;
    public static final int expand_collapse = 2131296919;
    public static final int expand_text = 2131296920;
    public static final int expanded_menu = 2131296922;
    public static final int fade = 2131296923;
    /**
     * fan_red_point_new sorts ahead of fans_badge because the underscore (code 95) comes before
     * 's' (code 115). Their values are 2131296927 and 2131296929.
     */
    public static final int fan_red_point_new = 2131296927;
    public static final int fans_badge = 2131296929;
    public static final int fft_common_toolBar_normal_root = 2131296935;
    public static final int fill = 2131296937;
    public static final int fill_horizontal = 2131296939;
    public static final int fill_vertical = 2131296940;
    public static final int filled = 2131296941;
    public static final int fixed = 2131296947;
    public static final int fl_background = 2131296950;
    public static final int fl_button_container = 2131296955;
    public static final int fl_countdown = 2131296960;
    public static final int fl_guardian = 2131296967;
    public static final int fl_header_container = 2131296968;
    public static final int fl_info_panel = 2131296971;
    public static final int fl_info_vip_upgrade = 2131296972;
    public static final int fl_shadow = 2131296978;
    public static final int fl_user_one = 2131296987;
    public static final int fl_user_three = 2131296988;
    public static final int fl_user_two = 2131296989;
    public static final int flex_end = 2131296991;
    public static final int flex_start = 2131296992;
    public static final int flip = 2131296993;
    public static final int floating = 2131296996;
    /**
     * flt_avatar, flt_avatar1, flt_avatar2 and flt_avatar_root take 2131297017 to 2131297020. The
     * digit suffixes again sort before the underscore, so flt_avatar_root holds the highest of the
     * four.
     */
    public static final int flt_avatar = 2131297017;
    public static final int flt_avatar1 = 2131297018;
    public static final int flt_avatar2 = 2131297019;
    public static final int flt_avatar_root = 2131297020;
    public static final int flt_folder = 2131297029;
    /**
     * flt_left_top1 to flt_left_top3 are 2131297039 to 2131297041, while flt_right_top1 to
     * flt_right_top3 are 2131297051 to 2131297053, with flt_level_num and flt_pk_wins_qualifying
     * sorting in between. Each left name is 12 below its right partner only because of the names
     * that happen to fall between them, not because of any rule in the class.
     */
    public static final int flt_left_top1 = 2131297039;
    public static final int flt_left_top2 = 2131297040;
    public static final int flt_left_top3 = 2131297041;
    public static final int flt_level_num = 2131297042;
    public static final int flt_pk_wins_qualifying = 2131297046;
    public static final int flt_right_top1 = 2131297051;
    public static final int flt_right_top2 = 2131297052;
    public static final int flt_right_top3 = 2131297053;
    public static final int flt_root = 2131297054;
    public static final int flt_tips = 2131297058;
    public static final int footer_load_more_loading = 2131297066;
    public static final int footer_load_more_text = 2131297067;
    public static final int forever = 2131297068;
    public static final int forget_password_text = 2131297069;
    public static final int fragment_container_view_tag = 2131297070;
    public static final int gdpr_tips = 2131297085;
    public static final int ghost_view = 2131297087;
    public static final int ghost_view_holder = 2131297088;
    public static final int glide_custom_view_target_tag = 2131297098;
    public static final int gone = 2131297099;
    public static final int group_divider = 2131297103;
    public static final int guideline = 2131297111;
    public static final int hardware = 2131297112;
    public static final int head_container = 2131297117;
    public static final int head_layout = 2131297119;
    public static final int head_tips_text = 2131297121;
    public static final int header_refresh_arrow = 2131297123;
    public static final int header_refresh_image = 2131297124;
    public static final int header_refresh_text = 2131297125;
    public static final int header_title = 2131297126;
    public static final int heart_off = 2131297127;
    public static final int heart_on = 2131297128;
    public static final int height = 2131297129;
    public static final int hide_ime_id = 2131297130;
    public static final int home = 2131297133;
    public static final int homeAsUp = 2131297134;
    public static final int honorRequest = 2131297136;
    public static final int horizontal = 2131297137;
    public static final int huya_udb_cancel_btn = 2131297140;
    public static final int huya_udb_local_cancel_btn = 2131297141;
    public static final int huya_udb_local_title = 2131297142;
    public static final int huya_udb_local_webview = 2131297143;
    public static final int huya_udb_login_webview = 2131297144;
    public static final int huya_udb_title = 2131297145;
    public static final int huya_udb_udbwebview = 2131297146;
    public static final int huya_udb_web_cancel_btn = 2131297147;
    public static final int huya_udb_web_title = 2131297148;
    public static final int huya_udb_webview = 2131297149;
    public static final int ibtn_download = 2131297159;
    public static final int icon = 2131297168;
    public static final int icon_bg = 2131297169;
    public static final int icon_group = 2131297171;
    public static final int icon_image = 2131297172;
    public static final int icon_only = 2131297173;
    public static final int ifRoom = 2131297178;
    public static final int ignore = 2131297179;
    public static final int ignoreRequest = 2131297180;
    /**
     * image and the image_view_ names are kept apart from the imv_ names by spelling alone, since
     * 'a' sorts before 'v' after 'im'. image_view_state_scale, at 2131297195, is followed by
     * imv_close at 2131297251, a jump of 56.
     */
    public static final int image = 2131297181;
    public static final int image_view_crop = 2131297191;
    public static final int image_view_logo = 2131297192;
    public static final int image_view_state_aspect_ratio = 2131297193;
    public static final int image_view_state_rotate = 2131297194;
    public static final int image_view_state_scale = 2131297195;
    public static final int imv_close = 2131297251;
    public static final int imv_cover = 2131297253;
    /**
     * Each imv_left_topN is followed at once by its imv_left_topN_crown, one value higher, because
     * a name sorts before any longer name it begins. For example, imv_left_top1 is 2131297261 and
     * imv_left_top1_crown is 2131297262. The right-hand names repeat the pattern from 2131297286
     * to 2131297291.
     */
    public static final int imv_left_top1 = 2131297261;
    public static final int imv_left_top1_crown = 2131297262;
    public static final int imv_left_top2 = 2131297263;
    public static final int imv_left_top2_crown = 2131297264;
    public static final int imv_left_top3 = 2131297265;
    public static final int imv_left_top3_crown = 2131297266;
    public static final int imv_pic = 2131297275;
    public static final int imv_pic_viewer = 2131297276;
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
    public static final int indicator_container = 2131297303;
    public static final int info = 2131297304;
    public static final int inline = 2131297306;
    public static final int ins_auth_layout = 2131297307;
    public static final int ins_close = 2131297308;
    public static final int invisible = 2131297311;
    public static final int inward = 2131297315;
    public static final int italic = 2131297316;
    public static final int item_touch_helper_previous_elevation = 2131297343;
    public static final int iv_add = 2131297353;
    public static final int iv_arrow = 2131297356;
    public static final int iv_avatar = 2131297359;
    public static final int iv_avatar1 = 2131297360;
    public static final int iv_avatar2 = 2131297361;
    public static final int iv_avatar_border = 2131297362;
    public static final int iv_avatar_mystery = 2131297366;
    public static final int iv_avatar_one = 2131297367;
    public static final int iv_avatar_three = 2131297369;
    public static final int iv_avatar_two = 2131297370;
    public static final int iv_badge = 2131297373;
    public static final int iv_bg = 2131297376;
    public static final int iv_cancel = 2131297386;
    public static final int iv_center = 2131297388;
    public static final int iv_check = 2131297393;
    public static final int iv_checked = 2131297394;
    public static final int iv_choice_icon = 2131297395;
    public static final int iv_circle = 2131297396;
    /**
     * iv_clear_code_text through iv_clear_verify run from 2131297397 to 2131297403, but no name
     * takes 2131297402 between iv_clear_psw_text and iv_clear_verify. Even a tight group of names
     * can have a gap in its values.
     */
    public static final int iv_clear_code_text = 2131297397;
    public static final int iv_clear_name_image = 2131297398;
    public static final int iv_clear_password_text = 2131297399;
    public static final int iv_clear_phone_text = 2131297400;
    public static final int iv_clear_psw_text = 2131297401;
    public static final int iv_clear_verify = 2131297403;
    public static final int iv_close = 2131297407;
    public static final int iv_combo_label = 2131297409;
    public static final int iv_common_exception = 2131297412;
    public static final int iv_common_no_data = 2131297413;
    public static final int iv_common_right = 2131297414;
    public static final int iv_confirm = 2131297415;
    public static final int iv_connect = 2131297416;
    public static final int iv_disable_selected = 2131297443;
    public static final int iv_drawable_left = 2131297446;
    public static final int iv_drawable_right = 2131297447;
    public static final int iv_emoji_center = 2131297451;
    public static final int iv_emoji_left = 2131297452;
    public static final int iv_emoji_right = 2131297453;
    public static final int iv_empty = 2131297454;
    public static final int iv_enable_selected = 2131297456;
    public static final int iv_end = 2131297457;
    public static final int iv_end_icon = 2131297458;
    public static final int iv_flag = 2131297466;
    /**
     * iv_gift_combo0 to iv_gift_combo3 are 2131297480 to 2131297483, one apart and starting at
     * combo0. Mapping an index from 0 to 3 onto them by listing the four names keeps each index
     * paired with its name. iv_gift_combo0 plus the index reaches the right one only because these
     * four values happen to be adjacent.
     */
    public static final int iv_gift_combo0 = 2131297480;
    public static final int iv_gift_combo1 = 2131297481;
    public static final int iv_gift_combo2 = 2131297482;
    public static final int iv_gift_combo3 = 2131297483;
    public static final int iv_icon = 2131297491;
    public static final int iv_icon_right = 2131297494;
    public static final int iv_left_more = 2131297502;
    public static final int iv_level_num = 2131297505;
    public static final int iv_level_pic = 2131297506;
    public static final int iv_level_pic_left = 2131297507;
    public static final int iv_login_coin_guide = 2131297511;
    public static final int iv_mvp = 2131297515;
    public static final int iv_notice_icon = 2131297520;
    public static final int iv_notice_new_user = 2131297521;
    public static final int iv_pk = 2131297530;
    public static final int iv_pk_winner_streak_line_qualifying = 2131297532;
    public static final int iv_psw_hide = 2131297538;
    public static final int iv_right_arrow = 2131297550;
    public static final int iv_right_game_close = 2131297551;
    public static final int iv_right_game_menu = 2131297552;
    public static final int iv_right_icon = 2131297553;
    public static final int iv_right_more = 2131297554;
    public static final int iv_star = 2131297585;
    public static final int iv_start = 2131297591;
    public static final int iv_task_level = 2131297605;
    public static final int iv_task_level_circle = 2131297606;
    public static final int iv_top_bg = 2131297615;
    public static final int iv_update_default_nick = 2131297624;
    public static final int iv_user_avatar = 2131297625;
    public static final int iv_user_center = 2131297627;
    public static final int iv_user_left = 2131297629;
    public static final int iv_user_right = 2131297631;
    public static final int iv_vip = 2131297634;
    /**
     * jumpToEnd, jumpToStart and jump_text_view are 2131297642, 2131297643 and 2131297645. The
     * capitalised names come first because 'T' (code 84) precedes the underscore.
     */
    public static final int jumpToEnd = 2131297642;
    public static final int jumpToStart = 2131297643;
    public static final int jump_text_view = 2131297645;
    public static final int labeled = 2131297661;
    public static final int large = 2131297665;
    public static final int layout = 2131297674;
    public static final int layout_aspect_ratio = 2131297677;
    public static final int layout_background = 2131297679;
    public static final int layout_progress = 2131297689;
    public static final int layout_progress_holder = 2131297690;
    public static final int layout_rotate_wheel = 2131297694;
    public static final int layout_scale_wheel = 2131297695;
    public static final int layout_secondary_progress = 2131297696;
    public static final int left = 2131297703;
    public static final int leftToRight = 2131297704;
    public static final int left_container = 2131297705;
    public static final int left_count = 2131297706;
    /**
     * left_fire, left_fire_1 and left_fire_2 take 2131297707 to 2131297709, and their right_
     * counterparts take 2131298534 to 2131298536, 827 higher. left_mvp (2131297710) and right_mvp
     * (2131298539) are 829 apart, because right_icon and an unassigned value fall among the right_
     * names. No single sum turns every left value into its right partner.
     */
    public static final int left_fire = 2131297707;
    public static final int left_fire_1 = 2131297708;
    public static final int left_fire_2 = 2131297709;
    public static final int left_mvp = 2131297710;
    public static final int left_progress = 2131297711;
    public static final int light = 2131297716;
    public static final int line1 = 2131297723;
    public static final int line3 = 2131297725;
    public static final int linear = 2131297727;
    public static final int listMode = 2131297729;
    public static final int list_bottom_dialog = 2131297731;
    public static final int list_item = 2131297733;
    public static final int ll_info = 2131297779;
    public static final int ll_vip = 2131297807;
    public static final int llt_birthday_root = 2131297810;
    public static final int llt_bottom = 2131297812;
    public static final int llt_left_top = 2131297830;
    public static final int llt_left_wins = 2131297831;
    public static final int llt_left_wins_qualifying = 2131297832;
    public static final int llt_pic_empty = 2131297844;
    public static final int llt_right_top = 2131297845;
    public static final int llt_right_wins = 2131297846;
    public static final int llt_right_wins_qualifying = 2131297847;
    public static final int llt_root_dialog = 2131297849;
    public static final int llt_star_left = 2131297854;
    public static final int llt_star_right = 2131297855;
    public static final int llt_time = 2131297856;
    public static final int llt_tips_qualifying = 2131297858;
    public static final int llt_voice_verification = 2131297862;
    public static final int ln_area_code = 2131297865;
    public static final int ln_bottom = 2131297866;
    public static final int ln_container = 2131297869;
    public static final int ln_content = 2131297870;
    public static final int ln_fan_group_upgrade = 2131297872;
    public static final int ln_living_room_notice = 2131297876;
    public static final int ln_protocol = 2131297879;
    public static final int ln_remind_container = 2131297880;
    public static final int ln_root = 2131297881;
    public static final int ln_third_login = 2131297883;
    public static final int ln_third_login_panel = 2131297884;
    public static final int ln_tips_new_user = 2131297885;
    public static final int ln_unLogin_container = 2131297887;
    public static final int loading_layout = 2131297891;
    public static final int loading_text = 2131297894;
    public static final int loading_tip_view = 2131297896;
    public static final int loading_view = 2131297897;
    public static final int login_1_icon = 2131297899;
    public static final int login_1_layout = 2131297900;
    public static final int login_1_text = 2131297901;
    public static final int login_2_icon = 2131297902;
    public static final int login_2_layout = 2131297903;
    public static final int login_2_text = 2131297904;
    public static final int login_empty_layout = 2131297905;
    public static final int login_layout = 2131297906;
    public static final int login_layout_land = 2131297907;
    public static final int login_text = 2131297908;
    public static final int login_tips_text = 2131297909;
    public static final int logo_close = 2131297911;
    public static final int logo_image = 2131297912;
    public static final int lottie = 2131297913;
    public static final int lottie_layer_name = 2131297915;
    public static final int man_layout = 2131297929;
    public static final int man_select_layout = 2131297930;
    public static final int manual = 2131297931;
    public static final int masked = 2131297935;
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
    /**
     * material_value_index, at 2131297954, is followed by media_actions at 2131298142, a jump of
     * 188. Nothing in this class gives the size of a gap any meaning.
     */
    public static final int material_value_index = 2131297954;
    public static final int media_actions = 2131298142;
    public static final int media_controller_compat_view_tag = 2131298143;
    public static final int menu_crop = 2131298146;
    public static final int menu_loader = 2131298147;
    public static final int message = 2131298148;
    public static final int message_icon = 2131298154;
    public static final int middle = 2131298158;
    public static final int mini = 2131298160;
    public static final int mint_cell_root = 2131298161;
    public static final int mobile_text = 2131298162;
    public static final int month_grid = 2131298164;
    public static final int month_navigation_bar = 2131298165;
    public static final int month_navigation_fragment_toggle = 2131298166;
    public static final int month_navigation_next = 2131298167;
    public static final int month_navigation_previous = 2131298168;
    public static final int month_title = 2131298169;
    public static final int more_layout = 2131298172;
    public static final int more_text = 2131298173;
    public static final int motion_base = 2131298174;
    public static final int mp4 = 2131298176;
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
    public static final int multiply = 2131298211;
    /**
     * The six navigation_bar_item_ names take consecutive values from 2131298259 to 2131298264,
     * and navigation_header_container follows at 2131298265. Here again a shared prefix keeps
     * related names together only through the sort.
     */
    public static final int navigation_bar_item_active_indicator_view = 2131298259;
    public static final int navigation_bar_item_icon_container = 2131298260;
    public static final int navigation_bar_item_icon_view = 2131298261;
    public static final int navigation_bar_item_labels_group = 2131298262;
    public static final int navigation_bar_item_large_label_view = 2131298263;
    public static final int navigation_bar_item_small_label_view = 2131298264;
    public static final int navigation_header_container = 2131298265;
    public static final int network_exception = 2131298266;
    public static final int never = 2131298267;
    public static final int never_display = 2131298268;
    public static final int next_layout = 2131298271;
    public static final int nickname_edittext = 2131298272;
    public static final int nimo_aws_view = 2131298277;
    public static final int no_result = 2131298280;
    public static final int no_wifi_layout = 2131298283;
    public static final int none = 2131298284;
    public static final int normal = 2131298285;
    public static final int notification_background = 2131298289;
    public static final int notification_container = 2131298290;
    public static final int notification_main_column = 2131298292;
    public static final int notification_main_column_container = 2131298293;
    public static final int nowrap = 2131298294;
    public static final int num_layout = 2131298297;
    /**
     * off and on are 2131298300 and 2131298307. Both are ordinary positive, distinct ints, so they
     * carry no boolean meaning and each compares equal only to itself.
     */
    public static final int off = 2131298300;
    public static final int on = 2131298307;
    /**
     * onAttachStateChangeListener and onDateChanged come directly after on because a name sorts
     * before any longer name it begins. Their values, 2131298307, 2131298308 and 2131298309, are
     * consecutive.
     */
    public static final int onAttachStateChangeListener = 2131298308;
    public static final int onDateChanged = 2131298309;
    public static final int open_graph = 2131298317;
    public static final int operation_bg = 2131298324;
    public static final int operation_text = 2131298325;
    public static final int other_layout = 2131298332;
    public static final int other_login_layout = 2131298333;
    public static final int other_recycler_view = 2131298334;
    public static final int other_select_layout = 2131298335;
    public static final int outline = 2131298338;
    public static final int outward = 2131298340;
    public static final int oval = 2131298341;
    public static final int packed = 2131298342;
    public static final int page = 2131298343;
    public static final int parallax = 2131298348;
    public static final int parent = 2131298349;
    public static final int parentPanel = 2131298350;
    public static final int parentRelative = 2131298351;
    public static final int parent_matrix = 2131298352;
    public static final int password_edit = 2131298353;
    public static final int password_image = 2131298354;
    public static final int password_layout = 2131298355;
    public static final int password_toggle = 2131298356;
    public static final int path = 2131298357;
    public static final int pathRelative = 2131298358;
    public static final int percent = 2131298372;
    public static final int phone_login_layout = 2131298382;
    public static final int picker_day = 2131298395;
    public static final int picker_hour = 2131298396;
    public static final int picker_minute = 2131298397;
    public static final int picker_month = 2131298398;
    public static final int picker_year = 2131298399;
    public static final int pin = 2131298400;
    public static final int pk_left_arrow = 2131298401;
    public static final int pk_left_wave = 2131298402;
    public static final int pk_right_arrow = 2131298403;
    public static final int pk_right_wave = 2131298404;
    public static final int pk_status_icon = 2131298405;
    public static final int pk_time_progress = 2131298407;
    public static final int player_count_text = 2131298420;
    public static final int position = 2131298424;
    public static final int postLayout = 2131298425;
    public static final int progress = 2131298437;
    public static final int progress_bar = 2131298438;
    public static final int progress_circular = 2131298439;
    public static final int progress_horizontal = 2131298441;
    public static final int quick_index_view = 2131298451;
    public static final int quote_tweet_holder = 2131298452;
    public static final int radio = 2131298453;
    public static final int rb_protocol = 2131298467;
    public static final int rcv_codes = 2131298471;
    public static final int rcv_platform = 2131298478;
    public static final int recommend_layout = 2131298496;
    public static final int rectangle = 2131298503;
    public static final int rectangles = 2131298504;
    public static final int recycler_game = 2131298505;
    public static final int recycler_show = 2131298506;
    public static final int recyclerview = 2131298509;
    public static final int red_point = 2131298513;
    public static final int red_point_count = 2131298514;
    public static final int report_drawn = 2131298519;
    public static final int restart = 2131298522;
    public static final int retry_btn = 2131298524;
    public static final int reverse = 2131298525;
    public static final int reverseSawtooth = 2131298526;
    /**
     * right through right_side take values from 2131298530 to 2131298541. right_icon, at
     * 2131298537, has no left_icon partner among the left_ names, and 2131298538 is skipped before
     * right_mvp at 2131298539. That is why the left and right pairs are not a fixed distance
     * apart.
     */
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
    public static final int rl_phone_input = 2131298549;
    public static final int rlt_left_badge_qualifying = 2131298566;
    public static final int rlt_pk_bottom_info = 2131298569;
    public static final int rlt_pk_bottom_info_qualifying = 2131298570;
    public static final int rlt_pk_top3 = 2131298571;
    public static final int rlt_right_badge_qualifying = 2131298575;
    public static final int rlt_root = 2131298577;
    public static final int rlv_folder = 2131298581;
    public static final int rlv_pic = 2131298582;
    public static final int root_layout = 2131298593;
    public static final int rotate_scroll_wheel = 2131298596;
    public static final int round = 2131298597;
    public static final int roundRect = 2131298598;
    public static final int round_rectangle = 2131298599;
    public static final int rounded = 2131298600;
    public static final int row = 2131298601;
    public static final int row_index_key = 2131298602;
    public static final int row_reverse = 2131298603;
    public static final int save_non_transition_alpha = 2131298636;
    public static final int save_overlay_view = 2131298637;
    public static final int sawtooth = 2131298638;
    public static final int scale = 2131298641;
    public static final int scale_scroll_wheel = 2131298642;
    public static final int screen = 2131298643;
    public static final int scrollIndicatorDown = 2131298645;
    public static final int scrollIndicatorUp = 2131298646;
    /**
     * scrollView, at 2131298647, and scroll_view, at 2131298649, are separate constants that
     * differ only in spelling style. Using one in place of the other yields a different number and
     * so a different match.
     */
    public static final int scrollView = 2131298647;
    public static final int scroll_view = 2131298649;
    public static final int scrollable = 2131298650;
    /**
     * search_badge, at 2131299052, sits 402 above scrollable at 2131298650, one of the widest gaps
     * between neighbours in the table. The constants cannot be listed by walking a numeric range
     * from the first value to the last.
     */
    public static final int search_badge = 2131299052;
    public static final int search_bar = 2131299053;
    public static final int search_button = 2131299056;
    public static final int search_close_btn = 2131299057;
    public static final int search_edit_frame = 2131299058;
    public static final int search_go_btn = 2131299059;
    public static final int search_mag_icon = 2131299060;
    public static final int search_plate = 2131299061;
    public static final int search_src_text = 2131299062;
    public static final int search_voice_btn = 2131299063;
    public static final int second_title_text = 2131299164;
    public static final int select_dialog_listview = 2131299170;
    public static final int selected = 2131299177;
    public static final int selection_type = 2131299178;
    public static final int send_layout = 2131299181;
    public static final int send_text = 2131299184;
    public static final int send_voice_text = 2131299185;
    public static final int sex_layout = 2131299189;
    public static final int sex_title = 2131299190;
    public static final int shadow = 2131299191;
    public static final int shape_avatar = 2131299195;
    public static final int shape_avatar_one = 2131299196;
    public static final int shape_avatar_two = 2131299198;
    public static final int shape_id = 2131299199;
    public static final int shape_user_center = 2131299203;
    public static final int shape_user_left = 2131299204;
    public static final int shape_user_right = 2131299205;
    public static final int shortcut = 2131299216;
    public static final int showCustom = 2131299217;
    public static final int showHome = 2131299218;
    public static final int showTitle = 2131299219;
    public static final int sin = 2131299230;
    public static final int skip_text = 2131299232;
    public static final int slide = 2131299233;
    public static final int small = 2131299240;
    public static final int smart = 2131299241;
    public static final int snackbar_action = 2131299242;
    public static final int snackbar_text = 2131299243;
    public static final int software = 2131299251;
    public static final int space_around = 2131299262;
    public static final int space_between = 2131299263;
    public static final int space_evenly = 2131299264;
    public static final int spacer = 2131299266;
    public static final int special_effects_controller_view_tag = 2131299267;
    public static final int speed_line_left = 2131299269;
    public static final int speed_line_right = 2131299270;
    public static final int spline = 2131299273;
    public static final int split_action_bar = 2131299274;
    public static final int spread = 2131299275;
    public static final int spread_inside = 2131299276;
    public static final int square = 2131299278;
    public static final int src_atop = 2131299281;
    public static final int src_in = 2131299282;
    public static final int src_over = 2131299283;
    public static final int standard = 2131299285;
    public static final int start = 2131299290;
    public static final int startHorizontal = 2131299291;
    public static final int startToEnd = 2131299292;
    public static final int startVertical = 2131299293;
    public static final int state_aspect_ratio = 2131299295;
    public static final int state_rotate = 2131299296;
    public static final int state_scale = 2131299297;
    public static final int staticLayout = 2131299298;
    public static final int staticPostLayout = 2131299299;
    public static final int status_bar_latest_event_content = 2131299300;
    public static final int statusbar_view = 2131299303;
    public static final int sticker_recycler = 2131299307;
    public static final int stop = 2131299310;
    public static final int stretch = 2131299311;
    public static final int submenuarrow = 2131299317;
    public static final int submit_area = 2131299318;
    public static final int swipe_load_more_footer = 2131299325;
    public static final int swipe_refresh_header = 2131299326;
    public static final int swipe_target = 2131299327;
    public static final int switch_right = 2131299329;
    public static final int tabMode = 2131299331;
    public static final int tab_1_image = 2131299333;
    public static final int tab_2_image = 2131299334;
    public static final int tab_res_image = 2131299342;
    public static final int tag_accessibility_actions = 2131299350;
    public static final int tag_accessibility_clickable_spans = 2131299351;
    public static final int tag_accessibility_heading = 2131299352;
    public static final int tag_accessibility_pane_title = 2131299353;
    public static final int tag_on_apply_window_listener = 2131299359;
    public static final int tag_on_receive_content_listener = 2131299360;
    public static final int tag_on_receive_content_mime_types = 2131299361;
    public static final int tag_recycle_view = 2131299362;
    public static final int tag_screen_reader_focusable = 2131299363;
    public static final int tag_state_description = 2131299364;
    public static final int tag_transition_group = 2131299365;
    public static final int tag_unhandled_key_event_manager = 2131299366;
    public static final int tag_unhandled_key_listeners = 2131299367;
    public static final int tag_window_insets_animation_callback = 2131299370;
    public static final int test_checkbox_android_button_tint = 2131299387;
    public static final int test_checkbox_app_button_tint = 2131299388;
    public static final int test_radiobutton_android_button_tint = 2131299389;
    public static final int test_radiobutton_app_button_tint = 2131299390;
    /**
     * text and text2 are 2131299391 and 2131299393, and textSpacerNoButtons follows them. The 2 in
     * text2 is part of the name and has no arithmetic link to the value of text.
     */
    public static final int text = 2131299391;
    public static final int text2 = 2131299393;
    public static final int textSpacerNoButtons = 2131299395;
    public static final int textSpacerNoTitle = 2131299396;
    public static final int textWatcher = 2131299400;
    public static final int text_input_end_icon = 2131299401;
    public static final int text_input_error_icon = 2131299402;
    public static final int text_input_start_icon = 2131299403;
    public static final int text_tips = 2131299405;
    public static final int text_view_crop = 2131299407;
    public static final int text_view_rotate = 2131299408;
    public static final int text_view_scale = 2131299409;
    public static final int textinput_counter = 2131299410;
    public static final int textinput_error = 2131299411;
    public static final int textinput_helper_text = 2131299412;
    public static final int textinput_placeholder = 2131299413;
    public static final int textinput_prefix_text = 2131299414;
    public static final int textinput_suffix_text = 2131299415;
    public static final int time = 2131299420;
    public static final int time_text = 2131299421;
    public static final int tip = 2131299425;
    public static final int tips_layout = 2131299430;
    public static final int tips_layout_phone = 2131299431;
    public static final int tips_text = 2131299433;
    public static final int title = 2131299440;
    public static final int titleDividerNoCustom = 2131299441;
    public static final int title_container = 2131299442;
    public static final int title_layout = 2131299445;
    public static final int title_layout_container = 2131299446;
    public static final int title_small_text = 2131299448;
    public static final int title_template = 2131299449;
    public static final int title_text = 2131299450;
    public static final int title_text_view = 2131299452;
    public static final int toolbar = 2131299456;
    public static final int toolbar_pic_selector = 2131299457;
    public static final int toolbar_title = 2131299458;
    public static final int top = 2131299460;
    public static final int topPanel = 2131299462;
    public static final int top_view = 2131299466;
    public static final int touch_outside = 2131299468;
    public static final int transition_current_scene = 2131299574;
    public static final int transition_layout_save = 2131299575;
    public static final int transition_position = 2131299576;
    public static final int transition_scene_layoutid_cache = 2131299577;
    public static final int transition_transform = 2131299578;
    public static final int translucent_view = 2131299579;
    public static final int trapezoid = 2131299580;
    public static final int triangle = 2131299581;
    public static final int try_btn = 2131299582;
    public static final int tv_area_code = 2131299604;
    public static final int tv_avatar = 2131299614;
    public static final int tv_back_btn = 2131299617;
    public static final int tv_bottom_cancel = 2131299631;
    public static final int tv_bottom_confirm = 2131299632;
    public static final int tv_bottom_dialog_item = 2131299633;
    public static final int tv_bottom_info = 2131299634;
    public static final int tv_bottom_title = 2131299635;
    public static final int tv_cancel = 2131299640;
    public static final int tv_cancel_tlbd = 2131299641;
    public static final int tv_choice_text = 2131299652;
    public static final int tv_code = 2131299667;
    public static final int tv_common_exception = 2131299671;
    public static final int tv_common_no_dta = 2131299672;
    public static final int tv_common_right = 2131299673;
    public static final int tv_confirm = 2131299675;
    public static final int tv_content = 2131299677;
    public static final int tv_count = 2131299680;
    public static final int tv_count_down = 2131299681;
    public static final int tv_country = 2131299683;
    public static final int tv_date = 2131299688;
    public static final int tv_desc = 2131299694;
    public static final int tv_detail = 2131299697;
    public static final int tv_diamond_one = 2131299704;
    public static final int tv_diamond_three = 2131299705;
    public static final int tv_diamond_two = 2131299706;
    public static final int tv_disable = 2131299707;
    public static final int tv_done = 2131299712;
    public static final int tv_enable = 2131299722;
    public static final int tv_error_password = 2131299723;
    public static final int tv_error_phone = 2131299724;
    public static final int tv_fans_group_upgrade = 2131299732;
    public static final int tv_find_lost = 2131299734;
    public static final int tv_get_code = 2131299749;
    public static final int tv_gift_name = 2131299755;
    public static final int tv_guardian_money = 2131299768;
    public static final int tv_index = 2131299783;
    public static final int tv_join = 2131299786;
    public static final int tv_left_text = 2131299794;
    public static final int tv_left_text_description = 2131299795;
    public static final int tv_level = 2131299796;
    public static final int tv_manage = 2131299811;
    public static final int tv_message = 2131299816;
    public static final int tv_minor_tip = 2131299820;
    public static final int tv_name = 2131299828;
    public static final int tv_nick = 2131299832;
    public static final int tv_nick_center = 2131299833;
    public static final int tv_nick_left = 2131299835;
    public static final int tv_nick_mystery = 2131299836;
    public static final int tv_nick_one = 2131299838;
    public static final int tv_nick_right = 2131299839;
    public static final int tv_nick_three = 2131299840;
    public static final int tv_nick_two = 2131299841;
    public static final int tv_nickname = 2131299842;
    public static final int tv_nimo_id = 2131299847;
    public static final int tv_no_wifi = 2131299852;
    public static final int tv_normal_id = 2131299854;
    public static final int tv_notice = 2131299856;
    public static final int tv_page_num = 2131299872;
    public static final int tv_phone_number = 2131299874;
    public static final int tv_phone_tips = 2131299875;
    public static final int tv_pk_winner_streak_left_tips = 2131299878;
    public static final int tv_pk_winner_streak_left_tips_qualifying = 2131299879;
    public static final int tv_pk_winner_streak_right_tips = 2131299880;
    public static final int tv_pk_winner_streak_right_tips_qualifying = 2131299881;
    public static final int tv_pk_wins_left_red = 2131299882;
    public static final int tv_pk_wins_left_red_qualifying = 2131299883;
    public static final int tv_pk_wins_right_blue = 2131299884;
    public static final int tv_pk_wins_right_blue_qualifying = 2131299885;
    public static final int tv_progress = 2131299899;
    public static final int tv_protocol = 2131299901;
    public static final int tv_rank = 2131299907;
    public static final int tv_remind = 2131299916;
    public static final int tv_remove = 2131299917;
    public static final int tv_reward_text = 2131299921;
    public static final int tv_rich_text = 2131299922;
    public static final int tv_right_start_icon = 2131299924;
    public static final int tv_right_text = 2131299925;
    public static final int tv_send = 2131299944;
    public static final int tv_speed = 2131299960;
    public static final int tv_subTitle = 2131299975;
    public static final int tv_sub_message = 2131299976;
    public static final int tv_support = 2131299977;
    public static final int tv_text_login = 2131299997;
    public static final int tv_third_login_tips = 2131299998;
    /**
     * tv_tip, tv_tip1, tv_tip3 and tv_tips take 2131300001 to 2131300004 in a row. No tv_tip2 is
     * declared, so these digit suffixes are labels, not a count, and tv_tip3 is only two above
     * tv_tip.
     */
    public static final int tv_tip = 2131300001;
    public static final int tv_tip1 = 2131300002;
    public static final int tv_tip3 = 2131300003;
    public static final int tv_tips = 2131300004;
    public static final int tv_tips_new_user = 2131300007;
    public static final int tv_title = 2131300008;
    public static final int tv_title_game = 2131300009;
    public static final int tv_title_show = 2131300013;
    public static final int tv_title_welcome = 2131300015;
    public static final int tv_unfollow = 2131300028;
    public static final int tv_user_nickname = 2131300040;
    public static final int tv_video_label = 2131300046;
    public static final int tv_vip_avatar = 2131300050;
    public static final int tv_vip_id = 2131300051;
    public static final int tv_vip_name = 2131300052;
    public static final int tv_voice_code = 2131300053;
    public static final int tv_world_info = 2131300062;
    /**
     * The tw__ names, from tw__aspect_ratio_media_container to tw__web_view, take 35 consecutive
     * values from 2131300063 to 2131300097. They sort before tweet_media_view because, after 'tw',
     * the underscore (code 95) precedes 'e' (code 101).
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
    public static final int txt_album_selected = 2131300104;
    public static final int txt_badge_name_left = 2131300106;
    public static final int txt_badge_name_right = 2131300107;
    public static final int txt_folder_name = 2131300116;
    public static final int txt_level_name_new = 2131300123;
    public static final int txt_ok = 2131300131;
    public static final int txt_preview = 2131300133;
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
    public static final int uniform = 2131300155;
    public static final int unknown = 2131300158;
    public static final int unlabeled = 2131300159;
    public static final int up = 2131300161;
    public static final int useLogo = 2131300165;
    public static final int user_level_view = 2131300175;
    public static final int user_name_text = 2131300176;
    /**
     * vertical, at 2131300242, is 66 above user_name_text at 2131300176. The lower-case block,
     * which began at 2131296281, is still rising in step with the names.
     */
    public static final int vertical = 2131300242;
    public static final int video_control_view = 2131300251;
    public static final int video_progress_view = 2131300279;
    public static final int video_time_text = 2131300284;
    public static final int video_title_text = 2131300286;
    public static final int video_view = 2131300289;
    public static final int view_bg = 2131300298;
    public static final int view_bg_panel_one = 2131300299;
    public static final int view_content = 2131300302;
    public static final int view_div = 2131300306;
    public static final int view_double_month_task = 2131300309;
    public static final int view_inner_avatar = 2131300326;
    public static final int view_inner_border = 2131300327;
    public static final int view_inner_crown = 2131300328;
    public static final int view_margin = 2131300333;
    public static final int view_offset_helper = 2131300337;
    public static final int view_overlay = 2131300338;
    public static final int view_progress = 2131300342;
    public static final int view_top_user = 2131300387;
    public static final int view_tree_lifecycle_owner = 2131300388;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131300389;
    public static final int view_tree_saved_state_registry_owner = 2131300390;
    public static final int view_tree_view_model_store_owner = 2131300391;
    /**
     * visible (2131300400), invisible (2131297311) and gone (2131297099) are unrelated entries in
     * this table beyond being distinct. Their order follows spelling, not any scale, so comparing
     * them with less-than or greater-than means nothing.
     */
    public static final int visible = 2131300400;
    public static final int visible_removing_fragment_view_tag = 2131300401;
    public static final int vp_pic_viewer = 2131300407;
    public static final int web = 2131300420;
    public static final int webView = 2131300421;
    public static final int webp_text_view_tag = 2131300424;
    public static final int webp_text_view_target_tag = 2131300425;
    public static final int wide = 2131300429;
    public static final int width = 2131300430;
    public static final int withText = 2131300433;
    public static final int withinBounds = 2131300434;
    public static final int woman_layout = 2131300435;
    public static final int woman_select_layout = 2131300436;
    public static final int world_lottie_view = 2131300445;
    public static final int wrap = 2131300446;
    public static final int wrap_content = 2131300447;
    public static final int wrap_gift_combo = 2131300448;
    public static final int wrap_reverse = 2131300451;
    public static final int wrapper_controls = 2131300456;
    public static final int wrapper_reset_rotate = 2131300457;
    public static final int wrapper_rotate_by_angle = 2131300458;
    public static final int wrapper_states = 2131300459;
    /**
     * zero_corner_chip holds the largest value, 2131300463, which is 16183184 below
     * Integer.MAX_VALUE (2147483647), so every value fits in a signed int without wrapping. The
     * 1094 fields cover a span of 4207 numbers counted from BOTTOM_END.
     */
    public static final int zero_corner_chip = 2131300463;

    /**
     * This private constructor is the only one, and nothing in the class calls it, so no R$id
     * object is ever created. The class serves only as a named holder for the constants above.
     */
    private R$id() {
    }
}
