/*
 * Declares the client side of a set of remote functions on the "nimoui" servant. Each method binds
 * one @WupFunc function name to a request object sent as the @Body, and returns an RxJava
 * Observable for the reply. Query and command calls each have their own response type. Every
 * Report* call is typed as TafNoReturnRsp, so callers of those get no function-specific data back.
 * The interface holds no state and sets no call order of its own.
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
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;

import huya.com.network.base.response.TafNoReturnRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * Description：连麦接口
 */
@NSApi(WupProtocol.class)
@WupServant("nimoui")
public interface ShowLinkeServiceNs {

    /**
     * The request class is McReqResult, with no Req suffix, and the reply is McReqResultRsp; both
     * come from the Nimo package.
     */
    @WupFunc("SendMcReqResult")
    Observable<McReqResultRsp> SendMcReqResult(@Body McReqResult request);

    /**
     * GetRoomPushUrlReq is imported from the NimoStreamer package but GetRoomPushUrlRsp from Nimo,
     * so a change to this call touches both packages.
     */
    @WupFunc("GetRoomPushUrl")
    Observable<GetRoomPushUrlRsp> GetRoomPushUrl(@Body GetRoomPushUrlReq request);

    @WupFunc("GetRoomMcInfo")
    Observable<GetRoomMcInfoRsp> GetRoomMcInfo(@Body GetRoomMcInfoReq request);

    @WupFunc("SetRoomConfig")
    Observable<SetRoomConfigRsp> SetRoomConfig(@Body SetRoomConfigReq request);

    /**
     * RoomHeartBeat has its own RoomHeartBeatRsp reply; nothing here schedules it, so how often it
     * is sent is left to callers.
     */
    @WupFunc("RoomHeartBeat")
    Observable<RoomHeartBeatRsp> RoomHeartBeat(@Body RoomHeartBeatReq request);

    @WupFunc("RequestStopMC")
    Observable<RequestStopMCRsp> RequestStopMC(@Body RequestStopMCReq request);

    @WupFunc("InvitaUpMc")
    Observable<InvitaUpMcRsp> InvitaUpMc(@Body InvitaUpMcReq request);

    @WupFunc("RequestUpMc")
    Observable<RequestUpMcRsp> RequestUpMc(@Body RequestUpMcReq request);

    @WupFunc("KickMCUser")
    Observable<KickMCUserRsp> KickMCUser(@Body KickMCUserReq request);

    /**
     * Mirror image of GetRoomPushUrl: GetPushUrlReq comes from the Nimo package and GetPushUrlRsp
     * from NimoStreamer.
     */
    @WupFunc("GetPushUrl")
    Observable<GetPushUrlRsp> GetPushUrl(@Body GetPushUrlReq request);

    @WupFunc("ReportChannelCreate")
    Observable<TafNoReturnRsp> ReportChannelCreate(@Body ReportChannelCreateReq request);

    @WupFunc("ReportStreamStart")
    Observable<TafNoReturnRsp> ReportStreamStart(@Body ReportStreamStartReq request);

    @WupFunc("ReportStreamEnd")
    Observable<TafNoReturnRsp> ReportStreamEnd(@Body ReportStreamEndReq request);

    @WupFunc("ReportUserLeaved")
    Observable<TafNoReturnRsp> ReportUserLeaved(@Body ReportUserLeavedReq request);

    @WupFunc("ReportUserJoined")
    Observable<TafNoReturnRsp> ReportUserJoined(@Body ReportUserJoinedReq request);

    @WupFunc("ReportChannelClose")
    Observable<TafNoReturnRsp> ReportChannelClose(@Body ReportChannelCloseReq request);

    @WupFunc("ReportErrorEvent")
    Observable<TafNoReturnRsp> ReportErrorEvent(@Body ReportErrorEventReq request);

    @WupFunc("ReportUserEvent")
    Observable<TafNoReturnRsp> ReportUserEvent(@Body ReportUserEventReq request);

    /**
     * ReportLiveMetricReq is the only Report* request taken from the nimobase package rather than
     * the Nimo or NimoStreamer packages.
     */
    @WupFunc("ReportLiveMetric")
    Observable<TafNoReturnRsp> ReportLiveMetric(@Body ReportLiveMetricReq request);

    @WupFunc("ReportForwardStart")
    Observable<TafNoReturnRsp> ReportForwardStart(@Body ReportForwardStartReq request);

    @WupFunc("ReportForwardEnd")
    Observable<TafNoReturnRsp> ReportForwardEnd(@Body ReportForwardEndReq request);

    /**
     * ReportUserUpMc takes a request type from the Nimo package, while its counterpart
     * ReportUserDownMc takes one from NimoStreamer.
     */
    @WupFunc("ReportUserUpMc")
    Observable<TafNoReturnRsp> ReportUserUpMc(@Body ReportUserUpMcReq request);

    @WupFunc("ReportUserDownMc")
    Observable<TafNoReturnRsp> ReportUserDownMc(@Body ReportUserDownMcReq request);


    @WupFunc("GetRoomStatus")
    Observable<GetRoomStatusRsp> GetRoomStatus(@Body GetRoomStatusReq request);

    @WupFunc("GetRoomMcList")
    Observable<GetRoomMcListRsp> GetRoomMcList(@Body GetRoomMcListReq getRoomMcListReq);

    /**
     * The Java method is named RequestStopWaitReq, with a Req suffix that the remote function name
     * RequestStopWait lacks, so callers use the Java name while the function sent stays
     * RequestStopWait.
     */
    @WupFunc("RequestStopWait")
    Observable<RequestStopWaitRsp> RequestStopWaitReq(@Body RequestStopWaitReq requestStopWaitReq);

}
