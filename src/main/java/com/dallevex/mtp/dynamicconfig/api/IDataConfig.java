package com.dallevex.mtp.dynamicconfig.api;

import java.util.Iterator;
import java.util.Map;

/**
 * A set of string configuration values, read with typed defaults; writes go through only while
 * writable.
 */
public interface IDataConfig {
    String get(String key);

    String get(String key, String defaultValue);

    boolean getBooleanValue(String key, boolean defaultValue);

    float getFloatValue(String key, float defaultValue);

    int getIntValue(String key, int defaultValue);

    long getLongValue(String key, long defaultValue);

    Map getMap();

    boolean isWritable();

    Iterator iterator();

    void replaceConfigMap(Map configMap);

    void setValue(String key, String value);

    void setWritable(boolean writable);

    void saveToPrefs(boolean async);
}
