/*
 * Declares three calls, each annotated with a function name in @WupFunc under the servant name and
 * WupProtocol given on the interface, and each returning an RxJava Observable of its response
 * type.
 */
package com.dallevex.nimo.repository.payments.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimo_buss.RoyalDiamondDetailRsp;
import com.calnorel.wup.nimo_buss.WaterListReq;
import com.calnorel.wup.nimo_buss.WaterListRsp;
import com.calnorel.wup.nimo_buss_payment.PaymentCodeIsExistParam;
import com.calnorel.wup.nimo_buss_payment.PaymentCodeIsExistRsp;

import io.reactivex.Observable;

@WupServant("nimojavaui")
@NSApi(WupProtocol.class)
public interface AccountWupService {
    @WupFunc("queryWaterList")
    public Observable<WaterListRsp> queryChargeAccountDetails(WaterListReq req);

    /**
     * Takes the same WaterListReq type as queryChargeAccountDetails, so one request object fits
     * both the journal list and the diamond detail query.
     */
    @WupFunc("queryRoyalDiamondDetail")
    public Observable<RoyalDiamondDetailRsp> queryRoyalDiamondDetail(WaterListReq req);

    @WupFunc("paymentCodeIsExist")
    public Observable<PaymentCodeIsExistRsp> queryPaymentCodeIsExist(PaymentCodeIsExistParam param);
}
