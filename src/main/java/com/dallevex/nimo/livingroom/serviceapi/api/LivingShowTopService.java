/*
 * Posts a GetRoomAudienceListReq to the shared function-name URL and emits the decoded
 * GetRoomAudienceListRsp.
 */
package com.dallevex.nimo.livingroom.serviceapi.api;

import com.duowan.NimoStreamer.GetRoomAudienceListReq;
import com.duowan.NimoStreamer.GetRoomAudienceListRsp;
import huya.com.network.base.annotation.ModuleParam;
import huya.com.network.base.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LivingShowTopService {
    /**
     * The capitalised functionName, not the lower-case Java method name, is what names the remote
     * function.
     */
    @UdbParam(functionName = "GetShowRoomAudienceList")
    @ModuleParam(moduleName = "NIMO_TAF")
    @POST("https://wup.live-platform.example")
    Observable<GetRoomAudienceListRsp> getShowRoomAudienceList(@Body GetRoomAudienceListReq body);
}
