/*
 * RN log sink whose priority constants equal Android Log's DEBUG-to-ERROR values.
 */
package com.dallevex.hybrid.react.oak;

/**
 * <p>
 * RN 日志处理接口
 *
 */
public interface ILogHandler {

    int DEBUG = 3;
    int INFO = 4;
    int WARN = 5;
    int ERROR = 6;

    void log(int priority, String tag, String msg);

}
