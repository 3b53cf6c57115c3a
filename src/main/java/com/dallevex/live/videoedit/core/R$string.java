/*
 * Maps string resource names to int resource identifiers, as one flat set of static final fields
 * with no behavior. Most fields are given a literal where they are declared, which makes them
 * compile-time constants. The rest are declared blank and assigned once in the static initializer
 * at the bottom, which makes them ordinary static finals read at run time. The class is never
 * instantiated and callers only read fields, so the only shared state is these values, fixed once
 * R$string has been initialized.
 */
package com.dallevex.live.videoedit.core;

/**
 * The class is final and holds only static members, so code reads a field such as
 * R$string.ve_retry directly and never through an instance.
 */
public final class R$string {
   /**
    * Each literal-initialized field like this one is a constant variable, so javac copies its
    * value into every class that reads it. A number changed here has no effect on callers that
    * were already compiled until they are rebuilt as well. Values rise with field order, from
    * 2131820546 here to 2131820572 for abc_toolbar_collapse_description.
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
    * Neighbouring identifiers need not be adjacent: app_name's 2131820835 comes straight after
    * 2131820572 in the field list. Code must not derive one identifier by adding an offset to
    * another.
    */
   public static final int app_name = 2131820835;
   public static final int appbar_scrolling_view_behavior = 2131820864;
   public static final int back_pressed_message = 2131820909;
   public static final int bottom_sheet_behavior = 2131821086;
   /**
    * Small gaps also occur inside a group: character_counter_content_description is 2131821218,
    * and the next field is 2131821220, so 2131821219 has no field here.
    */
   public static final int character_counter_content_description = 2131821218;
   public static final int character_counter_pattern = 2131821220;
   /**
    * The cube_ptr_ fields happen to be consecutive, from 2131821630 to 2131821638. Nothing in the
    * class guarantees that, so callers still have to name each field.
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
    * The download_ fields are also consecutive (2131821716 to 2131821722) and appear in the same
    * order as their names sort.
    */
   public static final int download_cancel = 2131821716;
   public static final int download_compeleted = 2131821717;
   public static final int download_failed = 2131821718;
   public static final int download_file_not_exist = 2131821719;
   public static final int download_md5_failed = 2131821720;
   public static final int download_pause = 2131821721;
   public static final int download_waiting = 2131821722;
   public static final int fab_transformation_scrim_behavior = 2131821865;
   public static final int fab_transformation_sheet_behavior = 2131821866;
   public static final int hide_bottom_view_on_scroll_behavior = 2131822516;
   /**
    * Declared blank, so unlike its literal-initialized neighbours this is not a constant variable.
    * Its value is read at run time, and a first read triggers initialization of R$string. It also
    * cannot serve as a switch case label or an annotation element value. The static block sets it
    * to 2131822623, which falls between hyzs_go_to_settings (2131822622) and
    * hyzs_ids_str_button_cancel (2131822624), not next to hyzs_account_ban, which it precedes
    * here.
    */
   public static final int hyzs_i_known;
   /**
    * The literal hyzs_ values keep rising with field order but skip numbers, for example
    * 2131822599 to 2131822601, and 2131822620 to 2131822622.
    */
   public static final int hyzs_account_ban = 2131822595;
   public static final int hyzs_action_bar_certification = 2131822596;
   public static final int hyzs_activity_center_registration = 2131822597;
   public static final int hyzs_alright = 2131822598;
   public static final int hyzs_anchor_feedback = 2131822599;
   public static final int hyzs_banner_adapter_null_error = 2131822601;
   public static final int hyzs_banner_adapter_use_error = 2131822602;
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
   public static final int hyzs_go_to_settings = 2131822622;
   /**
    * Some field pairs carry similar names yet different values, such as this one (2131822624) and
    * hyzs_cancel (2131822606). Each is a separate identifier, and code must use the one it means.
    */
   public static final int hyzs_ids_str_button_cancel = 2131822624;
   public static final int hyzs_ids_str_button_ok = 2131822625;
   public static final int hyzs_indicator_color_error = 2131822626;
   public static final int hyzs_indicator_null_error = 2131822627;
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
   public static final int hyzs_permission_desc_camera = 2131822648;
   public static final int hyzs_permission_desc_devices = 2131822649;
   public static final int hyzs_permission_desc_location = 2131822650;
   public static final int hyzs_permission_desc_record_audio = 2131822651;
   public static final int hyzs_permission_desc_storage = 2131822652;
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
   public static final int hyzs_save = 2131822678;
   public static final int hyzs_send = 2131822679;
   public static final int hyzs_set_network = 2131822680;
   public static final int hyzs_sex_female = 2131822681;
   public static final int hyzs_sex_male = 2131822682;
   public static final int hyzs_storage_permissions_denied = 2131822695;
   public static final int hyzs_str_day_before_yesterday = 2131822696;
   public static final int hyzs_str_today = 2131822697;
   public static final int hyzs_str_yesterday = 2131822698;
   public static final int hyzs_submit = 2131822699;
   public static final int hyzs_tips = 2131822701;
   public static final int hyzs_umeng_fb_powered_by = 2131822717;
   public static final int hyzs_unknow_error_please_try = 2131822718;
   public static final int mtp_app_name = 2131823674;
   public static final int mtrl_chip_close_icon_content_description = 2131823676;
   public static final int password_toggle_content_description = 2131824127;
   public static final int path_password_eye = 2131824129;
   public static final int path_password_eye_mask_strike_through = 2131824130;
   public static final int path_password_eye_mask_visible = 2131824131;
   public static final int path_password_strike_through = 2131824132;
   public static final int pickerview_cancel = 2131824170;
   public static final int pickerview_day = 2131824171;
   public static final int pickerview_hours = 2131824172;
   public static final int pickerview_minutes = 2131824173;
   public static final int pickerview_month = 2131824174;
   public static final int pickerview_seconds = 2131824175;
   public static final int pickerview_submit = 2131824176;
   public static final int pickerview_year = 2131824177;
   public static final int request_camera_permission = 2131824615;
   public static final int request_sound_permission = 2131824617;
   public static final int request_storage_permission = 2131824618;
   public static final int sample_str_action_time = 2131824754;
   public static final int sample_str_music_select_time = 2131824755;
   public static final int sample_str_record_time = 2131824756;
   public static final int sample_str_selectedtime = 2131824757;
   public static final int sample_str_time = 2131824758;
   public static final int search_menu_title = 2131824993;
   public static final int share_success = 2131825178;
   public static final int status_bar_notification_info_overflow = 2131825398;
   /**
    * Only identifiers live here. The format text that these three fields name is not in this
    * class, so nothing in it checks the pattern syntax.
    */
   public static final int str_date_format = 2131825421;
   public static final int str_short_date_format = 2131825422;
   public static final int str_time_format = 2131825423;
   /**
    * sysmsg_fmt0 through sysmsg_fmt4 run from 2131825751 to 2131825755, one apart, in suffix
    * order. Picking one by adding a suffix number to sysmsg_fmt0 would depend on an accident of
    * this table rather than any rule it keeps.
    */
   public static final int sysmsg_fmt0 = 2131825751;
   public static final int sysmsg_fmt1 = 2131825752;
   public static final int sysmsg_fmt2 = 2131825753;
   public static final int sysmsg_fmt3 = 2131825754;
   public static final int sysmsg_fmt4 = 2131825755;
   /**
    * Another blank final, assigned in the static block and read at run time. Its 2131826490 is one
    * below ve_album's 2131826491, so the blank and the literal ve_ fields interleave by value even
    * though they are declared apart.
    */
   public static final int ve_ai_track_tips;
   public static final int ve_album = 2131826491;
   public static final int ve_camera_permission_denied;
   public static final int ve_cancel_title = 2131826502;
   public static final int ve_change_cover = 2131826508;
   public static final int ve_change_head_trim_not_support;
   public static final int ve_changehead_quit = 2131826515;
   public static final int ve_changehead_quit_btn = 2131826516;
   public static final int ve_choose_head = 2131826517;
   public static final int ve_clip_limit;
   public static final int ve_compile_fail;
   public static final int ve_compile_fail_retry = 2131826523;
   public static final int ve_confirm = 2131826524;
   public static final int ve_draft_init_track_view_error = 2131826530;
   public static final int ve_empty_search = 2131826536;
   public static final int ve_empty_video_material;
   public static final int ve_exit = 2131826541;
   public static final int ve_font_anim;
   public static final int ve_font_box;
   public static final int ve_font_fancy;
   public static final int ve_format_compile_progress;
   public static final int ve_i_known = 2131826552;
   public static final int ve_loading = 2131826555;
   public static final int ve_local_gallery = 2131826556;
   public static final int ve_no_file = 2131826563;
   public static final int ve_no_network;
   public static final int ve_no_support_the_video_format = 2131826567;
   public static final int ve_no_uploading_video_tip = 2131826568;
   public static final int ve_not_support_change_cover;
   public static final int ve_other = 2131826572;
   /**
    * The blank ve_permission_desc_ and ve_permission_title_ fields get the consecutive values
    * 2131826573 to 2131826582 in the static block, in the same order they are declared.
    */
   public static final int ve_permission_desc_camera;
   public static final int ve_permission_desc_devices;
   public static final int ve_permission_desc_location;
   public static final int ve_permission_desc_record_audio;
   public static final int ve_permission_desc_storage;
   public static final int ve_permission_title_camera;
   public static final int ve_permission_title_devices;
   public static final int ve_permission_title_location;
   public static final int ve_permission_title_record_audio;
   public static final int ve_permission_title_storage;
   public static final int ve_record_cannot_putto_recordtrack;
   public static final int ve_record_cannot_remove;
   public static final int ve_record_overlap;
   public static final int ve_record_permission_denied = 2131826598;
   public static final int ve_retry = 2131826601;
   public static final int ve_search_result = 2131826605;
   public static final int ve_select_all = 2131826607;
   public static final int ve_shoot_video = 2131826608;
   public static final int ve_storage_permissions_denied;
   public static final int ve_style;
   public static final int ve_upload = 2131826642;
   public static final int ve_video_compile_tips = 2131826650;
   public static final int ve_video_edit = 2131826651;
   public static final int ve_video_home_system_low;
   public static final int ve_video_material_item_loading;
   public static final int ve_video_material_item_more;
   public static final int ve_video_material_tab_camera = 2131826657;
   public static final int ve_video_min_limit = 2131826658;
   public static final int ve_video_replace_error = 2131826660;
   /**
    * The last and highest value in the class, 2131826666. Any new field is placed by its value,
    * not appended blindly.
    */
   public static final int ve_zeroZZZ = 2131826666;

   static {
      // Java requires every blank static final above to be assigned exactly once in this block, so
      // dropping or repeating an assignment is a compile error, and each new blank field needs its
      // own line here. The block runs once, when R$string is first initialized, for example on the
      // first read of a blank field. A read of a literal field inlined into another class does not
      // trigger it.
      hyzs_i_known = 2131822623;
      ve_ai_track_tips = 2131826490;
      ve_camera_permission_denied = 2131826499;
      ve_change_head_trim_not_support = 2131826513;
      ve_clip_limit = 2131826518;
      ve_compile_fail = 2131826522;
      ve_empty_video_material = 2131826538;
      ve_font_anim = 2131826544;
      ve_font_box = 2131826545;
      ve_font_fancy = 2131826546;
      ve_format_compile_progress = 2131826548;
      ve_no_network = 2131826564;
      ve_not_support_change_cover = 2131826570;
      ve_permission_desc_camera = 2131826573;
      ve_permission_desc_devices = 2131826574;
      ve_permission_desc_location = 2131826575;
      ve_permission_desc_record_audio = 2131826576;
      ve_permission_desc_storage = 2131826577;
      ve_permission_title_camera = 2131826578;
      ve_permission_title_devices = 2131826579;
      ve_permission_title_location = 2131826580;
      ve_permission_title_record_audio = 2131826581;
      ve_permission_title_storage = 2131826582;
      ve_record_cannot_putto_recordtrack = 2131826594;
      ve_record_cannot_remove = 2131826595;
      ve_record_overlap = 2131826597;
      ve_storage_permissions_denied = 2131826626;
      ve_style = 2131826628;
      ve_video_home_system_low = 2131826653;
      ve_video_material_item_loading = 2131826655;
      ve_video_material_item_more = 2131826656;
   }

   /**
    * The private constructor blocks instantiation, even from inside the package, because the class
    * only carries static fields.
    */
   private R$string() {
   }
}
