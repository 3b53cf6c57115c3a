/*
 * Sends one trace-timing metric to the monitoring SDK, with one dimension for each entry of the
 * given map.
 */
package com.dallevex.nimo.component.monitor.performance;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.MetricDetail;
import com.dallevex.nimo.utils.LogUtil;

import java.util.ArrayList;
import java.util.Map;

public abstract class TraceCostTimeReport {
    public static void reportTraceCost(Map<String,String> dimensionInfos){
        // Looks up the metric by its group and name before any dimensions are attached.
        MetricDetail metricDetail = MonitorSDK.getMetricDetail("performance", "trace.time.monitor");
        // A null or empty map leaves the metric without dimensions; otherwise each key/value pair
        // becomes one Dimension, in the map's iteration order.
        if (dimensionInfos != null && dimensionInfos.size() > 0) {
            ArrayList<Dimension> vDimension = new ArrayList<>();
            for (String key : dimensionInfos.keySet()) {
                String value = dimensionInfos.get(key);
                Dimension dimension = new Dimension(key, value);
                vDimension.add(dimension);
            }
            metricDetail.setVDimension(vDimension);
        }

        // Exceptions from MonitorSDK.reportMetricDetail are logged and not rethrown.
        try {
            MonitorSDK.reportMetricDetail(metricDetail);
        }
        catch (Exception ex) {
            LogUtil.error("ApiCostTimeReport", "MonitorSDK request failed");
        }
    }
}
