/*
 * Declares one call on the "xyzui" servant that sends a GetStarTaskReq and returns an Observable
 * of GetStarTaskRsp.
 */
package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.starlevelbase.GetStarTaskReq
import com.calnorel.wup.starlevelbase.GetStarTaskRsp

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant(value = "xyzui")
interface NewDailyTaskService {

    /**
     * The Kotlin name getDailyTaskInfo differs from the remote name getStarTask, so search by the
     * WupFunc string when tracing this call.
     */
    @WupFunc("getStarTask")
    fun getDailyTaskInfo(@Body req: GetStarTaskReq): Observable<GetStarTaskRsp>
}
