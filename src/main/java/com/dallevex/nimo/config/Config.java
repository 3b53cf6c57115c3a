/*
 * Holds one configuration value, chosen at construction: the test value in debug builds and the
 * online value otherwise. Once a remote key is set, getValue reads a string stored under that key
 * in the sre_remote_config_preference store and parses it to the active value's type. It falls
 * back to the active value when that string is empty or fails to parse. The public value and a
 * fields, and toString, keep the value chosen at construction and never see remote overrides.
 */
package com.dallevex.nimo.config;

import android.text.TextUtils;

import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.utils.SharedPreferenceManager;

public class Config<T> {
    private String remoteKey;
    public final Object testValue;
    public final Object onlineValue;
    public final Object defaultValue;
    private final Object activeValue;
    /** The active value as a field; a is the short name older callers read it by. */
    public final T value;
    public final T a;

    public Config(Object onlineValue, Object testValue) {
        // With two arguments, the test value is also used as the default value.
        this(onlineValue, testValue, testValue);
    }

    @SuppressWarnings("unchecked")
    public Config(Object onlineValue, Object testValue, Object defaultValue) {
        if (NiMoAppApi.isDebug()) {
            activeValue = testValue;
        } else {
            activeValue = onlineValue;
        }
        // The cast is unchecked, so a mismatched T only fails where a caller uses the field as T.
        value = a = (T) activeValue;
        this.testValue = testValue;
        this.onlineValue = onlineValue;
        this.defaultValue = defaultValue;
    }


    public Object getValue() {
        if (remoteKey != null) {
            String remoteValue = SharedPreferenceManager.getString("sre_remote_config_preference", remoteKey, null);
            if (!TextUtils.isEmpty(remoteKey) && !TextUtils.isEmpty(remoteValue)) {
                try {
                    // Parsing follows the active value's runtime type. For example, with an
                    // Integer active value, a stored "12" returns 12, while "abc" throws, is
                    // caught and printed, and the active value is returned. Boolean.valueOf never
                    // throws: any text other than "true" gives false.
                    if (activeValue instanceof String) {
                        return remoteValue;
                    } else if (activeValue instanceof Boolean) {
                        return Boolean.valueOf(remoteValue);
                    } else if (activeValue instanceof Integer) {
                        return Integer.valueOf(remoteValue);
                    } else if (activeValue instanceof Long) {
                        return Long.valueOf(remoteValue);
                    } else if (activeValue instanceof Double) {
                        return Double.valueOf(remoteValue);
                    } else if (activeValue instanceof Float) {
                        return Float.valueOf(remoteValue);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return activeValue;
    }

    /**
     * getValue() as T.
     */
    @SuppressWarnings("unchecked")
    public T get() {
        return (T) getValue();
    }

    /**
     * Key under which a remotely configured value overrides the active value.
     */
    public void setRemoteKey(String remoteKey) {
        this.remoteKey = remoteKey;
    }


    @Override
    public String toString() {

        return activeValue.toString();
    }
}
