package com.dallevex.nimo.libnimoplayer.nimoplayer.consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Values shared by the consumers of one group. Each put tells the listeners whose filter keys
 * hold the key; with isCache false the value is handed on without being kept.
 */
public class GroupValue implements ValueInter {
    private final Map<String, Object> values = new HashMap<>();
    private final List<IOnGroupValueUpdateListener> listeners = new ArrayList<>();

    public void registerOnGroupValueUpdateListener(IOnGroupValueUpdateListener listener) {
        if (listener == null || listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
    }

    public void unregisterOnGroupValueUpdateListener(IOnGroupValueUpdateListener listener) {
        listeners.remove(listener);
    }

    void clearListeners() {
        listeners.clear();
    }

    private void put(String key, Object value, boolean isCache) {
        if (isCache) {
            values.put(key, value);
        }
        for (IOnGroupValueUpdateListener listener : new ArrayList<>(listeners)) {
            String[] keys = listener.filterKeys();
            if (keys != null && Arrays.asList(keys).contains(key)) {
                listener.onValueUpdate(key, value);
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T get(String key) {
        return (T) values.get(key);
    }

    @Override
    public void putObject(String key, Object value) {
        put(key, value, true);
    }

    @Override
    public void putObject(String key, Object value, boolean isCache) {
        put(key, value, isCache);
    }

    @Override
    public void putString(String key, String value) {
        put(key, value, true);
    }

    @Override
    public void putString(String key, String value, boolean isCache) {
        put(key, value, isCache);
    }

    @Override
    public void putInt(String key, int value) {
        put(key, value, true);
    }

    @Override
    public void putInt(String key, int value, boolean isCache) {
        put(key, value, isCache);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        put(key, value, true);
    }

    @Override
    public void putBoolean(String key, boolean value, boolean isCache) {
        put(key, value, isCache);
    }

    @Override
    public void putFloat(String key, float value) {
        put(key, value, true);
    }

    @Override
    public void putFloat(String key, float value, boolean isCache) {
        put(key, value, isCache);
    }

    @Override
    public void putDouble(String key, double value) {
        put(key, value, true);
    }

    @Override
    public void putDouble(String key, double value, boolean isCache) {
        put(key, value, isCache);
    }

    @Override
    public void putLong(String key, long value) {
        put(key, value, true);
    }

    @Override
    public void putLong(String key, long value, boolean isCache) {
        put(key, value, isCache);
    }

    @Override
    public int getInt(String key, int defValue) {
        Object value = values.get(key);
        return value instanceof Integer ? (Integer) value : defValue;
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        Object value = values.get(key);
        return value instanceof Boolean ? (Boolean) value : defValue;
    }

    @Override
    public float getFloat(String key, float defValue) {
        Object value = values.get(key);
        return value instanceof Float ? (Float) value : defValue;
    }

    @Override
    public double getDouble(String key, double defValue) {
        Object value = values.get(key);
        return value instanceof Double ? (Double) value : defValue;
    }

    @Override
    public String getString(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : null;
    }

    @Override
    public long getLong(String key, long defValue) {
        Object value = values.get(key);
        return value instanceof Long ? (Long) value : defValue;
    }

    @Override
    public int getIntValue(String key) {
        return getInt(key, 0);
    }

    @Override
    public boolean getBooleanValue(String key) {
        return getBoolean(key, false);
    }

    @Override
    public float getFloatValue(String key) {
        return getFloat(key, 0f);
    }

    @Override
    public double getDoubleValue(String key) {
        return getDouble(key, 0d);
    }

    @Override
    public long getLongValue(String key) {
        return getLong(key, 0L);
    }
}
