/*
 * Fetches the one-diamond lottery status using the network base parameters and publishes the reply
 * on lotteryStatusLiveData. The work runs on the io scheduler and is delivered on the main thread.
 */
package com.dallevex.nimo.gift.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.gift.api.FirstChargeService
import com.calnorel.wup.nimo_buss_payment.GetOneDiamondLotteryStatusReq
import com.calnorel.wup.nimo_buss_payment.GetOneDiamondLotteryStatusRsp
import huya.com.network.manager.NetworkCoreManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FirstChargeViewModel : BaseViewModel() {

    val lotteryStatusLiveData: MutableLiveData<GetOneDiamondLotteryStatusRsp?> = MutableLiveData()

    fun fetchLotteryStatus() {
        val req = GetOneDiamondLotteryStatusReq()
        req.baseParam = NetworkCoreManager.getInstance().baseParam

        addDisposable(NS.get(FirstChargeService::class.java)
                .getOneDiamondLotteryStatus(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    lotteryStatusLiveData.value = it
                }, {
                    // Null stands for failure here, so observers cannot tell an error from a null
                    // reply.
                    lotteryStatusLiveData.value = null
                }))
    }
}
