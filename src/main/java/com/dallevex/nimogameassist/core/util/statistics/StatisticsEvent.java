/*
 * Builds analytics events and hands each one to the ReportManager singleton, so each public static
 * method here turns a call site's arguments into a ReportEvent.EventReport. Two delivery paths
 * appear: the three-argument constructor sent through reportEvent, and the five-argument
 * constructor with a HashMap of extra properties sent through reportEventImmediately. A few
 * methods build a three-argument report and then set its props field before calling reportEvent.
 * The methods that take a UdbException turn its error code into a short result string and pass it
 * to the matching click or input reporter. The class has no fields, so no state is kept between
 * calls and the methods can be called in any order.
 */
package com.dallevex.nimogameassist.core.util.statistics;

import android.os.Build;

import com.dallevex.nimogameassist.core.util.report.ReportEvent;
import com.dallevex.nimogameassist.core.util.report.ReportManager;
import com.dallevex.nimogameassist.core.util.udb.UdbException;

import java.util.HashMap;

/**
 * 用于上报埋点，创建内容并调用{@link ReportManager#reportEvent(ReportEvent.EventReport)}和{@link ReportManager#reportEventImmediately(ReportEvent.EventReport)}。
 */
public class StatisticsEvent {


    /**
     * Sends a fixed key with an empty label through reportEvent, so no property map is attached.
     */
    public static void clickRetweetGameLiveReady(long uid) {
        ReportEvent.EventReport eventReport = new ReportEvent.EventReport(uid, "usr/click/retweet/gamelive_ready", "");
        ReportManager.getInstance().reportEvent(eventReport);
    }

    /**
     * Differs from clickRetweetGameLiveReady only in the event key, which lacks the _ready suffix.
     */
    public static void clickRetweetGameLive(long uid) {
        ReportEvent.EventReport eventReport = new ReportEvent.EventReport(uid, "usr/click/retweet/gamelive", "");
        ReportManager.getInstance().reportEvent(eventReport);
    }

    /**
     * 设置是否允许助播邀请时上报
     *
     * @param uid           当前主播Uid
     * @param pickmeOnOrOff 开启或关闭
     */
    public static void reportSetAdminPickMe(long uid, boolean pickmeOnOrOff) {
        // Built with the three-argument constructor, so properties can only be added afterwards
        // through the props field.
        ReportEvent.EventReport eventReport = new ReportEvent.EventReport(uid, "usr/click/setadmin/pickme_result", "");
        HashMap<String, String> extra = new HashMap<>();
        // The flag is encoded as the string "1" for true and "0" for false, not as "true" or
        // "false".
        extra.put("agentsetting_", String.valueOf(pickmeOnOrOff ? 1 : 0));
        // Assigning props replaces whatever map the report held, so this map is the only set of
        // properties sent.
        eventReport.props = extra;
        // Sent through reportEvent, unlike most of the map-carrying reporters below, which use
        // reportEventImmediately.
        ReportManager.getInstance().reportEvent(eventReport);
    }

    /**
     * 上报当前允许或不允许助播邀请状态
     *
     * @param uid           当前主播Uid
     * @param pickmeOnOrOff 开启或关闭
     */
    public static void reportShowPickMeResult(long uid, boolean pickmeOnOrOff) {
        ReportEvent.EventReport eventReport = new ReportEvent.EventReport(uid, "sys/show/pickme_result", "");
        HashMap<String, String> extra = new HashMap<>();
        extra.put("usertype_", "streamer");
        // Both branches give the same strings as in reportSetAdminPickMe: true yields "1", and
        // false yields "0" once String.valueOf converts the boxed value.
        extra.put("agentsetting_", String.valueOf(pickmeOnOrOff ? "1" : 0));
        // The uid travels twice, as the report's uid and as the udbid_ property string; for
        // example 12345 becomes "12345".
        extra.put("udbid_", String.valueOf(uid));
        eventReport.props = extra;
        ReportManager.getInstance().reportEvent(eventReport);
    }

    /**
     * 点击助播的“查看联系方式”时上报
     *
     * @param uid 当前主播Uid
     */
    public static void reportContactPickMeResult(long uid) {
        ReportEvent.EventReport eventReport = new ReportEvent.EventReport(uid, "usr/click/contact/pickme_result", "");
        HashMap<String, String> extra = new HashMap<>();
        // Only the usertype_ property is sent; no on/off flag is included for this click.
        extra.put("usertype_", "streamer");
        eventReport.props = extra;
        ReportManager.getInstance().reportEvent(eventReport);
    }

    /**
     * 上报数据埋点
     */
    public static void reportEventWithMap(final long uid, final String tag, HashMap<String, String> extra) {
        // Type and the fourth argument are both empty, and the caller's map is passed in as given.
        ReportEvent.EventReport eventReport = new ReportEvent.EventReport(uid, tag, "", "", extra);
        ReportManager.getInstance().reportEventImmediately(eventReport);
    }

    /**
     * 上报数据埋点
     */
    public static void reportEventWithTypeAndMap(final long uid, final String tag, final String type, HashMap<String, String> extra) {
        // Same as reportEventWithMap except that the caller's type is forwarded instead of an
        // empty one.
        ReportEvent.EventReport eventReport = new ReportEvent.EventReport(uid, tag, type, "", extra);
        ReportManager.getInstance().reportEventImmediately(eventReport);
    }

    /**
     * 上报数据埋点
     */
    public static void reportEventWithTypeAndPair(final long uid, final String tag, final String type, final String key, String value) {
        // Wraps a single key/value pair in a new map; HashMap accepts a null key or a null value.
        HashMap<String, String> extra = new HashMap<>();
        extra.put(key, value);
        // The key is also passed as the fourth constructor argument, so it appears both there and
        // as the map's only key; key "result" with value "ok" gives the map {result=ok}.
        ReportManager.getInstance().reportEventImmediately(new ReportEvent.EventReport(uid, tag, type, key, extra));
    }


    /**
     * 上报数据埋点
     */
    public static void reportEvent(final long uid, final String key, final String label) {
        // The three-argument constructor carries no map, and delivery goes through reportEvent
        // rather than reportEventImmediately.
        ReportEvent.EventReport eventReport = new ReportEvent.EventReport(uid, key, label);
        ReportManager.getInstance().reportEvent(eventReport);
    }


    public static void onEvent(final long uid, final String key, final String label) {
        // Pure alias: the arguments are forwarded unchanged in the same order.
        reportEvent(uid, key, label);
    }

    /**
     * A literal null as the third argument is ambiguous between this overload and the String one,
     * so it will not compile without a cast.
     */
    public static void onEvent(final long uid, final String tag, HashMap<String, String> extra) {
        reportEventWithMap(uid, tag, extra);
    }

    public static void onEvent(final long uid, final String tag, final String type, final String key, String value) {
        // Five-argument alias for reportEventWithTypeAndPair, with parameters in the same order.
        reportEventWithTypeAndPair(uid, tag, type, key, value);
    }

    /**
     * 登录button的点击上报
     */
    public static void reportLoginButtonClick(final long uid, final String from, final String key, final String value) {
        // The login and signup reporters from here on share one layout: a single-pair map, an
        // empty type, and from in the fourth slot, sent through reportEventImmediately.
        HashMap<String, String> extra = new HashMap<>();
        extra.put(key, value);
        // Unlike reportEventWithTypeAndPair, the fourth slot holds from, not the map key.
        ReportManager.getInstance().reportEventImmediately(new ReportEvent.EventReport(uid, "loginbt_click", "", from, extra));
    }


    /**
     * 第三方登录选择上报
     */
    public static void reportLoginPlatformClick(final long uid, final String from, final String key, String value) {
        HashMap<String, String> extra = new HashMap<>();
        extra.put(key, value);
        // Same single-pair layout as reportLoginButtonClick, under the login_platform_click name.
        ReportManager.getInstance().reportEventImmediately(new ReportEvent.EventReport(uid, "login_platform_click", "", from, extra));
    }


    /**
     * 谷歌登录失败上报
     */
    public static void reportLoginGoogleFail(final long uid, final String from, final String key, final String value) {
        HashMap<String, String> extra = new HashMap<>();
        extra.put(key, value);
        // The key and value are taken as given, so the caller decides which property describes the
        // failure.
        ReportManager.getInstance().reportEventImmediately(new ReportEvent.EventReport(uid, "login_google_fail", "", from, extra));
    }

    /**
     * facebook登录失败上报
     */
    public static void reportLoginFacebookFail(final long uid, final String from, final String key, final String value) {
        HashMap<String, String> extra = new HashMap<>();
        extra.put(key, value);
        // Same shape as the Google failure reporter; only the event name differs.
        ReportManager.getInstance().reportEventImmediately(new ReportEvent.EventReport(uid, "login_facebook_fail", "", from, extra));
    }


    /**
     * twitter登录失败上报
     */
    public static void reportLoginTwitterFail(final long uid, final String from, final String key, final String value) {
        HashMap<String, String> extra = new HashMap<>();
        extra.put(key, value);
        // Same shape as the other login failure reporters, under the login_twitter_fail name.
        ReportManager.getInstance().reportEventImmediately(new ReportEvent.EventReport(uid, "login_twitter_fail", "", from, extra));
    }


    /**
     * 登录成功上报
     */
    public static void reportLoginSuccess(final long uid, final String from, final String key, final String value) {
        HashMap<String, String> extra = new HashMap<>();
        extra.put(key, value);
        // Sent as login_success with the caller's single property and from in the fourth slot.
        ReportManager.getInstance().reportEventImmediately(new ReportEvent.EventReport(uid, "login_success", "", from, extra));
    }


    /**
     * 注册发送按钮点击上报
     */
    public static void reportSignupSendClick(final long uid, final String from, final String key, final String value) {
        HashMap<String, String> extra = new HashMap<>();
        extra.put(key, value);
        // Also the target of reportSignupResult, which always passes the key "result".
        ReportManager.getInstance().reportEventImmediately(new ReportEvent.EventReport(uid, "signup_send_click", "", from, extra));
    }

    /**
     * 点击登录后结果上报
     */
    public static void reportLoginResult(final long uid, final String from, UdbException e) {

        // e must be non-null because its code is read directly; each branch sends a loginbt_click
        // event with the key "result".
        if (e.code == 2001) {
            // Code 2001 is labelled "unknow_phone", spelled exactly as it will appear in the
            // report.
            reportLoginButtonClick(uid, from, "result", "unknow_phone");
        } else if (e.code == 10005) {
            reportLoginButtonClick(uid, from, "result", "pw_error");
        } else if (e.code == 2013) {
            reportLoginButtonClick(uid, from, "result", "account_exception");
        } else {
            // Unmatched codes are embedded in the label, so code 404 becomes "other[404]" and
            // distinct unknown codes stay apart.
            reportLoginButtonClick(uid, from, "result", String.format("other[%d]", e.code));
        }


    }


    /**
     * 上报sign up失败时候的result
     */
    public static void reportSignupResult(final long uid, final String from, UdbException e) {

        // Codes 2003 and 2002 both collapse to "already_registered".
        if (e.code == 2003 || e.code == 2002) {
            reportSignupSendClick(uid, from, "result", "already_registered");
        } else {
            // 2001 is not special here, so it becomes "other[2001]", whereas reportLoginResult
            // gives it its own label.
            reportSignupSendClick(uid, from, "result", String.format("other[%d]", e.code));
        }
    }


    /**
     * sign up 验证码输入上报
     */
    public static void reportSignupCodeInput(final long uid, final String from, final String key, final String value) {
        HashMap<String, String> extra = new HashMap<>();
        extra.put(key, value);
        // Also the target of reportSignupCodeResult, which always passes the key "result".
        ReportManager.getInstance().reportEventImmediately(new ReportEvent.EventReport(uid, "signup_code_input", "", from, extra));
    }


    /**
     * sign up 失败时result 的上报
     */
    public static void reportSignupCodeResult(final long uid, final String from, UdbException e) {

        // The code-to-label table matches reportForgotPwCodeResult, but the events go to
        // signup_code_input.
        if (e.code == 210009) {
            reportSignupCodeInput(uid, from, "result", "code_error");
        } else if (e.code == 210007) {
            reportSignupCodeInput(uid, from, "result", "expired_code");
        } else {
            // For example code 210008 is reported as "other[210008]".
            reportSignupCodeInput(uid, from, "result", String.format("other[%d]", e.code));
        }
    }


    /**
     * signup 成功后上报的Resule
     */
    public static void reportSignupSuccess(final long uid, final String from, final String key, final String value) {
        HashMap<String, String> extra = new HashMap<>();
        extra.put(key, value);
        // Sent as signup_success with from in the fourth slot and one caller-chosen property.
        ReportManager.getInstance().reportEventImmediately(new ReportEvent.EventReport(uid, "signup_success", "", from, extra));
    }


    /**
     * 注册 resend上报 sign up
     */
    public static void reportSignupResendClick(final long uid, final String from, final String key, String value) {
        HashMap<String, String> extra = new HashMap<>();
        extra.put(key, value);
        // Same single-pair layout, under the signup_resend_click name.
        ReportManager.getInstance().reportEventImmediately(new ReportEvent.EventReport(uid, "signup_resend_click", "", from, extra));
    }


    /**
     * 注册点击OK上报 sign up
     */
    public static void reportSignupOkClick(final long uid, final String from, final String key, final String value) {
        HashMap<String, String> extra = new HashMap<>();
        extra.put(key, value);
        // Same single-pair layout, under the signup_ok_click name.
        ReportManager.getInstance().reportEventImmediately(new ReportEvent.EventReport(uid, "signup_ok_click", "", from, extra));
    }


    /**
     * 忘记密码send按钮点击上报
     */
    public static void reportForgotPwSendClick(final long uid, final String from, final String key, final String value) {
        HashMap<String, String> extra = new HashMap<>();
        extra.put(key, value);
        // Also the target of reportForgotPwSendResult with the key "result".
        ReportManager.getInstance().reportEventImmediately(new ReportEvent.EventReport(uid, "forgotpw_send_click", "", from, extra));
    }


    /**
     * 忘记密码 发送验证码失败时上报reslut
     */
    public static void reportForgotPwSendResult(final long uid, final String from, UdbException e) {

        // Only 2001 has a label here, "no_exist", while reportLoginResult labels the same code
        // "unknow_phone", so the label depends on the flow as well as the code.
        if (e.code == 2001) {
            reportForgotPwSendClick(uid, from, "result", "no_exist");

        } else {
            // For example code 2002 becomes "other[2002]".
            reportForgotPwSendClick(uid, from, "result", String.format("other[%d]", e.code));
        }

    }


    /**
     * 忘记密码验证码输入上报
     */
    public static void reportForgotPwCodeInput(final long uid, final String from, final String key, final String value) {
        HashMap<String, String> extra = new HashMap<>();
        extra.put(key, value);
        // Also the target of reportForgotPwCodeResult with the key "result".
        ReportManager.getInstance().reportEventImmediately(new ReportEvent.EventReport(uid, "forgotpw_code_input", "", from, extra));
    }

    /**
     * 忘记密码验证码失败时上报result
     */
    public static void reportForgotPwCodeResult(final long uid, final String from, UdbException e) {

        // Same table as reportSignupCodeResult; changing one table does not change the other.
        if (e.code == 210009) {
            reportForgotPwCodeInput(uid, from, "result", "code_error");
        } else if (e.code == 210007) {
            reportForgotPwCodeInput(uid, from, "result", "expired_code");
        } else {
            // For example code 500 becomes "other[500]".
            reportForgotPwCodeInput(uid, from, "result", String.format("other[%d]", e.code));
        }
    }


    /**
     * 忘记密码重新发送时上报
     */

    public static void reportForgotPwResendClick(final long uid, final String from, final String key, final String value) {
        HashMap<String, String> extra = new HashMap<>();
        extra.put(key, value);
        // Same single-pair layout, under the forgotpw_resend_click name.
        ReportManager.getInstance().reportEventImmediately(new ReportEvent.EventReport(uid, "forgotpw_resend_click", "", from, extra));
    }


    /**
     * 忘记密码 点击OK上报
     */
    public static void reportForgotPwOkClick(final long uid, final String from, String key, final String value) {
        HashMap<String, String> extra = new HashMap<>();
        extra.put(key, value);
        // Also the target of reportForgotPwOkResult, which always passes the key "result".
        ReportManager.getInstance().reportEventImmediately(new ReportEvent.EventReport(uid, "forgotpw_ok_click", "", from, extra));
    }


    /**
     * 忘记密码修改密码失败时上报
     */
    public static void reportForgotPwOkResult(final long uid, final String from, UdbException e) {

        // The labelled code here is 20009, a different number from 210009 in the code-input
        // tables, so the two tables are kept separately.
        if (e.code == 20009) {
            reportForgotPwOkClick(uid, from, "result", "the_same_password");
        } else {
            // For example code 20010 becomes "other[20010]".
            reportForgotPwOkClick(uid, from, "result", String.format("other[%d]", e.code));
        }

    }


    /**
     * 点击feedback埋点上报
     */
    public static void reportFeedbackClick(final long uid, final String from, final String key, final String value) {
        HashMap<String, String> extra = new HashMap<>();
        extra.put(key, value);
        // Same single-pair layout, under the feedback_click name.
        ReportManager.getInstance().reportEventImmediately(new ReportEvent.EventReport(uid, "feedback_click", "", from, extra));
    }


    /**
     * 登录页面语言设置选择时上报
     */
    public static void reportLoginLanguageItemClick(final long uid, final String from, final String key, final String value) {
        HashMap<String, String> extra = new HashMap<>();
        extra.put(key, value);
        // The login page and the settings page each report a language choice under a separate
        // event name.
        ReportManager.getInstance().reportEventImmediately(new ReportEvent.EventReport(uid, "login_language_item_click", "", from, extra));


    }


    /**
     * 设置页面语言设置选择物品时上报
     */
    public static void reportSettingLanguageItemClick(final long uid, final String from, final String key, final String value) {
        HashMap<String, String> extra = new HashMap<>();
        extra.put(key, value);
        // Counterpart of reportLoginLanguageItemClick, sent as setting_language_item_click.
        ReportManager.getInstance().reportEventImmediately(new ReportEvent.EventReport(uid, "setting_language_item_click", "", from, extra));


    }


    /**
     * 设置页面语质量设置选择物品时上报
     */
    public static void reportSettingQualityItemClick(final long uid, final String from, final String key, final String value) {
        HashMap<String, String> extra = new HashMap<>();
        extra.put(key, value);
        // Same single-pair layout, under the setting_quality_item_click name.
        ReportManager.getInstance().reportEventImmediately(new ReportEvent.EventReport(uid, "setting_quality_item_click", "", from, extra));


    }


    /**
     * launch_app 上报
     */
    public static void reportLaunchAppClick(final long uid, final String from, final String key, final String value) {
        HashMap<String, String> extra = new HashMap<>();
        extra.put(key, value);
        // Sent through reportEventImmediately with the launch_app name and from in the fourth
        // slot.
        ReportManager.getInstance().reportEventImmediately(new ReportEvent.EventReport(uid, "launch_app", "", from, extra));

    }


    /**
     * 退出登录时弹出alert提示时上报
     */
    public static void reportSettingLogoutAlert(final long uid, final String from, final String key, final String value) {
        HashMap<String, String> extra = new HashMap<>();
        extra.put(key, value);
        // Same single-pair layout, under the setting_logout_alert name.
        ReportManager.getInstance().reportEventImmediately(new ReportEvent.EventReport(uid, "setting_logout_alert", "", from, extra));
    }


    /**
     * 直播间结束直播弹窗点击上报
     */
    public static void reportRoomEndLiveAlertClick(final long uid, final String from, final String key, final String value) {
        HashMap<String, String> extra = new HashMap<>();
        extra.put(key, value);
        // Same single-pair layout, under the room_endlive_alert_click name.
        ReportManager.getInstance().reportEventImmediately(new ReportEvent.EventReport(uid, "room_endlive_alert_click", "", from, extra));
    }


    /**
     * 直播间摄像头点击上报
     */
    public static void reportRoomCamClick(final long uid, final String from, final String key, final String value) {
        HashMap<String, String> extra = new HashMap<>();
        extra.put(key, value);
        // Same single-pair layout; the key and value carry the camera detail.
        ReportManager.getInstance().reportEventImmediately(new ReportEvent.EventReport(uid, "room_cam_click", "", from, extra));
    }


    /**
     * 直播间麦克风点击上报
     */
    public static void reportRoomMicClick(final long uid, final String from, final String key, final String value) {
        HashMap<String, String> extra = new HashMap<>();
        extra.put(key, value);
        // Same single-pair layout; the key and value carry the microphone detail.
        ReportManager.getInstance().reportEventImmediately(new ReportEvent.EventReport(uid, "room_mic_click", "", from, extra));
    }


    /**
     * 直播间暂停点击上报
     */
    public static void reportRoomPauseClick(final long uid, final String from, final String key, final String value) {
        HashMap<String, String> extra = new HashMap<>();
        extra.put(key, value);
        // Same single-pair layout, under the room_pause_click name.
        ReportManager.getInstance().reportEventImmediately(new ReportEvent.EventReport(uid, "room_pause_click", "", from, extra));
    }


    /**
     * 准备页面服务点击上报
     */
    public static void reportReadyServiceClick(final long uid, final String from, final String key, final String value) {
        HashMap<String, String> extra = new HashMap<>();
        extra.put(key, value);
        // Same single-pair layout, under the ready_service_click name.
        ReportManager.getInstance().reportEventImmediately(new ReportEvent.EventReport(uid, "ready_service_click", "", from, extra));
    }


    public static void sendSimpleEventWithLabel(final long uid, final String category, final String label) {
        // Three-argument report through reportEvent: category fills the key slot and label the
        // label slot, with no map.
        ReportEvent.EventReport eventReport = new ReportEvent.EventReport(uid, category, label);
        ReportManager.getInstance().reportEvent(eventReport);
    }


    public static void sendSimpleEventWithTag(final long uid, final String category, final String label) {
        // Body identical to sendSimpleEventWithLabel; only the method name differs.
        ReportEvent.EventReport eventReport = new ReportEvent.EventReport(uid, category, label);
        ReportManager.getInstance().reportEvent(eventReport);
    }


    public static void sendSimpleEventWithCategory(long userId, String eventCode, String eventName) {
        // Here eventCode fills the key slot and eventName the label slot; the report is built
        // inline.
        ReportManager.getInstance().reportEvent(new ReportEvent.EventReport(userId, eventCode, eventName));
    }


    public static void sendSimpleEventWithKind(long userId, String eventCode, String eventName) {
        // Same body as sendSimpleEventWithCategory.
        ReportManager.getInstance().reportEvent(new ReportEvent.EventReport(userId, eventCode, eventName));
    }


    public static void sendSimpleEventWithSpot(long userId, String eventCode, String eventName) {
        // Same body as sendSimpleEventWithCategory.
        ReportManager.getInstance().reportEvent(new ReportEvent.EventReport(userId, eventCode, eventName));
    }

    public static void sendSimpleEventWithItem(long userId, String itemId, String count) {
        // count is passed as a String into the label slot without any numeric check.
        ReportManager.getInstance().reportEvent(new ReportEvent.EventReport(userId, itemId, count));
    }


    /**
     * 游戏选择
     *
     * @param type
     * @param key  游戏
     */
    public static void reportGameSelection(long userId, String type, String key) {
        // Sent through reportEventWithMap, so it goes out immediately with an empty type.
        HashMap<String, String> ext = new HashMap<>();
        ext.put("type", type);
        ext.put("game", key);
        // For example type "manual" and key "pubg" give the properties {type=manual, game=pubg}
        // under game_selection.
        StatisticsEvent.reportEventWithMap(userId, "game_selection", ext);
    }

    /**
     * 游戏切换记录
     */
    public static void reportGuideGameChange(long userId, String result) {
        HashMap<String, String> ext = new HashMap<>();
        // A single result property, sent immediately under guide_game_change.
        ext.put("result", result);
        StatisticsEvent.reportEventWithMap(userId, "guide_game_change", ext);
    }

    /**
     * 清晰度切换记录，来源为"default"时不上报
     */
    public static void reportQualityChange(long userId, String result, String from) {
        // from must be non-null because equals is called on it; "default" returns before any map
        // is built, so nothing is sent.
        if (from.equals("default")) {
            return;
        }
        HashMap<String, String> ext = new HashMap<>();
        ext.put("result", result);
        ext.put("from", from);
        // Any other source, for example "settings", is sent along with result.
        StatisticsEvent.reportEventWithMap(userId, "quality_change", ext);
    }


    public static void sendSimpleEventWithDetail(long userId, String categoryId, String detail) {
        // Same three-argument reportEvent path as the other sendSimpleEventWith methods.
        ReportManager.getInstance().reportEvent(new ReportEvent.EventReport(userId, categoryId, detail));
    }


    public static void reportTypedEventFromMap(final long uid, final String eventCode, final String eventName, String type, String label) {
        HashMap<String, String> extra = new HashMap<>();
        // The map key is the type argument and its value is label, while eventName fills the
        // fourth slot; type "tab" with label "home" gives {tab=home}.
        extra.put(type, label);
        ReportManager.getInstance().reportEventImmediately(new ReportEvent.EventReport(uid, eventCode, "", eventName, extra));
    }

    public static void sendSimpleEventWithBadge(long userId, String categoryId, String tag) {
        // Same three-argument reportEvent path; categoryId and tag are passed unchanged.
        ReportManager.getInstance().reportEvent(new ReportEvent.EventReport(userId, categoryId, tag));
    }

    public static void reportTypedEventByKey(final long uid, final String eventCode, final String eventName, String key, String value) {
        HashMap<String, String> extra = new HashMap<>();
        extra.put(key, value);
        // Body identical to reportTypedEventFromMap; only the parameter names differ.
        ReportManager.getInstance().reportEventImmediately(new ReportEvent.EventReport(uid, eventCode, "", eventName, extra));
    }


    public static void sendSimpleEventWithBanner(long userId, String categoryId, String tag) {
        // Same three-argument reportEvent path; no property map.
        ReportManager.getInstance().reportEvent(new ReportEvent.EventReport(userId, categoryId, tag));
    }

    public static void reportTypedEventByTag(final long uid, final String eventCode, final String eventName, String tag, String value) {
        HashMap<String, String> extra = new HashMap<>();
        extra.put(tag, value);
        // Same layout as reportTypedEventByKey, with tag as the map key.
        ReportManager.getInstance().reportEventImmediately(new ReportEvent.EventReport(uid, eventCode, "", eventName, extra));
    }

    public static void sendSimpleEventWithRegion(long userId, String categoryId, String tag) {
        // Same three-argument reportEvent path; no property map.
        ReportManager.getInstance().reportEvent(new ReportEvent.EventReport(userId, categoryId, tag));
    }

    public static void reportTypedEventByName(final long uid, final String eventCode, final String eventName, String key, String value) {
        HashMap<String, String> extra = new HashMap<>();
        extra.put(key, value);
        // Same layout as reportTypedEventByKey.
        ReportManager.getInstance().reportEventImmediately(new ReportEvent.EventReport(uid, eventCode, "", eventName, extra));
    }


    public static void sendSimpleEventWithChannel(long userId, String categoryId, String tag) {
        // Same three-argument reportEvent path; no property map.
        ReportManager.getInstance().reportEvent(new ReportEvent.EventReport(userId, categoryId, tag));
    }


    public static void sendSimpleEventWithPanel(long userId, String categoryId, String tag) {
        // Same three-argument reportEvent path; no property map.
        ReportManager.getInstance().reportEvent(new ReportEvent.EventReport(userId, categoryId, tag));
    }

    public static void reportTypedEventByLabel(final long uid, final String eventCode, final String eventName, String label, String value) {
        HashMap<String, String> extra = new HashMap<>();
        extra.put(label, value);
        // Same layout as reportTypedEventByKey, with label as the map key.
        ReportManager.getInstance().reportEventImmediately(new ReportEvent.EventReport(uid, eventCode, "", eventName, extra));
    }

    public static void sendSimpleEventWithDialog(long userId, String categoryId, String tag) {
        // Same three-argument reportEvent path; no property map.
        ReportManager.getInstance().reportEvent(new ReportEvent.EventReport(userId, categoryId, tag));
    }


    public static void sendSimpleEventWithToast(long userId, String categoryId, String tag) {
        // Same three-argument reportEvent path; no property map.
        ReportManager.getInstance().reportEvent(new ReportEvent.EventReport(userId, categoryId, tag));
    }

    public static void sendSimpleEventWithPopup(long userId, String categoryId, String tag) {
        // Same three-argument reportEvent path; no property map.
        ReportManager.getInstance().reportEvent(new ReportEvent.EventReport(userId, categoryId, tag));

    }

    /**
     * 清晰度设置以及成功上播事件
     *
     * @param gameId  游戏
     * @param quality 清晰度
     * @param from    来源
     */
    public static void reportGoLiveSuccess(long userId, String gameId, String quality, String from) {
        // Three properties; a null gameId, quality or from is still stored, since HashMap accepts
        // null values.
        HashMap<String, String> ext = new HashMap<>();
        ext.put("game", gameId);
        ext.put("definition", quality);
        ext.put("from", from);
        // Sent immediately under golive_success with an empty type.
        reportEventWithMap(userId, "golive_success", ext);
    }

    /**
     * 引导页面 go Live点击 成功/失败
     *
     * @param result 成功/失败
     */
    public static void reportGuideGoLiveClick(long userId, String result) {
        HashMap<String, String> ext = new HashMap<>();
        // Uses the same event name as the guide branch of reportGoLiveClick, but without the
        // device property.
        ext.put("result", result);
        reportEventWithMap(userId, "guide_golive_click", ext);
    }

    /**
     * 点击开播按钮记录，并按来源另外记录引导页或准备页的点击
     *
     * @param result 成功/失败
     * @param from   来源
     */
    public static void reportGoLiveClick(long userId, String result, String from) {
        HashMap<String, String> ext = new HashMap<>();
        ext.put("result", result);
        // Build.MODEL adds the device model string, so both reports below carry it.
        ext.put("device", Build.MODEL);
        // golive_click is sent first, before a second event whose name depends on from.
        reportEventWithMap(userId, "golive_click", ext);
        // The literal is the receiver, so a null from takes the else branch instead of throwing;
        // any other value, such as "ready" or "", yields ready_golive_click.
        if ("guide".equals(from)) {
            // The same map instance is passed to both reports.
            reportEventWithMap(userId, "guide_golive_click", ext);
        } else {
            reportEventWithMap(userId, "ready_golive_click", ext);
        }
    }

    /**
     * 点击开播按钮记录
     *
     * @param result 成功/失败
     */
    public static void reportGoLiveClickResult(long userId, String result) {
        HashMap<String, String> ext = new HashMap<>();
        // Like reportGoLiveClick but without the second, from-based event.
        ext.put("result", result);
        ext.put("device", Build.MODEL);
        reportEventWithMap(userId, "golive_click", ext);
    }

    /**
     * 手机绑定入口记录
     */
    public static void reportBindingPhoneEnter(long userId, String from, String type) {
        HashMap<String, String> ext = new HashMap<>();
        // Both properties are stored as given and sent immediately under bindingphone_enter.
        ext.put("from", from);
        ext.put("type", type);
        reportEventWithMap(userId, "bindingphone_enter", ext);
    }

    /**
     * 开播准备页面开播按钮点击 成功/失败
     *
     * @param result 成功/失败
     */
    public static void reportLiveReadyGoLiveClick(long userId, String result) {
        // Produces the map {result=<result>} with "result" also in the fourth slot, as
        // reportEventWithTypeAndPair does.
        reportEventWithTypeAndPair(userId, "live_ready_golive_click", "", "result", result);
    }

    /**
     * go live点击成功后记录
     *
     * @param definition 清晰度
     */
    public static void reportLiveGoLiveSuccess(long userId, String definition, String status, String titleState) {
        HashMap<String, String> extra = new HashMap<>();
        // Three properties; status and titleState are passed through without checks.
        extra.put("definition", definition);
        extra.put("status", status);
        extra.put("title_state", titleState);
        reportEventWithMap(userId, "live_golive_success", extra);
    }

    /**
     * 权限申请弹窗上报
     */
    public static void reportPermissionRequestAlert(long userId, String permission) {
        HashMap<String, String> extra = new HashMap<>();
        extra.put("permission", permission);
        // The device model is sent alongside the permission name.
        extra.put("device", Build.MODEL);
        reportEventWithMap(userId, "permission_request_alert", extra);
    }

    public static void sendSimpleEventWithCard(long userId, String categoryId, String tag) {
        // Same three-argument reportEvent path; categoryId and tag are passed unchanged.
        ReportManager.getInstance().reportEvent(new ReportEvent.EventReport(userId, categoryId, tag));
    }

    public static void sendSimpleEventWithButton(long userId, String categoryId, String tag) {
        // Same three-argument reportEvent path; no property map.
        ReportManager.getInstance().reportEvent(new ReportEvent.EventReport(userId, categoryId, tag));
    }

    public static void sendSimpleEventWithPage(long userId, String categoryId, String tag) {
        // Same three-argument reportEvent path; no property map.
        ReportManager.getInstance().reportEvent(new ReportEvent.EventReport(userId, categoryId, tag));
    }

    public static void sendSimpleEventWithTab(long userId, String categoryId, String tag) {
        // Same three-argument reportEvent path; no property map.
        ReportManager.getInstance().reportEvent(new ReportEvent.EventReport(userId, categoryId, tag));
    }

    public static void sendSimpleEventWithMenu(long userId, String categoryId, String tag) {
        // Same three-argument reportEvent path; no property map.
        ReportManager.getInstance().reportEvent(new ReportEvent.EventReport(userId, categoryId, tag));
    }

    public static void sendSimpleEventWithIcon(long userId, String categoryId, String tag) {
        // Same three-argument reportEvent path; no property map.
        ReportManager.getInstance().reportEvent(new ReportEvent.EventReport(userId, categoryId, tag));
    }

    public static void sendSimpleEventWithLink(long userId, String categoryId, String tag) {
        // Same three-argument reportEvent path; no property map.
        ReportManager.getInstance().reportEvent(new ReportEvent.EventReport(userId, categoryId, tag));
    }

    public static void sendSimpleEventWithView(long userId, String categoryId, String tag) {
        // Same three-argument reportEvent path; no property map.
        ReportManager.getInstance().reportEvent(new ReportEvent.EventReport(userId, categoryId, tag));
    }

    public static void sendSimpleEventWithList(long userId, String categoryId, String tag) {
        // Same three-argument reportEvent path; no property map.
        ReportManager.getInstance().reportEvent(new ReportEvent.EventReport(userId, categoryId, tag));
    }

    public static void sendSimpleEventWithScreen(long userId, String categoryId, String tag) {
        // Same three-argument reportEvent path; no property map.
        ReportManager.getInstance().reportEvent(new ReportEvent.EventReport(userId, categoryId, tag));
    }

    public static void sendSimpleEventWithSection(long userId, String categoryId, String tag) {
        // Same three-argument reportEvent path; no property map.
        ReportManager.getInstance().reportEvent(new ReportEvent.EventReport(userId, categoryId, tag));
    }

    public static void sendSimpleEventWithField(long userId, String categoryId, String tag) {
        // Same three-argument reportEvent path; no property map.
        ReportManager.getInstance().reportEvent(new ReportEvent.EventReport(userId, categoryId, tag));
    }

    public static void sendSimpleEventWithEntry(long userId, String categoryId, String tag) {
        // Same three-argument reportEvent path; no property map.
        ReportManager.getInstance().reportEvent(new ReportEvent.EventReport(userId, categoryId, tag));
    }

    public static void sendSimpleEventWithMark(long userId, String categoryId, String tag) {
        // Same three-argument reportEvent path; no property map.
        ReportManager.getInstance().reportEvent(new ReportEvent.EventReport(userId, categoryId, tag));
    }

    public static void sendSimpleEventWithNote(long userId, String categoryId, String tag) {
        // Same three-argument reportEvent path; no property map.
        ReportManager.getInstance().reportEvent(new ReportEvent.EventReport(userId, categoryId, tag));
    }

    public static void sendSimpleEventWithTopic(long userId, String categoryId, String tag) {
        // Same three-argument reportEvent path; no property map.
        ReportManager.getInstance().reportEvent(new ReportEvent.EventReport(userId, categoryId, tag));
    }

    public static void sendSimpleEventWithSource(long userId, String categoryId, String tag) {
        // Same three-argument reportEvent path; no property map.
        ReportManager.getInstance().reportEvent(new ReportEvent.EventReport(userId, categoryId, tag));
    }

    public static void sendSimpleEventWithTarget(long userId, String categoryId, String tag) {
        // Same three-argument reportEvent path; no property map.
        ReportManager.getInstance().reportEvent(new ReportEvent.EventReport(userId, categoryId, tag));
    }

    public static void sendSimpleEventWithAction(long userId, String categoryId, String tag) {
        // Same three-argument reportEvent path; no property map.
        ReportManager.getInstance().reportEvent(new ReportEvent.EventReport(userId, categoryId, tag));
    }

    public static void sendSimpleEventWithStep(long userId, String categoryId, String tag) {
        // Same three-argument reportEvent path; no property map.
        ReportManager.getInstance().reportEvent(new ReportEvent.EventReport(userId, categoryId, tag));
    }

    public static void sendSimpleEventWithStage(long userId, String categoryId, String tag) {
        // Same three-argument reportEvent path; no property map.
        ReportManager.getInstance().reportEvent(new ReportEvent.EventReport(userId, categoryId, tag));
    }

    public static void sendSimpleEventWithScene(long userId, String categoryId, String tag) {
        // Same three-argument reportEvent path; no property map.
        ReportManager.getInstance().reportEvent(new ReportEvent.EventReport(userId, categoryId, tag));
    }

    public static void sendSimpleEventWithFlag(long userId, String categoryId, String tag) {
        // Same three-argument reportEvent path; no property map.
        ReportManager.getInstance().reportEvent(new ReportEvent.EventReport(userId, categoryId, tag));
    }

    public static void sendSimpleEventWithTitle(long userId, String categoryId, String tag) {
        // Same three-argument reportEvent path; no property map.
        ReportManager.getInstance().reportEvent(new ReportEvent.EventReport(userId, categoryId, tag));
    }

    public static void sendSimpleEventWithText(long userId, String categoryId, String tag) {
        // Same three-argument reportEvent path; no property map.
        ReportManager.getInstance().reportEvent(new ReportEvent.EventReport(userId, categoryId, tag));
    }

    public static void sendSimpleEventWithFrame(long userId, String categoryId, String tag) {
        // Same three-argument reportEvent path; no property map.
        ReportManager.getInstance().reportEvent(new ReportEvent.EventReport(userId, categoryId, tag));
    }

}
