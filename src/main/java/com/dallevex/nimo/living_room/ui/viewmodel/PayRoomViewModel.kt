/*
 * Sends a paid-viewer request for an anchor and reports the outcome to the UI through three
 * LiveData fields. requestPayViewer builds a PayViewerReq and runs the service call on the IO
 * scheduler. Its callbacks arrive on the main thread, where loading is set true on subscribe and
 * set false on either success or error. The response or throwable then goes to its own LiveData.
 * Subscriptions collect in one CompositeDisposable that onCleared disposes.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.repository.living_room.api.PayRoomService
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.liveroomauthservant.PayViewerReq
import com.calnorel.wup.liveroomauthservant.PayViewerRsp

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class PayRoomViewModel : ViewModel() {

    val responseLiveData = MutableLiveData<PayViewerRsp>()
    val errorLiveData = MutableLiveData<Throwable>()
    val loadingLiveData = MutableLiveData<Boolean>()

    val disposables = CompositeDisposable()

    fun requestPayViewer(anchorId: Long, price: Int) {
        // Blocks overlapping requests: while a call is in flight, loading is true and a new call
        // sends nothing. The initial null value lets the first call through.
        if (loadingLiveData.value == true) return
        val request = PayViewerReq().apply {
            this.tUser = RepositoryUtil.buildUserId()
            this.iCost = price
            this.lPid = anchorId
        }
        NS.get(PayRoomService::class.java).payViewer(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<PayViewerRsp> {
            override fun onSubscribe(d: Disposable) {
                // Registered here so onCleared can cancel a request that is still pending.
                disposables.add(d)
                loadingLiveData.value = true
            }
            override fun onNext(d: PayViewerRsp) {
                loadingLiveData.value = false
                LogUtil.info("PayRoomViewModel", "payViewer success, anchorId: $anchorId ")
                responseLiveData.value = d
            }
            override fun onError(e: Throwable) {
                loadingLiveData.value = false
                LogUtil.error("PayRoomViewModel", "payViewer fail, anchorId: $anchorId ,msg :${e.message}")
                errorLiveData.value = e
            }
            // Completion needs no handling, because loading was already reset in onNext.
            override fun onComplete() {}
        })
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
