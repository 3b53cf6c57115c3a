/*
 * Holds integer ids that name string resources, one public static final int per string, so other
 * code can pass a constant such as ve_cancel to Android lookups like Context.getString or
 * TextView.setText instead of hard-coding text. The class has no state or behaviour beyond these
 * constants and a private constructor, and it cannot be instantiated or subclassed. Values rise
 * strictly in declaration order, so no two names share an id, but they are not contiguous across
 * the whole list. Each field is a compile-time constant, so callers get the number inlined when
 * they compile.
 */
package com.duowan.live.anchor.videoedit.impl;

/**
 * Being final with only a private constructor, the class serves purely as a namespace for the
 * constants below; referencing R$string.hyzs_ok reads no instance. A class that uses one of these
 * fields has the int copied into its own bytecode at compile time, because Java resolves static
 * final primitives initialised with literals as constants, so changing a value here without
 * recompiling callers leaves them using the old number.
 */
public final class R$string {
   /**
    * From here through abc_toolbar_collapse_description is one unbroken run of 27 ids, 2131820546
    * up to 2131820572, each one above the previous; for example abc_action_bar_up_description is
    * 2131820546 + 1 = 2131820547.
    */
   public static final int abc_action_bar_home_description = 2131820546;
   public static final int abc_action_bar_up_description = 2131820547;
   public static final int abc_action_menu_overflow_description = 2131820548;
   public static final int abc_action_mode_done = 2131820549;
   public static final int abc_activity_chooser_view_see_all = 2131820550;
   public static final int abc_activitychooserview_choose_application = 2131820551;
   public static final int abc_capital_off = 2131820552;
   public static final int abc_capital_on = 2131820553;
   public static final int abc_menu_alt_shortcut_label = 2131820554;
   public static final int abc_menu_ctrl_shortcut_label = 2131820555;
   public static final int abc_menu_delete_shortcut_label = 2131820556;
   public static final int abc_menu_enter_shortcut_label = 2131820557;
   public static final int abc_menu_function_shortcut_label = 2131820558;
   public static final int abc_menu_meta_shortcut_label = 2131820559;
   public static final int abc_menu_shift_shortcut_label = 2131820560;
   public static final int abc_menu_space_shortcut_label = 2131820561;
   public static final int abc_menu_sym_shortcut_label = 2131820562;
   public static final int abc_prepend_shortcut_label = 2131820563;
   public static final int abc_search_hint = 2131820564;
   public static final int abc_searchview_description_clear = 2131820565;
   public static final int abc_searchview_description_query = 2131820566;
   public static final int abc_searchview_description_search = 2131820567;
   public static final int abc_searchview_description_submit = 2131820568;
   public static final int abc_searchview_description_voice = 2131820569;
   public static final int abc_shareactionprovider_share_with = 2131820570;
   public static final int abc_shareactionprovider_share_with_application = 2131820571;
   public static final int abc_toolbar_collapse_description = 2131820572;
   /**
    * After the abc run the sequence jumps: abc_toolbar_collapse_description is 2131820572 and
    * app_name is 2131820835, leaving 262 numbers unused in this class. Code must therefore never
    * derive one id from another by adding an offset across names; each one is taken from its own
    * field.
    */
   public static final int app_name = 2131820835;
   public static final int appbar_scrolling_view_behavior = 2131820864;
   public static final int back_pressed_message = 2131820909;
   public static final int bottom_sheet_behavior = 2131821086;
   /**
    * These two entries differ by 2 (2131821218 and 2131821220), so 2131821219 is not declared
    * here; an id built by arithmetic like that may name no string the app can resolve, and
    * Resources.getString throws Resources.NotFoundException when no resource has the id.
    */
   public static final int character_counter_content_description = 2131821218;
   public static final int character_counter_pattern = 2131821220;
   /**
    * The nine cube_ptr ids run without a gap from 2131821630 to 2131821638, so their relative
    * order matches their order here, but code still picks each by name, since only the field ties
    * a meaning to a number.
    */
   public static final int cube_ptr_hours_ago = 2131821630;
   public static final int cube_ptr_last_update = 2131821631;
   public static final int cube_ptr_minutes_ago = 2131821632;
   public static final int cube_ptr_pull_down = 2131821633;
   public static final int cube_ptr_pull_down_to_refresh = 2131821634;
   public static final int cube_ptr_refresh_complete = 2131821635;
   public static final int cube_ptr_refreshing = 2131821636;
   public static final int cube_ptr_release_to_refresh = 2131821637;
   public static final int cube_ptr_seconds_ago = 2131821638;
   /**
    * Seven download ids, 2131821716 through 2131821722, with no gap. Each is an int handle, not
    * text; showing one to the user means resolving it through Resources, which returns the string
    * for the device's current configuration, such as its locale.
    */
   public static final int download_cancel = 2131821716;
   public static final int download_compeleted = 2131821717;
   public static final int download_failed = 2131821718;
   public static final int download_file_not_exist = 2131821719;
   public static final int download_md5_failed = 2131821720;
   public static final int download_pause = 2131821721;
   public static final int download_waiting = 2131821722;
   /**
    * fab_transformation_scrim_behavior and fab_transformation_sheet_behavior take 2131821865 and
    * 2131821866; hide_bottom_view_on_scroll_behavior at 2131822516 follows after a gap of 649
    * undeclared numbers.
    */
   public static final int fab_transformation_scrim_behavior = 2131821865;
   public static final int fab_transformation_sheet_behavior = 2131821866;
   public static final int hide_bottom_view_on_scroll_behavior = 2131822516;
   /**
    * From here to hyzs_tips is a run of 107 consecutive ids, 2131822595 to 2131822701. Several
    * names here have close counterparts elsewhere in the class, such as hyzs_cancel and ve_cancel
    * or hyzs_i_known and ve_i_known; they are distinct ids (2131822606 versus 2131826501 for the
    * cancel pair), so replacing one with the other changes which resource is read.
    */
   public static final int hyzs_account_ban = 2131822595;
   public static final int hyzs_action_bar_certification = 2131822596;
   public static final int hyzs_activity_center_registration = 2131822597;
   public static final int hyzs_alright = 2131822598;
   public static final int hyzs_anchor_feedback = 2131822599;
   public static final int hyzs_background_start_permission_tip = 2131822600;
   public static final int hyzs_banner_adapter_null_error = 2131822601;
   public static final int hyzs_banner_adapter_use_error = 2131822602;
   public static final int hyzs_bit_rate = 2131822603;
   public static final int hyzs_camera_open_fail = 2131822604;
   public static final int hyzs_camera_permission_denied = 2131822605;
   public static final int hyzs_cancel = 2131822606;
   public static final int hyzs_confirm = 2131822607;
   public static final int hyzs_create_channel = 2131822608;
   public static final int hyzs_delete = 2131822609;
   public static final int hyzs_description_none = 2131822610;
   public static final int hyzs_dividend_empty = 2131822611;
   public static final int hyzs_done = 2131822612;
   public static final int hyzs_dot_layout_more = 2131822613;
   public static final int hyzs_edit = 2131822614;
   public static final int hyzs_encode = 2131822615;
   public static final int hyzs_end = 2131822616;
   public static final int hyzs_exception_tip = 2131822617;
   public static final int hyzs_exit = 2131822618;
   public static final int hyzs_female = 2131822619;
   public static final int hyzs_file_downloading = 2131822620;
   public static final int hyzs_frame_rate = 2131822621;
   public static final int hyzs_go_to_settings = 2131822622;
   public static final int hyzs_i_known = 2131822623;
   /**
    * hyzs_ids_str_button_cancel (2131822624) and hyzs_cancel (2131822606) are separate entries as
    * well; sharing a word in their names does not make them interchangeable.
    */
   public static final int hyzs_ids_str_button_cancel = 2131822624;
   public static final int hyzs_ids_str_button_ok = 2131822625;
   public static final int hyzs_indicator_color_error = 2131822626;
   public static final int hyzs_indicator_null_error = 2131822627;
   public static final int hyzs_live_gift = 2131822628;
   public static final int hyzs_live_no_network = 2131822629;
   public static final int hyzs_location_permission_denied = 2131822630;
   public static final int hyzs_login_again = 2131822631;
   public static final int hyzs_login_in_other_equipment = 2131822632;
   public static final int hyzs_logout_passwd_changed = 2131822633;
   public static final int hyzs_male = 2131822634;
   public static final int hyzs_messages = 2131822635;
   public static final int hyzs_network_error = 2131822636;
   public static final int hyzs_network_error_retry = 2131822637;
   public static final int hyzs_network_tips = 2131822638;
   public static final int hyzs_none = 2131822639;
   public static final int hyzs_not_found_picture = 2131822640;
   public static final int hyzs_ok = 2131822641;
   public static final int hyzs_online_service = 2131822642;
   public static final int hyzs_open_gps_tip = 2131822643;
   public static final int hyzs_opr_too_frequently = 2131822644;
   public static final int hyzs_opr_too_frequently_operate = 2131822645;
   public static final int hyzs_pc_live_notifination_content = 2131822646;
   public static final int hyzs_pc_live_notifination_title = 2131822647;
   /**
    * The hyzs_permission_desc and hyzs_permission_title groups each hold five entries with the
    * same five suffixes, camera, devices, location, record_audio and storage. Within this pair
    * each desc sits 14 below its title, for example camera at 2131822648 and 2131822662, but
    * matching a desc to its title is done by picking the same suffix, not by adding 14.
    */
   public static final int hyzs_permission_desc_camera = 2131822648;
   public static final int hyzs_permission_desc_devices = 2131822649;
   public static final int hyzs_permission_desc_location = 2131822650;
   public static final int hyzs_permission_desc_record_audio = 2131822651;
   public static final int hyzs_permission_desc_storage = 2131822652;
   /**
    * hyzs_permission_dialog_tip is followed by tip1 through tip8, nine consecutive ids from
    * 2131822653 to 2131822661. The suffix number and the id move together here (tip3 is 2131822653
    * + 3 = 2131822656), but nothing in the class promises that, so select by field rather than by
    * base plus index.
    */
   public static final int hyzs_permission_dialog_tip = 2131822653;
   public static final int hyzs_permission_dialog_tip1 = 2131822654;
   public static final int hyzs_permission_dialog_tip2 = 2131822655;
   public static final int hyzs_permission_dialog_tip3 = 2131822656;
   public static final int hyzs_permission_dialog_tip4 = 2131822657;
   public static final int hyzs_permission_dialog_tip5 = 2131822658;
   public static final int hyzs_permission_dialog_tip6 = 2131822659;
   public static final int hyzs_permission_dialog_tip7 = 2131822660;
   public static final int hyzs_permission_dialog_tip8 = 2131822661;
   public static final int hyzs_permission_title_camera = 2131822662;
   public static final int hyzs_permission_title_devices = 2131822663;
   public static final int hyzs_permission_title_location = 2131822664;
   public static final int hyzs_permission_title_record_audio = 2131822665;
   public static final int hyzs_permission_title_storage = 2131822666;
   public static final int hyzs_press_again_to_exit = 2131822667;
   public static final int hyzs_pull_refresh_loading_tips = 2131822668;
   public static final int hyzs_refresh = 2131822669;
   public static final int hyzs_reject = 2131822670;
   public static final int hyzs_release = 2131822671;
   public static final int hyzs_request_camera_permission_tip = 2131822672;
   public static final int hyzs_request_permission = 2131822673;
   public static final int hyzs_request_phone_state_permission_tip = 2131822674;
   public static final int hyzs_request_record_audio_permission_tip = 2131822675;
   public static final int hyzs_request_storage_permission_tip = 2131822676;
   public static final int hyzs_resolution = 2131822677;
   public static final int hyzs_save = 2131822678;
   public static final int hyzs_send = 2131822679;
   public static final int hyzs_set_network = 2131822680;
   public static final int hyzs_sex_female = 2131822681;
   public static final int hyzs_sex_male = 2131822682;
   public static final int hyzs_speech_default = 2131822683;
   public static final int hyzs_speech_enable = 2131822684;
   public static final int hyzs_speech_rate = 2131822685;
   public static final int hyzs_speech_set = 2131822686;
   public static final int hyzs_speech_shielded = 2131822687;
   public static final int hyzs_speech_shielded_hint = 2131822688;
   public static final int hyzs_speech_sound = 2131822689;
   /**
    * The four hyzs_speech_sound variants sit right after hyzs_speech_sound at 2131822689, taking
    * 2131822690 to 2131822693, with hyzs_speech_volume at 2131822694 closing the speech group.
    */
   public static final int hyzs_speech_sound_girl_1 = 2131822690;
   public static final int hyzs_speech_sound_girl_2 = 2131822691;
   public static final int hyzs_speech_sound_man_1 = 2131822692;
   public static final int hyzs_speech_sound_man_2 = 2131822693;
   public static final int hyzs_speech_volume = 2131822694;
   public static final int hyzs_storage_permissions_denied = 2131822695;
   public static final int hyzs_str_day_before_yesterday = 2131822696;
   public static final int hyzs_str_today = 2131822697;
   public static final int hyzs_str_yesterday = 2131822698;
   public static final int hyzs_submit = 2131822699;
   public static final int hyzs_tag_add = 2131822700;
   public static final int hyzs_tips = 2131822701;
   /**
    * The hyzs run breaks here: hyzs_tips is 2131822701 and hyzs_umeng_fb_powered_by is 2131822717,
    * so the fifteen numbers between them are not declared in this class even though the names on
    * both sides share the hyzs prefix.
    */
   public static final int hyzs_umeng_fb_powered_by = 2131822717;
   public static final int hyzs_unknow_error_please_try = 2131822718;
   /**
    * mtp_app_name (2131823674) and app_name (2131820835) are separate ids 2839 apart with no rule
    * linking them, so code wanting one of them must name it explicitly.
    */
   public static final int mtp_app_name = 2131823674;
   public static final int mtrl_chip_close_icon_content_description = 2131823676;
   public static final int password_toggle_content_description = 2131824127;
   public static final int path_password_eye = 2131824129;
   public static final int path_password_eye_mask_strike_through = 2131824130;
   public static final int path_password_eye_mask_visible = 2131824131;
   public static final int path_password_strike_through = 2131824132;
   /**
    * Eight pickerview ids, 2131824170 to 2131824177, with no gap among them; the path_password
    * entries just above take 2131824129 to 2131824132, skipping 2131824128 after
    * password_toggle_content_description.
    */
   public static final int pickerview_cancel = 2131824170;
   public static final int pickerview_day = 2131824171;
   public static final int pickerview_hours = 2131824172;
   public static final int pickerview_minutes = 2131824173;
   public static final int pickerview_month = 2131824174;
   public static final int pickerview_seconds = 2131824175;
   public static final int pickerview_submit = 2131824176;
   public static final int pickerview_year = 2131824177;
   /**
    * The three request ids are 2131824615, 2131824617 and 2131824618, so 2131824616 is skipped
    * between request_camera_permission and request_sound_permission; these are separate entries
    * from the hyzs_request and ve_permission ids.
    */
   public static final int request_camera_permission = 2131824615;
   public static final int request_sound_permission = 2131824617;
   public static final int request_storage_permission = 2131824618;
   /**
    * Five sample_str ids, consecutive from 2131824754 to 2131824758.
    */
   public static final int sample_str_action_time = 2131824754;
   public static final int sample_str_music_select_time = 2131824755;
   public static final int sample_str_record_time = 2131824756;
   public static final int sample_str_selectedtime = 2131824757;
   public static final int sample_str_time = 2131824758;
   /**
    * search_menu_title, share_success and status_bar_notification_info_overflow each stand alone
    * between gaps, at 2131824993, 2131825178 and 2131825398.
    */
   public static final int search_menu_title = 2131824993;
   public static final int share_success = 2131825178;
   public static final int status_bar_notification_info_overflow = 2131825398;
   /**
    * str_date_format, str_short_date_format and str_time_format hold three consecutive ids,
    * 2131825421 to 2131825423; the constants are only ints, so any pattern they name is obtained
    * by resolving the id, not from this class.
    */
   public static final int str_date_format = 2131825421;
   public static final int str_short_date_format = 2131825422;
   public static final int str_time_format = 2131825423;
   /**
    * The five sysmsg_fmt ids are consecutive, sysmsg_fmt0 at 2131825751 through sysmsg_fmt4 at
    * 2131825755, so an index n from 0 to 4 lines up as 2131825751 + n, for example n = 2 gives
    * 2131825753. Choosing through the named fields instead keeps working if the values move.
    */
   public static final int sysmsg_fmt0 = 2131825751;
   public static final int sysmsg_fmt1 = 2131825752;
   public static final int sysmsg_fmt2 = 2131825753;
   public static final int sysmsg_fmt3 = 2131825754;
   public static final int sysmsg_fmt4 = 2131825755;
   /**
    * The ve run, from here to the final constant, is 199 consecutive ids, 2131826468 to
    * 2131826666, with no gaps, the longest unbroken block in the class.
    */
   public static final int ve_action_change_head = 2131826468;
   public static final int ve_action_delete = 2131826469;
   public static final int ve_action_filter = 2131826470;
   public static final int ve_action_replace = 2131826471;
   public static final int ve_action_segmentation = 2131826472;
   public static final int ve_action_speed = 2131826473;
   public static final int ve_action_tailoring = 2131826474;
   public static final int ve_action_transparency = 2131826475;
   public static final int ve_action_voice = 2131826476;
   public static final int ve_action_volume = 2131826477;
   public static final int ve_add_caption = 2131826478;
   public static final int ve_add_customsticker_fail = 2131826479;
   public static final int ve_add_live_sticker = 2131826480;
   public static final int ve_add_live_sticker_error = 2131826481;
   public static final int ve_add_live_sticker_too_more = 2131826482;
   public static final int ve_add_live_sticker_track_too_more = 2131826483;
   public static final int ve_add_music = 2131826484;
   public static final int ve_add_sticker = 2131826485;
   public static final int ve_add_sticker_error = 2131826486;
   public static final int ve_add_sticker_limit = 2131826487;
   public static final int ve_addclip_fali = 2131826488;
   public static final int ve_addmusic_fail = 2131826489;
   public static final int ve_ai_track_tips = 2131826490;
   public static final int ve_album = 2131826491;
   public static final int ve_all_music = 2131826492;
   public static final int ve_all_sticker = 2131826493;
   public static final int ve_animation = 2131826494;
   public static final int ve_audio_type_not_supper = 2131826495;
   public static final int ve_bg_black = 2131826496;
   public static final int ve_bg_blur = 2131826497;
   public static final int ve_bg_title = 2131826498;
   public static final int ve_camera_permission_denied = 2131826499;
   public static final int ve_can_t_share = 2131826500;
   public static final int ve_cancel = 2131826501;
   public static final int ve_cancel_title = 2131826502;
   public static final int ve_canvas = 2131826503;
   public static final int ve_canvas_ratio = 2131826504;
   public static final int ve_caption = 2131826505;
   public static final int ve_caption_style = 2131826506;
   public static final int ve_caption_time_limit = 2131826507;
   public static final int ve_change_cover = 2131826508;
   public static final int ve_change_head_list_title = 2131826509;
   public static final int ve_change_head_ratio_not_support = 2131826510;
   public static final int ve_change_head_select_tips = 2131826511;
   public static final int ve_change_head_title = 2131826512;
   public static final int ve_change_head_trim_not_support = 2131826513;
   public static final int ve_change_speed_tips = 2131826514;
   public static final int ve_changehead_quit = 2131826515;
   public static final int ve_changehead_quit_btn = 2131826516;
   public static final int ve_choose_head = 2131826517;
   public static final int ve_clip_limit = 2131826518;
   public static final int ve_color_background = 2131826519;
   public static final int ve_color_stroke = 2131826520;
   public static final int ve_color_text = 2131826521;
   /**
    * ve_compile_fail (2131826522) and ve_compile_fail_retry (2131826523) are adjacent but separate
    * entries; a lookup of one never returns the other's resource.
    */
   public static final int ve_compile_fail = 2131826522;
   public static final int ve_compile_fail_retry = 2131826523;
   public static final int ve_confirm = 2131826524;
   public static final int ve_cover_local = 2131826525;
   public static final int ve_cover_save = 2131826526;
   public static final int ve_cover_title = 2131826527;
   public static final int ve_cut = 2131826528;
   public static final int ve_delete = 2131826529;
   public static final int ve_draft_init_track_view_error = 2131826530;
   public static final int ve_editclip_hint = 2131826531;
   public static final int ve_editclip_title = 2131826532;
   public static final int ve_editclip_url_hint = 2131826533;
   public static final int ve_empty_add = 2131826534;
   public static final int ve_empty_clip = 2131826535;
   public static final int ve_empty_search = 2131826536;
   public static final int ve_empty_sticker = 2131826537;
   public static final int ve_empty_video_material = 2131826538;
   public static final int ve_end = 2131826539;
   public static final int ve_end_rect = 2131826540;
   public static final int ve_exit = 2131826541;
   public static final int ve_export_success = 2131826542;
   public static final int ve_export_template = 2131826543;
   public static final int ve_font_anim = 2131826544;
   public static final int ve_font_box = 2131826545;
   public static final int ve_font_fancy = 2131826546;
   public static final int ve_font_style = 2131826547;
   public static final int ve_format_compile_progress = 2131826548;
   public static final int ve_format_composer_progress = 2131826549;
   public static final int ve_host_music = 2131826550;
   public static final int ve_hurry_to_retry = 2131826551;
   public static final int ve_i_known = 2131826552;
   public static final int ve_input_hint = 2131826553;
   public static final int ve_intensity = 2131826554;
   public static final int ve_loading = 2131826555;
   public static final int ve_local_gallery = 2131826556;
   public static final int ve_local_music = 2131826557;
   public static final int ve_lost_msg = 2131826558;
   public static final int ve_lost_title = 2131826559;
   public static final int ve_music = 2131826560;
   public static final int ve_music_time_limit = 2131826561;
   public static final int ve_music_volume = 2131826562;
   public static final int ve_no_file = 2131826563;
   public static final int ve_no_network = 2131826564;
   public static final int ve_no_support_sticker_format = 2131826565;
   public static final int ve_no_support_the_audio_format = 2131826566;
   public static final int ve_no_support_the_video_format = 2131826567;
   public static final int ve_no_uploading_video_tip = 2131826568;
   public static final int ve_not_download = 2131826569;
   public static final int ve_not_support_change_cover = 2131826570;
   public static final int ve_opacity = 2131826571;
   public static final int ve_other = 2131826572;
   /**
    * The ve permission set repeats the hyzs suffixes, but here desc and title for a suffix are 5
    * apart, for example ve_permission_desc_camera 2131826573 and ve_permission_title_camera
    * 2131826578, against 14 in the hyzs set, so no shared offset links desc to title across the
    * two groups.
    */
   public static final int ve_permission_desc_camera = 2131826573;
   public static final int ve_permission_desc_devices = 2131826574;
   public static final int ve_permission_desc_location = 2131826575;
   public static final int ve_permission_desc_record_audio = 2131826576;
   public static final int ve_permission_desc_storage = 2131826577;
   public static final int ve_permission_title_camera = 2131826578;
   public static final int ve_permission_title_devices = 2131826579;
   public static final int ve_permission_title_location = 2131826580;
   public static final int ve_permission_title_record_audio = 2131826581;
   public static final int ve_permission_title_storage = 2131826582;
   public static final int ve_photo_move = 2131826583;
   public static final int ve_photo_none = 2131826584;
   public static final int ve_picture_in_picture = 2131826585;
   public static final int ve_play_error = 2131826586;
   public static final int ve_press_record = 2131826587;
   public static final int ve_press_recording = 2131826588;
   public static final int ve_preview = 2131826589;
   public static final int ve_publish = 2131826590;
   public static final int ve_quit = 2131826591;
   public static final int ve_quit_only = 2131826592;
   public static final int ve_record = 2131826593;
   public static final int ve_record_cannot_putto_recordtrack = 2131826594;
   public static final int ve_record_cannot_remove = 2131826595;
   public static final int ve_record_limit = 2131826596;
   public static final int ve_record_overlap = 2131826597;
   public static final int ve_record_permission_denied = 2131826598;
   public static final int ve_record_time_limit = 2131826599;
   public static final int ve_replace_live_sticker_error = 2131826600;
   public static final int ve_retry = 2131826601;
   public static final int ve_save_quit = 2131826602;
   public static final int ve_scale_fail = 2131826603;
   public static final int ve_search_music_hint = 2131826604;
   public static final int ve_search_result = 2131826605;
   public static final int ve_segment_limit = 2131826606;
   public static final int ve_select_all = 2131826607;
   public static final int ve_shoot_video = 2131826608;
   public static final int ve_start_rect = 2131826609;
   public static final int ve_sticker = 2131826610;
   /**
    * The sticker entries from ve_sticker at 2131826610 to ve_sticker_video_empty at 2131826625
    * take sixteen consecutive ids.
    */
   public static final int ve_sticker_add_ai_track = 2131826611;
   public static final int ve_sticker_add_frame = 2131826612;
   public static final int ve_sticker_add_frame_empty = 2131826613;
   public static final int ve_sticker_add_point_video_empty = 2131826614;
   public static final int ve_sticker_ai_tracking = 2131826615;
   public static final int ve_sticker_edit_amin = 2131826616;
   public static final int ve_sticker_empty = 2131826617;
   public static final int ve_sticker_export_vid_tip = 2131826618;
   public static final int ve_sticker_out_put_frame = 2131826619;
   public static final int ve_sticker_remove_frame = 2131826620;
   public static final int ve_sticker_remove_point_empty = 2131826621;
   public static final int ve_sticker_remove_point_error = 2131826622;
   public static final int ve_sticker_replace_tips = 2131826623;
   public static final int ve_sticker_time_limit = 2131826624;
   public static final int ve_sticker_video_empty = 2131826625;
   public static final int ve_storage_permissions_denied = 2131826626;
   public static final int ve_strings_complete = 2131826627;
   public static final int ve_style = 2131826628;
   public static final int ve_sure = 2131826629;
   public static final int ve_switch_ratio_not_support = 2131826630;
   public static final int ve_synthetic_voice = 2131826631;
   public static final int ve_synthetic_voice_error_tips = 2131826632;
   public static final int ve_synthetic_voice_show_caption = 2131826633;
   public static final int ve_synthetic_voice_tip = 2131826634;
   public static final int ve_synthetic_voice_type = 2131826635;
   /**
    * The four ve_synthetic_voice_type variants follow ve_synthetic_voice_type at 2131826635, using
    * 2131826636 to 2131826639.
    */
   public static final int ve_synthetic_voice_type_boy = 2131826636;
   public static final int ve_synthetic_voice_type_gird = 2131826637;
   public static final int ve_synthetic_voice_type_lolita = 2131826638;
   public static final int ve_synthetic_voice_type_storytellers = 2131826639;
   public static final int ve_tailoring_not_support = 2131826640;
   public static final int ve_title_synthetic_voice = 2131826641;
   public static final int ve_upload = 2131826642;
   public static final int ve_use = 2131826643;
   /**
    * The six ve_video_change_sound entries run from 2131826644 to 2131826649.
    */
   public static final int ve_video_change_sound_boy = 2131826644;
   public static final int ve_video_change_sound_dianliu = 2131826645;
   public static final int ve_video_change_sound_girl = 2131826646;
   public static final int ve_video_change_sound_jiqiren = 2131826647;
   public static final int ve_video_change_sound_konglin = 2131826648;
   public static final int ve_video_change_sound_none = 2131826649;
   public static final int ve_video_compile_tips = 2131826650;
   public static final int ve_video_edit = 2131826651;
   public static final int ve_video_export_error = 2131826652;
   public static final int ve_video_home_system_low = 2131826653;
   public static final int ve_video_limit_format = 2131826654;
   public static final int ve_video_material_item_loading = 2131826655;
   public static final int ve_video_material_item_more = 2131826656;
   public static final int ve_video_material_tab_camera = 2131826657;
   public static final int ve_video_min_limit = 2131826658;
   public static final int ve_video_position_change_tip = 2131826659;
   public static final int ve_video_replace_error = 2131826660;
   public static final int ve_video_retry = 2131826661;
   public static final int ve_video_speed_1s_tips = 2131826662;
   public static final int ve_video_sticker_local_upload = 2131826663;
   public static final int ve_video_volume = 2131826664;
   public static final int ve_video_volume_title = 2131826665;
   /**
    * ve_zeroZZZ is the last constant and the largest id in the class, 2131826666, closing the ve
    * run that began at 2131826468.
    */
   public static final int ve_zeroZZZ = 2131826666;

   /**
    * With the class final, this private constructor blocks instantiation and subclassing from
    * outside; all access goes through the static fields, and reading one needs no object and does
    * not even initialise this class, because the value is already inlined in the caller.
    */
   private R$string() {
   }
}
