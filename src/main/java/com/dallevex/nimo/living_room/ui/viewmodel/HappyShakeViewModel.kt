/*
 * Tracks the turntable state of one room, along with an enabled flag and a current room id that
 * this class only stores and returns for its callers. fetchTurntableStatus sends a batch request
 * holding just that room, reads that room's state on the main thread and writes it to
 * turntableState. onCleared cancels any requests still running.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.repository.living_room.api.LuTurnServiceNS
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.calnorel.wup.turntableservant.GetTurntableStatusInfoReq

import huya.com.network.rx.HttpResultFunc

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Desc: 乐转状态 ViewModel
 *
 */
class HappyShakeViewModel: ViewModel() {

    private var enabled = false
    private var currentRoomId: Long = 0


    fun getCurrentRoomId() = currentRoomId


    private var turntableState = MutableLiveData<Int?>()
    private val disposables: CompositeDisposable = CompositeDisposable()


    fun getTurntableState(): MutableLiveData<Int?> {
        return turntableState
    }

    fun fetchTurntableStatus(roomId: Long) {
        val req = GetTurntableStatusInfoReq().apply {
            vRoomIds = arrayListOf(roomId)
            tUserId = RepositoryUtil.buildUserId()
            iActivityType = 2
        }
        val disposable = NS.get(LuTurnServiceNS::class.java)
            .getBatchRoomTurntableStatusInfo(req)
            .map(HttpResultFunc())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // A missing status map and a map without this room's key both publish -1;
                    // asking for room 42 when the map holds only room 7 gives -1, otherwise the
                    // entry's iState is published.
                    if(it.mTurntableStatusInfo == null) {
                        turntableState.value = -1

                    }else {
                        if(it.mTurntableStatusInfo[roomId] != null) {
                            turntableState.value = it.mTurntableStatusInfo[roomId]?.iState

                        }else {
                            turntableState.value = -1
                        }
                    }

                },
                {
                    // Errors are only printed, so turntableState keeps whatever value it last
                    // held.
                    it.printStackTrace()
                }
            )

        disposables.add(disposable)
    }


    fun isEnabled() = enabled

    fun setEnabled(value: Boolean) {
        this.enabled = value
    }

    fun setCurrentRoomId(value: Long) {
        this.currentRoomId = value
    }

    override fun onCleared() {
        super.onCleared()
        // clear() disposes current subscriptions but leaves the composite usable, unlike
        // dispose().
        disposables.clear()
    }

}
