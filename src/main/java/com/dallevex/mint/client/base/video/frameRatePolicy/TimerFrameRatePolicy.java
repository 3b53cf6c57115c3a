/*
 * Re-emits the latest frame at a fixed rate, using a java.util.Timer thread for ticks and a
 * Handler to deliver frames on the thread that called start. processFrame only stores the frame,
 * and each tick posts a runnable that stamps it and hands it to the listener. Two atomic counters
 * compare posted and executed runnables, so when the Handler thread falls behind, ticks are
 * skipped instead of queuing without limit. start needs a thread with a Looper.
 */
package com.dallevex.mint.client.base.video.frameRatePolicy;

import android.os.Handler;
import android.util.Log;

import com.dallevex.mint.common.data.FrameData;
import com.dallevex.mint.common.logutils.MintLog;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicLong;

/**
 * @class 通过Timer实现帧率控制
 */
public class TimerFrameRatePolicy implements IFrameRatePolicy {

    public static final String TAG = "TimerFrameRatePolicy";
    private static final int MAX_FRAME_SIZE = 100;

    @Override
    public void start(FrameRatePolicyConfig config) {

        // While a timer runs, start is a no-op; call stop before start to apply a different
        // config.
        if (mTimer != null) {
            return;
        }
        mFrameRate = config.frameRate;
        mHandler = new Handler();
        mProduceFrameCount.set(0);
        mConsumeFrameCount.set(0);
        // The period is 1000/frameRate ms in integer math, e.g. 33 ms at 30 fps, and the first
        // tick fires immediately.
        scheduleTimer(mFrameRate, 0);
    }

    private void scheduleTimer(int frameRate, int delay) {
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                postFrame();
            }
        }, delay, 1000/frameRate);
    }

    @Override
    public void updateConfig(FrameRatePolicyConfig config) {
        if(config == null){
            MintLog.e(TAG, "update config = null");
            return;
        }
        if (config.frameRate <= 0) {
            MintLog.e(TAG, "update frameRate <=0, value:%d", config.frameRate);
            return;
        }
        // Only a real rate change restarts the timer. Before start the rate is merely recorded,
        // and start later overwrites it from its own config.
        if (mFrameRate != config.frameRate) {
            mFrameRate = config.frameRate;
            MintLog.info(TAG, "update, frameRate=%d", mFrameRate);
            if (mTimer == null) {
                return;
            }
            cancelTimer();
            // The new timer waits one new period before its first tick, e.g. 1000/25 = 40 ms at 25
            // fps.
            scheduleTimer(mFrameRate, 1000/mFrameRate);
        }
    }

    @Override
    public void stop() {
        if (mTimer == null) {
            return;
        }
        cancelTimer();
    }

    /**
     * Counters are reset along with the timer so a restarted timer does not inherit an old
     * backlog. purge clears cancelled tasks from the timer's queue.
     */
    private void cancelTimer() {
        mProduceFrameCount.set(0);
        mConsumeFrameCount.set(0);
        mTimer.cancel();
        mTimer.purge();
        mTimer = null;
    }

    @Override
    public void processFrame(FrameData frame) {
        mFrame = frame;
    }

    @Override
    public void setListener(Listener listener) {
        mListener = listener;
    }

    private void postFrame() {
        // Runs on the timer thread; a tick that arrives after stop has nulled mTimer is ignored.
        if ((mHandler == null) ||
                (mTimer == null))
            return;

        // Ticks are skipped once posted runnables exceed executed ones by more than
        // MAX_FRAME_SIZE. With none executed, the 101st post still goes through and later ticks
        // are dropped.
        if (mProduceFrameCount.get() > mConsumeFrameCount.get() + MAX_FRAME_SIZE) {
            Log.e(TAG, "distance of mProduceFrameCount and mConsumeFrameCount is more than MAX_FRAME_SIZE, so drop it.");
            return;
        }

        mProduceFrameCount.addAndGet(1);

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Counted even when no listener or frame is set, so the backlog check tracks
                // executed runnables, not delivered frames.
                mConsumeFrameCount.addAndGet(1);
                if(mListener != null && mFrame != null){
                    // The stored frame object is stamped in place, so each repeated delivery of
                    // the same frame carries a fresh timestamp.
                    mFrame.timestamp = System.nanoTime();
                    mListener.onFrame(mFrame);
                }
            }
        });
    }

    private Handler mHandler;
    private Timer mTimer;

    private FrameData mFrame;
    private Listener mListener;
    private int mFrameRate;

    private AtomicLong mProduceFrameCount = new AtomicLong(0);
    private AtomicLong mConsumeFrameCount = new AtomicLong(0);
}
