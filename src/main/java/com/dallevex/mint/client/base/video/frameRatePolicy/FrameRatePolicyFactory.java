/*
 * Maps a policy tag string to a new IFrameRatePolicy instance. Null or empty names fall back to
 * CaptureFrameRatePolicy.
 */
package com.dallevex.mint.client.base.video.frameRatePolicy;

import android.text.TextUtils;

public class FrameRatePolicyFactory {
    public static IFrameRatePolicy create(String frameRatePolicy) {
        if (TextUtils.isEmpty(frameRatePolicy)) {
            return new CaptureFrameRatePolicy();
        }

        // Names are compared against each listed class's TAG constant. Any other string, including
        // other tags, reaches default and yields the capture policy.
        switch (frameRatePolicy) {
            case CaptureFrameRatePolicy.TAG:
                return new CaptureFrameRatePolicy();
            case TimerFrameRatePolicy.TAG:
                return new TimerFrameRatePolicy();
            case HandlerFrameRatePolicy.TAG:
                return new HandlerFrameRatePolicy();
            default:
                return new CaptureFrameRatePolicy();
        }
    }
}
