/*
 * Annotations bind the interface to the WUP protocol under the servant name nimosailui, and its
 * one method maps to the function retrieveCurrentLiveRank, sending a CurrentLiveRankReq and
 * emitting a CurrentLiveRankRsp as an Observable.
 */
package com.dallevex.nimo.mine.ui.personal.module;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimorank.CurrentLiveRankReq;
import com.calnorel.wup.nimorank.CurrentLiveRankRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(WupProtocol.class)
@WupServant("nimosailui")
public interface RankServiceNs {
    @WupFunc("retrieveCurrentLiveRank")
    Observable<CurrentLiveRankRsp> retrieveCurrentLiveRank(@Body CurrentLiveRankReq req);
}
