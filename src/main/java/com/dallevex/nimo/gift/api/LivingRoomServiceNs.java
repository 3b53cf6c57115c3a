/*
 * Declares a remote call that its annotations bind to servant "nimoui" and function
 * "getCurrentRoundInfo". The call sends a GetCurrentRoundInfoReq as the body and emits a
 * GetCurrentRoundInfoRsp through an RxJava Observable.
 */
package com.dallevex.nimo.gift.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.supertreasureservant.GetCurrentRoundInfoReq;
import com.calnorel.wup.supertreasureservant.GetCurrentRoundInfoRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(WupProtocol.class)
@WupServant(value = "nimoui")
public interface LivingRoomServiceNs {

    @WupFunc(value = "getCurrentRoundInfo")
    Observable<GetCurrentRoundInfoRsp> getCurrentRoundInfo(@Body GetCurrentRoundInfoReq request);
}
