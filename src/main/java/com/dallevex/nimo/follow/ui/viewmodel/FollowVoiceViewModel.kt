/*
 * Fetches the user's voice room lists from the shared FollowListModelImpl and publishes them
 * through three LiveData holders. loadMyRooms zips the first joined page and the first favorites
 * page into one merged response for myRoomData. loadFavoriteRooms and loadJoinedRooms fetch
 * further pages into their own holders. Every Disposable goes to addDisposable, and every error
 * sets its holder to null and logs the message.
 */
package com.dallevex.nimo.follow.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.repository.follow.model.FollowListModelImpl
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimo_buss_carlist.MyVoiceRoomRsp

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class FollowVoiceViewModel : BaseViewModel() {

    private val followListModel = FollowListModelImpl.getInstance()
    val joinedRoomData = MutableLiveData<MyVoiceRoomRsp>()
    val favoriteRoomData = MutableLiveData<MyVoiceRoomRsp>()
    val myRoomData = MutableLiveData<MyVoiceRoomRsp>()

    fun loadMyRooms() {
        val joinedRoomObservable = followListModel.getMyVoiceRoomPage(0, 20)
        val favoriteRoomObservable = followListModel.getMyVoiceRoomListByPos(0L, 20)
        // zip emits only after both sources have emitted, pairing them in order; an error from
        // either goes to onMyRoomError.
        val combine = Observable.zip(joinedRoomObservable, favoriteRoomObservable, object : BiFunction<MyVoiceRoomRsp, MyVoiceRoomRsp, MyVoiceRoomRsp> {
            override fun apply(t1: MyVoiceRoomRsp, t2: MyVoiceRoomRsp): MyVoiceRoomRsp {
                return mergeVoiceRoomRsp(t1, t2)
            }
        })
        val d = combine.subscribe(
                { voiceRoomRsp -> applyMyRoom(voiceRoomRsp) },
                { error -> onMyRoomError(error) })
        addDisposable(d)
    }

    /**
     * Takes myLiveRoom and joinList from the joined-room response and favList from the favorites
     * response; all other fields keep what a new MyVoiceRoomRsp() holds.
     */
    private fun mergeVoiceRoomRsp(t1: MyVoiceRoomRsp, t2: MyVoiceRoomRsp): MyVoiceRoomRsp {
        val rsp = MyVoiceRoomRsp()
        rsp.myLiveRoom = t1.myLiveRoom
        rsp.joinList = t1.joinList
        rsp.favList = t2.favList
        return rsp

    }

    private fun applyMyRoom(voiceRoomRsp: MyVoiceRoomRsp) {
        myRoomData.value = voiceRoomRsp

    }

    private fun onMyRoomError(error: Throwable) {
        myRoomData.value = null
        LogUtil.info("HomeData", "getMyVoiceRoomList " + error.message)
    }

    /**
     * Favorites page by a position value, which loadMyRooms starts at 0L, while joined rooms page
     * by page number, which it starts at 0.
     */
    fun loadFavoriteRooms(pos: Long, pageSize: Int) {
        val d = followListModel.getMyVoiceRoomListByPos(pos, pageSize)
                .subscribe(
                        { voiceRoomRsp -> applyFavoriteRoom(voiceRoomRsp) },
                        { error -> onFavoriteRoomError(error) })
        addDisposable(d)
    }

    private fun applyFavoriteRoom(voiceRoomRsp: MyVoiceRoomRsp) {
        favoriteRoomData.value = voiceRoomRsp
    }

    private fun onFavoriteRoomError(error: Throwable) {
        favoriteRoomData.value = null
        LogUtil.info("HomeData", "getVoiceRoomFavoriteList " + error.message)
    }

    fun loadJoinedRooms(pageNum: Int, pageSize: Int) {
        val d = followListModel.getMyVoiceRoomPage(pageNum, pageSize)
                .subscribe(
                        { voiceRoomRsp -> applyJoinedRoom(voiceRoomRsp) },
                        { error -> onJoinedRoomError(error) })
        addDisposable(d)
    }

    private fun applyJoinedRoom(voiceRoomRsp: MyVoiceRoomRsp) {
        joinedRoomData.value = voiceRoomRsp

    }

    private fun onJoinedRoomError(error: Throwable) {
        joinedRoomData.value = null
        LogUtil.info("HomeData", "getVoiceRoomJoinedList " + error.message)
    }
}
