/*
 * Declares three calls on the "nimojavaui" servant. One fetches an anchor's bonus summary, and the
 * other two work on named switches: getSwitchStatus reads one and onOrOff changes one. Both switch
 * calls emit SwitchStatusView, so the same handling can take the state after a read or after a
 * toggle.
 */
package com.dallevex.nimo.repository.mine.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.AnchorBounsInfoReq
import com.calnorel.wup.nimo_buss.AnchorBounsInfoRsp
import com.duowan.NimoBuss.OnOrOffParam
import com.calnorel.wup.nimo_buss.SwitchStatusParam
import com.calnorel.wup.nimo_buss.SwitchStatusView

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant("nimojavaui")
interface MineServiceNs {
    /**
     * 获取主播礼物等弹框总结数据
     */
    @WupFunc("getAnchorBounsInfo")
    fun getAnchorBounsInfo(@Body req: AnchorBounsInfoReq): Observable<AnchorBounsInfoRsp>

    /**
     * 获取某个开关配置接口
     */
    @WupFunc("getSwitchStatus")
    fun getSwitchStatus(@Body tReq: SwitchStatusParam): Observable<SwitchStatusView>

    /**
     * 打开或关闭某个开关
     */
    @WupFunc("onOrOff")
    fun onOrOff(@Body tReq: OnOrOffParam): Observable<SwitchStatusView>
}
