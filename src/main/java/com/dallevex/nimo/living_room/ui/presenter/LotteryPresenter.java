/*
 * Queries lottery events through LotteryModel: the event list, the current front event, an event's
 * result and participant counts, each turned into a view callback. Every method registers its
 * subscription with addDisposable and checks getView() both before starting and again inside each
 * callback. As a result, a view that is detached while a request is in flight receives nothing.
 * Responses are filtered before they reach the view: an empty list becomes an error message, and a
 * non-zero error code or missing data becomes a finished or empty state. Participant counts are
 * matched against the current room id from LivingRoomManager.
 */
package com.dallevex.nimo.living_room.ui.presenter;

import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.repository.living_room.model.impl.LotteryModel;
import com.dallevex.nimo.utils.ResourceUtils;
import com.duowan.NimoStreamer.QueryEventResultReq;
import com.calnorel.wup.nimobase.QueryEventResultRsp;
import com.calnorel.wup.nimobase.QueryLotteryEventFrontReq;
import com.calnorel.wup.nimobase.QueryLotteryEventFrontRsp;
import com.calnorel.wup.nimobase.QueryLotteryEventListReq;
import com.calnorel.wup.nimobase.QueryLotteryEventListRsp;
import com.calnorel.wup.nimobase.QueryParticipantCountReq;
import com.calnorel.wup.nimobase.QueryParticipantCountRsp;

import huya.com.network.api.ErrorCode;

import io.reactivex.functions.Consumer;

/**
 * 抽奖
 */
public class LotteryPresenter extends AbsLotteryPresenter {

    /**
     * Package-private model shared by all four queries.
     */
    LotteryModel model = new LotteryModel();

    @Override
    public void queryLotteryEventList(QueryLotteryEventListReq request) {
        // Unlike the front and result queries, this one shows no loading indicator; it just
        // returns when no view is attached.
        if (getView() == null) {
            return;
        }

        addDisposable(model.queryLotteryEventList(request)
                .subscribe(new Consumer<QueryLotteryEventListRsp>() {
                    @Override
                    public void accept(QueryLotteryEventListRsp queryLotteryEventListRsp) {
                        if (getView() != null) {
                            // A null or zero-size vData is treated as "no records" and reported
                            // through showError with a resource string, not as an empty list.
                            if (queryLotteryEventListRsp.vData != null && queryLotteryEventListRsp.vData.size() > 0)
                                getView().onLotteryListLoaded(queryLotteryEventListRsp.vData);
                            else
                                getView().showError(ResourceUtils.getString2(R.string.app_draw_norecords));
                        }


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // The error text is whatever ErrorCode.fromThrowable returns, concatenated
                        // with an empty string.
                        if (getView() != null)
                            getView().showError(ErrorCode.fromThrowable(throwable) + "");//加载失败
                    }
                }));
    }

    @Override
    public void queryLotteryEventFront(QueryLotteryEventFrontReq request) {
        // Loading is shown before the request, and both callbacks hide it again after re-checking
        // the view.
        if (getView() != null) {
            getView().showLoading("");
            addDisposable(model.queryLotteryInfo2(request)
                    .subscribe(new Consumer<QueryLotteryEventFrontRsp>() {
                        @Override
                        public void accept(QueryLotteryEventFrontRsp queryLotteryEventFrontRsp) {

                            if (getView() != null) {
                                getView().hideLoading();
                                // A response counts as valid only when it is non-null, iErrCode is
                                // 0 and tData is present. Any other response, and any thrown
                                // error, is reported as onLotteryFinished.
                                if (queryLotteryEventFrontRsp != null && queryLotteryEventFrontRsp.iErrCode == 0 && queryLotteryEventFrontRsp.tData != null) {
                                    // Other event types are ignored
                                    if (queryLotteryEventFrontRsp.tData.iEventType == 1
                                            || queryLotteryEventFrontRsp.tData.iEventType == 2
                                            || queryLotteryEventFrontRsp.tData.iEventType == 3
                                            || queryLotteryEventFrontRsp.tData.iEventType == 4) {
                                        // Reached only for event types 1 to 4. For example, a
                                        // valid response with iEventType 5 reaches neither this
                                        // nor onLotteryFinished, so the view only sees its loading
                                        // indicator hidden.
                                        getView().onLotteryFrontLoaded(queryLotteryEventFrontRsp);
                                    }
                                } else {
                                    getView().onLotteryFinished();
                                }

                            }

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            if (getView() != null) {
                                getView().hideLoading();
                                getView().onLotteryFinished();
                            }
                        }
                    }));
        }
    }

    @Override
    public void queryEventResult(QueryEventResultReq request) {
        if (getView() != null) {
            getView().showLoading("");
            addDisposable(model.queryLotteryResult2(request)
                    .subscribe(new Consumer<QueryEventResultRsp>() {
                        @Override
                        public void accept(QueryEventResultRsp queryEventResultRsp) {
                            if (getView() != null) {
                                getView().hideLoading();

                                // Only iErrCode 0 is passed on as a result, without checking any
                                // payload. A null response, a non-zero code or a thrown error all
                                // map to onLotteryEmpty.
                                if (queryEventResultRsp != null && queryEventResultRsp.iErrCode == 0) {
                                    getView().onEventResult(queryEventResultRsp);
                                } else {
                                    getView().onLotteryEmpty();
                                }
                            }

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            if (getView() != null) {
                                getView().hideLoading();
                                getView().onLotteryEmpty();
                            }
                        }
                    }));
        }
    }

    @Override
    public void queryParticipantCount(QueryParticipantCountReq request) {
        // No loading indicator is shown here; the view hears nothing until counts arrive or the
        // request fails.
        if (getView() != null) {

            addDisposable(model.queryParticipantCount2(request)
                    .subscribe(new Consumer<QueryParticipantCountRsp>() {
                        @Override
                        public void accept(QueryParticipantCountRsp queryParticipantCountRsp) {
                            if (getView() != null) {

                                if (queryParticipantCountRsp != null && queryParticipantCountRsp.vCounts != null) {
                                    // Scans every entry and reports each one whose lRoomId equals
                                    // the current room id. Duplicate entries for this room
                                    // therefore trigger onLotteryCountdown more than once, and a
                                    // list with no match triggers nothing.
                                    for (int i = 0; i < queryParticipantCountRsp.vCounts.size(); i++) {
                                        // Null entries are skipped, and the current room id is
                                        // read from LivingRoomManager again on every iteration.
                                        if (queryParticipantCountRsp.vCounts.get(i) != null && queryParticipantCountRsp.vCounts.get(i).lRoomId == LivingRoomManager.getInstance().getCurrentRoomId()) {
                                            getView().onLotteryCountdown(queryParticipantCountRsp.vCounts.get(i).lCount);
                                        }
                                    }
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            // A failed count request is passed to the view as onLotteryLoading
                            // rather than through an error callback.
                            if (getView() != null) {
                                getView().onLotteryLoading();
                            }
                        }
                    }));
        }
    }
}
