package com.dallevex.nimo.mine.ui.personal.iInterface

import com.calnorel.wup.nimo_buss.GetAnchorFollowOrFanListRsp
import io.reactivex.Observable

/**
 * The following and fan lists of a user, paged by pos and pageCount.
 */
interface IPersonalFollowApi {
    fun getFollowing(udbUserId: Long, pageIndex: Long, pageCount: Int, pos: Long): Observable<GetAnchorFollowOrFanListRsp?>?

    fun getFollowers(udbUserId: Long, pageIndex: Long, pageCount: Int, pos: Long): Observable<GetAnchorFollowOrFanListRsp?>?
}
