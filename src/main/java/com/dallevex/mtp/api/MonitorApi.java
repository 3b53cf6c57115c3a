package com.dallevex.mtp.api;

import com.dallevex.data.MonitorReqData;

/**
 * Runs monitor work and takes metric reports.
 */
public interface MonitorApi {
    void execute(Runnable runnable);

    void executeDelayed(Runnable runnable, long delayMillis);

    void request(MonitorReqData reqData);
}
