/*
 * Builds a request from the mini-app proxy's user and host ids. It sends the request through the
 * NimoMiniAppServiceNs implementation that NS.get returns, and exposes the reply as an Observable
 * after mapping it with HttpResultFunc.
 */
package com.dallevex.nimo.common.rnmodules

import com.duowan.MidExtComm.ExtCommonRequest
import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.common.rnmodules.jce.GetPositionExtListReq
import com.dallevex.nimo.common.rnmodules.jce.GetPositionExtListResp
import com.dallevex.oak.miniapp.proxy.MiniAppProxy
import huya.com.network.rx.HttpResultFunc
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class NimoMiniAppModelImpl {

    fun fetchPositionExtList(): Observable<GetPositionExtListResp> {
        val req = buildRequest()
        // retry(3) resubscribes up to three more times before the error reaches the subscriber.
        // There is no observeOn, so results arrive on an io thread.
        return NS.get(NimoMiniAppServiceNs::class.java)
                .getAppletsPositionExtList(req)
                .subscribeOn(Schedulers.io())
                .retry(3) //出错时重试3次
                .map(HttpResultFunc())
    }

    private fun buildRequest(): GetPositionExtListReq {
        val req = GetPositionExtListReq()
        val uId = MiniAppProxy.getUserIdDelegate().getUserId()
        // tId is filled only when unset. The host id is always written, into a new
        // ExtCommonRequest when none exists.
        if (req.tId == null) {
            req.tId = uId
        }

        val hostId: String = MiniAppProxy.getHostDelegate().getHostId()
        if (req.request == null) {
            req.request = ExtCommonRequest("", "", hostId)
        } else {
            req.request.sHostId = hostId
        }
        return req
    }
}
