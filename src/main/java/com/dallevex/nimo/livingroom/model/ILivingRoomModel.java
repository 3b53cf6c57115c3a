/*
 * Declares the main living-room requests as a BaseModule interface delegated by @ProxyDelegate to
 * LivingRoomModelImpl. Methods use three result styles. getBatchLiveRoomInfo returns a raw
 * Observable. Methods returning a Disposable deliver through onNext and onThrowable Consumers and
 * can be disposed to stop delivery. The void methods deliver to a DefaultObservableSubscriber or
 * to Consumers. getHotWords2 and getRoomByKey also take an RxFragmentLifeManager.
 */
package com.dallevex.nimo.livingroom.model;

import com.calnorel.wup.nimobase.QuickChatRsp;
import com.dallevex.nimo.repository.common.bean.CommonResponseBean;
import com.dallevex.nimo.homepage.data.bean.RoomBean;
import com.dallevex.nimo.homepage.data.bean.RoomListBean;
import com.dallevex.nimo.homepage.data.request.RoomListDataRequest;
import com.dallevex.nimo.livingroom.model.impl.LivingRoomModelImpl;
import com.dallevex.nimo.repository.living_room.request.BatchLiveRoomInfoRequest;
import com.dallevex.nimo.livingroom.serviceapi.response.AnchorPlaybackRsp;
import com.dallevex.nimo.livingroom.serviceapi.response.HotWordsRsp;
import com.dallevex.nimo.livingroom.serviceapi.response.LivingShowRoomRecommendResponse;
import com.dallevex.nimo.usersystem.bean.FollowOptionResponse;

import huya.com.libcommon.udb.bean.taf.ForbidUserMessageRsp;
import com.calnorel.wup.nimobase.GetUserCampSupportInfoRsp;
import com.calnorel.wup.nimobase.GetUserInfoRsp;
import com.calnorel.wup.nimobase.QueryMultiNodeLotteryRsp;
import com.calnorel.wup.nimobase.SetUserCampSupportRsp;
import huya.com.libcommon.view.manager.rxmanager.RxFragmentLifeManager;
import huya.com.network.subscriber.DefaultObservableSubscriber;
import huya.com.nimoarch.anotation.ProxyDelegate;
import huya.com.nimoarch.base.BaseModule;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

@ProxyDelegate(LivingRoomModelImpl.class)
public interface ILivingRoomModel extends BaseModule{
    /**
     * The Observable is raw, so the items it emits are untyped Objects that callers must cast
     * themselves.
     */
    Observable getBatchLiveRoomInfo(BatchLiveRoomInfoRequest request);

    /**
     * The parameters is and pid go in together, and the resulting RoomBean is handed bare to
     * onNext.
     */
    Disposable getRoomInfo2(long is, long pid, Consumer<RoomBean> onNext, Consumer<Throwable> onThrowable);

    /**
     * Takes room, limit, country, list type, list ids and session in one call, and the results
     * arrive as a single LivingShowRoomRecommendResponse.
     */
    Disposable getRecommendedRooms(long roomId,long limit,String countryCode,int listType,String listIds,String sessionId,
                                   Consumer<LivingShowRoomRecommendResponse> onNext, Consumer<Throwable> onThrowable);

    //发送快速聊天
    Disposable sendQuickChat(long sourceId, String text, long roomId, String extraInfo, Consumer<QuickChatRsp> onNext, Consumer<Throwable> onThrowable);

    Disposable getRoomList(RoomListDataRequest request, Consumer<RoomListBean> onNext, Consumer<Throwable> onThrowable);

    Disposable getAnchorPlayback(String videoKey, String videoId, long sourceType, Consumer<AnchorPlaybackRsp> onNext, Consumer<Throwable> onThrowable);

    /**
     * Four values go in: roomId, userCampId and pid as longs, and campId as an int. The
     * SetUserCampSupportRsp goes to the subscriber.
     */
    void setUserCampSupport2(long roomId, long userCampId, long pid, int campId, DefaultObservableSubscriber<SetUserCampSupportRsp> subscriber);

    void forbidUserMessage2(long roomId, long porpid, long operaRrid, DefaultObservableSubscriber<ForbidUserMessageRsp> subscriber);

    void getUserInfo2(long roomId, long operaRrid, DefaultObservableSubscriber<GetUserInfoRsp> subscriber);

    /**
     * Keyed by anchorId alone, whereas setUserCampSupport2 takes roomId and other ids.
     */
    void getUserCampSupportInfo2(long anchorId, DefaultObservableSubscriber<GetUserCampSupportInfoRsp> subscriber);

    void getHotWords2(RxFragmentLifeManager callback, long pid, Consumer<HotWordsRsp> onNext, Consumer<Throwable> onThrowable);

    /**
     * The subscriber is typed to CommonResponseBean wrapping RoomBean, so the room arrives
     * wrapped, unlike getRoomInfo2, which hands a bare RoomBean to onNext.
     */
    void getRoomByKey(RxFragmentLifeManager callback, long pid, String roomKey, DefaultObservableSubscriber<CommonResponseBean<RoomBean>> subscriber);

    /**
     * from and to are both longs, and the FollowOptionResponse reaches onNext.
     */
    Disposable setFollowOption(long from, long to, Consumer<FollowOptionResponse> onNext, Consumer<Throwable> onThrowable);

    void queryMultiNodeLottery(long roomId, DefaultObservableSubscriber<QueryMultiNodeLotteryRsp> subscriber);

}
