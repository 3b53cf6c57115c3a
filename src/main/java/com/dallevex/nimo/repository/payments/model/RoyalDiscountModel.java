/*
 * Checks a noble discount by passing the request straight to the IRoyalDiscountService obtained
 * from NS.get, with no envelope unwrapping.
 */
package com.dallevex.nimo.repository.payments.model;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.repository.payments.api.IRoyalDiscountService;
import com.calnorel.wup.noble.CheckNobleDiscountReq;
import com.calnorel.wup.noble.CheckNobleDiscountRsp;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class RoyalDiscountModel {

    /**
     * Only subscribeOn(io) is applied, with no observeOn, so subscribers that touch the UI must
     * switch threads themselves.
     */
    public Observable<CheckNobleDiscountRsp> checkNobleDiscount2(CheckNobleDiscountReq req) {
        return ((IRoyalDiscountService) NS.get(IRoyalDiscountService.class)).checkNobleDiscount(req)
                .subscribeOn(Schedulers.io());
    }
}
