/*
 * Drives a camera through the Camera1 wrapper and forwards its frames to the listener. init opens
 * the camera with a CameraConfig, reports its max preview fps, creates a surface of the
 * constructor's type that calls back onFrame, and starts preview into it. release tears both down
 * but keeps the config. That config is shared state: setFlashMode writes its orientation, which
 * start() and stopPreview read, and setCameraId writes its quality, which startPreview reapplies
 * after a full release and init.
 */
package com.dallevex.mint.capture.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;

import com.dallevex.mint.capture.api.video.camera.Camera1Param;
import com.dallevex.mint.capture.api.video.camera.CameraConfig;
import com.dallevex.mint.capture.api.video.camera.CameraFaceType;
import com.dallevex.mint.capture.api.video.camera.CameraParam;
import com.dallevex.mint.capture.api.video.camera.ICameraCapture;
import com.dallevex.mint.capture.api.video.surface.ISurface;
import com.dallevex.mint.capture.api.video.surface.SurfaceConfig;
import com.dallevex.mint.capture.api.video.surface.SurfaceFactory;
import com.dallevex.mint.capture.camera.camera1.Camera1;
import com.dallevex.mint.common.apm.ApmTrackerCore;
import com.dallevex.mint.common.data.FrameData;
import com.dallevex.mint.common.logutils.MintLog;

import java.util.Map;

public class Camera1Capture extends ICameraCapture implements ISurface.Listener {

    public static final String TAG = "Camera1Capture";

    private final int surfaceType;

    private CameraConfig config;
    private Camera1 camera;
    private ISurface surface;
    /**
     * Set when startCamera fails and cleared by release; isRunning reports false while it holds,
     * even though camera is non-null.
     */
    private boolean hasError = false;

    /**
     * Passed to camera.startPreview during init, so it must be set before init or a restart to
     * take effect.
     */
    private Camera.PreviewCallback previewCallback;


    public Camera1Capture(int surfaceType) {
        this.surfaceType = surfaceType;
    }

    public void setPreviewCallback(Camera.PreviewCallback callback){
        previewCallback = callback;
    }


    @Override
    public void onTextureUpdated() {

    }

    /**
     * Called by the surface with each frame; when no listener is attached the frame is dropped
     * with a log.
     */
    @Override
    public void onFrame(FrameData frameData) {
        if (listener != null) {
            listener.onFrame2(frameData);
        } else {
            MintLog.e(TAG, "onFrameAvailable no output.");
        }
    }

    @Override
    public boolean init(VideoCaptureConfig videoCaptureConfig) {
        if (!(videoCaptureConfig instanceof CameraConfig)) {
            MintLog.e(TAG, "start, config is not a CameraConfig");
            return false;
        }
        MintLog.info(TAG, "start");
        this.config = (CameraConfig) videoCaptureConfig;

        camera = new Camera1();
        // On failure the camera is stopped but the field keeps the object, so isRunning relies on
        // hasError.
        if (!camera.startCamera(config)) {
            ApmTrackerCore.getInstance().onCameraStartFailed();
            hasError = true;
            camera.stopCamera();
            return false;
        }
        if (listener != null) {
            listener.onStateChanged(camera.getMaxPreviewFps());
        }

        // The surface is created only after the camera has started, and this capture becomes its
        // listener so onFrame receives its frames.
        surface = SurfaceFactory.create(surfaceType);
        surface.setListener(this);
        // contextRef is a weak reference, so context may be null here and is passed to the surface
        // that way.
        Context context = null;
        if (this.config.contextRef != null) {
            context = this.config.contextRef.get();
        }

        surface.init(new SurfaceConfig(context, this.config.width, this.config.height,
                this.config.frameRect, this.config.secondaryFrameRect));
        camera.startPreview(surface, previewCallback);

        if (this.config != null && this.config.imageCollect != null) {
            this.config.imageCollect.setInfoProvider(camera.getInfoProvider());
        }

        return true;
    }

    @Override
    public void release() {
        MintLog.info(TAG, "stop");

        if (camera != null) {
            camera.stopCamera();
            camera = null;
        }

        if (surface != null) {
            // The listener is detached before release so the old surface no longer reaches this
            // capture's onFrame.
            surface.setListener(null);
            surface.release();
            surface = null;
        }

        // Only the error flag is reset; config is kept so startPreview and stopPreview can call
        // init with it again.
        hasError = false;
    }



    @Override
    public void setFlashMode(int type) {
        if (config != null){
            // Only stores the value as the config's orientation; start() then passes it to
            // camera.setFacing, and stopPreview flips it.
            config.orientation = type;
        }
    }

    @Override
    public void startPreview() {
        if (config == null) {
            Log.e(TAG, "restartCamera, mConfig == null");
            return;
        }

        MintLog.info(TAG, "restartCamera");

        // Full restart: release and then init with the same config, after which the stored quality
        // is reapplied through setCameraId because init creates a new Camera1.
        release();
        init(config);

        int currentCameraId = 0;
        if (config != null){
            currentCameraId = config.quality;
        }
        setCameraId(currentCameraId);
    }

    @Override
    public void stopPreview() {
        if (config == null) {
            Log.e(TAG, "switchCamera, mConfig == null");
            return;
        }

        MintLog.info(TAG, "switchCamera");

        release();

        if (config != null) {
            // switchFace maps the stored orientation to the other face before init reopens the
            // camera.
            config.orientation = CameraFaceType.switchFace(config.orientation);
        }

        init(config);
    }

    @Override
    public void setZoom(float zoom) {
        if (camera == null) {
            MintLog.e(TAG, "setZoomIn, mCamera == null");
            return;
        }
        MintLog.info(TAG, "setZoom isZoomIn=%b", zoom);

        camera.setZoom2(zoom);
    }

    @Override
    public void setTorch(boolean isOn) {
        if (camera == null){
            MintLog.e(this, "setFlash, mCamera == null");
            return;
        }

        MintLog.info(TAG, "setFlash isOn=%b", isOn);

        camera.setFlash2(isOn);
    }

    @Override
    public void setCameraId(int cameraId) {
        // The value goes to camera.setExposureCompensation and is stored in config.quality even
        // when no camera exists, so the next startPreview applies it.
        if (camera != null){
            camera.setExposureCompensation(cameraId);
        }
        if (config != null){
            config.quality = cameraId;
        }
    }

    @Override
    public boolean isRunning() {
        return camera != null && !hasError;
    }


    @Override
    public void start() {
        if (camera == null) {
            MintLog.e(this, "updateDisplayOrientation, mCamera == null");
            return;
        }

        MintLog.info(TAG, "updateDisplayOrientation");

        // camera is non-null only after init has assigned config, so config is set here as well.
        camera.setFacing(config.orientation);
    }

    /**
     * Returns null when no camera has been created.
     */
    public Camera.Size getPreviewSize() {
        Camera.Size size = null;
        if (camera != null) {
            size = camera.getPreviewSize();
        }
        return size;
    }

    @Override
    protected CameraParam getCameraParam() {
        // Returns null, rather than a partly filled object, when the camera is missing or closed.
        if (camera == null || !camera.isCameraOpen()) {
            MintLog.e(TAG, "getCameraParams, mCamera is not valid.");
            return null;
        }
        Camera1Param param = new Camera1Param();
        Camera.Size size = camera.getPreviewSize();
        // With no preview size, the width and height stay at Camera1Param's defaults.
        if (size != null) {
            param.previewWidth = size.width;
            param.previewHeight = size.height;
        }

        param.fps = camera.getMaxPreviewFps();
        param.cameraId = camera.getSceneMode2();
        param.supportedSceneModes = camera.getSupportedSceneModes2();
        param.whiteBalance = camera.getWhiteBalance2();
        param.supportedWhiteBalances = camera.getSupportedWhiteBalance2();

        // 暂不支持广角
        param.isSupportWideAngle = false;
        //1.设置Zoom
        param.zoomRange = new float[]{0f, camera.getMaxZoom2()};
        param.zoom = camera.getZoom2();

        return param;
    }

    @Override
    public void setCameraParams(Map<CameraParam.SetType, String> params) {
        // params must be non-null; null entries are skipped, and keys other than SCENE_MODE and
        // WHITE_BALANCE are ignored.
        for (Map.Entry<CameraParam.SetType, String> entry : params.entrySet()){
            if (entry == null){
                continue;
            }

            switch (entry.getKey()){
                case SCENE_MODE:
                    setSceneMode(entry.getValue());
                    break;
                case WHITE_BALANCE:
                    setWhiteBalance(entry.getValue());
                    break;
            }
        }
    }

    private void setSceneMode(String value) {
        if (camera == null || !camera.isCameraOpen()) {
            MintLog.e(TAG, "setSceneMode, mCamera is not valid.");
            return;
        }
        MintLog.info(TAG, "setSceneMode value=%s", value);

        camera.setSceneMode(value);
    }

    private void setWhiteBalance(String value) {
        if (camera == null || !camera.isCameraOpen()) {
            MintLog.e(TAG, "setWhiteBalance, mCamera is not valid.");
            return;
        }
        MintLog.info(TAG, "setWhiteBalance value=%s", value);

        camera.setWhiteBalance(value);
    }

    public int getOrientation() {
        int orientation = 0;
        // Returns 0 when no camera exists.
        if (camera != null) {
            orientation = camera.getDisplayOrientation();
        }
        return orientation;
    }


}
