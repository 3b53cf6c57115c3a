package com.duowan.live.anchor.uploadvideo.util;

/**
 * Durations of the editor's material lists as text, on the app's mm:ss form.
 */
public abstract class TimeUtils {

    /**
     * As {@link com.dallevex.live.utils.TimeUtils#formatDuration(long)}; with showHour the hour
     * part is shown even when it is zero, e.g. 65000 gives 00:01:05.
     */
    public static String formatDuration(long durationMillis, boolean showHour) {
        String text = com.dallevex.live.utils.TimeUtils.formatDuration(durationMillis);
        if (showHour && text.length() == 5) {
            return "00:" + text;
        }
        return text;
    }
}
