package com.dallevex.anchor.alphavideo.log;

/**
 * Sink for log messages: tag and formatted message.
 */
public interface ILogImpl {

    void d(String tag, String msg);

    void i(String tag, String msg);

    void w(String tag, String msg);

    void e(String tag, String msg);
}
