/*
 * Retrofit interface for task calls. getReJoin returns a Completable, so callers learn only
 * success or failure. isExchange yields an ActivityTaskRsp. receiveFrame posts an HttpProxyReq.
 */
package com.dallevex.nimo.common.task.taskapi.api;

import com.dallevex.nimo.common.update.serviceapi.request.ReJoinRequest;
import com.dallevex.nimo.livingroom.serviceapi.response.ActivityTaskRsp;

import com.calnorel.wup.nimobase.HttpProxyReq;
import com.calnorel.wup.nimobase.HttpProxyRsp;
import huya.com.network.base.annotation.ModuleParam;
import huya.com.network.base.annotation.UdbParam;

import io.reactivex.Completable;
import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TaskService {
    /**
     *  重新加入窗口
     */
    @POST("https://follow.streaming.example/oversea/app/api/v1/chip/requestIsNeedRenewWindow")
    Completable getReJoin(@Body ReJoinRequest request);

    /**
     * 判断是否有兑换信息
     */
    @POST("https://follow.streaming.example/oversea/app/api/v1/chip/isExchange")
    Observable<ActivityTaskRsp> isExchange(@Body ReJoinRequest request);

    /**
     * Used by TaskModelImpl.fetchActivityTask whenever the gray-release switch is not 1. The
     * UdbParam and ModuleParam annotations are read by the network layer.
     */
    @UdbParam(functionName = "httpProxy")
    @ModuleParam(moduleName = "NIMO_TAF")
    @POST("https://wup.streaming.example")
    Observable<HttpProxyRsp> receiveFrame(@Body HttpProxyReq proxyReq);
}
