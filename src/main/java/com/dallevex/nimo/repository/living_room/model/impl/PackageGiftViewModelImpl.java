/*
 * Fetches the personal package gift list for one anchor over HTTP and turns certain response codes
 * into a TokenException. The request is built from the anchor id, the reply passes through
 * HttpResultFunc and then a code check, and the work is subscribed on RxJava's IO scheduler while
 * results arrive on the Android main thread.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.nimo.repository.living_room.api.PackageService;
import com.dallevex.nimo.gift.bean.PackageBean;
import com.dallevex.nimo.repository.living_room.model.IPackageGiftViewModel;
import com.dallevex.nimo.repository.living_room.request.PackageListRequest;

import huya.com.network.exception.TokenException;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.HttpResultFunc;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class PackageGiftViewModelImpl implements IPackageGiftViewModel {
    @Override
    public Observable<PackageBean> getPackageGifts(long anchorId) {
        PackageListRequest packageListRequest = new PackageListRequest(anchorId);
        return RetrofitManager.get(PackageService.class)
                .getPersonalPackageList(packageListRequest)
                .map(new HttpResultFunc<PackageBean>())
                .map(new Function<PackageBean, PackageBean>() {
                    @Override
                    public PackageBean apply(PackageBean packageBean) throws Exception {
                        int code = packageBean.getCode();
                        // Only these three codes fail the stream. For example, code 12020 throws
                        // TokenException(12020), which reaches the subscriber's onError; any other
                        // code, such as 0, emits the bean unchanged.
                        if (code == 12016 || code == 12020 || code == 12013) {
                            throw new TokenException(code);
                        }
                        return packageBean;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
