/*
 * Declares one call on the "xyzui" servant, getRoomVotePanel, which fetches the room vote panel as
 * an Observable of GetRoomVotePanelRsp.
 */
package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.roomvoteservant.GetRoomVotePanelReq
import com.calnorel.wup.roomvoteservant.GetRoomVotePanelRsp

import io.reactivex.Observable

import retrofit2.http.Body

/**
 * Description: 房间内投票组件接口
 */

@NSApi(WupProtocol::class)
@WupServant(value = "xyzui")
interface RoomVoteService {

    /**
     * The request and response types come from the roomvoteservant package.
     */
    @WupFunc(value = "getRoomVotePanel")
    fun getRoomVotePanel(@Body req: GetRoomVotePanelReq): Observable<GetRoomVotePanelRsp>

}
