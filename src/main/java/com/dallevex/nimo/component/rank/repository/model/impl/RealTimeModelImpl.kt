package com.dallevex.nimo.component.rank.repository.model.impl

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.component.rank.repository.model.RealTimeService
import com.calnorel.wup.nimobase.GiftRankRsp
import com.calnorel.wup.nimorank.RealTimeGiftMessageReq
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RealTimeModelImpl {

    /**
     * A null anchorId is sent as 0. The request subscribes on Schedulers.io() and delivers results
     * on the Android main thread.
     */
    fun fetchRealTimeGiftRank(anchorId: Long?): Observable<GiftRankRsp>? {
        return NS.get(RealTimeService::class.java).giftRealTimeRankMessage(RealTimeGiftMessageReq().apply {
            this.udbUserId = anchorId ?: 0
            this.user = NiMoAppApi.getUserId()
        })?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
    }

}
