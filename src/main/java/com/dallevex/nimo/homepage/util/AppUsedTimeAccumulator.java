/*
 * Totals the app's foreground time across sessions in the "app_used_time" preference. onAppResumed
 * and onAppPaused bracket a session in shared static fields, a pause adds that session to the
 * stored total, and getUsedTime adds any running session to the stored total.
 */
package com.dallevex.nimo.homepage.util;

import huya.com.libcommon.manager.file.SharedPreferenceManager;

public final class AppUsedTimeAccumulator {

    private static long startTime;

    private static long endTime;

    private static volatile boolean inForeground = false;


    public synchronized static void onAppResumed() {
        // Banks an unpaused session before startTime is overwritten.
        if (inForeground) {
            onAppPaused();
        }
        startTime = System.currentTimeMillis();
        inForeground = true;
    }

    public synchronized static void onAppPaused() {
        if (!inForeground) {
            return;
        }
        // Cleared before saving so that getUsedTime inside saveUsedTime returns only the stored
        // total and the session is not counted twice.
        inForeground = false;
        endTime = System.currentTimeMillis();
        saveUsedTime();
    }

    public synchronized static void resetUsedTime() {
        // An open session is restarted from now, so time before the reset is not counted.
        if (inForeground) {
            startTime = System.currentTimeMillis();
        }
        SharedPreferenceManager.WriteLongPreferences("home_preference", "app_used_time", 0L);
    }

    public synchronized static long getUsedTime() {
        long currentUsedTime = 0;
        if (inForeground) {
            currentUsedTime = System.currentTimeMillis() - startTime;
            // Clamped in case the clock moved backwards.
            if (currentUsedTime < 0) {
                currentUsedTime = 0;
            }
        }
        return currentUsedTime + SharedPreferenceManager.ReadLongPreferences("home_preference", "app_used_time", 0L);
    }

    public synchronized static boolean isUsedTimeExceeded(long timeoutValue) {
        return getUsedTime() > timeoutValue;
    }

    private synchronized static void saveUsedTime() {
        long usedTime = getUsedTime();
        // Example: stored 1000, start 5000 and end 8000 give a gap of 3000, so 4000 is written.
        long gapTime = endTime - startTime;
        if (gapTime < 0) {
            gapTime = 0;
        }
        long totalTime = gapTime + usedTime;
        if (totalTime > 0) {
            SharedPreferenceManager.WriteLongPreferences("home_preference", "app_used_time", totalTime);
            endTime = 0;
            startTime = 0;
        }
    }
}
