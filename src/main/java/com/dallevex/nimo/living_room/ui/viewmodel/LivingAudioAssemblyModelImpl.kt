/*
 * Wraps the voice-room convene service. Each method builds a request carrying the owner's uid and
 * the current user from RepositoryUtil, then returns the service call set to run on the io
 * scheduler and deliver on the main thread. Nothing is subscribed here, so callers subscribe and
 * own the disposal.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.repository.living_room.api.LivingAudioAssemblyService
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.calnorel.wup.voiceroomconvene.GetRoomConveneGuideReq
import com.calnorel.wup.voiceroomconvene.GetRoomConveneGuideRsp
import com.calnorel.wup.voiceroomconvene.GetRoomConveneInfoReq
import com.calnorel.wup.voiceroomconvene.GetRoomConveneInfoRsp
import com.calnorel.wup.voiceroomconvene.RoomConveneRelationType
import com.calnorel.wup.voiceroomconvene.StartRoomConveneReq
import com.calnorel.wup.voiceroomconvene.StartRoomConveneRsp

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LivingAudioAssemblyModelImpl {

    fun fetchRoomConveneGuide(authorUdbUserId: Long): Observable<GetRoomConveneGuideRsp>? {
        val req = GetRoomConveneGuideReq().apply {
            lOwnerUid = authorUdbUserId
            tUser = RepositoryUtil.buildUserId()
        }
        // The safe calls make the result null when the service returns null, so callers must
        // handle a null Observable.
        return NS.get(LivingAudioAssemblyService::class.java).getRoomConveneGuide(req)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
    }

    fun fetchRoomConveneInfo(authorUdbUserId: Long): Observable<GetRoomConveneInfoRsp>? {
        val req = GetRoomConveneInfoReq().apply {
            lOwnerUid = authorUdbUserId
            tUser = RepositoryUtil.buildUserId()
        }
        return NS.get(LivingAudioAssemblyService::class.java).getRoomConveneInfo(req)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Unlike the two fetches, this request also carries typeList, set as vRelationType.
     */
    fun startRoomConvene(authorUdbUserId: Long, typeList: ArrayList<RoomConveneRelationType>)
    : Observable<StartRoomConveneRsp>? {
        return NS.get(LivingAudioAssemblyService::class.java).startRoomConvene(StartRoomConveneReq().apply {
            lOwnerUid = authorUdbUserId
            vRelationType = typeList
            tUser = RepositoryUtil.buildUserId()
        })?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())

    }

}
