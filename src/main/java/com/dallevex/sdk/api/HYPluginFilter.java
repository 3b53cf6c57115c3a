package com.dallevex.sdk.api;

/**
 * A filter that the native live media SDK hands each rendered frame to: its times, texture and
 * matrices. It returns 0 to draw the frame as it is.
 */
public interface HYPluginFilter {
    int onFilterCallback(long timeStampMs, long origTimeStampMs, int textureID, float[] mvpMatrix,
            float[] texMatrix, int width, int height);
}
