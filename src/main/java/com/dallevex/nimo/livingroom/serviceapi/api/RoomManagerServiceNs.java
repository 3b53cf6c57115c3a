/*
 * Declares the four room-manager calls of RoomManagerService, plus user-event and user-heartbeat
 * calls, for the NSApi layer through WupProtocol rather than a Retrofit URL. The class-level
 * WupServant value nimoui covers every method, and each WupFunc value names the function called.
 * The four shared methods use the same request and response types as RoomManagerService.
 */
package com.dallevex.nimo.livingroom.serviceapi.api;

import com.duowan.Nimo.UserEventReq;
import com.duowan.Nimo.UserEventRsp;
import com.duowan.Nimo.UserHeartBeatReq;
import com.duowan.Nimo.UserHeartBeatRsp;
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
import huya.com.network.base.response.TafNoReturnRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

@WupServant("nimoui")
@NSApi(WupProtocol.class)
public interface RoomManagerServiceNs {

    @WupFunc("getRoomManagerList")
    Observable<GetRoomManagerListRsp> getRoomManagerList(@Body GetRoomManagerListReq data);

    @WupFunc("checkRoomManager")
    Observable<CheckRoomManagerRsp> checkRoomManager(@Body CheckRoomManagerReq data);

    @WupFunc("setRoomManager")
    Observable<TafNoReturnRsp> setRoomManager(@Body SetRoomManagerReq data);

    @WupFunc("fireRoomManager")
    Observable<TafNoReturnRsp> fireRoomManager(@Body FireRoomManagerReq data);

    /**
     * The WupFunc values OnUserEvent and OnUserHeartBeat begin with a capital letter, unlike their
     * Java method names. The annotation string, not the method name, carries the function name, so
     * the two can change independently.
     */
    @WupFunc("OnUserEvent")
    Observable<UserEventRsp> onUserEvent(@Body UserEventReq data);

    @WupFunc("OnUserHeartBeat")
    Observable<UserHeartBeatRsp> onUserHeartBeat(@Body UserHeartBeatReq data);
}
