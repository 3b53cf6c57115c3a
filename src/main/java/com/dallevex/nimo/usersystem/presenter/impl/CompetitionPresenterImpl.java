/*
 * Drives the competition schedule screen by turning view requests into calls on a
 * CompetitionModelImpl and sending each response back to the ICompetitionView returned by
 * getView(). Every public method reads the view once, does nothing when it is null, and passes the
 * view's Rx lifecycle manager to the model with the request. Three methods fetch schedule lists
 * with the same PAGE_SIZE and differ only in how the result reaches the view: replaced, added as a
 * page in one direction, or appended. The other two send a ReserveCompetitionRequest for a room
 * and, when the response has data, update the view and post a ReserveCompetitionEvent on the event
 * bus.
 */
package com.dallevex.nimo.usersystem.presenter.impl;

import com.dallevex.nimo.common.event.ReserveCompetitionEvent;
import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.usersystem.model.udp.ICompetitionModel;
import com.dallevex.nimo.usersystem.model.udp.impl.CompetitionModelImpl;
import com.dallevex.nimo.usersystem.presenter.AbsCompetitionPresenter;
import com.dallevex.nimo.usersystem.serviceapi.request.CompetitionDateRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.CompetitionRefreshRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.CompetitionScrollRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.ReserveCompetitionRequest;
import com.dallevex.nimo.usersystem.serviceapi.response.CompetitionListResponse;
import com.dallevex.nimo.usersystem.serviceapi.response.ReserveCompetitionResponse;
import com.dallevex.nimo.usersystem.view.ICompetitionView;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.log.LogManager;
import huya.com.network.subscriber.DefaultObservableSubscriber;
import huya.com.network.subscriber.SubscriberObservableListener;

public class CompetitionPresenterImpl extends AbsCompetitionPresenter
{
    /**
     * Tag for the debug logs, which only the loadCompetitionDetail callbacks write.
     */
    private static final String LOG_TAG = "CompetitionPresenterImpl";

    /**
     * Number of schedule entries asked for in every date, scroll and refresh request; the two
     * reserve requests carry no page size.
     */
    private static final int PAGE_SIZE = 100;
    /**
     * Created with the presenter and shared by all five requests; it is private with no setter, so
     * it cannot be swapped from outside.
     */
    private ICompetitionModel model = new CompetitionModelImpl();

    /**
     * Requests the schedule around the given time as CompetitionDateRequest(time, PAGE_SIZE) and
     * gives a non-empty result to showCompetitions, passing the server's canScrollDown and
     * canScrollUp flags on unchanged.
     */
    @Override
    public void loadCompetitionDetail(final long time)
    {
        // Read once into a final local that the anonymous callbacks capture, so they act on this
        // view even if getView() returns something else by the time the response arrives.
        final ICompetitionView view = getView();
        if (view != null)
        {
            // The lifecycle manager comes from the view, which is why the request is made only
            // when a view is attached.
            model.getCompetitionListByDate(view.getRxActivityLifeManager(), new CompetitionDateRequest(time, PAGE_SIZE), new DefaultObservableSubscriber<CompetitionListResponse>(new SubscriberObservableListener<CompetitionListResponse>()
            {

                @Override
                public void onStart()
                {
                    LogManager.d(LOG_TAG, "onStart");
                }

                @Override
                public void onNext(CompetitionListResponse t)
                {
                    handleResponse(t);
                }

                // hideEmpty runs first for every response; a null or zero-size scheduleList then
                // leads to hideEmptyView instead of showCompetitions.
                private void handleResponse(CompetitionListResponse competitionListResponse)
                {
                    LogManager.d(LOG_TAG, "onNext");
                    view.hideEmpty();
                    // The size is read only after the null test, so the && short-circuit keeps a
                    // null list from being dereferenced.
                    if (competitionListResponse.data.scheduleList != null && competitionListResponse.data.scheduleList.size() != 0)
                    {
                        view.showCompetitions(competitionListResponse.data.scheduleList, competitionListResponse.data.canScrollDown, competitionListResponse.data.canScrollUp);
                    } else
                    {
                        view.hideEmptyView();
                    }

                }

                // Clears both the refreshing indicator and the load-more footer, whichever one
                // started this load; onError clears neither and only calls showEmptyView.
                @Override
                public void onComplete()
                {
                    LogManager.d(LOG_TAG, "onComplete");
                    view.setRefreshing(false);
                    view.setLoadMoreStatus(CommonLoaderMoreView.Status.GONE);
                }

                // The error code and message are logged nowhere and not shown; every failure ends
                // in showEmptyView.
                @Override
                public void onError(int code, String msg)
                {
                    LogManager.d(LOG_TAG, "onError");
                    view.showEmptyView();
                }
            }));
        }
    }

    /**
     * Fetches one page in one direction from the given schedule entry as
     * CompetitionScrollRequest(scheduleId, upOrDown, PAGE_SIZE); upOrDown is final because the
     * callback hands the same value to showCompetitionsWithPage.
     */
    @Override
    public void updateCompetitionStatus(long scheduleId, final int upOrDown)
    {
        final ICompetitionView view = getView();
        if (view != null)
        {
            model.scrollCompetitionList(view.getRxActivityLifeManager(), new CompetitionScrollRequest(scheduleId, upOrDown, PAGE_SIZE), new DefaultObservableSubscriber<CompetitionListResponse>(new SubscriberObservableListener<CompetitionListResponse>()
            {
                @Override
                public void onStart()
                {

                }

                @Override
                public void onNext(CompetitionListResponse t)
                {
                    handleResponse(t);
                }

                // Unlike loadCompetitionDetail, an empty or null page leads to no view call beyond
                // hideEmpty, so the rows already loaded stay as they are.
                private void handleResponse(CompetitionListResponse competitionListResponse)
                {
                    view.hideEmpty();
                    if (competitionListResponse.data.scheduleList != null && competitionListResponse.data.scheduleList.size() != 0)
                    {
                        view.showCompetitionsWithPage(competitionListResponse.data.scheduleList, upOrDown, competitionListResponse.data.canScrollDown, competitionListResponse.data.canScrollUp);
                    }

                }

                @Override
                public void onComplete()
                {
                    view.setRefreshing(false);
                    view.setLoadMoreStatus(CommonLoaderMoreView.Status.GONE);
                }

                // Any failure calls showEmptyView, even though earlier pages may already be on
                // screen.
                @Override
                public void onError(int code, String msg)
                {

                    view.showEmptyView();
                }
            }));
        }
    }

    /**
     * Sends CompetitionRefreshRequest(scheduleId, PAGE_SIZE) through refreshCompetitionList and
     * appends whatever comes back to the view's list.
     */
    @Override
    public void joinCompetition(final long scheduleId)
    {
        final ICompetitionView view = getView();
        if (view != null)
        {
            model.refreshCompetitionList(view.getRxActivityLifeManager(), new CompetitionRefreshRequest(scheduleId, PAGE_SIZE), new DefaultObservableSubscriber<CompetitionListResponse>(new SubscriberObservableListener<CompetitionListResponse>()
            {
                @Override
                public void onStart()
                {

                }

                @Override
                public void onNext(CompetitionListResponse t)
                {
                    handleResponse(t);
                }

                // No size check here: the scheduleList, whether null, empty or full, goes straight
                // to appendCompetitions with both scroll flags, so the view must cope with each
                // case.
                private void handleResponse(CompetitionListResponse competitionListResponse)
                {
                    view.hideEmpty();
                    view.appendCompetitions(competitionListResponse.data.scheduleList, competitionListResponse.data.canScrollDown, competitionListResponse.data.canScrollUp);
                }

                @Override
                public void onComplete()
                {
                    view.setRefreshing(false);
                    view.setLoadMoreStatus(CommonLoaderMoreView.Status.GONE);
                }

                @Override
                public void onError(int code, String msg)
                {

                    view.showEmptyView();
                }
            }));
        }
    }

    /**
     * Sends a ReserveCompetitionRequest for roomId through model.reserveCompetition; a response
     * carrying data is shown with showJoinResult using the schedule's id and status.
     */
    @Override
    public void leaveCompetition(long roomId)
    {
        final ICompetitionView view = getView();
        if (view != null)
        {
            model.reserveCompetition(view.getRxActivityLifeManager(), new ReserveCompetitionRequest(roomId), new DefaultObservableSubscriber<ReserveCompetitionResponse>(new SubscriberObservableListener<ReserveCompetitionResponse>()
            {
                @Override
                public void onStart()
                {

                }

                @Override
                public void onNext(ReserveCompetitionResponse t)
                {
                    handleResponse(t);
                }

                private void handleResponse(ReserveCompetitionResponse reserveCompetitionResponse)
                {
                    // A response without data is dropped; onComplete and onError are empty, so a
                    // failed call leaves the view unchanged.
                    if (reserveCompetitionResponse.data != null)
                    {
                        view.showJoinResult(reserveCompetitionResponse.data.scheduleId, reserveCompetitionResponse.data.scheduleStatus);
                        // The event carries the response code alongside the data, so event-bus
                        // subscribers get the code even though the view call above does not.
                        EventBusManager.post(new ReserveCompetitionEvent(reserveCompetitionResponse.code, reserveCompetitionResponse.data));
                    }

                }

                @Override
                public void onComplete()
                {

                }

                @Override
                public void onError(int code, String msg)
                {

                }
            }));
        }
    }

    /**
     * Follows the same steps as leaveCompetition but calls cancelReserveCompetition and reports
     * through showFollowResult; it posts the same ReserveCompetitionEvent type, so subscribers
     * receive one event type for both calls.
     */
    @Override
    public void loadCompetitionRank(long roomId)
    {
        final ICompetitionView view = getView();
        if (view != null)
        {
            model.cancelReserveCompetition(view.getRxActivityLifeManager(), new ReserveCompetitionRequest(roomId), new DefaultObservableSubscriber<>(new SubscriberObservableListener<ReserveCompetitionResponse>()
            {
                @Override
                public void onStart()
                {

                }

                @Override
                public void onNext(ReserveCompetitionResponse t)
                {
                    handleResponse(t);
                }

                private void handleResponse(ReserveCompetitionResponse reserveCompetitionResponse)
                {
                    if (reserveCompetitionResponse.data != null)
                    {
                        view.showFollowResult(reserveCompetitionResponse.data.scheduleId, reserveCompetitionResponse.data.scheduleStatus);
                        EventBusManager.post(new ReserveCompetitionEvent(reserveCompetitionResponse.code, reserveCompetitionResponse.data));
                    }

                }

                @Override
                public void onComplete()
                {

                }

                @Override
                public void onError(int code, String msg)
                {

                }
            }));

        }
    }
}
