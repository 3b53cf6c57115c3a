/*
 * Reports a "liveend" metric with a fixed value of 0 under module "anchor", carrying the
 * end-of-live outcome in nine dimensions built from LiveendParam.
 */
package com.dallevex.nimogameassist.common.monitor;

import com.duowan.monitor.jce.EUnit;
import com.dallevex.nimogameassist.common.monitor.param.LiveendParam;

import org.json.JSONObject;

/**
 * 下播过程上报采集器
 */
public class LiveendCollector extends BaseMonitorCollector<LiveendParam> {

    public final static String MONITOR_NAME = "liveendMonitor";

    private final static String EVENT_NAME = "liveend";

    private final static String MODULE_NAME = "anchor";

    @Override
    public String getModuleName() {
        return MODULE_NAME;
    }

    @Override
    protected void buildDimensions(LiveendParam data) {
        fillLiveendDimensions(data);
    }

    @Override
    protected void buildFields(LiveendParam data) {
        reportLiveend(data);
    }

    @Override
    protected String getRegistrationName() {
        return MONITOR_NAME;
    }

    @Override
    protected void startCollecting() { }

    @Override
    protected void stopCollecting() { }

    /**
     * 上报单次下播参数
     *
     * @param data 下播参数
     */
    protected void reportLiveend(LiveendParam data) {
        // The parameter only matters for the dimensions; the metric value never varies.
        reportMetric(EVENT_NAME, 0, EUnit.F);
    }

    @Override
    public void onConfig(JSONObject config) {
        // Config is ignored and reporting is switched back on, including after onStop.
        enabled = true;
    }

    /**
     * 填充下播上报Dimension
     *
     * @param data 下播参数
     */
    protected void fillLiveendDimensions(LiveendParam data) {
        // Data must be non-null: the dimensions read it without a check, and report() calls this
        // before the metric is sent.
        addDimension("room_id", "" + data.getRoomId());
        addDimension("network", "" + data.getNetwork());
        addDimension("biz_type", "" + data.getBizType());

        addDimension("stream_sdk_type", "" + data.getStreamSdkType());
        // Only msg maps null to an empty string; the rest use concatenation, which renders null as
        // "null".
        addDimension("msg", data.getMsg() == null ? "" : data.getMsg());
        addDimension("success", "" + data.getSuccess());

        addDimension("ret_code", "" + data.getRetCode());
        addDimension("second_code", "" + data.getSecond_code());
        addDimension("stream_uuid", "" + data.getStreamUuid());
    }
}
