package com.dallevex.nimogameassist.common.log;

/**
 * One log destination. Levels are "I", "D", "W", "V" and "E"; without a tag, the caller's class
 * and method name one.
 */
public interface ILog {

    void info(Object object);

    void debug(Object object);

    void warn(Object object);

    void verbose(Object object);

    void error(Object object);

    void info(String tag, Object object);

    void debug(String tag, Object object);

    void warn(String tag, Object object);

    void verbose(String tag, Object object);

    void error(String tag, Object object);

    void logWithCaller(String level, Object object);

    void logWithTag(String level, String tag, Object object);

    void close();

    String getFilePath();

    String getLogDir();

    default String getLogPath() {
        return getLogDir();
    }

    String getPrefix();
}
