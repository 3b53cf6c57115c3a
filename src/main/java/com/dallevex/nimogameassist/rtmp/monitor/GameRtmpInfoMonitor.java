/*
 * Reports the outcome of a start-live API call as one metric whose value is the call's elapsed
 * time. buildDimensions casts the incoming object to GameRtmpStreamParam, and fillDimensions
 * copies the API result fields, CDN, connection flag and current session id into the inherited
 * dimensions map. buildFields then calls report, which wraps each entry as a Dimension and sends
 * the metric through MonitorSDK. The metric is filed under this class's own module string rather
 * than the inherited module name. The start and stop hooks do nothing.
 */
package com.dallevex.nimogameassist.rtmp.monitor;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Metric;
import com.dallevex.nimogameassist.common.monitor.BaseMonitorCollector;
import com.dallevex.nimogameassist.common.monitor.LiveProcessReportManager;
import com.dallevex.nimogameassist.rtmp.monitor.param.GameRtmpStreamParam;

import java.util.ArrayList;

public class GameRtmpInfoMonitor extends BaseMonitorCollector<Object> {
    private static final String METRIC_NAME = "startliveinfo";

    public static final String VERSION = "1.0.0";
    public static final String MONITOR_NAME = "startLiveInfo";

    public final static int CODE_ONE = 1;
    public final static int CODE_TWO = 2;

    /**
     * Module name passed to createMetric in place of the inherited one.
     */
    protected String module = "api";
    @Override
    protected void buildDimensions(Object info) {
        fillDimensions((GameRtmpStreamParam)info);
    }

    @Override
    protected void buildFields(Object info) {
        report((GameRtmpStreamParam)info);
    }

    protected void report(GameRtmpStreamParam param) {

        if (!enabled) {
            return;
        }

        // param must be non-null here, because its elapsed time is read as the metric value;
        // fillDimensions returns early on null, but report does not.
        Metric metric = MonitorSDK.createMetric(module, METRIC_NAME, param.getElapsedTime(), EUnit.F);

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

    }

    @Override
    protected void stopCollecting() {

    }

    protected void fillDimensions(GameRtmpStreamParam param) {
        if (null == param) {
            return;
        }
        addDimension("api_success", ""+param.getApiSuccess());
        addDimension("api_retcode", ""+param.getApiRetcode());
        // countryFlag and useTag are passed unconverted and may be null. The fields built by
        // concatenation are different: a null path or domain becomes the text "null".
        addDimension("country_flg", param.getCountryFlag());
        addDimension("path", ""+param.getPath());
        addDimension("domain", ""+param.getDomain());
        addDimension("api_busscode", ""+param.getApiBusscode());
        addDimension("biz_type", ""+param.getBizType());
        addDimension("usetag", param.getUseTag());
        addDimension("stream_cdn", String.valueOf(param.getStreamCdn()));
        addDimension("connecting_finish", String.valueOf(param.getConnectingFinish()));
        // The stream uuid comes from the live process report session, not from param.
        addDimension("stream_uuid", LiveProcessReportManager.getInstance().getSessionId());
    }

    @Override
    protected String getRegistrationName() {
        return MONITOR_NAME;
    }
}
