/*
 * Declares remote calls for live-room chat: sending a text message, fetching hot words for a
 * language, and sending a paid chat message. Each method takes its request object as the @Body and
 * returns an RxJava Observable of the matching response.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimobase.GetByLanguageReq;
import com.calnorel.wup.nimobase.HotWordsRsp;
import com.dallevex.nimo.entity.jce.SendMessageReq;
import com.dallevex.nimo.entity.jce.SendMessageRsp;
import com.calnorel.wup.paychat.SendPayChatReq;
import com.calnorel.wup.paychat.SendPayChatRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(WupProtocol.class)
@WupServant(value = "nimoui")
public interface BarrageServiceNs {

    @WupFunc("sendMessage")
    Observable<SendMessageRsp> sendMessage(@Body SendMessageReq req);


    @WupFunc("getHotWords")
    Observable<HotWordsRsp> getHotWords(@Body GetByLanguageReq req);

    @WupFunc("sendPayChat")
    Observable<SendPayChatRsp> sendPayChatMessage(@Body SendPayChatReq req);
}
