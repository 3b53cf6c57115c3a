package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.duowan.NimoStreamer.FinishBoxTaskReq;
import com.calnorel.wup.nimobase.FinishBoxTaskRsp;
import huya.com.libcommon.udb.bean.taf.GetBoxTaskPrizeReq;
import com.calnorel.wup.nimobase.GetBoxTaskPrizeRsp;
import com.calnorel.wup.nimobase.GetUserBoxTaskInfoReq;
import com.calnorel.wup.nimobase.GetUserBoxTaskInfoRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * Description: 宝箱任务服务
 */
@NSApi(WupProtocol.class)
@WupServant("nimoui")
public interface TreasureChestServiceNs {


    /**
     * 获取宝箱任务信息
     */
    @WupFunc("getUserBoxInfo")
    Observable<GetUserBoxTaskInfoRsp> getUserBoxTaskInfo(@Body GetUserBoxTaskInfoReq req);

    /**
     * 完成宝箱任务
     */
    @WupFunc("finishBoxTask")
    Observable<FinishBoxTaskRsp> finishBoxTask(@Body FinishBoxTaskReq req);

    /**
     * 领取宝箱礼物接口
     */
    @WupFunc("getBoxTaskPrize")
    Observable<GetBoxTaskPrizeRsp> getBoxTaskPrize(@Body GetBoxTaskPrizeReq req);
}
