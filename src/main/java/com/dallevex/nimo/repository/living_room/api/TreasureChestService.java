/*
 * Declares three Retrofit POST calls for box tasks, under module NIMO_TAF and one shared address,
 * each sending its request as the body and returning an RxJava Observable of the typed reply. The
 * request and response types come from four packages, so imports must be matched per method.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.duowan.NimoStreamer.FinishBoxTaskReq;
import com.calnorel.wup.nimobase.FinishBoxTaskRsp;
import huya.com.libcommon.udb.bean.taf.GetBoxTaskPrizeReq;
import com.calnorel.wup.nimobase.GetBoxTaskPrizeRsp;
import com.dallevex.nimo.entity.jce.GetUserBoxTaskInfoReq;
import com.dallevex.nimo.entity.jce.GetUserBoxTaskInfoRsp;

import huya.com.network.base.annotation.ModuleParam;
import huya.com.network.base.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TreasureChestService {
   @ModuleParam(moduleName = "NIMO_TAF")
   @UdbParam(functionName = "getUserBoxInfo")
   @POST("https://api.example")
   Observable<GetUserBoxTaskInfoRsp> getUserBoxTaskInfo(@Body GetUserBoxTaskInfoReq req);

   @ModuleParam(moduleName = "NIMO_TAF")
   @UdbParam(functionName = "finishBoxTask")
   @POST("https://api.example")
   Observable<FinishBoxTaskRsp> finishBoxTask(@Body FinishBoxTaskReq req);

   @ModuleParam(moduleName = "NIMO_TAF")
   @UdbParam(functionName = "getBoxTaskPrize")
   @POST("https://api.example")
   Observable<GetBoxTaskPrizeRsp> getBoxTaskPrize(@Body GetBoxTaskPrizeReq req);
}
