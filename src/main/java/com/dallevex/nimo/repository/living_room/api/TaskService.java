/*
 * Sends the httpProxy call as a plain Retrofit POST to a fixed endpoint, routed by @ModuleParam
 * and @UdbParam rather than NSApi.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.calnorel.wup.nimobase.HttpProxyReq;
import com.calnorel.wup.nimobase.HttpProxyRsp;

import huya.com.network.base.annotation.ModuleParam;
import huya.com.network.base.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TaskService {
    /**
     * Module NIMO_TAF plus function httpProxy pick the remote handler.
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "httpProxy")
    @POST("https://wup.service.example")
    Observable<HttpProxyRsp> receiveFrame(@Body HttpProxyReq req);

}
