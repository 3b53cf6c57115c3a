/*
 * Declares four Retrofit calls on room managers. Each posts its body to the shared endpoint under
 * module NIMO_TAF and is selected by functionName, which here matches the method name. Only
 * checkRoomManager and getRoomManagerList return typed data, while fireRoomManager and
 * setRoomManager return TafNoReturnRsp.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.calnorel.wup.nimobase.CheckRoomManagerReq;
import com.calnorel.wup.nimobase.CheckRoomManagerRsp;
import com.calnorel.wup.nimobase.FireRoomManagerReq;
import com.duowan.NimoStreamer.GetRoomManagerListReq;
import com.dallevex.nimo.entity.jce.GetRoomManagerListRsp;
import com.calnorel.wup.nimobase.SetRoomManagerReq;

import huya.com.network.base.annotation.ModuleParam;
import huya.com.network.base.annotation.UdbParam;
import huya.com.network.base.response.TafNoReturnRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RoomManagerService {

    @UdbParam(functionName = "checkRoomManager")
    @ModuleParam(moduleName = "NIMO_TAF")
    @POST("https://wup.live.example")
    Observable<CheckRoomManagerRsp> checkRoomManager(@Body CheckRoomManagerReq request);

    @UdbParam(functionName = "fireRoomManager")
    @ModuleParam(moduleName = "NIMO_TAF")
    @POST("https://wup.live.example")
    Observable<TafNoReturnRsp> fireRoomManager(@Body FireRoomManagerReq request);

    /**
     * This call's request type is from NimoStreamer and its response type from the entity jce
     * package, unlike the other three calls, which use nimobase for their requests.
     */
    @UdbParam(functionName = "getRoomManagerList")
    @ModuleParam(moduleName = "NIMO_TAF")
    @POST("https://wup.live.example")
    Observable<GetRoomManagerListRsp> getRoomManagerList(@Body GetRoomManagerListReq request);

    @UdbParam(functionName = "setRoomManager")
    @ModuleParam(moduleName = "NIMO_TAF")
    @POST("https://wup.live.example")
    Observable<TafNoReturnRsp> setRoomManager(@Body SetRoomManagerReq req);
}
