/*
 * Declares two Wup protocol calls on the nimoui servant: one gets daily lottery times and one
 * sends a recall noble request. The string in each WupFunc names the remote function, so a Java
 * method name may differ from it, as getDailyLotteryTimes does.
 */
package com.dallevex.nimo.repository.home.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.duowan.NimoStreamer.LotteryTimesReq;
import com.dallevex.nimo.entity.jce.LotteryTimesRsp;
import com.calnorel.wup.noble.RecallNobleReq;
import com.calnorel.wup.noble.RecallNobleRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(WupProtocol.class)
@WupServant("nimoui")
public interface DailyLotteryServiceNs {

    @WupFunc("getLotteryTimes")
    Observable<LotteryTimesRsp> getDailyLotteryTimes(@Body LotteryTimesReq req);

    @WupFunc("recallNoble")
    Observable<RecallNobleRsp> recallNoble(@Body RecallNobleReq req);

}
