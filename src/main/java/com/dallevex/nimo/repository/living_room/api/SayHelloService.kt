/*
 * Declares one call on the "xyzui" servant that sends a SayHelloReq and returns an Observable of
 * SayHelloRsp.
 */
package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.sayhellobase.SayHelloReq
import com.calnorel.wup.sayhellobase.SayHelloRsp

import io.reactivex.Observable

@NSApi(WupProtocol::class)
@WupServant(value = "xyzui")
interface SayHelloService {

    /**
     * The Kotlin name sayHelloToAnchor differs from the remote name sayHello, and its parameter
     * carries no Body annotation.
     */
    @WupFunc("sayHello")
    fun sayHelloToAnchor(req: SayHelloReq): Observable<SayHelloRsp>
}
