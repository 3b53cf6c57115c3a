package com.dallevex.nimo.resources.main;

// Drawable resource ID constants.
public final class R$drawable {
  /**
   * Each value follows the Android resource ID layout 0xPPTTEEEE: a package byte, a type byte,
   * then a 16-bit entry index. For 0x7f080a6a that is package 0x7f, type 0x08 and entry 0x0a6a,
   * which is 2666, giving 2131233386 in decimal. Every constant here shares the 0x7f08 prefix, so
   * only the low 16 bits tell them apart. Because the top byte 0x7f is below 0x80, every value is
   * a positive int, so a check such as id > 0 holds for all of them. A value must match the
   * resource table packaged with the app, or a drawable lookup fails or returns a different image.
   */
  public static final int ic_dialog_black_close = 0x7f080a6a;
  /**
   * These are static final ints with literal initializers, so they are compile-time constants.
   * Java copies the number into each caller when that caller is compiled, which is why they can
   * serve as switch case labels. Editing a value here does not reach classes compiled earlier
   * until those are rebuilt.
   */
  public static final int ic_dialog_close = 0x7f080a6b;
  public static final int ic_dialog_close_white = 0x7f080a6c;
  public static final int ic_dialog_coin = 0x7f080a6d;
  public static final int ic_dialog_coin_pic = 0x7f080a6e;
  public static final int ic_dialog_live = 0x7f080a6f;
  public static final int ic_dialog_replay = 0x7f080a70;
  public static final int ic_diamond_recharge = 0x7f080a71;
  public static final int ic_diamond_recharge_success = 0x7f080a72;
  public static final int ic_discord_share = 0x7f080a73;
  public static final int ic_discovery_check = 0x7f080a74;
  public static final int ic_discovery_press_to_top = 0x7f080a75;
  public static final int ic_discovery_recommend_for_me = 0x7f080a76;
  public static final int ic_discovery_select = 0x7f080a77;
  public static final int ic_discovery_select1 = 0x7f080a78;
  public static final int ic_discovery_viewer = 0x7f080a79;
  public static final int ic_discovery_viewer_count = 0x7f080a7a;
  /**
   * Entry indices are not contiguous. ic_discovery_viewer_count is 0x0a7a and this field is
   * 0x0a7e, so an ID cannot be reached by adding one to the field above it.
   */
  public static final int ic_dutation_task_dialog = 0x7f080a7e;
  public static final int ic_edit_announcement = 0x7f080a7f;
  public static final int ic_esport_live = 0x7f080a82;
  public static final int ic_exchange = 0x7f080a83;
  public static final int ic_exchange_diamond = 0x7f080a84;
  public static final int ic_exchange_guide_diamond = 0x7f080a85;
  public static final int ic_expensive_pay_chat_watermark = 0x7f080a88;
  /**
   * Each _rtl entry sits one above its base name, because the suffix sorts right after it: black
   * is 0x0a89 and black_rtl is 0x0a8a. The black and white pairs together fill 0x0a89 to 0x0a8c.
   */
  public static final int ic_expression_delette_black = 0x7f080a89;
  public static final int ic_expression_delette_black_rtl = 0x7f080a8a;
  public static final int ic_expression_delette_white = 0x7f080a8b;
  public static final int ic_expression_delette_white_rtl = 0x7f080a8c;
  public static final int ic_expression_loading = 0x7f080a8d;
  public static final int ic_facebook = 0x7f080a8e;
  public static final int ic_facebook_pressed = 0x7f080a8f;
  public static final int ic_facebook_share = 0x7f080a90;
  public static final int ic_failed = 0x7f080a91;
  public static final int ic_family_apply = 0x7f080a92;
  public static final int ic_family_call = 0x7f080a93;
  public static final int ic_family_call_guide = 0x7f080a94;
  public static final int ic_family_call_land = 0x7f080a95;
  public static final int ic_family_level1 = 0x7f080a96;
  /**
   * Declarations follow the names in string order, so ic_family_level10 (0x0a97) sits between
   * ic_family_level1 (0x0a96) and ic_family_level2 (0x0a98). Computing ic_family_level1 + (N - 1)
   * for a level N gives level10 when N is 2 and level2 when N is 3, and only N = 1 comes out
   * right. Choose the field by name for each level.
   */
  public static final int ic_family_level10 = 0x7f080a97;
  public static final int ic_family_level2 = 0x7f080a98;
  public static final int ic_family_level3 = 0x7f080a99;
  public static final int ic_family_level4 = 0x7f080a9a;
  public static final int ic_family_level5 = 0x7f080a9b;
  public static final int ic_family_level6 = 0x7f080a9c;
  public static final int ic_family_level7 = 0x7f080a9d;
  public static final int ic_family_level8 = 0x7f080a9e;
  public static final int ic_family_level9 = 0x7f080a9f;
  public static final int ic_family_list_empty = 0x7f080aa0;
  public static final int ic_family_list_more = 0x7f080aa1;
  public static final int ic_family_more = 0x7f080aa2;
  public static final int ic_family_notice = 0x7f080aa3;
  public static final int ic_family_title = 0x7f080aa4;
  /**
   * The three star entries run 0x0aa5 to 0x0aa7 in name order, so star_N is star_1 + (N - 1) for N
   * from 1 to 3 only. N = 4 gives 0x0aa8, which is ic_fan_arrow.
   */
  public static final int ic_fan_anchor_rank_item_star_1 = 0x7f080aa5;
  public static final int ic_fan_anchor_rank_item_star_2 = 0x7f080aa6;
  public static final int ic_fan_anchor_rank_item_star_3 = 0x7f080aa7;
  public static final int ic_fan_arrow = 0x7f080aa8;
  public static final int ic_fan_badge_left = 0x7f080aa9;
  public static final int ic_fan_badge_left_night = 0x7f080aaa;
  /**
   * The entry index jumps from 0x0aaa to 0x0b1e here, a step of 116. It is the widest gap in this
   * class, so the order of the names says nothing about how far apart two values are.
   */
  public static final int ic_fan_card_normal = 0x7f080b1e;
  public static final int ic_fan_card_selected = 0x7f080b1f;
  /**
   * The suffix in these names is not an offset. ic_fan_discount_20 is ic_fan_discount_10 + 1
   * (0x0b21), not + 10, and _40 is 0x0b23.
   */
  public static final int ic_fan_discount_10 = 0x7f080b20;
  public static final int ic_fan_discount_20 = 0x7f080b21;
  public static final int ic_fan_discount_30 = 0x7f080b22;
  public static final int ic_fan_discount_40 = 0x7f080b23;
  public static final int ic_fan_rank_back = 0x7f080b24;
  /**
   * ic_fans comes after ic_fan_rank_back because '_' (0x5F) sorts before 's' (0x73). The order is
   * by character code, not by word, and the values rise with it.
   */
  public static final int ic_fans = 0x7f080b25;
  public static final int ic_fans_badge_dialog_close = 0x7f080b26;
  public static final int ic_fans_first_charge = 0x7f080b27;
  public static final int ic_fans_gift_bg = 0x7f080b28;
  public static final int ic_fans_group_badge = 0x7f080b29;
  public static final int ic_fans_group_hand = 0x7f080b2a;
  public static final int ic_fans_group_rank = 0x7f080b2b;
  public static final int ic_fans_group_star = 0x7f080b2c;
  public static final int ic_fans_group_star_36 = 0x7f080b2d;
  public static final int ic_fans_group_star_left = 0x7f080b2e;
  public static final int ic_fans_group_star_right = 0x7f080b2f;
  public static final int ic_fans_reward_box = 0x7f080b30;
  /**
   * ic_female (0x0b32) and ic_male (0x0c6c) are unrelated by position. A gender flag cannot be
   * turned into an ID by adding to either one.
   */
  public static final int ic_female = 0x7f080b32;
  public static final int ic_fire = 0x7f080b33;
  public static final int ic_first_charge_banner = 0x7f080b34;
  public static final int ic_float_banner_arrow = 0x7f080b36;
  public static final int ic_float_notification = 0x7f080b37;
  public static final int ic_floating_coin = 0x7f080b38;
  public static final int ic_floating_voice_close = 0x7f080b39;
  public static final int ic_floating_voice_close_night = 0x7f080b3a;
  public static final int ic_follow_animation = 0x7f080b3b;
  public static final int ic_follow_btn = 0x7f080b3c;
  public static final int ic_follow_count_down = 0x7f080b3e;
  public static final int ic_follow_event = 0x7f080b3f;
  public static final int ic_follow_guide_close = 0x7f080b40;
  /**
   * ic_follow_count_down is 0x0b3e, two above ic_follow_btn (0x0b3c), and
   * ic_follow_voice_room_create is 0x0b52, two above ic_follow_user_info (0x0b50). Steps of two
   * show up even inside a block of related names.
   */
  public static final int ic_follow_guide_heart = 0x7f080b41;
  public static final int ic_follow_my_voice_room_top_end = 0x7f080b42;
  public static final int ic_follow_open_ring = 0x7f080b43;
  public static final int ic_follow_plus = 0x7f080b44;
  public static final int ic_follow_pop = 0x7f080b45;
  public static final int ic_follow_pop_new = 0x7f080b46;
  public static final int ic_follow_recommend_follow = 0x7f080b47;
  public static final int ic_follow_recommend_followed = 0x7f080b48;
  public static final int ic_follow_recommend_selected = 0x7f080b49;
  public static final int ic_follow_recommend_unselected = 0x7f080b4a;
  public static final int ic_follow_recommended_title = 0x7f080b4b;
  public static final int ic_follow_ring = 0x7f080b4c;
  public static final int ic_follow_star = 0x7f080b4d;
  public static final int ic_follow_title_offline = 0x7f080b4e;
  public static final int ic_follow_title_online = 0x7f080b4f;
  public static final int ic_follow_user_info = 0x7f080b50;
  public static final int ic_follow_voice_room_create = 0x7f080b52;
  public static final int ic_follow_voice_room_create_bottom_end = 0x7f080b53;
  public static final int ic_fullscreen_lock = 0x7f080b54;
  public static final int ic_fullscreen_unlock = 0x7f080b55;
  public static final int ic_funny_game_notice = 0x7f080b56;
  public static final int ic_game_close = 0x7f080b57;
  public static final int ic_game_gift = 0x7f080b58;
  public static final int ic_game_mini = 0x7f080b59;
  public static final int ic_game_move = 0x7f080b5a;
  public static final int ic_game_rule = 0x7f080b5b;
  public static final int ic_game_voice = 0x7f080b5c;
  public static final int ic_gem_amount_indicate = 0x7f080b5d;
  public static final int ic_gem_small = 0x7f080b5e;
  public static final int ic_gemstone = 0x7f080b5f;
  public static final int ic_gemstone_change_commission = 0x7f080b60;
  public static final int ic_gif_emoji = 0x7f080b61;
  /**
   * The gift entries here are far apart. 0x0b69, 0x0b8e, 0x0b90 and 0x0bad leave gaps of 37, 2 and
   * 29, so none of them can be found from another by offset.
   */
  public static final int ic_gift_coin = 0x7f080b69;
  public static final int ic_gift_message = 0x7f080b8e;
  public static final int ic_gift_record = 0x7f080b90;
  public static final int ic_gift_record_dialog = 0x7f080b91;
  public static final int ic_gift_royal = 0x7f080b94;
  public static final int ic_gift_royal_new = 0x7f080b95;
  public static final int ic_gift_tip_family = 0x7f080bad;
  public static final int ic_gift_wall_avatar_decoration = 0x7f080bb2;
  public static final int ic_gift_wall_blue_gem = 0x7f080bb3;
  public static final int ic_gift_wall_skin = 0x7f080bb4;
  public static final int ic_gold_first = 0x7f080bbb;
  public static final int ic_google = 0x7f080bbc;
  public static final int ic_google_pressed = 0x7f080bbd;
  /**
   * Within each grade group, l1 to l5 take five consecutive entries: 0x0bbe to 0x0bc2, 0x0bc3 to
   * 0x0bc7 and 0x0bc8 to 0x0bcc. The groups also follow one another, so ic_grade_centet_bg_l5 + 1
   * equals ic_grade_manager_l1. Arithmetic across a group boundary therefore lands in the next
   * group with no error.
   */
  public static final int ic_grade_centet_bg_l1 = 0x7f080bbe;
  public static final int ic_grade_centet_bg_l2 = 0x7f080bbf;
  public static final int ic_grade_centet_bg_l3 = 0x7f080bc0;
  public static final int ic_grade_centet_bg_l4 = 0x7f080bc1;
  public static final int ic_grade_centet_bg_l5 = 0x7f080bc2;
  public static final int ic_grade_manager_l1 = 0x7f080bc3;
  public static final int ic_grade_manager_l2 = 0x7f080bc4;
  public static final int ic_grade_manager_l3 = 0x7f080bc5;
  public static final int ic_grade_manager_l4 = 0x7f080bc6;
  public static final int ic_grade_manager_l5 = 0x7f080bc7;
  public static final int ic_grade_member_l1 = 0x7f080bc8;
  public static final int ic_grade_member_l2 = 0x7f080bc9;
  public static final int ic_grade_member_l3 = 0x7f080bca;
  public static final int ic_grade_member_l4 = 0x7f080bcb;
  public static final int ic_grade_member_l5 = 0x7f080bcc;
  public static final int ic_guardian_msg_level1 = 0x7f080bce;
  public static final int ic_guide_triangle = 0x7f080bcf;
  public static final int ic_hashtag = 0x7f080bd0;
  public static final int ic_hashtag_check = 0x7f080bd1;
  public static final int ic_hashtag_unselected = 0x7f080bd2;
  public static final int ic_home_language_choice = 0x7f080bd7;
  public static final int ic_home_liveshow_newcomer_area = 0x7f080bd8;
  public static final int ic_home_liveshow_popularity_ranking = 0x7f080bd9;
  public static final int ic_home_lottery = 0x7f080bda;
  public static final int ic_home_mini_game = 0x7f080bdb;
  public static final int ic_home_phone = 0x7f080bdc;
  public static final int ic_home_tab_arrow = 0x7f080bdd;
  public static final int ic_home_tab_voice_room_rank_charm_cup = 0x7f080bde;
  public static final int ic_home_tab_voice_room_rank_room_cup = 0x7f080bdf;
  public static final int ic_home_user_info = 0x7f080be0;
  public static final int ic_home_viewer = 0x7f080be1;
  public static final int ic_home_viewer_room = 0x7f080be2;
  public static final int ic_homepage_more = 0x7f080be3;
  public static final int ic_hospitality_operation = 0x7f080be4;
  public static final int ic_hot_area = 0x7f080be5;
  public static final int ic_hot_match = 0x7f080be6;
  public static final int ic_hot_num_match = 0x7f080be7;
  public static final int ic_huawei = 0x7f080be8;
  public static final int ic_huawei_pressed = 0x7f080be9;
  public static final int ic_im_setting = 0x7f080bf1;
  public static final int ic_incentive_charge_box = 0x7f080bfa;
  public static final int ic_incentive_charge_close = 0x7f080bfb;
  public static final int ic_ins_close = 0x7f080bff;
  public static final int ic_inspection_rule_20 = 0x7f080c00;
  public static final int ic_inspection_rule_image = 0x7f080c01;
  public static final int ic_inspection_top_bg = 0x7f080c02;
  public static final int ic_instagram = 0x7f080c03;
  public static final int ic_instagram_pressed = 0x7f080c04;
  public static final int ic_instagram_share = 0x7f080c05;
  public static final int ic_kadun = 0x7f080c08;
  public static final int ic_label_pk = 0x7f080c0a;
  public static final int ic_language_choose = 0x7f080c0b;
  public static final int ic_language_choose_close = 0x7f080c0c;
  public static final int ic_language_choose_open = 0x7f080c0d;
  public static final int ic_language_global = 0x7f080c0e;
  public static final int ic_large_currency_bean = 0x7f080c0f;
  public static final int ic_left_arrow_black = 0x7f080c13;
  public static final int ic_left_guide_user = 0x7f080c14;
  public static final int ic_left_viewer = 0x7f080c15;
  public static final int ic_line = 0x7f080c16;
  public static final int ic_line_pressed = 0x7f080c17;
  public static final int ic_link_close_video = 0x7f080c18;
  public static final int ic_link_empty = 0x7f080c19;
  public static final int ic_link_end = 0x7f080c1a;
  public static final int ic_link_holder = 0x7f080c1b;
  public static final int ic_link_mic_empty_slot = 0x7f080c1c;
  public static final int ic_link_mic_header = 0x7f080c1d;
  public static final int ic_link_open_video = 0x7f080c1e;
  public static final int ic_link_switch_camera = 0x7f080c1f;
  public static final int ic_link_volume = 0x7f080c20;
  public static final int ic_list_enter = 0x7f080c21;
  public static final int ic_livehouse_followed = 0x7f080c23;
  public static final int ic_livehouse_share = 0x7f080c24;
  public static final int ic_living_guide_to_show_close = 0x7f080c26;
  public static final int ic_living_multi_link_arrow_down = 0x7f080c27;
  public static final int ic_living_multi_link_arrow_up = 0x7f080c28;
  public static final int ic_living_multi_link_copy = 0x7f080c29;
  public static final int ic_living_notice_hat = 0x7f080c2a;
  public static final int ic_living_room_boss_coming = 0x7f080c2d;
  public static final int ic_living_room_coupon = 0x7f080c2e;
  public static final int ic_living_room_fan_star_left = 0x7f080c30;
  public static final int ic_living_room_fan_star_right = 0x7f080c31;
  public static final int ic_living_room_fan_tips = 0x7f080c32;
  public static final int ic_living_room_fan_tips_close = 0x7f080c33;
  public static final int ic_living_room_fan_tips_star = 0x7f080c34;
  public static final int ic_living_room_fan_upgrade_arrow = 0x7f080c35;
  public static final int ic_living_room_fan_upgrade_down_arrow = 0x7f080c36;
  public static final int ic_living_room_tab_fan_day = 0x7f080c38;
  public static final int ic_living_room_tab_float_fan_day = 0x7f080c39;
  public static final int ic_living_send_msg_selector = 0x7f080c3a;
  public static final int ic_living_show_gradian_top_msg_selector = 0x7f080c3b;
  public static final int ic_living_show_top_msg_selector = 0x7f080c3c;
  public static final int ic_living_top_msg_selector = 0x7f080c3d;
  public static final int ic_livingroom_expression_black = 0x7f080c3e;
  public static final int ic_livingroom_expression_day = 0x7f080c3f;
  public static final int ic_livingroom_expression_night = 0x7f080c40;
  public static final int ic_livingroom_expression_white = 0x7f080c41;
  public static final int ic_livingroom_keyboard_black = 0x7f080c42;
  public static final int ic_livingroom_keyboard_day = 0x7f080c43;
  public static final int ic_livingroom_keyboard_land = 0x7f080c44;
  public static final int ic_livingroom_keyboard_night = 0x7f080c45;
  public static final int ic_livingroom_keyboard_white = 0x7f080c46;
  public static final int ic_login_coin = 0x7f080c48;
  public static final int ic_login_coin_guide = 0x7f080c49;
  public static final int ic_login_more = 0x7f080c4b;
  public static final int ic_login_more_pressed = 0x7f080c4c;
  public static final int ic_login_notice_box = 0x7f080c4d;
  public static final int ic_login_notice_chat = 0x7f080c4e;
  public static final int ic_login_notice_follow = 0x7f080c4f;
  public static final int ic_login_notice_gift = 0x7f080c50;
  public static final int ic_login_notice_newuser = 0x7f080c51;
  public static final int ic_logout = 0x7f080c52;
  public static final int ic_lottery_back = 0x7f080c54;
  public static final int ic_lottery_dialog_close = 0x7f080c56;
  public static final int ic_lottery_dialog_foot = 0x7f080c57;
  public static final int ic_lottery_dialog_head = 0x7f080c58;
  public static final int ic_lottery_dialog_rocker = 0x7f080c59;
  public static final int ic_lottery_dialog_top = 0x7f080c5a;
  public static final int ic_lottery_finished = 0x7f080c5b;
  public static final int ic_lottery_float = 0x7f080c5c;
  public static final int ic_lottery_me = 0x7f080c5d;
  public static final int ic_lottery_more = 0x7f080c5e;
  public static final int ic_lottery_people = 0x7f080c5f;
  public static final int ic_lottery_record = 0x7f080c60;
  public static final int ic_lottery_share = 0x7f080c61;
  public static final int ic_lottery_timer = 0x7f080c62;
  public static final int ic_lottie_live = 0x7f080c63;
  public static final int ic_love_heart_fall = 0x7f080c64;
  public static final int ic_lucky_gift_float_bg = 0x7f080c67;
  public static final int ic_male = 0x7f080c6c;
  public static final int ic_mask_floating_voice = 0x7f080c6d;
  public static final int ic_match_boost = 0x7f080c6e;
  public static final int ic_match_notice_play = 0x7f080c6f;
  public static final int ic_me_fragment_task = 0x7f080c70;
  public static final int ic_me_invite_entercode = 0x7f080c71;
  public static final int ic_me_invite_invitefriends = 0x7f080c72;
  public static final int ic_me_knapsack = 0x7f080c73;
  public static final int ic_me_streamer_center = 0x7f080c74;
  public static final int ic_me_super_lottery = 0x7f080c75;
  public static final int ic_me_title = 0x7f080c76;
  public static final int ic_me_top_rank = 0x7f080c77;
  public static final int ic_messenger_share = 0x7f080c82;
  public static final int ic_mine_about = 0x7f080c83;
  public static final int ic_mine_activities_center = 0x7f080c84;
  public static final int ic_mine_anchor_union = 0x7f080c85;
  public static final int ic_mine_announcement_name = 0x7f080c86;
  public static final int ic_mine_bank_card = 0x7f080c87;
  public static final int ic_mine_bonus = 0x7f080c88;
  public static final int ic_mine_coin = 0x7f080c89;
  public static final int ic_mine_commission = 0x7f080c8a;
  public static final int ic_mine_competition_center = 0x7f080c8b;
  public static final int ic_mine_event_apply = 0x7f080c8c;
  public static final int ic_mine_family = 0x7f080c8d;
  public static final int ic_mine_family_top1 = 0x7f080c8e;
  public static final int ic_mine_family_top2 = 0x7f080c8f;
  public static final int ic_mine_family_top3 = 0x7f080c90;
  public static final int ic_mine_fans = 0x7f080c91;
  public static final int ic_mine_feed_enter = 0x7f080c92;
  public static final int ic_mine_feedback = 0x7f080c93;
  /**
   * ic_me_fragment_task (0x0c70) and this field are distinct IDs, and the same holds for the
   * ic_me_invite_* and ic_mine_invite_* pairs. A name mix-up between "me" and "mine" compiles and
   * shows the other image.
   */
  public static final int ic_mine_fragment_task = 0x7f080c94;
  public static final int ic_mine_gold_store = 0x7f080c95;
  public static final int ic_mine_hall_of_fame = 0x7f080c96;
  public static final int ic_mine_image_profile_entrance = 0x7f080c97;
  public static final int ic_mine_invite_entercode = 0x7f080c98;
  public static final int ic_mine_invite_invitefriends = 0x7f080c99;
  /**
   * "ic_" sorts before "icon" because '_' (0x5F) is below 'o' (0x6F), so this field comes first,
   * at 0x0c9a. The icon group runs from 0x0c9b to 0x0cb5.
   */
  public static final int ic_mine_item_ic_member_manager = 0x7f080c9a;
  public static final int ic_mine_item_icon_activity = 0x7f080c9b;
  public static final int ic_mine_item_icon_add_group = 0x7f080c9c;
  public static final int ic_mine_item_icon_anchor = 0x7f080c9d;
  public static final int ic_mine_item_icon_anchor_recruit = 0x7f080c9e;
  public static final int ic_mine_item_icon_customer_service = 0x7f080c9f;
  public static final int ic_mine_item_icon_discord = 0x7f080ca0;
  public static final int ic_mine_item_icon_fame = 0x7f080ca1;
  public static final int ic_mine_item_icon_family = 0x7f080ca2;
  public static final int ic_mine_item_icon_game_lobby = 0x7f080ca3;
  public static final int ic_mine_item_icon_garage = 0x7f080ca4;
  public static final int ic_mine_item_icon_gift_wall = 0x7f080ca5;
  public static final int ic_mine_item_icon_guardian = 0x7f080ca6;
  public static final int ic_mine_item_icon_help = 0x7f080ca7;
  public static final int ic_mine_item_icon_mall = 0x7f080ca8;
  public static final int ic_mine_item_icon_medal = 0x7f080ca9;
  /**
   * This is a separate ID from ic_mine_item_ic_member_manager (0x0c9a), and the two names differ
   * only in "ic" against "icon". Using one in place of the other still compiles and shows the
   * other image.
   */
  public static final int ic_mine_item_icon_member_manager = 0x7f080caa;
  public static final int ic_mine_item_icon_member_recruit = 0x7f080cab;
  public static final int ic_mine_item_icon_mine_new_task = 0x7f080cac;
  public static final int ic_mine_item_icon_monthly_card = 0x7f080cad;
  public static final int ic_mine_item_icon_my_level = 0x7f080cae;
  public static final int ic_mine_item_icon_mystery = 0x7f080caf;
  public static final int ic_mine_item_icon_nobel = 0x7f080cb0;
  public static final int ic_mine_item_icon_nobel_discount = 0x7f080cb1;
  public static final int ic_mine_item_icon_score = 0x7f080cb2;
  public static final int ic_mine_item_icon_subscription = 0x7f080cb3;
  public static final int ic_mine_item_icon_videos = 0x7f080cb4;
  public static final int ic_mine_item_icon_yellow_cart = 0x7f080cb5;
  public static final int ic_mine_live_notice = 0x7f080cb6;
  public static final int ic_mine_new_streamer = 0x7f080cb7;
  public static final int ic_mine_rank = 0x7f080cb8;
  public static final int ic_mine_recruitment = 0x7f080cb9;
  public static final int ic_mine_royal = 0x7f080cba;
  public static final int ic_mine_score = 0x7f080cbb;
  public static final int ic_mine_setting = 0x7f080cbc;
  public static final int ic_mine_streamer_center = 0x7f080cbd;
  public static final int ic_mine_sub = 0x7f080cbe;
  public static final int ic_mine_svip = 0x7f080cbf;
  public static final int ic_mine_thanks_list = 0x7f080cc0;
  public static final int ic_mine_top_history = 0x7f080cc1;
  public static final int ic_mine_top_message = 0x7f080cc2;
  public static final int ic_mine_top_royal = 0x7f080cc3;
  public static final int ic_mine_top_royal_discount = 0x7f080cc4;
  public static final int ic_mine_top_royal_svip = 0x7f080cc5;
  public static final int ic_mine_top_wallet = 0x7f080cc6;
  public static final int ic_mine_user_level = 0x7f080cc7;
  public static final int ic_mine_video = 0x7f080cc8;
  public static final int ic_mine_vip_service = 0x7f080cc9;
  public static final int ic_mine_wallet = 0x7f080cca;
  public static final int ic_mine_whatsapp = 0x7f080ccb;
  public static final int ic_more = 0x7f080ccc;
  public static final int ic_more_clipvideo_private = 0x7f080ccd;
  public static final int ic_more_live = 0x7f080cce;
  public static final int ic_more_purple = 0x7f080ccf;
  public static final int ic_more_share_private = 0x7f080cd0;
  public static final int ic_music = 0x7f080cd5;
  public static final int ic_mute = 0x7f080cdb;
  public static final int ic_my_family = 0x7f080cdc;
  public static final int ic_my_family_more = 0x7f080cdd;
  public static final int ic_my_fans_group = 0x7f080cde;
  public static final int ic_myvideo = 0x7f080cdf;
  public static final int ic_network_error = 0x7f080ce0;
  public static final int ic_new = 0x7f080ce1;
  public static final int ic_new_gift = 0x7f080ce2;
  public static final int ic_new_gift_rtl = 0x7f080ce3;
  public static final int ic_nick_refresh = 0x7f080ce4;
  public static final int ic_nimo_circle = 0x7f080ce5;
  public static final int ic_nimotv_for_streamer = 0x7f080ce6;
  public static final int ic_normal_pay_chat_waternark = 0x7f080ce7;
  public static final int ic_notice_622df7 = 0x7f080ce8;
  public static final int ic_notification_open_ring = 0x7f080ce9;
  public static final int ic_official_user = 0x7f080cec;
  public static final int ic_offline = 0x7f080ced;
  public static final int ic_one_diamond_charge = 0x7f080cee;
  public static final int ic_online = 0x7f080cef;
  public static final int ic_openmore = 0x7f080cf2;
  public static final int ic_pair_four = 0x7f080cf3;
}
