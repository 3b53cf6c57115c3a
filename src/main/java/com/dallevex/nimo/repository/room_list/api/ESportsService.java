/*
 * Declares one remote call, matchZoomHome, sent through WupProtocol to servant nimojavaui with the
 * request as the body and the reply delivered as an RxJava Observable. IESportsService declares
 * the same call.
 */
package com.dallevex.nimo.repository.room_list.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimo_buss.MatchZoomHomeView;
import com.calnorel.wup.nimo_buss.MatchZoomReq;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(WupProtocol.class)
@WupServant("nimojavaui")
public interface ESportsService {

    @WupFunc("matchZoomHome")
    Observable<MatchZoomHomeView> matchZoomHome(@Body MatchZoomReq req);
}
