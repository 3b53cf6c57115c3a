/*
 * Static wrappers over android.util.Log. Each level method formats its message with String.format
 * and writes it only while logging is enabled, returning Log's result, or 0 when suppressed.
 * Logging starts enabled here. The wtf methods bypass the flag. Two helpers strip a trailing GMT
 * offset marker and render a byte as two hex digits.
 */
package com.dallevex.nimogameassist.beauty.utils;

import android.text.TextUtils;
import android.util.Log;

import java.util.regex.Pattern;

public class LogUtils {

    public static final String DEFAULT_TAG = "stSticker";

    public static final int LEVEL_VERBOSE = Log.VERBOSE;

    public static final int LEVEL_DEBUG = Log.DEBUG;

    public static final int LEVEL_INFO = Log.INFO;

    public static final int LEVEL_WARN = Log.WARN;

    public static final int LEVEL_ERROR = Log.ERROR;

    private static final String ACCOUNT_PREFIX = "account:";

    private static final int ACCOUNT_LEVEL = 7;

    private static final Pattern TIMEZONE_PATTERN = Pattern.compile("GMT([-+]\\d{4})$");

    private static Boolean debugFlag = null;

    /**
     * Process-wide switch shared by all tags and levels; setEnabled(false) silences everything
     * except wtf.
     */
    private static boolean enabled = true;

    public static void setEnabled(boolean enabled) {
        LogUtils.enabled = enabled;
    }

    /**
     * Returns only the enabled flag, so tag and level never change the outcome; every level method
     * goes through this check.
     */
    public static boolean isLoggable(String tag, int level) {
        return enabled;
    }

    /**
     * The format follows String.format rules, so a literal percent sign must be written as %%.
     * With no args, a specifier such as %d throws instead of logging.
     */
    public static int verbose(String tag, String format, Object... args) {
        if (isLoggable(tag, LEVEL_VERBOSE)) {
            return Log.v(tag, String.format(format, args));
        }
        return 0;
    }

    public static int verboseDefaultTag(String format, Object... args) {
        return verbose(DEFAULT_TAG, format, args);
    }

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

    /**
     * Unlike the other methods, this passes the message through unformatted, so percent signs need
     * no escaping.
     */
    public static int log(String message) {
        return isLoggable(DEFAULT_TAG, LEVEL_DEBUG) ? Log.d(DEFAULT_TAG, message) : 0;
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

    /**
     * The Throwable variants hand the exception to Log, which prints its stack trace after the
     * message.
     */
    public static int errorWithThrowable(String tag, Throwable throwable, String format, Object... args) {
        if (isLoggable(tag, LEVEL_ERROR)) {
            return Log.e(tag, String.format(format, args), throwable);
        }
        return 0;
    }

    public static int wtf(String tag, String format, Object... args) {
        // Passing a new Error attaches a stack trace of this call site to the message.
        return Log.wtf(tag, String.format(format, args), new Error());
    }

    public static int wtfWithThrowable(String tag, Throwable throwable, String format, Object... args) {
        return Log.wtf(tag, String.format(format, args), throwable);
    }

    /**
     * Replaces a trailing "GMT" plus a signed four-digit offset with the offset alone, so "10:00
     * GMT+0800" becomes "10:00 +0800". Strings without that ending, and null or empty input, come
     * back unchanged.
     */
    public static String stripTimezone(String format) {
        if (TextUtils.isEmpty(format)) {
            return format;
        }
        return TIMEZONE_PATTERN.matcher(format).replaceFirst("$1");
    }

    private static final String DIGITS = "0123456789ABCDEF";

    /**
     * Builds a fresh two-character string through appendHex, so 10 gives "0A".
     */
    public static String toHexString(int uid) {
        return appendHex(new StringBuilder(), uid).toString();
    }

    /**
     * Uses only the low 8 bits, written as two uppercase hex digits: 0x1A2B gives "2B" and -1
     * gives "FF".
     */
    public static StringBuilder appendHex(StringBuilder builder, int uid) {
        int b = uid & 0xFF;
        builder.append(DIGITS.charAt(b >> 4));
        builder.append(DIGITS.charAt(b & 0xF));
        return builder;
    }
}
