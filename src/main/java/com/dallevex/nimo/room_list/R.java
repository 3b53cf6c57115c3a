package com.dallevex.nimo.room_list;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static final int itemBottom = 0x7c010000;

    public static final int itemTop = 0x7c010001;
  }

  public static final class drawable {
    private drawable() {}

    public static final int click_guide_touch = 0x7c020000;

    public static final int ic_click_guide_close = 0x7c020001;

    public static final int swipe_anim = 0x7c020002;
  }

  public static final class id {
    private id() {}

    public static final int anchor = 0x7c030000;

    public static final int anchor_first_item_lin = 0x7c030001;

    public static final int anchor_item_1 = 0x7c030002;

    public static final int anchor_item_2 = 0x7c030003;

    public static final int anchor_item_3 = 0x7c030004;

    public static final int anchor_item_4 = 0x7c030005;

    public static final int anchor_name_text = 0x7c030006;

    public static final int anchor_second_item_lin = 0x7c030007;

    public static final int anim_anchor_streaming = 0x7c030008;

    public static final int anim_author_streaming = 0x7c030009;

    public static final int anim_living = 0x7c03000a;

    public static final int anim_refresh = 0x7c03000b;

    public static final int anim_streaming = 0x7c03000c;

    public static final int audio_hash_tag_layout = 0x7c03000d;

    public static final int audio_hash_tag_text = 0x7c03000e;

    public static final int audio_icon = 0x7c03000f;

    public static final int av_player = 0x7c030010;

    public static final int avatar = 0x7c030011;

    public static final int avatar_view = 0x7c030012;

    public static final int bg_bottom = 0x7c030013;

    public static final int bg_top = 0x7c030014;

    public static final int bottom_bar_place_holder = 0x7c030015;

    public static final int btn_collapse = 0x7c030016;

    public static final int center = 0x7c030017;

    public static final int cl_root = 0x7c030018;

    public static final int click_enter = 0x7c030019;

    public static final int click_guild_close_btn = 0x7c03001a;

    public static final int click_lead = 0x7c03001b;

    public static final int common_loading_view = 0x7c03001c;

    public static final int content = 0x7c03001d;

    public static final int content_layout = 0x7c03001e;

    public static final int content_tag = 0x7c03001f;

    public static final int controller_play_btn = 0x7c030020;

    public static final int controller_playing_time = 0x7c030021;

    public static final int controller_seek_bar = 0x7c030022;

    public static final int controller_time_separator = 0x7c030023;

    public static final int controller_total_time = 0x7c030024;

    public static final int controller_ui = 0x7c030025;

    public static final int cover = 0x7c030026;

    public static final int default_cover = 0x7c030027;

    public static final int discovery_main_root_container = 0x7c030028;

    public static final int discovery_main_rv = 0x7c030029;

    public static final int empty_holder = 0x7c03002a;

    public static final int esports_main_root_container = 0x7c03002b;

    public static final int etl_event_tag = 0x7c03002c;

    public static final int event_bar = 0x7c03002d;

    public static final int event_marquee = 0x7c03002e;

    public static final int expend_label_rcv = 0x7c03002f;

    public static final int first_item_lin = 0x7c030030;

    public static final int fl_comment_container = 0x7c030031;

    public static final int fl_refresh_container = 0x7c030032;

    public static final int flt_expend = 0x7c030033;

    public static final int flt_media_info = 0x7c030034;

    public static final int flt_player = 0x7c030035;

    public static final int flt_player_bg = 0x7c030036;

    public static final int flt_player_root = 0x7c030037;

    public static final int flt_schedule = 0x7c030038;

    public static final int flt_schedule_title = 0x7c030039;

    public static final int flt_title = 0x7c03003a;

    public static final int flt_toolbar = 0x7c03003b;

    public static final int game_article_name = 0x7c03003c;

    public static final int game_count = 0x7c03003d;

    public static final int game_cover = 0x7c03003e;

    public static final int game_icon = 0x7c03003f;

    public static final int game_list = 0x7c030040;

    public static final int game_name = 0x7c030041;

    public static final int game_video_dur_time = 0x7c030042;

    public static final int hash_tag_1_item = 0x7c030043;

    public static final int hash_tag_2_item = 0x7c030044;

    public static final int home_new_audio_seat_layout = 0x7c030045;

    public static final int img_count_dis = 0x7c030046;

    public static final int img_cover = 0x7c030047;

    public static final int img_recommend_dis = 0x7c030048;

    public static final int img_select_count_dis = 0x7c030049;

    public static final int img_select_recommend_dis = 0x7c03004a;

    public static final int img_viewer = 0x7c03004b;

    public static final int imv_filter = 0x7c03004c;

    public static final int imv_game_login = 0x7c03004d;

    public static final int imv_game_play = 0x7c03004e;

    public static final int imv_icon = 0x7c03004f;

    public static final int imv_left = 0x7c030050;

    public static final int imv_one = 0x7c030051;

    public static final int imv_right = 0x7c030052;

    public static final int imv_search = 0x7c030053;

    public static final int include_game_zoom_time = 0x7c030054;

    public static final int include_play_num = 0x7c030055;

    public static final int indicator = 0x7c030056;

    public static final int item_1 = 0x7c030057;

    public static final int item_2 = 0x7c030058;

    public static final int item_3 = 0x7c030059;

    public static final int item_4 = 0x7c03005a;

    public static final int iv_anchor_avatar = 0x7c03005b;

    public static final int iv_arrow = 0x7c03005c;

    public static final int iv_arrow_left = 0x7c03005d;

    public static final int iv_arrow_right = 0x7c03005e;

    public static final int iv_author_avatar = 0x7c03005f;

    public static final int iv_avatar = 0x7c030060;

    public static final int iv_avatar_one = 0x7c030061;

    public static final int iv_avatar_three = 0x7c030062;

    public static final int iv_avatar_two = 0x7c030063;

    public static final int iv_back = 0x7c030064;

    public static final int iv_bg = 0x7c030065;

    public static final int iv_center = 0x7c030066;

    public static final int iv_clip_cover = 0x7c030067;

    public static final int iv_clip_cover_b = 0x7c030068;

    public static final int iv_comment = 0x7c030069;

    public static final int iv_cover_left = 0x7c03006a;

    public static final int iv_cover_right = 0x7c03006b;

    public static final int iv_flag_left = 0x7c03006c;

    public static final int iv_flag_right = 0x7c03006d;

    public static final int iv_icon = 0x7c03006e;

    public static final int iv_img = 0x7c03006f;

    public static final int iv_like = 0x7c030070;

    public static final int iv_live = 0x7c030071;

    public static final int iv_pk_status = 0x7c030072;

    public static final int iv_play = 0x7c030073;

    public static final int iv_share = 0x7c030074;

    public static final int iv_text_more = 0x7c030075;

    public static final int label_rcv = 0x7c030076;

    public static final int lay_empty_seat = 0x7c030077;

    public static final int layout_categories_no_content = 0x7c030078;

    public static final int layout_categories_recommend = 0x7c030079;

    public static final int layout_empty = 0x7c03007a;

    public static final int left_progress = 0x7c03007b;

    public static final int live_player = 0x7c03007c;

    public static final int live_status_view = 0x7c03007d;

    public static final int living_list = 0x7c03007e;

    public static final int ll_all_game_viewer_count = 0x7c03007f;

    public static final int ll_discovery_dialog = 0x7c030080;

    public static final int ll_live_empty = 0x7c030081;

    public static final int llt_action = 0x7c030082;

    public static final int llt_article_root = 0x7c030083;

    public static final int llt_discovery_root = 0x7c030084;

    public static final int llt_expend_root = 0x7c030085;

    public static final int llt_game_video_root = 0x7c030086;

    public static final int llt_game_zoom_time = 0x7c030087;

    public static final int llt_no_data = 0x7c030088;

    public static final int llt_one_team = 0x7c030089;

    public static final int llt_root = 0x7c03008a;

    public static final int ln_enter_room = 0x7c03008b;

    public static final int ln_enter_room_container = 0x7c03008c;

    public static final int ln_live_notice = 0x7c03008d;

    public static final int ln_live_notice_open = 0x7c03008e;

    public static final int mask = 0x7c03008f;

    public static final int mask_all_game_bottom = 0x7c030090;

    public static final int mask_all_game_top = 0x7c030091;

    public static final int match_rel = 0x7c030092;

    public static final int media_status_view = 0x7c030093;

    public static final int more_layout = 0x7c030094;

    public static final int over_lay = 0x7c030095;

    public static final int overlay_view = 0x7c030096;

    public static final int pk_tag = 0x7c030097;

    public static final int player = 0x7c030098;

    public static final int playing_anim = 0x7c030099;

    public static final int post_detail_container = 0x7c03009a;

    public static final int post_img = 0x7c03009b;

    public static final int progress = 0x7c03009c;

    public static final int progress_guideline = 0x7c03009d;

    public static final int rcy_article_region_list = 0x7c03009e;

    public static final int rcy_video_region_list = 0x7c03009f;

    public static final int recommend_horizontal_view = 0x7c0300a0;

    public static final int relate_anchor = 0x7c0300a1;

    public static final int right_progress = 0x7c0300a2;

    public static final int rl_bottom = 0x7c0300a3;

    public static final int rl_discovery_root = 0x7c0300a4;

    public static final int rl_show_by_count_dis = 0x7c0300a5;

    public static final int rl_show_by_recommend_dis = 0x7c0300a6;

    public static final int rlt_game_title = 0x7c0300a7;

    public static final int rlt_root = 0x7c0300a8;

    public static final int rlt_subtag = 0x7c0300a9;

    public static final int rlt_two_team = 0x7c0300aa;

    public static final int rlt_video = 0x7c0300ab;

    public static final int rlt_video_b = 0x7c0300ac;

    public static final int rlv_live_all = 0x7c0300ad;

    public static final int rlv_match_featured = 0x7c0300ae;

    public static final int rlv_match_living = 0x7c0300af;

    public static final int rlv_match_replay = 0x7c0300b0;

    public static final int rlv_match_star = 0x7c0300b1;

    public static final int rlv_schedule = 0x7c0300b2;

    public static final int room_name = 0x7c0300b3;

    public static final int root = 0x7c0300b4;

    public static final int root_main = 0x7c0300b5;

    public static final int rv = 0x7c0300b6;

    public static final int rv_content = 0x7c0300b7;

    public static final int rv_live_dialog = 0x7c0300b8;

    public static final int rv_root = 0x7c0300b9;

    public static final int rv_tag = 0x7c0300ba;

    public static final int second_item_lin = 0x7c0300bb;

    public static final int shadow = 0x7c0300bc;

    public static final int shape_anchor_avatar = 0x7c0300bd;

    public static final int shape_author_avatar = 0x7c0300be;

    public static final int shape_avatar = 0x7c0300bf;

    public static final int shape_avatar_one = 0x7c0300c0;

    public static final int shape_avatar_three = 0x7c0300c1;

    public static final int shape_avatar_two = 0x7c0300c2;

    public static final int shape_view = 0x7c0300c3;

    public static final int slide_layout = 0x7c0300c4;

    public static final int sports_media_player = 0x7c0300c5;

    public static final int srlt_content = 0x7c0300c6;

    public static final int status_bar_place_holder = 0x7c0300c7;

    public static final int stick_layout = 0x7c0300c8;

    public static final int sub_label_rcv = 0x7c0300c9;

    public static final int sub_title = 0x7c0300ca;

    public static final int swipe_animation_image = 0x7c0300cb;

    public static final int swipe_guide_view = 0x7c0300cc;

    public static final int swipe_lead_text = 0x7c0300cd;

    public static final int tab_discover = 0x7c0300ce;

    public static final int tab_layout = 0x7c0300cf;

    public static final int tab_view = 0x7c0300d0;

    public static final int tag_layout = 0x7c0300d1;

    public static final int tag_name = 0x7c0300d2;

    public static final int tag_name_ab = 0x7c0300d3;

    public static final int title_des = 0x7c0300d4;

    public static final int title_img = 0x7c0300d5;

    public static final int title_layout = 0x7c0300d6;

    public static final int title_lin = 0x7c0300d7;

    public static final int title_name = 0x7c0300d8;

    public static final int title_see_all = 0x7c0300d9;

    public static final int title_text = 0x7c0300da;

    public static final int tv_action = 0x7c0300db;

    public static final int tv_ai_tag = 0x7c0300dc;

    public static final int tv_all_game_list_title = 0x7c0300dd;

    public static final int tv_anchor = 0x7c0300de;

    public static final int tv_anchor_info = 0x7c0300df;

    public static final int tv_anchor_name = 0x7c0300e0;

    public static final int tv_author_name = 0x7c0300e1;

    public static final int tv_clip_play = 0x7c0300e2;

    public static final int tv_clip_play_b = 0x7c0300e3;

    public static final int tv_clip_title = 0x7c0300e4;

    public static final int tv_clip_title_b = 0x7c0300e5;

    public static final int tv_comment_count = 0x7c0300e6;

    public static final int tv_content = 0x7c0300e7;

    public static final int tv_expand = 0x7c0300e8;

    public static final int tv_floating_tag = 0x7c0300e9;

    public static final int tv_follow = 0x7c0300ea;

    public static final int tv_game_more = 0x7c0300eb;

    public static final int tv_game_name = 0x7c0300ec;

    public static final int tv_game_play_num = 0x7c0300ed;

    public static final int tv_game_play_time = 0x7c0300ee;

    public static final int tv_game_region_title = 0x7c0300ef;

    public static final int tv_game_zoom_title = 0x7c0300f0;

    public static final int tv_index = 0x7c0300f1;

    public static final int tv_left_count = 0x7c0300f2;

    public static final int tv_like_count = 0x7c0300f3;

    public static final int tv_live_dialog_apply = 0x7c0300f4;

    public static final int tv_live_dialog_cancel = 0x7c0300f5;

    public static final int tv_live_dialog_reset = 0x7c0300f6;

    public static final int tv_live_dialog_tag_title = 0x7c0300f7;

    public static final int tv_live_language_tag = 0x7c0300f8;

    public static final int tv_live_notice_info = 0x7c0300f9;

    public static final int tv_live_sort = 0x7c0300fa;

    public static final int tv_live_status = 0x7c0300fb;

    public static final int tv_live_tag_name = 0x7c0300fc;

    public static final int tv_name = 0x7c0300fd;

    public static final int tv_nickname_left = 0x7c0300fe;

    public static final int tv_nickname_right = 0x7c0300ff;

    public static final int tv_no_content = 0x7c030100;

    public static final int tv_notice_book = 0x7c030101;

    public static final int tv_notice_close = 0x7c030102;

    public static final int tv_play_time = 0x7c030103;

    public static final int tv_play_volume = 0x7c030104;

    public static final int tv_reserve = 0x7c030105;

    public static final int tv_right_count = 0x7c030106;

    public static final int tv_room_name = 0x7c030107;

    public static final int tv_seat_count = 0x7c030108;

    public static final int tv_share_count = 0x7c030109;

    public static final int tv_show_by_count_dis = 0x7c03010a;

    public static final int tv_show_by_count_exp_dis = 0x7c03010b;

    public static final int tv_show_by_recommend_dis = 0x7c03010c;

    public static final int tv_show_by_recommend_exp_dis = 0x7c03010d;

    public static final int tv_sort = 0x7c03010e;

    public static final int tv_sort_b = 0x7c03010f;

    public static final int tv_tag = 0x7c030110;

    public static final int tv_team = 0x7c030111;

    public static final int tv_time = 0x7c030112;

    public static final int tv_title = 0x7c030113;

    public static final int tv_title_dis = 0x7c030114;

    public static final int tv_video_info = 0x7c030115;

    public static final int tv_viewer_count = 0x7c030116;

    public static final int txt_action = 0x7c030117;

    public static final int txt_all_schedule = 0x7c030118;

    public static final int txt_cancel = 0x7c030119;

    public static final int txt_featured_title = 0x7c03011a;

    public static final int txt_lastest_videos = 0x7c03011b;

    public static final int txt_left_l = 0x7c03011c;

    public static final int txt_media_label = 0x7c03011d;

    public static final int txt_more = 0x7c03011e;

    public static final int txt_player_description = 0x7c03011f;

    public static final int txt_player_title = 0x7c030120;

    public static final int txt_replay_title = 0x7c030121;

    public static final int txt_right_l = 0x7c030122;

    public static final int txt_s = 0x7c030123;

    public static final int txt_schedule_name = 0x7c030124;

    public static final int txt_star_description = 0x7c030125;

    public static final int txt_star_name = 0x7c030126;

    public static final int txt_time = 0x7c030127;

    public static final int txt_time_one = 0x7c030128;

    public static final int txt_title = 0x7c030129;

    public static final int txt_title_schedule = 0x7c03012a;

    public static final int txt_title_star_user = 0x7c03012b;

    public static final int txt_to_live = 0x7c03012c;

    public static final int txt_top_videos = 0x7c03012d;

    public static final int txt_v = 0x7c03012e;

    public static final int txt_viewer = 0x7c03012f;

    public static final int video_player = 0x7c030130;

    public static final int view_bg = 0x7c030131;

    public static final int view_divide_end = 0x7c030132;

    public static final int view_item_decoration_bottom = 0x7c030133;

    public static final int view_item_decoration_top = 0x7c030134;

    public static final int viewer_count = 0x7c030135;

    public static final int viewer_count_icon = 0x7c030136;

    public static final int vp_discover = 0x7c030137;

    public static final int vp_hot_video_banner = 0x7c030138;

    public static final int vp_pics = 0x7c030139;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_all_game_layout = 0x7c040000;

    public static final int activity_categories_layout = 0x7c040001;

    public static final int activity_match_replay = 0x7c040002;

    public static final int all_game_list_item_layout = 0x7c040003;

    public static final int categories_audio_item_layout = 0x7c040004;

    public static final int categories_new_live_audio_seat_layout = 0x7c040005;

    public static final int categories_recyclerview_item_layout = 0x7c040006;

    public static final int categories_recyclerview_pk_item_layout = 0x7c040007;

    public static final int categories_show_item_layout = 0x7c040008;

    public static final int community_hash_tag_view = 0x7c040009;

    public static final int community_page_photo = 0x7c04000a;

    public static final int community_page_video_overlay = 0x7c04000b;

    public static final int community_video_list_recommend_horizontal_layout = 0x7c04000c;

    public static final int community_video_recommend_loading = 0x7c04000d;

    public static final int dialog_video_comment = 0x7c04000e;

    public static final int dicovery_main_layout = 0x7c04000f;

    public static final int discover_tab_item = 0x7c040010;

    public static final int discovery_dialog = 0x7c040011;

    public static final int discovery_item = 0x7c040012;

    public static final int entertainment_live_overlay = 0x7c040013;

    public static final int entertainment_live_swipe_lead_tips = 0x7c040014;

    public static final int entertainment_page = 0x7c040015;

    public static final int entertainment_video_overlay = 0x7c040016;

    public static final int entertainment_video_player_controller_ui_layout = 0x7c040017;

    public static final int esports_anchor_recommend_title_item = 0x7c040018;

    public static final int esports_horizontal_item = 0x7c040019;

    public static final int esports_hot_item = 0x7c04001a;

    public static final int esports_hot_title_item = 0x7c04001b;

    public static final int esports_recomend_item = 0x7c04001c;

    public static final int esports_replay_item = 0x7c04001d;

    public static final int esports_schedule_title_item = 0x7c04001e;

    public static final int esports_scroll_item = 0x7c04001f;

    public static final int esports_sub_title_item = 0x7c040020;

    public static final int events_view = 0x7c040021;

    public static final int fragment_community = 0x7c040022;

    public static final int fragment_community_detail = 0x7c040023;

    public static final int fragment_entertainment = 0x7c040024;

    public static final int game_region_article_item_layout = 0x7c040025;

    public static final int game_region_list_layout = 0x7c040026;

    public static final int game_region_play_layout = 0x7c040027;

    public static final int game_region_time_layout = 0x7c040028;

    public static final int game_region_video_item_layout = 0x7c040029;

    public static final int home_events_item = 0x7c04002a;

    public static final int home_recyclerview_show_item_layout = 0x7c04002b;

    public static final int hot_item_match = 0x7c04002c;

    public static final int hot_item_match_replay = 0x7c04002d;

    public static final int hot_sports_media_player = 0x7c04002e;

    public static final int hot_video_card = 0x7c04002f;

    public static final int hot_video_card_item = 0x7c040030;

    public static final int item_all_game_list_title = 0x7c040031;

    public static final int item_categories_other_more = 0x7c040032;

    public static final int item_categories_recommend = 0x7c040033;

    public static final int item_community_entry = 0x7c040034;

    public static final int item_community_tag = 0x7c040035;

    public static final int item_match = 0x7c040036;

    public static final int item_match_replay = 0x7c040037;

    public static final int item_schedule_card = 0x7c040038;

    public static final int label_layout_view = 0x7c040039;

    public static final int layout_community_entry = 0x7c04003a;

    public static final int live_e_sports_layout = 0x7c04003b;

    public static final int live_empty_content = 0x7c04003c;

    public static final int live_item = 0x7c04003d;

    public static final int live_item_other_more = 0x7c04003e;

    public static final int live_main_layout = 0x7c04003f;

    public static final int live_player_error_ui_layout = 0x7c040040;

    public static final int live_recommend_horizontal_list_title = 0x7c040041;

    public static final int live_tag_item = 0x7c040042;

    public static final int living_categories_label = 0x7c040043;

    public static final int living_expend_text_label_item = 0x7c040044;

    public static final int living_label_item = 0x7c040045;

    public static final int living_sub_image_label_item = 0x7c040046;

    public static final int living_sub_text_label_item = 0x7c040047;

    public static final int living_sub_title_label_item = 0x7c040048;

    public static final int page_live = 0x7c040049;

    public static final int page_live_overlay_container = 0x7c04004a;

    public static final int page_video = 0x7c04004b;

    public static final int page_video_overlay_container = 0x7c04004c;

    public static final int schedule_card_list_view = 0x7c04004d;

    public static final int sports_category_layout = 0x7c04004e;

    public static final int sports_live_all_layout = 0x7c04004f;

    public static final int sports_media_player = 0x7c040050;

    public static final int sports_video_sort_dialog = 0x7c040051;

    public static final int star_user_item = 0x7c040052;
  }

  public static final class styleable {
    private styleable() {}

    /**
     * Attributes that can be used with a EventsView.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #EventsView_itemBottom com.dallevex.nimo.room_list:itemBottom}</code></td><td></td></tr>
     * <tr><td><code>{@link #EventsView_itemTop com.dallevex.nimo.room_list:itemTop}</code></td><td></td></tr>
     * </table>
     * @see #EventsView_itemBottom
     * @see #EventsView_itemTop
     */
    public static final int[] EventsView = {
      0x7c010000, 0x7c010001
    };

    /**
     * <p>This symbol is the offset where the {@link com.dallevex.nimo.room_list.R.attr#itemBottom}
     * attribute's value can be found in the {@link #EventsView} array.
     *
     * @attr name com.dallevex.nimo.room_list:itemBottom
     */
    public static final int EventsView_itemBottom = 0;

    /**
     * <p>This symbol is the offset where the {@link com.dallevex.nimo.room_list.R.attr#itemTop}
     * attribute's value can be found in the {@link #EventsView} array.
     *
     * @attr name com.dallevex.nimo.room_list:itemTop
     */
    public static final int EventsView_itemTop = 1;
  }
}
