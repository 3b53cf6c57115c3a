/*
 * Measures frame rate by recording Choreographer frame timestamps over a window of just under a
 * second, then reporting the result once as a metric. onStart arms the inner sampler, which
 * reposts its frame callback on each frame and records timestamps until the window passes. It then
 * computes the rate, hands it to the listener, which reports it through MonitorSDK, and stops
 * itself. Each start therefore yields at most one reading, and onStop cancels a sample in
 * progress.
 */
package com.duowan.monitor.collector;

import android.view.Choreographer;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.EUnit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FpsCollector extends CycleCollector {

    private OnFpsListener onFpsListener = new OnFpsListener() {
        @Override
        public void onFps(double fps) {
            MonitorSDK.reportMetric(MonitorSDK.createMetric("performance", "fps", fps, EUnit.D));
        }
    };
    /**
     * This field must stay after onFpsListener, because field initializers run in textual order;
     * if the two were swapped, the listener would still be null here and FpsSimple's constructor
     * would throw NullPointerException.
     */
    private FpsCollector.FpsSimple fpsSimple = new FpsCollector.FpsSimple(onFpsListener);

    public FpsCollector() {
        super(60000L);
    }

    @Override
    public void onStart() {
        if (null != fpsSimple) {
            fpsSimple.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (null != fpsSimple) {
            fpsSimple.stop();
        }
    }

    private interface OnFpsListener {
        void onFps(double fps);
    }

    private static class FpsSimple {
        private volatile boolean paused = true;
        private List<Long> frameTimestamps;
        private OnFpsListener listener;
        private Choreographer.FrameCallback frameCallback;
        private long windowStartNanos;
        private final long sampleWindowMs;
        private float frameIntervalMs;

        FpsSimple(OnFpsListener listener) {
            // The window length is 928 ms; converting milliseconds to milliseconds leaves the
            // value unchanged.
            sampleWindowMs = TimeUnit.MILLISECONDS.convert(928L, TimeUnit.MILLISECONDS);
            windowStartNanos = 0L;
            // The assumed frame interval in ms, used to turn a time span into a frame count and,
            // rounded to 17, as the threshold for counting gaps.
            frameIntervalMs = 16.6F;
            frameCallback = new Choreographer.FrameCallback() {
                @Override
                public void doFrame(long frameTimeNanos) {
                    onFrame(frameTimeNanos);
                }
            };
            if (listener == null) {
                throw new NullPointerException("listener can't be null");
            } else {
                this.listener = listener;
                this.frameTimestamps = new ArrayList();
            }
        }

        /**
         * The expected frame count is the first-to-last span divided by 16.6 ms and rounded; the
         * summed gap counts are subtracted from it and the result is scaled to 60. For example, a
         * 913 ms span gives 55 frames, and one 34 ms step counts 2, so the result is round(60.0 /
         * 55 * 53) = 58. A span under about 8.3 ms, including a single timestamp, gives 0 frames
         * and returns 0 instead of dividing by zero.
         */
        private long calculateFps(List<Long> timestamps, List<Integer> deltas) {
            long frameDelta = nanosToFrames((Long) timestamps.get(timestamps.size() - 1) - (Long) timestamps.get(0));
            int droppedFrameCount = 0;

            for (Integer delta : deltas) {
                droppedFrameCount += delta.intValue();
            }

            if (frameDelta == 0L) {
                return 0L;
            } else {
                return Math.round(60.0D / frameDelta * (frameDelta - droppedFrameCount));
            }
        }

        private void clearFrames() {
            this.frameTimestamps.clear();
        }

        /**
         * The first frame after start opens the window and is stored, so the list is never empty
         * when the window expires; the frame that expires the window is not stored. Until then,
         * each frame reposts the callback, because a Choreographer callback fires only once.
         */
        private void onFrame(long timestamp) {
            if (this.paused) {
                // A callback that still runs while paused drops the buffered timestamps and does
                // not repost, which ends the loop.
                this.clearFrames();
            } else {
                if (windowStartNanos == 0L) {
                    windowStartNanos = timestamp;
                }

                if (isWindowExpired(timestamp)) {
                    this.listener.onFps((double) this.calculateFps(this.frameTimestamps, this.computeFrameGaps(this.frameTimestamps)));
                    frameTimestamps.clear();
                    windowStartNanos = 0L;
                    // Sampling ends after one reading, and another reading needs start to be
                    // called again.
                    stop();
                } else {
                    this.frameTimestamps.add(Long.valueOf(timestamp));
                    Choreographer.getInstance().postFrameCallback(frameCallback);
                }
            }

        }

        private long nanosToFrames(long frameDelta) {
            // TimeUnit.convert truncates to whole milliseconds before the division; for example,
            // 913.9 ms becomes 913, and 913 / 16.6 rounds to 55.
            return Math.round(TimeUnit.MILLISECONDS.convert(frameDelta, TimeUnit.NANOSECONDS) / this.frameIntervalMs);
        }

        private long windowNanos() {
            return TimeUnit.NANOSECONDS.convert(this.sampleWindowMs, TimeUnit.MILLISECONDS);
        }

        private boolean isWindowExpired(long currentTimestamp) {
            return currentTimestamp - windowStartNanos > windowNanos();
        }

        /**
         * A gap is counted only when the elapsed time exceeds the interval rounded to whole ms,
         * which is 17 for 16.6. A 17 ms step gives 0, and both 34 ms and 50 ms give 2.
         */
        int framesBetween(long startNanos, long endNanos, float frameIntervalMs) {
            long elapsedTimeMs = TimeUnit.MILLISECONDS.convert(endNanos - startNanos, TimeUnit.NANOSECONDS);
            long intervalMs = Math.round(frameIntervalMs);
            return elapsedTimeMs > intervalMs ? (int) (elapsedTimeMs / intervalMs) : 0;
        }

        /**
         * Skips the first timestamp, then compares each one with its predecessor; steps of one
         * interval or less add nothing, so the list holds only the slow steps.
         */
        List<Integer> computeFrameGaps(List<Long> frameTimestamps) {
            ArrayList frameGaps = new ArrayList();
            long currentTimestamp = -1L;

            for (Long nextTimestamp : frameTimestamps) {
                if (currentTimestamp == -1L) {
                    currentTimestamp = nextTimestamp.longValue();
                    continue;
                }
                int gap = this.framesBetween(currentTimestamp, nextTimestamp.longValue(), (float) this.frameIntervalMs);
                if (gap > 0) {
                    frameGaps.add(Integer.valueOf(gap));
                }

                currentTimestamp = nextTimestamp.longValue();
            }

            return frameGaps;
        }

        /**
         * Synchronized with stop and guarded by paused, so a second start during sampling does not
         * post a second callback. Choreographer.getInstance() is tied to the calling thread's
         * Looper, so this must run on a thread that has one.
         */
        synchronized void start() {
            if (this.paused) {
                this.paused = false;
                Choreographer.getInstance().postFrameCallback(frameCallback);
            }

        }

        /**
         * Removes any pending callback and resets the buffer and window, so the next start samples
         * from scratch.
         */
        synchronized void stop() {
            if (!this.paused) {
                this.paused = true;
                Choreographer.getInstance().removeFrameCallback(frameCallback);
                this.frameTimestamps.clear();
                this.windowStartNanos = 0L;
            }

        }
    }
}
