/*
 * Declares three calls on the "nimoui" servant: reading the user level page, reading personal
 * growth info, and claiming task rewards. The level call uses userlevelservant types, while the
 * growth and reward calls use userlevelgrowthservant types, yet all three go through the same
 * servant name.
 */
package com.dallevex.nimo.repository.mine.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.userlevelgrowthservant.ClaimTaskRewardsReq
import com.calnorel.wup.userlevelgrowthservant.ClaimTaskRewardsRsp
import com.calnorel.wup.userlevelgrowthservant.GetUserGrowthInfoReq
import com.calnorel.wup.userlevelgrowthservant.GetUserGrowthInfoRsp
import com.calnorel.wup.userlevelservant.GetUserLevelPageBylUidReq
import com.calnorel.wup.userlevelservant.GetUserLevelPageRsp

import io.reactivex.Observable

import retrofit2.http.Body

/**
 * getCurrentUserLevel is bound to the function string "getUserLevelPageUid", so searching for the
 * method name will not find the remote function.
 */
@NSApi(WupProtocol::class)
@WupServant("nimoui")
interface UserLevelService {


    /**
     * 个人中心用户等级信息
     */
    @WupFunc("getUserLevelPageUid")
    fun getCurrentUserLevel(@Body req: GetUserLevelPageBylUidReq): Observable<GetUserLevelPageRsp>


    /**
     * 用户个人成长信息
     */
    @WupFunc("getUserGrowthInfo")
    fun getUserGrowthInfo(@Body req: GetUserGrowthInfoReq): Observable<GetUserGrowthInfoRsp>


    /**
     * 领取任务奖励
     */
    @WupFunc("claimTaskRewards")
    fun claimTaskRewards(@Body req: ClaimTaskRewardsReq): Observable<ClaimTaskRewardsRsp>

}
