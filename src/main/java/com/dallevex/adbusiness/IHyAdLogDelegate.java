package com.dallevex.adbusiness;

/**
 * Where the host wants the ad SDK's log lines to go.
 */
public interface IHyAdLogDelegate {

    void error(String tag, String log);

    void info(String tag, String log);

    void warn(String tag, String log);
}
