/*
 * Two remote calls for top-up incentives, a first-charge activity and a one-diamond activity, on a
 * servant distinct from the one most interfaces in this package use.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimo_buss.FirstChargeActiveReq;
import com.duowan.NimoBuss.FirstChargeActiveRsp;
import com.calnorel.wup.nimo_buss.OneDiamondActivityReq;
import com.calnorel.wup.nimo_buss.OneDiamondActivityRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(WupProtocol.class)
@WupServant(value = "nimojavaui")
public interface ChargeIncentiveServiceNs {
    /**
     * This call returns its response wrapped in NSResponse, so subscribers receive the wrapper
     * rather than FirstChargeActiveRsp itself; that response type also comes from a different
     * package than its request.
     */
    @WupFunc("active")
    Observable<NSResponse<FirstChargeActiveRsp>> getChargeIncentiveBagInfo(@Body FirstChargeActiveReq req);

    @WupFunc(value = "joinOneDiamondActivity")
    Observable<OneDiamondActivityRsp> getOneDiamondChargeInfo(@Body OneDiamondActivityReq req);
}
