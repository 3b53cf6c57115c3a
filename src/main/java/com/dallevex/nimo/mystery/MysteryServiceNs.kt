package com.dallevex.nimo.mystery

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.mysterorservant.ActivateMySterorReq
import com.calnorel.wup.mysterorservant.ActivateMySterorRsp
import com.calnorel.wup.mysterorservant.ConfirmExpiringReq
import com.calnorel.wup.mysterorservant.ConfirmExpiringRsp
import com.calnorel.wup.mysterorservant.GetMysterorReq
import com.calnorel.wup.mysterorservant.GetMysterorRsp

import io.reactivex.Observable

import retrofit2.http.Body

/**
 *@description 神秘人接口请求
 */
@NSApi(WupProtocol::class)
@WupServant("nimoui")
interface MysteryServiceNs{


    /**
     * 检查神秘人及开关接口
     */
    @WupFunc("getMysteror")
    fun getMysteryRsp(@Body req: GetMysterorReq): Observable<GetMysterorRsp>

    /**
     * 神秘人快过期点击“知道了”
     */
    @WupFunc("confirmExpiring")
    fun confirmExpiring(@Body req: ConfirmExpiringReq): Observable<ConfirmExpiringRsp>


    /**
     * 激活/取消激活神秘人
     */
    @WupFunc("activateMysteror")
    fun activateMystery(@Body req: ActivateMySterorReq): Observable<ActivateMySterorRsp>
}
