package com.dallevex.anchor.framerender;

import android.os.Handler;
import android.os.Looper;

import com.dallevex.anchor.render.log.RenderLog;

/**
 * Handler thread with a handler for running long-lived tasks.
 */
public class GLRenderThread extends Thread {

    /**
     * Volatile so that callers on other threads see the handler created in run().
     */
    private volatile GLRenderHandler handler;
    private boolean ready = false;

    private final Object lock = new Object();

    public GLRenderThread() {
        super("GLRenderThread");
    }

    /**
     * Returns the thread's Handler, which can be used to request work to be
     * posted on the thread.  May be null.
     */
    public Handler getHandler() {
        return handler;
    }

    /**
     * Waits until the render thread is ready to receive messages.
     * <p>
     * Call from the UI thread.
     */
    public void waitReady() {
        synchronized (lock) {
            // The loop covers spurious wakeups. Interrupts are swallowed, so this returns only
            // once ready is true.
            while (!ready) {
                try {
                    lock.wait();
                } catch (InterruptedException ie) { /* not expected */ }
            }
        }
    }

    /**
     * Prepares the Handler.
     */
    @Override
    public void run() {
        try {
            RenderLog.info("GLRenderThread", "run, Looper.prepare");
            Looper.prepare();

            // Built after Looper.prepare on this thread so the handler is bound to this looper.
            handler = new GLRenderHandler(Looper.myLooper());
            synchronized (lock) {
                RenderLog.info("GLRenderThread", "run, mReady true");
                // Set under the lock so that waitReady sees the handler already assigned.
                ready = true;
                lock.notifyAll();
            }
            Looper.loop();
        } catch (Throwable t){
            RenderLog.errorFormat("GLRenderThread", "run, RenderThread Throwable e=%s", t);
            t.printStackTrace();
        } finally {
            RenderLog.info("GLRenderThread", "run, RenderThread quit finally");
            // Runs when the loop quits or anything is thrown, so GL cleanup always happens on this
            // thread.
            handler.release();
            handler = null;
            synchronized (lock) {
                // Reset so that a finished thread no longer reports itself ready.
                ready = false;
            }
        }
    }
}
