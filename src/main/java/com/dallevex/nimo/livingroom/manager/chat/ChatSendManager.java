/*
 * Runs one process-wide chat-send cooldown and reports each remaining second, and then the end, to
 * a single listener on the main thread. startCountDown ignores calls while time remains.
 * remainingMs, written by the CountDownTimer callbacks, is what isCounting and getRemainingSeconds
 * read. reset cancels the timer, drops queued callbacks and forgets the listener.
 */
package com.dallevex.nimo.livingroom.manager.chat;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

public class ChatSendManager {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile ChatSendManager instance;
    private CountDownListener listener;
    private Handler handler = new Handler(Looper.getMainLooper());
    private CountDownTimer countDownTimer;
    /**
     * Zero means idle; it is set by each tick and zeroed by onFinish and reset.
     */
    private long remainingMs;
    private static final int TICK_MS = 1000;

    public void setListener(CountDownListener listener) {
        this.listener = listener;
    }

    private ChatSendManager() {
    }

    public static ChatSendManager getInstance() {
        if (instance == null) {
            synchronized (ChatSendManager.class) {
                if (instance == null) {
                    instance = new ChatSendManager();
                }
            }
        }
        return instance;
    }

    public int getRemainingSeconds() {
        // Truncates, so 2500 ms reads as 2 seconds.
        return (int) (remainingMs / 1000);
    }


    public boolean isCounting() {
        return remainingMs > 0;
    }

    public void startCountDown(int second) {
        // A call during a running cooldown neither restarts nor extends it.
        if (isCounting()) {
            return;
        }
        cancelTimer();
        countDownTimer = new CountDownTimer(second * 1000, TICK_MS) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainingMs = millisUntilFinished;
                if (listener != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Rechecked because reset may clear the listener before this post
                            // runs.
                            if (listener == null) {
                                return;
                            }
                            // A last tick with under one second left is reported as an end, not as
                            // 0 seconds, so a listener can receive onCountdownEnd both here and
                            // from onFinish.
                            if (remainingMs >= TICK_MS) {
                                listener.onCountdownTick(getRemainingSeconds());
                            } else {
                                listener.onCountdownEnd();
                            }
                        }
                    });
                }
            }

            @Override
            public void onFinish() {
                remainingMs = 0;
                if (listener != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener == null) {
                                return;
                            }
                            listener.onCountdownEnd();
                        }
                    });
                }
            }
        };
        countDownTimer.start();
    }

    private void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public void reset() {
        cancelTimer();
        handler.removeCallbacksAndMessages(null);
        remainingMs = 0;
        // After reset, the caller must call setListener again to get further callbacks.
        listener = null;
    }

    public interface CountDownListener {
        void onCountdownTick(long secondsRemaining);

        void onCountdownEnd();
    }
}
