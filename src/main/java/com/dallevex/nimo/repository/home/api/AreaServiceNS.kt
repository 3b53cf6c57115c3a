/*
 * Declares the area-list call on WUP servant "xyzui". Its result arrives wrapped in NSResponse.
 */
package com.dallevex.nimo.repository.home.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.NSResponse
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.GetAreasReq
import com.calnorel.wup.nimo_buss.RegionListView

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant("xyzui")
interface AreaServiceNS {

    /**
     * The Kotlin name loadAreas maps to the wire function getAreas, and the payload is a
     * RegionListView inside NSResponse.
     */
    @WupFunc("getAreas")
    fun loadAreas(@Body tReq: GetAreasReq): Observable<NSResponse<RegionListView>>

}
