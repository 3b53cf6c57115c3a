/*
 * Holds an int id for each drawable resource of this module as a static final constant. The names
 * are in alphabetical order, and the values rise by one from each name to the next. The private
 * constructor keeps the class from being instantiated.
 */
package com.dallevex.nimo.living_room;

public final class R$drawable {
    /**
     * The first id is 1979842560 and the last, turntable_turn_on, is 1979842693, so the class
     * holds 134 ids.
     */
    public static final int bg_19_white_24_corner = 1979842560;
    public static final int bg_1a_white_20_corner = 1979842561;
    public static final int bg_1a_white_stroke_20_corner = 1979842562;
    public static final int bg_4dffffff_16_corner = 1979842563;
    public static final int bg_anchor_wish_complete_dialog = 1979842564;
    public static final int bg_anchor_wish_mvp_label = 1979842565;
    public static final int bg_bet_banner_left_time = 1979842566;
    public static final int bg_black_16_corner = 1979842567;
    public static final int bg_btn_goods_buy = 1979842568;
    public static final int bg_card_lucky_turn_btn = 1979842569;
    public static final int bg_card_pickme_btn = 1979842570;
    public static final int bg_card_quiz_btn = 1979842571;
    public static final int bg_card_rob_star_btn = 1979842572;
    public static final int bg_card_rocket_game_btn = 1979842573;
    public static final int bg_card_vote_btn = 1979842574;
    /**
     * Nine bg_corner2_ entries differ only in a six-character suffix and take the consecutive ids
     * 1979842575 to 1979842583.
     */
    public static final int bg_corner2_39cd8f = 1979842575;
    public static final int bg_corner2_46c0ec = 1979842576;
    public static final int bg_corner2_5d83ff = 1979842577;
    public static final int bg_corner2_94cf15 = 1979842578;
    public static final int bg_corner2_9a61ff = 1979842579;
    public static final int bg_corner2_c060fe = 1979842580;
    public static final int bg_corner2_de917d = 1979842581;
    public static final int bg_corner2_f45656 = 1979842582;
    public static final int bg_corner2_ff51bd = 1979842583;
    public static final int bg_dialog_open_live_help = 1979842584;
    public static final int bg_float_sign_tips = 1979842585;
    public static final int bg_fortune_bottom_diamond = 1979842586;
    /**
     * bg_gambling and bg_gambling_item are separate from ic_gambling and gambling_bg further down,
     * each with its own id.
     */
    public static final int bg_gambling = 1979842587;
    public static final int bg_gambling_item = 1979842588;
    public static final int bg_game_share_tips = 1979842589;
    public static final int bg_game_share_tips_land = 1979842590;
    public static final int bg_gift_panel_tips_popup = 1979842591;
    public static final int bg_goods_cover = 1979842592;
    public static final int bg_goods_cover_stroke = 1979842593;
    /**
     * bg_heart_gift_pop and bg_heart_gift_popup are separate resources with separate ids, so one
     * name cannot stand in for the other.
     */
    public static final int bg_heart_gift_pop = 1979842594;
    public static final int bg_heart_gift_popup = 1979842595;
    public static final int bg_heart_gift_popup_btn = 1979842596;
    public static final int bg_label_selected = 1979842597;
    public static final int bg_label_unselected = 1979842598;
    public static final int bg_living_guardian_msg_num = 1979842599;
    public static final int bg_more_activity_new_label = 1979842600;
    public static final int bg_normal_show_love_game = 1979842601;
    public static final int bg_normal_show_love_game_land = 1979842602;
    public static final int bg_normal_show_love_game_land_bubble = 1979842603;
    public static final int bg_question_pager = 1979842604;
    public static final int bg_remaining = 1979842605;
    /**
     * Eleven bg_short_play_ entries run from 1979842606 to 1979842616, the room, switch and
     * floating variants side by side.
     */
    public static final int bg_short_play_floating_entry = 1979842606;
    public static final int bg_short_play_room_chip = 1979842607;
    public static final int bg_short_play_room_gradient_mask = 1979842608;
    public static final int bg_short_play_room_icon = 1979842609;
    public static final int bg_short_play_room_label = 1979842610;
    public static final int bg_short_play_room_play = 1979842611;
    public static final int bg_short_play_room_switch = 1979842612;
    public static final int bg_short_play_room_switch_label_mask = 1979842613;
    public static final int bg_short_play_switch_border = 1979842614;
    public static final int bg_short_play_switch_clip = 1979842615;
    public static final int bg_short_play_switch_cover = 1979842616;
    public static final int bg_show_question_corner = 1979842617;
    public static final int bg_super_show_love_game = 1979842618;
    public static final int bg_super_show_love_game_land = 1979842619;
    public static final int bg_super_show_love_game_land_bubble = 1979842620;
    public static final int bg_turntable_help = 1979842621;
    public static final int bg_turntable_join_selector = 1979842622;
    public static final int bg_voice_room_upgrade_bottom_radius20 = 1979842623;
    public static final int bg_voice_room_upgrade_btn = 1979842624;
    /**
     * Levels 1 to 7 of bg_voice_room_upgrade_level_ map to ids 1979842625 to 1979842631, so level
     * n has id 1979842624 + n; code should still use the named fields rather than this arithmetic.
     */
    public static final int bg_voice_room_upgrade_level_1 = 1979842625;
    public static final int bg_voice_room_upgrade_level_2 = 1979842626;
    public static final int bg_voice_room_upgrade_level_3 = 1979842627;
    public static final int bg_voice_room_upgrade_level_4 = 1979842628;
    public static final int bg_voice_room_upgrade_level_5 = 1979842629;
    public static final int bg_voice_room_upgrade_level_6 = 1979842630;
    public static final int bg_voice_room_upgrade_level_7 = 1979842631;
    public static final int bg_watch_time_count_down = 1979842632;
    public static final int bg_watch_time_div = 1979842633;
    public static final int bg_watch_time_tips = 1979842634;
    public static final int gambling_bg = 1979842635;
    public static final int ic_activity_tag_hot = 1979842636;
    public static final int ic_activity_tag_new = 1979842637;
    public static final int ic_activity_tag_recommend = 1979842638;
    public static final int ic_activity_tag_ticket = 1979842639;
    public static final int ic_anchor_wish_complete_btn = 1979842640;
    public static final int ic_anchor_wish_complete_label = 1979842641;
    public static final int ic_arrow_more_home_gray = 1979842642;
    /**
     * ic_audio_level_bg1 to bg7 have ids 1979842643 to 1979842649, so bgn has id 1979842642 + n.
     */
    public static final int ic_audio_level_bg1 = 1979842643;
    public static final int ic_audio_level_bg2 = 1979842644;
    public static final int ic_audio_level_bg3 = 1979842645;
    public static final int ic_audio_level_bg4 = 1979842646;
    public static final int ic_audio_level_bg5 = 1979842647;
    public static final int ic_audio_level_bg6 = 1979842648;
    public static final int ic_audio_level_bg7 = 1979842649;
    /**
     * ic_audio_room_level0 to level7 are eight entries starting at level 0, so level n has id
     * 1979842650 + n, one more entry than the audio level series above.
     */
    public static final int ic_audio_room_level0 = 1979842650;
    public static final int ic_audio_room_level1 = 1979842651;
    public static final int ic_audio_room_level2 = 1979842652;
    public static final int ic_audio_room_level3 = 1979842653;
    public static final int ic_audio_room_level4 = 1979842654;
    public static final int ic_audio_room_level5 = 1979842655;
    public static final int ic_audio_room_level6 = 1979842656;
    public static final int ic_audio_room_level7 = 1979842657;
    public static final int ic_gambling = 1979842658;
    public static final int ic_game_share_tips = 1979842659;
    public static final int ic_game_share_tips_close = 1979842660;
    public static final int ic_gift_btn_game = 1979842661;
    public static final int ic_goods_hot = 1979842662;
    public static final int ic_header_audio_member_num = 1979842663;
    public static final int ic_heart_gift_arrow = 1979842664;
    public static final int ic_heart_mini = 1979842665;
    public static final int ic_icon_guardian_send_msg = 1979842666;
    public static final int ic_music_del = 1979842667;
    public static final int ic_pop_triangle = 1979842668;
    public static final int ic_roulette = 1979842669;
    public static final int ic_short_play_floating = 1979842670;
    public static final int ic_short_play_switch_triangle = 1979842671;
    public static final int ic_short_play_tab_play = 1979842672;
    public static final int ic_short_play_tab_retry = 1979842673;
    public static final int ic_show_screen_rotate = 1979842674;
    public static final int ic_slot = 1979842675;
    public static final int ic_stamp = 1979842676;
    public static final int ic_voice_dialog_upgrade_left_desc = 1979842677;
    public static final int ic_voice_dialog_upgrade_right_desc = 1979842678;
    public static final int icon_groupup = 1979842679;
    public static final int icon_header_colloct_room = 1979842680;
    public static final int icon_header_join_room = 1979842681;
    public static final int icon_header_room_setting = 1979842682;
    public static final int icon_mixi_reward_gift = 1979842683;
    public static final int icon_show_question_finish = 1979842684;
    public static final int icon_sound_effect = 1979842685;
    public static final int link_seat_bg = 1979842686;
    public static final int pk_left_wave = 1979842687;
    public static final int pk_right_wave = 1979842688;
    public static final int pk_status = 1979842689;
    public static final int question_room_bg = 1979842690;
    public static final int show_question_room_close = 1979842691;
    public static final int turntable_message_bg = 1979842692;
    public static final int turntable_turn_on = 1979842693;

    /**
     * Private, so the class only holds constants; Java inlines static final int values into code
     * that reads them, so a changed id reaches that code only after it is rebuilt.
     */
    private R$drawable() {
    }
}
