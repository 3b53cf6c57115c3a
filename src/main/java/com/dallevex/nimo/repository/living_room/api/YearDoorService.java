/*
 * Declares one Retrofit POST call that sends a GetCheckinInfoReq body under module NIMO_TAF and
 * function getCheckinInfo, and emits the GetCheckinInfoRsp through an RxJava Observable;
 * YearDoorServiceNs declares the same types differently.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.nimo.livingroom.serviceapi.response.GetCheckinInfoRsp;
import com.dallevex.nimo.repository.living_room.request.GetCheckinInfoReq;

import huya.com.network.base.annotation.ModuleParam;
import huya.com.network.base.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface YearDoorService {
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getCheckinInfo")
    @POST("https://api.example")
    Observable<GetCheckinInfoRsp> getCheckinInfo(@Body GetCheckinInfoReq req);
}
