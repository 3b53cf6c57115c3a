/*
 * Presenter for a live-room screen that turns view requests into calls on several model objects
 * and utility helpers, then routes each asynchronous result back to IGetPullInfoView. Most methods
 * first check getView() and return early when no view is attached, and callbacks check it again
 * before touching the view, except where the view was captured up front. Several requests are
 * handed the view's RxFragmentLifeManager, while the follow queries are registered through
 * addDisposable. Some results never reach the view: follow status is posted on the event bus, and
 * room-manager status is stored in the LivingRoomManager singleton.
 */
package com.dallevex.nimo.livingroom.presenter.impl;

import com.calnorel.wup.nimobase.ReportShareReq;
import com.dallevex.nimo.repository.common.bean.CommonResponseBean;
import com.dallevex.nimo.common.subscribe.model.ISubscribeModel;
import com.dallevex.nimo.common.subscribe.model.impl.SubscribeModelImpl;
import com.dallevex.nimo.homepage.data.bean.RoomBean;
import com.dallevex.nimo.homepage.util.RegionHelper;
import com.dallevex.nimo.livingroom.bean.FollowResult;
import com.dallevex.nimo.livingroom.event.FollowStatusCountEvent;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.model.IBarrageModel;
import com.dallevex.nimo.livingroom.model.IGetPullInfoModel;
import com.dallevex.nimo.livingroom.model.ILivingRoomModel;
import com.dallevex.nimo.livingroom.model.ILivingRoomShareReportModel;
import com.dallevex.nimo.livingroom.model.IRoomManagerModel;
import com.dallevex.nimo.livingroom.model.impl.BarrageModelImpl;
import com.dallevex.nimo.repository.living_room.model.impl.GetPullInfoModelImpl;
import com.dallevex.nimo.livingroom.model.impl.LivingRoomModelImpl;
import com.dallevex.nimo.livingroom.model.impl.LivingRoomShareReportModelImpl;
import com.dallevex.nimo.livingroom.model.impl.RoomManagerModelImpl;
import com.dallevex.nimo.livingroom.presenter.AbsGetPullPresenter;
import com.dallevex.nimo.livingroom.serviceapi.request.SubscribeRequest;
import com.dallevex.nimo.repository.living_room.bean.SubscribeStatusResponse;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.view.IGetPullInfoView;
import com.dallevex.nimo.usersystem.bean.FollowOptionResponse;
import com.dallevex.nimo.usersystem.manager.FollowMgr;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.trello.rxlifecycle2.android.FragmentEvent;

import huya.com.libcommon.config.BuildChannel;
import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.log.LogManager;
import com.calnorel.wup.nimobase.CheckRoomManagerRsp;
import huya.com.libcommon.udb.bean.taf.ForbidUserMessageRsp;
import com.dallevex.nimo.entity.jce.GetPullInfoRsp;
import com.duowan.NimoStreamer.GetPushInfoReq;
import com.calnorel.wup.nimobase.GetUserInfoRsp;
import com.calnorel.wup.nimobase.UserId;
import huya.com.libcommon.udb.util.UdbUtil;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.LanguageUtil;
import huya.com.libcommon.view.manager.rxmanager.RxFragmentLifeManager;
import huya.com.network.base.response.TafNoReturnRsp;
import huya.com.network.subscriber.BaseObservableListener;
import huya.com.network.subscriber.DefaultObservableSubscriber;
import huya.com.network.subscriber.SubscriberObservableListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class GetPullPresenterImpl extends AbsGetPullPresenter {


    /**
     * Backs loadPullInfo and queryPullStatus; like the other models here it is created per
     * presenter instance rather than passed in.
     */
    private IGetPullInfoModel pullInfoModel = new GetPullInfoModelImpl();

    /**
     * Used by loadRoomInfo to look up a room by id and user id.
     */
    private ILivingRoomModel livingRoomModel = new LivingRoomModelImpl();
    /**
     * Used by reportShare to send the hand-built share request.
     */
    private ILivingRoomShareReportModel shareReportModel = new LivingRoomShareReportModelImpl();
    /**
     * Shared by setRoomManager, removeRoomManager and checkRoomManager.
     */
    private IRoomManagerModel roomManagerModel = new RoomManagerModelImpl();
    private IBarrageModel barrageModel = new BarrageModelImpl();
    /**
     * Used by checkSubscribe to read the subscription status.
     */
    private ISubscribeModel subscribeModel = new SubscribeModelImpl();

    public GetPullPresenterImpl() {
    }

    @Override
    public void setRoomManager(long anchorId, long toAnchorId) {
        // With no attached view there is no lifecycle manager to bind the request to, so nothing
        // is sent.
        if (null == getView()) {
            return;
        }
        roomManagerModel.setRoomManager2(getView().getRxFragmentLifeManager(), anchorId, toAnchorId,
                new DefaultObservableSubscriber<TafNoReturnRsp>(new BaseObservableListener<TafNoReturnRsp>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TafNoReturnRsp tafNoReturnRsp) {
                        onResult(tafNoReturnRsp);
                    }

                    // Reached from onNext; the view is read again because it may have detached
                    // while the request was in flight.
                    public void onResult(TafNoReturnRsp result) {
                        if (getView() != null) {
                            // The code is forwarded as received; whether it means success is left
                            // to the view.
                            getView().onSetRoomManagerResult(result.code);
                            LogManager.d("setRoomManager", "code:" + result.code);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(int errorCode, String desc) {
                        // Only the numeric error code reaches the view; the description text is
                        // dropped.
                        if (getView() != null) {
                            getView().onSetRoomManagerError(errorCode);
                            LogManager.d("setRoomManager-error", "code:" + errorCode);
                        }
                    }

                }));
    }

    @Override
    public void removeRoomManager(long pid, long toPid) {
        // Unlike setRoomManager, success reports no code to the view: any onNext counts as
        // success, and the response code is only logged.
        roomManagerModel.removeRoomManager(getView().getRxFragmentLifeManager(), pid,
                toPid, new DefaultObservableSubscriber<>(new BaseObservableListener<TafNoReturnRsp>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TafNoReturnRsp tafNoReturnRsp) {
                        onResult(tafNoReturnRsp);
                    }

                    public void onResult(TafNoReturnRsp result) {
                        if (getView() != null) {
                            getView().onRemoveRoomManagerSuccess();
                            LogManager.d("RoomManager", "code:" + result.code);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(int errorCode, String desc) {
                        if (getView() != null) {
                            getView().onRemoveRoomManagerError(errorCode);
                            LogManager.d("RoomManager-error", "code:" + errorCode);
                        }

                    }

                }));
    }

    @Override
    public void checkSubscribe(long anchorId, long pid) {
        // The request carries only the anchor id.
        SubscribeRequest request = new SubscribeRequest();
        request.setAnchorId(anchorId);
        // This call is not tied to the fragment lifecycle manager, unlike the model calls above.
        subscribeModel.getSubscribeStatus(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SubscribeStatusResponse>() {
                    @Override
                    public void accept(SubscribeStatusResponse subscribeStatusResponse) throws Exception {
                        onStatus(subscribeStatusResponse);
                    }

                    public void onStatus(SubscribeStatusResponse result) throws Exception {
                        if (getView() != null) {
                            getView().showSubscribeStatus(result);
                        }

                    }
                }, new Consumer<Throwable>() {
                    // The empty error consumer drops failures, leaving the view unchanged, and
                    // having one at all stops RxJava from raising OnErrorNotImplementedException.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });

    }

    @Override
    public void loadPullInfo(GetPushInfoReq request) {
        // Fetches pull info for the given request. A non-null response goes to showPullInfo and
        // any failure goes to onPullInfoError.
        if (getView() == null) {
            return;
        }

        // The view is captured once here, so the callbacks below use this reference and do not
        // call getView() again.
        final IGetPullInfoView getPullInfoView = getView();

        pullInfoModel.getPullInfo2(getPullInfoView.getRxFragmentLifeManager(), request,
                new DefaultObservableSubscriber<GetPullInfoRsp>(new SubscriberObservableListener<GetPullInfoRsp>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onNext(GetPullInfoRsp rsp) {
                        onPullInfo(rsp);
                    }

                    public void onPullInfo(GetPullInfoRsp result) {

                        // A null response is ignored and reported neither as data nor as an error.
                        if (result != null) {
                            getPullInfoView.showPullInfo(result);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(int errorCode, String desc) {
                        getPullInfoView.onPullInfoError(errorCode);
                    }
                }));
    }

    @Override
    public void loadRoomInfo(final long roomId, String userId) {
        // Loads the room for roomId and userId through the living-room model, bound to the
        // captured view's lifecycle manager.
        final IGetPullInfoView getPullInfoView = getView();
        if (getPullInfoView == null) {
            return;
        }


        livingRoomModel.getRoomByKey(getPullInfoView.getRxFragmentLifeManager(), roomId, userId,
                new DefaultObservableSubscriber<CommonResponseBean<RoomBean>>(new SubscriberObservableListener<CommonResponseBean<RoomBean>>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onNext(CommonResponseBean<RoomBean> roomBeanCommonResponseBean) {
                        onRoom(roomBeanCommonResponseBean);
                    }

                    public void onRoom(CommonResponseBean<RoomBean> result) {
                        // Both the wrapper and its data must be non-null. Otherwise the view gets
                        // the same showPullInfoError call used for network failures, with the
                        // fixed code 1000.
                        if (null != result && null != result.getData()) {
                            getPullInfoView.showRoomInfo(result.getData());
                        } else {
                            getPullInfoView.showPullInfoError(1000);
                        }

                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(int errorCode, String desc) {
                        // Network failures reuse showPullInfoError with the error code from the
                        // network layer.
                        getPullInfoView.showPullInfoError(errorCode);
                    }
                }));
    }

    @Override
    public void queryRoomFollow(long anchorId, long version, long currentUid) {
        // Arguments are forwarded by position: the second goes to checkRoomFollow as version and
        // the third as currentUid, together with the follow source held by the LivingRoomManager
        // singleton.
        if (null == getView()) {
            return;
        }
        // The subscription is handed to the base presenter's addDisposable instead of being bound
        // to a lifecycle manager.
        addDisposable(LivingRoomUtil.checkRoomFollow(anchorId, version, currentUid,
                LivingRoomManager.getInstance().getFollowSource(), new Consumer<FollowResult>() {
                    @Override
                    public void accept(FollowResult o) throws Exception {
                        onResult(o);
                    }

                    // The FollowResult is not passed on; the view is only told that the check
                    // finished.
                    public void onResult(FollowResult followResult) throws Exception {
                        if (null != getView()) {
                            getView().onRoomFollowChecked();
                        }
                    }
                }));
    }

    @Override
    public void queryFollowGame(long anchorId, long currentUid) {
        if (null == getView()) {
            return;
        }
        // The same follow check, restricted to the literal type "game"; no version or follow
        // source is sent.
        addDisposable(LivingRoomUtil.checkFollowByType(anchorId, currentUid, "game",
                new Consumer<FollowResult>() {
                    @Override
                    public void accept(FollowResult o) throws Exception {
                        onResult(o);
                    }

                    public void onResult(FollowResult followResult) throws Exception {
                        if (null != getView()) {
                            getView().onGameFollowChecked();
                        }
                    }
                }));
    }

    @Override
    public void follow(long anchorId) {
        if (null == getView()) {
            return;
        }

        addDisposable(FollowMgr.getFollowStatusAndCount2(anchorId,
                (UserMgr.getInstance().isLoggedIn() ? UserMgr.getInstance().getUserInfo().udbUserId.longValue() : 1L))
                .subscribe(new Consumer<FollowOptionResponse>() {
                    @Override
                    public void accept(FollowOptionResponse o) throws Exception {
                        onResponse(o);
                    }

                    public void onResponse(FollowOptionResponse response) throws Exception {
                        // The event is posted only while a view is attached and the response code
                        // is 200; any other code is dropped without notice.
                        if (null != getView() && response.code == 200) {
                            EventBusManager.post(new FollowStatusCountEvent(response.data.followCount, response.data.isFollow));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures go to an empty handler, so errors are ignored, and supplying it
                        // keeps RxJava from raising OnErrorNotImplementedException.
                        onError(throwable);
                    }

                    public void onError(Throwable e) throws Exception {
                    }
                }));
    }

    /**
     * UDB上报分享行为
     *
     * @param channelType
     */
    @Override
    public void reportShare(long roomId, int channelType) {
        if (null == getView()) {
            return;
        }
        // Builds a ReportShareReq whose UserId is filled in by hand from the current user session,
        // the tracker GUID, app settings and the current region.
        ReportShareReq req = new ReportShareReq();
        UserId userId = UdbUtil.createRequestUserId();
        // With no user info the uid falls back to 0, and the token below falls back to the
        // four-character string "null" rather than a Java null.
        if (UserMgr.getInstance().getUserInfo() != null) {
            userId.setLUid(UserMgr.getInstance().getUserInfo().udbUserId);
        } else {
            userId.setLUid(0L);
        }
        userId.setSGuid(huya.com.libcommon.datastats.DataTrackerManager.getSGUID());

        if (UserMgr.getInstance().getUserInfo() != null) {
            userId.setSToken(UserMgr.getInstance().getUserInfo().bizToken);
        } else {
            userId.setSToken("null");
        }

        // The user agent joins three parts with "&": the literal "adr", the app version name and
        // the build channel name, giving "adr&<version name>&<channel name>".
        userId.setSUA("adr" + "&" + CommonViewUtil.getScreenMasterVersionName() + "&" + BuildChannel.getChannelName());
        userId.setSLang(LanguageUtil.getAppLanguageId());
        // The UDB version string and registration origin are fixed values; the country code comes
        // from the region currently selected in RegionHelper.
        userId.setSUDBVer("1.0");
        userId.setIRegOrigin(0);
        userId.setSCountry(RegionHelper.getInstance().getCurrentRegion().getRegionCode());

        req.setLRoomId(roomId);
        req.setUser(userId);
        req.setIChannelType(channelType);
        // Shares reported from here always use room id, channel type and origin id 0.
        req.setIOriginId(0);


        // The send is bound to the view's lifecycle manager, but every callback is empty, so
        // neither success nor failure ever reaches the view.
        shareReportModel.reportShareWithLifecycle(getView().getRxFragmentLifeManager(), req, new DefaultObservableSubscriber<TafNoReturnRsp>(new SubscriberObservableListener<TafNoReturnRsp>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onNext(TafNoReturnRsp tafNoReturnRsp) {
                onResult(tafNoReturnRsp);
            }

            public void onResult(TafNoReturnRsp result) {
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(int errorCode, String desc) {
            }
        }));
    }

    /**
     * Loads user info for anchorId as seen by currentUid and passes the response's tUserInfo to
     * showUserInfo. The call is not bound to a lifecycle manager, and errors are ignored.
     */
    public void loadUserInfo(long anchorId, long currentUid) {
        LivingRoomUtil.getUserInfo(anchorId, currentUid, new DefaultObservableSubscriber<GetUserInfoRsp>(new BaseObservableListener<GetUserInfoRsp>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetUserInfoRsp getUserInfoRsp) {
                onUserInfo(getUserInfoRsp);
            }

            public void onUserInfo(GetUserInfoRsp result) {
                // The view may have detached by the time the response arrives, so it is checked
                // here rather than before the request.
                if (null != getView()) {
                    getView().showUserInfo(result.tUserInfo);
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(int iCode, String msg) {

            }
        }));
    }

    public void forbidUserMessage(long anchorId, long toAnchorId, final long time) {
        // Sends a message ban from anchorId on toAnchorId for the given time. Both outcomes report
        // through showPullInfoTimeout.
        LivingRoomUtil.forbidUserMessage(anchorId, toAnchorId, time, new DefaultObservableSubscriber<ForbidUserMessageRsp>(new BaseObservableListener<ForbidUserMessageRsp>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ForbidUserMessageRsp forbidUserMessageRsp) {
                onResult(forbidUserMessageRsp);
            }

            public void onResult(ForbidUserMessageRsp result) {
                if (null != getView()) {
                    Map<String, String> params = new HashMap<>();
                    // The tracked duration is time divided by 60 with long integer division, so
                    // 300 becomes "5" and 90 becomes "1".
                    params.put("duration", String.valueOf(time / 60));
                    // The tracking event is sent only on a successful response while a view is
                    // attached, before the view is updated.
                    DataTrackerManager.getInstance().onEvent("live_notalking_completed", params);
                    // Passes the server's result code and the returned time value straight to the
                    // view.
                    getView().showPullInfoTimeout(result.iCode, result.lTimeS);
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(int iCode, String msg) {
                if (null != getView()) {
                    // On failure the same view method gets the error code and a time of 0.
                    getView().showPullInfoTimeout(iCode, 0L);
                }
            }
        }));
    }

    public Observable<Boolean> queryPullStatus(boolean isLowQuality) {
        // Returns an Observable for the caller to subscribe to; nothing is subscribed here.
        if (getView() == null) {
            // With no view the model is not queried and the stream simply emits true.
            return Observable.just(true);
        }
        RxFragmentLifeManager rxFragmentLifeManager = getView().getRxFragmentLifeManager();

        // bindUntilEvent(DESTROY) ends the stream when the fragment is destroyed, so a late result
        // is not delivered to a dead view.
        return pullInfoModel.checkPullInfo(isLowQuality).compose(rxFragmentLifeManager.bindUntilEvent(FragmentEvent.DESTROY));
    }

    /**
     * 检查主播的房间管理员信息
     *
     * @param anchorId
     * @param currentUid
     */
    public void checkRoomManager(long anchorId, long currentUid) {
        if (null == getView()) {
            return;
        }
        // The result is not sent to the view: bIsManager is stored in the LivingRoomManager
        // singleton for other code to read. Errors are ignored, so a failed check leaves the
        // previously stored flag unchanged.
        roomManagerModel.checkRoomManager2(getView().getRxFragmentLifeManager(), anchorId, currentUid,
                new DefaultObservableSubscriber<>(new BaseObservableListener<CheckRoomManagerRsp>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CheckRoomManagerRsp checkRoomManagerRsp) {
                        onResult(checkRoomManagerRsp);
                    }

                    public void onResult(CheckRoomManagerRsp result) {
                        LivingRoomManager.getInstance().setIsRoomManager(result.bIsManager);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(int iCode, String msg) {

                    }
                }));
    }

}
