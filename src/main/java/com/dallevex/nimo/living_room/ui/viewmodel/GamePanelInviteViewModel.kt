/*
 * Loads a page of game-hall invite candidates for a room and sends invitations to users.
 * fetchInviteList posts each page to inviteList; on failure it shows a network-error toast and
 * posts null. inviteToGameHall hands its result straight to the caller's consumers rather than to
 * LiveData. Both calls run the request on an IO thread, deliver on the main thread and register
 * the subscription so onCleared can dispose it.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.common.utils.RequestParamsHelper
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.repository.living_room.api.GamePanelServiceNs
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.gamehallbase.GetGameHallInviteListReq
import com.calnorel.wup.gamehallbase.GetGameHallInviteListRsp
import com.calnorel.wup.gamehallbase.InviteGameHallReq
import com.calnorel.wup.gamehallbase.InviteGameHallRsp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class GamePanelInviteViewModel : ViewModel() {
    val inviteList = MutableLiveData<GetGameHallInviteListRsp?>()
    private var disposables: CompositeDisposable? = CompositeDisposable()

    fun fetchInviteList(roomId: Long, gameId: Int, type: Int, pageNo: Int) {
        val req = GetGameHallInviteListReq()
        req.lRoomID = (roomId)
        req.iGameID = (gameId)
        req.iInviteType = (type)
        // pageNo goes out unchanged as the offset; it is not multiplied by the page size of 20
        // here.
        req.iPos = pageNo //请求偏移量
        req.iSize = ( 20) //请求出数据 请求20条
        req.tUser = RepositoryUtil.buildUserId()
        disposables?.add(NS.get(GamePanelServiceNs::class.java)
            .getGameHallInviteList(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ rsp ->
                handleInviteListResponse(rsp)
            }, { e ->
                handleInviteListError(e)
            }))
    }

    private fun handleInviteListResponse(rsp: GetGameHallInviteListRsp) {
        inviteList.value = rsp
    }

    private fun handleInviteListError(e: Throwable) {
        ToastUtil.showShortText(ResourceUtils.getString2(R.string.network_error))
        // A failure clears whatever page inviteList held before, not only the one that was
        // requested.
        inviteList.value = null
    }


    override fun onCleared() {
        super.onCleared()
        if (disposables?.isDisposed == false) {
            disposables?.dispose()
        }
    }



    companion object {
        val inviteCache = HashMap<Long, Long>()

    }

    /**
     * 游戏大厅邀请上麦
     * @param roomID 房间id
     * @param gameId 游戏ID
     * @param opUid 被邀用户uid
     * @param userData 用户自定义消息
     */
    fun inviteToGameHall(roomID: Long, gameId: Int, opUid: Long, userData: String, onNext: Consumer<InviteGameHallRsp>, onError: Consumer<Throwable>) {
        val req = InviteGameHallReq()
        req.lRoomID = roomID
        req.iGameID = gameId
        req.lOpUID = opUid
        req.sUserData = userData
        req.tUser = RequestParamsHelper.getUserId()
        // onNext and onError run on the main thread, so the caller's consumers may update the UI
        // directly. After onCleared the composite is disposed, and a later call's subscription is
        // disposed immediately.
        disposables?.add(NS.get(GamePanelServiceNs::class.java)
                .inviteGameHall(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError))
    }
}
