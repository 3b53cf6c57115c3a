/*
 * Holds ban and mute state for the current id as observable properties and drives their countdowns
 * with CountDownTimer. The start methods take a duration in seconds and update the countdown each
 * second. When a timer finishes, it zeroes its countdown and clears its flag. reset zeroes every
 * property and cancels both timers; switchId calls it only when the id really changes. A single
 * lazily created instance is shared.
 */
package com.dallevex.nimo.livingroom.manager

import android.os.CountDownTimer

import huya.com.libcommon.bind.DependencyProperty

/**
 * Description：直播间禁言封禁管理类
 */
class LivingPunishmentManager {

    /**
     * Property initializers run before init, so these already exist when reset gives them their
     * starting values there.
     */
    private val banFlag: DependencyProperty<Boolean> = DependencyProperty.create()
    private val banCountdown: DependencyProperty<Int> = DependencyProperty.create()
    private val muteFlag: DependencyProperty<Int> = DependencyProperty.create()
    private val muteCountdown: DependencyProperty<Int> = DependencyProperty.create()
    private var currentId = 0L
    private var banTimer: CountDownTimer? = null
    private var muteTimer: CountDownTimer? = null

    init {
        reset()
    }

    fun getBanFlag() = banFlag

    fun getBanCountdown() = banCountdown

    fun getMuteFlag() = muteFlag

    fun getMuteCountdown() = muteCountdown

    fun getCurrentId() = currentId

    /**
     * 重置状态并取消倒计时
     */
    fun reset() {
        banFlag.setPropertiesValue(false)
        banCountdown.setPropertiesValue(0)
        muteFlag.setPropertiesValue(0)
        muteCountdown.setPropertiesValue(0)
        banTimer?.let {
            it.cancel()
        }
        muteTimer?.let {
            it.cancel()
        }
        banTimer = null
        muteTimer = null
    }

    /**
     * id变化时，重置并更新当前id
     */
    fun switchId(id: Long) {
        // The same id keeps running timers and flags; setCurrentId changes the id without any
        // reset.
        if (currentId != id) {
            reset()
            currentId = id
        }
    }

    /**
     * 仅更新当前id
     */
    fun setCurrentId(id: Long) {
        this.currentId = id
    }

    /**
     * 开始禁言倒计时
     */
    fun startMuteCountdown(muteTime: Long) {
        muteTimer?.cancel()
        // Duration is in seconds. A value of 0 or less makes CountDownTimer call onFinish at once,
        // with no ticks.
        muteTimer = object : CountDownTimer(muteTime * 1000, 1000) {
            override fun onFinish() {
                muteCountdown.setPropertiesValue(0)
                muteFlag.setPropertiesValue(0, true)
            }

            override fun onTick(millisUntilFinished: Long) {
                // Truncates to whole seconds, e.g. 4,999 ms left is shown as 4.
                muteCountdown.setPropertiesValue((millisUntilFinished / 1000).toInt())
            }
        }
        muteTimer!!.start()
    }

    /**
     * 开始封禁倒计时
     */
    fun startBanCountdown(muteTime: Long) {
        banTimer?.cancel()
        // Any earlier ban timer is cancelled first, so only one runs; the parameter is in seconds
        // as with the mute timer.
        banTimer = object : CountDownTimer(muteTime * 1000, 1000) {
            override fun onFinish() {
                banCountdown.setPropertiesValue(0)
                banFlag.setPropertiesValue(false, true)
            }

            override fun onTick(millisUntilFinished: Long) {
                banCountdown.setPropertiesValue((millisUntilFinished / 1000).toInt())
            }
        }
        banTimer!!.start()
    }

    fun cancelMuteTimer() {
        muteTimer?.cancel()
        muteTimer = null
    }

    fun cancelBanTimer() {
        banTimer?.cancel()
        banTimer = null
    }

    companion object {
        /**
         * Renames the generated getter so it does not clash on the JVM with getInstance() below.
         */
        @get:JvmName("lazyInstance")
        private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            LivingPunishmentManager()
        }

        fun getInstance(): LivingPunishmentManager {
            return instance
        }
    }
}
