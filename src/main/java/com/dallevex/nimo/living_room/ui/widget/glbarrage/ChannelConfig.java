/*
 * Static accessors for barrage settings stored in the "ChannelConfig" shared-preference group.
 * Each call reads or writes through SharedPreferenceManager without caching, so values written
 * elsewhere are seen at once.
 */
package com.dallevex.nimo.living_room.ui.widget.glbarrage;

import com.dallevex.nimo.utils.SharedPreferenceManager;

/**
 * Declared abstract and holds no state; every member is static.
 */
public abstract class ChannelConfig {
    public static float getBarrageAlpha(float defaultVal) {
        return SharedPreferenceManager.getFloat("ChannelConfig", "barrage_alpha", defaultVal);
    }

    public static int getBarrageModel() {
        // Defaults to 1 when nothing is stored. The size below defaults to 80, and the video model
        // also defaults to 1.
        return SharedPreferenceManager.getInt("ChannelConfig", "barrage_model", 1);
    }

    public static int getBarrageSize() {
        return SharedPreferenceManager.getInt("ChannelConfig", "barrage_size_new_1", 80);
    }

    public static void setBarrageSize(int val) {
        SharedPreferenceManager.putInt("ChannelConfig", "barrage_size_new_1", val);
    }

    /**
     * Returns the same lookup as getInt.
     */
    public static int getIntOf(String key, int defaultVal) {
        return SharedPreferenceManager.getInt("ChannelConfig", key, defaultVal);
    }

    public static float getFloat(String key, float defaultVal) {
        return SharedPreferenceManager.getFloat("ChannelConfig", key, defaultVal);
    }

    public static void setInt(String key, int val) {
        SharedPreferenceManager.putInt("ChannelConfig", key, val);
    }

    public static int getInt(String key, int defaultValue) {
        return SharedPreferenceManager.getInt("ChannelConfig", key, defaultValue);
    }

    public static int getVideoBarrageModel() {
        return SharedPreferenceManager.getInt("ChannelConfig", "video_barrage_model", 1);
    }
}
