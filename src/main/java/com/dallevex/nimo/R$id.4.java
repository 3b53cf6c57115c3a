package com.dallevex.nimo;

/**
 * Each constant is a view id from the app's resource table and must equal the value that table
 * assigns to the same name, or lookups by id will find nothing or the wrong view. The fields are
 * static final ints with constant initialisers, so Java inlines them into every class that reads
 * them. Changing a value here does not reach already compiled callers until they are rebuilt too.
 */
public final class R$id {
    /**
     * An id packs three parts as 0xPPTTEEEE: package byte, type byte, then a 16-bit entry index.
     * Here 0x7f0a08a6 gives package 0x7f, type 0x0a and entry 0x08a6, which is 2214.
     */
    public static final int rcv_adjust = 0x7f0a08a6;
    /**
     * Entries in this block rise by exactly one per name, and names follow ascending
     * character-code order. Inserting a name earlier in that order shifts the value of every name
     * after it, so no value here can be treated as fixed across resource changes.
     */
    public static final int rcv_codes = 0x7f0a08a7;
    public static final int rcv_follows = 0x7f0a08a8;
    public static final int rcv_im = 0x7f0a08a9;
    public static final int rcv_list = 0x7f0a08aa;
    public static final int rcv_message_category_list = 0x7f0a08ab;
    public static final int rcv_message_list = 0x7f0a08ac;
    public static final int rcv_personal = 0x7f0a08ad;
    public static final int rcv_platform = 0x7f0a08ae;
    public static final int rcv_quick_speech = 0x7f0a08af;
    public static final int rcv_reason_list = 0x7f0a08b0;
    public static final int rcv_send_count = 0x7f0a08b1;
    public static final int rcv_user_list = 0x7f0a08b2;
    /**
     * The trailing digits make these separate ids with their own entries (0x08b3 and 0x08b4). They
     * are not indexes into rcv_user_list, and rcv_user_list has no suffix digit at all.
     */
    public static final int rcv_user_list1 = 0x7f0a08b3;
    public static final int rcv_user_list2 = 0x7f0a08b4;
    public static final int read_red_point = 0x7f0a08b5;
    public static final int real_time_count_down_panel = 0x7f0a08b6;
    public static final int real_time_pannel_icon = 0x7f0a08b7;
    public static final int real_time_rank_default_bg = 0x7f0a08b8;
    public static final int real_time_rank_icon = 0x7f0a08b9;
    public static final int real_time_rank_layout = 0x7f0a08ba;
    public static final int real_time_rank_level = 0x7f0a08bb;
    public static final int real_time_rank_text = 0x7f0a08bc;
    public static final int real_time_rank_text_marquee = 0x7f0a08bd;
    public static final int real_time_rank_view = 0x7f0a08be;
    public static final int real_time_top5_panel = 0x7f0a08bf;
    public static final int recommend_layout = 0x7f0a08c0;
    public static final int recommend_list = 0x7f0a08c1;
    public static final int recommend_video_title = 0x7f0a08c2;
    public static final int record_finish_img = 0x7f0a08c3;
    public static final int record_ly = 0x7f0a08c4;
    public static final int record_tv = 0x7f0a08c5;
    public static final int rect = 0x7f0a08c6;
    public static final int rectangle = 0x7f0a08c7;
    public static final int rectangles = 0x7f0a08c8;
    public static final int recycler_game = 0x7f0a08c9;
    public static final int recycler_show = 0x7f0a08ca;
    /**
     * The names recycler_view, recyclerview and recyler_view differ only in spelling, yet each
     * holds its own value (0x08cb, 0x08cd, 0x08cf). A lookup using one will never match a view
     * tagged with another, so use the exact name the layout declares.
     */
    public static final int recycler_view = 0x7f0a08cb;
    public static final int recycler_view_land = 0x7f0a08cc;
    public static final int recyclerview = 0x7f0a08cd;
    public static final int recyclerview_bottom = 0x7f0a08ce;
    public static final int recyler_view = 0x7f0a08cf;
    public static final int red_dot = 0x7f0a08d0;
    public static final int red_point = 0x7f0a08d1;
    public static final int red_point_count = 0x7f0a08d2;
    public static final int red_point_num = 0x7f0a08d3;
    public static final int redeem_code = 0x7f0a08d4;
    public static final int replay_layout = 0x7f0a08d5;
    public static final int report_ad_button = 0x7f0a08d6;
    public static final int report_drawn = 0x7f0a08d7;
    public static final int resolution_tv = 0x7f0a08d8;
    public static final int resource_root = 0x7f0a08d9;
    public static final int restart = 0x7f0a08da;
    public static final int result_text = 0x7f0a08db;
    public static final int retry_btn = 0x7f0a08dc;
    public static final int reverse = 0x7f0a08dd;
    public static final int reverseSawtooth = 0x7f0a08de;
    public static final int reward_name = 0x7f0a08df;
    public static final int rewarded_control_button = 0x7f0a08e0;
    public static final int rewarded_control_view = 0x7f0a08e1;
    public static final int right = 0x7f0a08e2;
    /**
     * Order is by character code, not letters alone. 'T' (0x54) sorts before '_' (0x5F), so
     * rightToLeft (0x08e3) comes before right_container (0x08e4) and right_to_left (0x08ee).
     * rightToLeft and right_to_left are distinct ids and cannot stand in for each other.
     */
    public static final int rightToLeft = 0x7f0a08e3;
    public static final int right_container = 0x7f0a08e4;
    public static final int right_count = 0x7f0a08e5;
    public static final int right_fire = 0x7f0a08e6;
    public static final int right_fire_1 = 0x7f0a08e7;
    public static final int right_fire_2 = 0x7f0a08e8;
    public static final int right_icon = 0x7f0a08e9;
    public static final int right_layout = 0x7f0a08ea;
    public static final int right_mvp = 0x7f0a08eb;
    public static final int right_progress = 0x7f0a08ec;
    public static final int right_side = 0x7f0a08ed;
    public static final int right_to_left = 0x7f0a08ee;
    public static final int ring = 0x7f0a08ef;
    /**
     * Entry 0x08f0 follows ring at 0x08ef with no gap, which keeps the one-per-name rule intact.
     */
    public static final int rl0 = 0x7f0a08f0;
    public static final int rl_change_cover = 0x7f0a08f1;
    public static final int rl_content_panel = 0x7f0a08f2;
    public static final int rl_image_container = 0x7f0a08f3;
    public static final int rl_info_land = 0x7f0a08f4;
    public static final int rl_phone_input = 0x7f0a08f5;
    public static final int rl_photo_selector = 0x7f0a08f6;
    public static final int rl_root_view = 0x7f0a08f7;
    public static final int rl_time = 0x7f0a08f8;
    public static final int rl_toast_container = 0x7f0a08f9;
    public static final int rlt_anchor_info = 0x7f0a08fa;
    public static final int rlt_blocked_mask = 0x7f0a08fb;
    public static final int rlt_content = 0x7f0a08fc;
    public static final int rlt_detail = 0x7f0a08fd;
    public static final int rlt_dialog_invite_fail_root = 0x7f0a08fe;
    public static final int rlt_dialog_invite_success_root = 0x7f0a08ff;
    /**
     * The entry index carries past the low byte here: 0x08ff plus one is 0x0900. Only the 16-bit
     * entry changes, and the 0x7f0a prefix stays the same.
     */
    public static final int rlt_draw_root = 0x7f0a0900;
    public static final int rlt_empty_dialog = 0x7f0a0901;
    public static final int rlt_follow = 0x7f0a0902;
    public static final int rlt_game_rank_root = 0x7f0a0903;
    public static final int rlt_gift_panel = 0x7f0a0904;
    public static final int rlt_input_bar_container = 0x7f0a0905;
    public static final int rlt_left_badge_qualifying = 0x7f0a0906;
    public static final int rlt_lucky_gift = 0x7f0a0907;
    public static final int rlt_next_live = 0x7f0a0908;
    public static final int rlt_pk_bottom_info = 0x7f0a0909;
    public static final int rlt_pk_bottom_info_qualifying = 0x7f0a090a;
    public static final int rlt_pk_top3 = 0x7f0a090b;
    public static final int rlt_privacy_root = 0x7f0a090c;
    public static final int rlt_quick_btn_layout = 0x7f0a090d;
    public static final int rlt_record_per_month = 0x7f0a090e;
    public static final int rlt_right_badge_qualifying = 0x7f0a090f;
    public static final int rlt_room_blocked_mask = 0x7f0a0910;
    public static final int rlt_root = 0x7f0a0911;
    public static final int rlt_root_horization_rank = 0x7f0a0912;
    public static final int rlv_block_list = 0x7f0a0913;
    public static final int rlv_expression = 0x7f0a0914;
    public static final int rlv_folder = 0x7f0a0915;
    public static final int rlv_pic = 0x7f0a0916;
    public static final int rlv_video_list = 0x7f0a0917;
    public static final int room_image = 0x7f0a0918;
    public static final int room_member = 0x7f0a0919;
    public static final int room_name = 0x7f0a091a;
    public static final int room_name_layout = 0x7f0a091b;
    public static final int room_name_text = 0x7f0a091c;
    public static final int room_recyclerview = 0x7f0a091d;
    /**
     * root, root_container, root_layout and root_view are four unrelated ids (0x091e, 0x091f,
     * 0x0921, 0x0923). Views in different layouts may share one of these names and therefore the
     * same id. Searches should start from the right parent view, or the first match found may
     * belong to another layout.
     */
    public static final int root = 0x7f0a091e;
    public static final int root_container = 0x7f0a091f;
    public static final int root_event_dialog = 0x7f0a0920;
    public static final int root_layout = 0x7f0a0921;
    public static final int root_splash = 0x7f0a0922;
    public static final int root_view = 0x7f0a0923;
    public static final int rotate_scroll_wheel = 0x7f0a0924;
    public static final int round = 0x7f0a0925;
    public static final int roundRect = 0x7f0a0926;
    public static final int round_rectangle = 0x7f0a0927;
    public static final int rounded = 0x7f0a0928;
    public static final int row = 0x7f0a0929;
    public static final int row_index_key = 0x7f0a092a;
    public static final int row_reverse = 0x7f0a092b;
    public static final int royal_image = 0x7f0a092c;
    public static final int royal_layout = 0x7f0a092d;
    public static final int royal_tips_icon = 0x7f0a092e;
    public static final int royal_tips_text = 0x7f0a092f;
    public static final int rtl = 0x7f0a0930;
    public static final int rtl_activity_gift = 0x7f0a0931;
    public static final int rtl_bean_gift = 0x7f0a0932;
    public static final int rtl_inter_gift = 0x7f0a0933;
    /**
     * Same pattern as rcv_list and rv_list: rv, rv_list and rcv_list each have their own value, so
     * short forms of the same idea are not aliases.
     */
    public static final int rv = 0x7f0a0934;
    public static final int rv_caption_font = 0x7f0a0935;
    public static final int rv_change_sound = 0x7f0a0936;
    public static final int rv_guide_rewards = 0x7f0a0937;
    public static final int rv_home_menu = 0x7f0a0938;
    public static final int rv_list = 0x7f0a0939;
    public static final int rv_options = 0x7f0a093a;
    public static final int rv_privilege = 0x7f0a093b;
    public static final int rv_rewards = 0x7f0a093c;
    public static final int rv_rvg_pager = 0x7f0a093d;
    public static final int rv_synthetic_voice_change_sound = 0x7f0a093e;
    public static final int rv_task = 0x7f0a093f;
    public static final int rv_topbar = 0x7f0a0940;
    public static final int rv_video_frame = 0x7f0a0941;
    public static final int rv_video_menu = 0x7f0a0942;
    public static final int rv_video_speed = 0x7f0a0943;
    public static final int sample_aspect_blank1 = 0x7f0a0944;
    public static final int sample_aspect_blank2 = 0x7f0a0945;
    public static final int sample_aspect_rect = 0x7f0a0946;
    public static final int sample_tv_fast = 0x7f0a0947;
    public static final int sample_tv_normal = 0x7f0a0948;
    public static final int sample_tv_slow = 0x7f0a0949;
    public static final int sample_tv_veryfast = 0x7f0a094a;
    public static final int sample_tv_veryslow = 0x7f0a094b;
    public static final int save_non_transition_alpha = 0x7f0a094c;
    public static final int save_overlay_view = 0x7f0a094d;
    public static final int sawtooth = 0x7f0a094e;
    public static final int sb_opacity = 0x7f0a094f;
    public static final int sb_volume = 0x7f0a0950;
    public static final int scale = 0x7f0a0951;
    public static final int scale_scroll_wheel = 0x7f0a0952;
    public static final int screen = 0x7f0a0953;
    public static final int scroll = 0x7f0a0954;
    /**
     * Capital letters sort before '_' and before lowercase letters. That places
     * scrollIndicatorDown, scrollIndicatorUp and scrollView (0x0955 to 0x0957) ahead of
     * scroll_track and scroll_view (0x0958, 0x0959). scrollView and scroll_view are different ids.
     */
    public static final int scrollIndicatorDown = 0x7f0a0955;
    public static final int scrollIndicatorUp = 0x7f0a0956;
    public static final int scrollView = 0x7f0a0957;
    public static final int scroll_track = 0x7f0a0958;
    public static final int scroll_view = 0x7f0a0959;
    public static final int scrollable = 0x7f0a095a;
    /**
     * Every constant from here to the end shares the sdm_ prefix, and together they fill one
     * contiguous run from 0x095b to 0x0a14. Adding or removing any name in this run renumbers the
     * names after it within the run.
     */
    public static final int sdm_animation_click_view = 0x7f0a095b;
    public static final int sdm_base_media_ad_close = 0x7f0a095c;
    public static final int sdm_base_media_view_content = 0x7f0a095d;
    public static final int sdm_bottom_finger_bg = 0x7f0a095e;
    public static final int sdm_bottom_icon_iv = 0x7f0a095f;
    public static final int sdm_bottom_item_rl = 0x7f0a0960;
    public static final int sdm_bottom_iv = 0x7f0a0961;
    public static final int sdm_bottom_play_bg = 0x7f0a0962;
    public static final int sdm_bottom_ration = 0x7f0a0963;
    public static final int sdm_bottom_title_tv = 0x7f0a0964;
    public static final int sdm_bt_container = 0x7f0a0965;
    public static final int sdm_bt_container_root = 0x7f0a0966;
    public static final int sdm_center_view = 0x7f0a0967;
    public static final int sdm_choice_frl = 0x7f0a0968;
    public static final int sdm_choice_one_countdown_tv = 0x7f0a0969;
    public static final int sdm_cta_layout = 0x7f0a096a;
    public static final int sdm_ec_layout_center = 0x7f0a096b;
    public static final int sdm_ec_layout_top = 0x7f0a096c;
    public static final int sdm_interstitial_pb = 0x7f0a096d;
    public static final int sdm_iv_adbanner = 0x7f0a096e;
    public static final int sdm_iv_adbanner_bg = 0x7f0a096f;
    public static final int sdm_iv_appicon = 0x7f0a0970;
    public static final int sdm_iv_close = 0x7f0a0971;
    public static final int sdm_iv_flag = 0x7f0a0972;
    public static final int sdm_iv_icon = 0x7f0a0973;
    public static final int sdm_iv_iconbg = 0x7f0a0974;
    public static final int sdm_iv_left = 0x7f0a0975;
    public static final int sdm_iv_left_01 = 0x7f0a0976;
    public static final int sdm_iv_left_02 = 0x7f0a0977;
    public static final int sdm_iv_left_03 = 0x7f0a0978;
    public static final int sdm_iv_left_04 = 0x7f0a0979;
    public static final int sdm_iv_left_bottom = 0x7f0a097a;
    public static final int sdm_iv_left_top = 0x7f0a097b;
    public static final int sdm_iv_link = 0x7f0a097c;
    public static final int sdm_iv_logo = 0x7f0a097d;
    public static final int sdm_iv_right_01 = 0x7f0a097e;
    public static final int sdm_iv_right_02 = 0x7f0a097f;
    public static final int sdm_iv_right_03 = 0x7f0a0980;
    public static final int sdm_iv_right_bottom = 0x7f0a0981;
    public static final int sdm_iv_right_top = 0x7f0a0982;
    public static final int sdm_iv_vastclose = 0x7f0a0983;
    public static final int sdm_iv_vastok = 0x7f0a0984;
    public static final int sdm_layout_bottomLayout = 0x7f0a0985;
    public static final int sdm_ll_title_desc = 0x7f0a0986;
    public static final int sdm_lv_desc_tv = 0x7f0a0987;
    public static final int sdm_lv_icon_iv = 0x7f0a0988;
    public static final int sdm_lv_item_rl = 0x7f0a0989;
    public static final int sdm_lv_iv = 0x7f0a098a;
    public static final int sdm_lv_iv_bg = 0x7f0a098b;
    public static final int sdm_lv_iv_burl = 0x7f0a098c;
    public static final int sdm_lv_iv_cover = 0x7f0a098d;
    public static final int sdm_lv_sv_starlevel = 0x7f0a098e;
    public static final int sdm_lv_title_tv = 0x7f0a098f;
    public static final int sdm_lv_tv_install = 0x7f0a0990;
    public static final int sdm_more_offer_ll_item = 0x7f0a0991;
    public static final int sdm_moreoffer_hls = 0x7f0a0992;
    public static final int sdm_myoffer_ad_lable = 0x7f0a0993;
    public static final int sdm_myoffer_ad_local_logo = 0x7f0a0994;
    public static final int sdm_myoffer_ad_logo = 0x7f0a0995;
    public static final int sdm_myoffer_ad_logo_container = 0x7f0a0996;
    public static final int sdm_myoffer_banner_ad_desc = 0x7f0a0997;
    public static final int sdm_myoffer_banner_ad_from = 0x7f0a0998;
    public static final int sdm_myoffer_banner_ad_install_btn = 0x7f0a0999;
    public static final int sdm_myoffer_banner_ad_install_btn_container = 0x7f0a099a;
    public static final int sdm_myoffer_banner_ad_logo_container = 0x7f0a099b;
    public static final int sdm_myoffer_banner_ad_title = 0x7f0a099c;
    public static final int sdm_myoffer_banner_center_line = 0x7f0a099d;
    public static final int sdm_myoffer_banner_center_line2 = 0x7f0a099e;
    public static final int sdm_myoffer_banner_close = 0x7f0a099f;
    public static final int sdm_myoffer_banner_desc = 0x7f0a09a0;
    public static final int sdm_myoffer_banner_icon = 0x7f0a09a1;
    public static final int sdm_myoffer_banner_icon_container = 0x7f0a09a2;
    public static final int sdm_myoffer_banner_root = 0x7f0a09a3;
    public static final int sdm_myoffer_banner_self_ad_logo = 0x7f0a09a4;
    public static final int sdm_myoffer_banner_self_ad_logo_label = 0x7f0a09a5;
    public static final int sdm_myoffer_banner_template_view = 0x7f0a09a6;
    public static final int sdm_myoffer_banner_view_for_anim_player_id = 0x7f0a09a7;
    public static final int sdm_myoffer_banner_view_id = 0x7f0a09a8;
    public static final int sdm_myoffer_banner_web = 0x7f0a09a9;
    public static final int sdm_myoffer_btn_close_ch_id = 0x7f0a09aa;
    public static final int sdm_myoffer_btn_close_header_view_id = 0x7f0a09ab;
    public static final int sdm_myoffer_btn_close_id = 0x7f0a09ac;
    public static final int sdm_myoffer_btn_countdown_close_id = 0x7f0a09ad;
    public static final int sdm_myoffer_btn_mute_id = 0x7f0a09ae;
    public static final int sdm_myoffer_button_group = 0x7f0a09af;
    public static final int sdm_myoffer_center_line = 0x7f0a09b0;
    public static final int sdm_myoffer_center_line1 = 0x7f0a09b1;
    public static final int sdm_myoffer_center_line2 = 0x7f0a09b2;
    public static final int sdm_myoffer_center_line3 = 0x7f0a09b3;
    public static final int sdm_myoffer_confirm_continue = 0x7f0a09b4;
    public static final int sdm_myoffer_confirm_give_up = 0x7f0a09b5;
    public static final int sdm_myoffer_confirm_line_1 = 0x7f0a09b6;
    public static final int sdm_myoffer_confirm_line_2 = 0x7f0a09b7;
    public static final int sdm_myoffer_confirm_msg = 0x7f0a09b8;
    public static final int sdm_myoffer_count_down_view_id = 0x7f0a09b9;
    public static final int sdm_myoffer_cta_button_major = 0x7f0a09ba;
    public static final int sdm_myoffer_cta_button_minor = 0x7f0a09bb;
    public static final int sdm_myoffer_disclaimer = 0x7f0a09bc;
    public static final int sdm_myoffer_end_card_id = 0x7f0a09bd;
    public static final int sdm_myoffer_feedback_container = 0x7f0a09be;
    public static final int sdm_myoffer_feedback_et = 0x7f0a09bf;
    public static final int sdm_myoffer_feedback_iv_close = 0x7f0a09c0;
    public static final int sdm_myoffer_feedback_ll_abnormal = 0x7f0a09c1;
    public static final int sdm_myoffer_feedback_ll_id = 0x7f0a09c2;
    public static final int sdm_myoffer_feedback_ll_nobg_id = 0x7f0a09c3;
    public static final int sdm_myoffer_feedback_ll_report_ad_1 = 0x7f0a09c4;
    public static final int sdm_myoffer_feedback_ll_report_ad_2 = 0x7f0a09c5;
    public static final int sdm_myoffer_feedback_privacy_web_container = 0x7f0a09c6;
    public static final int sdm_myoffer_feedback_tv_1 = 0x7f0a09c7;
    public static final int sdm_myoffer_feedback_tv_2 = 0x7f0a09c8;
    public static final int sdm_myoffer_feedback_tv_3 = 0x7f0a09c9;
    public static final int sdm_myoffer_feedback_tv_4 = 0x7f0a09ca;
    public static final int sdm_myoffer_feedback_tv_5 = 0x7f0a09cb;
    public static final int sdm_myoffer_feedback_tv_6 = 0x7f0a09cc;
    public static final int sdm_myoffer_feedback_tv_7 = 0x7f0a09cd;
    public static final int sdm_myoffer_feedback_tv_8 = 0x7f0a09ce;
    public static final int sdm_myoffer_feedback_tv_9 = 0x7f0a09cf;
    public static final int sdm_myoffer_feedback_tv_abnormal = 0x7f0a09d0;
    public static final int sdm_myoffer_feedback_tv_commit = 0x7f0a09d1;
    public static final int sdm_myoffer_feedback_tv_other_suggestion = 0x7f0a09d2;
    public static final int sdm_myoffer_feedback_tv_report_ad = 0x7f0a09d3;
    public static final int sdm_myoffer_feedback_tv_title = 0x7f0a09d4;
    public static final int sdm_myoffer_fl_invalid_btn = 0x7f0a09d5;
    public static final int sdm_myoffer_four_element_container = 0x7f0a09d6;
    public static final int sdm_myoffer_four_element_container_bg = 0x7f0a09d7;
    public static final int sdm_myoffer_four_element_container_subinfo = 0x7f0a09d8;
    public static final int sdm_myoffer_full_screen_top_banner_cta = 0x7f0a09d9;
    public static final int sdm_myoffer_full_screen_top_banner_desc = 0x7f0a09da;
    public static final int sdm_myoffer_full_screen_top_banner_icon = 0x7f0a09db;
    public static final int sdm_myoffer_full_screen_top_banner_title = 0x7f0a09dc;
    public static final int sdm_myoffer_full_screen_view_id = 0x7f0a09dd;
    public static final int sdm_myoffer_function_manage = 0x7f0a09de;
    public static final int sdm_myoffer_g2c_click_text = 0x7f0a09df;
    public static final int sdm_myoffer_g2c_ct_cta = 0x7f0a09e0;
    public static final int sdm_myoffer_g2c_ct_min = 0x7f0a09e1;
    public static final int sdm_myoffer_g2c_ct_sec = 0x7f0a09e2;
    public static final int sdm_myoffer_g2c_fullori_bg = 0x7f0a09e3;
    public static final int sdm_myoffer_g2c_fullori_container = 0x7f0a09e4;
    public static final int sdm_myoffer_g2c_fullori_finger = 0x7f0a09e5;
    public static final int sdm_myoffer_g2c_fullori_text = 0x7f0a09e6;
    public static final int sdm_myoffer_g2c_gift_chop = 0x7f0a09e7;
    public static final int sdm_myoffer_g2c_gift_group = 0x7f0a09e8;
    public static final int sdm_myoffer_g2c_hint_text = 0x7f0a09e9;
    public static final int sdm_myoffer_g2c_item_close_iv = 0x7f0a09ea;
    public static final int sdm_myoffer_g2c_item_container = 0x7f0a09eb;
    public static final int sdm_myoffer_g2c_item_finger = 0x7f0a09ec;
    public static final int sdm_myoffer_g2c_item_g2c_finger = 0x7f0a09ed;
    public static final int sdm_myoffer_g2c_item_g2c_fingerview = 0x7f0a09ee;
    public static final int sdm_myoffer_g2c_item_gift_icon = 0x7f0a09ef;
    public static final int sdm_myoffer_g2c_item_line = 0x7f0a09f0;
    public static final int sdm_myoffer_g2c_item_lucky_bag_icon = 0x7f0a09f1;
    public static final int sdm_myoffer_g2c_item_lucky_bag_iv = 0x7f0a09f2;
    public static final int sdm_myoffer_g2c_item_lucky_bag_mask_iv = 0x7f0a09f3;
    public static final int sdm_myoffer_g2c_item_point = 0x7f0a09f4;
    public static final int sdm_myoffer_g2c_item_ribbon = 0x7f0a09f5;
    public static final int sdm_myoffer_g2c_jump_confirm_ignore = 0x7f0a09f6;
    public static final int sdm_myoffer_g2c_picvertify = 0x7f0a09f7;
    public static final int sdm_myoffer_g2c_picvertify_seekbar = 0x7f0a09f8;
    public static final int sdm_myoffer_g2c_question_answer1 = 0x7f0a09f9;
    public static final int sdm_myoffer_g2c_question_answer2 = 0x7f0a09fa;
    public static final int sdm_myoffer_g2c_question_title = 0x7f0a09fb;
    public static final int sdm_myoffer_g2c_slide_finger = 0x7f0a09fc;
    public static final int sdm_myoffer_g2c_slide_hint = 0x7f0a09fd;
    public static final int sdm_myoffer_g2c_white_line = 0x7f0a09fe;
    public static final int sdm_myoffer_guide2click_container = 0x7f0a09ff;
    /**
     * Entry 0x0a00 comes after 0x09ff simply by counting up. It matching the type byte 0x0a has no
     * meaning, because the low 16 bits are always the entry and the type lives only in the third
     * byte.
     */
    public static final int sdm_myoffer_guide2click_mask = 0x7f0a0a00;
    public static final int sdm_myoffer_guide_to_click_finger = 0x7f0a0a01;
    public static final int sdm_myoffer_guide_to_click_hint = 0x7f0a0a02;
    public static final int sdm_myoffer_half_screen_view_id = 0x7f0a0a03;
    public static final int sdm_myoffer_header_panel_view_id = 0x7f0a0a04;
    public static final int sdm_myoffer_img_red_packet_header = 0x7f0a0a05;
    public static final int sdm_myoffer_include_4_element = 0x7f0a0a06;
    public static final int sdm_myoffer_include_invalid_button_full_screen = 0x7f0a0a07;
    public static final int sdm_myoffer_inctask_answer_hint = 0x7f0a0a08;
    public static final int sdm_myoffer_inctask_answer_right = 0x7f0a0a09;
    public static final int sdm_myoffer_inctask_answer_wrong = 0x7f0a0a0a;
    public static final int sdm_myoffer_inctask_close_view = 0x7f0a0a0b;
    public static final int sdm_myoffer_inctask_container = 0x7f0a0a0c;
    public static final int sdm_myoffer_inctask_cta = 0x7f0a0a0d;
    public static final int sdm_myoffer_inctask_desc = 0x7f0a0a0e;
    public static final int sdm_myoffer_inctask_icon = 0x7f0a0a0f;
    public static final int sdm_myoffer_inctask_right_hint = 0x7f0a0a10;
    public static final int sdm_myoffer_inctask_subtitle = 0x7f0a0a11;
    public static final int sdm_myoffer_inctask_title = 0x7f0a0a12;
    public static final int sdm_myoffer_invalid_btn = 0x7f0a0a13;
    /**
     * This is the last entry in the block, 0x0a14, which is 2580. 2580 minus 2214 plus one gives
     * 367 constants, one for each line from rcv_adjust to here. A different count would mean the
     * run is no longer gap-free.
     */
    public static final int sdm_myoffer_iv_banner_icon = 0x7f0a0a14;
}
