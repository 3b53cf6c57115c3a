/*
 * Starts a turntable round and fetches random-game results for a room through TurnServiceNs. Both
 * calls run on io and deliver on the main thread. Each posts its response, or null on error, to
 * its own LiveData. Each subscription is added to disposables, so onCleared cancels pending calls.
 * The spinning flag and savedRoomId are plain state held for the UI across configuration changes;
 * neither request reads or writes them.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.repository.living_room.api.TurnServiceNs
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.calnorel.wup.randomgamesservant.GetRandomGamesResultReq
import com.calnorel.wup.randomgamesservant.GetRandomGamesResultRsp
import com.calnorel.wup.turntableservant.StartTurntableReq
import com.calnorel.wup.turntableservant.StartTurntableRsp
import com.calnorel.wup.turntableservant.TurntableSettingInfo

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class TurnViewModel :ViewModel() {
    private var disposables: CompositeDisposable? = CompositeDisposable()
    /**
     * Only changed through setSpinning. startTurntable does not set it, so callers must keep it in
     * step with the round themselves.
     */
    private var spinning:Boolean = false
    private var savedRoomId = 0L
    private var randomGamesLiveData = MutableLiveData<GetRandomGamesResultRsp>()
    private var turntableLiveData = MutableLiveData<StartTurntableRsp>()


    fun setSpinning(value:Boolean){
        spinning = value
    }

    fun getSavedRoomId() = savedRoomId

    fun isSpinning() = spinning

    fun getTurntableLiveData() = turntableLiveData

    fun getRandomGamesLiveData() = randomGamesLiveData

    /**
     * Cancels pending turntable and result calls so no LiveData is written after the ViewModel is
     * cleared.
     */
    override fun onCleared() {
        super.onCleared()
        if (disposables != null && !disposables!!.isDisposed) {
            disposables!!.dispose()
        }
    }

    fun setSavedRoomId(value:Long){
        savedRoomId = value
    }
    @SuppressLint("CheckResult")
    fun startTurntable(udbUserId :Long ,roomId: Long, info: TurntableSettingInfo) {
        val startTurntableReq = StartTurntableReq()
        startTurntableReq.tUserId = RepositoryUtil.buildUserId()
        startTurntableReq.lRoomId = roomId
        startTurntableReq.lAnchorUid = udbUserId
        startTurntableReq.tSettingInfo = info
        val call = NS.get(TurnServiceNs::class.java)
        val disposable = call.getStartTurntable(startTurntableReq).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                turntableLiveData.value = it
            }, {
                // Null tells observers the round did not start, and the stack trace is printed.
                turntableLiveData.value = null
                it.printStackTrace()
            })
        disposables?.add(disposable)
    }
    fun fetchRandomGamesResult(roomId: Long) {
        val param: GetRandomGamesResultReq = GetRandomGamesResultReq()
        // The request type is always 0 here; only the room id varies between calls.
        param.iType = 0
        param.lRoomID = roomId
        param.tUser = RepositoryUtil.buildUserId()
        val call = NS.get(TurnServiceNs::class.java)
        val disposable = call.getRandomGamesResult(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                randomGamesLiveData.value = it
            },{
                // A failure posts null with no log or toast, so observers must handle null
                // themselves.
                randomGamesLiveData.value = null
            })
        disposables?.add(disposable)

    }



}
