/*
 * Fetches recruit data from RecruitService: the current maximum id, the switch status and the
 * list. Each call reads the app package name, region code and language code at the moment it is
 * made and passes them beside the request, so a region or language change affects the next call
 * without rebuilding the model. Responses are passed on unmapped, subscribed on IO and observed on
 * the main thread.
 */
package com.dallevex.nimo.repository.mine.model.impl;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.mine.api.RecruitService;
import com.dallevex.nimo.repository.mine.model.IRecruitModel;
import com.dallevex.nimo.usersystem.serviceapi.request.RecruitListRequest;
import com.dallevex.nimo.repository.mine.request.RecruitMaxIdRequest;
import com.dallevex.nimo.repository.mine.request.RecruitSwitchRequest;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 描述： 招聘相关
 */
public class RecruitModelImpl implements IRecruitModel {

    @Override
    public Observable fetchRecruitMaxId(RecruitMaxIdRequest request) {
        // These three values are read on every call and never cached in a field.
        String packageName = AppProvider.getAppInfo().getPackageName();
        String countryCode = RegionProvider.getRegionCode();
        String languageCode = RegionProvider.getLanguageCode();
        // RecruitService takes languageCode before countryCode, the reverse of the order in which
        // the locals are declared, so keep this argument order when editing.
        return RetrofitManager.get(RecruitService.class).getRecruitMaxId(request, packageName, languageCode, countryCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable switchRecruit(RecruitSwitchRequest request) {
        String packageName = AppProvider.getAppInfo().getPackageName();
        String countryCode = RegionProvider.getRegionCode();
        String languageCode = RegionProvider.getLanguageCode();
        // Same argument order as fetchRecruitMaxId: package, language, then country.
        return RetrofitManager.get(RecruitService.class).getRecruitSwitchStatus(request, packageName, languageCode, countryCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable fetchRecruitList(RecruitListRequest request) {
        String packageName = AppProvider.getAppInfo().getPackageName();
        String countryCode = RegionProvider.getRegionCode();
        String languageCode = RegionProvider.getLanguageCode();
        // Same argument order again: package, language, then country.
        return RetrofitManager.get(RecruitService.class).getRecruitList(request, packageName, languageCode, countryCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
