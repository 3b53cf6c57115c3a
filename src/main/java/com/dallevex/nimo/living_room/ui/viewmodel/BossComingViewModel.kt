/*
 * Runs a client-side countdown on a boss game left-time response held in live data. The init
 * observer starts a one-second ticker whenever the value is non-null with iLeftTime of zero or
 * more, and stops it otherwise. Each tick writes back a copy with iLeftTime reduced by one, which
 * fires the same observer again, so the countdown ends by itself once the value reaches -1.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dallevex.mtp.dynamicconfig.DynamicConfigManager
import com.dallevex.nimo.commons.base.BaseViewModel
import com.calnorel.wup.bossgameservant.GetBossGameLeftTimeRsp

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlin.Lazy
import kotlin.LazyThreadSafetyMode

class BossComingViewModel: BaseViewModel() {
    private val leftTimeLazy = lazy(LazyThreadSafetyMode.NONE) {
        createLeftTimeData()
    }
    /**
     * Read at most once, through a synchronized lazy; a toggle value above zero counts as enabled,
     * with 1 passed as the fallback.
     */
    private val enableLazy: Lazy<Boolean> = lazy() {
        isComingEnabled()
    }
    private var timerDisposable: Disposable? = null
    /**
     * Emissions are delivered on the main thread, which setting LiveData.value in the subscriber
     * requires.
     */
    private var ticker: Observable<Long> = Observable.interval(1, TimeUnit.SECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * 倒计时功能
     */
    init {
        leftTimeData.observeForever {
            if (it != null && it.iLeftTime >= 0) {
                startTicking()
            } else {
                stopTicking()
            }
        }
    }

    private fun copyRsp(rspIn: GetBossGameLeftTimeRsp) = GetBossGameLeftTimeRsp().also {
        it.iCode = rspIn.iCode
        it.sErrMsg = rspIn.sErrMsg
        it.iLeftTime = rspIn.iLeftTime
        it.iState = rspIn.iState
        it.lRoomId = rspIn.lRoomId
    }

    private fun stopTicking() {
        if (timerDisposable != null && !timerDisposable!!.isDisposed)
            timerDisposable?.dispose()
    }

    private fun startTicking() {
        // Subscribing only when no live subscription exists keeps the observer, which each tick
        // re-triggers, from stacking timers.
        if (timerDisposable == null || timerDisposable!!.isDisposed) {
            timerDisposable = ticker.subscribe {
                val liveData = leftTimeData
                // A null value yields null, which the observer treats as a stop. Otherwise the
                // copy leaves the held instance unchanged; for example, 2 becomes 1, then 0, then
                // -1, and ticking stops.
                val bossGameLeftTimeRsp = leftTimeData.value?.let {
                    copyRsp(it)
                }
                bossGameLeftTimeRsp?.apply { iLeftTime -= 1 }
                liveData.value = bossGameLeftTimeRsp
            }
        }
    }

    val leftTimeData: MutableLiveData<GetBossGameLeftTimeRsp?>
        get() = leftTimeLazy.value

    override fun onCleared() {
        stopTicking()
        super.onCleared()
    }

    companion object {
        private fun createLeftTimeData() = MutableLiveData<GetBossGameLeftTimeRsp?>()
        private fun isComingEnabled() = DynamicConfigManager.getInstance().getInt("BOSS_COMING_TOGGLE", 1) > 0
    }
}
