/*
 * Fetches a show room's audience list by posting a GetRoomAudienceListReq to a WUP endpoint
 * through Retrofit.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.duowan.NimoStreamer.GetRoomAudienceListReq;
import com.duowan.NimoStreamer.GetRoomAudienceListRsp;

import huya.com.network.base.annotation.ModuleParam;
import huya.com.network.base.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface  LivingShowTopService {
    /**
     * The function name GetShowRoomAudienceList starts with a capital letter, unlike the Java
     * method. Keep that spelling when editing the annotation.
     */
    @POST("https://wup.streaming.example")
    @UdbParam(functionName = "GetShowRoomAudienceList")
    @ModuleParam(moduleName = "NIMO_TAF")
    Observable<GetRoomAudienceListRsp> getShowRoomAudienceList(@Body GetRoomAudienceListReq getRoomAudienceListReq);
}
