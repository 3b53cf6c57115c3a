/*
 * Declares a remote call that its annotations bind to servant "nimoui" and function
 * "getSuperFortunePool". The call sends a GetSuperFortunePoolReq as the body and emits a
 * GetSuperFortunePoolRsp through an RxJava Observable.
 */
package com.dallevex.nimo.gift.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.fortunegiftstruct.GetSuperFortunePoolReq;
import com.calnorel.wup.fortunegiftstruct.GetSuperFortunePoolRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(WupProtocol.class)
@WupServant(value = "nimoui")
public interface GiftServiceNs {
    @WupFunc(value = "getSuperFortunePool")
    Observable<GetSuperFortunePoolRsp> getFortunePool(@Body GetSuperFortunePoolReq request);
}
