package com.dallevex.hyencoder;

/**
 * What an encoder is configured with: size, rate, bitrate in kB/s, colour format, scenario (1
 * normal, 2 low delay) and the attributes.
 */
public class HYCConfiguration {

    public int mWidth;
    public int mHeight;
    public int mFps;
    public int mBitrateInKBps;
    public int mColorFormat;
    public int mScenario;
    public HYCAttributes mAttrs = new HYCAttributes();

    public static HYCConfiguration defaultConfiguration() {
        HYCConfiguration configuration = new HYCConfiguration();
        configuration.mWidth = 1280;
        configuration.mHeight = 720;
        configuration.mFps = 30;
        configuration.mBitrateInKBps = 2000;
        configuration.mScenario = 1;
        return configuration;
    }

    /** Takes the settings of in; its attributes are added to these. */
    public void update(HYCConfiguration in) {
        mWidth = in.mWidth;
        mHeight = in.mHeight;
        mFps = in.mFps;
        mBitrateInKBps = in.mBitrateInKBps;
        mColorFormat = in.mColorFormat;
        mScenario = in.mScenario;
        mAttrs.update(in.mAttrs);
    }

    @Override
    public String toString() {
        return "HYCConfiguration{" + mWidth + "x" + mHeight + ", fps=" + mFps + ", bitrate=" + mBitrateInKBps
                + "kBps, colorFormat=" + mColorFormat + ", scenario=" + mScenario + ", attrs=" + mAttrs + '}';
    }
}
