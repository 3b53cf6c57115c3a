/*
 * Declares two turntable queries on the "nimoui" servant: getTurntableDetailInfo and
 * getBatchRoomTurntableStatusInfo. Both accept a nullable request, so the Kotlin type lets a
 * caller pass null, and each returns a non-null Observable of its response.
 */
package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.turntableservant.GetTurntableDetailInfoReq
import com.calnorel.wup.turntableservant.GetTurntableDetailInfoRsp
import com.calnorel.wup.turntableservant.GetTurntableStatusInfoReq
import com.calnorel.wup.turntableservant.GetTurntableStatusInfoRsp

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant(value = "nimoui")
interface LuTurnServiceNS {

    @WupFunc(value = "getTurntableDetailInfo")
    fun getTurntableDetailInfo(@Body req: GetTurntableDetailInfoReq?): Observable<GetTurntableDetailInfoRsp>

    /**
     * Here the WupFunc value is given positionally, which has the same meaning as the named value
     * form used just above.
     */
    @WupFunc("getBatchRoomTurntableStatusInfo")
    fun getBatchRoomTurntableStatusInfo(@Body req: GetTurntableStatusInfoReq?): Observable<GetTurntableStatusInfoRsp>

}
