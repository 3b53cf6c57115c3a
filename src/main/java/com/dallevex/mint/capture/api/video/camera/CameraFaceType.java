package com.dallevex.mint.capture.api.video.camera;

import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;

/**
 * Camera facing as the capture configs hold it, with the values of Camera.CameraInfo: BACK is 0
 * and FRONT is 1.
 */
public class CameraFaceType {

    public static final int BACK = Camera.CameraInfo.CAMERA_FACING_BACK;

    public static final int FRONT = Camera.CameraInfo.CAMERA_FACING_FRONT;

    /** The other camera: FRONT for BACK, and BACK for anything else. */
    public static int opposite(int faceType) {
        return faceType == BACK ? FRONT : BACK;
    }

    public static int getOpposite(int faceType) {
        return opposite(faceType);
    }

    public static int switchFace(int faceType) {
        return opposite(faceType);
    }

    public static int switchFaceType(int faceType) {
        return opposite(faceType);
    }

    public static int switchFacing(int faceType) {
        return opposite(faceType);
    }

    public static int toCameraFacing(int faceType) {
        return faceType == FRONT ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
    }

    public static int toLensFacing(int faceType) {
        return faceType == FRONT ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK;
    }
}
