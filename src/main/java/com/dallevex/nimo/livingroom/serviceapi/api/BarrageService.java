/*
 * Declares two Retrofit calls, sending a chat message and fetching hot words by language. Both
 * post to the same gateway URL under module NIMO_TAF and differ only in the @UdbParam function
 * name and the body type.
 */
package com.dallevex.nimo.livingroom.serviceapi.api;

import com.dallevex.nimo.livingroom.serviceapi.request.GetByLanguageReq;
import com.dallevex.nimo.livingroom.serviceapi.response.HotWordsRsp;

import com.dallevex.nimo.entity.jce.SendMessageReq;
import com.dallevex.nimo.entity.jce.SendMessageRsp;
import huya.com.network.base.annotation.ModuleParam;
import huya.com.network.base.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BarrageService {

    /**
     * The returned Observable does no network work until it is subscribed. The request object
     * becomes the body through the converter configured on the Retrofit instance.
     */
    @POST("https://wup.live-app.example")
    @UdbParam(functionName = "sendMessage")
    @ModuleParam(moduleName = "NIMO_TAF")
    Observable<SendMessageRsp> sendMessage(@Body SendMessageReq sendMessageReq);

    /**
     * Uses the same endpoint and module as sendMessage, so the function name and the body type are
     * what set it apart.
     */
    @POST("https://wup.live-app.example")
    @UdbParam(functionName = "getHotWords")
    @ModuleParam(moduleName = "NIMO_TAF")
    Observable<HotWordsRsp> getHotWords(@Body GetByLanguageReq getByLanguageReq);
}
