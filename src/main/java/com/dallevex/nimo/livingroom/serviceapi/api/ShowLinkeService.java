/*
 * Declares a Retrofit interface of 26 calls covering push URLs, room Mc info and lists, room
 * status, Mc requests, invitations and kicks, heartbeat, room config and a group of Report calls.
 * Every method posts its request as the body to the same absolute URL under the NIMO_TAF module,
 * so the UdbParam functionName is the per-call value that differs. Method names equal that value
 * except for RequestStopWaitReq. Every Report method returns TafNoReturnRsp, while the others each
 * have their own response type.
 */
package com.dallevex.nimo.livingroom.serviceapi.api;

import com.duowan.Nimo.GetPushUrlReq;
import com.duowan.NimoStreamer.GetPushUrlRsp;
import com.duowan.NimoStreamer.GetRoomMcInfoReq;
import com.duowan.NimoStreamer.GetRoomMcInfoRsp;
import com.duowan.NimoStreamer.GetRoomMcListReq;
import com.duowan.NimoStreamer.GetRoomMcListRsp;
import com.duowan.NimoStreamer.GetRoomPushUrlReq;
import com.duowan.Nimo.GetRoomPushUrlRsp;
import com.duowan.Nimo.GetRoomStatusReq;
import com.duowan.Nimo.GetRoomStatusRsp;
import com.duowan.Nimo.InvitaUpMcReq;
import com.duowan.Nimo.InvitaUpMcRsp;
import com.duowan.Nimo.KickMCUserReq;
import com.duowan.Nimo.KickMCUserRsp;
import com.duowan.Nimo.McReqResult;
import com.duowan.Nimo.McReqResultRsp;
import com.duowan.NimoStreamer.ReportChannelCloseReq;
import com.duowan.NimoStreamer.ReportChannelCreateReq;
import com.duowan.NimoStreamer.ReportErrorEventReq;
import com.duowan.NimoStreamer.ReportForwardEndReq;
import com.duowan.NimoStreamer.ReportForwardStartReq;
import com.calnorel.wup.nimobase.ReportLiveMetricReq;
import com.duowan.NimoStreamer.ReportStreamEndReq;
import com.duowan.NimoStreamer.ReportStreamStartReq;
import com.duowan.NimoStreamer.ReportUserDownMcReq;
import com.duowan.Nimo.ReportUserEventReq;
import com.duowan.Nimo.ReportUserJoinedReq;
import com.duowan.Nimo.ReportUserLeavedReq;
import com.duowan.Nimo.ReportUserUpMcReq;
import com.duowan.Nimo.RequestStopMCReq;
import com.duowan.Nimo.RequestStopMCRsp;
import com.duowan.Nimo.RequestStopWaitReq;
import com.duowan.Nimo.RequestStopWaitRsp;
import com.duowan.Nimo.RequestUpMcReq;
import com.duowan.Nimo.RequestUpMcRsp;
import com.duowan.Nimo.RoomHeartBeatReq;
import com.duowan.Nimo.RoomHeartBeatRsp;
import com.duowan.Nimo.SetRoomConfigReq;
import com.duowan.Nimo.SetRoomConfigRsp;

import huya.com.network.base.annotation.ModuleParam;
import huya.com.network.base.annotation.UdbParam;
import huya.com.network.base.response.TafNoReturnRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ShowLinkeService {
    /**
     * GetPushUrlReq is imported from the Nimo package but GetPushUrlRsp from NimoStreamer, so
     * moving either import to the other package changes the type this call uses.
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "GetPushUrl")
    @POST("https://gateway.example")
    Observable<GetPushUrlRsp> GetPushUrl(@Body GetPushUrlReq data);
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "GetRoomMcInfo")
    @POST("https://gateway.example")
    Observable<GetRoomMcInfoRsp> GetRoomMcInfo(@Body GetRoomMcInfoReq data);
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "GetRoomMcList")
    @POST("https://gateway.example")
    Observable<GetRoomMcListRsp> GetRoomMcList(@Body GetRoomMcListReq data);
    /**
     * GetRoomPushUrl is separate from GetPushUrl, with its own types and function name. Here the
     * request comes from NimoStreamer and the response from Nimo, the reverse of GetPushUrl.
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "GetRoomPushUrl")
    @POST("https://gateway.example")
    Observable<GetRoomPushUrlRsp>  GetRoomPushUrl(@Body GetRoomPushUrlReq data);
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "GetRoomStatus")
    @POST("https://gateway.example")
    Observable<GetRoomStatusRsp> GetRoomStatus(@Body GetRoomStatusReq data);
    /**
     * The spelling InvitaUpMc is shared by the method name, the functionName value and both type
     * names. The types must match the imported classes to compile, but the functionName value is
     * independent of them.
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "InvitaUpMc")
    @POST("https://gateway.example")
    Observable<InvitaUpMcRsp> InvitaUpMc(@Body InvitaUpMcReq data);
    /**
     * KickMCUser and RequestStopMC write MC in capitals while the other calls use Mc, so the case
     * must be copied exactly.
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "KickMCUser")
    @POST("https://gateway.example")
    Observable<KickMCUserRsp> KickMCUser(@Body KickMCUserReq data);
    /**
     * The Report calls from here through ReportUserUpMc all return TafNoReturnRsp, so a subscriber
     * gets no payload type specific to the call.
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "ReportChannelClose")
    @POST("https://gateway.example")
    Observable<TafNoReturnRsp> ReportChannelClose(@Body ReportChannelCloseReq data);
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "ReportChannelCreate")
    @POST("https://gateway.example")
    Observable<TafNoReturnRsp> ReportChannelCreate(@Body ReportChannelCreateReq data);
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "ReportErrorEvent")
    @POST("https://gateway.example")
    Observable<TafNoReturnRsp> ReportErrorEvent(@Body ReportErrorEventReq data);
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "ReportForwardEnd")
    @POST("https://gateway.example")
    Observable<TafNoReturnRsp> ReportForwardEnd(@Body ReportForwardEndReq data);
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "ReportForwardStart")
    @POST("https://gateway.example")
    Observable<TafNoReturnRsp> ReportForwardStart(@Body ReportForwardStartReq data);
    /**
     * ReportLiveMetricReq is the only Report request taken from the nimobase package. The other
     * Report requests come from Nimo or NimoStreamer.
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "ReportLiveMetric")
    @POST("https://gateway.example")
    Observable<TafNoReturnRsp> ReportLiveMetric(@Body ReportLiveMetricReq data);
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "ReportStreamEnd")
    @POST("https://gateway.example")
    Observable<TafNoReturnRsp> ReportStreamEnd(@Body ReportStreamEndReq data);
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "ReportStreamStart")
    @POST("https://gateway.example")
    Observable<TafNoReturnRsp> ReportStreamStart(@Body ReportStreamStartReq data);
    /**
     * ReportUserDownMcReq is imported from NimoStreamer, while ReportUserUpMcReq comes from Nimo.
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "ReportUserDownMc")
    @POST("https://gateway.example")
    Observable<TafNoReturnRsp> ReportUserDownMc(@Body ReportUserDownMcReq data);
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "ReportUserEvent")
    @POST("https://gateway.example")
    Observable<TafNoReturnRsp> ReportUserEvent(@Body ReportUserEventReq data);
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "ReportUserJoined")
    @POST("https://gateway.example")
    Observable<TafNoReturnRsp> ReportUserJoined(@Body ReportUserJoinedReq data);
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "ReportUserLeaved")
    @POST("https://gateway.example")
    Observable<TafNoReturnRsp> ReportUserLeaved(@Body ReportUserLeavedReq data);
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "ReportUserUpMc")
    @POST("https://gateway.example")
    Observable<TafNoReturnRsp> ReportUserUpMc(@Body ReportUserUpMcReq data);
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "RequestStopMC")
    @POST("https://gateway.example")
    Observable<RequestStopMCRsp> RequestStopMC(@Body RequestStopMCReq data);
    /**
     * The Java method is named RequestStopWaitReq, but its functionName value is RequestStopWait.
     * The two are independent, so renaming one does not change the other.
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "RequestStopWait")
    @POST("https://gateway.example")
    Observable<RequestStopWaitRsp> RequestStopWaitReq(@Body RequestStopWaitReq data);
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "RequestUpMc")
    @POST("https://gateway.example")
    Observable<RequestUpMcRsp> RequestUpMc(@Body RequestUpMcReq data);
    /**
     * RoomHeartBeat returns its own RoomHeartBeatRsp rather than TafNoReturnRsp.
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "RoomHeartBeat")
    @POST("https://gateway.example")
    Observable<RoomHeartBeatRsp> RoomHeartBeat(@Body RoomHeartBeatReq data);
    /**
     * The functionName SendMcReqResult differs from the request type McReqResult, which has no Req
     * suffix. The response type is McReqResultRsp.
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "SendMcReqResult")
    @POST("https://gateway.example")
    Observable<McReqResultRsp> SendMcReqResult(@Body McReqResult data);
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "SetRoomConfig")
    @POST("https://gateway.example")
    Observable<SetRoomConfigRsp> SetRoomConfig(@Body SetRoomConfigReq data);
}
