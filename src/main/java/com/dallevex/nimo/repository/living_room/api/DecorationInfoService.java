/*
 * Declares one Retrofit call that posts a GetDecorationInfoListReq to the shared endpoint with
 * functionName getDecorationInfoList under module NIMO_TAF, and returns an Observable that sends
 * the request only when subscribed.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.calnorel.wup.nimobase.GetDecorationInfoListReq;
import com.calnorel.wup.nimobase.GetDecorationInfoListRsp;

import huya.com.network.base.annotation.ModuleParam;
import huya.com.network.base.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DecorationInfoService {


    @UdbParam(functionName = "getDecorationInfoList")
    @ModuleParam(moduleName = "NIMO_TAF")
    @POST("https://wup.live.example")
    Observable<GetDecorationInfoListRsp> getDecorationInfoList(@Body GetDecorationInfoListReq request);

}
