/*
 * Turns a millisecond duration into a clock string. getTimePattern picks a two-part pattern, or a
 * three-part one once the duration reaches 3600 seconds, and formatTime fills whichever pattern it
 * gets; negative durations format as zero.
 */
package com.dallevex.nimo.player.page;

import android.text.TextUtils;

import java.util.Locale;

public abstract class TimeUtil {

    public static String getTimePattern(long duration) {
        int totalSec = (int) (duration / 1000L);
        if (totalSec >= 3600) {
            return "%02d:%02d:%02d";
        }
        return "%02d:%02d";
    }

    public static String formatTime(String pattern, long duration) {
        if (duration <= 0) {
            duration = 0;
        }
        int totalSec = (int) (duration / 1000L);
        int seconds = totalSec % 60;
        int minutes = (totalSec / 60) % 60;
        int hours = totalSec / 3600;

        String pat = pattern;
        // The two-part pattern drops hours: 3,725,000 ms is 1 h 2 min 5 s, but it formats as 02:05
        // here and as 01:02:05 with the three-part pattern.
        if ("%02d:%02d".equals(pattern)) {
            return String.format(Locale.ENGLISH, pat, minutes, seconds);
        }
        if ("%02d:%02d:%02d".equals(pattern)) {
            return String.format(Locale.ENGLISH, pat, hours, minutes, seconds);
        }
        // A null or empty pattern falls back to the three-part one. Any other pattern receives
        // hours, minutes and seconds in that order.
        if (TextUtils.isEmpty(pattern)) {
            pat = "%02d:%02d:%02d";
        }
        return String.format(Locale.ENGLISH, pat, hours, minutes, seconds);
    }
}
