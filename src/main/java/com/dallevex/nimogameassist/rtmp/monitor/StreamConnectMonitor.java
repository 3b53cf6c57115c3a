/*
 * Reports one stream connection attempt as a metric. buildDimensions casts the incoming object to
 * StreamConnectParam, and fillDimensions records URL, key, CDN, protocol, timing, outcome and
 * platform details in the inherited dimensions map. buildFields then calls report, which turns
 * each entry into a Dimension and sends a metric built from the inherited module name and sample
 * value through MonitorSDK. The outcome is encoded by which keys are present: a timed-out attempt
 * carries only a timeout flag, while any other carries status code, finish time and finished flag.
 * The start and stop hooks collect nothing.
 */
package com.dallevex.nimogameassist.rtmp.monitor;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Metric;
import com.dallevex.nimogameassist.common.monitor.BaseMonitorCollector;
import com.dallevex.nimogameassist.rtmp.Rtmp;
import com.dallevex.nimogameassist.rtmp.monitor.param.StreamConnectParam;

import java.util.ArrayList;

public class StreamConnectMonitor extends BaseMonitorCollector<Object> {

    private static final String METRIC_NAME = "stream_connect";

    public static final String VERSION = "1.0.0";
    public static final String MONITOR_NAME = "stareamConnectMonitor";

    @Override
    protected void buildDimensions(Object info) {
        // Any type other than StreamConnectParam throws ClassCastException; a null object is
        // ignored by fillDimensions.
        fillDimensions((StreamConnectParam)info);
    }

    @Override
    protected void buildFields(Object info) {
        report((StreamConnectParam)info);
    }

    protected void report(StreamConnectParam param) {
        if (!enabled) {
            return;
        }
        // param is not read; the dimensions carry all connection details, and sampleValue is the
        // metric value.
        Metric metric = MonitorSDK.createMetric(moduleName, METRIC_NAME, sampleValue, EUnit.F);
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

    protected void fillDimensions(StreamConnectParam param) {
        if (param == null) {
            return;
        }
        dimensions.put("connect_monitor_version", VERSION);
        // The room id comes from the Rtmp singleton, not from param, and falls back to "0" when no
        // stream URL is set.
        dimensions.put("room_id", Rtmp.getInstance().getStreamUrl() == null ? "0" : Rtmp.getInstance().getStreamUrl());
        // URL, key, status code and protocol go in unconverted, so they may be null. The
        // String.valueOf fields, such as stream_uuid, instead turn null into "null".
        addDimension("stream_url", param.getStreamUrl());
        addDimension("stream_key", param.getStreamKey());
        addDimension("stream_cdn", String.valueOf(param.getStreamCdn()));
        addDimension("connecting_start_time", String.valueOf(param.getConnectingStartTime()));
        addDimension("protocol", param.getProtocol());

        // With connectingTimeout true, the attempt reports connecting_timeout "1" and none of the
        // three completion keys, even if they were set. With it false, connecting_finish is "1" or
        // "0", and no timeout key is added.
        if (param.getConnectingTimeout()) {
            addDimension("connecting_timeout", "1");
        } else {
            addDimension("connect_status_code", param.getConnectStatusCode());
            addDimension("connect_finish_time", String.valueOf(param.getConnectFinishTime()));
            addDimension("connecting_finish", param.getConnectingFinished() ? "1" : "0");
        }

        addDimension("stream_uuid", String.valueOf(param.getStreamUuid()));
        addDimension("sdk_type", String.valueOf(param.getSdkType()));
        addDimension("huya_cdn", String.valueOf(param.getPlatformCdn()));
        addDimension("huya_url", String.valueOf(param.getPlatformUrl()));
    }

    @Override
    protected String getRegistrationName() {
        return MONITOR_NAME;
    }
}
