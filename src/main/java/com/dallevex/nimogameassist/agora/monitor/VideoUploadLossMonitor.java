/*
 * Stores video upload loss per peer and reports it as show_video_upload_loss with only the common
 * dimensions; the manager's handlers never write to it, though the timer still flushes it.
 */
package com.dallevex.nimogameassist.agora.monitor;

import com.dallevex.nimogameassist.agora.model.LocalUserInfoParam;
import com.dallevex.nimogameassist.agora.monitor.param.VideoUploadLossParam;

public class VideoUploadLossMonitor extends BaseShowMonitor<VideoUploadLossParam, Integer> {
    public static final String monitorName = "videoUploadLoss";
    private static final String showEventName = "show_video_upload_loss";

    public VideoUploadLossMonitor(LocalUserInfoParam infoParam) {
        super(new VideoUploadLossParam(), infoParam);
    }

    @Override
    protected String getRegistrationName() {
        return monitorName;
    }

    @Override
    protected void addExtraTags(VideoUploadLossParam param) {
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
        // No peer id is set on the entry, so peers are told apart only by the map key.
        getParamForPeer(peerId).setValue(loss);
    }
}
