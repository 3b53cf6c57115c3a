/*
 * Requests the one-diamond lottery status through FirstChargeService and returns an Observable
 * that subscribes on Schedulers.io() and emits on the Android main thread.
 */
package com.dallevex.nimo.repository.living_room.model.impl

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.repository.living_room.api.FirstChargeService
import com.dallevex.nimo.repository.living_room.model.IFirstChargeModel
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.calnorel.wup.nimo_buss_payment.GetOneDiamondLotteryStatusReq
import com.calnorel.wup.nimo_buss_payment.GetOneDiamondLotteryStatusRsp

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FirstChargeModelImpl : IFirstChargeModel {

    fun getOneDiamondLotteryStatus2() : Observable<GetOneDiamondLotteryStatusRsp> {
        val request = GetOneDiamondLotteryStatusReq()
        // The method takes no arguments. The only field set is baseParam from
        // RepositoryUtil.buildBaseParam(), which is built when the method is called rather than at
        // subscription.
        request.baseParam = RepositoryUtil.buildBaseParam()
        return NS.get(FirstChargeService::class.java)
                .getOneDiamondLotteryStatus(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

}
