package com.dallevex.nimo.scan_code.camera;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;

/**
 * The scan screen's back camera: opens it on the preview surface, starts and stops the preview,
 * and hands single preview frames to the decode thread.
 */
public final class CameraManager {

    private final Context context;
    private Camera camera;
    private boolean previewing;
    private Camera.Size previewSize;
    private Rect framingRect;

    public CameraManager(Context context) {
        this.context = context;
    }

    /**
     * The part of the screen the viewfinder frames: width x height, centred horizontally, topOffset
     * pixels from the top.
     */
    public void setManualFramingRect(int width, int height, int topOffset) {
        int left = (context.getResources().getDisplayMetrics().widthPixels - width) / 2;
        framingRect = new Rect(left, topOffset, left + width, topOffset + height);
    }

    public Rect getFramingRect() {
        return framingRect;
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        Camera theCamera = camera;
        if (theCamera == null) {
            theCamera = Camera.open();
            if (theCamera == null) {
                throw new IOException("Camera.open() failed to return object from driver");
            }
            camera = theCamera;
        }
        theCamera.setDisplayOrientation(90);
        theCamera.setPreviewDisplay(holder);
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            previewSize = camera.getParameters().getPreviewSize();
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * The next preview frame goes to handler as message what, with the frame bytes in obj and its
     * width and height in arg1 and arg2. A null handler cancels a pending request.
     */
    public synchronized void requestPreviewFrame(Handler handler, int what) {
        if (camera == null || !previewing) {
            return;
        }
        if (handler == null) {
            camera.setOneShotPreviewCallback(null);
            return;
        }
        Camera.Size size = previewSize;
        camera.setOneShotPreviewCallback((data, theCamera) ->
                handler.obtainMessage(what, size.width, size.height, data).sendToTarget());
    }

    /** The whole preview frame (NV21) as a luminance source for the QR reader. */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        return new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
    }
}
