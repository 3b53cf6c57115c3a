/*
 * Routes all logging of the React layer through one replaceable ILogger. The static methods
 * forward to whatever setLogger last stored, and the default writes to android.util.Log.
 */
package com.dallevex.hybrid.react;

import android.util.Log;

/**
 * 日志
 */

public final class ReactLog {
    private static final ILogger defaultLogger = new ILogger() {
        @Override
        public void debug(String tag, String format, Object... args) {
            // Called with no varargs, args is an empty array rather than null, so the format is
            // still parsed and gets the "[RN]" prefix; only an explicit null array logs the raw
            // text without the prefix.
            Log.d(tag, args != null ? String.format("[RN]" + format, args) : format);
        }

        @Override
        public void info(String tag, String format, Object... args) {
            Log.i(tag, args != null ? String.format("[RN]" + format, args) : format);
        }

        @Override
        public void error(String tag, String format, Object... args) {
            Log.e(tag, args != null ? String.format("[RN]" + format, args) : format);
        }

        @Override
        public void log(int priority, String tag, String msg) {
            // Priorities other than WARN, DEBUG, VERBOSE and INFO, including ERROR and ASSERT, go
            // to Log.e.
            switch (priority) {
                case Log.WARN:
                    Log.w(tag, msg);
                    break;
                case Log.DEBUG:
                    Log.d(tag, msg);
                    break;
                case Log.VERBOSE:
                    Log.v(tag, msg);
                    break;
                case Log.INFO:
                    Log.i(tag, msg);
                    break;
                default:
                    Log.e(tag, msg);
            }
        }
    };

    private static ILogger logger = defaultLogger;

    public static void setLogger(ILogger logger) {
        // Stored without a null check; every later call goes to this logger.
        ReactLog.logger = logger;
    }

    public static void debug(String tag, String format, Object... args) {
        logger.debug(tag, format, args);
    }

    public static void info(String tag, String format, Object... args) {
        logger.info(tag, format, args);
    }

    public static void error(String tag, String format, Object... args) {
        logger.error(tag, format, args);
    }

    public static void log(int priority, String tag, String msg) {
        logger.log(priority, tag, msg);
    }

    /**
     * The format-style methods take a String.format pattern, while log takes a finished message
     * and an android.util.Log priority.
     */
    public interface ILogger {
        void debug(String tag, String format, Object... args);
        void info(String tag, String format, Object... args);
        void error(String tag, String format, Object... args);
        void log(int priority, String tag, String msg);
    }
}
