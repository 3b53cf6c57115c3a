/*
 * Declares one Retrofit call, getPullInfo, sent to the shared endpoint as function GetPullInfo,
 * capitalized unlike the method. It takes a GetPushInfoReq body and yields a GetPullInfoRsp.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.nimo.entity.jce.GetPullInfoRsp;
import com.dallevex.nimo.entity.jce.GetPushInfoReq;

import huya.com.network.base.annotation.ModuleParam;
import huya.com.network.base.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LivePullAddressService {

    @UdbParam(functionName = "GetPullInfo")
    @ModuleParam(moduleName = "NIMO_TAF")
    @POST("https://wup.live.example")
    Observable<GetPullInfoRsp> getPullInfo(@Body GetPushInfoReq req);
}
