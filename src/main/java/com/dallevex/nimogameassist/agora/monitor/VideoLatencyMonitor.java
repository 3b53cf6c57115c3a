/*
 * Keeps one video latency value per peer and reports it as show_video_latency with a peer_id
 * dimension at each timed flush; the manager supplies the local total frame count as the value.
 */
package com.dallevex.nimogameassist.agora.monitor;

import com.dallevex.nimogameassist.agora.model.LocalUserInfoParam;
import com.dallevex.nimogameassist.agora.monitor.param.VideoLatencyParam;

public class VideoLatencyMonitor extends BaseShowMonitor<VideoLatencyParam, Integer> {
    public static final String monitorName = "videoLatency";
    private static final String showEventName = "show_video_latency";

    public VideoLatencyMonitor(LocalUserInfoParam infoParam) {
        super(new VideoLatencyParam(), infoParam);
    }

    @Override
    protected String getRegistrationName() {
        return monitorName;
    }

    @Override
    protected void addExtraTags(VideoLatencyParam param) {
        addDimension("peer_id", String.valueOf(param.getPeer_id()));
    }

    @Override
    public boolean getParamClass() {
        return true;
    }

    @Override
    protected String getEventName() {
        return showEventName;
    }

    public void recordLatency(long peerUid, int latencyMs) {
        VideoLatencyParam param = getParamForPeer(peerUid);
        // Setting peer_id on the entry is what lets addExtraTags tag it, since report receives
        // only the param and not its map key.
        param.setPeer_id(peerUid);
        param.setValue(latencyMs);
    }
}
