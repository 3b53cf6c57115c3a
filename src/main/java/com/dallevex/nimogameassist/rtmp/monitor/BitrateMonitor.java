/*
 * Reports a stream bitrate summary as one metric. buildDimensions casts the incoming object to a
 * BitrateParam, and fillDimensions writes its values, a version and a room id into the inherited
 * dimensions map. buildFields then calls report, which turns each map entry into a Dimension,
 * attaches the list to a metric built from the inherited module name and sample value, and sends
 * it through MonitorSDK. The bitrate numbers travel only as dimension strings, never as the metric
 * value, so the dimensions must be filled before report runs for them to be included. The start
 * and stop hooks collect nothing.
 */
package com.dallevex.nimogameassist.rtmp.monitor;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Metric;
import com.dallevex.nimogameassist.common.monitor.BaseMonitorCollector;
import com.dallevex.nimogameassist.rtmp.Rtmp;
import com.dallevex.nimogameassist.rtmp.monitor.param.BitrateParam;

import java.util.ArrayList;

public class BitrateMonitor extends BaseMonitorCollector<Object> {

    private static final String METRIC_NAME = "stream_bitrate";

    public static final String VERSION = "2.0.0";
    public static final String MONITOR_NAME = "bitrateMonitor";
    @Override
    protected void buildDimensions(Object info) {
        // Any other type fails the cast with a ClassCastException; null passes the cast, and
        // fillDimensions ignores it.
        fillDimensions((BitrateParam)info);
    }

    @Override
    protected void buildFields(Object info) {
        report((BitrateParam)info);
    }

    protected void report(BitrateParam param) {
        if (!enabled) {
            return;
        }
        // param is not read here: the metric value is the inherited sampleValue, so the bitrate
        // figures reach the server only through the dimensions.
        Metric metric = MonitorSDK.createMetric(moduleName, METRIC_NAME, sampleValue, EUnit.F);
        // A null or empty map still sends the metric, just without a dimension list.
        if (dimensions != null && dimensions.size() > 0) {
            ArrayList<Dimension> dimensionList = new ArrayList<>();
            for (String key : dimensions.keySet()) {
                String value = dimensions.get(key);
                dimensionList.add(new Dimension(key, value));
            }
            metric.setVDimension(dimensionList);
        }
        MonitorSDK.reportMetric(metric);
    }

    @Override
    protected void startCollecting() {
        if (!enabled) {
            return;
        }
    }

    @Override
    protected void stopCollecting() {

    }

    protected void fillDimensions(BitrateParam param) {
        if (param == null) {
            return;
        }
        dimensions.put("bitrate_version", VERSION);
        // Falls back to "0" when Rtmp has no stream URL yet, so the room id value is never null.
        dimensions.put("room_id", Rtmp.getInstance().getStreamUrl() == null ? "0" : Rtmp.getInstance().getStreamUrl());
        addDimension("average_bitrate", String.valueOf(param.getAverageBitrate()));
        addDimension("min_bitrate", String.valueOf(param.getMinBitrate()));
        addDimension("max_bitrate", String.valueOf(param.getMaxBitrate()));
        addDimension("up_bitrate_count", String.valueOf(param.getUpBitrateCount()));
        addDimension("down_bitrate_count", String.valueOf(param.getDownBitrateCount()));
        addDimension("stream_cdn", String.valueOf(param.getStreamCdn()));
        // String.valueOf turns an unset key or URL into the text "null", and the CDN int is sent
        // as digits, for example "0" when never set.
        addDimension("stream_key", String.valueOf(param.getStreamKey()));
        addDimension("stream_url", String.valueOf(param.getStreamUrl()));
    }

    @Override
    protected String getRegistrationName() {
        return MONITOR_NAME;
    }
}
