package com.dallevex.nimo.search.model;

import com.calnorel.wup.tafsearchuimodel.SearchUiAllRsp;
import com.duowan.NimoSailTaf.SearchUiHotRsp;
import com.dallevex.nimo.search.api.request.SearchBaseRequest;
import com.dallevex.nimo.search.api.response.SearchBean;
import com.dallevex.nimo.search.api.response.SearchHotBean;
import com.dallevex.nimo.usersystem.bean.RxDecorationBean;
import com.trello.rxlifecycle2.LifecycleProvider;

import com.dallevex.nimogameassist.bean.tafbean.UserInfo;
import huya.com.libcommon.view.manager.rxmanager.RxFragmentLifeManager;
import huya.com.network.subscriber.DefaultObservableSubscriber;

import java.util.ArrayList;

/**
 * For searchHot and searchAll, the implementation subscribes exactly one of subscriber and
 * subscriber2, picked by an A/B config value equal to 1. The other one never receives anything.
 * searchAll takes the raw keyword, and encoding happens inside. searchUser2 always delivers a
 * non-null list, which is empty unless the server code is 200.
 */
public interface ISearch {
    /**
     * 旧的混合搜索接口
     *
     * 搜索
     *
     * @param rxFragmentLifeManager 绑定生命周期
     * @param type 类型
     * @param baseRequest  基础请求参数
     * @param subscriber 结果回调
     */
    void search2(RxFragmentLifeManager rxFragmentLifeManager, String type,
                 SearchBaseRequest baseRequest,
                 DefaultObservableSubscriber<SearchBean> subscriber);

    /**
     * 热搜
     *
     * @param baseRequest        基础请求参数
     * @param subscriber         旧 默认的服务
     * @param subscriber2         独立ab服务
     */
    void searchHot(LifecycleProvider lifecycleProvider,
                   SearchBaseRequest baseRequest,
                    DefaultObservableSubscriber<SearchHotBean> subscriber,
                    DefaultObservableSubscriber<SearchUiHotRsp> subscriber2);

    /**
     * 根据关键词请求搜索用户接口
     *
     * @param rxFragmentLifeManager 绑定生命周期
     * @param baseRequest   基础请求参数
     * @param subscriber    结果回调
     */
    void searchUser2(RxFragmentLifeManager rxFragmentLifeManager,
                     SearchBaseRequest baseRequest,
                     DefaultObservableSubscriber<RxDecorationBean<ArrayList<UserInfo>>> subscriber);

    /**
     * 搜索
     *
     * @param rxFragmentLifeManager 绑定生命周期
     * @param keyword 关键词
     * @param subscriber 旧 默认的服务
     * @param subscriber2 独立ab服务
     */
    void searchAll(RxFragmentLifeManager rxFragmentLifeManager, String keyword,
                    DefaultObservableSubscriber<SearchBean> subscriber,
                    DefaultObservableSubscriber<SearchUiAllRsp> subscriber2);

}
