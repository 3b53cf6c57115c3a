package com.dallevex.nimogameassist.core.sp;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Key-value settings of the streamer part, kept in shared preferences: one default file, or a
 * named one. commit* writes at once, put* and apply* in the background.
 */
public class SharedConfig {

    private static final String DEFAULT_NAME = "streamer_shared_config";
    private static final Map<String, SharedConfig> sInstances = new HashMap<>();

    private final SharedPreferences preferences;

    private SharedConfig(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static SharedConfig getInstance(Context context) {
        return getNamedInstance(context, DEFAULT_NAME);
    }

    public static synchronized SharedConfig getNamedInstance(Context context, String name) {
        SharedConfig config = sInstances.get(name);
        if (config == null) {
            config = new SharedConfig(context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE));
            sInstances.put(name, config);
        }
        return config;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public boolean commitBoolean(String key, boolean value) {
        return preferences.edit().putBoolean(key, value).commit();
    }

    public boolean commitInt(String key, int value) {
        return preferences.edit().putInt(key, value).commit();
    }

    public boolean commitLong(String key, long value) {
        return preferences.edit().putLong(key, value).commit();
    }

    public boolean commitString(String key, String value) {
        return preferences.edit().putString(key, value).commit();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void applyBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    public void applyInt(String key, int value) {
        putInt(key, value);
    }

    public void applyString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void applyLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
