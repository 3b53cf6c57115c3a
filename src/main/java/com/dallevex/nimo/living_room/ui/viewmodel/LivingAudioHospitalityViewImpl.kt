/*
 * Builds the request that sets a room's entertain status and returns the service call as an
 * Observable. The request carries the current user, the anchor uid and entertainType as iStatus.
 * Work is subscribed on the io scheduler and results arrive on the Android main thread; a null
 * from the service passes through as null.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.repository.living_room.api.LivingAudioHospitalityService
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.calnorel.wup.livemeetingserverbase.SetMeetingEntertainReq
import com.calnorel.wup.livemeetingserverbase.SetMeetingEntertainRsp

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LivingAudioHospitalityViewImpl {

   fun setMeetingEntertain2(anchorUId: Long, entertainType: Int): Observable<SetMeetingEntertainRsp?>? {
        val request = SetMeetingEntertainReq()
        request.tUser = RepositoryUtil.buildUserId()
        request.lAnchorUID = anchorUId
        request.iStatus = entertainType
        return NS.get<LivingAudioHospitalityService>(LivingAudioHospitalityService::class.java)
            .setMeetingEntertain(request)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
    }

}
