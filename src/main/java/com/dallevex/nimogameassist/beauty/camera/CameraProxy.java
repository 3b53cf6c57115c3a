/*
 * Wraps one android.hardware.Camera per instance, unlike the shared CameraHelper singleton.
 * openCamera releases any held camera, opens the given id, applies defaults and records facing and
 * sensor orientation. Preview starts only on a camera that is already open, with no reopen and no
 * face detection, and release has no owner check. Orientation queries return the sensor value the
 * camera reports, with no per-model override.
 */
package com.dallevex.nimogameassist.beauty.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import com.dallevex.nimogameassist.beauty.model.CameraOption;
import com.dallevex.nimogameassist.common.log.LogManager;

import java.util.ArrayList;
import java.util.List;

public class CameraProxy {
    private static final String TAG = "CameraProxy";
    /**
     * Consecutive failed opens after which the final failure branch is logged instead.
     */
    private static final int MAX_REOPEN_COUNT = 20;

    private Context context;
    private Camera camera;
    private SurfaceTexture previewTexture;

    private int reserved;

    private int cameraId;
    /**
     * Refreshed on each successful open; after a failed open it keeps the previous camera's
     * values.
     */
    private Camera.CameraInfo cameraInfo;

    private boolean ready;
    private boolean opened;
    private boolean openFailed;


    /**
     * Consecutive failed opens, reset to 0 on success.
     */
    private long reopenCameraTime = 0;

    public CameraProxy(Context context) {
        this.context = context;
        ready = true;
        opened = false;
        openFailed = false;
        cameraInfo = new Camera.CameraInfo();
    }

    public Camera getCamera() {
        return camera;
    }

    /**
     * applyDefaultParameters is not guarded here, so a rejected setParameters makes the whole open
     * take the failure path.
     */
    public boolean openCamera(int cameraId, CameraOption option) {
        try {
            releaseCamera();
            camera = Camera.open(cameraId);
            camera.getParameters();
            this.cameraId = cameraId;
            Camera.getCameraInfo(cameraId, cameraInfo);

            applyDefaultParameters(option);
            opened = true;
            openFailed = false;
            reopenCameraTime = 0;
        } catch (Exception e) {
            // The partly opened camera is released with its own errors ignored, so the catch
            // cannot throw; the first 19 consecutive failures return false.
            reopenCameraTime++;
            openFailed = true;
            if (camera != null) {
                try {
                    camera.release();
                } catch (Exception ignored) {
                    //pass
                }
            }
            camera = null;
            if (reopenCameraTime < MAX_REOPEN_COUNT) {
                LogManager.info(5, TAG, "openCamera reOpenCameraTime =" + reopenCameraTime);
                LogManager.info(5, TAG, "openCamera fail msg=" + e.getMessage());
                return false;
            } else {
                LogManager.info(5, TAG, "openCamera reOpenCamera failed");
                LogManager.info(5, TAG, "openCamera fail msg=" + e.getMessage());
            }
        }
        return true;
    }

    /**
     * opened is cleared even when no camera is held. Unlike CameraHelper.releaseCamera, nothing is
     * caught and face detection is not stopped. An exception escapes to the caller, and inside
     * openCamera it counts as a failed open.
     */
    public void releaseCamera() {
        opened = false;
        Camera local = camera;
        if (local != null) {
            local.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Needs both an open camera and a texture, otherwise returns false; it never reopens. Errors
     * are printed and return false.
     */
    public boolean startPreview(SurfaceTexture previewTexture, Camera.PreviewCallback previewCallback) {
        //textureview开启预览
        try {
            if (camera != null && previewTexture != null) {
                camera.setPreviewTexture(previewTexture);
                if (previewCallback != null && camera != null) {
                    camera.setPreviewCallback(previewCallback);
                }
                camera.startPreview();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public void resumePreview() {
        if (camera != null) {
            camera.startPreview();
        }
    }

    public void pausePreview() {
        if (camera != null) {
            camera.stopPreview();
        }
    }

    /**
     * Null when nothing is open.
     */
    public Camera.Size getPreviewSize3() {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size previewSize = parameters.getPreviewSize();
            return previewSize;
        }
        return null;
    }

    /**
     * Requires an open camera and throws NullPointerException otherwise, as does
     * addCallbackBuffer.
     */
    public void requestOneShotPreview(Camera.PreviewCallback previewCallback) {
        camera.setOneShotPreviewCallback(previewCallback);
    }

    public void addCallbackBuffer(byte[] buffer) {
        camera.addCallbackBuffer(buffer);
    }

    /**
     * Sensor orientation as Camera.getCameraInfo reported it at open, without
     * CameraOrientationUtil's per-model override.
     */
    public int getOrientation() {
        if (cameraInfo == null) {
            return 0;
        }
        return cameraInfo.orientation;
    }

    /**
     * Before any open, facing is 0, which is CAMERA_FACING_BACK, so this returns false.
     */
    public boolean isFrontCamera() {
        if (cameraInfo == null) {
            return false;
        }
        return cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    public int getCurrentCameraId() {
        return cameraId;
    }

    /**
     * Compares the facing of the current camera with CAMERA_FACING_FRONT.
     */
    public boolean isCurrentFront() {
        return cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    public void setRotation(int rotation) {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setRotation(rotation);
            camera.setParameters(parameters);
        }
    }

    public void takePicture(Camera.ShutterCallback shutCb, Camera.PictureCallback rawCb, Camera.PictureCallback pCb) {
        if (camera != null) {
            camera.takePicture(shutCb, rawCb, pCb);
        }
    }

    /**
     * For a front camera with sensor 270 and odd rotation, or sensor 90 and even rotation,
     * swaps 0↔2 and 1↔3.
     */
    public int adjustPictureRotation(int rotation) {
        boolean fix = isCurrentFront() && ((cameraInfo.orientation == 270 && (rotation & 1) == 1) || (cameraInfo.orientation == 90 && (rotation & 1) == 0));
        return fix ? rotation ^ 2 : rotation;
    }

    public boolean isFrontSelected() {
        if (isCurrentFront()) {
            return true;
        }
        return false;
    }

    /**
     * Logs the flattened parameters for diagnosis. Flash is set to off only when listed, and
     * getSupportedFlashModes may return null on devices without flash. The single setParameters
     * call may throw, which openCamera treats as a failed open.
     */
    private void applyDefaultParameters(CameraOption option) {
        Camera.Parameters params = camera.getParameters();
        LogManager.error(5, TAG, "parameters: " + params.flatten());
        // the focus mode is only queried, not changed
        params.getSupportedFocusModes().contains(
                Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);

        try {
            // A cancelAutoFocus failure is ignored, so it does not block the flash setting.
            camera.cancelAutoFocus();
        } catch (Exception e) {
            //pass
        }

        List<String> supportedFlashModes = params.getSupportedFlashModes();
        if (supportedFlashModes != null && supportedFlashModes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
            params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        }
        camera.setParameters(params);

    }

    public Camera.Parameters getParameters() {
        return camera.getParameters();
    }

    /**
     * Does nothing without a camera; otherwise the size is written with one setParameters call,
     * which throws if the device rejects it.
     */
    public void setPreviewSize(int width, int height) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(width, height);
        if (camera == null) {
            return;
        }
        camera.setParameters(parameters);
    }

    /**
     * Returns 1280x720 when listed, otherwise 640x480 without checking that size, and null when no
     * camera is open.
     */
    private Point pickPreviewSize() {

        Point defaultSize = new Point(1280, 720);
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            List<Camera.Size> sizeList = parameters.getSupportedPreviewSizes();

            boolean has = false;
            for (Camera.Size s : sizeList) {
                if (s.width == defaultSize.x && s.height == defaultSize.y) {
                    has = true;
                    break;
                }
            }

            if (has) {
                return defaultSize;
            }
            return new Point(640, 480);
        }
        return null;
    }

    /**
     * Keeps each "WxH" key whose size the camera supports, in input order; "640x480" splits at
     * index 3 into 640 and 480. Keys lacking 'x' are skipped, non-numeric parts throw
     * NumberFormatException, and with no camera open the result is empty.
     */
    public ArrayList<String> filterSupportedSizes(String[] sourceSizes) {
        ArrayList<String> sizes = new ArrayList<>();
        if (camera != null) {
            Camera.Parameters params = camera.getParameters();
            List<Camera.Size> previewSizes = params.getSupportedPreviewSizes();
            for (String key : sourceSizes) {
                int idx = key.indexOf('x');
                if (idx != -1) {
                    int w = Integer.parseInt(key.substring(0, idx));
                    int h = Integer.parseInt(key.substring(idx + 1));
                    for (Camera.Size size : previewSizes) {
                        if (size.width == w && size.height == h) {
                            sizes.add(key);
                        }
                    }
                }
            }
        }

        return sizes;
    }

    /**
     * Returns 4608x3456 if listed; otherwise it returns the widest size found, with its height.
     * For [1920x1080, 4000x3000, 3264x2448] that is 4000x3000. An empty list yields 0x0, and no
     * open camera yields null.
     */
    private Point pickPictureSize() {
        Point expectedSize = new Point(4608, 3456);
        Point defaultSize = null;

        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            List<Camera.Size> sizeList = parameters.getSupportedPictureSizes();

            defaultSize = new Point(0, 0);
            for (Camera.Size s : sizeList) {
                if (s.width == expectedSize.x && s.height == expectedSize.y) {
                    defaultSize = expectedSize;
                    break;
                }
                if (defaultSize.x < s.width) {
                    defaultSize.x = s.width;
                    defaultSize.y = s.height;
                }
            }
        }

        return defaultSize;
    }

    public int getCameraCount() {
        return Camera.getNumberOfCameras();
    }

    /**
     * True after the latest open failed, false after it succeeded.
     */
    public boolean hasOpenFailed() {
        return openFailed;
    }

    public boolean isOpened() {
        return opened;
    }

}
