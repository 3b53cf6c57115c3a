/*
 * Declares two remote calls on servant "xyzui" that both take a BirthdayActivityReqV2. One returns
 * the status response and the other returns the panel response, each as an Observable.
 */
package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.birthdayactivityv2.BirthdayActivityPanelInfoRsp
import com.calnorel.wup.birthdayactivityv2.BirthdayActivityReqV2
import com.calnorel.wup.birthdayactivityv2.GetBirthdayActivityStatusRspV2

import io.reactivex.Observable

import retrofit2.http.Body

/**
 * The status method's annotation value is "getBirthdayActivityStatusLatest", not its Kotlin name,
 * so renaming the method leaves that annotated function name unchanged.
 */
@NSApi(WupProtocol::class)
@WupServant("xyzui")
interface BirthdayServiceNS {
    /**
     * 获取用户生日派对状态
     */
    @WupFunc(value = "getBirthdayActivityStatusLatest")
    fun getBirthdayActivityStatus(@Body req: BirthdayActivityReqV2): Observable<GetBirthdayActivityStatusRspV2>


    /**
     * 获取生日礼物的投票面板
     */
    @WupFunc(value = "getBirthdayActivityPanelInfo")
    fun getBirthdayActivityPanelInfo(@Body req: BirthdayActivityReqV2): Observable<BirthdayActivityPanelInfoRsp>
}
