/*
 * Keeps one-time "show for the first time" flags in the "first_show" preference store. A key that
 * was never written reads as true, and a click writes false, so the flag stays false from then on.
 * There are two such flags, one for the live-room luck draw and one for vote.
 */
package com.dallevex.nimogameassist.utils;

import com.dallevex.nimo.utils.SharedPreferenceManager;

public class FirstShowUtils {
    private static final String SP_NAME = "first_show";

    private static final String KEY_LUCK_DRAW_SHOW = "live_room_luck_draw_show_key";//直播间幸运抽奖是否首次显示

    private static void setFlag(String key, boolean flag) {
        SharedPreferenceManager.put(SP_NAME, key, flag);
    }

    private static void clearFlag(String key) {
        setFlag(key, false);
    }

    private static boolean getFlag(String key, boolean def) {
        return SharedPreferenceManager.get(SP_NAME, key, def);
    }

    /**
     * 是否首次
     */
    private static boolean isFirstShow(String key) {
        // The default of true is what makes an unset key count as a first show.
        return getFlag(key, true);
    }

    /**
     * 幸运抽奖
     */
    public static boolean isFirstShowLuckDraw() {
        return isFirstShow(KEY_LUCK_DRAW_SHOW);
    }

    /**
     * 点击幸运抽奖
     */
    public static void clickLuckDraw() {
        clearFlag(KEY_LUCK_DRAW_SHOW);
    }

    private static final String KEY_VOTE_RED = "VOTE_RED";

    /**
     * 点击vote
     */
    public static void clickVote() {
        clearFlag(KEY_VOTE_RED);
    }
    public static boolean isFirstShowVote() {
        return isFirstShow(KEY_VOTE_RED);
    }
}
