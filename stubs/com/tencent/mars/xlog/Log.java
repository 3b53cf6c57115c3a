/*
 * Stand-in for com.tencent.mars.xlog.Log (the Mars xlog library, which Maven Central does not serve).
 * It writes to logcat at or above the level set.
 */
package com.tencent.mars.xlog;

/** The log: messages at or above the level go to logcat. */
public class Log {

    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;

    private static int sLevel = LEVEL_VERBOSE;
    private static boolean sConsoleLogOpen = true;
    private static Xlog sLogImp;

    public static void setLogImp(Xlog imp) {
        sLogImp = imp;
    }

    public static void setLevel(int level) {
        sLevel = level;
    }

    public static void setConsoleLogOpen(boolean open) {
        sConsoleLogOpen = open;
    }

    public static void appenderFlush(boolean sync) {
    }

    public static void e(String tag, String msg) {
        write(LEVEL_ERROR, tag, msg);
    }

    public static void hyLogV(String tag, long traceId, String format, Object... params) {
        write(LEVEL_VERBOSE, tag, format(traceId, format, params));
    }

    public static void hyLogD(String tag, long traceId, String format, Object... params) {
        write(LEVEL_DEBUG, tag, format(traceId, format, params));
    }

    public static void hyLogI(String tag, long traceId, String format, Object... params) {
        write(LEVEL_INFO, tag, format(traceId, format, params));
    }

    public static void hyLogW(String tag, long traceId, String format, Object... params) {
        write(LEVEL_WARNING, tag, format(traceId, format, params));
    }

    public static void hyLogE(String tag, long traceId, String format, Object... params) {
        write(LEVEL_ERROR, tag, format(traceId, format, params));
    }

    private static String format(long traceId, String format, Object... params) {
        String message = params == null || params.length == 0 ? format : String.format(format, params);
        return "[" + traceId + "] " + message;
    }

    private static void write(int level, String tag, String msg) {
        if (level < sLevel || !sConsoleLogOpen) {
            return;
        }
        switch (level) {
            case LEVEL_VERBOSE:
                android.util.Log.v(tag, msg);
                break;
            case LEVEL_DEBUG:
                android.util.Log.d(tag, msg);
                break;
            case LEVEL_INFO:
                android.util.Log.i(tag, msg);
                break;
            case LEVEL_WARNING:
                android.util.Log.w(tag, msg);
                break;
            default:
                android.util.Log.e(tag, msg);
                break;
        }
    }
}
