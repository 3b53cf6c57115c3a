/*
 * Declares a Retrofit interface for four room-manager calls: list, check, set and fire. Each
 * method posts its request object as the body to one absolute URL, which Retrofit uses in place of
 * any base URL. Each returns an RxJava Observable, so the Retrofit instance needs an RxJava call
 * adapter. Besides the types, the functionName value under the NIMO_TAF module is the only
 * per-call difference.
 */
package com.dallevex.nimo.livingroom.serviceapi.api;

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

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getRoomManagerList")
    @POST("https://gateway.example")
    Observable<GetRoomManagerListRsp> getRoomManagerList(@Body GetRoomManagerListReq data);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "checkRoomManager")
    @POST("https://gateway.example")
    Observable<CheckRoomManagerRsp> checkRoomManager(@Body CheckRoomManagerReq data);

    /**
     * setRoomManager and fireRoomManager share the TafNoReturnRsp response type instead of a
     * response type specific to each call.
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "setRoomManager")
    @POST("https://gateway.example")
    Observable<TafNoReturnRsp> setRoomManager(@Body SetRoomManagerReq data);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "fireRoomManager")
    @POST("https://gateway.example")
    Observable<TafNoReturnRsp> fireRoomManager(@Body FireRoomManagerReq data);
}
