package com.dallevex.nimogameassist.agora.monitor.param;

/**
 * Integer-valued BaseShowParam for the video download loss of one peer.
 */
public class VideoDownloadLossParam extends BaseShowParam<Integer> {
    private long peerId;

    public long getPeerId() {
        return peerId;
    }

    public void setPeerId(long peerId) {
        this.peerId = peerId;
    }
}
