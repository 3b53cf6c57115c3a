/*
 * Declares the remote call. The annotations bind getAppletsPositionExtList to the WUP servant
 * "nimojavaui", and NS.get supplies the implementation that NimoMiniAppModelImpl calls.
 */
package com.dallevex.nimo.common.rnmodules

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.dallevex.nimo.common.rnmodules.jce.GetPositionExtListReq
import com.dallevex.nimo.common.rnmodules.jce.GetPositionExtListResp
import io.reactivex.Observable

@NSApi(value = WupProtocol::class)
@WupServant(value = "nimojavaui")
interface NimoMiniAppServiceNs {

    @WupFunc(value = "getAppletsPositionExtList")
    fun getAppletsPositionExtList(req: GetPositionExtListReq): Observable<GetPositionExtListResp>
}
