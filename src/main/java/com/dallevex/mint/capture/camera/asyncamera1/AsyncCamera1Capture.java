/*
 * Drives an Android Camera1 device from a dedicated CameraThread, so that opening, preview,
 * switching and parameter changes run off the caller's thread. Public calls take a shared lock,
 * check that the thread exists, and post a message through the thread's CameraHandler, so the work
 * happens later and in posting order. init starts the thread, creates the surface, and queues open
 * and then preview. release queues camera release and loop shutdown, then waits for the thread.
 * cameraConfig outlives release and carries the exposure value and torch state, which startPreview
 * reapplies after each open, and camera callbacks come back through CameraThread.Listener to the
 * capture listener.
 */
package com.dallevex.mint.capture.camera.asyncamera1;

import android.hardware.Camera;

import com.dallevex.mint.capture.api.video.IVideoCapture;
import com.dallevex.mint.capture.api.video.camera.CameraConfig;
import com.dallevex.mint.capture.api.video.camera.CameraParam;
import com.dallevex.mint.capture.api.video.camera.ICameraCapture;
import com.dallevex.mint.capture.api.video.surface.ISurface;
import com.dallevex.mint.capture.api.video.surface.SurfaceConfig;
import com.dallevex.mint.capture.api.video.surface.SurfaceFactory;
import com.dallevex.mint.common.data.FrameData;
import com.dallevex.mint.common.logutils.MintLog;

import java.util.Map;

/**
 * 带有线程的camera1 capture
 *
 */
public class AsyncCamera1Capture extends ICameraCapture implements ISurface.Listener, CameraThread.Listener {
    public static final String TAG = "AsynCamera1Capture";
    /**
     * Guards every state-changing method, so a check of cameraThread and the messages posted after
     * it cannot interleave with another caller. Java monitors are reentrant, so startPreview can
     * call init, setCameraId and setTorch while holding it.
     */
    private final Object lock = new Object();
    /**
     * Non-null exactly between a successful init and release. It is volatile because isRunning and
     * getCameraParam read it without the lock.
     */
    private volatile CameraThread cameraThread;
    /**
     * Kept after release so startPreview can re-run init with the same settings. It also holds the
     * exposure value in quality and the torch state in flashEnabled.
     */
    private CameraConfig cameraConfig;
    private ISurface surface;
    private final int surfaceType;
    /**
     * Each startPreview message carries the value current at posting time, so set this before init
     * or startPreview.
     */
    private Camera.PreviewCallback previewCallback;

    public AsyncCamera1Capture(int surfaceType) {
        this.surfaceType = surfaceType;
    }

    public void setPreviewCallback(Camera.PreviewCallback previewCallback) {
        this.previewCallback = previewCallback;
    }

    /**
     * Blocks until run has created the CameraHandler, so getHandler is non-null once this returns.
     */
    private void startCameraThread() {
        cameraThread = new CameraThread();
        // A null callback handler makes CameraThread call this listener directly on the camera
        // thread.
        cameraThread.setListener(this, null);
        cameraThread.setName(TAG);
        cameraThread.start();
        cameraThread.waitUntilReady();
    }

    @Override
    public boolean init(IVideoCapture.VideoCaptureConfig config) {
        synchronized (lock) {
            if (!(config instanceof CameraConfig)) {
                MintLog.e(TAG, "start, config is not a CameraConfig");
                return false;
            }

            // A second init without release is rejected, so one instance owns at most one camera
            // thread.
            if (cameraThread != null) {
                MintLog.e(TAG, "mCameraThread != null");
                return false;
            }

            MintLog.info(TAG, "start");

            startCameraThread();

            cameraConfig = (CameraConfig) config;

            surface = SurfaceFactory.create(surfaceType);
            surface.setListener(this);
            // A null or cleared contextRef gives the surface a null context.
            surface.init(new SurfaceConfig(cameraConfig.contextRef != null ? cameraConfig.contextRef.get() : null,
                    cameraConfig.width, cameraConfig.height, cameraConfig.frameRect, cameraConfig.secondaryFrameRect));

            // Open is queued before preview, so preview is attempted only after the open has run.
            // init returns true as soon as both are queued, before the camera is actually open.
            cameraThread.getHandler().openCamera(cameraConfig);
            cameraThread.getHandler().startPreview(surface, previewCallback);

            return true;
        }
    }

    @Override
    public void release() {
        synchronized (lock) {
            if (cameraThread == null) {
                MintLog.e(TAG, "mCameraThread == null");
                return;
            }

            MintLog.info(TAG, "stop");

            // Release is queued ahead of shutdown so that it runs before the looper quits.
            cameraThread.getHandler().releaseCamera();
            cameraThread.getHandler().shutdown();
            try {
                // Waits at most 3000 ms; if the thread is still alive after that, the reference is
                // dropped anyway.
                cameraThread.join(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            if (surface != null) {
                surface.setListener(null);
                surface.release();
                surface = null;
            }

            cameraThread = null;

            MintLog.info(TAG, "stop end...");
        }
    }

    @Override
    public void setFlashMode(int mode) {
        // Writes the value into cameraConfig.orientation, which CameraThread reads as the facing
        // in switchCamera and applyFaceType. Nothing is posted here.
        if (cameraConfig != null) {
            cameraConfig.orientation = mode;
        }
    }

    @Override
    public void setCameraParams(Map<CameraParam.SetType, String> params) {
    }

    @Override
    public void startPreview() {
        synchronized (lock) {
            MintLog.info(TAG, "restartCamera");

            // There are two paths. With no thread, init is re-run from the stored config.
            // Otherwise the running thread is asked to reopen the camera. Both paths then reapply
            // the stored exposure value and, if flashEnabled is set, the torch, because openCamera
            // builds a new Camera1 from cameraConfig alone.
            if (cameraThread == null) {
                if (cameraConfig == null) {
                    MintLog.e(TAG, "restartCamera mCameraConfig == null");
                    return;
                }
                init(cameraConfig);
                //初始化时控制torch

                if (cameraConfig != null) {
                    // init queued open and preview first, so these exposure and torch messages run
                    // after them.
                    setCameraId(cameraConfig.quality);

                    if (cameraConfig.flashEnabled) {
                        setTorch(true);
                    }

                }
                return;
            }

            cameraThread.getHandler().restartCamera();

            cameraThread.getHandler().startPreview(surface, previewCallback);

            //每次重启 Camera 后，强制控制 Torch

            if (cameraConfig != null) {
                setCameraId(cameraConfig.quality);

                if (cameraConfig.flashEnabled) {
                    setTorch(true);
                }

            }
        }
    }

    @Override
    public void stopPreview() {
        synchronized (lock) {
            // Posts a camera switch: the camera thread closes the camera, flips
            // cameraConfig.orientation and reopens, and preview then restarts on the same surface.
            if (cameraThread == null) {
                MintLog.e(TAG, "switchCamera, mCameraThread == null");
                return;
            }

            //重置TochStatus

            if (cameraConfig != null) {
                // Clearing the torch flag keeps a later startPreview from turning the torch on for
                // the new camera.
                cameraConfig.flashEnabled = false;
            }

            MintLog.info(TAG, "switchCamera");

            cameraThread.getHandler().switchCamera();

            cameraThread.getHandler().startPreview(surface, previewCallback);

        }
    }

    @Override
    public void setZoom(float factor) {
       synchronized (lock){
            if (cameraThread == null) {
                MintLog.e(TAG, "setZoom, mCameraThread == null");
                return;
            }
            MintLog.info(TAG, "setZoom, zoom=%f", factor);
            cameraThread.getHandler().setZoom(factor);
       }
    }

    @Override
    public void setTorch(boolean isOn) {
        synchronized (lock){
            //设置TorchStatus
            if (cameraConfig != null) {
                // The flag is recorded even with no thread, so the next startPreview re-init turns
                // the torch on.
                cameraConfig.flashEnabled = isOn;
            }
            if (cameraThread == null) {
                MintLog.e(TAG, "setFlash, mCameraThread == null");
                return;
            }
            MintLog.info(TAG, "setFlash, isOn=%b", isOn);
            cameraThread.getHandler().setFlash(isOn);
        }

    }

    @Override
    public void setCameraId(int ac){
        synchronized (lock){
            if (cameraThread == null) {
                MintLog.e(TAG, "setExposureCompensation, mCameraThread == null");
                return;
            }
            MintLog.info(TAG, "setExposureCompensation, progress=%d", ac);
            // The value is applied as exposure compensation and saved in cameraConfig.quality,
            // which startPreview reads to reapply it. Because of the early return above, with no
            // thread the value is neither applied nor saved.
            cameraThread.getHandler().setExposureCompensation(ac);
            //赋予cameraConfig
            if (cameraConfig != null){
                cameraConfig.quality = ac;
            }
        }

    }

    @Override
    protected CameraParam getCameraParam() {
        // Returns null before init or after release. While the open message is pending, the
        // thread's value may also be null.
        if (cameraThread == null) {
            return null;
        }

        return cameraThread.getCameraParam();
    }

    @Override
    public boolean isRunning() {
        // Becomes true only after the camera thread has processed the open message, so it can lag
        // behind init's return.
        return cameraThread != null && cameraThread.isCameraOpened();
    }

    @Override
    public void onCameraParamChanged(CameraParam cameraParam) {
        if (listener != null) {
            listener.onCameraParam(cameraParam);
        }
    }

    @Override
    public void onCameraOrientation(int cameraOrientation) {
        if (listener != null) {
            listener.onOrientationChanged(cameraOrientation);
        }
    }

    @Override
    public void onFrame(FrameData data) {
        // With no listener, the frame is dropped and an error is logged.
        if (listener != null) {
            listener.onFrame2(data);
        } else {
            MintLog.e(TAG, "onFrameAvailable no output.");
        }
    }

    @Override
    public void onTextureUpdated() {
    }

    @Override
    public void onCameraReleased() {
    }

    @Override
    public void start() {
        synchronized (lock){
            if (cameraThread == null) {
                MintLog.e(TAG, "updateDisplayOrientation mCameraThread == null");
                return;
            }
            MintLog.info(TAG,"updateDisplayOrientation");
            // Makes the camera thread apply cameraConfig.orientation as the facing of the current
            // camera.
            cameraThread.getHandler().setFaceType();
        }
    }
}
