/*
 * Declares calls to the nimosailui servant over the Wup protocol through NSApi, where each WupFunc
 * gives the remote function name and the request object is passed as the body. Replies arrive as
 * RxJava Observables of the matching response types.
 */
package com.dallevex.nimo.component.rank.repository.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimorank.CurrentLiveRankReq;
import com.calnorel.wup.nimorank.CurrentLiveRankRsp;
import com.calnorel.wup.nimorank.RankReq;
import com.calnorel.wup.nimorank.WeekRankEntryRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

@WupServant("nimosailui")
@NSApi(WupProtocol.class)
public interface RankServiceNs {

    @WupFunc("weekRankEntry")
    Observable<WeekRankEntryRsp> getWeekRank(@Body RankReq rankReq);


    @WupFunc("retrieveCurrentLiveRank")
    Observable<CurrentLiveRankRsp> retrieveCurrentLiveRank(@Body CurrentLiveRankReq rankReq);
}
