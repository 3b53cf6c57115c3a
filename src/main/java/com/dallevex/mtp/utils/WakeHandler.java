package com.dallevex.mtp.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

/**
 * Handler of a WakeHandlerPool entry: on the loading thread's looper (the main one if it has
 * none), on a new named HandlerThread, or on a given looper.
 */
public class WakeHandler extends Handler {

    public WakeHandler() {
        this(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    }

    public WakeHandler(String threadName) {
        this(threadName, false);
    }

    public WakeHandler(String threadName, boolean priority) {
        this(startThread(threadName, priority));
    }

    public WakeHandler(Looper looper) {
        super(looper);
    }

    private static Looper startThread(String threadName, boolean priority) {
        HandlerThread thread = new HandlerThread(threadName,
                priority ? Process.THREAD_PRIORITY_FOREGROUND : Process.THREAD_PRIORITY_DEFAULT);
        thread.start();
        return thread.getLooper();
    }
}
