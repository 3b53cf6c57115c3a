/*
 * Re-emits the most recent frame at a fixed rate driven by a Handler message loop, independent of
 * how often frames arrive. processFrame only stores the latest frame. A PolicyHandler posts itself
 * a delayed message each period, and each message delivers the stored frame and schedules the
 * next. The same frame may therefore be delivered repeatedly, or skipped when newer ones arrive
 * between ticks. start builds the Handler with the no-argument constructor, so it must run on a
 * thread with a Looper.
 */
package com.dallevex.mint.client.base.video.frameRatePolicy;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import com.dallevex.mint.common.data.FrameData;
import com.dallevex.mint.common.logutils.MintLog;

import java.lang.ref.WeakReference;
import java.util.Locale;

/**
 * @class 通过Handler控制帧率
 */
public class HandlerFrameRatePolicy implements IFrameRatePolicy {

    public static final String TAG = "HandlerFrameRatePolicy";

    public HandlerFrameRatePolicy() {
    }

    @Override
    public void start(FrameRatePolicyConfig config) {
        // Pending ticks of the earlier handler are removed before it is replaced, so restarting
        // leaves only one loop running.
        if (mPolicyHandler != null) {
            mPolicyHandler.cancelPending();
        }
        mPolicyHandler = new PolicyHandler(this);
        if (config.frameRate <= 0) {
            MintLog.e(TAG, "update frameRate <=0, value:%d", config.frameRate);
            return;
        }
        // Integer milliseconds: 30 fps gives 1000/30 = 33 ms, about 30.3 ticks per second.
        mPolicyHandler.setDelay(1000/config.frameRate);
        mPolicyHandler.scheduleNext();
    }

    @Override
    public void updateConfig(FrameRatePolicyConfig config) {
        if (config.frameRate <= 0) {
            MintLog.e(TAG, "update frameRate <=0, value:%d", config.frameRate);
            return;
        }
        if (mPolicyHandler != null) {
            // Removing the queued tick first keeps a single loop, and the first tick at the new
            // rate comes one full new period from now.
            mPolicyHandler.cancelPending();
            mPolicyHandler.setDelay(1000/config.frameRate);
            mPolicyHandler.scheduleNext();
        }
    }

    @Override
    public void stop() {
        if (mPolicyHandler == null) {
            return;
        }
        // Only pending ticks are removed. The stored frame and listener remain, so a later
        // updateConfig resumes ticking on the same handler.
        mPolicyHandler.cancelPending();
    }

    @Override
    public void processFrame(FrameData frame) {
        mFrame = frame;
    }

    @Override
    public void setListener(Listener listener) {
        mListener = listener;
    }

    /**
     * Runs on the handler's thread. Until both a listener and a first frame exist, ticks deliver
     * nothing but the loop keeps going.
     */
    private void dispatchFrame() {
        if(mListener != null && mFrame != null){
            mListener.onFrame(mFrame);
        }
    }

    /**
     * Holds its parent only weakly, so queued messages do not keep the policy alive. Once the
     * parent is collected, the next message logs an error and sends no follow-up, ending the loop.
     */
    private static class PolicyHandler extends Handler {

        private static final String TAG = "PolicyHandler";

        private static final int MSG_RESULT = 0;

        private int mDelay;
        private WeakReference<HandlerFrameRatePolicy> mWrapper;

        private PolicyHandler(HandlerFrameRatePolicy parent) {
            mWrapper = new WeakReference<>(parent);
        }

        private void setDelay(int delay) {
            mDelay = delay;
        }

        private void scheduleNext() {
            sendEmptyMessageDelayed(MSG_RESULT, mDelay);
        }

        private void cancelPending() {
            removeMessages(MSG_RESULT);
        }

        @Override
        public void handleMessage(Message msg) {
            if(mWrapper.get() == null){
                Log.e(TAG, "handleMessage, mWrapper.get() == null");
                return;
            }
            switch (msg.what) {
                case MSG_RESULT:
                    long startTime = SystemClock.uptimeMillis();
                    mWrapper.get().dispatchFrame();
                    long endTime = SystemClock.uptimeMillis();
                    long deltaTime = endTime - startTime;
                    Log.i(TAG, String.format(Locale.US, "WHAT_RESULT deltaTime=%d", deltaTime));
                    // Dispatch time is subtracted to keep the period near mDelay. With a delay of
                    // 33 ms and a 5 ms dispatch, the next tick comes after 28 ms; a dispatch over
                    // 33 ms clamps the wait to 0 so the next tick fires at once.
                    long time = mDelay - deltaTime;
                    if(time < 0){
                        Log.e(TAG, String.format(Locale.US, "time is invalid. time=%d", time));
                        time = 0;
                    }
                    sendEmptyMessageDelayed(MSG_RESULT, time);
                    break;
            }
        }
    }

    private PolicyHandler mPolicyHandler;
    private FrameData mFrame;
    private Listener mListener;
}
