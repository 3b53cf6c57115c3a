/*
 * Reports one "beginlive" metric per BeginliveParam under module "anchor": report(data) first
 * fills twelve string dimensions from the parameter, then buildFields sends the metric with the
 * start time as its value.
 */
package com.dallevex.nimogameassist.common.monitor;

import com.duowan.monitor.jce.EUnit;
import com.dallevex.nimogameassist.common.monitor.param.BeginliveParam;

import org.json.JSONObject;

/**
 * 开播过程上报采集器
 */
public class BeginliveCollector extends BaseMonitorCollector<BeginliveParam> {

    public final static String MONITOR_NAME = "beginliveMonitor";

    private final static String EVENT_NAME = "beginlive";

    private final static String MODULE_NAME = "anchor";

    @Override
    public String getModuleName() {
        return MODULE_NAME;
    }

    @Override
    protected void buildDimensions(BeginliveParam data) {
        fillBeginliveDimensions(data);
    }

    @Override
    protected void buildFields(BeginliveParam data) {
        reportBeginlive(data);
    }

    @Override
    protected String getRegistrationName() { return MONITOR_NAME; }

    @Override
    protected void startCollecting() { }

    @Override
    protected void stopCollecting() { }

    /**
     * 上报单次开播参数
     *
     * @param data 开播参数
     */
    protected void reportBeginlive(BeginliveParam data) {
        // A null parameter yields value 0; fillBeginliveDimensions returns early for null, so that
        // metric carries no dimensions, since report already cleared them.
        double value = 0;
        if (data != null) {
            value = data.getStartTime();
        }
        reportMetric(EVENT_NAME, value, EUnit.F);
    }

    @Override
    public void onConfig(JSONObject config) {
        // Ignores the config and always re-enables reporting, even after onStop disabled it.
        enabled = true;
    }

    /**
     * 填充开播上报Dimension
     *
     * @param data 开播参数
     */
    protected void fillBeginliveDimensions(BeginliveParam data) {
        if (data == null) {
            return;
        }

        // String concatenation turns each value into text, so a null object getter gives "null";
        // only the msg dimension maps null to an empty string.
        addDimension("room_id", "" + data.getRoomId());
        addDimension("network", "" + data.getLiveId());
        addDimension("biz_type", "" + data.getLiveType());
        addDimension("stream_sdk_type", "" + data.getBitrate());
        addDimension("cdn_flg", "" + data.getFps());
        addDimension("event_type", "" + data.getStreamUrl());
        addDimension("retcode", "" + data.getEncoderType());
        addDimension("value", "" + data.getStartTime());
        addDimension("msg", data.getDeviceModel() == null ? "" : data.getDeviceModel());
        addDimension("success", "" + data.getNetworkType());
        addDimension("stream_uuid", "" + data.getAppVersion());
        addDimension("second_code", "" + data.getSdkVersion());
    }
}
