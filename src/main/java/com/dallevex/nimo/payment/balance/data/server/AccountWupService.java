/*
 * Declares two remote calls on the "nimojavaui" servant using the Wup protocol. Both take the same
 * WaterListReq type and return an Observable of their own response type.
 */
package com.dallevex.nimo.payment.balance.data.server;

import com.duowan.NimoBuss.RoyalDiamondDetailRsp;
import com.duowan.NimoBuss.WaterListReq;
import com.duowan.NimoBuss.WaterListRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;

import io.reactivex.Observable;

@WupServant("nimojavaui")
@NSApi(WupProtocol.class)
public interface AccountWupService {
    @WupFunc(value = "queryWaterList")
    Observable<WaterListRsp> queryChargeAccountDetails(WaterListReq request);

    @WupFunc(value = "queryRoyalDiamondDetail")
    Observable<RoyalDiamondDetailRsp> queryRoyalDiamondDetail(WaterListReq request);
}
