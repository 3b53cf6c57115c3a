/*
 * Reports one start-live API call as a monitoring metric. The base collector passes the same param
 * object to buildDimensions and buildFields. The first copies its values into the shared
 * dimensions map through addDimension. The second creates a metric timed in milliseconds, attaches
 * whatever that map holds, and sends it through MonitorSDK. A report made when the map is empty
 * carries no dimensions.
 */
package com.dallevex.nimogameassist.monitor;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Metric;
import com.dallevex.nimogameassist.common.monitor.BaseMonitorCollector;
import com.dallevex.nimogameassist.common.monitor.LiveProcessReportManager;
import com.dallevex.nimogameassist.monitor.param.StartLiveInfoParam;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 这个类对应的注册名称是 startLiveInfo
 */
public class StartLiveInfoMonitor extends BaseMonitorCollector<Object> {

    // 监控版本号
    public static final String VERSION = "1.0.0";
    // 监控注册名称
    public static final String METRIC_NAME = "startLiveInfo";
    /**
     * Module name passed to createMetric. It is protected, so subclasses can change it.
     */
    protected String module = "api";

    /**
     * Key the metric is reported under. It is lower case and separate from the registration name
     * METRIC_NAME.
     */
    private static final String METRIC_KEY = "startliveinfo";

    @Override
    protected void startCollecting() {
    }

    @Override
    protected void stopCollecting() {

    }

    @Override
    protected void buildDimensions(Object o) {
        // This cast fails with ClassCastException for any object that is not a StartLiveInfoParam;
        // a null passes through to addDimensions, which returns early.
        StartLiveInfoParam p = (StartLiveInfoParam) o;
        addDimensions(p);
    }

    @Override
    protected void buildFields(Object o) {
        // A null here makes reportMetric throw on getMetricValue once the monitor is enabled.
        StartLiveInfoParam p = (StartLiveInfoParam) o;
        reportMetric(p);
    }

    protected void reportMetric(StartLiveInfoParam param) {
        // The enabled flag comes from the base collector; while it is off, nothing is created or
        // sent.
        if (!enabled) {
            return;
        }

        Metric metric = MonitorSDK.createMetric(module, METRIC_KEY, param.getMetricValue(), EUnit.MILLISECONDS);

        // Each map entry becomes one Dimension with the same tag and value, in the map's iteration
        // order.
        if (dimensions != null && dimensions.size() > 0) {
            ArrayList<Dimension> list = new ArrayList<>();
            Iterator<String> iter = dimensions.keySet().iterator();
            while (iter.hasNext()) {
                String tag = iter.next();
                String value = dimensions.get(tag);
                list.add(new Dimension(tag, value));
            }
            metric.setVDimension(list);
        }

        MonitorSDK.reportMetric(metric);
    }

    /**
     * Numeric fields are turned into text, so an unset int is reported as "0". String fields are
     * passed as they are and may be null.
     */
    protected void addDimensions(StartLiveInfoParam param) {
        if (param == null) {
            return;
        }

        addDimension("api_success", "" + param.getApiSuccess());
        addDimension("api_retcode", "" + param.getApiRetcode());
        addDimension("country_flg", param.getCountryFlag());
        addDimension("path", param.getPath());
        addDimension("domain", param.getDomain());
        addDimension("api_busscode", "" + param.getApiBusscode());
        addDimension("biz_type", "" + param.getBizType());
        addDimension("usetag", param.getUseTag());
        addDimension("stream_cdn", String.valueOf(param.getStreamCdn()));
        addDimension("stream_sdk", "" + param.getStreamSdk());
        addDimension("connecting_finish", "" + param.getConnectingFinish());
        // The stream session id comes from the live process report manager, not from the param.
        addDimension("stream_uuid", LiveProcessReportManager.getInstance().getSessionId());
    }

    @Override
    protected String getRegistrationName() {
        return METRIC_NAME;
    }

    public static final int MODE_PRIMARY = 1;
    public static final int MODE_SECONDARY = 2;
}
