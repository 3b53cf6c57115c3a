/*
 * Declares one RxJava call that sends a GetUnFollowListRecommendReq as the body to the
 * getUnfollowListRecommend function of the xyzui servant and emits a GetUnFollowListRecommendRsp.
 */
package com.dallevex.nimo.im.services

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.GetUnFollowListRecommendReq
import com.calnorel.wup.nimo_buss.GetUnFollowListRecommendRsp

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant("xyzui")
interface FollowRecommendService {

    @WupFunc("getUnfollowListRecommend")
    fun getUnfollowListRecommend(@Body tReq: GetUnFollowListRecommendReq): Observable<GetUnFollowListRecommendRsp>

}
