/*
 * Posts a share report through Retrofit to a single WUP endpoint and gets back a response with no
 * payload.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.calnorel.wup.nimobase.ReportShareReq;

import huya.com.network.base.annotation.ModuleParam;
import huya.com.network.base.annotation.UdbParam;
import huya.com.network.base.response.TafNoReturnRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LivingRoomShareReportService {
    @POST("https://wup.streaming.example")
    @UdbParam(functionName = "reportShare")
    @ModuleParam(moduleName = "NIMO_TAF")
    Observable<TafNoReturnRsp> reportShare(@Body ReportShareReq request);
}
