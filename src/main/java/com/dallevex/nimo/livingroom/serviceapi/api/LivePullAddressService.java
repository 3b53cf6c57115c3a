/*
 * Declares one Retrofit gateway call that returns the room's stream pull info under function
 * GetPullInfo and module NIMO_TAF.
 */
package com.dallevex.nimo.livingroom.serviceapi.api;

import com.dallevex.nimo.entity.jce.GetPullInfoRsp;
import com.duowan.NimoStreamer.GetPushInfoReq;
import huya.com.network.base.annotation.ModuleParam;
import huya.com.network.base.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The function string starts with an upper-case G, unlike the other gateway functions. The request
 * type is GetPushInfoReq even though the response is GetPullInfoRsp.
 */
public interface LivePullAddressService {

    /**
     * 直播间拉流地址
     */
    @UdbParam(functionName = "GetPullInfo")
    @ModuleParam(moduleName = "NIMO_TAF")
    @POST("https://wup.live-app.example")
    Observable<GetPullInfoRsp> getPullInfo(@Body GetPushInfoReq getPushInfoReq);
}
