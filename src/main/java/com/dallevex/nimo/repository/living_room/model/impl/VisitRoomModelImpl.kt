/*
 * Asks VisitRoomServiceNs for the check-room status of one anchor, with the current user taken
 * from RepositoryUtil.buildUserId(). The request runs on the IO scheduler, and results arrive on
 * the Android main thread.
 */
package com.dallevex.nimo.repository.living_room.model.impl

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.repository.living_room.api.VisitRoomServiceNs
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.calnorel.wup.checkroombase.GetCheckRoomStatusReq
import com.calnorel.wup.checkroombase.GetCheckRoomStatusRsp

import io.reactivex.Observable

class VisitRoomModelImpl {

    fun getCheckRoomStatus2(anchorId: Long) : Observable<GetCheckRoomStatusRsp> {
        val req = GetCheckRoomStatusReq().apply {
            lAnchorUID = anchorId
            tUser = RepositoryUtil.buildUserId()
        }
        return (NS.get(VisitRoomServiceNs::class.java)as VisitRoomServiceNs)
                .getCheckRoomStatus(req)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

}
