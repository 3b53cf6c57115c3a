/*
 * Declares a Retrofit interface for the favorLive and getFavorInfo calls. Both post their request
 * object as the body to one absolute URL, which overrides any base URL, and both return an RxJava
 * Observable. Under the NIMO_TAF module, the UdbParam functionName is what tells the two calls
 * apart.
 */
package com.dallevex.nimo.livingroom.serviceapi.api;

import com.calnorel.wup.nimobase.FavorLiveReq;
import com.calnorel.wup.nimobase.FavorLiveRsp;
import com.calnorel.wup.nimobase.GetFavorInfoReq;
import com.calnorel.wup.nimobase.GetFavorInfoRsp;
import huya.com.network.base.annotation.ModuleParam;
import huya.com.network.base.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ShowLikeService {

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "favorLive")
    @POST("https://gateway.example")
    Observable<FavorLiveRsp> favorLive(@Body FavorLiveReq data);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getFavorInfo")
    @POST("https://gateway.example")
    Observable<GetFavorInfoRsp> getFavorInfo(@Body GetFavorInfoReq data);
}
