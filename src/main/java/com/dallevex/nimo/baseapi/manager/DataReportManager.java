package com.dallevex.nimo.baseapi.manager;

import com.dallevex.nimo.baseapi.data.DataReportEvent;
import com.dallevex.nimo.baseapi.data.DataReportListener;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the events that modules report to every registered DataReportListener; the app registers
 * the one that sends them to the tracker. Events reported while no listener is registered are
 * dropped.
 */
public class DataReportManager {

    private static final DataReportManager INSTANCE = new DataReportManager();

    private final CopyOnWriteArrayList<DataReportListener> listeners = new CopyOnWriteArrayList<>();

    private DataReportManager() {
    }

    public static DataReportManager getInstance() {
        return INSTANCE;
    }

    public void addListener(DataReportListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(DataReportListener listener) {
        listeners.remove(listener);
    }

    public void reportEvent(String eventId, Map<String, String> params) {
        reportEventWithFlag(eventId, params, false);
    }

    public void onEvent(String eventId, Map<String, String> params) {
        reportEvent(eventId, params);
    }

    /**
     * sync: the event is sent at once rather than with the next batch.
     */
    public void reportEventWithFlag(String eventId, Map<String, String> params, boolean sync) {
        DataReportEvent event = new DataReportEvent(eventId, params, sync);
        for (DataReportListener listener : listeners) {
            listener.onEvent(event);
        }
    }
}
