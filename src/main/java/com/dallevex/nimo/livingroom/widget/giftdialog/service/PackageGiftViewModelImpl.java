/*
 * Builds a package-list request and returns the service's POST as an Observable that runs on the
 * IO scheduler and is mapped through HttpResultFunc; nothing is sent until something subscribes.
 */
package com.dallevex.nimo.livingroom.widget.giftdialog.service;

import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.HttpResultFunc;
import huya.com.nimoarch.base.BaseModuleImpl;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class PackageGiftViewModelImpl extends BaseModuleImpl {

    public Observable<PackageBean> requestPackageList() {
        PackageListRequest request = new PackageListRequest();
        return RetrofitManager.getInstance().get(PackageService.class)
                .getPersonalPackageList(request).subscribeOn(Schedulers.io()).map(new HttpResultFunc<>());
    }
}
