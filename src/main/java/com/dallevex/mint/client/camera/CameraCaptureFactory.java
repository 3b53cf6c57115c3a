/*
 * Maps a camera type name to an ICameraCapture implementation and passes the video source id to
 * its constructor.
 */
package com.dallevex.mint.client.camera;

import android.text.TextUtils;

import com.dallevex.mint.capture.api.video.camera.ICameraCapture;
import com.dallevex.mint.capture.camera.Camera1Capture;
import com.dallevex.mint.capture.camera.Camera2Capture;
import com.dallevex.mint.capture.camera.asyncamera1.AsyncCamera1Capture;
import com.dallevex.mint.capture.camera.dualcamera.DualCameraCapture;
import com.dallevex.mint.common.logutils.MintLog;

public class CameraCaptureFactory {

    private static final String TAG = "CameraCaptureFactory";

    public static ICameraCapture createCapture(String cameraType, int videoSrcId) {

        MintLog.info(TAG, "createCameraCapture, cameraType=%s", cameraType);
        // Null or empty names fall through to the AsynCamera1Capture case, which builds
        // AsyncCamera1Capture.
        if(TextUtils.isEmpty(cameraType)){
            cameraType = "AsynCamera1Capture";
        }
        ICameraCapture capture = null;

        switch (cameraType) {
            case "Camera2Capture":
                capture = new Camera2Capture(videoSrcId);
                break;
            case "DualCameraCapture":
                capture = new DualCameraCapture(videoSrcId);
                break;
            case "AsynCamera1Capture":
                capture = new AsyncCamera1Capture(videoSrcId);
                break;
            // Any unrecognised name, including a misspelt one, yields Camera1Capture, so the
            // method never returns null.
            default:
                capture =  new Camera1Capture(videoSrcId);
        }
        return capture;
    }
}
