package com.dallevex.nimo.app_main;

import com.dallevex.nimo.utils.SharedPreferenceManager;

/**
 * Adds up foreground time across sessions, in milliseconds, stored as app_used_time in
 * home_preference.
 */
public final class AppUsedTimeAccumulator {

    private static long startTime;

    private static volatile boolean inForeground = false;

    private AppUsedTimeAccumulator() {
    }

    public synchronized static void resume() {
        // A resume while already in the foreground first saves the open session.
        if (inForeground) {
            pause();
        }
        startTime = System.currentTimeMillis();
        inForeground = true;
    }

    public synchronized static void pause() {
        if (!inForeground) {
            return;
        }
        inForeground = false;
        long session = Math.max(0, System.currentTimeMillis() - startTime);
        SharedPreferenceManager.putLong("home_preference", "app_used_time",
                SharedPreferenceManager.getLong("home_preference", "app_used_time", 0L) + session);
    }

    public synchronized static long getUsedTime() {
        long current = inForeground ? Math.max(0, System.currentTimeMillis() - startTime) : 0;
        return current + SharedPreferenceManager.getLong("home_preference", "app_used_time", 0L);
    }
}
