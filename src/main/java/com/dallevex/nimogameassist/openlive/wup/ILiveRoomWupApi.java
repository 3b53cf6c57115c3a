package com.dallevex.nimogameassist.openlive.wup;

import com.calnorel.wup.nimobase.BeginLiveReq;
import com.duowan.NimoStreamer.BeginLiveRsp;
import com.duowan.NimoStreamer.GetPushUrlReq;
import com.duowan.NimoStreamer.GetPushUrlRsp;
import com.duowan.Nimo.GetRoomStatusReq;
import com.duowan.Nimo.GetRoomStatusRsp;
import com.duowan.NimoStreamer.LiveRoomParam;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.duowan.NimoStreamer.SetShowInfoReq;
import com.duowan.NimoStreamer.SetShowInfoRsp;
import com.duowan.NimoStreamer.StartLiveParam;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.nimogameassist.bean.request.GetPushInfoReq;
import com.dallevex.nimogameassist.bean.request.GetPushStateReq;
import com.dallevex.nimogameassist.bean.response.GetPushInfoRsp;
import com.dallevex.nimogameassist.bean.response.GetPushStateRsp;

import io.reactivex.Observable;

/**
 * Function:直播间协议
 **/
@NSApi(a = WupProtocol.class)
public interface ILiveRoomWupApi {

    /** 启动直播 */
    @WupFunc(a = "nimojavaui", b = "startLive")
    Observable<LiveRoomView> startLive(StartLiveParam startLiveParam);

    /**
     * The annotation strings, not the Java method names, name the remote call. Their casing
     * differs from method to method ("beginLive" but "GetPushUrl"), so copy each one exactly.
     */
    @WupFunc(a = "nimoui", b = "beginLive")
    Observable<BeginLiveRsp> beginLive(BeginLiveReq req);

    /**
     * The function name starts with a capital letter, unlike the Java method name.
     */
    @WupFunc(a = "nimoui", b = "GetPushUrl")
    Observable<GetPushUrlRsp> getPushUrl(GetPushUrlReq req);

    @WupFunc(a = "nimoui", b = "GetPushInfo")
    Observable<GetPushInfoRsp> getPushInfo(GetPushInfoReq req);

    /**
     * The function name starts with a lowercase letter, unlike the GetPushInfo entry above it.
     */
    @WupFunc(a = "nimoui", b = "getPushState")
    Observable<GetPushStateRsp> getPushState(GetPushStateReq req);

    /**
     * The function name is capitalised here too; it must not be normalised to match the method
     * name.
     */
    @WupFunc(a = "nimoui", b = "GetRoomStatus")
    Observable<GetRoomStatusRsp> getRoomStatus(GetRoomStatusReq req);

    /** 设置频道信息 */
    @WupFunc(a = "nimoui", b = "setShowInfo")
    Observable<SetShowInfoRsp> setShowInfo(SetShowInfoReq req);

    /** 通过 AnchorId 获取直播间信息 */
    @WupFunc(a = "nimojavaui", b = "getLiveRoomInfoByAnchorId")
    Observable<LiveRoomView> getLiveRoomInfoByAnchorId(LiveRoomParam param);

}
