/*
 * Thins a frame stream by discarding one frame out of every N, where N is derived at start from
 * the source and target rates. processFrame counts each call and drops the frame on which the
 * count reaches N, then resets the count. All other frames reach the listener unchanged.
 */
package com.dallevex.mint.client.base.video.frameRatePolicy;

import com.dallevex.mint.common.data.FrameData;

public class DropFrameRatePolicy implements IFrameRatePolicy {
    public static final String TAG = "DropFrameRatePolicy";

    @Override
    public void start(FrameRatePolicyConfig config) {
        // Any other config type leaves mDropInterval as it was, which is 0 on a fresh instance, so
        // nothing is dropped.
        if (!(config instanceof DropFrameRatePolicyConfig)) {
            return;
        }

        DropFrameRatePolicyConfig dropFrameRatePolicyConfig = (DropFrameRatePolicyConfig)config;
        if (dropFrameRatePolicyConfig.sourceFrameRate - dropFrameRatePolicyConfig.frameRate <= 0) {
            mDropInterval = 0;
        }
        else {
            // Integer division: source 30 and target 20 give 30/10 = 3, so every third frame is
            // dropped and 20 of 30 are kept.
            mDropInterval = dropFrameRatePolicyConfig.sourceFrameRate / (dropFrameRatePolicyConfig.sourceFrameRate - dropFrameRatePolicyConfig.frameRate);
        }
        // 0 means no frame is dropped
        if (mDropInterval != 0) {
            // Clamped so a policy never drops every frame: source 30 and target 5 give 30/25 = 1,
            // which is raised to 2 and halves the rate.
            mDropInterval = Math.max(mDropInterval, 2);
        }
    }

    @Override
    public void updateConfig(FrameRatePolicyConfig config) {

    }

    @Override
    public void stop() {

    }

    @Override
    public void processFrame(FrameData frame) {
        ++mFrameCount;
        // With interval 3 the counter runs 1 and 2, both forwarded, then 3, which is dropped and
        // reset to 0.
        if (mDropInterval != 0 && mFrameCount >= mDropInterval) {
            mFrameCount = 0;
            return;
        }

        if (mListener != null) {
            mListener.onFrame(frame);
        }
    }

    @Override
    public void setListener(Listener listener) {
        mListener = listener;
    }

    private Listener mListener;
    private int mFrameCount;
    private int mDropInterval;
}
