package com.dallevex.mint.capture.api.video.camera;

/**
 * Callback for ICameraCapture.queryCameraParams, which calls it synchronously on the caller's
 * thread.
 */
public interface CameraParamListener {
    /**
     * receives the queried camera parameters.
     */
    void onCameraParam(CameraParam param);
}
