/*
 * Declares the "reportShare" function on the "nimoui" servant, mirroring
 * LivingRoomShareReportService with the same ReportShareReq request and TafNoReturnRsp response,
 * returned as an RxJava Observable.
 */
package com.dallevex.nimo.livingroom.serviceapi.api;

import com.calnorel.wup.nimobase.ReportShareReq;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;

import huya.com.network.base.response.TafNoReturnRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(WupProtocol.class)
@WupServant("nimoui")
public interface LivingRoomShareReportServiceNs {
    @WupFunc("reportShare")
    Observable<TafNoReturnRsp> reportShare(@Body ReportShareReq body);
}
