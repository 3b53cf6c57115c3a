/*
 * Declares two rank reads. Each takes a LifecycleProvider from RxLifecycle, a request object and a
 * DefaultObservableSubscriber, and returns nothing, so results come through the subscriber.
 */
package com.dallevex.nimo.livingroom.model;

import com.dallevex.nimo.repository.living_room.bean.FanRankBean;
import com.dallevex.nimo.repository.living_room.bean.RankBean;
import com.dallevex.nimo.livingroom.serviceapi.request.FanRankRequest;
import com.dallevex.nimo.livingroom.serviceapi.request.RankRequest;
import com.trello.rxlifecycle2.LifecycleProvider;

import huya.com.network.subscriber.DefaultObservableSubscriber;

public interface ILivingRoomRankModel {
    void getFanRank(LifecycleProvider callback, FanRankRequest request, DefaultObservableSubscriber<FanRankBean> subscriber);
    void getRank(LifecycleProvider callback, RankRequest request, DefaultObservableSubscriber<RankBean> subscriber);
}
