package com.duowan.auk.util;

import android.util.Log;

/**
 * Static log facade of the streaming libraries. Until the host sets a logger, lines go to
 * logcat.
 */
public final class L {
    private static volatile ILogger sLogger;

    private L() {
    }

    public static void setLogger(ILogger logger) {
        sLogger = logger;
    }

    public static ILogger getLogger() {
        return sLogger;
    }

    private static String tag(Object tag) {
        return tag == null ? "L" : tag instanceof String ? (String) tag : tag.getClass().getSimpleName();
    }

    public static void debug(Object tag, String msg) {
        ILogger logger = sLogger;
        if (logger != null) {
            logger.debug(tag, msg);
        } else {
            Log.d(tag(tag), String.valueOf(msg));
        }
    }

    public static void debug(String msg) {
        debug("L", msg);
    }

    /** The message is format with args filled in, as String.format does. */
    public static void debug(Object tag, String format, Object... args) {
        debug(tag, String.format(format, args));
    }

    public static void info(String msg) {
        ILogger logger = sLogger;
        if (logger != null) {
            logger.info(msg);
        } else {
            Log.i("L", String.valueOf(msg));
        }
    }

    public static void info(Object tag, String msg) {
        ILogger logger = sLogger;
        if (logger != null) {
            logger.info(tag, msg);
        } else {
            Log.i(tag(tag), String.valueOf(msg));
        }
    }

    /** The message is format with args filled in, as String.format does. */
    public static void info(Object tag, String format, Object... args) {
        info(tag, String.format(format, args));
    }

    public static void warn(Object tag, String msg) {
        ILogger logger = sLogger;
        if (logger != null) {
            logger.warn(tag, msg);
        } else {
            Log.w(tag(tag), String.valueOf(msg));
        }
    }

    public static void warn(Object tag, String msg, Throwable tr) {
        ILogger logger = sLogger;
        if (logger != null) {
            logger.warn(tag, msg + "\n" + Log.getStackTraceString(tr));
        } else {
            Log.w(tag(tag), msg, tr);
        }
    }

    public static void error(String msg) {
        ILogger logger = sLogger;
        if (logger != null) {
            logger.error(msg);
        } else {
            Log.e("L", String.valueOf(msg));
        }
    }

    public static void error(Object tag, String msg) {
        ILogger logger = sLogger;
        if (logger != null) {
            logger.error(tag, msg);
        } else {
            Log.e(tag(tag), String.valueOf(msg));
        }
    }

    /** The message is format with args filled in, as String.format does. */
    public static void error(Object tag, String format, Object... args) {
        error(tag, String.format(format, args));
    }

    public static void error(Object tag, Throwable tr) {
        ILogger logger = sLogger;
        if (logger != null) {
            logger.error(tag, tr);
        } else {
            Log.e(tag(tag), "", tr);
        }
    }

    public static void error(Object tag, String msg, Throwable tr) {
        ILogger logger = sLogger;
        if (logger != null) {
            logger.error(tag, msg + "\n" + Log.getStackTraceString(tr));
        } else {
            Log.e(tag(tag), msg, tr);
        }
    }
}
