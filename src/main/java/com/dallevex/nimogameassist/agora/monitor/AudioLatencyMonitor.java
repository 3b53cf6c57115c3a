/*
 * Keeps the latest audio latency value for each remote peer and reports it as show_audio_latency
 * with a peer_id dimension at each timed flush; the manager supplies the remote total frame count
 * as the value.
 */
package com.dallevex.nimogameassist.agora.monitor;

import com.dallevex.nimogameassist.agora.model.LocalUserInfoParam;
import com.dallevex.nimogameassist.agora.monitor.param.AudioLatencyParam;

public class AudioLatencyMonitor extends BaseShowMonitor<AudioLatencyParam, Integer> {
    public static final String monitorName = "audioLatency";

    private static final String showEventName = "show_audio_latency";

    public AudioLatencyMonitor(LocalUserInfoParam infoParam) {
        super(new AudioLatencyParam(), infoParam);
    }

    @Override
    protected void addExtraTags(AudioLatencyParam param) {
        addDimension("peer_id", String.valueOf(param.getPeer_id()));
    }

    public void recordLatency(long peerId, int value) {
        AudioLatencyParam param = getParamForPeer(peerId);
        // The peer id is stored on the entry as well as used as its map key, because addExtraTags
        // reads it from the param and report receives only the param.
        param.setPeer_id(peerId);
        param.setValue(value);
    }

    @Override
    protected String getRegistrationName() {
        return monitorName;
    }

    @Override
    public boolean getParamClass() {
        return true;
    }

    @Override
    protected String getEventName() {
        return showEventName;
    }
}
