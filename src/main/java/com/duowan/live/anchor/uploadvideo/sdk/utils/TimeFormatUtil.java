package com.duowan.live.anchor.uploadvideo.sdk.utils;

import com.duowan.live.anchor.uploadvideo.data.VideoProperties;

import java.util.Locale;

/**
 * Duration rules of the editor, and the way it shows times: minutes and seconds, with hours in
 * front once there are any.
 */
public abstract class TimeFormatUtil {

    /** A time in ms as "mm:ss", or "h:mm:ss" from an hour on; negative times show as 00:00. */
    public static String formatTime(long timeMs) {
        long seconds = Math.max(0, timeMs) / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.ROOT, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static String formatDuration(long durationMs) {
        return formatTime(durationMs);
    }

    /**
     * Whether a timeline of totalDuration ms may take another clip of lastClipDuration ms: there
     * must be something on it, and together they stay within the longest video the editor makes.
     */
    public static boolean isDurationValid(long totalDuration, long lastClipDuration) {
        return totalDuration > 0 && totalDuration + lastClipDuration <= VideoProperties.maxDuration;
    }
}
