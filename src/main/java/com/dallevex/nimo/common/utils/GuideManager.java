/*
 * Tracks unread rank content with two "home_preference" booleans that default to true.
 * hasUnreadRank is true while either flag is still true, and markRankRead sets both to false.
 */
package com.dallevex.nimo.common.utils;

import com.dallevex.nimo.utils.SharedPreferenceManager;

public class GuideManager {
    /**
     * The holder class delays creating the instance until the first getInstance call.
     */
    private abstract static class SingletonHolder {
        private static final GuideManager INSTANCE = new GuideManager();

        static GuideManager getInstance() {
            return INSTANCE;
        }
    }

    public static GuideManager getInstance() {
        return SingletonHolder.getInstance();
    }

    public void markRankRead() {
        SharedPreferenceManager.putBoolean("home_preference", "not_read_rank", false);
        SharedPreferenceManager.putBoolean("home_preference", "not_read_fan_rank", false);
    }

    public boolean hasUnreadRank() {
        boolean noReadRank = SharedPreferenceManager.getBoolean("home_preference", "not_read_rank", true);
        boolean noReadFanRank = SharedPreferenceManager.getBoolean("home_preference", "not_read_fan_rank", true);

        return noReadRank || noReadFanRank;
    }
}
