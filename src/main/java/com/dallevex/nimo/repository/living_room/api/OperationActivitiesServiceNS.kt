/*
 * Declares three room activity calls on the "xyzui" servant. The first two wrap their results in
 * NSResponse, so callers must unwrap that envelope. roomActivityListV2 takes a nullable request
 * and returns its response type directly, through a nullable Observable.
 */
package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.NSResponse
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.RoomActivityListReq
import com.calnorel.wup.nimo_buss.RoomActivityListReqV2
import com.calnorel.wup.nimo_buss.RoomActivityListRsp
import com.calnorel.wup.nimo_buss.RoomActivityPositionView
import com.calnorel.wup.sailregularactivityapi.BirthdayActivityEntryReq
import com.calnorel.wup.sailregularactivityapi.BirthdayActivityEntryRsp

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant(value = "xyzui")
interface OperationActivitiesServiceNS {

    /**
     * The Kotlin name getOperationActivities differs from the remote name roomActivityListTidy.
     */
    @WupFunc("roomActivityListTidy")
    fun getOperationActivities(@Body tReq: RoomActivityListReq): Observable<NSResponse<RoomActivityPositionView>>

    /**
     * The response comes from the sailregularactivityapi package, but the call still goes to this
     * interface's servant.
     */
    @WupFunc("birthdayActivityEntry")
    fun queryBirthdayEntry(@Body tReq: BirthdayActivityEntryReq): Observable<NSResponse<BirthdayActivityEntryRsp>>

    /**
     * This servant value repeats the interface-level "xyzui", so the call targets the same servant
     * either way.
     */
    @WupFunc(value = "roomActivityListV2", servant = "xyzui")
    fun roomActivityList(req: RoomActivityListReqV2?): Observable<RoomActivityListRsp>?

}
