/*
 * Collects video download loss per remote peer and reports it as show_video_download_loss with a
 * peer_id dimension; the manager feeds it the lost frame count from local stream quality
 * callbacks.
 */
package com.dallevex.nimogameassist.agora.monitor;

import com.dallevex.nimogameassist.agora.model.LocalUserInfoParam;
import com.dallevex.nimogameassist.agora.monitor.param.VideoDownloadLossParam;

public class VideoDownloadLossMonitor extends BaseShowMonitor<VideoDownloadLossParam, Integer> {
    public static final String monitorName = "videoDownloadLoss";
    private static final String showEventName = "show_video_download_loss";

    public VideoDownloadLossMonitor(LocalUserInfoParam infoParam) {
        super(new VideoDownloadLossParam(), infoParam);
    }

    @Override
    protected String getRegistrationName() {
        return monitorName;
    }

    @Override
    protected void addExtraTags(VideoDownloadLossParam param) {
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
        // Reuses this peer's entry if it exists, so the last call before a flush wins: 4 then 2
        // reports 2.
        VideoDownloadLossParam param = getParamForPeer(peerId);
        param.setValue(loss);
        param.setPeerId(peerId);
    }
}
