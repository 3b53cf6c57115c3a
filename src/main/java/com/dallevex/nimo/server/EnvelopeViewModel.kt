/*
 * Sends a lottery request for a gift red bag through the IEnvelope service, stores the reply in
 * lotteryResult and passes it to an optional callback. The request object carries the current user
 * id and the caller's giftId, uniqueId and index. The subscription is registered with
 * addDisposable from BaseViewModel. A failed request sets lotteryResult to null and does not call
 * the callback.
 */
package com.dallevex.nimo.server

import androidx.lifecycle.MutableLiveData
import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.commons.base.BaseViewModel
import com.calnorel.wup.giftredbagservant.LotteryGiftRedBagReq
import com.calnorel.wup.giftredbagservant.LotteryGiftRedBagRsp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class EnvelopeViewModel: BaseViewModel() {
    /**
     * Starts as null and is reset to null whenever a request fails, so null means either no reply
     * yet or a failure.
     */
    private val lotteryResult = MutableLiveData<LotteryGiftRedBagRsp?>(null)

    fun requestLotteryGiftRedBag(giftId: Int, uniqueId: String, index: Int, callback: ((LotteryGiftRedBagRsp) -> Unit)?) {
        val req = LotteryGiftRedBagReq().apply {
            userId = NiMoAppApi.getUserId()
            this.giftId = giftId
            this.uniqueId = uniqueId
            this.index = index
        }
        // The request runs on the Schedulers.io() scheduler and results arrive on the main thread,
        // because assigning MutableLiveData.value from another thread throws.
        val disposable = NS.get(IEnvelope::class.java)
            .lotteryGiftRedBag(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ rsp ->
                lotteryResult.value = rsp
                callback?.invoke(rsp)
            }, { lotteryResult.value = null })
        addDisposable(disposable)
    }
}
