/*
 * Fetches an anchor's lottery list through FortuneBagService and passes each response through
 * HttpResultFunc. It returns an Observable that subscribes on Schedulers.io() and emits on the
 * Android main thread.
 */
package com.dallevex.nimo.repository.living_room.model.impl

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.repository.living_room.api.FortuneBagService
import com.dallevex.nimo.repository.living_room.model.IFortuneBagModel
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.calnorel.wup.nimolottery.GetAnchorLotteryListReq
import com.calnorel.wup.nimolottery.GetAnchorLotteryListRsp

import huya.com.network.rx.HttpResultFunc

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FortuneBagModelImpl : IFortuneBagModel {

    fun getAnchorLotteryList2(udbUserId :Long , anchorId: Long) : Observable<GetAnchorLotteryListRsp> {
        // The request carries three ids: tUser from RepositoryUtil.buildUserId(), plus udbUserId
        // and anchorId exactly as the caller passed them. No check is made on zero or negative
        // ids.
        val request = GetAnchorLotteryListReq()
        request.tUser = RepositoryUtil.buildUserId()
        request.udbUserId = udbUserId
        request.anchorId = anchorId
        // HttpResultFunc maps the response before the thread switch.
        return NS.get(FortuneBagService::class.java)
                .getAnchorLotteryList(request)
                .map(HttpResultFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
