/*
 * Runs a looper thread that owns one AudioHandler. run builds the handler, signals awaitReady, and
 * loops until the looper quits or a throwable ends it. Either way, its finally block calls the
 * handler's stopStream on this thread and clears ready.
 */
package com.dallevex.mint.client.base.audio;

import android.os.Looper;

import com.dallevex.mint.common.logutils.MintLog;

public class AudioThread extends Thread {

    private static final String TAG = "AudioThread";

    private final Object lock = new Object();

    private boolean ready = false;

    private volatile AudioHandler handler;

    AudioThread(String name) {
        setName(name);
    }

    @Override
    public void run() {

        try {

            Looper.prepare();
            handler = new AudioHandler(Looper.myLooper());

            synchronized (lock) {
                ready = true;
                lock.notifyAll();
            }

            Looper.loop();

        } catch (Throwable throwable) {

            MintLog.e(TAG, "run throwable=%s", throwable);
            throwable.printStackTrace();

        } finally {

            try {
                handler.stopStream();

            } catch (Exception e) {

                MintLog.e(TAG, "stopStream exception=%s", e);
                e.printStackTrace();
            }

            synchronized (lock) {
                ready = false;
            }
        }

    }

    void awaitReady() {
        synchronized (lock) {
            while (!ready) {
                try {
                    // An interrupt is swallowed and the wait resumes, so awaitReady returns only
                    // once ready is true.
                    lock.wait();
                } catch (InterruptedException e) {
                    // Keep waiting
                }
            }
        }
    }

    /**
     * Read this after awaitReady; before that it may be null.
     */
    public AudioHandler getHandler() {
        return handler;
    }

}
