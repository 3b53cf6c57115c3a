/*
 * Serves the living room's lottery queries by sending each request to one of two service back ends
 * and handing the response to a subscriber the caller supplies. Every public method reads the
 * "taf_signal_gray_release" switch from ABTestManager again on each call. A value of 1 sends the
 * request through the LotteryServiceNs obtained from NS, and any other value sends it through the
 * LotteryService built by RetrofitManager. Both branches then apply the same transformers and
 * subscribe the given observer, so callers get the same response type whichever path is taken. No
 * state is kept between calls.
 */
package com.dallevex.nimo.livingroom.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.livingroom.model.ILotteryModel;
import com.dallevex.nimo.livingroom.serviceapi.api.LotteryService;
import com.dallevex.nimo.livingroom.serviceapi.api.LotteryServiceNs;
import com.trello.rxlifecycle2.android.FragmentEvent;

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
import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.RxThreadComposeUtil;
import huya.com.network.subscriber.DefaultObservableSubscriber;

/**
 * The methods return nothing and report results only through the subscriber passed in.
 */
public class LotteryModel implements ILotteryModel{

    /**
     * Fetched from RetrofitManager on each call rather than held in a field, and used whenever the
     * switch is anything other than 1.
     */
    private LotteryService getLotteryService(){
        return RetrofitManager.getInstance().get(LotteryService.class);
    }

    /**
     * Fetched from NS on each call, and used only when the switch reads exactly 1.
     */
    private LotteryServiceNs getLotteryServiceNs(){
        return NS.get(LotteryServiceNs.class);
    }

    @Override
    public void queryLotteryEventFront(RxFragmentLifeManager rxFragmentLifeManager, QueryLotteryEventFrontReq req, DefaultObservableSubscriber<QueryLotteryEventFrontRsp> observer) {
        // The switch is read per request, so a changed value takes effect on the next call; a
        // value of 0 or 2, for example, falls through to the else branch.
        if(ABTestManager.getInstance().getSwitchValue("taf_signal_gray_release") == 1){
            // bindUntilEvent(FragmentEvent.DESTROY) ends the stream once the fragment emits
            // DESTROY, so the observer is not called for a response that arrives after that.
            getLotteryServiceNs().queryLotteryInfo(req)
                    .compose(rxFragmentLifeManager.bindUntilEvent(FragmentEvent.DESTROY))
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .subscribe(observer);
        }else {
            getLotteryService().queryLotteryInfo(req)
                    .compose(rxFragmentLifeManager.bindUntilEvent(FragmentEvent.DESTROY))
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .subscribe(observer);
        }
    }

    /**
     * The front, back and list requests go to queryLotteryInfo, queryLotteryHistory and
     * queryLotteryEventListFront. Both service interfaces use the same method names, so the two
     * branches differ only in which instance is called.
     */
    @Override
    public void queryLotteryEventBack(RxFragmentLifeManager rxFragmentLifeManager, QueryLotteryEventBackReq req, DefaultObservableSubscriber<QueryLotteryEventBackRsp> observer) {
        if(ABTestManager.getInstance().getSwitchValue("taf_signal_gray_release") == 1){
            getLotteryServiceNs().queryLotteryHistory(req)
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .subscribe(observer);
        }else {
            getLotteryService().queryLotteryHistory(req)
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .subscribe(observer);
        }
    }

    @Override
    public void queryLotteryEventList(RxFragmentLifeManager rxFragmentLifeManager, QueryLotteryEventListReq req, DefaultObservableSubscriber<QueryLotteryEventListRsp> observer) {
        if(ABTestManager.getInstance().getSwitchValue("taf_signal_gray_release") == 1){
            getLotteryServiceNs().queryLotteryEventListFront(req)
                    .compose(rxFragmentLifeManager.bindUntilEvent(FragmentEvent.DESTROY))
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .subscribe(observer);
        }else {
            getLotteryService().queryLotteryEventListFront(req)
                    .compose(rxFragmentLifeManager.bindUntilEvent(FragmentEvent.DESTROY))
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .subscribe(observer);
        }
    }

    @Override
    public void queryEventResult(RxFragmentLifeManager rxFragmentLifeManager, QueryEventResultReq req, DefaultObservableSubscriber<QueryEventResultRsp> observer) {
        if(ABTestManager.getInstance().getSwitchValue("taf_signal_gray_release") == 1){
            // The request is passed to queryLotteryResult unchanged in either branch, even though
            // its type comes from a different package than the other requests.
            getLotteryServiceNs().queryLotteryResult(req)
                    .compose(rxFragmentLifeManager.bindUntilEvent(FragmentEvent.DESTROY))
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .subscribe(observer);
        }else {
            getLotteryService().queryLotteryResult(req)
                    .compose(rxFragmentLifeManager.bindUntilEvent(FragmentEvent.DESTROY))
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .subscribe(observer);
        }
    }

    /**
     * Uses the same switch and the same chain as the other queries; only the subscriber parameter
     * has a different name.
     */
    @Override
    public void queryParticipantCount2(RxFragmentLifeManager rxFragmentLifeManager, QueryParticipantCountReq req, DefaultObservableSubscriber<QueryParticipantCountRsp> defaultObservableSubscriber) {
        if(ABTestManager.getInstance().getSwitchValue("taf_signal_gray_release") == 1){
            getLotteryServiceNs().queryParticipantCount(req)
                    .compose(rxFragmentLifeManager.bindUntilEvent(FragmentEvent.DESTROY))
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .subscribe(defaultObservableSubscriber);
        }else {
            getLotteryService().queryParticipantCount(req)
                    .compose(rxFragmentLifeManager.bindUntilEvent(FragmentEvent.DESTROY))
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .subscribe(defaultObservableSubscriber);
        }
    }
}
