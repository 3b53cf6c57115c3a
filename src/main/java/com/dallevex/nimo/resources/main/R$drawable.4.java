package com.dallevex.nimo.resources.main;

/**
 * R class holding drawable resource IDs.
 */
public final class R$drawable {
	/**
	 * The private constructor stops anyone from creating instances, so the class is only used
	 * through its static constants.
	 */
	private R$drawable() {}

	/**
	 * Each value is a packed Android resource ID in the 0xPPTTEEEE layout: package byte, type
	 * byte, then a 16-bit entry index. For example, 2131235266 is 0x7F0811C2, which is package
	 * 0x7F, type 0x08 and entry 0x11C2. Every field in this class shares the 0x7F08 prefix, so the
	 * entry index is the only part that changes.
	 */
	public static final int new_back_dark = 2131235266;
	public static final int new_live_activity_bg = 2131235267;
	public static final int new_live_family_bg = 2131235268;
	public static final int new_live_ranking_bg = 2131235269;
	public static final int new_live_star_bg = 2131235270;
	public static final int new_live_tab_bg = 2131235271;
	public static final int new_live_top1_bg = 2131235272;
	public static final int new_live_top2_bg = 2131235273;
	public static final int new_live_top3_bg = 2131235274;
	public static final int new_live_top_bg = 2131235275;
	/**
	 * The IDs are not consecutive. new_messages is 2131235276, but the next field,
	 * new_navbar_discover_normal, is 2131235278. Never derive one drawable ID by adding an offset
	 * to another.
	 */
	public static final int new_messages = 2131235276;
	public static final int new_navbar_discover_normal = 2131235278;
	public static final int new_navbar_discover_press = 2131235279;
	public static final int new_navbar_follow_normal = 2131235280;
	public static final int new_navbar_follow_press = 2131235281;
	public static final int new_navbar_home_normal = 2131235282;
	public static final int new_navbar_home_press = 2131235283;
	public static final int new_navbar_me_normal = 2131235284;
	public static final int new_navbar_me_press = 2131235285;
	public static final int new_navbar_message_normal = 2131235286;
	public static final int new_navbar_message_press = 2131235287;
	/**
	 * The three numbered empty-state fields happen to have adjacent IDs (2131235288 to
	 * 2131235290). Code should still name each field rather than index from new_tab_empty_top1,
	 * because adjacency is not guaranteed elsewhere; see pk_place1 to pk_place2 and pk_lose.
	 */
	public static final int new_tab_empty_top1 = 2131235288;
	public static final int new_tab_empty_top2 = 2131235289;
	public static final int new_tab_empty_top3 = 2131235290;
	public static final int new_user_task_game_bg = 2131235291;
	public static final int new_user_task_game_land_bg = 2131235292;
	public static final int new_user_task_home_bg = 2131235293;
	public static final int new_user_task_show_bg = 2131235294;
	public static final int nimo_about = 2131235295;
	public static final int nimo_bg_avatar_border_circle_white = 2131235298;
	/**
	 * Fields are sorted by name, and the IDs rise in that same order.
	 * nimo_bg_avatar_border_circle_white sorts before nimotv because '_' comes before 't', and its
	 * ID, 2131235298, is lower than 2131235306.
	 */
	public static final int nimotv = 2131235306;
	public static final int nimotv_slog = 2131235307;
	public static final int nm_anchor_push_tips_bg = 2131235308;
	public static final int nm_pick_me_ic_game_room = 2131235340;
	public static final int nm_pick_me_ic_winner_item = 2131235345;
	public static final int nm_push_notification_icon = 2131235353;
	public static final int nm_switch_off_gray_track = 2131235389;
	public static final int nm_switch_on_purple_track = 2131235390;
	public static final int nm_switch_thumb = 2131235391;
	public static final int nm_switch_track_selector = 2131235392;
	public static final int notice_circle_red = 2131235395;
	public static final int one_diamond_decoration_left = 2131235411;
	public static final int one_diamond_decoration_right = 2131235412;
	public static final int one_diamond_dialog_header = 2131235413;
	public static final int one_diamond_dialog_title = 2131235414;
	public static final int one_diamond_fans_card = 2131235415;
	public static final int one_diamond_gift_kiss = 2131235416;
	public static final int one_diamond_gift_panel = 2131235417;
	public static final int one_diamond_top_icon = 2131235418;
	public static final int personal_about_select = 2131235425;
	public static final int personal_about_unselect = 2131235426;
	public static final int personal_achievenment_icon = 2131235427;
	public static final int personal_album_add = 2131235428;
	public static final int personal_album_default_add = 2131235429;
	public static final int personal_album_delete = 2131235430;
	public static final int personal_album_in = 2131235431;
	public static final int personal_album_no_add = 2131235432;
	public static final int personal_album_no_delete = 2131235433;
	public static final int personal_album_no_top = 2131235434;
	public static final int personal_album_top = 2131235435;
	public static final int personal_album_top_icon = 2131235436;
	public static final int personal_album_top_select = 2131235437;
	public static final int personal_album_top_select_icon = 2131235438;
	public static final int personal_at_no_select = 2131235439;
	public static final int personal_at_pop_bg = 2131235440;
	public static final int personal_at_pop_bg_ar = 2131235441;
	public static final int personal_at_select = 2131235442;
	public static final int personal_audio_room_host_icon = 2131235445;
	public static final int personal_audio_room_icon = 2131235446;
	public static final int personal_bio_preview_1 = 2131235447;
	public static final int personal_bio_preview_2 = 2131235448;
	public static final int personal_bur_bg = 2131235449;
	public static final int personal_bur_bg_land = 2131235450;
	public static final int personal_clip_back = 2131235451;
	public static final int personal_clip_submit = 2131235452;
	public static final int personal_close_icon = 2131235453;
	public static final int personal_discord_icon = 2131235454;
	public static final int personal_down_arrow = 2131235455;
	public static final int personal_dynamic_comment = 2131235456;
	public static final int personal_dynamic_like = 2131235457;
	public static final int personal_dynamic_more = 2131235458;
	public static final int personal_dynamic_select = 2131235459;
	public static final int personal_dynamic_share = 2131235460;
	public static final int personal_dynamic_unlike = 2131235461;
	public static final int personal_dynamic_unselect = 2131235462;
	public static final int personal_edit_in = 2131235463;
	public static final int personal_edit_post_icon = 2131235464;
	public static final int personal_facebook_icon = 2131235465;
	public static final int personal_follow = 2131235466;
	public static final int personal_follow_cannot_see = 2131235467;
	public static final int personal_follow_empty = 2131235468;
	public static final int personal_follow_invite = 2131235469;
	public static final int personal_hash_tag_default = 2131235470;
	public static final int personal_hash_tag_title_bg = 2131235471;
	public static final int personal_header_bg = 2131235472;
	public static final int personal_home_icon = 2131235473;
	public static final int personal_info_icon = 2131235474;
	public static final int personal_ins_icon = 2131235475;
	public static final int personal_last_channal_icon = 2131235476;
	public static final int personal_link_icon = 2131235477;
	public static final int personal_message = 2131235478;
	public static final int personal_more_icon = 2131235479;
	public static final int personal_play_icon = 2131235480;
	public static final int personal_post_at_icon = 2131235481;
	public static final int personal_post_broadcast_notice = 2131235482;
	public static final int personal_post_broadcast_notice_active = 2131235483;
	public static final int personal_post_icon = 2131235484;
	public static final int personal_room_more = 2131235485;
	public static final int personal_room_viewer = 2131235486;
	public static final int personal_schedule_select = 2131235487;
	public static final int personal_schedule_unselect = 2131235488;
	public static final int personal_social_link_icon = 2131235489;
	public static final int personal_social_lock = 2131235490;
	public static final int personal_time = 2131235491;
	public static final int personal_twitter_icon = 2131235492;
	public static final int personal_up_arrow = 2131235493;
	public static final int personal_video_off = 2131235494;
	public static final int personal_video_select = 2131235495;
	public static final int personal_video_unselect = 2131235496;
	public static final int personal_youtube_icon = 2131235497;
	public static final int pic_incentive_clover = 2131235498;
	public static final int pic_incentive_diamond = 2131235499;
	public static final int pic_incentive_fan = 2131235500;
	public static final int pic_incentive_giftbox = 2131235501;
	public static final int pic_incentive_royal = 2131235502;
	public static final int pk_arrow = 2131235503;
	public static final int pk_draw = 2131235504;
	public static final int pk_empty_blue = 2131235505;
	public static final int pk_empty_blue_team = 2131235506;
	public static final int pk_empty_red = 2131235507;
	public static final int pk_empty_red_team = 2131235508;
	public static final int pk_fire = 2131235509;
	public static final int pk_help = 2131235510;
	public static final int pk_icon_cry = 2131235511;
	public static final int pk_icon_proud = 2131235512;
	public static final int pk_icon_sad = 2131235513;
	public static final int pk_icon_smile = 2131235514;
	public static final int pk_icon_unconvinced = 2131235515;
	/**
	 * pk_lose is 2131235517, one more than you might expect after pk_icon_unconvinced
	 * (2131235515). Later neighbours such as pk_place2_shadow and pk_tag skip values in the same
	 * way.
	 */
	public static final int pk_lose = 2131235517;
	public static final int pk_middle_icon = 2131235518;
	public static final int pk_mvp = 2131235519;
	public static final int pk_mvp_border = 2131235520;
	public static final int pk_mvp_border_small = 2131235521;
	public static final int pk_mvp_seat = 2131235522;
	public static final int pk_place1 = 2131235523;
	public static final int pk_place1_shadow = 2131235524;
	public static final int pk_place2 = 2131235525;
	public static final int pk_place2_shadow = 2131235526;
	public static final int pk_tag = 2131235528;
	public static final int pk_win = 2131235529;
	public static final int place_holder_avatar = 2131235530;
	public static final int place_holder_avatar_circle = 2131235531;
	public static final int place_holder_avatar_circle_new = 2131235532;
	public static final int place_holder_banner = 2131235533;
	public static final int place_holder_bind_cell_phone = 2131235534;
	public static final int place_holder_cate = 2131235535;
	public static final int place_holder_discovery_left = 2131235536;
	public static final int place_holder_discovery_right = 2131235537;
	public static final int place_holder_game = 2131235538;
	public static final int place_holder_list = 2131235540;
	public static final int place_holder_list_show = 2131235541;
	public static final int place_holder_network_error = 2131235542;
	public static final int place_holder_not_content = 2131235543;
	public static final int place_holder_not_login = 2131235544;
	public static final int place_holder_watch_list = 2131235545;
	public static final int pop_guide_down = 2131235546;
	public static final int pop_guide_top_mid_white = 2131235547;
	public static final int pop_guide_top_right = 2131235548;
	public static final int pop_no_1 = 2131235549;
	public static final int pop_no_2 = 2131235550;
	public static final int pop_no_3 = 2131235551;
	public static final int popup_icon_back_black = 2131235552;
	public static final int popup_icon_back_gray = 2131235553;
	public static final int post_hash_tag_close = 2131235554;
	public static final int post_hash_tag_icon = 2131235555;
	public static final int praise_dialog_head_bg = 2131235556;
	public static final int purple_bubble = 2131235575;
	public static final int purple_bubble2 = 2131235576;
	public static final int purple_bubble_bg = 2131235577;
	public static final int purple_bubble_coner = 2131235578;
	public static final int quality_scroll_bar_bg = 2131235580;
	public static final int quick_index_view = 2131235581;
	public static final int rank_bg = 2131235582;
	public static final int rank_empty_night_dialog = 2131235586;
	public static final int rank_rise_bg = 2131235587;
	public static final int rank_rise_up = 2131235588;
	public static final int real_time_count_down = 2131235589;
	public static final int real_time_count_down_no1 = 2131235590;
	public static final int real_time_diamond = 2131235591;
	public static final int real_time_no1_down = 2131235592;
	public static final int real_time_no1_up = 2131235593;
	public static final int real_time_purple_down = 2131235594;
	public static final int real_time_purple_up = 2131235595;
	public static final int real_time_rank_icon = 2131235596;
	public static final int real_time_rank_level = 2131235597;
	public static final int real_time_white_down = 2131235598;
	public static final int real_time_white_up = 2131235599;
	public static final int recharge_coin_pkg_item_selected = 2131235601;
	public static final int recharge_diamond_pkg_item_selected = 2131235602;
	public static final int recycle_view_vertical_divider = 2131235605;
	public static final int red_gem_big = 2131235606;
	public static final int red_gem_small = 2131235607;
	public static final int replay_large = 2131235610;
	public static final int replay_small = 2131235611;
	public static final int reward_countdown_icon = 2131235612;
	public static final int reward_dialog_head_background_day = 2131235613;
	public static final int reward_dialog_head_background_land = 2131235614;
	public static final int reward_double = 2131235615;
	public static final int reward_double_bg = 2131235616;
	public static final int reward_double_bg_night = 2131235617;
	public static final int reward_double_gift = 2131235618;
	public static final int reward_down_close = 2131235619;
	public static final int reward_down_icon = 2131235620;
	public static final int reward_down_icon_full_day = 2131235621;
	public static final int reward_down_icon_full_night = 2131235622;
	public static final int reward_gift_icon = 2131235623;
	public static final int reward_gift_icon_ground = 2131235624;
	public static final int reward_gift_icon_ground_land = 2131235625;
	public static final int reward_icon_close = 2131235626;
	public static final int reward_icon_close_land = 2131235627;
	public static final int reward_left_star = 2131235628;
	public static final int reward_progress_background_day_1 = 2131235629;
	public static final int reward_progress_background_day_2 = 2131235630;
	public static final int reward_progress_background_day_3 = 2131235631;
	public static final int reward_progress_background_night_1 = 2131235632;
	public static final int reward_progress_background_night_2 = 2131235633;
	public static final int reward_progress_background_night_3 = 2131235634;
	public static final int reward_right_star = 2131235635;
	/**
	 * The numbered treasure drawables 1 to 6 run from 2131235636 to 2131235641 with no gap here. A
	 * lookup by number still has to map each index to its own field and handle indexes outside 1
	 * to 6 itself.
	 */
	public static final int reward_treasure_1_not_open = 2131235636;
	public static final int reward_treasure_2_not_open = 2131235637;
	public static final int reward_treasure_3_not_open = 2131235638;
	public static final int reward_treasure_4_not_open = 2131235639;
	public static final int reward_treasure_5_not_open = 2131235640;
	public static final int reward_treasure_6_not_open = 2131235641;
	public static final int reward_treasure_special_not_open = 2131235642;
	public static final int right_guide_click = 2131235643;
	public static final int right_guide_click_black = 2131235644;
	public static final int room_cover_style = 2131235651;
	public static final int room_ic_audience_normal = 2131235652;
	public static final int room_ic_back_normal = 2131235653;
	public static final int room_ic_back_pressed = 2131235654;
	public static final int room_ic_clipvideo_normal = 2131235655;
	public static final int room_ic_emotion_land_normal = 2131235656;
	public static final int room_ic_emotion_normal = 2131235657;
	public static final int room_ic_emotion_pressed = 2131235658;
	public static final int room_ic_fullscreen = 2131235659;
	public static final int room_ic_gift = 2131235660;
	public static final int room_ic_lockscreen_normal = 2131235661;
	public static final int room_ic_pause_normal = 2131235662;
	public static final int room_ic_play_normal = 2131235663;
	public static final int room_ic_replay = 2131235664;
	public static final int room_ic_report_normal = 2131235665;
	public static final int room_ic_send_gift = 2131235666;
	public static final int room_ic_send_gift_audio = 2131235667;
	public static final int room_ic_setting_normal = 2131235668;
	public static final int room_ic_setting_pressed = 2131235669;
	public static final int room_ic_share_normal = 2131235670;
	public static final int room_ic_share_pressed = 2131235671;
	public static final int room_ic_unlockscreen_normal = 2131235672;
	public static final int room_land_ic_chat_panel_off = 2131235674;
	public static final int room_land_ic_chat_panel_on = 2131235675;
	public static final int room_land_ic_mode_all_off = 2131235676;
	public static final int room_land_ic_mode_chat_bubble = 2131235677;
	public static final int room_land_ic_ranking = 2131235678;
	public static final int room_land_ic_setting_barrage_all_normal = 2131235679;
	public static final int room_land_ic_setting_barrage_all_pressed = 2131235680;
	public static final int room_land_ic_setting_barrage_all_selected = 2131235681;
	public static final int room_land_ic_setting_barrage_half_normal = 2131235682;
	public static final int room_land_ic_setting_barrage_half_pressed = 2131235683;
	public static final int room_land_ic_setting_barrage_half_selected = 2131235684;
	public static final int room_land_ic_setting_barrage_normal = 2131235685;
	public static final int room_land_ic_setting_barrage_off_normal = 2131235686;
	public static final int room_land_ic_setting_barrage_off_pressed = 2131235687;
	public static final int room_land_ic_setting_barrage_off_selected = 2131235688;
	public static final int room_land_ic_setting_barrage_pressed = 2131235689;
	public static final int room_land_ic_setting_barrage_top_normal = 2131235690;
	public static final int room_land_ic_setting_barrage_top_selected = 2131235691;
	public static final int room_land_ic_setting_bubble_left_normal = 2131235692;
	public static final int room_land_ic_setting_bubble_left_selected = 2131235693;
	public static final int room_land_ic_setting_bubble_normal = 2131235694;
	public static final int room_land_ic_setting_bubble_off_normal = 2131235695;
	public static final int room_land_ic_setting_bubble_off_pressed = 2131235696;
	public static final int room_land_ic_setting_bubble_off_selected = 2131235697;
	public static final int room_land_ic_setting_bubble_pressed = 2131235698;
	public static final int room_land_ic_setting_bubble_right_normal = 2131235699;
	public static final int room_land_ic_setting_bubble_right_pressed = 2131235700;
	public static final int room_land_ic_setting_bubble_right_selected = 2131235701;
	public static final int room_land_ic_setting_chat_bubble = 2131235702;
	public static final int room_land_ic_setting_chatroom_normal = 2131235703;
	public static final int room_land_ic_setting_chatroom_off_normal = 2131235704;
	public static final int room_land_ic_setting_chatroom_off_pressed = 2131235705;
	public static final int room_land_ic_setting_chatroom_off_selected = 2131235706;
	public static final int room_land_ic_setting_chatroom_pressed = 2131235707;
	public static final int room_port_ic_viewer = 2131235708;
	public static final int royal_arrow = 2131235713;
	public static final int royal_placeholder = 2131235714;
	/**
	 * There is a jump of 258 between royal_placeholder (2131235714) and
	 * search_anchor_authed_guide_bg (2131235972). The range between them contains no field in this
	 * class.
	 */
	public static final int search_anchor_authed_guide_bg = 2131235972;
	public static final int search_clear = 2131235973;
	public static final int search_clear_history = 2131235974;
	public static final int search_icon = 2131235989;
	public static final int selector_enable_purple_radius_8 = 2131236035;
	public static final int send_pat_btn_bg = 2131236044;
	public static final int send_pat_dialog_bg = 2131236045;
	public static final int send_pat_love = 2131236046;
	public static final int send_pat_nimo_head = 2131236047;
	public static final int show_dialog_recommend_hot_bg = 2131236051;
	public static final int show_dialog_recommend_lottery_bg = 2131236052;
	public static final int show_dialog_recommend_top_bg = 2131236053;
	public static final int show_kiss_btn_bg = 2131236054;
	public static final int show_kiss_gift_dialog_bg = 2131236055;
	public static final int show_kiss_text_bg = 2131236056;
	public static final int show_like = 2131236057;
	public static final int show_rank_rise_bg = 2131236058;
	public static final int show_recommend_close = 2131236059;
	public static final int show_recommend_guide = 2131236060;
	public static final int show_recommend_hot_bg = 2131236061;
	public static final int show_recommend_lottery_bg = 2131236062;
	public static final int show_recommend_top_bg = 2131236063;
	public static final int show_send_pat_text_bg = 2131236064;
	public static final int show_slide_arrow = 2131236065;
	public static final int show_slide_arrow_down = 2131236066;
	public static final int show_white_close = 2131236067;
	public static final int small_push_logo = 2131236069;
	public static final int splash_app_content = 2131236084;
	public static final int splash_app_font_name = 2131236085;
	public static final int splash_app_icon = 2131236086;
	public static final int splash_mtg_logo = 2131236087;
	public static final int splash_mtg_logo_night = 2131236088;
	public static final int splash_pangle_logo = 2131236089;
	public static final int star_ranking = 2131236095;
	public static final int star_team_div = 2131236096;
	public static final int star_tips_icon = 2131236097;
	public static final int start2broadcast = 2131236098;
	public static final int streamer_language_select = 2131236102;
	public static final int subscribe_talk_figure = 2131236110;
	public static final int subscribe_talk_tv = 2131236111;
	public static final int subscribe_tip_bg = 2131236112;
	public static final int subscribe_top_arrow = 2131236113;
	public static final int susbcribe_guide_top = 2131236114;
	public static final int system_information_pic = 2131236115;
	public static final int tab_icon_chat = 2131236116;
	public static final int tab_icon_chat_current = 2131236117;
	public static final int tab_icon_guard = 2131236118;
	public static final int tab_icon_guard_current = 2131236119;
	public static final int tab_icon_rank = 2131236120;
	public static final int tab_icon_rank_current = 2131236121;
	public static final int tab_icon_streamer = 2131236122;
	public static final int tab_icon_streamer_current = 2131236123;
	public static final int tab_icon_video = 2131236124;
	public static final int tab_icon_video_current = 2131236125;
	public static final int tab_icon_vip = 2131236126;
	public static final int tab_icon_vip_current = 2131236127;
	public static final int team_pk_place1 = 2131236130;
	public static final int team_pk_place2 = 2131236131;
	public static final int text_pkdata_blue = 2131236135;
	public static final int text_pkdata_red = 2131236136;
	public static final int text_team_pkdata_red = 2131236137;
	public static final int time = 2131236138;
	public static final int tips_box = 2131236139;
	public static final int title_share_h5 = 2131236142;
	public static final int toolbar_logo = 2131236144;
	/**
	 * user_card_new_tag (2131236427) sits 283 above toolbar_logo (2131236144), and video_play sits
	 * 290 above it in turn. Gaps of any size can appear between neighbours.
	 */
	public static final int user_card_new_tag = 2131236427;
	public static final int video_play = 2131236717;
	public static final int video_progress_exception = 2131236718;
	public static final int vip_default_bg = 2131236722;
	public static final int vip_head = 2131236723;
	public static final int vip_logo_default = 2131236724;
	public static final int voice_item_speak = 2131236725;
	public static final int voicebroad_setting_info_left_bg = 2131236726;
	public static final int voicebroad_setting_info_right_bg = 2131236727;
	public static final int voicebroad_setting_view_bg = 2131236728;
	public static final int vote_blue_bg = 2131236729;
	public static final int vote_blue_flag = 2131236730;
	public static final int vote_blue_progress = 2131236731;
	public static final int vote_border_normal = 2131236732;
	public static final int vote_border_select = 2131236733;
	public static final int vote_floating_icon1 = 2131236734;
	public static final int vote_floating_icon2 = 2131236735;
	public static final int vote_floating_icon3 = 2131236736;
	public static final int vote_head_bg = 2131236737;
	public static final int vote_head_bg_land = 2131236738;
	public static final int vote_red_bg = 2131236739;
	public static final int vote_red_flag = 2131236740;
	public static final int vote_red_progress = 2131236741;
	public static final int web_share_icon = 2131236742;
	public static final int white_bottom_dialog_bg = 2131236743;
	/**
	 * This is the highest value in the class: 2131236746 = 0x7F08178A, entry index 0x178A = 6026.
	 * Every ID in the class lies between 2131235266 and 2131236746.
	 */
	public static final int wish_commit_icon = 2131236746;
}
