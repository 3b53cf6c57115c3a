/*
 * Formats millisecond durations as mm:ss or hh:mm:ss text. formatTime and getFormatPattern choose
 * the pattern by whether the duration reaches one hour, and formatWithPattern does the arithmetic.
 */
package com.dallevex.nimo.libnimoplayer.nimoplayer.utils;

import android.text.TextUtils;

import java.util.Locale;

public class TimeUtil {

    public static final String FORMAT_MINUTES_SECONDS = "%02d:%02d";
    public static final String FORMAT_HOURS_MINUTES_SECONDS = "%02d:%02d:%02d";

    private static final long SECONDS_PER_HOUR = 3600;

    public static String formatMinutesSeconds(long mills) {
        return formatWithPattern(FORMAT_MINUTES_SECONDS, mills);
    }

    public static String formatHoursMinutesSeconds(long mills) {
        return formatWithPattern(FORMAT_HOURS_MINUTES_SECONDS, mills);
    }

    public static String formatTime(long mills) {
        // Seconds are truncated. 3,599,999 ms is 3599 s and gives "59:59", while 3,600,000 ms
        // reaches the hour and gives "01:00:00".
        int totaSeconds = (int) (mills / 1000);
        if (totaSeconds >= SECONDS_PER_HOUR) {
            return formatHoursMinutesSeconds(mills);
        } else {
            return formatMinutesSeconds(mills);
        }
    }

    public static String getFormatPattern(long mills) {
        int totaSeconds = (int) (mills / 1000);
        if (totaSeconds >= SECONDS_PER_HOUR) {
            return FORMAT_HOURS_MINUTES_SECONDS;
        } else {
            return FORMAT_MINUTES_SECONDS;
        }
    }

    public static String formatWithPattern(String formatPattern, long mills) {
        // Negative input is clamped to zero, which gives "00:00" or "00:00:00".
        mills = mills > 0 ? mills : 0;
        int totaSeconds = (int) (mills / 1000);
        int seconds = totaSeconds % 60;
        int minutes = (totaSeconds / 60) % 60;
        // Hours are not folded into minutes, so mm:ss drops them: 3,725,000 ms gives "02:05" there
        // but "01:02:05" in hh:mm:ss.
        int hours = totaSeconds / 3600;
        if (FORMAT_MINUTES_SECONDS.equals(formatPattern)) {
            return String.format(Locale.ENGLISH, formatPattern, minutes, seconds);
        }
        if (FORMAT_HOURS_MINUTES_SECONDS.equals(formatPattern)) {
            return String.format(Locale.ENGLISH,
                    formatPattern, hours, minutes, seconds);
        }
        // Any other pattern receives hours, minutes and seconds in that order. A null or empty
        // pattern falls back to hh:mm:ss.
        if (TextUtils.isEmpty(formatPattern)) {
            formatPattern = FORMAT_HOURS_MINUTES_SECONDS;
        }

        return String.format(Locale.ENGLISH,
                formatPattern, hours, minutes, seconds);
    }


}
