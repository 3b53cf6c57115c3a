/*
 * Posts a ReportShareReq under functionName "reportShare" to the shared function-name URL and
 * returns an Observable of TafNoReturnRsp, matching LivingRoomShareReportServiceNs.
 */
package com.dallevex.nimo.livingroom.serviceapi.api;

import com.calnorel.wup.nimobase.ReportShareReq;

import huya.com.network.base.annotation.ModuleParam;
import huya.com.network.base.annotation.UdbParam;
import huya.com.network.base.response.TafNoReturnRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LivingRoomShareReportService {
    @UdbParam(functionName = "reportShare")
    @ModuleParam(moduleName = "NIMO_TAF")
    @POST("https://wup.live-platform.example")
    Observable<TafNoReturnRsp> reportShare(@Body ReportShareReq body);
}
