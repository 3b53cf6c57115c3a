/*
 * Reads two feature flags from shared preferences, each from its own preference file and key.
 */
package com.dallevex.nimo.livingroom.utils;

import huya.com.libcommon.manager.file.SharedPreferenceManager;

public class SpConfig {
    /**
     * Defaults to false when nothing is stored, whereas the game rank flag defaults to true.
     */
    public static boolean isShowFollowGuide() {
        return SharedPreferenceManager.ReadBooleanPreferences("show_follow_guide_record", "show_follow_guide", false);
    }

    public static boolean isGameRankEnabled() {
        return SharedPreferenceManager.ReadBooleanPreferences("game_rank_record", "game_rank", true);
    }
}
