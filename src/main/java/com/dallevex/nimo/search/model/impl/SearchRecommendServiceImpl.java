/*
 * Fetches users to recommend for the empty search page. It builds a default recommend request,
 * encrypts the request's string form with AES under a key chosen by its keyType, and posts the
 * result with the app language id through RecommendService.
 */
package com.dallevex.nimo.search.model.impl;

import com.dallevex.nimo.search.api.request.SearchRecommendRequest;
import com.dallevex.nimo.search.api.response.SearchRecommendUserBean;
import com.dallevex.nimo.search.api.service.RecommendService;
import com.dallevex.nimo.search.model.IRecommend;
import com.trello.rxlifecycle2.LifecycleProvider;

import huya.com.libcommon.utils.AESUtil;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.LanguageUtil;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.RxThreadComposeUtil;
import huya.com.network.subscriber.DefaultObservableSubscriber;

public class SearchRecommendServiceImpl implements IRecommend {
    private RecommendService getRecommendService(){
        return RetrofitManager.getInstance().get(RecommendService.class);
    }


    @Override
    public void recommend(LifecycleProvider provider, DefaultObservableSubscriber<SearchRecommendUserBean> subscriber) {
        SearchRecommendRequest searchRecommend = new SearchRecommendRequest();
        String recommendStr = searchRecommend.toString();
        // The same keyType picks the key here and is sent as its own field, so both must come from
        // one request object.
        String aesKey = CommonUtil.getKey(searchRecommend.getKeyType());
        String encoder = AESUtil.encode(aesKey, recommendStr);
        getRecommendService().recommendForSearchNoContent(encoder, LanguageUtil.getAppLanguageId(),searchRecommend.getKeyType())
                .compose(RxThreadComposeUtil.applySchedulers()).subscribe(subscriber);
    }
}
