/*
 * Declares the loads behind a fragment's follow list: a full refresh, further pages and
 * recommended anchors. Each call takes a typed request and a DefaultObservableSubscriber that
 * receives the result bean.
 */
package com.dallevex.nimo.usersystem.model;

import com.dallevex.nimo.repository.account.bean.FillLoadMoreFollowListBean;
import com.dallevex.nimo.usersystem.bean.RecommendAnchorBean;
import com.dallevex.nimo.repository.account.bean.RefreshFollowListBean;
import com.dallevex.nimo.usersystem.serviceapi.request.LoadMoreFollowListRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.RecommendAnchorRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.RefreshFollowListRequest;

import huya.com.libcommon.view.manager.rxmanager.RxFragmentLifeManager;
import huya.com.network.subscriber.DefaultObservableSubscriber;

public interface IFollowListModel {

    /**
     * Delivers the same bean type that WupFollowAllListDataMapper produces, with live, offline and
     * total counts plus the anchor entries.
     */
    void refreshFollowList2(RxFragmentLifeManager rxFragmentLifeManager, RefreshFollowListRequest param, DefaultObservableSubscriber<RefreshFollowListBean> observer);

    void loadMoreFollowList(RxFragmentLifeManager rxFragmentLifeManager, LoadMoreFollowListRequest param, DefaultObservableSubscriber<FillLoadMoreFollowListBean> observer);

    void loadRecommendAnchors(RxFragmentLifeManager rxFragmentLifeManager, RecommendAnchorRequest param, DefaultObservableSubscriber<RecommendAnchorBean> observer);
}
