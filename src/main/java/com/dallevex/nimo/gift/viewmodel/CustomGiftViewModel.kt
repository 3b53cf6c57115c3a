/*
 * Issues three customized-gift requests for the current user (progress, activation and history)
 * and publishes each reply on its own LiveData. Each method builds its request from the
 * NetworkCoreManager user id plus its arguments. It runs the call on the io scheduler, delivers on
 * the Android main thread and registers the subscription through addDisposable. A failure sets the
 * matching LiveData to null, so observers see null both for errors and for a null reply. Calls are
 * independent: if a method is called twice, both results are emitted in whatever order they
 * complete.
 */
package com.dallevex.nimo.gift.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.gift.api.CustomGiftService
import com.calnorel.wup.giftlist.ActiveCustomizeGiftReq
import com.calnorel.wup.giftlist.ActiveCustomizeGiftRsp
import com.calnorel.wup.giftlist.GetCustomizeGiftHistoryReq
import com.calnorel.wup.giftlist.GetCustomizeGiftHistoryRsp
import com.calnorel.wup.giftlist.GetCustomizeGiftProgressReq
import com.calnorel.wup.giftlist.GetCustomizeGiftProgressRsp
import huya.com.network.manager.NetworkCoreManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CustomGiftViewModel : BaseViewModel() {
    val historyLiveData: MutableLiveData<GetCustomizeGiftHistoryRsp?> = MutableLiveData()
    val progressLiveData: MutableLiveData<GetCustomizeGiftProgressRsp?> = MutableLiveData()
    val activeLiveData: MutableLiveData<ActiveCustomizeGiftRsp?> = MutableLiveData()

    fun queryGiftProgress(giftId: Int) {
        val req = GetCustomizeGiftProgressReq()
        req.tUser = NetworkCoreManager.getInstance().userId
        req.iGiftID = giftId
        addDisposable(NS.get(CustomGiftService::class.java)
                .getCustomizeGiftProgress(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    progressLiveData.value = it
                }, {
                    // Null replaces any earlier progress, so a failed refresh clears what
                    // observers were showing.
                    progressLiveData.value = null
                }))

    }

    fun activateGift(anchorId: Long, giftId: Int, customizeType: Int) {
        val req = ActiveCustomizeGiftReq()
        req.tUser = NetworkCoreManager.getInstance().userId
        req.lAnchorUID = anchorId
        req.iGiftID = giftId
        req.iCustomizeType = customizeType
        addDisposable(NS.get(CustomGiftService::class.java)
                .activeCustomizeGift(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    activeLiveData.value = it
                }, {
                    activeLiveData.value = null
                }))
    }

    /**
     * History is filtered only by anchor, unlike progress, which is keyed by gift id.
     */
    fun queryGiftHistory(anchorId: Long) {
        val req = GetCustomizeGiftHistoryReq()
        req.tUser = NetworkCoreManager.getInstance().userId
        req.lAnchorUID = anchorId

        addDisposable(NS.get(CustomGiftService::class.java)
                .getCustomizeGiftHistory(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    historyLiveData.value = it
                }, {
                    historyLiveData.value = null
                }))
    }
}
