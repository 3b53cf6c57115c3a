/*
 * Declares the competition operations a screen uses to load, page, refresh and reserve
 * competitions. Each method delivers its result to a caller-supplied DefaultObservableSubscriber
 * rather than returning a value. Each takes an RxActivityLifeManager so the implementation can tie
 * the request to the activity lifecycle, and CompetitionModelImpl binds each one to the DESTROY
 * event.
 */
package com.dallevex.nimo.usersystem.model.udp;

import com.dallevex.nimo.usersystem.serviceapi.request.CompetitionDateRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.CompetitionRefreshRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.CompetitionScrollRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.ReserveCompetitionRequest;
import com.dallevex.nimo.usersystem.serviceapi.response.CompetitionListResponse;
import com.dallevex.nimo.usersystem.serviceapi.response.ReserveCompetitionResponse;

import huya.com.libcommon.view.manager.rxmanager.RxActivityLifeManager;
import huya.com.network.subscriber.DefaultObservableSubscriber;

public interface ICompetitionModel {
    void getCompetitionListByDate(RxActivityLifeManager t, CompetitionDateRequest request,
                                  DefaultObservableSubscriber<CompetitionListResponse> subscriber);

    void scrollCompetitionList(RxActivityLifeManager t, CompetitionScrollRequest request,
                               DefaultObservableSubscriber<CompetitionListResponse> subscriber);


    void refreshCompetitionList2(RxActivityLifeManager t, CompetitionRefreshRequest request,
                                 DefaultObservableSubscriber<CompetitionListResponse> subscriber);


    /**
     * Reserving and cancelling share ReserveCompetitionRequest and ReserveCompetitionResponse, so
     * one request object can drive both calls; unlike the three list methods, CompetitionModelImpl
     * sends no region or language values with them.
     */
    void reserveCompetition3(RxActivityLifeManager lifemanager, ReserveCompetitionRequest request,
                             DefaultObservableSubscriber<ReserveCompetitionResponse> subscriber);

    void cancelReserveCompetition2(RxActivityLifeManager lifemanager, ReserveCompetitionRequest request,
                                   DefaultObservableSubscriber<ReserveCompetitionResponse> subscriber);
}
