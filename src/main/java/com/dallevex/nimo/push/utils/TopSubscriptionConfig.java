/*
 * Reads and writes single values in named SharedPreferenceManager stores. Getters fall back to an
 * empty string, zero or false when nothing is saved.
 */
package com.dallevex.nimo.push.utils;

import com.dallevex.nimo.utils.SharedPreferenceManager;

public abstract class TopSubscriptionConfig {

    public static String getCountryCode() {
        return SharedPreferenceManager.getString("android_country_code_record", "country_code", "");
    }

    /**
     * Same store and key that PushMessageHelper.applyBadgeCount increments after reading this
     * value.
     */
    public static int getIconPushNum() {
        return SharedPreferenceManager.getInt("icon_push_record", "Icon_push_num", 0);
    }

    public static boolean isSelfStartPermitted() {
        return SharedPreferenceManager.getBoolean("self_start_permission_record", "self_start_permission", false);
    }

    public static void setPushSwitch(boolean isOpen) {
        SharedPreferenceManager.putBoolean("pushMessageSwitchStatus", "pushMessageSwitchStatus", isOpen);
    }
}
