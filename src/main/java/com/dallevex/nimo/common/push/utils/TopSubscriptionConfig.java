/*
 * Read-only accessors over SharedPreferenceManager for push settings: each reads one key from one
 * preference file and returns a fixed default when nothing is stored. Theme flags and the
 * self-start flag default to false, while the unbind-exception, Firebase reminder, push switch and
 * online-service flags default to true. Strings default to empty, counters to 0, and the unbind id
 * to -2. PushMessageHelper.updateIconBadge writes the icon count key, and
 * StartManager.jumpToSelfStartSettings writes the self-start key.
 */
package com.dallevex.nimo.common.push.utils;

import huya.com.libcommon.manager.file.SharedPreferenceManager;

public class TopSubscriptionConfig {

    //--------主题订阅相关的配置信息------------

    /**
     * 充值主题是否开启(默认不开启)
     */
    public static boolean isRechargeThemeEnabled() {
        // All five theme flags live in the android_push_theme file, and each reads false until a
        // value is stored.
        return SharedPreferenceManager.ReadBooleanPreferences("android_push_theme",
                "android_push_theme_recharge", false);
    }

    /**
     * 评论主题是否开启
     */
    public static boolean isCommentThemeEnabled() {
        return SharedPreferenceManager.ReadBooleanPreferences("android_push_theme",
                "android_push_theme_comment", false);
    }

    /**
     * 礼物主题是否开启
     */
    public static boolean isGiftThemeEnabled() {
        return SharedPreferenceManager.ReadBooleanPreferences("android_push_theme",
                "android_push_theme_gift", false);
    }

    /**
     * 分享主题是否开启
     */
    public static boolean isShareThemeEnabled() {
        return SharedPreferenceManager.ReadBooleanPreferences("android_push_theme",
                "android_push_theme_share", false);
    }

    /**
     * 游戏喜好主题是否开启
     */
    public static boolean isGameTypeThemeEnabled() {
        return SharedPreferenceManager.ReadBooleanPreferences("android_push_theme",
                "android_push_theme_gametype", false);
    }

    /**
     * 主题版本
     */
    public static String getThemeVersion() {
        return SharedPreferenceManager.ReadStringPreferences("android_push_theme",
                "android_push_theme_version", "");
    }
    //-------订阅主题及版本相关设置完毕-----------

    //------退订相关的信息--------------

    /**
     * 退订异常记录的UDB id
     */
    public static long getUnbindExceptionUdbId() {
        // Returns -2 when no id has been stored in this file.
        return SharedPreferenceManager.ReadLongPreferences("android_push_unbind_exception_record",
                "android_push_unbind_exception_udb_id", -2L);
    }


    /**
     * 退订异常信息配置是否可用
     */
    public static boolean isUnbindExceptionEnabled() {
        // The key mixes casing (unBind), so any writer must use this exact spelling.
        return SharedPreferenceManager.ReadBooleanPreferences("android_push_unbind_exception_record",
                "android_push_unBind_Exception", true);
    }

    /**
     * 退订记录的语言id
     */
    public static String getUnbindLanguageId() {
        return SharedPreferenceManager.ReadStringPreferences("android_push_unbind_exception_record",
                "android_push_unbind_language_id", "");
    }

    /**
     * 退订记录的注册token
     */
    public static String getUnbindRegisterToken() {
        return SharedPreferenceManager.ReadStringPreferences("android_push_unbind_exception_record",
                "android_push_unbind_exception_register_token", "");
    }

    //------firebase相关的信息--------------

    /**
     * firebase通知提示是否可用
     */
    public static boolean isFirebaseNotificationReminderEnabled() {
        return SharedPreferenceManager.ReadBooleanPreferences("firebaseNotificationReminder",
                "firebaseNotificationReminder", true);
    }

    //-------------总控相关开始-------------

    /**
     * 咪推送开关
     *
     * @return
     */
    public static boolean isPushMessageSwitchOn() {
        // Push counts as on until a false is stored.
        return SharedPreferenceManager.ReadBooleanPreferences("pushMessageSwitchStatus",
                "pushMessageSwitchStatus", true);
    }


    /**
     * 推送权限记录的数量
     */
    public static int getPushPermissionNumber() {
        return SharedPreferenceManager.ReadIntPreferences("push_permission_number",
                "push_permission_number", 0);
    }


    /**
     * 存储icon推送数量-在主页图标上显示
     *
     * @return
     */
    public static int getIconPushNum() {
        // PushMessageHelper.updateIconBadge writes this key as this value plus one, so after three
        // such calls from an unset state this returns 3.
        return SharedPreferenceManager.ReadIntPreferences("icon_push_record",
                "Icon_push_num", 0);
    }

    /**
     * fire base 记录的国家码
     *
     * @return
     */
    public static String getAndroidCountryCode() {
        // The key country_code is reused in several files; only the file name keeps this record
        // apart from the device-bind, official and device-status records.
        return SharedPreferenceManager.ReadStringPreferences("android_country_code_record",
                "country_code", "");
    }

    /**
     * 设备绑定记录的国家码
     *
     * @return
     */
    public static String getDeviceBindCountryCode() {
        return SharedPreferenceManager.ReadStringPreferences("device_bind_code_record",
                "country_code", "");
    }


    public static String getDeviceBindLanguageLcid() {
        return SharedPreferenceManager.ReadStringPreferences("device_bind_code_record",
                "language_LCID", "");
    }

    /**
     * fire base 记录的语言码
     *
     * @return
     */
    public static String getAndroidLanguageLcid() {
        return SharedPreferenceManager.ReadStringPreferences("android_country_code_record",
                "language_LCID", "");
    }



    /**
     * 是否开启了在线服务
     *
     * @return
     */
    public static boolean isOnLineServiceEnabled() {
        return SharedPreferenceManager.ReadBooleanPreferences("android_remote_config",
                "android_onLineServiceStatus", true);
    }


    /*
     * 本地记录的mi推送的regId
     *
     * @return
     */
    public static String getMiPushRegId() {
        // This MiPush id is stored locally and is separate from the live id that PushMessageHelper
        // reads from MiPushClient.
        return SharedPreferenceManager.ReadStringPreferences("android_mipush_record",
                "android_mipush_regid", "");
    }
    /*
     * 官方版本状态的pushRegID
     *
     * @return
     */
    public static String getLocalOfficialRegisterId() {
        // PushMessageHelper.needsPushReregister compares the four local_Official_status_record
        // values with the current token, region, language and version; any empty value makes it
        // return true.
        return SharedPreferenceManager.ReadStringPreferences("local_Official_status_record",
                "local_register_id", "");
    }
    /*
     * 官方版本状态的本地pushCountryCode
     *
     * @return
     */
    public static String getLocalOfficialCountryCode() {
        return SharedPreferenceManager.ReadStringPreferences("local_Official_status_record",
                "country_code", "");
    }
    /*
     * 官方版本状态本地pushLanguageLcid
     *
     * @return
     */
    public static String getLocalOfficialLanguageLcid() {
        return SharedPreferenceManager.ReadStringPreferences("local_Official_status_record",
                "language_LCID", "");
    }
    /*
     * 官方版本状态本地VersionCode
     *
     * @return
     */
    public static String getLocalOfficialVersionCode() {
        // The version is kept as a string because needsPushReregister compares it with
        // String.valueOf of the current version code.
        return SharedPreferenceManager.ReadStringPreferences("local_Official_status_record",
                "local_version_code", "");
    }

    /*
     * 设备状态检测save的pushRegID
     *
     * @return
     */
    public static String getLocalDeviceRegisterId() {
        // These local_device_status_record values feed needsPushReregisterLogged the same way,
        // under the same key names in a separate file.
        return SharedPreferenceManager.ReadStringPreferences("local_device_status_record",
                "local_register_id", "");
    }

    /*
     * 设备状态检测save的本地pushCountryCode
     *
     * @return
     */
    public static String getLocalDeviceCountryCode() {
        return SharedPreferenceManager.ReadStringPreferences("local_device_status_record",
                "country_code", "");
    }
    /*
     * 设备状态检测save的本地pushLanguageLcid
     *
     * @return
     */
    public static String getLocalDeviceLanguageLcid() {
        return SharedPreferenceManager.ReadStringPreferences("local_device_status_record",
                "language_LCID", "");
    }
    /*
     * 设备状态检测save的本地VersionCode
     *
     * @return
     */
    public static String getLocalDeviceVersionCode() {
        return SharedPreferenceManager.ReadStringPreferences("local_device_status_record",
                "local_version_code", "");
    }


    /*
     * 推送引导之自启动授权
     *
     * @return
     */
    public static boolean isSelfStartPermissionGranted() {
        // StartManager.jumpToSelfStartSettings stores true before it launches any screen.
        return SharedPreferenceManager.ReadBooleanPreferences("self_start_permission_record",
                "self_start_permission", false);
    }

    /*
     * 获取华为推送的regid
     *
     * @return
     */
    public static String getHuaweiPushRegId() {
        // PushMessageHelper.getPushRegId returns this value when isHuaWeiPushVersion holds.
        return SharedPreferenceManager.ReadStringPreferences("android_huaweipush_record",
                "android_huaweipush_reg_id", "");
    }
}
