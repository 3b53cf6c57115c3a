/*
 * Declares one call on the "nimoui" servant that fetches noble information, sending a non-null
 * GetNobleInfoReq and emitting GetNobleInfoRsp.
 */
package com.dallevex.nimo.repository.mine.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.noble.GetNobleInfoReq
import com.calnorel.wup.noble.GetNobleInfoRsp

import io.reactivex.Observable

import retrofit2.http.Body

/**
 * 贵族
 */
@NSApi(WupProtocol::class)
@WupServant("nimoui")
interface RoyalNsService {

    @WupFunc("getNobleInfo")
    fun getNobleInfo(@Body request: GetNobleInfoReq): Observable<GetNobleInfoRsp>

}
