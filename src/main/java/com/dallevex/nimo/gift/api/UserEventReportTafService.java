/*
 * Declares a remote call that its annotations bind to servant "nimosailui" and function
 * "userEventReport". The call sends a UserEventReportReq as the body and emits a
 * UserEventReportRsp through an RxJava Observable.
 */
package com.dallevex.nimo.gift.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.duowan.NimoSailTaf.UserEventReportReq;
import com.duowan.NimoSailTaf.UserEventReportRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(WupProtocol.class)
@WupServant(value = "nimosailui")
public interface UserEventReportTafService {

    @WupFunc(value = "userEventReport")
    Observable<UserEventReportRsp> reportTafUserEvent(@Body UserEventReportReq body);
}
