/*
 * Declares one remote query that takes an AnchorReq and returns a BankCardRsp stream for the bank
 * card binding check.
 */
package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.AnchorReq
import com.calnorel.wup.nimo_buss.BankCardRsp

import io.reactivex.Observable

import retrofit2.http.Body

/**
 * Tagged with WupProtocol and servant "nimojavaui", the same pair that AnchorAlbumService uses.
 */
@NSApi(WupProtocol::class)
@WupServant("nimojavaui")
interface BindCardService{
    /**
     *  绑定银行卡接口
     */
    @WupFunc("isBindCard")
    fun isBindCard(@Body req: AnchorReq) : Observable<BankCardRsp>
}
