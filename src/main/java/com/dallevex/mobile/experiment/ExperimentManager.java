package com.dallevex.mobile.experiment;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The A/B experiments this client is in, by experiment id, as the dynamic config last gave them.
 * Their one-line form ("id:value,id:value") goes with crash reports; a listener hears of each
 * update that changes them.
 */
public class ExperimentManager {

    public interface ExperimentChange {
        void onExperimentChange(String experiment);
    }

    private static final ExperimentManager INSTANCE = new ExperimentManager();

    private final Map<Object, Object> experiments = new LinkedHashMap<>();
    private ExperimentChange listener;

    public static ExperimentManager getInstance() {
        return INSTANCE;
    }

    /** Replaces the experiments with the given ones; null counts as none. */
    public void updateExperiments(Map map) {
        String info;
        ExperimentChange changeListener;
        synchronized (this) {
            Map<Object, Object> now = map == null ? new LinkedHashMap<>() : new LinkedHashMap<Object, Object>(map);
            if (now.equals(experiments)) {
                return;
            }
            experiments.clear();
            experiments.putAll(now);
            info = getExperimentInfo();
            changeListener = listener;
        }
        if (changeListener != null) {
            changeListener.onExperimentChange(info);
        }
    }

    public synchronized String getExperimentInfo() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<Object, Object> entry : experiments.entrySet()) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(entry.getKey()).append(':').append(entry.getValue());
        }
        return sb.toString();
    }

    public synchronized void setExperimentChangeListener(ExperimentChange listener) {
        this.listener = listener;
    }
}
