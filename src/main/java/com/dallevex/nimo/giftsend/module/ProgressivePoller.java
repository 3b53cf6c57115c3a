/*
 * Runs a staged tick sequence on the main looper and reports every tick to onProgress. Each
 * ProgressParam is one stage: its ticks are posted delay ms apart, and after tickThreshold ticks
 * the poller moves to the next stage. After the last stage it resets to the first and stops
 * posting. Stages are added with addParam before start. handler, stageIndex and tickCount are
 * shared by start, stop and the posted runnable.
 */
package com.dallevex.nimo.giftsend.module;

import android.os.Handler;
import android.os.Looper;

import com.dallevex.nimo.giftsend.ListEx;
import com.dallevex.nimo.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class ProgressivePoller {

    private       Handler           handler;
    private       int               stageIndex;
    private       int               tickCount;
    private       Runnable          tickRunnable = new Runnable() {
        @Override
        public void run() {
            dispatchTick(ProgressivePoller.this);
        }
    };
    private final List<ProgressParam> params       = new ArrayList<>();

    static void dispatchTick(ProgressivePoller poller) {
        poller.advance();
    }

    /**
     * Example with params (100 ms, 3) and (50 ms, 2): the ticks report (1, 1), (1, 2), (1, 3),
     * then (2, 1), (2, 2), and polling ends. progress is taken before the stage advances, so the
     * tick that completes a stage still reports that stage. With no params nothing is posted, and
     * onProgress(1, 1) runs once.
     */
    private void advance() {
        boolean keepPolling = true;
        int  newTickCount = ++tickCount;
        int  previousIndex = stageIndex;
        int  progress = previousIndex + 1;
        ProgressParam currentParam = (ProgressParam) ListEx.get(params, previousIndex, null);

        if (currentParam != null && newTickCount >= currentParam.tickThreshold) {
            tickCount = 0;
            if (++stageIndex >= params.size()) {
                stageIndex = 0;
                keepPolling = false;
            }
        }

        if (handler != null) {
            // Drops any pending tick, so a tick run directly by start never leaves two runnables
            // queued.
            handler.removeCallbacks(tickRunnable);
        }

        if (keepPolling) {
            ProgressParam nextParam = (ProgressParam) ListEx.get(params, stageIndex, null);
            if (nextParam != null && handler != null) {
                handler.postDelayed(tickRunnable, nextParam.delay);
            }
        }
        LogUtil.debugWithTag("ProgressivePoller", "huehn progress : " +
                progress + "      count : " + newTickCount);
        onProgress(progress, newTickCount);
    }

    public final void addParam(ProgressParam param) {
        ListEx.add(params, param);
    }

    public final void start() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        } else {
            stop();
        }
        // The first tick runs at once on the caller's thread. Later ticks wait for a stage delay
        // on the main looper.
        advance();
    }

    public final void stop() {
        if (handler != null) {
            handler.removeCallbacks(tickRunnable);
        }
        // stop keeps the handler, so a later start reuses it.
        stageIndex = 0;
        tickCount = 0;
    }

    /**
     * 通知进度变化.
     *
     * @param index 当前执行到的位置. (从1开始)
     * @param count 当前执行到的位置循环执行的次数. (从1开始)
     */
    protected abstract void onProgress(int index, int count);

    /**
     * A stage's tick spacing in ms and the number of ticks it lasts. A threshold of 0 or 1 ends
     * the stage on its first tick.
     */
    public static class ProgressParam {

        public final int delay;
        public final int tickThreshold;

        public ProgressParam(int delay, int tickThreshold) {
            this.delay = delay;
            this.tickThreshold = tickThreshold;
        }
    }
}
