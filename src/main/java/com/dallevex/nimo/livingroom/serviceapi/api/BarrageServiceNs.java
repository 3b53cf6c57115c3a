/*
 * Mirrors BarrageService's two calls through the @NSApi WupProtocol interface, with servant nimoui
 * and one @WupFunc name per method. Request and response types match the Retrofit version, so a
 * signature change in one has a counterpart in the other.
 */
package com.dallevex.nimo.livingroom.serviceapi.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.dallevex.nimo.livingroom.serviceapi.request.GetByLanguageReq;
import com.dallevex.nimo.livingroom.serviceapi.response.HotWordsRsp;

import com.dallevex.nimo.entity.jce.SendMessageReq;
import com.dallevex.nimo.entity.jce.SendMessageRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

@WupServant("nimoui")
@NSApi(WupProtocol.class)
public interface BarrageServiceNs {

    /**
     * The function string is spelled exactly as in BarrageService.sendMessage.
     */
    @WupFunc("sendMessage")
    Observable<SendMessageRsp> sendMessage(@Body SendMessageReq sendMessageReq);

    /**
     * The request type and the function name getHotWords are the same as in the Retrofit
     * interface.
     */
    @WupFunc("getHotWords")
    Observable<HotWordsRsp> getHotWords(@Body GetByLanguageReq getByLanguageReq);
}
