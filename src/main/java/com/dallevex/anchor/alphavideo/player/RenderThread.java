/*
 * Hosts a Looper and its RenderHandler on a dedicated thread. waitUntilReady blocks the caller
 * until run has created the handler, using ready and lock as a handshake. When the loop ends,
 * either by a quit from MSG_RELEASE or by a throwable, the finally block releases the handler's GL
 * and decoder resources on this thread and resets ready.
 */
package com.dallevex.anchor.alphavideo.player;

import android.os.Handler;
import android.os.Looper;

import com.dallevex.anchor.alphavideo.log.ALog;
import com.dallevex.anchor.alphavideo.utils.TagConst;

class RenderThread extends Thread {

    private static final String tag = TagConst.buildTag("RenderThread");

    /**
     * Volatile so that getHandler on another thread sees the handler written in run.
     */
    private volatile RenderHandler handler;
    private final Object lock = new Object();
    private boolean ready = false;

    RenderThread() {
        super(tag);
    }

    Handler getHandler() {
        return handler;
    }

    void waitUntilReady() {
        synchronized (lock) {
            // Rechecks ready after every wakeup and ignores interrupts, so it returns only once
            // ready is true.
            while (true) {
                if (ready) {
                    return;
                }
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                }
            }
        }
    }

    @Override
    public void run() {
        try {
            ALog.info(tag, "run, Looper.prepare");
            Looper.prepare();
            handler = new RenderHandler(Looper.myLooper());
            synchronized (lock) {
                ALog.info(tag, "run, mReady true");
                ready = true;
                lock.notifyAll();
            }
            Looper.loop();
        } catch (Throwable t) {
            ALog.errorFormatted(tag, "run, RenderThread Throwable e=%s", t);
            t.printStackTrace();
        } finally {
            ALog.info(tag, "run, RenderThread quit finally");
            handler.release();
            handler = null;
            synchronized (lock) {
                ready = false;
            }
        }
    }
}
