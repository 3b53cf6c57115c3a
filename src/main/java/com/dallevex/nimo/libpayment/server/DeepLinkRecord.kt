/*
 * Declares one WUP call for the xyzui servant, tagged recordDeepLink, that sends a
 * RecordDeepLinkReq and returns an Observable of RecordDeepLinkRsp.
 */
package com.dallevex.nimo.libpayment.server

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.RecordDeepLinkReq
import com.calnorel.wup.nimo_buss.RecordDeepLinkRsp
import io.reactivex.Observable

@NSApi(WupProtocol::class)
@WupServant("xyzui")
interface DeepLinkRecord {

    @WupFunc("recordDeepLink")
    fun reportRoomDeepLink(tReq: RecordDeepLinkReq): Observable<RecordDeepLinkRsp>

}
