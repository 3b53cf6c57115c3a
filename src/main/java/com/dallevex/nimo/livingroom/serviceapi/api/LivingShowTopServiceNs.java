/*
 * Declares GetShowRoomAudienceList on the "nimoui" servant with the same request and response
 * types as LivingShowTopService, and the @WupFunc value keeps its capital G independent of the
 * lower-case Java method name.
 */
package com.dallevex.nimo.livingroom.serviceapi.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;

import com.duowan.NimoStreamer.GetRoomAudienceListReq;
import com.duowan.NimoStreamer.GetRoomAudienceListRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(WupProtocol.class)
@WupServant("nimoui")
public interface LivingShowTopServiceNs {
    @WupFunc("GetShowRoomAudienceList")
    Observable<GetRoomAudienceListRsp> getShowRoomAudienceList(@Body GetRoomAudienceListReq body);
}
