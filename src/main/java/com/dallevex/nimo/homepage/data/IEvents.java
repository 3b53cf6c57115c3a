/*
 * Contract for event data: load events for a tab, reserve or cancel a competition by id, and fetch
 * the top three ranking. Every result goes to a subscriber or observer the caller passes in, not
 * to a return value.
 */
package com.dallevex.nimo.homepage.data;

import com.dallevex.nimo.repository.home.bean.EventsDataBean;
import com.dallevex.nimo.repository.home.bean.Top3RankDataBean;
import com.dallevex.nimo.usersystem.serviceapi.response.ReserveCompetitionResponse;

import huya.com.network.subscriber.DefaultObservableSubscriber;

import io.reactivex.Observer;

public interface IEvents {

    void loadEvents(String mTabId, DefaultObservableSubscriber<EventsDataBean> subscriber);

    public void reserveCompetition2(long id, Observer<ReserveCompetitionResponse> responseObservable);

    void getTop3Rank(DefaultObservableSubscriber<Top3RankDataBean> subscriber);

    public void cancelReservation(long id, Observer<ReserveCompetitionResponse> responseObservable);
}
