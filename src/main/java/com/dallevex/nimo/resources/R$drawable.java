/*
 * Maps drawable names to fixed int identifiers through a single final class of 355 public static
 * final int constants, with no methods, state or behaviour. A caller reads a field by name and
 * gets its number; nothing here loads, checks or draws anything. Every value shares the upper half
 * 0x7f08 and differs only in the lower 16 bits. In declaration order each value is strictly larger
 * than the one before, so no two names share a number. Each field is a constant variable, so code
 * that reads one has the number copied in at compile time.
 */
package com.dallevex.nimo.resources;

/**
 * Declared final, so no subclass can add entries or shadow them, and every member is static, so
 * callers write R$drawable.name with no instance. Because javac inlines constant ints into each
 * class that reads them, changing a value here has no effect on callers that were already compiled
 * until they are rebuilt as well.
 */
public final class R$drawable {
	/**
	 * First and smallest value in the class: 0x7f080060 is 2131230816 in decimal. Every value
	 * stays below 0x80000000, so each one is a positive int. Comparing them as signed ints
	 * therefore keeps declaration order, and a switch can use them as case labels with no two
	 * labels clashing.
	 */
	public static final int account_commisstion_detail=0x7f080060;
	public static final int account_gemstone_bg=0x7f080061;
	public static final int account_gemstone_tips_bg=0x7f080062;
	public static final int account_operative_bg=0x7f080063;
	public static final int account_source_commission_bg=0x7f080064;
	public static final int account_stream_operative_item=0x7f080065;
	public static final int account_tips_operative=0x7f080066;
	public static final int account_tips_operative_big=0x7f080067;
	/**
	 * The value on the next line jumps from 0x68 to 0x6d. No name here holds 0x7f080069 through
	 * 0x7f08006c, so values are unique but not contiguous. Adding an offset to one ID can land on
	 * a number that no field in this class holds.
	 */
	public static final int accout_star_bg=0x7f080068;
	public static final int ad_game_float_label=0x7f08006d;
	public static final int ad_tp_video_box_icon=0x7f08006e;
	public static final int ad_tp_video_tips_head=0x7f08006f;
	public static final int ad_video_audio_bg=0x7f080070;
	public static final int ad_video_mute_bg=0x7f080071;
	/**
	 * The four album constants run without a gap, 0x7f080075 to 0x7f080078, after 0x72 to 0x74 are
	 * skipped. So album_default_icon + 3 equals album_no_data.
	 */
	public static final int album_default_icon=0x7f080075;
	public static final int album_error=0x7f080076;
	public static final int album_failed_load=0x7f080077;
	public static final int album_no_data=0x7f080078;
	public static final int anchor_avtor_certifation_pic=0x7f080079;
	public static final int anchor_bonus_bg=0x7f08007a;
	public static final int anchor_book_violate=0x7f08007b;
	public static final int anchor_dialg_logo=0x7f08007c;
	public static final int anchor_income=0x7f08007d;
	public static final int anchor_sticker_speech_icon=0x7f080080;
	public static final int anchor_tips_certification=0x7f080081;
	/**
	 * The boxing frames are consecutive, 0x7f080082 to 0x7f080084, and anim_boxing_3 + 1 equals
	 * anim_dice_1. An offset past the third frame therefore walks into the dice set and yields a
	 * valid but different identifier.
	 */
	public static final int anim_boxing_1=0x7f080082;
	public static final int anim_boxing_2=0x7f080083;
	public static final int anim_boxing_3=0x7f080084;
	/**
	 * The six dice constants run from 0x7f080085 to 0x7f08008a with no gaps, so anim_dice_1 + (n -
	 * 1) gives die n for n from 1 to 6. For example, 0x85 + 5 = 0x8a, which is anim_dice_6. An n
	 * of 7 gives 0x8b, which is anim_living_num_game and not a seventh die.
	 */
	public static final int anim_dice_1=0x7f080085;
	public static final int anim_dice_2=0x7f080086;
	public static final int anim_dice_3=0x7f080087;
	public static final int anim_dice_4=0x7f080088;
	public static final int anim_dice_5=0x7f080089;
	public static final int anim_dice_6=0x7f08008a;
	public static final int anim_living_num_game=0x7f08008b;
	/**
	 * The value jumps from anim_living_num_game at 0x8b to 0xbd here, a difference of 50. That
	 * leaves 49 numbers between them that no constant in this class uses.
	 */
	public static final int arrow_down_black=0x7f0800bd;
	public static final int arrow_down_white=0x7f0800be;
	public static final int arrow_follow_guide=0x7f0800bf;
	public static final int arrow_icon_right=0x7f0800c0;
	public static final int arrow_icon_right_mirror=0x7f0800c1;
	/**
	 * The right-to-left and night arrows are separate constants, 0x7f0800c2 and 0x7f0800c3. The
	 * plain right arrow is 0x7f0800c0 and its mirror is 0x7f0800c1. Nothing in this class picks
	 * one variant over another, so a caller that wants a variant has to name it.
	 */
	public static final int arrow_icon_right_rtl=0x7f0800c2;
	public static final int arrow_icon_right_rtl_night=0x7f0800c3;
	public static final int attach_default=0x7f0800c4;
	public static final int audio_card_icon=0x7f0800c5;
	public static final int avtor_certifation_pic=0x7f0800ca;
	public static final int back_green=0x7f0800cb;
	public static final int back_red=0x7f0800cc;
	public static final int badge_ic_growing_up=0x7f0800d1;
	public static final int badge_ic_intimacy=0x7f0800d2;
	public static final int banned_manage=0x7f0800d3;
	public static final int banned_manage_my=0x7f0800d4;
	public static final int barrage_bubble_blue_bg=0x7f0800d5;
	public static final int barrage_bubble_red_bg=0x7f0800d6;
	public static final int barrage_combo=0x7f0800d7;
	public static final int barrage_flow=0x7f0800d9;
	public static final int barrage_my_msg_bg=0x7f0800da;
	public static final int beauty_id_icon=0x7f0800e2;
	public static final int bet_add_credit=0x7f0800e3;
	/**
	 * bg_06d0ce_top_radius comes before bg_0_100_linear_ffffff, which matches character-code order
	 * because '6' is below '_'. Their values still rise, 0x7f0800e6 and then 0x7f0800e7, while
	 * 0xe5 between the previous line and this one is skipped.
	 */
	public static final int bg_000000_to_800000=0x7f0800e4;
	public static final int bg_06d0ce_top_radius=0x7f0800e6;
	public static final int bg_0_100_linear_ffffff=0x7f0800e7;
	public static final int bg_0d000000_4_radius=0x7f0800e8;
	public static final int bg_0d6c47ff_2_radius=0x7f0800e9;
	public static final int bg_100_0_linear_ffffff=0x7f0800ea;
	public static final int bg_10622df7_4_radius=0x7f0800eb;
	public static final int bg_13000000_stroke=0x7f0800ed;
	public static final int bg_19622df7_16_radius=0x7f0800ee;
	public static final int bg_1a000000_to_1affffff_border=0x7f0800ef;
	public static final int bg_1a622df7_4_radius=0x7f0800f1;
	public static final int bg_1a622df7_8_stroke_622df7=0x7f0800f2;
	public static final int bg_1a622ef6_13_radius=0x7f0800f3;
	public static final int bg_1a622ef7_radius_4=0x7f0800f4;
	public static final int bg_1a6c47ff_16_radius=0x7f0800f5;
	public static final int bg_1a77f2_8_radius_bg=0x7f0800f6;
	public static final int bg_1d1202_top_radius=0x7f0800f8;
	public static final int bg_21000000_corner16_stroke1=0x7f0800fb;
	public static final int bg_26fffff_circle=0x7f0800fe;
	public static final int bg_2_radius_black=0x7f0800ff;
	public static final int bg_33000000_4_radius=0x7f080100;
	public static final int bg_33000000_to_000000=0x7f080101;
	public static final int bg_343434_6_radius=0x7f080102;
	public static final int bg_40000000_10_radius=0x7f080103;
	public static final int bg_4c000000_2_radius=0x7f080104;
	public static final int bg_4cffffff_2_radius=0x7f080105;
	public static final int bg_50_black_4_radius=0x7f08010a;
	public static final int bg_5e25dd_top_radius=0x7f08010c;
	/**
	 * The bg_622df7 family takes sixteen consecutive values, 0x7f08010f through 0x7f08011e, ending
	 * at bg_622df7_rotate. 0x11f is then skipped before bg_661a1a1a_oval at 0x120, so offsets
	 * inside the family stay valid only up to + 15 from this line.
	 */
	public static final int bg_622df7_12_radius=0x7f08010f;
	public static final int bg_622df7_12_radius_stroke=0x7f080110;
	public static final int bg_622df7_14_radius=0x7f080111;
	public static final int bg_622df7_16_radius=0x7f080112;
	public static final int bg_622df7_16_radius_stroke=0x7f080113;
	public static final int bg_622df7_20_radius=0x7f080114;
	public static final int bg_622df7_20_radius_stroke_half=0x7f080115;
	public static final int bg_622df7_24_radius=0x7f080116;
	public static final int bg_622df7_4_radius=0x7f080117;
	public static final int bg_622df7_6_radius_button=0x7f080118;
	public static final int bg_622df7_8_radius=0x7f080119;
	public static final int bg_622df7_8_radius_stroke=0x7f08011a;
	public static final int bg_622df7_dp3=0x7f08011b;
	public static final int bg_622df7_first_charge_item=0x7f08011c;
	public static final int bg_622df7_oval=0x7f08011d;
	public static final int bg_622df7_rotate=0x7f08011e;
	public static final int bg_661a1a1a_oval=0x7f080120;
	public static final int bg_6c47ff_22_radius=0x7f080121;
	public static final int bg_6c47ff_2_ring=0x7f080122;
	public static final int bg_6c4qff_dp4=0x7f080123;
	public static final int bg_6d48ff_to_8a60ff=0x7f080124;
	public static final int bg_6d48ff_to_8a60ff_2_radius=0x7f080125;
	public static final int bg_70_white_4_radius=0x7f08012a;
	public static final int bg_80000000_radius15=0x7f08012c;
	public static final int bg_80000000_radius3=0x7f08012d;
	public static final int bg_800000_radius2=0x7f08012e;
	public static final int bg_801a1a1a_radius2=0x7f08012f;
	public static final int bg_80_black_2_bottom_bg=0x7f080130;
	public static final int bg_80_black_2_top_bg=0x7f080131;
	public static final int bg_887dff_stroke_8=0x7f080133;
	public static final int bg_9068ff_2_radius_bg=0x7f080134;
	public static final int bg_9ad5ff_1_ring=0x7f080135;
	public static final int bg_account_coin=0x7f080137;
	public static final int bg_account_commission=0x7f080138;
	public static final int bg_account_diamond=0x7f080139;
	public static final int bg_account_gemstone=0x7f08013b;
	public static final int bg_action_card_anniversary=0x7f08013d;
	public static final int bg_action_card_birthday=0x7f08013e;
	public static final int bg_action_card_happy_shake=0x7f08013f;
	public static final int bg_action_card_lucky_turn=0x7f080140;
	public static final int bg_action_card_pickme=0x7f080141;
	public static final int bg_action_card_rob_star=0x7f080143;
	public static final int bg_action_card_rocket_game=0x7f080144;
	public static final int bg_action_card_room_vote=0x7f080145;
	public static final int bg_action_card_turn=0x7f080146;
	public static final int bg_action_card_vote=0x7f080147;
	/**
	 * bg_activity_day1 to day3 are 0x7f080148 to 0x7f08014a, and bg_activity_event follows at
	 * 0x7f08014b. So day1 + 3 is the event background, not a fourth day.
	 */
	public static final int bg_activity_day1=0x7f080148;
	public static final int bg_activity_day2=0x7f080149;
	public static final int bg_activity_day3=0x7f08014a;
	public static final int bg_activity_event=0x7f08014b;
	public static final int bg_activity_normal_invite=0x7f08014c;
	public static final int bg_activity_reward_invite=0x7f08014d;
	public static final int bg_add_cover_mask=0x7f08014e;
	public static final int bg_anim_streaming=0x7f080155;
	public static final int bg_anonymous_enter_room=0x7f080158;
	public static final int bg_audience_link_nick=0x7f08015e;
	public static final int bg_b0c5fe_to_e3b3ff_item=0x7f08016b;
	public static final int bg_bc60d3_cicler=0x7f08016c;
	public static final int bg_bind_card_tips=0x7f08016e;
	public static final int bg_birthday_select=0x7f080173;
	public static final int bg_black_card_banner=0x7f080174;
	public static final int bg_black_card_banner_renew=0x7f080175;
	public static final int bg_black_to_transparent=0x7f08017a;
	/**
	 * The efftype2 trio uses 0x181 to 0x183 and the head trio that follows uses 0x184 to 0x186, so
	 * top1 + 3 gives head top1. Then bg_body_horization_rank1 to rank3 take 0x187 to 0x189, and
	 * rank4_9 is a single constant, 0x7f08018a, directly after rank3.
	 */
	public static final int bg_body_hor_efftype2_top1=0x7f080181;
	public static final int bg_body_hor_efftype2_top2=0x7f080182;
	public static final int bg_body_hor_efftype2_top3=0x7f080183;
	public static final int bg_body_hor_head_efftype2_top1=0x7f080184;
	public static final int bg_body_hor_head_efftype2_top2=0x7f080185;
	public static final int bg_body_hor_head_efftype2_top3=0x7f080186;
	public static final int bg_body_horization_rank1=0x7f080187;
	public static final int bg_body_horization_rank2=0x7f080188;
	public static final int bg_body_horization_rank3=0x7f080189;
	public static final int bg_body_horization_rank4_9=0x7f08018a;
	public static final int bg_bonus=0x7f08018b;
	public static final int bg_bottom_third_login=0x7f08018f;
	public static final int bg_broadcast_entrance_tips=0x7f080190;
	public static final int bg_broadcast_language_item_selected=0x7f080191;
	public static final int bg_broadcast_language_item_unselected=0x7f080192;
	public static final int bg_btn_area=0x7f080193;
	public static final int bg_c7c7c7_dp3=0x7f080198;
	public static final int bg_c7c7c7_stroke_8=0x7f080199;
	public static final int bg_card_birthday_btn=0x7f08019c;
	public static final int bg_card_btn_happy_shake=0x7f08019d;
	public static final int bg_card_room_vote_btn=0x7f08019e;
	public static final int bg_categories_item_pk=0x7f08019f;
	public static final int bg_categories_item_pk_line=0x7f0801a0;
	public static final int bg_charge_discount=0x7f0801a6;
	public static final int bg_charge_pkg_r_diamond_item=0x7f0801aa;
	public static final int bg_cheap_charge=0x7f0801ab;
	public static final int bg_checkbox_enable_check=0x7f0801af;
	public static final int bg_checkbox_protocol_check=0x7f0801b1;
	public static final int bg_checkbox_protocol_uncheck=0x7f0801b2;
	public static final int bg_circle_color_622df7=0x7f0801b5;
	public static final int bg_circle_color_e5e5e5=0x7f0801b6;
	public static final int bg_circle_f5f5f5=0x7f0801b7;
	public static final int bg_circle_white=0x7f0801b8;
	public static final int bg_common_12_radius=0x7f0801c3;
	public static final int bg_common_16_radius=0x7f0801c4;
	public static final int bg_common_20_radius=0x7f0801c5;
	public static final int bg_common_20_radius_stroke_3fd37e=0x7f0801c6;
	public static final int bg_common_card_dp4=0x7f0801c9;
	public static final int bg_common_card_dp8=0x7f0801ca;
	public static final int bg_common_circle=0x7f0801cc;
	public static final int bg_common_dialog=0x7f0801cd;
	public static final int bg_common_dialog_md=0x7f0801ce;
	public static final int bg_common_dialog_new=0x7f0801cf;
	public static final int bg_common_dialog_with_close=0x7f0801d0;
	public static final int bg_common_dialog_with_close_n=0x7f0801d1;
	public static final int bg_common_f5f5f5_radius8=0x7f0801d2;
	public static final int bg_common_white_radius6=0x7f0801d6;
	/**
	 * The seven community entries run without a gap from 0x7f0801d7 to 0x7f0801dd, so entry1 + 6
	 * equals entry7. The next value, bg_corner4_1affffff, skips two numbers to 0x1e0.
	 */
	public static final int bg_community_entry1=0x7f0801d7;
	public static final int bg_community_entry2=0x7f0801d8;
	public static final int bg_community_entry3=0x7f0801d9;
	public static final int bg_community_entry4=0x7f0801da;
	public static final int bg_community_entry5=0x7f0801db;
	public static final int bg_community_entry6=0x7f0801dc;
	public static final int bg_community_entry7=0x7f0801dd;
	public static final int bg_corner4_1affffff=0x7f0801e0;
	public static final int bg_couple_confirm_btn=0x7f0801ea;
	public static final int bg_couple_dialog=0x7f0801eb;
	public static final int bg_couple_match_result=0x7f0801ec;
	public static final int bg_couple_match_result_text=0x7f0801ed;
	public static final int bg_coupon_content_empty=0x7f0801f3;
	public static final int bg_coupon_lead=0x7f0801f4;
	public static final int bg_coupon_lead_empty=0x7f0801f5;
	public static final int bg_d0000000_4_radius=0x7f080207;
	public static final int bg_dash_line=0x7f08020b;
	public static final int bg_dialog_black=0x7f08020d;
	public static final int bg_dialog_follow_option=0x7f08020f;
	public static final int bg_dialog_header_camera=0x7f080210;
	public static final int bg_dialog_header_mic=0x7f080211;
	public static final int bg_dialog_push_living_room=0x7f080217;
	public static final int bg_dialog_push_permission_head_vertical=0x7f080218;
	public static final int bg_dialog_radius8=0x7f080219;
	public static final int bg_dialog_register_edit=0x7f08021a;
	public static final int bg_dialog_white=0x7f08021c;
	public static final int bg_e5e5e5_8_radius=0x7f080225;
	public static final int bg_e5e5e5_to_ffffff=0x7f080226;
	/**
	 * bg_event_sub on the next line sits at 0x24b against 0x22c here, a difference of 0x1f, or 31.
	 * That leaves 30 numbers with no name in this class, one of the widest gaps in the listing.
	 */
	public static final int bg_efbd9b_1_ring=0x7f08022c;
	public static final int bg_event_sub=0x7f08024b;
	public static final int bg_exit_recommend_banner_tag=0x7f080251;
	public static final int bg_f5f5f5_0_8_bg=0x7f080256;
	public static final int bg_f5f5f5_0f0f0f_13=0x7f080257;
	public static final int bg_f5f5f5_0f0f0f_6_radius=0x7f080258;
	public static final int bg_f5f5f5_14_radius=0x7f08025a;
	public static final int bg_f5f5f5_1a1a1a_12_radius=0x7f08025b;
	public static final int bg_f5f5f5_24_radius=0x7f08025c;
	public static final int bg_f5f5f5_4_radius=0x7f08025d;
	public static final int bg_f5f5f5_6_radius=0x7f08025e;
	public static final int bg_f5f5f5_8_radius=0x7f08025f;
	public static final int bg_f5f8ff_20_radius_bg=0x7f080262;
	public static final int bg_f5f8ff_4_radius=0x7f080263;
	public static final int bg_f5f8ff_8_bg=0x7f080264;
	public static final int bg_f5f8ff_8_radius_bg=0x7f080265;
	public static final int bg_f6f8fa_4_radius=0x7f080266;
	public static final int bg_f8f3ff_corner_8_bg=0x7f08026a;
	public static final int bg_fafafa_303030_r6=0x7f08026c;
	public static final int bg_family_top=0x7f08026f;
	/**
	 * bg_fan_anchor_rank_item and its _1 to _3 forms take 0x270 to 0x273, and
	 * bg_fan_anchor_rank_rank with _1 to _3 take 0x274 to 0x277. In each run the unsuffixed name
	 * comes first, so item + k gives item_k for k from 1 to 3, and item + 4 already gives
	 * rank_rank.
	 */
	public static final int bg_fan_anchor_rank_item=0x7f080270;
	public static final int bg_fan_anchor_rank_item_1=0x7f080271;
	public static final int bg_fan_anchor_rank_item_2=0x7f080272;
	public static final int bg_fan_anchor_rank_item_3=0x7f080273;
	public static final int bg_fan_anchor_rank_rank=0x7f080274;
	public static final int bg_fan_anchor_rank_rank_1=0x7f080275;
	public static final int bg_fan_anchor_rank_rank_2=0x7f080276;
	public static final int bg_fan_anchor_rank_rank_3=0x7f080277;
	public static final int bg_fan_discount=0x7f08027d;
	public static final int bg_fan_get=0x7f08027e;
	public static final int bg_fan_get_badge=0x7f08027f;
	/**
	 * The three fan group key ranks are consecutive, 0x7f080280 to 0x7f080282, and come right
	 * after bg_fan_get_badge at 0x27f. So rank_1 - 1 is not a rank constant.
	 */
	public static final int bg_fan_group_keys_rank_1=0x7f080280;
	public static final int bg_fan_group_keys_rank_2=0x7f080281;
	public static final int bg_fan_group_keys_rank_3=0x7f080282;
	public static final int bg_fan_not_set=0x7f080283;
	public static final int bg_fan_tips_layout=0x7f080285;
	public static final int bg_fan_upgrade_medal=0x7f080286;
	public static final int bg_fan_upgrade_reward_gift=0x7f080287;
	public static final int bg_fans_badge_dialog=0x7f080288;
	public static final int bg_fans_badge_dialog_arrow=0x7f080289;
	public static final int bg_fast_speak=0x7f08028c;
	public static final int bg_fdcb0a_1_ring=0x7f08028d;
	public static final int bg_ff3358_12_radius=0x7f080293;
	public static final int bg_ff9fdfff_to_ff61bbff_9_radius=0x7f080295;
	public static final int bg_ffd524_radius=0x7f080297;
	public static final int bg_ffe9dc_conrner_8_bg=0x7f080298;
	public static final int bg_ffeac0_to_fccc88_15_radius=0x7f080299;
	public static final int bg_ffee55_to_ffc700=0x7f08029a;
	public static final int bg_ffee638_stroke=0x7f08029b;
	public static final int bg_fffefe_corner_8_bg=0x7f08029c;
	public static final int bg_ffff61bb_12_radius_stroke=0x7f08029d;
	public static final int bg_ffffff_10_4_6_radius=0x7f08029f;
	public static final int bg_ffffff_10_6_radius=0x7f0802a0;
	public static final int bg_ffffff_12_radius=0x7f0802a1;
	public static final int bg_ffffff_32_radius_stroke=0x7f0802a3;
	public static final int bg_ffffff_to_e5e5e5=0x7f0802a5;
	public static final int bg_first_pay=0x7f0802a9;
	public static final int bg_first_pay_rtl=0x7f0802aa;
	public static final int bg_floating_voice_night=0x7f0802ae;
	public static final int bg_follow_add_white=0x7f0802b2;
	public static final int bg_follow_guide=0x7f0802b9;
	public static final int bg_follow_guide_black=0x7f0802ba;
	public static final int bg_follow_guide_black_left=0x7f0802bb;
	public static final int bg_follow_guide_dialog=0x7f0802bc;
	public static final int bg_follow_guide_white=0x7f0802bd;
	public static final int bg_follow_no_data=0x7f0802c1;
	public static final int bg_fragment_task_dialog_icon=0x7f0802cd;
	public static final int bg_game_off_recommend_dialog=0x7f0802d7;
	public static final int bg_game_offline_recommend_room_tips=0x7f0802d8;
	public static final int bg_game_top=0x7f0802db;
	public static final int bg_gemstone_tips=0x7f0802dd;
	public static final int bg_gift_count=0x7f0802e9;
	public static final int bg_gift_count_lan=0x7f0802eb;
	public static final int bg_gift_effect_info=0x7f0802f1;
	public static final int bg_gift_effect_ketai=0x7f0802f2;
	/**
	 * The five gift levels run from 0x7f0802f4 to 0x7f0802f8 with no gap, so level_1 + 4 equals
	 * level_5. The next name, bg_gift_top_username, jumps to 0x309, sixteen numbers on.
	 */
	public static final int bg_gift_level_1_knigt=0x7f0802f4;
	public static final int bg_gift_level_2_earl=0x7f0802f5;
	public static final int bg_gift_level_3_duke=0x7f0802f6;
	public static final int bg_gift_level_4_king=0x7f0802f7;
	public static final int bg_gift_level_5_emperor=0x7f0802f8;
	public static final int bg_gift_top_username=0x7f080309;
	public static final int bg_gift_wall_tip_text=0x7f08030a;
	/**
	 * The value jumps from 0x30a on the line above to 0x32f here, a difference of 37. That is 36
	 * numbers that no field in this class holds.
	 */
	public static final int bg_guardian_living_room_night=0x7f08032f;
	public static final int bg_home_banner_container=0x7f080335;
	public static final int bg_home_banner_normal=0x7f080336;
	public static final int bg_home_banner_selected=0x7f080337;
	public static final int bg_home_liveshow_newcomer_area=0x7f08033c;
	public static final int bg_home_liveshow_popularity_ranking=0x7f08033d;
	public static final int bg_home_tab_voice_room_rank_charm=0x7f080345;
	public static final int bg_home_tab_voice_room_rank_room=0x7f080346;
	public static final int bg_hot_videos_top=0x7f080348;
	public static final int bg_hot_words_langscape=0x7f080349;
	public static final int bg_hot_words_portait=0x7f08034a;
	public static final int bg_incentive_container=0x7f080359;
	public static final int bg_incentive_price=0x7f08035b;
	public static final int bg_incentive_title=0x7f08035c;
	public static final int bg_index_view_tips=0x7f08035d;
	public static final int bg_inspection_decrease_status=0x7f080360;
	public static final int bg_inspection_increase_status=0x7f080361;
	public static final int bg_inspection_item_content_selector=0x7f080362;
	public static final int bg_inspection_record_pos_item_selector=0x7f080363;
	public static final int bg_item_cell=0x7f080365;
	public static final int bg_language_choose_menu=0x7f08036e;
	public static final int bg_link_charm=0x7f080371;
	public static final int bg_live_shadow_left=0x7f08037a;
	public static final int bg_live_shadow_right=0x7f08037b;
	public static final int bg_live_tab_normal=0x7f08037c;
	public static final int bg_live_tab_select=0x7f08037d;
	public static final int bg_livehouse_btn=0x7f080380;
	public static final int bg_livehouse_status_mask=0x7f080384;
	public static final int bg_living_assembly_349ae2=0x7f080387;
	public static final int bg_living_assembly_8161fe=0x7f080388;
	public static final int bg_living_assembly_eb52b3=0x7f080389;
	public static final int bg_living_audio_couple_match=0x7f08038c;
	public static final int bg_living_audio_undercast=0x7f08038d;
	public static final int bg_living_box=0x7f080391;
	/**
	 * The six living guide constants take 0x7f0803a6 through 0x7f0803ab in the order they are
	 * declared, so bg_living_guide_to_show + 5 equals bg_living_guide_to_show_text.
	 */
	public static final int bg_living_guide_to_show=0x7f0803a6;
	public static final int bg_living_guide_to_show_avatar=0x7f0803a7;
	public static final int bg_living_guide_to_show_close=0x7f0803a8;
	public static final int bg_living_guide_to_show_nick=0x7f0803a9;
	public static final int bg_living_guide_to_show_tag=0x7f0803aa;
	public static final int bg_living_guide_to_show_text=0x7f0803ab;
	public static final int bg_living_im_bottom=0x7f0803ad;
	/**
	 * The bottom and landscape-top notices fill 0x3b7 to 0x3ba, and then the values skip 0x3bb to
	 * 0x3bd before bg_living_notice_top_365 at 0x3be. So bottom_365 + 4 is a number no constant
	 * here uses, not the plain top notice.
	 */
	public static final int bg_living_notice_bottom_365=0x7f0803b7;
	public static final int bg_living_notice_bottom_birthday=0x7f0803b8;
	public static final int bg_living_notice_land_top_365=0x7f0803b9;
	public static final int bg_living_notice_land_top_birthday=0x7f0803ba;
	public static final int bg_living_notice_top_365=0x7f0803be;
	public static final int bg_living_notice_top_birthday=0x7f0803bf;
	/**
	 * The last two constants, 0x7f0803c5 and 0x7f0803c6 (2131231685 and 2131231686 in decimal),
	 * are the largest in the class. The whole listing spans 0x366, or 870, from first to last,
	 * which is 871 numbers for 355 names. That leaves 516 numbers in the range that no field
	 * holds.
	 */
	public static final int bg_living_room_fan_day_button=0x7f0803c5;
	public static final int bg_living_room_fan_day_tips=0x7f0803c6;
}
