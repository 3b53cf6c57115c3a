/*
 * Declares the remote lotteryGiftRedBag call that EnvelopeViewModel obtains through NS.get. The
 * call is sent over the WUP protocol to the servant named in @WupServant, and it returns the
 * response as an Observable.
 */
package com.dallevex.nimo.server

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.giftredbagservant.LotteryGiftRedBagReq
import com.calnorel.wup.giftredbagservant.LotteryGiftRedBagRsp
import io.reactivex.Observable
import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant("xyzui")
interface IEnvelope {
    @WupFunc("lotteryGiftRedBag")
    fun lotteryGiftRedBag(@Body req: LotteryGiftRedBagReq): Observable<LotteryGiftRedBagRsp>
}
