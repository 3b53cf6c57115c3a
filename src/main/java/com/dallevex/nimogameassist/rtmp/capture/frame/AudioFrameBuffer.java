package com.dallevex.nimogameassist.rtmp.capture.frame;

/**
 * One encoded frame on its way to the stream: its type (2 audio, otherwise the video frame type),
 * the bytes, how many of them are used, and its time in ms from the start of the capture. AudioH
 * reuses one buffer for every frame.
 */
public class AudioFrameBuffer {
    public static final int TYPE_AUDIO = 2;

    public int type;
    public byte[] data;
    public int size;
    public long pts;

    public void setData(int type, byte[] data, int size, long pts) {
        this.type = type;
        this.data = data;
        this.size = size;
        this.pts = pts;
    }
}
