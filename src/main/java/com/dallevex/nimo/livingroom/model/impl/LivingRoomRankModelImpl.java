/*
 * Fetches rank and fan-rank data through the Retrofit RankService, applies RxThreadComposeUtil's
 * schedulers, and hands each result or error to the caller's subscriber, which alone controls
 * cancellation.
 */
package com.dallevex.nimo.livingroom.model.impl;

import com.dallevex.nimo.repository.living_room.bean.FanRankBean;
import com.dallevex.nimo.repository.living_room.bean.RankBean;
import com.dallevex.nimo.livingroom.model.ILivingRoomRankModel;
import com.dallevex.nimo.livingroom.serviceapi.api.RankService;
import com.dallevex.nimo.livingroom.serviceapi.request.FanRankRequest;
import com.dallevex.nimo.livingroom.serviceapi.request.RankRequest;
import com.trello.rxlifecycle2.LifecycleProvider;

import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.RxThreadComposeUtil;
import huya.com.network.subscriber.DefaultObservableSubscriber;

public class LivingRoomRankModelImpl implements ILivingRoomRankModel {

    /**
     * Looked up from RetrofitManager on each call instead of being cached in a field.
     */
    private RankService getRankService() {
        return RetrofitManager.getInstance().get(RankService.class);
    }

    /**
     * The request object is the only call argument; the RankBean or the error goes to the
     * subscriber on the threads chosen by applySchedulers.
     */
    @Override
    public void getRank(LifecycleProvider lifecycleProvider, RankRequest request, DefaultObservableSubscriber<RankBean> subscriber) {
        getRankService().rank(
                request
        )
                .compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void getFanRank(LifecycleProvider lifecycleProvider, FanRankRequest request, DefaultObservableSubscriber<FanRankBean> subscriber) {

        // Same flow as getRank, using the fanRank endpoint and delivering a FanRankBean.
        getRankService().fanRank(request)
                .compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(subscriber);
    }

}
