/*
 * Declares one call that names checkNobleDiscount in @WupFunc under WupProtocol, using a servant
 * name different from the other services here. It returns an RxJava Observable of
 * CheckNobleDiscountRsp.
 */
package com.dallevex.nimo.repository.payments.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.noble.CheckNobleDiscountReq;
import com.calnorel.wup.noble.CheckNobleDiscountRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(WupProtocol.class)
@WupServant("nimoui")
public interface IRoyalDiscountService {

    @WupFunc("checkNobleDiscount")
    Observable<CheckNobleDiscountRsp> checkNobleDiscount(@Body CheckNobleDiscountReq req);

}
