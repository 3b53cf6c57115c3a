package com.dallevex.nimogameassist.beauty.view;

import com.dallevex.mint.aidetect.api.facedetect.STFaceData;
import com.dallevex.mint.capture.api.CaptureError;
import com.dallevex.mint.capture.api.video.camera.CameraParam;
import com.dallevex.mint.client.base.BaseClient;

import java.util.Map;

/**
 * Tracks only whether the camera is open; all other callbacks do nothing.
 */
public class MediaClientListener implements BaseClient.Listener {

    /**
     * Set by the CameraParam callback and cleared by CameraLiveView.stop(); read through
     * isCameraOpened.
     */
    private boolean cameraOpened = false;

    @Override
    public void a(CameraParam param) {
        // Stays true until setCameraOpened(false) is called.
        cameraOpened = true;
    }

    public boolean getCameraOpened() {
        return cameraOpened;
    }

    public void setCameraOpened(boolean cameraOpened) {
        this.cameraOpened = cameraOpened;
    }

    @Override
    public void a() {

    }

    @Override
    public void a(int type) {

    }

    @Override
    public void a(int type, int arg1, int arg2) {

    }

    @Override
    public void a(int type, int arg, String msg) {

    }

    @Override
    public void a(int type, int arg1, boolean arg2, int arg3) {

    }

    @Override
    public void a(long time) {

    }

    @Override
    public void a(STFaceData data) {

    }

    @Override
    public void a(CaptureError error) {

    }

    @Override
    public void a(Map<String, String> info) {

    }

    @Override
    public void a(byte[] data, int size) {

    }

    @Override
    public void b() {

    }

    @Override
    public void b(int arg) {

    }

    @Override
    public void b(Map<String, String> info) {

    }

    @Override
    public void c() {

    }

    @Override
    public void c(int arg) {

    }

    @Override
    public void d() {

    }

    @Override
    public void d(int arg) {

    }

    @Override
    public void e(int arg) {

    }
}
