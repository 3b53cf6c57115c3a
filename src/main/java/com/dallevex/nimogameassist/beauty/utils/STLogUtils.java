/*
 * Static logging facade over android.util.Log. Each level method formats with String.format and
 * writes only when the enabled flag is set, returning Log's result, or 0 otherwise. Logging starts
 * disabled here, so nothing except wtf is written until setEnabled(true) is called. Separate
 * helpers strip a trailing GMT offset marker and render a byte as two hex digits.
 */
package com.dallevex.nimogameassist.beauty.utils;

import android.text.TextUtils;
import android.util.Log;

import java.util.regex.Pattern;

public class STLogUtils {
    public static final String DEFAULT_TAG = "stSticker";

    public static final int LEVEL_VERBOSE = Log.VERBOSE;
    public static final int LEVEL_DEBUG = Log.DEBUG;
    public static final int LEVEL_INFO = Log.INFO;
    public static final int LEVEL_WARN = Log.WARN;
    public static final int LEVEL_ERROR = Log.ERROR;

    private static final String ACCOUNT_PREFIX = "account:";
    private static final int ACCOUNT_LEVEL = 7;

    private static final Pattern TIMEZONE_PATTERN = Pattern.compile("GMT([-+]\\d{4})$");


    public static void setEnabled(boolean enabled) {
        STLogUtils.enabled = enabled;
    }
    private static Boolean debugFlag = null;
    /**
     * Defaults to false. It is shared by every tag and level, and setEnabled above writes it.
     */
    private static boolean enabled = false;
    /**
     * Ignores the tag and level and returns just the flag.
     */
    public static boolean isLoggable(String tag, int level) {
        return enabled;
    }

    /**
     * String.format rules apply to the format, so a literal percent sign must be written %%; with
     * empty args, "%d" throws.
     */
    public static int verbose(String tag, String format, Object... args) {
        if (isLoggable(tag, LEVEL_VERBOSE)) {
            return Log.v(tag, String.format(format, args));
        }
        return 0;
    }

    /**
     * Uses DEFAULT_TAG as the tag and otherwise behaves like verbose.
     */
    public static int verboseDefaultTag(String format, Object... args) {
        return verbose(DEFAULT_TAG, format, args);
    }

    /**
     * The throwable is passed to Log, which prints its stack trace after the message.
     */
    public static int verboseWithThrowable(String tag, Throwable throwable, String format, Object... args) {
        if (isLoggable(tag, LEVEL_VERBOSE)) {
            return Log.v(tag, String.format(format, args), throwable);
        }
        return 0;
    }

    public static int debug(String tag, String format, Object... args) {
        if (isLoggable(tag, LEVEL_DEBUG)) {
            return Log.d(tag, String.format(format, args));
        }
        return 0;
    }

    public static int debugDefaultTag(String format, Object... args) {
        return debug(DEFAULT_TAG, format, args);
    }

    public static int debugWithThrowable(String tag, Throwable throwable, String format, Object... args) {
        if (isLoggable(tag, LEVEL_DEBUG)) {
            return Log.d(tag, String.format(format, args), throwable);
        }
        return 0;
    }

    public static int info(String tag, String format, Object... args) {
        if (isLoggable(tag, LEVEL_INFO)) {
            return Log.i(tag, String.format(format, args));
        }
        return 0;
    }

    public static int infoDefaultTag(String format, Object... args) {
        return info(DEFAULT_TAG, format, args);
    }

    public static int infoWithThrowable(String tag, Throwable throwable, String format, Object... args) {
        if (isLoggable(tag, LEVEL_INFO)) {
            return Log.i(tag, String.format(format, args), throwable);
        }
        return 0;
    }

    public static int warn(String tag, String format, Object... args) {
        if (isLoggable(tag, LEVEL_WARN)) {
            return Log.w(tag, String.format(format, args));
        }
        return 0;
    }

    public static int warnWithThrowable(String tag, Throwable throwable, String format, Object... args) {
        if (isLoggable(tag, LEVEL_WARN)) {
            return Log.w(tag, String.format(format, args), throwable);
        }
        return 0;
    }

    public static int error(String tag, String format, Object... args) {
        if (isLoggable(tag, LEVEL_ERROR)) {
            return Log.e(tag, String.format(format, args));
        }
        return 0;
    }

    public static int errorDefaultTag(String format, Object... args) {
        return error(DEFAULT_TAG, format, args);
    }

    public static int errorWithThrowable(String tag, Throwable throwable, String format, Object... args) {
        if (isLoggable(tag, LEVEL_ERROR)) {
            return Log.e(tag, String.format(format, args), throwable);
        }
        return 0;
    }

    /**
     * Ignores the enabled flag; the new Error supplies a stack trace of this call site.
     */
    public static int wtf(String tag, String format, Object... args) {
        return Log.wtf(tag, String.format(format, args), new Error());
    }

    public static int wtfWithThrowable(String tag, Throwable throwable, String format, Object... args) {
        return Log.wtf(tag, String.format(format, args), throwable);
    }

    /**
     * Drops "GMT" before a trailing signed four-digit offset, so "Mon GMT-0500" becomes "Mon
     * -0500". An offset that is not at the very end, and null or empty input, are returned
     * unchanged.
     */
    public static String stripTimezone(String format) {
        if (TextUtils.isEmpty(format)) {
            return format;
        }
        return TIMEZONE_PATTERN.matcher(format).replaceFirst("$1");
    }

    private static final String DIGITS = "0123456789ABCDEF";

    /**
     * Always returns exactly two characters, so 255 gives "FF" and 256 gives "00".
     */
    public static String toHexString(int uid) {
        return appendHex(new StringBuilder(), uid).toString();
    }

    public static StringBuilder appendHex(StringBuilder builder, int uid) {
        // Masking with 0xFF keeps b within 0 to 255 even for negative input, so b >> 4 and b & 0xF
        // each index positions 0 to 15 of DIGITS.
        int b = uid & 0xFF;
        builder.append(DIGITS.charAt(b >> 4));
        builder.append(DIGITS.charAt(b & 0xF));
        return builder;
    }
}
