/*
 * Static front end to the xlog Log and Xlog classes. init validates an XLogConfig, copies its
 * console, file size, file count, protection-mode and API-level settings into Log and Xlog, opens
 * the appender, and installs an Xlog instance as Log's implementation when the native library has
 * loaded. Each level method forwards a tag, a trace id and a format with its arguments to the
 * matching Log.hyLog call; the plain variants go through the Format variants. init takes effect
 * once per process through a static flag, while the setters and flushAppender act on Log or Xlog
 * directly whenever they are called.
 */
package com.dallevex.mtp.xlog;

import com.tencent.mars.xlog.Log;
import com.tencent.mars.xlog.Xlog;

public abstract class XLogClient {

    /**
     * Set only by a successful init and never cleared, so every later init call logs and returns
     * false.
     */
    private static boolean initialized;

    public static void flushAppender(boolean sync) {
        Log.appenderFlush(sync);
    }

    /**
     * Returns false at the first failing check and logs which check failed. For example, level 7
     * or mode 2 is rejected, while level 6 with mode 1, and zero size and count, pass.
     */
    private static boolean checkConfig(final XLogConfig config) {

        if (null == config) {

            Log.e("XLogClient", "xlog config is null, return");

            return false;
        }

        if (config.level < 0 || config.level > 6) {

            Log.e("XLogClient", "xlog config level is wrong, return");

            return false;
        }

        if (config.mode < 0 || config.mode > 1) {
            Log.e("XLogClient", "xlog config mode is wrong, return");
            return false;
        }

        if (null == config.logDir) {

            Log.e("XLogClient", "xlog config logDir is null, return");

            return false;
        }

        if (null == config.namePrefix) {

            Log.e("XLogClient", "xlog config namePrefix is null, return");

            return false;
        }

        if (config.maxFileSize < 0) {

            Log.e("XLogClient", "xlog config maxFileSize<0, return");

            return false;
        }

        if (config.maxFileCount < 0) {

            Log.e("XLogClient", "xlog config maxFileCount<0, return");

            return false;
        }

        return true;
    }

    public static void debug(final String tag, final long traceId, String content) {

        // The trailing null reaches debugFormat as a null params array, not as an array holding
        // one null; info, warn, error and verbose pass it the same way.
        debugFormat(tag, traceId, content, null);
    }

    public static void debugFormat(
        final String tag,
        final long traceId,
        final String format,
        Object... params) {

        Log.hyLogD(tag, traceId, format, params);
    }

    public static void error(final String tag, final long traceId, final String content) {

        errorFormat(tag, traceId, content, null);
    }

    public static void errorFormat(
        final String tag,
        final long traceId,
        final String format,
        Object... params) {

        Log.hyLogE(tag, traceId, format, params);
    }

    public static void info(final String tag, final long traceId, final String content) {

        infoFormat(tag, traceId, content, null);
    }

    public static void infoFormat(
        final String tag,
        final long traceId,
        final String format,
        Object... params) {

        Log.hyLogI(tag, traceId, format, params);
    }

    /**
     * Being synchronized together with the initialized check means two threads calling at once
     * cannot both open the appender.
     */
    public static synchronized boolean init(final XLogConfig config) {

        if (initialized) {

            Log.e("XLogClient", "has init, return");

            return false;
        }

        boolean ret = checkConfig(config);
        if (!ret) {

            Log.e("XLogClient", "check config false, return");

            return false;
        }

        // Console output and Xlog's size, count, protection and API-level settings are taken from
        // the config before appenderOpen is called.
        Log.setConsoleLogOpen(config.consoleLogOpen);

        Xlog.setMaxFileSize(config.maxFileSize);

        Xlog.setMaxFileCount(config.maxFileCount);

        Xlog.setFsProtMode(config.fsProtMode);

        Xlog.setApiLevel(config.apiLevel);

        Xlog.appenderOpen(
            config.level,
            config.mode,
            config.cacheDir,
            config.logDir,
            config.namePrefix,
            null);

        // If the native library did not load, Log keeps its current implementation, yet init still
        // marks itself done and returns true.
        if (Xlog.loadLibSuccess) {
            Log.setLogImp(new Xlog());
        }

        initialized = true;

        return true;
    }

    public static void setConsoleLogOpen(boolean isOpen) {
        Log.setConsoleLogOpen(isOpen);
    }

    public static void setLevel(int level) {
        Log.setLevel(level);
    }

    /**
     * These setters neither check initialized nor validate their arguments, so a negative count or
     * size reaches Xlog unchanged.
     */
    public static void setMaxFileCount(int maxFileCount) {
        Xlog.setMaxFileCount(maxFileCount);
    }

    public static void setMaxFileSize(long fileSize) {
        Xlog.setMaxFileSize(fileSize);
    }

    public static void verbose(final String tag, final long traceId, final String content) {

        verboseFormat(tag, traceId, content, null);
    }

    public static void verboseFormat(
        final String tag,
        final long traceId,
        final String format,
        Object... params) {

        Log.hyLogV(tag, traceId, format, params);
    }

    public static void warn(final String tag, final long traceId, final String content) {

        warnFormat(tag, traceId, content, null);
    }

    public static void warnFormat(
        final String tag,
        final long traceId,
        final String format,
        Object... params) {

        Log.hyLogW(tag, traceId, format, params);
    }
}
