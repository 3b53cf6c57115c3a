/*
 * Loads random-effect progress per gift id, showing the cached reply for that gift at once and
 * replacing it when the request returns.
 */
package com.dallevex.nimo.gift.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.gift.api.RandomGiftService
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.giftlist.GetRandomEffectProgressReq
import com.calnorel.wup.giftlist.GetRandomEffectProgressRsp
import huya.com.network.manager.NetworkCoreManager

class RandomGiftViewModel : BaseViewModel() {

    val progressLiveData: MutableLiveData<GetRandomEffectProgressRsp?> = MutableLiveData()

    // last known progress per gift id, shown before the new request returns
    private val progressCache: LinkedHashMap<Int, GetRandomEffectProgressRsp?> = linkedMapOf()

    fun loadProgress(giftId: Int) {
        // This is null if the gift was never loaded. For example, after gift 7 returned reply A, a
        // new call for 7 emits A at once, then the new reply B.
        progressLiveData.value = progressCache[giftId]

        val req = GetRandomEffectProgressReq()
        req.iGiftID = giftId
        req.tUser = NetworkCoreManager.getInstance().userId
        subscribeWithCallbacks(NS.get(RandomGiftService::class.java)
                .getRandomEffectProgress(req),
                {
                    if (it != null) {
                        // Null replies are not cached, so the previous entry survives, but null is
                        // still emitted below.
                        progressCache[giftId] = it
                    }
                    progressLiveData.value = it
                },
                {
                    // Errors only log, so observers keep the cached value emitted at the start.
                    LogUtil.info("RandomGiftViewModel", "error: ${it?.localizedMessage}")
                }
        )
    }
}
