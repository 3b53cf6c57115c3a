package com.dallevex.nimo;

/**
 * Each constant is a view id that the Android resource compiler assigns; the value must match the
 * entry in the app's packaged resource table. Because the fields are static final ints with
 * constant initializers, javac copies the numbers into every class that reads them. A value edited
 * here by hand therefore reaches only code compiled after the edit, and older class files keep the
 * old number. Being compile-time constants, they can also serve as case labels in a switch over a
 * view's id.
 */
public final class R$id {
    /**
     * Values follow the alphabetical order of the names, not the order of declaration. The search_
     * block (2131299052 to 2131299063) sits numerically after the whole sdm_ block that ends at
     * 2131299051, because "sd" sorts before "se". As a worked split of the standard
     * package/type/entry layout, 2131299052 is 0x7F090AEC: package byte 0x7F, type byte 0x09,
     * entry 0x0AEC (2796). Every id in this class shares the 0x7F09 prefix, so only the low 16
     * bits tell them apart.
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
    public static final int search_voice_btn = 2131299063;
    /**
     * Falls between search_ and brilano_ alphabetically, so it takes 2131299064. That is one past
     * search_voice_btn and one before brilano_base_media_ad_close.
     */
    public static final int seat_container = 2131299064;
    /**
     * First of a gap-free run of consecutive values, from 2131298837 here to 2131299051 at
     * sdm_windwv_content_rl. Adding or removing any id that sorts inside this range shifts every
     * later number in the run.
     */
    public static final int sdm_myoffer_letter_icon = 2131298837;
    public static final int sdm_myoffer_letter_top = 2131298838;
    public static final int sdm_myoffer_ll_ad_mute = 2131298839;
    public static final int sdm_myoffer_ll_jump_confirm_container = 2131298840;
    public static final int sdm_myoffer_ll_red_packet_price = 2131298841;
    public static final int sdm_myoffer_ll_title_desc_container = 2131298842;
    public static final int sdm_myoffer_ll_top_content = 2131298843;
    public static final int sdm_myoffer_loading_id = 2131298844;
    /**
     * The name is kept exactly as written. Layout XML refers to it by this spelling, and changing
     * it in one place alone would leave the other reference unresolved.
     */
    public static final int sdm_myoffer_main_resouce_container = 2131298845;
    public static final int sdm_myoffer_media_ad_bg_blur = 2131298846;
    public static final int sdm_myoffer_media_ad_container = 2131298847;
    public static final int sdm_myoffer_media_ad_cta = 2131298848;
    public static final int sdm_myoffer_media_ad_cta_container = 2131298849;
    public static final int sdm_myoffer_media_ad_icon = 2131298850;
    public static final int sdm_myoffer_media_ad_main_image = 2131298851;
    public static final int sdm_myoffer_media_ad_main_image_container = 2131298852;
    /**
     * Each field name has to stay a valid Java identifier that is unique in this class. Names that
     * differ only by a suffix, such as _no_g2c here, still get separate values.
     */
    public static final int sdm_myoffer_media_ad_simple_player_view_no_g2c = 2131298853;
    public static final int sdm_myoffer_media_ad_video_player = 2131298854;
    public static final int sdm_myoffer_panel_cta_layout = 2131298855;
    public static final int sdm_myoffer_panel_view_blank = 2131298856;
    public static final int sdm_myoffer_permission_manage = 2131298857;
    public static final int sdm_myoffer_player_view_container_id = 2131298858;
    public static final int sdm_myoffer_player_view_cover_icon_id = 2131298859;
    public static final int sdm_myoffer_player_view_cover_img_id = 2131298860;
    public static final int sdm_myoffer_player_view_fail_id = 2131298861;
    /**
     * Several names in this block end in _id, but that suffix is just part of the name. The field
     * is still an int view id, like the others.
     */
    public static final int sdm_myoffer_player_view_id = 2131298862;
    public static final int sdm_myoffer_player_view_progress_bar_id = 2131298863;
    public static final int sdm_myoffer_player_view_replay_img_id = 2131298864;
    public static final int sdm_myoffer_player_view_resume_img_id = 2131298865;
    public static final int sdm_myoffer_privacy_agreement = 2131298866;
    public static final int sdm_myoffer_publisher_name = 2131298867;
    public static final int sdm_myoffer_red_packet_ad_bless = 2131298868;
    /**
     * The _2 variants are separate ids with their own values, not aliases. A lookup with the base
     * name never finds a view tagged with the _2 name.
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
     * sdm_myoffer_rl, sdm_myoffer_rl_root and sdm_myoffer_rl_title are three distinct ids. A view
     * lookup that passes the wrong one gets whatever view carries that other id, or null from
     * findViewById if none does.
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
    public static final int sdm_web_load_fail_refresh = 2131299049;
    public static final int sdm_windwv_close = 2131299050;
    public static final int sdm_windwv_content_rl = 2131299051;
    /**
     * Starts the brilano_ run at 2131299065 and continues without gaps to 2131299153. Many names
     * here repeat an sdm_ suffix, for example myoffer_rl_root: 2131298883 under sdm_ and
     * 2131299130 under brilano_. The prefix therefore has to match the layout that was inflated,
     * since the same suffix under the other prefix is a different number.
     */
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
    /**
     * Like the other fields, this value is only meaningful inside the package whose resource table
     * produced it. The same number in another APK or library can name an unrelated resource.
     */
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
    /**
     * The last two ids sort after every brilano_myoffer_ name because "po" follows "my". That is
     * why they hold the highest values in this class, 2131299152 and 2131299153.
     */
    public static final int brilano_policy_agree_view = 2131299152;
    public static final int brilano_policy_content_view = 2131299153;
}
