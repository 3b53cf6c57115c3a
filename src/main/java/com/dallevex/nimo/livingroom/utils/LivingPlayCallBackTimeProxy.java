/*
 * Reports replay playback time on the main thread at a fixed interval. A Handler on the main
 * looper handles one message type. Each tick reads position, duration and progress from the
 * LivingMediaSessionManager replay player, passes them to the listener, and posts the next tick
 * after intervalMs. setTimerEnabled gates the loop through timerRunning. onPlayerEvent restarts or
 * pauses ticks for groups of player event codes while the timer is enabled.
 */
package com.dallevex.nimo.livingroom.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.RoomReplayPlayer;
import com.dallevex.nimo.utils.LogUtil;

public class LivingPlayCallBackTimeProxy {

    public interface OnTimeUpdateListener {
        void onTimeUpdate(int currentTime, int totalTime, int progress);
    }

    private final int messageType = 1;
    private int intervalMs;
    private OnTimeUpdateListener listener;
    private Handler handler;
    private boolean timerRunning = false;

    public LivingPlayCallBackTimeProxy(int intervalMs) {
        this.intervalMs = intervalMs;

        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Ticks that arrive after setTimerEnabled(false) end the loop here without
                // scheduling another.
                if (msg.what == messageType) {
                    if (!timerRunning) {
                        return;
                    }
                    RoomReplayPlayer agoraPlayer = LivingMediaSessionManager.getInstance().getReplayPlayer();
                    if (agoraPlayer != null) {
                        long currentTime = agoraPlayer.getCurrentPosition();
                        int total = agoraPlayer.getDuration();
                        int progress = agoraPlayer.getPlayerProgress();
                        if (listener != null) {
                            listener.onTimeUpdate((int) currentTime, total, progress);
                        }
                    }
                    // Rescheduled even when no replay player exists, so updates resume once one
                    // appears.
                    scheduleNextTick();
                }
            }
        };
    }

    private void scheduleNextTick() {
        // Removing queued ticks before posting keeps at most one tick pending.
        cancelTick();
        handler.sendEmptyMessageDelayed(messageType, intervalMs);
    }

    private void cancelTick() {
        handler.removeMessages(messageType);
    }

    public void stopTimer() {
        cancelTick();
    }

    /**
     * 处理播放器事件，控制计时器的启动或停止
     */
    public void onPlayerEvent(int event, Bundle param) {
        switch (event) {
            case -99015:
            case -99014:
            case -99011:
            case -99010:
            case -99006:
            case -99005:
            case -99001:
                // These events restart ticking only while the timer is enabled; a disabled timer
                // stays stopped.
                if (!timerRunning) {
                    return;
                }
                startTimer();
                break;

            case -99016:
            case -99009:
            case -99008:
            case -99007:
                // stopTimer removes queued ticks but leaves timerRunning set, so a later event
                // from the first group resumes ticking.
                stopTimer();
                break;

            default:
                // 其他事件不处理
                break;
        }
    }

    public void setOnTimeUpdateListener(OnTimeUpdateListener listener) {
        this.listener = listener;
    }

    public void setTimerEnabled(boolean enabled) {
        this.timerRunning = enabled;
        if (!enabled) {
            stopTimer();
            LogUtil.debugWithTag("LivingPlayCallBackTimeProxy", "Timer Stopped");
        } else {
            startTimer();
            LogUtil.debugWithTag("LivingPlayCallBackTimeProxy", "Timer Started");
        }
    }

    /**
     * Posts an immediate tick, so the listener gets a value at once rather than after intervalMs.
     */
    public void startTimer() {
        cancelTick();
        handler.sendEmptyMessage(messageType);
    }
}
