/*
 * Declares the Retrofit endpoint contract for live-room work: room config and status, heartbeat,
 * push addresses, mic seats, anchor linking and PK, mini games, follow state and ranking lists.
 * Every method takes a prefix string that is spliced unescaped in front of its path, and every
 * method returns an RxJava Observable, so no request leaves until a caller subscribes. The first
 * group posts one typed request object as the whole body. The later group posts two form fields
 * instead: a body string and a keyType int. Nothing here holds state, and callers choose the
 * prefix on each call.
 */
package com.dallevex.nimogameassist.openlive;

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
import com.duowan.NimoStreamer.VipBarListReq;
import com.duowan.NimoStreamer.VipBarListRsp;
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
import com.dallevex.nimogameassist.core.http.annotation.ModuleParam;
import com.dallevex.nimogameassist.core.http.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Retrofit builds the implementation as a dynamic proxy. Each method call returns a fresh cold
 * Observable, and each subscription to it issues its own POST. Subscribing twice to one returned
 * Observable therefore sends the request twice, and never subscribing sends nothing.
 */
public interface OpenLiveService {

    @UdbParam(key = "getHuyaSdkToken", value = "nimoui")
    @POST("{prefix}/nimoui/getHuyaSdkToken")
    Observable<GetHuyaSdkTokenRsp> getHuyaSdkToken(@Path(value = "prefix", encoded = true) String host,
                                                   @Body GetHuyaSdkTokenReq req);

    @UdbParam(key = "getLiveConfig", value = "nimoui")
    @POST("{prefix}/nimoui/getLiveConfig")
    Observable<GetLiveConfigRsp> getLiveConfig(@Path(value = "prefix", encoded = true) String host,
                                               @Body GetLiveConfigReq req);

    /**
     * The key and the last path segment are the same literal in every call of this group. When one
     * of them is renamed, the other has to change with it.
     */
    @UdbParam(key = "getShowUserInfo", value = "nimoui")
    @POST("{prefix}/nimoui/getShowUserInfo")
    Observable<GetShowUserInfoRsp> getShowUserInfo(@Path(value = "prefix", encoded = true) String host,
                                                   @Body GetShowUserInfoReq req);

    @UdbParam(key = "getVipBarList", value = "nimoui")
    @POST("{prefix}/nimoui/getVipBarList")
    Observable<VipBarListRsp> getVipBarList(@Path(value = "prefix", encoded = true) String host,
                                                   @Body VipBarListReq req);

    @UdbParam(key = "ReportLiveMetric", value = "nimoui")
    @POST("{prefix}/nimoui/ReportLiveMetric")
    Observable<TafNoReturnRsp> reportLiveMetric(@Path(value = "prefix", encoded = true) String host,
                                                    @Body ReportLiveMetricReq req);

    /**
     * This call still returns an Observable like the others. A caller that drops it without
     * subscribing sends no event at all.
     */
    @UdbParam(key = "ReportUserEvent", value = "nimoui")
    @POST("{prefix}/nimoui/ReportUserEvent")
    Observable<TafNoReturnRsp> reportUserEvent(@Path(value = "prefix", encoded = true) String host,
                                               @Body ReportUserEventReq req);

    /**
     * The typed request object is the only payload. No form fields or query parameters come from
     * this declaration.
     */
    @UdbParam(key = "ReportUserLeaved", value = "nimoui")
    @POST("{prefix}/nimoui/ReportUserLeaved")
    Observable<TafNoReturnRsp> reportUserLeaved(@Path(value = "prefix", encoded = true) String host,
                                                @Body ReportUserLeavedReq req);

    /**
     * Re-subscribing to one returned Observable resends the same req object. If a heartbeat
     * payload changes between beats, the caller needs to make a new method call each time.
     */
    @UdbParam(key = "RoomHeartBeat", value = "nimoui")
    @POST("{prefix}/nimoui/RoomHeartBeat")
    Observable<RoomHeartBeatRsp> roomHeartBeat(@Path(value = "prefix", encoded = true) String host,
                                               @Body RoomHeartBeatReq req);

    /**
     * The Observable is typed to the response body. With Retrofit's RxJava adapter, a non-2xx HTTP
     * status therefore arrives as an HttpException in onError, not as a GetRoomStatusRsp.
     */
    @UdbParam(key = "GetRoomStatus", value = "nimoui")
    @POST("{prefix}/nimoui/GetRoomStatus")
    Observable<GetRoomStatusRsp> getRoomStatus(@Path(value = "prefix", encoded = true) String host,
                                               @Body GetRoomStatusReq req);

    /**
     * Fetches the push URL through the same prefix scheme. The host argument alone decides which
     * server receives the request.
     */
    @UdbParam(key = "GetPushUrl", value = "nimoui")
    @POST("{prefix}/nimoui/GetPushUrl")
    Observable<GetPushUrlRsp> getPushUrl(@Path(value = "prefix", encoded = true) String host,
                                                 @Body GetPushUrlReq req);
    /**
     * This is the first of three mic-seat reports, covering viewer up, user down and user up. All
     * three share TafNoReturnRsp, so callers learn only success or failure.
     */
    @UdbParam(key = "ReportViewerUpMc", value = "nimoui")
    @POST("{prefix}/nimoui/ReportViewerUpMc")
    Observable<TafNoReturnRsp> reportViewerUpMc(@Path(value = "prefix", encoded = true) String host,
                                                @Body ReportViewerUpMcReq req);

    /**
     * The down-mic report uses its own request type, so it cannot be swapped with the up-mic
     * reports at compile time.
     */
    @UdbParam(key = "ReportUserDownMc", value = "nimoui")
    @POST("{prefix}/nimoui/ReportUserDownMc")
    Observable<TafNoReturnRsp> reportUserDownMc(@Path(value = "prefix", encoded = true) String host,
                                                @Body ReportUserDownMcReq req);

    /**
     * The request type comes from a different package than the viewer variant. The imports decide
     * which ReportUserUpMcReq is compiled in.
     */
    @UdbParam(key = "ReportUserUpMc", value = "nimoui")
    @POST("{prefix}/nimoui/ReportUserUpMc")
    Observable<TafNoReturnRsp> reportUserUpMc(@Path(value = "prefix", encoded = true) String host,
                                              @Body ReportUserUpMcReq req);

    /**
     * The Java name matches the key and path. The body type is McReqResult itself rather than a
     * class ending in Req.
     */
    @UdbParam(key = "SendMcReqResult", value = "nimoui")
    @POST("{prefix}/nimoui/SendMcReqResult")
    Observable<McReqResultRsp> sendMcReqResult(@Path(value = "prefix", encoded = true) String host,
                                               @Body McReqResult req);

    /**
     * Returns the room's mic list. The method name, key and path all agree here.
     */
    @UdbParam(key = "GetRoomMcList", value = "nimoui")
    @POST("{prefix}/nimoui/GetRoomMcList")
    Observable<GetRoomMcListRsp> getRoomMcList(@Path(value = "prefix", encoded = true) String host,
                                               @Body GetRoomMcListReq req);

    /**
     * The key and path say GetShowRoomAudienceList, but the Java method is getRoomAudienceList.
     * Search for the string literal, not the method name, to find the server route.
     */
    @UdbParam(key = "GetShowRoomAudienceList", value = "nimoui")
    @POST("{prefix}/nimoui/GetShowRoomAudienceList")
    Observable<GetRoomAudienceListRsp> getRoomAudienceList(@Path(value = "prefix", encoded = true) String host,
                                                           @Body GetRoomAudienceListReq req);

    /**
     * Mic info for a room. It posts the same way as the mic-list call above.
     */
    @UdbParam(key = "GetRoomMcInfo", value = "nimoui")
    @POST("{prefix}/nimoui/GetRoomMcInfo")
    Observable<GetRoomMcInfoRsp> getRoomMcInfo(@Path(value = "prefix", encoded = true) String host,
                                               @Body GetRoomMcInfoReq req);

    /**
     * Reads room config. SetRoomConfig below writes it with a request type from a different
     * package.
     */
    @UdbParam(key = "GetRoomConfig", value = "nimoui")
    @POST("{prefix}/nimoui/GetRoomConfig")
    Observable<GetRoomConfigRsp> getRoomConfig(@Path(value = "prefix", encoded = true) String host,
                                               @Body GetRoomConfigReq req);

    /**
     * The key and path keep the spelling "Invita", and the response and request types come from
     * different packages. Both strings are sent exactly as written.
     */
    @UdbParam(key = "InvitaUpMc", value = "nimoui")
    @POST("{prefix}/nimoui/InvitaUpMc")
    Observable<InvitaUpMcRsp> invitaUpMc(@Path(value = "prefix", encoded = true) String host,
                                         @Body InvitaUpMcReq req);

    /**
     * Cancels a mic invitation. Its request and response types both come from the same package as
     * InvitaUpMcReq.
     */
    @UdbParam(key = "InvitaCancel", value = "nimoui")
    @POST("{prefix}/nimoui/InvitaCancel")
    Observable<InvitaCancelRsp> invitaCancel(@Path(value = "prefix", encoded = true) String host,
                                             @Body InvitaCancelReq req);

    @UdbParam(key = "KickMCUser", value = "nimoui")
    @POST("{prefix}/nimoui/KickMCUser")
    Observable<KickMCUserRsp> kickMCUser(@Path(value = "prefix", encoded = true) String host,
                                         @Body KickMCUserReq inReq);

    /**
     * Writes room config. The change takes effect on the server only after a subscriber triggers
     * the POST.
     */
    @UdbParam(key = "SetRoomConfig", value = "nimoui")
    @POST("{prefix}/nimoui/SetRoomConfig")
    Observable<SetRoomConfigRsp> setRoomConfig(@Path(value = "prefix", encoded = true) String host,
                                               @Body SetRoomConfigReq req);

    /**
     * The key and path start lowercase here, unlike the earlier reports. The route string has to
     * stay lowercase to match.
     */
    @UdbParam(key = "reportStreamStopTmp", value = "nimoui")
    @POST("{prefix}/nimoui/reportStreamStopTmp")
    Observable<TafNoReturnRsp> reportStreamStopTmp(@Path(value = "prefix", encoded = true) String host,
                                                   @Body ReportStreamStopTmpReq inReq);

    /**
     * This is also a TafNoReturnRsp report, so a subscriber receives either one response object or
     * an error.
     */
    @UdbParam(key = "reportGetInfo", value = "nimoui")
    @POST("{prefix}/nimoui/reportGetInfo")
    Observable<TafNoReturnRsp> reportGetInfo(@Path(value = "prefix", encoded = true) String host,
                                             @Body ReportGetInfoReq inReq);

    /**
     * Fetches favor info as a typed response. It is the last call before the anchor-link group.
     */
    @UdbParam(key = "getFavorInfo", value = "nimoui")
    @POST("{prefix}/nimoui/getFavorInfo")
    Observable<GetFavorInfoRsp> getFavorInfo(@Path(value = "prefix", encoded = true) String host,
                                             @Body GetFavorInfoReq inReq);
    /**
     * Starts the anchor-link calls. The body type is ReportPresenterLinkNetworkQua itself, without
     * a Req suffix.
     */
    @UdbParam(key = "reportPresenterLinkNetworkQua", value = "nimoui")
    @POST("{prefix}/nimoui/reportPresenterLinkNetworkQua")
    Observable<TafNoReturnRsp> reportPresenterLinkNetworkQua(@Path(value = "prefix", encoded = true) String host,
                                                             @Body ReportPresenterLinkNetworkQua inReq);

    /**
     * This link-success report also posts a class without a Req suffix, and it returns
     * TafNoReturnRsp.
     */
    @UdbParam(key = "reportPresenterLinkSuccess", value = "nimoui")
    @POST("{prefix}/nimoui/reportPresenterLinkSuccess")
    Observable<TafNoReturnRsp> reportPresenterLinkSuccess(@Path(value = "prefix", encoded = true) String host,
                                                          @Body ReportPresenterLinkSuccess inReq);

    /**
     * Sends a link invite to another anchor. The response arrives as InvitePresenterRsp.
     */
    @UdbParam(key = "invitePresenter", value = "nimoui")
    @POST("{prefix}/nimoui/invitePresenter")
    Observable<InvitePresenterRsp> invitePresenter(@Path(value = "prefix", encoded = true) String host,
                                                   @Body InvitePresenterReq inReq);

    /**
     * Cancels an anchor link. Like every call here, it has no retry logic of its own, so any retry
     * has to come from the subscriber.
     */
    @UdbParam(key = "cancelPresenterLink", value = "nimoui")
    @POST("{prefix}/nimoui/cancelPresenterLink")
    Observable<CancelPresenterLinkRsp> cancelPresenterLink(@Path(value = "prefix", encoded = true) String host,
                                                           @Body CancelPresenterLinkReq inReq);

    /**
     * Answers a link invitation. The accept or decline choice travels inside AnswerInviteReq.
     */
    @UdbParam(key = "answerInvite", value = "nimoui")
    @POST("{prefix}/nimoui/answerInvite")
    Observable<AnswerInviteRsp> answerInvite(@Path(value = "prefix", encoded = true) String host,
                                             @Body AnswerInviteReq inReq);

    /**
     * The Java method is askPk, but the key and path spell askPK. The server route uses the
     * uppercase form.
     */
    @UdbParam(key = "askPK", value = "nimoui")
    @POST("{prefix}/nimoui/askPK")
    Observable<AskPKRsp> askPk(@Path(value = "prefix", encoded = true) String host,
                               @Body AskPKReq inReq);

    /**
     * The answer to a PK request. Here the Java name keeps the uppercase PK.
     */
    @UdbParam(key = "answerPK", value = "nimoui")
    @POST("{prefix}/nimoui/answerPK")
    Observable<AnswerPKRsp> answerPK(@Path(value = "prefix", encoded = true) String host,
                                     @Body AnswerPKReq inReq);

    /**
     * cancelPk maps to the cancelPK route. The same casing difference applies as with askPk.
     */
    @UdbParam(key = "cancelPK", value = "nimoui")
    @POST("{prefix}/nimoui/cancelPK")
    Observable<CancelPKRsp> cancelPk(@Path(value = "prefix", encoded = true) String host,
                                     @Body CancelPKReq inReq);

    /**
     * Fetches the PK summary. The name, key and path agree on getPKSummary.
     */
    @UdbParam(key = "getPKSummary", value = "nimoui")
    @POST("{prefix}/nimoui/getPKSummary")
    Observable<PKSummaryRsp> getPKSummary(@Path(value = "prefix", encoded = true) String host,
                                          @Body PKSummaryReq inReq);

    /**
     * PKRecordReq comes from a different package than PKRecordRsp. The imports decide both types.
     */
    @UdbParam(key = "getPKRecord", value = "nimoui")
    @POST("{prefix}/nimoui/getPKRecord")
    Observable<PKRecordRsp> getPkRecord(@Path(value = "prefix", encoded = true) String host,
                                        @Body PKRecordReq inReq);

    /**
     * PK fan list. It posts the same way as the other PK queries.
     */
    @UdbParam(key = "getPKFanList", value = "nimoui")
    @POST("{prefix}/nimoui/getPKFanList")
    Observable<PKFanListRsp> getPKFanList(@Path(value = "prefix", encoded = true) String host,
                                          @Body PKFanListReq inReq);

    /**
     * Dice game call. Its typed request and response follow the same pattern as the other nimoui
     * calls.
     */
    @UdbParam(key = "diceGame", value = "nimoui")
    @POST("{prefix}/nimoui/diceGame")
    Observable<DiceGameRsp> diceGame(@Path(value = "prefix", encoded = true) String host,
                                     @Body DiceGameReq inReq);

    /**
     * Finger-guessing game call. It is built exactly like the dice call above.
     */
    @UdbParam(key = "fingerGuessingGame", value = "nimoui")
    @POST("{prefix}/nimoui/fingerGuessingGame")
    Observable<FingerGuessingGameRsp> fingerGuessingGame(@Path(value = "prefix", encoded = true) String host,
                                                         @Body FingerGuessingGameReq inReq);

    /**
     * The Java method is getPkPrefabPunishment, but the route is getPKPrefabPunishment. The path
     * literal wins.
     */
    @UdbParam(key = "getPKPrefabPunishment", value = "nimoui")
    @POST("{prefix}/nimoui/getPKPrefabPunishment")
    Observable<PKPrefabPunishmentRsp> getPkPrefabPunishment(@Path(value = "prefix", encoded = true) String host,
                                                            @Body PKPrefabPunishmentReq inReq);

    /**
     * This is the last typed-body call, and it fetches push info for an anchor link. The
     * form-field calls follow after it.
     */
    @UdbParam(key = "getPresenterLinkPushInfo", value = "nimoui")
    @POST("{prefix}/nimoui/getPresenterLinkPushInfo")
    Observable<GetPresenterLinkPushInfoRsp> getPresenterLinkPushInfo(@Path(value = "prefix", encoded = true) String host,
                                                                     @Body GetPresenterLinkPushInfoReq inReq);

    /**
     * 获取连麦主播列表
     */
    @ModuleParam("COMMON")
    @FormUrlEncoded
    @POST("{prefix}/oversea/nimo/api/v1/link/anchorList")
    io.reactivex.Observable<AnchorInviteListResponse> getAnchorInviteList(
            @Path(value = "prefix", encoded = true) String host,
            @Field(value = "body") String body,
            @Field(value = "keyType") int keyType,
            @Field(value = "refreshCache") int refreshCache);

    /**
     * 获取大哥列表礼物信息
     */
    @ModuleParam("COMMON")
    @FormUrlEncoded
    @POST("{prefix}/consume/total")
    io.reactivex.Observable<OpenRankAllGiftResponse> getOpenRankAllGift(
            @Path(value = "prefix", encoded = true) String host,
            @Field(value = "body") String body,
            @Field(value = "keyType") int keyType);

    /**
     * 获取大哥列表数据
     */
    @FormUrlEncoded
    @POST("{prefix}/consume/rank")
    io.reactivex.Observable<OpenRankListResponse> getOpenRankList(
            @Path(value = "prefix", encoded = true) String host,
            @Field(value = "body") String body,
            @Field(value = "keyType") int keyType);

    /**
     * 获取大哥列表数据V2
     */
    @ModuleParam("COMMON")
    @FormUrlEncoded
    @POST("{prefix}/v2/consume/rank")
    io.reactivex.Observable<OpenRankListResponse> getOpenRankListV2(
            @Path(value = "prefix", encoded = true) String host,
            @Field(value = "body") String body,
            @Field(value = "keyType") int keyType);

    /**
     * Star rank list. It sends two URL-encoded fields, body and keyType, with the int sent as its
     * decimal text. If body is null, Retrofit leaves that field out instead of sending an empty
     * value.
     */
    @ModuleParam("COMMON")
    @FormUrlEncoded
    @POST("{prefix}/consume/rank/star")
    io.reactivex.Observable<StarRankListResponse> getStarRank(
            @Path(value = "prefix", encoded = true) String host,
            @Field(value = "body") String body,
            @Field(value = "keyType") int keyType);

    /**
     * 获取连麦邀请状态
     */
    @ModuleParam("COMMON")
    @FormUrlEncoded
    @POST("{prefix}/oversea/nimo/api/v1/linkInvite/obtainStatus")
    io.reactivex.Observable<GetLinkInviteStatusResponse> getLinkInviteStatus(
            @Path(value = "prefix", encoded = true) String host,
            @Field(value = "body") String body,
            @Field(value = "keyType") int keyType);

    /**
     * 设置连麦邀请状态
     */
    @ModuleParam("COMMON")
    @FormUrlEncoded
    @POST("{prefix}/oversea/nimo/api/v1/linkInvite/updateStatus")
    io.reactivex.Observable<SetLinkInviteStatusResponse> setLinkInviteStatus(
            @Path(value = "prefix", encoded = true) String host,
            @Field(value = "body") String body,
            @Field(value = "keyType") int keyType);

    /**
     * 关注主播
     */
    @FormUrlEncoded
    @POST("{prefix}/oversea/nimo/api/v2/follow/followAnchor")
    io.reactivex.Observable<FollowAnchorResponse> followAnchor(@Path(value = "prefix", encoded = true) String url,
                                                               @Field(value = "body") String body,
                                                               @Field(value = "keyType") int keyType);


    /**
     * 取消关注主播
     */
    @FormUrlEncoded
    @POST("{prefix}/oversea/nimo/api/v2/follow/unFollowAnchor")
    io.reactivex.Observable<UnFollowAnchorResponse> unFollowAnchor(@Path(value = "prefix", encoded = true) String url,
                                                                   @Field(value = "body") String body,
                                                                   @Field(value = "keyType") int keyType);


    @FormUrlEncoded
    @POST("{prefix}/oversea/nimo/api/v1/follow/anchor/isFollow")
    io.reactivex.Observable<IsFollowResponse> isFollow(@Path(value = "prefix", encoded = true) String url,
                                                       @Field(value = "body") String body,
                                                       @Field(value = "keyType") int keyType);


    /**
     * 连麦搜索
     */
    @ModuleParam("SAIL_SEARCH")
    @FormUrlEncoded
    @POST("{prefix}/link/search/anchor")
    io.reactivex.Observable<AnchorSearchResponse> searchAnchor(@Path(value = "prefix", encoded = true) String url,
                                                               @Field(value = "body") String body,
                                                               @Field(value = "keyType") int keyType);

    /**
     * The response type comes from the general response package, not the openlive one. The path
     * after the prefix is sent exactly as written, including every slash, so it must match the
     * server route character for character.
     */
    @ModuleParam("COMMON")
    @FormUrlEncoded
    @POST("{prefix}//oversea/nimo/api/v1/friend/isHaveFriendOnlineAndNotLink")
    io.reactivex.Observable<IsHaveFriendOnlineAndNotLinkRsp> isHaveFriendOnlineAndNotLink(
            @Path(value = "prefix", encoded = true) String host,
            @Field(value = "body") String body,
            @Field(value = "keyType") int keyType);


}
