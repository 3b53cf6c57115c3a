package com.dallevex.oak.miniapp.delegate;

/**
 * 日志输出委托, priority 为 android.util.Log 的级别
 */
public interface IMiniAppLogDelegate {
    void log(int priority, String tag, String msg);
}
