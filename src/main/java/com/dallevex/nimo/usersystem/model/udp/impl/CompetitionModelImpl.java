/*
 * Implements the competition operations by building a Retrofit call from CompetitionService and
 * passing it through one fixed pipeline to the caller's subscriber. The pipeline binds the stream
 * to the activity's DESTROY event, maps each result with HttpResultFunc, then applies the shared
 * scheduler composition from RxThreadComposeUtil. The three list methods also send the current
 * region code, the app language id and the region's final language, read from RegionHelper at call
 * time. Reserving and cancelling send only the request, and the class holds no fields, so calls
 * are independent.
 */
package com.dallevex.nimo.usersystem.model.udp.impl;

import com.dallevex.nimo.homepage.util.RegionHelper;
import com.dallevex.nimo.usersystem.model.udp.ICompetitionModel;
import com.dallevex.nimo.usersystem.serviceapi.api.CompetitionService;
import com.dallevex.nimo.usersystem.serviceapi.request.CompetitionDateRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.CompetitionRefreshRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.CompetitionScrollRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.ReserveCompetitionRequest;
import com.dallevex.nimo.usersystem.serviceapi.response.CompetitionListResponse;
import com.dallevex.nimo.usersystem.serviceapi.response.ReserveCompetitionResponse;
import com.trello.rxlifecycle2.android.ActivityEvent;

import huya.com.libcommon.utils.LanguageUtil;
import huya.com.libcommon.view.manager.rxmanager.RxActivityLifeManager;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.HttpResultFunc;
import huya.com.network.rx.RxThreadComposeUtil;
import huya.com.network.subscriber.DefaultObservableSubscriber;

public class CompetitionModelImpl implements ICompetitionModel {

    @Override
    public void getCompetitionListByDate(RxActivityLifeManager lifemanager, CompetitionDateRequest request,
                                         DefaultObservableSubscriber<CompetitionListResponse> subscriber) {
        // Binding comes first, so it wraps the raw service stream; RxLifecycle's bindUntilEvent
        // ends the stream with completion rather than an error when DESTROY fires. A null
        // lifemanager throws NullPointerException before subscribe is reached, so the subscriber
        // receives nothing.
        RetrofitManager
                .getInstance()
                .get(CompetitionService.class)
                .getCompetitionList(
                        request,
                        RegionHelper.getInstance().getCurrentRegion().getRegionCode(),
                        LanguageUtil.getAppLanguageId(),
                        RegionHelper.getInstance().getCurrentRegion().getFinalLan()
                )
                .compose(lifemanager.bindUntilEvent(ActivityEvent.DESTROY))
                .map(new HttpResultFunc<>())
                .compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Uses the same pipeline as getCompetitionListByDate, so a change to lifecycle, mapping or
     * threading has to be made in all five methods to keep them alike.
     */
    @Override
    public void scrollCompetitionList(RxActivityLifeManager lifemanager, CompetitionScrollRequest request,
                                      DefaultObservableSubscriber<CompetitionListResponse> subscriber) {
        RetrofitManager
                .getInstance()
                .get(CompetitionService.class)
                .getCompetitionListByScroll(request,
                        RegionHelper.getInstance().getCurrentRegion().getRegionCode(),
                        LanguageUtil.getAppLanguageId(),
                        RegionHelper.getInstance().getCurrentRegion().getFinalLan())
                .compose(lifemanager.bindUntilEvent(ActivityEvent.DESTROY))
                .map(new HttpResultFunc<>())
                .compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Region code, language id and final language are looked up again here rather than stored, so
     * a region or language change takes effect on the next refresh.
     */
    @Override
    public void refreshCompetitionList2(RxActivityLifeManager lifemanager, CompetitionRefreshRequest request,
                                        DefaultObservableSubscriber<CompetitionListResponse> subscriber) {
        RetrofitManager
                .getInstance()
                .get(CompetitionService.class)
                .refreshCompetitionList(
                        request,
                        RegionHelper.getInstance().getCurrentRegion().getRegionCode(),
                        LanguageUtil.getAppLanguageId(),
                        RegionHelper.getInstance().getCurrentRegion().getFinalLan()
                )
                .compose(lifemanager.bindUntilEvent(ActivityEvent.DESTROY))
                .map(new HttpResultFunc<>())
                .compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(subscriber);
    }


    /**
     * Sends only the request, with no region or language values, through the same lifecycle,
     * mapping and threading steps as the list methods.
     */
    @Override
    public void reserveCompetition3(RxActivityLifeManager lifemanager, ReserveCompetitionRequest request,
                                    DefaultObservableSubscriber<ReserveCompetitionResponse> subscriber) {
        RetrofitManager
                .getInstance()
                .get(CompetitionService.class)
                .reserveCompetition(request)
                .compose(lifemanager.bindUntilEvent(ActivityEvent.DESTROY))
                .map(new HttpResultFunc<>())
                .compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(subscriber);
    }


    /**
     * Mirrors reserveCompetition3 with cancelReserveCompetition as the service call, so both
     * deliver ReserveCompetitionResponse to the same kind of subscriber.
     */
    @Override
    public void cancelReserveCompetition2(RxActivityLifeManager lifemanager, ReserveCompetitionRequest request,
                                          DefaultObservableSubscriber<ReserveCompetitionResponse> subscriber) {
        RetrofitManager
                .getInstance()
                .get(CompetitionService.class)
                .cancelReserveCompetition(request)
                .compose(lifemanager.bindUntilEvent(ActivityEvent.DESTROY))
                .map(new HttpResultFunc<>())
                .compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(subscriber);
    }


}
