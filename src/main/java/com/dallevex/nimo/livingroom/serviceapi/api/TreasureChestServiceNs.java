/*
 * Declares the same three box-task calls as TreasureChestService, here routed through
 * @NSApi(WupProtocol.class) to the "nimoui" servant. The @WupFunc names match the @UdbParam names
 * there, and the request and response types are the same.
 */
package com.dallevex.nimo.livingroom.serviceapi.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;

import com.duowan.NimoStreamer.FinishBoxTaskReq;
import com.calnorel.wup.nimobase.FinishBoxTaskRsp;
import huya.com.libcommon.udb.bean.taf.GetBoxTaskPrizeReq;
import huya.com.libcommon.udb.bean.taf.GetBoxTaskPrizeRsp;
import com.calnorel.wup.nimobase.GetUserBoxTaskInfoReq;
import com.calnorel.wup.nimobase.GetUserBoxTaskInfoRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * @Description: 宝箱
 */
@NSApi(WupProtocol.class)
@WupServant("nimoui")
public interface TreasureChestServiceNs {

    /**
     * As in the Retrofit version, the Java name getUserBoxTaskInfo maps to the function
     * getUserBoxInfo.
     */
    @WupFunc("getUserBoxInfo")
    Observable<GetUserBoxTaskInfoRsp> getUserBoxTaskInfo(@Body GetUserBoxTaskInfoReq req);

    @WupFunc("finishBoxTask")
    Observable<FinishBoxTaskRsp> finishBoxTask(@Body FinishBoxTaskReq req);

    @WupFunc("getBoxTaskPrize")
    Observable<GetBoxTaskPrizeRsp> getBoxTaskPrize(@Body GetBoxTaskPrizeReq req);


}
