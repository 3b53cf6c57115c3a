/*
 * Retrofit interface that POSTs a SendMessageReq body to a path whose prefix is inserted unescaped
 * (encoded = true), returning the response as an Observable.
 */
package com.dallevex.nimogameassist.ui.liveroom.publicscreen;

import com.dallevex.nimo.entity.jce.SendMessageReq;
import com.dallevex.nimo.entity.jce.SendMessageRsp;
import com.dallevex.nimogameassist.core.http.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface SendMessageService {
    @POST("{prefix}/nimoui/sendMessage") @UdbParam(key = "sendMessage", value = "nimoui")
    Observable<SendMessageRsp> SendMessageReq(@Path(value = "prefix", encoded = true) String protectedUdbPrefix, @Body SendMessageReq req);
}
