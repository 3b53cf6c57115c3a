/*
 * Sends click events for the voice room club join flow through the BaseReporter chain. Each method
 * starts from clearParams(), adds its string parameters with putParam and ends with report on a
 * fixed event path.
 */
package com.dallevex.nimo.living_room.ui.reporter

import com.dallevex.nimo.common.base.BaseReporter
import com.dallevex.nimo.livingroom.manager.LivingAudioManager

object RoomClubJoinReporter : BaseReporter() {

    fun reportMemberJoinAsk(value: String) {
        // The fee is read from LivingAudioManager's current roomClubInfo when the event fires, in
        // both this method and reportHomeJoin, so it reports whatever join fee that info holds at
        // that moment.
        clearParams()
            .putParam("type", value)
            .putParam("fee", LivingAudioManager.getInstance().roomClubInfo.iJoinFee.toString())
            .report("usr/click/voiceroom/member/join/ask")
    }


    fun reportHomeJoin() {
        clearParams()
            .putParam("fee", LivingAudioManager.getInstance().roomClubInfo.iJoinFee.toString())
            .report("usr/click/voiceroom/home/join")
    }

    /**
     * 加入家庭确认
     */
    fun reportMemberJoinConfirm(value: String) {
        clearParams()
            .putParam("type", value)
            .report("usr/click/voiceroom/home/member/join/comfirm")
    }

    fun reportHomeJoined() {
        clearParams()
            .report("usr/click/voiceroom/home/joined")
    }

    /**
     * 加入家庭结果确认
     */
    fun reportHomeJoinedConfirm(value: String){
        clearParams()
            .putParam("type", value)
            .report("usr/click/voiceroom/home/joined/comfirm")
    }
}
