package com.dallevex.data;

import java.util.ArrayList;

/**
 * One metric report handed to MTPApi.MONITOR: its name, time, dimensions and numeric fields.
 */
public class MonitorReqData {
    public String metricName;
    public long timestamp = System.currentTimeMillis();
    public final ArrayList<DimensionWrapper> dimensions = new ArrayList<>();
    public final ArrayList<FieldWrapper> fields = new ArrayList<>();
    /**
     * The same list as fields.
     */
    public final ArrayList<FieldWrapper> metrics = fields;
    public final ArrayList<DimensionWrapper> extraDimensions = new ArrayList<>();

    public static class DimensionWrapper {
        public final String name;
        public final String value;

        public DimensionWrapper(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

    public static class FieldWrapper {
        public final String name;
        public final double value;

        public FieldWrapper(String name, double value) {
            this.name = name;
            this.value = value;
        }
    }
}
