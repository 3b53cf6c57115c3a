/*
 * Wraps android.util.Log with printf-style helpers, all except wtf gated by one process-wide
 * switch. Most levels have three variants: one taking a tag, one using the fixed default tag, and
 * one attaching a Throwable. The gated methods call String.format only when the switch is on;
 * otherwise they return 0 without formatting. Two small string helpers sit alongside: one strips
 * the GMT prefix from a trailing offset, and one renders a byte as two hex digits.
 */
package com.dallevex.HYHumanAction.utils;

import android.text.TextUtils;
import android.util.Log;

import java.util.regex.Pattern;

public class LogUtils {
    /**
     * Tag used by the *DefaultTag methods and by d().
     */
    public static final String TAG = "HYDetectToolLOG";

    /**
     * These values match android.util.Log's priority constants VERBOSE through ERROR.
     */
    public static final int LEVEL_VERBOSE = 2;
    public static final int LEVEL_DEBUG = 3;
    public static final int LEVEL_INFO = 4;
    public static final int LEVEL_WARN = 5;
    public static final int LEVEL_ERROR = 6;

    private static final String ACCOUNT_PREFIX = "account:";
    private static final int LEVEL_WTF = 7;

    /**
     * Matches "GMT" followed by a sign and exactly four digits at the very end of the string, and
     * captures the signed digits as group 1.
     */
    private static final Pattern GMT_OFFSET_PATTERN = Pattern.compile("GMT([-+]\\d{4})$");
    private static Boolean loggable = null;
    /**
     * Off by default, so no gated method writes anything until setEnabled(true) is called. The
     * switch is shared by every caller in the process.
     */
    private static boolean enabled = false;

    public static void setEnabled(boolean enabled) {
        LogUtils.enabled = enabled;
    }

    // 是否输出日志只由开关决定，与tag和级别无关
    public static boolean isLoggable(String tag, int level) {
        return enabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Returns Log.v's result when logging is on, or 0 when it is off. A malformed format only
     * throws while logging is on, because formatting is skipped otherwise.
     */
    public static int verbose(String tag, String format, Object... args) {
        if (isLoggable(tag, LEVEL_VERBOSE)) {
            return Log.v(tag, String.format(format, args));
        }
        return 0;
    }
    public static int verboseDefaultTag(String format, Object... args) {
        if (isLoggable(TAG, LEVEL_VERBOSE)) {
            return Log.v(TAG, String.format(format, args));
        }
        return 0;
    }
    public static int verboseWithThrowable(String tag, Throwable t, String format, Object... args) {
        if (isLoggable(tag, LEVEL_VERBOSE)) {
            return Log.v(tag, String.format(format, args), t);
        }
        return 0;
    }

    public static int debug(String tag, String format, Object... args) {
        if (isLoggable(tag, LEVEL_DEBUG)) {
            return Log.d(tag, String.format(format, args));
        }
        return 0;
    }
    /**
     * Routes msg through "%s" so any % characters in it print literally instead of being read as
     * format specifiers.
     */
    public static int d(String msg) {
        return debugDefaultTag("%s", msg);
    }

    public static int debugDefaultTag(String format, Object... args) {
        if (isLoggable(TAG, LEVEL_DEBUG)) {
            return Log.d(TAG, String.format(format, args));
        }
        return 0;
    }
    public static int debugWithThrowable(String tag, Throwable t, String format, Object... args) {
        if (isLoggable(tag, LEVEL_DEBUG)) {
            return Log.d(tag, String.format(format, args), t);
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
        if (isLoggable(TAG, LEVEL_INFO)) {
            return Log.i(TAG, String.format(format, args));
        }
        return 0;
    }
    public static int infoWithThrowable(String tag, Throwable t, String format, Object... args) {
        if (isLoggable(tag, LEVEL_INFO)) {
            return Log.i(tag, String.format(format, args), t);
        }
        return 0;
    }

    public static int warn(String tag, String format, Object... args) {
        if (isLoggable(tag, LEVEL_WARN)) {
            return Log.w(tag, String.format(format, args));
        }
        return 0;
    }
    public static int warnWithThrowable(String tag, Throwable t, String format, Object... args) {
        if (isLoggable(tag, LEVEL_WARN)) {
            return Log.w(tag, String.format(format, args), t);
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
        if (isLoggable(TAG, LEVEL_ERROR)) {
            return Log.e(TAG, String.format(format, args));
        }
        return 0;
    }
    public static int errorWithThrowable(String tag, Throwable t, String format, Object... args) {
        if (isLoggable(tag, LEVEL_ERROR)) {
            return Log.e(tag, String.format(format, args), t);
        }
        return 0;
    }

    /**
     * Logs whatever the switch says. A fresh Error is attached so the log carries the stack trace
     * of this call.
     */
    public static int wtf(String tag, String format, Object... args) {
        return Log.wtf(tag, String.format(format, args), new Error());
    }
    public static int wtfWithThrowable(String tag, Throwable t, String format, Object... args) {
        return Log.wtf(tag, String.format(format, args), t);
    }

    /**
     * Returns null or empty input unchanged. Otherwise it replaces the match with the captured
     * offset, e.g. "Time GMT+0800" becomes "Time +0800". A string without such an ending comes
     * back as it was.
     */
    public static String stripGmtOffset(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        return GMT_OFFSET_PATTERN.matcher(s).replaceFirst("$1");
    }

    /**
     * Gives two upper-case hex digits for the low byte of x, e.g. 10 gives "0A".
     */
    public static String toHexByte(int x) {
        return appendHexByte(new StringBuilder(), x).toString();
    }

    public static StringBuilder appendHexByte(StringBuilder sb, int x) {
        // Masking first keeps both table indexes in 0..15 for any int: 0x1AB and -85 both reduce
        // to 0xAB and give "AB". The high nibble is appended before the low one.
        x &= 0xFF;
        char table[] = "0123456789ABCDEF".toCharArray();
        sb.append(table[x >> 4]);
        sb.append(table[x & 0xF]);
        return sb;
    }
}
