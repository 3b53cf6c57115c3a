package com.dallevex.nimo;

/**
 * Each constant is the numeric ID of a view-ID resource, in Android's 0xPPTTEEEE layout: package
 * byte, type byte, then a 16-bit entry index. All values here share the prefix 0x7f09, so they
 * come from one package and one resource type. The values must match the app's resource table, so
 * editing a number here does not change the view a layout or lookup points at. These are static
 * final int compile-time constants, so Java copies each value into every class that reads it. A
 * changed value only reaches those classes once they are rebuilt. Being constant expressions, they
 * can also serve as switch case labels.
 */
public final class R$id {
  /**
   * Worked split: 0x7f0906ff is package 0x7f, type 0x09, entry 0x06ff = 1791. The entries in this
   * class run without gaps from 1791 up to 2213 (0x08a5), which is 423 constants.
   */
  public static final int mbridge_reward_bottom_layout = 0x7f0906ff;

  /**
   * The entry index carries from 0x06ff to 0x0700 with no gap, so the sequence is a plain count.
   * Nothing is aligned to a byte boundary.
   */
  public static final int mbridge_reward_bottom_widget = 0x7f090700;

  public static final int mbridge_reward_choice_one_like_iv = 0x7f090701;

  public static final int mbridge_reward_click_tv = 0x7f090702;

  public static final int mbridge_reward_cta_layout = 0x7f090703;

  public static final int mbridge_reward_desc_tv = 0x7f090704;

  public static final int mbridge_reward_end_card_item_iv = 0x7f090705;

  public static final int mbridge_reward_end_card_item_title_tv = 0x7f090706;

  public static final int mbridge_reward_end_card_like_tv = 0x7f090707;

  public static final int mbridge_reward_end_card_more_offer_rl = 0x7f090708;

  public static final int mbridge_reward_end_card_offer_title_rl = 0x7f090709;

  public static final int mbridge_reward_header_layout = 0x7f09070a;

  public static final int mbridge_reward_icon_riv = 0x7f09070b;

  public static final int mbridge_reward_logo_iv = 0x7f09070c;

  public static final int mbridge_reward_popview = 0x7f09070d;

  public static final int mbridge_reward_root_container = 0x7f09070e;

  public static final int mbridge_reward_scale_webview_layout = 0x7f09070f;

  public static final int mbridge_reward_segment_progressbar = 0x7f090710;

  public static final int mbridge_reward_stars_mllv = 0x7f090711;

  public static final int mbridge_reward_title_tv = 0x7f090712;

  public static final int mbridge_rl_content = 0x7f090713;

  public static final int mbridge_rl_mediaview_root = 0x7f090714;

  public static final int mbridge_rl_playing_close = 0x7f090715;

  public static final int mbridge_sound_switch = 0x7f090716;

  public static final int mbridge_splash_feedback = 0x7f090717;

  public static final int mbridge_splash_iv_foregroundimage = 0x7f090718;

  public static final int mbridge_splash_iv_icon = 0x7f090719;

  public static final int mbridge_splash_iv_image = 0x7f09071a;

  public static final int mbridge_splash_iv_image_bg = 0x7f09071b;

  public static final int mbridge_splash_iv_link = 0x7f09071c;

  public static final int mbridge_splash_landscape_foreground = 0x7f09071d;

  public static final int mbridge_splash_layout_appinfo = 0x7f09071e;

  public static final int mbridge_splash_layout_foreground = 0x7f09071f;

  public static final int mbridge_splash_topcontroller = 0x7f090720;

  public static final int mbridge_splash_tv_adcircle = 0x7f090721;

  public static final int mbridge_splash_tv_adrect = 0x7f090722;

  public static final int mbridge_splash_tv_app_desc = 0x7f090723;

  public static final int mbridge_splash_tv_appinfo = 0x7f090724;

  public static final int mbridge_splash_tv_click = 0x7f090725;

  public static final int mbridge_splash_tv_permission = 0x7f090726;

  public static final int mbridge_splash_tv_privacy = 0x7f090727;

  public static final int mbridge_splash_tv_skip = 0x7f090728;

  public static final int mbridge_splash_tv_title = 0x7f090729;

  public static final int mbridge_sv_starlevel = 0x7f09072a;

  public static final int mbridge_tag_icon = 0x7f09072b;

  public static final int mbridge_tag_title = 0x7f09072c;

  public static final int mbridge_temp_container = 0x7f09072d;

  public static final int mbridge_textView = 0x7f09072e;

  public static final int mbridge_text_layout = 0x7f09072f;

  public static final int mbridge_textureview = 0x7f090730;

  public static final int mbridge_title_layout = 0x7f090731;

  public static final int mbridge_top_control = 0x7f090732;

  public static final int mbridge_top_finger_bg = 0x7f090733;

  public static final int mbridge_top_icon_iv = 0x7f090734;

  public static final int mbridge_top_item_rl = 0x7f090735;

  public static final int mbridge_top_iv = 0x7f090736;

  public static final int mbridge_top_play_bg = 0x7f090737;

  public static final int mbridge_top_ration = 0x7f090738;

  public static final int mbridge_top_title_tv = 0x7f090739;

  public static final int mbridge_tv_appdesc = 0x7f09073a;

  public static final int mbridge_tv_apptitle = 0x7f09073b;

  public static final int mbridge_tv_count = 0x7f09073c;

  public static final int mbridge_tv_cta = 0x7f09073d;

  public static final int mbridge_tv_desc = 0x7f09073e;

  public static final int mbridge_tv_flag = 0x7f09073f;

  public static final int mbridge_tv_install = 0x7f090740;

  public static final int mbridge_tv_number = 0x7f090741;

  public static final int mbridge_tv_number_layout = 0x7f090742;

  public static final int mbridge_tv_reward_status = 0x7f090743;

  public static final int mbridge_tv_title = 0x7f090744;

  public static final int mbridge_tv_vasttag = 0x7f090745;

  public static final int mbridge_tv_vasttitle = 0x7f090746;

  public static final int mbridge_vec_btn = 0x7f090747;

  public static final int mbridge_vec_iv_close = 0x7f090748;

  public static final int mbridge_vec_iv_icon = 0x7f090749;

  public static final int mbridge_vec_tv_desc = 0x7f09074a;

  public static final int mbridge_vec_tv_title = 0x7f09074b;

  public static final int mbridge_vfpv = 0x7f09074c;

  public static final int mbridge_vfpv_fl = 0x7f09074d;

  public static final int mbridge_video_common_alertview_cancel_button = 0x7f09074e;

  public static final int mbridge_video_common_alertview_confirm_button = 0x7f09074f;

  public static final int mbridge_video_common_alertview_contentview = 0x7f090750;

  public static final int mbridge_video_common_alertview_contentview_scrollview = 0x7f090751;

  public static final int mbridge_video_common_alertview_private_action_button = 0x7f090752;

  public static final int mbridge_video_common_alertview_titleview = 0x7f090753;

  public static final int mbridge_video_progress_bar = 0x7f090754;

  public static final int mbridge_video_templete_container = 0x7f090755;

  public static final int mbridge_video_templete_progressbar = 0x7f090756;

  public static final int mbridge_video_templete_videoview = 0x7f090757;

  public static final int mbridge_video_templete_webview_parent = 0x7f090758;

  public static final int mbridge_videoview_bg = 0x7f090759;

  public static final int mbridge_view_cover = 0x7f09075a;

  public static final int mbridge_viewgroup_ctaroot = 0x7f09075b;

  public static final int mbridge_windwv_close = 0x7f09075c;

  public static final int mbridge_windwv_content_rl = 0x7f09075d;

  public static final int media_actions = 0x7f09075e;

  /**
   * A name ending in _tag suggests use as a key for View.setTag(int, Object). That method accepts
   * only keys that are application resource IDs. A value with 0x7f as its top byte meets that
   * rule, whereas a made-up small integer would make the call throw.
   */
  public static final int media_controller_compat_view_tag = 0x7f09075f;

  public static final int media_status_view = 0x7f090760;

  public static final int menu_container = 0x7f090761;

  public static final int menu_crop = 0x7f090762;

  public static final int menu_loader = 0x7f090763;

  public static final int message = 0x7f090764;

  /**
   * The order is byte-wise by name, not case-insensitive. "messageCenter_container" comes after
   * "message" and before "message_content_container" because 'C' (0x43) sorts before '_' (0x5f).
   */
  public static final int messageCenter_container = 0x7f090765;

  public static final int messageCenter_root = 0x7f090766;

  public static final int message_content_container = 0x7f090767;

  public static final int message_divider = 0x7f090768;

  public static final int message_end_delete_layout = 0x7f090769;

  public static final int message_icon = 0x7f09076a;

  public static final int message_layout = 0x7f09076b;

  public static final int message_swipe_layout = 0x7f09076c;

  public static final int message_swipe_linear = 0x7f09076d;

  public static final int middle = 0x7f09076e;

  public static final int min = 0x7f09076f;

  public static final int mini = 0x7f090770;

  public static final int mint_cell_root = 0x7f090771;

  public static final int mobile_text = 0x7f090772;

  public static final int month = 0x7f090773;

  public static final int month_grid = 0x7f090774;

  public static final int month_navigation_bar = 0x7f090775;

  public static final int month_navigation_fragment_toggle = 0x7f090776;

  public static final int month_navigation_next = 0x7f090777;

  public static final int month_navigation_previous = 0x7f090778;

  public static final int month_title = 0x7f090779;

  public static final int more_image = 0x7f09077a;

  public static final int more_img = 0x7f09077b;

  public static final int more_layout = 0x7f09077c;

  public static final int more_text = 0x7f09077d;

  public static final int motion_base = 0x7f09077e;

  public static final int move_view_container = 0x7f09077f;

  public static final int mp4 = 0x7f090780;

  public static final int mp4_layout = 0x7f090781;

  public static final int mp4_view_layout = 0x7f090782;

  public static final int mrec_ad_view_container = 0x7f090783;

  public static final int mrec_control_button = 0x7f090784;

  public static final int mrec_control_view = 0x7f090785;

  public static final int msg = 0x7f090786;

  public static final int msg_container = 0x7f090787;

  public static final int msg_lin = 0x7f090788;

  public static final int mtrl_anchor_parent = 0x7f090789;

  public static final int mtrl_calendar_day_selector_frame = 0x7f09078a;

  public static final int mtrl_calendar_days_of_week = 0x7f09078b;

  public static final int mtrl_calendar_frame = 0x7f09078c;

  public static final int mtrl_calendar_main_pane = 0x7f09078d;

  public static final int mtrl_calendar_months = 0x7f09078e;

  public static final int mtrl_calendar_selection_frame = 0x7f09078f;

  public static final int mtrl_calendar_text_input_frame = 0x7f090790;

  public static final int mtrl_calendar_year_selector_frame = 0x7f090791;

  public static final int mtrl_card_checked_layer_id = 0x7f090792;

  public static final int mtrl_child_content_container = 0x7f090793;

  public static final int mtrl_internal_children_alpha_tag = 0x7f090794;

  public static final int mtrl_motion_snapshot_view = 0x7f090795;

  public static final int mtrl_picker_fullscreen = 0x7f090796;

  public static final int mtrl_picker_header = 0x7f090797;

  public static final int mtrl_picker_header_selection_text = 0x7f090798;

  public static final int mtrl_picker_header_title_and_selection = 0x7f090799;

  public static final int mtrl_picker_header_toggle = 0x7f09079a;

  public static final int mtrl_picker_text_input_date = 0x7f09079b;

  public static final int mtrl_picker_text_input_range_end = 0x7f09079c;

  public static final int mtrl_picker_text_input_range_start = 0x7f09079d;

  public static final int mtrl_picker_title_text = 0x7f09079e;

  public static final int mtrl_view_tag_bottom_padding = 0x7f09079f;

  public static final int mtv_msg = 0x7f0907a0;

  public static final int mtv_tips = 0x7f0907a1;

  /**
   * "multiThumbnailSequenceView" sits between "mtv_tips" and "multiply". In the six-character
   * prefixes "multiT" and "multip", 'T' (0x54) sorts before 'p' (0x70), so the upper-case letter
   * wins.
   */
  public static final int multiThumbnailSequenceView = 0x7f0907a2;

  public static final int multiply = 0x7f0907a3;

  public static final int music_add_local_tv = 0x7f0907a4;

  public static final int music_anchor = 0x7f0907a5;

  public static final int music_bottom_ly = 0x7f0907a6;

  public static final int music_download_img = 0x7f0907a7;

  public static final int music_finish_img = 0x7f0907a8;

  public static final int music_function_layout = 0x7f0907a9;

  public static final int music_img = 0x7f0907aa;

  public static final int music_item_add = 0x7f0907ab;

  public static final int music_item_anchor = 0x7f0907ac;

  public static final int music_item_close = 0x7f0907ad;

  public static final int music_item_del_all = 0x7f0907ae;

  public static final int music_item_icon_text = 0x7f0907af;

  public static final int music_item_name = 0x7f0907b0;

  public static final int music_item_name_layout = 0x7f0907b1;

  public static final int music_item_play_layout = 0x7f0907b2;

  public static final int music_list_ly = 0x7f0907b3;

  public static final int music_list_view = 0x7f0907b4;

  public static final int music_local_recycler_view = 0x7f0907b5;

  public static final int music_name = 0x7f0907b6;

  public static final int music_name_layout = 0x7f0907b7;

  public static final int music_name_music_anchor = 0x7f0907b8;

  public static final int music_name_music_title = 0x7f0907b9;

  public static final int music_play_img = 0x7f0907ba;

  public static final int music_playing_anim = 0x7f0907bb;

  public static final int music_recycler_view = 0x7f0907bc;

  public static final int music_search_ly = 0x7f0907bd;

  public static final int music_search_view = 0x7f0907be;

  public static final int music_song_tv = 0x7f0907bf;

  public static final int music_time_tv = 0x7f0907c0;

  public static final int music_touch_icon = 0x7f0907c1;

  public static final int music_use_btn = 0x7f0907c2;

  public static final int music_volume_finish_img = 0x7f0907c3;

  public static final int music_volume_ly = 0x7f0907c4;

  public static final int music_volume_seekbar = 0x7f0907c5;

  public static final int music_volume_title_tv = 0x7f0907c6;

  public static final int music_volume_value_tv = 0x7f0907c7;

  public static final int name = 0x7f0907c8;

  public static final int name_text = 0x7f0907c9;

  public static final int native_ad_view_container = 0x7f0907ca;

  public static final int native_banner_switch = 0x7f0907cb;

  public static final int native_control_button = 0x7f0907cc;

  public static final int native_control_view = 0x7f0907cd;

  public static final int native_main_image = 0x7f0907ce;

  public static final int native_mrec_switch = 0x7f0907cf;

  public static final int native_outer_view = 0x7f0907d0;

  public static final int nav_controller_view_tag = 0x7f0907d1;

  public static final int nav_fortune = 0x7f0907d2;

  public static final int navigation_bar_item_active_indicator_view = 0x7f0907d3;

  public static final int navigation_bar_item_icon_container = 0x7f0907d4;

  public static final int navigation_bar_item_icon_view = 0x7f0907d5;

  public static final int navigation_bar_item_labels_group = 0x7f0907d6;

  public static final int navigation_bar_item_large_label_view = 0x7f0907d7;

  public static final int navigation_bar_item_small_label_view = 0x7f0907d8;

  public static final int navigation_header_container = 0x7f0907d9;

  public static final int network_exception = 0x7f0907da;

  public static final int never = 0x7f0907db;

  public static final int never_display = 0x7f0907dc;

  public static final int new_user_image = 0x7f0907dd;

  public static final int new_user_layout = 0x7f0907de;

  public static final int next_layout = 0x7f0907df;

  public static final int nickname_edittext = 0x7f0907e0;

  public static final int nickname_layout = 0x7f0907e1;

  public static final int nickname_text = 0x7f0907e2;

  public static final int nickname_tv = 0x7f0907e3;

  public static final int nimo_anchor_layout = 0x7f0907e4;

  public static final int nimo_aws_view = 0x7f0907e5;

  public static final int nimo_player = 0x7f0907e6;

  /**
   * "noScroll" (0x7f0907e7) sorts ahead of "no_result" (0x7f0907e8) because 'S' comes before '_'.
   * Both sit before "none", since '_' (0x5f) and 'S' are lower than 'n'.
   */
  public static final int noScroll = 0x7f0907e7;

  public static final int no_result = 0x7f0907e8;

  public static final int no_see_layout = 0x7f0907e9;

  public static final int no_select_image = 0x7f0907ea;

  public static final int no_wifi_layout = 0x7f0907eb;

  public static final int none = 0x7f0907ec;

  public static final int normal = 0x7f0907ed;

  public static final int normal_id_view = 0x7f0907ee;

  public static final int not_hashtag_text = 0x7f0907ef;

  public static final int not_show = 0x7f0907f0;

  public static final int notification_background = 0x7f0907f1;

  public static final int notification_container = 0x7f0907f2;

  public static final int notification_layout = 0x7f0907f3;

  public static final int notification_main_column = 0x7f0907f4;

  public static final int notification_main_column_container = 0x7f0907f5;

  public static final int nowrap = 0x7f0907f6;

  public static final int nsv_dcp_header = 0x7f0907f7;

  public static final int num = 0x7f0907f8;

  public static final int num_layout = 0x7f0907f9;

  public static final int num_text = 0x7f0907fa;

  public static final int num_tip_text = 0x7f0907fb;

  public static final int off = 0x7f0907fc;

  public static final int offline_dialog_advertiser_name = 0x7f0907fd;

  public static final int offline_dialog_image = 0x7f0907fe;

  public static final int offline_dialog_text = 0x7f0907ff;

  public static final int offline_icon = 0x7f090800;

  public static final int offline_text = 0x7f090801;

  public static final int offline_ui = 0x7f090802;

  public static final int on = 0x7f090803;

  /**
   * A name that is a strict prefix of another sorts first. "on" (0x7f090803) therefore sits
   * directly before "onAttachStateChangeListener" (0x7f090804).
   */
  public static final int onAttachStateChangeListener = 0x7f090804;

  public static final int onDateChanged = 0x7f090805;

  public static final int on_line_layout = 0x7f090806;

  public static final int one_img_view = 0x7f090807;

  public static final int one_img_view_bur = 0x7f090808;

  public static final int online_anim = 0x7f090809;

  public static final int online_stroke = 0x7f09080a;

  public static final int online_stroke2 = 0x7f09080b;

  public static final int online_view = 0x7f09080c;

  public static final int open_graph = 0x7f09080d;

  public static final int open_image = 0x7f09080e;

  public static final int open_layout = 0x7f09080f;

  public static final int open_room_header_iv = 0x7f090810;

  public static final int open_room_nick = 0x7f090811;

  public static final int open_room_panel_bg = 0x7f090812;

  public static final int open_royal_text = 0x7f090813;

  public static final int operation_bg = 0x7f090814;

  public static final int operation_text = 0x7f090815;

  public static final int options1 = 0x7f090816;

  public static final int options2 = 0x7f090817;

  public static final int options3 = 0x7f090818;

  public static final int optionspicker = 0x7f090819;

  public static final int order_title = 0x7f09081a;

  public static final int other_author_title = 0x7f09081b;

  public static final int other_layout = 0x7f09081c;

  public static final int other_login_layout = 0x7f09081d;

  public static final int other_recycler_view = 0x7f09081e;

  public static final int other_select_layout = 0x7f09081f;

  public static final int other_title = 0x7f090820;

  public static final int other_video_layout = 0x7f090821;

  public static final int outline = 0x7f090822;

  public static final int outmost_container = 0x7f090823;

  public static final int outward = 0x7f090824;

  public static final int oval = 0x7f090825;

  public static final int packed = 0x7f090826;

  public static final int page = 0x7f090827;

  public static final int page_indicator_view = 0x7f090828;

  public static final int pager_user = 0x7f090829;

  public static final int panel_steaming_info = 0x7f09082a;

  public static final int panel_streaming = 0x7f09082b;

  public static final int parallax = 0x7f09082c;

  public static final int parent = 0x7f09082d;

  public static final int parentPanel = 0x7f09082e;

  public static final int parentRelative = 0x7f09082f;

  public static final int parent_matrix = 0x7f090830;

  public static final int password_edit = 0x7f090831;

  public static final int password_image = 0x7f090832;

  public static final int password_layout = 0x7f090833;

  public static final int password_toggle = 0x7f090834;

  public static final int path = 0x7f090835;

  public static final int pathRelative = 0x7f090836;

  public static final int pay_content_layout = 0x7f090837;

  public static final int pay_image_layout = 0x7f090838;

  public static final int pay_layout = 0x7f090839;

  public static final int pay_send_text = 0x7f09083a;

  public static final int pay_text_1 = 0x7f09083b;

  public static final int pay_text_2 = 0x7f09083c;

  public static final int pb_elf_treasure_view = 0x7f09083d;

  public static final int pb_fans = 0x7f09083e;

  public static final int pb_user_level_view = 0x7f09083f;

  public static final int pb_video_music = 0x7f090840;

  public static final int pb_video_stickers = 0x7f090841;

  public static final int peekHeight = 0x7f090842;

  public static final int people_num_text = 0x7f090843;

  public static final int percent = 0x7f090844;

  public static final int personal_album_view = 0x7f090845;

  public static final int personal_alum_img = 0x7f090846;

  public static final int personal_alum_item_img = 0x7f090847;

  public static final int personal_alum_item_layout = 0x7f090848;

  public static final int personal_alum_stroke_img = 0x7f090849;

  public static final int personal_alum_top_img = 0x7f09084a;

  public static final int personal_bio_view = 0x7f09084b;

  public static final int personal_dy_image_frame_layout = 0x7f09084c;

  public static final int personal_dy_image_layout = 0x7f09084d;

  public static final int phone_login_layout = 0x7f09084e;

  public static final int photoDisplay = 0x7f09084f;

  public static final int photoSeekButton = 0x7f090850;

  public static final int photoStopButton = 0x7f090851;

  public static final int photo_finish_img = 0x7f090852;

  public static final int photo_move_img = 0x7f090853;

  public static final int photo_move_ly = 0x7f090854;

  public static final int photo_move_tv = 0x7f090855;

  public static final int photo_none_img = 0x7f090856;

  public static final int photo_none_ly = 0x7f090857;

  public static final int photo_none_tv = 0x7f090858;

  public static final int pic_tips_view = 0x7f090859;

  public static final int pic_viewer = 0x7f09085a;

  public static final int picker_day = 0x7f09085b;

  public static final int picker_hour = 0x7f09085c;

  public static final int picker_minute = 0x7f09085d;

  public static final int picker_month = 0x7f09085e;

  public static final int picker_year = 0x7f09085f;

  public static final int pin = 0x7f090860;

  public static final int pk_left_arrow = 0x7f090861;

  public static final int pk_left_wave = 0x7f090862;

  public static final int pk_right_arrow = 0x7f090863;

  public static final int pk_right_wave = 0x7f090864;

  public static final int pk_status_icon = 0x7f090865;

  public static final int pk_tag = 0x7f090866;

  public static final int pk_time_progress = 0x7f090867;

  public static final int place_num_iv = 0x7f090868;

  public static final int place_num_tv = 0x7f090869;

  public static final int place_text = 0x7f09086a;

  public static final int playBarLayout = 0x7f09086b;

  public static final int playImage = 0x7f09086c;

  public static final int play_btn = 0x7f09086d;

  public static final int play_icon = 0x7f09086e;

  public static final int play_mode_icon_text = 0x7f09086f;

  public static final int play_mode_name = 0x7f090870;

  public static final int play_progressBar = 0x7f090871;

  public static final int play_seekBar = 0x7f090872;

  public static final int play_text = 0x7f090873;

  public static final int player_count_text = 0x7f090874;

  public static final int player_layout = 0x7f090875;

  public static final int player_rl = 0x7f090876;

  public static final int playing_anim = 0x7f090877;

  public static final int position = 0x7f090878;

  public static final int postLayout = 0x7f090879;

  public static final int post_fragment_layout = 0x7f09087a;

  public static final int post_hash_tag_select_layout = 0x7f09087b;

  public static final int post_img = 0x7f09087c;

  public static final int post_layout = 0x7f09087d;

  public static final int post_tab_layout = 0x7f09087e;

  public static final int post_text = 0x7f09087f;

  public static final int pre_update_text = 0x7f090880;

  public static final int prepare_text = 0x7f090881;

  public static final int preview_1 = 0x7f090882;

  public static final int preview_2 = 0x7f090883;

  public static final int preview_text = 0x7f090884;

  public static final int progress = 0x7f090885;

  public static final int progress_bar = 0x7f090886;

  public static final int progress_circular = 0x7f090887;

  public static final int progress_count = 0x7f090888;

  public static final int progress_horizontal = 0x7f090889;

  public static final int progress_view = 0x7f09088a;

  public static final int props_layout = 0x7f09088b;

  public static final int pt_tips = 0x7f09088c;

  public static final int ptr_classic_header_rotate_view = 0x7f09088d;

  public static final int ptr_classic_header_rotate_view_header_last_update = 0x7f09088e;

  public static final int ptr_classic_header_rotate_view_header_text = 0x7f09088f;

  public static final int ptr_classic_header_rotate_view_header_title = 0x7f090890;

  public static final int ptr_classic_header_rotate_view_progressbar = 0x7f090891;

  public static final int purchase_loading_layout = 0x7f090892;

  public static final int quick_index_view = 0x7f090893;

  public static final int quote_tweet_holder = 0x7f090894;

  public static final int radio = 0x7f090895;

  public static final int rank_coin_text = 0x7f090896;

  public static final int rank_diamond = 0x7f090897;

  public static final int rank_item_root = 0x7f090898;

  public static final int rank_list_view = 0x7f090899;

  public static final int rank_root = 0x7f09089a;

  public static final int rank_time_img = 0x7f09089b;

  public static final int ratio = 0x7f09089c;

  /**
   * Digits compare as characters, not as numbers. "ratio_16_9" gets a lower value than "ratio_2_3"
   * because '1' sorts before '2'. Code that needs these ratios in numeric order cannot rely on
   * their ID order.
   */
  public static final int ratio_16_9 = 0x7f09089d;

  public static final int ratio_2_3 = 0x7f09089e;

  public static final int ratio_3_2 = 0x7f09089f;

  public static final int ratio_3_4 = 0x7f0908a0;

  public static final int ratio_4_3 = 0x7f0908a1;

  public static final int ratio_9_16 = 0x7f0908a2;

  public static final int rb_protocol = 0x7f0908a3;

  public static final int rc_layout = 0x7f0908a4;

  /**
   * Because the values form one unbroken sequence in name order, adding a view ID whose name sorts
   * earlier moves every later value up by one. Code that stores or transmits these numbers beyond
   * a single build should store the names instead.
   */
  public static final int rcv_activity_nimo_message_list = 0x7f0908a5;
}
