/*
 * Implements the search calls over two transports, the Retrofit HTTP service and the NS service,
 * with an A/B config value choosing on each call which one serves hot search and which serves full
 * search. Each call builds its request, applies the shared RxThreadComposeUtil scheduler
 * transformer and subscribes the given subscriber. Where two subscribers are passed, only the one
 * matching the chosen transport is subscribed, and the other receives nothing. User search
 * converts the HTTP response into a list of UserInfo before delivery.
 */
package com.dallevex.nimo.search.model.impl;

import android.util.Base64;

import com.calnorel.wup.tafsearchuimodel.SearchUiAllRsp;
import com.duowan.NimoSailTaf.NSimpleReq;
import com.duowan.NimoSailTaf.SearchUiHotRsp;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.homepage.util.RegionHelper;
import com.dallevex.nimo.search.api.request.SearchBaseRequest;
import com.dallevex.nimo.search.api.response.SearchBean;
import com.dallevex.nimo.search.api.response.SearchHotBean;
import com.dallevex.nimo.search.api.response.SearchManagerUserBean;
import com.dallevex.nimo.search.api.response.SearchUserBean;
import com.dallevex.nimo.search.api.service.SearchService;
import com.dallevex.nimo.search.api.service.SearchServiceNs;
import com.dallevex.nimo.search.model.ISearch;
import com.dallevex.nimo.usersystem.bean.RxDecorationBean;
import com.trello.rxlifecycle2.LifecycleProvider;

import com.dallevex.nimogameassist.bean.tafbean.UserInfo;
import huya.com.libcommon.utils.LanguageUtil;
import huya.com.libcommon.view.manager.rxmanager.RxFragmentLifeManager;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.RxThreadComposeUtil;
import huya.com.network.subscriber.DefaultObservableSubscriber;

import io.reactivex.functions.Function;

import java.util.ArrayList;

public class SearchServiceImpl implements ISearch {
    /**
     * Services are fetched from their managers on each call; this class caches nothing.
     */
    private SearchService getSearchService() {
        return RetrofitManager.getInstance().get(SearchService.class);
    }

    private SearchServiceNs getSearchServiceNs() {
        return NS.get(SearchServiceNs.class);
    }

    @Override
    public void search2(RxFragmentLifeManager rxFragmentLifeManager, String type,
                        SearchBaseRequest baseRequest, DefaultObservableSubscriber<SearchBean> subscriber) {
        getSearchService().search(baseRequest, type)
                .compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void searchHot(LifecycleProvider rxFragmentLifeManager,
                          SearchBaseRequest baseRequest,
                          DefaultObservableSubscriber<SearchHotBean> subscriber,
                          DefaultObservableSubscriber<SearchUiHotRsp> subscriber2) {
        // Only a config value of exactly 1 selects the NS path with subscriber2; every other value
        // uses the HTTP GET with subscriber.
        boolean isBizSignalOpen = ABTestManager.getInstance().getConfigValue("nimosailui_signal_gray_release") == 1;
        if (isBizSignalOpen) {
            NSimpleReq body = new NSimpleReq();
            // The NS body carries the same cl value the HTTP call sends as a query, written as a
            // query-string fragment such as "cl=<language>".
            body.setBody("cl=" + RegionHelper.getInstance().getCurrentRegion().getFinalLan());
            getSearchServiceNs().searchHotNew(body)
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .subscribe(subscriber2);
        } else {
            getSearchService().searchHotNew(RegionHelper.getInstance().getCurrentRegion().getFinalLan())
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .subscribe(subscriber);
        }
    }

    @Override
    public void searchUser2(RxFragmentLifeManager rxFragmentLifeManager,
                            SearchBaseRequest baseRequest,
                            DefaultObservableSubscriber<RxDecorationBean<ArrayList<UserInfo>>> subscriber) {
        getSearchService().searchUser(baseRequest).map(new Function<SearchManagerUserBean, RxDecorationBean<ArrayList<UserInfo>>>() {
            @Override
            public RxDecorationBean<ArrayList<UserInfo>> apply(SearchManagerUserBean s) throws Exception {
                RxDecorationBean<ArrayList<UserInfo>> decorationBean = new RxDecorationBean<>();
                ArrayList<UserInfo> beans = new ArrayList<>();
                // Code and message are always copied, but users are converted only when code is
                // 200 and both data and its user list are present; otherwise, for example on code
                // 500, the subscriber gets that code with an empty, non-null list.
                decorationBean.setCode(s.code);
                decorationBean.setMessage(s.message);
                if (s.code == 200 && s.getData() != null && s.getData().getUsers() != null) {
                    for (int i = 0; i < s.getData().getUsers().size(); i++) {
                        SearchUserBean user = s.getData().getUsers().get(i);
                        UserInfo info = new UserInfo();
                        info.setSNickName(user.getNickName());
                        // Note the crossover: udbUserId fills LUserId while userId fills
                        // LUidLocal.
                        info.setLUserId(user.getUdbUserId());
                        info.setLUidLocal(user.getUserId());
                        info.setSAvatarUrl(user.getAvatarUrl());
                        info.setLLastLoginTimeMs(user.getLastLoginTime());
                        beans.add(info);
                    }

                }
                decorationBean.setData(beans);
                return decorationBean;
            }
        })
                .compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void searchAll(RxFragmentLifeManager rxFragmentLifeManager, String keyword, DefaultObservableSubscriber<SearchBean> subscriber, DefaultObservableSubscriber<SearchUiAllRsp> subscriber2) {
        try {
            // The keyword is encoded as URL-safe Base64 from the platform default charset bytes,
            // without line breaks but with padding, so "ab" becomes "YWI=" and "a b" becomes
            // "YSBi"; both transports send this encoded form.
            keyword = Base64.encodeToString(keyword.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);

            // This uses a different config key from hot search, so the two calls can switch
            // transports independently.
            boolean isBizSignalOpen = ABTestManager.getInstance().getConfigValue("nimosailui_signal_search_all") == 1;
            if (isBizSignalOpen) {
                NSimpleReq body = new NSimpleReq();
                // The NS body repeats the HTTP query parameters in the same order, with at fixed
                // to the string 1 to match the int 1 on the HTTP path.
                body.setBody(String.format("cl=%s&al=%s&at=%s&cc=%s&sw=%s",
                        RegionHelper.getInstance().getCurrentRegion().getFinalLan(),
                        LanguageUtil.getAppLanguageId(),
                        "1",
                        RegionHelper.getInstance().getCountryCode(),
                        keyword
                ));
                getSearchServiceNs().searchAllNew(body)
                        .compose(RxThreadComposeUtil.applySchedulers())
                        .subscribe(subscriber2);
            } else {
                // The trailing "search" is the Retrofit @Tag, attached to the request for tracking
                // and not sent as a parameter.
                getSearchService().searchAllNew(
                        RegionHelper.getInstance().getCurrentRegion().getFinalLan(),
                        LanguageUtil.getAppLanguageId(),
                        1,
                        RegionHelper.getInstance().getCountryCode(),
                        keyword,
                        "search"
                )
                        .compose(RxThreadComposeUtil.applySchedulers())
                        .subscribe(subscriber);
            }
        } catch (Exception e) {
            // Any exception while building or starting the request, such as a null keyword at
            // getBytes, is only printed, and neither subscriber is notified.
            e.printStackTrace();
        }
    }
}
