/*
 * Shows a type 47 chat event that carries an AudioAssemblyDataBean as an icon, a highlighted
 * call-up word and an invite message. A tap on the row then posts a LivingAudioAssemblyEvent.
 * Other message types and other payloads leave the row as it was. Any exception thrown while
 * building the text is swallowed by runCatching, which also skips setting the click listener.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan
import com.dallevex.nimo.event.LivingAudioAssemblyEvent
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent
import com.dallevex.nimo.impl.viewholder.BaseLivingRoomViewHolder
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.repository.living_room.bean.AudioAssemblyDataBean
import com.dallevex.nimo.utils.DensityUtil

class LivingAudioAssemblyViewHolder(context: Context?, containerView: View?, roomType: Int) : BaseLivingRoomViewHolder(context, containerView, roomType) {

    private val mMessageTv = containerView?.findViewById<TextView>(R.id.snapchat_notice_message_text)
    private val mAvatar = containerView?.findViewById<AvatarView>(R.id.iv_avatar_notice)

    override fun onLivingRoomMessage(messageEvent: LivingRoomMessageEvent<*>?) {
        messageEvent ?: return

        runCatching {
            if (messageEvent.messageType == 47) {
                val data = messageEvent.data as? AudioAssemblyDataBean
                if (data != null) {
                    mMessageTv?.let { tv->
                        val assemblyWord = tv.context?.resources?.getString(R.string.voiceroom_callup) ?: ""
                        val inviteWord = tv.context?.run { resources?.getString(R.string.voiceroom_callup_room_message) ?: "" } ?: ""
                        // The image span covers the whole placeholder, both colons included, so
                        // only the colon between the two words stays visible. Example: with
                        // call-up word "X" and message "Y", the text is ":imageTag:X:Y". The icon
                        // covers indexes 0 to 10 and the color covers 10 to 11.
                        val content = ":imageTag:$assemblyWord:$inviteWord"
                        val spannable = SpannableStringBuilder(content)
                        val ITAG_LEN = ":imageTag:".length

                        // This is always 0, because content starts with the placeholder.
                        val startPlace = spannable.indexOf(":imageTag:",0,false)
                        val previousStartPlace = startPlace
                        val endPlace = startPlace + ITAG_LEN

                        // indexOf finds the first match. An empty call-up word gives the range 0
                        // to 0, so nothing is colored.
                        val nameStart = spannable.indexOf(assemblyWord,0,false)
                        val nameEnd = nameStart + assemblyWord.length

                        // The size is set before wrapping because the image span draws the
                        // drawable within its bounds.
                        val drawable = tv.resources.getDrawable(R.drawable.living_assembly_chat_icon)
                        drawable?.apply {
                            setBounds(0, 0, DensityUtil.dp2px(tv.context, 19f), DensityUtil.dp2px(tv.context, 18f))
                        }
                        val imageSpan = VerticalImageSpan( drawable)
                        val colorSpan = ForegroundColorSpan(tv.context.resources.getColor(huya.com.libcommon.R.color.color_FFE14D))
                        spannable.setSpan(imageSpan, previousStartPlace, endPlace, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        spannable.setSpan(colorSpan, nameStart, nameEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        tv.text = spannable

                    }
                    itemView.setOnClickListener { view -> openAudioAssembly(view) }
                }
            }
        }
    }

    companion object {
        private fun openAudioAssembly(view: View) {
            // The event is built with no arguments, so it carries nothing from the tapped bean.
            EventBusManager.postIfHasSubscriber(LivingAudioAssemblyEvent())

        }
    }
}
