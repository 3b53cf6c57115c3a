/*
 * Declares only public static final String constants for the login, sign-up, password,
 * phone-binding and profile flows: event identifiers, event parameter keys, parameter values and
 * third-party platform type names. The class holds no state and has no methods, so nothing here
 * checks how callers combine these strings. Each field is a compile-time constant, so Java copies
 * its literal into every class that reads it; a changed value reaches a caller only after that
 * caller is recompiled. Field names and values often differ in wording, so search by the string
 * value when tracing where an event comes from.
 */
package com.dallevex.nimo.login.api.ui;

/**
 * 个人信息相关
 */
public class MineConstance {
    /**
     * Profile-editing ids are flat snake_case values ending in _click, but the value does not
     * always repeat the name's wording; for example, the two bind ids below use "email_bind_click"
     * and "phone_bind_click".
     */
    public static final String EVENT_ID_CHANGE_NICKNAME_CLICK = "change_nickname_click";
    /**
     * Despite the EVENT_ID_ prefix, this value is one word with no separator. It shares that form
     * with "changephone", "setphone", "forgetpassword" and "signup", and all five sit on fields
     * whose names end in VOICE.
     */
    public static final String EVENT_ID_CHANGE_PASSWORD_VOICE = "changepassword";
    public static final String EVENT_ID_CHANGE_AVATAR_CLICK = "change_avatar_click";
    public static final String EVENT_ID_CHANGE_SEX_CLICK = "change_sex_click";
    public static final String EVENT_ID_CHANGE_BIRTHDAY_CLICK = "change_birthday_click";
    /**
     * The doubled CHANGE exists only in the field name; the value is "change_password_click". It
     * is a separate string from the one-word "changepassword" above, so the two cannot be swapped
     * for each other.
     */
    public static final String EVENT_ID_CHANGE_CHANGE_PASSWORD_CLICK = "change_password_click";
    public static final String EVENT_ID_CHANGE_PHONE_VOICE = "changephone";
    public static final String EVENT_ID_CHANGE_BIND_EMAIL_CLICK = "email_bind_click";
    public static final String EVENT_ID_CHANGE_BIND_PHONE_CLICK = "phone_bind_click";

    /**
     * The digit 1 is part of both the name and the value, so the value must be matched exactly as
     * written.
     */
    public static final String EVENT_ID_INVITE_HOME_1REWARDSCLICK = "invite_home_1rewardsclick";

    public static final String EVENT_ID_LIVE_SIGN_UP_CLICK = "live_signup_click";

    /**
     * Click and success ids here take no platform in their value, while failures get one id per
     * platform in the group below.
     */
    public static final String EVENT_ID_ALL_PLATFORM_CLICK = "all_platform_click";
    public static final String EVENT_ID_ALL_PLATFORM_SUCCESS = "all_platform_success";

    /**
     * Each failure id has the form all_<platform>_fail. The platform part is a short form such as
     * "ins", which differs from THIRD_PLATFORM_TYPE_INS ("instagram"), so a failure id cannot be
     * built by joining a platform type value into a pattern.
     */
    public static final String EVENT_ID_ALL_GOOGLE_FAIL = "all_google_fail";
    public static final String EVENT_ID_ALL_FACEBOOK_FAIL = "all_facebook_fail";
    public static final String EVENT_ID_ALL_LINE_FAIL = "all_line_fail";
    public static final String EVENT_ID_ALL_INS_FAIL = "all_ins_fail";
    public static final String EVENT_ID_ALL_TWITTER_FAIL = "all_twitter_fail";
    public static final String EVENT_ID_ALL_ZALO_FAIL = "all_zalo_fail";
    public static final String EVENT_ID_ALL_APPLE_FAIL = "all_apple_fail";
    public static final String EVENT_ID_ALL_VK_FAIL = "all_vk_fail";
    public static final String EVENT_ID_ALL_YANDEX_FAIL = "all_yandex_fail";

    /**
     * Platform types are lowercase names. This set does not match the failure ids: huawei has a
     * type but no fail id anywhere in the class, and zalo has fail ids but no type. Mapping a type
     * to its fail id therefore needs an explicit case for each platform.
     */
    public static final String THIRD_PLATFORM_TYPE_FACEBOOK = "facebook";
    public static final String THIRD_PLATFORM_TYPE_LINE = "line";
    public static final String THIRD_PLATFORM_TYPE_INS = "instagram";
    public static final String THIRD_PLATFORM_TYPE_GOOGLE = "google";
    public static final String THIRD_PLATFORM_TYPE_HUAWEI = "huawei";
    public static final String THIRD_PLATFORM_TYPE_TWITTER = "twitter";
    public static final String THIRD_PLATFORM_TYPE_APPLE = "apple";
    public static final String THIRD_PLATFORM_TYPE_VK = "vk";

    /**
     * Yandex follows the same lowercase form. Its failure ids exist only in the all_ and login_
     * groups, not in either signup_ group.
     */
    public static final String THIRD_PLATFORM_TYPE_YANDEX = "yandex";

    /**
     * The sign-up-by-code group has a click id, a success id and fail ids for six platforms: zalo,
     * twitter, google, line, facebook and ins. Apple, vk and yandex have no signup_code_ id.
     */
    public static final String  EVENT_ID_SIGNUP_CODE_PLATFORM_CLICK = "signup_code_platform_click";
    public static final String  EVENT_ID_SIGNUP_CODE_PLATFORM_SUCCESS = "signup_code_platform_success";
    public static final String  EVENT_ID_SIGNUP_CODE_ZALO_FAIL = "signup_code_zalo_fail";
    public static final String  EVENT_ID_SIGNUP_CODE_TWITTER_FAIL = "signup_code_twitter_fail";
    public static final String  EVENT_ID_SIGNUP_CODE_GOOGLE_FAIL = "signup_code_google_fail";
    public static final String  EVENT_ID_SIGNUP_CODE_LINE_FAIL = "signup_code_line_fail";
    public static final String  EVENT_ID_SIGNUP_CODE_FACEBOOK_FAIL = "signup_code_facebook_fail";
    public static final String  EVENT_ID_SIGNUP_CODE_INS_FAIL = "signup_code_ins_fail";

    /**
     * This group mirrors the code group with signup_phone_ in place of signup_code_. It lists the
     * same six platforms in the same order, so a platform added to one group has no id in the
     * other until it is added there too.
     */
    public static final String  EVENT_ID_SIGNUP_PHONE_PLATFORM_CLICK = "signup_phone_platform_click";
    public static final String  EVENT_ID_SIGNUP_PHONE_PLATFORM_SUCCESS = "signup_phone_platform_success";
    public static final String  EVENT_ID_SIGNUP_PHONE_ZALO_FAIL = "signup_phone_zalo_fail";
    public static final String  EVENT_ID_SIGNUP_PHONE_TWITTER_FAIL = "signup_phone_twitter_fail";
    public static final String  EVENT_ID_SIGNUP_PHONE_GOOGLE_FAIL = "signup_phone_google_fail";
    public static final String  EVENT_ID_SIGNUP_PHONE_LINE_FAIL = "signup_phone_line_fail";
    public static final String  EVENT_ID_SIGNUP_PHONE_FACEBOOK_FAIL = "signup_phone_facebook_fail";
    public static final String  EVENT_ID_SIGNUP_PHONE_INS_FAIL = "signup_phone_ins_fail";

    /**
     * Login failure ids cover nine platforms: the six sign-up platforms here plus apple, vk and
     * yandex after the blank line. This is the same nine as the all_ failure group.
     */
    public static final String  EVENT_ID_LOGIN_ZALO_FAIL = "login_zalo_fail";
    public static final String  EVENT_ID_LOGIN_TWITTER_FAIL = "login_twitter_fail";
    public static final String  EVENT_ID_LOGIN_GOOGLE_FAIL = "login_google_fail";
    public static final String  EVENT_ID_LOGIN_LINE_FAIL = "login_line_fail";
    public static final String  EVENT_ID_LOGIN_FACEBOOK_FAIL = "login_facebook_fail";
    public static final String  EVENT_ID_LOGIN_INS_FAIL = "login_ins_fail";

    public static final String  EVENT_ID_LOGIN_APPLE_FAIL = "login_apple_fail";
    public static final String  EVENT_ID_LOGIN_VK_FAIL = "login_vk_fail";
    public static final String  EVENT_ID_LOGIN_YANDEX_FAIL = "login_yandex_fail";

    /**
     * From here some values switch to a kind/name form. The part before the first slash (state,
     * click, sys, show, pageview) names the kind of event, and the slash is part of the string
     * itself.
     */
    public static final String STATE_VERIFY_PHONE = "state/verify_phone";
    public static final String STATE_VERIFICATION_RESULT = "state/verification_result";
    public static final String CLICK_VERIFY_PHONE = "click/verify_phone";
    /**
     * 登录失败：区域被拒绝
     */
    public static final String EVENT_ID_LOGIN_FAILED_REJECTED_AREA = "sys/login_failed/rejeceted_area";

    /**
     * Add and remove share the click/ prefix and differ only in the verb, so the two values stay
     * distinct.
     */
    public static final String EVENT_ID_ADD_ACCOUNT_CLICK = "click/add_account";

    public static final String EVENT_ID_REMOVE_ACCOUNT_CLICK = "click/remove_account";

    /**
     * This state id writes "addaccount" with no underscore, while the click id above writes
     * "add_account". Code that matches on a shared substring across the two will not find it.
     */
    public static final String EVENT_ID_ADD_ACCOUNT_QUANTITY_LIMIT ="state/addaccount_quantity_limit";

    /**
     * Uses the show/ kind, which sits beside the state/, click/ and sys/ kinds above.
     */
    public static final String EVENT_ID_NEW_USER_RECEIVE_COIN_SHOW ="show/newuser_login_coin_popup";

    /**
     * A flat value with no kind prefix, although it sits among slash-style ids.
     */
    public static final String EVENT_ID_REGISTER_USER_COUNTRY_CODE="register_user_country_code";
    //===================注册登陆==================
    /**
     * 登录
     */
    public static final String EVENT_ID_LOGIN_CLICK = "login_click";
    /**
     * 一键登录
     */
    public static final String EVENT_ID_QUICK_LOGIN_CLICK = "click/nick_login";
    /**
     * 所有渠道登录
     */
    public static final String EVENT_ID_LOGIN_ENTER_ALL = "login_enter_all";
    /**
     * 第三方登录
     * platform:login method
     */
    public static final String EVENT_ID_THRID_CLICK = "login_platform_click";
    /**
     * 返回
     */
    public static final String EVENT_ID_SINGIN_BACK_CLICK = "back_click";
    /**
     * 密码可视点击
     */
    public static final String EVENT_ID_LOGIN_PASSWORD_VISIBLE_CLCIK = "login_password_visible_click";
    /**
     * 注册
     */
    public static final String EVENT_ID_SIGNUP_CLICK = "signup_click";
    /**
     * 重新发送验证码
     */
    public static final String EVENT_ID_SIGNUP_RESEND_CLICK = "signup_resend_click";
    /**
     * 发送验证码
     */
    public static final String EVENT_ID_SIGNUP_SEND_CLICK = "signup_send_click";
    /**
     * 点击验证码输入
     */
    public static final String EVENT_ID_SIGNUP_CODE_INPUT = "signup_code_input";
    /**
     * 密码可视点击
     */
    public static final String EVENT_ID_SIGNUP_PASSWORD_VISIBLE_CLCIK = "signup_password_visible_click";
    /**
     * ok按钮
     */
    public static final String EVENT_ID_SIGNUP_OK_CLICK = "signup_ok_click";
    /**
     * 语音获取验证码
     */
    public static final String EVENT_ID_SIGNUP_VOICE = "signup";
    /**
     * 注册成功
     */
    public static final String EVENT_ID_SIGNUP_SUCCESS = "signup_success";
    /**
     * 手机号已注册弹窗
     */
    public static final String EVENT_ID_SIGNUP_PHONE_ALREADY_REGISTERED_POPUP = "signup_phone_already_registered_popup";
    /**
     * 手机号已注册弹窗-取消
     */
    public static final String EVENT_ID_SIGNUP_PHONE_POPUP_CANCEL_CLICK = "signup_phone_popup_cancel_click";
    /**
     * 手机号已注册弹窗-注册
     */
    public static final String EVENT_ID_SIGNUP_PHONE_POPUP_SIGNUP_CLICK = "signup_phone_popup_signup_click";

    /**
     * 登录成功
     */
    public static final String EVENT_ID_LOGIN_SUCCESS = "login_success";
    /**
     * 手机号格式错误弹窗
     */
    public static final String EVENT_ID_SIGNUP_PHONE_FORMAT_ERROR_DIALOG = "signup_phoneerror_popup_show";
    /**
     * 区域选择点击
     */
    public static final String EVENT_ID_AREA_CODE_CHOOSE = "area_code_choose";
    /**
     * 手机号格式错误toast
     */
    public static final String EVENT_ID_SIGNUP_PHONE_FORMAT_ERROR_TOAST = "signup_phoneerror_toast_show";
    /**
     * 收不到验证码点击
     */
    public static final String EVENT_ID_SIGNUP_NOT_RECEIVE_CODE_CLICK = "signup_uncode_click";
    /**
     * 未注册引导弹窗
     */
    public static final String EVENT_ID_SIGNUP_LEAD_DIALOG = "no_signup_lead";
    /**
     * 点击出现alert弹窗时触发（取消注册关闭alert弹窗）
     */
    public static final String EVENT_ID_SIGNUP_LEAD_CANCEL_CLICK= "no_signup_lead_no_click";
    /**
     * 点击出现alert弹窗时触发（立即弹出login弹窗前触发）
     */
    public static final String EVENT_ID_SIGNUP_LEAD_SIGNUP_CLICK = "no_signup_lead_signupnow_click";
    /**
     * This is a parameter key, not an event id. The other EVENT_PARAM_KEY_ constants are grouped
     * at the end of the class.
     */
    public static final String EVENT_PARAM_KEY_FROM = "from";

    public static final String EVENT_ID_ROOM_BASENSITIVED = "room_besensitived";
    //===================修改密码=========================
    /**
     * 进入修改密码页
     */
    public static final String EVENT_ID_CHANGEPW_ENTER = "changpw_enter";
    /**
     * 发送验证码
     */
    public static final String EVENT_ID_CHANGEPW_SEND_CLICK = "changpw_send_click";
    /**
     * 密码可视点击
     */
    public static final String EVENT_ID_CHANGPW_PASSWORD_VISIBLE_CLCIK = "changpw_password_visible_click";
    /**
     * 重新获取验证码
     */
    public static final String EVENT_ID_CHANGEPW_RESEND_CLICK = "changpw_resend_click";
    /**
     * 点击获取语音验证码
     */
    public static final String EVENT_ID_VOICE_VERIFICATION_CODE_CLICK = "voice_verification_code_click";
    /**
     * 进入语音验证码页
     */
    public static final String EVENT_ID_VOICE_VERIFICATION_CODE_ENTER = "voice_verification_code_enter";

    /**
     * 重新获取语音验证码
     */
    public static final String EVENT_ID_VOICE_VERIFICATION_CODE_RESEND = "voice_verification_code_resend";
    /**
     *  点击下一步
     */
    public static final String EVENT_ID_CHANGEPW_NEXT_CLICK = "changepw_next_click";
    /**
     * 修改密码按钮
     */
    public static final String EVENT_ID_CHANGEPW_OK_CLICK = "changepw_ok_click";
    /**
     * 前往绑定
     */
    public static final String EVENT_ID_CHANGEPW_GOBIND_CLICK = "gobind_click";


    //=======================登录界面===============================

    public static final String EVENT_ID_FORGET_PW_CLICK = "forgetpw_click";
    //===================忘记密码=========================
    /**
     * 发送验证码
     */
    public static final String EVENT_ID_FORGET_PASSWORD_SEND_CLICK = "forgotpw_send_click";
    /**
     * 忘记密码弹窗-开始输入验证码
     */
    public static final String EVENT_ID_FORGET_PASSWORD_CODE_INPUT = "forgotpw_code_input";
    /**
     * 重新获取验证码
     */
    public static final String EVENT_ID_FORGET_PASSWORD_RESEND_CLICK = "forgotpw_resend_click";
    /**
     * 忘记密码弹窗-ok按钮
     */
    public static final String EVENT_ID_FORGET_PASSWORD_OK_CLICK = "forgotpw_ok_click";
    /**
     * 语音验证码输入
     */
    public static final String EVENT_ID_FORGET_PASSWORD_VOICE = "forgetpassword";

    /**
     *忘记密码弹窗-密码可视
     */
    public static final String EVENT_ID_FORGOTPW_PASSWORD_VISIBLE_CLCIK = "forgotpw_password_visible_click";


    //===================绑定手机===============================
    /**
     * 进入绑定手机页
     */
    public static final String EVENT_ID_BINDINGPHONE_ENTER = "bindingphone_enter";
    /**
     * 发送验证码
     */
    public static final String EVENT_ID_BINDINGPHONE_SEND_CLICK = "bindingphone_send_click";
    /**
     * 密码可视点击
     */
    public static final String EVENT_ID_BIDINGPHONE_PASSWORD_VISIBLE_CLCIK = "bindingphone_password_visible_click";
    /**
     * 完成按钮
     */
    public static final String EVENT_ID_BINDINGPHONE_DONE_CLICK = "bindingphone_done_click";
    /**
     * 语音获取验证码
     */
    public static final String EVENT_ID_SET_PHONE_VOICE = "setphone";
    /**
     * 绑定手机号添加按钮
     */
    public static final String EVENT_ID_CHANGE_BINDINGPHONE_CLICK = "change_bindingphone_click";
    /**
     * 进入绑定手机号页面
     */
    public static final String EVENT_ID_CHANGE_BINDINGPHONE_PHONE_ENTER = "change_bindingphone_phone_enter";
    /**
     * 进入输入验证码页面
     */
    public static final String EVENT_ID_CHANGE_BINDINGPHONE_CODE_ENTER = "change_bindingphone_code_enter";
    /**
     * 重新发送验证码
     */
    public static final String EVENT_ID_CHANGE_BINDINGPHONE_RESEND_CLICK = "change_bindingphone_resend_click";
    /**
     * 绑定手机号成功
     */
    public static final String EVENT_ID_CHANGE_BINDINGPHONE_SUCCESS = "change_bindingphone_success";

    /**
     * 进入解绑手机号页面
     */
    public static final String EVENT_ID_CHANGE_UNBINDINGPHONE_CODE_ENTER = "change_unbindingphone_code_enter";
    /**
     * 重新发送验证码
     */
    public static final String EVENT_ID_CHANGE_UNBINDINGPHONE_RESEND_CLICK = "change_unbindingphone_resend_click";


    /**
     * A plain value string that carries no EVENT_PARAM prefix, unlike the type values below.
     * Reference the constant rather than retyping "phonenum".
     */
    public static final String TYPE_MOBILE_PHONE = "phonenum";
    /**
     * 所有进入场景
     */
    public static final String EVENT_PARAM_TYPE_LOGINED = "logined";
    /**
     * The four type values form two yes/no pairs, logined/nologin and streamer/nostreamer, each
     * pair describing one condition.
     */
    public static final String EVENT_PARAM_TYPE_NOLOGIN = "nologin";
    public static final String EVENT_PARAM_TYPE_STREAMER = "streamer";
    public static final String EVENT_PARAM_TYPE_NOSTREAMER = "nostreamer";

    /**
     * 结果参数取值
     */
    public static final String EVENT_PARAM_RESULT_CANCEL = "cancel";
    /**
     * These result values are bare single words. None of them is used as an event id anywhere in
     * the class.
     */
    public static final String EVENT_PARAM_RESULT_CLEAR = "clear";
    public static final String EVENT_PARAM_RESULT_CLOSE = "close";
    public static final String EVENT_PARAM_RESULT_LOGOUT = "logout";
    /**
     * "open" is the one result value that is not a closing or ending action, so checks that group
     * the other four together should leave it out.
     */
    public static final String EVENT_PARAM_RESULT_OPEN = "open";


    //=========================增送升级=============
    public static final String NON_EIGHTEEN_POPPUP_CLICK = "non_eighteen_poppup_click";


    //=========================推荐主播引导页===========================
    /**
     * 推荐主播引导页出现时触发，进入页面就传
     */
    public static final String SHOW_RECOMMEND_ANCHOR_PAGE = "pageview/recommend_anchorpage";
    /**
     * 推荐主播引导页页-开始
     */
    public static final String CLICK_RECOMMEND_ANCHOR_PAGE_START = "click/recommend_anchorpage_startbutton";
    /**
     * 推荐主播引导页页-跳过
     */
    public static final String CLICK_RECOMMEND_ANCHOR_PAGE_SKIP = "click/recommend_anchorpage_skipbutton";

    //===========================补全信息页====================================
    /**
     * 优化个人信息页-按钮点击事件
     */
    public static final String CLICK_REFINE_PERSON_INFO = "click/refine_person_infopage_confirm";

    /**
     * 注册信息页-下一步
     */
    public static final String CLICK_SIGNUP_NEXTSTEP = "click/signup_nextstep";
    /**
     * 注册信息页-完成
     */
    public static final String CLICK_SIGNUP_INFO_FINISH = "click/signup_info_finish";
    /**
     * 注册信息页-跳过
     */
    public static final String CLICK_SIGNUP_INFO_SKIP = "click/signup_info_skip";
    /**
     * 进入填写生日
     */
    public static final String BITTH_WRITE_ENTER = "bitth_write_enter";
    /**
     * 填写生日-确认
     */
    public static final String BIRTH_WRITE_CONFIRM = "birth_write_confirm";



    /**
     * Parameter keys are ordered alphabetically by value, from "contentid" to "uid".
     * EVENT_PARAM_KEY_PLATFORM ("platform") is the key named in the comment on
     * EVENT_ID_THRID_CLICK.
     */
    public static final String  EVENT_PARAM_KEY_CONTENTID= "contentid";
    public static final String EVENT_PARAM_KEY_FAIL_CAUSE = "failcause";
    public static final String EVENT_PARAM_KEY_MODE = "mode";
    public static final String EVENT_PARAM_KEY_PAGE = "page";
    public static final String EVENT_PARAM_KEY_PLATFORM = "platform";
    public static final String EVENT_PARAM_KEY_POSITION = "position";
    public static final String EVENT_PARAM_KEY_RANGE = "range";
    /**
     * "result" is the key whose name matches the EVENT_PARAM_RESULT_ values above.
     */
    public static final String EVENT_PARAM_KEY_RESULT = "result";
    public static final String EVENT_PARAM_KEY_SITUATION = "situation";
    public static final String EVENT_PARAM_KEY_STATUS = "status";
    /**
     * "type" is the key whose name matches the EVENT_PARAM_TYPE_ values above.
     */
    public static final String EVENT_PARAM_KEY_TYPE = "type";
    public static final String EVENT_PARAM_KEY_UID = "uid";
    /**
     * This is also a bare key string, but its name lacks the KEY_ part and it falls outside the
     * alphabetical order of the keys above.
     */
    public static final String EVENT_PARAM_LIVE_TYPE = "livetype";

}
