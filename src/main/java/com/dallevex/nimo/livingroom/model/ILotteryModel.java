/*
 * Declares five lottery and participant queries that share one calling shape: a fragment lifecycle
 * manager, a typed request object, and a DefaultObservableSubscriber typed to the matching
 * response. Each method returns void, so results reach the caller only through that subscriber.
 */
package com.dallevex.nimo.livingroom.model;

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
import huya.com.libcommon.view.manager.rxmanager.RxFragmentLifeManager;
import huya.com.network.subscriber.DefaultObservableSubscriber;

public interface ILotteryModel {

    /**
     * The response arrives as a QueryParticipantCountRsp on the passed subscriber, and the request
     * object carries all of the query inputs.
     */
    void queryParticipantCount2(RxFragmentLifeManager mRxFragmentLifeManager, QueryParticipantCountReq queryParticipantCountReq, DefaultObservableSubscriber<QueryParticipantCountRsp> defaultObservableSubscriber);

    /**
     * The request type comes from the NimoStreamer package, while the response type comes from
     * nimobase.
     */
    void queryEventResult(RxFragmentLifeManager mRxFragmentLifeManager, QueryEventResultReq queryEventResultReq, DefaultObservableSubscriber<QueryEventResultRsp> defaultObservableSubscriber);

    void queryLotteryEventFront(RxFragmentLifeManager mRxFragmentLifeManager, QueryLotteryEventFrontReq queryLotteryEventFrontReq, DefaultObservableSubscriber<QueryLotteryEventFrontRsp> defaultObservableSubscriber);

    /**
     * Delivers a QueryLotteryEventListRsp through the subscriber.
     */
    void queryLotteryEventList(RxFragmentLifeManager mRxFragmentLifeManager, QueryLotteryEventListReq queryLotteryEventListReq, DefaultObservableSubscriber<QueryLotteryEventListRsp> defaultObservableSubscriber);

    void queryLotteryEventBack(RxFragmentLifeManager mRxFragmentLifeManager, QueryLotteryEventBackReq queryLotteryEventBackReq, DefaultObservableSubscriber<QueryLotteryEventBackRsp> defaultObservableSubscriber);


}
