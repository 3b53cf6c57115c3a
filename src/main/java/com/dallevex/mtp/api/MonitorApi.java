package com.dallevex.mtp.api;

import com.dallevex.data.MonitorReqData;

/**
 * Runs monitor work and takes metric reports. a is the short form of each method; an
 * implementation overrides one set.
 */
public interface MonitorApi {
    default void execute(Runnable runnable) {
        a(runnable);
    }

    default void a(Runnable runnable) {
        execute(runnable);
    }

    default void executeDelayed(Runnable runnable, long delayMillis) {
        a(runnable, delayMillis);
    }

    default void a(Runnable runnable, long delayMillis) {
        executeDelayed(runnable, delayMillis);
    }

    default void request(MonitorReqData reqData) {
        a(reqData);
    }

    default void a(MonitorReqData reqData) {
        request(reqData);
    }
}
