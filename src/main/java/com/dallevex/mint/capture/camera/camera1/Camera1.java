/*
 * Wraps one legacy android.hardware.Camera through a start, preview and stop cycle, plus live
 * adjustments while it is open. startCamera releases any previous device, opens one by facing, and
 * builds a single Parameters object (preview size, frame rate, white balance, NV21 format, focus,
 * stabilization) before applying it and setting the display orientation. startPreview must come
 * after a successful startCamera: it binds the ISurface, pushes the chosen preview size to it, and
 * starts frames. The getters and setters that follow read or change Parameters on the open camera,
 * and most of them log and do nothing while it is closed. The camera field and the chosen preview
 * size are shared by all of these methods and by the info provider.
 */
package com.dallevex.mint.capture.camera.camera1;

import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.util.Log;

import androidx.core.math.MathUtils;

import com.dallevex.mint.capture.api.video.camera.CameraConfig;
import com.dallevex.mint.capture.api.video.camera.CameraFaceType;
import com.dallevex.mint.capture.api.video.surface.ISurface;
import com.dallevex.mint.common.apm.ApmTrackerCore;
import com.dallevex.mint.common.imagecollect.CameraInfoProvider;
import com.dallevex.mint.common.logutils.MintLog;

import java.util.List;
import java.util.Objects;

public class Camera1 {
    static final String TAG = "Camera1";

    /**
     * Null whenever no device is held; isCameraOpen and the early returns in most methods test
     * this field.
     */
    private Camera camera;
    /**
     * Degrees last passed to setDisplayOrientation, written by startCamera and setFacing.
     */
    private int displayOrientation;
    private FaceDetectorListener faceDetectorListener = new FaceDetectorListener();
    /**
     * Lets stopCamera stop detection only when it was started, and stops startFaceDetection from
     * starting it twice.
     */
    private boolean faceDetecting = false;
    /**
     * Stored only after startCamera fully succeeds; startPreview reads its flashEnabled flag to
     * decide on face detection.
     */
    private CameraConfig config;
    private ISurface surface;
    /**
     * Cleared at each startCamera and set when opening throws or when startPreview throws.
     */
    private volatile boolean cameraOpenFailed = false;
    /**
     * Last index applied by setExposureCompensation; the info provider reports it, and it is not
     * reset when the camera closes.
     */
    private int exposureCompensation = 0;
    /**
     * Filled from the size chosen in startCamera; if no size is chosen they keep their earlier
     * values, 0 on a new instance.
     */
    private int previewWidth;
    private int previewHeight;

    public boolean startCamera(CameraConfig config) {
        // Releases any device from an earlier start first, so a second call reopens the camera
        // instead of leaking the first one.
        stopCamera();

        MintLog.info(TAG, "startCamera, facing=%d", config.orientation);

        cameraOpenFailed = false;
        try {
            openCamera(config);
        } catch (Exception e) {
            cameraOpenFailed = true;
            MintLog.error(TAG, "startCamera openCamera, exception=%s", e);
            return false;
        }
        // Only reached when openCamera returned without throwing, so it is a guard on the field.
        if (camera == null) {
            MintLog.error(TAG, "camera open failed.");
            return false;
        }
        Camera.Parameters parameters;
        try {
            parameters = camera.getParameters();
        } catch (RuntimeException e) {
            MintLog.error(TAG, "onStartVideoCaptureError getParameters, exception=%s", e);
            return false;
        }

        //1，设置preview Size
        Camera.Size result = Camera1Util.choosePreviewSize(parameters, Math.max(config.width, config.height), Math.min(config.width, config.height));
        if (null != result) {
            MintLog.info(TAG, "choosePreviewSize Camera result size, width:%d height:%d", result.width, result.height);
            parameters.setPreviewSize(result.width, result.height);
            previewWidth = result.width;
            previewHeight = result.height;
        } else {
            MintLog.error(TAG, "result is null");
        }

        //1.1 帧率设置
        Camera1Util.setPreviewFps(parameters, config.frameRate * 1000, config.autoFocus);

        //1.2 白平衡
        List<String> wbList = parameters.getSupportedWhiteBalance();
        if (wbList != null && wbList.contains(Camera.Parameters.WHITE_BALANCE_AUTO)) {
            parameters.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_AUTO);
        }
        // The recording hint is set only when flash is off and mirror is on.
        if (!config.flashEnabled && config.mirror) {
            MintLog.info(TAG, "startCamera, setRecordingHint=true");
            parameters.setRecordingHint(true);
        }

        try {
            List<Integer> formats = parameters.getSupportedPreviewFormats();
            // NV21 is requested only when listed; otherwise the device's default preview format
            // stays.
            if (formats != null && formats.contains(ImageFormat.NV21)) {
                parameters.setPreviewFormat(ImageFormat.NV21);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }

        if (parameters.isVideoStabilizationSupported()) {
            parameters.setVideoStabilization(true);
        }

        //2，设置 Camera Parameters
        try {
            // None of the changes above reach the device until here; if this or the orientation
            // call throws, start returns false and config is not stored.
            camera.setParameters(parameters);
            int facing = CameraFaceType.toCameraFacing(config.orientation);
            displayOrientation = Camera1Util.setCameraDisplayOrientation(camera, facing);
        } catch (Exception e) {
            MintLog.error(TAG, "onStartVideoCaptureError setParameters or setCameraDisplayOrientation, exception=%s", e);
            return false;
        }

        this.config = config;
        return true;
    }

    private void openCamera(CameraConfig config) {
        int facing = CameraFaceType.toCameraFacing(config.orientation);
        Camera.CameraInfo info = new Camera.CameraInfo();
        int numCameras = Camera.getNumberOfCameras();
        // Picks the first camera index whose facing matches and opens it by index.
        for (int i = 0; i < numCameras; ++i) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                camera = Camera.open(i);
                break;
            }
        }
        if (camera == null) {
            Log.d(TAG, "No front-facing camera found; opening default");
            // Camera.open() with no id opens the first back-facing camera and returns null when
            // there is none.
            camera = Camera.open();    // opens first back-facing camera
        }
        if (camera == null) {
            // Caught by startCamera, which turns it into cameraOpenFailed and a false return.
            throw new RuntimeException("Unable to open camera");
        }
        camera.setErrorCallback(new Camera.ErrorCallback() {
            @Override
            public void onError(int i, Camera camera) {
                MintLog.error(TAG, "camera error=" + i);
            }
        });
    }

    public void stopCamera() {
        try {
            if (null != camera) {
                MintLog.info(TAG, "stopCamera");
                if (faceDetecting) {
                    MintLog.info(TAG, "stopFaceDetection");
                    faceDetecting = false;
                    camera.stopFaceDetection();
                }
                // Callbacks are cleared before stopPreview and release so no frame or error
                // callback is delivered for a released device.
                camera.setPreviewCallback(null);
                camera.setErrorCallback(null);
                camera.stopPreview();
                camera.release();
                camera = null;
                // Dropping the surface keeps updateSurfaceSize from pushing sizes to a surface of
                // a closed session.
                surface = null;
            }
        } catch (Exception e) {
            MintLog.error(TAG, "stopCamera, exception=%s", e);

        } finally {
            MintLog.info(TAG, "stopCamera end");
        }
    }

    public void startPreview(ISurface surface) {
        startPreview(surface, null);
    }

    /**
     * Does nothing unless startCamera has opened a camera; a null callback keeps any callback
     * already set on the camera.
     */
    public void startPreview(ISurface surface, Camera.PreviewCallback previewCallback) {
        if (null == camera || null == surface) {
            MintLog.error(TAG, "startPreview, mCamera or surface is null");
            return;
        }
        MintLog.info(TAG, "startPreview");
        try {
            // The surface is stored before binding so that updateSurfaceSize, and later setFacing,
            // can reach it.
            this.surface = surface;
            surface.bindCamera1Preview(camera);
            updateSurfaceSize();

            if (null != previewCallback) {
                camera.setPreviewCallback(previewCallback);
            }
            camera.startPreview();
            if (config != null && config.flashEnabled) {
                // Face detection is tied to config.flashEnabled, and config is null if startCamera
                // failed after opening.
                startFaceDetection();
            }
        } catch (Exception e) {
            MintLog.info(TAG, "mIsCameraOpenFailed=true");
            // A preview failure is reported through the same cameraOpenFailed flag as an open
            // failure and is also counted by ApmTrackerCore.
            cameraOpenFailed = true;

            MintLog.logException(TAG, e);
            //上报apm
            ApmTrackerCore.getInstance().onCameraOpenFailed();
        }
    }

    /**
     * 设置人脸识别
     */
    private void startFaceDetection() {
        if (null == camera) {
            MintLog.error(TAG, "startFaceDetection, mCamera is null");
            return;
        }
        try {
            Camera.Parameters mParams = camera.getParameters();
            // Starts only if the device reports at least one detectable face and detection is not
            // already running.
            if (mParams.getMaxNumDetectedFaces() > 0 && !faceDetecting) {
                MintLog.info(TAG, "startFaceDetection");
                faceDetecting = true;
                camera.setFaceDetectionListener(faceDetectorListener);
                camera.startFaceDetection();
            } else {
                MintLog.error(TAG, "startFaceDetection, camera not support.");
            }
        } catch (Exception e) {
            MintLog.error(TAG, "startFaceDetection, exception=%s", e);
        }
    }

    private class FaceDetectorListener implements Camera.FaceDetectionListener {
        @Override
        public void onFaceDetection(Camera.Face[] mFaces, Camera mCamera) {
        }
    }

    public void stopPreview() {
        MintLog.info(TAG, "stopPreview");
        try {
            if (camera != null) {
                camera.stopPreview();
            }
        } catch (Exception e) {
            MintLog.error(TAG, "stopPreview, exception=%s", e);
        }
    }

    public void setZoom2(float zoom) {
        if (camera == null) {
            MintLog.error(TAG, "setZoomIn, mCamera == null");
            return;
        }

        try {
            Camera.Parameters params = camera.getParameters();
            if (!params.isZoomSupported()) {
                MintLog.error(this, "setZoomIn, mCamera not support zoom");
                return;
            }
            float max = params.getMaxZoom();
            // Clamps to [0, max] and the cast truncates, so zoom 2.7 with max 30 gives index 2 and
            // zoom 45 gives 30; the value is a zoom index, not a ratio.
            float current = zoom > max ? max : zoom < 0 ? 0 : zoom;
            MintLog.info(TAG, "setZoom, zoom=%f, current=%f", zoom, current);
            params.setZoom((int) current);
            camera.setParameters(params);
        } catch (Exception e) {
            MintLog.error(TAG, "setZoom(%f), exception=%s", zoom, e);
        }
    }

    public void setFlash2(boolean isOn) {
        if (camera == null) {
            MintLog.error(this, "setFlash, mCamera == null");
            return;
        }

        MintLog.info(TAG, "setFlash, isOn=%b", isOn);
        try {
            Camera.Parameters params = camera.getParameters();
            // Torch keeps the light on during preview; support is not checked here, and
            // isFlashSupported tests for torch mode.
            params.setFlashMode(isOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(params);
        } catch (Exception e) {
            MintLog.error(TAG, "setFlash(%b), exception=%s", isOn, e);
        }
    }

    /**
     * 设置曝光补偿
     */
    public void setExposureCompensation(int progress) {
        if (null == camera) {
            MintLog.error(TAG, "setExposureCompensation, mCamera is null");
            return;
        }

        MintLog.info(TAG, "setExposureCompensation, progress=%d", progress);
        try {
            Camera.Parameters parameters = camera.getParameters();
            int min = parameters.getMinExposureCompensation();
            int max = parameters.getMaxExposureCompensation();
            // When min equals max (both 0 means no support) nothing is applied and
            // exposureCompensation keeps its old value.
            if (min < max) {
                // Maps progress 0..100 linearly onto [min, max]: with min -12 and max 12, progress
                // 50 gives 50*24/100-12 = 0 and progress 100 gives 12; the clamp bounds inputs
                // outside 0..100.
                int value = (progress * (max - min) / 100) + min;
                exposureCompensation = MathUtils.clamp(value, min, max);
                parameters.setExposureCompensation(exposureCompensation);
                camera.setParameters(parameters);
            }
        } catch (Exception e) {
            MintLog.logException(TAG, e);
        }
    }

    /**
     * Reads the size live from the device, not from the previewWidth and previewHeight fields;
     * null when closed or on error.
     */
    public Camera.Size getPreviewSize() {
        if (camera == null) {
            return null;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters != null) {
                return parameters.getPreviewSize();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean isCameraOpen() {
        return null != camera;
    }

    public String getSceneMode2() {
        if (!isCameraOpen()) {
            MintLog.error(TAG, "currentSceneMode, mCamera is null");
            return null;
        }
        String value = null;
        try {
            Camera.Parameters parameters = camera.getParameters();
            value = parameters.getSceneMode();
        } catch (Exception e) {
            e.printStackTrace();
        }
        MintLog.info(TAG, "currentSceneMode, value=%s", Objects.toString(value, ""));
        return value;
    }

    public List<String> getSupportedSceneModes2() {
        if (!isCameraOpen()) {
            MintLog.error(TAG, "sceneModeList, mCamera is null");
            return null;
        }

        List<String> list = null;
        try {
            Camera.Parameters parameters = camera.getParameters();
            list = parameters.getSupportedSceneModes();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public void setSceneMode(String value) {
        if (!isCameraOpen()) {
            MintLog.error(TAG, "setSceneMode, mCamera is null");
            return;
        }

        MintLog.info(TAG, "setSceneMode, value=%s", value);
        try {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setSceneMode(value);
            camera.setParameters(parameters);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getWhiteBalance2() {
        if (!isCameraOpen()) {
            MintLog.error(TAG, "currentWhiteBalance, mCamera is null");
            return null;
        }

        String value = null;
        try {
            Camera.Parameters parameters = camera.getParameters();
            value = parameters.getWhiteBalance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        MintLog.info(TAG, "currentWhiteBalance, value=%s", Objects.toString(value, ""));
        return value;
    }

    public List<String> getSupportedWhiteBalance2() {
        if (!isCameraOpen()) {
            MintLog.error(TAG, "whiteBalanceList, mCamera is null");
            return null;
        }

        List<String> list = null;
        try {
            Camera.Parameters parameters = camera.getParameters();
            list = parameters.getSupportedWhiteBalance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public void setWhiteBalance(String value) {
        if (!isCameraOpen()) {
            MintLog.error(TAG, "setWhiteBalanceMode, mCamera is null");
            return;
        }

        MintLog.info(TAG, "setWhiteBalance, value=%s", value);
        try {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setWhiteBalance(value);
            camera.setParameters(parameters);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Recomputes orientation for the open device only; it does not switch to another camera.
     */
    public void setFacing(int facing) {
        try {
            if (null != camera) {
                int facingType = CameraFaceType.toCameraFacing(facing);
                displayOrientation = Camera1Util.setCameraDisplayOrientation(camera, facingType);
                updateSurfaceSize();
            }
        } catch (Exception e) {
            MintLog.logException(TAG, e);
        }
    }

    private void updateSurfaceSize() {
        if (null != surface) {
            surface.updateSize(previewWidth, previewHeight);
        }
    }

    /**
     * The range is in thousandths, so a maximum of 30000 is returned as 30; 0 when closed or when
     * reading fails.
     */
    public int getMaxPreviewFps() {
        if (!isCameraOpen()) {
            MintLog.error(TAG, "getMaxPreviewFps, mCamera is null");
            return 0;
        }

        MintLog.info(TAG, "getMaxPreviewFps");
        int mMaxPreviewFps = 0;
        try {
            Camera.Parameters parameters = camera.getParameters();
            int[] fpsRanges = new int[2];
            parameters.getPreviewFpsRange(fpsRanges);
            mMaxPreviewFps = fpsRanges[1];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mMaxPreviewFps / 1000;
    }

    /**
     * Returns 1 when closed or on error, otherwise the highest zoom index as a float.
     */
    public float getMaxZoom2() {
        if (!isCameraOpen()) {
            MintLog.error(TAG, "getMaxZoom, mCamera is null");
            return 1;
        }
        float max = 1;
        try {
            Camera.Parameters parameters = camera.getParameters();
            max = parameters.getMaxZoom();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return max;
    }

    /**
     * Returns the current zoom index, or 1 when closed or on error.
     */
    public float getZoom2() {
        if (!isCameraOpen()) {
            MintLog.error(TAG, "getZoom, mCamera is null");
            return 1;
        }

        int zoom = 1;
        try {
            Camera.Parameters parameters = camera.getParameters();
            zoom = parameters.getZoom();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return zoom;
    }

    public boolean isCameraOpenFailed() {
        return cameraOpenFailed;
    }

    public int getDisplayOrientation() {
        return displayOrientation;
    }

    /**
     * Reads the device's Parameters on each call, so values follow later changes; while closed
     * every getter but exposure returns an empty string.
     */
    private CameraInfoProvider infoProvider = new CameraInfoProvider() {
        @Override
        public String getExposureCompensation() {
            return String.valueOf(exposureCompensation);
        }

        @Override
        public String getIso() {
            // Reads raw parameter keys; when a key is absent, get returns null here and
            // String.valueOf turns it into the text "null" for shutter speed.
            return camera != null ? camera.getParameters().get("iso-values") : "";
        }

        @Override
        public String getZoom() {
            return camera != null ? String.valueOf(camera.getParameters().getZoom()) : "";
        }

        @Override
        public String getWhiteBalance() {
            return camera != null ? camera.getParameters().getWhiteBalance() : "";
        }

        @Override
        public String getShutterSpeed() {
            return camera != null ? String.valueOf(camera.getParameters().get("shutter-speed")) : "";
        }
    };

    public Camera getCamera() {
        return camera;
    }

    public boolean isZoomSupported() {
        // Queries the device on each call; false while closed.
        return isCameraOpen() && camera.getParameters().isZoomSupported();
    }

    public boolean isFlashSupported() {
        if (!isCameraOpen()) {
            return false;
        }
        // Flash counts as supported only when torch mode is listed, since setFlash2 uses torch.
        List<String> modes = camera.getParameters().getSupportedFlashModes();
        return modes != null && modes.contains(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public boolean isFocusSupported() {
        if (!isCameraOpen()) {
            return false;
        }
        // Focus counts as supported only when FOCUS_MODE_AUTO is listed, even though startCamera
        // uses continuous video focus.
        List<String> modes = camera.getParameters().getSupportedFocusModes();
        return modes != null && modes.contains(Camera.Parameters.FOCUS_MODE_AUTO);
    }

    /** Exposure compensation is supported when its range is not the single value 0. */
    public boolean isExposureSupported() {
        int[] range = getExposureRange();
        return range[0] != 0 || range[1] != 0;
    }

    /** The minimum and maximum exposure compensation index, both 0 while closed. */
    public int[] getExposureRange() {
        if (!isCameraOpen()) {
            return new int[]{0, 0};
        }
        Camera.Parameters parameters = camera.getParameters();
        return new int[]{parameters.getMinExposureCompensation(), parameters.getMaxExposureCompensation()};
    }

    public CameraInfoProvider getInfoProvider() {
        return infoProvider;
    }
}
