/*
 * Declares one remote function on WUP servant "xyzui". It takes a ThirdPartyLoginListReq and emits
 * the bare ThirdPartyLoginListRsp, with no NSResponse wrapper.
 */
package com.dallevex.nimo.login.server.service

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.ThirdPartyLoginListReq
import com.calnorel.wup.nimo_buss.ThirdPartyLoginListRsp
import io.reactivex.Observable
import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant("xyzui")
interface AccountServiceTaf {

    @WupFunc("thirdPartyLoginList")
    fun thirdPartyLoginList(@Body req: ThirdPartyLoginListReq): Observable<ThirdPartyLoginListRsp>
}
