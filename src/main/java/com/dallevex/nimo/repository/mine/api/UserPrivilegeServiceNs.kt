/*
 * Declares three calls on the "xyzui" servant for user blocking: listing blocked users, reading
 * the block status, and setting it. Each one takes a non-null request from the
 * userprivilegeteservant package and returns an RxJava Observable of the matching response.
 */
package com.dallevex.nimo.repository.mine.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.userprivilegeteservant.GetUserBlockListReq
import com.calnorel.wup.userprivilegeteservant.GetUserBlockListRsp
import com.calnorel.wup.userprivilegeteservant.GetUserBlockStatusReq
import com.calnorel.wup.userprivilegeteservant.GetUserBlockStatusRsp
import com.calnorel.wup.userprivilegeteservant.SetUserBlockStatusReq
import com.calnorel.wup.userprivilegeteservant.SetUserBlockStatusRsp

import io.reactivex.Observable

import retrofit2.http.Body

/**
 * Nothing in this interface holds state, so reading the status or the list after
 * setUserBlockStatus means issuing a new call.
 */
@NSApi(WupProtocol::class)
@WupServant("xyzui")
interface UserPrivilegeServiceNs {

    /**
     * 获取屏蔽列表
     */
    @WupFunc("getUserBlockList")
    fun getUserBlockList(@Body tReq: GetUserBlockListReq): Observable<GetUserBlockListRsp>

    /**
     * 获取屏蔽状态
     */
    @WupFunc("getUserBlockStatus")
    fun getUserBlockStatus(@Body tReq: GetUserBlockStatusReq): Observable<GetUserBlockStatusRsp>

    /**
     * 设置屏蔽状态
     */
    @WupFunc("setUserBlockStatus")
    fun setUserBlockStatus(@Body tReq: SetUserBlockStatusReq): Observable<SetUserBlockStatusRsp>

}
