package com.dallevex.live.common.api.crash;

/**
 * Reports exceptions that were caught and handled.
 */
public interface ICrashReportApi {
    void postCatchedException(Throwable throwable);
}
