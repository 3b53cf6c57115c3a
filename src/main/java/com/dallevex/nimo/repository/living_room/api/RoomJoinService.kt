/*
 * Declares the voice room club calls on the "nimoui" servant: reading and updating the join fee,
 * reading club info, joining, and cancelling. Each call takes its own request type as Body and
 * returns a non-null Observable of the matching response type. None of the calls share request or
 * response types.
 */
package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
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

import retrofit2.http.Body

/**
 * All five WupFunc names below belong to this servant.
 */
@NSApi(WupProtocol::class)
@WupServant(value = "nimoui")
interface RoomJoinService {

    /**
     * getJoinFee reads the fee, and updateJoinFee below changes it.
     */
    @WupFunc(value = "getJoinFee")
    fun getJoinFee(@Body tReq: GetJoinFeeReq): Observable<GetJoinFeeRsp>

    /**
     * cancelRoomClub sends a CancelRoomClubReq and returns CancelRoomClubRsp.
     */
    @WupFunc(value = "cancelRoomClub")
    fun cancelRoomClub(@Body tReq: CancelRoomClubReq): Observable<CancelRoomClubRsp>

    /**
     * getRoomClubInfo sends a GetRoomClubInfoReq and returns GetRoomClubInfoRsp.
     */
    @WupFunc(value = "getRoomClubInfo")
    fun getRoomClubInfo(@Body tReq: GetRoomClubInfoReq): Observable<GetRoomClubInfoRsp>

    /**
     * joinRoomClub sends a JoinRoomClubReq and returns JoinRoomClubRsp.
     */
    @WupFunc(value = "joinRoomClub")
    fun joinRoomClub(@Body tReq: JoinRoomClubReq): Observable<JoinRoomClubRsp>

    /**
     * updateJoinFee sends an UpdateJoinFeeReq and returns UpdateJoinFeeRsp.
     */
    @WupFunc(value = "updateJoinFee")
    fun updateJoinFee(@Body tReq: UpdateJoinFeeReq): Observable<UpdateJoinFeeRsp>

}
