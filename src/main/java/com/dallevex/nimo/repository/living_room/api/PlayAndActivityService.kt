/*
 * Declares one call on the "nimojavaui" servant that sends a PlayAndActivityListParam and returns
 * an Observable of PlayAndActivityListView.
 */
package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.PlayAndActivityListParam
import com.calnorel.wup.nimo_buss.PlayAndActivityListView

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant(value = "nimojavaui")
interface PlayAndActivityService {
    /**
     * The Kotlin name getPlayAndActivityList differs from the remote name playAndActivityList.
     */
    @WupFunc("playAndActivityList")
    fun getPlayAndActivityList(@Body tReq: PlayAndActivityListParam): Observable<PlayAndActivityListView>
}
