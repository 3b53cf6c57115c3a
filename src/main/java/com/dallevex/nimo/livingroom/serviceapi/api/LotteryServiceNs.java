package com.dallevex.nimo.livingroom.serviceapi.api;

import com.duowan.Nimo.JoinFansLotteryReq;
import com.duowan.Nimo.JoinFansLotteryRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;

import huya.com.libcommon.udb.bean.taf.QueryEventResultReq;
import huya.com.libcommon.udb.bean.taf.QueryEventResultRsp;
import huya.com.libcommon.udb.bean.taf.QueryLotteryEventBackReq;
import huya.com.libcommon.udb.bean.taf.QueryLotteryEventBackRsp;
import huya.com.libcommon.udb.bean.taf.QueryLotteryEventFrontReq;
import huya.com.libcommon.udb.bean.taf.QueryLotteryEventFrontRsp;
import huya.com.libcommon.udb.bean.taf.QueryLotteryEventListReq;
import huya.com.libcommon.udb.bean.taf.QueryLotteryEventListRsp;
import huya.com.libcommon.udb.bean.taf.QueryParticipantCountReq;
import huya.com.libcommon.udb.bean.taf.QueryParticipantCountRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 *  抽奖活动服务
 */
@NSApi(WupProtocol.class)
@WupServant("nimoui")
public interface LotteryServiceNs {

    /**
     *获取抽奖活动列表
     */
    @WupFunc("queryLotteryEventListFront")
    Observable<QueryLotteryEventListRsp> queryLotteryEventListFront(@Body QueryLotteryEventListReq body);

    /**
     *获取抽奖结果信息
     */
    @WupFunc("queryLotteryEventFront")
    Observable<QueryLotteryEventFrontRsp> queryLotteryInfo(@Body QueryLotteryEventFrontReq body);

    /**
     *抽奖结果获取
     */
    @WupFunc("queryEventResult")
    Observable<QueryEventResultRsp> queryLotteryResult(@Body QueryEventResultReq body);

    /**
     *抽奖历史获取
     */
    @WupFunc("queryLotteryEventBack")
    Observable<QueryLotteryEventBackRsp> queryLotteryHistory(@Body QueryLotteryEventBackReq body);


    /**
     *幻想参与人数获取
     */
    @WupFunc("queryParticipantCount")
    Observable<QueryParticipantCountRsp> queryParticipantCount(@Body QueryParticipantCountReq body);

    /**
     *参与抽奖活动
     */
    @WupFunc("joinFansLottery")
    Observable<JoinFansLotteryRsp> joinFansLottery(@Body JoinFansLotteryReq body);

}
