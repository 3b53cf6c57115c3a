package com.dallevex.nimo.resources.main;

/**
 * Excerpt of the generated resource constants for drawables. This part lists
 * the drawable IDs from ic_pair_one through icon_pay_huawei. The other parts of
 * the class hold the remaining constants.
 */
public final class R$drawable {
  /**
   * Each value follows the Android resource ID layout 0xPPTTEEEE. The package byte is 0x7f, the
   * type byte 0x08 is shared by every constant in this class, and the last 16 bits are the entry
   * index. For ic_pair_one, 0x7f080cf4 gives entry 0x0cf4. The leading byte 0x7f is below 0x80, so
   * every value here is a positive int. None is 0, which Android reserves for "no resource". These
   * are static final int constants, so Java copies their values into every class that reads them.
   * A changed value only reaches callers that are recompiled as well.
   */
  public static final int ic_pair_one = 0x7f080cf4;

  public static final int ic_pair_three = 0x7f080cf5;

  public static final int ic_pair_two = 0x7f080cf6;

  /**
   * Entry indexes are not contiguous across the class. ic_pair_two is 0x7f080cf6, and the next
   * constant, ic_pay_chat_desc, is 0x7f080cf8. Take every ID from its named constant, never by
   * adding an offset to a neighbour, except inside the unbroken runs noted below.
   */
  public static final int ic_pay_chat_desc = 0x7f080cf8;

  public static final int ic_pay_chat_diamond = 0x7f080cf9;

  public static final int ic_pay_other = 0x7f080cfa;

  public static final int ic_payment_failure = 0x7f080cfb;

  public static final int ic_penalties_close = 0x7f080cfc;

  public static final int ic_penalties_tips = 0x7f080cfd;

  public static final int ic_personal_back_white_normal = 0x7f080cfe;

  public static final int ic_personal_report = 0x7f080cff;

  public static final int ic_personal_schedule = 0x7f080d00;

  public static final int ic_personal_schedule_anchor = 0x7f080d01;

  public static final int ic_personal_schedule_arrow = 0x7f080d02;

  public static final int ic_personal_schedule_next = 0x7f080d03;

  public static final int ic_personal_schedule_next_purple = 0x7f080d04;

  public static final int ic_personal_schedule_record = 0x7f080d05;

  public static final int ic_personal_schedule_vote = 0x7f080d06;

  public static final int ic_personal_scheduled = 0x7f080d07;

  public static final int ic_personal_scheduled_anchor = 0x7f080d08;

  public static final int ic_personal_scheduled_share = 0x7f080d09;

  public static final int ic_pickup_back = 0x7f080d0a;

  public static final int ic_pickup_not_publish = 0x7f080d0b;

  public static final int ic_pickup_selected = 0x7f080d0c;

  public static final int ic_pk_drown = 0x7f080d0e;

  public static final int ic_pk_game_blue = 0x7f080d0f;

  public static final int ic_pk_game_red = 0x7f080d10;

  public static final int ic_pk_lose = 0x7f080d11;

  public static final int ic_pk_nick_follow = 0x7f080d12;

  public static final int ic_pk_score = 0x7f080d13;

  public static final int ic_pk_score_king = 0x7f080d14;

  public static final int ic_pk_show_blue = 0x7f080d15;

  public static final int ic_pk_show_red = 0x7f080d16;

  public static final int ic_pk_team_draw = 0x7f080d17;

  public static final int ic_pk_team_lose = 0x7f080d18;

  public static final int ic_pk_team_win = 0x7f080d19;

  public static final int ic_pk_value = 0x7f080d1a;

  public static final int ic_pk_win = 0x7f080d1b;

  /**
   * ic_pk_win_0 through ic_pk_win_9 run without gaps from 0x7f080d1c to 0x7f080d25. With the
   * values as listed, ic_pk_win_0 + 3 is 0x7f080d1f, the value of ic_pk_win_3. A digit outside
   * 0..9 does not fail: ic_pk_win_0 - 1 is 0x7f080d1b, which is ic_pk_win. ic_pk_win_0 + 10 is
   * 0x7f080d26, which is ic_pk_wins.
   */
  public static final int ic_pk_win_0 = 0x7f080d1c;

  public static final int ic_pk_win_1 = 0x7f080d1d;

  public static final int ic_pk_win_2 = 0x7f080d1e;

  public static final int ic_pk_win_3 = 0x7f080d1f;

  public static final int ic_pk_win_4 = 0x7f080d20;

  public static final int ic_pk_win_5 = 0x7f080d21;

  public static final int ic_pk_win_6 = 0x7f080d22;

  public static final int ic_pk_win_7 = 0x7f080d23;

  public static final int ic_pk_win_8 = 0x7f080d24;

  public static final int ic_pk_win_9 = 0x7f080d25;

  public static final int ic_pk_wins = 0x7f080d26;

  public static final int ic_play = 0x7f080d27;

  public static final int ic_play_volume = 0x7f080d29;

  /**
   * ic_pop_no_1 to ic_pop_no_3 are adjacent, 0x7f080d2d to 0x7f080d2f. ic_pop_no_1 + 3 is
   * 0x7f080d30, which is ic_popular_area_title, not a fourth rank icon.
   */
  public static final int ic_pop_no_1 = 0x7f080d2d;

  public static final int ic_pop_no_2 = 0x7f080d2e;

  public static final int ic_pop_no_3 = 0x7f080d2f;

  public static final int ic_popular_area_title = 0x7f080d30;

  public static final int ic_props_panel_arrow = 0x7f080d31;

  public static final int ic_psw_hide = 0x7f080d35;

  public static final int ic_psw_lock = 0x7f080d36;

  public static final int ic_psw_show = 0x7f080d37;

  public static final int ic_psw_unlock = 0x7f080d38;

  public static final int ic_public_banner_default = 0x7f080d39;

  public static final int ic_purple_right_arrow = 0x7f080d3a;

  public static final int ic_qa_avatar = 0x7f080d3b;

  public static final int ic_question_mark = 0x7f080d3c;

  public static final int ic_quiz_box = 0x7f080d3d;

  public static final int ic_quiz_small = 0x7f080d3e;

  public static final int ic_quiz_vs = 0x7f080d3f;

  public static final int ic_r_diamond_recharge_success = 0x7f080d40;

  /**
   * ic_r_diamond_recharge_success is 0x7f080d40 and ic_rd_discount is 0x7f080d47, a gap of seven
   * entries between constants adjacent in this listing. Differences between neighbouring values
   * here carry no meaning.
   */
  public static final int ic_rd_discount = 0x7f080d47;

  public static final int ic_recharge_fail = 0x7f080d48;

  public static final int ic_recharge_fail_shadow = 0x7f080d49;

  public static final int ic_recharge_pending = 0x7f080d4a;

  public static final int ic_recharging = 0x7f080d4b;

  public static final int ic_recharging_progress = 0x7f080d4c;

  public static final int ic_recharging_shadow = 0x7f080d4d;

  public static final int ic_remind_bind_phone = 0x7f080d4e;

  public static final int ic_remind_share_more = 0x7f080d4f;

  public static final int ic_replay = 0x7f080d50;

  public static final int ic_right_arrow = 0x7f080d52;

  public static final int ic_right_arrow_mirror = 0x7f080d54;

  public static final int ic_right_iphone = 0x7f080d57;

  public static final int ic_right_iphone_diamond = 0x7f080d58;

  public static final int ic_right_viewer = 0x7f080d59;

  public static final int ic_room_audience_hot = 0x7f080d5a;

  public static final int ic_room_close = 0x7f080d5b;

  /**
   * Three runs of five follow each other with no gap. ic_room_grade_l1..l5 is
   * 0x7f080d5d..0x7f080d61, ic_room_grade_s1..s5 is 0x7f080d62..0x7f080d66, and
   * ic_room_grade_unselect_l1..l5 is 0x7f080d67..0x7f080d6b. The same level in the next set is
   * always 5 higher. For example, ic_room_grade_l2 0x7f080d5e + 5 = 0x7f080d63, which is
   * ic_room_grade_s2. The l run has no sixth entry: ic_room_grade_l1 + 5 lands on
   * ic_room_grade_s1.
   */
  public static final int ic_room_grade_l1 = 0x7f080d5d;

  public static final int ic_room_grade_l2 = 0x7f080d5e;

  public static final int ic_room_grade_l3 = 0x7f080d5f;

  public static final int ic_room_grade_l4 = 0x7f080d60;

  public static final int ic_room_grade_l5 = 0x7f080d61;

  public static final int ic_room_grade_s1 = 0x7f080d62;

  public static final int ic_room_grade_s2 = 0x7f080d63;

  public static final int ic_room_grade_s3 = 0x7f080d64;

  public static final int ic_room_grade_s4 = 0x7f080d65;

  public static final int ic_room_grade_s5 = 0x7f080d66;

  public static final int ic_room_grade_unselect_l1 = 0x7f080d67;

  public static final int ic_room_grade_unselect_l2 = 0x7f080d68;

  public static final int ic_room_grade_unselect_l3 = 0x7f080d69;

  public static final int ic_room_grade_unselect_l4 = 0x7f080d6a;

  public static final int ic_room_grade_unselect_l5 = 0x7f080d6b;

  public static final int ic_room_manager = 0x7f080d6c;

  public static final int ic_room_settings = 0x7f080d6d;

  public static final int ic_room_sound_effect = 0x7f080d6e;

  public static final int ic_room_vip = 0x7f080d6f;

  public static final int ic_sandglass = 0x7f080d71;

  public static final int ic_save_clip = 0x7f080d72;

  public static final int ic_scan_code = 0x7f080d73;

  public static final int ic_schedule_selected = 0x7f080d74;

  public static final int ic_schedule_selected_land = 0x7f080d75;

  public static final int ic_screen_play = 0x7f080d76;

  public static final int ic_search_empty = 0x7f080d77;

  public static final int ic_search_replay = 0x7f080d78;

  public static final int ic_seat_count_cover = 0x7f080d79;

  public static final int ic_seat_count_follow = 0x7f080d7a;

  public static final int ic_seek_thumb = 0x7f080d7c;

  public static final int ic_send_heart = 0x7f080d7f;

  public static final int ic_sensitive_delete = 0x7f080d80;

  public static final int ic_sensitive_word = 0x7f080d81;

  public static final int ic_sensitive_word_add = 0x7f080d82;

  public static final int ic_sensitive_word_cannt_add = 0x7f080d83;

  public static final int ic_setting_float_more = 0x7f080d85;

  public static final int ic_setting_float_tip = 0x7f080d86;

  public static final int ic_shake_game = 0x7f080d87;

  public static final int ic_shake_game_float = 0x7f080d88;

  public static final int ic_shake_out = 0x7f080d89;

  public static final int ic_shake_win = 0x7f080d8a;

  public static final int ic_share_auto = 0x7f080d8b;

  public static final int ic_share_copy = 0x7f080d8e;

  public static final int ic_share_copy_pressed = 0x7f080d8f;

  public static final int ic_share_discord = 0x7f080d91;

  public static final int ic_share_facebook = 0x7f080d92;

  public static final int ic_share_facebook_disable = 0x7f080d93;

  public static final int ic_share_facebook_gray = 0x7f080d94;

  public static final int ic_share_ins = 0x7f080d95;

  public static final int ic_share_ins_disable = 0x7f080d96;

  public static final int ic_share_ins_gray = 0x7f080d97;

  public static final int ic_share_like = 0x7f080d98;

  public static final int ic_share_line = 0x7f080d99;

  public static final int ic_share_link_tag = 0x7f080d9a;

  public static final int ic_share_logo = 0x7f080d9b;

  public static final int ic_share_messenger = 0x7f080d9c;

  public static final int ic_share_messenger_pressed = 0x7f080d9d;

  public static final int ic_share_more = 0x7f080d9e;

  public static final int ic_share_msg = 0x7f080d9f;

  public static final int ic_share_reels = 0x7f080da1;

  public static final int ic_share_screen_shot_more = 0x7f080da2;

  public static final int ic_share_search = 0x7f080da3;

  public static final int ic_share_snapchat = 0x7f080da6;

  public static final int ic_share_tiktok = 0x7f080da7;

  public static final int ic_share_twitter = 0x7f080da8;

  public static final int ic_share_twitter_disable = 0x7f080da9;

  public static final int ic_share_twitter_gray = 0x7f080daa;

  public static final int ic_share_whatsapp = 0x7f080dab;

  public static final int ic_share_whatsapp_pressed = 0x7f080dac;

  public static final int ic_share_zalo = 0x7f080dad;

  public static final int ic_shortcut_scan_code = 0x7f080dae;

  /**
   * The stream quality icons sort by name as text, not by resolution. ic_show_1080p (0x7f080daf)
   * comes before ic_show_240p (0x7f080db0), and ic_show_auto follows ic_show_720p at 0x7f080db4.
   * Sorting these IDs numerically does not give a resolution order.
   */
  public static final int ic_show_1080p = 0x7f080daf;

  public static final int ic_show_240p = 0x7f080db0;

  public static final int ic_show_360p = 0x7f080db1;

  public static final int ic_show_480p = 0x7f080db2;

  public static final int ic_show_720p = 0x7f080db3;

  public static final int ic_show_auto = 0x7f080db4;

  public static final int ic_show_family_call = 0x7f080db5;

  public static final int ic_show_go = 0x7f080db6;

  public static final int ic_show_go_auto_mirror = 0x7f080db7;

  /**
   * ic_show_joinfans (0x7f080db9) and ic_show_live_joinfans (0x7f080dbc) are separate IDs three
   * entries apart. Code that picks one must name it directly, since no fixed offset links the two.
   */
  public static final int ic_show_joinfans = 0x7f080db9;

  public static final int ic_show_link_anchor = 0x7f080dba;

  public static final int ic_show_link_empty = 0x7f080dbb;

  public static final int ic_show_live_joinfans = 0x7f080dbc;

  public static final int ic_show_rank = 0x7f080dc2;

  public static final int ic_show_report = 0x7f080dc3;

  public static final int ic_show_room_more_message = 0x7f080dc5;

  public static final int ic_show_room_more_message_big = 0x7f080dc6;

  public static final int ic_show_say_hi = 0x7f080dc7;

  public static final int ic_show_subtitle = 0x7f080dc8;

  public static final int ic_shrink = 0x7f080dcd;

  public static final int ic_slot_machine = 0x7f080dce;

  public static final int ic_special_box = 0x7f080dcf;

  public static final int ic_special_box_received = 0x7f080dd0;

  public static final int ic_special_opened = 0x7f080dd1;

  public static final int ic_special_paid_potential_user = 0x7f080dd2;

  public static final int ic_special_treasure_chest = 0x7f080dd4;

  public static final int ic_special_treasure_chest_received = 0x7f080dd5;

  public static final int ic_splash_close = 0x7f080dd6;

  public static final int ic_splash_more = 0x7f080dd7;

  public static final int ic_star_follow = 0x7f080dd9;

  public static final int ic_steamerroom_invitation_enter = 0x7f080ddb;

  public static final int ic_stranger_message_chat = 0x7f080ddc;

  public static final int ic_streamer_center_live_record = 0x7f080ddd;

  public static final int ic_subscription_loading = 0x7f080dde;

  public static final int ic_success = 0x7f080ddf;

  public static final int ic_super_num = 0x7f080de0;

  public static final int ic_sure = 0x7f080de2;

  public static final int ic_tab_match_schedule = 0x7f080de5;

  public static final int ic_tab_match_schedule_unselect = 0x7f080de6;

  public static final int ic_tab_match_streamer = 0x7f080de7;

  public static final int ic_tab_match_streamer_unselect = 0x7f080de8;

  public static final int ic_tab_pk = 0x7f080de9;

  public static final int ic_team_bg = 0x7f080dea;

  public static final int ic_team_logo = 0x7f080deb;

  public static final int ic_team_pk_leave = 0x7f080dec;

  public static final int ic_team_pk_wait = 0x7f080ded;

  public static final int ic_tips_arrow = 0x7f080dee;

  public static final int ic_tips_pic = 0x7f080def;

  public static final int ic_title_game = 0x7f080df0;

  public static final int ic_treasure_chest = 0x7f080df2;

  public static final int ic_treasure_chest_received = 0x7f080df3;

  public static final int ic_trophy = 0x7f080df4;

  public static final int ic_trophy_grey = 0x7f080df5;

  public static final int ic_turntable_go = 0x7f080df6;

  public static final int ic_twitter = 0x7f080df7;

  public static final int ic_twitter_pressed = 0x7f080df8;

  public static final int ic_un_mute = 0x7f080df9;

  public static final int ic_unblock = 0x7f080dfa;

  public static final int ic_under_review = 0x7f080dfb;

  public static final int ic_user_both_follow = 0x7f080dfd;

  public static final int ic_user_card_family = 0x7f080dfe;

  public static final int ic_user_card_level = 0x7f080dff;

  public static final int ic_user_card_more = 0x7f080e00;

  public static final int ic_user_card_report = 0x7f080e01;

  /**
   * ic_user_card_royal_1 to ic_user_card_royal_5 are adjacent, 0x7f080e02 to 0x7f080e06. The run
   * is one-based, so level n is ic_user_card_royal_1 + (n - 1). Level 5 is 0x7f080e02 + 4 =
   * 0x7f080e06. One step further gives 0x7f080e07, which is ic_user_info_female.
   */
  public static final int ic_user_card_royal_1 = 0x7f080e02;

  public static final int ic_user_card_royal_2 = 0x7f080e03;

  public static final int ic_user_card_royal_3 = 0x7f080e04;

  public static final int ic_user_card_royal_4 = 0x7f080e05;

  public static final int ic_user_card_royal_5 = 0x7f080e06;

  public static final int ic_user_info_female = 0x7f080e07;

  public static final int ic_user_info_male = 0x7f080e08;

  public static final int ic_user_info_mute = 0x7f080e09;

  public static final int ic_user_info_other = 0x7f080e0a;

  public static final int ic_user_medal_tips = 0x7f080e1f;

  public static final int ic_user_remove_admin = 0x7f080e20;

  public static final int ic_user_streamer_level = 0x7f080e21;

  public static final int ic_user_wealth_value = 0x7f080e22;

  public static final int ic_video_arrow = 0x7f080e23;

  public static final int ic_video_comment = 0x7f080e24;

  public static final int ic_video_comment_gray = 0x7f080e25;

  public static final int ic_video_duraing = 0x7f080e26;

  public static final int ic_video_edit = 0x7f080e27;

  public static final int ic_video_end_follow_add = 0x7f080e28;

  public static final int ic_video_end_followed = 0x7f080e29;

  public static final int ic_video_follow_add = 0x7f080e2a;

  public static final int ic_video_like = 0x7f080e2b;

  public static final int ic_video_like_gray = 0x7f080e2c;

  public static final int ic_video_like_red = 0x7f080e2d;

  public static final int ic_video_like_selected = 0x7f080e2e;

  public static final int ic_video_like_white = 0x7f080e2f;

  public static final int ic_video_like_yellow = 0x7f080e30;

  public static final int ic_video_list_comment = 0x7f080e31;

  public static final int ic_video_list_duration = 0x7f080e32;

  public static final int ic_video_list_like = 0x7f080e33;

  public static final int ic_video_list_play = 0x7f080e34;

  public static final int ic_video_share = 0x7f080e35;

  public static final int ic_video_share_gray = 0x7f080e36;

  public static final int ic_video_share_next = 0x7f080e37;

  public static final int ic_video_share_white = 0x7f080e38;

  public static final int ic_video_tag_anchor = 0x7f080e39;

  public static final int ic_video_tag_classify = 0x7f080e3a;

  public static final int ic_video_tag_hash = 0x7f080e3b;

  public static final int ic_viewer = 0x7f080e3c;

  public static final int ic_viewer_count_goto = 0x7f080e3d;

  public static final int ic_viewer_count_hot = 0x7f080e3e;

  public static final int ic_viewer_gray = 0x7f080e3f;

  /**
   * ic_vip_id_icon0 to ic_vip_id_icon3 are adjacent and zero-based, 0x7f080e40 to 0x7f080e43.
   * ic_vip_id_icon0 + 3 = 0x7f080e43 is the last value in the run. The next constant here,
   * ic_voice_block, is 0x7f080e4b.
   */
  public static final int ic_vip_id_icon0 = 0x7f080e40;

  public static final int ic_vip_id_icon1 = 0x7f080e41;

  public static final int ic_vip_id_icon2 = 0x7f080e42;

  public static final int ic_vip_id_icon3 = 0x7f080e43;

  public static final int ic_voice_block = 0x7f080e4b;

  public static final int ic_voice_charm = 0x7f080e4c;

  public static final int ic_voice_join_title_l = 0x7f080e4d;

  public static final int ic_voice_join_title_r = 0x7f080e4e;

  public static final int ic_voice_live_joinfans = 0x7f080e4f;

  public static final int ic_voice_member_mc = 0x7f080e52;

  public static final int ic_voice_rank = 0x7f080e53;

  public static final int ic_voice_theme_choice = 0x7f080e54;

  public static final int ic_voice_theme_preview = 0x7f080e55;

  public static final int ic_voice_theme_seat_demo = 0x7f080e56;

  public static final int ic_voice_theme_small = 0x7f080e57;

  public static final int ic_voice_up_guide = 0x7f080e58;

  public static final int ic_vote_close = 0x7f080e59;

  public static final int ic_vote_win = 0x7f080e5a;

  public static final int ic_wallet = 0x7f080e5b;

  public static final int ic_wallet_coin = 0x7f080e5c;

  public static final int ic_watch_history = 0x7f080e5d;

  public static final int ic_watch_time_bonus_diamond = 0x7f080e5e;

  public static final int ic_watching_people = 0x7f080e5f;

  public static final int ic_web_title_close = 0x7f080e64;

  public static final int ic_whatsapp_share = 0x7f080e69;

  public static final int ic_wish_diamond_complete = 0x7f080e6a;

  public static final int ic_wish_diamond_normal = 0x7f080e6b;

  public static final int ic_wish_follow_complete = 0x7f080e6c;

  public static final int ic_wish_follower = 0x7f080e6d;

  public static final int ic_wish_follower_bg = 0x7f080e6e;

  public static final int ic_wish_follower_target = 0x7f080e6f;

  public static final int ic_yellow_cart_entrance = 0x7f080e73;

  public static final int ic_yellow_cart_entrance_game = 0x7f080e74;

  /**
   * icon_ constants follow all ic_ constants because the names sort as text, and "ic_" precedes
   * "icon" at the third character. ic_yellow_cart_entrance_game is 0x7f080e74 and
   * icon_622df7_arrow_ is 0x7f080e75. Sharing a prefix does not mean the icons are related.
   */
  public static final int icon_622df7_arrow_ = 0x7f080e75;

  public static final int icon_activity_dialog_close = 0x7f080e76;

  public static final int icon_anchor_title_default = 0x7f080e77;

  public static final int icon_arrive_parachute = 0x7f080e78;

  public static final int icon_arrived_parachute_left = 0x7f080e79;

  public static final int icon_arrived_parachute_right = 0x7f080e7a;

  public static final int icon_arrow_black = 0x7f080e7b;

  public static final int icon_arrow_top = 0x7f080e7d;

  public static final int icon_at = 0x7f080e7f;

  public static final int icon_audio_role_admin = 0x7f080e80;

  public static final int icon_audio_role_anchor = 0x7f080e81;

  public static final int icon_black_card_arrow = 0x7f080e82;

  public static final int icon_black_card_tab = 0x7f080e85;

  public static final int icon_boxing_game = 0x7f080e86;

  public static final int icon_chat = 0x7f080e87;

  public static final int icon_clan = 0x7f080e88;

  public static final int icon_clip_video = 0x7f080e8a;

  public static final int icon_clipvideo_normal = 0x7f080e8b;

  public static final int icon_clipvideo_pressed = 0x7f080e8c;

  public static final int icon_clipvideo_show = 0x7f080e8d;

  public static final int icon_close = 0x7f080e8e;

  public static final int icon_close_ad = 0x7f080e8f;

  public static final int icon_close_airborne = 0x7f080e90;

  public static final int icon_close_lingving_topon_dialog = 0x7f080e91;

  public static final int icon_close_white_16 = 0x7f080e92;

  public static final int icon_community = 0x7f080e93;

  public static final int icon_cover_label_pk = 0x7f080e94;

  public static final int icon_dice_game = 0x7f080e95;

  public static final int icon_discount = 0x7f080e96;

  public static final int icon_discover_normal = 0x7f080e97;

  public static final int icon_discover_press = 0x7f080e98;

  public static final int icon_discover_search = 0x7f080e99;

  public static final int icon_explain_nomal_20 = 0x7f080e9c;

  public static final int icon_fans_improv = 0x7f080e9d;

  public static final int icon_fans_improv_rtl = 0x7f080e9e;

  public static final int icon_fans_level_bg = 0x7f080e9f;

  public static final int icon_follow_add = 0x7f080ea2;

  public static final int icon_game_room_ad_close = 0x7f080ea4;

  public static final int icon_gift_arrow = 0x7f080ea6;

  public static final int icon_grey_close = 0x7f080ea7;

  public static final int icon_guard_seat_no_people = 0x7f080ea9;

  public static final int icon_home_search = 0x7f080eab;

  public static final int icon_home_tab_show = 0x7f080eac;

  public static final int icon_im_load_pic_faild = 0x7f080ead;

  public static final int icon_img_verifing = 0x7f080eaf;

  public static final int icon_info_play_num = 0x7f080eb0;

  public static final int icon_info_time = 0x7f080eb1;

  public static final int icon_invited_clan = 0x7f080eb2;

  public static final int icon_label_close = 0x7f080eb3;

  public static final int icon_left_arrow_selected_20 = 0x7f080eb4;

  public static final int icon_left_guide = 0x7f080eb5;

  public static final int icon_level_2_earl = 0x7f080eb7;

  public static final int icon_level_4_king = 0x7f080eb8;

  public static final int icon_level_5_emperor = 0x7f080eb9;

  public static final int icon_living_auto_chat_game = 0x7f080ebb;

  public static final int icon_living_auto_chat_land = 0x7f080ebc;

  public static final int icon_living_auto_chat_night = 0x7f080ebd;

  public static final int icon_living_more = 0x7f080ec0;

  public static final int icon_living_send_msg = 0x7f080ec1;

  public static final int icon_living_send_msg_selected = 0x7f080ec2;

  public static final int icon_living_show_pay_chat_watermark = 0x7f080ec3;

  public static final int icon_lock = 0x7f080ec4;

  public static final int icon_lock_mc = 0x7f080ec5;

  public static final int icon_lock_mc_hospitality = 0x7f080ec6;

  public static final int icon_lockscreen_normal = 0x7f080ec7;

  public static final int icon_lockscreen_pressed = 0x7f080ec8;

  public static final int icon_login_close = 0x7f080ec9;

  public static final int icon_login_sex_click = 0x7f080ecc;

  public static final int icon_lucky_bag = 0x7f080ece;

  public static final int icon_match_filter = 0x7f080ecf;

  public static final int icon_mine_account_protect_close = 0x7f080ed0;

  public static final int icon_mine_account_protect_news = 0x7f080ed1;

  public static final int icon_mine_edit_nick = 0x7f080ed2;

  public static final int icon_mine_history = 0x7f080ed3;

  public static final int icon_mine_scan_code = 0x7f080ed4;

  public static final int icon_mine_setting = 0x7f080ed5;

  public static final int icon_mute = 0x7f080ed6;

  public static final int icon_mvp_bottom = 0x7f080ed7;

  public static final int icon_mystery_avatar = 0x7f080ed8;

  public static final int icon_new_live_search = 0x7f080ede;

  public static final int icon_new_live_viewer = 0x7f080edf;

  public static final int icon_new_user_sign_in = 0x7f080ee0;

  public static final int icon_new_user_sign_in_checked = 0x7f080ee1;

  public static final int icon_nimo = 0x7f080ee2;

  public static final int icon_no_info = 0x7f080ee3;

  public static final int icon_nodisplay = 0x7f080ee4;

  public static final int icon_num_game = 0x7f080ee5;

  /**
   * icon_num_game_0 to icon_num_game_9 run without gaps from 0x7f080ee6 to 0x7f080eef. With the
   * values as listed, icon_num_game_0 + 7 is 0x7f080eed, the value of icon_num_game_7. The run has
   * a named ID directly on each side. icon_num_game_0 - 1 is 0x7f080ee5, which is icon_num_game,
   * and icon_num_game_0 + 10 is 0x7f080ef0, which is icon_pay_googlepay. An out-of-range digit
   * therefore yields a valid but unrelated drawable rather than an error.
   */
  public static final int icon_num_game_0 = 0x7f080ee6;

  public static final int icon_num_game_1 = 0x7f080ee7;

  public static final int icon_num_game_2 = 0x7f080ee8;

  public static final int icon_num_game_3 = 0x7f080ee9;

  public static final int icon_num_game_4 = 0x7f080eea;

  public static final int icon_num_game_5 = 0x7f080eeb;

  public static final int icon_num_game_6 = 0x7f080eec;

  public static final int icon_num_game_7 = 0x7f080eed;

  public static final int icon_num_game_8 = 0x7f080eee;

  public static final int icon_num_game_9 = 0x7f080eef;

  public static final int icon_pay_googlepay = 0x7f080ef0;

  /**
   * icon_pay_huawei (0x7f080ef1) is the highest value in this class. It directly follows
   * icon_pay_googlepay (0x7f080ef0), which also sits one past icon_num_game_9.
   */
  public static final int icon_pay_huawei = 0x7f080ef1;
}
