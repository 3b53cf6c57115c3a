package com.brilano.sdk.sdk.core;

public final class R {

    public static final class color {
        public static final int brilano_color_40000000 = 2131101937;
        public static final int brilano_color_73000000 = 2131101938;
        public static final int brilano_color_99000000 = 2131101939;
        public static final int brilano_color_999999 = 2131101940;
        public static final int brilano_color__confirm_dialog_continue = 2131101941;
        public static final int brilano_color_cccccc = 2131101942;
        public static final int brilano_color_confirm_dialog_line = 2131101943;
        public static final int brilano_color_cta_text = 2131101944;
        public static final int brilano_color_d9ffffff = 2131101945;
        public static final int brilano_color_ff000000 = 2131101946;
        public static final int brilano_color_red_packet_glod = 2131101947;
        public static final int brilano_color_red_packet_glod2 = 2131101948;
        public static final int brilano_color_reload_button = 2131101949;
        public static final int brilano_color_spread = 2131101950;
        public static final int brilano_dailog_background_color = 2131101951;
        public static final int brilano_splash_background_color = 2131101952;
        public static final int brilano_splash_cta_color_single = 2131101953;

        private color() {}
    }

    public static final class dimen {
        public static final int brilano_myoffer_ad_choice_margin_bottom = 2131169421;
        public static final int brilano_myoffer_ad_choice_margin_right = 2131169422;
        public static final int brilano_myoffer_ad_choice_margin_right_media_view = 2131169423;
        public static final int brilano_myoffer_banner_ad_logo_height = 2131169424;
        public static final int brilano_myoffer_banner_ad_logo_height_l = 2131169425;
        public static final int brilano_myoffer_banner_ad_logo_height_s = 2131169426;
        public static final int brilano_myoffer_banner_ad_logo_height_xs = 2131169427;
        public static final int brilano_myoffer_banner_ad_logo_width = 2131169428;
        public static final int brilano_myoffer_banner_ad_logo_width_l = 2131169429;
        public static final int brilano_myoffer_banner_ad_logo_width_s = 2131169430;
        public static final int brilano_myoffer_banner_ad_logo_width_xs = 2131169431;
        public static final int brilano_myoffer_half_screen_button_size = 2131169432;
        public static final int brilano_myoffer_half_screen_desc_size_landscape = 2131169433;
        public static final int brilano_myoffer_half_screen_desc_size_portrait = 2131169434;
        public static final int brilano_myoffer_half_screen_feedback_button_padding_left_right = 2131169435;
        public static final int brilano_myoffer_half_screen_feedback_button_padding_top_bottom = 2131169436;
        public static final int brilano_myoffer_half_screen_icon_size = 2131169437;
        public static final int brilano_myoffer_half_screen_title_size_landscape = 2131169438;
        public static final int brilano_myoffer_half_screen_title_size_portrait = 2131169439;
        public static final int brilano_myoffer_landscape_banner_cta_max_width = 2131169440;
        public static final int brilano_myoffer_landscape_banner_cta_padding_horizontal = 2131169441;
        public static final int brilano_myoffer_normal_ad_logo_height = 2131169442;
        public static final int brilano_myoffer_normal_ad_logo_width = 2131169443;
        public static final int brilano_myoffer_panel_text_size_large = 2131169444;
        public static final int brilano_myoffer_panel_text_size_middle = 2131169445;
        public static final int brilano_myoffer_panel_text_size_small = 2131169446;
        public static final int brilano_myoffer_splash_cta_height = 2131169447;
        public static final int brilano_myoffer_splash_cta_padding_horizontal = 2131169448;
        public static final int brilano_myoffer_splash_cta_padding_horizontal_v2 = 2131169449;
        public static final int brilano_myoffer_splash_cta_text_size = 2131169450;
        public static final int brilano_myoffer_spread_max_distance_large = 2131169451;
        public static final int brilano_myoffer_spread_max_distance_normal = 2131169452;
        public static final int brilano_myoffer_template_margin_bottom = 2131169453;
        public static final int brilano_myoffer_template_margin_white = 2131169454;

        private dimen() {}
    }

    public static final class drawable {
        public static final int brilano_browser_close_icon = 2131235993;
        public static final int brilano_core_blue_corner_button_bg = 2131235994;
        public static final int brilano_core_icon_close = 2131235995;
        public static final int brilano_core_loading = 2131235996;
        public static final int brilano_core_warn_icon = 2131235997;
        public static final int brilano_interstitial_loading_default = 2131235998;
        public static final int brilano_myoffer_ad_logo_default = 2131235999;
        public static final int brilano_myoffer_arrow_down_v2 = 2131236000;
        public static final int brilano_myoffer_base_close_icon = 2131236001;
        public static final int brilano_myoffer_bg_banner = 2131236002;
        public static final int brilano_myoffer_bg_banner_native = 2131236003;
        public static final int brilano_myoffer_bg_btn_cta_banner_radius_24 = 2131236004;
        public static final int brilano_myoffer_bg_circle_white = 2131236005;
        public static final int brilano_myoffer_bg_feedback_button = 2131236006;
        public static final int brilano_myoffer_bg_shake_thumb_hint = 2131236007;
        public static final int brilano_myoffer_close_icon = 2131236008;
        public static final int brilano_myoffer_feedback_icon = 2131236009;
        public static final int brilano_myoffer_finger_white_v1 = 2131236010;
        public static final int brilano_myoffer_half_screen_bg_feedback_normal = 2131236011;
        public static final int brilano_myoffer_half_screen_bg_feedback_pressed = 2131236012;
        public static final int brilano_myoffer_invalid_button_shape = 2131236013;
        public static final int brilano_myoffer_left_white_arrow = 2131236014;
        public static final int brilano_myoffer_native_bg_desc = 2131236015;
        public static final int brilano_myoffer_panel_textview_banner = 2131236016;
        public static final int brilano_myoffer_shake_icon = 2131236017;
        public static final int brilano_myoffer_splash_ad_label_bg = 2131236018;
        public static final int brilano_myoffer_splash_bg_info = 2131236019;
        public static final int brilano_myoffer_splash_bg_rectangle_btn_cta_asseblem = 2131236020;
        public static final int brilano_myoffer_splash_bg_skip = 2131236021;
        public static final int brilano_myoffer_video_mute_icon = 2131236022;
        public static final int brilano_myoffer_video_mute_v2 = 2131236023;
        public static final int brilano_myoffer_video_no_mute_v2 = 2131236024;
        public static final int brilano_player_view_placeholder_icon = 2131236025;

        private drawable() {}
    }

    public static final class id {
        public static final int brilano_base_media_ad_close = 2131299065;
        public static final int brilano_base_media_view_content = 2131299066;
        public static final int brilano_gdpr_btn_area = 2131299067;
        public static final int brilano_interstitial_iv_loading = 2131299068;
        public static final int brilano_interstitial_tv_loading = 2131299069;
        public static final int brilano_ll_title_desc = 2131299070;
        public static final int brilano_myoffer_ad_lable = 2131299071;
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
        public static final int brilano_myoffer_btn_close_id = 2131299091;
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
        public static final int brilano_myoffer_splash_ad_lable = 2131299135;
        public static final int brilano_myoffer_splash_ad_lable_area = 2131299136;
        public static final int brilano_myoffer_splash_ad_title = 2131299137;
        public static final int brilano_myoffer_splash_bg = 2131299138;
        public static final int brilano_myoffer_splash_desc = 2131299139;
        public static final int brilano_myoffer_splash_icon = 2131299140;
        public static final int brilano_myoffer_splash_skip = 2131299141;
        public static final int brilano_myoffer_splash_skip_area = 2131299142;
        public static final int brilano_myoffer_splash_skip_shade_area = 2131299143;
        public static final int brilano_myoffer_template_bg_desc = 2131299144;
        public static final int brilano_myoffer_title_desc = 2131299145;
        public static final int brilano_myoffer_tv_banner_desc = 2131299146;
        public static final int brilano_myoffer_tv_banner_title = 2131299147;
        public static final int brilano_myoffer_tv_reward_tip = 2131299148;
        public static final int brilano_myoffer_version_name = 2131299149;
        public static final int brilano_myoffer_wave_anim_image = 2131299150;
        public static final int brilano_myoffer_wave_anim_image2 = 2131299151;
        public static final int brilano_policy_agree_view = 2131299152;
        public static final int brilano_policy_content_view = 2131299153;
        public static final int brilano_policy_loading_view = 2131299154;
        public static final int brilano_policy_reject_view = 2131299155;
        public static final int brilano_policy_webview_area = 2131299156;
        public static final int brilano_tips = 2131299157;
        public static final int brilano_tips_area = 2131299158;
        public static final int brilano_web_load_fail_refresh = 2131299159;

        private id() {}
    }

    public static final class layout {
        public static final int brilano_base_myoffer_media_ad_view = 2131493967;
        public static final int brilano_interstitial_loading_layout = 2131493968;
        public static final int brilano_myoffer_banner_ad_layout_template = 2131493969;
        public static final int brilano_myoffer_banner_native_ad_layout_300x250 = 2131493970;
        public static final int brilano_myoffer_banner_native_ad_layout_320x50 = 2131493971;
        public static final int brilano_myoffer_banner_native_ad_layout_320x90 = 2131493972;
        public static final int brilano_myoffer_banner_native_ad_layout_728x90 = 2131493973;
        public static final int brilano_myoffer_banner_native_ad_layout_no_main_res_320x90 = 2131493974;
        public static final int brilano_myoffer_feedback_button = 2131493975;
        public static final int brilano_myoffer_half_screen_empty_info = 2131493976;
        public static final int brilano_myoffer_half_screen_horizontal = 2131493977;
        public static final int brilano_myoffer_half_screen_vertical = 2131493978;
        public static final int brilano_myoffer_include_4_element = 2131493979;
        public static final int brilano_myoffer_include_4_element_banner = 2131493980;
        public static final int brilano_myoffer_include_4_element_with_feedback = 2131493981;
        public static final int brilano_myoffer_include_guide2click_container = 2131493982;
        public static final int brilano_myoffer_include_guide2click_mask = 2131493983;
        public static final int brilano_myoffer_include_invalid_button = 2131493984;
        public static final int brilano_myoffer_include_splash_ad_layout_ad_label = 2131493985;
        public static final int brilano_myoffer_include_splash_ad_layout_skip_area = 2131493986;
        public static final int brilano_myoffer_media_ad_view = 2131493987;
        public static final int brilano_myoffer_panel_view_bottom_banner = 2131493988;
        public static final int brilano_myoffer_panel_view_bottom_banner_without_icon = 2131493989;
        public static final int brilano_myoffer_panel_view_empty_info = 2131493990;
        public static final int brilano_myoffer_panel_view_endcard_horizontal_portrait = 2131493991;
        public static final int brilano_myoffer_panel_view_endcard_landscape = 2131493992;
        public static final int brilano_myoffer_panel_view_endcard_landscape_without_icon = 2131493993;
        public static final int brilano_myoffer_panel_view_endcard_portrait_without_icon = 2131493994;
        public static final int brilano_myoffer_panel_view_endcard_vertical_portrait = 2131493995;
        public static final int brilano_myoffer_panel_view_full_screen_empty_info = 2131493996;
        public static final int brilano_myoffer_panel_view_horizontal = 2131493997;
        public static final int brilano_myoffer_panel_view_horizontal_without_icon = 2131493998;
        public static final int brilano_myoffer_panel_view_letter = 2131493999;
        public static final int brilano_myoffer_panel_view_vertical = 2131494000;
        public static final int brilano_myoffer_panel_view_vertical_without_icon = 2131494001;
        public static final int brilano_myoffer_simple_guide_to_click_cta = 2131494002;
        public static final int brilano_myoffer_splash_ad_layout_asseblem_vertical_land = 2131494003;
        public static final int brilano_myoffer_splash_ad_layout_asseblem_vertical_port = 2131494004;
        public static final int brilano_myoffer_template_left_image = 2131494005;
        public static final int brilano_myoffer_template_left_text = 2131494006;
        public static final int brilano_myoffer_template_text_float = 2131494007;
        public static final int brilano_myoffer_template_top_image = 2131494008;
        public static final int brilano_myoffer_template_top_text = 2131494009;
        public static final int brilano_myoffer_thirdparty_full_screen = 2131494010;
        public static final int brilano_privace_policy_layout = 2131494011;
        public static final int brilano_web_load_fail_refresh = 2131494012;

        private layout() {}
    }

    public static final class string {
        public static final int brilano_adx_sdk_check_tips_confirm = 2131825005;
        public static final int brilano_adx_sdk_check_tips_miss_adapter = 2131825006;
        public static final int brilano_adx_sdk_check_tips_miss_sdk = 2131825007;
        public static final int brilano_adx_sdk_check_tips_title = 2131825008;
        public static final int brilano_basead_ad_text = 2131825009;
        public static final int brilano_click_to_get_reward = 2131825010;
        public static final int brilano_interstitial_text_loading_default = 2131825011;
        public static final int brilano_interstitial_text_next_play = 2131825012;
        public static final int brilano_location_allow = 2131825013;
        public static final int brilano_location_ask_title = 2131825014;
        public static final int brilano_location_deny = 2131825015;
        public static final int brilano_myoffer_cta_install_now = 2131825016;
        public static final int brilano_myoffer_cta_learn_more = 2131825017;
        public static final int brilano_myoffer_panel_funtion = 2131825018;
        public static final int brilano_myoffer_panel_permission = 2131825019;
        public static final int brilano_myoffer_panel_privacy = 2131825020;
        public static final int brilano_myoffer_panel_version = 2131825021;
        public static final int brilano_myoffer_shake_full_title = 2131825022;
        public static final int brilano_myoffer_shake_full_title_download_type = 2131825023;
        public static final int brilano_myoffer_splash_skip_text = 2131825024;
        public static final int brilano_reward_in_close = 2131825025;
        public static final int brilano_reward_none_for_click = 2131825026;
        public static final int brilano_splash_ad_container_error = 2131825027;
        public static final int brilano_splash_mix_inter_will_close = 2131825028;
        public static final int brilano_web_download_file_cancel = 2131825029;
        public static final int brilano_web_download_file_confirm = 2131825030;
        public static final int brilano_web_download_file_confirm_title = 2131825031;
        public static final int brilano_web_land_page_dialog_stay = 2131825032;
        public static final int brilano_web_land_page_dialog_title = 2131825033;
        public static final int brilano_web_land_page_dialog_yes = 2131825034;
        public static final int brilano_web_load_fail_hint = 2131825035;
        public static final int brilano_web_load_fail_refresh = 2131825036;

        private string() {}
    }

    public static final class style {
        public static final int brilano_myoffer_banner_privacy_text_style = 2131887354;
        public static final int brilano_myoffer_half_screen = 2131887355;
        public static final int brilano_myoffer_half_screen_fit_by_o = 2131887356;
        public static final int brilano_myoffer_single_line = 2131887357;
        public static final int brilano_myoffer_single_line_nofontpadding = 2131887358;
        public static final int brilano_style_full_screen_translucent_dialog = 2131887359;
        public static final int brilano_system_dialog = 2131887360;

        private style() {}
    }

    private R() {}
}
