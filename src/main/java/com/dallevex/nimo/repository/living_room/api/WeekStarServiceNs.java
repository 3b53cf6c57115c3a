/*
 * Declares two WUP calls on the "nimosailui" servant for weekly gift data: an anchor's gift info
 * and the rob-gift panel. Both take the same AnchorWeekGiftRankReq body and return Observables of
 * different response types.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.weekrank.AnchorGiftInfoRsp;
import com.calnorel.wup.weekrank.AnchorWeekGiftRankReq;
import com.calnorel.wup.weekrank.RobGiftPanelRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * The Java method robGiftInfo maps to the remote function "robGiftPanel", so renaming the method
 * does not change what is called.
 */
@NSApi(value = WupProtocol.class)
@WupServant("nimosailui")
public interface WeekStarServiceNs {
    /**
     * 主播礼物信息
     */
    @WupFunc("anchorGiftInfo")
    Observable<AnchorGiftInfoRsp> anchorGiftInfo(@Body AnchorWeekGiftRankReq anchorWeekGiftRankReq);

    /**
     * 抢礼物面板
     */
    @WupFunc("robGiftPanel")
    Observable<RobGiftPanelRsp> robGiftInfo(@Body AnchorWeekGiftRankReq anchorWeekGiftRankInfoReq);
}
