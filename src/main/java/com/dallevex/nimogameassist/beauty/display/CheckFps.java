/*
 * Compares the measured frame rate with the camera's nominal fps. After start, checkFps is called
 * once per frame. The first call sets the timing marks, then 30 seconds of warm-up pass without
 * any measuring. After that, each window of at least one second yields one fps sample, and once
 * ten samples exist every new sample triggers a check of their rolling average. stop makes every
 * check return true until start resets the state, and release makes them return true for good.
 */
package com.dallevex.nimogameassist.beauty.display;

import com.dallevex.mtp.logwrapper.KLog;

import java.util.LinkedList;

public class CheckFps {
    private static final int MIN_FPS = 5;
    /**
     * Equals 12: the largest amount by which the average may trail cameraFps and still pass.
     */
    private static final int MAX_FPS_DELTA = MIN_FPS+7;
    private static final int SAMPLE_INTERVAL_MS = 1000;
    private static final int SAMPLE_COUNT = 10;
    private static final int WARMUP_DURATION_MS = 30000;

    private long windowStartTime;
    private long frameCount;
    private float fpsSum;
    private long warmupStartTime;
    private LinkedList<Float> fpsSamples = new LinkedList<Float>();
    private boolean inWarmup = true;
    private boolean stopped = true;
    private boolean released = false;

    public void reset() {
        windowStartTime = 0;
        frameCount = 0;
        fpsSum = 0;
        warmupStartTime = 0;
        fpsSamples.clear();
        inWarmup = true;
    }

    public void start() {
        if (stopped && !released) {
            reset();
            stopped = false;
        }
    }

    /**
     * Returns false only when a full sample set averages 5 fps or less, or trails cameraFps by 12
     * or more. With cameraFps 30, an average of 17 fails (13 behind) and an average of 20 passes.
     */
    public boolean checkFps(int cameraFps) {
        if (stopped || released) {
            return true;
        }
        if (windowStartTime == 0) {
            windowStartTime = System.currentTimeMillis();
            warmupStartTime = System.currentTimeMillis();
            return true;
        }
        if (warmupStartTime == 0) {
            warmupStartTime = System.currentTimeMillis();
        }
        if (inWarmup) {
            if (System.currentTimeMillis() - warmupStartTime < 30000) {
                // The window start keeps moving during warm-up, so the first sample counts only
                // frames seen after warm-up ends.
                windowStartTime = System.currentTimeMillis();
                return true;
            } else {
                inWarmup = false;
            }
        }

        frameCount++;
        long interval = System.currentTimeMillis() - windowStartTime;
        if (interval < SAMPLE_INTERVAL_MS) {
            return true;
        }

        // For example, 25 frames over 1250 ms gives 20 fps.
        float fps = 1000.f * frameCount / interval;
        fpsSum += fps;
        fpsSamples.offer(fps);
        windowStartTime = System.currentTimeMillis();
        frameCount = 0;
        int sampleCount = fpsSamples.size();
        if (sampleCount < SAMPLE_COUNT) {
            return true;
        }

        // The average includes the newest sample; the oldest is then dropped, leaving nine, so the
        // next sample makes ten again.
        float averageFps = fpsSum / sampleCount;
        Float head = fpsSamples.poll();
        fpsSum -= (head == null ? 0 : head);
        boolean ok = cameraFps - averageFps < MAX_FPS_DELTA && averageFps > MIN_FPS;
        if (!ok) {
            KLog.info("SenseCameraDisplayDoubleInput", "check fps cameraFps=" + cameraFps + ",averageFps=" + averageFps);
        }
        return ok;
    }

    public void stop() {
        stopped = true;
    }

    public void release() {
        released = true;
    }
}
