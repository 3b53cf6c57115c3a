/*
 * Calls UserAccountService.checkWhiteListUser with the current language code and an encoded
 * CheckWhiteListRequest, and emits the WhiteListUserBean taken out of the BaseBean envelope.
 */
package com.dallevex.nimo.repository.payments.model;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.entity.common.BaseBean;
import com.dallevex.nimo.repository.payments.api.UserAccountService;
import com.dallevex.nimo.repository.payments.bean.WhiteListUserBean;
import com.dallevex.nimo.repository.payments.request.CheckWhiteListRequest;
import com.dallevex.nimo.repository.utils.RepositoryUtil;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public final class UserAccountHelper {

    /**
     * The request takes no arguments and the service is fetched on every call, so the class holds
     * no state and separate calls are independent.
     */
    public Observable<WhiteListUserBean> checkWhiteListUser2() {
        CheckWhiteListRequest request = new CheckWhiteListRequest();
        // Language code, key type and encoded body are all computed on the calling thread when
        // this method runs, before any subscription.
        return RetrofitManager.get(UserAccountService.class)
                .checkWhiteListUser(RegionProvider.getLanguageCode(), request.getKeyType(), request.encode())
                .flatMap(new Function<BaseBean<WhiteListUserBean>, ObservableSource<WhiteListUserBean>>() {
                    @Override
                    public ObservableSource<WhiteListUserBean> apply(BaseBean<WhiteListUserBean> response) throws Exception {
                        // Extraction runs before observeOn, so only the subscriber's callbacks
                        // move to AndroidSchedulers.mainThread().
                        return Observable.just(RepositoryUtil.extractData(response));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
