/*
 * Declares the voice room grade calls on the "nimoui" servant. getVoiceRoomGradeConfig reads the
 * grade configuration, getVoiceRoomGradeInfo reads a room's grade information, and
 * upgradeVoiceRoom requests an upgrade. Each call sends its own request type as Body and returns
 * an Observable of the matching response.
 */
package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.voiceroomgrade.GetVoiceRoomGradeConfigReq
import com.calnorel.wup.voiceroomgrade.GetVoiceRoomGradeConfigRsp
import com.calnorel.wup.voiceroomgrade.GetVoiceRoomGradeInfoReq
import com.calnorel.wup.voiceroomgrade.GetVoiceRoomGradeInfoRsp
import com.calnorel.wup.voiceroomgrade.UpgradeVoiceRoomReq
import com.calnorel.wup.voiceroomgrade.UpgradeVoiceRoomRsp

import io.reactivex.Observable

import retrofit2.http.Body

/**
 * Description:语音房升级接口api
 */

@NSApi(WupProtocol::class)
@WupServant(value = "nimoui")
interface RoomUpgradeService {

    /**
     * The config call sends GetVoiceRoomGradeConfigReq and returns GetVoiceRoomGradeConfigRsp.
     */
    @WupFunc(value = "getVoiceRoomGradeConfig")
    fun getVoiceRoomGradeConfig(@Body tReq: GetVoiceRoomGradeConfigReq): Observable<GetVoiceRoomGradeConfigRsp>

    /**
     * The info call is separate from the config call and has its own request and response pair.
     */
    @WupFunc(value = "getVoiceRoomGradeInfo")
    fun getVoiceRoomGradeInfo(@Body tReq: GetVoiceRoomGradeInfoReq): Observable<GetVoiceRoomGradeInfoRsp>

    /**
     * upgradeVoiceRoom sends an UpgradeVoiceRoomReq and returns UpgradeVoiceRoomRsp.
     */
    @WupFunc(value = "upgradeVoiceRoom")
    fun upgradeVoiceRoom(@Body tReq: UpgradeVoiceRoomReq): Observable<UpgradeVoiceRoomRsp>

}
