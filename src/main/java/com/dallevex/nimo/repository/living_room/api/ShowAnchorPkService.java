/*
 * Declares two Retrofit calls, getPKFanList and getPKSummary, that post their bodies to the shared
 * endpoint under NIMO_TAF, each selected by a matching functionName. All request and response
 * types come from a single package.
 */
package com.dallevex.nimo.repository.living_room.api;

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

    @UdbParam(functionName = "getPKFanList")
    @ModuleParam(moduleName = "NIMO_TAF")
    @POST("https://wup.live.example")
    Observable<PKFanListRsp> getPKFanList(@Body PKFanListReq req);

    @UdbParam(functionName = "getPKSummary")
    @ModuleParam(moduleName = "NIMO_TAF")
    @POST("https://wup.live.example")
    Observable<PKSummaryRsp> getPKSummary(@Body PKSummaryReq req);


}
