package com.duowan.monitor.utility;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * The monitor's one background thread: reports are built and sent on it, in the order posted.
 */
public class MonitorThread {

    private static Handler handler;

    private static synchronized Handler handler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("MonitorThread");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    public static void execute(Runnable runnable) {
        handler().post(runnable);
    }

    public static void executeDelayed(Runnable runnable, long delayMillis) {
        handler().postDelayed(runnable, delayMillis);
    }

    /** Drops a posted runnable that has not run yet. */
    public static void remove(Runnable runnable) {
        handler().removeCallbacks(runnable);
    }
}
