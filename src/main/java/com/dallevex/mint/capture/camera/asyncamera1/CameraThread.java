/*
 * Runs a Looper thread that owns a Camera1 instance and carries out each camera operation on
 * itself. Callers start the thread, call waitUntilReady, and then post work through CameraHandler.
 * Its methods wrap each request in a Message, which handleMessage dispatches back to the thread's
 * protected methods in arrival order. openCamera builds a Camera1 from a CameraConfig, collects
 * its capabilities into a Camera1Param, and reports them through Listener, either directly or via
 * a supplied callback handler. Switch and restart reuse the stored config by releasing the current
 * camera and opening again. A shutdown message quits the looper, after which run releases the
 * camera and the thread ends.
 */
package com.dallevex.mint.capture.camera.asyncamera1;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.dallevex.mint.capture.api.video.camera.Camera1Param;
import com.dallevex.mint.capture.api.video.camera.CameraConfig;
import com.dallevex.mint.capture.api.video.camera.CameraFaceType;
import com.dallevex.mint.capture.api.video.camera.CameraParam;
import com.dallevex.mint.capture.api.video.surface.ISurface;
import com.dallevex.mint.capture.camera.camera1.Camera1;
import com.dallevex.mint.common.apm.ApmTrackerCore;
import com.dallevex.mint.common.logutils.MintLog;

import java.lang.ref.WeakReference;

public class CameraThread extends Thread {
    private static final String TAG = "CameraThread";
    /**
     * Used only for the ready handshake between run and waitUntilReady.
     */
    private final Object lock = new Object();

    /**
     * Holds the reference passed in the open message, so edits the capture class makes to its own
     * cameraConfig (orientation, flashEnabled, quality) are seen here.
     */
    protected CameraConfig cameraConfig;
    protected CameraParam cameraParam;
    protected Camera1 camera;
    protected Listener listener;
    /**
     * Created in run on this thread, so it is bound to this thread's Looper. It is volatile so
     * other threads see it after waitUntilReady.
     */
    protected volatile CameraHandler handler;
    private boolean ready = false;
    /**
     * When null, listener callbacks run directly on the camera thread.
     */
    private Handler callbackHandler;

    public CameraConfig getCameraConfig() {
        return cameraConfig;
    }

    public void setListener(Listener listener, Handler callbackHandler) {
        this.listener = listener;
        this.callbackHandler = callbackHandler;
    }

    @Override
    public void run() {
        // Looper.prepare must come before the handler is created, because the handler binds to the
        // current thread's looper.
        Looper.prepare();
        handler = new CameraHandler(this);
        // ready is set and waiters are woken only after the handler exists.
        synchronized (lock) {
            ready = true;
            lock.notifyAll();
        }
        // Processes messages until shutdown quits the looper, then releases the camera as a final
        // step even if no release message ran.
        Looper.loop();
        releaseCamera();
    }

    public void waitUntilReady() {
        synchronized (lock) {
            // The loop rechecks ready to cover spurious wakeups, and an interrupt does not end the
            // wait.
            while (!ready) {
                try {
                    lock.wait();
                } catch (InterruptedException ie) {
                }
            }
        }
    }

    /**
     * Reached only through MSG_SHUTDOWN, because Looper.myLooper must return this thread's looper.
     * quit drops any messages still queued behind it.
     */
    private void shutdown() {
        MintLog.info(TAG, "shutdown");
        Looper looper = Looper.myLooper();
        looper.quit();
    }

    public CameraHandler getHandler() {
        return handler;
    }

    protected void openCamera(CameraConfig config) {
        cameraConfig = config;
        camera = new Camera1();
        // On failure the error is reported and the Camera1 is stopped, but camera stays assigned
        // and cameraParam keeps its previous value.
        if (!camera.startCamera(cameraConfig)) {
            ApmTrackerCore.getInstance().reportCameraOpenFailed();
            camera.stopCamera();
            return;
        }
        int maxFps = camera.getMaxPreviewFps();

        Camera1Param cameraParam = new Camera1Param();

        Camera.Size size = camera.getPreviewSize();

        if (size != null) {
            cameraParam.previewWidth = size.width;
            cameraParam.previewHeight = size.height;
        }

        cameraParam.fps = maxFps;
        cameraParam.zoomSupported = camera.isZoomSupported();
        cameraParam.flashSupported = camera.isFlashSupported();
        cameraParam.focusSupported = camera.isFocusSupported();
        cameraParam.exposureSupported = camera.isExposureSupported();

        cameraParam.flashOn = false;
        // Zoom is advertised as a range from 0 to the maximum returned by getMaxZoom2.
        cameraParam.zoomRange = new float[]{0.0f, camera.getMaxZoom2()};
        cameraParam.exposureRange = camera.getExposureRange();

        final Camera1Param fCameraParam = cameraParam;
        // Stored before the callbacks run, so getCameraParam already returns the new value inside
        // them.
        this.cameraParam = fCameraParam;

        // With a callback handler, both callbacks are posted to its thread as one runnable;
        // otherwise they run here on the camera thread. In both cases the max preview fps is
        // passed as the orientation argument.
        if (callbackHandler != null) {
            final int fMaxFps = maxFps;
            callbackHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onCameraOrientation(fMaxFps);
                        listener.onCameraParamChanged(fCameraParam);
                    }
                }
            });
        } else {
            if (listener != null) {
                listener.onCameraOrientation(maxFps);
                listener.onCameraParamChanged(fCameraParam);
            }
        }

        // Reached only after a successful start, and hands the raw android.hardware.Camera to the
        // config's callback.
        if (cameraConfig != null && cameraConfig.cameraCallback != null) {
            cameraConfig.cameraCallback.onCameraOpened(camera.getCamera());
        }
    }

    protected void startPreview(ISurface surface, Camera.PreviewCallback previewCallback) {
        if (camera != null) {
            camera.startPreview(surface, previewCallback);
        }
    }

    protected void switchCamera() {

        if (cameraConfig == null) {
            Log.e(TAG, "switchCamera, mConfig == null");
            return;
        }

        MintLog.info(TAG, "switchCamera");

        // The current camera is closed first. The stored orientation then goes through
        // CameraFaceType.switchFaceType, and the camera is reopened with the updated config.
        releaseCamera();

        if (cameraConfig != null) {
            cameraConfig.orientation = CameraFaceType.switchFaceType(cameraConfig.orientation);
        }
        openCamera(cameraConfig);
    }

    /**
     * Nulling camera turns later setter messages into no-ops until the next open. Calling this
     * again with no camera does nothing.
     */
    protected void releaseCamera() {
        if (camera != null) {
            camera.stopCamera();
            camera = null;
        }
    }

    /**
     * Same sequence as switchCamera, but the facing is left unchanged.
     */
    protected void restartCamera() {

        if (cameraConfig == null) {
            Log.e(TAG, "restartCamera, mConfig == null");
            return;
        }

        MintLog.info(TAG, "restartCamera");
        releaseCamera();

        openCamera(cameraConfig);
    }

    protected void setZoom(float ratio) {
        if (camera != null) {
            camera.setZoom2(ratio);
        }
    }

    protected void setFlash(boolean isOn) {
        if(camera != null) {
            camera.setFlash2(isOn);
        }
    }

    protected void setExposureCompensation(int progress) {
        if(camera != null) {
            camera.setExposureCompensation(progress);
        }
    }

    protected void applyFaceType() {
        if(camera != null) {
            // Reads cameraConfig, which openCamera always sets before creating camera.
            camera.setFacing(cameraConfig.orientation);
        }
    }

    public boolean isCameraOpened() {
        // A Camera1 whose start failed stays assigned, so this also checks isCameraOpenFailed.
        return camera != null && !camera.isCameraOpenFailed();
    }

    public CameraParam getCameraParam() {
        return cameraParam;
    }

    /**
     * Its public methods only post messages and may be called from any thread. handleMessage then
     * runs each request on the camera thread in posting order.
     */
    public static class CameraHandler extends Handler {
        private static final int MSG_OPEN_CAMERA = 0;
        private static final int MSG_START_PREVIEW = 1;
        private static final int MSG_SWITCH_CAMERA = 2;
        private static final int MSG_RELEASE_CAMERA = 3;
        private static final int MSG_RESTART_CAMERA = 4;
        private static final int MSG_SET_ZOOM = 5;
        private static final int MSG_SET_FLASH = 6;
        private static final int MSG_SET_EXPOSURE = 7;
        private static final int MSG_SET_FACE_TYPE = 8;
        private static final int MSG_SHUTDOWN = 9;

        /**
         * Weak, so pending messages do not keep the thread object reachable. Once it is cleared,
         * handleMessage ignores every message.
         */
        private WeakReference<CameraThread> threadRef;

        CameraHandler(CameraThread thread) {
            threadRef = new WeakReference<CameraThread>(thread);
        }

        public void openCamera(CameraConfig config) {
            sendMessage(Message.obtain(this, MSG_OPEN_CAMERA, config));
        }


        public void startPreview(ISurface surface, Camera.PreviewCallback previewCallback) {
            // Message.obj holds one object, so the surface and callback travel as a two-element
            // array that handleMessage unpacks by index.
            Object[] objs = new Object[2];
            objs[0] = surface;
            objs[1] = previewCallback;
            sendMessage(Message.obtain(this, MSG_START_PREVIEW, objs));
        }

        public void switchCamera() {
            sendMessage(Message.obtain(this, MSG_SWITCH_CAMERA));
        }

        public void releaseCamera() {
            sendMessage(Message.obtain(this, MSG_RELEASE_CAMERA));
        }


        public void restartCamera() {
            sendMessage(Message.obtain(this, MSG_RESTART_CAMERA));
        }

        public void setZoom(float ratio){
            // The float is boxed into msg.obj and unboxed by the cast in handleMessage; the
            // boolean and int setters work the same way.
            sendMessage(Message.obtain(this,MSG_SET_ZOOM,ratio));
        }

        public void setFlash(boolean isOn){
            sendMessage(Message.obtain(this,MSG_SET_FLASH,isOn));
        }

        public void setExposureCompensation(int progress){
            sendMessage(Message.obtain(this,MSG_SET_EXPOSURE,progress));
        }

        public void setFaceType(){
            sendMessage(Message.obtain(this,MSG_SET_FACE_TYPE));
        }

        public void shutdown() {
            sendMessage(Message.obtain(this, MSG_SHUTDOWN));
        }

        @Override
        public void handleMessage(Message msg) {

            if (threadRef.get() == null) {
                Log.i(TAG, "mWeakCameraThread.get() == null");
                return;
            }

            switch (msg.what) {
                case MSG_OPEN_CAMERA:
                    threadRef.get().openCamera((CameraConfig) msg.obj);
                    break;
                case MSG_START_PREVIEW:
                    Object[] objs = (Object[]) msg.obj;
                    threadRef.get().startPreview((ISurface) objs[0], (Camera.PreviewCallback) objs[1]);
                    break;
                case MSG_SWITCH_CAMERA:
                    threadRef.get().switchCamera();
                    break;
                case MSG_RELEASE_CAMERA:
                    threadRef.get().releaseCamera();
                    break;
                case MSG_RESTART_CAMERA:
                    threadRef.get().restartCamera();
                    break;
                case MSG_SET_ZOOM:
                    threadRef.get().setZoom((float) msg.obj);
                    break;
                case MSG_SET_FLASH:
                    threadRef.get().setFlash((boolean) msg.obj);
                    break;
                case MSG_SET_EXPOSURE:
                    threadRef.get().setExposureCompensation((int) msg.obj);
                    break;
                case MSG_SET_FACE_TYPE:
                    threadRef.get().applyFaceType();
                    break;
                case MSG_SHUTDOWN:
                    // Quits the looper, so any message posted after shutdown is never handled.
                    threadRef.get().shutdown();
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Callbacks from openCamera, delivered on the callback handler's thread, or on the camera
     * thread when no handler is given.
     */
    public interface Listener {
        void onCameraParamChanged(CameraParam cameraParam);

        void onCameraOrientation(int cameraOrientation);

        void onCameraReleased();
    }
}
