/*
 * Declares two WUP calls for voice-room administration, routed to a servant separate from the one
 * VoiceManagerService uses: one changes the announcement as a room admin, and the other changes
 * the voice-room title. The title call's parameter is nullable, so the compiler lets callers pass
 * null.
 */
package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.AnnouncementSettingByAdminReq
import com.calnorel.wup.nimo_buss.AnnouncementSettingByAdminRsp
import com.calnorel.wup.nimo_buss.VoiceRoomTitleCofigReq
import com.calnorel.wup.nimo_buss.VoiceRoomTitleConfigRsp

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant("nimojavaui")
interface VoiceManagerServiceTaf {
    /**
     * 房管修改公告
     */
    @WupFunc("announcementSettingByAdmin")
    fun announcementSettingByAdmin(@Body tReq : AnnouncementSettingByAdminReq) : Observable<AnnouncementSettingByAdminRsp>

    /**
     * 修改房间标题
     * 语音专用
     */
    @WupFunc("updateVoiceRoomTitle")
    fun updateVoiceRoomTitle(@Body req : VoiceRoomTitleCofigReq?) : Observable<VoiceRoomTitleConfigRsp>
}
