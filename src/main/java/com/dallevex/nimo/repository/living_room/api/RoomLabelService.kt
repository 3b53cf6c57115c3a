/*
 * Declares two calls on the "xyzui" servant for a room's voice entertainment labels.
 * saveVoiceEntertainmentLabel writes labels and getAnchorVoiceEntertainmentLabel reads an anchor's
 * labels. Each returns an Observable of its own response type.
 */
package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.GetAnchorVoiceEntertainmentLabelReq
import com.calnorel.wup.nimo_buss.GetAnchorVoiceEntertainmentLabelRsp
import com.calnorel.wup.nimo_buss.SaveVoiceEntertainmentLabelReq
import com.calnorel.wup.nimo_buss.SaveVoiceEntertainmentLabelRsp

import io.reactivex.Observable

import retrofit2.http.Body

/**
 * Description: 房间语音标签
 */

@NSApi(WupProtocol::class)
@WupServant(value = "xyzui")
interface RoomLabelService {

    /**
     * The save call has its own request and response types, separate from the read call below.
     */
    @WupFunc(value = "saveVoiceEntertainmentLabel")
    fun saveVoiceEntertainmentLabel(@Body req: SaveVoiceEntertainmentLabelReq): Observable<SaveVoiceEntertainmentLabelRsp>

    /**
     * The Kotlin method name matches the remote function name, so callers can search for either
     * one.
     */
    @WupFunc(value = "getAnchorVoiceEntertainmentLabel")
    fun getAnchorVoiceEntertainmentLabel(@Body req: GetAnchorVoiceEntertainmentLabelReq): Observable<GetAnchorVoiceEntertainmentLabelRsp>

}
