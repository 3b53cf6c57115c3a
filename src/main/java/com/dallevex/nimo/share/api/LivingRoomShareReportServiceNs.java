/*
 * Declares the remote call that reports a share: a ReportShareReq sent over WUP to the reportShare
 * function of the nimoui servant, whose Observable yields a response with no payload.
 */
package com.dallevex.nimo.share.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimobase.ReportShareReq;

import huya.com.network.base.response.TafNoReturnRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(WupProtocol.class)
@WupServant("nimoui")
public interface LivingRoomShareReportServiceNs {
    @WupFunc("reportShare")
    Observable<TafNoReturnRsp> reportShare(@Body ReportShareReq req);
}
