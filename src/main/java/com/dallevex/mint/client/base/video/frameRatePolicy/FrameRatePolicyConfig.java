/*
 * Holds the target output frame rate that policies read in start or updateConfig.
 */
package com.dallevex.mint.client.base.video.frameRatePolicy;

public class FrameRatePolicyConfig {

    public FrameRatePolicyConfig(int frameRate ) {
        this.frameRate = frameRate;
    }

    public int frameRate;
}
