package com.duowan.auk.util;

import android.content.Context;

/**
 * Logger that L writes through; the host app supplies one with L.setLogger.
 */
public interface ILogger {
    void verbose(String s);

    void verbose(Object context, String content);

    void verbose(Object context, String content, Object... args);

    void debug(String s);

    void debug(Object context, String content);

    void debug(Object context, String content, Object... args);

    void debug(Object content, Throwable tr);

    void debug(String content, Throwable tr);

    void info(String s);

    void info(Object context, String content);

    void info(Object context, String content, Object... args);

    void warn(String s);

    void warn(Object context, String content);

    void warn(Object context, String content, Object... args);

    void error(String s);

    void error(Object context, String content);

    void error(Object context, String content, Object... args);

    void error(Object content, Throwable tr);

    void error(String content, Throwable tr);

    void uncaughtException(Throwable ex);

    void flushToDisk();

    void init(Context context, String path, boolean sysLogEnable);

    String getLogPath();

    boolean isLogEnable();

    void setLogEnable(boolean enable);

    boolean isLogLevelEnabled(int level);

    void setLogLevel(int level);

    void setMaxFileCount(int count);

    void setMaxFileSize(int size);

    void setSysLogEnabled(boolean enabled);

    void setWrapperCount(int count);
}
