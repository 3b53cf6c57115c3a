/*
 * Reports a "livebroken" metric, always with value 0, under module "anchor"; the information
 * travels only in eight dimensions built from LivebrokenParam.
 */
package com.dallevex.nimogameassist.common.monitor;

import com.duowan.monitor.jce.EUnit;
import com.dallevex.nimogameassist.common.monitor.param.LivebrokenParam;

import org.json.JSONObject;

/**
 * 直播异常中断上报采集器
 */
public class LivebrokenCollector extends BaseMonitorCollector<LivebrokenParam> {

    public final static String MONITOR_NAME = "livebrokenMonitor";

    private final static String EVENT_NAME = "livebroken";

    private final static String MODULE_NAME = "anchor";

    @Override
    public String getModuleName() {
        return MODULE_NAME;
    }

    @Override
    protected void buildDimensions(LivebrokenParam data) {
        fillLivebrokenDimensions(data);
    }

    @Override
    protected void buildFields(LivebrokenParam data) {
        reportLivebroken(data);
    }

    @Override
    protected String getRegistrationName() { return MONITOR_NAME; }

    @Override
    protected void startCollecting() { }

    @Override
    protected void stopCollecting() { }

    /**
     * 上报直播异常中断
     *
     * @param data 异常中断参数
     */
    protected void reportLivebroken(LivebrokenParam data) {
        // Value is fixed at 0; the parameter is not read here.
        reportMetric(EVENT_NAME, 0, EUnit.F);
    }

    @Override
    public void onConfig(JSONObject config) {
        // Always enables reporting; config is not consulted.
        enabled = true;
    }

    /**
     * 填充异常中断上报Dimension
     *
     * @param data 异常中断参数
     */
    protected void fillLivebrokenDimensions(LivebrokenParam data) {
        // Traced from LiveProcessReportManager.reportLivebroken: stream_sdk_type carries liveMode,
        // ret_code the reconnect count, second_code the success result, msg the estimated reason,
        // stream_uuid the session id and biz_type the bizType.
        addDimension("room_id", "" + data.getRoomId());
        addDimension("network", "" + data.getNetwork());
        addDimension("biz_type", "" + data.getBrokenType());

        addDimension("stream_sdk_type", "" + data.getRetryTimes());
        addDimension("ret_code", "" + data.getDuration());
        addDimension("second_code", "" + data.getNetworkType());

        // A null reason becomes an empty msg; other null objects are concatenated as "null".
        addDimension("msg", data.getStreamUrl() == null ? "" : data.getStreamUrl());
        addDimension("stream_uuid", "" + data.getReason());
    }
}
