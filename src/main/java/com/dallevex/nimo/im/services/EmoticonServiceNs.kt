/*
 * Declares one RxJava call to the getEmoticonByType function of the nimoui servant, with a
 * GetEmoticonByTypeReq as the body and a GetEmoticonByTypeRsp emitted as the result.
 */
package com.dallevex.nimo.im.services

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.useremoticon.GetEmoticonByTypeReq
import com.calnorel.wup.useremoticon.GetEmoticonByTypeRsp

import io.reactivex.Observable

import retrofit2.http.Body

/**
 * 表情服务
 */
@NSApi(WupProtocol::class)
@WupServant("nimoui")
interface EmoticonServiceNs {

    @WupFunc("getEmoticonByType")
    fun getEmoticonByType(@Body body: GetEmoticonByTypeReq): Observable<GetEmoticonByTypeRsp>

}
