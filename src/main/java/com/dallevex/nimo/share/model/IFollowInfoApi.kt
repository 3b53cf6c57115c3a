package com.dallevex.nimo.share.model

import com.calnorel.wup.nimo_buss.GetAnchorFollowOrFanListRsp
import io.reactivex.Observable

/**
 * Paged follow and fan lists of a user.
 */
interface IFollowInfoApi {
    fun getAnchorFanList(udbUserId: Long, pageIndex: Long, pageCount: Int):Observable<GetAnchorFollowOrFanListRsp>
    fun getAnchorFollowList(udbUserId: Long, pageIndex: Long, pageCount: Int):Observable<GetAnchorFollowOrFanListRsp>
}
