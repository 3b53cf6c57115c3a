package com.dallevex.nimogameassist.agora.monitor.param;

/**
 * Integer-valued BaseShowParam for the audio download loss of one peer.
 */
public class AudioDownloadLossParam extends BaseShowParam<Integer> {
    private long peerId;

    public long getPeerId() {
        return peerId;
    }

    public void setPeerId(long peerId) {
        this.peerId = peerId;
    }
}
