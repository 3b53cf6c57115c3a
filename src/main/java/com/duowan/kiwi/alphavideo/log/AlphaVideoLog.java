/*
 * Static logging front that forwards to an ILog instance when one is set and swallows exceptions
 * thrown while logging. Debug and info messages are dropped when no logger is set, while warn and
 * error fall back to android.util.Log.
 */
package com.duowan.kiwi.alphavideo.log;

import android.util.Log;

import java.util.Locale;

public abstract class AlphaVideoLog {

    private static ILog logger;

    public static void debug(String tag, String msg) {
        try {
            if (logger != null) {
                logger.debug(tag, msg);
            }
        } catch (Exception ignore) {
        }
    }

    public static void info(String tag, String msg) {
        try {
            if (logger != null) {
                logger.info(tag, msg);
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * The message is formatted before the logger check, so a bad format string or an argument
     * mismatch prints a stack trace even when no logger is set; Locale.ENGLISH keeps number
     * formatting the same on every device.
     */
    public static void infoFormat(String tag, String format, Object... paramValue) {
        try {
            String msg = String.format(Locale.ENGLISH, format, paramValue);
            if (logger != null) {
                logger.info(tag, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void warn(String tag, String msg) {
        try {
            if (logger != null) {
                logger.warn(tag, msg);
            } else {
                Log.w(tag, msg);
            }
        } catch (Exception e) {
        }
    }

    public static void error(String tag, String msg) {
        try {
            if (logger != null) {
                logger.error(tag, msg);
            } else {
                Log.e(tag, msg);
            }
        } catch (Exception e) {
        }
    }

    public static void errorFormat(String tag, String format, Object... paramValue) {
        try {
            String msg = String.format(Locale.ENGLISH, format, paramValue);
            if (logger != null) {
                logger.error(tag, msg);
            } else {
                Log.e(tag, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
