package com.duowan.auk.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value settings of the streaming libraries, kept in one named SharedPreferences store. The
 * host may hand in where a store comes from (init); otherwise it is the context's private
 * SharedPreferences file of that name.
 */
public class Config {

    /** Where the store of a given name comes from. */
    public interface IConfig {
        SharedPreferences getSharedPreferences(Context context, String name);
    }

    private static final String DEFAULT_NAME = "Config";
    private static volatile IConfig sConfigApi;
    private static volatile Config sInstance;

    private final SharedPreferences mPreferences;

    private Config(SharedPreferences preferences) {
        mPreferences = preferences;
    }

    /** Sets where stores come from; the shared instance is made again from it. */
    public static synchronized void init(Context context, IConfig configApi) {
        sConfigApi = configApi;
        sInstance = null;
    }

    public static Config getInstance(Context context) {
        Config config = sInstance;
        if (config == null) {
            synchronized (Config.class) {
                if (sInstance == null) {
                    IConfig api = sConfigApi;
                    sInstance = new Config(api != null
                            ? api.getSharedPreferences(context, DEFAULT_NAME)
                            : context.getSharedPreferences(DEFAULT_NAME, Context.MODE_PRIVATE));
                }
                config = sInstance;
            }
        }
        return config;
    }

    public int getInt(String key, int defValue) {
        return mPreferences.getInt(key, defValue);
    }

    /** Written at once; true when the store took it. */
    public boolean setInt(String key, int value) {
        return mPreferences.edit().putInt(key, value).commit();
    }

    public String getString(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    public void setStringAsync(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    public void setBooleanAsync(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }
}
