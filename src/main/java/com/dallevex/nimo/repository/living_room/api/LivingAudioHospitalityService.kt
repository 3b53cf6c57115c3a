/*
 * Declares one call on servant "nimoui" that sends a SetMeetingEntertainReq and returns a nullable
 * Observable of SetMeetingEntertainRsp.
 */
package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.livemeetingserverbase.SetMeetingEntertainReq
import com.calnorel.wup.livemeetingserverbase.SetMeetingEntertainRsp

import io.reactivex.Observable

/**
 * Because the return type is nullable, Kotlin callers must null-check it or use a safe call before
 * subscribing.
 */
@NSApi(WupProtocol::class)
@WupServant("nimoui")
interface LivingAudioHospitalityService {
    /**
     * 设置热情程度
     */
    @WupFunc(value = "setMeetingEntertain")
    fun setMeetingEntertain(req: SetMeetingEntertainReq): Observable<SetMeetingEntertainRsp>?

}
