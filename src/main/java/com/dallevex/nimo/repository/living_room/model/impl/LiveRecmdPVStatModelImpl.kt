/*
 * Requests the live recommend PV stat from LiveRecmdPVStatService with a fixed push action. It
 * returns an Observable subscribed on Schedulers.io() and observed on the Android main thread.
 */
package com.dallevex.nimo.repository.living_room.model.impl

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.repository.living_room.api.LiveRecmdPVStatService
import com.dallevex.nimo.repository.living_room.model.ILiveRecmdPVStatModel
import com.calnorel.wup.liveRecmdPVStatServant.GetLiveRecmdPVStatReq
import com.calnorel.wup.liveRecmdPVStatServant.GetLiveRecmdPVStatRsp

import huya.com.network.manager.NetworkCoreManager

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LiveRecmdPVStatModelImpl : ILiveRecmdPVStatModel {

    override fun fetchLiveRecmdPvStat() : Observable<GetLiveRecmdPVStatRsp?> {
        val req = GetLiveRecmdPVStatReq()
        // Unlike the other models here, tUser is read directly from NetworkCoreManager's userId
        // instead of RepositoryUtil.
        req.tUser = NetworkCoreManager.getInstance().userId
        // iPushAction is always 1, and the method has no parameter to change it.
        req.iPushAction = 1
        return NS.get(LiveRecmdPVStatService::class.java)
                .getLiveRecmdPVStat(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

}
