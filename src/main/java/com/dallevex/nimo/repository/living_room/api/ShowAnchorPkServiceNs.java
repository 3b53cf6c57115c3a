package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.pkbase.DoPKRidiculeReq;
import com.calnorel.wup.pkbase.DoPKRidiculeRsp;
import com.calnorel.wup.pkbase.PKFanListReq;
import com.calnorel.wup.pkbase.PKFanListRsp;
import com.duowan.Nimo.PKSummaryReq;
import com.duowan.Nimo.PKSummaryRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * Description: 直播pk服务
 */
@NSApi(WupProtocol.class)
@WupServant("nimoui")
public interface ShowAnchorPkServiceNs {


    /**
     * 获取排名
     */
    @WupFunc("getPKFanList")
    Observable<PKFanListRsp> getPKFanList(@Body PKFanListReq req);

    /**
     * 获取结束总结
     */
    @WupFunc("getPKSummary")
    Observable<PKSummaryRsp> getPKSummary(@Body PKSummaryReq req);

    /**
     * 发送嘲讽pk对手
     */
    @WupFunc("doPKRidicule")
    Observable<DoPKRidiculeRsp> doPKRidicule(@Body DoPKRidiculeReq req);

}
