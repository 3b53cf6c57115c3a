/*
 * Fetches the business card for a clicked anchor and publishes the response through cardData,
 * which starts as null and goes back to null on clearCardData.
 */
package com.dallevex.nimo.businesscard

import androidx.lifecycle.MutableLiveData

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.IBusinessCardService
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.commons.base.BaseViewModel
import com.calnorel.wup.userinfocard.GetBusinessCardReq
import com.calnorel.wup.userinfocard.GetBusinessCardRsp

class BusinessCardViewModel : BaseViewModel() {

    //名片数据
    val cardData = MutableLiveData<GetBusinessCardRsp?>(null)

    /**
     * 获取名片信息
     */
    fun loadBusinessCard(anchorUid: Long) {
        // The request carries both the signed-in user and the clicked uid.
        val req = GetBusinessCardReq()
        //当前用户
        req.tUser = NiMoAppApi.getUserId()
        //被点击人
        req.lClickedUid = anchorUid
        // Only the success callback writes cardData, so after a failure it keeps whatever value it
        // held before.
        subscribeWithCallbacks(
            source = NS.get(IBusinessCardService::class.java).getBusinessCard(req),
            doOnSuccess = { cardData.value = it },
        )
    }

    fun clearCardData() {
        cardData.value = null
    }
}
