package com.dallevex.mtp.api;

/**
 * Logger the MTP libraries write through (MTPApi.LOGGER).
 */
public interface LogApi {
    void verbose(String msg);

    void verbose(Object tag, String msg);

    void verbose(Object tag, String msg, Object... objs);

    void verbose(Object tag, String msg, Throwable throwable);

    void verbose(Object tag, Throwable throwable);

    void debug(String msg);

    void debug(Object tag, String msg);

    void debug(Object tag, String msg, Object... objs);

    void debug(Object tag, String msg, Throwable throwable);

    void debug(Object tag, Throwable throwable);

    void info(String msg);

    void info(Object tag, String msg);

    void info(Object tag, String msg, Object... objs);

    void info(Object tag, String msg, Throwable throwable);

    void info(Object tag, Throwable throwable);

    void warn(String msg);

    void warn(Object tag, String msg);

    void warn(Object tag, String msg, Object... objs);

    void warn(Object tag, String msg, Throwable throwable);

    void warn(Object tag, Throwable throwable);

    void error(String msg);

    void error(Object tag, String msg);

    void error(Object tag, String msg, Object... objs);

    void error(Object tag, String msg, Throwable throwable);

    void error(Object tag, Throwable throwable);

    void fatal(String msg);

    void fatal(Object tag, String msg);

    void fatal(Object tag, String msg, Object... objs);

    void fatal(Object tag, String msg, Throwable throwable);

    void fatal(Object tag, Throwable throwable);

    boolean isLogLevelEnabled(int level);

    void uncaughtException(Throwable throwable);

    void flushToDisk();
}
