/*
 * Declares one batch call on the nimojavaui servant that returns live room lists looked up by
 * anchor id.
 */
package com.dallevex.nimo.repository.follow.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.LiveRoomListView
import com.duowan.NimoStreamer.LiveRoomParam

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant("nimojavaui")
interface FollowServiceTaf {


    /**
     * The request type is imported from a streamer package, not from the nimo_buss beans used for
     * the response.
     */
    @WupFunc("batchLiveRoomInfoByAnchorId")
    fun batchLiveRoomInfoByAnchorId(@Body tReq: LiveRoomParam):
                    Observable<LiveRoomListView>

    
}
