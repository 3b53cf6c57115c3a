package com.dallevex.sdk.live.utils;

import android.util.Log;

import java.util.Locale;

/**
 * Log of the live media SDK. The tag is a String or the calling object (its class name is used); a
 * message with arguments is a format string.
 */
public class YCLog {

    public static void info(Object tag, String msg, Object... args) {
        Log.i(tagOf(tag), format(msg, args));
    }

    public static void warn(Object tag, String msg, Object... args) {
        Log.w(tagOf(tag), format(msg, args));
    }

    public static void error(Object tag, String msg, Object... args) {
        Log.e(tagOf(tag), format(msg, args));
    }

    public static String getExceptionString(Throwable t) {
        return Log.getStackTraceString(t);
    }

    private static String tagOf(Object tag) {
        return tag instanceof String ? (String) tag : tag == null ? "YCLog" : tag.getClass().getSimpleName();
    }

    private static String format(String msg, Object... args) {
        if (msg == null || args == null || args.length == 0) {
            return String.valueOf(msg);
        }
        try {
            return String.format(Locale.US, msg, args);
        } catch (RuntimeException e) {
            StringBuilder builder = new StringBuilder(msg);
            for (Object arg : args) {
                builder.append(' ').append(arg);
            }
            return builder.toString();
        }
    }
}
