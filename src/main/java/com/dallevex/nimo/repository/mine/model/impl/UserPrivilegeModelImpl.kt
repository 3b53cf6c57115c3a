/*
 * Builds block-status, block-list and chat-ban requests for the signed-in user and sends each
 * through a service interface obtained from NS.get. Every method stamps its request with the
 * current user id from NetworkCoreManager. It then returns an RxJava Observable that subscribes on
 * the io scheduler and delivers on the Android main thread, so observers can touch UI directly. No
 * state is kept between calls.
 */
package com.dallevex.nimo.repository.mine.model.impl

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.repository.living_room.api.UserCardInfoService
import com.dallevex.nimo.repository.mine.api.UserPrivilegeServiceNimoUiNs
import com.dallevex.nimo.repository.mine.api.UserPrivilegeServiceNs
import com.dallevex.nimo.repository.mine.model.IUserPrivilegeModel
import com.calnorel.wup.nimobase.ForbidUserMessageReq
import com.calnorel.wup.nimobase.ForbidUserMessageRsp
import com.calnorel.wup.nimobase.LifBanUserMessageReq
import com.calnorel.wup.nimobase.LifBanUserMessageRsp
import com.calnorel.wup.userprivilegeteservant.GetUserBlockListReq
import com.calnorel.wup.userprivilegeteservant.GetUserBlockListRsp
import com.calnorel.wup.userprivilegeteservant.GetUserBlockStatusReq
import com.calnorel.wup.userprivilegeteservant.GetUserBlockStatusRsp
import com.calnorel.wup.userprivilegeteservant.SetUserBlockStatusReq
import com.calnorel.wup.userprivilegeteservant.SetUserBlockStatusRsp

import huya.com.network.manager.NetworkCoreManager

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UserPrivilegeModelImpl : IUserPrivilegeModel {
    /**
     * Asks for the block relation between the current user (A side) and userUid (B side). Inside
     * apply, tUser must be assigned before lAUid, because lAUid is read from tUser.lUid.
     */
    override fun getUserPrivileges(userUid: Long): Observable<GetUserBlockStatusRsp> {
        val req = GetUserBlockStatusReq().apply {
            tUser = NetworkCoreManager.getInstance().userId
            lAUid = tUser.lUid
            lBUid = userUid
        }
        return NS.get(UserPrivilegeServiceNs::class.java).getUserBlockStatus(req).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Sets the block status the current user holds toward userUid. iBlockStatus and time are sent
     * unchanged, with the same tUser-before-lAUid order as getUserPrivileges.
     */
    fun setUserBlockStatus2(time: Long, userUid: Long, iBlockStatus: Int): Observable<SetUserBlockStatusRsp> {
        val req = SetUserBlockStatusReq().apply {
            tUser = NetworkCoreManager.getInstance().userId
            lAUid = tUser.lUid
            lBUid = userUid
            this.iBlockStatus = iBlockStatus
            lTimeS = time
        }
        return NS.get(UserPrivilegeServiceNs::class.java).setUserBlockStatus(req).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Fetches the current user's block list; only tUser is filled in.
     */
    fun getUserBlockList2(): Observable<GetUserBlockListRsp> {
        val req = GetUserBlockListReq().apply {
            tUser  = NetworkCoreManager.getInstance().userId
        }
        return NS.get(UserPrivilegeServiceNs::class.java).getUserBlockList(req).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Bans forbidUid from chatting in roomId of anchorId for times, with a fixed reason string and
     * version. The result is nullable: if forbidUserMessage returns null, the ?. chain skips both
     * scheduler calls and null reaches the caller.
     */
    fun forbidUserMessage2(anchorId: Long, forbidUid: Long, roomId: Long, times: Long): Observable<ForbidUserMessageRsp>? {
        val req = ForbidUserMessageReq().apply {
            user= NetworkCoreManager.getInstance().userId
            lForbidUid = forbidUid
            lRoomId = roomId
            lAnchorUid = anchorId
            lTimeS = times
            sReason = "forbid"
            iVersion = 2
        }
        return NS.get(UserPrivilegeServiceNimoUiNs::class.java).forbidUserMessage(req)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Lifts a chat ban on uid in roomId of anchorId through UserCardInfoService, not the privilege
     * services used above; no time or reason is sent.
     */
    fun lifBanUserMessage2(anchorId: Long, uid: Long, roomId: Long): Observable<LifBanUserMessageRsp> {
        val lifBanUserMessageReq = LifBanUserMessageReq().apply {
            lForbidUid = uid
            lRoomId = roomId
            lAnchorUid = anchorId
            user = NetworkCoreManager.getInstance().userId
        }
        return NS.get(UserCardInfoService::class.java).lifBanUserMessage(lifBanUserMessageReq).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

}
