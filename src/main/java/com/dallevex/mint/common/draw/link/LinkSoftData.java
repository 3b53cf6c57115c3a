package com.dallevex.mint.common.draw.link;

/**
 * A planar frame to draw for a linked stream: its bytes, its size, and the stride and offset of each plane.
 */
public class LinkSoftData {

    public byte[] frame;

    public int width;

    public int height;

    public int planeCount;

    public int[] strides;

    public int[] offsets;

    public String streamId;

    public LinkSoftData(byte[] frame, int width, int height, int planeCount, int[] strides, int[] offsets, String streamId) {
        update(frame, width, height, planeCount, strides, offsets, streamId);
    }

    public void update(byte[] frame, int width, int height, int planeCount, int[] strides, int[] offsets, String streamId) {
        this.frame = frame;
        this.width = width;
        this.height = height;
        this.planeCount = planeCount;
        this.strides = strides;
        this.offsets = offsets;
        this.streamId = streamId;
    }
}
