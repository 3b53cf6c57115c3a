/*
 * Declares the remote calls for a live room as a Retrofit interface: push addresses, Mc info,
 * lists and status, Mc requests, invitations and kicks, room configuration, heartbeats and event
 * reports. Each method sends its request object as the POST body and returns the typed reply
 * through an RxJava Observable. Every method has the same module name and the same POST address,
 * so methods differ only in the function name given to @UdbParam and in their request and response
 * types. The interface holds no state and sets no order between calls.
 */
package com.dallevex.nimo.repository.living_room.api;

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
     * The request type is imported from com.duowan.Nimo but the response from
     * com.duowan.NimoStreamer, and several other pairs here mix the two packages, so check both
     * imports when swapping a type.
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "GetPushUrl")
    @POST("https://api.example")
    Observable<GetPushUrlRsp> GetPushUrl(@Body GetPushUrlReq req);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "GetRoomMcInfo")
    @POST("https://api.example")
    Observable<GetRoomMcInfoRsp> GetRoomMcInfo(@Body GetRoomMcInfoReq req);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "GetRoomMcList")
    @POST("https://api.example")
    Observable<GetRoomMcListRsp> GetRoomMcList(@Body GetRoomMcListReq req);

    /**
     * The package split is the reverse of GetPushUrl: the request comes from
     * com.duowan.NimoStreamer and the response from com.duowan.Nimo.
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "GetRoomPushUrl")
    @POST("https://api.example")
    Observable<GetRoomPushUrlRsp> GetRoomPushUrl(@Body GetRoomPushUrlReq req);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "GetRoomStatus")
    @POST("https://api.example")
    Observable<GetRoomStatusRsp> GetRoomStatus(@Body GetRoomStatusReq req);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "InvitaUpMc")
    @POST("https://api.example")
    Observable<InvitaUpMcRsp> InvitaUpMc(@Body InvitaUpMcReq req);

    /**
     * InvitaUpMc and KickMCUser each return their own response class, unlike the Report calls that
     * follow.
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "KickMCUser")
    @POST("https://api.example")
    Observable<KickMCUserRsp> KickMCUser(@Body KickMCUserReq req);

    /**
     * From here through ReportUserUpMc every method returns the shared TafNoReturnRsp, so
     * subscribers get no call-specific fields back; the reports differ only in request class and
     * function name.
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "ReportChannelClose")
    @POST("https://api.example")
    Observable<TafNoReturnRsp> ReportChannelClose(@Body ReportChannelCloseReq req);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "ReportChannelCreate")
    @POST("https://api.example")
    Observable<TafNoReturnRsp> ReportChannelCreate(@Body ReportChannelCreateReq req);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "ReportErrorEvent")
    @POST("https://api.example")
    Observable<TafNoReturnRsp> ReportErrorEvent(@Body ReportErrorEventReq req);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "ReportForwardEnd")
    @POST("https://api.example")
    Observable<TafNoReturnRsp> ReportForwardEnd(@Body ReportForwardEndReq req);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "ReportForwardStart")
    @POST("https://api.example")
    Observable<TafNoReturnRsp> ReportForwardStart(@Body ReportForwardStartReq req);

    /**
     * ReportLiveMetricReq is the only request here imported from com.calnorel.wup.nimobase rather
     * than from a com.duowan package.
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "ReportLiveMetric")
    @POST("https://api.example")
    Observable<TafNoReturnRsp> ReportLiveMetric(@Body ReportLiveMetricReq req);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "ReportStreamEnd")
    @POST("https://api.example")
    Observable<TafNoReturnRsp> ReportStreamEnd(@Body ReportStreamEndReq req);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "ReportStreamStart")
    @POST("https://api.example")
    Observable<TafNoReturnRsp> ReportStreamStart(@Body ReportStreamStartReq req);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "ReportUserDownMc")
    @POST("https://api.example")
    Observable<TafNoReturnRsp> ReportUserDownMc(@Body ReportUserDownMcReq req);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "ReportUserEvent")
    @POST("https://api.example")
    Observable<TafNoReturnRsp> ReportUserEvent(@Body ReportUserEventReq req);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "ReportUserJoined")
    @POST("https://api.example")
    Observable<TafNoReturnRsp> ReportUserJoined(@Body ReportUserJoinedReq req);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "ReportUserLeaved")
    @POST("https://api.example")
    Observable<TafNoReturnRsp> ReportUserLeaved(@Body ReportUserLeavedReq req);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "ReportUserUpMc")
    @POST("https://api.example")
    Observable<TafNoReturnRsp> ReportUserUpMc(@Body ReportUserUpMcReq req);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "RequestStopMC")
    @POST("https://api.example")
    Observable<RequestStopMCRsp> RequestStopMC(@Body RequestStopMCReq req);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "RequestStopWait")
    @POST("https://api.example")
    Observable<RequestStopWaitRsp> RequestStopWaitReq(@Body RequestStopWaitReq req);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "RequestUpMc")
    @POST("https://api.example")
    Observable<RequestUpMcRsp> RequestUpMc(@Body RequestUpMcReq req);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "RoomHeartBeat")
    @POST("https://api.example")
    Observable<RoomHeartBeatRsp> RoomHeartBeat(@Body RoomHeartBeatReq req);

    /**
     * The parameter type McReqResult has no Req suffix, unlike the other parameters here, though
     * the method name SendMcReqResult matches its function name.
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "SendMcReqResult")
    @POST("https://api.example")
    Observable<McReqResultRsp> SendMcReqResult(@Body McReqResult req);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "SetRoomConfig")
    @POST("https://api.example")
    Observable<SetRoomConfigRsp> SetRoomConfig(@Body SetRoomConfigReq req);
}
