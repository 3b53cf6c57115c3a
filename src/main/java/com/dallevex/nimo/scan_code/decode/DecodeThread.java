package com.dallevex.nimo.scan_code.decode;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dallevex.nimo.scan_code.CaptureActivity;
import com.dallevex.nimo.scan_code.ViewfinderView;
import com.dallevex.nimo.scan_code.camera.CameraManager;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.concurrent.CountDownLatch;

/**
 * The scan screen's decode thread. Its handler takes the codes that ActivityActionHandler sends:
 * 5 starts the camera preview, 9 asks the camera for the next frame, 10 cancels a pending frame,
 * 6 stops the preview and 4 ends the thread. A frame that holds a code goes back to the screen's
 * handler as 3 with the Result, any other frame as 2.
 */
public final class DecodeThread extends Thread {

    private static final int FRAME = 7;

    private final CaptureActivity activity;
    private final ViewfinderView viewfinderView;
    private final MultiFormatReader reader = new MultiFormatReader();
    private final CountDownLatch handlerReady = new CountDownLatch(1);
    private Handler handler;

    public DecodeThread(CaptureActivity activity, ViewfinderView viewfinderView) {
        this.activity = activity;
        this.viewfinderView = viewfinderView;
    }

    public Handler getHandler() {
        try {
            handlerReady.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new Handler(Looper.myLooper(), this::handleMessage);
        handlerReady.countDown();
        Looper.loop();
    }

    private boolean handleMessage(Message message) {
        CameraManager cameraManager = activity.getCameraManager();
        switch (message.what) {
            case 5:
                cameraManager.startPreview();
                break;
            case 9:
                cameraManager.requestPreviewFrame(handler, FRAME);
                break;
            case 10:
                cameraManager.requestPreviewFrame(null, FRAME);
                break;
            case 6:
                cameraManager.stopPreview();
                break;
            case 4:
                Looper.myLooper().quit();
                break;
            case FRAME:
                decode(cameraManager, (byte[]) message.obj, message.arg1, message.arg2);
                break;
        }
        return true;
    }

    private void decode(CameraManager cameraManager, byte[] data, int width, int height) {
        Result result = null;
        try {
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
                    cameraManager.buildLuminanceSource(data, width, height))));
        } catch (ReaderException | IllegalArgumentException e) {
            // no code in this frame
        } finally {
            reader.reset();
        }
        Handler screenHandler = activity.getHandler();
        if (screenHandler == null) {
            return;
        }
        if (result != null) {
            viewfinderView.postInvalidate();
            Message.obtain(screenHandler, 3, result).sendToTarget();
        } else {
            Message.obtain(screenHandler, 2).sendToTarget();
        }
    }
}
