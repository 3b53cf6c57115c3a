/*
 * Implements IRenderMonitor by timing render, beauty and face-detect stages with wall-clock
 * start/end pairs, or by taking reported durations, and forwarding each as an int millisecond
 * sample to the LiveInfoTracker obtained from LiveMonitor; the remaining callbacks do nothing.
 */
package com.dallevex.nimogameassist.common.monitor.liveinfo;

import com.dallevex.mint.common.apm.data.IAudioStatisticsProvider;
import com.dallevex.nimogameassist.common.monitor.module.LiveMonitor;

public class RenderMonitor implements IRenderMonitor {
    /**
     * Looked up lazily and cached; volatile so a tracker found on one thread is seen by others.
     */
    private volatile LiveInfoTracker tracker;
    /**
     * One start timestamp per stage in epoch milliseconds, so runs of the same stage must not
     * overlap or the later start overwrites the earlier one.
     */
    private long renderStartTime = 0;
    private long faceDetectStartTime = 0;
    private long beautyStartTime = 0;

    @Override
    public void onMonitorEvent(String parameter) {
    }

    @Override
    public void onMonitorValue(long value) {
    }

    @Override
    public void onPause(){
    }

    @Override
    public void onResume(){
    }

    @Override
    public void startRender() {
        renderStartTime = System.currentTimeMillis();
    }

    @Override
    public void endRender() {
        LiveInfoTracker monitor = getTracker();
        if (monitor != null) {
            // Elapsed time since the last startRender, cast to int; the sample is dropped while no
            // tracker is available.
            monitor.recordRenderTime((int) (System.currentTimeMillis() - renderStartTime));
        }
    }

    @Override
    public void onAudioStatistics(IAudioStatisticsProvider audioStatistics) {
    }

    @Override
    public void reportAudioTime(long timeMs) {
        LiveInfoTracker monitor = getTracker();
        if (monitor != null) {
            monitor.recordRenderTime((int) timeMs);
        }
    }

    @Override
    public void reportBeautyTime(long timeMs) {
        LiveInfoTracker monitor = getTracker();
        if (monitor != null) {
            monitor.recordBeautyTime((int) timeMs);
        }
    }

    @Override
    public void reportFaceDetectTime(long timeMs) {
        LiveInfoTracker monitor = getTracker();
        if (monitor != null) {
            monitor.recordFaceDetectTime((int) timeMs);
        }
    }

    @Override
    public void reportElapsedTime(long timeMs) {
    }


    @Override
    public void startBeauty() {
        beautyStartTime = System.currentTimeMillis();
    }

    @Override
    public void endBeauty() {
        LiveInfoTracker monitor = getTracker();
        if (monitor != null) {
            monitor.recordBeautyTime((int) (System.currentTimeMillis() - beautyStartTime));
        }
    }

    @Override
    public void startFaceDetect() {
        faceDetectStartTime = System.currentTimeMillis();
    }

    @Override
    public void endFaceDetect() {
        LiveInfoTracker monitor = getTracker();
        if (monitor != null) {
            monitor.recordFaceDetectTime((int) (System.currentTimeMillis() - faceDetectStartTime));
        }
    }

    /**
     * Repeats the LiveMonitor lookup on each call until it returns a non-null tracker, then keeps
     * that instance.
     */
    public LiveInfoTracker getTracker() {
        if (tracker == null) {
            tracker = LiveMonitor.getInstance().getTracker(LiveInfoTracker.class);
        }
        return tracker;
    }
}
