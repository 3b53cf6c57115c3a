/*
 * Declares one call on the "xyzui" servant that asks for a random string by length.
 */
package com.dallevex.nimo.repository.mine.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.api.RandomStringReq
import com.calnorel.wup.api.RandomStringRsp

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant("xyzui")
interface MineServiceNs2 {

    /**
     * The request must be non-null, and the result comes back wrapped in RandomStringRsp.
     */
    @WupFunc("getRandomStringByLength")
    fun getRandomStringByLength(@Body req: RandomStringReq): Observable<RandomStringRsp>
}
