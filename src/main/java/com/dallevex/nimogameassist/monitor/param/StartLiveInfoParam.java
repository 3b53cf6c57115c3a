package com.dallevex.nimogameassist.monitor.param;

/**
 * Adds the stream CDN value, reported as the "stream_cdn" dimension.
 */
public class StartLiveInfoParam extends BaseStreamApiParam {

    private int streamCdn;

    public int getStreamCdn() {
        return streamCdn;
    }

    public void setStreamCdn(int streamCdn) {
        this.streamCdn = streamCdn;
    }
}
