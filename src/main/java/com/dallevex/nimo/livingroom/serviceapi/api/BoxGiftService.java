/*
 * Declares two Retrofit gateway calls for box gifts: one queries the box gift event and one claims
 * its award. Both use module NIMO_TAF, and their request and response types come from two
 * different packages.
 */
package com.dallevex.nimo.livingroom.serviceapi.api;

import huya.com.libcommon.udb.bean.taf.GetBoxGiftAwardReq;
import huya.com.libcommon.udb.bean.taf.GetBoxGiftAwardRsp;
import com.calnorel.wup.nimobase.QueryBoxGiftReq;
import com.calnorel.wup.nimobase.QueryBoxGiftRsp;
import huya.com.network.base.annotation.ModuleParam;
import huya.com.network.base.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BoxGiftService {

    @POST("https://wup.live-app.example")
    @UdbParam(functionName = "queryBoxGiftEvent")
    @ModuleParam(moduleName = "NIMO_TAF")
    Observable<QueryBoxGiftRsp> queryBoxGiftEvent(@Body QueryBoxGiftReq queryBoxGiftReq);

    /**
     * Its request and response types live in a different package from the query's, so the two
     * calls cannot share a body type.
     */
    @POST("https://wup.live-app.example")
    @UdbParam(functionName = "getBoxGiftAward")
    @ModuleParam(moduleName = "NIMO_TAF")
    Observable<GetBoxGiftAwardRsp> getBoxGiftAward(@Body GetBoxGiftAwardReq getBoxGiftAwardReq);

}
