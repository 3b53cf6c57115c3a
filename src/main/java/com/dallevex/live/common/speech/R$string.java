/*
 * Holds int identifiers for string resources, one public static final field per string, so callers
 * can pass a name such as hyzs_cancel in place of a raw number. Each field is a compile-time
 * constant, so Java copies its value into every class that reads it: editing a value here leaves
 * callers that were already compiled holding the old number. The class holds no state and cannot
 * be instantiated from outside, so its fields are read only as R$string.name.
 */
package com.dallevex.live.common.speech;

/**
 * Marked final and given no instance members, so no class can extend it and the static fields are
 * its whole content.
 */
public final class R$string {
    /**
     * Fields are listed in alphabetical order, and their values rise with that order and are all
     * distinct; a new field needs a number no other field here uses, or two names would resolve to
     * the same string.
     */
    public static final int abc_action_bar_home_description=0x7f110002;
    public static final int abc_action_bar_up_description=0x7f110003;
    public static final int abc_action_menu_overflow_description=0x7f110004;
    public static final int abc_action_mode_done=0x7f110005;
    public static final int abc_activity_chooser_view_see_all=0x7f110006;
    public static final int abc_activitychooserview_choose_application=0x7f110007;
    public static final int abc_capital_off=0x7f110008;
    public static final int abc_capital_on=0x7f110009;
    public static final int abc_menu_alt_shortcut_label=0x7f11000a;
    public static final int abc_menu_ctrl_shortcut_label=0x7f11000b;
    public static final int abc_menu_delete_shortcut_label=0x7f11000c;
    public static final int abc_menu_enter_shortcut_label=0x7f11000d;
    public static final int abc_menu_function_shortcut_label=0x7f11000e;
    public static final int abc_menu_meta_shortcut_label=0x7f11000f;
    public static final int abc_menu_shift_shortcut_label=0x7f110010;
    public static final int abc_menu_space_shortcut_label=0x7f110011;
    public static final int abc_menu_sym_shortcut_label=0x7f110012;
    public static final int abc_prepend_shortcut_label=0x7f110013;
    public static final int abc_search_hint=0x7f110014;
    public static final int abc_searchview_description_clear=0x7f110015;
    public static final int abc_searchview_description_query=0x7f110016;
    public static final int abc_searchview_description_search=0x7f110017;
    public static final int abc_searchview_description_submit=0x7f110018;
    public static final int abc_searchview_description_voice=0x7f110019;
    public static final int abc_shareactionprovider_share_with=0x7f11001a;
    public static final int abc_shareactionprovider_share_with_application=0x7f11001b;
    public static final int abc_toolbar_collapse_description=0x7f11001c;
    /**
     * The sequence has gaps: abc_toolbar_collapse_description is 0x7f11001c and app_name jumps to
     * 0x7f110123, so a value cannot be worked out from a field's position in this list.
     */
    public static final int app_name=0x7f110123;
    public static final int cube_ptr_hours_ago=0x7f11043e;
    public static final int cube_ptr_last_update=0x7f11043f;
    public static final int cube_ptr_minutes_ago=0x7f110440;
    public static final int cube_ptr_pull_down=0x7f110441;
    public static final int cube_ptr_pull_down_to_refresh=0x7f110442;
    public static final int cube_ptr_refresh_complete=0x7f110443;
    public static final int cube_ptr_refreshing=0x7f110444;
    public static final int cube_ptr_release_to_refresh=0x7f110445;
    public static final int cube_ptr_seconds_ago=0x7f110446;
    /**
     * These seven download values run consecutively from 0x7f110494 to 0x7f11049a, one per name in
     * the listed order.
     */
    public static final int download_cancel=0x7f110494;
    public static final int download_compeleted=0x7f110495;
    public static final int download_failed=0x7f110496;
    public static final int download_file_not_exist=0x7f110497;
    public static final int download_md5_failed=0x7f110498;
    public static final int download_pause=0x7f110499;
    public static final int download_waiting=0x7f11049a;
    /**
     * The hyzs fields form the largest group, and their numbering has gaps too:
     * hyzs_anchor_feedback is 0x7f110807 and the next field, hyzs_camera_permission_denied, is
     * 0x7f11080d.
     */
    public static final int hyzs_account_ban=0x7f110803;
    public static final int hyzs_action_bar_certification=0x7f110804;
    public static final int hyzs_activity_center_registration=0x7f110805;
    public static final int hyzs_alright=0x7f110806;
    public static final int hyzs_anchor_feedback=0x7f110807;
    public static final int hyzs_camera_permission_denied=0x7f11080d;
    /**
     * Pairs such as hyzs_cancel and hyzs_ids_str_button_cancel, or hyzs_ok and
     * hyzs_ids_str_button_ok, have different values, so each pair names two separate strings even
     * if their text matches.
     */
    public static final int hyzs_cancel=0x7f11080e;
    public static final int hyzs_confirm=0x7f11080f;
    public static final int hyzs_create_channel=0x7f110810;
    public static final int hyzs_delete=0x7f110811;
    public static final int hyzs_description_none=0x7f110812;
    public static final int hyzs_dividend_empty=0x7f110813;
    public static final int hyzs_done=0x7f110814;
    public static final int hyzs_edit=0x7f110816;
    public static final int hyzs_encode=0x7f110817;
    public static final int hyzs_end=0x7f110818;
    public static final int hyzs_exception_tip=0x7f110819;
    public static final int hyzs_exit=0x7f11081a;
    /**
     * hyzs_female and hyzs_sex_female, like hyzs_male and hyzs_sex_male, are likewise separate
     * identifiers; switching a caller from one to the other changes which string it gets.
     */
    public static final int hyzs_female=0x7f11081b;
    public static final int hyzs_file_downloading=0x7f11081c;
    public static final int hyzs_i_known=0x7f11081f;
    public static final int hyzs_ids_str_button_cancel=0x7f110820;
    public static final int hyzs_ids_str_button_ok=0x7f110821;
    public static final int hyzs_live_no_network=0x7f110825;
    public static final int hyzs_location_permission_denied=0x7f110826;
    public static final int hyzs_login_again=0x7f110827;
    public static final int hyzs_login_in_other_equipment=0x7f110828;
    public static final int hyzs_logout_passwd_changed=0x7f110829;
    public static final int hyzs_male=0x7f11082a;
    public static final int hyzs_messages=0x7f11082b;
    public static final int hyzs_network_error=0x7f11082c;
    public static final int hyzs_network_error_retry=0x7f11082d;
    public static final int hyzs_network_tips=0x7f11082e;
    public static final int hyzs_none=0x7f11082f;
    public static final int hyzs_not_found_picture=0x7f110830;
    public static final int hyzs_ok=0x7f110831;
    public static final int hyzs_online_service=0x7f110832;
    public static final int hyzs_open_gps_tip=0x7f110833;
    public static final int hyzs_press_again_to_exit=0x7f11084b;
    public static final int hyzs_pull_refresh_loading_tips=0x7f11084c;
    public static final int hyzs_refresh=0x7f11084d;
    public static final int hyzs_reject=0x7f11084e;
    public static final int hyzs_release=0x7f11084f;
    public static final int hyzs_request_camera_permission_tip=0x7f110850;
    public static final int hyzs_request_phone_state_permission_tip=0x7f110852;
    public static final int hyzs_request_record_audio_permission_tip=0x7f110853;
    public static final int hyzs_request_storage_permission_tip=0x7f110854;
    public static final int hyzs_save=0x7f110856;
    public static final int hyzs_send=0x7f110857;
    public static final int hyzs_set_network=0x7f110858;
    public static final int hyzs_sex_female=0x7f110859;
    public static final int hyzs_sex_male=0x7f11085a;
    /**
     * The twelve hyzs_speech fields are consecutive, from 0x7f11085b for hyzs_speech_default to
     * 0x7f110866 for hyzs_speech_volume, in the order listed.
     */
    public static final int hyzs_speech_default=0x7f11085b;
    public static final int hyzs_speech_enable=0x7f11085c;
    public static final int hyzs_speech_rate=0x7f11085d;
    public static final int hyzs_speech_set=0x7f11085e;
    public static final int hyzs_speech_shielded=0x7f11085f;
    public static final int hyzs_speech_shielded_hint=0x7f110860;
    public static final int hyzs_speech_sound=0x7f110861;
    public static final int hyzs_speech_sound_girl_1=0x7f110862;
    public static final int hyzs_speech_sound_girl_2=0x7f110863;
    public static final int hyzs_speech_sound_man_1=0x7f110864;
    public static final int hyzs_speech_sound_man_2=0x7f110865;
    public static final int hyzs_speech_volume=0x7f110866;
    public static final int hyzs_storage_permissions_denied=0x7f110867;
    public static final int hyzs_str_day_before_yesterday=0x7f110868;
    public static final int hyzs_str_today=0x7f110869;
    public static final int hyzs_str_yesterday=0x7f11086a;
    public static final int hyzs_submit=0x7f11086b;
    public static final int hyzs_tag_add=0x7f11086c;
    public static final int hyzs_tips=0x7f11086d;
    public static final int hyzs_umeng_fb_powered_by=0x7f11087d;
    public static final int hyzs_unknow_error_please_try=0x7f11087e;
    /**
     * mtp_app_name and app_name are separate identifiers, 0x7f110c3a and 0x7f110123, so each
     * refers to its own string.
     */
    public static final int mtp_app_name=0x7f110c3a;
    public static final int search_menu_title=0x7f111161;
    public static final int share_success=0x7f11121a;
    public static final int status_bar_notification_info_overflow=0x7f1112f6;
    /**
     * The three format names take consecutive values, from 0x7f11130d for str_date_format to
     * 0x7f11130f for str_time_format.
     */
    public static final int str_date_format=0x7f11130d;
    public static final int str_short_date_format=0x7f11130e;
    public static final int str_time_format=0x7f11130f;
    /**
     * The five sysmsg_fmt values are consecutive, so each numeric suffix equals the offset from
     * sysmsg_fmt0: sysmsg_fmt3 is 0x7f111457 + 3 = 0x7f11145a. That holds only while the five
     * values stay consecutive.
     */
    public static final int sysmsg_fmt0=0x7f111457;
    public static final int sysmsg_fmt1=0x7f111458;
    public static final int sysmsg_fmt2=0x7f111459;
    public static final int sysmsg_fmt3=0x7f11145a;
    public static final int sysmsg_fmt4=0x7f11145b;

    /**
     * The only constructor is private, so no other class can create an instance, and the fields
     * can only be read statically.
     */
    private R$string() {}
}
