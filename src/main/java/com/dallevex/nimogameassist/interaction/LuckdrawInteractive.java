/*
 * Drives the countdown of a lucky draw. startCountdown schedules this object on RunThreadPool, and
 * each run takes one off remainingSeconds and posts onTick. When the count reaches zero,
 * stopAndNotify(true) cancels the task and posts onStop2. All listener callbacks go through
 * mainHandler, so they arrive on the thread that built this object while the counting runs on the
 * pool. The setting listener is only reached through the two notifySetting methods.
 */
package com.dallevex.nimogameassist.interaction;

import android.os.Handler;

import com.dallevex.nimogameassist.common.pool.RunThreadPool;

import java.util.concurrent.Future;

public class LuckdrawInteractive implements Runnable {

    private long remainingSeconds;
    /**
     * Exposed through getPaused and setPaused; every stop sets it to true.
     */
    private boolean paused=false;

    private Handler mainHandler;
    private Future countdownTask;

    private LuckdrawListener listener;

    private LuckdrawSettingListenr settingListener;

    public LuckdrawInteractive(LuckdrawListener listener, LuckdrawSettingListenr settingListener) {
        // A Handler built without a Looper argument binds to the constructing thread's Looper, so
        // this object must be created on a Looper thread.
        mainHandler = new Handler();
        this.listener = listener;
        this.settingListener=settingListener;
    }

    public synchronized void startCountdown(long countdownSeconds) {
        // A second start while a countdown is active is ignored and keeps the current remaining
        // time; stop first to restart.
        if (countdownTask != null) {
            return;
        }
        remainingSeconds = countdownSeconds;
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStart2();
                }
            }
        }, 0);
        // The task reference doubles as the running flag checked by start and stop, and both are
        // synchronized so they see it consistently.
        countdownTask = RunThreadPool.scheduleAtFixedRate(this, 0, 1000);
    }

    public void stop(){
        stopAndNotify(false);
    }

    public synchronized void stopAndNotify(final boolean notify) {
        setPaused(true);
        if (countdownTask != null) {
            if (!countdownTask.isCancelled()) {
                // cancel(true) may interrupt the pool thread; when the count runs out on its own,
                // this is called from within run on that same thread.
                countdownTask.cancel(true);
            }
            // onStop2 is posted only when a task was active, so stopping an idle countdown gives
            // no callback.
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onStop2(notify);
                    }
                }
            }, 0);
            // Clearing the reference lets a later startCountdown begin a new countdown.
            countdownTask = null;
        }
    }

    @Override
    public void run() {
        // With startCountdown(3), the runs give 2, 1 and 0 and post onTick(2), onTick(1) and
        // onTick(0), and the third run also stops with notify true. With startCountdown(0), the
        // first run gives -1, posts no tick and stops at once.
        remainingSeconds--;
        if (remainingSeconds >= 0) {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onTick(remainingSeconds);
                    }
                }
            }, 0);
        }
        if (remainingSeconds <= 0) {
            stopAndNotify(true);
        }
    }

    public boolean getPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public interface LuckdrawListener {
        void onStart2();
        void onTick(long remainingSeconds);
        void onStop2(boolean isFinished);
    }

    public interface LuckdrawSettingListenr {
        void onSettingStart();
        void markActivityCalled();
    }

    public void notifySettingStart(){
        if(settingListener!=null){
            settingListener.onSettingStart();
        }
    }

    public void notifySettingEnd(){
        if(settingListener!=null){
            settingListener.markActivityCalled();
        }
    }
}
