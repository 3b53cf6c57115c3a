/*
 * Fetches the personal package list for a presenter uid. HttpResultFunc unwraps the result first,
 * then three response codes are turned into a TokenException. The network work runs on the io
 * scheduler and results arrive on the Android main thread. The returned Observable does nothing
 * until it is subscribed.
 */
package com.dallevex.nimo.gift.model;

import com.dallevex.nimo.gift.api.PackageService;
import com.dallevex.nimo.gift.bean.PackageBean;
import com.dallevex.nimo.gift.bean.PackageListRequest;

import huya.com.network.exception.TokenException;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.HttpResultFunc;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class PackageGiftViewModelImpl {

    public Observable<PackageBean> getPackageList(long presenterUid) {
        return RetrofitManager.get(PackageService.class)
                .getPersonalPackageList(new PackageListRequest(presenterUid))
                .map(new HttpResultFunc<PackageBean>())
                .map(new Function<PackageBean, PackageBean>() {
                    @Override
                    public PackageBean apply(PackageBean commResponse) {
                        // these codes mean the login token is missing or invalid
                        switch (commResponse.getCode()) {
                            case 12016:
                            case 12020:
                            case 12013:
                                // The thrown TokenException reaches the subscriber's onError.
                                // Every other code, including other non-zero ones, passes to
                                // onNext unchanged.
                                throw new TokenException(commResponse.getCode());
                            default:
                                return commResponse;
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

}
