/*
 * Byte-array helpers for building mux packets, plus the frame-type codes 7, 4 and 1 used by the
 * muxers.
 */
package com.dallevex.mint.client.base.video.mux;

public class MuxUtils {

    public static final byte[] START_CODE = new byte[]{0, 0, 0, 1};

    /**
     * Sizes the result once, then copies each array in order; no arguments give an empty array,
     * and a null element throws.
     */
    public static byte[] concat(byte[]... datas) {
        int length = 0;
        for (byte[] data : datas) {
            length += data.length;
        }
        byte[] concatBytes = new byte[length];
        int index = 0;
        for (byte[] data : datas) {
            index += copyInto(data, concatBytes, index);
        }
        return concatBytes;
    }

    public static int copyInto(byte[] src, byte[] dest, int offset) {
        int length = src.length;
        System.arraycopy(src, 0, dest, offset, length);
        return length;
    }
    /**
     * The header flag wins over the key-frame flag.
     */
    public static int getFrameType(boolean isKeyFrame, boolean isHeader) {
        int frameType;
        if (isHeader) {
            frameType = 7;
        } else if (isKeyFrame) {
            frameType = 4;
        } else {
            frameType = 1;
        }
        return frameType;
    }
}
