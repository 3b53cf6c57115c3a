/*
 * Declares six Retrofit calls for fan lotteries. All of them post request bodies to the shared
 * endpoint under NIMO_TAF and are selected by the functionName in @UdbParam. Several Java method
 * names differ from their functionName, and only that string, not the method name, goes to the
 * server. Request and response types come from several packages, and a request is sometimes from a
 * different package than its response.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.duowan.Nimo.JoinFansLotteryReq;
import com.calnorel.wup.nimobase.JoinFansLotteryRsp;
import com.duowan.NimoStreamer.QueryEventResultReq;
import com.calnorel.wup.nimobase.QueryEventResultRsp;
import com.calnorel.wup.nimobase.QueryLotteryEventBackReq;
import com.calnorel.wup.nimobase.QueryLotteryEventBackRsp;
import com.calnorel.wup.nimobase.QueryLotteryEventFrontReq;
import com.calnorel.wup.nimobase.QueryLotteryEventFrontRsp;
import com.calnorel.wup.nimobase.QueryLotteryEventListReq;
import com.dallevex.nimo.entity.jce.QueryLotteryEventListRsp;
import com.dallevex.nimo.entity.jce.QueryParticipantCountReq;
import com.dallevex.nimo.entity.jce.QueryParticipantCountRsp;

import huya.com.network.base.annotation.ModuleParam;
import huya.com.network.base.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LotteryService {

    @UdbParam(functionName = "joinFansLottery")
    @ModuleParam(moduleName = "NIMO_TAF")
    @POST("https://wup.live.example")
    Observable<JoinFansLotteryRsp> joinFansLottery(@Body JoinFansLotteryReq request);

    /**
     * The names match here, but the request type is from nimobase and the response type from the
     * entity jce package.
     */
    @UdbParam(functionName = "queryLotteryEventListFront")
    @ModuleParam(moduleName = "NIMO_TAF")
    @POST("https://wup.live.example")
    Observable<QueryLotteryEventListRsp> queryLotteryEventListFront(@Body QueryLotteryEventListReq request);

    /**
     * queryLotteryInfo is sent as queryLotteryEventFront.
     */
    @UdbParam(functionName = "queryLotteryEventFront")
    @ModuleParam(moduleName = "NIMO_TAF")
    @POST("https://wup.live.example")
    Observable<QueryLotteryEventFrontRsp> queryLotteryInfo(@Body QueryLotteryEventFrontReq request);

    @UdbParam(functionName = "queryParticipantCount")
    @ModuleParam(moduleName = "NIMO_TAF")
    @POST("https://wup.live.example")
    Observable<QueryParticipantCountRsp> queryParticipantCount(@Body QueryParticipantCountReq request);

    /**
     * queryLotteryResult is sent as queryEventResult, and its request type comes from the
     * NimoStreamer package.
     */
    @UdbParam(functionName = "queryEventResult")
    @ModuleParam(moduleName = "NIMO_TAF")
    @POST("https://wup.live.example")
    Observable<QueryEventResultRsp> queryLotteryResult(@Body QueryEventResultReq request);

    /**
     * queryLotteryHistory is sent as queryLotteryEventBack.
     */
    @UdbParam(functionName = "queryLotteryEventBack")
    @ModuleParam(moduleName = "NIMO_TAF")
    @POST("https://wup.live.example")
    Observable<QueryLotteryEventBackRsp> queryLotteryHistory(@Body QueryLotteryEventBackReq request);

}
