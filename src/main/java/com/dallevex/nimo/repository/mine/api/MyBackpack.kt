/*
 * Declares four calls on the "nimoui" servant for a user's virtual props. They list the props,
 * operate on them, and read or set whether props are shown or hidden. Every method takes a
 * nullable request body and returns an RxJava Observable of the paired response type from the
 * virtualprops package.
 */
package com.dallevex.nimo.repository.mine.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.virtualprops.GetVirtualPropsListReq
import com.calnorel.wup.virtualprops.GetVirtualPropsListRsp
import com.calnorel.wup.virtualprops.GetVirtualPropsSwitchReq
import com.calnorel.wup.virtualprops.GetVirtualPropsSwitchRsp
import com.calnorel.wup.virtualprops.OperateVirtualPropsReq
import com.calnorel.wup.virtualprops.OperateVirtualPropsRsp
import com.calnorel.wup.virtualprops.SetVirtualPropsSwitchReq
import com.calnorel.wup.virtualprops.SetVirtualPropsSwitchRsp

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant("nimoui")
interface MyBackpack {

    /**
     * 设置道具显示/隐藏
     */
    @WupFunc("setVirtualPropsSwitch")
    fun setVirtualPropsSwitch(@Body req: SetVirtualPropsSwitchReq?):
            Observable<SetVirtualPropsSwitchRsp>

    /**
     * This is the only call here without a read or write partner; setVirtualPropsSwitch and
     * getVirtualPropsSwitch form the pair for the show and hide state.
     */
    @WupFunc("operateVirtualProps")
    fun operateVirtualProps(@Body req: OperateVirtualPropsReq?): Observable<OperateVirtualPropsRsp>

    /**
     * 获取用户道具列表
     */
    @WupFunc("getVirtualPropsList")
    fun getVirtualPropsList(@Body req: GetVirtualPropsListReq?): Observable<GetVirtualPropsListRsp>

    /**
     * 获取道具显示隐藏的状态
     */
    @WupFunc("getVirtualPropsSwitch")
    fun getVirtualPropsSwitch(@Body req: GetVirtualPropsSwitchReq?): Observable<GetVirtualPropsSwitchRsp>

}
