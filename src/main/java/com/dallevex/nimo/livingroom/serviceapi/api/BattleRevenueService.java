/*
 * Declares a single Retrofit call, getPanelswitch, posted to the gateway under function name
 * httpProxy and module NIMO_TAF.
 */
package com.dallevex.nimo.livingroom.serviceapi.api;

import com.calnorel.wup.nimobase.HttpProxyReq;
import com.calnorel.wup.nimobase.HttpProxyRsp;
import huya.com.network.base.annotation.ModuleParam;
import huya.com.network.base.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BattleRevenueService {

    /**
     * The Java name and the wire function differ. The body is a general HttpProxyReq, so what
     * comes back depends on what the caller puts into that request.
     */
    @POST("https://wup.live-app.example")
    @UdbParam(functionName = "httpProxy")
    @ModuleParam(moduleName = "NIMO_TAF")
    Observable<HttpProxyRsp> getPanelswitch(@Body HttpProxyReq httpProxyReq);
}
