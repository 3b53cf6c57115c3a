/*
 * Declares a typed key-value store with a generic get and put methods for Object, String, int,
 * boolean, float, double and long. Each put has an overload that adds an isCache flag, and
 * primitive types can be read in two ways.
 */
package com.dallevex.nimo.libnimoplayer.nimoplayer.consumer;

interface ValueInter {
    <T> T get(String key);
    void putObject(String key, Object value);
    void putObject(String key, Object value, boolean isCache);
    void putString(String key, String value);
    void putString(String key, String value, boolean isCache);
    void putInt(String key, int value);
    void putInt(String key, int value, boolean isCache);
    void putBoolean(String key, boolean value);
    void putBoolean(String key, boolean value, boolean isCache);
    void putFloat(String key, float value);
    void putFloat(String key, float value, boolean isCache);
    void putDouble(String key, double value);
    void putDouble(String key, double value, boolean isCache);
    void putLong(String key, long value);
    void putLong(String key, long value, boolean isCache);
    /**
     * The getX(key, defValue) readers take a fallback from the caller. The getXValue(key) readers
     * further down take none, so what they return for an absent key is up to the implementation.
     */
    int getInt(String key, int defValue);
    boolean getBoolean(String key, boolean defValue);
    float getFloat(String key, float defValue);
    double getDouble(String key, double defValue);
    String getString(String key);
    long getLong(String key, long defValue);
    int getIntValue(String key);
    boolean getBooleanValue(String key);
    float getFloatValue(String key);
    double getDoubleValue(String key);
    long getLongValue(String key);
}
