/*
 * Fetches offline-room recommendations through ILivingRoomOffLineService. The request carries the
 * current room, the anchor, the app language and the country region. It returns a LiveRoomListView
 * Observable subscribed on Schedulers.io() and observed on the Android main thread.
 */
package com.dallevex.nimo.repository.living_room.model.impl

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.repository.living_room.api.ILivingRoomOffLineService
import com.dallevex.nimo.repository.living_room.model.ILivingOffLineRoomModel
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.calnorel.wup.nimo_buss.GetShowRoomOfflineRecommendForNewReq
import com.calnorel.wup.nimo_buss.LiveRoomListView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LivingOffLineRoomImpl : ILivingOffLineRoomModel {

    fun getGameRoomRecommend2(
        currentRoomId: Long,
        anchorId: Long
    ): Observable<LiveRoomListView> {
        val request = GetShowRoomOfflineRecommendForNewReq()
        request.baseParam = RepositoryUtil.buildBaseParam()
        request.anchorId = anchorId //请求推荐主播id
        request.currentRoomId = currentRoomId // 当前主播id
        // Language and region are read when the method runs. A later change of app language or
        // country does not affect this request, even if subscription is delayed.
        request.language = AppProvider.getAppInfo().getLanguage()
        request.region = RegionProvider.getCountryCode()
        return NS.get(ILivingRoomOffLineService::class.java)
            .getGameRoomRecommend(req = request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
