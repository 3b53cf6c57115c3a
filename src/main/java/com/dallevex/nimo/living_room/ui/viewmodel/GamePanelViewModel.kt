/*
 * Loads game hall status for a room and exposes the first status entry as LiveData.
 * fetchGameHallStatus builds a request with the current user and the room id, runs it on the io
 * scheduler and writes the result, or null, on the main thread. onCleared then disposes every
 * pending request and empties the invite cache held on GamePanelInviteViewModel.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.repository.living_room.api.GamePanelServiceNs
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.gamehallbase.GameHallStatus
import com.calnorel.wup.gamehallbase.GetGameHallStatusReq

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class GamePanelViewModel : ViewModel() {

    /**
     * Holds each request subscription so onCleared can stop them; once it is disposed, RxJava
     * disposes anything added later at once.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()

    private val gameHallStatus = MutableLiveData<GameHallStatus?>()

    /**
     * Returns the mutable holder itself, so callers can both observe it and set values on it.
     */
    fun getGameHallStatus2(): MutableLiveData<GameHallStatus?> {
        return gameHallStatus
    }

    fun fetchGameHallStatus(roomId: Long) {
        val getGameHallStatusReq = GetGameHallStatusReq()
        getGameHallStatusReq.tUser = RepositoryUtil.buildUserId()
        getGameHallStatusReq.lRoomID = roomId
        disposables?.apply {
            val disposable = NS
                .get(GamePanelServiceNs::class.java)
                .getGameHallStatus(getGameHallStatusReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer { getGameHallStatusRsp ->
                        if(getGameHallStatusRsp != null && getGameHallStatusRsp.iCode == 0 && (getGameHallStatusRsp.vStatus?.size ?: 0) > 0) {
                            // Success needs a non-null response, iCode 0 and at least one status
                            // entry, and only vStatus[0] is published; a response with three
                            // entries still yields just the first.
                            LogUtil.info("GamePanelViewModel", "getGameHallStatus success, panelStatus:${getGameHallStatusRsp.vStatus[0].iPannelStatus}")
                            gameHallStatus.value = getGameHallStatusRsp.vStatus[0]
                        } else {
                            LogUtil.info("GamePanelViewModel", "getGameHallStatus fail")
                            // A rejected response and a thrown error both publish null, so
                            // observers see a single failure state.
                            gameHallStatus.value = null
                        }
                    },
                    Consumer { throwable ->
                        LogUtil.info("GamePanelViewModel", "getGameHallStatus fail")
                        gameHallStatus.value = null

                    }
                )
            add(disposable)
        }
    }

    override fun onCleared() {
        super.onCleared()
        if (disposables != null && !disposables!!.isDisposed) {
            disposables!!.dispose()
        }
        GamePanelInviteViewModel.inviteCache.clear()
    }
}
