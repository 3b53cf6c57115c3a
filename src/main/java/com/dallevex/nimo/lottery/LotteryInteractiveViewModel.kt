/*
 * Tracks the lucky-bag draw state for a room and publishes it as LotteryUiStatus.
 * requestGiftLuckyBag fetches the bag once and sets the first status. After that,
 * GiftLuckyBagStatusUpdateNotice events from EventBus move the status between Running, Complete,
 * Finish and NoActivity. The instance registers on EventBus when it is built and unregisters in
 * onCleared, where it also drops pending delayed work. Every LiveData write uses setValue on the
 * main thread, since responses are observed there and the subscriber uses ThreadMode.MAIN.
 */
package com.dallevex.nimo.lottery

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.lotterybag.LotteryUiStatus
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.giftluckybagservant.GetGiftLuckyBagReq
import com.calnorel.wup.giftluckybagservant.GetGiftLuckyBagRsp
import com.calnorel.wup.giftluckybagservant.GiftLuckyBagStatusUpdateNotice
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Desc: 福袋抽奖
 */
class LotteryInteractiveViewModel : BaseViewModel() {

    /**
     * Holds the latest response as received, whatever its iCode.
     */
    private val resultLiveData = MutableLiveData<GetGiftLuckyBagRsp>()
    /**
     * Notices are compared against the bagId of the current value in this LiveData.
     */
    private val statusLiveData = MutableLiveData<LotteryUiStatus>()

    /**
     * Runs the delayed step from Complete to Finish on the main looper.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    init {
        EventBusManager.registerSafely(this)
    }

    /**
     * With iCode 0 and a bag, a countdown above 0 gives Running with isNotify false, and 0 or less
     * gives Finish. Anything else gives NoActivity. For example, iCode 0 with iCountDownSec 5
     * gives Running(5, bagId).
     */
    private fun handleGiftLuckyBagRsp(
        model: LotteryInteractiveViewModel,
        rsp: GetGiftLuckyBagRsp
    ) {
        // 将 rsp 塞进去
        model.resultLiveData.value = rsp

        LogUtil.info(
            LOG_TAG,
            "getGiftLuckyBag: rsp=(code=${rsp.iCode}, " +
                    "iCountDownSec=${rsp.tBagLottery?.iCountDownSec})"
        )
        val bagLottery = rsp.tBagLottery
        val tmpStatus =
            if (rsp.iCode == 0 && bagLottery != null) {
                if (bagLottery.iCountDownSec > 0) {
                    // 走抽奖动画
                    LotteryUiStatus.Running(
                        bagLottery.iCountDownSec,
                        bagLottery.sBagId,
                        isNotify = false
                    )
                } else {
                    // 直接展示结果
                    LotteryUiStatus.Finish(bagLottery.sBagId)
                }
            } else {
                LotteryUiStatus.NoActivity()
            }
        model.updateStatus(tmpStatus)
    }

    /**
     * Runs 1000 ms after a type-3 notice. It switches to Finish only if the status is still
     * Complete, and it uses the bag id of that earlier notice.
     */
    private fun finishIfComplete(
        model: LotteryInteractiveViewModel,
        event: GiftLuckyBagStatusUpdateNotice
    ) {
        val curStatus = model.statusLiveData.value
        if (curStatus is LotteryUiStatus.Complete) {
            model.updateStatus(LotteryUiStatus.Finish(event.sBagId))
        }
    }

    /**
     * setValue requires the main thread; every caller here runs on it.
     */
    private fun updateStatus(uiStatus: LotteryUiStatus) {
        LogUtil.info(LOG_TAG, "updateStatus: uiStatus=$uiStatus")
        statusLiveData.value = uiStatus
    }

    /**
     * The user id is read from NiMoAppApi on each call. The request runs on IO, and only a success
     * handler is passed to BaseViewModel's subscribeWithCallbacks.
     */
    fun requestGiftLuckyBag(roomId: Long) {
        val request = GetGiftLuckyBagReq()
        request.tUserId = NiMoAppApi.getUserId()
        request.lRoomId = roomId

        val observable: Observable<GetGiftLuckyBagRsp> =
            NS.get(LotteryInteractiveServiceNs::class.java).getGiftLuckyBag(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        subscribeWithCallbacks(observable, null) { rsp ->
            handleGiftLuckyBagRsp(this@LotteryInteractiveViewModel, rsp)
        }
    }

    /**
     * This returns the mutable instance itself, so observers can also write to it.
     */
    fun getStatusLiveData(): MutableLiveData<LotteryUiStatus> {
        return statusLiveData
    }

    override fun onCleared() {
        super.onCleared()
        EventBusManager.unregisterSafely(this)
        // Removing the callbacks stops a pending finishIfComplete from running after the ViewModel
        // is cleared.
        mainHandler.removeCallbacksAndMessages(null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftLuckyBagStatusUpdateNotice(event: GiftLuckyBagStatusUpdateNotice) {
        LogUtil.debugWithTag(LOG_TAG, "onGiftLuckyBagStatusUpdateNotice: event=$event")
        val statusLiveDataValue = statusLiveData.value
        // "-1" stands for no current status when bag ids are compared.
        val curBagId = statusLiveDataValue?.bagId ?: "-1"

        val eventBagId = event.sBagId

        // A type-1 notice is accepted for any bag id, while other types must match the current
        // bag. With no status the id is "-1", so a type-3 notice for bag "7" is dropped until a
        // status for that bag exists.
        if (event.iNoticeType != 1 && curBagId != eventBagId) {
            // 直接 return
            LogUtil.error(
                LOG_TAG,
                "bagId diff[curBagId=$curBagId, eventBagId=$eventBagId], return!"
            )
            return
        }

        when (event.iNoticeType) {
            // This starts or restarts the countdown from the notice; isNotify true marks a status
            // that came from a notice.
            1 -> {
                updateStatus(
                    LotteryUiStatus.Running(
                        event.iCountDown,
                        eventBagId,
                        isNotify = true
                    )
                )
            }

            3 -> {
                // Complete is shown first. If nothing else changes the status within one second,
                // it becomes Finish.
                updateStatus(LotteryUiStatus.Complete(eventBagId))

                // 延迟一秒，若仍为 Complete 则切换为 Finish
                mainHandler.postDelayed({
                    finishIfComplete(this, event)
                }, 1000)
            }
            // Types 2 and 4 both clear to NoActivity, and unknown types leave the status
            // unchanged.
            2 ->
                updateStatus(LotteryUiStatus.NoActivity())

            4 ->
                updateStatus(LotteryUiStatus.NoActivity())
            else -> {
            }
        }
    }

    companion object {
        private const val LOG_TAG: String = "LotteryInteractiveViewModel"
    }
}
