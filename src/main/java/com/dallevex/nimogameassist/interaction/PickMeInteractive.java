package com.dallevex.nimogameassist.interaction;

import android.os.Handler;
import com.dallevex.nimogameassist.common.pool.RunThreadPool;
import java.util.concurrent.Future;

/**
 * The Pick Me countdown, the twin of LuckdrawInteractive: it counts down in seconds on a pool
 * thread, and every listener call is posted to the constructing thread's handler.
 */
public class PickMeInteractive implements Runnable {

    private long remainingSeconds;
    private boolean running = false;

    private Handler mainHandler;
    private Future countdownTask;

    private PickMeListener listener;

    private PickMeSettingListenr settingListener;

    public PickMeInteractive(PickMeListener listener, PickMeSettingListenr settingListener) {
        mainHandler = new Handler();
        this.listener = listener;
        this.settingListener = settingListener;
    }

    /**
     * A countdown already running is not restarted; stop it first.
     */
    public void startCountDown(long countdownSeconds) {
        if (countdownTask != null) {
            return;
        }
        remainingSeconds = countdownSeconds;
        running = true;
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStart();
                }
            }
        }, 0);
        countdownTask = RunThreadPool.scheduleAtFixedRate(this, 0, 1000);
    }

    /**
     * onStop is posted only if a countdown was running; notify tells the listener the draw ended.
     */
    public void stop(final boolean notify) {
        running = false;
        if (countdownTask != null) {
            if (!countdownTask.isCancelled()) {
                countdownTask.cancel(true);
            }
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onStop(notify);
                    }
                }
            }, 0);
            countdownTask = null;
        }
    }

    /**
     * Stops the countdown and drops the listeners, so nothing is called back afterwards.
     */
    public void release() {
        stop(false);
        listener = null;
        settingListener = null;
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    public void run() {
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
            stop(true);
        }
    }

    public void notifyPrimarySetting() {
        if (settingListener != null) {
            settingListener.onPrimaryAction();
        }
    }

    public void notifySecondarySetting() {
        if (settingListener != null) {
            settingListener.onSecondaryAction();
        }
    }

    public interface PickMeListener {
        void onStart();

        void onTick(long time);

        void onStop(boolean refreshData);
    }

    public interface PickMeSettingListenr {
        void onPrimaryAction();

        void onSecondaryAction();
    }
}
