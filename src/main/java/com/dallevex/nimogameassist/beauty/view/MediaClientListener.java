/*
 * Receives BaseClient events from the media client and keeps one flag: whether camera parameters
 * have been reported. onCameraParam sets it; CameraLiveView clears it through setCameraOpened when
 * the stream stops and reads it for isCameraOpened. Every other callback is empty, so those events
 * are dropped.
 */
package com.dallevex.nimogameassist.beauty.view;

import com.dallevex.mint.aidetect.api.facedetect.STFaceData;
import com.dallevex.mint.capture.api.CaptureError;
import com.dallevex.mint.capture.api.video.camera.CameraParam;
import com.dallevex.mint.client.base.BaseClient;

import java.util.Map;

public class MediaClientListener implements BaseClient.Listener {

    /**
     * Starts false and turns true only on an onCameraParam call after creation or after a reset.
     */
    private boolean cameraOpened = false;

    @Override
    public void onCameraParam(CameraParam param) {
        cameraOpened = true;
    }

    public boolean getCameraOpened() {
        return cameraOpened;
    }

    public void setCameraOpened(boolean cameraOpened) {
        this.cameraOpened = cameraOpened;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onNetworkStatus(int type) {

    }

    @Override
    public void onStreamInfo(int type, int arg1, int arg2) {

    }

    @Override
    public void onErrorMessage(int type, int arg, String msg) {

    }

    @Override
    public void onStreamStatus(int type, int arg1, boolean arg2, int arg3) {

    }

    @Override
    public void onTimeUpdate(long time) {

    }

    @Override
    public void onFaceData(STFaceData data) {

    }

    @Override
    public void onCaptureError(CaptureError error) {

    }

    @Override
    public void onUploadInfo(Map<String, String> info) {

    }

    @Override
    public void onPcmData(byte[] data, int size) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onUploadError(int arg) {

    }

    @Override
    public void onCloudStreamModified(Map<String, String> info) {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onUploadStateChanged(int arg) {

    }

    @Override
    public void onVideoSent() {

    }

    @Override
    public void onAudioLevel(int arg) {

    }

    @Override
    public void onVideoFrame(int arg) {

    }
}
