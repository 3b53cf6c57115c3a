/*
 * Exposes one LiveData per request type so the UI can observe the results of room follow, member
 * list, member removal, room level and gift consumption calls made through a
 * LivingAudioRoomPageModelImpl. Each public method subscribes to a model stream and posts the
 * success value to its LiveData, or null on error. Each subscription goes into a shared
 * CompositeDisposable that is disposed in onCleared. Observers must therefore treat a null value
 * as the failure signal.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dallevex.nimo.repository.living_room.bean.RemoveRoomMemberPositionRsp
import com.calnorel.wup.nimo_buss.ConsumeStatisticsRsp
import com.calnorel.wup.nimo_buss.FavorRsp
import com.calnorel.wup.roomlevelservant.GetRoomLevelPageRsp
import com.calnorel.wup.voiceroomclub.GetRoomMemberListRsp

import io.reactivex.disposables.CompositeDisposable

class LivingAudioRoomPageViewModel : ViewModel() {

    /**
     * Assigned in init, but every call goes through ?., so a null model would make each method do
     * nothing and leave its LiveData unchanged.
     */
    private var model : LivingAudioRoomPageModelImpl?
    private val disposables = CompositeDisposable()
    val followResult = MutableLiveData<FavorRsp>()
    val unfollowResult = MutableLiveData<FavorRsp>()
    val roomMembersResult = MutableLiveData<GetRoomMemberListRsp>()
    val removeMemberResult = MutableLiveData<RemoveRoomMemberPositionRsp>()
    val roomLevelResult = MutableLiveData<GetRoomLevelPageRsp>()
    val followStateResult = MutableLiveData<FavorRsp>()

    val consumeStatisticsResult = MutableLiveData<ConsumeStatisticsRsp>()

    init {
        model = LivingAudioRoomPageModelImpl()
    }

    override fun onCleared() {
        super.onCleared()
        // Once disposed, the composite disposes any disposable added to it right away, so late
        // calls cannot leak subscriptions.
        if (!disposables.isDisposed){
            disposables.dispose()
        }
    }


    fun followRoom(myUdbUserId: Long,toRoomId:Long) {
        // No schedulers are applied here, so the model stream must deliver on the main thread;
        // LiveData setValue throws on any other thread.
        val disposable = model
            ?.disFavorRoom(myUdbUserId,toRoomId)
            ?.subscribe(
                {
                    followResult.value = it
                }, {
                    followResult.value = null
                    // After a failure, the same ids are passed to unfollowRoom, so unfollowResult
                    // also gets a value even though the caller never asked to unfollow.
                    unfollowRoom(myUdbUserId,toRoomId)
                }
            )

        // runCatching stops any exception from add from reaching the caller; the subscription
        // itself is already running.
        disposable?.let { runCatching { disposables.add(it) } }
    }

    fun queryFollowState(myUdbUserId: Long, toRoomId: Long) {
        val disposable = model
            ?.favorRoom(myUdbUserId, toRoomId)
            ?.subscribe(
                {
                    followStateResult.value = it
                }, {
                    followStateResult.value = null
                    // Same fallback as followRoom: a failed query also triggers unfollowRoom,
                    // which can produce unexpected unfollowResult emissions.
                    unfollowRoom(myUdbUserId, toRoomId)
                }
            )

        disposable?.let { runCatching { disposables.add(it) } }
    }

    fun unfollowRoom(myUdbUserId: Long, toRoomId: Long) {
        val disposable = model
            ?.checkFavourite(myUdbUserId, toRoomId)
            ?.subscribe(
                {
                    // Set both by direct calls and by the failure paths of followRoom and
                    // queryFollowState.
                    unfollowResult.value = it
                },
                {
                    unfollowResult.value = null
                }
            )

        disposable?.let { runCatching { disposables.add(it) } }
    }


    fun loadRoomLevelPage(anchorId: Long) {
        val disposable = model
            ?.fetchRoomLevelPage(anchorId)
            ?.subscribe(
                {
                    roomLevelResult.value = it
                },
                {
                    roomLevelResult.value = null
                }
            )

        disposable?.let { runCatching { disposables.add(it) } }
    }

    fun loadRoomMembers(page: Int, pageSize: Int, anchorId: Long) {
        val disposable = model
            ?.fetchRoomMemberList(page, pageSize, anchorId)
            ?.subscribe(
                {
                    roomMembersResult.value = it
                },
                {
                    roomMembersResult.value = null
                }
            )

        disposable?.let { runCatching { disposables.add(it) } }
    }

    fun removeRoomMember(anchorId: Long, memberId: Long , position: Int) {
        val disposable = model
            ?.removeRoomMember2(anchorId, memberId)
            ?.subscribe(
                {
                    // position is never sent to the model; it is wrapped with the response and
                    // memberId so the observer knows which row the result applies to.
                    removeMemberResult.value = RemoveRoomMemberPositionRsp(it, position, memberId)
                },
                {
                    removeMemberResult.value = null
                }
            )

        disposable?.let { runCatching { disposables.add(it) } }
    }

    //查询当前房间礼物消费统计
    fun loadConsumeStatistics(roomId: Long, delayTime: Long) {
        // delayTime is passed through unchanged; any delay it causes happens inside the model.
        val disposable = model
                ?.sumConsumeByRoom(roomId, delayTime)
                ?.subscribe(
                        {
                            consumeStatisticsResult.value = it
                        },
                        {
                            consumeStatisticsResult.value = null
                        }
                )
        disposable?.let { runCatching { disposables.add(it) } }
    }
}
