/*
 * Loads the recharge package list as an Observable of ChargePkgBean, using a ChargePkgService
 * resolved once in the constructor. The call encodes a LoadChargePkgsRequest, unwraps the BaseBean
 * envelope through RepositoryUtil.extractData, runs on the io scheduler and delivers on the
 * Android main thread.
 */
package com.dallevex.nimo.repository.payments.model;

import com.dallevex.nimo.entity.common.BaseBean;
import com.dallevex.nimo.repository.payments.api.ChargePkgService;
import com.dallevex.nimo.repository.payments.bean.ChargePkgBean;
import com.dallevex.nimo.repository.payments.request.LoadChargePkgsRequest;
import com.dallevex.nimo.repository.utils.RepositoryUtil;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class ChargeHelper {
    private ChargePkgService chargePkgService;

    public ChargeHelper() {
        chargePkgService = RetrofitManager.get(ChargePkgService.class);
    }

    /**
     * 加载充值套餐列表
     */
    public Observable<ChargePkgBean> loadChargePkg(String codeName, String language,String region) {
        // The request constructor takes language before codeName, the reverse of this method's
        // parameter order; region is not given to the request and goes to the service as its own
        // argument.
        LoadChargePkgsRequest loadChargePkgsRequest = new LoadChargePkgsRequest(language, codeName);
        return chargePkgService.loadChargePkg(loadChargePkgsRequest.getKeyType(), loadChargePkgsRequest.encode(), region)
                .flatMap(new Function<BaseBean<ChargePkgBean>, ObservableSource<ChargePkgBean>>() {
                    @Override
                    public ObservableSource<ChargePkgBean> apply(BaseBean<ChargePkgBean> response) throws Exception {
                        return Observable.just(RepositoryUtil.extractData(response));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
