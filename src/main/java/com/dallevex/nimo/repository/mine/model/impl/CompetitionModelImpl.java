/*
 * Requests competition lists and reservations through CompetitionService via RetrofitManager. The
 * three list calls (by scroll, refresh, by date) send the caller's request along with the region
 * language code, the app language and the region code, all read at call time. Reserve and cancel
 * send the request alone. Every reply passes through HttpResultFunc before the hop to the main
 * thread, so subscribers get that function's output rather than the raw reply.
 */
package com.dallevex.nimo.repository.mine.model.impl;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.mine.api.CompetitionService;
import com.dallevex.nimo.repository.mine.model.ICompetitionModel;
import com.dallevex.nimo.repository.mine.request.CompetitionDateRequest;
import com.dallevex.nimo.repository.mine.request.CompetitionRefreshRequest;
import com.dallevex.nimo.repository.mine.request.CompetitionScrollRequest;
import com.dallevex.nimo.repository.mine.request.ReserveCompetitionRequest;

import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.HttpResultFunc;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CompetitionModelImpl implements ICompetitionModel {
    @Override
    public Observable fetchCompetitionsByScroll(CompetitionScrollRequest request) {
        // The language and region values are read on each call, so a change takes effect on the
        // next request.
        return RetrofitManager.get(CompetitionService.class)
                .getCompetitionListByScroll(request,
                        RegionProvider.getLanguageCode(),
                        AppProvider.getAppInfo().getAppLanguage(),
                        RegionProvider.getRegionCode()
                )
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }

    @Override
    public Observable refreshCompetitions(CompetitionRefreshRequest request) {
        // Sends the same three language and region values as fetchCompetitionsByScroll; only the
        // endpoint differs.
        return RetrofitManager.get(CompetitionService.class)
                .refreshCompetitionList(request,
                        RegionProvider.getLanguageCode(),
                        AppProvider.getAppInfo().getAppLanguage(),
                        RegionProvider.getRegionCode()
                )
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }

    @Override
    public Observable fetchCompetitionsByDate(CompetitionDateRequest request) {
        // The date-based list uses the same argument order: request, language code, app language,
        // region code.
        return RetrofitManager.get(CompetitionService.class)
                .getCompetitionList(request,
                        RegionProvider.getLanguageCode(),
                        AppProvider.getAppInfo().getAppLanguage(),
                        RegionProvider.getRegionCode()
                )
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }

    @Override
    public Observable cancelReserveCompetition(ReserveCompetitionRequest request) {
        // Reservation calls send no language or region values, only the request.
        return RetrofitManager.get(CompetitionService.class)
                .cancelReserveCompetition(request)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }

    @Override
    public Observable reserveCompetition(ReserveCompetitionRequest request) {
        // Uses the same ReserveCompetitionRequest type as cancelReserveCompetition; only the
        // endpoint decides between reserve and cancel.
        return RetrofitManager.get(CompetitionService.class)
                .reserveCompetition(request)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }
}
