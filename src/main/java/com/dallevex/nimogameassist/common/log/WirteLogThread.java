/*
 * Runs queued log work on one background HandlerThread named logThread, which the constructor
 * starts. enqueue sends a message carrying a BaseWirteLog, and the handler calls open on it on
 * that thread. post puts any Runnable in the same queue, so both kinds run in the order they were
 * sent. release clears pending work and quits the looper.
 */
package com.dallevex.nimogameassist.common.log;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

public class WirteLogThread {
    private static final int MSG_WRITE = 0;

    private static final int MSG_RESERVED = 1;

    private HandlerThread thread = new HandlerThread("logThread");
    private Handler handler;

    public WirteLogThread() {
        thread.start();
        setupHandler();
    }

    private void setupHandler() {
        // The handler must be built after thread.start(), because getLooper waits for the started
        // thread's looper.
        handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_WRITE) {
                    WirteLogThread.this.writeMessage(msg);
                }
            }
        };
    }

    /**
     * After release has set handler to null, the NullPointerException is caught and printed, so
     * later calls are dropped.
     */
    void enqueue(BaseWirteLog log) {
        try {
            handler.obtainMessage(MSG_WRITE, log).sendToTarget();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void post(Runnable runnable) {
        try {
            handler.post(runnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void writeMessage(Message msg) {
        if (msg.obj != null && msg.obj instanceof BaseWirteLog) {
            ((BaseWirteLog) msg.obj).open();
        }
    }

    /**
     * Also releases the thread when this object is garbage collected.
     */
    @Override
    protected void finalize() throws Throwable {
        release();
        super.finalize();
    }

    void release() {
        try {
            handler.removeCallbacksAndMessages(null);
            thread.quitSafely();
        } catch (Throwable t) {
            t.printStackTrace();
        }
        handler = null;
        thread = null;
    }
}
