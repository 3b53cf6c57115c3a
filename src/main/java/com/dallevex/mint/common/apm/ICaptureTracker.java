/*
 * Receives camera capture lifecycle callbacks, each keyed by front or back camera, plus an error
 * code and text for start, stop, switch, result and generic events.
 */
package com.dallevex.mint.common.apm;

public interface ICaptureTracker {

    void onCaptureState(boolean isFront);

    void onCaptureResult(boolean isFront, int errCode, String errInfo);

    void onCaptureStopped(boolean isFront, int cameraError, String extra);

    void onCaptureSwitched(boolean isFront, int error, String errInfo);

    void onCaptureStarted(boolean isFront, int errorCode, String message);

    void onCaptureEvent(boolean isFront, int errorCode, String message);
}
