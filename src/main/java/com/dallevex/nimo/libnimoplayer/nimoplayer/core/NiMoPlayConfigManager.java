/*
 * Holds playback settings in one lazily created instance that other player classes read and
 * change. Setters store values as given. The volatile flags make a change made on one thread
 * visible on others.
 */
package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

public class NiMoPlayConfigManager {
    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built object.
     */
    private static volatile NiMoPlayConfigManager sInstance = null;
    private int mDecodeWay = 2;
    private NiMoImage.ScaleType mScaleType = NiMoImage.ScaleType.Fit;
    private float[] mAspectRatios = {0.56666666f, 0.5625f};
    private volatile boolean mPrepareEnabled = true;
    private volatile boolean mRenderEnabled = true;
    private volatile boolean mSwitchFlag = false;

    /**
     * Locks only while the instance is still null; later calls return the field directly.
     */
    public static NiMoPlayConfigManager getInstance() {
        if (sInstance == null) {
            synchronized (NiMoPlayConfigManager.class) {
                if (sInstance == null) {
                    sInstance = new NiMoPlayConfigManager();
                }
            }
        }
        return sInstance;
    }

    private NiMoPlayConfigManager() {
    }

    public boolean isRenderEnabled() {
        return mRenderEnabled;
    }

    public int getDecodeWay() {
        return mDecodeWay;
    }

    public NiMoImage.ScaleType getScaleType() {
        return mScaleType;
    }

    public boolean isPrepareEnabled() {
        return mPrepareEnabled;
    }

    public void setDecodeWay(final int decodeWay) {
        mDecodeWay = decodeWay;
    }

    public void setRenderEnabled(final boolean enabled) {
        mRenderEnabled = enabled;
    }

    public void setScaleType(final NiMoImage.ScaleType scaleType) {
        mScaleType = scaleType;
    }
}
