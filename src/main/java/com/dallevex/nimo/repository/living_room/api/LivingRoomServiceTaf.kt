/*
 * Declares three video list calls on the "xyzui" servant: an aggregated video list, a recommended
 * video set, and the recommended list used by the live end page. Each takes one request object as
 * Body and returns a different view type through an RxJava Observable.
 */
package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.AggregateVideosView
import com.calnorel.wup.nimo_buss.GetRecommendVideoListReq
import com.calnorel.wup.nimo_buss.GetRecommendVideoReq
import com.calnorel.wup.nimo_buss.ListVideoForm
import com.calnorel.wupbean.nimo_buss.LiveVideoListView
import com.calnorel.wup.nimo_buss.RecommendVideosView

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant(value = "xyzui")
interface LivingRoomServiceTaf {

    /**
     * LiveVideoListView is imported from the wupbean package, unlike the other types here that
     * come from wup.
     */
    @WupFunc(value = "getVideoListForAgg")
    fun getVideoListForAgg(@Body tReq: ListVideoForm): Observable<LiveVideoListView>

    /**
     * Changing the WupFunc string changes the remote function the call is declared against, while
     * renaming the Kotlin method does not.
     */
    @WupFunc(value = "getRecommendVideo")
    fun getRecommendVideo(@Body tReq: GetRecommendVideoReq): Observable<AggregateVideosView>

    // 直播结束页切流接口
    @WupFunc(value = "getRecommendVideoList")
    fun getRecommendVideoList(@Body tReq: GetRecommendVideoListReq): Observable<RecommendVideosView>
}
