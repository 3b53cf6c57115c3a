/*
 * Declares the lottery calls on the "nimoui" servant, sent over the WUP protocol named in @NSApi.
 * Each method takes one request object as its @Body and returns an RxJava Observable of the
 * matching response. The @WupFunc string is the remote function name, and it is not always the
 * same as the Java method name.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimobase.JoinFansLotteryReq;
import com.calnorel.wup.nimobase.JoinFansLotteryRsp;
import com.duowan.NimoStreamer.QueryEventResultReq;
import com.calnorel.wup.nimobase.QueryEventResultRsp;
import com.calnorel.wup.nimobase.QueryLotteryEventBackReq;
import com.calnorel.wup.nimobase.QueryLotteryEventBackRsp;
import com.calnorel.wup.nimobase.QueryLotteryEventFrontReq;
import com.calnorel.wup.nimobase.QueryLotteryEventFrontRsp;
import com.calnorel.wup.nimobase.QueryLotteryEventListReq;
import com.calnorel.wup.nimobase.QueryLotteryEventListRsp;
import com.calnorel.wup.nimobase.QueryParticipantCountReq;
import com.calnorel.wup.nimobase.QueryParticipantCountRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * 抽奖相关接口
 */
@NSApi(WupProtocol.class)
@WupServant("nimoui")
public interface LotteryServiceNs {


    @WupFunc("queryLotteryEventListFront")
    Observable<QueryLotteryEventListRsp> queryLotteryEventListFront(@Body QueryLotteryEventListReq req);

    /**
     * The Java name queryLotteryInfo is sent as the remote function queryLotteryEventFront, so
     * only the annotation string decides which function is called.
     */
    @WupFunc("queryLotteryEventFront")
    Observable<QueryLotteryEventFrontRsp> queryLotteryInfo(@Body QueryLotteryEventFrontReq req);


    @WupFunc("joinFansLottery")
    Observable<JoinFansLotteryRsp> joinFansLottery(@Body JoinFansLotteryReq req);


    /**
     * Sent as queryEventResult. Unlike the other request types here, the request type is imported
     * from com.duowan.NimoStreamer, while its response comes from com.calnorel.wup.nimobase.
     */
    @WupFunc("queryEventResult")
    Observable<QueryEventResultRsp> queryLotteryResult(@Body QueryEventResultReq req);


    /**
     * Exposed as queryLotteryHistory but sent as the remote function queryLotteryEventBack.
     */
    @WupFunc("queryLotteryEventBack")
    Observable<QueryLotteryEventBackRsp> queryLotteryHistory(@Body QueryLotteryEventBackReq req);

    @WupFunc("queryParticipantCount")
    Observable<QueryParticipantCountRsp> queryParticipantCount(@Body QueryParticipantCountReq req);

}
