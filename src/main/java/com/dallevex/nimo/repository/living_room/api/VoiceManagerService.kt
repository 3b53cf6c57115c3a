/*
 * Declares seat-management calls sent over WUP to the servant named on the interface: removing,
 * inviting and muting users, locking seats, and reading and writing a theme. Each function takes
 * its request object as the body and returns an RxJava Observable of the matching reply. The
 * mic-closing function is exposed as closeMic, but the remote method it invokes is
 * muteMeetingUser, and its request and reply types come from a different package than the others.
 */
package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.livemeetingserverbase.GetMeetingThemeReq
import com.calnorel.wup.livemeetingserverbase.GetMeetingThemeRsp
import com.calnorel.wup.livemeetingserverbase.InviteMeetingUpReq
import com.calnorel.wup.livemeetingserverbase.InviteMeetingUpRsp
import com.calnorel.wup.livemeetingserverbase.KickMeetingUserReq
import com.calnorel.wup.livemeetingserverbase.KickMeetingUserRsp
import com.calnorel.wup.livemeetingserverbase.LockMeetingSeatReq
import com.calnorel.wup.livemeetingserverbase.LockMeetingSeatRsp
import com.duowan.Nimo.MuteMeetingUserReq
import com.duowan.Nimo.MuteMeetingUserRsp
import com.calnorel.wup.livemeetingserverbase.SetMeetingThemeReq
import com.calnorel.wup.livemeetingserverbase.SetMeetingThemeRsp

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant("nimoui")
interface VoiceManagerService {
    /**
     * 踢人
     */
    @WupFunc("kickMeetingUser")
    fun kickMeetingUser(@Body tReq : KickMeetingUserReq) : Observable<KickMeetingUserRsp>

    /**
     * 邀请主播上麦
     */
    @WupFunc("inviteMeetingUp")
    fun inviteMeetingUp(@Body tReq : InviteMeetingUpReq) : Observable<InviteMeetingUpRsp>

    /**
     * 闭麦
     */
    @WupFunc("muteMeetingUser")
    fun closeMic(@Body tReq : MuteMeetingUserReq) : Observable<MuteMeetingUserRsp>

    @WupFunc("lockMeetingSeat")
    fun lockMeetingSeat(@Body tReq : LockMeetingSeatReq) : Observable<LockMeetingSeatRsp>

    /**
     * Reads the theme, which setMeetingTheme below writes through the same servant.
     */
    @WupFunc("getMeetingTheme")
    fun getMeetingTheme(@Body tReq : GetMeetingThemeReq) : Observable<GetMeetingThemeRsp>

    @WupFunc("setMeetingTheme")
    fun setMeetingTheme(@Body tReq : SetMeetingThemeReq) : Observable<SetMeetingThemeRsp>

}
