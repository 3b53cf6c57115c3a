/*
 * Stores audio upload loss per peer and reports it as show_audio_upload_loss with only the base
 * class's common dimensions.
 */
package com.dallevex.nimogameassist.agora.monitor;

import com.dallevex.nimogameassist.agora.model.LocalUserInfoParam;
import com.dallevex.nimogameassist.agora.monitor.param.AudioUploadLossParam;

public class AudioUploadLossMonitor extends BaseShowMonitor<AudioUploadLossParam, Integer> {
    public static final String monitorName = "audioUploadLoss";
    private static final String showEventName = "show_audio_upload_loss";

    public AudioUploadLossMonitor(LocalUserInfoParam infoParam) {
        super(new AudioUploadLossParam(), infoParam);
    }

    @Override
    protected String getRegistrationName() {
        return monitorName;
    }

    @Override
    protected void addExtraTags(AudioUploadLossParam data) {
    }

    @Override
    public boolean getParamClass() {
        return true;
    }

    @Override
    protected String getEventName() {
        return showEventName;
    }

    public void recordUploadLoss(long peerId, int loss) {
        // No peer id is set on the entry here, so peers are told apart only by the map key and no
        // peer dimension is added.
        getParamForPeer(peerId).setValue(loss);
    }
}
