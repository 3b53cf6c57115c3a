/*
 * Declares one call on servant "nimosailui" that sends a GetAnchorLotteryListReq and emits a
 * GetAnchorLotteryListRsp.
 */
package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimolottery.GetAnchorLotteryListReq
import com.calnorel.wup.nimolottery.GetAnchorLotteryListRsp

import io.reactivex.Observable

@NSApi(WupProtocol::class)
@WupServant("nimosailui")
interface FortuneBagService {
    @WupFunc(value = "getAnchorLotteryList")
    fun getAnchorLotteryList(req: GetAnchorLotteryListReq): Observable<GetAnchorLotteryListRsp>

}
