/*
 * Logging contract that KLog forwards to, with debug, info, warn and error calls plus a level
 * check taking an int.
 */
package com.duowan.ark.util;

public interface IKLog {
    void debug(Object tag, String message);

    void error(Object tag, String message, Throwable e);

    void error(Object tag, Throwable e);

    void info(Object tag, String message);

    void info(Object tag, String format, Object... args);

    void info(String  str);

    boolean isLogLevelEnabled(int level);

    void warn(Object tag, String message);
}
