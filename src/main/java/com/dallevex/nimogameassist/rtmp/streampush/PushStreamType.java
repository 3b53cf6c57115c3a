package com.dallevex.nimogameassist.rtmp.streampush;

/**
 * How a capture is pushed: RTMP to the live server, or RTSP to the PC that casts the screen. The
 * value travels as the stream type of a capture; CaptureHelper applies its connect timeout and
 * node failover to types 1 to 4 only.
 */
public enum PushStreamType {
    RTMP(1),
    RTSP(5);

    private final int value;

    PushStreamType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
