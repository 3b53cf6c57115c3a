/*
 * Fetches an anchor's room background through LivingRoomModelImpl and publishes the reply in
 * backgroundInfo only when its code is 0; any other code, a null reply or an error publishes null.
 * Each subscription goes into a lazily created CompositeDisposable, which is disposed in
 * onCleared.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dallevex.nimo.repository.living_room.model.impl.LivingRoomModelImpl
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimobase.GetRoomBackgroundRsp

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

/**
 * 请求房间背景信息的 ViewModel。
 */
class RoomBackgroundViewModel : ViewModel() {
    /**
     * Created on first use. If no request ever ran, the isDisposed check in onCleared creates it
     * just to dispose it.
     */
    private val disposables by lazy { CompositeDisposable() }

    val backgroundInfo = MutableLiveData<GetRoomBackgroundRsp?>()

    /**
     * 拉取指定主播的背景数据。失败时会清空已有数据并记录告警。
     *
     * @param anchorUid 主播 id
     */
    fun requestRoomBackground(anchorUid: Long) {
        LogUtil.info(TAG, "getRoomBackground request anchorId=$anchorUid")
        disposables.add(
            (LivingRoomModelImpl().getRoomBanner(anchorUid) as Observable<GetRoomBackgroundRsp?>)
                .subscribe({ rsp ->
                    val code = rsp?.iCode ?: -1
                    val hasBackground = rsp?.tRoomBackground != null
                    val url = rsp?.tRoomBackground?.sUrl
                    val urlDark = rsp?.tRoomBackground?.sUrlDark
                    val showUrl = rsp?.tRoomBackground?.sShowUrl
                    LogUtil.info(
                        TAG,
                        "getRoomBackground response anchorId=$anchorUid code=$code hasBackground=$hasBackground url=$url darkUrl=$urlDark showUrl=$showUrl"
                    )
                    // A null reply or a non-zero code replaces earlier data with null, so a failed
                    // refresh never leaves an old background showing.
                    if (rsp?.iCode == 0) {
                        backgroundInfo.value = rsp
                    } else {
                        backgroundInfo.value = null
                    }
                }, { error ->
                    backgroundInfo.value = null
                    LogUtil.error(TAG, "getRoomBackground error anchorId=$anchorUid error=$error")
                })
        )
    }

    override fun onCleared() {
        super.onCleared()
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    companion object {
        private const val TAG = "RoomBackgroundViewModel"
    }
}
