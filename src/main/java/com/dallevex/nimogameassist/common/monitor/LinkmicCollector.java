/*
 * Reports one "linkmic" metric per LinkmicParam under module "anchor", its value being the link
 * duration, with twelve dimensions built from the parameter before the metric is sent.
 */
package com.dallevex.nimogameassist.common.monitor;

import com.duowan.monitor.jce.EUnit;
import com.dallevex.nimogameassist.common.monitor.param.LinkmicParam;

import org.json.JSONObject;

/**
 * 连麦上报采集器
 */
public class LinkmicCollector extends BaseMonitorCollector<LinkmicParam> {

    public final static String MONITOR_NAME = "linkmicMonitor";

    private final static String EVENT_NAME = "linkmic";

    private final static String MODULE_NAME = "anchor";

    @Override
    public String getModuleName() {
        return MODULE_NAME;
    }

    @Override
    protected void buildDimensions(LinkmicParam data) {
        fillLinkmicDimensions(data);
    }

    @Override
    protected void buildFields(LinkmicParam data) {
        reportLinkmic(data);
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
     * 上报连麦参数
     *
     * @param data 连麦参数
     */
    protected void reportLinkmic(LinkmicParam data) {
        // Value defaults to 0 for null data, but report() reaches here only after
        // fillLinkmicDimensions, which dereferences data without a check, so null input throws
        // from report first.
        double duration = 0;
        if (data != null) {
            duration = data.getDuration();
        }
        // EUnit.F is passed as the unit, as in the other "anchor" collectors.
        reportMetric(EVENT_NAME, duration, EUnit.F);
    }

    @Override
    public void onConfig(JSONObject config) {
        // Config contents are ignored; reporting stays enabled.
        enabled = true;
    }

    /**
     * 填充连麦上报Dimension
     *
     * @param data 连麦参数
     */
    protected void fillLinkmicDimensions(LinkmicParam data) {
        // Every value except msg is built by concatenation, so null object getters produce the
        // text "null"; a null session id becomes an empty msg.
        addDimension("room_id", "" + data.getRoomId());
        addDimension("network", "" + data.getPeerId());
        addDimension("type", "" + data.getStreamId());
        addDimension("stream_sdk_type", "" + data.getLinkType());
        addDimension("cdn_flg", "" + data.getMicStatus());
        addDimension("event_type", "" + data.getUserName());
        addDimension("retcode", "" + data.getRole());
        addDimension("value", "" + data.getDuration());
        addDimension("linkmic_uid", "" + data.getTimestamp());
        addDimension("msg", data.getSessionId() == null ? "" : data.getSessionId());
        addDimension("success", "" + data.getResultCode());
        addDimension("stream_uuid", "" + data.getErrorMessage());
    }
}
