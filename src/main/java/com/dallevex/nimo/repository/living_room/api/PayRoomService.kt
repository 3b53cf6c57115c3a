/*
 * Declares one call on the "xyzui" servant, payViewer, which sends a PayViewerReq and returns an
 * Observable of PayViewerRsp.
 */
package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.liveroomauthservant.PayViewerReq
import com.calnorel.wup.liveroomauthservant.PayViewerRsp

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant(value = "xyzui")
interface PayRoomService {

    /**
     * The request and response types come from the liveroomauthservant package.
     */
    @WupFunc("payViewer")
    fun payViewer(@Body req:PayViewerReq): Observable<PayViewerRsp>

}
