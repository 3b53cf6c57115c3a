/*
 * Builds follow-list and fan-list requests for a target user and returns the service's Observable
 * as it is, without setting schedulers, so the subscriber chooses the threads. Both methods fill
 * the same request fields and differ only in which PersonalService call they make.
 */
package com.dallevex.nimo.mine.ui.personal.module

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.mine.ui.personal.iInterface.IPersonalFollowApi
import com.dallevex.nimo.mine.ui.personal.iInterface.PersonalService
import com.calnorel.wup.nimo_buss.GetAnchorFollowOrFanListReq
import com.calnorel.wup.nimo_buss.GetAnchorFollowOrFanListRsp
import huya.com.network.manager.NetworkCoreManager
import io.reactivex.Observable

class PersonalFollowModelImpl : IPersonalFollowApi {

    /**
     * Paging uses pos as the position to continue from and pageCount as the page size.
     */
    override fun getFollowing(udbUserId: Long, pageIndex: Long, pageCount: Int, pos: Long): Observable<GetAnchorFollowOrFanListRsp?>? {
        val request = GetAnchorFollowOrFanListReq()
        request.baseParam = NetworkCoreManager.getInstance().getBaseParam()
        request.targetUdbUserId = udbUserId
        request.size = pageCount
        request.pos = pos

        return NS.get(PersonalService::class.java)
                .getAnotherAnchorFollowList(request)
    }

    /**
     * The request is identical to getFollowing's; only the service call differs, fetching fans
     * instead of followed users.
     */
    override fun getFollowers(udbUserId: Long, pageIndex: Long, pageCount: Int, pos: Long): Observable<GetAnchorFollowOrFanListRsp?>? {
        val request = GetAnchorFollowOrFanListReq()
        request.baseParam = NetworkCoreManager.getInstance().getBaseParam()
        request.targetUdbUserId = udbUserId
        request.size = pageCount
        request.pos = pos

        return NS.get(PersonalService::class.java)
                .getAnotherAnchorFanList(request)
    }

}
