/*
 * Loads an anchor's birthday-activity panel info and status and exposes each through its own
 * LiveData. Both fetch methods build the same request from the given anchor id and the current
 * user id. They run the service call on the io scheduler and deliver the result on the main
 * thread. A success posts the response data and a failure posts null, so observers must read null
 * as "no data". All subscriptions share one CompositeDisposable, which onCleared disposes.
 */
package com.dallevex.nimo.livingroom.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.repository.living_room.api.BirthdayServiceNS
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.calnorel.wup.birthdayactivityv2.BirthdayActivityReqV2
import com.calnorel.wup.birthdayactivityv2.BirthdayActivityStatusData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class BirthdayViewModel: ViewModel() {

    var isShown = false

    /** When the panel info last came from a down pack; 0 until one does. */
    var downPackTime = 0L

    var anchorId = 0L
        private set

    /**
     * Untyped, so observers must cast the panel data themselves.
     */
    var panelInfo = MutableLiveData<Any?>()
        private set
    var statusInfo = MutableLiveData<BirthdayActivityStatusData?>()
        private set

    fun fetchPanelInfo(anchorId: Long) {
        val req = BirthdayActivityReqV2().apply {
            this.anchorId = anchorId
            this.userId = RepositoryUtil.buildUserId()
        }
        // Setting value is only allowed on the main thread, which is why observeOn switches back
        // there before either callback runs.
        disposables.add(NS.get(BirthdayServiceNS::class.java).getBirthdayActivityPanelInfo(req)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ rsp ->
                this@BirthdayViewModel.panelInfo.value = rsp.data
            }, { error ->
                this@BirthdayViewModel.panelInfo.value = null
                error.printStackTrace()
            }))
    }

    /**
     * The only holder of this ViewModel's subscriptions.
     */
    private val disposables = CompositeDisposable()

    fun fetchStatus(anchorId: Long) {
        val req = BirthdayActivityReqV2().apply {
            this.anchorId = anchorId
            this.userId = RepositoryUtil.buildUserId()
        }
        disposables.add(NS.get(BirthdayServiceNS::class.java).getBirthdayActivityStatus(req)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ rsp ->
                this@BirthdayViewModel.statusInfo.value = rsp.data
            }, { error ->
                this@BirthdayViewModel.statusInfo.value = null
                error.printStackTrace()
            }))
    }

    override fun onCleared() {
        super.onCleared()
        // After disposal, pending callbacks no longer write to the LiveData, and any disposable
        // added later is disposed at once.
        disposables.dispose()
    }

}
