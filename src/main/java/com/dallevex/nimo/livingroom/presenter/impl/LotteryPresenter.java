/*
 * Drives the live-room lottery panel by issuing five kinds of queries through LotteryModel. Each
 * query is tied to the view's fragment lifecycle manager and skipped when no view is attached. The
 * front query shows an event only when the call succeeded with event type 1 to 4, and the back and
 * list queries show events or a no-records message. The result query shows a successful result,
 * and the participant-count query picks out the entry for the room that LivingRoomManager reports
 * as current. Listener callbacks mostly re-check getView() because the view may detach before a
 * response arrives.
 */
package com.dallevex.nimo.livingroom.presenter.impl;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.model.impl.LotteryModel;
import com.dallevex.nimo.livingroom.presenter.AbsLotteryPresenter;
import com.dallevex.nimo.livingroom.view.ILivingLotteryView;

import com.duowan.NimoStreamer.QueryEventResultReq;
import com.calnorel.wup.nimobase.QueryEventResultRsp;
import com.calnorel.wup.nimobase.QueryLotteryEventBackReq;
import com.calnorel.wup.nimobase.QueryLotteryEventBackRsp;
import com.calnorel.wup.nimobase.QueryLotteryEventFrontReq;
import com.calnorel.wup.nimobase.QueryLotteryEventFrontRsp;
import com.calnorel.wup.nimobase.QueryLotteryEventListReq;
import com.calnorel.wup.nimobase.QueryLotteryEventListRsp;
import com.calnorel.wup.nimobase.QueryParticipantCountReq;
import com.calnorel.wup.nimobase.QueryParticipantCountRsp;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.network.subscriber.BaseObservableListener;
import huya.com.network.subscriber.DefaultObservableSubscriber;
import huya.com.network.subscriber.SubscriberObservableListener;

import io.reactivex.disposables.Disposable;

public class LotteryPresenter extends AbsLotteryPresenter {

    /**
     * A single model instance, created in the constructor and shared by every query method.
     */
    LotteryModel lotteryModel;

    public LotteryPresenter() {
        lotteryModel = new LotteryModel();
    }

    @Override
    public void queryLotteryFront(QueryLotteryEventFrontReq req) {
        ILivingLotteryView lotteryView = getView();
        if (lotteryView == null) {
            return;
        }
        // Loading is shown in onStart and hidden in onComplete or onError.
        lotteryModel.queryLotteryEventFront(getView().getRxFragmentLifeManager(), req,
                new DefaultObservableSubscriber<>(new SubscriberObservableListener<QueryLotteryEventFrontRsp>() {
                    @Override
                    public void onStart() {
                        if (getView() != null) {
                            getView().showLoading("");
                        }
                    }

                    @Override
                    public void onNext(QueryLotteryEventFrontRsp object) {
                        handleFront(object);
                    }

                    // The view is checked again because it can detach while the request is in
                    // flight.
                    public void handleFront(QueryLotteryEventFrontRsp object) {
                        if (getView() == null) {
                            return;
                        }
                        // Success needs a non-null response, iErrCode 0 and non-null tData. A
                        // successful response of another type, e.g. iEventType 5, makes no view
                        // call at all, while any unsuccessful response falls back to
                        // showLotteryLoading.
                        if (object != null && object.iErrCode == 0 && object.tData != null) {
                            // Only event types 1 to 4 are shown
                            if (object.tData.iEventType == 1
                                    || object.tData.iEventType == 2
                                    || object.tData.iEventType == 3
                                    || object.tData.iEventType == 4) {
                                getView().showLotteryFront(object);
                            }
                        } else {
                            getView().showLotteryLoading();
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // The inherited error handling runs first, then the spinner is hidden and
                        // the same fallback as for an unsuccessful response is shown.
                        super.onError(code, desc);
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showLotteryLoading();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (getView() != null) {
                            getView().hideLoading();
                        }
                    }
                }));
    }

    @Override
    public void queryLotteryBack(QueryLotteryEventBackReq req) {
        if (getView() == null) {
            return;
        }
        // BaseObservableListener is used here, so onSubscribe must also be implemented; it and
        // onStart are empty, and no loading indicator is shown for this query.
        lotteryModel.queryLotteryEventBack(getView().getRxFragmentLifeManager(), req,
                new DefaultObservableSubscriber<>(new BaseObservableListener<QueryLotteryEventBackRsp>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(QueryLotteryEventBackRsp object) {
                        handleBack(object);
                    }

                    public void handleBack(QueryLotteryEventBackRsp object) {
                        if (getView() != null) {
                            // A null vData and an empty vData both produce the localized
                            // no-records message instead of an empty list.
                            if (object.vData != null && object.vData.size() > 0) {
                                getView().showLotteryEvents(object.vData);
                            } else {
                                getView().showNoData(ResourceUtils.getString(R.string.app_draw_norecords));
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // The numeric error code is shown as text, e.g. code 500 becomes "500";
                        // the description is dropped.
                        if (getView() != null) {
                            getView().showException("" + code);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                }));
    }

    @Override
    public void queryLotteryList(QueryLotteryEventListReq req) {
        if (getView() == null) {
            return;
        }
        // Same handling as queryLotteryBack, differing only in the request sent to the model.
        lotteryModel.queryLotteryEventList(getView().getRxFragmentLifeManager(), req,
                new DefaultObservableSubscriber<>(new BaseObservableListener<QueryLotteryEventListRsp>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(QueryLotteryEventListRsp object) {
                        handleList(object);
                    }

                    // Events are shown only when vData has at least one entry; otherwise the
                    // no-records string is read from resources at delivery time.
                    public void handleList(QueryLotteryEventListRsp object) {
                        if (getView() != null) {
                            if (object.vData != null && object.vData.size() > 0) {
                                getView().showLotteryEvents(object.vData);
                            } else {
                                getView().showNoData(ResourceUtils.getString(R.string.app_draw_norecords));
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        if (getView() != null) {
                            getView().showException("" + code);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    @Override
    public void queryEventResult(QueryEventResultReq req) {
        ILivingLotteryView lotteryView = getView();
        if (lotteryView == null) {
            return;
        }
        // Mirrors the loading handling of queryLotteryFront, but any response with iErrCode 0 is
        // shown without filtering on event type.
        lotteryModel.queryEventResult(getView().getRxFragmentLifeManager(), req,
                new DefaultObservableSubscriber<>(new SubscriberObservableListener<QueryEventResultRsp>() {
                    @Override
                    public void onStart() {
                        getView().showLoading("");
                    }

                    @Override
                    public void onNext(QueryEventResultRsp object) {
                        handleEventResult(object);
                    }

                    public void handleEventResult(QueryEventResultRsp object) {
                        if (getView() == null) {
                            return;
                        }
                        // A null response or a non-zero iErrCode hides the lottery loading state
                        // rather than showing a result.
                        if (object != null && object.iErrCode == 0) {
                            getView().showEventResult(object);
                        } else {
                            getView().hideLotteryLoading();
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // After the inherited handling, both the generic spinner and the lottery
                        // loading state are hidden.
                        super.onError(code, desc);
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().hideLotteryLoading();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (getView() != null) {
                            getView().hideLoading();
                        }
                    }
                }));
    }

    @Override
    public void queryParticipantCount(QueryParticipantCountReq req) {
        ILivingLotteryView lotteryView = getView();
        if (lotteryView == null) {
            return;
        }
        // No loading indicator is shown for this query; onStart and onComplete are empty.
        lotteryModel.queryParticipantCount2(getView().getRxFragmentLifeManager(), req,
                new DefaultObservableSubscriber<>(new SubscriberObservableListener<QueryParticipantCountRsp>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onNext(QueryParticipantCountRsp object) {
                        handleParticipantCount(object);
                    }

                    public void handleParticipantCount(QueryParticipantCountRsp object) {
                        if (getView() == null) {
                            return;
                        }
                        // Each entry whose lRoomId equals the current room id triggers
                        // showLotteryCountdown. For example, with room ids [7, 9] and current room
                        // 9, only the second entry's lCount is shown; no match, or a null vCounts,
                        // shows nothing.
                        if (object != null && object.vCounts != null) {
                            // Only the count for the current room is shown
                            for (int i = 0; i < object.vCounts.size(); i++) {
                                // Null entries in vCounts are skipped; duplicates of the current
                                // room id would each call the view, in list order.
                                if (object.vCounts.get(i) != null && object.vCounts.get(i).lRoomId == LivingRoomManager.getInstance().getRoomId()) {
                                    getView().showLotteryCountdown(object.vCounts.get(i).lCount);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // A failed count query switches the view to its empty lottery state.
                        super.onError(code, desc);
                        if (getView() != null) {
                            getView().showLotteryEmpty();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

}
