/*
 * Mirrors BoxGiftService through the @NSApi WupProtocol interface with servant nimoui, using the
 * same function names and types for both calls.
 */
package com.dallevex.nimo.livingroom.serviceapi.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;

import huya.com.libcommon.udb.bean.taf.GetBoxGiftAwardReq;
import huya.com.libcommon.udb.bean.taf.GetBoxGiftAwardRsp;
import com.calnorel.wup.nimobase.QueryBoxGiftReq;
import com.calnorel.wup.nimobase.QueryBoxGiftRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

@WupServant("nimoui")
@NSApi(WupProtocol.class)
public interface BoxGiftServiceNs {

    /**
     * Same function name and types as BoxGiftService.queryBoxGiftEvent.
     */
    @WupFunc("queryBoxGiftEvent")
    Observable<QueryBoxGiftRsp> queryBoxGiftEvent(@Body QueryBoxGiftReq queryBoxGiftReq);

    /**
     * Same function name and types as BoxGiftService.getBoxGiftAward.
     */
    @WupFunc("getBoxGiftAward")
    Observable<GetBoxGiftAwardRsp> getBoxGiftAward(@Body GetBoxGiftAwardReq getBoxGiftAwardReq);

}
