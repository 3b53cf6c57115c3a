/*
 * Keeps one process-wide android.hardware.Camera behind a lazily created singleton, and finds the
 * front and back ids once, at construction. Callers open a camera, optionally tagged with an owner
 * hash, and then start preview on a SurfaceTexture. A release goes through only for the owner that
 * last opened, so one component cannot close a camera another component opened. startPreview
 * reopens the last requested id when no camera is held. Open, release and preview all change the
 * shared fields, and of the instance methods only releaseCamera is synchronized.
 */
package com.dallevex.nimogameassist.beauty.camera;

import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Log;

import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.common.monitor.base.MediaCommonResultCode;
import com.dallevex.nimogameassist.common.monitor.helper.StartLiveTrackerHelper;
import com.dallevex.nimogameassist.core.BaseAppManager;

import java.util.ArrayList;
import java.util.List;

public class CameraHelper {
    private static final String TAG = "CameraHelper";
    private static final int OPEN_TIMEOUT_MS = 50000;
    /**
     * Number of consecutive failed opens after which the second failure code is also reported;
     * reopenCameraTime is the counter.
     */
    private static final int MAX_REOPEN_COUNT = 20;

    /**
     * volatile so the double-checked creation in getInstance publishes a fully constructed object.
     */
    private static volatile CameraHelper instance;
    private Camera cameraInst;

    private int currentCameraId;
    private Camera.CameraInfo cameraInfo;

    private int frontCameraId;
    private int backCameraId;
    /**
     * Last id passed to an open call; startPreview reopens it and getPreviewOrientation uses it.
     * It stays -1 until the first open.
     */
    private int requestedCameraId;

    /**
     * Hash of the component that last opened; releaseCamera refuses any other value, and
     * openCamera and release both use 0.
     */
    private int ownerId;

    /**
     * Starts true because nothing is open; a successful open clears it and an accepted release
     * sets it again.
     */
    private boolean released;
    private long lastOpenTime;
    /**
     * Counts consecutive failed opens; a successful open resets it to 0.
     */
    private long reopenCameraTime = 0;
    private boolean isOpenFail = false;
    private boolean isOpen = false;

    public static CameraHelper getInstance() {
        if (instance == null) {
            synchronized (CameraHelper.class) {
                if (instance == null) {
                    instance = new CameraHelper();
                }
            }
        }
        return instance;
    }

    private CameraHelper() {
        cameraInfo = new Camera.CameraInfo();
        frontCameraId = -1;
        backCameraId = -1;
        requestedCameraId = -1;

        released = true;
        lastOpenTime = 0;

        // Ids are scanned only here, and every later open reuses them.
        initCameraIds();
    }

    /**
     * Records one front id and one back id. With several cameras of the same facing, the highest
     * index wins. An id whose info lookup throws is logged and skipped, and a field stays -1 if
     * nothing matched it.
     */
    private void initCameraIds() {
        int cameraCount = Camera.getNumberOfCameras();
        // Uses a local CameraInfo, so scanning never overwrites the field that describes the
        // opened camera.
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < cameraCount; i++) {
            try {
                Camera.getCameraInfo(i, cameraInfo);
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    frontCameraId = i;
                } else if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    backCameraId = i;
                }
            } catch (Throwable e) {
                KLog.info(TAG, "init error:" + e.getMessage());
            }
        }
    }

    /**
     * Prefers the front camera; when neither facing was found, backCameraId is still -1 and that
     * value is what gets opened.
     */
    public boolean openDefaultCamera() {
        if (frontCameraId != -1) {
            return openCamera(frontCameraId);
        }
        return openCamera(backCameraId);
    }

    public Camera getCamera() {
        return cameraInst;
    }

    public boolean openCamera(int cameraId) {
        return openCameraForOwner(cameraId, 0);
    }

    public boolean openCameraForOwner(int cameraId, int objectHashCode) {
        // Request and owner are stored before releasing, so releaseCamera sees a matching owner
        // and closes whatever was open, even if a different owner had opened it.
        requestedCameraId = cameraId;
        ownerId = objectHashCode;
        lastOpenTime = System.currentTimeMillis();
        try {
            releaseCamera(objectHashCode);
            cameraInst = Camera.open(cameraId);
            // getParameters is called right away, so a camera that opens but cannot report its
            // parameters throws here and takes the failure path.
            cameraInst.getParameters();
            currentCameraId = cameraId;
            Camera.getCameraInfo(cameraId, cameraInfo);

            // Flags and the counter change only after defaults are applied; applyDefaultParameters
            // catches its own setParameters error, so a rejected parameter does not fail the open.
            applyDefaultParameters();
            isOpen = true;
            isOpenFail = false;
            reopenCameraTime = 0;
            released = false;
        } catch (Exception e) {
            // The partly opened camera is released and the field nulled, so later calls see no
            // camera; every failure reports CODE_90.
            reopenCameraTime++;
            isOpenFail = true;
            if (cameraInst != null) {
                cameraInst.release();
            }
            cameraInst = null;
            StartLiveTrackerHelper.reportResult(MediaCommonResultCode.CODE_90);
            // The first 19 consecutive failures return false; from the twentieth on, CODE_91 is
            // reported as well.
            if (reopenCameraTime < MAX_REOPEN_COUNT) {
                LogManager.info(5, TAG, "openCamera reOpenCameraTime =" + reopenCameraTime);
                LogManager.info(5, TAG, "openCamera fail msg=" + e.getMessage());
                return false;
            } else {
                LogManager.info(5, TAG, "openCamera reOpenCamera failed");
                LogManager.info(5, TAG, "openCamera fail msg=" + e.getMessage());
                StartLiveTrackerHelper.reportResult(MediaCommonResultCode.CODE_91);
                KLog.info(TAG, "openCamera error:" + e.getMessage());
            }
        }
        return true;
    }

    public boolean isReleased() {
        return released;
    }

    /**
     * Releases only a camera opened under owner 0, as openCamera and openDefaultCamera do.
     */
    public void release() {
        releaseCamera(0);
    }

    /**
     * A mismatched owner is logged and leaves every field unchanged. released and isOpen change
     * before the try, so they hold even if teardown throws. Face detection is stopped under the
     * same capability test startPreview uses to start it. On any exception the camera is still
     * released and nulled.
     */
    public synchronized void releaseCamera(int objectHashCode) {
        if (ownerId != objectHashCode) {
            Log.e(TAG, "this.objectHashCode =" + ownerId + ",objectHashCode=" + objectHashCode);
            return;
        }
        released = true;
        isOpen = false;
        try {
            if (cameraInst != null) {
                if (cameraInst.getParameters().getMaxNumDetectedFaces() > 0) {
                    cameraInst.stopFaceDetection();
                }
                cameraInst.stopPreview();
                cameraInst.setPreviewCallback(null);
                cameraInst.release();
                cameraInst = null;
            }
        } catch (Exception e) {
            KLog.info(TAG, "releaseCamera error:" + e.getMessage());
            LogManager.info(5, TAG, "releaseCamera fail msg=" + e.getMessage());
            if (cameraInst != null) {
                cameraInst.release();
                cameraInst = null;
            }
        }
    }

    public boolean startPreview(SurfaceTexture previewTexture, Camera.PreviewCallback previewCallback) {
        //textureview开启预览
        try {
            if (previewTexture == null) {
                return false;
            }
            // With no camera held, reopens the last requested id under the current owner,
            // defaulting to front and then back when nothing was requested. If that open fails,
            // cameraInst stays null, the next call throws and the catch returns false.
            if (cameraInst == null) {
                if (requestedCameraId == -1) {
                    requestedCameraId = frontCameraId;
                    if (requestedCameraId == -1) {
                        requestedCameraId = backCameraId;
                    }
                }
                openCameraForOwner(requestedCameraId, ownerId);
            }
            cameraInst.setPreviewTexture(previewTexture);
            if (previewCallback != null && cameraInst != null) {
                cameraInst.setPreviewCallback(previewCallback);
            }
            cameraInst.startPreview();
            // Face detection starts only when the device can detect at least one face;
            // releaseCamera makes the same check before stopping it.
            if (cameraInst.getParameters().getMaxNumDetectedFaces() > 0) {
                cameraInst.startFaceDetection();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            StartLiveTrackerHelper.reportResult(MediaCommonResultCode.CODE_90);
            KLog.info(TAG, "startPreview error:" + e.getMessage());
        }
        return false;
    }

    public void resumePreview() {
        if (cameraInst != null) {
            cameraInst.startPreview();
        }
    }

    public void pausePreview() {
        if (cameraInst != null) {
            cameraInst.stopPreview();
        }
    }

    public Camera.Size getPreviewSize2() {
        if (cameraInst != null) {
            Camera.Parameters parameters = cameraInst.getParameters();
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
        cameraInst.setOneShotPreviewCallback(previewCallback);
    }

    public void addCallbackBuffer(byte[] buffer) {
        cameraInst.addCallbackBuffer(buffer);
    }

    /**
     * Uses requestedCameraId rather than currentCameraId.
     */
    public int getPreviewOrientation() {
        if (cameraInfo == null) {
            return 0;
        }
        return calculatePreviewOrientation(requestedCameraId);
    }

    /**
     * Takes the sensor orientation from CameraOrientationUtil, which may replace it with a
     * per-model configured value, and combines it with the display rotation in degrees. For a
     * front camera the sum is negated: sensor 270 with rotation 0 gives 270, then
     * (360-270)%360=90. For a back camera the rotation is subtracted: sensor 90 with rotation 90
     * gives (90-90+360)%360=0.
     */
    public static int calculatePreviewOrientation(int cameraId) {
        Camera.CameraInfo info = CameraOrientationUtil.getInstance().getCameraInfo(cameraId);
        //手机屏幕方向，一般为竖直方向(0度)
        int screenOrientation = BaseAppManager.getDisplayRotationDegrees();

        int result;
        // Front is decided by the facing the device reports for the id.
        if (CameraOrientationUtil.getInstance().isFrontCamera(cameraId)) {
            result = (info.orientation + screenOrientation) % 360;
            result = (360 - result) % 360;
        } else {
            result = (info.orientation - screenOrientation + 360) % 360;
        }
        KLog.info(TAG, "calculateCameraPreviewOrientation,cameraId:" + cameraId + "  result:" + result);
        return result;
    }

    /**
     * Reflects the last successfully opened camera. Before any open, facing keeps its default 0,
     * which is CAMERA_FACING_BACK, so this returns false.
     */
    public boolean isFrontCamera() {
        if (cameraInfo == null) {
            return false;
        }
        return cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    public int getCurrentCameraId() {
        return currentCameraId;
    }

    /**
     * Compares the facing of the current camera with CAMERA_FACING_FRONT.
     */
    public boolean isCurrentFront() {
        return cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    /**
     * Sets the rotation recorded with taken JPEG pictures; does nothing when no camera is open.
     */
    public void setRotation(int rotation) {
        if (cameraInst != null) {
            Camera.Parameters parameters = cameraInst.getParameters();
            parameters.setRotation(rotation);
            cameraInst.setParameters(parameters);
        }
    }

    public void takePicture(Camera.ShutterCallback shutCb, Camera.PictureCallback rawCb, Camera.PictureCallback pCb) {
        if (cameraInst != null) {
            cameraInst.takePicture(shutCb, rawCb, pCb);
        }
    }

    /**
     * Applies only when front with sensor 270 and an odd rotation, or sensor 90 and an
     * even rotation. XOR 2 then swaps 0↔2 and 1↔3, for example 1 becomes 3.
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
     * Sets continuous-picture focus and flash off only when the device lists them, since
     * setParameters rejects unsupported values. All changes are written in one setParameters call,
     * and if that call fails the error is logged and the camera keeps its own defaults.
     */
    private void applyDefaultParameters() {
        Camera.Parameters params = cameraInst.getParameters();
        //auto focus
        if (params.getSupportedFocusModes().contains(
                Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }

        try {
            // A cancelAutoFocus failure is ignored, so the flash setting below is still applied.
            cameraInst.cancelAutoFocus();
        } catch (Exception e) {
            //pass
        }

        // getSupportedFlashModes returns null on devices without flash control, hence the null
        // check.
        List<String> supportedFlashModes = params.getSupportedFlashModes();
        if (supportedFlashModes != null && supportedFlashModes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
            params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        }
        try {
            cameraInst.setParameters(params);
        } catch (Exception e) {
            KLog.info(TAG, "setDefaultParameters error:" + e.getMessage());
        }
    }

    /**
     * Requires an open camera.
     */
    public Camera.Parameters getParameters() {
        return cameraInst.getParameters();
    }

    public void setPreviewSize(int width, int height) {
        if (cameraInst == null) {
            return;
        }
        Camera.Parameters parameters = cameraInst.getParameters();
        parameters.setPreviewSize(width, height);
        if (cameraInst == null) {
            return;
        }
        cameraInst.setParameters(parameters);
    }

    /**
     * Bounds are frames per second scaled by 1000, as the Camera API expects, for example 15000
     * and 30000. A zero or negative bound is ignored, and so is a call made with no camera open.
     */
    public void setPreviewFpsRange(int min, int max) {
        if (cameraInst == null) {
            return;
        }
        if (min <= 0 || max <= 0) {
            return;
        }
        Camera.Parameters parameters = cameraInst.getParameters();
        parameters.setPreviewFpsRange(min, max);
        if (cameraInst == null) {
            return;
        }
        cameraInst.setParameters(parameters);
    }

    /**
     * Returns 1280x720 if the camera lists it, otherwise 640x480 without checking that size, and
     * null when no camera is open.
     */
    private Point pickPreviewSize() {

        Point defaultSize = new Point(1280, 720);
        if (cameraInst != null) {
            Camera.Parameters parameters = cameraInst.getParameters();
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
     * Keeps each "WxH" key whose size the camera supports, in input order: "1280x720" splits at
     * index 4 into 1280 and 720. Keys without 'x' are skipped, non-numeric parts throw
     * NumberFormatException, and with no camera open the list is empty.
     */
    public ArrayList<String> filterSupportedSizes(String[] sourceSizes) {
        ArrayList<String> sizes = new ArrayList<>();
        if (cameraInst != null) {
            Camera.Parameters params = cameraInst.getParameters();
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
     * Returns 4608x3456 if listed; otherwise it returns the widest size seen, together with its
     * height. For [3264x2448, 4000x3000] the result is 4000x3000. An empty list gives 0x0, and no
     * open camera gives null.
     */
    private Point pickPictureSize() {
        Point expectedSize = new Point(4608, 3456);
        Point defaultSize = null;

        if (cameraInst != null) {
            Camera.Parameters parameters = cameraInst.getParameters();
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
     * Reflects the latest open attempt: true after a failure, false after a success.
     */
    public boolean hasOpenFailed() {
        return isOpenFail;
    }

    public boolean isOpened() {
        return isOpen;
    }

    /**
     * Raw sensor orientation of the last opened camera, without the per-model override that
     * calculatePreviewOrientation applies.
     */
    public int getCameraOrientation() {
        return cameraInfo.orientation;
    }
}
