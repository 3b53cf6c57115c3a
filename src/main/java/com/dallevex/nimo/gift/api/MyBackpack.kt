/*
 * Declares two calls on the "nimoui" servant for virtual props, one to list them and one to
 * operate on them, each returning an Observable of its own response type.
 */
package com.dallevex.nimo.gift.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.virtualprops.GetVirtualPropsListReq
import com.calnorel.wup.virtualprops.GetVirtualPropsListRsp
import com.calnorel.wup.virtualprops.OperateVirtualPropsReq
import com.calnorel.wup.virtualprops.OperateVirtualPropsRsp

import io.reactivex.Observable

import retrofit2.http.Body

/**
 * Both request parameters are nullable, unlike those in the other service interfaces, so the
 * compiler lets callers pass null here.
 */
@NSApi(WupProtocol::class)
@WupServant("nimoui")
interface MyBackpack{
    /**
     * 获取虚拟道具列表
     */
    @WupFunc("getVirtualPropsList")
    fun getVirtualPropsList(@Body req : GetVirtualPropsListReq?) : Observable<GetVirtualPropsListRsp>
    /**
     * 操作虚拟道具
     */
    @WupFunc("operateVirtualProps")
    fun operateVirtualProps(@Body req : OperateVirtualPropsReq?) : Observable<OperateVirtualPropsRsp>
}
