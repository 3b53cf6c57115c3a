/*
 * Calls onProgress repeatedly on the main thread through a list of stages, each with its own delay
 * and tick count. tick reports the 1-based stage number and the count within that stage. Once a
 * stage's threshold is reached, the poller moves to the next stage. After the last stage the index
 * wraps to 0 and no further tick is scheduled, so the run ends. Calling start again restarts from
 * the first stage.
 */
package com.dallevex.nimo.livingroom.widget.giftsend.module;

import android.os.Handler;
import android.os.Looper;

import com.dallevex.nimo.livingroom.widget.giftsend.ListEx;

import huya.com.libcommon.log.LogManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 按阶段调用一个方法，并且可以在控制每个阶段的延时时间和回调次数的轮询器。
 */
public abstract class ProgressivePoller {


    /**
     * 一个轮询阶段的定义方式
     * delayMs : 两次onProgress回调之间的延时时间
     * tickThreshold : 执行onProgress回调的次数
     */
    public static class ProgressParam {
        public ProgressParam(int delayMs, int tickThreshold) {
            this.delayMs = delayMs;
            this.tickThreshold = tickThreshold;
        }

        public final int delayMs;
        public final int tickThreshold;
    }

    /**
     * Created lazily by the first start and bound to the main looper.
     */
    private Handler handler;
    private final List<ProgressParam> params = new ArrayList<>();
    private int listIndex;
    private int tickCount;
    private Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            tick();
        }
    };

    /**
     * 添加一个轮询阶段
     */
    public final void addParam(ProgressParam param) {
        ListEx.addSafely(params, param);
    }

    public final void start() {
        // A repeat start calls stop first, which cancels the pending tick and clears both counters
        // so the run begins again at stage 1.
        if (this.handler == null) {
            this.handler = new Handler(Looper.getMainLooper());
        } else {
            stop();
        }
        // The first tick runs synchronously on the caller's thread; later ticks run on the main
        // thread.
        tick();
    }

    private void tick() {
        int tickCount = (++this.tickCount);
        // progress is captured before any advance, so with one stage (delay 100, threshold 3) the
        // calls are (1,1), (1,2), (1,3) and the run then ends.
        int progress = listIndex + 1;
        ProgressParam param = ListEx.getOrDefault(params, listIndex, null);
        boolean isListEnd = false;
        // With no stage at this index the count still grows, nothing is rescheduled and onProgress
        // is still called once.
        if (param != null && tickCount >= param.tickThreshold) {
            this.tickCount = 0;
            if (++listIndex >= params.size()) {
                listIndex = 0;
                isListEnd = true;
            }
        }

        if (this.handler != null) {
            this.handler.removeCallbacks(tickRunnable);
        }

        if (!isListEnd) {
            // The delay is taken from the stage about to run, so the first tick of a new stage
            // waits that stage's delay.
            ProgressParam nextParam = ListEx.getOrDefault(params, listIndex, null);
            if (nextParam != null) {
                if(handler != null) {
                    this.handler.postDelayed(tickRunnable, nextParam.delayMs);
                }
            }
        }

        LogManager.d("ProgressivePoller", "huehn progress : " + progress + "      count : " + tickCount);
        onProgress(progress, tickCount);
    }

    public final void stop() {
        if (this.handler != null)
            this.handler.removeCallbacks(tickRunnable);
        listIndex = tickCount = 0;
    }

    protected abstract void onProgress(int progress, int tickCount);
}
