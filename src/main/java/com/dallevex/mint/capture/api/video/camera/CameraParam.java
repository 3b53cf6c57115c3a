/*
 * Carries the preview size, frame rate, wide-angle support and zoom state that a capture reports.
 * toString prints each field for logging.
 */
package com.dallevex.mint.capture.api.video.camera;

import java.util.Arrays;

public class CameraParam {
    public enum SetType {
        SCENE_MODE,
        WHITE_BALANCE
    }

    /**
     * Preview width
     */
    public int previewWidth;
    /**
     * Preview height
     */
    public int previewHeight;
    public int fps;
    public boolean isSupportWideAngle = false;//是否支持wide angle
    /**
     * Until a capture fills in real values, zoom spans 1x to 10x and starts at 1x.
     */
    public float[] zoomRange = new float[]{1.0f, 10.0f};
    public float zoom = 1.0f;

    @Override
    public String toString() {
        return "CameraParam{" +
                "previewWidth=" + previewWidth +
                ", previewHeight=" + previewHeight +
                ", fps=" + fps +
                ", isSupportWideAngle=" + isSupportWideAngle +
                ", zoomRange=" + Arrays.toString(zoomRange) +
                ", zoom=" + zoom +
                '}';
    }
}
