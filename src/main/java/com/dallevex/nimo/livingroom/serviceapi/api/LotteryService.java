package com.dallevex.nimo.livingroom.serviceapi.api;

import com.duowan.Nimo.JoinFansLotteryReq;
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
import huya.com.network.base.annotation.ModuleParam;
import huya.com.network.base.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 *  抽奖活动服务
 */
public interface LotteryService {

    /**
     *获取抽奖活动列表
     */
    @UdbParam(functionName = "queryLotteryEventListFront")
    @ModuleParam(moduleName = "NIMO_TAF")
    @POST("https://wup.live-platform.example")
    Observable<QueryLotteryEventListRsp> queryLotteryEventListFront(@Body QueryLotteryEventListReq body);

    /**
     *获取抽奖结果信息
     */
    @UdbParam(functionName = "queryLotteryEventFront")
    @ModuleParam(moduleName = "NIMO_TAF")
    @POST("https://wup.live-platform.example")
    Observable<QueryLotteryEventFrontRsp> queryLotteryInfo(@Body QueryLotteryEventFrontReq body);

    /**
     *抽奖结果获取
     */
    @UdbParam(functionName = "queryEventResult")
    @ModuleParam(moduleName = "NIMO_TAF")
    @POST("https://wup.live-platform.example")
    Observable<QueryEventResultRsp> queryLotteryResult(@Body QueryEventResultReq body);

    /**
     *抽奖历史获取
     */
    @UdbParam(functionName = "queryLotteryEventBack")
    @ModuleParam(moduleName = "NIMO_TAF")
    @POST("https://wup.live-platform.example")
    Observable<QueryLotteryEventBackRsp> queryLotteryHistory(@Body QueryLotteryEventBackReq body);


    /**
     *幻想参与人数获取
     */
    @UdbParam(functionName = "queryParticipantCount")
    @ModuleParam(moduleName = "NIMO_TAF")
    @POST("https://wup.live-platform.example")
    Observable<QueryParticipantCountRsp> queryParticipantCount(@Body QueryParticipantCountReq body);

    /**
     *参与抽奖活动
     */
    @UdbParam(functionName = "joinFansLottery")
    @ModuleParam(moduleName = "NIMO_TAF")
    @POST("https://wup.live-platform.example")
    Observable<JoinFansLotteryRsp> joinFansLottery(@Body JoinFansLotteryReq body);

}
