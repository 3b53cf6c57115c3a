/*
 * Defines a table of named int ids and nothing else. Every field is public static final with a
 * literal initializer, so each is a compile-time constant that the compiler copies into any class
 * that reads it. There are no methods, no changing state and no required call order. Values are
 * 0x7f09 ids whose low 16 bits count up, written in hex in the earlier runs and in decimal later;
 * 2131299052, for instance, is 0x7f090aec. Apart from the brilano_ names, which take the top
 * entries 0x0af9 to 0x0b51, a name that comes later in character-code order has a higher value,
 * and no two fields share a value.
 */
package com.dallevex.nimo;

/**
 * Resource identifier constants.
 */
public final class R$id {
    /**
     * Names that begin with a capital come first because capital letters (0x41 to 0x5a) have lower
     * character codes than lowercase ones (0x61 to 0x7a). ALT takes entry 0x0000, WRAP_CONTENT
     * closes that group at 0x0018, and accelerate follows at 0x0019. Since these are compile-time
     * constants, a class compiled against ALT holds 0x7f090000 itself; if this value changed, that
     * class would keep the old number until it was recompiled.
     */
    public static final int ALT = 0x7f090000;
    public static final int BOTTOM_END = 0x7f090001;
    public static final int BOTTOM_START = 0x7f090002;
    public static final int CTRL = 0x7f090003;
    /**
     * CW270 is 0x0004 and CW90 is 0x0005 because names are compared character by character: after
     * the shared "CW", '2' (0x32) is below '9' (0x39). The angle written in a name therefore says
     * nothing about which value is smaller, and ordering the two by value puts 270 before 90.
     */
    public static final int CW270 = 0x7f090004;
    public static final int CW90 = 0x7f090005;
    public static final int FIT_XY = 0x7f090006;
    public static final int FUNCTION = 0x7f090007;
    public static final int GAME_LAND = 0x7f090008;
    public static final int GAME_VERTICAL = 0x7f090009;
    /**
     * ImageButton takes 0x000a, between GAME_VERTICAL (0x0009) and META (0x000b), because against
     * those neighbours only the first letter counts and 'G' < 'I' < 'M'. The lowercase image names
     * sit far above, from image at 0x039d, so ImageButton and image are unrelated numbers despite
     * the shared spelling.
     */
    public static final int ImageButton = 0x7f09000a;
    public static final int META = 0x7f09000b;
    public static final int NO_DEBUG = 0x7f09000c;
    public static final int SHIFT = 0x7f09000d;
    public static final int SHOW = 0x7f09000e;
    public static final int SHOW_ALL = 0x7f09000f;
    public static final int SHOW_PATH = 0x7f090010;
    public static final int SHOW_PROGRESS = 0x7f090011;
    public static final int SYM = 0x7f090012;
    /**
     * SpeechSetContainer (0x0013) follows SYM (0x0012) because after the shared 'S' the next
     * characters are 'Y' (0x59) and 'p' (0x70). A mixed-case name is placed by its characters as
     * written, not beside all-capital names that start with the same letter.
     */
    public static final int SpeechSetContainer = 0x7f090013;
    public static final int TOP_END = 0x7f090014;
    public static final int TOP_START = 0x7f090015;
    /**
     * TextView (0x0016) comes after TOP_END (0x0014) and TOP_START (0x0015) because 'O' (0x4f) is
     * below 'e' (0x65), and VOICE then takes 0x0017. Each line adds exactly one here, so TextView
     * minus TOP_END is 2.
     */
    public static final int TextView = 0x7f090016;
    public static final int VOICE = 0x7f090017;
    public static final int WRAP_CONTENT = 0x7f090018;
    /**
     * accelerate is 0x7f090019, entry 25 or 2131296281 in decimal, and is the first name that
     * starts with a lowercase letter. Every name starting with a capital sits below it, because
     * all capitals and the underscore (0x5f) are lower than 'a' (0x61).
     */
    public static final int accelerate = 0x7f090019;
    public static final int accessibility_action_clickable_span = 0x7f09001a;
    public static final int accessibility_custom_action_0 = 0x7f09001b;
    public static final int accessibility_custom_action_1 = 0x7f09001c;
    /**
     * Suffix 10 takes 0x001d, right after suffix 1 at 0x001c, because the suffixes compare as
     * text: "1" is a prefix of "10", and "10" to "19" all sort before "2". The 32 suffixes 0 to 31
     * fill 0x001b to 0x003a with no gap, but the value for suffix n is not 0x001b + n. For n = 2
     * that sum gives 0x001d, which belongs to suffix 10.
     */
    public static final int accessibility_custom_action_10 = 0x7f09001d;
    public static final int accessibility_custom_action_11 = 0x7f09001e;
    public static final int accessibility_custom_action_12 = 0x7f09001f;
    public static final int accessibility_custom_action_13 = 0x7f090020;
    public static final int accessibility_custom_action_14 = 0x7f090021;
    public static final int accessibility_custom_action_15 = 0x7f090022;
    public static final int accessibility_custom_action_16 = 0x7f090023;
    public static final int accessibility_custom_action_17 = 0x7f090024;
    public static final int accessibility_custom_action_18 = 0x7f090025;
    public static final int accessibility_custom_action_19 = 0x7f090026;
    /**
     * Suffix 2 is 0x0027, twelve entries above suffix 0 (0x001b), because suffix 1 and the ten
     * suffixes 10 to 19 lie between them. Suffixes 20 to 29 then take 0x0028 to 0x0031, and suffix
     * 3 lands at 0x0032, just before 30 and 31.
     */
    public static final int accessibility_custom_action_2 = 0x7f090027;
    public static final int accessibility_custom_action_20 = 0x7f090028;
    public static final int accessibility_custom_action_21 = 0x7f090029;
    public static final int accessibility_custom_action_22 = 0x7f09002a;
    public static final int accessibility_custom_action_23 = 0x7f09002b;
    public static final int accessibility_custom_action_24 = 0x7f09002c;
    public static final int accessibility_custom_action_25 = 0x7f09002d;
    public static final int accessibility_custom_action_26 = 0x7f09002e;
    public static final int accessibility_custom_action_27 = 0x7f09002f;
    public static final int accessibility_custom_action_28 = 0x7f090030;
    public static final int accessibility_custom_action_29 = 0x7f090031;
    public static final int accessibility_custom_action_3 = 0x7f090032;
    public static final int accessibility_custom_action_30 = 0x7f090033;
    public static final int accessibility_custom_action_31 = 0x7f090034;
    /**
     * From suffix 4 (0x0035) to suffix 9 (0x003a) the values follow the numbers one for one, since
     * no two-digit suffix starting with 4 to 9 sorts in between. As a result suffix 9 holds the
     * highest value of the 32, not suffix 31 (0x0034).
     */
    public static final int accessibility_custom_action_4 = 0x7f090035;
    public static final int accessibility_custom_action_5 = 0x7f090036;
    public static final int accessibility_custom_action_6 = 0x7f090037;
    public static final int accessibility_custom_action_7 = 0x7f090038;
    public static final int accessibility_custom_action_8 = 0x7f090039;
    public static final int accessibility_custom_action_9 = 0x7f09003a;
    public static final int achievement_text = 0x7f09003b;
    /**
     * action0 (0x003c) comes before action_bar (0x003d) because the digit '0' (0x30) is below '_'
     * (0x5f). A name that is a prefix of another takes the lower value, so action_bar is 0x003d
     * and action_bar_activity_content is 0x003e. The seven action_bar names run up to
     * action_bar_title at 0x0043.
     */
    public static final int action0 = 0x7f09003c;
    public static final int action_bar = 0x7f09003d;
    public static final int action_bar_activity_content = 0x7f09003e;
    public static final int action_bar_container = 0x7f09003f;
    public static final int action_bar_root = 0x7f090040;
    public static final int action_bar_spinner = 0x7f090041;
    public static final int action_bar_subtitle = 0x7f090042;
    public static final int action_bar_title = 0x7f090043;
    public static final int action_container = 0x7f090044;
    public static final int action_context_bar = 0x7f090045;
    public static final int action_divider = 0x7f090046;
    public static final int action_image = 0x7f090047;
    public static final int action_menu_divider = 0x7f090048;
    public static final int action_menu_presenter = 0x7f090049;
    public static final int action_mode_bar = 0x7f09004a;
    public static final int action_mode_bar_stub = 0x7f09004b;
    public static final int action_mode_close_button = 0x7f09004c;
    public static final int action_share = 0x7f09004d;
    public static final int action_text = 0x7f09004e;
    public static final int actions = 0x7f09004f;
    public static final int activity_chooser_view_content = 0x7f090050;
    public static final int ad_control_button = 0x7f090051;
    public static final int ad_controls_view = 0x7f090052;
    public static final int ad_layout = 0x7f090053;
    public static final int ad_presenter_view = 0x7f090054;
    public static final int ad_tips_layout = 0x7f090055;
    public static final int ad_tips_text = 0x7f090056;
    public static final int ad_view_container = 0x7f090057;
    public static final int adapt_height = 0x7f090058;
    public static final int adapt_width = 0x7f090059;
    public static final int add = 0x7f09005a;
    /**
     * addReflection (0x005b) falls between add (0x005a) and add_img (0x005c): the bare name comes
     * first, and capital R (0x52) is below the underscore. adjustWidth (0x005e) and adjust_height
     * (0x005f) follow the same rule. adjust_width (0x0060) is a third id, distinct from
     * adjustWidth although it joins the same words.
     */
    public static final int addReflection = 0x7f09005b;
    public static final int add_img = 0x7f09005c;
    public static final int add_text = 0x7f09005d;
    public static final int adjustWidth = 0x7f09005e;
    public static final int adjust_height = 0x7f09005f;
    public static final int adjust_width = 0x7f090060;
    public static final int agreement_layout = 0x7f090061;
    public static final int aiv_video_cover = 0x7f090062;
    public static final int album_layout = 0x7f090063;
    public static final int album_num_text = 0x7f090064;
    public static final int album_recycler = 0x7f090065;
    public static final int album_text = 0x7f090066;
    public static final int album_tools_layout = 0x7f090067;
    public static final int alertTitle = 0x7f090068;
    public static final int aligned = 0x7f090069;
    public static final int all = 0x7f09006a;
    public static final int all_text = 0x7f09006b;
    /**
     * alum_recycler (0x006c) is its own constant, distinct from album_recycler (0x0065); the names
     * differ by one letter and the values by seven. alum_ sorts after all_text (0x006b), because
     * 'l' is below 'u', and so does not sit next to the album_ names.
     */
    public static final int alum_recycler = 0x7f09006c;
    public static final int alum_text = 0x7f09006d;
    public static final int always = 0x7f09006e;
    public static final int anchor_layout = 0x7f09006f;
    public static final int anchor_level_layout = 0x7f090070;
    public static final int anchor_level_view = 0x7f090071;
    public static final int anchor_link = 0x7f090072;
    public static final int anchor_name_text = 0x7f090073;
    public static final int anchor_sticker_container = 0x7f090074;
    public static final int anchor_wish_list_container = 0x7f090075;
    public static final int androidx_window_activity_scope = 0x7f090076;
    public static final int anim_anchor_streaming = 0x7f090077;
    public static final int anim_banner_combo = 0x7f090078;
    public static final int anim_combo_blast = 0x7f090079;
    public static final int anim_living = 0x7f09007a;
    public static final int anim_lottery_interactive = 0x7f09007b;
    public static final int anim_online_expended = 0x7f09007c;
    public static final int anim_playing = 0x7f09007d;
    public static final int anim_reward = 0x7f09007e;
    public static final int anim_streaming = 0x7f09007f;
    public static final int animateToEnd = 0x7f090080;
    public static final int animateToStart = 0x7f090081;
    public static final int animation_loading = 0x7f090082;
    /**
     * app_open_ad_control_button (0x0083) and app_open_ad_control_view (0x0084) are adjacent, like
     * the banner_ (0x00c6, 0x00c7), interstitial_ (0x041d, 0x041e), mrec_ (0x0784, 0x0785),
     * native_ (0x07cc, 0x07cd) and rewarded_ (0x08e0, 0x08e1) pairs. In each pair the view is the
     * button plus one, because 'b' sorts below 'v' and no name falls between them.
     */
    public static final int app_open_ad_control_button = 0x7f090083;
    public static final int app_open_ad_control_view = 0x7f090084;
    public static final int appbar_layout = 0x7f090085;
    /**
     * The sixteen applovin_native_ names take 0x0086 to 0x0095 in one run.
     * applovin_native_icon_image_view (0x008d) and applovin_native_icon_view (0x008e) are
     * different ids, and the longer name gets the lower value because "icon_i" sorts before
     * "icon_v".
     */
    public static final int applovin_native_ad_content_linear_layout = 0x7f090086;
    public static final int applovin_native_ad_view_container = 0x7f090087;
    public static final int applovin_native_advertiser_text_view = 0x7f090088;
    public static final int applovin_native_badge_text_view = 0x7f090089;
    public static final int applovin_native_body_text_view = 0x7f09008a;
    public static final int applovin_native_cta_button = 0x7f09008b;
    public static final int applovin_native_icon_and_text_layout = 0x7f09008c;
    public static final int applovin_native_icon_image_view = 0x7f09008d;
    public static final int applovin_native_icon_view = 0x7f09008e;
    public static final int applovin_native_inner_linear_layout = 0x7f09008f;
    public static final int applovin_native_inner_parent_layout = 0x7f090090;
    public static final int applovin_native_leader_icon_and_text_layout = 0x7f090091;
    public static final int applovin_native_media_content_view = 0x7f090092;
    public static final int applovin_native_options_view = 0x7f090093;
    public static final int applovin_native_star_rating_view = 0x7f090094;
    public static final int applovin_native_title_text_view = 0x7f090095;
    /**
     * arc (0x0096) is below areaEndDrawROI (0x0097) because 'c' is below 'e'. areaEndDrawROI is
     * below areaStartDrawROI (0x0098) because 'E' is below 'S', so the End and Start words set no
     * order beyond their spelling.
     */
    public static final int arc = 0x7f090096;
    public static final int areaEndDrawROI = 0x7f090097;
    public static final int areaStartDrawROI = 0x7f090098;
    public static final int arrow_image = 0x7f090099;
    public static final int arrow_img = 0x7f09009a;
    public static final int asConfigured = 0x7f09009b;
    public static final int assistant_message_center_delete = 0x7f09009c;
    public static final int assistant_message_center_mute = 0x7f09009d;
    public static final int async = 0x7f09009e;
    public static final int at_dcp_anchor = 0x7f09009f;
    public static final int at_dcp_user = 0x7f0900a0;
    public static final int at_pop_layout = 0x7f0900a1;
    public static final int at_tips_text = 0x7f0900a2;
    public static final int at_user_layout = 0x7f0900a3;
    public static final int audience_list = 0x7f0900a4;
    public static final int audio_hash_tag_layout = 0x7f0900a5;
    public static final int audio_hash_tag_text = 0x7f0900a6;
    public static final int audio_icon = 0x7f0900a7;
    public static final int auto = 0x7f0900a8;
    public static final int autoComplete = 0x7f0900a9;
    public static final int autoCompleteToEnd = 0x7f0900aa;
    public static final int autoCompleteToStart = 0x7f0900ab;
    public static final int auto_center = 0x7f0900ac;
    public static final int auto_permission_layout = 0x7f0900ad;
    public static final int auto_show_content_layout = 0x7f0900ae;
    public static final int automatic = 0x7f0900af;
    public static final int av_avatar = 0x7f0900b0;
    public static final int avatar = 0x7f0900b1;
    /**
     * avatar2 (0x00b2) sits between avatar (0x00b1) and avatar_layout (0x00b3) because '2' (0x32)
     * sorts below '_'. The same rule puts av_avatar (0x00b0) before avatar, since the underscore
     * in "av_" is below the 'a' in "ava".
     */
    public static final int avatar2 = 0x7f0900b2;
    public static final int avatar_layout = 0x7f0900b3;
    public static final int avatar_ring = 0x7f0900b4;
    public static final int avatar_shape_view = 0x7f0900b5;
    public static final int avatar_user_card = 0x7f0900b6;
    public static final int avatar_view = 0x7f0900b7;
    /**
     * back (0x00b8) is followed by three back_ names, back_arrow_layout, back_btn and back_img
     * (0x00b9 to 0x00bb). background comes next at 0x00bc because '_' is below 'g', so back plus 4
     * is background, purely as a result of sort order.
     */
    public static final int back = 0x7f0900b8;
    public static final int back_arrow_layout = 0x7f0900b9;
    public static final int back_btn = 0x7f0900ba;
    public static final int back_img = 0x7f0900bb;
    public static final int background = 0x7f0900bc;
    public static final int backpack_gift_tips = 0x7f0900bd;
    public static final int backpack_rv = 0x7f0900be;
    public static final int backstage_splash_layout = 0x7f0900bf;
    public static final int bags_layout = 0x7f0900c0;
    public static final int ban_grid_view = 0x7f0900c1;
    public static final int ban_layout = 0x7f0900c2;
    public static final int ban_tips = 0x7f0900c3;
    public static final int banner = 0x7f0900c4;
    public static final int banner_ad_view_container = 0x7f0900c5;
    public static final int banner_control_button = 0x7f0900c6;
    public static final int banner_control_view = 0x7f0900c7;
    public static final int banner_data_key = 0x7f0900c8;
    public static final int banner_desc = 0x7f0900c9;
    public static final int banner_icon = 0x7f0900ca;
    public static final int banner_label = 0x7f0900cb;
    public static final int banner_outer_view = 0x7f0900cc;
    public static final int banner_pos_key = 0x7f0900cd;
    public static final int banner_root = 0x7f0900ce;
    public static final int banner_title = 0x7f0900cf;
    public static final int barrier = 0x7f0900d0;
    public static final int baseline = 0x7f0900d1;
    public static final int basic_progressbar = 0x7f0900d2;
    public static final int basic_tag_cache = 0x7f0900d3;
    public static final int basic_tv_progress = 0x7f0900d4;
    public static final int beginOnFirstDraw = 0x7f0900d5;
    public static final int beginning = 0x7f0900d6;
    public static final int bg_coupon = 0x7f0900d7;
    public static final int bg_image = 0x7f0900d8;
    public static final int bg_left = 0x7f0900d9;
    public static final int bg_right = 0x7f0900da;
    public static final int bg_root = 0x7f0900db;
    public static final int bg_wave = 0x7f0900dc;
    public static final int bg_wave2 = 0x7f0900dd;
    public static final int big_pic = 0x7f0900de;
    public static final int bind_gotobind_text = 0x7f0900df;
    public static final int bind_phone_sub_title = 0x7f0900e0;
    public static final int bind_tips_text = 0x7f0900e1;
    public static final int bind_title_text = 0x7f0900e2;
    public static final int birthday_layout = 0x7f0900e3;
    public static final int birthday_text = 0x7f0900e4;
    public static final int birthday_title = 0x7f0900e5;
    public static final int bit_rate = 0x7f0900e6;
    public static final int block_back_btn = 0x7f0900e7;
    public static final int block_layout = 0x7f0900e8;
    public static final int block_more_layout = 0x7f0900e9;
    public static final int blocking = 0x7f0900ea;
    public static final int bold = 0x7f0900eb;
    public static final int border_view = 0x7f0900ec;
    public static final int bothSide = 0x7f0900ed;
    public static final int bottom = 0x7f0900ee;
    public static final int bottom_divider = 0x7f0900ef;
    public static final int bottom_layout = 0x7f0900f0;
    public static final int bottom_layout_container = 0x7f0900f1;
    public static final int bottom_line = 0x7f0900f2;
    public static final int bottom_separator = 0x7f0900f3;
    public static final int bottom_to_top = 0x7f0900f4;
    public static final int bottom_view = 0x7f0900f5;
    public static final int bounce = 0x7f0900f6;
    public static final int box_count = 0x7f0900f7;
    public static final int br_music_seek = 0x7f0900f8;
    public static final int browser_actions_header_text = 0x7f0900f9;
    public static final int browser_actions_menu_item_icon = 0x7f0900fa;
    public static final int browser_actions_menu_item_text = 0x7f0900fb;
    public static final int browser_actions_menu_items = 0x7f0900fc;
    public static final int browser_actions_menu_view = 0x7f0900fd;
    public static final int btn = 0x7f0900fe;
    public static final int btnCancel = 0x7f0900ff;
    /**
     * btnSubmit is 0x7f090100, that is 2131296512. btnCancel just before it is 0x7f0900ff
     * (2131296511), and btn is 0x00fe. The camel-case names come before btn_about (0x0101) because
     * capitals sort below the underscore, so btnCancel and btn_cancel (0x0107) are separate ids
     * eight apart.
     */
    public static final int btnSubmit = 0x7f090100;
    public static final int btn_about = 0x7f090101;
    public static final int btn_activate = 0x7f090102;
    public static final int btn_active = 0x7f090103;
    public static final int btn_ad_action = 0x7f090104;
    public static final int btn_audio_mode = 0x7f090105;
    public static final int btn_bind_now = 0x7f090106;
    public static final int btn_cancel = 0x7f090107;
    public static final int btn_capture = 0x7f090108;
    public static final int btn_close = 0x7f090109;
    public static final int btn_close_splash = 0x7f09010a;
    public static final int btn_closevideo = 0x7f09010b;
    public static final int btn_commit = 0x7f09010c;
    public static final int btn_confirm = 0x7f09010d;
    /**
     * btn_confrim (0x010e) and btn_confirm (0x010d) are two constants with adjacent values, not
     * one id under two spellings. A value set through one name matches only that name, and
     * swapping the names moves the id by one.
     */
    public static final int btn_confrim = 0x7f09010e;
    public static final int btn_dcp_positive = 0x7f09010f;
    public static final int btn_dcp_positive_1 = 0x7f090110;
    public static final int btn_dnc_positive = 0x7f090111;
    public static final int btn_download = 0x7f090112;
    public static final int btn_finish = 0x7f090113;
    /**
     * The word-numbered buttons are placed by spelling: btn_five 0x0114, btn_four 0x0119, btn_one
     * 0x0123, btn_three 0x0136, btn_two 0x013a. Counting up one from btn_one gives 0x0124, which
     * is btn_open_camera, so none of these ids can be computed from another.
     */
    public static final int btn_five = 0x7f090114;
    public static final int btn_floating_dialog_confirm = 0x7f090115;
    public static final int btn_floating_dialog_ignore = 0x7f090116;
    public static final int btn_follow = 0x7f090117;
    public static final int btn_forget_password = 0x7f090118;
    public static final int btn_four = 0x7f090119;
    public static final int btn_gift = 0x7f09011a;
    public static final int btn_got_it = 0x7f09011b;
    public static final int btn_icon_login = 0x7f09011c;
    public static final int btn_keepplay = 0x7f09011d;
    public static final int btn_login = 0x7f09011e;
    public static final int btn_modify_send = 0x7f09011f;
    public static final int btn_more = 0x7f090120;
    public static final int btn_negative = 0x7f090121;
    public static final int btn_ok = 0x7f090122;
    public static final int btn_one = 0x7f090123;
    public static final int btn_open_camera = 0x7f090124;
    public static final int btn_page = 0x7f090125;
    public static final int btn_password_lock = 0x7f090126;
    public static final int btn_password_verify = 0x7f090127;
    public static final int btn_permission = 0x7f090128;
    public static final int btn_positive = 0x7f090129;
    public static final int btn_privacy = 0x7f09012a;
    public static final int btn_quick_login = 0x7f09012b;
    public static final int btn_rebind_phone = 0x7f09012c;
    public static final int btn_register = 0x7f09012d;
    public static final int btn_resend = 0x7f09012e;
    public static final int btn_result_reward = 0x7f09012f;
    public static final int btn_send_code = 0x7f090130;
    public static final int btn_send_msg = 0x7f090131;
    public static final int btn_share = 0x7f090132;
    public static final int btn_share_now = 0x7f090133;
    public static final int btn_sign_in = 0x7f090134;
    public static final int btn_switch_camera = 0x7f090135;
    public static final int btn_three = 0x7f090136;
    public static final int btn_to_bind_phone = 0x7f090137;
    public static final int btn_try_out = 0x7f090138;
    public static final int btn_turn_on = 0x7f090139;
    public static final int btn_two = 0x7f09013a;
    public static final int bubble = 0x7f09013b;
    public static final int button = 0x7f09013c;
    /**
     * button4 to button7 are 0x013d to 0x0140, so buttonN equals 0x0139 + N for N from 4 to 7.
     * button is 0x013c, and buttonPanel follows at 0x0141 because the digits (0x34 to 0x37) sort
     * below 'P' (0x50). The three button_divider_ names then take 0x0142 to 0x0144 in letter order
     * a, b, c.
     */
    public static final int button4 = 0x7f09013d;
    public static final int button5 = 0x7f09013e;
    public static final int button6 = 0x7f09013f;
    public static final int button7 = 0x7f090140;
    public static final int buttonPanel = 0x7f090141;
    public static final int button_divider_a = 0x7f090142;
    public static final int button_divider_b = 0x7f090143;
    public static final int button_divider_c = 0x7f090144;
    public static final int button_iknow = 0x7f090145;
    public static final int button_negative = 0x7f090146;
    public static final int button_neutral = 0x7f090147;
    public static final int button_positive = 0x7f090148;
    public static final int cache_image_view = 0x7f090149;
    public static final int cache_layout = 0x7f09014a;
    public static final int call_to_action_view = 0x7f09014b;
    public static final int camera = 0x7f09014c;
    public static final int cancel_action = 0x7f09014d;
    public static final int cancel_button = 0x7f09014e;
    public static final int cancel_layout = 0x7f09014f;
    public static final int cancel_text = 0x7f090150;
    public static final int canvas_finish_img = 0x7f090151;
    public static final int caption_content_ly = 0x7f090152;
    public static final int caption_in_out_loop_view = 0x7f090153;
    public static final int caption_rv = 0x7f090154;
    public static final int caption_style_finish_img0 = 0x7f090155;
    public static final int caption_style_ly = 0x7f090156;
    public static final int card_video_page = 0x7f090157;
    public static final int cardview = 0x7f090158;
    public static final int category_view = 0x7f090159;
    public static final int cb_no_notice_today = 0x7f09015a;
    public static final int center = 0x7f09015b;
    public static final int center_horizontal = 0x7f09015c;
    public static final int center_line = 0x7f09015d;
    public static final int center_pic = 0x7f09015e;
    public static final int center_vertical = 0x7f09015f;
    public static final int chain = 0x7f090160;
    public static final int chains = 0x7f090161;
    public static final int change_head_view = 0x7f090162;
    public static final int channel_name = 0x7f090163;
    public static final int chat_container = 0x7f090164;
    public static final int check_ban = 0x7f090165;
    public static final int check_ban_text = 0x7f090166;
    public static final int check_block = 0x7f090167;
    public static final int check_block_text = 0x7f090168;
    public static final int checkbox = 0x7f090169;
    public static final int checked = 0x7f09016a;
    public static final int chip = 0x7f09016b;
    /**
     * chip is 0x016b and chip1 to chip3 are 0x016c to 0x016e. chipN equals chip + N only because
     * nothing sorts between "chip" and "chip1". chip_group then takes 0x016f.
     */
    public static final int chip1 = 0x7f09016c;
    public static final int chip2 = 0x7f09016d;
    public static final int chip3 = 0x7f09016e;
    public static final int chip_group = 0x7f09016f;
    public static final int choice_anyone = 0x7f090170;
    public static final int choice_followers = 0x7f090171;
    public static final int choice_followings = 0x7f090172;
    public static final int choose_layout = 0x7f090173;
    public static final int chronometer = 0x7f090174;
    public static final int circle = 0x7f090175;
    public static final int circle_center = 0x7f090176;
    public static final int circle_progress_bar = 0x7f090177;
    /**
     * The sixteen cl_ names run from cl_bg (0x0178) to cl_video_page (0x0187), and clan_view
     * (0x0188) follows all of them because '_' (0x5f) is below 'a'. The clt_ names come later,
     * from 0x0193, after the clear_, click_, clip_, clockwise and close_ names, because 't' is
     * above 'e', 'i' and 'o'.
     */
    public static final int cl_bg = 0x7f090178;
    public static final int cl_content = 0x7f090179;
    public static final int cl_game_menu = 0x7f09017a;
    public static final int cl_garage = 0x7f09017b;
    public static final int cl_gift = 0x7f09017c;
    public static final int cl_medal = 0x7f09017d;
    public static final int cl_option_area = 0x7f09017e;
    public static final int cl_option_global = 0x7f09017f;
    public static final int cl_option_room = 0x7f090180;
    public static final int cl_percent = 0x7f090181;
    public static final int cl_right = 0x7f090182;
    public static final int cl_right_normal = 0x7f090183;
    public static final int cl_root = 0x7f090184;
    public static final int cl_tips = 0x7f090185;
    public static final int cl_user_info = 0x7f090186;
    public static final int cl_video_page = 0x7f090187;
    public static final int clan_view = 0x7f090188;
    public static final int clear_text = 0x7f090189;
    public static final int click_item = 0x7f09018a;
    public static final int clip_horizontal = 0x7f09018b;
    public static final int clip_vertical = 0x7f09018c;
    public static final int clockwise = 0x7f09018d;
    public static final int close_btn = 0x7f09018e;
    public static final int close_image = 0x7f09018f;
    public static final int close_img = 0x7f090190;
    public static final int close_left_btn = 0x7f090191;
    public static final int close_result_image = 0x7f090192;
    public static final int clt_room_blocked_mask = 0x7f090193;
    public static final int clt_root = 0x7f090194;
    public static final int clt_vote_root = 0x7f090195;
    public static final int code = 0x7f090196;
    public static final int code_edit = 0x7f090197;
    public static final int code_layout = 0x7f090198;
    public static final int code_rel = 0x7f090199;
    public static final int code_title = 0x7f09019a;
    public static final int collapseActionView = 0x7f09019b;
    public static final int collapse_layout = 0x7f09019c;
    public static final int column = 0x7f09019d;
    public static final int column_reverse = 0x7f09019e;
    /**
     * The ten com_facebook_ names fill 0x019f to 0x01a8, between column_reverse (0x019e) and
     * comment_img (0x01a9). "col" sorts below "com", and the underscore after "com" is below the
     * 'm' of "comment".
     */
    public static final int com_facebook_body_frame = 0x7f09019f;
    public static final int com_facebook_button_xout = 0x7f0901a0;
    public static final int com_facebook_device_auth_instructions = 0x7f0901a1;
    public static final int com_facebook_fragment_container = 0x7f0901a2;
    public static final int com_facebook_login_fragment_progress_bar = 0x7f0901a3;
    public static final int com_facebook_smart_instructions_0 = 0x7f0901a4;
    public static final int com_facebook_smart_instructions_or = 0x7f0901a5;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f0901a6;
    public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f0901a7;
    public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f0901a8;
    public static final int comment_img = 0x7f0901a9;
    public static final int comment_layout = 0x7f0901aa;
    public static final int comment_text = 0x7f0901ab;
    public static final int common_exception = 0x7f0901ac;
    public static final int common_float_content = 0x7f0901ad;
    public static final int common_float_title = 0x7f0901ae;
    public static final int common_float_title_bg = 0x7f0901af;
    public static final int common_loading = 0x7f0901b0;
    public static final int common_loading_container = 0x7f0901b1;
    public static final int common_loading_view = 0x7f0901b2;
    public static final int common_no_data = 0x7f0901b3;
    public static final int common_toolbar = 0x7f0901b4;
    public static final int compress = 0x7f0901b5;
    public static final int confirm = 0x7f0901b6;
    public static final int confirm_btn = 0x7f0901b7;
    public static final int confirm_button = 0x7f0901b8;
    public static final int confirm_layout = 0x7f0901b9;
    public static final int confirm_text = 0x7f0901ba;
    public static final int confirmation_code = 0x7f0901bb;
    public static final int container = 0x7f0901bc;
    public static final int container_view = 0x7f0901bd;
    public static final int content = 0x7f0901be;
    public static final int contentPanel = 0x7f0901bf;
    public static final int content_container = 0x7f0901c0;
    public static final int content_layout = 0x7f0901c1;
    public static final int content_ll = 0x7f0901c2;
    public static final int content_text = 0x7f0901c3;
    /**
     * contiguous is 0x7f0901c4, entry 452 or 2131296708, the top of the run that starts at ALT.
     * From ALT to here each line adds exactly one, 453 values in all.
     */
    public static final int contiguous = 0x7f0901c4;

    /**
     * icon_cover holds 0x7f090392, entry 914 or 2131297170 in decimal. From here to
     * iv_toolbar_back (0x054d, entry 1357) each line is one more than the one before, 444 values
     * in all. Writing the initializer without spaces around '=' makes no difference to the
     * compiler.
     */
    public static final int icon_cover=0x7f090392;
    public static final int icon_group=0x7f090393;
    public static final int icon_image=0x7f090394;
    public static final int icon_only=0x7f090395;
    public static final int icv_mute_switch=0x7f090396;
    public static final int icv_report=0x7f090397;
    public static final int id_layout=0x7f090398;
    public static final int id_text=0x7f090399;
    public static final int ifRoom=0x7f09039a;
    public static final int ignore=0x7f09039b;
    public static final int ignoreRequest=0x7f09039c;
    public static final int image=0x7f09039d;
    /**
     * imageView (0x039e) and imageView1 (0x039f) come before image_1 (0x03a0) because 'V' (0x56)
     * is below '_'. The all-lowercase imageview (0x03ac) comes after every image_ name because 'v'
     * (0x76) is above '_'. The two spellings are fourteen entries apart and cannot be swapped for
     * each other.
     */
    public static final int imageView=0x7f09039e;
    public static final int imageView1=0x7f09039f;
    /**
     * image_1 to image_4 are consecutive, 0x03a0 to 0x03a3, so image_n is image_1 + (n - 1) for n
     * from 1 to 4. For example, image_3 is 0x03a0 + 2 = 0x03a2.
     */
    public static final int image_1=0x7f0903a0;
    public static final int image_2=0x7f0903a1;
    public static final int image_3=0x7f0903a2;
    public static final int image_4=0x7f0903a3;
    public static final int image_album_layout=0x7f0903a4;
    public static final int image_layout=0x7f0903a5;
    public static final int image_view=0x7f0903a6;
    public static final int image_view_crop=0x7f0903a7;
    public static final int image_view_logo=0x7f0903a8;
    public static final int image_view_state_aspect_ratio=0x7f0903a9;
    public static final int image_view_state_rotate=0x7f0903aa;
    public static final int image_view_state_scale=0x7f0903ab;
    public static final int imageview=0x7f0903ac;
    /**
     * imageview (0x03ac) comes before imageview1 to imageview3 (0x03ad to 0x03af), and
     * imageview_layout follows at 0x03b0. imageview1 is fourteen above imageView1 (0x039f), the
     * same distance as between imageView and imageview.
     */
    public static final int imageview1=0x7f0903ad;
    public static final int imageview2=0x7f0903ae;
    public static final int imageview3=0x7f0903af;
    public static final int imageview_layout=0x7f0903b0;
    public static final int img=0x7f0903b1;
    public static final int img_banner_indicator=0x7f0903b2;
    public static final int img_blocked_close=0x7f0903b3;
    public static final int img_certification=0x7f0903b4;
    public static final int img_country=0x7f0903b5;
    public static final int img_cover=0x7f0903b6;
    public static final int img_dcp_close=0x7f0903b7;
    public static final int img_dcp_header=0x7f0903b8;
    public static final int img_dnc_close=0x7f0903b9;
    public static final int img_dnc_pic=0x7f0903ba;
    public static final int img_empty=0x7f0903bb;
    public static final int img_empty_icon=0x7f0903bc;
    public static final int img_et_bg=0x7f0903bd;
    public static final int img_et_icon=0x7f0903be;
    public static final int img_exception_icon=0x7f0903bf;
    public static final int img_follow=0x7f0903c0;
    public static final int img_font_name=0x7f0903c1;
    public static final int img_foot_content=0x7f0903c2;
    /**
     * img_garage_1 to img_garage_3 (0x03c3 to 0x03c5) are followed by img_garage_guide (0x03c6),
     * and the img_gift_ and img_medal_ names repeat that shape. The bare img_gift (0x03c7) and
     * img_medal (0x03ce) sit just before their numbered names, because a name that is a prefix of
     * another sorts first.
     */
    public static final int img_garage_1=0x7f0903c3;
    public static final int img_garage_2=0x7f0903c4;
    public static final int img_garage_3=0x7f0903c5;
    public static final int img_garage_guide=0x7f0903c6;
    public static final int img_gift=0x7f0903c7;
    public static final int img_gift_1=0x7f0903c8;
    public static final int img_gift_2=0x7f0903c9;
    public static final int img_gift_3=0x7f0903ca;
    public static final int img_gift_guide=0x7f0903cb;
    public static final int img_gift_item_bg=0x7f0903cc;
    public static final int img_icon=0x7f0903cd;
    public static final int img_medal=0x7f0903ce;
    public static final int img_medal_1=0x7f0903cf;
    public static final int img_medal_2=0x7f0903d0;
    public static final int img_medal_3=0x7f0903d1;
    public static final int img_medal_guide=0x7f0903d2;
    public static final int img_more=0x7f0903d3;
    public static final int img_official=0x7f0903d4;
    public static final int img_report=0x7f0903d5;
    public static final int img_royal_decoration=0x7f0903d6;
    public static final int img_sex=0x7f0903d7;
    public static final int img_show_close_top=0x7f0903d8;
    public static final int img_slag_name=0x7f0903d9;
    public static final int img_tip=0x7f0903da;
    public static final int imv_activity_gift=0x7f0903db;
    public static final int imv_assistant_detail=0x7f0903dc;
    public static final int imv_auto_icon=0x7f0903dd;
    public static final int imv_avatar=0x7f0903de;
    public static final int imv_back_btn=0x7f0903df;
    public static final int imv_bean_gift=0x7f0903e0;
    public static final int imv_chat=0x7f0903e1;
    public static final int imv_chat_head=0x7f0903e2;
    public static final int imv_close=0x7f0903e3;
    public static final int imv_comment=0x7f0903e4;
    public static final int imv_cover=0x7f0903e5;
    public static final int imv_dialog_invited_close=0x7f0903e6;
    public static final int imv_dialog_invited_code_fail=0x7f0903e7;
    public static final int imv_dialog_invited_code_success=0x7f0903e8;
    public static final int imv_diamond_gift=0x7f0903e9;
    public static final int imv_expression=0x7f0903ea;
    public static final int imv_icon=0x7f0903eb;
    public static final int imv_inter_gift=0x7f0903ec;
    /**
     * Each imv_left_topN is followed directly by its _crown name, so the six alternate: top1
     * 0x03ed, top1_crown 0x03ee, top2 0x03ef, and so on up to top3_crown 0x03f2. The plain id for
     * N is 0x03ed + 2(N - 1), so N = 3 gives 0x03f1. The imv_right_top names repeat the pattern
     * from 0x0406.
     */
    public static final int imv_left_top1=0x7f0903ed;
    public static final int imv_left_top1_crown=0x7f0903ee;
    public static final int imv_left_top2=0x7f0903ef;
    public static final int imv_left_top2_crown=0x7f0903f0;
    public static final int imv_left_top3=0x7f0903f1;
    public static final int imv_left_top3_crown=0x7f0903f2;
    public static final int imv_level=0x7f0903f3;
    public static final int imv_like=0x7f0903f4;
    public static final int imv_message_category=0x7f0903f5;
    public static final int imv_more=0x7f0903f6;
    public static final int imv_msg_head=0x7f0903f7;
    public static final int imv_nimo_assistant=0x7f0903f8;
    public static final int imv_nimo_show_bg=0x7f0903f9;
    public static final int imv_official=0x7f0903fa;
    public static final int imv_pic=0x7f0903fb;
    public static final int imv_pic_viewer=0x7f0903fc;
    public static final int imv_picture=0x7f0903fd;
    public static final int imv_pk_level_badge_left=0x7f0903fe;
    public static final int imv_pk_level_badge_right=0x7f0903ff;
    public static final int imv_play=0x7f090400;
    public static final int imv_post=0x7f090401;
    public static final int imv_qualifying_pg_bottom=0x7f090402;
    public static final int imv_qualifying_pg_top=0x7f090403;
    /**
     * imv_report (0x0404), img_report (0x03d5) and icv_report (0x0397) are three separate ids.
     * img_report is 0x3e above icv_report, and imv_report is 0x6d above it. Only the prefix before
     * "report" decides which number a caller gets.
     */
    public static final int imv_report=0x7f090404;
    public static final int imv_resend=0x7f090405;
    public static final int imv_right_top1=0x7f090406;
    public static final int imv_right_top1_crown=0x7f090407;
    public static final int imv_right_top2=0x7f090408;
    public static final int imv_right_top2_crown=0x7f090409;
    public static final int imv_right_top3=0x7f09040a;
    public static final int imv_right_top3_crown=0x7f09040b;
    public static final int imv_selected=0x7f09040c;
    public static final int imv_selector=0x7f09040d;
    public static final int imv_setting=0x7f09040e;
    public static final int imv_share=0x7f09040f;
    public static final int imv_share_close=0x7f090410;
    public static final int imv_share_land=0x7f090411;
    public static final int imv_sys_nimo=0x7f090412;
    public static final int imv_sys_pic=0x7f090413;
    public static final int imv_video_close=0x7f090414;
    public static final int imv_vip_decoration=0x7f090415;
    public static final int increment=0x7f090416;
    public static final int indicator_container=0x7f090417;
    public static final int info=0x7f090418;
    public static final int info_layout=0x7f090419;
    public static final int inline=0x7f09041a;
    public static final int ins_auth_layout=0x7f09041b;
    public static final int ins_close=0x7f09041c;
    public static final int interstitial_control_button=0x7f09041d;
    public static final int interstitial_control_view=0x7f09041e;
    public static final int invisible=0x7f09041f;
    public static final int invite_img=0x7f090420;
    public static final int invite_text=0x7f090421;
    public static final int invited_union_container=0x7f090422;
    public static final int inward=0x7f090423;
    public static final int italic=0x7f090424;
    public static final int italic_bold=0x7f090425;
    public static final int item=0x7f090426;
    public static final int item_add_img=0x7f090427;
    public static final int item_at_view=0x7f090428;
    public static final int item_avatar=0x7f090429;
    public static final int item_cancel_img=0x7f09042a;
    public static final int item_chat_push=0x7f09042b;
    public static final int item_color=0x7f09042c;
    public static final int item_color_none=0x7f09042d;
    public static final int item_color_select=0x7f09042e;
    public static final int item_comment_engagement_push=0x7f09042f;
    public static final int item_disconnect_switch=0x7f090430;
    public static final int item_display_switch=0x7f090431;
    public static final int item_download_img=0x7f090432;
    public static final int item_facebook=0x7f090433;
    public static final int item_follow_respect=0x7f090434;
    public static final int item_img=0x7f090435;
    public static final int item_ins=0x7f090436;
    public static final int item_layout=0x7f090437;
    public static final int item_like_engagement_push=0x7f090438;
    public static final int item_nofollownews=0x7f090439;
    public static final int item_notification=0x7f09043a;
    public static final int item_special_remind=0x7f09043b;
    public static final int item_sticker_img=0x7f09043c;
    public static final int item_stranger_msg=0x7f09043d;
    public static final int item_text=0x7f09043e;
    public static final int item_touch_helper_previous_elevation=0x7f09043f;
    public static final int item_touch_img=0x7f090440;
    public static final int item_twitter=0x7f090441;
    public static final int item_user_identity=0x7f090442;
    public static final int item_user_level=0x7f090443;
    public static final int item_view_ly=0x7f090444;
    /**
     * The iv_ names begin at iv_ad_close, 0x0445, right after item_view_ly at 0x0444, because the
     * 't' in "it" is below the 'v' in "iv". They continue with no gap up to iv_toolbar_back at
     * 0x054d, 265 values in all.
     */
    public static final int iv_ad_close=0x7f090445;
    public static final int iv_ad_icon=0x7f090446;
    public static final int iv_ad_skip=0x7f090447;
    public static final int iv_ad_skip_countdown=0x7f090448;
    public static final int iv_add=0x7f090449;
    public static final int iv_add_video=0x7f09044a;
    public static final int iv_anchor_avatar=0x7f09044b;
    public static final int iv_arrow=0x7f09044c;
    public static final int iv_audience_avatar=0x7f09044d;
    public static final int iv_auto_up_mic=0x7f09044e;
    /**
     * iv_avatar (0x044f) is followed by iv_avatar1 and iv_avatar2 (0x0450, 0x0451), and then the
     * underscore names begin with iv_avatar_border at 0x0452. The word suffixes sort as text:
     * iv_avatar_one 0x0457, iv_avatar_three 0x0459, iv_avatar_two 0x045a, so three is below two.
     */
    public static final int iv_avatar=0x7f09044f;
    public static final int iv_avatar1=0x7f090450;
    public static final int iv_avatar2=0x7f090451;
    public static final int iv_avatar_border=0x7f090452;
    public static final int iv_avatar_certifation=0x7f090453;
    public static final int iv_avatar_crown=0x7f090454;
    public static final int iv_avatar_land=0x7f090455;
    public static final int iv_avatar_mystery=0x7f090456;
    public static final int iv_avatar_one=0x7f090457;
    public static final int iv_avatar_ring=0x7f090458;
    public static final int iv_avatar_three=0x7f090459;
    public static final int iv_avatar_two=0x7f09045a;
    public static final int iv_back=0x7f09045b;
    public static final int iv_backpack_icon=0x7f09045c;
    public static final int iv_badge=0x7f09045d;
    public static final int iv_badge_bg=0x7f09045e;
    public static final int iv_bar_head=0x7f09045f;
    public static final int iv_bg=0x7f090460;
    public static final int iv_bg_content=0x7f090461;
    public static final int iv_bg_right=0x7f090462;
    public static final int iv_bg_video_duration=0x7f090463;
    public static final int iv_block_icon=0x7f090464;
    public static final int iv_blur=0x7f090465;
    public static final int iv_bottom_right=0x7f090466;
    public static final int iv_box_avatar=0x7f090467;
    public static final int iv_broadcase_notice=0x7f090468;
    public static final int iv_broadcast_notice_remove=0x7f090469;
    public static final int iv_cancel=0x7f09046a;
    public static final int iv_caption_font_select=0x7f09046b;
    public static final int iv_center=0x7f09046c;
    public static final int iv_change_sound=0x7f09046d;
    public static final int iv_change_sound_none=0x7f09046e;
    public static final int iv_change_sound_select=0x7f09046f;
    public static final int iv_charge_activity=0x7f090470;
    public static final int iv_check=0x7f090471;
    public static final int iv_checked=0x7f090472;
    public static final int iv_choice_icon=0x7f090473;
    public static final int iv_circle=0x7f090474;
    public static final int iv_clear_code_text=0x7f090475;
    public static final int iv_clear_name_image=0x7f090476;
    public static final int iv_clear_password_text=0x7f090477;
    public static final int iv_clear_phone_text=0x7f090478;
    public static final int iv_clear_psw_text=0x7f090479;
    public static final int iv_clear_text=0x7f09047a;
    public static final int iv_clear_verify=0x7f09047b;
    public static final int iv_clip=0x7f09047c;
    public static final int iv_clip_avatar=0x7f09047d;
    public static final int iv_clip_cover=0x7f09047e;
    public static final int iv_close=0x7f09047f;
    public static final int iv_close_reason_back=0x7f090480;
    public static final int iv_combo_label=0x7f090481;
    public static final int iv_combo_slash_background=0x7f090482;
    public static final int iv_combo_text=0x7f090483;
    public static final int iv_common_exception=0x7f090484;
    public static final int iv_common_no_data=0x7f090485;
    public static final int iv_common_right=0x7f090486;
    public static final int iv_confirm=0x7f090487;
    public static final int iv_connect=0x7f090488;
    public static final int iv_contribute_bg=0x7f090489;
    public static final int iv_contribute_gift=0x7f09048a;
    public static final int iv_contribute_user_avatar=0x7f09048b;
    public static final int iv_copy=0x7f09048c;
    public static final int iv_country=0x7f09048d;
    public static final int iv_cover=0x7f09048e;
    /**
     * iv_cover (0x048e) comes before iv_cover_1 to iv_cover_3 (0x048f to 0x0491). The
     * iv_cover_select_1 to _3 names sit at 0x0494 to 0x0496, after iv_cover_add and
     * iv_cover_picture. For n from 1 to 3, iv_cover_select_n is therefore iv_cover_n + 5.
     */
    public static final int iv_cover_1=0x7f09048f;
    public static final int iv_cover_2=0x7f090490;
    public static final int iv_cover_3=0x7f090491;
    public static final int iv_cover_add=0x7f090492;
    public static final int iv_cover_picture=0x7f090493;
    public static final int iv_cover_select_1=0x7f090494;
    public static final int iv_cover_select_2=0x7f090495;
    public static final int iv_cover_select_3=0x7f090496;
    /**
     * iv_crop_16_9 (0x0497) sorts before iv_crop_1_1 (0x0498) because after the shared "iv_crop_1"
     * the next characters are '6' (0x36) and '_' (0x5f). The ratio names run 16_9, 1_1, 4_3, 9_16.
     * The word names back_img, free, sure and tite follow from 0x049b, because letters sort above
     * digits.
     */
    public static final int iv_crop_16_9=0x7f090497;
    public static final int iv_crop_1_1=0x7f090498;
    public static final int iv_crop_4_3=0x7f090499;
    public static final int iv_crop_9_16=0x7f09049a;
    public static final int iv_crop_back_img=0x7f09049b;
    public static final int iv_crop_free=0x7f09049c;
    public static final int iv_crop_sure=0x7f09049d;
    public static final int iv_crop_tite=0x7f09049e;
    public static final int iv_del=0x7f09049f;
    public static final int iv_diamond=0x7f0904a0;
    public static final int iv_diamond_area=0x7f0904a1;
    public static final int iv_diamond_global=0x7f0904a2;
    public static final int iv_disable_selected=0x7f0904a3;
    public static final int iv_discount=0x7f0904a4;
    public static final int iv_display=0x7f0904a5;
    public static final int iv_drawable_left=0x7f0904a6;
    public static final int iv_drawable_right=0x7f0904a7;
    public static final int iv_edit_action=0x7f0904a8;
    public static final int iv_editor_delete=0x7f0904a9;
    public static final int iv_elf_treasure_more=0x7f0904aa;
    public static final int iv_emoji_center=0x7f0904ab;
    public static final int iv_emoji_left=0x7f0904ac;
    public static final int iv_emoji_right=0x7f0904ad;
    public static final int iv_empty=0x7f0904ae;
    public static final int iv_empty_icon=0x7f0904af;
    public static final int iv_enable_selected=0x7f0904b0;
    public static final int iv_end=0x7f0904b1;
    public static final int iv_end_icon=0x7f0904b2;
    public static final int iv_event_img=0x7f0904b3;
    public static final int iv_event_more=0x7f0904b4;
    public static final int iv_exchange=0x7f0904b5;
    public static final int iv_fg=0x7f0904b6;
    /**
     * iv_fire_one, iv_fire_three and iv_fire_two take 0x04b7, 0x04b8 and 0x04b9, so the name for
     * two holds the largest of the three values.
     */
    public static final int iv_fire_one=0x7f0904b7;
    public static final int iv_fire_three=0x7f0904b8;
    public static final int iv_fire_two=0x7f0904b9;
    public static final int iv_flag=0x7f0904ba;
    public static final int iv_flag_left=0x7f0904bb;
    public static final int iv_flag_right=0x7f0904bc;
    public static final int iv_floating_dialog_fake=0x7f0904bd;
    public static final int iv_floating_dialog_fake_container=0x7f0904be;
    public static final int iv_floating_dialog_tip=0x7f0904bf;
    public static final int iv_follow=0x7f0904c0;
    public static final int iv_follow_anchor=0x7f0904c1;
    public static final int iv_follow_btn=0x7f0904c2;
    public static final int iv_follow_icon=0x7f0904c3;
    public static final int iv_follow_land=0x7f0904c4;
    public static final int iv_font_download=0x7f0904c5;
    public static final int iv_gender=0x7f0904c6;
    public static final int iv_gift=0x7f0904c7;
    /**
     * iv_gift_combo0 to iv_gift_combo3 are 0x04c8 to 0x04cb, so here the digit equals the offset
     * from combo0: combo2 is 0x04c8 + 2 = 0x04ca. iv_gift (0x04c7) sits just below, and
     * iv_gift_icon (0x04cc) comes after because digits sort below letters.
     */
    public static final int iv_gift_combo0=0x7f0904c8;
    public static final int iv_gift_combo1=0x7f0904c9;
    public static final int iv_gift_combo2=0x7f0904ca;
    public static final int iv_gift_combo3=0x7f0904cb;
    public static final int iv_gift_icon=0x7f0904cc;
    public static final int iv_grade=0x7f0904cd;
    public static final int iv_hat=0x7f0904ce;
    public static final int iv_head=0x7f0904cf;
    public static final int iv_head_bg=0x7f0904d0;
    public static final int iv_header=0x7f0904d1;
    public static final int iv_header_layout=0x7f0904d2;
    public static final int iv_icon=0x7f0904d3;
    public static final int iv_icon_pending=0x7f0904d4;
    public static final int iv_icon_progress=0x7f0904d5;
    public static final int iv_icon_right=0x7f0904d6;
    public static final int iv_icon_shadow=0x7f0904d7;
    public static final int iv_icon_success=0x7f0904d8;
    public static final int iv_image=0x7f0904d9;
    public static final int iv_img=0x7f0904da;
    public static final int iv_interact=0x7f0904db;
    public static final int iv_joinfans=0x7f0904dc;
    public static final int iv_left=0x7f0904dd;
    public static final int iv_left_more=0x7f0904de;
    public static final int iv_left_seek=0x7f0904df;
    public static final int iv_level_icon=0x7f0904e0;
    public static final int iv_level_num=0x7f0904e1;
    public static final int iv_level_pic=0x7f0904e2;
    public static final int iv_level_pic_left=0x7f0904e3;
    public static final int iv_live_cover=0x7f0904e4;
    public static final int iv_livehouse_cover=0x7f0904e5;
    public static final int iv_livehouse_follow_anchor=0x7f0904e6;
    public static final int iv_login_coin_guide=0x7f0904e7;
    public static final int iv_mask=0x7f0904e8;
    public static final int iv_music_close=0x7f0904e9;
    public static final int iv_mute=0x7f0904ea;
    public static final int iv_mvp=0x7f0904eb;
    public static final int iv_mystery_switch=0x7f0904ec;
    public static final int iv_next=0x7f0904ed;
    public static final int iv_noble_level=0x7f0904ee;
    public static final int iv_normal_diamond=0x7f0904ef;
    public static final int iv_notice_icon=0x7f0904f0;
    public static final int iv_notice_new_user=0x7f0904f1;
    public static final int iv_notification_close_icon=0x7f0904f2;
    public static final int iv_notification_icon=0x7f0904f3;
    public static final int iv_open_push_share=0x7f0904f4;
    public static final int iv_open_push_share_gap=0x7f0904f5;
    public static final int iv_option_area=0x7f0904f6;
    public static final int iv_option_global=0x7f0904f7;
    public static final int iv_option_room=0x7f0904f8;
    public static final int iv_pick_me_icon=0x7f0904f9;
    public static final int iv_pk=0x7f0904fa;
    public static final int iv_pk_icon=0x7f0904fb;
    public static final int iv_pk_winner_streak_line_qualifying=0x7f0904fc;
    public static final int iv_platform_icon=0x7f0904fd;
    public static final int iv_play=0x7f0904fe;
    public static final int iv_preview=0x7f0904ff;
    public static final int iv_progress=0x7f090500;
    public static final int iv_props_selected=0x7f090501;
    public static final int iv_psw_hide=0x7f090502;
    public static final int iv_quick_btn=0x7f090503;
    public static final int iv_radio=0x7f090504;
    public static final int iv_random_gift_bg=0x7f090505;
    public static final int iv_re_edit=0x7f090506;
    public static final int iv_receive=0x7f090507;
    public static final int iv_receiver_avatar=0x7f090508;
    public static final int iv_record=0x7f090509;
    public static final int iv_record_fans=0x7f09050a;
    public static final int iv_record_gift=0x7f09050b;
    public static final int iv_red_bag=0x7f09050c;
    public static final int iv_right=0x7f09050d;
    public static final int iv_right_arrow=0x7f09050e;
    public static final int iv_right_game_close=0x7f09050f;
    public static final int iv_right_game_menu=0x7f090510;
    public static final int iv_right_icon=0x7f090511;
    public static final int iv_right_more=0x7f090512;
    public static final int iv_right_seek=0x7f090513;
    public static final int iv_ring_mask=0x7f090514;
    public static final int iv_royal=0x7f090515;
    public static final int iv_royal_bg=0x7f090516;
    public static final int iv_rule=0x7f090517;
    public static final int iv_schedule=0x7f090518;
    public static final int iv_schedule_setting=0x7f090519;
    public static final int iv_schedule_share=0x7f09051a;
    public static final int iv_schedule_share_gap=0x7f09051b;
    public static final int iv_screenshot=0x7f09051c;
    public static final int iv_seek_bar=0x7f09051d;
    public static final int iv_seek_bg=0x7f09051e;
    public static final int iv_seek_line=0x7f09051f;
    public static final int iv_seek_line_bottom=0x7f090520;
    public static final int iv_seek_line_up=0x7f090521;
    public static final int iv_selected=0x7f090522;
    public static final int iv_selected_area=0x7f090523;
    public static final int iv_selected_global=0x7f090524;
    public static final int iv_selected_room=0x7f090525;
    public static final int iv_send=0x7f090526;
    public static final int iv_send_load=0x7f090527;
    public static final int iv_sex=0x7f090528;
    public static final int iv_share_icon=0x7f090529;
    public static final int iv_share_info=0x7f09052a;
    public static final int iv_show_level=0x7f09052b;
    public static final int iv_sort=0x7f09052c;
    public static final int iv_speechSet_back=0x7f09052d;
    public static final int iv_splash=0x7f09052e;
    public static final int iv_splash_close=0x7f09052f;
    public static final int iv_sr=0x7f090530;
    /**
     * iv_star (0x0531) comes before iv_star_1 to iv_star_5 (0x0532 to 0x0536), so star n is
     * iv_star + n for n from 1 to 5; star 4, for example, is 0x0535. iv_start follows at 0x0537
     * because '_' sorts below 't'.
     */
    public static final int iv_star=0x7f090531;
    public static final int iv_star_1=0x7f090532;
    public static final int iv_star_2=0x7f090533;
    public static final int iv_star_3=0x7f090534;
    public static final int iv_star_4=0x7f090535;
    public static final int iv_star_5=0x7f090536;
    public static final int iv_start=0x7f090537;
    public static final int iv_streaming_avatar=0x7f090538;
    public static final int iv_subScript_type=0x7f090539;
    public static final int iv_subscibe=0x7f09053a;
    public static final int iv_svip_icon=0x7f09053b;
    public static final int iv_synthetic_voice_close=0x7f09053c;
    public static final int iv_synthetic_voice_show_caption=0x7f09053d;
    public static final int iv_tag=0x7f09053e;
    public static final int iv_tag1=0x7f09053f;
    public static final int iv_tag2=0x7f090540;
    public static final int iv_tag_delete=0x7f090541;
    public static final int iv_tag_live=0x7f090542;
    public static final int iv_target_unit=0x7f090543;
    public static final int iv_task_condition_icon=0x7f090544;
    public static final int iv_task_level=0x7f090545;
    public static final int iv_task_level_circle=0x7f090546;
    public static final int iv_task_level_icon=0x7f090547;
    public static final int iv_text=0x7f090548;
    public static final int iv_time=0x7f090549;
    public static final int iv_time_garage=0x7f09054a;
    public static final int iv_tips_arrow=0x7f09054b;
    public static final int iv_title=0x7f09054c;
    /**
     * iv_toolbar_back, 0x7f09054d or 2131297613 in decimal, is the highest value of the run that
     * began at icon_cover. Like every field here it is a constant expression, so it can serve as a
     * case label in a switch. Since no two fields share a value, any mix of them compiles without
     * a duplicate-label error.
     */
    public static final int iv_toolbar_back=0x7f09054d;

  /**
   * mbridge_reward_bottom_layout is 0x7f0906ff, entry 1791 or 2131298047. In this run each
   * constant is indented two spaces and separated by a blank line, which the compiler ignores. The
   * values still rise by one, from 0x06ff here to 0x08a5 at rcv_activity_nimo_message_list, 423 in
   * all.
   */
  public static final int mbridge_reward_bottom_layout = 0x7f0906ff;

  /**
   * This is entry 1792, one more than the 1791 above. In hex it reads 0x0700, so two hex digits
   * change while the decimal step is still one.
   */
  public static final int mbridge_reward_bottom_widget = 0x7f090700;

  public static final int mbridge_reward_choice_one_like_iv = 0x7f090701;

  public static final int mbridge_reward_click_tv = 0x7f090702;

  public static final int mbridge_reward_cta_layout = 0x7f090703;

  public static final int mbridge_reward_desc_tv = 0x7f090704;

  public static final int mbridge_reward_end_card_item_iv = 0x7f090705;

  public static final int mbridge_reward_end_card_item_title_tv = 0x7f090706;

  public static final int mbridge_reward_end_card_like_tv = 0x7f090707;

  public static final int mbridge_reward_end_card_more_offer_rl = 0x7f090708;

  public static final int mbridge_reward_end_card_offer_title_rl = 0x7f090709;

  public static final int mbridge_reward_header_layout = 0x7f09070a;

  public static final int mbridge_reward_icon_riv = 0x7f09070b;

  public static final int mbridge_reward_logo_iv = 0x7f09070c;

  public static final int mbridge_reward_popview = 0x7f09070d;

  public static final int mbridge_reward_root_container = 0x7f09070e;

  public static final int mbridge_reward_scale_webview_layout = 0x7f09070f;

  public static final int mbridge_reward_segment_progressbar = 0x7f090710;

  public static final int mbridge_reward_stars_mllv = 0x7f090711;

  public static final int mbridge_reward_title_tv = 0x7f090712;

  public static final int mbridge_rl_content = 0x7f090713;

  public static final int mbridge_rl_mediaview_root = 0x7f090714;

  public static final int mbridge_rl_playing_close = 0x7f090715;

  /**
   * mbridge_sound_switch is 0x0716, entry 1814. Its sdm_ twin is entry 2722, which is 908 higher,
   * while the reward_bottom_layout pair differs by 909. The difference comes from
   * mbridge_rl_mediaview_root (0x0714), which lies between them here and has no sdm_ counterpart.
   */
  public static final int mbridge_sound_switch = 0x7f090716;

  public static final int mbridge_splash_feedback = 0x7f090717;

  public static final int mbridge_splash_iv_foregroundimage = 0x7f090718;

  public static final int mbridge_splash_iv_icon = 0x7f090719;

  public static final int mbridge_splash_iv_image = 0x7f09071a;

  public static final int mbridge_splash_iv_image_bg = 0x7f09071b;

  public static final int mbridge_splash_iv_link = 0x7f09071c;

  public static final int mbridge_splash_landscape_foreground = 0x7f09071d;

  public static final int mbridge_splash_layout_appinfo = 0x7f09071e;

  public static final int mbridge_splash_layout_foreground = 0x7f09071f;

  public static final int mbridge_splash_topcontroller = 0x7f090720;

  public static final int mbridge_splash_tv_adcircle = 0x7f090721;

  public static final int mbridge_splash_tv_adrect = 0x7f090722;

  public static final int mbridge_splash_tv_app_desc = 0x7f090723;

  public static final int mbridge_splash_tv_appinfo = 0x7f090724;

  public static final int mbridge_splash_tv_click = 0x7f090725;

  public static final int mbridge_splash_tv_permission = 0x7f090726;

  public static final int mbridge_splash_tv_privacy = 0x7f090727;

  /**
   * mbridge_splash_tv_skip is 0x0728, entry 1832. sdm_splash_tv_skip is 2131298996, entry 2740,
   * again 908 higher, because from sound_switch to splash_tv_skip both prefixes list the same
   * nineteen suffixes.
   */
  public static final int mbridge_splash_tv_skip = 0x7f090728;

  public static final int mbridge_splash_tv_title = 0x7f090729;

  public static final int mbridge_sv_starlevel = 0x7f09072a;

  public static final int mbridge_tag_icon = 0x7f09072b;

  public static final int mbridge_tag_title = 0x7f09072c;

  public static final int mbridge_temp_container = 0x7f09072d;

  /**
   * mbridge_textView (0x072e) sorts before mbridge_text_layout (0x072f) because 'V' is below '_',
   * and mbridge_textureview (0x0730) comes after it because '_' is below 'u'. Neither textView nor
   * textureview has an sdm_ twin, which shrinks the gap from mbridge_ to sdm_ from 908 to 906 by
   * the time tv_reward_status is reached.
   */
  public static final int mbridge_textView = 0x7f09072e;

  public static final int mbridge_text_layout = 0x7f09072f;

  public static final int mbridge_textureview = 0x7f090730;

  public static final int mbridge_title_layout = 0x7f090731;

  public static final int mbridge_top_control = 0x7f090732;

  public static final int mbridge_top_finger_bg = 0x7f090733;

  public static final int mbridge_top_icon_iv = 0x7f090734;

  public static final int mbridge_top_item_rl = 0x7f090735;

  public static final int mbridge_top_iv = 0x7f090736;

  public static final int mbridge_top_play_bg = 0x7f090737;

  public static final int mbridge_top_ration = 0x7f090738;

  public static final int mbridge_top_title_tv = 0x7f090739;

  public static final int mbridge_tv_appdesc = 0x7f09073a;

  public static final int mbridge_tv_apptitle = 0x7f09073b;

  public static final int mbridge_tv_count = 0x7f09073c;

  public static final int mbridge_tv_cta = 0x7f09073d;

  public static final int mbridge_tv_desc = 0x7f09073e;

  public static final int mbridge_tv_flag = 0x7f09073f;

  public static final int mbridge_tv_install = 0x7f090740;

  public static final int mbridge_tv_number = 0x7f090741;

  public static final int mbridge_tv_number_layout = 0x7f090742;

  public static final int mbridge_tv_reward_status = 0x7f090743;

  public static final int mbridge_tv_title = 0x7f090744;

  public static final int mbridge_tv_vasttag = 0x7f090745;

  public static final int mbridge_tv_vasttitle = 0x7f090746;

  public static final int mbridge_vec_btn = 0x7f090747;

  public static final int mbridge_vec_iv_close = 0x7f090748;

  public static final int mbridge_vec_iv_icon = 0x7f090749;

  public static final int mbridge_vec_tv_desc = 0x7f09074a;

  public static final int mbridge_vec_tv_title = 0x7f09074b;

  public static final int mbridge_vfpv = 0x7f09074c;

  public static final int mbridge_vfpv_fl = 0x7f09074d;

  public static final int mbridge_video_common_alertview_cancel_button = 0x7f09074e;

  public static final int mbridge_video_common_alertview_confirm_button = 0x7f09074f;

  public static final int mbridge_video_common_alertview_contentview = 0x7f090750;

  public static final int mbridge_video_common_alertview_contentview_scrollview = 0x7f090751;

  /**
   * mbridge_video_common_alertview_private_action_button (0x0752) has no sdm_ twin, and
   * sdm_video_common_alertview_line has no mbridge_ twin. Both alertview groups hold six names, so
   * matching pairs keep the same gap of 910: cancel_button is 0x074e against entry 2780, and
   * titleview is 0x0753 against 2785.
   */
  public static final int mbridge_video_common_alertview_private_action_button = 0x7f090752;

  public static final int mbridge_video_common_alertview_titleview = 0x7f090753;

  public static final int mbridge_video_progress_bar = 0x7f090754;

  public static final int mbridge_video_templete_container = 0x7f090755;

  public static final int mbridge_video_templete_progressbar = 0x7f090756;

  public static final int mbridge_video_templete_videoview = 0x7f090757;

  public static final int mbridge_video_templete_webview_parent = 0x7f090758;

  public static final int mbridge_videoview_bg = 0x7f090759;

  public static final int mbridge_view_cover = 0x7f09075a;

  public static final int mbridge_viewgroup_ctaroot = 0x7f09075b;

  public static final int mbridge_windwv_close = 0x7f09075c;

  public static final int mbridge_windwv_content_rl = 0x7f09075d;

  /**
   * media_actions at 0x075e follows the last mbridge_ name, mbridge_windwv_content_rl at 0x075d,
   * because "mb" sorts below "me". The 95 mbridge_ names span 0x06ff to 0x075d.
   */
  public static final int media_actions = 0x7f09075e;

  public static final int media_controller_compat_view_tag = 0x7f09075f;

  public static final int media_status_view = 0x7f090760;

  public static final int menu_container = 0x7f090761;

  public static final int menu_crop = 0x7f090762;

  public static final int menu_loader = 0x7f090763;

  public static final int message = 0x7f090764;

  /**
   * messageCenter_container (0x0765) and messageCenter_root (0x0766) sort after message (0x0764)
   * and before message_content_container (0x0767), because 'C' (0x43) is below '_'. So message,
   * the messageCenter_ names and the message_ names form one block of consecutive values rather
   * than being grouped by word.
   */
  public static final int messageCenter_container = 0x7f090765;

  public static final int messageCenter_root = 0x7f090766;

  public static final int message_content_container = 0x7f090767;

  public static final int message_divider = 0x7f090768;

  public static final int message_end_delete_layout = 0x7f090769;

  public static final int message_icon = 0x7f09076a;

  public static final int message_layout = 0x7f09076b;

  public static final int message_swipe_layout = 0x7f09076c;

  public static final int message_swipe_linear = 0x7f09076d;

  public static final int middle = 0x7f09076e;

  public static final int min = 0x7f09076f;

  public static final int mini = 0x7f090770;

  public static final int mint_cell_root = 0x7f090771;

  public static final int mobile_text = 0x7f090772;

  public static final int month = 0x7f090773;

  public static final int month_grid = 0x7f090774;

  public static final int month_navigation_bar = 0x7f090775;

  public static final int month_navigation_fragment_toggle = 0x7f090776;

  public static final int month_navigation_next = 0x7f090777;

  public static final int month_navigation_previous = 0x7f090778;

  public static final int month_title = 0x7f090779;

  public static final int more_image = 0x7f09077a;

  public static final int more_img = 0x7f09077b;

  public static final int more_layout = 0x7f09077c;

  public static final int more_text = 0x7f09077d;

  public static final int motion_base = 0x7f09077e;

  public static final int move_view_container = 0x7f09077f;

  public static final int mp4 = 0x7f090780;

  public static final int mp4_layout = 0x7f090781;

  public static final int mp4_view_layout = 0x7f090782;

  public static final int mrec_ad_view_container = 0x7f090783;

  public static final int mrec_control_button = 0x7f090784;

  public static final int mrec_control_view = 0x7f090785;

  public static final int msg = 0x7f090786;

  public static final int msg_container = 0x7f090787;

  public static final int msg_lin = 0x7f090788;

  public static final int mtrl_anchor_parent = 0x7f090789;

  public static final int mtrl_calendar_day_selector_frame = 0x7f09078a;

  public static final int mtrl_calendar_days_of_week = 0x7f09078b;

  public static final int mtrl_calendar_frame = 0x7f09078c;

  public static final int mtrl_calendar_main_pane = 0x7f09078d;

  public static final int mtrl_calendar_months = 0x7f09078e;

  public static final int mtrl_calendar_selection_frame = 0x7f09078f;

  public static final int mtrl_calendar_text_input_frame = 0x7f090790;

  public static final int mtrl_calendar_year_selector_frame = 0x7f090791;

  public static final int mtrl_card_checked_layer_id = 0x7f090792;

  public static final int mtrl_child_content_container = 0x7f090793;

  public static final int mtrl_internal_children_alpha_tag = 0x7f090794;

  public static final int mtrl_motion_snapshot_view = 0x7f090795;

  public static final int mtrl_picker_fullscreen = 0x7f090796;

  public static final int mtrl_picker_header = 0x7f090797;

  public static final int mtrl_picker_header_selection_text = 0x7f090798;

  public static final int mtrl_picker_header_title_and_selection = 0x7f090799;

  public static final int mtrl_picker_header_toggle = 0x7f09079a;

  public static final int mtrl_picker_text_input_date = 0x7f09079b;

  public static final int mtrl_picker_text_input_range_end = 0x7f09079c;

  public static final int mtrl_picker_text_input_range_start = 0x7f09079d;

  public static final int mtrl_picker_title_text = 0x7f09079e;

  public static final int mtrl_view_tag_bottom_padding = 0x7f09079f;

  public static final int mtv_msg = 0x7f0907a0;

  public static final int mtv_tips = 0x7f0907a1;

  /**
   * multiThumbnailSequenceView (0x07a2) comes before multiply (0x07a3) because after "multi" the
   * capital 'T' is below 'p'. A capital in the middle of a name moves it ahead of lowercase names
   * that start the same way.
   */
  public static final int multiThumbnailSequenceView = 0x7f0907a2;

  public static final int multiply = 0x7f0907a3;

  public static final int music_add_local_tv = 0x7f0907a4;

  public static final int music_anchor = 0x7f0907a5;

  public static final int music_bottom_ly = 0x7f0907a6;

  public static final int music_download_img = 0x7f0907a7;

  public static final int music_finish_img = 0x7f0907a8;

  public static final int music_function_layout = 0x7f0907a9;

  public static final int music_img = 0x7f0907aa;

  public static final int music_item_add = 0x7f0907ab;

  public static final int music_item_anchor = 0x7f0907ac;

  public static final int music_item_close = 0x7f0907ad;

  public static final int music_item_del_all = 0x7f0907ae;

  public static final int music_item_icon_text = 0x7f0907af;

  public static final int music_item_name = 0x7f0907b0;

  public static final int music_item_name_layout = 0x7f0907b1;

  public static final int music_item_play_layout = 0x7f0907b2;

  public static final int music_list_ly = 0x7f0907b3;

  public static final int music_list_view = 0x7f0907b4;

  public static final int music_local_recycler_view = 0x7f0907b5;

  public static final int music_name = 0x7f0907b6;

  public static final int music_name_layout = 0x7f0907b7;

  public static final int music_name_music_anchor = 0x7f0907b8;

  public static final int music_name_music_title = 0x7f0907b9;

  public static final int music_play_img = 0x7f0907ba;

  /**
   * music_playing_anim (0x07bb), playing_anim (0x0877) and anim_playing (0x007d) are three
   * separate ids. A lookup by one never yields another's value, and their order depends only on
   * the first characters that differ.
   */
  public static final int music_playing_anim = 0x7f0907bb;

  public static final int music_recycler_view = 0x7f0907bc;

  public static final int music_search_ly = 0x7f0907bd;

  public static final int music_search_view = 0x7f0907be;

  public static final int music_song_tv = 0x7f0907bf;

  public static final int music_time_tv = 0x7f0907c0;

  public static final int music_touch_icon = 0x7f0907c1;

  public static final int music_use_btn = 0x7f0907c2;

  public static final int music_volume_finish_img = 0x7f0907c3;

  public static final int music_volume_ly = 0x7f0907c4;

  public static final int music_volume_seekbar = 0x7f0907c5;

  public static final int music_volume_title_tv = 0x7f0907c6;

  public static final int music_volume_value_tv = 0x7f0907c7;

  public static final int name = 0x7f0907c8;

  public static final int name_text = 0x7f0907c9;

  public static final int native_ad_view_container = 0x7f0907ca;

  public static final int native_banner_switch = 0x7f0907cb;

  public static final int native_control_button = 0x7f0907cc;

  public static final int native_control_view = 0x7f0907cd;

  public static final int native_main_image = 0x7f0907ce;

  public static final int native_mrec_switch = 0x7f0907cf;

  public static final int native_outer_view = 0x7f0907d0;

  public static final int nav_controller_view_tag = 0x7f0907d1;

  /**
   * nav_fortune (0x07d2) sits after nav_controller_view_tag (0x07d1) and before the seven
   * navigation_ names (0x07d3 to 0x07d9). At the fourth character "nav_" has '_' where "navi" has
   * 'i', and '_' is lower.
   */
  public static final int nav_fortune = 0x7f0907d2;

  public static final int navigation_bar_item_active_indicator_view = 0x7f0907d3;

  public static final int navigation_bar_item_icon_container = 0x7f0907d4;

  public static final int navigation_bar_item_icon_view = 0x7f0907d5;

  public static final int navigation_bar_item_labels_group = 0x7f0907d6;

  public static final int navigation_bar_item_large_label_view = 0x7f0907d7;

  public static final int navigation_bar_item_small_label_view = 0x7f0907d8;

  public static final int navigation_header_container = 0x7f0907d9;

  public static final int network_exception = 0x7f0907da;

  public static final int never = 0x7f0907db;

  public static final int never_display = 0x7f0907dc;

  public static final int new_user_image = 0x7f0907dd;

  public static final int new_user_layout = 0x7f0907de;

  public static final int next_layout = 0x7f0907df;

  public static final int nickname_edittext = 0x7f0907e0;

  public static final int nickname_layout = 0x7f0907e1;

  public static final int nickname_text = 0x7f0907e2;

  public static final int nickname_tv = 0x7f0907e3;

  public static final int nimo_anchor_layout = 0x7f0907e4;

  public static final int nimo_aws_view = 0x7f0907e5;

  public static final int nimo_player = 0x7f0907e6;

  /**
   * noScroll (0x07e7) follows nimo_player (0x07e6) and comes before no_result (0x07e8) because 'S'
   * is below '_'. none (0x07ec) and normal (0x07ed) come only after no_wifi_layout (0x07eb), the
   * last no_ name, because '_' is below 'n'.
   */
  public static final int noScroll = 0x7f0907e7;

  public static final int no_result = 0x7f0907e8;

  public static final int no_see_layout = 0x7f0907e9;

  public static final int no_select_image = 0x7f0907ea;

  public static final int no_wifi_layout = 0x7f0907eb;

  public static final int none = 0x7f0907ec;

  public static final int normal = 0x7f0907ed;

  public static final int normal_id_view = 0x7f0907ee;

  public static final int not_hashtag_text = 0x7f0907ef;

  public static final int not_show = 0x7f0907f0;

  public static final int notification_background = 0x7f0907f1;

  public static final int notification_container = 0x7f0907f2;

  public static final int notification_layout = 0x7f0907f3;

  public static final int notification_main_column = 0x7f0907f4;

  public static final int notification_main_column_container = 0x7f0907f5;

  public static final int nowrap = 0x7f0907f6;

  public static final int nsv_dcp_header = 0x7f0907f7;

  public static final int num = 0x7f0907f8;

  public static final int num_layout = 0x7f0907f9;

  public static final int num_text = 0x7f0907fa;

  public static final int num_tip_text = 0x7f0907fb;

  public static final int off = 0x7f0907fc;

  public static final int offline_dialog_advertiser_name = 0x7f0907fd;

  public static final int offline_dialog_image = 0x7f0907fe;

  public static final int offline_dialog_text = 0x7f0907ff;

  public static final int offline_icon = 0x7f090800;

  public static final int offline_text = 0x7f090801;

  public static final int offline_ui = 0x7f090802;

  /**
   * on is 0x0803, seven above off at 0x07fc; the six offline_ names, which all extend "off", fill
   * 0x07fd to 0x0802. onAttachStateChangeListener (0x0804) and onDateChanged (0x0805) then come
   * before on_line_layout (0x0806), because capitals sort below '_'.
   */
  public static final int on = 0x7f090803;

  public static final int onAttachStateChangeListener = 0x7f090804;

  public static final int onDateChanged = 0x7f090805;

  public static final int on_line_layout = 0x7f090806;

  public static final int one_img_view = 0x7f090807;

  public static final int one_img_view_bur = 0x7f090808;

  public static final int online_anim = 0x7f090809;

  public static final int online_stroke = 0x7f09080a;

  public static final int online_stroke2 = 0x7f09080b;

  public static final int online_view = 0x7f09080c;

  public static final int open_graph = 0x7f09080d;

  public static final int open_image = 0x7f09080e;

  public static final int open_layout = 0x7f09080f;

  public static final int open_room_header_iv = 0x7f090810;

  public static final int open_room_nick = 0x7f090811;

  public static final int open_room_panel_bg = 0x7f090812;

  public static final int open_royal_text = 0x7f090813;

  public static final int operation_bg = 0x7f090814;

  public static final int operation_text = 0x7f090815;

  /**
   * options1 to options3 are 0x0816 to 0x0818, so optionsN is 0x0815 + N for N from 1 to 3.
   * optionspicker follows at 0x0819 because digits sort below lowercase letters.
   */
  public static final int options1 = 0x7f090816;

  public static final int options2 = 0x7f090817;

  public static final int options3 = 0x7f090818;

  public static final int optionspicker = 0x7f090819;

  public static final int order_title = 0x7f09081a;

  public static final int other_author_title = 0x7f09081b;

  public static final int other_layout = 0x7f09081c;

  public static final int other_login_layout = 0x7f09081d;

  public static final int other_recycler_view = 0x7f09081e;

  public static final int other_select_layout = 0x7f09081f;

  public static final int other_title = 0x7f090820;

  public static final int other_video_layout = 0x7f090821;

  public static final int outline = 0x7f090822;

  public static final int outmost_container = 0x7f090823;

  public static final int outward = 0x7f090824;

  public static final int oval = 0x7f090825;

  public static final int packed = 0x7f090826;

  public static final int page = 0x7f090827;

  public static final int page_indicator_view = 0x7f090828;

  public static final int pager_user = 0x7f090829;

  public static final int panel_steaming_info = 0x7f09082a;

  public static final int panel_streaming = 0x7f09082b;

  public static final int parallax = 0x7f09082c;

  public static final int parent = 0x7f09082d;

  /**
   * parent (0x082d), parentPanel (0x082e), parentRelative (0x082f) and parent_matrix (0x0830) are
   * ordered by the character after "parent": nothing, then 'P', 'R' and '_'. path (0x0835) and
   * pathRelative (0x0836) follow the same rule.
   */
  public static final int parentPanel = 0x7f09082e;

  public static final int parentRelative = 0x7f09082f;

  public static final int parent_matrix = 0x7f090830;

  public static final int password_edit = 0x7f090831;

  public static final int password_image = 0x7f090832;

  public static final int password_layout = 0x7f090833;

  public static final int password_toggle = 0x7f090834;

  public static final int path = 0x7f090835;

  public static final int pathRelative = 0x7f090836;

  public static final int pay_content_layout = 0x7f090837;

  public static final int pay_image_layout = 0x7f090838;

  public static final int pay_layout = 0x7f090839;

  public static final int pay_send_text = 0x7f09083a;

  public static final int pay_text_1 = 0x7f09083b;

  public static final int pay_text_2 = 0x7f09083c;

  public static final int pb_elf_treasure_view = 0x7f09083d;

  public static final int pb_fans = 0x7f09083e;

  public static final int pb_user_level_view = 0x7f09083f;

  public static final int pb_video_music = 0x7f090840;

  public static final int pb_video_stickers = 0x7f090841;

  public static final int peekHeight = 0x7f090842;

  public static final int people_num_text = 0x7f090843;

  public static final int percent = 0x7f090844;

  public static final int personal_album_view = 0x7f090845;

  public static final int personal_alum_img = 0x7f090846;

  public static final int personal_alum_item_img = 0x7f090847;

  public static final int personal_alum_item_layout = 0x7f090848;

  public static final int personal_alum_stroke_img = 0x7f090849;

  public static final int personal_alum_top_img = 0x7f09084a;

  public static final int personal_bio_view = 0x7f09084b;

  public static final int personal_dy_image_frame_layout = 0x7f09084c;

  public static final int personal_dy_image_layout = 0x7f09084d;

  public static final int phone_login_layout = 0x7f09084e;

  /**
   * photoDisplay, photoSeekButton and photoStopButton (0x084f to 0x0851) come before
   * photo_finish_img (0x0852) because capitals sort below '_'. Among the three, 'D' < 'S', and
   * "Se" < "St".
   */
  public static final int photoDisplay = 0x7f09084f;

  public static final int photoSeekButton = 0x7f090850;

  public static final int photoStopButton = 0x7f090851;

  public static final int photo_finish_img = 0x7f090852;

  public static final int photo_move_img = 0x7f090853;

  public static final int photo_move_ly = 0x7f090854;

  public static final int photo_move_tv = 0x7f090855;

  public static final int photo_none_img = 0x7f090856;

  public static final int photo_none_ly = 0x7f090857;

  public static final int photo_none_tv = 0x7f090858;

  public static final int pic_tips_view = 0x7f090859;

  public static final int pic_viewer = 0x7f09085a;

  /**
   * The picker_ names are in alphabetical order, not calendar order: day 0x085b, hour 0x085c,
   * minute 0x085d, month 0x085e, year 0x085f. Month sits between minute and year, so stepping down
   * by one from picker_year reaches picker_month and then picker_minute.
   */
  public static final int picker_day = 0x7f09085b;

  public static final int picker_hour = 0x7f09085c;

  public static final int picker_minute = 0x7f09085d;

  public static final int picker_month = 0x7f09085e;

  public static final int picker_year = 0x7f09085f;

  public static final int pin = 0x7f090860;

  public static final int pk_left_arrow = 0x7f090861;

  public static final int pk_left_wave = 0x7f090862;

  public static final int pk_right_arrow = 0x7f090863;

  public static final int pk_right_wave = 0x7f090864;

  public static final int pk_status_icon = 0x7f090865;

  public static final int pk_tag = 0x7f090866;

  public static final int pk_time_progress = 0x7f090867;

  public static final int place_num_iv = 0x7f090868;

  public static final int place_num_tv = 0x7f090869;

  public static final int place_text = 0x7f09086a;

  public static final int playBarLayout = 0x7f09086b;

  /**
   * playImage (0x086c) follows playBarLayout (0x086b) because 'B' < 'I', and both come before
   * play_btn (0x086d). The player_ names follow the play_ ones, and playing_anim (0x0877) comes
   * after player_rl (0x0876) because 'e' is below 'i'.
   */
  public static final int playImage = 0x7f09086c;

  public static final int play_btn = 0x7f09086d;

  public static final int play_icon = 0x7f09086e;

  public static final int play_mode_icon_text = 0x7f09086f;

  public static final int play_mode_name = 0x7f090870;

  public static final int play_progressBar = 0x7f090871;

  public static final int play_seekBar = 0x7f090872;

  public static final int play_text = 0x7f090873;

  public static final int player_count_text = 0x7f090874;

  public static final int player_layout = 0x7f090875;

  public static final int player_rl = 0x7f090876;

  public static final int playing_anim = 0x7f090877;

  public static final int position = 0x7f090878;

  public static final int postLayout = 0x7f090879;

  public static final int post_fragment_layout = 0x7f09087a;

  public static final int post_hash_tag_select_layout = 0x7f09087b;

  public static final int post_img = 0x7f09087c;

  public static final int post_layout = 0x7f09087d;

  public static final int post_tab_layout = 0x7f09087e;

  public static final int post_text = 0x7f09087f;

  public static final int pre_update_text = 0x7f090880;

  public static final int prepare_text = 0x7f090881;

  public static final int preview_1 = 0x7f090882;

  public static final int preview_2 = 0x7f090883;

  public static final int preview_text = 0x7f090884;

  public static final int progress = 0x7f090885;

  public static final int progress_bar = 0x7f090886;

  public static final int progress_circular = 0x7f090887;

  public static final int progress_count = 0x7f090888;

  public static final int progress_horizontal = 0x7f090889;

  public static final int progress_view = 0x7f09088a;

  public static final int props_layout = 0x7f09088b;

  public static final int pt_tips = 0x7f09088c;

  public static final int ptr_classic_header_rotate_view = 0x7f09088d;

  public static final int ptr_classic_header_rotate_view_header_last_update = 0x7f09088e;

  public static final int ptr_classic_header_rotate_view_header_text = 0x7f09088f;

  public static final int ptr_classic_header_rotate_view_header_title = 0x7f090890;

  public static final int ptr_classic_header_rotate_view_progressbar = 0x7f090891;

  public static final int purchase_loading_layout = 0x7f090892;

  public static final int quick_index_view = 0x7f090893;

  public static final int quote_tweet_holder = 0x7f090894;

  public static final int radio = 0x7f090895;

  public static final int rank_coin_text = 0x7f090896;

  public static final int rank_diamond = 0x7f090897;

  public static final int rank_item_root = 0x7f090898;

  public static final int rank_list_view = 0x7f090899;

  public static final int rank_root = 0x7f09089a;

  public static final int rank_time_img = 0x7f09089b;

  public static final int ratio = 0x7f09089c;

  /**
   * The six ratio_ names run 16_9, 2_3, 3_2, 3_4, 4_3, 9_16 over 0x089d to 0x08a2, ordered first
   * by the leading digits and then by the digits after the underscore. The bare ratio (0x089c)
   * comes before all of them.
   */
  public static final int ratio_16_9 = 0x7f09089d;

  public static final int ratio_2_3 = 0x7f09089e;

  public static final int ratio_3_2 = 0x7f09089f;

  public static final int ratio_3_4 = 0x7f0908a0;

  public static final int ratio_4_3 = 0x7f0908a1;

  public static final int ratio_9_16 = 0x7f0908a2;

  public static final int rb_protocol = 0x7f0908a3;

  public static final int rc_layout = 0x7f0908a4;

  /**
   * rcv_activity_nimo_message_list is entry 2213, one below rcv_adjust (2214). "rcv_ac" sorts
   * before "rcv_ad", so the longer name holds the lower value and closes the blank-separated run.
   */
  public static final int rcv_activity_nimo_message_list = 0x7f0908a5;

    /**
     * An id packs three parts as 0xPPTTEEEE: package byte, type byte, then a 16-bit entry index.
     * Here 0x7f0908a6 gives package 0x7f, type 0x09 and entry 0x08a6, which is 2214.
     */
    public static final int rcv_adjust = 0x7f0908a6;
    public static final int rcv_codes = 0x7f0908a7;
    public static final int rcv_follows = 0x7f0908a8;
    public static final int rcv_im = 0x7f0908a9;
    public static final int rcv_list = 0x7f0908aa;
    public static final int rcv_message_category_list = 0x7f0908ab;
    public static final int rcv_message_list = 0x7f0908ac;
    public static final int rcv_personal = 0x7f0908ad;
    public static final int rcv_platform = 0x7f0908ae;
    public static final int rcv_quick_speech = 0x7f0908af;
    public static final int rcv_reason_list = 0x7f0908b0;
    public static final int rcv_send_count = 0x7f0908b1;
    public static final int rcv_user_list = 0x7f0908b2;
    /**
     * rcv_user_list (0x08b2), rcv_user_list1 (0x08b3) and rcv_user_list2 (0x08b4) are consecutive,
     * so listN is rcv_user_list + N for N = 1 or 2.
     */
    public static final int rcv_user_list1 = 0x7f0908b3;
    public static final int rcv_user_list2 = 0x7f0908b4;
    public static final int read_red_point = 0x7f0908b5;
    public static final int real_time_count_down_panel = 0x7f0908b6;
    public static final int real_time_pannel_icon = 0x7f0908b7;
    public static final int real_time_rank_default_bg = 0x7f0908b8;
    public static final int real_time_rank_icon = 0x7f0908b9;
    public static final int real_time_rank_layout = 0x7f0908ba;
    public static final int real_time_rank_level = 0x7f0908bb;
    public static final int real_time_rank_text = 0x7f0908bc;
    public static final int real_time_rank_text_marquee = 0x7f0908bd;
    public static final int real_time_rank_view = 0x7f0908be;
    public static final int real_time_top5_panel = 0x7f0908bf;
    public static final int recommend_layout = 0x7f0908c0;
    public static final int recommend_list = 0x7f0908c1;
    public static final int recommend_video_title = 0x7f0908c2;
    public static final int record_finish_img = 0x7f0908c3;
    public static final int record_ly = 0x7f0908c4;
    public static final int record_tv = 0x7f0908c5;
    public static final int rect = 0x7f0908c6;
    public static final int rectangle = 0x7f0908c7;
    public static final int rectangles = 0x7f0908c8;
    public static final int recycler_game = 0x7f0908c9;
    public static final int recycler_show = 0x7f0908ca;
    public static final int recycler_view = 0x7f0908cb;
    public static final int recycler_view_land = 0x7f0908cc;
    /**
     * recyclerview (0x08cd) is two above recycler_view (0x08cb), with recycler_view_land (0x08cc)
     * between them. recyler_view (0x08cf) is a third, separate constant. Each name matches only
     * its own number, and none is an alias of another.
     */
    public static final int recyclerview = 0x7f0908cd;
    public static final int recyclerview_bottom = 0x7f0908ce;
    public static final int recyler_view = 0x7f0908cf;
    /**
     * red_dot (0x08d0), red_point (0x08d1), red_point_count (0x08d2) and red_point_num (0x08d3)
     * are consecutive. read_red_point (0x08b5) sits well below them because "rea" sorts before
     * "red".
     */
    public static final int red_dot = 0x7f0908d0;
    public static final int red_point = 0x7f0908d1;
    public static final int red_point_count = 0x7f0908d2;
    public static final int red_point_num = 0x7f0908d3;
    public static final int redeem_code = 0x7f0908d4;
    public static final int replay_layout = 0x7f0908d5;
    public static final int report_ad_button = 0x7f0908d6;
    public static final int report_drawn = 0x7f0908d7;
    public static final int resolution_tv = 0x7f0908d8;
    public static final int resource_root = 0x7f0908d9;
    public static final int restart = 0x7f0908da;
    public static final int result_text = 0x7f0908db;
    public static final int retry_btn = 0x7f0908dc;
    public static final int reverse = 0x7f0908dd;
    public static final int reverseSawtooth = 0x7f0908de;
    public static final int reward_name = 0x7f0908df;
    public static final int rewarded_control_button = 0x7f0908e0;
    public static final int rewarded_control_view = 0x7f0908e1;
    public static final int right = 0x7f0908e2;
    /**
     * rightToLeft (0x08e3) and right_to_left (0x08ee) are separate ids eleven apart. The
     * camel-case name is lower because 'T' sorts below '_', and the ten names from right_container
     * to right_side fill the entries between.
     */
    public static final int rightToLeft = 0x7f0908e3;
    public static final int right_container = 0x7f0908e4;
    public static final int right_count = 0x7f0908e5;
    public static final int right_fire = 0x7f0908e6;
    public static final int right_fire_1 = 0x7f0908e7;
    public static final int right_fire_2 = 0x7f0908e8;
    public static final int right_icon = 0x7f0908e9;
    public static final int right_layout = 0x7f0908ea;
    public static final int right_mvp = 0x7f0908eb;
    public static final int right_progress = 0x7f0908ec;
    public static final int right_side = 0x7f0908ed;
    public static final int right_to_left = 0x7f0908ee;
    public static final int ring = 0x7f0908ef;
    /**
     * rl0 (0x08f0) comes before every rl_ name, the first of which is rl_change_cover at 0x08f1,
     * because '0' is below '_'. The rlt_ names follow rl_toast_container (0x08f9) from 0x08fa
     * onward, because '_' is below 't'.
     */
    public static final int rl0 = 0x7f0908f0;
    public static final int rl_change_cover = 0x7f0908f1;
    public static final int rl_content_panel = 0x7f0908f2;
    public static final int rl_image_container = 0x7f0908f3;
    public static final int rl_info_land = 0x7f0908f4;
    public static final int rl_phone_input = 0x7f0908f5;
    public static final int rl_photo_selector = 0x7f0908f6;
    public static final int rl_root_view = 0x7f0908f7;
    public static final int rl_time = 0x7f0908f8;
    public static final int rl_toast_container = 0x7f0908f9;
    public static final int rlt_anchor_info = 0x7f0908fa;
    public static final int rlt_blocked_mask = 0x7f0908fb;
    public static final int rlt_content = 0x7f0908fc;
    public static final int rlt_detail = 0x7f0908fd;
    public static final int rlt_dialog_invite_fail_root = 0x7f0908fe;
    public static final int rlt_dialog_invite_success_root = 0x7f0908ff;
    /**
     * The entry index carries past the low byte here: 0x08ff plus one is 0x0900. Only the 16-bit
     * entry changes, and the 0x7f09 prefix stays the same.
     */
    public static final int rlt_draw_root = 0x7f090900;
    public static final int rlt_empty_dialog = 0x7f090901;
    public static final int rlt_follow = 0x7f090902;
    public static final int rlt_game_rank_root = 0x7f090903;
    public static final int rlt_gift_panel = 0x7f090904;
    public static final int rlt_input_bar_container = 0x7f090905;
    public static final int rlt_left_badge_qualifying = 0x7f090906;
    public static final int rlt_lucky_gift = 0x7f090907;
    public static final int rlt_next_live = 0x7f090908;
    public static final int rlt_pk_bottom_info = 0x7f090909;
    public static final int rlt_pk_bottom_info_qualifying = 0x7f09090a;
    public static final int rlt_pk_top3 = 0x7f09090b;
    public static final int rlt_privacy_root = 0x7f09090c;
    public static final int rlt_quick_btn_layout = 0x7f09090d;
    public static final int rlt_record_per_month = 0x7f09090e;
    public static final int rlt_right_badge_qualifying = 0x7f09090f;
    public static final int rlt_room_blocked_mask = 0x7f090910;
    public static final int rlt_root = 0x7f090911;
    public static final int rlt_root_horization_rank = 0x7f090912;
    public static final int rlv_block_list = 0x7f090913;
    public static final int rlv_expression = 0x7f090914;
    public static final int rlv_folder = 0x7f090915;
    public static final int rlv_pic = 0x7f090916;
    public static final int rlv_video_list = 0x7f090917;
    public static final int room_image = 0x7f090918;
    public static final int room_member = 0x7f090919;
    public static final int room_name = 0x7f09091a;
    public static final int room_name_layout = 0x7f09091b;
    public static final int room_name_text = 0x7f09091c;
    public static final int room_recyclerview = 0x7f09091d;
    public static final int root = 0x7f09091e;
    public static final int root_container = 0x7f09091f;
    public static final int root_event_dialog = 0x7f090920;
    public static final int root_layout = 0x7f090921;
    public static final int root_splash = 0x7f090922;
    public static final int root_view = 0x7f090923;
    public static final int rotate_scroll_wheel = 0x7f090924;
    /**
     * round (0x0925), roundRect (0x0926), round_rectangle (0x0927) and rounded (0x0928) are
     * ordered by the character after "round": nothing, then 'R' (0x52), '_' (0x5f) and 'e' (0x65).
     * The three longer names are therefore round + 1, + 2 and + 3.
     */
    public static final int round = 0x7f090925;
    public static final int roundRect = 0x7f090926;
    public static final int round_rectangle = 0x7f090927;
    public static final int rounded = 0x7f090928;
    public static final int row = 0x7f090929;
    public static final int row_index_key = 0x7f09092a;
    public static final int row_reverse = 0x7f09092b;
    public static final int royal_image = 0x7f09092c;
    public static final int royal_layout = 0x7f09092d;
    public static final int royal_tips_icon = 0x7f09092e;
    public static final int royal_tips_text = 0x7f09092f;
    public static final int rtl = 0x7f090930;
    public static final int rtl_activity_gift = 0x7f090931;
    public static final int rtl_bean_gift = 0x7f090932;
    public static final int rtl_inter_gift = 0x7f090933;
    /**
     * rv on its own is 0x0934, just above rtl_inter_gift (0x0933). The fifteen rv_ names follow
     * it, from rv_caption_font at 0x0935 to rv_video_speed at 0x0943.
     */
    public static final int rv = 0x7f090934;
    public static final int rv_caption_font = 0x7f090935;
    public static final int rv_change_sound = 0x7f090936;
    public static final int rv_guide_rewards = 0x7f090937;
    public static final int rv_home_menu = 0x7f090938;
    public static final int rv_list = 0x7f090939;
    public static final int rv_options = 0x7f09093a;
    public static final int rv_privilege = 0x7f09093b;
    public static final int rv_rewards = 0x7f09093c;
    public static final int rv_rvg_pager = 0x7f09093d;
    public static final int rv_synthetic_voice_change_sound = 0x7f09093e;
    public static final int rv_task = 0x7f09093f;
    public static final int rv_topbar = 0x7f090940;
    public static final int rv_video_frame = 0x7f090941;
    public static final int rv_video_menu = 0x7f090942;
    public static final int rv_video_speed = 0x7f090943;
    public static final int sample_aspect_blank1 = 0x7f090944;
    public static final int sample_aspect_blank2 = 0x7f090945;
    public static final int sample_aspect_rect = 0x7f090946;
    /**
     * The five sample_tv_ speed names are in alphabetical order: fast 0x0947, normal 0x0948, slow
     * 0x0949, veryfast 0x094a, veryslow 0x094b. The values do not track speed: normal lies between
     * fast and slow, and veryfast comes after slow.
     */
    public static final int sample_tv_fast = 0x7f090947;
    public static final int sample_tv_normal = 0x7f090948;
    public static final int sample_tv_slow = 0x7f090949;
    public static final int sample_tv_veryfast = 0x7f09094a;
    public static final int sample_tv_veryslow = 0x7f09094b;
    public static final int save_non_transition_alpha = 0x7f09094c;
    public static final int save_overlay_view = 0x7f09094d;
    public static final int sawtooth = 0x7f09094e;
    public static final int sb_opacity = 0x7f09094f;
    public static final int sb_volume = 0x7f090950;
    public static final int scale = 0x7f090951;
    public static final int scale_scroll_wheel = 0x7f090952;
    public static final int screen = 0x7f090953;
    public static final int scroll = 0x7f090954;
    public static final int scrollIndicatorDown = 0x7f090955;
    public static final int scrollIndicatorUp = 0x7f090956;
    /**
     * scrollView (0x0957) and scroll_view (0x0959) are different ids, with scroll_track (0x0958)
     * between them. scrollable (0x095a) comes after both because 'a' is above '_' and above 'V'.
     * scrollIndicatorDown and scrollIndicatorUp (0x0955, 0x0956) come before scrollView because
     * 'I' is below 'V'.
     */
    public static final int scrollView = 0x7f090957;
    public static final int scroll_track = 0x7f090958;
    public static final int scroll_view = 0x7f090959;
    public static final int scrollable = 0x7f09095a;
    /**
     * The sdm_ names start here at 0x095b and, continuing through the decimal lines, end at
     * sdm_windwv_content_rl, 2131299051 or 0x0aeb. That makes 401 consecutive values, all with the
     * sdm_ prefix.
     */
    public static final int sdm_animation_click_view = 0x7f09095b;
    public static final int sdm_base_media_ad_close = 0x7f09095c;
    public static final int sdm_base_media_view_content = 0x7f09095d;
    public static final int sdm_bottom_finger_bg = 0x7f09095e;
    public static final int sdm_bottom_icon_iv = 0x7f09095f;
    public static final int sdm_bottom_item_rl = 0x7f090960;
    public static final int sdm_bottom_iv = 0x7f090961;
    public static final int sdm_bottom_play_bg = 0x7f090962;
    public static final int sdm_bottom_ration = 0x7f090963;
    public static final int sdm_bottom_title_tv = 0x7f090964;
    public static final int sdm_bt_container = 0x7f090965;
    public static final int sdm_bt_container_root = 0x7f090966;
    public static final int sdm_center_view = 0x7f090967;
    public static final int sdm_choice_frl = 0x7f090968;
    public static final int sdm_choice_one_countdown_tv = 0x7f090969;
    public static final int sdm_cta_layout = 0x7f09096a;
    public static final int sdm_ec_layout_center = 0x7f09096b;
    public static final int sdm_ec_layout_top = 0x7f09096c;
    public static final int sdm_interstitial_pb = 0x7f09096d;
    public static final int sdm_iv_adbanner = 0x7f09096e;
    public static final int sdm_iv_adbanner_bg = 0x7f09096f;
    public static final int sdm_iv_appicon = 0x7f090970;
    public static final int sdm_iv_close = 0x7f090971;
    public static final int sdm_iv_flag = 0x7f090972;
    public static final int sdm_iv_icon = 0x7f090973;
    public static final int sdm_iv_iconbg = 0x7f090974;
    public static final int sdm_iv_left = 0x7f090975;
    /**
     * sdm_iv_left (0x0975) is followed by _01 to _04 (0x0976 to 0x0979) and then by _bottom and
     * _top, but the right side has only _01 to _03 (0x097e to 0x0980). Adding 8 maps left_01 to
     * left_03 onto right_01 to right_03, but for left_04 it gives 0x0981, which is
     * sdm_iv_right_bottom.
     */
    public static final int sdm_iv_left_01 = 0x7f090976;
    public static final int sdm_iv_left_02 = 0x7f090977;
    public static final int sdm_iv_left_03 = 0x7f090978;
    public static final int sdm_iv_left_04 = 0x7f090979;
    public static final int sdm_iv_left_bottom = 0x7f09097a;
    public static final int sdm_iv_left_top = 0x7f09097b;
    public static final int sdm_iv_link = 0x7f09097c;
    public static final int sdm_iv_logo = 0x7f09097d;
    public static final int sdm_iv_right_01 = 0x7f09097e;
    public static final int sdm_iv_right_02 = 0x7f09097f;
    public static final int sdm_iv_right_03 = 0x7f090980;
    public static final int sdm_iv_right_bottom = 0x7f090981;
    public static final int sdm_iv_right_top = 0x7f090982;
    public static final int sdm_iv_vastclose = 0x7f090983;
    public static final int sdm_iv_vastok = 0x7f090984;
    public static final int sdm_layout_bottomLayout = 0x7f090985;
    public static final int sdm_ll_title_desc = 0x7f090986;
    public static final int sdm_lv_desc_tv = 0x7f090987;
    public static final int sdm_lv_icon_iv = 0x7f090988;
    public static final int sdm_lv_item_rl = 0x7f090989;
    public static final int sdm_lv_iv = 0x7f09098a;
    public static final int sdm_lv_iv_bg = 0x7f09098b;
    public static final int sdm_lv_iv_burl = 0x7f09098c;
    public static final int sdm_lv_iv_cover = 0x7f09098d;
    public static final int sdm_lv_sv_starlevel = 0x7f09098e;
    public static final int sdm_lv_title_tv = 0x7f09098f;
    public static final int sdm_lv_tv_install = 0x7f090990;
    public static final int sdm_more_offer_ll_item = 0x7f090991;
    public static final int sdm_moreoffer_hls = 0x7f090992;
    public static final int sdm_myoffer_ad_lable = 0x7f090993;
    public static final int sdm_myoffer_ad_local_logo = 0x7f090994;
    public static final int sdm_myoffer_ad_logo = 0x7f090995;
    public static final int sdm_myoffer_ad_logo_container = 0x7f090996;
    public static final int sdm_myoffer_banner_ad_desc = 0x7f090997;
    public static final int sdm_myoffer_banner_ad_from = 0x7f090998;
    public static final int sdm_myoffer_banner_ad_install_btn = 0x7f090999;
    public static final int sdm_myoffer_banner_ad_install_btn_container = 0x7f09099a;
    public static final int sdm_myoffer_banner_ad_logo_container = 0x7f09099b;
    public static final int sdm_myoffer_banner_ad_title = 0x7f09099c;
    public static final int sdm_myoffer_banner_center_line = 0x7f09099d;
    public static final int sdm_myoffer_banner_center_line2 = 0x7f09099e;
    public static final int sdm_myoffer_banner_close = 0x7f09099f;
    public static final int sdm_myoffer_banner_desc = 0x7f0909a0;
    public static final int sdm_myoffer_banner_icon = 0x7f0909a1;
    public static final int sdm_myoffer_banner_icon_container = 0x7f0909a2;
    public static final int sdm_myoffer_banner_root = 0x7f0909a3;
    public static final int sdm_myoffer_banner_self_ad_logo = 0x7f0909a4;
    public static final int sdm_myoffer_banner_self_ad_logo_label = 0x7f0909a5;
    public static final int sdm_myoffer_banner_template_view = 0x7f0909a6;
    public static final int sdm_myoffer_banner_view_for_anim_player_id = 0x7f0909a7;
    /**
     * sdm_myoffer_banner_view_for_anim_player_id (0x09a7) sorts before sdm_myoffer_banner_view_id
     * (0x09a8) because 'f' is below 'i', even though its name is longer.
     */
    public static final int sdm_myoffer_banner_view_id = 0x7f0909a8;
    public static final int sdm_myoffer_banner_web = 0x7f0909a9;
    public static final int sdm_myoffer_btn_close_ch_id = 0x7f0909aa;
    public static final int sdm_myoffer_btn_close_header_view_id = 0x7f0909ab;
    public static final int sdm_myoffer_btn_close_id = 0x7f0909ac;
    public static final int sdm_myoffer_btn_countdown_close_id = 0x7f0909ad;
    public static final int sdm_myoffer_btn_mute_id = 0x7f0909ae;
    public static final int sdm_myoffer_button_group = 0x7f0909af;
    public static final int sdm_myoffer_center_line = 0x7f0909b0;
    public static final int sdm_myoffer_center_line1 = 0x7f0909b1;
    public static final int sdm_myoffer_center_line2 = 0x7f0909b2;
    public static final int sdm_myoffer_center_line3 = 0x7f0909b3;
    public static final int sdm_myoffer_confirm_continue = 0x7f0909b4;
    public static final int sdm_myoffer_confirm_give_up = 0x7f0909b5;
    public static final int sdm_myoffer_confirm_line_1 = 0x7f0909b6;
    public static final int sdm_myoffer_confirm_line_2 = 0x7f0909b7;
    public static final int sdm_myoffer_confirm_msg = 0x7f0909b8;
    public static final int sdm_myoffer_count_down_view_id = 0x7f0909b9;
    public static final int sdm_myoffer_cta_button_major = 0x7f0909ba;
    public static final int sdm_myoffer_cta_button_minor = 0x7f0909bb;
    public static final int sdm_myoffer_disclaimer = 0x7f0909bc;
    public static final int sdm_myoffer_end_card_id = 0x7f0909bd;
    public static final int sdm_myoffer_feedback_container = 0x7f0909be;
    public static final int sdm_myoffer_feedback_et = 0x7f0909bf;
    public static final int sdm_myoffer_feedback_iv_close = 0x7f0909c0;
    public static final int sdm_myoffer_feedback_ll_abnormal = 0x7f0909c1;
    public static final int sdm_myoffer_feedback_ll_id = 0x7f0909c2;
    public static final int sdm_myoffer_feedback_ll_nobg_id = 0x7f0909c3;
    public static final int sdm_myoffer_feedback_ll_report_ad_1 = 0x7f0909c4;
    public static final int sdm_myoffer_feedback_ll_report_ad_2 = 0x7f0909c5;
    public static final int sdm_myoffer_feedback_privacy_web_container = 0x7f0909c6;
    /**
     * feedback_tv_1 to feedback_tv_9 are 0x09c7 to 0x09cf, so tv_n is 0x09c6 + n for n from 1 to
     * 9. feedback_tv_abnormal (0x09d0) follows because digits sort below letters. Only single
     * digits appear here, so no two-digit suffix breaks the sequence.
     */
    public static final int sdm_myoffer_feedback_tv_1 = 0x7f0909c7;
    public static final int sdm_myoffer_feedback_tv_2 = 0x7f0909c8;
    public static final int sdm_myoffer_feedback_tv_3 = 0x7f0909c9;
    public static final int sdm_myoffer_feedback_tv_4 = 0x7f0909ca;
    public static final int sdm_myoffer_feedback_tv_5 = 0x7f0909cb;
    public static final int sdm_myoffer_feedback_tv_6 = 0x7f0909cc;
    public static final int sdm_myoffer_feedback_tv_7 = 0x7f0909cd;
    public static final int sdm_myoffer_feedback_tv_8 = 0x7f0909ce;
    public static final int sdm_myoffer_feedback_tv_9 = 0x7f0909cf;
    public static final int sdm_myoffer_feedback_tv_abnormal = 0x7f0909d0;
    public static final int sdm_myoffer_feedback_tv_commit = 0x7f0909d1;
    public static final int sdm_myoffer_feedback_tv_other_suggestion = 0x7f0909d2;
    public static final int sdm_myoffer_feedback_tv_report_ad = 0x7f0909d3;
    public static final int sdm_myoffer_feedback_tv_title = 0x7f0909d4;
    public static final int sdm_myoffer_fl_invalid_btn = 0x7f0909d5;
    public static final int sdm_myoffer_four_element_container = 0x7f0909d6;
    public static final int sdm_myoffer_four_element_container_bg = 0x7f0909d7;
    public static final int sdm_myoffer_four_element_container_subinfo = 0x7f0909d8;
    public static final int sdm_myoffer_full_screen_top_banner_cta = 0x7f0909d9;
    public static final int sdm_myoffer_full_screen_top_banner_desc = 0x7f0909da;
    public static final int sdm_myoffer_full_screen_top_banner_icon = 0x7f0909db;
    public static final int sdm_myoffer_full_screen_top_banner_title = 0x7f0909dc;
    public static final int sdm_myoffer_full_screen_view_id = 0x7f0909dd;
    public static final int sdm_myoffer_function_manage = 0x7f0909de;
    public static final int sdm_myoffer_g2c_click_text = 0x7f0909df;
    public static final int sdm_myoffer_g2c_ct_cta = 0x7f0909e0;
    public static final int sdm_myoffer_g2c_ct_min = 0x7f0909e1;
    public static final int sdm_myoffer_g2c_ct_sec = 0x7f0909e2;
    public static final int sdm_myoffer_g2c_fullori_bg = 0x7f0909e3;
    public static final int sdm_myoffer_g2c_fullori_container = 0x7f0909e4;
    public static final int sdm_myoffer_g2c_fullori_finger = 0x7f0909e5;
    public static final int sdm_myoffer_g2c_fullori_text = 0x7f0909e6;
    public static final int sdm_myoffer_g2c_gift_chop = 0x7f0909e7;
    public static final int sdm_myoffer_g2c_gift_group = 0x7f0909e8;
    public static final int sdm_myoffer_g2c_hint_text = 0x7f0909e9;
    public static final int sdm_myoffer_g2c_item_close_iv = 0x7f0909ea;
    public static final int sdm_myoffer_g2c_item_container = 0x7f0909eb;
    public static final int sdm_myoffer_g2c_item_finger = 0x7f0909ec;
    public static final int sdm_myoffer_g2c_item_g2c_finger = 0x7f0909ed;
    public static final int sdm_myoffer_g2c_item_g2c_fingerview = 0x7f0909ee;
    public static final int sdm_myoffer_g2c_item_gift_icon = 0x7f0909ef;
    public static final int sdm_myoffer_g2c_item_line = 0x7f0909f0;
    public static final int sdm_myoffer_g2c_item_lucky_bag_icon = 0x7f0909f1;
    public static final int sdm_myoffer_g2c_item_lucky_bag_iv = 0x7f0909f2;
    public static final int sdm_myoffer_g2c_item_lucky_bag_mask_iv = 0x7f0909f3;
    public static final int sdm_myoffer_g2c_item_point = 0x7f0909f4;
    public static final int sdm_myoffer_g2c_item_ribbon = 0x7f0909f5;
    public static final int sdm_myoffer_g2c_jump_confirm_ignore = 0x7f0909f6;
    public static final int sdm_myoffer_g2c_picvertify = 0x7f0909f7;
    public static final int sdm_myoffer_g2c_picvertify_seekbar = 0x7f0909f8;
    /**
     * question_answer1 (0x09f9) and question_answer2 (0x09fa) are adjacent, and question_title
     * (0x09fb) follows because 'a' sorts below 't'.
     */
    public static final int sdm_myoffer_g2c_question_answer1 = 0x7f0909f9;
    public static final int sdm_myoffer_g2c_question_answer2 = 0x7f0909fa;
    public static final int sdm_myoffer_g2c_question_title = 0x7f0909fb;
    public static final int sdm_myoffer_g2c_slide_finger = 0x7f0909fc;
    public static final int sdm_myoffer_g2c_slide_hint = 0x7f0909fd;
    public static final int sdm_myoffer_g2c_white_line = 0x7f0909fe;
    public static final int sdm_myoffer_guide2click_container = 0x7f0909ff;
    /**
     * Entry 0x0a00 comes after 0x09ff simply by counting up. The low 16 bits are always the entry
     * and the type lives only in the third byte.
     */
    public static final int sdm_myoffer_guide2click_mask = 0x7f090a00;
    public static final int sdm_myoffer_guide_to_click_finger = 0x7f090a01;
    public static final int sdm_myoffer_guide_to_click_hint = 0x7f090a02;
    public static final int sdm_myoffer_half_screen_view_id = 0x7f090a03;
    public static final int sdm_myoffer_header_panel_view_id = 0x7f090a04;
    public static final int sdm_myoffer_img_red_packet_header = 0x7f090a05;
    public static final int sdm_myoffer_include_4_element = 0x7f090a06;
    public static final int sdm_myoffer_include_invalid_button_full_screen = 0x7f090a07;
    public static final int sdm_myoffer_inctask_answer_hint = 0x7f090a08;
    public static final int sdm_myoffer_inctask_answer_right = 0x7f090a09;
    public static final int sdm_myoffer_inctask_answer_wrong = 0x7f090a0a;
    public static final int sdm_myoffer_inctask_close_view = 0x7f090a0b;
    public static final int sdm_myoffer_inctask_container = 0x7f090a0c;
    public static final int sdm_myoffer_inctask_cta = 0x7f090a0d;
    public static final int sdm_myoffer_inctask_desc = 0x7f090a0e;
    public static final int sdm_myoffer_inctask_icon = 0x7f090a0f;
    public static final int sdm_myoffer_inctask_right_hint = 0x7f090a10;
    public static final int sdm_myoffer_inctask_subtitle = 0x7f090a11;
    public static final int sdm_myoffer_inctask_title = 0x7f090a12;
    public static final int sdm_myoffer_invalid_btn = 0x7f090a13;
    /**
     * sdm_myoffer_iv_banner_icon is 0x7f090a14, entry 2580 or 2131298836. Entry 2581 appears
     * further down in decimal as sdm_myoffer_letter_icon, 2131298837.
     */
    public static final int sdm_myoffer_iv_banner_icon = 0x7f090a14;

    /**
     * search_badge is 2131299052. Subtracting 2131296256 (0x7f090000) leaves entry 2796, which is
     * 0x0aec, so this equals 0x7f090aec. A decimal and a hex literal for the same number produce
     * the same int, so callers comparing against the field cannot tell which form was written.
     */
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
     * The twelve search_ names take 2131299052 to 2131299063, entries 0x0aec to 0x0af7, in
     * character-code order. search_bar (2131299053) comes before search_bar_layout and
     * search_bar_rlt, and search_voice_btn holds the highest of the twelve.
     */
    public static final int search_voice_btn = 2131299063;
    /**
     * Falls between search_ and brilano_ alphabetically, so it takes 2131299064. That is one past
     * search_voice_btn and one before brilano_base_media_ad_close.
     */
    public static final int seat_container = 2131299064;
    /**
     * Declaration order steps back here: sdm_myoffer_letter_icon is 2131298837, below
     * seat_container just above. Java gives every constant its literal wherever it is declared in
     * the class, so the values still continue from sdm_myoffer_iv_banner_icon (0x0a14) at 0x0a15
     * with no gap, and moving these lines would change no id.
     */
    public static final int sdm_myoffer_letter_icon = 2131298837;
    public static final int sdm_myoffer_letter_top = 2131298838;
    public static final int sdm_myoffer_ll_ad_mute = 2131298839;
    public static final int sdm_myoffer_ll_jump_confirm_container = 2131298840;
    public static final int sdm_myoffer_ll_red_packet_price = 2131298841;
    public static final int sdm_myoffer_ll_title_desc_container = 2131298842;
    public static final int sdm_myoffer_ll_top_content = 2131298843;
    public static final int sdm_myoffer_loading_id = 2131298844;
    public static final int sdm_myoffer_main_resouce_container = 2131298845;
    public static final int sdm_myoffer_media_ad_bg_blur = 2131298846;
    public static final int sdm_myoffer_media_ad_container = 2131298847;
    public static final int sdm_myoffer_media_ad_cta = 2131298848;
    public static final int sdm_myoffer_media_ad_cta_container = 2131298849;
    public static final int sdm_myoffer_media_ad_icon = 2131298850;
    public static final int sdm_myoffer_media_ad_main_image = 2131298851;
    public static final int sdm_myoffer_media_ad_main_image_container = 2131298852;
    public static final int sdm_myoffer_media_ad_simple_player_view_no_g2c = 2131298853;
    public static final int sdm_myoffer_media_ad_video_player = 2131298854;
    public static final int sdm_myoffer_panel_cta_layout = 2131298855;
    public static final int sdm_myoffer_panel_view_blank = 2131298856;
    public static final int sdm_myoffer_permission_manage = 2131298857;
    public static final int sdm_myoffer_player_view_container_id = 2131298858;
    public static final int sdm_myoffer_player_view_cover_icon_id = 2131298859;
    public static final int sdm_myoffer_player_view_cover_img_id = 2131298860;
    public static final int sdm_myoffer_player_view_fail_id = 2131298861;
    public static final int sdm_myoffer_player_view_id = 2131298862;
    public static final int sdm_myoffer_player_view_progress_bar_id = 2131298863;
    public static final int sdm_myoffer_player_view_replay_img_id = 2131298864;
    public static final int sdm_myoffer_player_view_resume_img_id = 2131298865;
    public static final int sdm_myoffer_privacy_agreement = 2131298866;
    public static final int sdm_myoffer_publisher_name = 2131298867;
    public static final int sdm_myoffer_red_packet_ad_bless = 2131298868;
    /**
     * Each red_packet_ad name with a _2 variant is followed directly by it: bless 2131298868 then
     * bless_2 2131298869, icon 2131298871 then icon_2 2131298872, title 2131298873 then title_2
     * 2131298874. hint_link (2131298870) sits between the bless and icon pairs because 'b' < 'h' <
     * 'i'.
     */
    public static final int sdm_myoffer_red_packet_ad_bless_2 = 2131298869;
    public static final int sdm_myoffer_red_packet_ad_hint_link = 2131298870;
    public static final int sdm_myoffer_red_packet_ad_icon = 2131298871;
    public static final int sdm_myoffer_red_packet_ad_icon_2 = 2131298872;
    public static final int sdm_myoffer_red_packet_ad_title = 2131298873;
    public static final int sdm_myoffer_red_packet_ad_title_2 = 2131298874;
    public static final int sdm_myoffer_red_packet_anim_open_icon = 2131298875;
    public static final int sdm_myoffer_red_packet_cover = 2131298876;
    public static final int sdm_myoffer_red_packet_cta = 2131298877;
    public static final int sdm_myoffer_red_packet_half_bottombg = 2131298878;
    public static final int sdm_myoffer_red_packet_half_topbg = 2131298879;
    public static final int sdm_myoffer_red_packet_open_icon = 2131298880;
    public static final int sdm_myoffer_red_packet_receive_page = 2131298881;
    /**
     * sdm_myoffer_rl (2131298882) comes before sdm_myoffer_rl_root (2131298883) and
     * sdm_myoffer_rl_title (2131298884). The brilano_myoffer_rl trio keeps the same order at
     * 2131299129 to 2131299131, each exactly 247 higher, because in both sets the three names are
     * consecutive.
     */
    public static final int sdm_myoffer_rl = 2131298882;
    public static final int sdm_myoffer_rl_root = 2131298883;
    public static final int sdm_myoffer_rl_title = 2131298884;
    public static final int sdm_myoffer_second_ec_ad_desc = 2131298885;
    public static final int sdm_myoffer_second_ec_ad_icon = 2131298886;
    public static final int sdm_myoffer_second_ec_ad_poster = 2131298887;
    public static final int sdm_myoffer_second_ec_ad_title = 2131298888;
    public static final int sdm_myoffer_second_ec_container = 2131298889;
    public static final int sdm_myoffer_second_ec_cta = 2131298890;
    public static final int sdm_myoffer_shake_border_view = 2131298891;
    public static final int sdm_myoffer_shake_hint_text = 2131298892;
    public static final int sdm_myoffer_shake_text_hint_img = 2131298893;
    public static final int sdm_myoffer_shake_text_hint_title = 2131298894;
    public static final int sdm_myoffer_simple_background = 2131298895;
    public static final int sdm_myoffer_simple_main_image = 2131298896;
    public static final int sdm_myoffer_special_cancel_text = 2131298897;
    public static final int sdm_myoffer_special_countdown_text = 2131298898;
    public static final int sdm_myoffer_splash_ad_bottom_bg = 2131298899;
    public static final int sdm_myoffer_splash_ad_bottom_container = 2131298900;
    public static final int sdm_myoffer_splash_ad_bottom_slide_hint = 2131298901;
    public static final int sdm_myoffer_splash_ad_bottom_slide_icon = 2131298902;
    public static final int sdm_myoffer_splash_ad_bottom_slide_title = 2131298903;
    public static final int sdm_myoffer_splash_ad_content_image_area = 2131298904;
    public static final int sdm_myoffer_splash_ad_cta_layout = 2131298905;
    /**
     * The name is used exactly as it stands, both here and in brilano_myoffer_splash_ad_lable. The
     * numeric value is what a lookup compares, and the spelling matters only for matching the XML.
     */
    public static final int sdm_myoffer_splash_ad_lable = 2131298906;
    /**
     * lable_area (2131298907) follows lable (2131298906) directly, since the shorter name sorts
     * first. In hex these are 0x7f090a5b and 0x7f090a5a, entries 2651 and 2650.
     */
    public static final int sdm_myoffer_splash_ad_lable_area = 2131298907;
    public static final int sdm_myoffer_splash_ad_title = 2131298908;
    public static final int sdm_myoffer_splash_ambience_bg = 2131298909;
    public static final int sdm_myoffer_splash_bg = 2131298910;
    public static final int sdm_myoffer_splash_cta_shake = 2131298911;
    public static final int sdm_myoffer_splash_cta_text = 2131298912;
    public static final int sdm_myoffer_splash_desc = 2131298913;
    public static final int sdm_myoffer_splash_endcard_count_down_text = 2131298914;
    public static final int sdm_myoffer_splash_endcard_cta = 2131298915;
    public static final int sdm_myoffer_splash_endcard_desc = 2131298916;
    public static final int sdm_myoffer_splash_endcard_header_container = 2131298917;
    public static final int sdm_myoffer_splash_endcard_icon = 2131298918;
    public static final int sdm_myoffer_splash_endcard_shake_hint_text = 2131298919;
    public static final int sdm_myoffer_splash_endcard_title = 2131298920;
    public static final int sdm_myoffer_splash_endcard_top_bg = 2131298921;
    public static final int sdm_myoffer_splash_icon = 2131298922;
    public static final int sdm_myoffer_splash_root = 2131298923;
    public static final int sdm_myoffer_splash_shake_border_img = 2131298924;
    public static final int sdm_myoffer_splash_shake_hint_text = 2131298925;
    public static final int sdm_myoffer_splash_skip = 2131298926;
    public static final int sdm_myoffer_splash_skip_area = 2131298927;
    public static final int sdm_myoffer_splash_web = 2131298928;
    public static final int sdm_myoffer_template_bg_desc = 2131298929;
    public static final int sdm_myoffer_title_desc = 2131298930;
    public static final int sdm_myoffer_tv_banner_desc = 2131298931;
    public static final int sdm_myoffer_tv_banner_desc2 = 2131298932;
    public static final int sdm_myoffer_tv_banner_title = 2131298933;
    public static final int sdm_myoffer_tv_countdown_text = 2131298934;
    public static final int sdm_myoffer_tv_red_packet_number = 2131298935;
    public static final int sdm_myoffer_tv_reward_tips_icon_id = 2131298936;
    public static final int sdm_myoffer_tv_reward_tips_id = 2131298937;
    public static final int sdm_myoffer_tv_reward_tips_ll_id = 2131298938;
    public static final int sdm_myoffer_version_name = 2131298939;
    public static final int sdm_myoffer_wave_anim_image = 2131298940;
    public static final int sdm_myoffer_wave_anim_image2 = 2131298941;
    /**
     * The sdm_native_ names start at 2131298942 (0x0a7e), right after sdm_myoffer_wave_anim_image2
     * (2131298941), because "myoffer" sorts below "native". The six sdm_native_ names take
     * 2131298942 to 2131298947.
     */
    public static final int sdm_native_ec_controller = 2131298942;
    public static final int sdm_native_ec_layer_layout = 2131298943;
    public static final int sdm_native_ec_layout = 2131298944;
    public static final int sdm_native_endcard_feed_btn = 2131298945;
    public static final int sdm_native_order_camp_controller = 2131298946;
    public static final int sdm_native_order_camp_feed_btn = 2131298947;
    public static final int sdm_order_view_h_lv = 2131298948;
    public static final int sdm_order_view_iv_close = 2131298949;
    public static final int sdm_order_view_lv = 2131298950;
    public static final int sdm_order_viewed_tv = 2131298951;
    public static final int sdm_playercommon_ll_loading = 2131298952;
    public static final int sdm_playercommon_ll_sur_container = 2131298953;
    public static final int sdm_playercommon_rl_root = 2131298954;
    public static final int sdm_progressBar = 2131298955;
    /**
     * sdm_reward_bottom_layout is 2131298956, entry 2700 (0x0a8c), while
     * mbridge_reward_bottom_layout is entry 1791 (0x06ff), a gap of 909. The gap between matching
     * sdm_ and mbridge_ names is not constant, so an sdm_ id cannot be found by adding a fixed
     * amount to an mbridge_ id.
     */
    public static final int sdm_reward_bottom_layout = 2131298956;
    public static final int sdm_reward_bottom_widget = 2131298957;
    public static final int sdm_reward_choice_one_like_iv = 2131298958;
    public static final int sdm_reward_click_tv = 2131298959;
    public static final int sdm_reward_cta_layout = 2131298960;
    public static final int sdm_reward_desc_tv = 2131298961;
    public static final int sdm_reward_end_card_item_iv = 2131298962;
    public static final int sdm_reward_end_card_item_title_tv = 2131298963;
    public static final int sdm_reward_end_card_like_tv = 2131298964;
    public static final int sdm_reward_end_card_more_offer_rl = 2131298965;
    public static final int sdm_reward_end_card_offer_title_rl = 2131298966;
    public static final int sdm_reward_header_layout = 2131298967;
    public static final int sdm_reward_icon_riv = 2131298968;
    public static final int sdm_reward_logo_iv = 2131298969;
    public static final int sdm_reward_popview = 2131298970;
    public static final int sdm_reward_root_container = 2131298971;
    public static final int sdm_reward_scale_webview_layout = 2131298972;
    public static final int sdm_reward_segment_progressbar = 2131298973;
    public static final int sdm_reward_stars_mllv = 2131298974;
    public static final int sdm_reward_title_tv = 2131298975;
    public static final int sdm_rl_content = 2131298976;
    /**
     * sdm_rl_playing_close (2131298977) follows sdm_rl_content (2131298976) directly, whereas
     * mbridge_ has rl_mediaview_root between the same two suffixes. That one extra mbridge_ name
     * is why the gap drops from 909 at rl_content to 908 here.
     */
    public static final int sdm_rl_playing_close = 2131298977;
    public static final int sdm_sound_switch = 2131298978;
    public static final int sdm_splash_feedback = 2131298979;
    public static final int sdm_splash_iv_foregroundimage = 2131298980;
    public static final int sdm_splash_iv_icon = 2131298981;
    public static final int sdm_splash_iv_image = 2131298982;
    public static final int sdm_splash_iv_image_bg = 2131298983;
    public static final int sdm_splash_iv_link = 2131298984;
    public static final int sdm_splash_landscape_foreground = 2131298985;
    public static final int sdm_splash_layout_appinfo = 2131298986;
    public static final int sdm_splash_layout_foreground = 2131298987;
    public static final int sdm_splash_topcontroller = 2131298988;
    public static final int sdm_splash_tv_adcircle = 2131298989;
    public static final int sdm_splash_tv_adrect = 2131298990;
    public static final int sdm_splash_tv_app_desc = 2131298991;
    public static final int sdm_splash_tv_appinfo = 2131298992;
    public static final int sdm_splash_tv_click = 2131298993;
    public static final int sdm_splash_tv_permission = 2131298994;
    public static final int sdm_splash_tv_privacy = 2131298995;
    public static final int sdm_splash_tv_skip = 2131298996;
    public static final int sdm_splash_tv_title = 2131298997;
    public static final int sdm_sv_starlevel = 2131298998;
    public static final int sdm_tag_icon = 2131298999;
    public static final int sdm_tag_title = 2131299000;
    public static final int sdm_temp_container = 2131299001;
    public static final int sdm_text_layout = 2131299002;
    public static final int sdm_title_layout = 2131299003;
    public static final int sdm_top_control = 2131299004;
    public static final int sdm_top_finger_bg = 2131299005;
    public static final int sdm_top_icon_iv = 2131299006;
    public static final int sdm_top_item_rl = 2131299007;
    public static final int sdm_top_iv = 2131299008;
    public static final int sdm_top_play_bg = 2131299009;
    public static final int sdm_top_ration = 2131299010;
    public static final int sdm_top_title_tv = 2131299011;
    public static final int sdm_tv_appdesc = 2131299012;
    public static final int sdm_tv_apptitle = 2131299013;
    public static final int sdm_tv_count = 2131299014;
    public static final int sdm_tv_cta = 2131299015;
    public static final int sdm_tv_desc = 2131299016;
    public static final int sdm_tv_flag = 2131299017;
    public static final int sdm_tv_install = 2131299018;
    public static final int sdm_tv_number = 2131299019;
    public static final int sdm_tv_number_layout = 2131299020;
    public static final int sdm_tv_reward_status = 2131299021;
    /**
     * The four sdm_tv_splash_shake_ names (2131299022 to 2131299025) have no mbridge_ twins, so
     * the gap between matching names grows by four across them. sdm_tv_reward_status is 906
     * entries above mbridge_tv_reward_status (2765 against 1859), and sdm_tv_title is 910 above
     * mbridge_tv_title (2770 against 1860).
     */
    public static final int sdm_tv_splash_shake_hint_icon = 2131299022;
    public static final int sdm_tv_splash_shake_hint_text = 2131299023;
    public static final int sdm_tv_splash_shake_view_hint_text = 2131299024;
    public static final int sdm_tv_splash_shake_view_icon = 2131299025;
    public static final int sdm_tv_title = 2131299026;
    public static final int sdm_tv_vasttag = 2131299027;
    public static final int sdm_tv_vasttitle = 2131299028;
    public static final int sdm_vec_btn = 2131299029;
    public static final int sdm_vec_iv_close = 2131299030;
    public static final int sdm_vec_iv_icon = 2131299031;
    public static final int sdm_vec_tv_desc = 2131299032;
    public static final int sdm_vec_tv_title = 2131299033;
    public static final int sdm_vfpv = 2131299034;
    public static final int sdm_vfpv_fl = 2131299035;
    public static final int sdm_video_common_alertview_cancel_button = 2131299036;
    public static final int sdm_video_common_alertview_confirm_button = 2131299037;
    public static final int sdm_video_common_alertview_contentview = 2131299038;
    public static final int sdm_video_common_alertview_contentview_scrollview = 2131299039;
    public static final int sdm_video_common_alertview_line = 2131299040;
    public static final int sdm_video_common_alertview_titleview = 2131299041;
    public static final int sdm_video_progress_bar = 2131299042;
    public static final int sdm_video_templete_container = 2131299043;
    public static final int sdm_video_templete_progressbar = 2131299044;
    public static final int sdm_video_templete_videoview = 2131299045;
    public static final int sdm_video_templete_webview_parent = 2131299046;
    public static final int sdm_videoview_bg = 2131299047;
    public static final int sdm_viewgroup_ctaroot = 2131299048;
    /**
     * sdm_web_load_fail_refresh (2131299049) has no mbridge_ twin, and mbridge_view_cover has no
     * sdm_ one. The gap is 910 at videoview_bg (2791 against 1881), 909 at viewgroup_ctaroot (2792
     * against 1883) and 910 again at windwv_close (2794 against 1884).
     */
    public static final int sdm_web_load_fail_refresh = 2131299049;
    public static final int sdm_windwv_close = 2131299050;
    /**
     * sdm_windwv_content_rl, 2131299051 or 0x7f090aeb, is the highest sdm_ value, and the search_
     * names continue from 2131299052.
     */
    public static final int sdm_windwv_content_rl = 2131299051;
    /**
     * Starts the brilano_ run at 2131299065 and continues without gaps to 2131299153. Many names
     * here repeat an sdm_ suffix, for example myoffer_rl_root: 2131298883 under sdm_ and
     * 2131299130 under brilano_. The prefix therefore has to match the layout that was inflated,
     * since the same suffix under the other prefix is a different number.
     */
    public static final int brilano_base_media_ad_close = 2131299065;
    /**
     * brilano_base_media_view_content (2131299066) follows brilano_base_media_ad_close
     * (2131299065) because 'a' sorts below 'v'. The sdm_ pair with the same suffixes is 0x095c and
     * 0x095d, entries 2396 and 2397, so each brilano_ twin here is 413 higher.
     */
    public static final int brilano_base_media_view_content = 2131299066;
    public static final int brilano_gdpr_btn_area = 2131299067;
    public static final int brilano_interstitial_iv_loading = 2131299068;
    public static final int brilano_interstitial_tv_loading = 2131299069;
    public static final int brilano_ll_title_desc = 2131299070;
    public static final int brilano_myoffer_ad_lable = 2131299071;
    /**
     * brilano_myoffer_ad_local_logo is 2131299072, entry 2816 or 0x0b00, one above
     * brilano_myoffer_ad_lable at 0x0aff. Written in decimal, nothing shows the step from 0x0aff
     * to 0x0b00.
     */
    public static final int brilano_myoffer_ad_local_logo = 2131299072;
    public static final int brilano_myoffer_ad_logo = 2131299073;
    public static final int brilano_myoffer_ad_logo_container = 2131299074;
    public static final int brilano_myoffer_banner_ad_desc = 2131299075;
    public static final int brilano_myoffer_banner_ad_from = 2131299076;
    public static final int brilano_myoffer_banner_ad_install_btn = 2131299077;
    public static final int brilano_myoffer_banner_ad_logo_container = 2131299078;
    public static final int brilano_myoffer_banner_ad_title = 2131299079;
    public static final int brilano_myoffer_banner_center_line = 2131299080;
    public static final int brilano_myoffer_banner_center_line2 = 2131299081;
    public static final int brilano_myoffer_banner_close = 2131299082;
    public static final int brilano_myoffer_banner_desc = 2131299083;
    public static final int brilano_myoffer_banner_icon = 2131299084;
    public static final int brilano_myoffer_banner_icon_container = 2131299085;
    public static final int brilano_myoffer_banner_root = 2131299086;
    public static final int brilano_myoffer_banner_self_ad_logo = 2131299087;
    public static final int brilano_myoffer_banner_self_ad_logo_label = 2131299088;
    public static final int brilano_myoffer_banner_template_view = 2131299089;
    public static final int brilano_myoffer_banner_view_id = 2131299090;
    /**
     * brilano_myoffer_btn_close_id is 2131299091, entry 2835 or 0x0b13, while
     * sdm_myoffer_btn_close_id is 0x09ac, entry 2476, a gap of 359. The gap between brilano_ and
     * sdm_ twins is 413 at base_media_ad_close, 359 here, 288 at guide2click_container and 247 at
     * rl_root, because the sdm_ set holds more names in between.
     */
    public static final int brilano_myoffer_btn_close_id = 2131299091;
    /**
     * btn_close_shade_id (2131299092) is a brilano_-only name; in its place the sdm_ set has
     * btn_close_ch_id, btn_close_header_view_id, btn_close_id and btn_countdown_close_id. At
     * btn_mute_id the gap to sdm_ is again 359 (2837 against 2478), because this extra brilano_
     * name balances sdm_myoffer_btn_countdown_close_id.
     */
    public static final int brilano_myoffer_btn_close_shade_id = 2131299092;
    public static final int brilano_myoffer_btn_mute_id = 2131299093;
    public static final int brilano_myoffer_button_group = 2131299094;
    public static final int brilano_myoffer_center_line1 = 2131299095;
    public static final int brilano_myoffer_center_line2 = 2131299096;
    public static final int brilano_myoffer_count_down_view_id = 2131299097;
    public static final int brilano_myoffer_feedback_ll_id = 2131299098;
    public static final int brilano_myoffer_fl_invalid_btn = 2131299099;
    public static final int brilano_myoffer_four_element_container = 2131299100;
    public static final int brilano_myoffer_four_element_container_subinfo = 2131299101;
    public static final int brilano_myoffer_function_manage = 2131299102;
    /**
     * brilano_myoffer_guide2click_container (2131299103, 0x0b1f) and
     * brilano_myoffer_guide2click_mask (0x0b20) are adjacent, like the sdm_ pair at 0x09ff and
     * 0x0a00, but 288 entries higher; 0x0b20 - 0x0a00 is 0x120, which is 288.
     */
    public static final int brilano_myoffer_guide2click_container = 2131299103;
    public static final int brilano_myoffer_guide2click_mask = 2131299104;
    public static final int brilano_myoffer_guide_to_click_finger = 2131299105;
    public static final int brilano_myoffer_include_4_element = 2131299106;
    public static final int brilano_myoffer_invalid_btn = 2131299107;
    public static final int brilano_myoffer_iv_banner_icon = 2131299108;
    public static final int brilano_myoffer_ll_ad_mute = 2131299109;
    public static final int brilano_myoffer_ll_title_desc_container = 2131299110;
    public static final int brilano_myoffer_ll_top_content = 2131299111;
    public static final int brilano_myoffer_main_resouce_container = 2131299112;
    public static final int brilano_myoffer_media_ad_bg_blur = 2131299113;
    public static final int brilano_myoffer_media_ad_container = 2131299114;
    public static final int brilano_myoffer_media_ad_cta = 2131299115;
    public static final int brilano_myoffer_media_ad_cta_container = 2131299116;
    public static final int brilano_myoffer_media_ad_icon = 2131299117;
    public static final int brilano_myoffer_media_ad_main_image = 2131299118;
    public static final int brilano_myoffer_media_ad_main_image_container = 2131299119;
    public static final int brilano_myoffer_panel_cta_layout = 2131299120;
    public static final int brilano_myoffer_panel_view_blank = 2131299121;
    public static final int brilano_myoffer_permission_manage = 2131299122;
    public static final int brilano_myoffer_player_view_cover_icon_id = 2131299123;
    public static final int brilano_myoffer_player_view_cover_img_id = 2131299124;
    public static final int brilano_myoffer_player_view_id = 2131299125;
    public static final int brilano_myoffer_player_view_progress_bar_id = 2131299126;
    public static final int brilano_myoffer_privacy_agreement = 2131299127;
    public static final int brilano_myoffer_publisher_name = 2131299128;
    public static final int brilano_myoffer_rl = 2131299129;
    public static final int brilano_myoffer_rl_root = 2131299130;
    public static final int brilano_myoffer_rl_title = 2131299131;
    public static final int brilano_myoffer_splash_ad_bottom_container = 2131299132;
    public static final int brilano_myoffer_splash_ad_content_image_area = 2131299133;
    public static final int brilano_myoffer_splash_ad_cta_layout = 2131299134;
    /**
     * 2131299135 is 0x7f090b3f, entry 2879, which is 229 above sdm_myoffer_splash_ad_lable at
     * entry 2650. The two names share a suffix but not a value.
     */
    public static final int brilano_myoffer_splash_ad_lable = 2131299135;
    public static final int brilano_myoffer_splash_ad_lable_area = 2131299136;
    public static final int brilano_myoffer_splash_ad_title = 2131299137;
    public static final int brilano_myoffer_splash_bg = 2131299138;
    public static final int brilano_myoffer_splash_desc = 2131299139;
    public static final int brilano_myoffer_splash_icon = 2131299140;
    public static final int brilano_myoffer_splash_skip = 2131299141;
    public static final int brilano_myoffer_splash_skip_area = 2131299142;
    /**
     * splash_skip_shade_area (2131299143) follows splash_skip_area (2131299142) because "skip_a"
     * sorts below "skip_s". The sdm_ set has only splash_skip and splash_skip_area (2131298926 and
     * 2131298927), so this name has no sdm_ twin.
     */
    public static final int brilano_myoffer_splash_skip_shade_area = 2131299143;
    public static final int brilano_myoffer_template_bg_desc = 2131299144;
    public static final int brilano_myoffer_title_desc = 2131299145;
    public static final int brilano_myoffer_tv_banner_desc = 2131299146;
    public static final int brilano_myoffer_tv_banner_title = 2131299147;
    /**
     * brilano_myoffer_tv_reward_tip (2131299148) is a single name, whereas the sdm_ set has three
     * tv_reward_tips_ names at 2131298936 to 2131298938. The spellings differ by a final s, and
     * this value equals none of theirs.
     */
    public static final int brilano_myoffer_tv_reward_tip = 2131299148;
    public static final int brilano_myoffer_version_name = 2131299149;
    public static final int brilano_myoffer_wave_anim_image = 2131299150;
    public static final int brilano_myoffer_wave_anim_image2 = 2131299151;
    /**
     * The last two ids sort after every brilano_myoffer_ name because "po" follows "my". That is
     * why they hold the highest values in this class, 2131299152 and 2131299153.
     */
    public static final int brilano_policy_agree_view = 2131299152;
    /**
     * 2131299153 is 0x7f090b51, entry 2897, still far below the int maximum of 2147483647. Every
     * id here is therefore positive, so none can coincide with a negative marker such as -1.
     */
    public static final int brilano_policy_content_view = 2131299153;
}
