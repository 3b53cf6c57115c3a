package com.dallevex.mint.common.draw.aibeauty;

/**
 * A planar frame to draw for the AI beauty overlay: its bytes, its size, and the stride and offset of each plane.
 */
public class AIBeautySoftData {

    public byte[] frame;

    public int width;

    public int height;

    public int planeCount;

    public int[] strides;

    public int[] offsets;

    public AIBeautySoftData(byte[] frame, int width, int height, int planeCount, int[] strides, int[] offsets) {
        update(frame, width, height, planeCount, strides, offsets);
    }

    public void update(byte[] frame, int width, int height, int planeCount, int[] strides, int[] offsets) {
        this.frame = frame;
        this.width = width;
        this.height = height;
        this.planeCount = planeCount;
        this.strides = strides;
        this.offsets = offsets;
    }
}
