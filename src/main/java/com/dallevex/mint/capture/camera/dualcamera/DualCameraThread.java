/*
 * Owns camera work on a dedicated HandlerThread. Each post method enqueues one message, and
 * handleMessage runs them one at a time in posting order, so Camera1 objects are opened,
 * configured and stopped only on this thread. openCameras keeps the config object shared with
 * DualCameraCapture and opens one or two cameras. It then builds a Camera1Param from the main
 * camera and reports it. The capture is held weakly, and its listener receives state and parameter
 * callbacks. MSG_QUIT stops the looper, which drops any messages still queued, so the capture
 * posts release before quit.
 */
package com.dallevex.mint.capture.camera.dualcamera;

import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.dallevex.mint.capture.api.video.camera.Camera1Param;
import com.dallevex.mint.capture.api.video.camera.CameraConfig;
import com.dallevex.mint.capture.api.video.camera.CameraFaceType;
import com.dallevex.mint.capture.api.video.camera.CameraParam;
import com.dallevex.mint.capture.api.video.camera.DualCameraConfig;
import com.dallevex.mint.capture.api.video.surface.ISurface;
import com.dallevex.mint.capture.camera.camera1.Camera1;
import com.dallevex.mint.common.apm.ApmTrackerCore;
import com.dallevex.mint.common.logutils.MintLog;

import java.lang.ref.WeakReference;

final class DualCameraThread extends HandlerThread implements Handler.Callback {

    private static final String TAG = "DualCameraThread";

    /**
     * Message codes dispatched in handleMessage; each post method sends exactly one of them.
     */
    private static final int MSG_START_CAMERA = 0;
    private static final int MSG_SET_SURFACES = 1;
    private static final int MSG_SWITCH_CAMERA = 2;
    private static final int MSG_RELEASE_CAMERA = 3;
    private static final int MSG_RESTART_CAMERA = 4;
    private static final int MSG_SET_ZOOM = 5;
    private static final int MSG_SET_FLASH = 6;
    private static final int MSG_SET_EXPOSURE = 7;
    private static final int MSG_UPDATE_ORIENTATION = 8;
    private static final int MSG_QUIT = 9;


    /**
     * Null when no camera has been opened or the last open failed. The zoom, flash and exposure
     * setters then do nothing.
     */
    private Camera1 mainCamera;
    private Camera1 extraCamera;
    private Handler handler;
    private DualCameraConfig config;
    private final WeakReference<DualCameraCapture> captureRef;
    /**
     * Written on the camera thread and read from the caller's thread through getCameraParam.
     */
    private Camera1Param cameraParam;

    /**
     * start() must come before getLooper(), which waits until the looper is prepared. The handler
     * is bound to this thread's looper, so posts from any thread run here.
     */
    DualCameraThread(DualCameraCapture capture) {
        super(TAG);

        captureRef = new WeakReference<>(capture);
        start();
        handler = new Handler(getLooper(), this);
    }

    /**
     * Stores the config for later restart, switch and orientation messages. If the main camera
     * fails to open, no parameters are built and cameraParam keeps its previous value.
     */
    private void openCameras(DualCameraConfig config) {
        this.config = config;

        if (config.secondaryConfig != null) {
            startDualCameras(config, config.secondaryConfig);
        } else {
            startMainCamera(config);
        }
        if (mainCamera != null) {
            Camera.Size previewSize = mainCamera.getPreviewSize();
            Camera1Param param = new Camera1Param();
            if (previewSize != null) {
                param.previewWidth = previewSize.width;
                param.previewHeight = previewSize.height;
            }

            param.fps = mainCamera.getMaxPreviewFps();
            param.sceneMode = mainCamera.getSceneMode2();
            param.supportedSceneModes = mainCamera.getSupportedSceneModes2();
            param.whiteBalance = mainCamera.getWhiteBalance2();
            param.supportedWhiteBalances = mainCamera.getSupportedWhiteBalance2();
            param.isCamera2 = false;
            // The zoom range runs from 0 to the main camera's maximum zoom.
            param.zoomRange = new float[]{0, mainCamera.getMaxZoom2()};
            param.zoom = mainCamera.getZoom2();

            cameraParam = param;

            DualCameraCapture capture = captureRef.get();
            if (capture != null && capture.getListener() != null) {
                capture.getListener().onCameraParam(param);
            }
        }

        if(config.imageCollect != null){
            // The image collector gets its info provider only from the main camera, never from the
            // extra camera.
            if(mainCamera != null) {
                config.imageCollect.setInfoProvider(mainCamera.getInfoProvider());
            }
        }
    }

    /**
     * An extra-camera failure is logged and tolerated, leaving a single camera. A main-camera
     * failure is also reported to the tracker and returns early. The back-facing branch opens the
     * extra camera first, and the other branch opens it after the main camera and its state
     * callback.
     */
    private void startDualCameras(CameraConfig main, CameraConfig extra) {
        // With the main camera facing back, the extra camera is opened first
        if (main.orientation == Camera.CameraInfo.CAMERA_FACING_BACK) {
            extraCamera = new Camera1();
            if (!extraCamera.startCamera(extra)) {
                MintLog.e(TAG, "startCamera, extra camera start error");
                extraCamera.stopCamera();
                extraCamera = null;
            }

            mainCamera = new Camera1();
            if (!mainCamera.startCamera(main)) {
                MintLog.e(TAG, "startCamera, main camera start error");
                ApmTrackerCore.getInstance().onCameraStartError();
                mainCamera.stopCamera();
                mainCamera = null;
                return;
            }

            DualCameraCapture capture = captureRef.get();
            if (capture != null && capture.getListener() != null) {
                // The listener receives the main camera's maximum preview fps as its state value.
                capture.getListener().onStateChanged(mainCamera.getMaxPreviewFps());
            }
        } else {
            mainCamera = new Camera1();
            if (!mainCamera.startCamera(main)) {
                MintLog.e(TAG, "startCamera, main camera start error");
                ApmTrackerCore.getInstance().onCameraStartError();
                mainCamera.stopCamera();
                mainCamera = null;
                return;
            }
            DualCameraCapture capture = captureRef.get();
            if (capture != null && capture.getListener() != null) {
                capture.getListener().onStateChanged(mainCamera.getMaxPreviewFps());
            }

            extraCamera = new Camera1();
            if (!extraCamera.startCamera(extra)) {
                MintLog.e(TAG, "startCamera, extra camera start error");
                extraCamera.stopCamera();
                extraCamera = null;
            }
        }
    }

    /**
     * Stops any extra camera still open before opening the main camera alone.
     */
    private void startMainCamera(DualCameraConfig config) {
        if (extraCamera != null) {
            extraCamera.stopCamera();
            extraCamera = null;
        }

        mainCamera = new Camera1();
        if (!mainCamera.startCamera(config)) {
            MintLog.e(TAG, "startCamera, main camera start error");
            ApmTrackerCore.getInstance().onCameraStartError();
            mainCamera.stopCamera();
            mainCamera = null;
            return;
        }

        DualCameraCapture capture = captureRef.get();
        if (capture != null && capture.getListener() != null) {
            capture.getListener().onStateChanged(mainCamera.getMaxPreviewFps());
        }
    }

    /**
     * The extra camera starts a preview only when both a second surface and an extra camera exist.
     */
    private void setPreviewSurfaces(ISurface surface1, ISurface surface2, Camera.PreviewCallback previewCb) {
        if (mainCamera != null) {
            mainCamera.startPreview(surface1, previewCb);
        }

        if (surface2 != null) {
            if (extraCamera != null) {
                extraCamera.startPreview(surface2, null);
            }
        }
    }

    /**
     * Cameras are stopped before the facings are flipped and reopened. For example, a main facing
     * and its opposite secondary facing swap together, so they stay opposite. The flip writes into
     * the config shared with the capture.
     */
    private void switchCamera() {
        DualCameraConfig config = this.config;
        if (config == null) {
            Log.e(TAG, "switchCamera, mConfig == null");
            return;
        }

        MintLog.c(TAG, "switchCamera");

        releaseCameras();
        config.orientation = CameraFaceType.opposite(config.orientation);
        if (config.secondaryConfig != null) {
            config.secondaryConfig.orientation = CameraFaceType.opposite(config.secondaryConfig.orientation);
        }
        openCameras(config);
    }

    private void releaseCameras() {
        if (mainCamera != null) {
            mainCamera.stopCamera();
            mainCamera = null;
        }
        if (extraCamera != null) {
            extraCamera.stopCamera();
            extraCamera = null;
        }
    }

    /**
     * Reopens with the config stored by the last openCameras, with the same facings and secondary
     * config.
     */
    private void restartCamera() {
        if (config == null) {
            Log.e(TAG, "restartCamera, mConfig == null");
            return;
        }

        MintLog.c(TAG, "restartCamera");

        releaseCameras();
        openCameras(config);
    }

    /**
     * Zoom, flash and exposure act on the main camera only, and are dropped silently when it is
     * null.
     */
    private void setZoom(float zoom) {
        if (mainCamera != null) {
            mainCamera.setZoom2(zoom);
        }
    }

    private void setFlash(boolean isOn) {
        if (mainCamera != null) {
            mainCamera.setFlash2(isOn);
        }
    }

    private void setExposureCompensation(int progress) {
        if (mainCamera != null) {
            mainCamera.setExposureCompensation(progress);
        }
    }

    /**
     * Reads facings that the capture may have changed in the shared config and applies them to
     * each open camera without reopening it.
     */
    private void updateDisplayOrientation() {
        DualCameraConfig config = this.config;
        if (config == null) {
            Log.e(TAG, "updateDisplayOrientation, mConfig == null");
            return;
        }

        if (mainCamera != null) {
            mainCamera.setFacing(config.orientation);
        }

        if (extraCamera != null && this.config.secondaryConfig != null) {
            extraCamera.setFacing(this.config.secondaryConfig.orientation);
        }
    }

    /**
     * Runs on this thread, so myLooper is this thread's looper. Quitting it ends run() and lets
     * the capture's join return.
     */
    private void quitThread() {
        MintLog.c(TAG, "shutdown");

        Looper looper = Looper.myLooper();
        if (looper != null) {
            looper.quit();
        }
    }

    void postStart(DualCameraConfig config) {
        Message.obtain(handler, MSG_START_CAMERA, config).sendToTarget();
    }

    /**
     * The three arguments travel as one Object[] that handleMessage unpacks by index.
     */
    void postSetSurfaces(ISurface surface, ISurface surface2, Camera.PreviewCallback previewCb) {
        Message.obtain(handler, MSG_SET_SURFACES, new Object[]{surface, surface2, previewCb}).sendToTarget();
    }

    void postSwitchCamera() {
        Message.obtain(handler, MSG_SWITCH_CAMERA).sendToTarget();
    }

    void postRelease() {
        Message.obtain(handler, MSG_RELEASE_CAMERA).sendToTarget();
    }

    void postRestart() {
        Message.obtain(handler, MSG_RESTART_CAMERA).sendToTarget();
    }

    /**
     * The float is boxed into the message and unboxed by the cast in handleMessage. Flash and
     * exposure values travel the same way.
     */
    void postZoom(float zoom) {
        Message.obtain(handler, MSG_SET_ZOOM, zoom).sendToTarget();
    }

    void postFlash(boolean isOn) {
        Message.obtain(handler, MSG_SET_FLASH, isOn).sendToTarget();
    }

    void postExposure(int progress) {
        Message.obtain(handler, MSG_SET_EXPOSURE, progress).sendToTarget();
    }

    void postUpdateOrientation() {
        Message.obtain(handler, MSG_UPDATE_ORIENTATION).sendToTarget();
    }

    void postQuit() {
        Message.obtain(handler, MSG_QUIT).sendToTarget();
    }

    /**
     * Returning true marks each message as handled. Unknown codes fall through the switch and are
     * ignored.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_START_CAMERA:
                openCameras((DualCameraConfig) msg.obj);
                break;
            case MSG_SET_SURFACES: {
                Object[] args = (Object[]) msg.obj;
                setPreviewSurfaces((ISurface) args[0], (ISurface) args[1], (Camera.PreviewCallback) args[2]);
                break;
            }
            case MSG_SWITCH_CAMERA:
                switchCamera();
                break;
            case MSG_RELEASE_CAMERA:
                releaseCameras();
                break;
            case MSG_RESTART_CAMERA:
                restartCamera();
                break;
            case MSG_SET_ZOOM:
                setZoom((float) msg.obj);
                break;
            case MSG_SET_FLASH:
                setFlash((boolean) msg.obj);
                break;
            case MSG_SET_EXPOSURE:
                setExposureCompensation((int) msg.obj);
                break;
            case MSG_UPDATE_ORIENTATION:
                updateDisplayOrientation();
                break;
            case MSG_QUIT:
                quitThread();
                break;
        }
        return true;
    }

    /**
     * Called from the caller's thread and reads mainCamera without synchronization.
     */
    public boolean isMainCameraReady() {
        // True when a main camera exists and its open did not fail.
        if (mainCamera != null) {
            return !mainCamera.isCameraOpenFailed();
        }
        return false;
    }

    public CameraParam getCameraParam() {
        return cameraParam;
    }

}
