/*
 * Declares a single call to the nimoui servant, not the nimojavaui servant used by
 * FollowServiceTaf, returning vote status for a batch of rooms.
 */
package com.dallevex.nimo.repository.follow.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimobase.GetBatchRoomVoteStatusReq
import com.calnorel.wup.nimobase.GetBatchRoomVoteStatusRsp

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant("nimoui")
interface FollowVoteService {

    /**
     * Request and response come from the nimobase package rather than nimo_buss.
     */
    @WupFunc("getBatchRoomVoteStatusData")
    fun getBatchRoomVoteStatusData(@Body tReq: GetBatchRoomVoteStatusReq):
                             Observable<GetBatchRoomVoteStatusRsp>
}
