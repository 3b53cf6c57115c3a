/*
 * Declares the single call that fetches the comeback popup data from WUP servant "xyzui".
 */
package com.dallevex.nimo.repository.home.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.bigrichcomebackservant.GetBigRichComebackPopupReq
import com.calnorel.wup.bigrichcomebackservant.GetBigRichComebackPopupRsp

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant("xyzui")
interface BigRichComebackService {

    /**
     * The wire name equals the Kotlin name, and the Observable emits GetBigRichComebackPopupRsp
     * directly, with no NSResponse wrapper.
     */
    @WupFunc("getBigRichComebackPopup")
    fun getBigRichComebackPopup(@Body req: GetBigRichComebackPopupReq):Observable<GetBigRichComebackPopupRsp>

}
