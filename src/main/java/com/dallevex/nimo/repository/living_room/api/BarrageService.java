/*
 * Declares two Retrofit calls that both POST a request body to the same endpoint under module
 * NIMO_TAF, so the functionName in @UdbParam is the only annotation that tells them apart.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.nimo.entity.jce.SendMessageReq;
import com.dallevex.nimo.entity.jce.SendMessageRsp;
import com.dallevex.nimo.repository.living_room.bean.HotWordsRsp;
import com.dallevex.nimo.repository.living_room.request.GetByLanguageReq;

import huya.com.network.base.annotation.ModuleParam;
import huya.com.network.base.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BarrageService {

    @UdbParam(functionName = "getHotWords")
    @ModuleParam(moduleName = "NIMO_TAF")
    @POST("https://wup.live.example")
    Observable<HotWordsRsp> getHotWords(@Body GetByLanguageReq req);

    /**
     * Returns a cold Observable: no message is posted until something subscribes, and each
     * subscription sends it again.
     */
    @UdbParam(functionName = "sendMessage")
    @ModuleParam(moduleName = "NIMO_TAF")
    @POST("https://wup.live.example")
    Observable<SendMessageRsp> sendMessage(@Body SendMessageReq req);

}
