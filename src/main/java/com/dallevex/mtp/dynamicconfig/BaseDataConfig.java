/*
 * Keeps string-valued configuration in a map copied at construction. Typed getters fall back to a
 * default when a value is missing, empty or unparsable. setValue and replaceConfigMap only take
 * effect after setWritable(true). getMap and iterator give read-only views, and subclasses persist
 * the map through prefs.
 */
package com.dallevex.mtp.dynamicconfig;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dallevex.mtp.dynamicconfig.api.IDataConfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class BaseDataConfig implements IDataConfig {

    protected Map configMap = new HashMap();
    protected SharedPreferences prefs;
    protected boolean writable = false;

    public BaseDataConfig(Map configMap, SharedPreferences prefs) {
        // Copies entries so later changes to the caller's map don't reach this config; a null map
        // throws NullPointerException.
        this.configMap.putAll(configMap);
        this.prefs = prefs;
    }

    @Override
    public String get(String key) {
        // Values are cast to String, so a non-String value in the map throws ClassCastException
        // here.
        return (String)configMap.get(key);
    }

    @Override
    public String get(String key, String defaultValue) {
        String value = get(key);
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        return value;
    }

    @Override
    public boolean getBooleanValue(String key, boolean defaultValue) {
        String value = (String) configMap.get(key);
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        // Only the exact string "1" is true; "true", "0" or "yes" all give false rather than the
        // default.
        return "1".equals(value) ? true : false;
    }

    @Override
    public float getFloatValue(String key, float defaultValue) {
        String value = (String) configMap.get(key);
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            // "1.5" parses to 1.5f; "abc" throws NumberFormatException, which is printed, and the
            // default is returned.
            return Float.valueOf(value);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return defaultValue;
    }

    @Override
    public int getIntValue(String key, int defaultValue) {
        String value = (String) configMap.get(key);
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            // "2.0", or a number beyond int range such as "3000000000", fails to parse and falls
            // back to the default.
            return Integer.valueOf(value);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return defaultValue;
    }

    @Override
    public long getLongValue(String key, long defaultValue) {
        String value = (String) configMap.get(key);
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            return Long.valueOf(value);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return defaultValue;
    }

    @Override
    public Map getMap() {
        // The view is backed by the live map, so later writes show through it.
        return Collections.unmodifiableMap(configMap);
    }

    @Override
    public boolean isWritable() {
        return writable;
    }

    @Override
    public Iterator iterator() {
        return Collections.unmodifiableMap(configMap).entrySet().iterator();
    }

    @Override
    public void replaceConfigMap(Map configMap) {
        if (writable && configMap != null) {
            // Adopts the given map itself rather than a copy, so the caller's later changes are
            // visible here; null is ignored.
            this.configMap = configMap;
        }
    }

    @Override
    public void setValue(String key, String value) {
        if (writable) {
            configMap.put(key, value);
        }
    }

    @Override
    public void setWritable(boolean writable) {
        this.writable = writable;
    }
}
