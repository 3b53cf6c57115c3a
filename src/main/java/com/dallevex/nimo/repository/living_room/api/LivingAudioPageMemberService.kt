/*
 * Declares three calls on servant "nimoui" for room members: a room level page query, a member
 * list query and removal of a member. Each takes its request without @Body and returns a nullable
 * Observable, which callers must null-check before subscribing.
 */
package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.roomlevelservant.GetRoomLevelPageReq
import com.calnorel.wup.roomlevelservant.GetRoomLevelPageRsp
import com.calnorel.wup.voiceroomclub.GetRoomMemberListReq
import com.calnorel.wup.voiceroomclub.GetRoomMemberListRsp
import com.calnorel.wup.voiceroomclub.RemoveRoomMemberReq
import com.calnorel.wup.voiceroomclub.RemoveRoomMemberRsp

import io.reactivex.Observable

/**
 * The level page types come from the roomlevelservant package and the member list and removal
 * types come from voiceroomclub, yet all three share one servant.
 */
@NSApi(WupProtocol::class)
@WupServant("nimoui")
interface LivingAudioPageMemberService {
    /**
     * 查询房间中级以上的成员
     */
    @WupFunc(value = "getRoomLevelPage")
    fun getRoomLevelPage(req: GetRoomLevelPageReq): Observable<GetRoomLevelPageRsp>?

    /**
     * 获取成员列表
     */
    @WupFunc(value = "getRoomMemberList")
    fun getRoomMemberList(req: GetRoomMemberListReq): Observable<GetRoomMemberListRsp>?

    /**
     * 移除房间成员
     */
    @WupFunc(value = "removeRoomMember")
    fun removeRoomMember(req: RemoveRoomMemberReq): Observable<RemoveRoomMemberRsp>?
}
