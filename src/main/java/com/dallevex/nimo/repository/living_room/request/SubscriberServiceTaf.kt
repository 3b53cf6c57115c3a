/*
 * Declares one remote call, tied by annotations to the servant name "xyzui", that fetches VIP
 * subscription status; it sends a nullable GetVipSubscribeStatusReq as the body and emits
 * GetVipSubscribeStatusRsp through an RxJava Observable.
 */
package com.dallevex.nimo.repository.living_room.request

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.GetVipSubscribeStatusReq
import com.calnorel.wup.nimo_buss.GetVipSubscribeStatusRsp

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant("xyzui")
interface SubscriberServiceTaf {

    @WupFunc("getVipSubscribeStatus")
    fun getVipSubscribeStatus(@Body req: GetVipSubscribeStatusReq?): Observable<GetVipSubscribeStatusRsp>
}
