/*
 * Collects audio download loss per remote peer and reports it as the show_audio_download_loss
 * metric with a peer_id dimension. Values sit in the base class's per-peer map until a flush
 * reports them and clears the map.
 */
package com.dallevex.nimogameassist.agora.monitor;

import com.dallevex.nimogameassist.agora.model.LocalUserInfoParam;
import com.dallevex.nimogameassist.agora.monitor.param.AudioDownloadLossParam;

public class AudioDownloadLossMonitor extends BaseShowMonitor<AudioDownloadLossParam, Integer> {
    public static final String monitorName = "audioDownloadLoss";
    private static final String showEventName = "show_audio_download_loss";

    public AudioDownloadLossMonitor(LocalUserInfoParam userInfo) {
        super(new AudioDownloadLossParam(), userInfo);
    }

    @Override
    protected String getRegistrationName() {
        return monitorName;
    }

    @Override
    protected void addExtraTags(AudioDownloadLossParam param) {
        addDimension("peer_id", String.valueOf(param.getPeerId()));
    }

    @Override
    public boolean getParamClass() {
        return true;
    }

    @Override
    protected String getEventName() {
        return showEventName;
    }

    public void recordDownloadLoss(long peerId, int loss) {
        // Looks up this peer's entry or clones a new one, so repeated calls within one flush
        // period overwrite it: loss 3 then 5 leaves only 5 to report.
        AudioDownloadLossParam param = getParamForPeer(peerId);
        param.setValue(loss);
        param.setPeerId(peerId);
    }
}
