/*
 * Loads a user's competition schedule through a model and pushes each result to a view. It also
 * reserves a competition or cancels a reservation. Each public method reads the attached view once
 * and returns early if there is none. It then subscribes to one model call and hands the
 * subscription to addDisposable. Successful list loads hide the loading state, clear the join
 * result and hide the load-more footer, and failed list loads show the empty view. Reservation
 * changes update one schedule entry in the view and post a ReserveCompetitionEvent so other
 * subscribers see the same id and status.
 */
package com.dallevex.nimo.mine.ui.presenter;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.entity.common.ReserveCompetitionResponse;
import com.dallevex.nimo.event.ReserveCompetitionEvent;
import com.dallevex.nimo.mine.ui.view.ICompetitionView;
import com.dallevex.nimo.repository.account.bean.CompetitionListResponse;
import com.dallevex.nimo.repository.mine.model.ICompetitionModel;
import com.dallevex.nimo.repository.mine.model.impl.CompetitionModelImpl;
import com.dallevex.nimo.repository.mine.request.CompetitionDateRequest;
import com.dallevex.nimo.repository.mine.request.CompetitionRefreshRequest;
import com.dallevex.nimo.repository.mine.request.CompetitionScrollRequest;
import com.dallevex.nimo.repository.mine.request.ReserveCompetitionRequest;
import com.dallevex.nimo.utils.LogUtil;

import io.reactivex.functions.Consumer;

public class CompetitionPresenterImpl extends AbsCompetitionPresenter {
    /**
     * One model instance per presenter, shared by all five methods.
     */
    private ICompetitionModel competitionModel = new CompetitionModelImpl();

    public void loadCompetitionsByDate(long userId) {
        // The callbacks use this captured reference rather than calling getView() again, so they
        // act on this same view object even if it detaches before the response arrives.
        final ICompetitionView competitionView = (ICompetitionView) getView();
        if (competitionView == null) {
            return;
        }

        // The request carries the user id and a fixed 100; the other two list requests use the
        // same value.
        addDisposable(competitionModel.fetchCompetitionsByDate(new CompetitionDateRequest(userId, 100))
                .subscribe(new Consumer<CompetitionListResponse>() {
                    @Override
                    public void accept(CompetitionListResponse competitionListResponse) {
                        LogUtil.debugWithTag("CompetitionPresenterImpl","onNext");
                        competitionView.hideLoading();
                        // A null or empty schedule list only ends the refresh; otherwise the list
                        // is shown together with the response's canScrollDown and canScrollUp
                        // flags.
                        if (competitionListResponse.data.scheduleList == null || competitionListResponse.data.scheduleList.size() == 0) {
                            competitionView.onRefreshFinished();
                        } else {
                            competitionView.showMoreCompetitions(competitionListResponse.data.scheduleList, competitionListResponse.data.canScrollDown, competitionListResponse.data.canScrollUp);
                        }
                        // Runs on every successful response, whether or not any schedules came
                        // back.
                        competitionView.showJoinResult(false);
                        competitionView.setLoadMoreStatus(CommonLoaderMoreView.Status.GONE);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Any failure, including one thrown inside the success consumer, ends here
                        // and shows the empty view.
                        competitionView.showEmptyView();
                    }
                })
        );
    }

    public void refreshCompetitions(long userId) {
        final ICompetitionView competitionView = (ICompetitionView) getView();
        if (competitionView == null) {
            return;
        }

        addDisposable(competitionModel.refreshCompetitions(new CompetitionRefreshRequest(userId, 100))
                .subscribe(new Consumer<CompetitionListResponse>() {
                    @Override
                    public void accept(CompetitionListResponse response) {

                        competitionView.hideLoading();
                        // Unlike loadCompetitionsByDate, the list is passed on without a null or
                        // empty check, so showCompetitionList can receive either.
                        competitionView.showCompetitionList(response.data.scheduleList, response.data.canScrollDown, response.data.canScrollUp);
                        competitionView.showJoinResult(false);
                        competitionView.setLoadMoreStatus(CommonLoaderMoreView.Status.GONE);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        competitionView.showEmptyView();
                    }
                })
        );
    }

    public void loadMoreCompetitions(long userId, final int pos) {
        final ICompetitionView competitionView = (ICompetitionView) getView();
        if (competitionView == null) {
            return;
        }

        // pos goes both into the request and to showRankList, so the view receives the same
        // position it asked for.
        addDisposable(competitionModel.fetchCompetitionsByScroll(new CompetitionScrollRequest(userId, pos, 100))
                .subscribe(new Consumer<CompetitionListResponse>() {
                    @Override
                    public void accept(CompetitionListResponse response) {
                        competitionView.hideLoading();
                        // An empty page adds nothing, but the loading state and footer are still
                        // cleared below.
                        if (response.data.scheduleList != null && response.data.scheduleList.size() != 0) {
                            competitionView.showRankList(response.data.scheduleList, pos, response.data.canScrollDown, response.data.canScrollUp);
                        }
                        competitionView.showJoinResult(false);
                        competitionView.setLoadMoreStatus(CommonLoaderMoreView.Status.GONE);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        competitionView.showEmptyView();
                    }
                })
        );
    }

    public void reserveCompetition(long scheduleId) {
        final ICompetitionView competitionView = (ICompetitionView) getView();
        if (competitionView == null) {
            return;
        }
        // Only a success consumer is given, so a failed reservation goes to RxJava's global error
        // handler instead of the view.
        addDisposable(competitionModel.reserveCompetition(new ReserveCompetitionRequest(scheduleId))
                .subscribe(new Consumer<ReserveCompetitionResponse>() {
                    @Override
                    public void accept(ReserveCompetitionResponse reserveCompetitionResponse) {
                        // A response without data changes nothing and posts no event.
                        if (reserveCompetitionResponse.data != null){
                            competitionView.showCompetitionStatus(reserveCompetitionResponse.data.scheduleId, reserveCompetitionResponse.data.scheduleStatus);

                            // The event carries the same id and status that the view was just
                            // given.
                            EventBusManager.postIfHasSubscriber(new ReserveCompetitionEvent(reserveCompetitionResponse.data.scheduleId, reserveCompetitionResponse.data.scheduleStatus));
                        }
                    }
                })
        );
    }

    public void cancelReserveCompetition(long scheduleId) {
        final ICompetitionView competitionView = (ICompetitionView) getView();
        if (competitionView == null) {
            return;
        }
        addDisposable(competitionModel.cancelReserveCompetition(new ReserveCompetitionRequest(scheduleId))
                .subscribe(new Consumer<ReserveCompetitionResponse>() {
                    @Override
                    public void accept(ReserveCompetitionResponse response) {
                        if (response.data != null){
                            // Cancelling updates the view through showCompetitionDetail, while
                            // reserving uses showCompetitionStatus; both send the same event type.
                            competitionView.showCompetitionDetail(response.data.scheduleId, response.data.scheduleStatus);
                            EventBusManager.postIfHasSubscriber(new ReserveCompetitionEvent(response.data.scheduleId, response.data.scheduleStatus));
                        }
                    }
                })
        );
    }
}
