/*
 * Declares the remote function on servant "xyzui" that returns the current gift lucky bag for a
 * user and room.
 */
package com.dallevex.nimo.lottery

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.giftluckybagservant.GetGiftLuckyBagReq
import com.calnorel.wup.giftluckybagservant.GetGiftLuckyBagRsp
import io.reactivex.Observable
import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant("xyzui")
interface LotteryInteractiveServiceNs {

    /**
     * The reply comes bare, and LotteryInteractiveViewModel reads iCode and tBagLottery from it.
     */
    @WupFunc("getGiftLuckyBag")
    fun getGiftLuckyBag(@Body req: GetGiftLuckyBagReq): Observable<GetGiftLuckyBagRsp>
}
