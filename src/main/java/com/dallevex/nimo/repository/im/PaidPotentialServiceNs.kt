/*
 * Declares the service interface under servant "xyzui" with WupProtocol, for use through NS.get
 * like the other services here. Its one call sends a GetCommExpressionReq and emits a
 * GetCommExpressionRsp.
 */
package com.dallevex.nimo.repository.im

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.paidpotentiallist.GetCommExpressionReq
import com.calnorel.wup.paidpotentiallist.GetCommExpressionRsp
import io.reactivex.Observable

@WupServant("xyzui")
@NSApi(value = WupProtocol::class)
interface PaidPotentialServiceNs {

    @WupFunc(value = "getCommExpression")
    fun getCommExpression(req: GetCommExpressionReq): Observable<GetCommExpressionRsp>
}
