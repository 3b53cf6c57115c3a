/*
 * Runs a subclass's doInBackground on a background thread and hands its result to onPostExecute on
 * the main thread. The executor is static and single-threaded, so jobs from every subclass run one
 * at a time in submission order. If doInBackground throws, the trace is printed and onPostExecute
 * is not called.
 */
package com.dallevex.nimo.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class AbsBaseLoaderUtil<T> {

    protected static final ExecutorService sDbEngine = Executors.newSingleThreadExecutor();

    protected static final Handler sHandler = new Handler(Looper.getMainLooper());

    protected void onPostExecute(T result) {
    }

    protected T doInBackground() {
        return null;
    }

    public final void execute() {
        sDbEngine.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                    postResult(doInBackground());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posting through the main-looper handler moves the result off the worker thread; even when
     * called from the main thread, onPostExecute waits for a later message.
     */
    protected void postResult(final T result) {
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                onPostExecute(result);
            }
        });
    }
}
