/*
 * Loads the anchor's lottery list and counts its banner and promotion countdowns down locally. A
 * successful response is posted to lotteryData and starts a one-second ticker when either first
 * entry still has time left. Each tick lowers those values by 1000 in place and re-posts the same
 * object. An error posts null and stops the ticker, and onCleared disposes both the request and
 * the ticker.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import com.dallevex.nimo.repository.living_room.model.impl.FortuneBagModelImpl
import com.calnorel.wup.nimolottery.GetAnchorLotteryListRsp
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class FortuneBagViewModel : androidx.lifecycle.ViewModel() {
    val lotteryData: androidx.lifecycle.MutableLiveData<GetAnchorLotteryListRsp?> by lazy(LazyThreadSafetyMode.NONE) {
        androidx.lifecycle.MutableLiveData<GetAnchorLotteryListRsp?>()
    }
    /**
     * A null or disposed value means no ticker is running, and startTicker treats either as free
     * to start a new one.
     */
    private var tickerSubscription: Disposable? = null
    private val model = FortuneBagModelImpl()
    private val disposables by lazy(LazyThreadSafetyMode.NONE) { CompositeDisposable() }
    /**
     * Nothing ticks until startTicker subscribes. Results are observed on the main thread, so
     * onTick can set LiveData directly.
     */
    private var ticker: Observable<Long> =
        Observable.interval(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())


    /**
     * 获取天幕及促销时长的具体实现
     */
    fun fetchLottery(userId: Long, pid: Long) {
        val disposable = model.getAnchorLotteryList2(userId,pid)
            .subscribe({
                handleLotteryResponse(it)
            }, {
                handleLotteryError(it)
            })
        disposables.add(disposable)
    }

    /**
     * 天幕及促销信息响应
     */
    private fun handleLotteryResponse(getAnchorLotteryListRsp: GetAnchorLotteryListRsp) {
        lotteryData.value = getAnchorLotteryListRsp
        startTicker()
    }

    /**
     * 天幕及促销信息错误响应
     */
    private fun handleLotteryError(it: Throwable) {
        lotteryData.value = null
        stopTicker()
    }

    private fun stopTicker() {
        if (tickerSubscription != null && tickerSubscription?.isDisposed == false) {
            tickerSubscription?.dispose()
        }
    }

    /**
     * Only entry 0 of each list is checked, and only when iCode is 0. For example, an empty
     * lotteryList with activityLotteryList[0].countdown of 5000 still returns true.
     */
    private fun hasCountdown(): Boolean {
        val value = lotteryData.value
        val code = value?.iCode
        if (value != null && code == 0) {
            // 天幕倒计时数据存在
            val lotteryList = value.lotteryList
            if (lotteryList != null && lotteryList.size > 0 &&
                value.lotteryList[0].lotteryCountDown > 0
            ) {
                return true
            }
            val activityLotteryList = value.activityLotteryList
            // 促销倒计时数据存在
            if (activityLotteryList != null && activityLotteryList.size > 0
                && value.activityLotteryList[0].countdown > 0
            ) {
                return true
            }
        }
        return false
    }

    /**
     * 开启定时器
     */
    private fun startTicker() {
        // isDisposed != false holds when there is no subscription or it was disposed, so a second
        // successful response while ticking adds no second ticker.
        if (hasCountdown() && tickerSubscription?.isDisposed != false) {
            tickerSubscription =
                ticker.subscribe { l: Long ->
                    onTick(l)
                }
        }
    }

    /**
     * 定时器执行
     */
    private fun onTick(l: Long) {
        val value = lotteryData.value
        val code = value?.iCode
        if (value != null && code == 0) {
            // 天幕倒计时数据存在
            val lotteryList = value.lotteryList
            if (lotteryList != null && lotteryList.size > 0
                && value.lotteryList[0].lotteryCountDown > 0
            ) {
                // A value of 3000 becomes 2000, 1000 and then 0 over three ticks. After that it is
                // left alone, while the ticker keeps running until stopTicker is called on error
                // or in onCleared.
                value.lotteryList[0].lotteryCountDown -= 1000
            }
            val activityLotteryList = value.activityLotteryList
            // 促销倒计时数据存在
            if (activityLotteryList != null && activityLotteryList.size > 0
                && value.activityLotteryList[0].countdown > 0
            ) {
                value.activityLotteryList[0].countdown -= 1000
            }
        }
        // Re-setting the mutated instance is what notifies observers, since changing its fields
        // alone does not. This happens on every tick, even when value is null or iCode is
        // non-zero.
        lotteryData.value = value
    }

    override fun onCleared() {
        super.onCleared()
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
        stopTicker()
    }
}
