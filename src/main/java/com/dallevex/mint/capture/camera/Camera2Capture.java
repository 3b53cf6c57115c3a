/*
 * Runs a camera through the Camera2 wrapper and forwards each frame the surface produces to the
 * listener. init creates and configures a surface of the constructor's type, with a transform
 * matrix chosen by orientation and screen layout. It then opens the camera onto that surface and
 * caches zoom data in a CameraParam that getCameraParam returns. Restart and face switching both
 * work by release followed by init with the retained config, which is required because init
 * rejects a call while a camera exists.
 */
package com.dallevex.mint.capture.camera;

import android.content.Context;

import com.dallevex.mint.capture.api.video.camera.CameraConfig;
import com.dallevex.mint.capture.api.video.camera.CameraFaceType;
import com.dallevex.mint.capture.api.video.camera.CameraParam;
import com.dallevex.mint.capture.api.video.camera.ICameraCapture;
import com.dallevex.mint.capture.api.video.surface.ISurface;
import com.dallevex.mint.capture.api.video.surface.SurfaceConfig;
import com.dallevex.mint.capture.api.video.surface.SurfaceFactory;
import com.dallevex.mint.capture.camera.camera2.Camera2;
import com.dallevex.mint.common.data.FrameData;
import com.dallevex.mint.common.gpuImage.util.TransformUtil;
import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.mint.common.utils.SystemUI;

import java.util.Map;

/**
 * 相机2.0的视频采集
 *
 */

public class Camera2Capture extends ICameraCapture implements ISurface.Listener {
    public static final String TAG = "Camera2Capture";

    private final int surfaceType;

    private CameraConfig config;
    private Camera2 camera;
    private ISurface surface;
    private boolean hasError = false;

    /**
     * One instance is kept for the capture's lifetime and returned by reference; only init's
     * success path updates it here, so it keeps earlier values after a failed open.
     */
    private CameraParam cameraParam = new CameraParam();

    public Camera2Capture(int surfaceType) {
        this.surfaceType = surfaceType;
    }

    @Override
    public void start() {

    }

    @Override
    public void onTextureUpdated() {

    }

    @Override
    public void onFrame(final FrameData frameData) {
        if (listener != null) {
            listener.onFrame2(frameData);
        } else {
            MintLog.e(TAG, "onFrameAvailable no output.");
        }
    }

    @Override
    public boolean init(VideoCaptureConfig videoCaptureConfig) {
        if (camera != null) {
            MintLog.e(TAG, "start, mCamera has start.");
            return false;
        }

        if (!(videoCaptureConfig instanceof CameraConfig)) {
            MintLog.e(TAG, "start, config is not a CameraConfig");
            return false;
        }
        this.config = (CameraConfig) videoCaptureConfig;

        surface = SurfaceFactory.create(surfaceType);
        surface.setListener(this);

        Context context = null;
        if (this.config.contextRef != null) {
            context = this.config.contextRef.get();
        }
        // The surface is initialised before the camera is opened because openCamera receives it.
        surface.init(new SurfaceConfig(context, this.config.width, this.config.height,
                videoCaptureConfig.frameRect, videoCaptureConfig.secondaryFrameRect));
        // A portrait or unknown layout picks a matrix by camera face, with orientation 0 giving
        // the back-camera matrix and any other value the front one; landscape clears the matrix
        // with null.
        if(context == null || !SystemUI.isLandscape(context)){

            surface.setTransformMatrix(this.config.orientation == 0 ? TransformUtil.getBackCameraMatrix() : TransformUtil.getFrontCameraMatrix());
        }else{

            surface.setTransformMatrix(null);

        }

        camera = new Camera2();
        // A failed open is recorded only in hasError, which isRunning reports; init still returns
        // true.
        hasError = !camera.openCamera(config, surface);
        // On success the listener gets config.frameRate, and the zoom range from 0 to the camera's
        // maximum plus the current level are cached once.
        if (!hasError) {
            if (listener != null) {
                listener.onStateChanged(config.frameRate);
            }
            //未支持广角的模式
            cameraParam.isSupportWideAngle = false;
            //1.设置Zoom
            cameraParam.zoomRange = new float[]{0f, camera.getMaxZoom()};
            cameraParam.zoom = camera.getZoomLevel();
        }

        return true;
    }

    @Override
    public void release() {
        MintLog.info(TAG, "stop");

        if (camera != null) {
            camera.release();
            camera = null;
        }

        if (surface != null) {
            surface.setListener(null);
            surface.release();
            surface = null;
        }
    }

    @Override
    public void stopPreview() {
        MintLog.info(TAG, "switchCamera");

        // The outgoing surface is marked invalid while it is torn down; release drops it, so the
        // later setValid(true) applies to the new surface that init creates.
        if (surface != null) {
            surface.setValid(false);
        }

        release();

        if (config != null) {
            // switchFace turns the stored orientation into the other face before init reopens the
            // camera.
            config.orientation = CameraFaceType.switchFace(config.orientation);
        }

        init(config);

        if (surface != null) {
            surface.setValid(true);
        }
    }

    @Override
    public void setFlashMode(int type) {
        if (config != null){
            // Only stores the value as config.orientation, which init reads to choose the
            // transform matrix.
            config.orientation = type;
        }
    }

    @Override
    public void startPreview() {
        MintLog.info(TAG, "restartCamera");

        // Full restart with the kept config; the saved quality is then replayed through
        // setCameraId onto the new camera.
        release();
        init(config);
        if (config != null){
            setCameraId(config.quality);
        }
    }

    @Override
    public void setZoom(float zoom) {
        if (camera == null) {
            MintLog.e(TAG, "setZoom, mCamera == null");
            return;
        }
        MintLog.info(TAG, "setZoom zoom=%f", zoom);

        camera.setZoom(zoom);
    }

    @Override
    public void setTorch(boolean isOn) {
        if (camera == null) {
            MintLog.e(TAG, "setFlash, mCamera == null");
            return;
        }

        MintLog.info(TAG, "setFlash isOn=%b", isOn);

        camera.setFlashEnabled(isOn);
    }

    @Override
    public void setCameraId(int cameraId) {
        // Without a camera the value is neither applied nor stored in config.quality.
        if (camera == null) {
            MintLog.e(TAG, "setExposureCompensation, mCamera == null");
            return;
        }

        MintLog.info(TAG, "setExposureCompensation progress=%d", cameraId);

        camera.setExposureCompensation(cameraId);
        if (config != null){
            config.quality = cameraId;
        }
    }

    @Override
    public boolean isRunning() {
        // hasError is reassigned on every init that reaches openCamera, so it reflects only the
        // latest attempt.
        return camera != null && !hasError;
    }

    @Override
    public CameraParam getCameraParam() {
        return cameraParam;
    }

    /**
     * Parameter changes are accepted and ignored.
     */
    @Override
    public void setCameraParams(Map<CameraParam.SetType, String> params) {

    }
}
