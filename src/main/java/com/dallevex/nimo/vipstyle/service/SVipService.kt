/*
 * Declares the remote getSVipInfo call on the nimoui servant through the WUP annotations. It sends
 * GetSVipInfoReq as the body and emits GetSVipInfoRsp as an Observable.
 */
package com.dallevex.nimo.vipstyle.service

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.svipservant.GetSVipInfoReq
import com.calnorel.wup.svipservant.GetSVipInfoRsp
import io.reactivex.Observable
import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant("nimoui")
interface SVipService {

    @WupFunc("getSVipInfo")
    fun getSVipInfo(@Body tReq: GetSVipInfoReq): Observable<GetSVipInfoRsp>
}
