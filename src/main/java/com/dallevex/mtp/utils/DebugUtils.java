package com.dallevex.mtp.utils;

import com.dallevex.mtp.api.MTPApi;

/**
 * Reports failures that the code recovers from.
 */
public final class DebugUtils {
    private DebugUtils() {
    }

    /**
     * Logs the failure with a message and goes on.
     */
    public static void b(Throwable throwable, String format, Object... args) {
        MTPApi.LOGGER.error("DebugUtils", args.length == 0 ? format : String.format(format, args), throwable);
    }
}
