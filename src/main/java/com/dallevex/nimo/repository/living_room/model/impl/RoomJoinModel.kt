/*
 * Builds voice-room club requests for one owner id and sends them through the RoomJoinService
 * looked up from NS, to read or update the join fee, join, cancel, and read club info. Every
 * method fills the current user from RepositoryUtil.buildUserId() and then calls the service. Each
 * attaches a doOnError hook that passes the error to the inherited handleWupError, with a lambda
 * that checks the response's iCode against 0 and passes its sErrMsg. The hook only observes, so
 * the error still reaches the subscriber. No schedulers are set here, so callers choose the
 * threads.
 */
package com.dallevex.nimo.repository.living_room.model.impl

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.helper.BaseModel
import com.dallevex.nimo.repository.living_room.api.RoomJoinService
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.calnorel.wup.voiceroomclub.CancelRoomClubReq
import com.calnorel.wup.voiceroomclub.CancelRoomClubRsp
import com.calnorel.wup.voiceroomclub.GetJoinFeeReq
import com.calnorel.wup.voiceroomclub.GetJoinFeeRsp
import com.calnorel.wup.voiceroomclub.GetRoomClubInfoReq
import com.calnorel.wup.voiceroomclub.GetRoomClubInfoRsp
import com.calnorel.wup.voiceroomclub.JoinRoomClubReq
import com.calnorel.wup.voiceroomclub.JoinRoomClubRsp
import com.calnorel.wup.voiceroomclub.UpdateJoinFeeReq
import com.calnorel.wup.voiceroomclub.UpdateJoinFeeRsp

import io.reactivex.Observable

/**
 * 包厢(加入)接口
 */
class RoomJoinModel : BaseModel() {

    /**
     * anchorId is sent as lOwnerUid, the owner whose club join fee is read.
     */
    fun getJoinFee2(anchorId : Long): Observable<GetJoinFeeRsp> {
        val req = GetJoinFeeReq().apply {
            tUser = RepositoryUtil.buildUserId()
            lOwnerUid = anchorId
        }
        // The service is looked up from NS on every call, not cached. doOnError cannot turn the
        // error into a value, so subscribers still need their own onError handling.
        return ((NS.get(RoomJoinService::class.java)) as RoomJoinService)
                .getJoinFee(req)
                .doOnError{handleWupError<GetJoinFeeRsp>(it) {rsp-> checkResultCode(rsp, 0, rsp.iCode, rsp.sErrMsg)} }
    }

    fun joinRoomClub2(anchorId : Long) : Observable<JoinRoomClubRsp> {
        val req = JoinRoomClubReq().apply {
            lOwnerUid = anchorId
            tUser = RepositoryUtil.buildUserId()
        }
        return ((NS.get(RoomJoinService::class.java)) as RoomJoinService)
                .joinRoomClub(req)
                .doOnError{handleWupError<JoinRoomClubRsp>(it) {rsp-> checkResultCode(rsp, 0, rsp.iCode, rsp.sErrMsg)} }
    }

    fun cancelRoomClub2(anchorId : Long): Observable<CancelRoomClubRsp> {
        val req = CancelRoomClubReq().apply {
            tUser = RepositoryUtil.buildUserId()
            lOwnerUid = anchorId
        }
        return ((NS.get(RoomJoinService::class.java)) as RoomJoinService)
                .cancelRoomClub(req)
                .doOnError { handleWupError<CancelRoomClubRsp>(it) {rsp-> checkResultCode(rsp, 0, rsp.iCode, rsp.sErrMsg)} }
    }

    fun getRoomClubInfo2(anchorId : Long): Observable<GetRoomClubInfoRsp> {
        val req = GetRoomClubInfoReq().apply {
            lOwnerUid = anchorId
            tUser = RepositoryUtil.buildUserId()
        }
        return ((NS.get(RoomJoinService::class.java)) as RoomJoinService)
                .getRoomClubInfo(req)
                .doOnError { handleWupError<GetRoomClubInfoRsp>(it) {rsp-> checkResultCode(rsp, 0, rsp.iCode, rsp.sErrMsg)} }
    }

    /**
     * fee goes into iJoinFee exactly as given. No range check is made on this side, so a zero or
     * negative fee is sent unchanged.
     */
    fun updateJoinFee2(anchorId : Long, fee : Int) : Observable<UpdateJoinFeeRsp> {
        val req = UpdateJoinFeeReq().apply {
            tUser = RepositoryUtil.buildUserId()
            lOwnerUid = anchorId
            iJoinFee = fee
        }
        return ((NS.get(RoomJoinService::class.java)) as RoomJoinService )
                .updateJoinFee(req)
                .doOnError { handleWupError<UpdateJoinFeeRsp>(it) {rsp-> checkResultCode(rsp, 0, rsp.iCode, rsp.sErrMsg)} }
    }
}
