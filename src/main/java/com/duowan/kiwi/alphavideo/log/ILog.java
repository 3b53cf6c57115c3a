package com.duowan.kiwi.alphavideo.log;

/**
 * A log sink for AlphaVideoLog, by level.
 */
public interface ILog {
    void debug(String tag, String msg);

    void info(String tag, String msg);

    void warn(String tag, String msg);

    void error(String tag, String msg);
}
