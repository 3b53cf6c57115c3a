/*
 * Keeps one shared camera session for live capture. openCamera puts the longer side first, opens
 * the camera through CameraUtil and copies its id and camera into public fields. startPreview then
 * binds a SurfaceTexture and passes the camera parameters to applyParametersAndStart, which sets
 * size and frame rate and starts the preview. Every preview method returns early while camera is
 * null, so openCamera must succeed first. The previewing flag records whether a running preview
 * has to be stopped before a new texture is bound, and release clears the camera and texture.
 */
package com.dallevex.nimogameassist.rtmp.capture;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.rtmp.util.CameraUtil;

public class CameraLiveHelper {
    private static final String TAG = "CameraLiveHelper";

    private boolean previewing = false;
    /**
     * Created eagerly, and the constructor is private, so every caller shares the same camera
     * fields.
     */
    private static CameraLiveHelper instance = new CameraLiveHelper();

    private CameraLiveHelper() {
    }

    public static CameraLiveHelper getInstance() {
        return instance;
    }

    public int cameraId;
    public Camera camera;
    public SurfaceTexture surfaceTexture;
    /**
     * Display rotation of the last opened camera, in quarter turns.
     */
    public int rotation;
    public static final int PREVIEW_WIDTH = 720;
    public static final int PREVIEW_HEIGHT = 408;

    /**
     * Uses 720x408 at 20 fps.
     */
    public boolean openCamera(boolean rearCamera, int displayOrientation) {
        return openCamera(PREVIEW_WIDTH, PREVIEW_HEIGHT, rearCamera, 20, displayOrientation);
    }

    public boolean openCamera(int width, int height, boolean rearCamera, int frameRate, int displayOrientation) {
        // Always open in landscape: width is the longer side
        if (width < height) {
            int tmp = width;
            width = height;
            height = tmp;
        }
        try {
            // If this throws, false is returned and cameraId, camera and rotation keep their
            // earlier values.
            CameraUtil.openCamera(width, height, rearCamera, frameRate, displayOrientation);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        cameraId = CameraUtil.cameraId;
        camera = CameraUtil.camera;
        rotation = displayOrientation;

        return true;
    }

    /**
     * Zero width and height make applyParametersAndStart skip configuration, so the preview starts
     * with the camera's current parameters.
     */
    public void startPreview(SurfaceTexture surfaceTexture) {
        startPreview(surfaceTexture,0,0,20);
    }
    public void startPreview(SurfaceTexture surfaceTexture, int width, int height) {
        startPreview(surfaceTexture, width, height,20);
    }

    public void startPreview(SurfaceTexture surfaceTexture, int width, int height, int recordFps) {
        // Swaps the sides as openCamera does, so 408x720 becomes 720x408. A 0x0 request is left
        // unchanged.
        if (width < height) {
            int tmp = width;
            width = height;
            height = tmp;
        }
        if(camera==null){
            return;
        }

        Camera.Parameters parameters;
        try {
            // A running preview is stopped first so the new texture is attached to a stopped
            // camera.
            if (previewing) {
                camera.stopPreview();
                previewing = false;
            }
            camera.setPreviewTexture(surfaceTexture);
            previewing = true;
            this.surfaceTexture = surfaceTexture;

            parameters = camera.getParameters();
            if (parameters == null) {
                return;
            }
        } catch (Exception e) {
            LogManager.e(4, TAG, e.toString());
            return;
        }

        applyParametersAndStart(parameters, width, height, recordFps);
    }

    /**
     * Unlike startPreview, this neither swaps the sides nor stops a running preview, and it always
     * asks for 20 fps.
     */
    public void setPreviewSize(int width, int height) {
        if (camera == null) {
            return;
        }

        Camera.Parameters parameters = camera.getParameters();
        if (parameters != null) {
            applyParametersAndStart(parameters, width, height, 20);
        }
    }

    public void setCameraId(int camId) {
        try {
            // On failure the exception is printed, and camera and cameraId keep the previous
            // camera.
            CameraUtil.switchCamera(camId);
            camera = CameraUtil.camera;
            cameraId = camId;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopPreview() {
        if (camera != null) {
            try {
                camera.stopPreview();
            } catch (Exception e) {
                e.printStackTrace();
            }
            previewing = false;
        }
    }

    public void release() {
        previewing = false;
        if (camera != null) {
            // Releasing goes through CameraUtil, which owns the opened camera.
            CameraUtil.releaseCamera();
            camera = null;
        }
        if (surfaceTexture != null) {
            surfaceTexture = null;
        }
    }


    public void applyParametersAndStart(Camera.Parameters parameters, int width, int height, int desiredFrameRate) {
        if (camera == null) {
            return;
        }
        // A zero width keeps the current camera parameters
        if(width!=0){
            // Configuration errors are ignored, so the preview still starts with whatever
            // parameters the camera already had.
            try {
                CameraUtil.configureParameters(parameters, width,height,desiredFrameRate);
                camera.setParameters(parameters);
            }catch (Exception e){
            }
        }

        // If starting fails, previewing is cleared so the next startPreview does not try to stop a
        // preview that is not running.
        try {
            camera.startPreview();
            previewing = true;
        } catch (Exception e) {
            previewing = false;
            LogManager.e(4, TAG, e.toString());
        }
    }
}
