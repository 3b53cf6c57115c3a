/*
 * Declares one call on servant "xyzui" that sends a GetShowRoomOfflineRecommendForNewReq and emits
 * a LiveRoomListView.
 */
package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.GetShowRoomOfflineRecommendForNewReq
import com.calnorel.wup.nimo_buss.LiveRoomListView

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant("xyzui")
interface ILivingRoomOffLineService {
    /**
     * The Kotlin name getGameRoomRecommend differs from the annotation value, so search by the
     * annotation string when tracing this call.
     */
    @WupFunc(value = "getShowRoomOfflineRecommendForNew")
    fun getGameRoomRecommend(@Body req: GetShowRoomOfflineRecommendForNewReq): Observable<LiveRoomListView>
}
