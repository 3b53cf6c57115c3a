/*
 * Declares the Retrofit endpoints used by the live-setting code. Each method maps to one HTTP call
 * against a host passed in at call time, and returns an RxJava Observable of the typed response.
 * Most calls are form-encoded POSTs carrying a string "body" field and an int "keyType" field,
 * with IDs, language or country sometimes placed in the path. The "/nimoui/" calls instead post a
 * request object through @Body and are tagged with @UdbParam. Retrofit builds the implementation
 * from these annotations, so the annotation names, not the parameter order, decide where each
 * argument goes.
 */
package com.dallevex.nimogameassist.live.livesetting;

import com.dallevex.nimogameassist.bean.live.LiveNewRecordDetailRep;
import com.dallevex.nimogameassist.bean.request.GetPropsListReq;
import com.dallevex.nimogameassist.bean.request.GetPushInfoReq;
import com.dallevex.nimogameassist.bean.request.GetPushStateReq;
import com.dallevex.nimogameassist.bean.request.NoticeLiveStopReq;
import com.dallevex.nimogameassist.bean.request.ReportShareRequest;
import com.dallevex.nimogameassist.bean.response.BaseRsp;
import com.dallevex.nimogameassist.bean.response.ConfigsResponse;
import com.dallevex.nimogameassist.bean.response.EndLiveRsp;
import com.dallevex.nimogameassist.bean.response.FanListsRsp;
import com.dallevex.nimogameassist.bean.response.FansCountResp;
import com.dallevex.nimogameassist.bean.response.FollowAnchorV3Rsp;
import com.dallevex.nimogameassist.bean.response.GameListSettingRsp;
import com.dallevex.nimogameassist.bean.response.GetIMPushSwitchRsp;
import com.dallevex.nimogameassist.bean.response.GetPropsListRsp;
import com.dallevex.nimogameassist.bean.response.GetPushInfoRsp;
import com.dallevex.nimogameassist.bean.response.GetPushStateRsp;
import com.dallevex.nimogameassist.bean.response.GiftBalanceResp;
import com.dallevex.nimogameassist.bean.response.LiveRecordDateResponse;
import com.dallevex.nimogameassist.bean.response.LiveRecordDetailResponse;
import com.dallevex.nimogameassist.bean.response.LiveSettingRsp;
import com.dallevex.nimogameassist.bean.response.NewFanListRsp;
import com.dallevex.nimogameassist.bean.response.NewFollowListRsp;
import com.dallevex.nimogameassist.bean.response.OpeningStatusRsp;
import com.dallevex.nimogameassist.bean.response.PkActivityRsp;
import com.dallevex.nimogameassist.bean.response.RecruiteTitleRsp;
import com.dallevex.nimogameassist.bean.response.RelationShipAndFanCountRsp;
import com.dallevex.nimogameassist.bean.response.RoomInfoRsp;
import com.dallevex.nimogameassist.bean.response.SetIMPushSwitchRsp;
import com.dallevex.nimogameassist.bean.response.ShowTypeListRsp;
import com.dallevex.nimogameassist.bean.response.StartLiveTypeRsp;
import com.dallevex.nimogameassist.bean.response.TafNoReturnRsp;
import com.dallevex.nimogameassist.bean.response.UserSignContractInfoRsp;
import com.dallevex.nimogameassist.core.http.annotation.ModuleParam;
import com.dallevex.nimogameassist.core.http.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface LiveSettingService {

    //分类服务接口
    @ModuleParam("OLD_DECODE")
    @FormUrlEncoded
    @POST("{prefix}/oversea/nimo/api/v2/game/gameListForNimoAssist/{language}/{country}")
    Observable<GameListSettingRsp> gameList(
        @Path(value = "prefix", encoded = true) String host
        , @Field("body") String reqData
        , @Field("keyType") int keyType
        , @Path("language") String lan
        , @Path("country") String country
    );

    /**
     * Fetches live-record dates for one anchor. The anchorId long is written in decimal into the
     * path, while keyType and body go into the form body. Retrofit binds each argument by its
     * annotation, so placing the path value before the fields has no effect on the request.
     */
    @FormUrlEncoded
    @POST("{prefix}/oversea/nimo/api/v1/liveData/liveDateRecord/{anchorId}")
    Observable<LiveRecordDateResponse> getLiveRecordDate(
        @Path(value = "prefix", encoded = true) String host
        , @Path("anchorId") long anchorId
        , @Field("keyType") int keyType
        , @Field("body") String reqData
    );

    /**
     * Pages through the live history of one day. anchorId, date, pageNum and size all become path
     * segments. pageNum and size are Strings, so the caller formats the numbers: for example
     * pageNum "1" and size "20" end the URL with .../1/20. They are declared after the form
     * fields, which makes no difference because each placeholder is matched by its name. date is
     * not marked encoded, so Retrofit percent-encodes it.
     */
    @FormUrlEncoded
    @POST("{prefix}/oversea/nimo/api/v1/liveData/liveHistoryPager/{anchorId}/{date}/{pageNum}/{size}")
    Observable<LiveRecordDetailResponse> getLiveRecordDetail(
        @Path(value = "prefix", encoded = true) String host
        , @Path("anchorId") long anchorId
        , @Path("date") String date
        , @Field("keyType") int keyType
        , @Field("body") String reqData
        , @Path("pageNum") String pageNum
        , @Path("size") String size
    );

    /**
     * 新直播记录数据接口
     */
    @FormUrlEncoded
    @POST("{prefix}/oversea/nimo/api/v2/liveData/liveHistory/{anchorId}/{year}/{month}")
    Observable<LiveNewRecordDetailRep> getNewLiveRecordDetail(
            @Path(value = "prefix", encoded = true) String host
            , @Field("body") String reqData
            , @Path("anchorId") long anchorId
            , @Path("year") String year
            , @Path("month") String month
    );

    //开播接口
    @FormUrlEncoded
    @POST("{prefix}/oversea/nimo/api/v1/liveRoom/startLive")
    Observable<LiveSettingRsp> startLive(
        @Path(value = "prefix", encoded = true) String host
        , @Field("body") String reqData
        , @Field("keyType") int keyType
    );

    /**
     * 停止开播
     */
    @UdbParam(value = "nimoui", key = "noticeLiveStop")
    @POST("{prefix}/nimoui/noticeLiveStop")
    Observable<TafNoReturnRsp> noticeLiveStop(
            @Path(value = "prefix", encoded = true) String host
            , @Body NoticeLiveStopReq reqData
    );

    /**
     * 上传主播公告
     */
    @FormUrlEncoded
    @POST("{prefix}/oversea/nimo/api/v1/liveRoom/updateAnchorAnnouncement")
    Observable<BaseRsp> updateAnchorAnnouncement(
        @Path(value = "prefix", encoded = true) String host
        , @Field("body") String reqData
        , @Field("keyType") int keyType
    );

    //获取直播间信息
    @FormUrlEncoded
    @POST("{prefix}/oversea/nimo/api/v1/liveRoom/liveRoomInfo--{anchorId}-{language}")
    Observable<RoomInfoRsp> liveRoomInfo(
        @Path(value = "prefix", encoded = true) String host
        , @Field("body") String reqData
        , @Field("keyType") int keyType
        , @Path("anchorId") long anchorId
        , @Path("language") String lan
    );

    //结束直播数据
    @FormUrlEncoded
    @POST("{prefix}/oversea/nimo/api/v1/liveData/endLiveData/{anchorId}/{roomId}")
    Observable<EndLiveRsp> endLiveData(
        @Path(value = "prefix", encoded = true) String host
        , @Field("body") String reqData
        , @Field("keyType") int keyType
        , @Path("anchorId") long anchorId
        , @Path("roomId") long roomId
    );

    //主播粉丝列表
    @FormUrlEncoded
    @POST("{prefix}/oversea/nimo/api/v1/follow/anchor/fanList")
    Observable<FanListsRsp> fanList(
        @Path(value = "prefix", encoded = true) String host
        , @Field("body") String reqData
        , @Field("keyType") int keyType
    );

    //查询主播粉丝数量
    @FormUrlEncoded
    @POST("{prefix}/oversea/nimo/api/v1/follow/anchor/fanCount")
    Observable<FansCountResp> fanCount(
        @Path(value = "prefix", encoded = true) String host
        , @Field("body") String reqData
        , @Field("keyType") int keyType
    );

    //查询开播模式列表
    @ModuleParam("COMMON")
    @FormUrlEncoded
    @POST("{prefix}/oversea/nimo/api/v1/liveShow/getStartLiveModeList/{countryCode}")
    Observable<StartLiveTypeRsp> getStartLiveModeList(
        @Path(value = "prefix", encoded = true) String host
        , @Field("body") String reqData
        , @Field("keyType") int keyType
        , @Path("countryCode") String countryCode
    );

    //按国家查询展示类型列表
    @ModuleParam("COMMON")
    @FormUrlEncoded
    @POST("{prefix}/oversea/nimo/api/v5/game/showListByCountry/{countryCode}/{language}/1")
    Observable<ShowTypeListRsp> showListByCountry(
        @Path(value = "prefix", encoded = true) String host
        , @Field("body") String reqData
        , @Field("keyType") int keyType
        , @Path("countryCode") String countryCode
        , @Path("language") String language
    );

    //礼物余额
    @FormUrlEncoded
    @POST("{prefix}/oversea/nimo/api/v2/account/balance/{countryCode}")
    Observable<GiftBalanceResp> giftBalance(@Path(value = "prefix", encoded = true) String host,
                              @Field("body") String reqData,
                              @Field("keyType") int keyType,
                              @Path("countryCode") String countryCode);

    @UdbParam(value = "nimoui", key = "getPushState")
    @POST("{prefix}/nimoui/getPushState")
    Observable<GetPushStateRsp> getPushState(
        @Path(value = "prefix", encoded = true) String host
        , @Body GetPushStateReq reqData
    );

    //查询礼物列表
    @UdbParam(value = "nimoui", key = "getPropsList")
    @POST("{prefix}/nimoui/getPropsList")
    Observable<GetPropsListRsp> getPropsList(
        @Path(value = "prefix", encoded = true) String host
        , @Body GetPropsListReq reqData
    );

    @GET("{prefix}/oversea/nimo/api/v1/vip/openingStatus/{anchorId}")
    @ModuleParam("OLD_DECODE")
    Observable<OpeningStatusRsp> getOpeningStatus(
        @Path(value = "prefix", encoded = true) String host
        , @Path("anchorId") long anchorId
    );

    /**
     * Shares the OpeningStatusRsp response type with getOpeningStatus. The URL has no placeholder
     * besides the host, so any anchor or status value must travel inside the body string.
     */
    @FormUrlEncoded
    @POST("{prefix}/oversea/nimo/api/v1/vip/updateInformStatus")
    @ModuleParam("COMMON")
    Observable<OpeningStatusRsp> updateInformStatus(
        @Path(value = "prefix", encoded = true) String host
        , @Field("body") String reqData
        , @Field("keyType") int keyType
    );

    /**
     * Uses the v3 followAnchor path with only the host in the URL. All request data rides in the
     * body and keyType fields, and the response type FollowAnchorV3Rsp belongs to this version.
     */
    @FormUrlEncoded
    @POST("{prefix}/oversea/nimo/api/v3/follow/followAnchor")
    @ModuleParam("COMMON")
    Observable<FollowAnchorV3Rsp> getFollowAnchorV3(
        @Path(value = "prefix", encoded = true) String host
        , @Field("body") String reqData
        , @Field("keyType") int keyType
    );

    /**
     * Gets the follow list from the friend endpoint under fan/. It uses a different path and
     * response type (NewFollowListRsp) from the anchor fan calls, but the same body/keyType form
     * pair.
     */
    @FormUrlEncoded
    @POST("{prefix}/oversea/nimo/api/v1/friend/fan/followListWithFriend")
    @ModuleParam("COMMON")
    Observable<NewFollowListRsp> getNewFollowList(
        @Path(value = "prefix", encoded = true) String host
        , @Field("body") String reqData
        , @Field("keyType") int keyType
    );

    /**
     * Works like getNewFollowList but sits under anchor/ instead of fan/. It returns
     * NewFanListRsp, not the FanListsRsp returned by fanList.
     */
    @FormUrlEncoded
    @POST("{prefix}/oversea/nimo/api/v1/friend/anchor/fanListWithFriend")
    @ModuleParam("COMMON")
    Observable<NewFanListRsp> getNewFanList(
        @Path(value = "prefix", encoded = true) String host
        , @Field("body") String reqData
        , @Field("keyType") int keyType
    );

    /**
     * 上传分享数据
     */
    @UdbParam(value = "nimoui", key = "reportShare")
    @POST("{prefix}/nimoui/reportShare")
    Observable<TafNoReturnRsp> reportShare(
            @Path(value = "prefix", encoded = true) String host
            , @Body ReportShareRequest reqData
    );


    /**
     * A single form POST whose response type, RelationShipAndFanCountRsp, differs from fanCount's
     * FansCountResp. All inputs ride in the body field.
     */
    @FormUrlEncoded
    @POST("{prefix}/oversea/nimo/api/v1/friend/anchor/relationShipAndFanCount")
    @ModuleParam("COMMON")
    Observable<RelationShipAndFanCountRsp> getRelationShipAndFanCount(@Path(value = "prefix", encoded = true) String host,
                                                                      @Field("body") String reqData,
                                                                      @Field("keyType") int keyType);

    @UdbParam(value = "nimoui", key = "GetPushInfo")
    @POST("{prefix}/nimoui/GetPushInfo")
    Observable<GetPushInfoRsp> getPushInfo(@Path(value = "prefix", encoded = true) String host,
                                           @Body GetPushInfoReq reqData);

    /**
     * 查询推送信息
     */
    @FormUrlEncoded
    @POST("{prefix}/oversea/nimo/api/v2/offlinepush/pushmessageswitch/obtainIMPushSwitch")
    @ModuleParam("COMMON")
    Observable<GetIMPushSwitchRsp> getImPushSwitch(
            @Path(value = "prefix", encoded = true) String host
            , @Field("body") String reqData
            , @Field("keyType") int keyType
    );

    /**
     * 修改推送开关状态
     */
    @FormUrlEncoded
    @POST("{prefix}/oversea/nimo/api/v2/offlinepush/pushmessageswitch/changeIMPushSwitchStatus")
    @ModuleParam("COMMON")
    Observable<SetIMPushSwitchRsp> setImPushSwitch(
            @Path(value = "prefix", encoded = true) String host
            , @Field("body") String reqData
            , @Field("keyType") int keyType
    );

    /**
     * 获取用户签约信息
     */
    @FormUrlEncoded
    @POST("{prefix}/oversea/nimo/api/v1/guild/getUserSignContractInfo/{udbUserId}/{keyType}")
    @ModuleParam("COMMON")
    Observable<UserSignContractInfoRsp> getUserSignContractInfo(
            @Path(value = "prefix", encoded = true) String host
            , @Field("body") String reqData
            , @Field("keyType") int keyType
            , @Path("udbUserId") long udbUserId
            , @Path("keyType") int authKeyType
    );

    /**
     * 批量获取活动配置信息
     */
    @FormUrlEncoded
    @POST("{prefix}/oversea/nimo/api/v1/leaderboardOmsActivity/mutilGetActivityInfo/{language}/{countryCode}/{activityIds}")
    @ModuleParam("COMMON")
    Observable<ConfigsResponse> getConfigs(
            @Path(value = "prefix", encoded = true) String host,
            @Field("body") String body,
            @Field("keyType") int keyType,
            @Path("language") String language,
            @Path("countryCode") String countryCode,
            @Path("activityIds") String activityIds);

    /**
     * 活动状态查询接口（主播专属福利专用）
     */
    @FormUrlEncoded
    @POST("{prefix}/oversea/nimo/api/v1/anchorExclusiveActivity/getActivityInfo")
    @ModuleParam("COMMON")
    Observable<PkActivityRsp> getActivityInfo(
            @Path(value = "prefix", encoded = true) String host,
            @Field("body") String body,
            @Field("keyType") int keyType);



    /**
     * 获取招募中心标题
     */
    @FormUrlEncoded
    @POST("{prefix}/oversea/nimo/api/v1/recruitCenter/getRecruitCenterTitle/{language}/{countryCode}/{lcid}")
    @ModuleParam("COMMON")
    Observable<RecruiteTitleRsp> getRecruiteTitle(
            @Path(value = "prefix", encoded = true) String host,
            @Field("body") String body,
            @Field("keyType") int keyType,
            @Path("language") String language,
            @Path("countryCode") String countryCode,
            @Path("lcid") String lcid);
}
