/*
 * Groups five remote calls on the "nimoui" servant around wealth families. They list families,
 * read one family's details, check whether the user may create a family, read a chat room's guild
 * name data, and check black and white lists. Each method sends a non-null request object as the
 * body and returns an RxJava Observable of the matching response type, so Kotlin callers cannot
 * pass null to any of them.
 */
package com.dallevex.nimo.repository.mine.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimobase.BlackWhiteListReq
import com.calnorel.wup.nimobase.BlackWhiteListRsp
import com.calnorel.wup.wealthfamilystruct.CheckCreateWealthFamilyAuthorityReq
import com.calnorel.wup.wealthfamilystruct.CheckCreateWealthFamilyAuthorityRsp
import com.calnorel.wup.wealthfamilystruct.GetWealthFamilyInfoReq
import com.calnorel.wup.wealthfamilystruct.GetWealthFamilyInfoRsp
import com.calnorel.wup.wealthfamilystruct.GetWealthFamilyListReq
import com.calnorel.wup.wealthfamilystruct.GetWealthFamilyListRsp
import com.calnorel.wup.wealthfamilystruct.GetWealthFamilyRoomClumpInfoReq
import com.calnorel.wup.wealthfamilystruct.GetWealthFamilyRoomClumpInfoRsp

import io.reactivex.Observable

import retrofit2.http.Body

/**
 * Requests and responses come in Req/Rsp pairs from the wealthfamilystruct package, except the
 * black and white list check, which uses nimobase types.
 */
@NSApi(WupProtocol::class)
@WupServant("nimoui")
interface FamilyService {
    /**
     * 获取财富家族列表
     */
    @WupFunc("getWealthFamilyList")
    fun getWealthFamilyList(@Body tReq: GetWealthFamilyListReq): Observable<GetWealthFamilyListRsp>

    /**
     * Reads the details of one wealth family and emits them as GetWealthFamilyInfoRsp.
     */
    @WupFunc("getWealthFamilyInfo")
    fun getWealthFamilyInfo(@Body tReq: GetWealthFamilyInfoReq): Observable<GetWealthFamilyInfoRsp>

    //查询用户是否具备创建财富家族条件
    @WupFunc("checkCreateWealthFamilyAuthority")
    fun checkCreateWealthFamilyAuthority(@Body req: CheckCreateWealthFamilyAuthorityReq): Observable<CheckCreateWealthFamilyAuthorityRsp>

    /**
     * 获取聊天室公会名信息
     */
    @WupFunc("getWealthFamilyRoomClumpInfo")
    fun getWealthFamilyRoomClumpInfo(@Body req: GetWealthFamilyRoomClumpInfoReq): Observable<GetWealthFamilyRoomClumpInfoRsp>

    /**
     * 校验黑白名单
     */
    @WupFunc("checkBlackWhiteList")
    fun checkBlackWhiteList(@Body req: BlackWhiteListReq): Observable<BlackWhiteListRsp>
}
