package com.dallevex.nimo.common.config.model.impl;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.common.config.model.ISwitchModel;
import com.dallevex.nimo.common.config.serviceapi.api.SwitchService;
import com.dallevex.nimo.common.config.serviceapi.request.SwitchRequest;
import com.dallevex.nimo.utils.AESUtil;
import com.dallevex.nimo.utils.CommonUtil;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

/**
 * Builds a SwitchRequest with key type 1. It then forms the body by passing the request's string
 * through AESUtil.b, together with the value CommonUtil picks for that key type. Finally it posts
 * the body along with the country and region codes.
 */
public class SwitchModel implements ISwitchModel {
    @Override
    public Disposable requestSwitchConfig(Consumer<ResponseBody> responseBodyConsumer, Consumer<Throwable> consumer) {
        SwitchRequest switchRequest = new SwitchRequest();
        String body = AESUtil.b(CommonUtil.selectEncodedValue(switchRequest.getKeyType()), switchRequest.toString());

        // The region code fills the language path segment, and "1" is the client type. Work runs
        // on the io scheduler and, with no observeOn, both consumers run there too. retry(3)
        // resubscribes after errors, allowing up to four attempts before the error consumer
        // receives the failure.
        return RetrofitManager.get(SwitchService.class)
                .getSwitchConfig(body, switchRequest.getKeyType(), RegionProvider.getCountryCode(), RegionProvider.getRegionCode(), "1")
                .subscribeOn(Schedulers.io())
                .retry(3)
                .subscribe(responseBodyConsumer, consumer);
    }
}
