package com.dallevex.mint.capture.api.video.camera;

import com.dallevex.mint.capture.api.video.IVideoCapture;
import com.dallevex.mint.common.logutils.MintLog;

import java.util.Map;

public abstract class ICameraCapture extends IVideoCapture {
    private static final String TAG = "ICameraCapture";

    /**
     * whether the capture support touch focus
     */
    public boolean supportsTouchFocus() {
        // Defaults to false; captures that handle touch focus override this.
        return false;
    }

    /**
     * upgrade {@link CameraConfig} dynamically
     */
    public void configure(CameraConfig config, boolean attached) {
    }

    public abstract void setCameraId(int cameraId);

     public abstract void startPreview();

    public abstract void stopPreview();

    /**
     * return true when camera is still running
     */
    public abstract boolean isRunning();

    /**
     * set camera parameters by {@link CameraParam.SetType}
     *
     * @param values camera params
     */
    public abstract void setCameraParams(Map<CameraParam.SetType, String> values);

    /**
     * set flash
     */
    public abstract void setFlashMode(int mode);

    public abstract void setTorch(boolean enable);

    public abstract void setZoom(float zoom);

    /**
     * Calls the listener at once, on the caller's thread, with getCameraParam(). A null listener
     * is logged and ignored, and no parameters are fetched.
     */
    public void queryCameraParams(CameraParamListener listener) {
        if (listener == null) {
            MintLog.e(TAG, "queryCameraParams, cameraParamListener is null");
            return;
        }
        listener.onCameraParam(getCameraParam());
    }



    protected abstract CameraParam getCameraParam();

}
