/*
 * Loads anchor-center data through two models and hands each result to the attached view. Every
 * public method except loadAnchorInfo reads the view once, returns silently if none is attached,
 * and passes that view's lifecycle manager into the model call. Each model call takes a callback
 * that casts the raw result and forwards it to the view. refreshAnchorCenter also broadcasts the
 * live record it finds on the event bus. loadAnchorInfo instead subscribes directly to an
 * observable from the subscribe model and looks up the view only when the status arrives.
 */
package com.dallevex.nimo.usersystem.presenter.impl;

import com.dallevex.nimo.common.subscribe.model.ISubscribeModel;
import com.dallevex.nimo.common.subscribe.model.impl.SubscribeModelImpl;
import com.dallevex.nimo.livingroom.serviceapi.request.SubscribeRequest;
import com.dallevex.nimo.livingroom.serviceapi.response.SubscribeStatusResponse;
import com.dallevex.nimo.usersystem.bean.AnchorItemBean;
import com.dallevex.nimo.usersystem.bean.anchorLevel.AnchorLevelDetailData;
import com.dallevex.nimo.usersystem.event.JumpToLivingRoomEvent;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.model.IAnchorCenterModel;
import com.dallevex.nimo.usersystem.model.impl.AnchorCenterModelImpl;
import com.dallevex.nimo.usersystem.presenter.AbsAnchorCenterPresenter;
import com.dallevex.nimo.usersystem.serviceapi.request.CheckUnionAccountRequest;
import com.dallevex.nimo.usersystem.serviceapi.response.LiveRoomRecordResponse;
import com.dallevex.nimo.usersystem.serviceapi.response.UserSignContractInfoRsp;
import com.dallevex.nimo.usersystem.view.IAnchorCenterView;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.utils.LanguageUtil;
import huya.com.network.subscriber.DefaultObservableSubscriber;
import huya.com.network.subscriber.SubscriberObservableListener;

import io.reactivex.functions.Consumer;

public class AnchorCenterPresenterImpl extends AbsAnchorCenterPresenter {

    /**
     * Model for the anchor-center requests, created with the presenter and used by the first four
     * public methods.
     */
    private IAnchorCenterModel anchorCenterModel = new AnchorCenterModelImpl();
    /**
     * Used only by loadAnchorInfo, which subscribes to the observable this model returns.
     */
    private ISubscribeModel subscribeModel = new SubscribeModelImpl();

    @Override
    public void loadAnchorCenter() {
        IAnchorCenterView view = getView();
        if (view != null) {
            // The callback keeps the view read above rather than calling getView() again, so
            // results go to that same view object.
            anchorCenterModel.getAnchorItem(view.getRxActivityLifeManager(),
                    new DefaultObservableSubscriber(new SubscriberObservableListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onNext(Object t) {
                            // The result arrives untyped and is cast to AnchorItemBean, so any
                            // other type would throw ClassCastException here.
                            handleAnchorItems((AnchorItemBean) t);
                        }

                        public void handleAnchorItems(AnchorItemBean item) {
                            // A null bean or a null item list leaves the view untouched, while an
                            // empty list is still passed to showItems.
                            if (item != null) {
                                if (item.getAnchorItemBeanList() != null) {
                                    view.showItems(item.getAnchorItemBeanList());
                                }
                            }
                        }

                        @Override
                        public void onComplete() {

                        }

                        // Failures are ignored, so the view keeps whatever items it showed before.
                        @Override
                        public void onError(int errorCode, String errorMessage) {

                        }
                    }));
        }
    }

    @Override
    public void refreshAnchorCenter() {
        IAnchorCenterView view = getView();
        if (view != null) {
            // The anchor id is the logged-in user's id, so the record fetched is the current
            // user's own live room.
            long anchorId = UserMgr.getInstance().getUdbUserId();
            String languageId = LanguageUtil.getAppLanguageId();
            anchorCenterModel.getLiveRoomRecord(view.getRxActivityLifeManager(), anchorId, languageId,
                    new DefaultObservableSubscriber(new SubscriberObservableListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onNext(Object t) {
                            handleLiveRoomRecord((LiveRoomRecordResponse) t);
                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onError(int errorCode, String errorMessage) {
                            // Errors are the only path in this method that calls showResult; the
                            // success path goes to showTimeRange instead.
                            view.showResult(errorCode, errorMessage, false);
                        }

                        public void handleLiveRoomRecord(LiveRoomRecordResponse data) {
                            // Only a code of 200 with non-null data counts as a record. Any other
                            // code, or missing data, ends the refresh with no view call and no
                            // event.
                            if (data.code == 200) {
                                if (data.data != null) {
                                    long anchorId = data.data.anchorId;
                                    long liveId = data.data.id;
                                    // The event is posted before the view is updated. It carries
                                    // the live id and anchor id from the response, not the id sent
                                    // in the request.
                                    EventBusManager.post(new JumpToLivingRoomEvent(liveId, anchorId));
                                    view.showTimeRange(liveId, anchorId, true);
                                }
                            }
                        }
                    }));
        }
    }

    @Override
    public void showAnchorTips() {
        IAnchorCenterView iAnchorCenterView = getView();
        // With no attached view, no request is made.
        if (iAnchorCenterView != null)
            anchorCenterModel.getAnchorLevelDetail(iAnchorCenterView.getRxActivityLifeManager(), new DefaultObservableSubscriber<AnchorLevelDetailData>(new SubscriberObservableListener<AnchorLevelDetailData>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onNext(AnchorLevelDetailData t) {
                    handleLevelDetail(t);
                }

                public void handleLevelDetail(AnchorLevelDetailData data) {
                    // A null detail is skipped, so showLevelDetail only ever receives non-null
                    // data.
                    if (data != null) {
                        iAnchorCenterView.showLevelDetail(data);
                    }
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    // This error callback runs the superclass handling before logging; the view is
                    // not told about the failure.
                    super.onError(errorCode, errorMessage);
                    LogManager.d("AnchorLevelPresenterImpl", "getAnchorLevelDetail==>ERROR");
                }

                @Override
                public void onComplete() {

                }
            }));
    }

    @Override
    public void checkUnionAccount(CheckUnionAccountRequest request) {
        IAnchorCenterView iAnchorCenterView = getView();
        if (iAnchorCenterView != null)
            anchorCenterModel.checkUnionAccount(iAnchorCenterView.getRxActivityLifeManager(), request, new DefaultObservableSubscriber(new SubscriberObservableListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onNext(Object t) {
                    handleContractInfo((UserSignContractInfoRsp) t);
                }

                public void handleContractInfo(UserSignContractInfoRsp data) {
                    // Contract info is shown only when the code is 200, data is present and the
                    // guild id equals 100001. For example, a 200 response with guild id 100002
                    // falls through to showEmpty.
                    if (data.code == 200 && data.data != null && data.data.getGuildId() == 100001) {
                        iAnchorCenterView.showContractInfo(data.data);
                    } else {
                        iAnchorCenterView.showEmpty();
                    }
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    // A failed request shows the same empty state as a response that fails the
                    // check above.
                    iAnchorCenterView.showEmpty();
                }

                @Override
                public void onComplete() {
                }
            }));
    }

    @Override
    public void loadAnchorInfo(long mAnchorId) {
        // No view check happens here, so the request is sent even when no view is attached.
        SubscribeRequest request = new SubscribeRequest();
        request.setAnchorId(mAnchorId);
        // The subscription is made without the view's lifecycle manager, and only a success
        // consumer is supplied.
        subscribeModel.subscribeAnchor(request).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                handleSubscribeStatus((SubscribeStatusResponse) o);
            }

            public void handleSubscribeStatus(SubscribeStatusResponse data) throws Exception {
                // The view is looked up only when the status arrives, so a status that comes back
                // after the view is gone is dropped.
                if (getView() != null) {
                    getView().showSubscribeStatus(data);
                }
            }
        });
    }

}
