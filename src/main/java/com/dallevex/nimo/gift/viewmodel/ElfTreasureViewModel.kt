/*
 * Reports whether the elf-treasure feature is on and fetches the current round's gift info for the
 * user into a LiveData.
 */
package com.dallevex.nimo.gift.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.gift.api.LivingRoomServiceNs
import com.dallevex.nimo.gift.manager.GiftAbTestManager
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.supertreasureservant.GetCurrentRoundInfoReq
import com.calnorel.wup.supertreasureservant.RoundGiftInfo
import huya.com.network.manager.NetworkCoreManager

/**
 * @Desc:精灵宝藏vm
 */
class ElfTreasureViewModel:BaseViewModel() {

    private val roundInfoLiveData = MutableLiveData<RoundGiftInfo?>()

    /**
     * Read once, on the first isEnabled call, and cached for the ViewModel's life, so a later
     * change in GiftAbTestManager is not seen.
     */
    private val abTest by lazy { GiftAbTestManager.isElfTreasureEnabled() }

   fun getRoundInfoLiveData() = roundInfoLiveData

    fun isEnabled():Boolean = abTest


    fun fetchRoundInfo(){
        val req = GetCurrentRoundInfoReq()
        req.tUserId = NetworkCoreManager.getInstance().userId
        val observer =NS.get(LivingRoomServiceNs::class.java).getCurrentRoundInfo(req)
        subscribeWithCallbacks(
            observer,
            {
                // A null reply, or one without tRoundInfo, sets null; an error only logs and keeps
                // the last value.
                roundInfoLiveData.value = it?.tRoundInfo },
            {  LogUtil.info("ElfTreasureViewModel", "error: ${it?.localizedMessage}") }
        )
    }
}
