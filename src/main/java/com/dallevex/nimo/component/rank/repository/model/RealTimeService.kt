package com.dallevex.nimo.component.rank.repository.model

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimobase.GiftRankRsp
import com.calnorel.wup.nimorank.RealTimeGiftMessageReq
import io.reactivex.Observable
import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant("nimosailui")
interface RealTimeService{
    /**
     * 实时榜单
     */
    @WupFunc("giftRealTimeRankMessage")
    fun giftRealTimeRankMessage(@Body req: RealTimeGiftMessageReq): Observable<GiftRankRsp>
}
