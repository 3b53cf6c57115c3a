/*
 * Sends send-heart claim and status requests for an anchor through SendHeartSerivce from NS, using
 * one shared instance. Both methods take the user id from NetworkCoreManager rather than
 * RepositoryUtil. Both subscribe on the IO scheduler and deliver on the Android main thread.
 */
package com.dallevex.nimo.repository.living_room.model.impl

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.repository.living_room.api.SendHeartSerivce
import com.dallevex.nimo.repository.living_room.model.ISendHeartModel
import com.calnorel.wup.sendheartbase.ClaimSendHeartReq
import com.calnorel.wup.sendheartbase.ClaimSendHeartRsp
import com.calnorel.wup.sendheartbase.GetSendHeartStatusReq
import com.calnorel.wup.sendheartbase.GetSendHeartStatusRsp

import huya.com.network.manager.NetworkCoreManager

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlin.LazyThreadSafetyMode

/**
 * The private constructor forces every caller to go through instance.
 */
class SendHeartModelImpl private constructor() : ISendHeartModel {

    companion object {
        /**
         * The SYNCHRONIZED lazy delegate builds the object once, under a lock, on first access, so
         * concurrent first callers still share one instance.
         */
        val instance : SendHeartModelImpl by lazy (LazyThreadSafetyMode.SYNCHRONIZED){ SendHeartModelImpl() }
    }

    override fun claimSendHeart2(sendHeartId: Int, anchorId: Long): Observable<ClaimSendHeartRsp> {
        val req = ClaimSendHeartReq().apply {
            // sendHeartId is sent as iStatusID, the status entry being claimed.
            iStatusID = sendHeartId
            lAnchorUID = anchorId
            tUser = NetworkCoreManager.getInstance().userId
        }
        return (NS.get(SendHeartSerivce::class.java) as SendHeartSerivce)
                .claimSendHeart(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getSendHeartStatus2(anchorId: Long): Observable<GetSendHeartStatusRsp> {
        val reg = GetSendHeartStatusReq().apply {
            tUser = NetworkCoreManager.getInstance().userId
            lAnchorUID = anchorId
        }
        return (NS.get(SendHeartSerivce::class.java) as SendHeartSerivce)
                .getSendHeartStatus(reg)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

}
