/*
 * Declares a Retrofit interface for two PK calls, a fan list and a summary. Each posts its request
 * as the body to the same absolute URL and returns an RxJava Observable of the matching response.
 * The UdbParam functionName is the only value besides the types that differs between them.
 */
package com.dallevex.nimo.livingroom.serviceapi.api;

import com.duowan.Nimo.PKFanListReq;
import com.duowan.Nimo.PKFanListRsp;
import com.duowan.Nimo.PKSummaryReq;
import com.duowan.Nimo.PKSummaryRsp;

import huya.com.network.base.annotation.ModuleParam;
import huya.com.network.base.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ShowAnchorPkService {
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getPKFanList")
    @POST("https://gateway.example")
    Observable<PKFanListRsp> getPKFanList(@Body PKFanListReq data);
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getPKSummary")
    @POST("https://gateway.example")
    Observable<PKSummaryRsp> getPKSummary(@Body PKSummaryReq data);

}
