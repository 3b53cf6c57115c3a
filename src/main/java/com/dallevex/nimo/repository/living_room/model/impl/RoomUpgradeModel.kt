/*
 * Sends voice-room grade requests through the RoomUpgradeService from NS: the grade configuration,
 * one owner's grade info, and an upgrade to a target grade. Each method builds its request with
 * apply, stamps the current user from RepositoryUtil.buildUserId(), and hands the request to the
 * service inside let. Unlike RoomJoinModel, no doOnError hook or schedulers are attached, so error
 * handling and threading are left to the subscriber.
 */
package com.dallevex.nimo.repository.living_room.model.impl

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.helper.BaseModel
import com.dallevex.nimo.repository.living_room.api.RoomUpgradeService
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.calnorel.wup.voiceroomgrade.GetVoiceRoomGradeConfigReq
import com.calnorel.wup.voiceroomgrade.GetVoiceRoomGradeConfigRsp
import com.calnorel.wup.voiceroomgrade.GetVoiceRoomGradeInfoReq
import com.calnorel.wup.voiceroomgrade.GetVoiceRoomGradeInfoRsp
import com.calnorel.wup.voiceroomgrade.UpgradeVoiceRoomReq
import com.calnorel.wup.voiceroomgrade.UpgradeVoiceRoomRsp

import io.reactivex.Observable

/**
 * 房间升级
 * */
class RoomUpgradeModel : BaseModel(){
    fun getVoiceRoomGradeConfig2(): Observable<GetVoiceRoomGradeConfigRsp> {
        return GetVoiceRoomGradeConfigReq().apply {
                    tUser = RepositoryUtil.buildUserId()}
                .let {
                    ((NS.get(RoomUpgradeService::class.java)) as RoomUpgradeService).getVoiceRoomGradeConfig(it)
                }
    }

    /**
     * uid becomes lOwnerUid, so the grade info of any owner can be queried, not only the caller's.
     */
    fun getVoiceRoomGradeInfo2(uid: Long):Observable<GetVoiceRoomGradeInfoRsp>{
        return GetVoiceRoomGradeInfoReq().apply {
            tUser = RepositoryUtil.buildUserId()
            lOwnerUid = uid
        }.let {
            ((NS.get(RoomUpgradeService::class.java)) as RoomUpgradeService).getVoiceRoomGradeInfo(it)
        }
    }

    fun upgradeVoiceRoom2(toGrade:Int):Observable<UpgradeVoiceRoomRsp>{
        return UpgradeVoiceRoomReq().apply {
            tUser = RepositoryUtil.buildUserId()
            iGrade = toGrade
        }.let {
            ((NS.get(RoomUpgradeService::class.java)) as RoomUpgradeService).upgradeVoiceRoom(it)
        }
    }


}
