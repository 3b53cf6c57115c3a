package com.dallevex.hyencoder;

/**
 * One encoded frame: type 0 for a key frame and 1 for others, the codec type, its times in ms,
 * its bytes and the parameter set, and statistics such as the frame delay.
 */
public class HYCFrame {
    public int mType;
    public int mCodec;
    public long mDtsInMs;
    public long mPtsInMs;
    public byte[] mParameterSet;
    public byte[] mData;
    public int mSize;
    public HYCAttributes mStatAttr;
}
