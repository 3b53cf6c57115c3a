/*
 * Watches for missing video and asks its listener to pull the stream again. start hands
 * timeoutTask and pullIntervalMs to the timer, and the caller reports frames through
 * onVideoDataReceived. Each task run clears the received flag, and a run that finds it already
 * clear fires onPullStream, so at least one whole run must pass with no frames before the listener
 * is called.
 */
package com.dallevex.link.common.player;

import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.mint.common.utils.HYSdkEasyTimer;

public class TimePullStream {
    public interface Listener {
        void onPullStream();
    }

    private Listener listener;
    private int pullIntervalMs = 5000;
    /**
     * Starts true so the first task run only clears the flag instead of firing.
     */
    private boolean videoDataReceived = true;
    private final Object lock = new Object();

    private HYSdkEasyTimer timer = new HYSdkEasyTimer();
    private Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            boolean timeout = false;
            // The flag is tested and reset under the lock so a frame reported between the two
            // steps is not lost; the listener is called outside the lock.
            synchronized (lock) {
                if (videoDataReceived) {
                    videoDataReceived = false;
                } else {
                    timeout = true;
                }
            }
            if (timeout && listener != null) {
                MintLog.info("TimePullStream", "has no video data, onPullStream");
                listener.onPullStream();
            }
        }
    };

    public void onVideoDataReceived() {
        synchronized (lock) {
            videoDataReceived = true;
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setPullIntervalMs(int pullIntervalMs) {
        // Read only by start, so a new interval applies from the next start.
        this.pullIntervalMs = pullIntervalMs;
    }

    public void start() {
        MintLog.info("TimePullStream", "start");
        synchronized (lock) {
            // Reset so that time before start does not count as missing video.
            videoDataReceived = true;
        }
        timer.start(pullIntervalMs, timeoutTask);
    }

    public void stop() {
        MintLog.info("TimePullStream", "stop");
        timer.stop();
    }
}
