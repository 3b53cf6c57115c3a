/*
 * Implements IRecommend. It builds a SearchRecommendRequest, encrypts its string form with AES
 * using the key chosen by the request's key type, and posts it through RecommendService together
 * with the current language id. The returned Observable subscribes on the IO scheduler and
 * delivers on the Android main thread, so callers can update views directly in their observers.
 */
package com.dallevex.nimo.repository.search.model.impl;

import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.search.api.request.SearchRecommendRequest;
import com.dallevex.nimo.repository.search.api.service.RecommendService;
import com.dallevex.nimo.repository.search.bean.SearchRecommendUserBean;
import com.dallevex.nimo.repository.search.model.IRecommend;
import com.dallevex.nimo.utils.AESUtil;
import com.dallevex.nimo.utils.CommonUtil;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SearchRecommendServiceImpl implements IRecommend {

    /**
     * Retrofit creates the service proxy through RetrofitManager each time this method is called.
     */
    private RecommendService getRecommendService() {
        return RetrofitManager.get(RecommendService.class);
    }

    @Override
    public Observable<SearchRecommendUserBean> fetchRecommend() {
        SearchRecommendRequest request=new SearchRecommendRequest();
        // The key type is read from the same request that is encrypted, so the key and the keyType
        // field sent to the server always match.
        String encryptContent= AESUtil.encrypt(CommonUtil.getEncryptKey(request.getKeyType()),request.toString());
        // The network call starts only when the caller subscribes. subscribeOn(io) keeps it off
        // the main thread.
        return getRecommendService().recommendForSearchNoContent(encryptContent, AppProvider.getLanguageSettings().getLanguageId(),request.getKeyType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
