/*
 * Declares room-manager calls on the "nimoui" servant. Listing, setting and removing managers each
 * come in a live-room and a voice-room variant, and there is also a permission check and two user
 * reporting calls. Live-room set and fire return TafNoReturnRsp, while the voice-room versions
 * return their own response types. A Req and its Rsp are not always imported from the same
 * package.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimobase.CheckRoomManagerReq;
import com.calnorel.wup.nimobase.CheckRoomManagerRsp;
import com.calnorel.wup.nimobase.FireRoomManagerReq;
import com.duowan.NimoStreamer.GetRoomManagerListReq;
import com.dallevex.nimo.entity.jce.GetRoomManagerListRsp;
import com.calnorel.wup.nimobase.SetRoomManagerReq;
import com.duowan.Nimo.UserEventReq;
import com.duowan.Nimo.UserEventRsp;
import com.duowan.Nimo.UserHeartBeatReq;
import com.duowan.Nimo.UserHeartBeatRsp;
import com.calnorel.wup.voiceroomclub.FireVoiceRoomManagerReq;
import com.calnorel.wup.voiceroomclub.FireVoiceRoomManagerRsp;
import com.calnorel.wup.voiceroomclub.GetVoiceRoomManagerListReq;
import com.calnorel.wup.voiceroomclub.GetVoiceRoomManagerListRsp;
import com.calnorel.wup.voiceroomclub.SetVoiceRoomManagerReq;
import com.calnorel.wup.voiceroomclub.SetVoiceRoomManagerRsp;

import huya.com.network.base.response.TafNoReturnRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * Description: 直播间管理员接口
 */
@NSApi(WupProtocol.class)
@WupServant("nimoui")
public interface RoomManagerServiceNs {

    /**
     * 获取管理员列表
     */
    @WupFunc("getRoomManagerList")
    Observable<GetRoomManagerListRsp> getRoomManagerList(@Body GetRoomManagerListReq req);

    /**
     * Voice-room counterpart of getRoomManagerList, using voiceroomclub request and response types
     * instead.
     */
    @WupFunc("getVoiceRoomManagerList")
    Observable<GetVoiceRoomManagerListRsp> getVoiceRoomManagerList(@Body GetVoiceRoomManagerListReq req);

    /**
     * 用户心跳
     */
    @WupFunc("OnUserHeartBeat")
    Observable<UserHeartBeatRsp> onUserHeartBeat(@Body UserHeartBeatReq req);


    /**
     * 设置直播间管理员
     */
    @WupFunc("setRoomManager")
    Observable<TafNoReturnRsp> setRoomManager(@Body SetRoomManagerReq req);


    /**
     * Unlike setRoomManager, which returns TafNoReturnRsp, this variant emits a typed
     * SetVoiceRoomManagerRsp to its subscribers.
     */
    @WupFunc("setVoiceRoomManager")
    Observable<SetVoiceRoomManagerRsp> setVoiceRoomManager(@Body SetVoiceRoomManagerReq req);
    /**
     * 取消设置直播间管理员
     */
    @WupFunc("fireRoomManager")
    Observable<TafNoReturnRsp> fireRoomManager(@Body FireRoomManagerReq req);


    /**
     * Voice-room counterpart of fireRoomManager; it likewise returns a typed response instead of
     * TafNoReturnRsp.
     */
    @WupFunc("fireVoiceRoomManager")
    Observable<FireVoiceRoomManagerRsp> fireVoiceRoomManager(@Body FireVoiceRoomManagerReq req);
    /**
     * 管理员权限校验
     */
    @WupFunc("checkRoomManager")
    Observable<CheckRoomManagerRsp> checkRoomManager(@Body CheckRoomManagerReq req);

    /**
     * Like OnUserHeartBeat, the remote name begins with a capital O while the Java method starts
     * in lower case. The annotation string must keep the server's spelling.
     */
    @WupFunc("OnUserEvent")
    Observable<UserEventRsp> onUserEvent(@Body UserEventReq req);
}
