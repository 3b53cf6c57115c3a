/*
 * A static logging front that forwards every call to a replaceable ILogHandler held in sLogger.
 * Until setLogger is called, the built-in handler formats every message but writes only error,
 * warn and other high levels to Android logcat, discarding debug, info and lower-level print
 * output. error(category, Throwable) is a shortcut that routes through the same error path.
 */
package com.dallevex.hybrid.webview.utils;

import android.util.Log;

public class WebLog {

    private static final String WEB_TAG = "[Web]";

    public interface ILogHandler {
        void debug(String category, String logFormat, Object... logArgs);

        void error(String category, String logFormat, Object... logArgs);

        void info(String category, String logFormat, Object... logArgs);

        void print(int logLevel, String category, String logFormat, Object... logArgs);
    }

    private static final ILogHandler DEFAULT_LOGGER = new ILogHandler() {

        // The "[Web]" prefix is added, and String.format run, only when arguments are present; a
        // message with no arguments is returned as given, so a literal '%' in it is safe.
        private String formatMsg(String msg, Object... logArgs) {
            if(logArgs != null && logArgs.length > 0){
                msg = WEB_TAG + String.format(msg, logArgs);
            }
            return msg;
        }

        @Override
        public void debug(String category, String logFormat, Object... logArgs) {
            // The formatted text is discarded, so debug and info produce no output from this
            // handler.
            formatMsg(logFormat, logArgs);
        }

        @Override
        public void error(String category, String logFormat, Object... logArgs) {
            Log.e(category, formatMsg(logFormat, logArgs));
        }

        @Override
        public void info(String category, String logFormat, Object... logArgs) {
            formatMsg(logFormat, logArgs);
        }

        @Override
        public void print(int logLevel, String category, String logFormat, Object... logArgs) {
            logFormat = formatMsg(logFormat, logArgs);
            // INFO, DEBUG and VERBOSE are dropped, WARN goes to Log.w, and every other value,
            // including ERROR, ASSERT or an unknown number, goes to Log.e.
            switch (logLevel) {
                case Log.INFO:
                case Log.DEBUG:
                case Log.VERBOSE:
                    break;
                case Log.WARN:
                    Log.w(category, logFormat);
                    break;
                default:
                    Log.e(category, logFormat);
                    break;
            }
        }
    };

    private static ILogHandler sLogger = DEFAULT_LOGGER;


    public static void debug(String category, String logFormat, Object... logArgs) {
        sLogger.debug(category, logFormat, logArgs);
    }

    public static void error(String category, String logFormat, Object... logArgs) {
        sLogger.error(category, logFormat, logArgs);
    }

    public static void info(String category, String logFormat, Object... logArgs) {
        sLogger.info(category, logFormat, logArgs);
    }

    public static void print(int logLevel, String category, String logFormat, Object... logArgs) {
        sLogger.print(logLevel, category, logFormat, logArgs);
    }

    /**
     * Replaces the handler for all later calls from every caller; each static method dereferences
     * sLogger, so it expects a non-null handler.
     */
    public static void setLogger(ILogHandler logger) {
        sLogger = logger;
    }

    /**
     * A null throwable is ignored; otherwise its toString is passed as a single argument, so the
     * message receives the "[Web]" prefix.
     */
    public static void error(String category, Throwable throwable){
        if(null != throwable){
            error(category, "[oak-webview] throwable: %s", throwable.toString());
        }
    }
}
