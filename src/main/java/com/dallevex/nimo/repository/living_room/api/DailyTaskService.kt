/*
 * Declares one call on servant "nimoui" that sends a GetStarLevelReq and emits a GetStarLevelRsp.
 */
package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.starlevelbase.GetStarLevelReq
import com.calnorel.wup.starlevelbase.GetStarLevelRsp

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant("nimoui")
interface DailyTaskService {
    @WupFunc(value = "getStarLevel")
    fun getStarLevel(@Body req: GetStarLevelReq?): Observable<GetStarLevelRsp>
}
