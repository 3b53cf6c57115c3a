/*
 * Adds camera settings to the base parameters: the camera id, white-balance and scene-mode lists
 * and choices, capability flags, flash state and exposure range. All are plain public fields with
 * no logic.
 */
package com.dallevex.mint.capture.api.video.camera;

import java.util.List;

public class Camera1Param extends CameraParam {
    public String cameraId;
    public String whiteBalance;
    public List<String> supportedWhiteBalances;
    public List<String> supportedSceneModes;
    public String sceneMode;
    public boolean isCamera2;
    public boolean zoomSupported;
    public boolean flashSupported;
    public boolean focusSupported;
    public boolean exposureSupported;
    public boolean flashOn;
    public int[] exposureRange;

}
