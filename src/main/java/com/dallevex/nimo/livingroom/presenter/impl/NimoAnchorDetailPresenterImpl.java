/*
 * Presenter behind an anchor detail card: each public method checks that a view is attached, fires
 * a request through the shared model or LivingRoomUtil, and routes the outcome to the matching
 * view callback. loadAnchorDetail is the main path. It runs the user-page and relation requests in
 * parallel, merges them into one LivingShowAnchorDetailInfoBean on an IO thread, and delivers it
 * on the main thread. Rx-style requests are registered with addDisposable. The listener-based ones
 * (report reasons, badges, royal level) hand a DefaultObservableSubscriber to the model instead
 * and are not registered. The only shared state is the model, built once in the constructor.
 */
package com.dallevex.nimo.livingroom.presenter.impl;

import com.dallevex.nimo.livingroom.bean.FollowResult;
import com.dallevex.nimo.livingroom.bean.LivingShowAnchorDetailInfoBean;
import com.dallevex.nimo.livingroom.event.RelationStatusAndCountEvent;
import com.dallevex.nimo.livingroom.model.ILivingShowAnchorDetailModel;
import com.dallevex.nimo.livingroom.model.impl.LivingShowAnchorModelImpl;
import com.dallevex.nimo.repository.living_room.request.ReportReasonRequest;
import com.dallevex.nimo.repository.living_room.bean.ReasonResponse;
import com.dallevex.nimo.livingroom.serviceapi.response.UserBadgeInfoRsp;
import com.dallevex.nimo.livingroom.serviceapi.response.UserRoyalLevelRsp;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.view.INimoLivingShowAnchorDetailCardView;
import com.dallevex.nimo.usersystem.bean.RelationOptionResponse;
import com.dallevex.nimo.usersystem.serviceapi.response.UserPageUserInfoRsp;

import huya.com.libcommon.eventbus.EventBusManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.network.subscriber.BaseObservableListener;
import huya.com.network.subscriber.DefaultObservableSubscriber;
import huya.com.network.subscriber.SubscriberObservableListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class NimoAnchorDetailPresenterImpl extends AbsBasePresenter<INimoLivingShowAnchorDetailCardView> {
    private static String logTag = NimoAnchorDetailPresenterImpl.class.getSimpleName();

    /**
     * Single model instance used by every request in this presenter; all fetch methods read from
     * it and none replace it.
     */
    private final ILivingShowAnchorDetailModel model;
    public NimoAnchorDetailPresenterImpl(){
        this.model = new LivingShowAnchorModelImpl();
    }

    /**
     * 关注主播
     */
    public void followAnchor(final long anchorUid,
                             long streamId, long curAnchorId, String fromSource) {
        // Captured as final so the callback talks to the view that was attached when the follow
        // started, even if getView() changes later.
        final INimoLivingShowAnchorDetailCardView view = getView();
        if (view != null) {
            // The subscription returned by LivingRoomUtil is handed to addDisposable so it belongs
            // to this presenter rather than leaking.
            addDisposable(LivingRoomUtil.followAnchor(anchorUid, streamId, curAnchorId, fromSource, new Consumer<FollowResult>() {
                @Override
                public void accept(FollowResult followResult) throws Exception {
                    // A successful follow shows the result; any other outcome passes only the
                    // response code to showDetailError.
                    if (followResult.isSuccess()) {
                        view.showFollowResult(followResult);
                    } else {
                        view.showDetailError(followResult.getResponseCode());
                    }
                }
            }));
        }
    }

    public void followAnchorByRoom(final long anchorUid,
                                    long streamId, String source) {
        INimoLivingShowAnchorDetailCardView view = getView();
        if (view == null) {
            return;
        }
        // Sends the unfollow request through LivingRoomUtil.unfollowAnchor; a successful result is
        // passed to showUnfollowResult.
        addDisposable(LivingRoomUtil.unfollowAnchor(anchorUid, streamId, source, new Consumer<FollowResult>() {
            @Override
            public void accept(FollowResult followResult) throws Exception {
                if (followResult.isSuccess()) {
                    view.showUnfollowResult(followResult);
                } else {
                    view.showDetailLoading();
                }
            }
        }));

    }

    public void loadAnchorDetail(long anchorUid) {
        INimoLivingShowAnchorDetailCardView view = getView();
        if (view == null) {
            return;
        }
        // Loading is shown before both requests start; both the success and error consumers below
        // call hideLoading, so it is always cleared.
        view.showLoading("");
        // zip waits for one item from each request and pairs them; if either request errors, the
        // pair is never built and the Throwable consumer runs instead.
        addDisposable(Observable.zip(fetchUserPageInfo(anchorUid), fetchRelationOption(anchorUid),
                new BiFunction<UserPageUserInfoRsp, RelationOptionResponse, LivingShowAnchorDetailInfoBean>() {
            @Override
            public LivingShowAnchorDetailInfoBean apply(UserPageUserInfoRsp userPageUserInfoRsp, RelationOptionResponse relationOptionResponse) throws Exception {
                // Stays null unless both codes are 200; RxJava 2 rejects a null from the zipper
                // with a NullPointerException, so for example a 200 user page plus a 500 relation
                // reply ends in showException rather than showAnchorDetail.
                LivingShowAnchorDetailInfoBean detailInfo = null;
                if (userPageUserInfoRsp.getCode() ==200 && relationOptionResponse.getCode() ==200){
                    detailInfo = new LivingShowAnchorDetailInfoBean();
                    // Missing data leaves that part of the bean unset, so a 200 reply with null
                    // data still yields a bean, just without that section.
                    if (userPageUserInfoRsp.getData()!=null){
                        detailInfo.setUserPageUserInfoBean(userPageUserInfoRsp.getData());
                    }
                    if (relationOptionResponse.data != null) {
                        detailInfo.setFollowOptionBean(relationOptionResponse.data);
                    }
                }
                return detailInfo;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LivingShowAnchorDetailInfoBean>() {
                    @Override
                    public void accept(LivingShowAnchorDetailInfoBean detailInfoBean) throws Exception {
                        // getView() is read again here because the result arrives later on the
                        // main thread and the view may have been detached meanwhile.
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showAnchorDetail(detailInfoBean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showException("");
                        }
                    }
                }));
    }

    /**
     * Posts the follower count and relationship to the event bus instead of calling the view, so
     * any subscriber of RelationStatusAndCountEvent is updated. No scheduler is set here, so the
     * callbacks run on whatever thread the model's observable uses.
     */
    public void loadRelationStatus(long anchorUid) {
        addDisposable(fetchRelationOption(anchorUid).subscribe(new Consumer<RelationOptionResponse>() {
            @Override
            public void accept(RelationOptionResponse relationOptionResponse) throws Exception {
                if (getView() != null) {
                    // Only a code of 200 produces an event; other codes and request errors are
                    // silently dropped.
                    if (relationOptionResponse.code == 200) {
                        EventBusManager.post(new RelationStatusAndCountEvent(relationOptionResponse.data.followCount, relationOptionResponse.data.relationship));
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        }));
    }

    private Observable<UserPageUserInfoRsp> fetchUserPageInfo(long anchorUid) {
        return model.getAnchorDetail(anchorUid);
    }

    /**
     * 获取与主播间的关系
     */
    public Observable<RelationOptionResponse> fetchRelationOption(long anchorUid) {
        return model.getAnchorInfo(anchorUid);
    }

    public void loadReportReasons(ReportReasonRequest request) {
        INimoLivingShowAnchorDetailCardView view = getView();
        if (view==null){
            return;
        }
        // The model subscribes with this listener itself; the subscription is not added to the
        // presenter's disposables.
        model.getAnchorReportReasons(request, new DefaultObservableSubscriber(new SubscriberObservableListener() {
            @Override
            public void onNext(Object o) {
                onReasonResponse((ReasonResponse)o);
            }

            /**
             * 举报原因响应
             */
            public void onReasonResponse(ReasonResponse response) {
                // Reasons reach the view only when the string code equals "200" and the reason
                // list has at least one entry; an empty list or any other code just hides the
                // detail loading state.
                if (response.getCode().equals("200") && response != null && response.getData() != null
                        && response.getData().getReportReason() != null && response.getData().getReportReason().size() > 0) {
                    view.showDetailReportReasons(response.getData().getReportReason());
                } else {
                    view.hideDetailLoading();
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(int errCode, String errMsg) {
                // On failure the loading state is hidden and errMsg is toasted with the literal
                // text "onError" appended, e.g. "timeout" becomes "timeoutonError".
                view.hideDetailLoading();
                ToastUtil.showLong(errMsg+"onError");
            }
        }));
    }

    public void loadBadgeInfo(long anchorUid) {
        final INimoLivingShowAnchorDetailCardView view = getView();
        if (view == null) {
            return;
        }

        // Badge failures are ignored; the view only changes when a response arrives.
        model.getUserBadgeInfo2(anchorUid, new DefaultObservableSubscriber<UserBadgeInfoRsp>(new BaseObservableListener<UserBadgeInfoRsp>() {
            @Override
            public void onStart() {}

            @Override
            public void onSubscribe(Disposable disposable) {}

            @Override
            public void onNext(UserBadgeInfoRsp rsp) {
                if (null != view) {
                    view.showUserBadges(rsp);
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {}

            @Override
            public void onComplete() {}
        }));
    }

    public void loadRoyalLevel(long anchorUid){
        final INimoLivingShowAnchorDetailCardView view = getView();
        if (view == null) {
            return;
        }

        // The royal-level response is handed to the view as is, with no check of its code or data;
        // errors are ignored.
        model.getUserRoyalLevel2(anchorUid, new DefaultObservableSubscriber<UserRoyalLevelRsp>(new BaseObservableListener<UserRoyalLevelRsp>() {
            @Override
            public void onStart() {}

            @Override
            public void onSubscribe(Disposable disposable) {}

            @Override
            public void onNext(UserRoyalLevelRsp rsp) {
                view.showRoyalLevel(rsp);
            }

            @Override
            public void onError(int errCode, String errMsg) {}

            @Override
            public void onComplete() {}
        }));
    }
}
