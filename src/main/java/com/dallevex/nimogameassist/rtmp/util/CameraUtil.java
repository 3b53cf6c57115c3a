package com.dallevex.nimogameassist.rtmp.util;

import android.graphics.ImageFormat;
import android.hardware.Camera;

import java.util.List;

/**
 * Opens, configures and releases the one camera the live capture uses; the open camera and its id
 * stay in the static fields.
 */
public class CameraUtil {

    public static int cameraId = -1;
    public static Camera camera;

    /**
     * Opens the rear or front camera for a width x height preview at frameRate, turned by
     * displayOrientation quarter turns (a display rotation, 0 to 3). Throws when no such camera can be opened.
     */
    public static void openCamera(int width, int height, boolean rearCamera, int frameRate, int displayOrientation) {
        releaseCamera();
        int facing = rearCamera ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
        int id = findCamera(facing);
        Camera opened = Camera.open(id);
        if (opened == null) {
            throw new RuntimeException("camera " + id + " can't be opened");
        }
        Camera.Parameters parameters = opened.getParameters();
        configureParameters(parameters, width, height, frameRate);
        opened.setParameters(parameters);
        opened.setDisplayOrientation(displayOrientation * 90);
        camera = opened;
        cameraId = id;
    }

    /** Opens camId in place of the open camera, with the same parameters. */
    public static void switchCamera(int camId) {
        Camera.Parameters parameters = camera != null ? camera.getParameters() : null;
        releaseCamera();
        Camera opened = Camera.open(camId);
        if (parameters != null) {
            Camera.Size size = parameters.getPreviewSize();
            Camera.Parameters newParameters = opened.getParameters();
            configureParameters(newParameters, size.width, size.height, parameters.getPreviewFrameRate());
            opened.setParameters(newParameters);
        }
        camera = opened;
        cameraId = camId;
    }

    public static void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public static void closeCamera() {
        releaseCamera();
        cameraId = -1;
    }

    /** The supported preview size closest to width x height, NV21 frames and the nearest frame rate. */
    public static void configureParameters(Camera.Parameters parameters, int width, int height, int desiredFrameRate) {
        Camera.Size best = null;
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                if (best == null || Math.abs(size.width * size.height - width * height)
                        < Math.abs(best.width * best.height - width * height)) {
                    best = size;
                }
            }
        }
        if (best != null) {
            parameters.setPreviewSize(best.width, best.height);
        } else {
            parameters.setPreviewSize(width, height);
        }
        parameters.setPreviewFormat(ImageFormat.NV21);
        List<Integer> rates = parameters.getSupportedPreviewFrameRates();
        int rate = desiredFrameRate;
        if (rates != null && !rates.isEmpty()) {
            rate = rates.get(0);
            for (int supported : rates) {
                if (Math.abs(supported - desiredFrameRate) < Math.abs(rate - desiredFrameRate)) {
                    rate = supported;
                }
            }
        }
        parameters.setPreviewFrameRate(rate);
    }

    private static int findCamera(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return 0;
    }
}
