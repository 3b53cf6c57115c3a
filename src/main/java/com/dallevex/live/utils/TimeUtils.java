/*
 * Formats a millisecond duration as MM:SS, or as HH:MM:SS once it reaches an hour, with each part
 * zero-padded to two digits.
 */
package com.dallevex.live.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public abstract class TimeUtils {
    private static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    private static void appendTwoDigits(long digit, StringBuilder stringBuilder) {
        // Values of 100 or more print in full, so 100 hours shows as 100.
        if (digit >= 10) {
            stringBuilder.append(digit);
        } else {
            stringBuilder.append(0);
            stringBuilder.append(digit);
        }
    }

    /**
     * Zero or negative input gives 00:00, and leftover milliseconds are dropped. 3,725,000 ms is
     * 3725 s: that is 5 s, 62 min reduced to 2, and 1 h, so 01:02:05. 59,999 ms gives 00:59.
     */
    public static String formatDuration(long durationMillis) {
        if (durationMillis <= 0) {
            return "00:00";
        } else {
            long combinedSeconds = durationMillis / 1000;
            long seconds = combinedSeconds % 60;
            long combinedMinute = combinedSeconds / 60;
            long minutes = combinedMinute % 60;
            long hours = combinedMinute / 60;
            StringBuilder stringBuilder = new StringBuilder();
            if (hours > 0) {
                appendTwoDigits(hours, stringBuilder);
                stringBuilder.append(":");
            }
            appendTwoDigits(minutes, stringBuilder);
            stringBuilder.append(":");
            appendTwoDigits(seconds, stringBuilder);
            return stringBuilder.toString();
        }
    }
}
