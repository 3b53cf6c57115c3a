package com.dallevex.nimo.scan_code;

import android.os.Handler;
import android.os.Message;

import com.google.zxing.Result;
import com.dallevex.nimo.scan_code.decode.DecodeThread;

/**
 * This class handles all the messaging which comprises the state machine for capture.
 */
public final class ActivityActionHandler extends Handler {

    private enum State { //准备，解码，成功，失败
        PREVIEW,
        DECODE,
        SUCCESS,
        FAIL,
        DONE
    }

    private final CaptureActivity activity;
    private final DecodeThread decodeThread;
    private State state;

    /**
     * Starts the decode thread immediately, so each new handler owns a running thread.
     * stopDecoding asks it to finish and waits up to 500 ms.
     */
    public ActivityActionHandler(CaptureActivity activity) {
        this.activity = activity;
        decodeThread = new DecodeThread(activity, activity.getViewfinderView());
        decodeThread.start();
        state = State.SUCCESS;

    }

    /**
     * stop decoding
     */
    public void stopDecoding(){

        state = State.DONE;
        Message.obtain(decodeThread.getHandler(), 10).sendToTarget();
        Message.obtain(decodeThread.getHandler(), 6).sendToTarget();
        Message.obtain(decodeThread.getHandler(), 4).sendToTarget();

        // The join is bounded, so a slow decode thread delays the caller by at most half a second.
        // Results it posts after that are dropped just below.
        try {
            // Wait at most half a second
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // drop pending decode succeeded / failed messages
        removeMessages(3);
        removeMessages(2);

    }

    @Override
    public void handleMessage(Message message) {
        // Runs on the looper of the thread that built this handler. CaptureActivity builds it in
        // initCamera.
        switch (message.what) {
            // Codes 10, 5 and 9 are forwarded to the decode thread unchanged.
            case 10:
                state = State.PREVIEW;
                Message.obtain(decodeThread.getHandler(), 10).sendToTarget();
                break;
            case 3://解码成功
                state = State.SUCCESS;
                activity.handleDecodeResult((Result) message.obj);
                break;
            case 2: //解码失败
                // We're decoding as fast as possible, so when one decode fails, start another.
                state = State.FAIL;
                activity.onDecodeFailure();
                break;
            case 5:
                state = State.PREVIEW;
                Message.obtain(decodeThread.getHandler(), 5).sendToTarget();
                break;

            case 9: //继续开始解码

                state = State.DECODE;
                Message.obtain(decodeThread.getHandler(), 9).sendToTarget();
                break;
        }
    }
}
