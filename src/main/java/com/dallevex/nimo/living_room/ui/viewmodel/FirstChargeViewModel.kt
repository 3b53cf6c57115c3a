/*
 * Fetches the one-diamond first-charge lottery status and stores the response in lotteryStatus, or
 * null when the request fails.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.repository.living_room.model.impl.FirstChargeModelImpl
import com.calnorel.wup.nimo_buss_payment.GetOneDiamondLotteryStatusRsp

class FirstChargeViewModel : BaseViewModel() {

    /**
     * Null means the last request failed or that no request has completed yet.
     */
    private val lotteryStatus =
        androidx.lifecycle.MutableLiveData<GetOneDiamondLotteryStatusRsp?>()
    private val model = FirstChargeModelImpl()

    /**
     * 获取首充活动状态
     */
    fun fetchStatus() {
        val disposable = model.getOneDiamondLotteryStatus2()
            .subscribe({
                handleStatusResponse(it)
            }, {
                handleStatusError(it)
            })
        addDisposable(disposable)
    }

    /**
     * 首充活动状态响应
     */
    private fun handleStatusResponse(getOneDiamondRewardRsp: GetOneDiamondLotteryStatusRsp) {
        lotteryStatus.value = getOneDiamondRewardRsp
    }

    /**
     * 首充活动状态错误响应
     */
    private fun handleStatusError(it: Throwable) {
        lotteryStatus.value = null
    }
}
