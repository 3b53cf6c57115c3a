/*
 * Loads the room vote panel for an anchor and runs a once-per-second countdown to the end of the
 * first panel. fetchVotePanel, or onPanelLoaded for a response obtained elsewhere, turns that
 * panel's endTime minus the server's sysTime into whole seconds. It starts the countdown and then
 * publishes the panel. The countdown posts the remaining seconds to countdownLiveData and ends
 * with -1, and starting a new one disposes the old one. reset cancels the countdown and clears all
 * state; onCleared disposes everything held in disposables.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.repository.living_room.api.RoomVoteService
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.calnorel.wup.roomvoteservant.GetRoomVotePanelReq
import com.calnorel.wup.roomvoteservant.GetRoomVotePanelRsp

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class RoomVoteViewModel : ViewModel() {
    
    /**
     * Within this class it is only ever set back to false, by reset.
     */
    var voteActive =false
    
    var countdownValue = 0L
        set(value) {
            field = value
        }
    /**
     * Carries the starting seconds, then one less each second down to 0, then -1 when the
     * countdown completes. It is 0 after reset.
     */
    private val countdownLiveData = MutableLiveData<Long>()
    private var countdownDisposable: Disposable? = null
    
    
    private val panelLiveData = MutableLiveData<GetRoomVotePanelRsp>()
    
    private val disposables = CompositeDisposable()
    override fun onCleared() {
        super.onCleared()
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }
    
    fun getPanelLiveData() = panelLiveData
    
    fun getCountdownLiveData() = countdownLiveData
    
    fun fetchVotePanel(anchorId:Long) {
        val param: GetRoomVotePanelReq =
            GetRoomVotePanelReq().apply {
                curAnchorId = anchorId
                userId = RepositoryUtil.buildUserId()
            }
        
        val call = NS.get(RoomVoteService::class.java)
        call.getRoomVotePanel(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<GetRoomVotePanelRsp> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }
    
                override fun onNext(t: GetRoomVotePanelRsp) {
                    // When panels is null or empty, no countdown starts, but the response is still
                    // published.
                    val curRoomPanel = t.panels?.size ?:0
                    if (curRoomPanel > 0) {
                        // Using the response's sysTime instead of the device clock keeps the
                        // length independent of local clock offset. For example, endTime 1,065,000
                        // and sysTime 1,000,000 give 65 seconds; integer division drops any
                        // leftover milliseconds.
                        val second = (t.panels[0].endTime - t.sysTime) / 1000
                        startCountdown(second)
                    }
                    panelLiveData.value = t
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }
    
    fun reset() {
        // Disposing first stops any later tick from overwriting the 0 posted below.
        countdownDisposable?.dispose()
        panelLiveData.value = null
        countdownLiveData.value = 0
        voteActive = false
        countdownValue = 0L
    }
    
    /**
     * Follows the same path as the network result of fetchVotePanel. A null rsp starts no
     * countdown and clears the panel.
     */
    fun onPanelLoaded(rsp: GetRoomVotePanelRsp?) {
        val count = rsp?.panels?.size ?: 0
        if (rsp != null && count > 0) {
            val endTime = (rsp.panels[0].endTime - rsp.sysTime) / 1000
            startCountdown(endTime)
        }
        panelLiveData.value = rsp
    }
    
    fun startCountdown(seconds: Long) {
        countdownDisposable?.let {
            if (!it.isDisposed) {
                countdownDisposable?.dispose()
            }
        }
        // A negative value, meaning the panel has already ended, returns after stopping the old
        // countdown. countdownLiveData then keeps its last value.
        if(seconds<0){
            return
        }

        countdownLiveData.value = seconds
        // interval ticks on RxJava's computation scheduler, so observeOn is needed before
        // setValue. take(seconds) yields the indices 0 to seconds-1. With seconds = 3 observers
        // see 3, then 2, 1 and 0 one second apart, then -1. With seconds = 0 the stream completes
        // at once and -1 follows the 0.
        val disposable = Observable.interval(1000L, TimeUnit.MILLISECONDS).take(seconds)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<Long>() {
                override fun onNext(t: Long) {
                    updateCountdown(t)
                }
            
                override fun onError(e: Throwable) {
                }
            
                override fun onComplete() {
                    countdownLiveData.value = -1L
                }
                
                fun updateCountdown(aLong: Long) {
                    countdownLiveData.value = seconds - aLong - 1
                }
            })
        countdownDisposable = disposable
        // Also added to disposables, so onCleared stops a running countdown even if reset was
        // never called.
        disposables.add(disposable!!)
    }
}
