/*
 * Renders a system notice as a chat line on the public screen. formatText puts the notice's
 * content into a localized template. initColors sets the system-message icon and two colors: a
 * yellow for the nick and text, and a light blue for the highlight and body.
 */
package com.dallevex.nimo.impl.viewholder.common

import android.content.Context
import com.dallevex.nimo.component.publicscreen_impl.R
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent
import com.dallevex.nimo.impl.viewholder.SysMsgHandler
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimobase.MessageNotice

internal class SysMsgHandlerVoice(context: Context):SysMsgHandler(context) {

     override fun formatText(messageEvent: LivingRoomMessageEvent<*>?): String  {
        // Precondition: the event and its data must be non-null, and the data must be a
        // MessageNotice. Otherwise the !! throws or the cast fails.
        val o = messageEvent!!.data as MessageNotice
        val sContent = o.sContent
        // The string resource supplies the surrounding wording, and sContent fills its format
        // placeholder.
        val  s=java.lang.String.format(ResourceUtils.getString(R.string.liveroom_system_message), sContent)
        return s
    }

    override fun initColors() {
        icon = ResourceUtils.getDrawable2(R.drawable.room_chat_ic_system_msg_for_show)
        val system_message_nick_color = R.color.color_FFE14D
        nickColor = ResourceUtils.getColorOrDefault(context, system_message_nick_color)
        textColor = ResourceUtils.getColorOrDefault(context, system_message_nick_color)
        val system_message_all_color = R.color.color_CBD7FF
        highlightColor = ResourceUtils.getColorOrDefault(context, system_message_all_color)
        bodyColor = ResourceUtils.getColorOrDefault(context, system_message_all_color)
    }
}
