package com.dallevex.mint.capture.api.video.camera;

import java.util.List;

/**
 * Camera1-specific parameters, with white balance and scene modes kept as plain strings.
 */
public class Camera1Param extends CameraParam {
    public String cameraId;
    public String whiteBalance;
    public List<String> supportedWhiteBalances;
    public List<String> supportedSceneModes;

}
