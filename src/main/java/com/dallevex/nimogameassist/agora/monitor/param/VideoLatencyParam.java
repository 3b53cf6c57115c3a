package com.dallevex.nimogameassist.agora.monitor.param;

/**
 * Integer-valued BaseShowParam for the video latency of one peer.
 */
public class VideoLatencyParam extends BaseShowParam<Integer> {
    private long peer_id;

    public long getPeer_id() {
        return peer_id;
    }

    public void setPeer_id(long peer_id) {
        this.peer_id = peer_id;
    }
}
