/*
 * A once-per-second countdown for a running vote. start schedules this Runnable on RunThreadPool
 * at a fixed 1000 ms rate. Each run lowers the remaining count and posts the result through a
 * Handler to the listener. start, stop and run are synchronized and share timerFuture and
 * remainingSeconds; a non-null timerFuture means a countdown is active. When the count reaches
 * zero, run calls stop(true), which cancels the task and reports onFinish.
 */
package com.dallevex.nimogameassist.vote;

import android.os.Handler;

import com.dallevex.nimogameassist.common.pool.RunThreadPool;

import java.util.concurrent.Future;

/**
 * リアルタイムタイマー
 */
public class VoteInteractive implements Runnable {
    private VoteInteractiveListener listener;

    private VotewSettingListenr settingListener;

    /**
     * 投票残り時間
     */
    private long remainingSeconds;
    private Future timerFuture;
    private boolean stopped = false;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object, so
     * listener callbacks run on that thread.
     */
    private Handler handler = new Handler();


    public VoteInteractive(VoteInteractiveListener resetListener, VotewSettingListenr settingListener) {
        this.listener = resetListener;
        this.settingListener = settingListener;
    }

    /**
     * Ignored while a countdown is active. The value drops by one per run, so it acts as a count
     * of seconds: start(30) gives onTick 29, 28 … 0, and the run that reaches 0 also calls
     * stop(true).
     */
    public synchronized void start(final long millisecondsInFuture) {
        if (timerFuture != null) {
            return;
        }
        remainingSeconds = millisecondsInFuture;
        // This is posted while start still holds the lock, and run cannot enter until start
        // returns. So applyWindowParams reaches the Handler queue ahead of the first onTick.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.applyWindowParams();
                }
            }
        }, 0L);

        timerFuture = RunThreadPool.scheduleAtFixedRate(this, 0L, 1000L);
    }

    public void stop() {
        stop(false);
    }


    /**
     * stopped is set even when no countdown is running. onFinish is posted only while timerFuture
     * is non-null, so repeated stop calls report once.
     */
    public synchronized void stop(final boolean isFinish) {
        setStopped(true);
        if (timerFuture != null) {
            if (!timerFuture.isCancelled()) {
                timerFuture.cancel(true);
            }
            final long finishRemaining = remainingSeconds;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onFinish(isFinish, finishRemaining);
                    }
                }
            }, 0L);
            // Clearing this lets start run again, and makes a run already waiting on the lock
            // return early.
            timerFuture = null;

        }
    }

    //Runnable実行内容
    @Override
    public synchronized void run() {
        // This runs on the pool thread. Posted callbacks receive the value current at posting.
        if (timerFuture == null) {
            // A run that was blocked while stop cleared timerFuture ends here without touching the
            // count.
            return;
        }
        remainingSeconds = remainingSeconds - 1;

        // With start(0), the count becomes -1, so no tick is posted and stop(true) reports
        // onFinish(true, -1).
        if (remainingSeconds >= 0) {
            final long tickRemaining = remainingSeconds;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onTick(tickRemaining);
                    }
                }
            }, 0L);
        }

        if (remainingSeconds <= 0) {
            stop(true);
        }

    }

    /**
     * Set to true by each stop call; otherwise it changes only through setStopped.
     */
    public boolean isStopped() {
        return stopped;
    }

    public void setStopped(boolean stopped) {
        this.stopped = stopped;
    }

    /**
     * 設定開始
     */
    public void notifySettingStart() {
        // Called on the caller's thread, not through the Handler.
        if (settingListener != null) {
            settingListener.onSettingStart();
        }
    }

    /**
     * 設定終了
     */
    public void notifySettingEnd() {
        if (settingListener != null) {
            settingListener.onSettingEnd();
        }
    }


    /**
     * onTick receives the remaining count, not milliseconds. onFinish gets isFinish true when the
     * count ran out and false after a plain stop(), together with the count at that moment.
     */
    public interface VoteInteractiveListener {

        void onTick(long millisUntilFinished);

        void onFinish(boolean isFinish, long duration);

        void applyWindowParams();
    }


    public interface VotewSettingListenr {
        /**
         * 設定開始
         */
        void onSettingStart();

        /**
         * 設定終了
         */
        void onSettingEnd();
    }

}
