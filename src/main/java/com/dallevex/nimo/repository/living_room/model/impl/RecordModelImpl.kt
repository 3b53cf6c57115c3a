package com.dallevex.nimo.repository.living_room.model.impl

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.repository.clip.api.ClipVideoService
import com.dallevex.nimo.repository.living_room.model.IRecordModel
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.calnorel.wup.nimo_buss.UserRecordSwitchReq
import com.calnorel.wup.nimo_buss.UserRecordSwitchRsp

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class RecordModelImpl : IRecordModel {

    override fun fetchRecordByAnchor(anchorId: Long) : Observable<UserRecordSwitchRsp?> {
        val showReq = UserRecordSwitchReq()
        showReq.baseParam = RepositoryUtil.buildBaseParam()
        showReq.anchorId = anchorId
        // There is no observeOn, so results arrive on a Schedulers.io() thread. Subscribers must
        // switch to the main thread before touching views.
        return NS.get(ClipVideoService::class.java)
            .getUserRecordSwitch(req = showReq)
            .subscribeOn(Schedulers.io())
    }

}
