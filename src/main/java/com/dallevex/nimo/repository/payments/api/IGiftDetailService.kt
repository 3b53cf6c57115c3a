/*
 * Declares one Wup call, listGiftJournal, on servant "xyzui", not the servants the other payment
 * services here use. It sends a GiftJournalReq and emits the matching GiftJournalRsp through an
 * RxJava Observable.
 */
package com.dallevex.nimo.repository.payments.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss_payment.GiftJournalReq
import com.calnorel.wup.nimo_buss_payment.GiftJournalRsp

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant("xyzui")
interface IGiftDetailService {

    @WupFunc("listGiftJournal")
    fun listGiftJournal(@Body req: GiftJournalReq): Observable<GiftJournalRsp>
}
