/*
 * Runs a looper thread that owns one VideoHandler. run prepares the looper, creates the handler,
 * then sets ready under lock so waitUntilReady returns, and loops until the looper quits. When the
 * loop ends, normally or through a Throwable, release calls stopStream and releaseEglCore on this
 * same thread. A Throwable is also reported to the handler as a camera error.
 */
package com.dallevex.mint.client.base.video;

import android.os.Looper;
import android.util.Log;

import com.dallevex.mint.common.logutils.MintLog;

public class VideoThread extends Thread {
    private static final String TAG = "VideoThread";

    private volatile VideoHandler handler;

    private final Object lock = new Object();
    private boolean ready = false;

    VideoThread(String name) {
        setName(name);
    }

    @Override
    public void run() {
        try {
            Looper.prepare();

            handler = new VideoHandler(Looper.myLooper());

            synchronized (lock) {
                ready = true;
                lock.notifyAll();
            }

            Looper.loop();
        } catch (Throwable throwable) {
            MintLog.e(TAG, "run throwable=%s", Log.getStackTraceString(throwable));
            if (handler != null) {
                handler.notifyCameraError(-2, -1, throwable.toString());
            }
        } finally {
            release();

            synchronized (lock) {
                ready = false;
            }
        }
    }

    private void release() {
        MintLog.i(TAG, "release...");
        try {
            handler.stopStream(null);
            handler.releaseEglCore();
        } catch (Throwable e) {
            MintLog.e(TAG, "stopStream exception=%s", e);
            e.printStackTrace();
        }
    }

    /**
     * Blocks with no time limit until run sets ready. Interrupts are ignored, and the loop
     * re-checks the flag after every wakeup.
     */
    public void waitUntilReady() {
        synchronized (lock) {
            while (!ready) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    // ignore
                }
            }
        }
    }

    public VideoHandler getHandler() {
        return handler;
    }
}
