/*
 * Declares the live-room remote calls as an interface. Each method's @WupFunc names a servant and
 * a function, each call returns an RxJava Observable of the typed response, and @NSApi binds the
 * interface to WupProtocol. startLive and getLiveRoomInfoByAnchorId go to the nimojavaui servant
 * and both yield a LiveRoomView; every other call goes to nimoui.
 */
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
@NSApi(value = WupProtocol.class)
public interface ILiveRoomWupApi {

    /** 启动直播 */
    @WupFunc(servant = "nimojavaui", value = "startLive")
    Observable<LiveRoomView> startLive(StartLiveParam startLiveParam);

    /**
     * Request and response come from different packages here: BeginLiveReq from nimobase and
     * BeginLiveRsp from NimoStreamer.
     */
    @WupFunc(servant = "nimoui", value = "beginLive")
    Observable<BeginLiveRsp> beginLive(BeginLiveReq req);

    /**
     * The function string keeps its capital first letter, GetPushUrl, while the Java method is
     * getPushUrl; the two are written separately, so renaming the method leaves the string as it
     * is.
     */
    @WupFunc(servant = "nimoui", value = "GetPushUrl")
    Observable<GetPushUrlRsp> getPushUrl(GetPushUrlReq req);

    /**
     * Unlike its neighbours, this call uses the app's own bean request and response classes rather
     * than generated NimoStreamer types.
     */
    @WupFunc(servant = "nimoui", value = "GetPushInfo")
    Observable<GetPushInfoRsp> getPushInfo(GetPushInfoReq req);

    @WupFunc(servant = "nimoui", value = "getPushState")
    Observable<GetPushStateRsp> getPushState(GetPushStateReq req);

    @WupFunc(servant = "nimoui", value = "GetRoomStatus")
    Observable<GetRoomStatusRsp> getRoomStatus(GetRoomStatusReq req);

    /** 设置频道信息 */
    @WupFunc(servant = "nimoui", value = "setShowInfo")
    Observable<SetShowInfoRsp> setShowInfo(SetShowInfoReq req);

    /** 通过 AnchorId 获取直播间信息 */
    @WupFunc(servant = "nimojavaui", value = "getLiveRoomInfoByAnchorId")
    Observable<LiveRoomView> getLiveRoomInfoByAnchorId(LiveRoomParam param);

}
