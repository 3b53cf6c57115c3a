/*
 * Wraps event-list and competition-reservation calls as Observables. Each method builds its
 * request, asks RetrofitManager for the service on every call, subscribes on the io scheduler and
 * delivers on the Android main thread. No results or state are kept between calls.
 */
package com.dallevex.nimo.repository.room_list.model;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.common.request.AccountBaseRequest;
import com.dallevex.nimo.repository.home.api.EventsListService;
import com.dallevex.nimo.repository.home.request.EventsRequest;
import com.dallevex.nimo.repository.mine.api.CompetitionService;
import com.dallevex.nimo.repository.mine.request.ReserveCompetitionRequest;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class EventsDataHelper implements IEvents {

    private EventsListService getEventsListService() {
        return RetrofitManager.get(EventsListService.class);
    }

    private CompetitionService getCompetitionService() {
        return RetrofitManager.get(CompetitionService.class);

    }

    /**
     * Cancelling and reserveCompetition2 send the same ReserveCompetitionRequest type, built from
     * the id alone.
     */
    public Observable cancelReserve(long id) {
        ReserveCompetitionRequest competitionRequest = new ReserveCompetitionRequest(id);
        return getCompetitionService().cancelReserveCompetition(competitionRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Language, app sign and region code travel as separate arguments beside the body, and the
     * body carries only the game type. The countryCode argument is read from
     * RegionProvider.getRegionCode().
     */
    public Observable loadEvents(String gameType) {
        EventsRequest request = new EventsRequest();
        String language = RegionProvider.getLanguageCode();
        String sign = AppProvider.getAppInfo().getSign();
        String countryCode = RegionProvider.getRegionCode();
        request.setGameType(gameType);
        return getEventsListService()
                .loadEventList(language, sign, countryCode, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable reserveCompetition2(long competitionId) {
        ReserveCompetitionRequest competitionRequest = new ReserveCompetitionRequest(competitionId);
        return getCompetitionService().reserveCompetition(competitionRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The account request is sent with its default contents; the event id goes as a separate
     * argument.
     */
    public Observable subscribeEvent2(long eventId) {
        AccountBaseRequest accountBaseRequest = new AccountBaseRequest();
        return getEventsListService()
                .subscribeEvent(accountBaseRequest, eventId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }
}
