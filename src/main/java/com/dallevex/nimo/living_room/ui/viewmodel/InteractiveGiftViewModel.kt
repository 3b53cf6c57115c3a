/*
 * Keeps the room's interactive gift in step with fetched and pushed updates, and runs a countdown
 * while the gift is in status 1. fetchGiftData loads the gift from InteractiveGiftModel and
 * onGiftDataUpdated folds in later changes. Both go through refreshGiftState, which publishes
 * currentGift and starts the timer; ticks reaching onCountdownTick are republished on
 * countdownLiveData.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dallevex.nimo.repository.living_room.model.impl.InteractiveGiftModel
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.interactivegiftservant.InteractiveGiftData

import io.reactivex.disposables.CompositeDisposable

/**
 * Desc: 房间中互动礼物的数据，以及倒计时逻辑的ViewModel
 *
 */
class InteractiveGiftViewModel : BaseFloatViewModel() {

    companion object {
        const val TAG = "InteractiveGiftViewModel"
    }

    private var roomId = 0L

    /**
     * Like the other lazy fields here, it is created on first access without locking, so first
     * access must come from a single thread.
     */
    private val giftModel by lazy(LazyThreadSafetyMode.NONE) {
        InteractiveGiftModel()
    }

    private val disposables by lazy(LazyThreadSafetyMode.NONE) {
        CompositeDisposable()
    }

    val giftLiveData by lazy(LazyThreadSafetyMode.NONE) {
        MutableLiveData<InteractiveGiftData?>()
    }

    val countdownLiveData by lazy(LazyThreadSafetyMode.NONE) {
        MutableLiveData<Long>()
    }

    val hasGiftLiveData by lazy(LazyThreadSafetyMode.NONE) {
        MutableLiveData<Boolean>()
    }




    /**
     * The gift last accepted; null means none is held, so the next update is taken whatever its
     * status.
     */
    private var currentGift: InteractiveGiftData? = null


    fun onGiftDataUpdated(interactiveGiftData: InteractiveGiftData) {
        if (interactiveGiftData.iStatus == 3 && interactiveGiftData.iActiveNum <= 0) {
            cancelTimers()
            currentGift = null
            giftLiveData.value = null
            return

        } else if (currentGift == null) {
            currentGift = interactiveGiftData
            refreshGiftState()
            return
        }

        // With a gift already held, only status 1 or 2 replaces it; a status 3 update with
        // iActiveNum 5 reaches the else branch and is dropped.
        when (interactiveGiftData.iStatus) {
            1 -> {
                cancelTimers()
                currentGift = interactiveGiftData
                refreshGiftState()
            }
            2 -> {
                cancelTimers()
                currentGift = interactiveGiftData
                refreshGiftState()
            }
            else -> {
            }
        }
    }


    /**
     * Counts down from lLotteryEndTime minus lSeqTime only for status 1, so an end of 5000 and a
     * seq of 2000 give 3000; this method stops no earlier timer itself.
     */
    private fun refreshGiftState() {
        giftLiveData.value = currentGift
        currentGift?.let {
            LogUtil.info(TAG, "reactRsp:${it.iStatus}")
            if (it.iStatus == 1) {
                startCountdown(it.lLotteryEndTime - it.lSeqTime)
            }
        }
    }

    override fun onCountdownTick(time: Long) {
        countdownLiveData.value = time
    }

    override fun onCountdownFinished() {
    }

    override fun onCleared() {
        super.onCleared()
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    fun fetchGiftData(roomId: Long, fromPush: Boolean) {
        cancelTimers()
        this.roomId = roomId
        giftModel.getInteractiveGiftData2(roomId, fromPush).subscribe(
                {
                    LogUtil.info(TAG, "enter room fetch interactive gift Rsp:$it")
                    // Only iErrCode 0 keeps the response. Any other code, or an error, clears
                    // giftLiveData but leaves currentGift unchanged, and only a non-zero code sets
                    // hasGiftLiveData to false.
                    if (it.iErrCode == 0) {
                        giftLiveData.value = it.tData
                        currentGift = it.tData
                        hasGiftLiveData.value = true
                        refreshGiftState()
                        return@subscribe

                    } else {
                    }
                    giftLiveData.value = null
                    hasGiftLiveData.value = false
                },
                {
                    LogUtil.info(TAG, "fetch interactive gift error Rsp:Throwable ${it.message}")
                    giftLiveData.value = null
                }
        ).let {
            disposables.add(it)
        }
    }
}
