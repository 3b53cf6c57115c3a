/*
 * Holds the text constants for analytics reporting: event names, parameter-key names, fixed result
 * values and String.format patterns, grouped by screen or feature. The class has no methods and no
 * mutable state. Each field is a public static final String set from a literal, so callers read it
 * through the class name and the compiler copies the value into the calling class. Two naming
 * styles sit side by side, underscore-joined names and slash-separated paths. Many values repeat
 * across groups, so several fields hold exactly the same text.
 */
package com.dallevex.nimogameassist.core.util.statistics;

/**
 * Desc: 数据统计
 */
public class StatisticsConfig {
    /**
     * Every field here is a compile-time constant, so another class only picks up a changed value
     * after it is recompiled; a stale build keeps the old text. Being constants, the values can
     * also serve as switch case labels and annotation arguments, which a non-constant field could
     * not.
     */
    public static final String launchApp = "launch_app";

    //注册登录界面点击
    public static final String loginButtonClick = "loginbt_click";
    /**
     * These short values (no_phone, no_pw, unknow_phone and the rest of the group) are bare result
     * words rather than full event names. The same words appear again under the signup and
     * forgot-password groups, so a word on its own does not say which flow produced it.
     */
    public static final String noPhone = "no_phone";
    public static final String noPassword = "no_pw";
    public static final String unknownPhone = "unknow_phone";
    public static final String passwordError = "pw_error";
    /**
     * Holds the same text as signupCodeTooManyMistakes, signupResendTooManyMistakes,
     * signupSendTooManyMistakes, forgotpwSendTooManyMistakes and the other TooManyMistakes fields.
     * Equal string literals are interned, so even a reference comparison with == between these
     * fields is true.
     */
    public static final String loginTooManyMistakes = "too_many_mistakes";
    public static final String accountException = "account_exception";
    /**
     * Holds the same text as loginSuccessEvent. Both are identical interned literals, so no
     * comparison by value or by reference can tell the two fields apart. A switch also cannot use
     * both as separate case labels, because Java rejects duplicate constant labels in one switch.
     */
    public static final String loginSuccess = "login_success";
    public static final String loginNetworkAnomaly = "network_anomaly";
    /**
     * A format pattern, not a finished value: String.format(loginOtherError, 7) gives "other[7]".
     * The %d conversion needs an integral argument. Passing a String makes String.format throw
     * IllegalFormatConversionException, and passing no argument throws
     * MissingFormatArgumentException.
     */
    public static final String loginOtherError = "other[%d]";

    // 三方登陆界面事件
    public static final String loginPlatformClick = "login_platform_click";
    /**
     * Each login platform failure event is paired with a Format field just below it. The event
     * name and the detail text stay separate, and the pattern builds the detail from two values.
     */
    public static final String loginGoogleFail = "login_google_fail";
    /**
     * Both %s conversions accept any object, including an Integer or null. For example
     * String.format(loginGoogleFailFormat, "E1", "timeout") gives "[E1]timeout", and a null second
     * argument gives "[E1]null". All six login platform Format fields hold this same pattern.
     */
    public static final String loginGoogleFailFormat = "[%s]%s";
    public static final String loginFacebookFail = "login_facebook_fail";
    public static final String loginFacebookFailFormat = "[%s]%s";
    public static final String loginTwitterFail = "login_twitter_fail";
    public static final String loginTwitterFailFormat = "[%s]%s";
    public static final String loginInstagramFail = "login_instagram_fail";
    public static final String loginInstagramFailFormat = "[%s]%s";
    public static final String loginLineFail = "login_line_fail";
    public static final String loginLineFailFormat = "[%s]%s";
    public static final String loginZaloFail = "login_zalo_fail";
    public static final String loginZaloFailFormat = "[%s]%s";

    /**
     * Yields the text "login_success", the same as loginSuccess, so switching a caller from one
     * field to the other changes nothing in the output.
     */
    public static final String loginSuccessEvent = "login_success";
    /**
     * Parameter-name text. phoneNumSignupKey holds the same "PhoneNum", so the two fields can be
     * swapped without changing any output.
     */
    public static final String phoneNumKey = "PhoneNum";

    /**
     * Fields whose names end in Key hold parameter-name text rather than event names. Nothing in
     * this class ties a key to the values it may carry; that pairing is made wherever the
     * constants are used.
     */
    public static final String resultKey = "result";

    /**
     * The signup code group that follows reuses result words from the login group, such as
     * too_many_mistakes and network_anomaly. It adds code-specific words, code_error and
     * expired_code, and its own "other[%d]" pattern.
     */
    public static final String signupCodeInput = "signup_code_input";
    public static final String signupCodeError = "code_error";
    public static final String signupExpiredCode = "expired_code";
    public static final String signupCodeTooManyMistakes = "too_many_mistakes";
    public static final String signupCodeSuccess = "success";
    public static final String signupCodeNetworkAnomaly = "network_anomaly";
    /**
     * Same pattern as loginOtherError: an argument of 3 gives "other[3]", and a long such as 3L
     * also works because %d accepts any integral type.
     */
    public static final String signupCodeOtherError = "other[%d]";

    /**
     * The resend group has no result word of its own. success, too_many_mistakes, network_anomaly
     * and "other[%d]" all repeat text already defined for the code-input step.
     */
    public static final String signupResendClick = "signup_resend_click";
    public static final String signupResendTooManyMistakes = "too_many_mistakes";
    public static final String signupResendNetworkAnomaly = "network_anomaly";
    public static final String signupResendSuccess = "success";
    public static final String signupResendOtherError = "other[%d]";

    /**
     * The password step of signup has its own short list: no_pw and pw_too_short sit beside the
     * shared success and network_anomaly words. no_pw is also the value of noPassword in the login
     * group.
     */
    public static final String signupOkClick = "signup_ok_click";
    public static final String signupNoPassword = "no_pw";
    public static final String signupPasswordTooShort = "pw_too_short";
    public static final String signupPasswordNetworkAnomaly = "network_anomaly";
    public static final String signupPasswordSuccess = "success";
    public static final String signupPasswordOtherError = "other[%d]";

    /**
     * In the forgot-password send group, no_phone and too_many_mistakes match the signup send
     * results. no_exist appears only in this group.
     */
    public static final String forgotpwSendClick = "forgotpw_send_click";
    public static final String forgotpwNoPhone = "no_phone";
    public static final String forgotpwNoExist = "no_exist";
    public static final String forgotpwSendTooManyMistakes = "too_many_mistakes";
    public static final String forgotpwSendNetworkAnomaly = "network_anomaly";
    public static final String forgotpwSendSuccess = "success";
    public static final String forgotpwSendOtherError = "other[%d]";

    /**
     * Only the event name for the forgot-password code step is defined here. The result words for
     * that step are declared further down, starting at forgotpwCodeError.
     */
    public static final String forgotpwCodeInput = "forgotpw_code_input";

    /**
     * Platform names are capitalised words except zaloPlatform, which is lowercase. String.equals
     * is case-sensitive, so "Zalo".equals(zaloPlatform) is false, while equalsIgnoreCase would
     * match.
     */
    public static final String googlePlatform = "Google";
    public static final String twitterPlatform = "Twitter";
    public static final String instagramPlatform = "Instagram";
    public static final String facebookPlatform = "Facebook";
    public static final String linePlatform = "Line";
    public static final String zaloPlatform = "zalo";

    /**
     * Each signup platform failure event pairs with a Format field whose first conversion is %d.
     * The login platform formats use %s there instead.
     */
    public static final String signupGoogleFail = "signup_google_fail";
    /**
     * The first argument must be integral: String.format(signupGoogleFailFormat, 5, "denied")
     * gives "[5]denied", while passing "5" as a String throws IllegalFormatConversionException.
     * All three signup Format fields share this pattern, so a value that fits the login formats
     * may not fit these.
     */
    public static final String signupGoogleFailFormat = "[%d]%s";
    public static final String signupFacebookFail = "signup_facebook_fail";
    public static final String signupFacebookFailFormat = "[%d]%s";
    public static final String signupTwitterFail = "signup_twitter_fail";
    public static final String signupTwitterFailFormat = "[%d]%s";
    /**
     * Unlike signupCodeSuccess, signupSendSuccess and the other fields that hold a bare "success",
     * this one is a full event name with its own signup_ prefix.
     */
    public static final String signupSuccess = "signup_success";
    public static final String phoneNumSignupKey = "PhoneNum";

    /**
     * These three hold the same text as googlePlatform, twitterPlatform and facebookPlatform. The
     * signup set has no Instagram, Line or Zalo entry.
     */
    public static final String googlePlatformSignup = "Google";
    public static final String twitterPlatformSignup = "Twitter";
    public static final String facebookPlatformSignup = "Facebook";

    /**
     * The login screen's links to the forgot-password and signup flows have their own click
     * events, separate from the forgotpw_ and signup_ events that fire inside those flows.
     */
    public static final String loginForgetpwClick = "login_forgetpw_click";
    public static final String loginSignupClick = "login_signup_click";
    /**
     * The signup send group below mirrors the forgot-password send group. already_registered takes
     * the place of no_exist, and the other words are shared.
     */
    public static final String signupSendClick = "signup_send_click";
    public static final String signupNoPhone = "no_phone";
    public static final String signupAlreadyRegistered = "already_registered";
    public static final String signupSendTooManyMistakes = "too_many_mistakes";
    public static final String signupSendNetworkAnomaly = "network_anomaly";
    public static final String signupSendSuccess = "success";
    public static final String signupSendOtherError = "other[%d]";

    /**
     * A parameter name. The next two fields, "out" and "in", are fixed values declared beside it;
     * nothing here states which key they belong with.
     */
    public static final String platformKey = "platform";
    public static final String outState = "out";
    public static final String inState = "in";

    /**
     * The feedback group mixes one event name with two fixed values: noLogin and logined hold
     * "nologin" and "logined".
     */
    public static final String feedbackClick = "feedback_click";
    public static final String noLogin = "nologin";
    public static final String logined = "logined";
    public static final String onlineServiceClick = "online_service_click";
    public static final String myFeedbackClick = "my_feedback_click";


    /**
     * Each value in this group starts with "anchoraccount_", written as one run with no underscore
     * between the two words that the field names split apart.
     */
    public static final String anchorAccountHelpClick = "anchoraccount_help_click";
    public static final String anchorAccountGemDetailClick = "anchoraccount_gemdetail_click";
    public static final String anchorAccountCommissionDetailClick = "anchoraccount_commissiondetail_click";
    public static final String anchorAccountChargeClick = "anchoraccount_charge_click";

    /**
     * The gem detail group and the commission detail group that follows have the same shape: a
     * shown event, a filter click, and three period clicks. The periods 1, 3 and 6 months appear
     * in the values as 1month, 3month and 6month.
     */
    public static final String gemDetailShown = "gemdetail_shown";
    public static final String gemDetailFilterClick = "gemdetail_filter_click";
    public static final String gemDetailFilter1MonthClick = "gemdetail_filter_1month_click";
    public static final String gemDetailFilter3MonthClick = "gemdetail_filter_3month_click";
    public static final String gemDetailFilter6MonthClick = "gemdetail_filter_6month_click";

    /**
     * Same five-field shape as the gem detail group, with commissiondetail_ in place of
     * gemdetail_.
     */
    public static final String commissionDetailShown = "commissiondetail_shown";
    public static final String commissionDetailFilterClick = "commissiondetail_filter_click";
    public static final String commissionDetailFilter1MonthClick = "commissiondetail_filter_1month_click";
    public static final String commissionDetailFilter3MonthClick = "commissiondetail_filter_3month_click";
    public static final String commissionDetailFilter6MonthClick = "commissiondetail_filter_6month_click";

    /**
     * Clicks on the me_ page. Further me_ events are declared later (meNoticeClick,
     * meSettingClick, meMynewsClick and others), so the prefix alone does not mark where a field
     * sits in this class.
     */
    public static final String meEditClick = "me_edit_click";
    public static final String meFansClick = "me_fans_click";
    public static final String meGemClick = "me_gem_click";
    public static final String meDollarClick = "me_dollar_click";
    public static final String meRecordClick = "me_record_click";

    /**
     * The forgot-password code results use the same six words and the same pattern as the signup
     * code group. String.format(forgotpwCodeOtherError, 2) and String.format(signupCodeOtherError,
     * 2) both give "other[2]".
     */
    public static final String forgotpwCodeError = "code_error";
    public static final String forgotpwExpiredCode = "expired_code";
    public static final String forgotpwCodeTooManyMistakes = "too_many_mistakes";
    public static final String forgotpwCodeSuccess = "success";
    public static final String forgotpwCodeNetworkAnomaly = "network_anomaly";
    public static final String forgotpwCodeOtherError = "other[%d]";

    /**
     * The resend results repeat the signup resend words exactly, which again keeps the flows apart
     * only by the event name.
     */
    public static final String forgotpwResendClick = "forgotpw_resend_click";
    public static final String forgotpwResendTooManyMistakes = "too_many_mistakes";
    public static final String forgotpwResendNetworkAnomaly = "network_anomaly";
    public static final String forgotpwResendSuccess = "success";
    public static final String forgotpwResendOtherError = "other[%d]";

    public static final String forgotpwOkClick = "forgotpw_ok_click";
    public static final String forgotpwNoPassword = "no_pw";
    public static final String forgotpwPasswordTooShort = "pw_too_short";
    /**
     * "the_same_password" is the only result in this group with no counterpart among the signup
     * password results.
     */
    public static final String forgotpwSamePassword = "the_same_password";
    public static final String forgotpwPasswordNetworkAnomaly = "network_anomaly";
    public static final String forgotpwPasswordSuccess = "success";
    public static final String forgotpwPasswordOtherError = "other[%d]";

    public static final String settingLanguageClick = "setting_language_click";
    public static final String settingLanguageItemClick = "setting_language_item_click";
    /**
     * "%s" just turns its argument into text: String.format(settingFormat, 42) gives "42", and a
     * null argument gives "null". It sits among the setting events, but nothing here binds it to
     * any one of them.
     */
    public static final String settingFormat = "%s";
    public static final String settingQualityClick = "setting_quality_click";
    public static final String settingQualityItemClick = "setting_quality_item_click";
    public static final String settingAboutClick = "setting_about_click";
    public static final String settingLogoutClick = "setting_logout_click";
    /**
     * The logout alert has its own event, separate from the logout click above it.
     */
    public static final String settingLogoutAlert = "setting_logout_alert";

    /**
     * A parameter name, placed at the head of the ready-screen group of events.
     */
    public static final String modeKey = "mode";
    /**
     * The speed test has a click event and a separate over event; the pair marks two distinct
     * moments.
     */
    public static final String readySpeedTestClick = "ready_speed_test_click";
    public static final String readySpeedTestOver = "ready_speed_test_over";
    public static final String readyAvatarClick = "ready_avatar_click";
    public static final String readyInputClick = "ready_input_click";

    public static final String readyGameClick = "ready_game_click";
    public static final String readyShareClick = "ready_share_click";
    public static final String readyServiceClick = "ready_service_click";
    public static final String readyGoliveClick = "ready_golive_click";
    /**
     * permission_request_alert carries no screen prefix, unlike readyMicPermissionAlert and
     * readyFwPermissionAlert defined later.
     */
    public static final String permissionRequestAlert = "permission_request_alert";
    public static final String goliveSuccess = "golive_success";
    public static final String gameSelection = "game_selection";
    /**
     * stream_error is a bare event name with no screen prefix, as are golive_success and
     * game_selection beside it.
     */
    public static final String streamError = "stream_error";
    public static final String readyAgreementClick = "ready_agreement_click";

    /**
     * Profile editing keeps change events (avatar, nickname) separate from click events (avatar,
     * nickname, gender). Gender has only a click event.
     */
    public static final String editAvatarChange = "edit_avatar_change";
    public static final String editNicknameChange = "edit_nickname_change";
    public static final String editAvatarClick = "edit_avatar_click";
    public static final String editNicknameClick = "edit_nickname_click";
    public static final String editGenderClick = "edit_gender_click";

    public static final String readyQualityClick = "ready_quality_click";
    public static final String readyMicPermissionAlert = "ready_mic_permission_alert";
    public static final String readyMicPermissionClick = "ready_mic_permission_click";
    public static final String readyFwPermissionAlert = "ready_fw_permission_alert";
    public static final String readyFwPermissionClick = "ready_fw_permission_click";
    /**
     * quality_change is a different value from liveReadyQualityChange,
     * "live_ready_quality_change", defined later; the two are not interchangeable.
     */
    public static final String qualityChange = "quality_change";
    public static final String readySpeedtestGuideAlert = "ready_speedtest_guide_alert";

    /**
     * guide_alert stands alone; the guide_ flow events are declared further down.
     */
    public static final String guideAlert = "guide_alert";

    public static final String meNoticeClick = "me_notice_click";
    public static final String meSettingClick = "me_setting_click";

    public static final String loginLanguageClick = "login_language_click";
    public static final String loginLanguageItemClick = "login_language_item_click";

    /**
     * Room events use the room_ prefix. Later fields with the live_room_ prefix are different
     * values, for example roomMoreClick versus liveRoomMoreClick.
     */
    public static final String roomEndliveClick = "room_endlive_click";
    public static final String roomEndliveAlertClick = "room_endlive_alert_click";
    public static final String roomCamClick = "room_cam_click";
    public static final String roomMicClick = "room_mic_click";
    public static final String roomPauseClick = "room_pause_click";
    public static final String roomShareClick = "room_share_click";
    public static final String roomNetworkDisconnection = "room_network_disconnection";

    /**
     * The value is spelled "apprear", which differs from the field name. A text search for this
     * event in reported data must use the value's own spelling.
     */
    public static final String roomNewmsgAppear = "room_newmsg_apprear";
    public static final String roomNewmsgClick = "room_newmsg_click";

    /**
     * Floating-window events use the fw_ prefix here. Later floating-window fields use "floatwin_"
     * and "floating/", so all three forms need checking when searching for these events.
     */
    public static final String fwAvatarClick = "fw_avatar_click";
    public static final String fwAvatarDrag = "fw_avatar_drag";
    public static final String fwPublicScreenClick = "fw_public_screen_click";
    public static final String fwCamscreenDrag = "fw_camscreen_drag";
    public static final String fwToolbarRoomClick = "fw_toolbar_room_click";
    public static final String fwToolbarCamClick = "fw_toolbar_cam_click";
    public static final String fwToolbarMicClick = "fw_toolbar_mic_click";
    public static final String fwToolbarPauseClick = "fw_toolbar_pause_click";
    public static final String fwToolbarShareClick = "fw_toolbar_share_click";

    /**
     * The end-of-live screen has two click events; the bare endstream value after them has no
     * underscore at all.
     */
    public static final String endliveShareClick = "endlive_share_click";
    public static final String endliveOkClick = "endlive_ok_click";

    public static final String endstream = "endstream";

    public static final String readySpeedIconClick = "ready_speed_icon_click";

    /**
     * A parameter name, declared just before appOpenClick.
     */
    public static final String fromKey = "from";
    /**
     * app打开类型
     */
    public static final String appOpenClick = "app_open_click";

    /**
     * push_message_click is distinct from pushNotificationClick, "push_notification_click",
     * declared later.
     */
    public static final String pushMessageClick = "push_message_click";

    //系统通知接收
    public static final String pushNotificationReceive = "push_notification_receive";
    /**
     * The Mi variants add "_mi" after "notification". Each _dev field differs from its plain twin
     * only by the "_dev" suffix, so the two can't be confused when compared by value.
     */
    public static final String pushNotificationMiReceive = "push_notification_mi_receive";
    public static final String pushNotificationMiReceiveDev = "push_notification_mi_receive_dev";
    public static final String pushNotificationReceiveDev = "push_notification_receive_dev";

    /**
     * The news_ group names nimo, system and nimonews tabs in its values, with separate click and
     * slide events.
     */
    public static final String newsNimoClick = "news_nimo_click";
    public static final String newsSystemClick = "news_system_click";
    public static final String newsNimonewsClick = "news_nimonews_click";
    public static final String newsNimonewsSlide = "news_nimonews_slide";
    public static final String newsSystemnewsSlide = "news_systemnews_slide";
    public static final String newsSystemfeedbackClick = "news_systemfeedback_click";

    /**
     * room_more_click opens the text group. The text_ values that follow spell "comfirm" in
     * textComfirmClick, and liveTextComfirmClick later keeps the same spelling.
     */
    public static final String roomMoreClick = "room_more_click";
    public static final String roomTextClick = "room_text_click";
    public static final String textAddBtClick = "text_add_bt_click";
    public static final String textComfirmClick = "text_comfirm_click";
    public static final String textDelete = "text_delete";

    /**
     * ready_cannotlive_click stands alone among the ready_ events declared so far.
     */
    public static final String readyCannotliveClick = "ready_cannotlive_click";

    /**
     * The stream-language setting has an open event and a first-click event,
     * "setting_streamlang_firstclick", with no separator inside "firstclick".
     */
    public static final String settingStreamlangOpen = "setting_streamlang_open";
    public static final String settingStreamlangFirstclick = "setting_streamlang_firstclick";

    /**
     * The recruit group pairs each place (pop, enter, ad) with a click and a show event.
     * readyRecruitClick, meRecruitClick and recruitActivityClick come later.
     */
    public static final String recruitPopClick = "recruit_pop_click";
    public static final String recruitPopShow = "recruit_pop_show";
    public static final String recruitEnterClick = "recruit_enter_click";
    public static final String recruitEnterShow = "recruit_enter_show";

    public static final String recruitAdClick = "recruit_ad_click";
    public static final String recruitAdShow = "recruit_ad_show";

    /**
     * The guide flow covers start, speed test start and over, next, game change, skip and go-live.
     * goliveClick, "golive_click", is a separate value from guideGoliveClick, readyGoliveClick and
     * liveReadyGoliveClick.
     */
    public static final String guideStartClick = "guide_start_click";
    public static final String guideSpeedtestStart = "guide_speedtest_start";
    public static final String guideSpeedtestOver = "guide_speedtest_over";
    public static final String guideSpeedtestOverNextClick = "guide_speedtest_over_next_click";
    public static final String guideGameChange = "guide_game_change";
    public static final String guideSkipClick = "guide_skip_click";
    public static final String guideGoliveClick = "guide_golive_click";
    public static final String goliveClick = "golive_click";

    /**
     * The phone binding group separates changing a bound phone (unbinding code, new phone, new
     * code, success) from first-time binding (enter, send, done).
     */
    public static final String changeBindingphoneClick = "change_bindingphone_click";
    public static final String changeUnbindingphoneCodeEnter = "change_unbindingphone_code_enter";
    public static final String changeUnbindingphoneResendClick = "change_unbindingphone_resend_click";
    public static final String changeBindingphonePhoneEnter = "change_bindingphone_phone_enter";
    public static final String changeBindingphoneCodeEnter = "change_bindingphone_code_enter";
    public static final String changeBindingphoneSuccess = "change_bindingphone_success";
    public static final String bindingphoneEnter = "bindingphone_enter";
    public static final String bindingphoneDoneClick = "bindingphone_done_click";
    public static final String bindingphoneSendClick = "bindingphone_send_click";

    /**
     * The delay and notalking events have no screen prefix. launch_game is distinct from
     * launch_app at the top of the class.
     */
    public static final String delayToastAlert = "delay_toast_alert";
    public static final String notalkingCompleted = "notalking_completed";
    public static final String delaySignalAlert = "delay_signal_alert";
    public static final String launchGame = "launch_game";

    /**
     * user_info_null_from_server reads as a condition rather than a user action; its value gives
     * no screen prefix.
     */
    public static final String userInfoNullFromServer = "user_info_null_from_server";
    public static final String meMynewsClick = "me_mynews_click";

    /**
     * 推送用户点击通知栏
     */
    public static final String pushNotificationClick = "push_notification_click";
    /**
     * The _dev twin of the notification click, matching the pattern of the receive events earlier
     * in the class.
     */
    public static final String pushNotificationClickDev = "push_notification_click_dev";
    public static final String officialNoticeSwitchClick = "official_notice_switch_click";

    /**
     * A parameter name. type1Key, declared later, holds the different text "type1".
     */
    public static final String typeKey = "type";

    public static final String roomManagerCancel = "room_manager_cancel";
    /**
     * "notalk_conpleted" differs from notalkingCompleted, "notalking_completed", in two places, so
     * the two fields never compare equal.
     */
    public static final String notalkConpleted = "notalk_conpleted";
    public static final String roomTextareaClick = "room_textarea_click";
    public static final String roomSendBtnClick = "room_send_btn_click";
    public static final String floatwinReplyClick = "floatwin_reply_click";
    public static final String floatwinSendBtnClick = "floatwin_send_btn_click";
    public static final String roomFlashscreen = "room_flashscreen";
    public static final String roomFlashscreenClick = "room_flashscreen_click";
    public static final String readyRecruitClick = "ready_recruit_click";

    public static final String meRecruitClick = "me_recruit_click";
    public static final String recruitActivityClick = "recruit_activity_click";

    public static final String loginPlatformMoreClick = "login_platform_more_click";

    /**
     * The value spells "buttun". The votelaunch_ group then covers show, doc, start with its fail
     * and success outcomes, close, and the start-again prompt.
     */
    public static final String votelaunchButtunClick = "votelaunch_buttun_click";
    public static final String votelaunchShow = "votelaunch_show";
    public static final String votelaunchGamedocClick = "votelaunch_gamedoc_click";
    public static final String votelaunchStartClick = "votelaunch_start_click";
    public static final String votelaunchStartFail = "votelaunch_start_fail";
    public static final String votelaunchStartSuccess = "votelaunch_start_success";
    public static final String votelaunchCloseClick = "votelaunch_close_click";
    public static final String votelaunchStartagainShow = "votelaunch_startagain_show";
    public static final String votelaunchStartagainClick = "votelaunch_startagain_click";
    public static final String votelaunchStartagainClose = "votelaunch_startagain_close";
    /**
     * The revotelaunch_ fields differ from the votelaunch_startagain_ fields only by the leading
     * "re", so each pair holds distinct text.
     */
    public static final String revotelaunchStartagainShow = "revotelaunch_startagain_show";
    public static final String revotelaunchStartagainClick = "revotelaunch_startagain_click";
    public static final String revotelaunchStartagainClose = "revotelaunch_startagain_close";
    public static final String meSensitiveClick = "me_sensitive_click";


    /**
     * The appraise group numbers its steps: click1 and appraise1, then click2 and appraise2; each
     * step has a click and an appraise event.
     */
    public static final String enlineAppraisefwShow = "enline_appraisefw_show";
    public static final String enlineAppraisefwClick1 = "enline_appraisefw_click1";
    public static final String enlineAppraisefwAppraise1 = "enline_appraisefw_appraise1";
    public static final String enlineAppraisefwClick2 = "enline_appraisefw_click2";
    public static final String enlineAppraisefwAppraise2 = "enline_appraisefw_appraise2";

    /**
     * The prize group mixes prizeicon_ and prizelist_ prefixes. The diamond deduct prompt has
     * remind, confirmclick and cancelclick events.
     */
    public static final String prizeiconClick = "prizeicon_click";
    public static final String prizelistJoindocClick = "prizelist_joindoc_click";
    public static final String prizelistGamedocClick = "prizelist_gamedoc_click";
    public static final String prizelistResetClick = "prizelist_reset_click";
    public static final String prizeiconStartClick = "prizeicon_start_click";
    public static final String prizelistCloseClick = "prizelist_close_click";
    public static final String prizeiconDiamondDeductRemind = "prizeicon_diamond_deduct_remind";
    public static final String prizeiconDiamondDeductConfirmclick = "prizeicon_diamond_deduct_confirmclick";
    public static final String prizeiconDiamondDeductCancelclick = "prizeicon_diamond_deduct_cancelclick";
    public static final String prizeiconSuccessRemind = "prizeicon_success_remind";
    public static final String prizelistSuccessShareclick = "prizelist_success_shareclick";
    public static final String prizeiconFailedRemind = "prizeicon_failed_remind";
    public static final String prizeiconRechargeRemind = "prizeicon_recharge_remind";

    /**
     * The manager group starts with me_mymanager_. roomUserdetailsUp and roomManagerSet at its end
     * use the room_ prefix instead.
     */
    public static final String meMymanagerEnter = "me_mymanager_enter";
    public static final String meMymanagerCancel = "me_mymanager_cancel";
    public static final String meMymanagerAddEnter = "me_mymanager_add_enter";
    public static final String meMymanagerAddSearchHaveMethod = "me_mymanager_add_search_have_method";
    public static final String meMymanagerAddSearchHaveResult = "me_mymanager_add_search_have_result";
    public static final String meMymanagerAdd = "me_mymanager_add";
    public static final String roomUserdetailsUp = "room_userdetails_up";
    public static final String roomManagerSet = "room_manager_set";
    /**
     * A parameter name, distinct from typeKey's "type".
     */
    public static final String type1Key = "type1";


    /**
     * live_room_beauty_reset sits with starshowConnectAcceptClick ahead of the sticker group and
     * is unrelated to it by prefix.
     */
    public static final String liveRoomBeautyReset = "live_room_beauty_reset";
    public static final String starshowConnectAcceptClick = "starshow_connect_accept_click";

    //################################## 贴纸数据上报 #####################################
    public static final String usrClickMoreStickerLiveshow = "usr/click/more-sticker/liveshow";

    /**
     * From here slash-separated paths appear. Their segments run actor (usr or sys), verb, target,
     * then place, as in usr / click / more-sticker-tab / liveshow.
     */
    public static final String usrClickMoreStickerTabLiveshow = "usr/click/more-sticker-tab/liveshow";

    public static final String usrClickStickerDownloadLiveshow = "usr/click/sticker-download/liveshow";

    public static final String usrClickStickerAddLiveshow = "usr/click/sticker-add/liveshow";

    public static final String usrClickStickerDeleteLiveshow = "usr/click/sticker-delete/liveshow";

    /**
     * The two sys/startlive entries describe sticker state at start of live, one for text stickers
     * and one for stickers.
     */
    public static final String sysStartliveStickerTextLiveshow = "sys/startlive/sticker-text/liveshow";

    public static final String sysStartliveStickerLiveshow = "sys/startlive/sticker/liveshow";

    //推流步骤的上报埋点
    public static final String liveMicsConnectStart = "live_mics_conncet_start";
    /**
     * The push-step events all carry the live_ prefix, so live_ready_golive_click differs from
     * readyGoliveClick and liveGoliveSuccess differs from goliveSuccess.
     */
    public static final String liveReadyGoliveClick = "live_ready_golive_click";
    public static final String liveGoliveSuccess = "live_golive_success";
    public static final String liveReadyQualityChange = "live_ready_quality_change";
    /**
     * The start, success and fail values all spell "conncet"; live_mics_disconnect uses the other
     * spelling, so a text search has to try both.
     */
    public static final String liveMicsConnectSuccess = "live_mics_conncet_success";
    public static final String liveMicsConnectFail = "live_mics_conncet_fail";
    public static final String liveMicsDisconnect = "live_mics_disconnect";


    /**
     * The value spells "fliter", unlike usrClickFilter, "usr/click/filter", later in the class.
     */
    public static final String liveRoomBeautyFliter = "live_room_beauty_fliter";
    //美颜点击
    public static final String liveRoomBeauty1 = "live_room_beauty_1";
    /**
     * The beauty options are numbered 1 to 4 in their values, continuing liveRoomBeauty1.
     */
    public static final String liveRoomBeauty2 = "live_room_beauty_2";
    public static final String liveRoomBeauty3 = "live_room_beauty_3";
    public static final String liveRoomBeauty4 = "live_room_beauty_4";

    /**
     * live_room_stream_published_error stands alone after the beauty group.
     */
    public static final String liveRoomStreamPublishedError = "live_room_stream_published_error";

    //PK发起流程上报
    public static final String pkButtonClick = "pk_button_click";
    /**
     * The value ends in "successs" with three s. pkSendCancel and pkDetailsComfilm follow with
     * their own spellings.
     */
    public static final String pkSendSuccess = "pk_send_successs";
    public static final String pkSendCancel = "pk_send_cancel";
    /**
     * 对战详情页点击立即邀请按钮
     */
    public static final String pkDetailsComfilm = "pk_details_comfilm";

    /**
     * The sensitive-word group starts from the room; meSensitiveClick earlier starts from the me
     * page, and both hold distinct text.
     */
    public static final String roomSensitiveClick = "room_sensitive_click";
    public static final String sensitiveInputClick = "sensitive_input_click";
    public static final String sensitiveAddClick = "sensitive_add_click";
    public static final String sensitiveDelconfirmClick = "sensitive_delconfirm_click";

    /**
     * ready_change_to_live and ready_change_to_game are a pair. can_change_to_live has no ready_
     * prefix.
     */
    public static final String readyChangeToLive = "ready_change_to_live";
    public static final String readyChangeToGame = "ready_change_to_game";
    public static final String canChangeToLive = "can_change_to_live";

    /**
     * The cover upload flow has click, upload and cut events. liveReadyCoverAlert and
     * liveReadyCoverUploadClick, declared later, extend it.
     */
    public static final String liveReadyCoverClick = "live_ready_cover_click";
    public static final String liveReadyCoverUpload = "live_ready_cover_upload";
    public static final String liveReadyCoverCut = "live_ready_cover_cut";

    //观众直播间
    public static final String liveRoomAudienceListClick = "live_room_audience_list_click";
    /**
     * "ava" in the value is the shortened form used for this event; the other audience events
     * spell whole words.
     */
    public static final String liveRoomTopAvaClick = "live_room_top_ava_click";
    public static final String liveRoomRankingClick = "live_room_ranking_click";

    //主播观众公用
    public static final String liveRoomCamClick = "live_room_cam_click";
    public static final String liveRoomBeautyClick = "live_room_beauty_click";
    public static final String liveRoomMicsClick = "live_room_mics_click";
    public static final String liveRoomMoreClick = "live_room_more_click";
    public static final String liveRoomMesSettingClick = "live_room_mes_setting_click";
    public static final String liveRoomUserInfoAlert = "live_room_user_info_alert";
    /**
     * The invite, cancel and out events for the mic come from the user-info card. The cancel value
     * spells "cancle".
     */
    public static final String userInfoInviteMicClick = "user_info_invite_mic_click";
    public static final String userInfoCancleMicClick = "user_info_cancle_mic_click";
    public static final String userInfoOutMicClick = "user_info_out_mic_click";


    //观众连麦页面
    public static final String liveRoomMicsRefuseClick = "live_room_mics_refuse_click";
    /**
     * The mics page events include a free_change event beside refuse, audience list and setting
     * clicks.
     */
    public static final String liveRoomMicsAudienceListClick = "live_room_mics_audience_list_click";
    public static final String liveRoomMicsSettingClick = "live_room_mics_setting_click";
    public static final String liveRoomMicsFreeChange = "live_room_mics_free_change";

    /**
     * A parameter name, "click", distinct from every event value, which all carry more text.
     */
    public static final String clickKey = "click";


    /**
     * The invite outcomes split into close_auto, success, refuse and overtime. The connect close
     * events distinguish friend, nofriend, manual and auto closes.
     */
    public static final String starshowLiveStreamerliveInvitingCloseAuto = "starshow_live_streamerlive_inviting_close_auto";
    public static final String starshowLiveStreamerliveInviteSuccess = "starshow_live_streamerlive_invite_success";
    public static final String starshowLiveStreamerliveInviteRefuse = "starshow_live_streamerlive_invite_refuse";
    public static final String starshowLiveStreamerliveInviteOvertime = "starshow_live_streamerlive_invite_overtime";
    public static final String starshowLiveStreamerliveConnectFriendCloseClick = "starshow_live_streamerlive_connect_friend_close_click";
    public static final String starshowLiveStreamerliveConnectCloseClick = "starshow_live_streamerlive_connect_close_click";
    public static final String starshowLiveStreamerliveConnectNofriendCloseClick = "starshow_live_streamerlive_connect_nofriend_close_click";
    public static final String starshowLiveStreamerliveConnectCloseAuto = "starshow_live_streamerlive_connect_close_auto";

    /**
     * The follow-success event belongs with the streamer-link group though declared apart from it.
     */
    public static final String starshowLiveStreamerliveFollowSuccess = "starshow_live_streamerlive_follow_success";

    /**
     * Being invited has four events: popup and its three outcomes refuse, accept and timeover.
     * Popup goset is a separate click.
     */
    public static final String starshowLiveStreamerliveBeinvitedPopup = "starshow_live_streamerlive_beinvited_popup";
    public static final String starshowLiveStreamerliveBeinvitedRefuse = "starshow_live_streamerlive_beinvited_refuse";
    public static final String starshowLiveStreamerliveBeinvitedAccept = "starshow_live_streamerlive_beinvited_accept";
    public static final String starshowLiveStreamerliveBeinvitedTimeover = "starshow_live_streamerlive_beinvited_timeover";
    public static final String starshowLiveStreamerlivePopupGosetClick = "starshow_live_streamerlive_popup_goset_click";

    //用户名片
    public static final String appUsercardShow = "app_usercard_show";
    /**
     * User-card events are show, follow and chat. me_myfans_follow follows as a separate fan-list
     * event.
     */
    public static final String appUsercardFollow = "app_usercard_follow";
    public static final String appUsercardChat = "app_usercard_chat";
    //我的粉丝
    public static final String meMyfansFollow = "me_myfans_follow";

    //我的消息
    public static final String meMessageMyfollow = "me_message_myfollow";
    /**
     * The me_message_ group names the followed, setting, stranger and enter entries. The
     * message_setting_ group then has follow, clear and read actions.
     */
    public static final String meMessageSetting = "me_message_setting";
    public static final String meMessageStranger = "me_message_stranger";
    public static final String meMessageEnter = "me_message_enter";

    public static final String messageSettingFollow = "message_setting_follow";
    public static final String messageSettingClear = "message_setting_clear";
    public static final String messageSettingRead = "message_setting_read";

    public static final String messageMyfollowClick = "message_myfollow_click";

    //PK收发
    public static final String pkPunishmentWorte = "pk_punishment_worte";
    /**
     * The PK punishment value spells "worte". The invite outcomes are agree, fail, overtime and
     * refuse.
     */
    public static final String pkDetailsRules = "pk_details_rules";
    public static final String pkInviteAgree = "pk_invite_agree";
    public static final String pkInviteFail = "pk_invite_fail";
    public static final String pkInviteOvertime = "pk_invite_overtime";
    public static final String pkInviteRefuse = "pk_invite_refuse";

    /**
     * Link results are success and fail. pk_ranking_click is distinct from roomRankingClick and
     * liveRoomRankingClick.
     */
    public static final String pkLinkSuccess = "pk_link_success";
    public static final String pkLinkFail = "pk_link_fail";
    public static final String pkRankingClick = "pk_ranking_click";
    public static final String pkStreamerfollowSuccess = "pk_streamerfollow_success";

    /**
     * The disconnect values mix spellings: click, success and network use "disconnet", while
     * killprocess and cancel use "disconnect".
     */
    public static final String pkDisconnetClick = "pk_disconnet_click";
    public static final String pkDisconnetSuccess = "pk_disconnet_success";
    public static final String pkDisconnectKillprocess = "pk_disconnect_killprocess";
    public static final String pkDisconnetNetwork = "pk_disconnet_network";
    public static final String pkDisconnectCancel = "pk_disconnect_cancel";

    /**
     * Winner and failer popups each have a click event.
     */
    public static final String pkWinnerPopupClick = "pk_winner_popup_click";
    public static final String pkFailerPopupClick = "pk_failer_popup_click";

    /**
     * The streamer-link set group has three choices, all, friend and none, each its own event.
     */
    public static final String starshowLiveStreamerliveEnter = "starshow_live_streamerlive_enter";
    public static final String starshowLiveStreamerliveInviteClick = "starshow_live_streamerlive_invite_click";
    public static final String starshowLiveStreamerliveSetEnter = "starshow_live_streamerlive_set_enter";
    public static final String starshowLiveStreamerliveSetAll = "starshow_live_streamerlive_set_all";
    public static final String starshowLiveStreamerliveSetFriend = "starshow_live_streamerlive_set_friend";
    public static final String starshowLiveStreamerliveSetNone = "starshow_live_streamerlive_set_none";
    public static final String starshowLiveStreamerlivePkClick = "starshow_live_streamerlive_pk_click";
    public static final String starshowLiveStreamerliveInvitingEnter = "starshow_live_streamerlive_inviting_enter";
    public static final String starshowLiveStreamerliveInvitingCloseClick = "starshow_live_streamerlive_inviting_close_click";

    /**
     * A parameter name, "reason".
     */
    public static final String reasonKey = "reason";

    /**
     * gift_count_delete stands alone before the ranking click.
     */
    public static final String giftCountDelete = "gift_count_delete";

    public static final String roomRankingClick = "room_ranking_click";


    /**
     * Clip events are numbered clip1 and clip2, each with click and status. The myvideo_ and
     * editvideo_ groups follow, and the editvideo publish and share status values end in "statue".
     */
    public static final String liveClip1Click = "live_clip1_click";
    public static final String liveClip1Status = "live_clip1_status";
    public static final String liveCliptipsShow = "live_cliptips_show";
    public static final String liveClip2Click = "live_clip2_click";
    public static final String liveClip2Status = "live_clip2_status";
    public static final String liveoverClipShow = "liveover_clip_show";
    public static final String liveoverEditclipClick = "liveover_editclip_click";
    public static final String meMyvideoClick = "me_myvideo_click";
    public static final String myvideoShow = "myvideo_show";
    public static final String myvideoVideoClick = "myvideo_video_click";
    public static final String myvideoVideoMoreClick = "myvideo_video_more_click";
    public static final String myvideoVideoShareClick = "myvideo_video_share_click";
    public static final String myvideoVideoSaveClick = "myvideo_video_save_click";
    public static final String myvideoVideoDeleteClick = "myvideo_video_delete_click";
    /**
     * The edit-video page has show, back, title, share, publish and publishshare events.
     */
    public static final String editvideoShow = "editvideo_show";
    public static final String editvideoBackClick = "editvideo_back_click";
    public static final String editvideoTitleClick = "editvideo_title_click";
    public static final String editvideoShareClick = "editvideo_share_click";
    public static final String editvideoPublishClick = "editvideo_publish_click";
    public static final String editvideoPublishshareClick = "editvideo_publishshare_click";
    public static final String editvideoPublishStatue = "editvideo_publish_statue";
    public static final String editvideoShareStatue = "editvideo_share_statue";
    /**
     * Video player events: play and close.
     */
    public static final String videoplayerPlayClick = "videoplayer_play_click";
    public static final String videoplayerCloseClick = "videoplayer_close_click";

    //留言及送礼统计
    public static final String messagePageEnter = "message_page_enter";
    /**
     * The message page group covers enter, send, gift, sendgift, thanks and sendagain.
     */
    public static final String messagePageSend = "message_page_send";
    public static final String messagePageGift = "message_page_gift";
    public static final String messagePageSendgift = "message_page_sendgift";
    public static final String messagePageThanks = "message_page_thanks";
    public static final String messagePageSendagain = "message_page_sendagain";

    /**
     * push_notification_error joins the push_notification_ values defined earlier.
     */
    public static final String pushNotificationError = "push_notification_error";

    /**
     * launch_pop_click comes before the home-page group that follows.
     */
    public static final String launchPopClick = "launch_pop_click";

    // 首页
    public static final String launchIconClick = "launch_icon_click";
    /**
     * Home-page appcard events split into count and click. The search events split into click,
     * print, the search itself and appcard click from search.
     */
    public static final String launchAppcardCount = "launch_appcard_count";
    public static final String launchAppcardClick = "launch_appcard_click";
    public static final String launchSearchClick = "launch_search_click";
    public static final String launchSearchPrint = "launch_search_print";
    public static final String launchSearch = "launch_search";
    public static final String launchSearchAppcardClick = "launch_search_appcard_click";

    // 开播
    public static final String liveReadyCoverAlert = "live_ready_cover_alert";
    /**
     * The upload click is a separate event from liveReadyCoverUpload, "live_ready_cover_upload".
     */
    public static final String liveReadyCoverUploadClick = "live_ready_cover_upload_click";
    // 弹幕相关
    public static final String liveRoomTextareaClick = "live_room_textarea_click";
    /**
     * liveRoomTextareaClick and liveRoomSendBtnClick differ from roomTextareaClick and
     * roomSendBtnClick only by the "live_" prefix.
     */
    public static final String liveRoomSendBtnClick = "live_room_send_btn_click";
    // 随机标题
    public static final String liveReadyRandomTitleClick = "live_ready_random_title_click";
    /**
     * The random-title pair covers the click and go-live with a random title. The clean-screen
     * switch value spells "cleansceen".
     */
    public static final String liveReadyGoliveRandomtitle = "live_ready_golive_randomtitle";
    public static final String liveCleansceenSwitch = "live_cleansceen_switch";

    // 房间内字幕
    public static final String liveRoomTextClick = "live_room_text_click";
    /**
     * The live_text_ group mirrors the earlier text_ group, with "add_item" in place of "add_bt".
     */
    public static final String liveTextAddItemClick = "live_text_add_item_click";
    public static final String liveTextComfirmClick = "live_text_comfirm_click";
    public static final String liveTextDelete = "live_text_delete";

    /**
     * A parameter name, "device".
     */
    public static final String deviceKey = "device";

    // 投注统计
    public static final String startbetDeleteClick = "startbet_delete_click";
    /**
     * The bet group uses startbet_, add_panel_, managebet_, category_, close_popup_, end_popup_
     * and confirm_popup_ prefixes. Three add_panel values end in "lick" rather than "click".
     */
    public static final String startbetAddClick = "startbet_add_click";
    public static final String startbetStartClick = "startbet_start_click";
    public static final String addPanelShown = "add_panel_shown";
    public static final String addPanelLoseLick = "add_panel_lose_lick";
    public static final String addPanelCloseLick = "add_panel_close_lick";
    public static final String addPanelSubmitLick = "add_panel_submit_lick";
    public static final String managebetStartClick = "managebet_start_click";
    public static final String categoryCloseClick = "category_close_click";
    public static final String closePopupBack = "close_popup_back";
    public static final String closePopupSubmit = "close_popup_submit";
    public static final String categoryEndClick = "category_end_click";
    public static final String endPopupResultClick = "end_popup_result_click";
    public static final String endPopupCancelClick = "end_popup_cancel_click";
    public static final String endPopupSubmitClick = "end_popup_submit_click";
    public static final String confirmPopupBackClick = "confirm_popup_back_click";
    public static final String confirmPopupSubmitClick = "confirm_popup_submit_click";

    // 搜索相关
    public static final String userClickSearchButtonLinklist = "user/click/search-button/linklist";
    /**
     * The search paths begin with either "user" or "usr", so one prefix alone does not catch all
     * of them. This value spells "contect".
     */
    public static final String userWriteSearchContectStreamerLinkSearch = "user/write/search-contect/streamer-link-search";
    public static final String usrClickSearchStreamerStreamerLinkSearch = "usr/click/search-streamer/streamer-link-search";
    public static final String usrClickInviteLinkStreamerList = "usr/click/invite/link-streamer-list";
    public static final String userClickBackStreamerLinkSearch = "user/click/back/streamer-link-search";

    // Discord Auth Share
    public static final String discordAuthShareClick = "discord_auth_share_click";

    //排行榜
    public static final String usrClickRankChannle = "usr/click/rank/channle";

    //GameLifeStyle活动
    public static final String userClickJoininGamelifestyleact = "user/click/joinin/gamelifestyleact";

    /**
     * A slash path with no usr or sys head. The inside, fellow and coin variants later extend the
     * same liveroom/chat/setting prefix.
     */
    public static final String liveroomChatSettingClick = "liveroom/chat/setting/click";

    public static final String mylevelEnterClick = "mylevel_enter_click";

    // 添加封面相关
    public static final String meLiveroomCoverClick = "Me_liveroom_cover_click";
    /**
     * This is the only value that starts with an uppercase letter, "Me_". The other three cover
     * fields start with liveroom_cover_.
     */
    public static final String liveroomCoverAddClick = "liveroom_cover_add_click";
    public static final String liveroomCoverAddConfimeClick = "liveroom_cover_add_confime_click";
    public static final String liveroomCoverChangeClick = "liveroom_cover_change_click";

    /**
     * The ending variant of mylevelEnterClick, which holds "mylevel_enter_click".
     */
    public static final String endingMylevelEnterClick = "ending_mylevel_enter_click";

    /**
     * 主播中心-我的粉丝
     */
    public static final String streamerCenterMyfansEnter = "streamer_center_myfans_enter";

    //点击语音验证码
    public static final String voiceVerificationCodeClick = "voice_verification_code_click";
    //语音验证码重新发送
    public static final String voiceVerificationCodeResend = "voice_verification_code_resend";
    //语音验证码输入
    public static final String voiceVerificationCodeEnter = "voice_verification_code_enter";

    /**
     * The birth-date events are spelled two ways: this value uses "birth", while bitthWriteEnter
     * uses "bitth". The non-eighteen popup value spells "poppup".
     */
    public static final String birthWriteConfirm = "birth_write_confirm";

    public static final String nonEighteenPoppupShow = "non_eighteen_poppup_show";
    public static final String nonEighteenPoppupClick = "non_eighteen_poppup_click";

    public static final String bitthWriteEnter = "bitth_write_enter";

    /**
     * br_dev_check_facebook_webview has the "br_dev" prefix, found on no other value here.
     */
    public static final String brDevCheckFacebookWebview = "br_dev_check_facebook_webview";

    /**
     * Three details clicks from game cover, assistant privilege and level-up popup.
     */
    public static final String gameCoverDetailsClick = "game_cover_details_click";
    public static final String assistantPrivilegeDetailsClick = "assistant_privilege_details_click";
    public static final String levelupPopDetailsClick = "levelup_pop_details_click";

    /**
     * The interactive bet and bet board events use shown and click. startbet_selected and
     * startbet_edit extend the startbet_ group declared earlier.
     */
    public static final String interactbetShown = "interactbet_shown";
    public static final String interactbetClick = "interactbet_click";
    public static final String betboardShown = "betboard_shown";
    public static final String betboardStartClick = "betboard_start_click";
    public static final String betboardManageClick = "betboard_manage_click";
    public static final String betboardHelpClick = "betboard_help_click";
    public static final String startbetSelectedClick = "startbet_selected_click";
    public static final String startbetEditClick = "startbet_edit_click";

    // pickme相关
    public static final String gameKey = "game";
    /**
     * A parameter name, "game". The pickme paths follow, and sys/show/pickme/setting adds a fourth
     * segment after the base path.
     */
    public static final String sysShowPickme = "sys/show/pickme";
    public static final String sysShowPickmeSetting = "sys/show/pickme/setting";
    public static final String streamerShowClarityDefault = "streamer/show/clarity/default";
    public static final String streamerShowClarityClick = "streamer/show/clarity/click";
    public static final String streamerShowClarityGolive = "streamer/show/clarity/golive";
    public static final String sysShowWeeklyquestMore = "sys/show/weeklyquest/more";
    public static final String usrClickWeeklyquestMore = "usr/click/weeklyquest/more";
    public static final String usrClickLivestartBeautypanel = "usr/click/livestart/beautypanel";
    public static final String usrClickLivestartFilterpanel = "usr/click/livestart/filterpanel";
    public static final String usrClickFilter = "usr/click/filter";
    public static final String usrClickMakeup = "usr/click/makeup";
    /**
     * The 10s entries place "10s_" before makeup or specialeffects, followed by a live segment.
     * usrClickMakeup and usrClickSpecialeffects are the plain forms.
     */
    public static final String usrClick10sMakeupLive = "usr/click/10s_makeup/live";
    public static final String usrClickBeauty = "usr/click/beauty";
    public static final String usrClick10sSpecialeffectsLive = "usr/click/10s_specialeffects/live";
    public static final String usrClickSpecialeffects = "usr/click/specialeffects";
    /**
     * The BGM pair uses a sys/show and a usr/click form for the same target.
     */
    public static final String sysShowStreamerBgm = "sys/show/streamer-bgm";
    public static final String usrClickStreamerBgm = "usr/click/streamer-bgm";
    public static final String usrClickStreamerMeLivePreview = "usr/click/streamer/me_live_preview";
    public static final String usrClickContactPickmeResult = "usr/click/contact/pickme_result";
    public static final String usrClickSetadminPickmeResult = "usr/click/setadmin/pickme_result";
    public static final String sysShowPickmeResult = "sys/show/pickme_result";
    public static final String usrClickRetweetGameliveReady = "usr/click/retweet/gamelive_ready";
    public static final String usrClickRetweetGamelive = "usr/click/retweet/gamelive";
    public static final String usrClickGloryhallMe = "usr/click/gloryhall/me";

    /**
     * The kick and exit windows use the "mutiplayer" spelling. The later multiplayer panel paths
     * use "multiplayer", so both spellings occur in the values.
     */
    public static final String usrClickActionMutiplayerConnectionKickWindow = "usr/click/action/mutiplayer_connection_kick_window";
    public static final String usrClickActionMutiplayerConnectionExitWindow = "usr/click/action/mutiplayer_connection_exit_window";

    public static final String liveroomChatSettingInsideClick = "liveroom/chat/setting/inside/click";
    public static final String liveroomChatSettingFellowClick = "liveroom/chat/setting/fellow/click";

    // coin转换
    public static final String liveroomChatSettingCoinClick = "liveroom/chat/setting/coin/click";

    /**
     * The floating message area values spell "massage".
     */
    public static final String floatingMassageAreaShow = "floating/massage/area/show";
    public static final String floatingMassageAreaTabClick = "floating/massage/area/tab/click";
    public static final String mainShowCameraSwitchClick = "main/show/camera/switch/click";
    /**
     * These single entries cover the clan introduction, the stream-centre request, surface enter
     * and click, and the picture cut with its success and fail.
     */
    public static final String sysEnterClan3Introduce = "sys/enter/clan3_introduce";
    public static final String usrClickNewrequestStreamcentre = "usr/click/newrequest/streamcentre";
    public static final String showSurfaceEnter = "show/surface/enter";
    public static final String showSurfaceClick = "show/surface/click";
    public static final String picCutSuccess = "pic/cut/success";
    public static final String picCutFail = "pic/cut/fail";

    /**
     * The GDPR paths number their steps, xieyi1 and xieyi2, then zhuxiao1 to zhuxiao3. Each path
     * ends in such a segment, not a place name.
     */
    public static final String sysShowGdprXieyi1 = "sys/show/gdpr/xieyi1";
    public static final String usrClickGdprXieyi2 = "usr/click/gdpr/xieyi2";
    public static final String usrClickGdprZhuxiao1 = "usr/click/gdpr/zhuxiao1";
    public static final String sysShowGdprZhuxiao2 = "sys/show/gdpr/zhuxiao2";
    public static final String sysShowGdprZhuxiao3 = "sys/show/gdpr/zhuxiao3";

    // 直播链接分享
    public static final String usrClickStreamLiveChain = "usr/click/stream-live-chain";
    /**
     * Stream link-sharing paths come in live and game pairs: chain, share, activity and
     * definition.
     */
    public static final String usrClickStreamGameChain = "usr/click/stream-game-chain";
    public static final String usrClickStreamLiveShare = "usr/click/stream-live-share";
    public static final String usrClickStreamGameShare = "usr/click/stream-game-share";
    public static final String usrClickStreamLiveActivity = "usr/click/stream-live-activity";
    public static final String usrClickStreamGameActivity = "usr/click/stream-game-activity";
    public static final String usrClickStreamLiveDefinition = "usr/click/stream-live-definition";
    public static final String usrClickStreamGameDefinition = "usr/click/stream-game-definition";

    public static final String usrClickPickme = "usr/click/pickme";
    /**
     * A parameter name, "text". usrClickPickme before it is a plain path.
     */
    public static final String textKey = "text";

    /**
     * The share paths mix "/" and "_" inside segments: share_icon versus share/icon_result and
     * share/icon_platform.
     */
    public static final String usrClickShareSuccess = "usr/click/share/success";
    public static final String usrClickShareMenu = "usr/click/share/menu";
    public static final String usrClickShareIcon = "usr/click/share_icon";
    public static final String usrClickShareIconResult = "usr/click/share/icon_result";
    public static final String sysShowShareMenu = "sys/show/share/menu";
    public static final String usrClickShareIconPlatform = "usr/click/share/icon_platform";

    // 连麦相关
    public static final String usrClickActionMutiplayerConnectionEndWindow = "usr/click/action/mutiplayer_connection_end_window";
    /**
     * The connection paths name windows and panels (main, setting, search, history, invite) in
     * their last segment.
     */
    public static final String usrClickActionMutiplayerConnectionInvitedWindow = "usr/click/action/mutiplayer_connection_invited_window";
    public static final String usrClickMutiplayerConnectionEntryShowlive = "usr/click/mutiplayer_connection_entry/showlive";
    public static final String usrClickSettingMultiplayerConnectionSettingPanel = "usr/click/setting/multiplayer_connection_setting_panel";
    public static final String usrClickBackMultiplayerConnectionSettingPanel = "usr/click/back/multiplayer_connection_setting_panel";
    public static final String usrClickInviteMultiplayerConnectionSearchPanel = "usr/click/invite/multiplayer_connection_search_panel";
    public static final String usrClickClearMultiplayerConnectionSearchPanel = "usr/click/clear/multiplayer_connection_search_panel";
    public static final String usrClickBackMultiplayerConnectionSearchPanel = "usr/click/back/multiplayer_connection_search_panel";
    public static final String usrClickInvitedMultiplayerConnectionHistoryPanel = "usr/click/invited/multiplayer_connection_history_panel";
    public static final String usrClickInvitedTabMultiplayerConnectionHistoryPanel = "usr/click/invited_tab/multiplayer_connection_history_panel";
    public static final String usrClickInvitationTabMultiplayerConnectionHistoryPanel = "usr/click/invitation_tab/multiplayer_connection_history_panel";
    public static final String usrClickBackMultiplayerConnectionHistoryPanel = "usr/click/back/multiplayer_connection_history_panel";
    public static final String usrClickInviteMultiplayerConnectionInvitePanel = "usr/click/invite/multiplayer_connection_invite_panel";
    public static final String usrClickSearchMultiplayerConnectionInvitePanel = "usr/click/search/multiplayer_connection_invite_panel";
    public static final String usrClickBackMultiplayerConnectionInvitePanel = "usr/click/back/multiplayer_connection_invite_panel";
    public static final String usrClickRecentlyTabMultiplayerConnectionInvitePanel = "usr/click/recently_tab/multiplayer_connection_invite_panel";
    public static final String usrClickOnlineTabMultiplayerConnectionInvitePanel = "usr/click/online_tab/multiplayer_connection_invite_panel";
    public static final String usrClickAddMultiplayerConnectionMainPanel = "usr/click/add/multiplayer_connection_main_panel";
    public static final String usrClickExitMultiplayerConnectionMainPanel = "usr/click/exit/multiplayer_connection_main_panel";
    public static final String usrClickEndMultiplayerConnectionMainPanel = "usr/click/end/multiplayer_connection_main_panel";
    public static final String usrClickSettingMultiplayerConnectionMainPanel = "usr/click/setting/multiplayer_connection_main_panel";
    public static final String usrClickHistoryMultiplayerConnectionMainPanel = "usr/click/history/multiplayer_connection_main_panel";
    /**
     * These four paths end the connection group with anchor, audience, multiplayer and showlive
     * connection clicks.
     */
    public static final String usrClickAnchorConnection = "usr/click/anchor/connection";
    public static final String usrClickAudienceConnection = "usr/click/audience/connection";
    public static final String usrClickMultiplayerConnection = "usr/click/multiplayer/connection";
    public static final String usrClickConnectionShowlive = "usr/click/connection/showlive";

    // 清晰度
    public static final String definitionKey = "definition";

    // 权限
    public static final String permissionKey = "permission";

    /**
     * Parameter names "status", "duration" and "position" follow one after another.
     */
    public static final String statusKey = "status";

    public static final String durationKey = "duration";

    public static final String positionKey = "position";

    /**
     * "ID" is uppercase while every other key is lowercase. String.equals is case-sensitive, so
     * "id".equals(idKey) is false.
     */
    public static final String idKey = "ID";

    public static final String uidKey = "uid";

    /**
     * A parameter name, "unfil", kept as it stands.
     */
    public static final String unfilKey = "unfil";

    /**
     * The value holds a space, "people number", as does singleDiamondNumberKey. Any text built by
     * joining keys with spaces would be ambiguous around these two.
     */
    public static final String peopleNumberKey = "people number";

    public static final String timeKey = "time";

    public static final String singleDiamondNumberKey = "single diamond number";

    /**
     * Two fixed values rather than keys, "normal" and "guide". Nothing here names the key they go
     * with.
     */
    public static final String normalValue = "normal";
    public static final String guideValue = "guide";

    /**
     * Parameter names "count" and "error" close the class.
     */
    public static final String countKey = "count";

    public static final String errorKey = "error";
}
