package com.dallevex.hyencoder;

/**
 * A raw picture to encode: its bytes, its pixel format and its time in ms.
 */
public class HYCPicture {
    public byte[] mData;
    public int mFmt;
    public long mPtsInMs;
    public int mWidth;
    public int mHeight;

    public HYCPicture() {
    }

    public HYCPicture(int width, int height, long ptsInMs) {
        mWidth = width;
        mHeight = height;
        mPtsInMs = ptsInMs;
    }
}
