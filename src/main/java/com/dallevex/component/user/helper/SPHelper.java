package com.dallevex.component.user.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.duowan.auk.ArkValue;

/**
 * The user component's own SharedPreferences file.
 */
public class SPHelper {
    private static final String SP_NAME = "component_user";

    private static SharedPreferences sp() {
        return ArkValue.gContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void setBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }
}
