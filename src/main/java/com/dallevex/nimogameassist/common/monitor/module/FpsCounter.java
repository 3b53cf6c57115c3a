/*
 * Measures frame rate by counting countFrame calls in windows of at least intervalMs, one second
 * by default, on the uptime clock. The first call after a window has elapsed closes it. The count
 * is added to a history, logged and handed to the callback, and then counting restarts. All state
 * changes hold the instance lock.
 */
package com.dallevex.nimogameassist.common.monitor.module;

import android.os.SystemClock;
import android.util.Log;

import com.dallevex.nimogameassist.common.log.LogManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * 计算FPS代码
 */
public class FpsCounter {

    private static final String TAG = "FpsCounter";

    private long lastFrameTime = 0L;
    private int frameCount = 0;

    private ArrayList<Integer> fpsHistory = new ArrayList<>();
    private final String logTag;
    private long intervalMs = 1000;//默认间隔1秒

    public interface FpsCallback {
        void onFps(int fps);
    }

    private FpsCallback callback;

    public FpsCounter(String TAG) {
        this.logTag = TAG + "_" + FpsCounter.TAG;
    }

    public FpsCounter(String TAG, FpsCallback callback) {
        this.logTag = TAG + "_" + FpsCounter.TAG;
        this.callback = callback;
    }

    public int getFrameCount() {
        return frameCount;
    }

    public void countFrame() {
        synchronized (this) {
            long t = SystemClock.uptimeMillis();
            if (t - lastFrameTime >= intervalMs) {
                fpsHistory.add(frameCount);
                // lastFrameTime is 0 only before the first window, so the first entry, the count
                // from before any window began, is recorded but not logged.
                if (lastFrameTime > 0) {
                    Log.d(logTag, String.format(Locale.US, "mFps=%d", frameCount));

                    // The history is written to the log and cleared once it holds 11 windows.
                    if (fpsHistory.size() > 10) {
                        LogManager.info(5, logTag, Arrays.toString(fpsHistory.toArray()));
                        fpsHistory.clear();
                    }
                }
                lastFrameTime = t;
                if (callback != null) {
                    callback.onFps(frameCount);
                }
                frameCount = 0;
            }

            // The frame that closes a window is counted in the next window.
            frameCount++;
        }
    }

    public void reset() {
        synchronized (this) {
            lastFrameTime = 0;
            frameCount = 0;
            fpsHistory.clear();
            // Only the two-argument constructor sets the callback, so after reset no FPS values
            // are delivered.
            callback = null;
        }
    }


}
