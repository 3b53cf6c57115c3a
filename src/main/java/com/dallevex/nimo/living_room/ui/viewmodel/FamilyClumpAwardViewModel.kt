/*
 * Loads the family clump activities for a room and drives one countdown from them. fetchAwards
 * cancels any running timers, records the event id, then requests the list. A response is posted
 * to awardList, and coutDownList starts the base countdown from the first running activity's
 * remaining seconds. A failure posts null instead. Ticks arrive through onCountdownTick and are
 * published on leftTimeLiveData. refreshCountdown restarts the countdown from the current list, or
 * cancels the timers when the list is null or empty.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dallevex.nimo.repository.living_room.model.impl.FamilyClumpAwardModel
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.familyclumpservant.FamilyClumpSimpleInfo
import com.calnorel.wup.familyclumpservant.GetRoomFamilyClumpInfoListRsp
import io.reactivex.disposables.CompositeDisposable
import kotlin.LazyThreadSafetyMode

class FamilyClumpAwardViewModel : BaseFloatViewModel() {

    companion object {
        private const val TAG = "FamilyClumpAwardViewModel"
    }

    val awardList by lazy(LazyThreadSafetyMode.NONE) {
        MutableLiveData<List<FamilyClumpSimpleInfo>?>()
    }

    private val model by lazy(LazyThreadSafetyMode.NONE) {
        FamilyClumpAwardModel()
    }

    val leftTimeLiveData by lazy(LazyThreadSafetyMode.NONE) {
        MutableLiveData<Long>()
    }
    /**
     * Holds the list request subscriptions, which are disposed in onCleared so a late response is
     * no longer delivered to this view model.
     */
    private val disposables6 by lazy(LazyThreadSafetyMode.NONE) { CompositeDisposable() }

    override fun onCleared() {
        super.onCleared()
        if (!disposables6.isDisposed) {
            disposables6.dispose()
        }
    }

    /**
     * 进入房间时请求活动列表
     */
    fun fetchAwards(eid: Long) {
        // Cancelling first stops a countdown left from an earlier request before the new list
        // arrives.
        cancelTimers()
        eventId = eid
        val disposable =
            model.getRoomFamilyClumpInfoList2(eid)
                .subscribe({
                    handleAwardListResponse(it)
                }, {
                    handleAwardListError(it)
                })
        disposables6.add(disposable)
    }

    /**
     * 活动列表响应
     */
    private fun handleAwardListResponse(getRoomFamilyClumpInfoListRsp: GetRoomFamilyClumpInfoListRsp) {
        LogUtil.info(
            TAG,
            "enter room fetch interactive gift Rsp:${getRoomFamilyClumpInfoListRsp.vInfo.size}"
        )
        awardList.value = getRoomFamilyClumpInfoListRsp.vInfo
        coutDownList()
    }

    /**
     * 活动列表错误响应
     */
    private fun handleAwardListError(it: Throwable?) {
        LogUtil.info(TAG, "fetch interactive gift error Rsp:Throwable ${it?.message}")
        awardList.value = null
    }

    /**
     * 倒计时活动
     */
    private fun coutDownList() {
        val value = awardList.value
        if (!value.isNullOrEmpty()) {
            // Example: entries with (iState, lLeftTimeSec) of (2, 30), (1, 0), (1, 45) and (1, 10)
            // filter to [45, 10], so startCountdown(45) runs. If no entry matches, nothing starts
            // and any countdown already running is left as it is.
            val currentCountDowns = value
                .filter {
                    it.iState == 1 &&
                            it.lLeftTimeSec > 0
                }.map {
                    it.lLeftTimeSec
                }
            // 取第一个倒计时值
            currentCountDowns.firstOrNull()?.let {
                startCountdown(it)
            }
        }
    }

    fun refreshCountdown() {
        val value = awardList.value
        if (!value.isNullOrEmpty()) {
            coutDownList()
        } else {
            // 列表为空时取消定时器
            cancelTimers()
        }
    }

    override fun onCountdownTick(time: Long) {
        leftTimeLiveData.value = time
    }

    override fun onCountdownFinished() {
    }
}
