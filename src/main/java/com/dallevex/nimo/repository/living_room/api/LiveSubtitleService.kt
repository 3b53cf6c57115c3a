/*
 * Declares one call on servant "nimoui" that sends a GetLiveSubtitleListReq and emits a
 * GetLiveSubtitleListRsp.
 */
package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.entranceconfigservant.GetLiveSubtitleListReq
import com.calnorel.wup.entranceconfigservant.GetLiveSubtitleListRsp

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant("nimoui")
interface LiveSubtitleService {

    @WupFunc(value = "getLiveSubtitleList")
    fun getLiveSubtitleList(@Body req: GetLiveSubtitleListReq): Observable<GetLiveSubtitleListRsp>

}
