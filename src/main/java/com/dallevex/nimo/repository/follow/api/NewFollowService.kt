package com.dallevex.nimo.repository.follow.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.GetFolloListRecommedReq
import com.calnorel.wup.nimo_buss.GetFollowListRecommendRsp
import com.calnorel.wup.nimo_buss.GetFollowedHashTagReq
import com.calnorel.wup.nimo_buss.GetFollowedHashTagRsp
import com.calnorel.wup.nimo_buss.GetOnLineFollowLiveRoomRsp
import com.calnorel.wup.nimo_buss.GetOnlineFollowLiveRoomReq

import io.reactivex.Observable

import retrofit2.http.Body

/**
 * @Description: 新的关注相关 wup
 */
@NSApi(WupProtocol::class)
@WupServant("xyzui")
interface NewFollowService {
    /**
     * 推荐关注+ 直播间信息
     */
    @WupFunc("getFollowListRecommed")
    fun getFollowListRecommed(req: GetFolloListRecommedReq?): Observable<GetFollowListRecommendRsp>

    /**
     * 关注过的人的在线直播频道
     */
    @WupFunc("getOnLineFollowLiveRoom")
    fun getOnLineFollowLiveRoom(req: GetOnlineFollowLiveRoomReq?): Observable<GetOnLineFollowLiveRoomRsp>

    /**
     * 获取关注的标签
     */
    @WupFunc("getFollowedHashTag")
    fun getFollowedHashTag(@Body req: GetFollowedHashTagReq?): Observable<GetFollowedHashTagRsp>
}
