/*
 * Requests turntable status for one room and exposes the raw response and a derived integer state
 * as LiveData. The request carries a single-element room id list and the current user id. The call
 * runs on the io scheduler, and results come back on the main thread. The subscription is kept in
 * a composite that is disposed in onCleared. currentRoomId and isTurntableEnabled are plain fields
 * for callers; this class never reads or writes them.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.repository.living_room.api.LuTurnServiceNS
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.turntableservant.GetTurntableStatusInfoReq
import com.calnorel.wup.turntableservant.GetTurntableStatusInfoRsp

import huya.com.network.rx.HttpResultFunc

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class LuTurnViewModel : ViewModel() {
    val turntableInfo = MutableLiveData<GetTurntableStatusInfoRsp>()
    private val turntableStatusCache = MutableLiveData<Any>()
    private val disposables = CompositeDisposable()

    /**
     * 转盘状态值
     * -1：无当前房间的转盘信息
     */
    val turntableState = MutableLiveData<Int>()

    /**
     * 当前房间id
     */
    var currentRoomId: Long = 0

    /**
     * 转盘功能是否开启
     */
    var isTurntableEnabled = false

    fun requestTurntableStatus(anchorId: Long,  roomId: Long) {
        val roomIds = arrayListOf(roomId)
        val request = GetTurntableStatusInfoReq()
        request.vRoomIds = roomIds
        request.tUserId = RepositoryUtil.buildUserId()
        request.iActivityType = 1
        LogUtil.info("LuTurnViewModel", "LuTurnViewModel : getTurntableStatus request send")
        val observable = NS.get(LuTurnServiceNS::class.java)
            .getBatchRoomTurntableStatusInfo(request)
            .map(HttpResultFunc())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        disposables.add(
            observable.subscribe(
                {
                    LogUtil.info("LuTurnViewModel", "LuTurnViewModel : getTurntableStatus response success")
                    turntableInfo.value = it
                    val statusInfo = it?.mTurntableStatusInfo
                    // The state comes from the response map keyed by room id. For roomId 42 and a
                    // map {42: state 2}, the state is 2; for roomId 7, or when the map is null, it
                    // is -1.
                    if (statusInfo != null && statusInfo.containsKey(roomId))
                        turntableState.value = statusInfo[roomId]!!.iState
                    else turntableState.value = -1
                },
                {
                    LogUtil.info("LuTurnViewModel", "LuTurnViewModel : getTurntableStatus response error")
                    // Only turntableInfo is cleared on error; turntableState keeps its previous
                    // value.
                    turntableInfo.value = null
                    it.printStackTrace()
                }
            )
        )

    }

    override fun onCleared() {
        // Cancels any pending status request so it cannot post to LiveData after the ViewModel is
        // cleared.
        disposables.dispose()
        super.onCleared()
    }
}
