/*
 * Declares one NSApi Wup call to servant nimoui, function reportShare, that sends a
 * ReportShareReq. No URL annotation is present, so the servant and function names are what address
 * the call.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.calnorel.wup.nimobase.ReportShareReq;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;

import huya.com.network.base.response.TafNoReturnRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(value = WupProtocol.class)
@WupServant(value = "nimoui")
public interface LivingRoomShareReportServiceNs {

    @WupFunc(value = "reportShare")
    Observable<TafNoReturnRsp> reportShare(@Body ReportShareReq request);

}
