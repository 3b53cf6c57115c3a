/*
 * Builds and sends the requests behind live rooms, Mc, presenter links, PK, rankings and follows.
 * There is one static method per server call, and each public method returns an RxJava Observable
 * already composed with RxSchedulers.applySchedulers(). Plain WUP request objects go one of two
 * ways: with a base URL to the OpenLiveService from getService(), or to a WUP interface from
 * NS.get with no URL. A third group serialises a request bean with toString(), encrypts it with
 * AESUtil under the key CommonUtil gives for the bean's key type, and sends the ciphertext with
 * that key type. Most requests carry the caller's id from TAFUserInfoApi.getUserId(), and the
 * methods share no mutable state.
 */
package com.dallevex.nimogameassist.openlive;

import android.os.Build;

import com.apkfuns.logutils.LogUtils;
import com.duowan.NimoStreamer.AnchorInfo;
import com.duowan.NimoStreamer.AnswerInviteReq;
import com.duowan.NimoStreamer.AnswerInviteRsp;
import com.duowan.NimoStreamer.AnswerPKReq;
import com.duowan.NimoStreamer.AnswerPKRsp;
import com.duowan.NimoStreamer.AskPKReq;
import com.duowan.NimoStreamer.AskPKRsp;
import com.duowan.NimoStreamer.CancelPKReq;
import com.duowan.NimoStreamer.CancelPKRsp;
import com.duowan.NimoStreamer.CancelPresenterLinkReq;
import com.duowan.NimoStreamer.CancelPresenterLinkRsp;
import com.duowan.NimoStreamer.DiceGameReq;
import com.duowan.NimoStreamer.DiceGameRsp;
import com.duowan.NimoStreamer.ELiveConfigType;
import com.duowan.NimoStreamer.FingerGuessingGameReq;
import com.duowan.NimoStreamer.FingerGuessingGameRsp;
import com.duowan.NimoStreamer.GetFavorInfoReq;
import com.duowan.NimoStreamer.GetFavorInfoRsp;
import com.duowan.NimoStreamer.GetHuyaSdkTokenReq;
import com.duowan.NimoStreamer.GetHuyaSdkTokenRsp;
import com.duowan.NimoStreamer.GetLiveConfigReq;
import com.duowan.NimoStreamer.GetLiveConfigRsp;
import com.duowan.NimoStreamer.GetPresenterLinkPushInfoReq;
import com.duowan.NimoStreamer.GetPresenterLinkPushInfoRsp;
import com.duowan.NimoStreamer.GetPushInfoReq;
import com.duowan.NimoStreamer.GetPushUrlReq;
import com.duowan.NimoStreamer.GetPushUrlRsp;
import com.duowan.NimoStreamer.GetRoomAudienceListReq;
import com.duowan.NimoStreamer.GetRoomAudienceListRsp;
import com.duowan.NimoStreamer.GetRoomConfigReq;
import com.duowan.NimoStreamer.GetRoomConfigRsp;
import com.duowan.NimoStreamer.GetRoomMcInfoReq;
import com.duowan.NimoStreamer.GetRoomMcInfoRsp;
import com.duowan.NimoStreamer.GetRoomMcListReq;
import com.duowan.NimoStreamer.GetRoomMcListRsp;
import com.duowan.Nimo.GetRoomStatusReq;
import com.duowan.Nimo.GetRoomStatusRsp;
import com.duowan.NimoStreamer.GetShowUserInfoReq;
import com.duowan.NimoStreamer.GetShowUserInfoRsp;
import com.duowan.NimoStreamer.GetUserInfoReq;
import com.calnorel.wup.nimobase.InvitaCancelReq;
import com.calnorel.wup.nimobase.InvitaCancelRsp;
import com.calnorel.wup.nimobase.InvitaUpMcReq;
import com.duowan.NimoStreamer.InvitaUpMcRsp;
import com.duowan.NimoStreamer.InvitePresenterReq;
import com.duowan.NimoStreamer.InvitePresenterRsp;
import com.duowan.NimoStreamer.KickMCUserReq;
import com.duowan.NimoStreamer.KickMCUserRsp;
import com.calnorel.wup.nimobase.McReqResult;
import com.calnorel.wup.nimobase.McReqResultRsp;
import com.calnorel.wup.nimobase.McUser;
import com.duowan.NimoStreamer.PKBaseInfo;
import com.duowan.NimoStreamer.PKFanListReq;
import com.duowan.NimoStreamer.PKFanListRsp;
import com.duowan.NimoStreamer.PKPrefabPunishmentReq;
import com.duowan.NimoStreamer.PKPrefabPunishmentRsp;
import com.calnorel.wup.pkbase.PKRecordReq;
import com.duowan.NimoStreamer.PKRecordRsp;
import com.duowan.NimoStreamer.PKSummaryReq;
import com.duowan.NimoStreamer.PKSummaryRsp;
import com.duowan.NimoStreamer.ReportGetInfoReq;
import com.duowan.NimoStreamer.ReportLiveMetricReq;
import com.duowan.NimoStreamer.ReportPresenterLinkNetworkQua;
import com.duowan.NimoStreamer.ReportPresenterLinkSuccess;
import com.duowan.NimoStreamer.ReportStreamStopTmpReq;
import com.duowan.NimoStreamer.ReportUserEventReq;
import com.calnorel.wup.nimobase.ReportUserLeavedReq;
import com.duowan.Nimo.ReportUserUpMcReq;
import com.duowan.NimoStreamer.ReportUserDownMcReq;
import com.duowan.NimoStreamer.ReportViewerUpMcReq;
import com.duowan.NimoStreamer.RoomHeartBeatReq;
import com.calnorel.wup.nimobase.RoomHeartBeatRsp;
import com.calnorel.wup.nimobase.SetRoomConfigReq;
import com.duowan.NimoStreamer.SetRoomConfigRsp;
import com.duowan.NimoStreamer.ShowMicBox;
import com.duowan.NimoStreamer.StreamInfo;
import com.duowan.NimoStreamer.VipBarListReq;
import com.duowan.NimoStreamer.VipBarListRsp;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimogameassist.agora.config.VideoLayoutTranscoding;
import com.dallevex.nimogameassist.bean.request.IsHaveFriendOnlineAndNotLinkReq;
import com.dallevex.nimogameassist.bean.request.openlive.AnchorInviteListRequest;
import com.dallevex.nimogameassist.bean.request.openlive.AnchorSearchRequest;
import com.dallevex.nimogameassist.bean.request.openlive.FollowAnchorRequest;
import com.dallevex.nimogameassist.bean.request.openlive.GetLinkInviteStatusRequest;
import com.dallevex.nimogameassist.bean.request.openlive.IsFollowRequest;
import com.dallevex.nimogameassist.bean.request.openlive.OpenRankListRequest;
import com.dallevex.nimogameassist.bean.request.openlive.OpenRankingAllGiftRequest;
import com.dallevex.nimogameassist.bean.request.openlive.SetLinkInviteStatusRequest;
import com.dallevex.nimogameassist.bean.request.openlive.StarRankListRequest;
import com.dallevex.nimogameassist.bean.request.openlive.UnFollowAnchorRequest;
import com.dallevex.nimogameassist.bean.response.IsHaveFriendOnlineAndNotLinkRsp;
import com.dallevex.nimogameassist.bean.response.TafNoReturnRsp;
import com.dallevex.nimogameassist.bean.response.openlive.AnchorInviteListResponse;
import com.dallevex.nimogameassist.bean.response.openlive.AnchorSearchResponse;
import com.dallevex.nimogameassist.bean.response.openlive.FollowAnchorResponse;
import com.dallevex.nimogameassist.bean.response.openlive.GetLinkInviteStatusResponse;
import com.dallevex.nimogameassist.bean.response.openlive.IsFollowResponse;
import com.dallevex.nimogameassist.bean.response.openlive.OpenRankAllGiftResponse;
import com.dallevex.nimogameassist.bean.response.openlive.OpenRankListResponse;
import com.dallevex.nimogameassist.bean.response.openlive.SetLinkInviteStatusResponse;
import com.dallevex.nimogameassist.bean.response.openlive.StarRankListResponse;
import com.dallevex.nimogameassist.bean.response.openlive.UnFollowAnchorResponse;
import com.dallevex.nimogameassist.core.configs.BaseConstant;
import com.dallevex.nimogameassist.core.http.HttpManager;
import com.dallevex.nimogameassist.core.udb.UserInfo;
import com.dallevex.nimo.utils.AESUtil;
import com.dallevex.nimogameassist.core.util.CommonUtil;
import com.dallevex.nimogameassist.core.util.RxSchedulers;
import com.dallevex.nimogameassist.live.livesetting.ShowTimeConfigProperty;
import com.dallevex.nimogameassist.openlive.wup.ILinkWupApi;
import com.dallevex.nimogameassist.openlive.wup.ILiveRoomWupApi;
import com.dallevex.nimogameassist.openlive.wup.IPKWupApi;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.utils.SystemUtil;
import com.dallevex.nimogameassist.websocket.config.api.TAFUserInfoApi;
import com.dallevex.wrapper.HYInteractiveLiveProxy;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

public class OpenLiveApi {
    public static final int FIRST_TYPE = 1;
    public static final int SECOND_TYPE = 2;

    /**
     * Each call asks HttpManager for the OpenLiveService through create2. Every getService()
     * caller then supplies the target base URL with the request, so one interface serves the WUP,
     * follow, rank and search hosts.
     */
    private static OpenLiveService getService() {
        return HttpManager.getInstance().create2(OpenLiveService.class);
    }

    /**
     * Identifies the caller by TAF user id and the room by roomId; the request carries nothing
     * else.
     */
    public static Observable<GetRoomMcInfoRsp> getRoomMcInfo2(final long roomId) {
        final GetRoomMcInfoReq req = new GetRoomMcInfoReq();
        req.setSUser(TAFUserInfoApi.getUserId());
        req.setLRoomId(roomId);
        return getService().getRoomMcInfo(BaseConstant.WUP_BASE_URL, req).compose(RxSchedulers.applySchedulers());
    }

    public static Observable<GetRoomMcListRsp> getRoomMcList2(final long roomId, final int startIdx) {
        GetRoomMcListReq req = new GetRoomMcListReq();
        req.setSUser(TAFUserInfoApi.getUserId());
        req.setLRoomId(roomId);
        return getService().getRoomMcList(BaseConstant.WUP_BASE_URL, req).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Answers a user's Mc request with isOk and copies the applicant's uid, name, image URL, sex
     * and country from mUser into the reply. When mUser is null no field is filled, not even the
     * caller's id or roomId, and the empty McReqResult is still sent.
     */
    public static Observable<McReqResultRsp> sendMcReqResult2(final McUser mUser, final long roomId, final boolean isOk) {
        McReqResult req = new McReqResult();
        if (mUser != null) {
            req.setSUser(TAFUserInfoApi.getUserId());
            req.setLRoomId(roomId);
            req.setIsOk(isOk);
            req.setLUId(mUser.getLUid());
            req.setSName(mUser.getSName());
            req.setSImageUrl(mUser.getSImageUrl());
            req.setISex(mUser.getISex());
            req.setSCountry(mUser.getSCountry());
        }
        return getService().sendMcReqResult(BaseConstant.WUP_BASE_URL, req).compose(RxSchedulers.applySchedulers());
    }

    /**
     * The target is named by userId, set as lUId, next to the caller's TAF id and roomId.
     */
    public static Observable<KickMCUserRsp> kickMCUser2(final long roomId, final long userId) {
        final KickMCUserReq req = new KickMCUserReq();
        req.setSUser(TAFUserInfoApi.getUserId());
        req.setLRoomId(roomId);
        req.setLUId(userId);
        return getService().kickMCUser(BaseConstant.WUP_BASE_URL, req).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Unlike the getService() calls, this goes to ILiveRoomWupApi through NS.get, so no base URL
     * is passed here.
     */
    public static Observable<GetRoomStatusRsp> getRoomStatus(final long roomId) {
        GetRoomStatusReq req = new GetRoomStatusReq();
        req.setSUser(TAFUserInfoApi.getUserId());
        req.setLRoomId(roomId);
        return NS.get(ILiveRoomWupApi.class).getRoomStatus(req).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Nests a GetPushInfoReq inside GetPushUrlReq. videoLayoutTranscoding must be non-null,
     * because its width, height, frame rate and bitrate are read without a check. bKickOther is
     * copied unchanged into the inner request.
     */
    public static Observable<GetPushUrlRsp> getPushUrl(boolean bKickOther, final long lRoomId, VideoLayoutTranscoding videoLayoutTranscoding, ArrayList<ShowMicBox> vShowMicBox) {
        GetPushUrlReq getPushUrlReq = new GetPushUrlReq();

        GetPushInfoReq tReq = new GetPushInfoReq();
        // bCreateNew is fixed to false, so every push-URL request built here has that flag cleared
        // whatever the caller passes.
        tReq.bCreateNew = false;
        tReq.lRoomId = lRoomId;
        tReq.user = TAFUserInfoApi.getUserId();
        tReq.bKickOther = bKickOther;

        // The stream description mirrors the transcoding layout. For example, a 720 by 1280 layout
        // at 15 fps with videoBitrate 1500 gives iWidth 720, iHeight 1280, iFrameRate 15 and
        // iBandWidth 1500. The codec names are the fixed labels "AAC" and "AVC".
        StreamInfo info = new StreamInfo();
        info.setIWidth(videoLayoutTranscoding.width);
        info.setIHeight(videoLayoutTranscoding.height);
        info.setIFrameRate(videoLayoutTranscoding.videoFramerate);
        info.setIBandWidth(videoLayoutTranscoding.videoBitrate);
        info.setSAudioCode("AAC");
        info.setSVideoCode("AVC");
        tReq.setTStreamInfo(info);

        getPushUrlReq.setTReq(tReq);
        // The preview size sent equals the stream size, so the same layout's width and height
        // appear in both the inner and the outer request.
        getPushUrlReq.setIPreviewHeight(videoLayoutTranscoding.height);
        getPushUrlReq.setIPreviewWidth(videoLayoutTranscoding.width);
        // Build.VERSION.SDK_INT is the numeric API level, for example 29, not the release name.
        getPushUrlReq.setIAndroidSdk(Build.VERSION.SDK_INT);//系统版本
        getPushUrlReq.setVShowMicBox(vShowMicBox);

        return NS.get(ILiveRoomWupApi.class).getPushUrl(getPushUrlReq).compose(RxSchedulers.applySchedulers());
    }

    /**
     * pageSize and page are forwarded without any check, next to the caller and roomId.
     */
    public static Observable<GetRoomAudienceListRsp> getRoomAudienceList2(final long roomId, int pageSize, int page) {
        final GetRoomAudienceListReq req = new GetRoomAudienceListReq();
        req.setUser(TAFUserInfoApi.getUserId());
        req.setLRoomId(roomId);
        req.setIPageSize(pageSize);
        req.setIPage(page);
        return getService().getRoomAudienceList(BaseConstant.WUP_BASE_URL, req).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Rank calls take the encrypted path. The request built from roomId is serialised with
     * toString(), encrypted under the key for its key type, and sent to SAIL_RANK_URL. The key
     * type is read from the same request twice, once to choose the key and once to send along, so
     * the two always agree.
     */
    public static Observable<OpenRankListResponse> getOpenRankList2(final long roomId) {
        OpenRankListRequest request = new OpenRankListRequest(roomId);
        String p = AESUtil.encrypt(CommonUtil.getKeyForType(request.getKeyType()), request.toString());
        return getService().getOpenRankList(BaseConstant.SAIL_RANK_URL, p, request.getKeyType()).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Same body and encryption as getOpenRankList2; only the service method, getOpenRankListV2,
     * differs.
     */
    public static Observable<OpenRankListResponse> getOpenRankListV22(final long roomId) {
        OpenRankListRequest request = new OpenRankListRequest(roomId);
        String p = AESUtil.encrypt(CommonUtil.getKeyForType(request.getKeyType()), request.toString());
        return getService().getOpenRankListV2(BaseConstant.SAIL_RANK_URL, p, request.getKeyType()).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Uses OpenRankingAllGiftRequest with the same encrypt-and-send steps to SAIL_RANK_URL.
     */
    public static Observable<OpenRankAllGiftResponse> getOpenRankAllGift2(final long roomId) {
        OpenRankingAllGiftRequest request = new OpenRankingAllGiftRequest(roomId);
        String p = AESUtil.encrypt(CommonUtil.getKeyForType(request.getKeyType()), request.toString());
        return getService().getOpenRankAllGift(BaseConstant.SAIL_RANK_URL, p, request.getKeyType()).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Mixes two identities: tUser comes from TAFUserInfoApi and lPid from UserMgr's getUserId(),
     * sent alongside roomId.
     */
    public static Observable<GetFavorInfoRsp> getFavorInfo2(final long roomId) {
        final GetFavorInfoReq req = new GetFavorInfoReq();
        req.setTUser(TAFUserInfoApi.getUserId());
        req.setLRoomId(roomId);
        req.setLPid(UserMgr.getInstance().getUserId());
        return getService().getFavorInfo(BaseConstant.WUP_BASE_URL, req).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Invites uid to the room's Mc; invitaCancel2 sends the same caller, room and uid fields to
     * withdraw the invitation.
     */
    public static Observable<InvitaUpMcRsp> invitaUpMc2(final long uid, final long roomId) {
        final InvitaUpMcReq req = new InvitaUpMcReq();
        req.setSUser(TAFUserInfoApi.getUserId());
        req.setLUId(uid);
        req.setLRoomId(roomId);
        return getService().invitaUpMc(BaseConstant.WUP_BASE_URL, req).compose(RxSchedulers.applySchedulers());
    }

    public static Observable<InvitaCancelRsp> invitaCancel2(final long uid, final long roomId) {
        final InvitaCancelReq req = new InvitaCancelReq();
        req.setSUser(TAFUserInfoApi.getUserId());
        req.setLRoomId(roomId);
        req.setLUId(uid);
        return getService().invitaCancel(BaseConstant.WUP_BASE_URL, req).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Neither type nor value is checked here; value is written through setBValue exactly as given.
     */
    public static Observable<SetRoomConfigRsp> setRoomConfig2(final long roomId, final int type, final int value) {
        final SetRoomConfigReq req = new SetRoomConfigReq();
        req.setSUser(TAFUserInfoApi.getUserId());
        req.setLRoomId(roomId);
        req.setIType(type);
        req.setBValue(value);
        return getService().setRoomConfig(BaseConstant.WUP_BASE_URL, req).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Wraps a GetUserInfoReq inside GetShowUserInfoReq. roomId is set on both the outer and the
     * inner request, and uId fills both lUidLocal and lUserId.
     */
    public static Observable<GetShowUserInfoRsp> getShowUserInfo2(final long roomId, final long uId) {
        final GetShowUserInfoReq req = new GetShowUserInfoReq();
        final GetUserInfoReq userInfoReq = new GetUserInfoReq();
        userInfoReq.setUser(TAFUserInfoApi.getUserId());
        userInfoReq.setLRoomId(roomId);
        userInfoReq.setLUidLocal(uId);
        userInfoReq.setLUserId(uId);
        req.setLRoomId(roomId);
        req.setTReq(userInfoReq);
        return getService().getShowUserInfo(BaseConstant.WUP_BASE_URL, req).compose(RxSchedulers.applySchedulers());
    }

    /**
     * The leave, up-Mc and down-Mc reports carry no TAF user. The device is tagged instead by
     * SystemUtil.getNsLaunchValue() as sGuid, together with roomId and the user's uid.
     */
    public static Observable<TafNoReturnRsp> reportUserLeaved2(final long roomId, final long uId) {
        final ReportUserLeavedReq req = new ReportUserLeavedReq();
        req.setLRoomId(roomId);
        req.setLUid(uId);
        req.setSGuid(SystemUtil.getNsLaunchValue());
        return getService().reportUserLeaved(BaseConstant.WUP_BASE_URL, req).compose(RxSchedulers.applySchedulers());
    }

    /**
     * type is an event code passed unchanged; this report carries neither a TAF user nor a guid.
     */
    public static Observable<TafNoReturnRsp> reportUserEvent2(final long roomId, final long uId, final int type) {
        final ReportUserEventReq req = new ReportUserEventReq();
        req.setLRoomId(roomId);
        req.setLUid(uId);
        req.setIType(type);
        return getService().reportUserEvent(BaseConstant.WUP_BASE_URL, req).compose(RxSchedulers.applySchedulers());
    }

    /**
     * The heartbeat carries two caller-built maps, string dimensions and double values. They are
     * assigned directly to the request fields, so the request holds the caller's map instances,
     * not copies.
     */
    public static Observable<RoomHeartBeatRsp> roomHeartBeat2(final long roomId,
                                                              Map<String, String> mReportDimensions,
                                                              Map<String, Double> mReportvFileds) {
        final RoomHeartBeatReq req = new RoomHeartBeatReq();
        req.setSUser(TAFUserInfoApi.getUserId());
        req.setLRoomId(roomId);
        req.mReportDimensions = mReportDimensions;
        req.mReportvFileds = mReportvFileds;
        return getService().roomHeartBeat(BaseConstant.WUP_BASE_URL, req).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Takes the same fields as reportUserDownMc, and also writes the whole request, uid and guid
     * included, to LogUtils before sending.
     */
    public static Observable<TafNoReturnRsp> reportUserUpMc2(long roomId, long userId) {
        final ReportUserUpMcReq req = new ReportUserUpMcReq();
        req.setLRoomId(roomId);
        req.setLUid(userId);
        req.setSGuid(SystemUtil.getNsLaunchValue());
        LogUtils.c("---dev---观众上麦：" + req.toString());
        return getService().reportUserUpMc(BaseConstant.WUP_BASE_URL, req).compose(RxSchedulers.applySchedulers());
    }

    public static Observable<TafNoReturnRsp> reportUserDownMc(long roomId, long userId) {
        final ReportUserDownMcReq req = new ReportUserDownMcReq();
        req.setLRoomId(roomId);
        req.setLUid(userId);
        req.setSGuid(SystemUtil.getNsLaunchValue());
        return getService().reportUserDownMc(BaseConstant.WUP_BASE_URL, req).compose(RxSchedulers.applySchedulers());
    }

    /**
     * The viewer's stream key is a long written through setUViewerStreamKey, next to roomId and
     * the caller.
     */
    public static Observable<TafNoReturnRsp> reportViewerUpMc2(long roomId, long lStreamKey) {
        final ReportViewerUpMcReq req = new ReportViewerUpMcReq();
        req.setLRoomId(roomId);
        req.setTUser(TAFUserInfoApi.getUserId());
        req.setUViewerStreamKey(lStreamKey);
        return getService().reportViewerUpMc(BaseConstant.WUP_BASE_URL, req).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Needs only the caller's identity; no room id is sent.
     */
    public static Observable<GetRoomConfigRsp> getRoomConfig2() {
        GetRoomConfigReq req = new GetRoomConfigReq();
        req.tUser = TAFUserInfoApi.getUserId();
        return getService().getRoomConfig(BaseConstant.WUP_BASE_URL, req).compose(RxSchedulers.applySchedulers());
    }

    /**
     * The local lRoomId becomes room B and lPresenterIdA names the other presenter. This mirrors
     * invitePresenter, where the caller's room is A.
     */
    public static Observable<GetPresenterLinkPushInfoRsp> getPresenterLinkPushInfo(long lRoomId, long lPresenterIdA) {
        GetPresenterLinkPushInfoReq req = new GetPresenterLinkPushInfoReq();
        req.setLPresenterIdA(lPresenterIdA);
        req.setLRoomIdB(lRoomId);
        req.setTUser(TAFUserInfoApi.getUserId());
        return NS.get(ILinkWupApi.class).getPresenterLinkPushInfo(req).compose(RxSchedulers.applySchedulers());
    }

    /**
     * On the inviting side, lRoomId fills room A and lPresenterIdB names the invited presenter.
     */
    public static Observable<InvitePresenterRsp> invitePresenter(long lRoomId, long lPresenterIdB) {
        InvitePresenterReq req = new InvitePresenterReq();
        req.setLRoomIdA(lRoomId);
        req.setLPresenterIdB(lPresenterIdB);
        req.setTUser(TAFUserInfoApi.getUserId());
        return NS.get(ILinkWupApi.class).invitePresenter(req).compose(RxSchedulers.applySchedulers());
    }

    /**
     * lRoomId is stored as room A and lRoomB as room B, with lPresenterA as the inviting
     * presenter. The setters run in B-then-A order, but each argument lands in the field of its
     * own name. iType is sent unchanged.
     */
    public static Observable<AnswerInviteRsp> answerInvite(long lRoomId, long lRoomB, long lPresenterA, int iType) {
        AnswerInviteReq req = new AnswerInviteReq();
        req.setLRoomIdB(lRoomB);
        req.setLRoomIdA(lRoomId);
        req.setLPresenterIdA(lPresenterA);
        req.setIType(iType);
        req.setTUser(TAFUserInfoApi.getUserId());
        return NS.get(ILinkWupApi.class).answerInvite(req).compose(RxSchedulers.applySchedulers());
    }

    /**
     * The long lStreamKey goes into the field set by setSStreamKeyX.
     */
    public static Observable<TafNoReturnRsp> reportPresenterLinkSuccess2(long lRoomId, long lStreamKey) {
        ReportPresenterLinkSuccess req = new ReportPresenterLinkSuccess();
        req.setLRoomId(lRoomId);
        req.setSStreamKeyX(lStreamKey);
        req.setTUser(TAFUserInfoApi.getUserId());
        return NS.get(ILinkWupApi.class).reportPresenterLinkSuccess(req).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Cancels by room only, with the caller's TAF id.
     */
    public static Observable<CancelPresenterLinkRsp> cancelPresenterLink(long lRoomId) {
        CancelPresenterLinkReq req = new CancelPresenterLinkReq();
        req.setLRoomId(lRoomId);
        req.setTUser(TAFUserInfoApi.getUserId());
        return NS.get(ILinkWupApi.class).cancelPresenterLink(req).compose(RxSchedulers.applySchedulers());
    }

    /**
     * 获取开放连麦邀请开关
     */
    public static Observable<GetLinkInviteStatusResponse> getLinkInviteStatus2(UserInfo udbUserId) {
        // Encrypted path to FOLLOW_BASE_URL: the request built from the UserInfo is serialised
        // with toString() and encrypted with the key its own key type selects. The plaintext o is
        // not sent; only p and the key type go out.
        final GetLinkInviteStatusRequest req = new GetLinkInviteStatusRequest(udbUserId);
        String o = req.toString();
        String KEY = CommonUtil.getKeyForType(req.getKeyType());
        String p = AESUtil.encrypt(KEY, o);
        return getService().getLinkInviteStatus(BaseConstant.FOLLOW_BASE_URL, p, req.getKeyType()).compose(RxSchedulers.applySchedulers());
    }

    /**
     * 设置开放连麦邀请开关
     */
    public static Observable<SetLinkInviteStatusResponse> setLinkInviteStatus2(UserInfo udbUserId, int onOff) {
        // onOff is put into the request before serialisation, so it travels only inside the
        // ciphertext.
        final SetLinkInviteStatusRequest req = new SetLinkInviteStatusRequest(udbUserId, onOff);
        String o = req.toString();
        String KEY = CommonUtil.getKeyForType(req.getKeyType());
        String p = AESUtil.encrypt(KEY, o);
        return getService().setLinkInviteStatus(BaseConstant.FOLLOW_BASE_URL, p, req.getKeyType()).compose(RxSchedulers.applySchedulers());
    }

    /**
     * 关注操作
     */
    public static Observable<FollowAnchorResponse> followAnchor2(UserInfo udbUserId, long anchorUid, long roomId) {
        // The constructor takes (user, roomId, anchorUid), the reverse of this method's
        // (anchorUid, roomId) order. Both are long, so swapping them here would compile and send
        // the wrong ids.
        final FollowAnchorRequest req = new FollowAnchorRequest(udbUserId, roomId, anchorUid);
        String o = req.toString();
        String KEY = CommonUtil.getKeyForType(req.getKeyType());
        String p = AESUtil.encrypt(KEY, o);
        return getService().followAnchor(BaseConstant.FOLLOW_BASE_URL, p, req.getKeyType()).compose(RxSchedulers.applySchedulers());
    }

    /**
     * 取消关注
     */
    public static Observable<UnFollowAnchorResponse> unFollowAnchor2(UserInfo udbUserId, long anchorUid, long roomId) {
        // Same argument reordering as followAnchor2: roomId comes before anchorUid in the request
        // constructor.
        final UnFollowAnchorRequest req = new UnFollowAnchorRequest(udbUserId, roomId, anchorUid);
        String o = req.toString();
        String KEY = CommonUtil.getKeyForType(req.getKeyType());
        String p = AESUtil.encrypt(KEY, o);
        return getService().unFollowAnchor(BaseConstant.FOLLOW_BASE_URL, p, req.getKeyType()).compose(RxSchedulers.applySchedulers());
    }

    /**
     * 检查是否关注过
     */
    public static Observable<IsFollowResponse> isFollow2(long anchorUid, long fansUid) {
        // Unlike the other follow calls, no UserInfo is used; both ids are given explicitly,
        // anchor first, then fan.
        final IsFollowRequest req = new IsFollowRequest(anchorUid, fansUid);
        String o = req.toString();
        String KEY = CommonUtil.getKeyForType(req.getKeyType());
        String p = AESUtil.encrypt(KEY, o);
        return getService().isFollow(BaseConstant.FOLLOW_BASE_URL, p, req.getKeyType()).compose(RxSchedulers.applySchedulers());
    }

    /**
     * 获取主播列表
     */
    public static Observable<AnchorInviteListResponse> getAnchorInviteList2(UserInfo udbUserId, int anchorUid, int startIdx) {
        // startIdx is not put into the encrypted request. It is passed as a separate argument to
        // getAnchorInviteList, so paging travels outside the ciphertext. The anchor id here is an
        // int, not a long.
        final AnchorInviteListRequest req = new AnchorInviteListRequest(udbUserId, anchorUid);
        String o = req.toString();
        String KEY = CommonUtil.getKeyForType(req.getKeyType());
        String p = AESUtil.encrypt(KEY, o);
        return getService().getAnchorInviteList(BaseConstant.FOLLOW_BASE_URL, p, req.getKeyType(), startIdx).compose(RxSchedulers.applySchedulers());
    }

    /**
     * 搜索主播
     */
    public static Observable<AnchorSearchResponse> searchAnchor2(UserInfo udbUserId, String anchorUid, int startIdx) {
        // Unlike getAnchorInviteList2, startIdx goes inside the encrypted request, and the call
        // targets SAIL_API_URL, not FOLLOW_BASE_URL. The searched anchorUid is a String.
        final AnchorSearchRequest req = new AnchorSearchRequest(udbUserId, anchorUid, startIdx);
        String o = req.toString();
        String KEY = CommonUtil.getKeyForType(req.getKeyType());
        String p = AESUtil.encrypt(KEY, o);
        return getService().searchAnchor(BaseConstant.SAIL_API_URL, p, req.getKeyType()).compose(RxSchedulers.applySchedulers());
    }

    /**
     * The outer request carries the caller as from, and a nested PKBaseInfo holds the duration,
     * both ids and the punishment text. For example, askPK(300, 11, 22, "x") gives iDuration 300,
     * lFrom 11, lTo 22 and sPunishment "x".
     */
    public static Observable<AskPKRsp> askPK(int duration, long from, long to, String punishment) {
        AskPKReq req = new AskPKReq();
        PKBaseInfo pk = new PKBaseInfo();
        pk.setIDuration(duration);
        pk.setLFrom(from);
        pk.setLTo(to);
        pk.setSPunishment(punishment);
        req.setFrom(TAFUserInfoApi.getUserId());
        req.setPk(pk);
        return NS.get(IPKWupApi.class).askPK(req).compose(RxSchedulers.applySchedulers());
    }

    /**
     * accept and pkid are sent unchanged, with the caller's TAF id.
     */
    public static Observable<AnswerPKRsp> answerPK(boolean accept, long pkid) {
        AnswerPKReq req = new AnswerPKReq();
        req.setBAccept(accept);
        req.setLPKID(pkid);
        req.setUser(TAFUserInfoApi.getUserId());
        return NS.get(IPKWupApi.class).answerPK(req).compose(RxSchedulers.applySchedulers());
    }

    /**
     * iID and iLangID are passed unchanged to getPKPrefabPunishment, with the caller's id.
     */
    public static Observable<PKPrefabPunishmentRsp> pkPrefabPunishment(int iID, int iLangID) {
        PKPrefabPunishmentReq req = new PKPrefabPunishmentReq();
        req.setIID(iID);
        req.setILangID(iLangID);
        req.setUser(TAFUserInfoApi.getUserId());
        return NS.get(IPKWupApi.class).getPKPrefabPunishment(req).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Carries only the caller's identity.
     */
    public static Observable<PKRecordRsp> getPKRecord() {
        PKRecordReq req = new PKRecordReq();
        req.setUser(TAFUserInfoApi.getUserId());
        return NS.get(IPKWupApi.class).getPKRecord(req).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Cancels the PK named by lPKId on behalf of the caller.
     */
    public static Observable<CancelPKRsp> cancelPK(long lPKId) {
        CancelPKReq req = new CancelPKReq();
        req.setLPKID(lPKId);
        req.setUser(TAFUserInfoApi.getUserId());
        return NS.get(IPKWupApi.class).cancelPK(req).compose(RxSchedulers.applySchedulers());
    }

    /**
     * lTarget is written as lUid, so the list is requested for that user, who need not be the
     * caller.
     */
    public static Observable<PKFanListRsp> getPKFanList(long lTarget) {
        PKFanListReq req = new PKFanListReq();
        req.setLUid(lTarget);
        req.setUser(TAFUserInfoApi.getUserId());
        return NS.get(IPKWupApi.class).getPKFanList(req).compose(RxSchedulers.applySchedulers());
    }


    /**
     * bFromAnchor is always true for summaries requested here.
     */
    public static Observable<PKSummaryRsp> getPKSummary(long lAnchorUid) {
        PKSummaryReq req = new PKSummaryReq();
        req.setBFromAnchor(true);
        req.setUser(TAFUserInfoApi.getUserId());
        req.setLAnchorUid(lAnchorUid);
        return NS.get(IPKWupApi.class).getPKSummary(req).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Fields are written directly, not through setters. No caller identity is attached; the
     * request holds only room, presenter and quality.
     */
    public static Observable<TafNoReturnRsp> reportPresenterLinkNetworkQua2(final long lRoomIdX, final long lPresenterIdX, final int iQuaY) {
        ReportPresenterLinkNetworkQua req = new ReportPresenterLinkNetworkQua();
        req.lPresenterIdX = lPresenterIdX;
        req.lRoomIdX = lRoomIdX;
        req.iQuaY = iQuaY;
        return getService().reportPresenterLinkNetworkQua(BaseConstant.WUP_BASE_URL, req).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Sends only the room id, with no caller identity.
     */
    public static Observable<TafNoReturnRsp> reportStreamStopTmp2(long lRoomId) {
        ReportStreamStopTmpReq req = new ReportStreamStopTmpReq();
        req.setLRoomId(lRoomId);
        return getService().reportStreamStopTmp(BaseConstant.WUP_BASE_URL, req).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Built with setters instead of a constructor, then encrypted like the other FOLLOW_BASE_URL
     * calls, so both ids travel only inside the ciphertext.
     */
    public static Observable<IsHaveFriendOnlineAndNotLinkRsp> isHaveFriendOnlineAndNotLink2(long udbUserId, long lcid) {
        IsHaveFriendOnlineAndNotLinkReq req = new IsHaveFriendOnlineAndNotLinkReq();
        req.setLcid(lcid);
        req.setUdbUserId(udbUserId);
        String str = req.toString();
        String KEY = CommonUtil.getKeyForType(req.getKeyType());
        String p = AESUtil.encrypt(KEY, str);
        return getService().isHaveFriendOnlineAndNotLink(BaseConstant.FOLLOW_BASE_URL, p, req.getKeyType()).compose(RxSchedulers.applySchedulers());
    }

    /**
     * type is a long stored as lInfoKey.
     */
    public static Observable<TafNoReturnRsp> reportGetInfo2(long roomId, long type) {
        ReportGetInfoReq req = new ReportGetInfoReq();
        req.setLRoomId(roomId);
        req.setLInfoKey(type);
        return getService().reportGetInfo(BaseConstant.WUP_BASE_URL, req).compose(RxSchedulers.applySchedulers());
    }

    /**
     * 请求守护榜
     */
    public static Observable<StarRankListResponse> getStarRank3(long roomId, int pageSize) {
        // pageSize is part of the encrypted body sent to SAIL_RANK_URL; no page offset is sent.
        StarRankListRequest request = new StarRankListRequest(roomId, pageSize);
        String p = request.toString();
        String KEY = CommonUtil.getKeyForType(request.getKeyType());
        String m = AESUtil.encrypt(KEY, p);
        return getService().getStarRank(BaseConstant.SAIL_RANK_URL, m, request.getKeyType()).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Needs only the caller's identity.
     */
    public static Observable<GetHuyaSdkTokenRsp> getHuyaSdkToken2() {
        GetHuyaSdkTokenReq req = new GetHuyaSdkTokenReq();
        req.setTUser(TAFUserInfoApi.getUserId());
        return getService().getHuyaSdkToken(BaseConstant.WUP_BASE_URL, req).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Each optional source is checked. A null mLocalStatus leaves bps and fps at their defaults,
     * and a null videoLayoutTranscoding leaves obps and ofps unset. lUid, iCdn and lRoomId are
     * always filled. bps and fps come from the sent stats, obps and ofps from the configured
     * layout.
     */
    public static Observable<TafNoReturnRsp> reportLiveMetric2(long lUid, long lRoomId, HYInteractiveLiveProxy.LocalVideoStats mLocalStatus, VideoLayoutTranscoding videoLayoutTranscoding, int iCdn) {
        ReportLiveMetricReq req = new ReportLiveMetricReq();
        req.lUid = lUid;
        if (mLocalStatus != null) {
            req.bps = mLocalStatus.sentBitrate;
            req.fps = mLocalStatus.sentFrameRate;
        }
        if (videoLayoutTranscoding != null) {
            req.obps = videoLayoutTranscoding.videoBitrate;
            req.ofps = videoLayoutTranscoding.videoFramerate;
        }
        req.iCdn = iCdn;
        req.lRoomId = lRoomId;
        return getService().reportLiveMetric(BaseConstant.WUP_BASE_URL, req).compose(RxSchedulers.applySchedulers());
    }

    /**
     * 获得码率等配置信息
     */
    public static Observable<GetLiveConfigRsp> getLiveConfig2() {
        // Asks for exactly one config type, ESHOW_PUSH_720P, and attaches no AnchorInfo, unlike
        // getAnchorLiveConfig.
        GetLiveConfigReq getAnchorLiveConfigReq = new GetLiveConfigReq();
        getAnchorLiveConfigReq.tUserId = TAFUserInfoApi.getUserId();

        ArrayList<Integer> vTypes = new ArrayList<>();
        vTypes.add(ELiveConfigType.ESHOW_PUSH_720P.value());

        getAnchorLiveConfigReq.vTypes = vTypes;
        return getService().getLiveConfig(BaseConstant.WUP_BASE_URL, getAnchorLiveConfigReq).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Requests the caller-given type and attaches an AnchorInfo built from device and account
     * data.
     */
    public static Observable<GetLiveConfigRsp> getAnchorLiveConfig(int type) {
        GetLiveConfigReq req = new GetLiveConfigReq();
        req.tUserId = TAFUserInfoApi.getUserId();
        ArrayList<Integer> vTypes = new ArrayList<>();
        vTypes.add(type);
        req.vTypes = vTypes;
        AnchorInfo tAnchorInfo = new AnchorInfo();
        // sSystemCode is the API level as a decimal string: SDK_INT 30 becomes "30".
        tAnchorInfo.sSystemCode = String.valueOf(Build.VERSION.SDK_INT);
        tAnchorInfo.sDeviceModel = Build.MODEL;//手机型号
        tAnchorInfo.lUid = UserMgr.getInstance().getUdbUserId();  //HUYA的UID
        // The game id comes through a chain of getters. Any exception there, such as one from a
        // null link, is caught and printed, lRoomType keeps its default, and the request is still
        // sent.
        try {
            tAnchorInfo.lRoomType = ShowTimeConfigProperty.getInstance().getConfigModel().getLabelData().getGameId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        tAnchorInfo.sCountry = UserMgr.getInstance().getCountryCode();  //国家名
        tAnchorInfo.sLang = SystemUtil.getLanguageCode();  //语言名
        req.tAnchorInfo = tAnchorInfo;
        return getService().getLiveConfig(BaseConstant.WUP_BASE_URL, req).compose(RxSchedulers.applySchedulers());
    }

    /**
     * The paging fields are set directly and the rest through setters; pid and roomId are both
     * sent with the caller.
     */
    public static Observable<VipBarListRsp> getVipBarList2(long roomId, long pid, int iPageSize, int iPage) {
        VipBarListReq req = new VipBarListReq();
        req.setTUserId(TAFUserInfoApi.getUserId());
        req.iPage = iPage;
        req.iPageSize = iPageSize;
        req.setLPid(pid);
        req.setLRoomId(roomId);
        return getService().getVipBarList(BaseConstant.WUP_BASE_URL, req).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Sends the room, as lRoomID, and the caller.
     */
    public static Observable<DiceGameRsp> diceGame2(long roomId) {
        DiceGameReq req = new DiceGameReq();
        req.setLRoomID(roomId);
        req.setTUser(TAFUserInfoApi.getUserId());
        return getService().diceGame(BaseConstant.WUP_BASE_URL, req).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Built the same way as diceGame2: room and caller only, to the fingerGuessingGame endpoint.
     */
    public static Observable<FingerGuessingGameRsp> fingerGuessingGame2(long roomId) {
        FingerGuessingGameReq req = new FingerGuessingGameReq();
        req.setLRoomID(roomId);
        req.setTUser(TAFUserInfoApi.getUserId());
        return getService().fingerGuessingGame(BaseConstant.WUP_BASE_URL, req).compose(RxSchedulers.applySchedulers());
    }
}
