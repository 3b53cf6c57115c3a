/*
 * Receives monitor output as a key=value text or a single long value.
 */
package com.dallevex.mint.common.apm;

public interface IMonitorTracker {
    void onMonitorEvent(String parameter);

    void onMonitorValue(long value);
}
