package com.dallevex.nimo.baseapi.data;

import java.util.Map;

/**
 * One event that a module reports: its name, its parameters, and whether it is sent at once
 * (sync) or with the next batch.
 */
public class DataReportEvent {

    private final String eventName;
    private final Map<String, String> params;
    private final boolean sync;

    public DataReportEvent(String eventName, Map<String, String> params, boolean sync) {
        this.eventName = eventName;
        this.params = params;
        this.sync = sync;
    }

    public String getEventName() {
        return eventName;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public boolean isSync() {
        return sync;
    }
}
