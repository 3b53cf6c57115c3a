/*
 * Declares one remote call on the "xyzui" servant that sends a GetCPGiftRecordReq and emits the
 * reply through an RxJava Observable.
 */
package com.dallevex.nimo.gift.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.NSResponse
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.giftreportbase.GetCPGiftRecordReq
import com.calnorel.wup.giftreportbase.GetCPGiftRecordRsp

import io.reactivex.Observable

@NSApi(WupProtocol::class)
@WupServant("xyzui")
interface CPGiftRecordService {

    /**
     * The reply is an NSResponse wrapping GetCPGiftRecordRsp, not the bare response, so
     * subscribers unwrap it themselves.
     */
    @WupFunc("getCPGiftRecord")
    fun getCPGiftRecord(req: GetCPGiftRecordReq): Observable<NSResponse<GetCPGiftRecordRsp>>
}
