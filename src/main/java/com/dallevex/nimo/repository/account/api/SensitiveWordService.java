/*
 * Declares Retrofit POST calls that add, list and remove room sensitive words, each returning an
 * RxJava Observable of its response type. All three go to the same endpoint under module
 * "NIMO_TAF" and are told apart only by the function name in @UdbParam.
 */
package com.dallevex.nimo.repository.account.api;

import com.dallevex.nimo.entity.jce.AddSensitiveWordReq;
import com.dallevex.nimo.entity.jce.AddSensitiveWordRsp;
import com.dallevex.nimo.entity.jce.GetSensitiveWordListReq;
import com.dallevex.nimo.entity.jce.GetSensitiveWordListRsp;
import com.dallevex.nimo.entity.jce.RemoveSensitiveWordReq;
import com.calnorel.wup.nimobase.RemoveSensitiveWordRsp;

import huya.com.network.base.annotation.ModuleParam;
import huya.com.network.base.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SensitiveWordService {
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "addRoomSensitiveWord")
    @POST("https://wup.backend.example")
    Observable<AddSensitiveWordRsp> addRoomSensitiveWord(@Body AddSensitiveWordReq req);

    /**
     * Same endpoint and module as the add call; only the function name and request and response
     * types differ.
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getRoomSensitiveWordList")
    @POST("https://wup.backend.example")
    Observable<GetSensitiveWordListRsp> getRoomSensitiveWordList(@Body GetSensitiveWordListReq req);

    /**
     * The response type for removal comes from the nimobase package, unlike the other two
     * responses.
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "removeRoomSensitiveWord")
    @POST("https://wup.backend.example")
    Observable<RemoveSensitiveWordRsp> removeRoomSensitiveWord(@Body RemoveSensitiveWordReq req);

}
