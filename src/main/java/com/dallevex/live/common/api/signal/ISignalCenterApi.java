package com.dallevex.live.common.api.signal;

/**
 * The event bus that pages and modules register with to receive signals.
 */
public interface ISignalCenterApi {
    void register(Object subscriber);

    void unregister(Object subscriber);
}
