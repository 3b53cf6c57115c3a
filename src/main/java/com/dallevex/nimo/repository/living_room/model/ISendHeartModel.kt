/*
 * Contract with two anchor-scoped calls: claim a send-heart by its id, or query the send-heart
 * status, each returning a typed Observable.
 */
package com.dallevex.nimo.repository.living_room.model

import com.calnorel.wup.sendheartbase.ClaimSendHeartRsp
import com.calnorel.wup.sendheartbase.GetSendHeartStatusRsp
import io.reactivex.Observable

interface ISendHeartModel {
    fun claimSendHeart2(sendHeartId: Int, anchorId: Long): Observable<ClaimSendHeartRsp>

    fun getSendHeartStatus2(anchorId: Long): Observable<GetSendHeartStatusRsp>
}
