/*
 * Runs a one-off network quality probe through an HYInteractiveLiveProxy and reports a single
 * level to a callback. measure builds an instance, whose constructor creates the proxy and
 * registers the quality handler, then starts the test. The test schedules a 10-second timeout and
 * starts the probe. A quality event, a -1 return from the probe start, or the timeout can each
 * report, but only whichever first wins finish() calls the callback; failure and timeout both
 * report level 5. The wrapper callback in measure then stops the instance.
 */
package com.dallevex.nimogameassist.agora.speed;

import android.content.Context;

import com.dallevex.nimogameassist.common.pool.RunThreadPool;
import com.dallevex.wrapper.HYInteractiveLiveProxy;

import java.util.concurrent.Future;

/**
 * @desc : show测速
 */
public class ShowTestSpeed {

    /**
     * 10 000 ms; if no result arrives by then, the timeout reports level 5.
     */
    private static final int TIMEOUT_MS = 1000 * 10;
    private Future timeoutFuture;
    /**
     * Set once by finish() under the instance lock and never cleared, so each instance reports at
     * most one result.
     */
    private boolean finished;
    private HYInteractiveLiveProxy proxy;
    private ShowTestSpeedCallback callback;


    private ShowTestSpeed(Context context) {
        proxy = new HYInteractiveLiveProxy(context, 2);
        registerEventHandler();
    }

    /**
     * Each call builds a fresh instance; the wrapper forwards the result and then stops the test,
     * which cancels the timeout and calls proxy.release2().
     */
    public static void measure(Context context, long expected_bitrate, ShowTestSpeedCallback callback) {
        final ShowTestSpeed speedTest = new ShowTestSpeed(context);
        speedTest.setCallback(new ShowTestSpeed.ShowTestSpeedCallback() {
            @Override
            public void onResult(int speed) {
                if (callback != null) {
                    callback.onResult(speed);
                }
                // Runs on whichever thread delivered the result, after the caller's callback has
                // returned.
                speedTest.stop();
            }
        });
        speedTest.startTest(expected_bitrate);
    }

    private void registerEventHandler() {
        proxy.addHandler(new HYInteractiveLiveProxy.EventHandler(){
            public void onLastmileQuality(int quality, int intervalBitrateKB) {
                // A quality event that arrives after the timeout or failure has already reported
                // is dropped, but it still cancels any pending timeout.
                if (finish() && callback != null) {
                    callback.onResult(quality);
                }
                cancelTimeout();
            }
        });
    }

    private void setCallback(ShowTestSpeed.ShowTestSpeedCallback callback) {
        this.callback = callback;
    }

    private void startTest(long expected_bitrate) {
        startTimeout();
        proxy.startLastmileProbe(expected_bitrate, 1, 2000, 5, new HYInteractiveLiveProxy.OnCallResult(){
            public void onResult(int ret) {
                // Only -1 counts as a failed start; any other return leaves the quality event or
                // the timeout to decide the result.
                if (ret == -1) {
                    if (finish() && callback != null) {
                        callback.onResult(5);
                    }
                    cancelTimeout();
                }
            }
        });
    }

    /**
     * Only the first caller gets true, e.g. if the timeout and a quality event race, just one of
     * them reports.
     */
    private synchronized boolean finish() {
        if (finished) {
            return false;
        }
        finished = true;
        return true;
    }

    private synchronized void cancelTimeout() {
        if (timeoutFuture != null && !timeoutFuture.isDone()) {
            timeoutFuture.cancel(true);
        }
        // Cleared even when the future had already run, so a later cancel finds nothing to act on.
        timeoutFuture = null;
    }

    private synchronized void startTimeout() {
        // Drops any earlier timeout, so at most one is pending per instance.
        cancelTimeout();
        timeoutFuture = RunThreadPool.schedule(new Runnable() {
            public void run() {
                if (finish() && callback != null) {
                    callback.onResult(5);
                }
                // Locks because cancelTimeout reads and writes the same field from other threads.
                synchronized (ShowTestSpeed.this) {
                    timeoutFuture = null;
                }
            }
        }, TIMEOUT_MS);
    }

    private void stop() {
        cancelTimeout();
        // The timeout is cancelled first, so it cannot fire after the proxy is released.
        proxy.release2();
    }

    public interface ShowTestSpeedCallback {
        void onResult(int level);
    }
}
