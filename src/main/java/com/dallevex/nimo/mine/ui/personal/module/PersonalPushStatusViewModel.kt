/*
 * Sends three push-notification requests for an anchor and publishes each outcome to its own
 * LiveData for the screen to observe. Each method builds a request with the base parameters from
 * NiMoAppApi, runs the call on the io scheduler, and writes the result on the main thread, where
 * null means the request failed. All subscriptions share one CompositeDisposable that onCleared
 * disposes, so pending calls stop updating LiveData once the ViewModel is cleared. The methods are
 * independent and may be called in any order.
 */
package com.dallevex.nimo.mine.ui.personal.module

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.repository.living_room.api.PushNoticeService
import com.dallevex.nimo.repository.living_room.api.PushNoticeXyzService
import com.calnorel.wup.nimo_buss.AnchorPushSwitchStatusParam
import com.calnorel.wup.nimo_buss.AnchorPushSwitchStatusView
import com.calnorel.wup.nimo_buss.CloseAllPushSwitchParam
import com.duowan.NimoBuss.OnOrOffParam

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class PersonalPushStatusViewModel : ViewModel() {

    val anchorPushStatus = MutableLiveData<AnchorPushSwitchStatusView?>()

    /**
     * Holds the response of closeAllPushSwitchExcept, which has the same status view type that
     * loadAnchorPushStatus returns.
     */
    val closeAllResult = MutableLiveData<AnchorPushSwitchStatusView?>()

    /**
     * On success this holds the isOpen value that was requested, not a value read from the
     * response.
     */
    val switchResult = MutableLiveData<Boolean?>()

    private val disposables = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        if (!disposables.isDisposed) disposables.dispose()
    }

    fun loadAnchorPushStatus(anchorId: Long) {
        val request = AnchorPushSwitchStatusParam().apply {
            baseParam = NiMoAppApi.getBaseParam()
            streamerId = anchorId
        }
        disposables.add(
            (NS.get(PushNoticeXyzService::class.java).getAnchorPushSwitchStatus(request)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
                .subscribe({
                    anchorPushStatus.value = it
                }, {
                    anchorPushStatus.value = null
                })
        )
    }

    fun closeAllPushSwitchExcept(anchorId: Long) {
        val onOrOffParam = CloseAllPushSwitchParam().apply {
            baseParam = NiMoAppApi.getBaseParam()
            // A one-element list holding anchorId, so every push switch is closed except this
            // anchor's.
            exceptStreamerId = ArrayList<Long>().apply { add(anchorId) }
            deviceId = NiMoAppApi.deviceId
        }
        disposables.add(
            (NS.get(PushNoticeXyzService::class.java).closeAllPushSwitchButOneStreamer(onOrOffParam)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
                .subscribe({
                    closeAllResult.value = it
                }, {
                    closeAllResult.value = null
                })
        )
    }

    fun setPushSwitch(anchorId: Long, isOpen: Boolean) {
        val onOrOffParam = OnOrOffParam().apply {
            baseParam = NiMoAppApi.getBaseParam()
            type = 1004
            anchorId?.let { this.anchorId = it }
            // Encodes the switch as 1 for on and -1 for off, so setPushSwitch(id, false) sends -1.
            status = if (isOpen) 1 else -1
        }
        disposables.add(
            (NS.get(PushNoticeService::class.java).setNotificationOnOrOff(onOrOffParam)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
                .subscribe({
                    switchResult.value = isOpen
                }, {
                    switchResult.value = null
                })
        )
    }
}
