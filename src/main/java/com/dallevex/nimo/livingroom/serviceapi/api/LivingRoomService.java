/*
 * Declares Retrofit endpoints for live-room data, and each one returns an RxJava Observable of the
 * decoded response. Two styles are mixed. Calls tagged with @UdbParam and @ModuleParam all post to
 * one shared URL and differ only in their functionName. The rest use REST URLs whose
 * {placeholders} are filled from @Path arguments, and the playback and web-config calls are
 * form-encoded, sending a JSON string in a "body" field plus an int "keyType". Every function-name
 * call here has a twin in LivingRoomServiceNs under the same function name with the same request
 * and response types.
 */
package com.dallevex.nimo.livingroom.serviceapi.api;

import com.dallevex.nimo.repository.common.bean.CommonResponseBean;
import com.dallevex.nimo.homepage.data.bean.RoomBean;
import com.dallevex.nimo.livingroom.serviceapi.request.GetByLanguageReq;
import com.dallevex.nimo.livingroom.serviceapi.request.RecommendForLivingShowRoomRequest;
import com.dallevex.nimo.livingroom.serviceapi.request.RecommendRoomInfoRequest;
import com.dallevex.nimo.repository.living_room.request.RoomInfoRequest;
import com.dallevex.nimo.livingroom.serviceapi.response.AnchorPlaybackRsp;
import com.dallevex.nimo.livingroom.serviceapi.response.LivingShowRoomRecommendResponse;
import com.dallevex.nimo.livingroom.serviceapi.response.LivingWebRsp;

import com.calnorel.wup.nimobase.ForbidUserMessageReq;
import huya.com.libcommon.udb.bean.taf.ForbidUserMessageRsp;
import com.calnorel.wup.messagehis.GetRoomHistoryMsgReq;
import com.calnorel.wup.messagehis.GetRoomHistoryMsgRsp;
import com.calnorel.wup.nimobase.GetUserCampSupportInfoReq;
import com.calnorel.wup.nimobase.GetUserCampSupportInfoRsp;
import com.calnorel.wup.nimobase.GetUserInfoReq;
import com.calnorel.wup.nimobase.GetUserInfoRsp;
import com.calnorel.wup.nimobase.QueryMultiNodeLotteryReq;
import com.calnorel.wup.nimobase.QueryMultiNodeLotteryRsp;
import com.calnorel.wup.nimobase.ScenarizedChatRsp;
import com.calnorel.wup.nimobase.SetUserCampSupportReq;
import com.calnorel.wup.nimobase.SetUserCampSupportRsp;
import huya.com.network.base.annotation.ModuleParam;
import huya.com.network.base.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface LivingRoomService {
    /**
     * The URL and module are identical across the function-name calls, so the functionName string
     * is the only thing that tells them apart, and editing it changes which remote function the
     * request names.
     */
    @UdbParam(functionName = "getRoomHistoryMsg")
    @ModuleParam(moduleName = "NIMO_TAF")
    @POST("https://wup.live-platform.example")
    Observable<GetRoomHistoryMsgRsp> getRoomHistoryMsg(@Body GetRoomHistoryMsgReq body);

    /**
     * Uses the same function name and the same request and response classes as
     * LivingRoomServiceNs#getUserInfo, so a change to either class affects both declarations.
     */
    @UdbParam(functionName = "getUserInfo")
    @ModuleParam(moduleName = "NIMO_TAF")
    @POST("https://wup.live-platform.example")
    Observable<GetUserInfoRsp> getUserInfo(@Body GetUserInfoReq body);

    /**
     * Unlike its neighbours, the request here is GetByLanguageReq from this module's request
     * package rather than one of the imported wup request types, and
     * LivingRoomServiceNs#getScenarizedChat uses the same class.
     */
    @UdbParam(functionName = "getScenarizedChat")
    @ModuleParam(moduleName = "NIMO_TAF")
    @POST("https://wup.live-platform.example")
    Observable<ScenarizedChatRsp> getScenarizedChat(@Body GetByLanguageReq body);

    /**
     * 获取直播间数据
     */
    @POST("https://api.live-platform.example/oversea/live/api/v1/liveRoom/liveRoomInfo-{roomId}-{anchorId}-{language}")
    Observable<CommonResponseBean<RoomBean>> getRoomInfo(@Body RoomInfoRequest body, @Path("roomId") long roomId, @Path("anchorId") long anchorId, @Path("language") String language);

    /**
     * 获取推荐直播间数据
     */
    @POST("https://api.live-platform.example/oversea/live/api/v1/liveRoom/recommendLiveRoomInfo-{gameType}-{language}-{lcid}")
    Observable<CommonResponseBean<RoomBean>> getRecommendRoomInfo(@Body RecommendRoomInfoRequest body, @Path("gameType") long gameType, @Path("language") String language, @Path("lcid")String lcid);

    @POST("https://api.live-platform.example/oversea/live/api/v1/liveRoom/recommendLiveRoomListForShow/{countryCode}/{currentRoomId}/{gameType}/{roomNum}/{language}/{lcid}/{keyType}")
    Observable<LivingShowRoomRecommendResponse> getRecommendLiveRoomListForShow(@Body RecommendForLivingShowRoomRequest body, @Path("countryCode") String countryCode, @Path("currentRoomId") long currentRoomId, @Path("gameType") long gameType, @Path("roomNum") int roomNum, @Path("language") String language, @Path("lcid")String lcid, @Path("keyType")int keyType);

    /**
     * Retrofit performs the request again on each subscription to the returned Observable, so
     * subscribing twice sends this write twice.
     */
    @UdbParam(functionName = "setUserCampSupport")
    @ModuleParam(moduleName = "NIMO_TAF")
    @POST("https://wup.live-platform.example")
    Observable<SetUserCampSupportRsp> setUserCampSupport(@Body SetUserCampSupportReq body);

    /**
     * Shares its URL and module with setUserCampSupport above, and only the functionName and the
     * request and response types differ.
     */
    @UdbParam(functionName = "getUserCampSupportInfo")
    @ModuleParam(moduleName = "NIMO_TAF")
    @POST("https://wup.live-platform.example")
    Observable<GetUserCampSupportInfoRsp> getUserCampSupportInfo(@Body GetUserCampSupportInfoReq body);

    // 获取回放请求接口
    @POST("https://video.live-platform.example/v1/liveVideo/videoList-{pathFilter}/{language}/{anchorId}")
    @FormUrlEncoded
    Observable<AnchorPlaybackRsp> getPlaybackList(@Field("body") String json, @Field("keyType") int encryptoType, @Path("pathFilter") String pathFilter, @Path("language") String language, @Path("anchorId") long anchorId);

    /**
     * 禁言
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "forbidUserMessage")
    @POST("https://wup.live-platform.example")
    Observable<ForbidUserMessageRsp> forbidUserMessage(@Body ForbidUserMessageReq body);

    // 获取运营配置接口
    @POST("https://event.live-platform.example/oversea/live/api/v1/eventModule/matchModuleSwitch/{countryCode}/{language}/{lcid}")
    @FormUrlEncoded
    Observable<LivingWebRsp> getLivingWebConfig(@Field("body") String json, @Field("keyType") int encryptoType, @Path("countryCode") String countryCode, @Path("language") String language, @Path("lcid") String lcid);

    /**
     *现金红包抽奖
     */
    @UdbParam(functionName = "queryMultiNodeLotteryFront")
    @ModuleParam(moduleName = "NIMO_TAF")
    @POST("https://wup.live-platform.example")
    Observable<QueryMultiNodeLotteryRsp> getMultiNodeLottery(@Body QueryMultiNodeLotteryReq body);
}
