/*
 * Declares the getLotteryTimes call for the WupProtocol layer, with LotteryTimesReq in and
 * LotteryTimesRsp out, as DailyLotteryService does over Retrofit. Here the servant and function
 * names identify the call instead of a URL.
 */
package com.dallevex.nimo.homepage.data.server;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;

import com.duowan.NimoStreamer.LotteryTimesReq;
import com.dallevex.nimo.entity.jce.LotteryTimesRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(WupProtocol.class)
@WupServant("nimoui")
public interface DailyLotteryServiceNs {

    @WupFunc("getLotteryTimes")
    Observable<LotteryTimesRsp> getDailyLotteryTimes(@Body LotteryTimesReq req);
}
