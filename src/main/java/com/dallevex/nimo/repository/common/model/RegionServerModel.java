/*
 * Wraps BindService calls that bind the content language and country code, fetch the country the
 * server assigns to the caller's IP, and send a country code update through bindCountryToUDB. Each
 * method returns an Observable that subscribes on the io scheduler. Nothing is sent until a caller
 * subscribes, and the thread results are observed on is left to the caller.
 */
package com.dallevex.nimo.repository.common.model;

import com.dallevex.nimo.repository.home.api.BindService;
import com.dallevex.nimo.repository.home.bean.IPCountryBean;
import com.dallevex.nimo.repository.home.request.ContentLanBindRequest;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.UpdateCountryCodeReq;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.UpdateCountryCodeRsp;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * 绑定相关内容到服务器
 */
public final class RegionServerModel {

    // 绑定内容语言
    public Observable bindContentLanguage2() {
        // The request is built here with no fields set, so whatever it carries comes from its own
        // constructor.
        ContentLanBindRequest contentLanBindRequest = new ContentLanBindRequest();
        return RetrofitManager.get(BindService.class).bindContentLanguage(contentLanBindRequest)
                .subscribeOn(Schedulers.io());
    }

    // 绑定国家(地区)
    public Observable bindCountryCode2() {
        // The country bind reuses the same ContentLanBindRequest type as the language bind.
        ContentLanBindRequest contentLanBindRequest = new ContentLanBindRequest();
        return RetrofitManager.get(BindService.class).bindCountryCode(contentLanBindRequest)
                .subscribeOn(Schedulers.io());
    }

    // 服务器根据IP地址获取国家(地区)
    public Observable<String> fetchCountryByIp() {
        // The raw service result is cast to IPCountryBean and reduced to its country code before
        // it reaches subscribers.
        return RetrofitManager.get(BindService.class).getCountryByIp().map(t->{
            return getCountryCode((IPCountryBean) t);
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Returns an empty string when the response has no data, so map emits "" instead of null. In
     * RxJava 2 a null from map fails the stream with a NullPointerException.
     */
    private static String getCountryCode(final IPCountryBean ipCountryResult) {

        if (ipCountryResult.getData() != null) {
            return ipCountryResult.getData().getCountry();
        }
        return "";
    }

    /**
     * Passes the caller's request straight through. Only the subscription scheduler is added here.
     */
    public Observable<UpdateCountryCodeRsp> bindCountryToUdb(UpdateCountryCodeReq request) {
        return  RetrofitManager.get(BindService.class).bindCountryToUDB(request).subscribeOn(Schedulers.io());
    }

}
