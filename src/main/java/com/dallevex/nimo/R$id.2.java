package com.dallevex.nimo;

/**
 * View id constants, one int per distinct android:id name. Each field is a compile-time constant,
 * so javac copies the value into every class that reads it. A class compiled against a different
 * copy of this table keeps the numbers it was built with. The values only hold within one build,
 * so they should not be stored or compared across builds.
 */
public final class R$id {
    /**
     * Each value is laid out as 0xPPTTEEEE: an 8-bit package byte, an 8-bit type byte and a 16-bit
     * entry index. For example, 0x7f090392 is package 0x7f, type 0x09 and entry 0x0392, which is
     * 914. Every constant in this class shares the 0x7f09 prefix, so only the low 16 bits tell
     * them apart.
     */
    public static final int icon_cover=0x7f090392;
    public static final int icon_group=0x7f090393;
    public static final int icon_image=0x7f090394;
    public static final int icon_only=0x7f090395;
    public static final int icv_mute_switch=0x7f090396;
    public static final int icv_report=0x7f090397;
    public static final int id_layout=0x7f090398;
    public static final int id_text=0x7f090399;
    public static final int ifRoom=0x7f09039a;
    public static final int ignore=0x7f09039b;
    public static final int ignoreRequest=0x7f09039c;
    /**
     * Entries are numbered in ordinal order of their names, with no gaps. image is 0x7f09039d and
     * imageView follows at 0x7f09039e. Under this numbering, adding or removing a name that sorts
     * earlier moves every later value by one.
     */
    public static final int image=0x7f09039d;
    public static final int imageView=0x7f09039e;
    /**
     * Ordinal order puts uppercase letters before the underscore and the underscore before
     * lowercase letters. So imageView1 (0x7f09039f) precedes image_1 (0x7f0903a0), which precedes
     * imageview (0x7f0903ac), because 'V' is 0x56, '_' is 0x5f and 'v' is 0x76.
     */
    public static final int imageView1=0x7f09039f;
    /**
     * image_1 to image_4 are consecutive (0x7f0903a0 to 0x7f0903a3) only because no other name
     * sorts between them. Code should list the four constants rather than compute image_1 + i. A
     * name such as image_10 would sort directly after image_1 and take 0x7f0903a1.
     */
    public static final int image_1=0x7f0903a0;
    public static final int image_2=0x7f0903a1;
    public static final int image_3=0x7f0903a2;
    public static final int image_4=0x7f0903a3;
    public static final int image_album_layout=0x7f0903a4;
    public static final int image_layout=0x7f0903a5;
    public static final int image_view=0x7f0903a6;
    public static final int image_view_crop=0x7f0903a7;
    public static final int image_view_logo=0x7f0903a8;
    public static final int image_view_state_aspect_ratio=0x7f0903a9;
    public static final int image_view_state_rotate=0x7f0903aa;
    public static final int image_view_state_scale=0x7f0903ab;
    public static final int imageview=0x7f0903ac;
    public static final int imageview1=0x7f0903ad;
    public static final int imageview2=0x7f0903ae;
    public static final int imageview3=0x7f0903af;
    public static final int imageview_layout=0x7f0903b0;
    public static final int img=0x7f0903b1;
    public static final int img_banner_indicator=0x7f0903b2;
    public static final int img_blocked_close=0x7f0903b3;
    public static final int img_certification=0x7f0903b4;
    public static final int img_country=0x7f0903b5;
    public static final int img_cover=0x7f0903b6;
    public static final int img_dcp_close=0x7f0903b7;
    public static final int img_dcp_header=0x7f0903b8;
    public static final int img_dnc_close=0x7f0903b9;
    public static final int img_dnc_pic=0x7f0903ba;
    public static final int img_empty=0x7f0903bb;
    public static final int img_empty_icon=0x7f0903bc;
    public static final int img_et_bg=0x7f0903bd;
    public static final int img_et_icon=0x7f0903be;
    public static final int img_exception_icon=0x7f0903bf;
    public static final int img_follow=0x7f0903c0;
    public static final int img_font_name=0x7f0903c1;
    public static final int img_foot_content=0x7f0903c2;
    public static final int img_garage_1=0x7f0903c3;
    public static final int img_garage_2=0x7f0903c4;
    public static final int img_garage_3=0x7f0903c5;
    public static final int img_garage_guide=0x7f0903c6;
    public static final int img_gift=0x7f0903c7;
    public static final int img_gift_1=0x7f0903c8;
    public static final int img_gift_2=0x7f0903c9;
    public static final int img_gift_3=0x7f0903ca;
    public static final int img_gift_guide=0x7f0903cb;
    public static final int img_gift_item_bg=0x7f0903cc;
    public static final int img_icon=0x7f0903cd;
    public static final int img_medal=0x7f0903ce;
    public static final int img_medal_1=0x7f0903cf;
    public static final int img_medal_2=0x7f0903d0;
    public static final int img_medal_3=0x7f0903d1;
    public static final int img_medal_guide=0x7f0903d2;
    public static final int img_more=0x7f0903d3;
    public static final int img_official=0x7f0903d4;
    public static final int img_report=0x7f0903d5;
    public static final int img_royal_decoration=0x7f0903d6;
    public static final int img_sex=0x7f0903d7;
    public static final int img_show_close_top=0x7f0903d8;
    public static final int img_slag_name=0x7f0903d9;
    public static final int img_tip=0x7f0903da;
    public static final int imv_activity_gift=0x7f0903db;
    public static final int imv_assistant_detail=0x7f0903dc;
    public static final int imv_auto_icon=0x7f0903dd;
    public static final int imv_avatar=0x7f0903de;
    public static final int imv_back_btn=0x7f0903df;
    public static final int imv_bean_gift=0x7f0903e0;
    public static final int imv_chat=0x7f0903e1;
    public static final int imv_chat_head=0x7f0903e2;
    public static final int imv_close=0x7f0903e3;
    public static final int imv_comment=0x7f0903e4;
    public static final int imv_cover=0x7f0903e5;
    public static final int imv_dialog_invited_close=0x7f0903e6;
    public static final int imv_dialog_invited_code_fail=0x7f0903e7;
    public static final int imv_dialog_invited_code_success=0x7f0903e8;
    public static final int imv_diamond_gift=0x7f0903e9;
    public static final int imv_expression=0x7f0903ea;
    public static final int imv_icon=0x7f0903eb;
    public static final int imv_inter_gift=0x7f0903ec;
    public static final int imv_left_top1=0x7f0903ed;
    public static final int imv_left_top1_crown=0x7f0903ee;
    public static final int imv_left_top2=0x7f0903ef;
    public static final int imv_left_top2_crown=0x7f0903f0;
    public static final int imv_left_top3=0x7f0903f1;
    public static final int imv_left_top3_crown=0x7f0903f2;
    public static final int imv_level=0x7f0903f3;
    public static final int imv_like=0x7f0903f4;
    public static final int imv_message_category=0x7f0903f5;
    public static final int imv_more=0x7f0903f6;
    public static final int imv_msg_head=0x7f0903f7;
    public static final int imv_nimo_assistant=0x7f0903f8;
    public static final int imv_nimo_show_bg=0x7f0903f9;
    public static final int imv_official=0x7f0903fa;
    public static final int imv_pic=0x7f0903fb;
    public static final int imv_pic_viewer=0x7f0903fc;
    public static final int imv_picture=0x7f0903fd;
    public static final int imv_pk_level_badge_left=0x7f0903fe;
    public static final int imv_pk_level_badge_right=0x7f0903ff;
    public static final int imv_play=0x7f090400;
    public static final int imv_post=0x7f090401;
    public static final int imv_qualifying_pg_bottom=0x7f090402;
    public static final int imv_qualifying_pg_top=0x7f090403;
    public static final int imv_report=0x7f090404;
    public static final int imv_resend=0x7f090405;
    public static final int imv_right_top1=0x7f090406;
    public static final int imv_right_top1_crown=0x7f090407;
    public static final int imv_right_top2=0x7f090408;
    public static final int imv_right_top2_crown=0x7f090409;
    public static final int imv_right_top3=0x7f09040a;
    public static final int imv_right_top3_crown=0x7f09040b;
    /**
     * imv_selected (0x7f09040c) and iv_selected (0x7f090522) are separate ids. A view declared
     * with one name is not found by a lookup using the other.
     */
    public static final int imv_selected=0x7f09040c;
    public static final int imv_selector=0x7f09040d;
    public static final int imv_setting=0x7f09040e;
    public static final int imv_share=0x7f09040f;
    public static final int imv_share_close=0x7f090410;
    public static final int imv_share_land=0x7f090411;
    public static final int imv_sys_nimo=0x7f090412;
    public static final int imv_sys_pic=0x7f090413;
    public static final int imv_video_close=0x7f090414;
    public static final int imv_vip_decoration=0x7f090415;
    public static final int increment=0x7f090416;
    public static final int indicator_container=0x7f090417;
    public static final int info=0x7f090418;
    public static final int info_layout=0x7f090419;
    public static final int inline=0x7f09041a;
    public static final int ins_auth_layout=0x7f09041b;
    public static final int ins_close=0x7f09041c;
    public static final int interstitial_control_button=0x7f09041d;
    public static final int interstitial_control_view=0x7f09041e;
    public static final int invisible=0x7f09041f;
    public static final int invite_img=0x7f090420;
    public static final int invite_text=0x7f090421;
    public static final int invited_union_container=0x7f090422;
    public static final int inward=0x7f090423;
    public static final int italic=0x7f090424;
    public static final int italic_bold=0x7f090425;
    public static final int item=0x7f090426;
    public static final int item_add_img=0x7f090427;
    public static final int item_at_view=0x7f090428;
    public static final int item_avatar=0x7f090429;
    public static final int item_cancel_img=0x7f09042a;
    public static final int item_chat_push=0x7f09042b;
    public static final int item_color=0x7f09042c;
    public static final int item_color_none=0x7f09042d;
    public static final int item_color_select=0x7f09042e;
    public static final int item_comment_engagement_push=0x7f09042f;
    public static final int item_disconnect_switch=0x7f090430;
    public static final int item_display_switch=0x7f090431;
    public static final int item_download_img=0x7f090432;
    public static final int item_facebook=0x7f090433;
    public static final int item_follow_respect=0x7f090434;
    public static final int item_img=0x7f090435;
    public static final int item_ins=0x7f090436;
    public static final int item_layout=0x7f090437;
    public static final int item_like_engagement_push=0x7f090438;
    public static final int item_nofollownews=0x7f090439;
    public static final int item_notification=0x7f09043a;
    public static final int item_special_remind=0x7f09043b;
    public static final int item_sticker_img=0x7f09043c;
    public static final int item_stranger_msg=0x7f09043d;
    public static final int item_text=0x7f09043e;
    public static final int item_touch_helper_previous_elevation=0x7f09043f;
    public static final int item_touch_img=0x7f090440;
    public static final int item_twitter=0x7f090441;
    public static final int item_user_identity=0x7f090442;
    public static final int item_user_level=0x7f090443;
    public static final int item_view_ly=0x7f090444;
    public static final int iv_ad_close=0x7f090445;
    public static final int iv_ad_icon=0x7f090446;
    public static final int iv_ad_skip=0x7f090447;
    public static final int iv_ad_skip_countdown=0x7f090448;
    public static final int iv_add=0x7f090449;
    public static final int iv_add_video=0x7f09044a;
    public static final int iv_anchor_avatar=0x7f09044b;
    public static final int iv_arrow=0x7f09044c;
    public static final int iv_audience_avatar=0x7f09044d;
    public static final int iv_auto_up_mic=0x7f09044e;
    /**
     * One constant serves every layout that declares this name, so several inflated views can
     * carry the same id at once. findViewById returns the first match in the hierarchy it
     * searches, so a lookup has to start from the parent that owns the intended view.
     */
    public static final int iv_avatar=0x7f09044f;
    public static final int iv_avatar1=0x7f090450;
    public static final int iv_avatar2=0x7f090451;
    public static final int iv_avatar_border=0x7f090452;
    public static final int iv_avatar_certifation=0x7f090453;
    public static final int iv_avatar_crown=0x7f090454;
    public static final int iv_avatar_land=0x7f090455;
    public static final int iv_avatar_mystery=0x7f090456;
    public static final int iv_avatar_one=0x7f090457;
    public static final int iv_avatar_ring=0x7f090458;
    public static final int iv_avatar_three=0x7f090459;
    public static final int iv_avatar_two=0x7f09045a;
    public static final int iv_back=0x7f09045b;
    public static final int iv_backpack_icon=0x7f09045c;
    public static final int iv_badge=0x7f09045d;
    public static final int iv_badge_bg=0x7f09045e;
    public static final int iv_bar_head=0x7f09045f;
    public static final int iv_bg=0x7f090460;
    public static final int iv_bg_content=0x7f090461;
    public static final int iv_bg_right=0x7f090462;
    public static final int iv_bg_video_duration=0x7f090463;
    public static final int iv_block_icon=0x7f090464;
    public static final int iv_blur=0x7f090465;
    public static final int iv_bottom_right=0x7f090466;
    public static final int iv_box_avatar=0x7f090467;
    public static final int iv_broadcase_notice=0x7f090468;
    public static final int iv_broadcast_notice_remove=0x7f090469;
    public static final int iv_cancel=0x7f09046a;
    public static final int iv_caption_font_select=0x7f09046b;
    public static final int iv_center=0x7f09046c;
    public static final int iv_change_sound=0x7f09046d;
    public static final int iv_change_sound_none=0x7f09046e;
    public static final int iv_change_sound_select=0x7f09046f;
    public static final int iv_charge_activity=0x7f090470;
    public static final int iv_check=0x7f090471;
    public static final int iv_checked=0x7f090472;
    public static final int iv_choice_icon=0x7f090473;
    public static final int iv_circle=0x7f090474;
    public static final int iv_clear_code_text=0x7f090475;
    public static final int iv_clear_name_image=0x7f090476;
    public static final int iv_clear_password_text=0x7f090477;
    public static final int iv_clear_phone_text=0x7f090478;
    public static final int iv_clear_psw_text=0x7f090479;
    public static final int iv_clear_text=0x7f09047a;
    public static final int iv_clear_verify=0x7f09047b;
    public static final int iv_clip=0x7f09047c;
    public static final int iv_clip_avatar=0x7f09047d;
    public static final int iv_clip_cover=0x7f09047e;
    public static final int iv_close=0x7f09047f;
    public static final int iv_close_reason_back=0x7f090480;
    public static final int iv_combo_label=0x7f090481;
    public static final int iv_combo_slash_background=0x7f090482;
    public static final int iv_combo_text=0x7f090483;
    public static final int iv_common_exception=0x7f090484;
    public static final int iv_common_no_data=0x7f090485;
    public static final int iv_common_right=0x7f090486;
    public static final int iv_confirm=0x7f090487;
    public static final int iv_connect=0x7f090488;
    public static final int iv_contribute_bg=0x7f090489;
    public static final int iv_contribute_gift=0x7f09048a;
    public static final int iv_contribute_user_avatar=0x7f09048b;
    public static final int iv_copy=0x7f09048c;
    public static final int iv_country=0x7f09048d;
    public static final int iv_cover=0x7f09048e;
    /**
     * iv_cover_1 to iv_cover_3 (0x7f09048f to 0x7f090491) are followed by iv_cover_add, not by
     * iv_cover_select_1. The select variants sit further on, at 0x7f090494 to 0x7f090496. The
     * numeric suffixes of the two groups do not line up by a fixed offset that can be relied on.
     */
    public static final int iv_cover_1=0x7f09048f;
    public static final int iv_cover_2=0x7f090490;
    public static final int iv_cover_3=0x7f090491;
    public static final int iv_cover_add=0x7f090492;
    public static final int iv_cover_picture=0x7f090493;
    public static final int iv_cover_select_1=0x7f090494;
    public static final int iv_cover_select_2=0x7f090495;
    public static final int iv_cover_select_3=0x7f090496;
    /**
     * Digits sort before the underscore, so iv_crop_16_9 (0x7f090497) precedes iv_crop_1_1
     * (0x7f090498), because '6' is 0x36 and '_' is 0x5f. The order of these four constants says
     * nothing about the ratios in their names.
     */
    public static final int iv_crop_16_9=0x7f090497;
    public static final int iv_crop_1_1=0x7f090498;
    public static final int iv_crop_4_3=0x7f090499;
    public static final int iv_crop_9_16=0x7f09049a;
    public static final int iv_crop_back_img=0x7f09049b;
    public static final int iv_crop_free=0x7f09049c;
    public static final int iv_crop_sure=0x7f09049d;
    public static final int iv_crop_tite=0x7f09049e;
    public static final int iv_del=0x7f09049f;
    public static final int iv_diamond=0x7f0904a0;
    public static final int iv_diamond_area=0x7f0904a1;
    public static final int iv_diamond_global=0x7f0904a2;
    public static final int iv_disable_selected=0x7f0904a3;
    public static final int iv_discount=0x7f0904a4;
    public static final int iv_display=0x7f0904a5;
    public static final int iv_drawable_left=0x7f0904a6;
    public static final int iv_drawable_right=0x7f0904a7;
    public static final int iv_edit_action=0x7f0904a8;
    public static final int iv_editor_delete=0x7f0904a9;
    public static final int iv_elf_treasure_more=0x7f0904aa;
    public static final int iv_emoji_center=0x7f0904ab;
    public static final int iv_emoji_left=0x7f0904ac;
    public static final int iv_emoji_right=0x7f0904ad;
    public static final int iv_empty=0x7f0904ae;
    public static final int iv_empty_icon=0x7f0904af;
    public static final int iv_enable_selected=0x7f0904b0;
    public static final int iv_end=0x7f0904b1;
    public static final int iv_end_icon=0x7f0904b2;
    public static final int iv_event_img=0x7f0904b3;
    public static final int iv_event_more=0x7f0904b4;
    public static final int iv_exchange=0x7f0904b5;
    public static final int iv_fg=0x7f0904b6;
    public static final int iv_fire_one=0x7f0904b7;
    public static final int iv_fire_three=0x7f0904b8;
    public static final int iv_fire_two=0x7f0904b9;
    public static final int iv_flag=0x7f0904ba;
    public static final int iv_flag_left=0x7f0904bb;
    public static final int iv_flag_right=0x7f0904bc;
    public static final int iv_floating_dialog_fake=0x7f0904bd;
    public static final int iv_floating_dialog_fake_container=0x7f0904be;
    public static final int iv_floating_dialog_tip=0x7f0904bf;
    public static final int iv_follow=0x7f0904c0;
    public static final int iv_follow_anchor=0x7f0904c1;
    public static final int iv_follow_btn=0x7f0904c2;
    public static final int iv_follow_icon=0x7f0904c3;
    public static final int iv_follow_land=0x7f0904c4;
    public static final int iv_font_download=0x7f0904c5;
    public static final int iv_gender=0x7f0904c6;
    public static final int iv_gift=0x7f0904c7;
    /**
     * iv_gift_combo0 to iv_gift_combo3 occupy 0x7f0904c8 to 0x7f0904cb. Nothing keeps them
     * adjacent once other names are added, so indexing should go through an explicit array of the
     * four constants.
     */
    public static final int iv_gift_combo0=0x7f0904c8;
    public static final int iv_gift_combo1=0x7f0904c9;
    public static final int iv_gift_combo2=0x7f0904ca;
    public static final int iv_gift_combo3=0x7f0904cb;
    public static final int iv_gift_icon=0x7f0904cc;
    public static final int iv_grade=0x7f0904cd;
    public static final int iv_hat=0x7f0904ce;
    public static final int iv_head=0x7f0904cf;
    public static final int iv_head_bg=0x7f0904d0;
    public static final int iv_header=0x7f0904d1;
    public static final int iv_header_layout=0x7f0904d2;
    public static final int iv_icon=0x7f0904d3;
    public static final int iv_icon_pending=0x7f0904d4;
    public static final int iv_icon_progress=0x7f0904d5;
    public static final int iv_icon_right=0x7f0904d6;
    public static final int iv_icon_shadow=0x7f0904d7;
    public static final int iv_icon_success=0x7f0904d8;
    public static final int iv_image=0x7f0904d9;
    public static final int iv_img=0x7f0904da;
    public static final int iv_interact=0x7f0904db;
    public static final int iv_joinfans=0x7f0904dc;
    public static final int iv_left=0x7f0904dd;
    public static final int iv_left_more=0x7f0904de;
    public static final int iv_left_seek=0x7f0904df;
    public static final int iv_level_icon=0x7f0904e0;
    public static final int iv_level_num=0x7f0904e1;
    public static final int iv_level_pic=0x7f0904e2;
    public static final int iv_level_pic_left=0x7f0904e3;
    public static final int iv_live_cover=0x7f0904e4;
    public static final int iv_livehouse_cover=0x7f0904e5;
    public static final int iv_livehouse_follow_anchor=0x7f0904e6;
    public static final int iv_login_coin_guide=0x7f0904e7;
    public static final int iv_mask=0x7f0904e8;
    public static final int iv_music_close=0x7f0904e9;
    public static final int iv_mute=0x7f0904ea;
    public static final int iv_mvp=0x7f0904eb;
    public static final int iv_mystery_switch=0x7f0904ec;
    public static final int iv_next=0x7f0904ed;
    public static final int iv_noble_level=0x7f0904ee;
    public static final int iv_normal_diamond=0x7f0904ef;
    public static final int iv_notice_icon=0x7f0904f0;
    public static final int iv_notice_new_user=0x7f0904f1;
    public static final int iv_notification_close_icon=0x7f0904f2;
    public static final int iv_notification_icon=0x7f0904f3;
    public static final int iv_open_push_share=0x7f0904f4;
    public static final int iv_open_push_share_gap=0x7f0904f5;
    public static final int iv_option_area=0x7f0904f6;
    public static final int iv_option_global=0x7f0904f7;
    public static final int iv_option_room=0x7f0904f8;
    public static final int iv_pick_me_icon=0x7f0904f9;
    public static final int iv_pk=0x7f0904fa;
    public static final int iv_pk_icon=0x7f0904fb;
    public static final int iv_pk_winner_streak_line_qualifying=0x7f0904fc;
    public static final int iv_platform_icon=0x7f0904fd;
    public static final int iv_play=0x7f0904fe;
    public static final int iv_preview=0x7f0904ff;
    public static final int iv_progress=0x7f090500;
    public static final int iv_props_selected=0x7f090501;
    public static final int iv_psw_hide=0x7f090502;
    public static final int iv_quick_btn=0x7f090503;
    public static final int iv_radio=0x7f090504;
    public static final int iv_random_gift_bg=0x7f090505;
    public static final int iv_re_edit=0x7f090506;
    public static final int iv_receive=0x7f090507;
    public static final int iv_receiver_avatar=0x7f090508;
    public static final int iv_record=0x7f090509;
    public static final int iv_record_fans=0x7f09050a;
    public static final int iv_record_gift=0x7f09050b;
    public static final int iv_red_bag=0x7f09050c;
    public static final int iv_right=0x7f09050d;
    public static final int iv_right_arrow=0x7f09050e;
    public static final int iv_right_game_close=0x7f09050f;
    public static final int iv_right_game_menu=0x7f090510;
    public static final int iv_right_icon=0x7f090511;
    public static final int iv_right_more=0x7f090512;
    public static final int iv_right_seek=0x7f090513;
    public static final int iv_ring_mask=0x7f090514;
    public static final int iv_royal=0x7f090515;
    public static final int iv_royal_bg=0x7f090516;
    public static final int iv_rule=0x7f090517;
    public static final int iv_schedule=0x7f090518;
    public static final int iv_schedule_setting=0x7f090519;
    public static final int iv_schedule_share=0x7f09051a;
    public static final int iv_schedule_share_gap=0x7f09051b;
    public static final int iv_screenshot=0x7f09051c;
    public static final int iv_seek_bar=0x7f09051d;
    public static final int iv_seek_bg=0x7f09051e;
    public static final int iv_seek_line=0x7f09051f;
    public static final int iv_seek_line_bottom=0x7f090520;
    public static final int iv_seek_line_up=0x7f090521;
    public static final int iv_selected=0x7f090522;
    public static final int iv_selected_area=0x7f090523;
    public static final int iv_selected_global=0x7f090524;
    public static final int iv_selected_room=0x7f090525;
    public static final int iv_send=0x7f090526;
    public static final int iv_send_load=0x7f090527;
    public static final int iv_sex=0x7f090528;
    public static final int iv_share_icon=0x7f090529;
    public static final int iv_share_info=0x7f09052a;
    public static final int iv_show_level=0x7f09052b;
    public static final int iv_sort=0x7f09052c;
    public static final int iv_speechSet_back=0x7f09052d;
    public static final int iv_splash=0x7f09052e;
    public static final int iv_splash_close=0x7f09052f;
    public static final int iv_sr=0x7f090530;
    public static final int iv_star=0x7f090531;
    /**
     * iv_star_1 to iv_star_5 run from 0x7f090532 to 0x7f090536, with iv_star at 0x7f090531 just
     * before them. A loop that counts upward from iv_star_1 one step too far lands on iv_start at
     * 0x7f090537, not on an error.
     */
    public static final int iv_star_1=0x7f090532;
    public static final int iv_star_2=0x7f090533;
    public static final int iv_star_3=0x7f090534;
    public static final int iv_star_4=0x7f090535;
    public static final int iv_star_5=0x7f090536;
    public static final int iv_start=0x7f090537;
    public static final int iv_streaming_avatar=0x7f090538;
    /**
     * Case changes the order: iv_subScript_type (0x7f090539) comes before iv_subscibe (0x7f09053a)
     * because 'S' is 0x53 and 's' is 0x73. Two names that differ only in case would still get two
     * distinct constants.
     */
    public static final int iv_subScript_type=0x7f090539;
    public static final int iv_subscibe=0x7f09053a;
    public static final int iv_svip_icon=0x7f09053b;
    public static final int iv_synthetic_voice_close=0x7f09053c;
    public static final int iv_synthetic_voice_show_caption=0x7f09053d;
    public static final int iv_tag=0x7f09053e;
    public static final int iv_tag1=0x7f09053f;
    public static final int iv_tag2=0x7f090540;
    public static final int iv_tag_delete=0x7f090541;
    public static final int iv_tag_live=0x7f090542;
    public static final int iv_target_unit=0x7f090543;
    public static final int iv_task_condition_icon=0x7f090544;
    public static final int iv_task_level=0x7f090545;
    public static final int iv_task_level_circle=0x7f090546;
    public static final int iv_task_level_icon=0x7f090547;
    public static final int iv_text=0x7f090548;
    public static final int iv_time=0x7f090549;
    public static final int iv_time_garage=0x7f09054a;
    public static final int iv_tips_arrow=0x7f09054b;
    public static final int iv_title=0x7f09054c;
    /**
     * This is the last entry here, at 0x054d (1357). Counting from 0x0392 (914), that is 1357 -
     * 914 + 1 = 444 constants, one per field. The 16-bit entry field allows at most 65536 ids of
     * this type.
     */
    public static final int iv_toolbar_back=0x7f09054d;
}
