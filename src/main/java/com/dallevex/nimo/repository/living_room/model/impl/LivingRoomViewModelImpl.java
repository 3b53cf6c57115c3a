/*
 * Builds requests for the living-room, vote and voice-room NS services and returns each call as an
 * Observable that runs on Schedulers.io() and delivers on the Android main thread. Most requests
 * start from RepositoryUtil.buildBaseParam() or buildUserId(), and three methods send the same
 * BookParam of anchor id and timestamp to bookLive, bookStatusQuery and cancelBook. The two
 * recommendation methods also stamp a serial number and trace id from the clock and push every
 * card into StreamPkgCache before emitting, and the show-room one filters its card list. Only some
 * pipelines unwrap replies with HttpResultFunc; the rest emit the service's response as received.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.StreamPkgCache;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.living_room.api.LivingRoomServiceJavaNs;
import com.dallevex.nimo.repository.living_room.api.LivingVoiceServiceNs;
import com.dallevex.nimo.repository.living_room.api.VoteServiceNs;
import com.dallevex.nimo.repository.living_room.model.ILivingRoomViewModel;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.calnorel.wup.nimo_buss.AnchorAssociateRecommendReq;
import com.calnorel.wup.nimo_buss.BaseParam;
import com.calnorel.wup.nimo_buss.BookParam;
import com.calnorel.wup.nimo_buss.Card;
import com.calnorel.wup.nimo_buss.CardList;
import com.calnorel.wup.nimo_buss.GetGameRoomRecommendReq;
import com.calnorel.wup.nimo_buss.GetGameRoomRecommendRsp;
import com.calnorel.wup.nimo_buss.GetShowRoomRecommendReq;
import com.calnorel.wup.nimo_buss.GetShowRoomRecommendRsp;
import com.calnorel.wup.nimo_buss.LiveNoticeParam;
import com.calnorel.wup.nimo_buss.NextScheduleReq;
import com.calnorel.wup.nimobase.GetVoteDataReq;
import com.calnorel.wup.sundryserverbase.DiceGameReq;
import com.calnorel.wup.sundryserverbase.FingerGuessingGameReq;

import huya.com.network.rx.HttpResultFunc;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Keeps no fields; every method builds a fresh request on the calling thread, and only the NS call
 * and any map run on Schedulers.io().
 */
public class LivingRoomViewModelImpl implements ILivingRoomViewModel {

    @Override
    public Observable getRoomView(long anchorId, long nextLiveNoticeTimestamp) {
        BookParam param = new BookParam();
        param.baseParam = RepositoryUtil.buildBaseParam();
        param.anchorId = anchorId;
        param.nextLiveNoticeTimestamp = nextLiveNoticeTimestamp;

        // bookLive's reply is passed through without HttpResultFunc, so subscribers receive the
        // service's own response type, not an unwrapped result.
        return NS.get(LivingRoomServiceJavaNs.class).bookLive(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable recordRoomView(long currentRoomId,
                                     long eventId,
                                     String language,
                                     String lcid) {
        NextScheduleReq req = new NextScheduleReq();
        req.baseParam = RepositoryUtil.buildBaseParam();
        req.currentRoomId = currentRoomId;
        req.eventId = eventId;
        req.language = language;
        req.lcid = lcid;
        // requestSource is fixed for every call; the base param from buildBaseParam is used as
        // built here, whereas the recommendation methods overwrite its serial number, source and
        // package name.
        req.requestSource = "Android";
        return NS.get(LivingRoomServiceJavaNs.class).getNextSchedule(req)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable getRoomViewers(long anchorId, long nextLiveNoticeTimestamp) {
        BookParam param = new BookParam();
        param.baseParam = RepositoryUtil.buildBaseParam();
        param.anchorId = anchorId;
        param.nextLiveNoticeTimestamp = nextLiveNoticeTimestamp;

        // Same BookParam fields as getRoomView, but sent to bookStatusQuery; the raw reply is
        // returned.
        return NS.get(LivingRoomServiceJavaNs.class).bookStatusQuery(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable getRoomViewCount(long anchorId) {
        LiveNoticeParam param = new LiveNoticeParam();
        param.anchorId = anchorId;
        param.baseParam = RepositoryUtil.buildBaseParam();
        // getNextLiveNotice takes only the anchor id, so no timestamp is sent; the reply is
        // unwrapped with HttpResultFunc.
        return NS.get(LivingRoomServiceJavaNs.class).getNextLiveNotice(param)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable getRoomViewHistory(long anchorId, long nextLiveNoticeTimestamp) {
        BookParam param = new BookParam();
        param.baseParam = RepositoryUtil.buildBaseParam();
        param.anchorId = anchorId;
        param.nextLiveNoticeTimestamp = nextLiveNoticeTimestamp;

        // Same BookParam shape as getRoomView, but sent to cancelBook; the raw reply is returned.
        return NS.get(LivingRoomServiceJavaNs.class).cancelBook(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable getRoomViewConfig(long roomId) {
        GetVoteDataReq req = new GetVoteDataReq();
        req.setLRoomId(roomId);
        req.setUserid(RepositoryUtil.buildUserId());
        req.setIReqSourceType(0);
        req.setIReqType(1);
        // Vote data comes from VoteServiceNs rather than the living-room service; the request
        // carries only the room id, user id and two fixed type values, and the reply is not
        // unwrapped.
        return NS.get(VoteServiceNs.class).getVoteData(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable reportRoomView(String language, long anchorId, long lcid, int num, String gameId, long roomId) {
        // All request fields are read when this method is called, not when the Observable is
        // subscribed, so subscribing again later resends the same serial number and trace id taken
        // here.
        GetGameRoomRecommendReq req = new GetGameRoomRecommendReq();
        BaseParam param = RepositoryUtil.buildBaseParam();
        // The serial number joins the Android id and the current time, e.g. id "abc" at 1234 ms
        // gives "abc-1234".
        param.reqSerialNum = CommonUtil.getAndroidId() + "-" + System.currentTimeMillis();
        param.requestSource = "Android";
        param.packageName = AppProvider.getPackageName2();
        req.baseParam = param;

        req.anchorId = anchorId;
        req.gameId = gameId;
        req.language = language;
        req.lcid = lcid;
        req.udbUserId = AppProvider.getUserInfo().getUdbUserId();
        req.num = num;
        // traceId reads the clock a second time, so it can be a millisecond later than the time
        // inside reqSerialNum.
        req.traceId = System.currentTimeMillis() + "";
        req.regionCode = RegionProvider.getCountryCode();
        // A null pageContext with page 0 always asks for the first page; no method in this class
        // sends a context back for a later page.
        req.pageContext = null;
        req.page = 0;
        req.roomId = roomId;

        return NS.get(LivingRoomServiceJavaNs.class).getGameRoomRecommend(req)
                .map(new Function<GetGameRoomRecommendRsp, GetGameRoomRecommendRsp>() {
                    @Override
                    public GetGameRoomRecommendRsp apply(GetGameRoomRecommendRsp getGameRoomRecommendRsp) throws Exception {
                        // A null response, a null data list or a null card list skips caching, and
                        // the response is returned as received.
                        if (getGameRoomRecommendRsp != null && getGameRoomRecommendRsp.getDataList() != null && getGameRoomRecommendRsp.getDataList().getCardList() != null) {
                            for (Card card : getGameRoomRecommendRsp.getDataList().getCardList()) {
                                // Each card's stream data is cached before the response reaches
                                // subscribers, so the cache is already filled when onNext runs.
                                StreamPkgCache.Companion.getInstance().cacheStreamPkgFromBussCard(card);
                            }
                        }
                        return getGameRoomRecommendRsp;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable getRoomViewRank(long anchorId, long lcid, int num, int enterSource) {
        // 秀场房间推荐
        GetShowRoomRecommendReq req = new GetShowRoomRecommendReq();
        BaseParam param = RepositoryUtil.buildBaseParam();
        param.reqSerialNum = CommonUtil.getAndroidId() + "-" + System.currentTimeMillis();
        param.requestSource = "Android";
        param.packageName = AppProvider.getPackageName2();
        req.baseParam = param;
        req.anchorId = anchorId;
        // Language comes from app info here, while reportRoomView takes it from the caller.
        req.language = AppProvider.getAppInfo().getLanguage();
        req.lcid = lcid;
        req.num = num;
        req.enterSource = enterSource;
        req.pageContext = null;
        req.page = 0;
        req.region = RegionProvider.getCountryCode();
        return NS.get(LivingRoomServiceJavaNs.class).getShowRoomRecommendV2(req)
                .map(new Function<GetShowRoomRecommendRsp, GetShowRoomRecommendRsp>() {
                    @Override
                    public GetShowRoomRecommendRsp apply(GetShowRoomRecommendRsp getShowRoomRecommendRsp) throws Exception {
                        // A new response is built that copies only hasMore and pageContext from
                        // the original; any other fields of the reply are dropped.
                        GetShowRoomRecommendRsp getShowRoomRecommendRspNew = new GetShowRoomRecommendRsp();
                        getShowRoomRecommendRspNew.setHasMore(getShowRoomRecommendRsp.getHasMore());
                        getShowRoomRecommendRspNew.setPageContext(getShowRoomRecommendRsp.getPageContext());
                        // 只保留房间卡片，所有卡片都缓存流信息
                        if(getShowRoomRecommendRsp.getDataList() != null && getShowRoomRecommendRsp.getDataList().getCardList() != null ) {
                            CardList cardList = new CardList(new ArrayList<Card>());
                            for (Card card : getShowRoomRecommendRsp.getDataList().getCardList()) {
                                // Only cards of type 1 are kept, in their original order, e.g.
                                // types [1, 2, 1] keep the first and third card; null cards are
                                // never kept.
                                if (card != null && card.getCardType() == 1) {
                                    cardList.getCardList().add(card);
                                }
                                // Caching runs for every card, kept or filtered out and including
                                // null entries, so the cache also sees cards the caller never
                                // gets.
                                StreamPkgCache.Companion.getInstance().cacheStreamPkgFromBussCard(card);
                            }
                            getShowRoomRecommendRspNew.setDataList(cardList);
                        }
                        return getShowRoomRecommendRspNew;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable getRoomViewDetail(long roomId, long anchorId, long roomType) {
        AnchorAssociateRecommendReq req = new AnchorAssociateRecommendReq();
        req.baseParam = RepositoryUtil.buildBaseParam();
        // lcid falls back to 0 when the region code is not an integer: "12" gives 12, while "x" or
        // null makes parseInt throw NumberFormatException, which is logged and leaves 0.
        int lcid = 0;
        try {
            lcid = Integer.parseInt(RegionProvider.getRegionCode());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        req.lcid = lcid;
        req.anchorId = anchorId;
        req.language = AppProvider.getAppInfo().getLanguage();
        req.roomId = roomId;
        req.roomType = roomType;
        req.region = RegionProvider.getCountryCode();
        // The raw reply of getOfflineAnchorAssociateRecommendWithEvent is returned without
        // HttpResultFunc.
        return NS.get(LivingRoomServiceJavaNs.class).getOfflineAnchorAssociateRecommendWithEvent(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable getRoomViewStatus(long roomId) {
        DiceGameReq diceGameReq = new DiceGameReq();
        diceGameReq.setTUser(RepositoryUtil.buildUserId());
        diceGameReq.setLRoomID(roomId);
        // diceGame goes to LivingVoiceServiceNs with only the user and room id; the reply is
        // unwrapped with HttpResultFunc.
        return NS.get(LivingVoiceServiceNs.class).diceGame(diceGameReq)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable clearRoomView(long roomId) {
        FingerGuessingGameReq fingerGuessingGameReq = new FingerGuessingGameReq();
        fingerGuessingGameReq.setTUser(RepositoryUtil.buildUserId());
        fingerGuessingGameReq.setLRoomID(roomId);
        // Same shape as getRoomViewStatus, but calls fingerGuessingGame.
        return NS.get(LivingVoiceServiceNs.class).fingerGuessingGame(fingerGuessingGameReq)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
