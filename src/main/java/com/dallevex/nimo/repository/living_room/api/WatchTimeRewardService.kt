/*
 * Declares the watch-time reward calls sent over WUP to the servant set on the interface: reading
 * a new user's watch reward state, claiming the reward, and reporting watch progress as finished.
 * Each call takes its own request type as the body and returns an RxJava Observable of the
 * matching reply. The interface imposes no order among the three calls.
 */
package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.newuseractivityservant.FinishNewUserWatchReq
import com.calnorel.wup.newuseractivityservant.FinishNewUserWatchRsp
import com.calnorel.wup.newuseractivityservant.GetNewUserWatchReq
import com.calnorel.wup.newuseractivityservant.GetNewUserWatchRsp
import com.calnorel.wup.newuseractivityservant.RecvNewUserWatchRewardReq
import com.calnorel.wup.newuseractivityservant.RecvNewUserWatchRewardRsp

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant(value="xyzui")
interface WatchTimeRewardService {

    /**
     * 获取看播时长奖励
     */
    @WupFunc("getNewUserWatch")
    fun getNewUserWatch(@Body req : GetNewUserWatchReq):Observable<GetNewUserWatchRsp>

    /**
     * 领取看播奖励
     */
    @WupFunc("recvNewUserWatchReward")
    fun recvNewUserWatchReward(@Body req : RecvNewUserWatchRewardReq):Observable<RecvNewUserWatchRewardRsp>

    /**
     * 完成看播进度
     */
    @WupFunc("finishNewUserWatch")
    fun finishNewUserWatch(@Body req : FinishNewUserWatchReq):Observable<FinishNewUserWatchRsp>
}
