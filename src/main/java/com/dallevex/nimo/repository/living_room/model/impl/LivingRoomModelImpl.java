/*
 * Wraps living-room, recommendation, comment and questionnaire network calls behind
 * ILivingRoomModel. Most public methods fill one request object from their arguments plus values
 * read at call time from RepositoryUtil, RegionProvider, AppProvider, LanguageUtil or CommonUtil,
 * then pass it to a service from NS.get or RetrofitManager.get. No state is kept between calls;
 * the only field is a log tag. setRoomTitle is the one method that chains calls: it fetches a
 * video list, patches the first video's comment count through getVideoCommentList5 and
 * combineCommentCount, and turns any failure into an empty list.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.follow.model.FollowMgr;
import com.dallevex.nimo.repository.living_room.api.LivingRoomKissService;
import com.dallevex.nimo.repository.living_room.api.LivingRoomServiceJavaNs;
import com.dallevex.nimo.repository.living_room.api.LivingRoomServiceNew;
import com.dallevex.nimo.repository.living_room.api.LivingRoomServiceNs;
import com.dallevex.nimo.repository.living_room.api.LivingRoomServiceTaf;
import com.dallevex.nimo.repository.living_room.api.VideoCommentServiceNs;
import com.dallevex.nimo.repository.living_room.model.ILivingRoomModel;
import com.dallevex.nimo.repository.living_room.model.IQuestionModel;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.adwatchtogether.ADWatchTogetherDataReq;
import com.calnorel.wup.airraidbase.GetAirRaidEventReq;
import com.calnorel.wup.livereplayservant.GetRealtimeReplayReq;
import com.calnorel.wup.nimo_buss.AggregateVideosView;
import com.duowan.NimoBuss.ExitLiveRoomRecommendParam;
import com.calnorel.wup.nimo_buss.ExitRoomRecommendParam;
import com.calnorel.wup.nimo_buss.GetRecommendVideoReq;
import com.calnorel.wup.nimo_buss.GetReplayRecommendForPersonalPageReq;
import com.calnorel.wup.nimo_buss.ListVideoForm;
import com.calnorel.wup.nimo_buss.LiveChannelToCParam;
import com.calnorel.wupbean.nimo_buss.LiveVideoListView;
import com.calnorel.wup.nimo_buss.LiveVideoView;
import com.calnorel.wup.nimo_buss.NimoGetCommentListReq;
import com.calnorel.wup.nimo_buss.NimoGetCommentListRsp;
import com.calnorel.wup.nimo_buss.OfflineLiveRoomRecommendParam;
import com.calnorel.wup.nimo_buss.OfflineRecommendReq;
import com.calnorel.wup.nimo_buss.VideoPageRecommendReq;
import com.calnorel.wup.nimobase.AnchorInfo;
import com.calnorel.wup.nimobase.ForbidUserMessageReq;
import com.calnorel.wup.nimobase.GetMessageModeReq;
import com.calnorel.wup.nimobase.GetRoomBackgroundReq;
import com.calnorel.wup.nimobase.GetUserInfoReq;
import com.calnorel.wup.nimobase.QueryMultiNodeLotteryReq;
import com.calnorel.wup.nimobase.QuickChatReq;
import com.calnorel.wup.questionnaireservant.SubmitQuestionnaireReq;
import com.calnorel.wup.roombetservant.QueryRoomBetReq;
import com.calnorel.wup.sendkiss.CloseKissReq;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Each method builds one request and returns the matching service call. Subscription runs on
 * Schedulers.io() and results arrive on the Android main thread. getRoomMemberInfo,
 * getRoomFollowStatus and getVideoCommentList5 skip the main-thread hop, so their callers must
 * switch threads before touching views.
 */
public class LivingRoomModelImpl implements ILivingRoomModel {

    /**
     * Log tag shared by the request dump in getRoomMemberInfo and by handleVideoListError.
     */
    private static final String TAG = "LivingRoomModelImpl";

    /**
     * Asks getADWatchTogetherData for this anchor on behalf of the user from
     * RepositoryUtil.getUserId(); the request is built on the calling thread and only the
     * subscription moves to io.
     */
    @Override
    public Observable getRoomStatus(final long anchorUid) {

        ADWatchTogetherDataReq req = new ADWatchTogetherDataReq();
        req.setTUser(RepositoryUtil.getUserId());
        req.setLAnchorUID(anchorUid);
        return NS.get(LivingRoomServiceNs.class).getADWatchTogetherData(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds a LiveChannelToCParam for liveChannelDynamic; getRoomFollowStatus fills the same
     * fields in the same way but calls liveChannelStatic and does not log.
     */
    @Override
    public Observable getRoomMemberInfo(long channelId, long anchorId) {
        LiveChannelToCParam liveChannelToCParam = new LiveChannelToCParam();
        liveChannelToCParam.anchorId = anchorId;
        liveChannelToCParam.channelId = channelId;
        liveChannelToCParam.baseParam = RepositoryUtil.getBaseParam();
        // countryCode is filled from RegionProvider.getLanguageCode(), while lcid below is parsed
        // from the region code.
        liveChannelToCParam.countryCode = RegionProvider.getLanguageCode();
        int lcid;
        // Integer.parseInt throws NumberFormatException for null as well as for text such as
        // "abc", so a missing or non-numeric region code leaves lcid at 0 rather than failing the
        // call.
        try {
            lcid = Integer.parseInt(RegionProvider.getRegionCode());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            lcid = 0;
        }
        liveChannelToCParam.lcid = lcid;
        liveChannelToCParam.language = AppProvider.getAppInfo().getLanguage();
        liveChannelToCParam.searchType = 1;
        LogUtil.logFormat(TAG, "liveChannelDynamicReq channelId=%s, anchorId=%s, countryCode=%s, lcid=%s, language=%s, searchType=%s",
                liveChannelToCParam.channelId, liveChannelToCParam.anchorId, liveChannelToCParam.countryCode,
                liveChannelToCParam.lcid, liveChannelToCParam.language, liveChannelToCParam.searchType);
        // There is no observeOn here, so results are emitted on the Schedulers.io() thread.
        return NS.get(LivingRoomServiceNew.class).liveChannelDynamic(liveChannelToCParam)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Sends forbidUserMessage for kickedUid in roomId, with the reason fixed to "forbid" and
     * version 2. time goes into lTimeS exactly as passed, with no range check.
     */
    @Override
    public Observable getLivingRoomInfo(long anchorUid, long kickedUid, long roomId, long time) {
        ForbidUserMessageReq req = new ForbidUserMessageReq();
        req.setUser(RepositoryUtil.getUserId());
        req.setLForbidUid(kickedUid);
        req.setLRoomId(roomId);
        req.lAnchorUid = anchorUid;
        req.setLTimeS(time);
        req.setSReason("forbid");
        req.setIVersion(2);

        return NS.get(LivingRoomServiceNs.class).forbidUserMessage(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Queries getMultiNodeLottery with only the room id and the current user set.
     */
    @Override
    public Observable getRoomShareLink(long lRoomId) {
        QueryMultiNodeLotteryReq request = new QueryMultiNodeLotteryReq();
        request.setLRoomId(lRoomId);
        request.setTUser(RepositoryUtil.getUserId());

        return NS.get(LivingRoomServiceNs.class).getMultiNodeLottery(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Requests getUserInfo for anchorId in room pid. When IsNeedLcid is true, iIsMysteryMan is set
     * to 1; when false, the field keeps whatever value a new GetUserInfoReq starts with.
     */
    @Override
    public Observable setRoomMute(long anchorId, long pid, boolean IsNeedLcid) {
        GetUserInfoReq req = new GetUserInfoReq();
        req.setLUserId(anchorId);
        req.setLRoomId(pid);
        req.setUser(RepositoryUtil.getUserId());
        if (IsNeedLcid) {
            req.iIsMysteryMan = 1;
        }
        return NS.get(LivingRoomServiceNs.class).getUserInfo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Unlike the other methods, this one subscribes itself, so getMessageMode is started before it
     * returns. Both consumers run on the main thread. The caller owns the returned Disposable and
     * must dispose it to drop a late result, for example when the room closes.
     */
    @Override
    public Disposable subscribeLivingRoom(long anchorUid, Consumer confirmConsumer, Consumer errorConsumer) {
        GetMessageModeReq req = new GetMessageModeReq(RepositoryUtil.getUserId(), anchorUid);
        return NS.get(LivingRoomServiceNs.class).getMessageMode(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(confirmConsumer, errorConsumer);
    }

    /**
     * Starts from Observable.just(true) moved to io, so the GetRecommendVideoReq, including the
     * RepositoryUtil and LanguageUtil reads, is built lazily on the io thread at subscription time
     * rather than on the caller's thread. Each resubscription builds a fresh request.
     */
    @Override
    public Observable getRoomGiftRank(long anchorId, long lcid, int pageSize, int fromPage) {
        return Observable.just(true)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<Boolean, ObservableSource<AggregateVideosView>>() {
                    @Override
                    public ObservableSource<AggregateVideosView> apply(Boolean aBoolean) throws Exception {
                        GetRecommendVideoReq req = new GetRecommendVideoReq();
                        req.baseParam = RepositoryUtil.getBaseParam();
                        req.language = LanguageUtil.getAppLanguage();
                        req.anchorId = anchorId;
                        req.size = pageSize;
                        req.fromPage = fromPage;
                        // Narrowing the long lcid to int keeps only its low 32 bits: values up to
                        // Integer.MAX_VALUE pass through unchanged, and larger ones wrap.
                        req.gameId = (int) lcid;
                        // This service comes from RetrofitManager rather than NS, unlike most
                        // calls in this class.
                        return RetrofitManager.get(LivingRoomServiceTaf.class).getRecommendVideo(req);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fetches page 1 (20 items, tab 3) of getVideoListForAgg for the room, then adds the first
     * video's comment count. Any error from either call becomes an empty LiveVideoListView, so
     * subscribers get a value rather than onError.
     */
    @Override
    public Observable setRoomTitle(long anchorId, String language) {
        ListVideoForm listVideoForm = new ListVideoForm();
        listVideoForm.baseParam = RepositoryUtil.getBaseParam();
        listVideoForm.roomId = anchorId;
        listVideoForm.tabId = 3;
        // The parse runs before any observable exists, so a non-numeric or null language throws a
        // RuntimeException straight out of this method, not through onErrorReturn.
        try {
            listVideoForm.language = Integer.parseInt(language);
        } catch (NumberFormatException e) {
            throw new RuntimeException(e);
        }
        listVideoForm.pageNum = 1;
        listVideoForm.pageSize = 20;
        // Order matters: placing onErrorReturn after flatMap covers failures of both the list call
        // and the comment call. subscribeOn puts the whole chain on io, and observeOn moves only
        // the final emission to the main thread.
        return RetrofitManager.get(LivingRoomServiceTaf.class).getVideoListForAgg(listVideoForm)
                .flatMap(videoListView -> fetchVideoListWithComments(videoListView))
                .onErrorReturn(error -> handleVideoListError(error))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // Fills in the first video's comment count before emitting the list.
    private ObservableSource<LiveVideoListView> fetchVideoListWithComments(LiveVideoListView videoListView) {
        ArrayList<LiveVideoView> liveVideoViewList = videoListView.liveVideoViewList;
        // With a null or empty list, a new, empty LiveVideoListView is emitted in place of the
        // received one.
        if (liveVideoViewList != null && !liveVideoViewList.isEmpty()) {
            LiveVideoView liveVideoView = videoListView.liveVideoViewList.get(0);
            // Only the first video's id is looked up. Because getVideoCommentList5 has no
            // observeOn, combineCommentCount runs on io.
            return getVideoCommentList5(liveVideoView.id)
                    .flatMap(rsp -> combineCommentCount(liveVideoView, videoListView, rsp));

        }
        return Observable.just(new LiveVideoListView());
    }

    /**
     * Mutates videoView, which is an element of videoListView's list, so the emitted list carries
     * the new count. A null response emits the list unchanged. The long total is cast to int,
     * keeping only its low 32 bits.
     */
    private static ObservableSource combineCommentCount(LiveVideoView videoView, LiveVideoListView videoListView, NimoGetCommentListRsp rsp) {
        if (rsp != null) {
            videoView.commentCount = (int) rsp.getITotalCount();
            return Observable.just(videoListView);
        }
        return Observable.just(videoListView);
    }

    /**
     * Fallback for onErrorReturn in setRoomTitle. A failed comment lookup also lands here, so it
     * yields an empty list rather than the list without the count.
     */
    private static LiveVideoListView handleVideoListError(Throwable throwable) {
        LogUtil.logError(TAG, "getVideoListForAgg occur error!!!:" + throwable);
        return new LiveVideoListView();
    }

    /**
     * Calls getRealtimeReplay for the anchor; hours goes to iInterval and roomType to iVideoType
     * as passed, unchecked.
     */
    @Override
    public Observable getRoomRank(long anchorId, int hours, int roomType) {
        GetRealtimeReplayReq request = new GetRealtimeReplayReq();
        request.setTUser(RepositoryUtil.getUserId());
        request.setLAnchorUID(anchorId);
        request.setIInterval(hours);
        request.setIVideoType(roomType);

        return NS.get(LivingRoomServiceNs.class).getRealtimeReplay(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Requests getRoomBackground for the anchor with the current user.
     */
    public Observable getRoomBanner(long lAnchorUid) {
        GetRoomBackgroundReq request = new GetRoomBackgroundReq();
        request.setTUser(RepositoryUtil.getUserId());
        request.setLAnchorUID(lAnchorUid);
        return NS.get(LivingRoomServiceNs.class).getRoomBackground(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fills an ExitLiveRoomRecommendParam from the arguments plus region and mid read at call
     * time, and posts it to getExitLiveRoomRecommend. The lcid sent is the caller's argument, not
     * the parsed region code.
     */
    @Override
    public Observable updateLiveStream(int isBuy, long roomType, int lcid, long roomId, int isNew, int isSingleRecommendType, String group) {
        ExitLiveRoomRecommendParam recommendParam = new ExitLiveRoomRecommendParam();
        recommendParam.setBaseParam(RepositoryUtil.getBaseParam());
        recommendParam.setIsBuy(isBuy);
        recommendParam.setRoomType(roomType);
        recommendParam.setLcid(lcid);
        recommendParam.setRoomId(roomId);
        recommendParam.setIsNewer(isNew);
        recommendParam.setShortTimeRecommend(isSingleRecommendType);
        recommendParam.setRegion(RegionProvider.getCountryCode());
        recommendParam.setMid(CommonUtil.getMid());
        recommendParam.setGroup(group);
        return NS.get(LivingRoomServiceJavaNs.class).getExitLiveRoomRecommend(recommendParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends closeKiss to LivingRoomKissService, with anchorId as lRoomId and the current user.
     */
    @Override
    public Observable getRoomOnlineCount(long anchorId) {
        CloseKissReq request = new CloseKissReq();
        request.lRoomId = anchorId;
        request.tUser = RepositoryUtil.getUserId();

        return NS.get(LivingRoomKissService.class).closeKiss(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls getAirRaidEvent; the request constructor takes the user first and the anchor id
     * second.
     */
    @Override
    public Observable getRoomAdmins(long anchorId) {
        GetAirRaidEventReq request = new GetAirRaidEventReq(RepositoryUtil.getUserId(), anchorId);
        return NS.get(LivingRoomServiceNs.class).getAirRaidEvent(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * This only adds threading around FollowMgr.getFollowStatusAndCount. The request itself is built
     * there.
     */
    @Override
    public Observable getRoomTitle(long lAnchorUid) {
        return FollowMgr.getFollowStatusAndCount(lAnchorUid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Wraps the arguments in an AnchorInfo for getQuickChat. The mapping is positional: anchorUid
     * goes to lUid, memberId to sLang, channelId to lRoomType and language to sCountry, so callers
     * must pass values in that order rather than by parameter name.
     */
    @Override
    public Observable setRoomPassword(long anchorUid, String memberId, long channelId, String language) {
        AnchorInfo anchorInfo = new AnchorInfo();
        anchorInfo.setLUid(anchorUid);
        anchorInfo.setSLang(memberId);
        anchorInfo.setLRoomType(channelId);
        anchorInfo.setSCountry(language);
        QuickChatReq req = new QuickChatReq(RepositoryUtil.getUserId(), anchorInfo);
        return NS.get(LivingRoomServiceNs.class).getQuickChat(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Asks getReplayRecommendVideo for a page of 10. lcid becomes gameId, roomType becomes
     * anchorLcid, and pagerContext goes into pageContext as given.
     */
    @Override
    public Observable uploadRoomCover(long anchorId, int lcid, int roomType, byte[] pagerContext) {
        GetReplayRecommendForPersonalPageReq request = new GetReplayRecommendForPersonalPageReq();
        request.baseParam = RepositoryUtil.getBaseParam();
        request.anchorId = anchorId;
        request.language = LanguageUtil.getAppLanguage();
        request.gameId = lcid;
        request.anchorLcid = roomType;
        request.pageSize = 10;
        request.pageContext = pagerContext;
        return NS.get(LivingRoomServiceJavaNs.class).getReplayRecommendVideo(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds the same ExitLiveRoomRecommendParam as updateLiveStream, field for field, but sends
     * it to getExitLiveRoomRecommendNewRule. Keep the two methods in step when adding a field.
     */
    @Override
    public Observable startLiveStream(int isBuy, long roomType, int lcid, long roomId, int isNew, int isSingleRecommendType, String group) {
        ExitLiveRoomRecommendParam recommendParam = new ExitLiveRoomRecommendParam();
        recommendParam.setBaseParam(RepositoryUtil.getBaseParam());
        recommendParam.setIsBuy(isBuy);
        recommendParam.setRoomType(roomType);
        recommendParam.setLcid(lcid);
        recommendParam.setRoomId(roomId);
        recommendParam.setIsNewer(isNew);
        recommendParam.setShortTimeRecommend(isSingleRecommendType);
        recommendParam.setRegion(RegionProvider.getCountryCode());
        recommendParam.setMid(CommonUtil.getMid());
        recommendParam.setGroup(group);
        return NS.get(LivingRoomServiceJavaNs.class).getExitLiveRoomRecommendNewRule(recommendParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds an OfflineRecommendReq for getOfflineRecommendV3, again by position rather than by
     * name: anchorId becomes roomType, anchorId2 becomes roomId, anchorUid becomes group, lcid
     * becomes anchorId and language becomes groupOfGameType. licd itself comes from the parsed
     * region code.
     */
    @Override
    public Observable sendRoomNotice(long anchorId, long anchorId2, String anchorUid, long lcid, String language) {
        // The fallback here is 1000, not the 0 used by getRoomMemberInfo and getRoomFollowStatus.
        int mLicd;
        // A numeric region code such as "62" gives 62; a null or non-numeric one falls into the
        // catch.
        try {
            mLicd = Integer.parseInt(RegionProvider.getRegionCode());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            mLicd = 1000;
        }
        OfflineRecommendReq offlineRecommendReq = new OfflineRecommendReq();
        offlineRecommendReq.setBaseParam(RepositoryUtil.getBaseParam());
        offlineRecommendReq.setRoomType(anchorId);
        offlineRecommendReq.setRoomId(anchorId2);
        offlineRecommendReq.setLicd(mLicd);
        offlineRecommendReq.setGroup(anchorUid);
        offlineRecommendReq.setAnchorId(lcid);
        offlineRecommendReq.setRegion(RegionProvider.getCountryCode());
        offlineRecommendReq.setMid(CommonUtil.getMid());
        offlineRecommendReq.setGroupOfGameType(language);
        return NS.get(LivingRoomServiceJavaNs.class).getOfflineRecommendV3(offlineRecommendReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Asks videoRecommend for anchor start in game end. questionId goes into excludeVids
     * unchanged.
     */
    @Override
    public Observable updateRoomTags(long start, int end, ArrayList questionId) {

        VideoPageRecommendReq recommendReq = new VideoPageRecommendReq();
        recommendReq.anchorId = start;
        recommendReq.baseParam = RepositoryUtil.getBaseParam();
        recommendReq.language = LanguageUtil.getAppLanguage();
        recommendReq.gameId = end;
        recommendReq.excludeVids = questionId;
        return NS.get(LivingRoomServiceJavaNs.class).videoRecommend(recommendReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts an ExitRoomRecommendParam to exitRoomRecommend with a positional mapping: anchorUid
     * fills regionCode, roomType fills language, langeuage fills currentRoomId and channelId fills
     * group.
     */
    @Override
    public Observable submitRoomInfo(long anchorId, long udbAnchorId, long lcid, String anchorUid, String roomType, long langeuage, String channelId) {
        ExitRoomRecommendParam recommendParam = new ExitRoomRecommendParam();
        recommendParam.setBaseParam(RepositoryUtil.getBaseParam());
        recommendParam.setAnchorId(anchorId);
        recommendParam.setUdbUserId(udbAnchorId);
        recommendParam.setGameId(lcid);
        recommendParam.setRegionCode(anchorUid);
        recommendParam.setLanguage(roomType);
        recommendParam.setCurrentRoomId(langeuage);
        recommendParam.setGroup(channelId);
        return NS.get(LivingRoomServiceJavaNs.class).exitRoomRecommend(recommendParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends getOfflineLiveRoomRecommend with start as roomId and end, narrowed to int, as
     * roomType.
     */
    @Override
    public Observable kickRoomMember(long end, long start) {
        OfflineLiveRoomRecommendParam recommendParam = new OfflineLiveRoomRecommendParam();
        recommendParam.baseParam = RepositoryUtil.getBaseParam();
        recommendParam.roomId = start;
        recommendParam.roomType = (int) end;
        return NS.get(LivingRoomServiceJavaNs.class).getOfflineLiveRoomRecommend(recommendParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Submits a questionnaire answer through IQuestionModel from NS: lQId is the questionnaire id
     * and vQuestOptionId the option ids, sent as given.
     */
    @Override
    public Observable updateRoomSettings(long lUid, int lQId, ArrayList vQuestOptionId) {
        SubmitQuestionnaireReq submitQuestionnaireReq = new SubmitQuestionnaireReq();
        submitQuestionnaireReq.iQuestionnaireId = lQId;
        submitQuestionnaireReq.lAnchorUid = lUid;
        submitQuestionnaireReq.tUserId = RepositoryUtil.getUserId();
        submitQuestionnaireReq.vOptionId = vQuestOptionId;
        return NS.get(IQuestionModel.class).submitQuestionnaire(submitQuestionnaireReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds the same request as getRoomMemberInfo, including the fallback lcid of 0, but sends it
     * to liveChannelStatic and does not log it.
     */
    @Override
    public Observable getRoomFollowStatus(long channelId, long anchorId) {
        LiveChannelToCParam liveChannelToCParam = new LiveChannelToCParam();
        liveChannelToCParam.anchorId = anchorId;
        liveChannelToCParam.channelId = channelId;
        liveChannelToCParam.baseParam = RepositoryUtil.getBaseParam();
        liveChannelToCParam.countryCode = RegionProvider.getLanguageCode();
        int lcid;
        try {
            lcid = Integer.parseInt(RegionProvider.getRegionCode());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            lcid = 0;
        }
        liveChannelToCParam.lcid = lcid;
        liveChannelToCParam.language = AppProvider.getAppInfo().getLanguage();
        liveChannelToCParam.searchType = 1;
        return NS.get(LivingRoomServiceNew.class).liveChannelStatic(liveChannelToCParam)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Queries queryRoomBet for room pid with the current user.
     */
    @Override
    public Observable queryRoomBet(long pid) {
        QueryRoomBetReq req = new QueryRoomBetReq();
        req.setUserId(RepositoryUtil.getUserId());
        req.setPid(pid);
        return NS.get(LivingRoomServiceNs.class).queryRoomBet(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Only one comment is requested because setRoomTitle reads just the total count from the
     * response. There is no observeOn, so it emits on Schedulers.io().
     */
    public Observable<NimoGetCommentListRsp> getVideoCommentList5(String id) {
        NimoGetCommentListReq req = new NimoGetCommentListReq();
        req.baseParam = RepositoryUtil.getBaseParam();
        req.sTopicId = id;
        req.iCount = 1;
        return NS.get(VideoCommentServiceNs.class).getVideoCommentList(req)
                .subscribeOn(Schedulers.io());
    }
}
