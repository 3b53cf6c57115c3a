/*
 * Issues home-page requests for the event list, competition reservations and the top-three ranking
 * through Retrofit services, and pushes each result into the subscriber or observer the caller
 * supplies. Every method starts its request at once and returns nothing, so cancelling is left to
 * that subscriber. applySchedulers sets the threads for each call.
 */
package com.dallevex.nimo.homepage.data;

import com.dallevex.nimo.repository.home.bean.EventsDataBean;
import com.dallevex.nimo.repository.home.bean.Top3RankDataBean;
import com.dallevex.nimo.homepage.data.request.EventsRequest;
import com.dallevex.nimo.homepage.data.server.EventsListService;
import com.dallevex.nimo.homepage.data.server.TopRanksService;
import com.dallevex.nimo.homepage.util.RegionHelper;
import com.dallevex.nimo.livingroom.serviceapi.request.TopRankRequest;
import com.dallevex.nimo.usersystem.serviceapi.api.CompetitionService;
import com.dallevex.nimo.usersystem.serviceapi.request.ReserveCompetitionRequest;
import com.dallevex.nimo.usersystem.serviceapi.response.ReserveCompetitionResponse;

import huya.com.libcommon.utils.LanguageUtil;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.RxThreadComposeUtil;
import huya.com.network.subscriber.DefaultObservableSubscriber;

import io.reactivex.Observer;

public class EventsDataHelper implements IEvents{

    /**
     * Each call fetches the service instance from RetrofitManager rather than caching it in a
     * field.
     */
    private EventsListService getEventsListService(){
        return RetrofitManager.getInstance().get(EventsListService.class);
    }

    private CompetitionService getCompetitionService(){
        return RetrofitManager.getInstance().get(CompetitionService.class);
    }

    private TopRanksService getTopRanksService(){
        return  RetrofitManager.getInstance().get(TopRanksService.class);
    }


    @Override
    public void loadEvents(String gameId, DefaultObservableSubscriber<EventsDataBean> subscriber) {
        EventsRequest eventsRequest = new EventsRequest();
        // Country and region both come from the current region, as its code and its final
        // language; the language comes from the app setting. These three go as separate arguments
        // beside the request body, which carries only the game type.
        String countryId = RegionHelper.getInstance().getCurrentRegion().getRegionCode();

        String languageId = LanguageUtil.getAppLanguageId();
        String region = RegionHelper.getInstance().getCurrentRegion().getFinalLan();
        eventsRequest.setGameType(gameId);
        getEventsListService().loadEventList(countryId, languageId, region, eventsRequest)
                .compose(RxThreadComposeUtil.<EventsDataBean>applySchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void reserveCompetition2(long scheduleID, Observer<ReserveCompetitionResponse> subscriber) {
        // Reserving and cancelling build the same request from the schedule id and differ only in
        // the service method they call.
        ReserveCompetitionRequest reservation = new ReserveCompetitionRequest(scheduleID);
        getCompetitionService().reserveCompetition(reservation)
                .compose(RxThreadComposeUtil.<ReserveCompetitionResponse>applySchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void cancelReservation(long scheduleID, Observer<ReserveCompetitionResponse> subscriber) {
        ReserveCompetitionRequest reservation = new ReserveCompetitionRequest(scheduleID);
        getCompetitionService().cancelReserveCompetition(reservation)
                .compose(RxThreadComposeUtil.<ReserveCompetitionResponse>applySchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void getTop3Rank(DefaultObservableSubscriber<Top3RankDataBean> subscriber) {
        // The top-rank request is built with its default constructor, and nothing is set on it
        // here.
        TopRankRequest request = new TopRankRequest();
        getTopRanksService().homeTopRank(request)
                .compose(RxThreadComposeUtil.<Top3RankDataBean>applySchedulers())
                .subscribe(subscriber);
    }
}
