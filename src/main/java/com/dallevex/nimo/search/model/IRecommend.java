package com.dallevex.nimo.search.model;

import com.dallevex.nimo.search.api.response.SearchRecommendUserBean;
import com.trello.rxlifecycle2.LifecycleProvider;

import huya.com.network.subscriber.DefaultObservableSubscriber;

/**
 * 猜你喜欢、为你推荐接数据口
 */
public interface IRecommend {
    /**
     *  猜你喜欢、为你推荐
     */
     void recommend(LifecycleProvider lifecycleProvider, DefaultObservableSubscriber<SearchRecommendUserBean> subscriber);
}
