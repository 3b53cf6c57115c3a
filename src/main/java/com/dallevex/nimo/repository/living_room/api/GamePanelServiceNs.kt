/*
 * Declares five calls on servant "xyzui" for the game hall: a notice feed, the entrance, the
 * invite list, the hall status and sending an invite. Each takes its own request type as the @Body
 * and returns its paired response type through an Observable. No method takes another's response
 * as input, so the interface fixes no call order. Every method name matches its annotation value.
 */
package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.gamehallbase.GetFunnyGameNoticeReq
import com.calnorel.wup.gamehallbase.GetFunnyGameNoticeRsp
import com.calnorel.wup.gamehallbase.GetGameHallEntranceReq
import com.calnorel.wup.gamehallbase.GetGameHallEntranceRsp
import com.calnorel.wup.gamehallbase.GetGameHallInviteListReq
import com.calnorel.wup.gamehallbase.GetGameHallInviteListRsp
import com.calnorel.wup.gamehallbase.GetGameHallStatusReq
import com.calnorel.wup.gamehallbase.GetGameHallStatusRsp
import com.calnorel.wup.gamehallbase.InviteGameHallReq
import com.calnorel.wup.gamehallbase.InviteGameHallRsp

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant("xyzui")
interface GamePanelServiceNs {
    /**
     * 小游戏跑马灯
     */
    @WupFunc(value = "getFunnyGameNotice")
    fun getFunnyGameNotice(@Body body: GetFunnyGameNoticeReq): Observable<GetFunnyGameNoticeRsp>

    /**
     * 获取小游戏入口
     */
    @WupFunc(value = "getGameHallEntrance")
    fun getGameHallEntrance(@Body body: GetGameHallEntranceReq): Observable<GetGameHallEntranceRsp>

    /**
     * 获取主播可邀请的游戏人员列表
     */
    @WupFunc(value = "getGameHallInviteList")
    fun getGameHallInviteList(@Body body: GetGameHallInviteListReq): Observable<GetGameHallInviteListRsp>

    /**
     * Returns the game hall status for a GetGameHallStatusReq, and the method and its annotation
     * share the name "getGameHallStatus".
     */
    @WupFunc(value = "getGameHallStatus")
    fun getGameHallStatus(@Body body: GetGameHallStatusReq): Observable<GetGameHallStatusRsp>

    /**
     * 邀请玩家投掷骰子游戏
     */
    @WupFunc(value = "inviteGameHall")
    fun inviteGameHall(@Body body: InviteGameHallReq): Observable<InviteGameHallRsp>
}
