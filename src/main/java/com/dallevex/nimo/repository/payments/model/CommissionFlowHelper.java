/*
 * Fetches the commission flow for one user through CommissionFlowService and keeps no fields, so
 * the service and the language code are both looked up on every call. The response envelope is
 * unwrapped with RepositoryUtil.extractData, work is subscribed on the io scheduler and results
 * arrive on the Android main thread.
 */
package com.dallevex.nimo.repository.payments.model;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.entity.common.BaseBean;
import com.dallevex.nimo.repository.payments.api.CommissionFlowService;
import com.dallevex.nimo.repository.payments.bean.CommissionBean;
import com.dallevex.nimo.repository.payments.request.CommissionFlowRequest;
import com.dallevex.nimo.repository.utils.RepositoryUtil;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 查询贡献值返点流水
 */
public final class CommissionFlowHelper {

    /**
     * RegionProvider.getLanguageCode() is read when this method is called, so a later language
     * change affects only Observables created afterwards; it is sent apart from the encoded
     * username and startTime.
     */
    public Observable<CommissionBean> queryCommissionFlow2(String username, String startTime) {
        CommissionFlowRequest request = new CommissionFlowRequest(username, startTime);
        return RetrofitManager.get(CommissionFlowService.class)
                .queryCommissionFlow(RegionProvider.getLanguageCode(), request.getKeyType(), request.encode())
                .flatMap(new Function<BaseBean<CommissionBean>, ObservableSource<CommissionBean>>() {
                    @Override
                    public ObservableSource<CommissionBean> apply(BaseBean<CommissionBean> response) throws Exception {
                        return Observable.just(RepositoryUtil.extractData(response));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
