/*
 * Maps drawable names to int resource IDs that share package byte 0x7d and type byte 0x02, with
 * the low 16 bits as the entry index. The indices run from 0x0000 to 0x0031 and rise by one per
 * field, so fifty drawables are declared, each under its own number. The names are listed in
 * sorted order, and each index follows that order.
 */
package com.dallevex.nimo.home;

public final class R$drawable {
  /**
   * Index 0: 0x7d020000 splits into package 0x7d, type 0x02 and entry 0x0000. No drawable ID here
   * can equal the color ID 0x7d010000, because the type bytes differ even though both indices are
   * zero.
   */
  public static final int bg_short_play_banner_placeholder = 0x7d020000;

  public static final int bg_short_play_bottom_mask = 0x7d020001;

  public static final int bg_short_play_card = 0x7d020002;

  public static final int bg_short_play_center_play = 0x7d020003;

  public static final int bg_short_play_chip = 0x7d020004;

  public static final int bg_short_play_cta = 0x7d020005;

  public static final int discovery_tab_selector_night = 0x7d020006;

  public static final int home_bg_top_rich = 0x7d020007;

  public static final int home_bg_top_room = 0x7d020008;

  public static final int home_bg_top_star = 0x7d020009;

  public static final int home_bg_voice_rank_room_cover = 0x7d02000a;

  public static final int home_follow_icon = 0x7d02000b;

  public static final int home_follow_left_star = 0x7d02000c;

  public static final int home_follow_open_live_tip = 0x7d02000d;

  public static final int home_follow_right_star = 0x7d02000e;

  public static final int home_ic_default_avatar = 0x7d02000f;

  public static final int home_ic_open_live = 0x7d020010;

  public static final int home_ic_top_avatar = 0x7d020011;

  public static final int home_ic_top_crown = 0x7d020012;

  public static final int home_icon_top_rich = 0x7d020013;

  public static final int home_icon_top_room = 0x7d020014;

  public static final int home_icon_top_star = 0x7d020015;

  public static final int home_open_live_audio = 0x7d020016;

  public static final int home_open_live_game = 0x7d020017;

  public static final int home_open_live_show = 0x7d020018;

  public static final int home_open_live_un_installed = 0x7d020019;

  public static final int home_tab_selector_night = 0x7d02001a;

  public static final int home_top_rich_cup = 0x7d02001b;

  public static final int home_top_room_cup = 0x7d02001c;

  public static final int home_top_star_cup = 0x7d02001d;

  public static final int ic_short_play_tab_play = 0x7d02001e;

  public static final int ic_short_play_tab_retry = 0x7d02001f;

  public static final int ic_short_play_video_title_arrow = 0x7d020020;

  /**
   * icon_no_voice takes index 0x21 (33) and icon_voice takes 0x22 (34). The two values differ only
   * in their low bits, so a check that tells them apart must compare the whole int.
   */
  public static final int icon_no_voice = 0x7d020021;

  public static final int icon_voice = 0x7d020022;

  public static final int like_tab_selector_night = 0x7d020023;

  public static final int message_tab_selector_night = 0x7d020024;

  public static final int mine_icon_sign_in_star = 0x7d020025;

  public static final int mine_icon_trumpet = 0x7d020026;

  public static final int mine_tab_selector_night = 0x7d020027;

  public static final int new_navbar_discover_normal_night = 0x7d020028;

  public static final int new_navbar_discover_press_night = 0x7d020029;

  public static final int new_navbar_follow_normal_night = 0x7d02002a;

  public static final int new_navbar_follow_press_night = 0x7d02002b;

  public static final int new_navbar_home_normal_night = 0x7d02002c;

  public static final int new_navbar_home_press_night = 0x7d02002d;

  public static final int new_navbar_me_normal_night = 0x7d02002e;

  public static final int new_navbar_me_press_night = 0x7d02002f;

  public static final int new_navbar_message_normal_night = 0x7d020030;

  /**
   * This is the last index, 0x31 = 3 × 16 + 1 = 49. Counting from zero, 49 is the fiftieth entry.
   */
  public static final int new_navbar_message_press_night = 0x7d020031;

  /**
   * With a private constructor no instance can be built, so code can only read the static
   * constants. Java copies the value of a static final int into each class that reads it at
   * compile time, so a changed value reaches other classes only after they are recompiled.
   */
  private R$drawable() {
  }
}
