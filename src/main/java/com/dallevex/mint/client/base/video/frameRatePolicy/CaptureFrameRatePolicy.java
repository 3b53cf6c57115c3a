/*
 * Passes each incoming frame straight to the listener, first stamping it with System.nanoTime, so
 * the output rate equals the input rate. The start, updateConfig and stop methods do nothing.
 */
package com.dallevex.mint.client.base.video.frameRatePolicy;

import com.dallevex.mint.common.data.FrameData;

public class CaptureFrameRatePolicy implements IFrameRatePolicy {

    public static final String TAG = "CaptureFrameRatePolicy";

    @Override
    public void start(FrameRatePolicyConfig config) {

    }

    @Override
    public void updateConfig(FrameRatePolicyConfig config) {

    }

    @Override
    public void stop() {

    }

    @Override
    public void processFrame(FrameData frame) {
        if (mListener != null) {
            // The timestamp is overwritten only when a listener is set; with no listener the frame
            // is neither stamped nor forwarded.
            frame.timestamp = System.nanoTime();
            mListener.onFrame(frame);
        }
    }

    @Override
    public void setListener(Listener listener) {
        mListener = listener;
    }

    private Listener mListener;
}
