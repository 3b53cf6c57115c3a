/*
 * Declares one Retrofit gateway call that fetches the room's decoration info list, under function
 * getDecorationInfoList and module NIMO_TAF.
 */
package com.dallevex.nimo.livingroom.serviceapi.api;

import com.calnorel.wup.nimobase.GetDecorationInfoListReq;
import com.calnorel.wup.nimobase.GetDecorationInfoListRsp;
import huya.com.network.base.annotation.ModuleParam;
import huya.com.network.base.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The order of the three annotations on the method has no effect on the request Retrofit builds.
 */
public interface DecorationInfoService {

    /**
     * 直播间查询占位资源
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getDecorationInfoList")
    @POST("https://wup.live-app.example")
    Observable<GetDecorationInfoListRsp> getDecorationInfoList(@Body GetDecorationInfoListReq getDecorationInfoListReq);
}
