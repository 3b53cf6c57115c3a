/*
 * Declares three Retrofit POST calls for box tasks, all sent to the same absolute URL and all
 * tagged with the NIMO_TAF module. They differ only in the @UdbParam function name and in their
 * request and response types, which are drawn from three different packages.
 */
package com.dallevex.nimo.livingroom.serviceapi.api;

import com.duowan.NimoStreamer.FinishBoxTaskReq;
import com.calnorel.wup.nimobase.FinishBoxTaskRsp;
import huya.com.libcommon.udb.bean.taf.GetBoxTaskPrizeReq;
import huya.com.libcommon.udb.bean.taf.GetBoxTaskPrizeRsp;
import com.calnorel.wup.nimobase.GetUserBoxTaskInfoReq;
import com.calnorel.wup.nimobase.GetUserBoxTaskInfoRsp;
import huya.com.network.base.annotation.ModuleParam;
import huya.com.network.base.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * @Description: 宝箱
 */
public interface TreasureChestService {

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getUserBoxInfo")
    @POST("https://wup.example")
    Observable<GetUserBoxTaskInfoRsp> getUserBoxTaskInfo(@Body GetUserBoxTaskInfoReq req);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "finishBoxTask")
    @POST("https://wup.example")
    Observable<FinishBoxTaskRsp> finishBoxTask(@Body FinishBoxTaskReq req);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getBoxTaskPrize")
    @POST("https://wup.example")
    Observable<GetBoxTaskPrizeRsp> getBoxTaskPrize(@Body GetBoxTaskPrizeReq req);


}
