/*
 * Declares one Retrofit POST to a fixed absolute URL, tagged with module NIMO_TAF and function
 * getCheckinInfo. It sends a GetCheckinInfoReq body, and its request and response classes come
 * from this app's serviceapi packages.
 */
package com.dallevex.nimo.livingroom.serviceapi.api;

import com.dallevex.nimo.livingroom.serviceapi.request.GetCheckinInfoReq;
import com.dallevex.nimo.livingroom.serviceapi.response.GetCheckinInfoRsp;

import huya.com.network.base.annotation.ModuleParam;
import huya.com.network.base.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface YearDoorService {

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getCheckinInfo")
    @POST("https://wup.example")
    Observable<GetCheckinInfoRsp> getCheckinInfo (@Body GetCheckinInfoReq req);
}
