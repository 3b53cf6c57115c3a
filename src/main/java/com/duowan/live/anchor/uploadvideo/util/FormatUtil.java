package com.duowan.live.anchor.uploadvideo.util;

/**
 * Durations as the editor's reports carry them.
 */
public abstract class FormatUtil {

    /**
     * A timeline duration in milliseconds as whole seconds, rounded down.
     */
    public static int formatDuration(long durationMs) {
        return (int) (durationMs / 1000L);
    }
}
