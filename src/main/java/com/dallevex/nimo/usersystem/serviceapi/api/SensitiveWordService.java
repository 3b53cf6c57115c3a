/*
 * Retrofit calls to add, list and remove a room's sensitive words. Like the message-center
 * service, all three POST to one shared URL under the NIMO_TAF module name and differ only in the
 * @UdbParam function name.
 */
package com.dallevex.nimo.usersystem.serviceapi.api;

import huya.com.libcommon.udb.bean.taf.AddSensitiveWordReq;
import huya.com.libcommon.udb.bean.taf.AddSensitiveWordRsp;
import com.duowan.NimoStreamer.GetSensitiveWordListReq;
import com.duowan.NimoStreamer.GetSensitiveWordListRsp;
import com.calnorel.wup.nimobase.RemoveSensitiveWordReq;
import com.calnorel.wup.nimobase.RemoveSensitiveWordRsp;
import huya.com.network.base.annotation.ModuleParam;
import huya.com.network.base.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SensitiveWordService {
    /**
     * 增加房间敏感词
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "addRoomSensitiveWord")
    @POST("https://wup.streaming.example")
    Observable<AddSensitiveWordRsp> addRoomSensitiveWord(@Body AddSensitiveWordReq req);

    /**
     * 敏感词列表
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getRoomSensitiveWordList")
    @POST("https://wup.streaming.example")
    Observable<GetSensitiveWordListRsp> getRoomSensitiveWordList(@Body GetSensitiveWordListReq req);

    /**
     * 移除房间敏感词
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "removeRoomSensitiveWord")
    @POST("https://wup.streaming.example")
    Observable<RemoveSensitiveWordRsp> removeRoomSensitiveWord(@Body RemoveSensitiveWordReq reqq);

}
