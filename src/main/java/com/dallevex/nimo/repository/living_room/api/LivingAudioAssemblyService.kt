/*
 * Declares three calls on servant "nimoui" for a room convene feature: starting it, fetching its
 * guide data and fetching its current info. Each takes its request without @Body and returns a
 * nullable Observable. Callers must therefore handle a null result before subscribing.
 */
package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.voiceroomconvene.GetRoomConveneGuideReq
import com.calnorel.wup.voiceroomconvene.GetRoomConveneGuideRsp
import com.calnorel.wup.voiceroomconvene.GetRoomConveneInfoReq
import com.calnorel.wup.voiceroomconvene.GetRoomConveneInfoRsp
import com.calnorel.wup.voiceroomconvene.StartRoomConveneReq
import com.calnorel.wup.voiceroomconvene.StartRoomConveneRsp

import io.reactivex.Observable

/**
 * All three return types are nullable, as in the other LivingAudio services, unlike the non-null
 * Observables of the earlier interfaces.
 */
@NSApi(WupProtocol::class)
@WupServant("nimoui")
interface LivingAudioAssemblyService {
    /**
     * 开启召集令
     */
    @WupFunc(value = "startRoomConvene")
    fun startRoomConvene(req: StartRoomConveneReq): Observable<StartRoomConveneRsp>?

    /**
     * 获取价格列表
     */
    @WupFunc(value = "getRoomConveneGuide")
    fun getRoomConveneGuide(req: GetRoomConveneGuideReq): Observable<GetRoomConveneGuideRsp>?

    /**
     * 获取召集令状态
     */
    @WupFunc(value = "getRoomConveneInfo")
    fun getRoomConveneInfo(req: GetRoomConveneInfoReq): Observable<GetRoomConveneInfoRsp>?

}
