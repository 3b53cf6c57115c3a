/*
 * Static logging facade that forwards each call to one IKLog held in a static field, and drops the
 * call while that field is null. error(tag, e) routes through errorThrowable. enabled is computed
 * once at class load from whether the external storage state equals "mounted", ignoring case.
 */
package com.duowan.ark.util;

import android.os.Environment;

public abstract class KLog {
    private static IKLog logger;
    public static boolean enabled = Environment.getExternalStorageState().equalsIgnoreCase("mounted");

    public static void debug(Object tag, String message) {
        if (logger != null) {
            logger.debug(tag, message);
        }
    }

    public static void error(Object tag, String message, Throwable e) {
        if (logger != null) {
            logger.error(tag, message, e);
        }
    }

    public static void error(Object tag, Throwable e) {
        errorThrowable(tag, e);
    }

    public static void errorThrowable(Object tag, Throwable e) {
        if (logger != null) {
            logger.error(tag, e);
        }
    }

    public static void info(Object tag, String message) {
        if (logger != null) {
            logger.info(tag, message);
        }
    }

    public static void infoFormat(Object tag, String format, Object... args) {
        if (logger != null) {
            logger.info(tag, format, args);
        }
    }

    public static void infoMessage(String str) {
        if (logger != null) {
            logger.info(str);
        }
    }

    /**
     * With no logger set, every level reports enabled.
     */
    public static boolean isLogLevelEnabled(int log) {
        return logger != null ? logger.isLogLevelEnabled(log) : true;
    }

    public static void warn(Object tag, String message) {
        if (logger != null) {
            logger.warn(tag, message);
        }
    }
}
