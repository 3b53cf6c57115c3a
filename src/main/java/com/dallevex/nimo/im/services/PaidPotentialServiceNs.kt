/*
 * Declares one RxJava call that maps getCommExpression on the xyzui servant, taking a
 * GetCommExpressionReq with no body annotation and emitting a GetCommExpressionRsp.
 */
package com.dallevex.nimo.im.services

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.paidpotentiallist.GetCommExpressionReq
import com.calnorel.wup.paidpotentiallist.GetCommExpressionRsp

import io.reactivex.Observable

@NSApi(WupProtocol::class)
@WupServant("xyzui")
interface PaidPotentialServiceNs {

    @WupFunc("getCommExpression")
    fun getCommExpression(req: GetCommExpressionReq): Observable<GetCommExpressionRsp>


}
