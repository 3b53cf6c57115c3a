package com.dallevex.mint.common.logutils;

import android.util.Log;

import java.util.Locale;

/**
 * Log entry of the media SDK. The tag is a String or the calling object (its class name is used);
 * a message with arguments is a format string, and a Throwable argument adds its stack trace.
 * c and warn write warnings, i and info write info, d writes debug, e and error write errors.
 */
public class MintLog {

    private static final String DEFAULT_TAG = "Mint";

    public static void d(Object tag, String msg, Object... args) {
        log(Log.DEBUG, tag, msg, args);
    }

    public static void i(String msg) {
        log(Log.INFO, DEFAULT_TAG, msg);
    }

    public static void i(Object tag, String msg, Object... args) {
        log(Log.INFO, tag, msg, args);
    }

    public static void info(Object tag, String msg, Object... args) {
        log(Log.INFO, tag, msg, args);
    }

    public static void infoFormat(Object tag, String format, Object... args) {
        log(Log.INFO, tag, format, args);
    }

    public static void logInfo(String msg) {
        log(Log.INFO, DEFAULT_TAG, msg);
    }

    public static void c(Object tag, String msg, Object... args) {
        log(Log.WARN, tag, msg, args);
    }

    public static void warn(Object tag, String msg, Object... args) {
        log(Log.WARN, tag, msg, args);
    }

    public static void e(String msg) {
        log(Log.ERROR, DEFAULT_TAG, msg);
    }

    public static void e(Object tag, String msg, Object... args) {
        log(Log.ERROR, tag, msg, args);
    }

    public static void e(Object tag, Throwable t) {
        log(Log.ERROR, tag, "", t);
    }

    public static void error(Object tag, String msg, Object... args) {
        log(Log.ERROR, tag, msg, args);
    }

    public static void error(Object tag, Throwable t) {
        log(Log.ERROR, tag, "", t);
    }

    public static void errorFormat(Object tag, String format, Object... args) {
        log(Log.ERROR, tag, format, args);
    }

    public static void logException(Object tag, Throwable t) {
        log(Log.ERROR, tag, "", t);
    }

    public static void printStackTrace(Object tag, Throwable t) {
        log(Log.ERROR, tag, "", t);
    }

    private static void log(int priority, Object tag, String msg, Object... args) {
        String tagName = tag instanceof String ? (String) tag
                : tag == null ? DEFAULT_TAG : tag.getClass().getSimpleName();
        String text = msg == null ? "" : msg;
        Throwable thrown = null;
        if (args != null && args.length > 0) {
            if (args[args.length - 1] instanceof Throwable) {
                thrown = (Throwable) args[args.length - 1];
            }
            try {
                text = String.format(Locale.US, text, args);
            } catch (RuntimeException formatError) {
                StringBuilder builder = new StringBuilder(text);
                for (Object arg : args) {
                    builder.append(' ').append(arg);
                }
                text = builder.toString();
            }
        }
        if (thrown != null) {
            text = text + '\n' + Log.getStackTraceString(thrown);
        }
        Log.println(priority, tagName, text);
    }
}
