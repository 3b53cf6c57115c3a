/*
 * Sends a new voice-room title through VoiceManagerServiceTaf, with the request's base parameters
 * built by the inherited createBaseParam2(). No error hook or schedulers are attached.
 */
package com.dallevex.nimo.repository.living_room.model.impl

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.helper.BaseModel
import com.dallevex.nimo.repository.living_room.api.VoiceManagerServiceTaf
import com.calnorel.wup.nimo_buss.VoiceRoomTitleCofigReq
import com.calnorel.wup.nimo_buss.VoiceRoomTitleConfigRsp

import io.reactivex.Observable

class VoiceRoomManageModel : BaseModel() {

    fun updateVoiceRoomTitle2(roomId : Long, newTitle : String?):Observable<VoiceRoomTitleConfigRsp>{
        val req = VoiceRoomTitleCofigReq().apply {
            this.roomId = roomId
            // A null title is sent as an empty string rather than null.
            this.newTitle =newTitle ?: ""
            baseParam = createBaseParam2()
        }
        return ((NS.get(VoiceManagerServiceTaf::class.java)) as VoiceManagerServiceTaf)
                .updateVoiceRoomTitle(req)
    }
}
