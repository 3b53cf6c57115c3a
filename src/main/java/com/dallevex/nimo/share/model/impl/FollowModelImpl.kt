/*
 * Implements the paged follow and fan queries by filling a GetAnchorFollowOrFanListReq with the
 * shared base parameters, the target user, the page size and the position, then calling
 * FollowInfoService. Both methods build the request the same way and differ only in which service
 * call they make. Results run on io and arrive on the main thread.
 */
package com.dallevex.nimo.share.model.impl

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.share.api.FollowInfoService
import com.dallevex.nimo.share.model.IFollowInfoApi
import com.calnorel.wup.nimo_buss.GetAnchorFollowOrFanListReq
import com.calnorel.wup.nimo_buss.GetAnchorFollowOrFanListRsp
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FollowModelImpl : IFollowInfoApi{

    override fun getAnchorFollowList(udbUserId: Long, pageIndex: Long, pageCount: Int): Observable<GetAnchorFollowOrFanListRsp> {
        val req = GetAnchorFollowOrFanListReq()
        req.baseParam = NiMoAppApi.getBaseParam()
        req.targetUdbUserId = udbUserId
        req.size = pageCount
        // pageIndex is sent as pos without conversion to an item offset, so callers must pass the
        // position in whatever form the server expects.
        req.pos = pageIndex

        val followServer = NS.get<FollowInfoService>(FollowInfoService::class.java)
        return followServer.getAnotherAnchorFollowList(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getAnchorFanList(udbUserId: Long, pageIndex: Long, pageCount: Int): Observable<GetAnchorFollowOrFanListRsp> {
        val req = GetAnchorFollowOrFanListReq()
        req.baseParam = NiMoAppApi.getBaseParam()
        req.targetUdbUserId = udbUserId
        req.size = pageCount
        req.pos = pageIndex

        val followServer = NS.get<FollowInfoService>(FollowInfoService::class.java)
        return followServer.getAnotherAnchorFanList(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
