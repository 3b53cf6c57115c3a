/*
 * Maps layout names to int resource IDs in package 0x7d with type byte 0x04. The indices begin at
 * 0x0000 and climb by one per field to 0x0062, following sorted name order, so 99 layouts are
 * declared. A new name sorted into the middle would renumber every layout after it. Classes
 * compiled against these static final constants hold copies of the values, so they see a change
 * only after recompiling.
 */
package com.dallevex.nimo.home;

public final class R$layout {
  /**
   * activity_home is 0x7d040000: package 0x7d, type 0x04, index 0. Index 0 also appears in the
   * other classes, and only the type byte separates those values from this one.
   */
  public static final int activity_home = 0x7d040000;

  public static final int activity_language_resource = 0x7d040001;

  public static final int activity_popularity = 0x7d040002;

  public static final int anchor_broadcast_entrance = 0x7d040003;

  public static final int anchor_broadcast_entrance_expand = 0x7d040004;

  public static final int area_item_layout = 0x7d040005;

  public static final int area_item_my_location_layout = 0x7d040006;

  public static final int area_item_tips_layout = 0x7d040007;

  public static final int area_tips_item_layout = 0x7d040008;

  public static final int country_select_item_layout = 0x7d040009;

  /**
   * dialog_activity_day1 to dialog_activity_day3 take the consecutive indices 0x0a, 0x0b and 0x0c,
   * which are 10, 11 and 12.
   */
  public static final int dialog_activity_day1 = 0x7d04000a;

  public static final int dialog_activity_day2 = 0x7d04000b;

  public static final int dialog_activity_day3 = 0x7d04000c;

  public static final int dialog_activity_normal_invite = 0x7d04000d;

  public static final int dialog_activity_reward_invite = 0x7d04000e;

  public static final int dialog_anchor_invite_dialog = 0x7d04000f;

  public static final int dialog_app_collection = 0x7d040010;

  public static final int fragment_home = 0x7d040011;

  public static final int fragment_home_operate = 0x7d040012;

  public static final int fragment_home_tab = 0x7d040013;

  public static final int fragment_home_web = 0x7d040014;

  public static final int fragment_homepage = 0x7d040015;

  public static final int fragment_new_home = 0x7d040016;

  public static final int fragment_popularity = 0x7d040017;

  /**
   * fragment_short_play is index 0x18 = 24. Other short-play layouts, such as
   * home_short_play_cast_item at 0x33 and item_short_play_banner at 0x42, sit elsewhere because
   * the list is ordered by full name.
   */
  public static final int fragment_short_play = 0x7d040018;

  public static final int game_category_item_layout = 0x7d040019;

  public static final int home_bottom_tab_item_layout = 0x7d04001a;

  public static final int home_bottom_tab_layout = 0x7d04001b;

  public static final int home_bottom_tabitem = 0x7d04001c;

  public static final int home_living_guide_layout = 0x7d04001d;

  public static final int home_login_tips_layout = 0x7d04001e;

  public static final int home_mini_game_item_layout = 0x7d04001f;

  public static final int home_mini_game_page = 0x7d040020;

  public static final int home_new_activity_item_layout = 0x7d040021;

  public static final int home_new_banner_layout = 0x7d040022;

  public static final int home_new_empty_layout = 0x7d040023;

  public static final int home_new_head_item_layout = 0x7d040024;

  public static final int home_new_post_item_layout = 0x7d040025;

  public static final int home_new_ranking_card_layout = 0x7d040026;

  public static final int home_new_ranking_item_layout = 0x7d040027;

  public static final int home_no_recommend_layout = 0x7d040028;

  public static final int home_post_view_item = 0x7d040029;

  public static final int home_post_view_pager_layout = 0x7d04002a;

  public static final int home_rank_adapter_item_layout = 0x7d04002b;

  public static final int home_rank_item_layout = 0x7d04002c;

  public static final int home_rank_item_pager = 0x7d04002d;

  public static final int home_recyclerview_category_layout = 0x7d04002e;

  public static final int home_recyclerview_item_layout = 0x7d04002f;

  public static final int home_recyclerview_title_layout = 0x7d040030;

  public static final int home_refresh_header_layout = 0x7d040031;

  public static final int home_search_toolbar_layout = 0x7d040032;

  /**
   * Index 0x33 = 3 × 16 + 3 = 51. It lies between home_search_toolbar_layout (50) and
   * home_show_tab_item_view (52) because of how the names sort.
   */
  public static final int home_short_play_cast_item = 0x7d040033;

  public static final int home_show_tab_item_view = 0x7d040034;

  public static final int home_tab_recommend = 0x7d040035;

  public static final int home_tab_recyclerview_item_layout = 0x7d040036;

  public static final int home_tab_recyclerview_show_game_pk_item = 0x7d040037;

  public static final int home_tab_recyclerview_show_item = 0x7d040038;

  public static final int home_tab_recyclerview_show_pk_item = 0x7d040039;

  public static final int home_tab_recyclerview_show_top_pk_item = 0x7d04003a;

  public static final int home_tab_recyclerview_voice_item = 0x7d04003b;

  public static final int home_tab_recyclerview_voice_rank = 0x7d04003c;

  public static final int home_tab_recycleview_popular_area_item = 0x7d04003d;

  public static final int home_tab_show_tab_layout = 0x7d04003e;

  public static final int home_video_overlay_view_layout = 0x7d04003f;

  public static final int item_my_voice_room = 0x7d040040;

  public static final int item_popularity = 0x7d040041;

  public static final int item_short_play_banner = 0x7d040042;

  public static final int layout_follow_avatar_tip = 0x7d040043;

  public static final int layout_follow_tip = 0x7d040044;

  /**
   * layout_home_daily_task (0x45) and layout_home_daily_task_view (0x46) are separate layouts. The
   * first name also exists as a view ID, 0x7d0300a9, in R$id.
   */
  public static final int layout_home_daily_task = 0x7d040045;

  public static final int layout_home_daily_task_view = 0x7d040046;

  public static final int layout_homepage_float_daily_lottery = 0x7d040047;

  public static final int layout_homepage_float_daily_lottery_view = 0x7d040048;

  public static final int layout_item_voice_rank_banner = 0x7d040049;

  public static final int layout_my_voice_room = 0x7d04004a;

  public static final int layout_new_user_sign_in_tip = 0x7d04004b;

  /**
   * layout_open_live_btn is 0x4c and layout_open_live_btn_stub is 0x4d. The stub name is also a
   * view ID in R$id, 0x7d0300aa, which differs from this value in both the type byte and the
   * index.
   */
  public static final int layout_open_live_btn = 0x7d04004c;

  public static final int layout_open_live_btn_stub = 0x7d04004d;

  public static final int layout_short_play_banner_carousel = 0x7d04004e;

  public static final int layout_short_play_page_header = 0x7d04004f;

  public static final int layout_short_play_player_container = 0x7d040050;

  public static final int login_coin = 0x7d040051;

  public static final int lottery_main_layout = 0x7d040052;

  public static final int new_live_empty_layout = 0x7d040053;

  public static final int new_live_sub_tab_item = 0x7d040054;

  public static final int new_live_tab_activity_item_layout = 0x7d040055;

  public static final int new_live_tab_banner_item_layout = 0x7d040056;

  public static final int new_live_tab_empty_item_layout = 0x7d040057;

  public static final int new_live_tab_error_item_layout = 0x7d040058;

  public static final int new_live_tab_item_game_pk_layout = 0x7d040059;

  public static final int new_live_tab_item_layout = 0x7d04005a;

  public static final int new_live_tab_ranking_item_layout = 0x7d04005b;

  public static final int nm_new_user_from_ad_dialog = 0x7d04005c;

  public static final int phone_low_memory_dialog = 0x7d04005d;

  public static final int popularity_audio_layout = 0x7d04005e;

  public static final int popularity_game_layout = 0x7d04005f;

  public static final int popularity_show_layout = 0x7d040060;

  /**
   * The last two indices are 0x61 = 97 and 0x62 = 98. The final index of 98, counted from zero,
   * gives the count of 99 layouts.
   */
  public static final int view_item_voice_rank = 0x7d040061;

  public static final int view_layout_home_dynamic_tab = 0x7d040062;

  /**
   * With a private constructor no instance can be made; only the static constants are reachable.
   */
  private R$layout() {
  }
}
