/*
 * Common contract for frame-rate policies: configure via start or updateConfig, feed frames with
 * processFrame, and receive output on the Listener until stop.
 */
package com.dallevex.mint.client.base.video.frameRatePolicy;

import com.dallevex.mint.common.data.FrameData;

public interface IFrameRatePolicy {
    void start(FrameRatePolicyConfig config);

    void updateConfig(FrameRatePolicyConfig config);

    void stop();

    void processFrame(FrameData frame);

    void setListener(Listener listener);

    interface Listener {
        void onFrame(FrameData frame);
    }
}
