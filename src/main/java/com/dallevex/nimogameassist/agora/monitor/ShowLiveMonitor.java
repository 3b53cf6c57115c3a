/*
 * Reports the show stream connection as the stream_connect_show metric, using the param's start
 * time as the value and ten of its properties as dimensions. It keeps no per-peer state, and its
 * start and stop hooks do nothing, so it emits only the params passed to it.
 */
package com.dallevex.nimogameassist.agora.monitor;

import com.duowan.monitor.jce.EUnit;
import com.dallevex.nimogameassist.agora.monitor.param.ShowLiveParam;
import com.dallevex.nimogameassist.common.monitor.BaseMonitorCollector;

public class ShowLiveMonitor extends BaseMonitorCollector {
    public static final String monitorName = "streamConnectShow";

    private static final String showEventName = "stream_connect_show";

    @Override
    protected void buildDimensions(Object param) {
        // The cast accepts only a ShowLiveParam or null; any other object throws
        // ClassCastException.
        addConnectTags((ShowLiveParam) param);
    }

    @Override
    protected void buildFields(Object param) {
        reportConnectStatus((ShowLiveParam) param);
    }

    @Override
    protected void startCollecting() {
    }

    @Override
    protected void stopCollecting() {
    }

    @Override
    protected String getRegistrationName() {
        return monitorName;
    }

    protected void reportConnectStatus(ShowLiveParam param) {
        reportMetric(showEventName, param.getStartTime(), EUnit.F);
    }

    protected void addConnectTags(ShowLiveParam param) {
        if (param == null)
            return;
        // Each value goes through String.valueOf, so a null object property becomes the text
        // "null" instead of leaving the dimension out.
        addDimension("room_id", String.valueOf(param.getRoomId()));
        addDimension("stream_key", String.valueOf(param.getLiveTitle()));
        addDimension("stream_url", String.valueOf(param.getSessionId()));
        addDimension("stream_cdn", String.valueOf(param.getLiveType()));
        addDimension("protocol", String.valueOf(param.getCoverUrl()));
        addDimension("connect_status_code", String.valueOf(param.getWidth()));
        addDimension("connecting_finish", String.valueOf(param.getHeight()));
        addDimension("stream_sdk", String.valueOf(param.getBitrate()));
        addDimension("connect_status_code_forward", String.valueOf(param.getFps()));
        addDimension("stream_uuid", String.valueOf(param.getStreamUrl()));
    }

}
