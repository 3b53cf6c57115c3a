/*
 * Drives one or two Camera1 devices through a DualCameraThread. Public methods post work to that
 * thread, while surfaces are created and released on the calling thread. init wraps a plain
 * CameraConfig into a DualCameraConfig with no secondary config, then creates the thread and
 * surfaces and posts start before surface attach. Main-surface frames arrive in onFrame and
 * extra-surface frames in extraSurfaceListener, and both are forwarded through the listener's
 * onFrame2. cameraConfig is one object shared with the thread: setFlashMode, setCameraId and
 * configure change it, and the frame callbacks read it. release must run before any rebuild,
 * because init refuses to run while a thread exists.
 */
package com.dallevex.mint.capture.camera.dualcamera;

import android.content.Context;
import android.hardware.Camera;

import com.dallevex.mint.capture.api.video.IVideoCapture;
import com.dallevex.mint.capture.api.video.camera.CameraConfig;
import com.dallevex.mint.capture.api.video.camera.CameraFaceType;
import com.dallevex.mint.capture.api.video.camera.CameraParam;
import com.dallevex.mint.capture.api.video.camera.DualCameraConfig;
import com.dallevex.mint.capture.api.video.camera.ICameraCapture;
import com.dallevex.mint.capture.api.video.surface.ISurface;
import com.dallevex.mint.capture.api.video.surface.SurfaceConfig;
import com.dallevex.mint.capture.api.video.surface.SurfaceFactory;
import com.dallevex.mint.common.data.DualFrameData;
import com.dallevex.mint.common.data.FrameData;
import com.dallevex.mint.common.logutils.MintLog;

import java.util.Map;

public class DualCameraCapture extends ICameraCapture implements ISurface.Listener {

    public static final String TAG = "DualCameraCapture";
    /**
     * Reused for every main-surface frame while a secondary config is set. Its constructor flag is
     * false, where extraFrameData passes true.
     */
    private final DualFrameData mainFrameData = new DualFrameData(false);
    private final DualFrameData extraFrameData = new DualFrameData(true);
    /**
     * Passed to SurfaceFactory.create for both the main and the extra surface.
     */
    private final int cameraId;
    /**
     * Null means not started: most methods log and return when it is null, and init refuses when
     * it is not.
     */
    private DualCameraThread cameraThread;
    private DualCameraConfig cameraConfig;
    private ISurface mainSurface;
    private ISurface extraSurface;
    /**
     * Only the main camera receives this callback; the extra camera is started with null. A new
     * value takes effect at the next postSetSurfaces.
     */
    private Camera.PreviewCallback previewCallback;
    private ISurface.Listener extraSurfaceListener = new ISurface.Listener() {
        @Override
        public void onFrame(FrameData frameData) {
            // Read once into a local so the null check and the later use see the same config even
            // if the field changes between them.
            DualCameraConfig dualCameraConfig = cameraConfig;
            if (dualCameraConfig == null) {
                return;
            }

            // A frame is forwarded only while dual mode is on. With no listener, or once the
            // secondary config is cleared, the frame is logged and dropped.
            if (listener != null && dualCameraConfig.secondaryConfig != null) {
                extraFrameData.copyFrom(frameData);
                listener.onFrame2(extraFrameData);
            } else {
                MintLog.e(TAG, "onFrameAvailable extra no output.");
            }
        }

        @Override
        public void onTextureUpdated() {

        }
    };

    public DualCameraCapture(int cameraId) {
        this.cameraId = cameraId;
    }

    /**
     * Applied only by later init, startPreview, stopPreview or configure calls, which pass it to
     * postSetSurfaces.
     */
    public void setPreviewCallback(Camera.PreviewCallback previewCallback) {
        this.previewCallback = previewCallback;
    }

    private void createCameraThread() {
        cameraThread = new DualCameraThread(this);
    }

    /**
     * Returns false when the config is not a CameraConfig or a thread already exists. For example,
     * a plain CameraConfig becomes a dual config with a null secondary config, so only the main
     * surface and main camera are built.
     */
    @Override
    public boolean init(IVideoCapture.VideoCaptureConfig config) {
        DualCameraConfig dualCameraConfig;
        if (!(config instanceof DualCameraConfig)) {
            // A plain camera config is wrapped into a dual config without a secondary camera
            if (!(config instanceof CameraConfig)) {
                MintLog.e(TAG, "start, config is not a DualCameraConfig");
                return false;
            }
            CameraConfig info = (CameraConfig) config;
            dualCameraConfig = new DualCameraConfig(info.contextRef != null ? info.contextRef.get() : null, info.orientation, info.width,
                    info.height, info.frameRate, null,
                    info.imageCollect, info.frameRect, info.secondaryFrameRect);
        } else {
            dualCameraConfig = (DualCameraConfig) config;
        }

        if (cameraThread != null) {
            MintLog.e(TAG, "mCameraThread != null");
            return false;
        }

        MintLog.c(TAG, "start");

        createCameraThread();
        // Assigned before the surfaces exist, so frame callbacks that start arriving already see a
        // non-null config.
        cameraConfig = dualCameraConfig;
        setupSurfaces(dualCameraConfig);
        // The handler runs messages in posting order, so the cameras are opened before the
        // surfaces are attached to them.
        cameraThread.postStart(dualCameraConfig);
        cameraThread.postSetSurfaces(mainSurface, extraSurface, previewCallback);
        return true;
    }

    /**
     * The extra surface uses the secondary width and height but the same frame rects as the main
     * surface, and it is built only when a secondary config is set.
     */
    private void setupSurfaces(DualCameraConfig config) {
        mainSurface = SurfaceFactory.create(cameraId);
        mainSurface.setListener(this);
        Context context = null;
        if(config.contextRef != null){
            context = config.contextRef.get();
        }
        mainSurface.init(new SurfaceConfig(context, config.width,
                config.height, config.frameRect, config.secondaryFrameRect));

        if (config.secondaryConfig != null) {
            extraSurface = SurfaceFactory.create(cameraId);
            extraSurface.setListener(extraSurfaceListener);
            extraSurface.init(new SurfaceConfig(context, config.secondaryConfig.width,
                    config.secondaryConfig.height, config.frameRect, config.secondaryFrameRect));
        }
    }

    /**
     * Blocks until the camera thread has stopped its cameras and quit. Only after that are the
     * surfaces released. cameraConfig is kept, so startPreview can rebuild from it.
     */
    @Override
    public void release() {
        if (cameraThread == null) {
            MintLog.e(TAG, "mCameraThread == null");
            return;
        }

        MintLog.c(TAG, "stop");

        // Release is posted before quit so it runs before the looper stops.
        cameraThread.postRelease();
        cameraThread.postQuit();

        try {
            cameraThread.join();
        } catch (InterruptedException e) {
            // An interrupted join is only printed, and the surfaces are still released.
            e.printStackTrace();
        }

        releaseSurfaces();
        cameraThread = null;

        MintLog.c(TAG, "stop end...");
    }

    private void releaseSurfaces() {
        if (mainSurface != null) {
            mainSurface.setListener(null);
            mainSurface.release();
            mainSurface = null;
        }

        if (extraSurface != null) {
            extraSurface.setListener(null);
            extraSurface.release();
            extraSurface = null;
        }
    }

    /**
     * Only stores a facing value in the shared config. The thread holds the same object, so the
     * next open or orientation update reads the new facing.
     */
    @Override
    public void setFlashMode(int orientation) {
        if (cameraConfig != null) {
            cameraConfig.orientation = orientation;
            if (cameraConfig.secondaryConfig != null) {
                // The secondary camera always faces the other way
                cameraConfig.secondaryConfig.orientation = CameraFaceType.opposite(orientation);
            }
        }
    }

    /**
     * Without a thread, it rebuilds from the kept config via init. With a thread, it reopens the
     * cameras on the existing surfaces. Either way the stored quality is posted again through
     * setCameraId.
     */
    @Override
    public void startPreview() {
        MintLog.c(TAG, "restartCamera");

        if (cameraThread == null) {
            if (cameraConfig == null) {
                MintLog.e(TAG, "restartCamera mCameraConfig == null");
                return;
            }
            init(cameraConfig);
            if(cameraConfig != null) {
                setCameraId(cameraConfig.quality);
            }
            return;
        }

        cameraThread.postRestart();
        cameraThread.postSetSurfaces(mainSurface, extraSurface, previewCallback);
        if(cameraConfig != null) {
            setCameraId(cameraConfig.quality);
        }
    }

    @Override
    public void stopPreview() {
        if (cameraThread == null) {
            MintLog.e(TAG, "switchCamera, mCameraThread == null");
            return;
        }

        // Starting with the old facing and then posting the switch opens the cameras once, flips
        // both facings in the shared config, and reopens them. The flipped values stay in
        // cameraConfig for later rebuilds.
        MintLog.c(TAG, "switchCamera");
        // The camera thread is stopped before the old surfaces are released. New surfaces are
        // built before the switch is posted, so the reopened cameras attach to them.
        release();
        createCameraThread();
        setupSurfaces(cameraConfig);
        cameraThread.postStart(cameraConfig);
        cameraThread.postSwitchCamera();
        cameraThread.postSetSurfaces(mainSurface, extraSurface, previewCallback);
    }

    /**
     * Zoom reaches only the main camera on the thread.
     */
    @Override
    public void setZoom(float zoom) {
        if (cameraThread == null) {
            MintLog.e(TAG, "setZoom, mCameraThread == null");
            return;
        }
        MintLog.c(TAG, "setZoom, zoom=%f", zoom);
        cameraThread.postZoom(zoom);
    }

    @Override
    public void setTorch(boolean on) {
        if (cameraThread == null) {
            MintLog.e(TAG, "setFlash, mCameraThread == null");
            return;
        }
        MintLog.c(TAG, "setFlash, isOn=%b", on);
        cameraThread.postFlash(on);
    }

    /**
     * Posts the value as an exposure setting and stores it as quality, so startPreview can post it
     * again after a rebuild.
     */
    @Override
    public void setCameraId(int quality) {
        if (cameraThread == null) {
            MintLog.e(TAG, "setExposureCompensation, mCameraThread == null");
            return;
        }
        MintLog.c(TAG, "setExposureCompensation, progress=%d", quality);
        cameraThread.postExposure(quality);

        if (cameraConfig != null) {
            cameraConfig.quality = quality;
        }

    }

    /**
     * Returns the parameters built by the thread at the last successful main-camera open, or null
     * before one.
     */
    @Override
    public CameraParam getCameraParam() {
        return cameraThread.getCameraParam();
    }

    @Override
    public void onTextureUpdated() {

    }

    /**
     * Only posts an orientation update, which reapplies the facings held in the shared config.
     */
    @Override
    public void start() {
        if (cameraThread == null) {
            MintLog.e(TAG, "updateDisplayOrientation mCameraThread == null");
            return;
        }

        MintLog.c(TAG, "updateDisplayOrientation");
        cameraThread.postUpdateOrientation();
    }

    /**
     * True only when a thread exists and its main camera opened without failure.
     */
    @Override
    public boolean isRunning() {
        return cameraThread != null && cameraThread.isMainCameraReady();
    }

    @Override
    public boolean supportsTouchFocus() {
        return true;
    }

    @Override
    public void setCameraParams(Map<CameraParam.SetType, String> paramsMap) {
    }

    /**
     * Turns the secondary camera on or off by rebuilding everything. For example, with isOn true
     * and no secondary config, the given config is stored and both cameras and surfaces are
     * rebuilt.
     */
    @Override
    public void configure(CameraConfig secondaryConfig, boolean isOn) {
        if (cameraThread == null) {
            MintLog.e(TAG, "switchDualCamera, mCameraThread == null");
            return;
        }

        MintLog.c(TAG, "switchDualCamera, isOn=%b", isOn);

        DualCameraConfig config = cameraConfig;
        if (config == null) {
            MintLog.e(TAG, "switchDualCamera, mCameraConfig is null");
            return;
        }

        // Nothing to do when the dual mode is already in the requested state
        if ((config.secondaryConfig != null && isOn) ||
                (config.secondaryConfig == null && !isOn)) {
            return;
        }

        // Teardown and rebuild follow the init order: the camera thread is stopped before the
        // surfaces are dropped, a new thread is created, the config is updated, and then new
        // surfaces, start and surface attach follow.
        release();

        createCameraThread();

        // Set before setupSurfaces because that call decides from this field whether to build the
        // extra surface.
        config.secondaryConfig = secondaryConfig;


        setupSurfaces(config);

        cameraThread.postStart(config);
        cameraThread.postSetSurfaces(mainSurface, extraSurface, previewCallback);
    }

    /**
     * Listener for the main surface. In single mode the incoming frame is passed on directly
     * without copying into mainFrameData.
     */
    @Override
    public void onFrame(FrameData frameData) {
        DualCameraConfig dualCameraConfig = cameraConfig;
        if (dualCameraConfig == null) {
            return;
        }

        if (listener != null) {
            if (dualCameraConfig.secondaryConfig != null) {
                mainFrameData.copyFrom(frameData);
                listener.onFrame2(mainFrameData);
            } else {
                listener.onFrame2(frameData);
            }
        } else {
            MintLog.e(TAG, "onFrameAvailable no output.");
        }
    }

    /**
     * Read by DualCameraThread through its weak reference to deliver state and parameter
     * callbacks.
     */
    public IVideoCapture.Listener getListener(){
        return listener;
    }

}
