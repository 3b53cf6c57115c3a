/*
 * Declares one Retrofit call whose Java name differs from its remote function: getPanelswitch is
 * sent with functionName httpProxy, posting an HttpProxyReq body to the shared endpoint under
 * NIMO_TAF.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.nimo.entity.jce.HttpProxyReq;
import com.dallevex.nimo.entity.jce.HttpProxyRsp;

import huya.com.network.base.annotation.ModuleParam;
import huya.com.network.base.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BattleRevenueService {

    @UdbParam(functionName = "httpProxy")
    @ModuleParam(moduleName = "NIMO_TAF")
    @POST("https://wup.live.example")
    Observable<HttpProxyRsp> getPanelswitch(@Body HttpProxyReq req);
}
