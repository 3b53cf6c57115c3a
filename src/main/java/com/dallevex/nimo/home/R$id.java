/*
 * Maps view ID names to int resource IDs in package 0x7d with type byte 0x03, so each value is
 * 0x7d03 followed by a 16-bit entry index. The indices start at 0x0000 and rise by one per field
 * down to 0x013b, with the names kept in sorted order. A name's index therefore depends on how
 * many names sort before it. Inserting a name in the middle shifts every later value, and any
 * class compiled against the old numbers keeps the stale ones, because static final ints are
 * inlined.
 */
package com.dallevex.nimo.home;

public final class R$id {
  /**
   * Index 0: 0x7d030000 decodes to package 0x7d, type 0x03, entry 0. The type byte keeps these
   * values apart from the drawable IDs (type 0x02) and the layout IDs (type 0x04) in the sibling
   * classes, even where the low bits match.
   */
  public static final int activity_image = 0x7d030000;

  public static final int anchor = 0x7d030001;

  public static final int anchor_name = 0x7d030002;

  public static final int anchor_name_text = 0x7d030003;

  public static final int anim_actor_living = 0x7d030004;

  public static final int anim_tap = 0x7d030005;

  public static final int app_bar = 0x7d030006;

  public static final int area_desc = 0x7d030007;

  public static final int area_name = 0x7d030008;

  public static final int audio_hash_tag_layout = 0x7d030009;

  public static final int audio_hash_tag_text = 0x7d03000a;

  public static final int audio_icon = 0x7d03000b;

  public static final int avatar = 0x7d03000c;

  public static final int avatar_big = 0x7d03000d;

  public static final int avatar_small = 0x7d03000e;

  public static final int avatar_view = 0x7d03000f;

  public static final int avatar_view_first = 0x7d030010;

  public static final int avatar_view_first_layout = 0x7d030011;

  public static final int avatar_view_second = 0x7d030012;

  public static final int avatar_view_second_layout = 0x7d030013;

  public static final int avatar_view_third = 0x7d030014;

  public static final int avatar_view_third_layout = 0x7d030015;

  /**
   * banner_pager, banner_view and banner_voice_rank take the consecutive indices 0x16, 0x17 and
   * 0x18 (22, 23 and 24). Similar names do not share a value; each is its own ID.
   */
  public static final int banner_pager = 0x7d030016;

  public static final int banner_view = 0x7d030017;

  public static final int banner_voice_rank = 0x7d030018;

  public static final int bg_game_one = 0x7d030019;

  public static final int bg_game_two = 0x7d03001a;

  public static final int bg_head = 0x7d03001b;

  public static final int bg_image = 0x7d03001c;

  public static final int bg_left_avatar = 0x7d03001d;

  public static final int bg_login_image = 0x7d03001e;

  public static final int bg_login_text = 0x7d03001f;

  public static final int bg_right_avatar = 0x7d030020;

  public static final int bottom_bar = 0x7d030021;

  public static final int bottom_mask = 0x7d030022;

  public static final int bottom_tab_stub = 0x7d030023;

  public static final int btn_positive = 0x7d030024;

  public static final int cast_list = 0x7d030025;

  public static final int category_image = 0x7d030026;

  public static final int category_text = 0x7d030027;

  public static final int center = 0x7d030028;

  public static final int cl_avatar = 0x7d030029;

  public static final int cl_room = 0x7d03002a;

  public static final int cl_root = 0x7d03002b;

  public static final int close_image = 0x7d03002c;

  public static final int clt_menu_container = 0x7d03002d;

  public static final int common_loading_view = 0x7d03002e;

  public static final int common_toolbar = 0x7d03002f;

  public static final int confirm = 0x7d030030;

  public static final int content_layout = 0x7d030031;

  public static final int content_text = 0x7d030032;

  public static final int country_name = 0x7d030033;

  public static final int cover = 0x7d030034;

  public static final int cover_bg = 0x7d030035;

  public static final int cover_image = 0x7d030036;

  public static final int ctl_login_coin = 0x7d030037;

  public static final int daily_task_view_stub = 0x7d030038;

  public static final int default_cover = 0x7d030039;

  public static final int divider_line = 0x7d03003a;

  public static final int empty_layout = 0x7d03003b;

  public static final int empty_text = 0x7d03003c;

  public static final int empty_view = 0x7d03003d;

  /**
   * empty_view1, empty_view2 and empty_view3 take indices 0x3e, 0x3f and 0x40, directly after
   * empty_view at 0x3d. The digit suffix gives four distinct IDs, so code that handles one of
   * these views does not match the other three.
   */
  public static final int empty_view1 = 0x7d03003e;

  public static final int empty_view2 = 0x7d03003f;

  public static final int empty_view3 = 0x7d030040;

  public static final int end_view = 0x7d030041;

  public static final int error_layout = 0x7d030042;

  public static final int etl_event_tag = 0x7d030043;

  public static final int family_image = 0x7d030044;

  public static final int fl_cover = 0x7d030045;

  public static final int fl_name = 0x7d030046;

  public static final int fl_view_flipper = 0x7d030047;

  public static final int follows_text = 0x7d030048;

  public static final int game_category_layout = 0x7d030049;

  public static final int game_name = 0x7d03004a;

  public static final int game_name1 = 0x7d03004b;

  public static final int game_name2 = 0x7d03004c;

  public static final int game_name3 = 0x7d03004d;

  public static final int game_scroll = 0x7d03004e;

  public static final int home_live_status_view = 0x7d03004f;

  /**
   * As a view ID, home_living_guide_layout is 0x7d030050, while R$layout declares the same name as
   * 0x7d04001d. The two values have different type bytes and different indices, so one cannot be
   * used in place of the other.
   */
  public static final int home_living_guide_layout = 0x7d030050;

  public static final int home_new_audio_seat_layout = 0x7d030051;

  /**
   * home_new_root_container (index 0x52) and home_root_container (index 0x59) are separate IDs
   * seven entries apart. The home_post and home_rank names sort between them.
   */
  public static final int home_new_root_container = 0x7d030052;

  public static final int home_post_follow_bg = 0x7d030053;

  public static final int home_post_tips_text = 0x7d030054;

  public static final int home_post_title_text = 0x7d030055;

  public static final int home_rank_head = 0x7d030056;

  public static final int home_ranking_layout = 0x7d030057;

  public static final int home_ranking_num = 0x7d030058;

  public static final int home_root_container = 0x7d030059;

  public static final int home_show_tab_recyclerview = 0x7d03005a;

  public static final int home_video_overlay_view = 0x7d03005b;

  /**
   * image_1, image_2 and image_3 take 0x5c, 0x5d and 0x5e. Their indices go up in step with their
   * suffixes, but only because the names sort that way; nothing in the values themselves ties them
   * together.
   */
  public static final int image_1 = 0x7d03005c;

  public static final int image_2 = 0x7d03005d;

  public static final int image_3 = 0x7d03005e;

  public static final int image_view = 0x7d03005f;

  public static final int img_bg_pk = 0x7d030060;

  public static final int img_no = 0x7d030061;

  public static final int img_pk = 0x7d030062;

  public static final int imv_close = 0x7d030063;

  public static final int imv_label = 0x7d030064;

  public static final int indicator = 0x7d030065;

  public static final int indicator_layout = 0x7d030066;

  public static final int iv_actor_avatar = 0x7d030067;

  public static final int iv_arrow = 0x7d030068;

  public static final int iv_arrow_left = 0x7d030069;

  public static final int iv_arrow_right = 0x7d03006a;

  public static final int iv_avatar1 = 0x7d03006b;

  public static final int iv_avatar2 = 0x7d03006c;

  public static final int iv_avatar3 = 0x7d03006d;

  public static final int iv_avatar_big = 0x7d03006e;

  public static final int iv_avatar_cup = 0x7d03006f;

  public static final int iv_avatar_left = 0x7d030070;

  public static final int iv_avatar_one = 0x7d030071;

  public static final int iv_avatar_right = 0x7d030072;

  public static final int iv_avatar_ring1 = 0x7d030073;

  public static final int iv_avatar_ring2 = 0x7d030074;

  public static final int iv_avatar_ring3 = 0x7d030075;

  public static final int iv_avatar_small = 0x7d030076;

  public static final int iv_avatar_three = 0x7d030077;

  public static final int iv_avatar_two = 0x7d030078;

  public static final int iv_banner = 0x7d030079;

  public static final int iv_bg = 0x7d03007a;

  public static final int iv_bottom_tab_bg = 0x7d03007b;

  public static final int iv_broadcast = 0x7d03007c;

  public static final int iv_broadcast_tips = 0x7d03007d;

  public static final int iv_close = 0x7d03007e;

  public static final int iv_cover_left = 0x7d03007f;

  public static final int iv_cover_right = 0x7d030080;

  public static final int iv_create = 0x7d030081;

  public static final int iv_download_arrow = 0x7d030082;

  public static final int iv_flag_left = 0x7d030083;

  public static final int iv_flag_right = 0x7d030084;

  public static final int iv_game_one_icon = 0x7d030085;

  public static final int iv_game_two_icon = 0x7d030086;

  public static final int iv_gift = 0x7d030087;

  public static final int iv_icon = 0x7d030088;

  public static final int iv_icon1 = 0x7d030089;

  public static final int iv_icon2 = 0x7d03008a;

  public static final int iv_icon3 = 0x7d03008b;

  public static final int iv_left_start = 0x7d03008c;

  public static final int iv_mute = 0x7d03008d;

  public static final int iv_network_retry = 0x7d03008e;

  public static final int iv_notify = 0x7d03008f;

  public static final int iv_open_live = 0x7d030090;

  public static final int iv_pk_status = 0x7d030091;

  public static final int iv_pk_tag_left = 0x7d030092;

  public static final int iv_pk_tag_right = 0x7d030093;

  public static final int iv_play = 0x7d030094;

  public static final int iv_rank_icon = 0x7d030095;

  public static final int iv_right_arrow = 0x7d030096;

  public static final int iv_right_start = 0x7d030097;

  public static final int iv_room1 = 0x7d030098;

  public static final int iv_room2 = 0x7d030099;

  public static final int iv_room3 = 0x7d03009a;

  public static final int iv_room_cover = 0x7d03009b;

  public static final int iv_room_cup = 0x7d03009c;

  public static final int iv_search = 0x7d03009d;

  public static final int iv_title_arrow = 0x7d03009e;

  public static final int iv_unread_notify = 0x7d03009f;

  public static final int iv_word = 0x7d0300a0;

  /**
   * Index 0xa1 is 10 × 16 + 1 = 161. Up to toolbar_view every index still fits in the lowest byte,
   * so the byte just above it stays zero.
   */
  public static final int lay_empty_seat = 0x7d0300a1;

  public static final int lay_has_content = 0x7d0300a2;

  public static final int lay_no_room = 0x7d0300a3;

  public static final int lay_root = 0x7d0300a4;

  public static final int layout_avatar = 0x7d0300a5;

  public static final int layout_categories_no_content = 0x7d0300a6;

  public static final int layout_float_daily_lottery = 0x7d0300a7;

  public static final int layout_home_bottom_tab = 0x7d0300a8;

  /**
   * As a view ID, layout_home_daily_task is 0x7d0300a9, and R$layout holds a layout of the same
   * name at 0x7d040045. Only the type byte and the index tell the two apart, so the class a caller
   * reads from decides which one it gets.
   */
  public static final int layout_home_daily_task = 0x7d0300a9;

  /**
   * layout_open_live_btn_stub is 0x7d0300aa here and 0x7d04004d in R$layout. open_live_btn_stub,
   * at 0x7d0300c3, is yet another view ID.
   */
  public static final int layout_open_live_btn_stub = 0x7d0300aa;

  public static final int left_progress = 0x7d0300ab;

  /**
   * list (0xac) and list_view (0xad) are neighbouring but separate IDs. A lookup by one value
   * never matches the other.
   */
  public static final int list = 0x7d0300ac;

  public static final int list_view = 0x7d0300ad;

  public static final int live_layout = 0x7d0300ae;

  public static final int ll_content_lottery = 0x7d0300af;

  public static final int ll_name = 0x7d0300b0;

  public static final int ll_open_live = 0x7d0300b1;

  public static final int llt_birthday_dialog_root = 0x7d0300b2;

  public static final int llt_newcomer_area_layout = 0x7d0300b3;

  public static final int llt_pupularity_ranking_layout = 0x7d0300b4;

  public static final int ln_root = 0x7d0300b5;

  /**
   * login_coin_view_stub (0x7d0300b6) and lottery_view_stub (0x7d0300b7) are view IDs. R$layout
   * separately declares login_coin as 0x7d040051 and lottery_main_layout as 0x7d040052, and the
   * type byte keeps each pair apart.
   */
  public static final int login_coin_view_stub = 0x7d0300b6;

  public static final int lottery_view_stub = 0x7d0300b7;

  public static final int lottie_daily_lottery = 0x7d0300b8;

  public static final int main = 0x7d0300b9;

  public static final int main_layout = 0x7d0300ba;

  public static final int main_new = 0x7d0300bb;

  public static final int main_pager = 0x7d0300bc;

  public static final int mask = 0x7d0300bd;

  public static final int message_text = 0x7d0300be;

  public static final int more = 0x7d0300bf;

  public static final int network_error_container = 0x7d0300c0;

  public static final int new_live_tab_banner_layout = 0x7d0300c1;

  public static final int new_user_task_view = 0x7d0300c2;

  public static final int open_live_btn_stub = 0x7d0300c3;

  public static final int pager_indicator_view = 0x7d0300c4;

  public static final int pk_tag = 0x7d0300c5;

  public static final int post_view_pager = 0x7d0300c6;

  public static final int progress_download = 0x7d0300c7;

  public static final int progress_guideline = 0x7d0300c8;

  public static final int rank_bg = 0x7d0300c9;

  public static final int rank_top1_head_image = 0x7d0300ca;

  public static final int ranking_no_image = 0x7d0300cb;

  public static final int rcv_languages = 0x7d0300cc;

  public static final int recycler_view = 0x7d0300cd;

  public static final int refresh = 0x7d0300ce;

  public static final int refresh_text = 0x7d0300cf;

  public static final int right_progress = 0x7d0300d0;

  public static final int rl_float_daily_lottery = 0x7d0300d1;

  public static final int rl_float_daily_lottery_tips_layout = 0x7d0300d2;

  public static final int rl_home_item_root = 0x7d0300d3;

  public static final int room_name = 0x7d0300d4;

  public static final int root_container = 0x7d0300d5;

  public static final int root_pick_me = 0x7d0300d6;

  public static final int rv = 0x7d0300d7;

  public static final int search = 0x7d0300d8;

  public static final int see_more_layout = 0x7d0300d9;

  public static final int seek_bar = 0x7d0300da;

  public static final int shape_actor_avatar = 0x7d0300db;

  public static final int shape_avatar_one = 0x7d0300dc;

  public static final int shape_avatar_three = 0x7d0300dd;

  public static final int shape_avatar_two = 0x7d0300de;

  /**
   * short_play_status_view sits at 0xdf (223). Like the other short-play names, its place in the
   * list comes from sorting, not from grouping by feature.
   */
  public static final int short_play_status_view = 0x7d0300df;

  public static final int show_tab_layout = 0x7d0300e0;

  public static final int space = 0x7d0300e1;

  public static final int splash_layout = 0x7d0300e2;

  public static final int sub_tab_layout = 0x7d0300e3;

  public static final int sv_room1 = 0x7d0300e4;

  public static final int sv_room2 = 0x7d0300e5;

  public static final int sv_room3 = 0x7d0300e6;

  public static final int tab = 0x7d0300e7;

  public static final int tab_home = 0x7d0300e8;

  public static final int tab_item_container = 0x7d0300e9;

  public static final int tab_item_icon = 0x7d0300ea;

  /**
   * tab_item_icon (0xea), tab_item_icon_container (0xeb) and tab_item_icon_webp (0xec) are listed
   * in that order because a name that is a prefix of another sorts before it.
   */
  public static final int tab_item_icon_container = 0x7d0300eb;

  public static final int tab_item_icon_webp = 0x7d0300ec;

  public static final int tab_layout = 0x7d0300ed;

  public static final int tab_text = 0x7d0300ee;

  public static final int tag_name = 0x7d0300ef;

  public static final int tag_name_ab = 0x7d0300f0;

  public static final int task_red_layout = 0x7d0300f1;

  public static final int task_red_text = 0x7d0300f2;

  /**
   * text, textView and text_view take 0xf3, 0xf4 and 0xf5. The camel-case name sorts before the
   * underscore one because 'V' comes before '_' in character order, and all three are separate
   * IDs.
   */
  public static final int text = 0x7d0300f3;

  public static final int textView = 0x7d0300f4;

  public static final int text_view = 0x7d0300f5;

  public static final int time_image = 0x7d0300f6;

  public static final int time_text = 0x7d0300f7;

  public static final int tips_image = 0x7d0300f8;

  public static final int tips_text = 0x7d0300f9;

  public static final int title = 0x7d0300fa;

  public static final int title_image = 0x7d0300fb;

  public static final int title_row = 0x7d0300fc;

  public static final int title_text = 0x7d0300fd;

  /**
   * toolbar_view, at 0x7d0300ff, holds index 255, the largest value that fits in one byte. The
   * next field moves on to 0x0100.
   */
  public static final int toolbar = 0x7d0300fe;

  public static final int toolbar_view = 0x7d0300ff;

  /**
   * top_actions is index 0x100 = 256, the first index that needs the third hex digit. The entry
   * field is 16 bits wide, so indices can reach 0xffff before they would run into the type byte.
   */
  public static final int top_actions = 0x7d030100;

  public static final int top_image = 0x7d030101;

  public static final int top_view = 0x7d030102;

  public static final int tv_ai_tag = 0x7d030103;

  public static final int tv_authorization = 0x7d030104;

  public static final int tv_bg_bottom = 0x7d030105;

  public static final int tv_bottom1 = 0x7d030106;

  public static final int tv_bottom2 = 0x7d030107;

  public static final int tv_bottom3 = 0x7d030108;

  public static final int tv_broadcast_tips = 0x7d030109;

  public static final int tv_cast = 0x7d03010a;

  public static final int tv_count_icon1 = 0x7d03010b;

  public static final int tv_count_icon2 = 0x7d03010c;

  public static final int tv_count_icon3 = 0x7d03010d;

  public static final int tv_floating_tag = 0x7d03010e;

  public static final int tv_game = 0x7d03010f;

  public static final int tv_game_layout = 0x7d030110;

  public static final int tv_game_one = 0x7d030111;

  public static final int tv_game_two = 0x7d030112;

  public static final int tv_left_count = 0x7d030113;

  public static final int tv_lottery_count = 0x7d030114;

  public static final int tv_more = 0x7d030115;

  public static final int tv_name = 0x7d030116;

  public static final int tv_network_error = 0x7d030117;

  public static final int tv_nickname_left = 0x7d030118;

  public static final int tv_nickname_right = 0x7d030119;

  public static final int tv_not_authorization = 0x7d03011a;

  public static final int tv_playing_time = 0x7d03011b;

  public static final int tv_privacy_collection = 0x7d03011c;

  public static final int tv_rank_label = 0x7d03011d;

  public static final int tv_recommend = 0x7d03011e;

  public static final int tv_right_count = 0x7d03011f;

  /**
   * tv_room_name1 to tv_room_name3 take 0x120, 0x121 and 0x122 (288, 289 and 290), which is the
   * same consecutive pattern as tv_bottom1 to tv_bottom3 at 0x106 to 0x108.
   */
  public static final int tv_room_name1 = 0x7d030120;

  public static final int tv_room_name2 = 0x7d030121;

  public static final int tv_room_name3 = 0x7d030122;

  public static final int tv_show = 0x7d030123;

  public static final int tv_show_layout = 0x7d030124;

  public static final int tv_title = 0x7d030125;

  public static final int tv_title_icon = 0x7d030126;

  public static final int tv_total_time = 0x7d030127;

  public static final int tv_type = 0x7d030128;

  public static final int tv_video_subtitle = 0x7d030129;

  public static final int tv_video_title = 0x7d03012a;

  public static final int tv_voice = 0x7d03012b;

  public static final int tv_voice_layout = 0x7d03012c;

  public static final int tv_watch_cta = 0x7d03012d;

  public static final int txt_action = 0x7d03012e;

  public static final int txt_congratulations_reward = 0x7d03012f;

  public static final int txt_exchange_rate = 0x7d030130;

  public static final int video_card = 0x7d030131;

  public static final int view_flipper = 0x7d030132;

  public static final int view_item_decoration = 0x7d030133;

  public static final int view_pager = 0x7d030134;

  public static final int view_pager_layout = 0x7d030135;

  public static final int viewer_count = 0x7d030136;

  public static final int viewer_count_icon = 0x7d030137;

  /**
   * viewer_count_icon1 to viewer_count_icon3 follow viewer_count (0x136) and viewer_count_icon
   * (0x137) at 0x138 to 0x13a.
   */
  public static final int viewer_count_icon1 = 0x7d030138;

  public static final int viewer_count_icon2 = 0x7d030139;

  public static final int viewer_count_icon3 = 0x7d03013a;

  /**
   * This is the last index, 0x13b = 256 + 3 × 16 + 11 = 315. Counting from zero, the class
   * declares 316 view IDs.
   */
  public static final int vs_avatar = 0x7d03013b;

  /**
   * With a private constructor no instance can be made, so code can only read the static
   * constants. Because the values are inlined where they are read, changing one here has no effect
   * on classes that were already compiled until they are rebuilt.
   */
  private R$id() {
  }
}
