/*
 * Declares one call on servant "nimosailui" that sends a LiveHouseDirectorShowReq and emits a
 * LiveHouseDirectorShowRsp.
 */
package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimoomslivehouse.LiveHouseDirectorShowReq
import com.calnorel.wup.nimoomslivehouse.LiveHouseDirectorShowRsp

import io.reactivex.Observable

@NSApi(WupProtocol::class)
@WupServant("nimosailui")
interface LiveHouseService {
    @WupFunc(value = "getLiveHouseShow")
    fun getLiveHouseShow(req: LiveHouseDirectorShowReq): Observable<LiveHouseDirectorShowRsp>
}
