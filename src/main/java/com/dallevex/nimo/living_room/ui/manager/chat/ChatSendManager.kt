/*
 * Keeps a single cooldown that limits how often chat messages can be sent.
 * startCountDownForSendMsg runs one CountDownTimer at a time. Its callbacks store the milliseconds
 * left in remainingMillis and, when a listener is set, post tick and finish notices to the main
 * thread through mainHandler. hasRemainingTime and remainingSeconds read that stored value, so
 * callers can check the cooldown without a listener. reset cancels the timer, drops pending posts,
 * zeroes the time and clears the listener, so a listener must be set again after each reset.
 */
package com.dallevex.nimo.living_room.ui.manager.chat

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper

/**
 * 发送弹幕消息限制管理
 */
object ChatSendManager {

    /**
     * 是否还有剩余时间
     */
     val hasRemainingTime: Boolean get() = remainingMillis > 0

    /**
     * 剩余多少秒
     */
    val remainingSeconds: Int get() = (remainingMillis / 1000).toInt()

    /**
     * 剩余多少毫秒
     */
    private var remainingMillis = 0L

    private var countDownTimer: CountDownTimer? = null
    private var countDownListener: CountDownListener? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    fun setCountDownListener(mCountDownListener: CountDownListener?) {
        countDownListener = mCountDownListener
    }

    fun reset() {
        cancelTimer()
        // Removes any queued notifyTick or notifyFinished runnables. Without this, a
        // notifyFinished posted before reset could run after countDownListener has been set to
        // null.
        mainHandler.removeCallbacksAndMessages(null)
        remainingMillis = 0
        countDownListener = null
    }

    /**
     * 开始倒计时
     */
    fun startCountDownForSendMsg(waitTime: Int) {
        // A call made while a countdown is still running is ignored, so the current wait is
        // neither restarted nor extended.
        if (hasRemainingTime) return
        cancelTimer()
        // waitTime is in seconds: 5 gives a 5000 ms timer that ticks about every 1000 ms.
        countDownTimer = object : CountDownTimer((waitTime * 1000).toLong(), 1000) {

            override fun onFinish() {
                remainingMillis = 0
                if (countDownListener != null) {
                    mainHandler.post { notifyFinished() }
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                remainingMillis = millisUntilFinished
                if (countDownListener != null) {
                    mainHandler.post { notifyTick() }
                }
            }

            private fun notifyFinished() {
                countDownListener!!.onFinish()
            }

            private fun notifyTick() {
                // With 4300 ms left the listener gets onTick(4). With 999 ms left remainingSeconds
                // would be 0, so the listener gets onFinish instead of a zero tick.
                if (remainingMillis >= 1000) {
                    countDownListener?.onTick(remainingSeconds.toLong())
                } else {
                    countDownListener?.onFinish()
                }
            }
        }
        countDownTimer!!.start()
    }

    private fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    interface CountDownListener {

        fun onFinish()

        fun onTick(secondUntilFinished: Long)
    }
}
