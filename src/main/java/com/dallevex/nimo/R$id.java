package com.dallevex.nimo;

/**
 * Resource identifier constants.
 */
public final class R$id {
    /**
     * Each value packs three fields. The top byte 0x7f is the application package, the next byte
     * 0x09 is the id resource type, and the low 16 bits are the entry index. ALT is entry 0, and
     * the entries then rise by one with no gaps, so a name's position in this list is its low
     * half.
     */
    public static final int ALT = 0x7f090000;
    public static final int BOTTOM_END = 0x7f090001;
    public static final int BOTTOM_START = 0x7f090002;
    public static final int CTRL = 0x7f090003;
    public static final int CW270 = 0x7f090004;
    public static final int CW90 = 0x7f090005;
    public static final int FIT_XY = 0x7f090006;
    public static final int FUNCTION = 0x7f090007;
    public static final int GAME_LAND = 0x7f090008;
    public static final int GAME_VERTICAL = 0x7f090009;
    /**
     * Names are ordered by character code, not case-blind, so capital letters sort before
     * lower-case ones. ImageButton falls between GAME_VERTICAL and META, and SpeechSetContainer
     * and TextView sit among the all-capital names, ahead of accelerate.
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
    public static final int SpeechSetContainer = 0x7f090013;
    public static final int TOP_END = 0x7f090014;
    public static final int TOP_START = 0x7f090015;
    public static final int TextView = 0x7f090016;
    public static final int VOICE = 0x7f090017;
    public static final int WRAP_CONTENT = 0x7f090018;
    /**
     * Adding one id shifts every value that sorts after it. A new name such as abc would sort
     * before accelerate, moving accelerate from 0x7f090019 to 0x7f09001a and pushing each later
     * entry up by one, all the way through contiguous. Numbers kept outside a single build, in
     * files, preferences or messages, would then point at different views.
     */
    public static final int accelerate = 0x7f090019;
    public static final int accessibility_action_clickable_span = 0x7f09001a;
    /**
     * The 32 entries _0 through _31 span 0x7f09001b to 0x7f09003a, but they are ordered as text,
     * not by the number in the name. That number can't be added to _0's value to reach an entry.
     * Choosing one by index needs an explicit table of these constants.
     */
    public static final int accessibility_custom_action_0 = 0x7f09001b;
    public static final int accessibility_custom_action_1 = 0x7f09001c;
    /**
     * Because _10 through _19 sort between _1 and _2, _0 + 2 gives 0x7f09001d, which is _10, not
     * _2.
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
     * _2 only comes after all of _10 through _19, at 0x7f090027, nine places later than arithmetic
     * from _0 would put it.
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
    public static final int accessibility_custom_action_4 = 0x7f090035;
    public static final int accessibility_custom_action_5 = 0x7f090036;
    public static final int accessibility_custom_action_6 = 0x7f090037;
    public static final int accessibility_custom_action_7 = 0x7f090038;
    public static final int accessibility_custom_action_8 = 0x7f090039;
    public static final int accessibility_custom_action_9 = 0x7f09003a;
    public static final int achievement_text = 0x7f09003b;
    /**
     * action0 sorts before action_bar because the digit 0 has a lower character code than the
     * underscore. The same rule places button4 through button7 and buttonPanel ahead of
     * button_divider_a.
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
     * alum_recycler and alum_text are ids of their own, separate from album_recycler and
     * album_text. A lookup with one never returns the view that carries the other.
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
    public static final int app_open_ad_control_button = 0x7f090083;
    public static final int app_open_ad_control_view = 0x7f090084;
    public static final int appbar_layout = 0x7f090085;
    /**
     * Ids carrying a library's prefix, like these and the com_facebook entries, take numbers from
     * the same sequence as the rest. They move whenever an id that sorts earlier is added.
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
    public static final int avatar2 = 0x7f0900b2;
    public static final int avatar_layout = 0x7f0900b3;
    public static final int avatar_ring = 0x7f0900b4;
    public static final int avatar_shape_view = 0x7f0900b5;
    public static final int avatar_user_card = 0x7f0900b6;
    public static final int avatar_view = 0x7f0900b7;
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
    /**
     * btnCancel and btnSubmit sort ahead of btn_about because capital letters come before the
     * underscore. btnCancel is a separate id from btn_cancel, so a view given one is not found by
     * looking up the other.
     */
    public static final int btnCancel = 0x7f0900ff;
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
     * btn_confrim holds a different value from btn_confirm one line above. A lookup finds the view
     * only under the exact name its layout declares.
     */
    public static final int btn_confrim = 0x7f09010e;
    public static final int btn_dcp_positive = 0x7f09010f;
    public static final int btn_dcp_positive_1 = 0x7f090110;
    public static final int btn_dnc_positive = 0x7f090111;
    public static final int btn_download = 0x7f090112;
    public static final int btn_finish = 0x7f090113;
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
    /**
     * cancel_button, cancel_action and cancel_layout are unrelated numbers despite the shared
     * prefix. Only their names tie them together, not any offset between their values.
     */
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
    /**
     * container, container_view and content_container are three distinct values. Code that walks
     * from one to another by adding to the number would depend on this exact set of names.
     */
    public static final int container = 0x7f0901bc;
    public static final int container_view = 0x7f0901bd;
    public static final int content = 0x7f0901be;
    public static final int contentPanel = 0x7f0901bf;
    public static final int content_container = 0x7f0901c0;
    public static final int content_layout = 0x7f0901c1;
    public static final int content_ll = 0x7f0901c2;
    public static final int content_text = 0x7f0901c3;
    /**
     * This is the last and highest value in the class, entry 0x1c4, which is 452, so the class
     * holds 453 ids counting ALT as entry 0. A range test over these ids has to include both ends,
     * 0x7f090000 and 0x7f0901c4.
     */
    public static final int contiguous = 0x7f0901c4;
}
