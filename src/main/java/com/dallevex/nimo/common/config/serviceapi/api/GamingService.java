/*
 * Retrofit endpoint that posts a box-lottery whitelist request to a fixed address and emits the
 * response as an RxJava Observable, tagged with a module name and function name through custom
 * annotations.
 */
package com.dallevex.nimo.common.config.serviceapi.api;

import huya.com.libcommon.udb.bean.taf.BoxLotteryIsInWhiteListReq;
import huya.com.libcommon.udb.bean.taf.BoxLotteryIsInWhiteListRsp;
import huya.com.network.base.annotation.ModuleParam;
import huya.com.network.base.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GamingService {
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "boxLotteryIsInWhiteList")
    @POST("https://wup.service.example")    Observable<BoxLotteryIsInWhiteListRsp> boxLotteryIsInWhiteList(@Body BoxLotteryIsInWhiteListReq req);
}
