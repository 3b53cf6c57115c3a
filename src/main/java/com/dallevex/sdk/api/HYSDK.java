package com.dallevex.sdk.api;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the global settings of the native live media SDK (the media engine is not part of
 * this build): it keeps the value set for each key.
 */
public class HYSDK {

    private static final HYSDK INSTANCE = new HYSDK();

    private final Map<Integer, Integer> globalConfig = new HashMap<>();

    public static HYSDK getInstance() {
        return INSTANCE;
    }

    public synchronized void setGlobalConfig(int key, int value) {
        globalConfig.put(key, value);
    }
}
