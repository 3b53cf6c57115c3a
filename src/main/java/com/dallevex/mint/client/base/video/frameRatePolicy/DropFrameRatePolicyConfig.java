/*
 * Adds the incoming stream's rate, which DropFrameRatePolicy compares with frameRate to derive its
 * drop interval.
 */
package com.dallevex.mint.client.base.video.frameRatePolicy;

public class DropFrameRatePolicyConfig extends FrameRatePolicyConfig {

    public DropFrameRatePolicyConfig(int frameRate, int sourceFrameRate) {
        super(frameRate);
        this.sourceFrameRate = sourceFrameRate;
    }

    public final int sourceFrameRate;
}
