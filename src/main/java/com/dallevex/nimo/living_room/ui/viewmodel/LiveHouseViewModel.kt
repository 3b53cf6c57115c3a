/*
 * Backs the live-house panel. Follow and unfollow each return a fresh LiveData that the
 * LivingRoomUtil callback fills, and fetchDirectorShow filters a director's show list before
 * publishing it on directorShowLiveData. Every subscription goes into one composite that onCleared
 * disposes.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil
import com.dallevex.nimo.repository.living_room.bean.FollowResult
import com.dallevex.nimo.repository.living_room.model.LiveHouseModel
import com.dallevex.nimo.repository.living_room.model.impl.LiveHouseModelImpl
import com.calnorel.wup.nimoomslivehouse.LiveHouseDirectorShowRsp
import com.calnorel.wup.nimoomslivehouse.LiveHouseShowItemInfo

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

/**
 * Desc: 直播间中直播云小屋的ViewModel
 *
 */
class LiveHouseViewModel: ViewModel() {

    private val disposables = CompositeDisposable()

    private val liveHouseModel: LiveHouseModel = LiveHouseModelImpl()

    private val directorShowLiveData = MutableLiveData<LiveHouseDirectorShowRsp>()

    /**
     * Each call gets its own LiveData, so observers of one call never see another call's result.
     */
    fun followRoom(anchorId: Long, roomId: Long): LiveData<FollowResult> {
        val liveData = MutableLiveData<FollowResult>()
        val disposable = LivingRoomUtil.followAnchor(
            anchorId,
            roomId,
            LivingRoomUtil.ContentType.LIVE,
            LivingRoomManager.getInstance().getNormalizedPageTag()
        ) { result ->
            liveData.value = result
        }
        disposables.add(disposable)
        return liveData
    }

    fun getDirectorShowLiveData(): MutableLiveData<LiveHouseDirectorShowRsp> {
        return directorShowLiveData
    }

    fun fetchDirectorShow(directorAnchorId: Long) {
        // The model result is cast to Observable, and setting the value below requires the
        // emission to arrive on the main thread.
        val disposable = (liveHouseModel.fetchLiveHouseByDirectorAnchor(directorAnchorId) as Observable<LiveHouseDirectorShowRsp>)
            .subscribe ( {
                // Puts the backup show first when its iLiveStatus is 1, then show items with
                // status 1 or 2; for a live backup and items with statuses 2, 0 and 1, the list is
                // backup, first item, third item.
                val showList = ArrayList<LiveHouseShowItemInfo>()
                it.tBackupShow?.let { backupShow ->
                    if (backupShow.iLiveStatus == 1) {
                        showList.add(backupShow)
                    }
                }
                it.vShowItem?.forEach { showItem ->
                    val status = showItem.iLiveStatus
                    if (status == 1 || status == 2) {
                        showList.add(showItem)
                    }
                }
                // Overwrites vShowItem on the response object itself before publishing it; errors
                // are ignored and leave the last published value.
                it.vShowItem = showList
                directorShowLiveData.value = it
            }, {
            } )
        disposables.add(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        // After this, RxJava disposes any subscription added later at once.
        disposables.dispose()
    }

    /**
     * Calls LivingRoomUtil.unfollowAnchor, which takes no room id, and returns the outcome through
     * a fresh LiveData.
     */
    fun followAnchor(anchorId: Long): LiveData<FollowResult> {
        val liveData = MutableLiveData<FollowResult>()
        val disposable = LivingRoomUtil.unfollowAnchor(
            anchorId,
            LivingRoomUtil.ContentType.LIVE,
            LivingRoomManager.getInstance().getNormalizedPageTag()
        ) { result ->
            liveData.value = result
        }
        disposables.add(disposable)
        return liveData
    }

}
