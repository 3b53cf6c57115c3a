package com.dallevex.nimo.screenrecorder;

/**
 * The logger the screen recorder writes to (see ScreenRecordLogUtil.setLog).
 */
public interface ILog {

    void e(String tag, String format, Object... args);

    void w(String tag, String msg);

    void e(String tag, String msg);

    void i(String tag, String msg);
}
