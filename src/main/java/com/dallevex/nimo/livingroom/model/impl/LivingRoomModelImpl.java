/*
 * Implements the room model's network calls. Each method builds a request object, sends it through
 * a Retrofit service from RetrofitManager or an NS service, and moves threads with
 * RxThreadComposeUtil.applySchedulers or explicit schedulers. Results go to consumers or
 * subscribers supplied by the caller. Six calls (user info, message forbidding, lottery, both camp
 * support calls and hot words) take the NS route when the ABTestManager value for
 * taf_signal_gray_release is 1 and the Retrofit route otherwise, sending the same request object
 * either way. Methods that return a Disposable leave cancellation to the caller; getRoomByKey and
 * getHotWords2 bind their streams to the fragment's DESTROY event.
 */
package com.dallevex.nimo.livingroom.model.impl;

import com.duowan.Nimo.AnchorInfo;
import com.calnorel.wup.nimobase.QuickChatReq;
import com.calnorel.wup.nimobase.QuickChatRsp;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.repository.common.bean.CommonResponseBean;
import com.dallevex.nimo.homepage.data.bean.RoomBean;
import com.dallevex.nimo.homepage.data.bean.RoomListBean;
import com.dallevex.nimo.homepage.data.request.RoomListDataRequest;
import com.dallevex.nimo.homepage.data.server.RoomListService;
import com.dallevex.nimo.homepage.util.RegionHelper;
import com.dallevex.nimo.libpayment.server.bean.BaseBean;
import com.dallevex.nimo.livingroom.model.ILivingRoomModel;
import com.dallevex.nimo.livingroom.serviceapi.api.BarrageService;
import com.dallevex.nimo.livingroom.serviceapi.api.BarrageServiceNs;
import com.dallevex.nimo.livingroom.serviceapi.api.LivingRoomService;
import com.dallevex.nimo.livingroom.serviceapi.api.LivingRoomServiceNs;
import com.dallevex.nimo.livingroom.serviceapi.request.AnchorPlaybackRequest;
import com.dallevex.nimo.repository.living_room.request.BatchLiveRoomInfoRequest;
import com.dallevex.nimo.livingroom.serviceapi.request.GetByLanguageReq;
import com.dallevex.nimo.livingroom.serviceapi.request.RecommendForLivingShowRoomRequest;
import com.dallevex.nimo.livingroom.serviceapi.request.RecommendRoomInfoRequest;
import com.dallevex.nimo.repository.living_room.request.RoomInfoRequest;
import com.dallevex.nimo.livingroom.serviceapi.response.AnchorPlaybackRsp;
import com.dallevex.nimo.livingroom.serviceapi.response.HotWordsRsp;
import com.dallevex.nimo.livingroom.serviceapi.response.LivingShowRoomRecommendResponse;
import com.dallevex.nimo.usersystem.bean.FollowOptionResponse;
import com.dallevex.nimo.usersystem.manager.FollowMgr;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.trello.rxlifecycle2.android.FragmentEvent;

import com.calnorel.wup.nimobase.ForbidUserMessageReq;
import huya.com.libcommon.udb.bean.taf.ForbidUserMessageRsp;
import com.calnorel.wup.nimobase.GetUserCampSupportInfoReq;
import com.calnorel.wup.nimobase.GetUserCampSupportInfoRsp;
import com.calnorel.wup.nimobase.GetUserInfoReq;
import com.calnorel.wup.nimobase.GetUserInfoRsp;
import com.calnorel.wup.nimobase.QueryMultiNodeLotteryReq;
import com.calnorel.wup.nimobase.QueryMultiNodeLotteryRsp;
import com.calnorel.wup.nimobase.SetUserCampSupportReq;
import com.calnorel.wup.nimobase.SetUserCampSupportRsp;
import huya.com.libcommon.udb.util.UdbUtil;
import huya.com.libcommon.utils.AESUtil;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.LanguageUtil;
import huya.com.libcommon.view.manager.rxmanager.RxFragmentLifeManager;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.HttpResultFunc;
import huya.com.network.rx.RxThreadComposeUtil;
import huya.com.network.subscriber.DefaultObservableSubscriber;
import huya.com.nimoarch.base.BaseModuleImpl;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.List;

public class LivingRoomModelImpl extends BaseModuleImpl implements ILivingRoomModel {

    /**
     * The user id is set only for a logged-in user. retry(2) resubscribes up to twice after an
     * error, so errorDo runs only after three failed attempts. A null response bean skips
     * sucessDo, but a bean with null data still passes that null on.
     */
    @Override
    public Disposable getRoomInfo2(long roomId, long uid, final Consumer<RoomBean> sucessDo, final Consumer<Throwable> errorDo) {
        RoomInfoRequest request = new RoomInfoRequest();
        request.mRoomId = roomId;
        if (UserMgr.getInstance().isLoggedIn()) {
            request.mUserId = UserMgr.getInstance().getUserId();
        }
        request.mAnchorId = uid;

        return RetrofitManager.getInstance().get(LivingRoomService.class)
                .getRoomInfo(request, roomId, uid, LanguageUtil.getAppLanguageId())
                .retry(2)
                .compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(new Consumer<CommonResponseBean<RoomBean>>() {
                    @Override
                    public void accept(CommonResponseBean<RoomBean> responseBean) throws Exception {
                        if (responseBean != null) {
                            sucessDo.accept(responseBean.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        errorDo.accept(throwable);
                    }
                });
    }

    @Override
    public Disposable getRoomList(RoomListDataRequest request, final Consumer<RoomListBean> sucessDo, final Consumer<Throwable> errorDo) {
        // Region country code and final language from RegionHelper overwrite whatever the caller
        // put in these fields, before the fields are read as call arguments.
        request.setCountryCode(RegionHelper.getInstance().getRegion().getRegionCode());
        request.setLcId(RegionHelper.getInstance().getRegion().getFinalLan());
        return RetrofitManager.getInstance().get(RoomListService.class).loadRoomList(request,
                request.getPageNum(),
                request.getPageSize(),
                request.getStatusOnline(),
                request.getRoomType(),
                request.getCountryCode(),
                request.getLanguage(),
                request.getLcId(),
                request.getLabelId(),
                request.getKeyType())
                .map(new Function<BaseBean<RoomListBean>, RoomListBean>() {

                    @Override
                    public RoomListBean apply(BaseBean<RoomListBean> t) throws Exception {
                        // Sets the load-more flag and drops the current room from the list before
                        // thread switching, so the caller receives the adjusted bean.
                        RoomListBean roomListBean = t.getData();
                        if (roomListBean != null) {
                            List<RoomBean> datas = roomListBean.getLiveRoomViewList();
                            int num = datas != null ? datas.size() : 0;
                            if (datas != null && num > 0) {
                                // The count is taken before the current room is removed. A page of
                                // 20 rooms sets load-more even if one is then dropped, leaving 19;
                                // a page of 12 clears it.
                                if (num >= 20) {
                                    roomListBean.setLoadMore(true);
                                } else {
                                    roomListBean.setLoadMore(false);
                                }
                                // 从推荐列表里去掉当前房间
                                Iterator<RoomBean> it = datas.iterator();
                                while (it.hasNext()) {
                                    RoomBean roomBean = it.next();
                                    if (roomBean.getId() == request.getRoomId()) {
                                        datas.remove(roomBean);
                                        break;
                                    }
                                }
                            }
                        }
                        return roomListBean;
                    }

                })
                .compose(RxThreadComposeUtil.<RoomListBean>applySchedulers())
                .subscribe(new Consumer<RoomListBean>() {
                    @Override
                    public void accept(RoomListBean roomListBean) throws Exception {
                        // A null bean, for example one whose response held no data, is not passed
                        // to sucessDo, and errorDo is not called either.
                        if (roomListBean != null) {
                            sucessDo.accept(roomListBean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        errorDo.accept(throwable);
                    }
                });
    }

    /**
     * The request object is sent empty, since room id, key and language travel as separate call
     * arguments. Binding to DESTROY stops delivery to the subscriber once the fragment is
     * destroyed.
     */
    @Override
    public void getRoomByKey(RxFragmentLifeManager rxFragmentLifeManager, long roomId, String key, DefaultObservableSubscriber<CommonResponseBean<RoomBean>> subscriber) {
        RecommendRoomInfoRequest request = new RecommendRoomInfoRequest();
        RetrofitManager.getInstance().get(LivingRoomService.class)
                .getRecommendRoomInfo(request, roomId, key, RegionHelper.getInstance().getRegion().getFinalLan())
                .map(new HttpResultFunc<>())
                .compose(rxFragmentLifeManager.bindUntilEvent(FragmentEvent.DESTROY))
                .compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Returns the stream without subscribing or choosing an observe thread, so the caller decides
     * where results are handled; work starts on the io scheduler when subscribed.
     */
    @Override
    public Observable<BaseBean<RoomListBean>> getBatchLiveRoomInfo(BatchLiveRoomInfoRequest request) {
        return RetrofitManager.getInstance().get(RoomListService.class).batchRoomInfo(request, LanguageUtil.getAppCurrentCountry(),
                request.getIds(), request.getLanguage())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public void getUserInfo2(long anchorId, long roomId, DefaultObservableSubscriber<GetUserInfoRsp> subscriber) {
        // Both routes below receive this same request, carrying the anchor, the room and the
        // requesting user.
        GetUserInfoReq getUserInfoReq = new GetUserInfoReq();
        getUserInfoReq.setLUserId(anchorId);
        getUserInfoReq.setLRoomId(roomId);
        getUserInfoReq.setUser(UdbUtil.createRequestUserId());
        if (ABTestManager.getInstance().getValue("taf_signal_gray_release") == 1) {
            NS.get(LivingRoomServiceNs.class).getUserInfo(getUserInfoReq)
                    .subscribeOn(Schedulers.io())
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .subscribe(subscriber);
        } else {
            RetrofitManager.getInstance().get(LivingRoomService.class).getUserInfo(getUserInfoReq)
                    .subscribeOn(Schedulers.io())
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .subscribe(subscriber);
        }
    }

    @Override
    public void forbidUserMessage2(long userId, long roomId, long timeS, DefaultObservableSubscriber<ForbidUserMessageRsp> subscriber) {
        ForbidUserMessageReq forbidUserMessageReq = new ForbidUserMessageReq();
        forbidUserMessageReq.setUser(UdbUtil.createRequestUserId());
        forbidUserMessageReq.setLForbidUid(userId);
        forbidUserMessageReq.setLRoomId(roomId);
        forbidUserMessageReq.setLTimeS(timeS);
        // Reason text and version are fixed here; only the target user, room and timeS come from
        // the caller.
        forbidUserMessageReq.setSReason("forbid");
        forbidUserMessageReq.setIVersion(1);
        if (ABTestManager.getInstance().getValue("taf_signal_gray_release") == 1) {
            NS.get(LivingRoomServiceNs.class).forbidUserMessage(forbidUserMessageReq)
                    .subscribeOn(Schedulers.io())
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .subscribe(subscriber);
        } else {
            RetrofitManager.getInstance().get(LivingRoomService.class).forbidUserMessage(forbidUserMessageReq)
                    .subscribeOn(Schedulers.io())
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .subscribe(subscriber);
        }
    }

    @Override
    public void queryMultiNodeLottery(long roomId, DefaultObservableSubscriber<QueryMultiNodeLotteryRsp> subscriber) {
        // The room id and requesting user are the only inputs; both routes deliver the response to
        // the same subscriber.
        QueryMultiNodeLotteryReq queryMultiNodeLotteryReq = new QueryMultiNodeLotteryReq();
        queryMultiNodeLotteryReq.setLRoomId(roomId);
        queryMultiNodeLotteryReq.setTUser(UdbUtil.createRequestUserId());
        if (ABTestManager.getInstance().getValue("taf_signal_gray_release") == 1) {
            NS.get(LivingRoomServiceNs.class).getMultiNodeLottery(queryMultiNodeLotteryReq)
                    .subscribeOn(Schedulers.io())
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .subscribe(subscriber);
        } else {
            RetrofitManager.getInstance().get(LivingRoomService.class).getMultiNodeLottery(queryMultiNodeLotteryReq)
                    .subscribeOn(Schedulers.io())
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .subscribe(subscriber);
        }
    }

    /**
     * Uses FollowMgr.getFollowStatusAndCount2 with the given user and anchor and passes the result
     * through HttpResultFunc. No scheduler is applied here, so callbacks run on whatever thread
     * that Observable uses.
     */
    @Override
    public Disposable setFollowOption(long lUId, long anchorId, final Consumer<FollowOptionResponse> sucessDo, final Consumer<Throwable> errorDo) {
        return FollowMgr.getFollowStatusAndCount2(lUId, anchorId)
                .map(new HttpResultFunc<>())
                .subscribe(sucessDo, errorDo);
    }

    @Override
    public Disposable getRecommendedRooms(long roomId, long gameId, String countryCode, int roomNum, String language, String lcid,
                                          final Consumer<LivingShowRoomRecommendResponse> sucessDo, final Consumer<Throwable> errorDo) {
        // The same values are sent twice, once in this request body and once as call arguments,
        // with a fixed trailing argument of 1.
        RecommendForLivingShowRoomRequest request = new RecommendForLivingShowRoomRequest();
        request.setCountryCode(countryCode);
        request.setLanguage(language);
        request.setGameType(gameId);
        request.setRoomId(roomId);
        request.setRoomNum(roomNum);
        request.setLcid(lcid);

        return RetrofitManager.getInstance().get(LivingRoomService.class)
                .getRecommendLiveRoomListForShow(request, countryCode, roomId, gameId, roomNum, language, lcid, 1)
                .compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(sucessDo, errorDo);
    }

    @Override
    public void getUserCampSupportInfo2(long roomId, DefaultObservableSubscriber<GetUserCampSupportInfoRsp> subscriber) {
        // Besides the room id, only the requesting user is attached; the response goes to the
        // caller's subscriber on either route.
        GetUserCampSupportInfoReq req = new GetUserCampSupportInfoReq();
        req.setUser(UdbUtil.createRequestUserId());
        req.setLRoomId(roomId);

        if (ABTestManager.getInstance().getValue("taf_signal_gray_release") == 1) {
            NS.get(LivingRoomServiceNs.class).getUserCampSupportInfo(req)
                    .subscribeOn(Schedulers.io())
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .subscribe(subscriber);
        } else {
            RetrofitManager.getInstance().get(LivingRoomService.class).getUserCampSupportInfo(req)
                    .subscribeOn(Schedulers.io())
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .subscribe(subscriber);
        }
    }

    @Override
    public void setUserCampSupport2(long roomId, long matchId, long roundId, int camp, DefaultObservableSubscriber<SetUserCampSupportRsp> subscriber) {
        // Camp, match and round ids are copied unchanged into the request; the choice between NS
        // and Retrofit follows the same A/B value as the other calls.
        SetUserCampSupportReq req = new SetUserCampSupportReq();
        req.setUser(UdbUtil.createRequestUserId());
        req.setLRoomId(roomId);
        req.setLMatchId(matchId);
        req.setLRoundId(roundId);
        req.setICamp(camp);

        if (ABTestManager.getInstance().getValue("taf_signal_gray_release") == 1) {
            NS.get(LivingRoomServiceNs.class).setUserCampSupport(req)
                    .subscribeOn(Schedulers.io())
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .subscribe(subscriber);
        } else {
            RetrofitManager.getInstance().get(LivingRoomService.class).setUserCampSupport(req)
                    .subscribeOn(Schedulers.io())
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .subscribe(subscriber);
        }
    }

    /**
     * No Disposable is returned; the stream's lifetime is tied to the fragment's DESTROY event on
     * both routes, and results reach sucessDo or errorDo.
     */
    @Override
    public void getHotWords2(RxFragmentLifeManager rxFragmentLifeManager, long lang, final Consumer<HotWordsRsp> sucessDo, final Consumer<Throwable> errorDo) {
        GetByLanguageReq getByLanguageReq = new GetByLanguageReq();
        getByLanguageReq.setILangId(lang);
        getByLanguageReq.setUser(UdbUtil.createRequestUserId());

        if (ABTestManager.getInstance().getValue("taf_signal_gray_release") == 1) {
            NS.get(BarrageServiceNs.class).getHotWords(getByLanguageReq)
                    .subscribeOn(Schedulers.io())
                    .compose(rxFragmentLifeManager.bindUntilEvent(FragmentEvent.DESTROY))
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .subscribe(sucessDo, errorDo);
        } else {
            RetrofitManager.getInstance().get(BarrageService.class).getHotWords(getByLanguageReq)
                    .subscribeOn(Schedulers.io())
                    .compose(rxFragmentLifeManager.bindUntilEvent(FragmentEvent.DESTROY))
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .subscribe(sucessDo, errorDo);
        }

    }

    @Override
    public Disposable sendQuickChat(long anchorID, String anchorName, long roomID, String portrait, final Consumer<QuickChatRsp> sucessDo, final Consumer<Throwable> errorDo) {

        // Anchor id, name, room and portrait are packed into one AnchorInfo, which is sent with
        // the requesting user's id.
        AnchorInfo anchorInfo = new AnchorInfo(anchorID, anchorName, roomID, portrait);

        QuickChatReq quickChatReq = new QuickChatReq(UdbUtil.createRequestUserId(), anchorInfo);

        // NS is the only route here, with no A/B branch, and results are observed directly on the
        // Android main thread.
        return NS.get(LivingRoomServiceNs.class).getQuickChat(quickChatReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sucessDo, errorDo);

    }

    @Override
    public Disposable getAnchorPlayback(String from, String roomId, long anchorId, final Consumer<AnchorPlaybackRsp> sucessDo, final Consumer<Throwable> errorDo) {
        // Only anchorId is set. The request's toString text is AES-encoded with the key
        // CommonUtil.getKey returns for the request's key type, and that key type is sent with the
        // encoded text.
        AnchorPlaybackRequest request = new AnchorPlaybackRequest();
        request.anchorId = anchorId;
        String encrypt = AESUtil.encode(CommonUtil.getKey(request.getKeyType()), request.toString());
        return RetrofitManager.getInstance().get(LivingRoomService.class)
                .getPlaybackList(encrypt, request.getKeyType(), from, roomId, anchorId)
                .subscribeOn(Schedulers.io())
                .compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(sucessDo, errorDo);
    }
}
