/*
 * Binds paid-chat rich text in a mystery-aware row. The constructor finds the message view and
 * sets its shadow and locale text direction. onItemChanged recolours the text. For a
 * PayChatRichTextNotice whose source is 2 or 3 and that has a rich text item, each bind shows the
 * parsed content with the sender's nickname colored in front. For any other source, or when the
 * item is missing, the view is hidden. For data of another type, or when parsing gives nothing,
 * the view keeps its previous state.
 */
package com.dallevex.nimo.impl.viewholder

import android.content.Context
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.dallevex.nimo.component.publicscreen_impl.R
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent
import com.dallevex.nimo.impl.worldmarquee.PushRichTextUtil
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.paychat.PayChatRichTextNotice

class LivingRoomShowPayChatViewHolder(private val holderContext: Context, itemView: View, roomType: Int) : BaseMysteryViewHolder(holderContext, itemView, roomType) {
    private var messageView: TextView? = null


    init {
        messageView = itemView.findViewById(R.id.tv_normal_msg)
        applyTextShadow(messageView);
        CommonUtil.setTextDirectionForLocale(messageView)

    }

    /**
     * textColor is a color resource; ResourceUtils resolves it with a fallback.
     */
    override fun onItemChanged(textColor: Int) {
        messageView?.let { messageView!!.setTextColor(ResourceUtils.getColorOrDefault(context, textColor)) }
    }


    override fun onLivingRoomMessage(messageEvent: LivingRoomMessageEvent<*>?) {
        // The base class sets the mystery flag before this row is drawn.
        super.onLivingRoomMessage(messageEvent)
        // Bold is set on every bind, so it applies whichever branch follows.
        messageView?.let { messageView!!.getPaint()?.setFakeBoldText(true) }
        val livingRoomPayChatMessage = messageEvent?.data as? PayChatRichTextNotice
        if (livingRoomPayChatMessage != null) {
            if ((livingRoomPayChatMessage.iSource == 2 || livingRoomPayChatMessage.iSource == 3) && livingRoomPayChatMessage.tRichTextItem != null) {
                val builder = PushRichTextUtil.getInstance().parseRichTextSafe(livingRoomPayChatMessage.tRichTextItem.tContent)
                builder?.let {
                    // Example: with nickname "Ann", "Ann " is inserted at offset 0, and the color
                    // span covers offsets 0 to 4.
                    builder.insert(0, livingRoomPayChatMessage.sNickName + " ")
                    val len = (livingRoomPayChatMessage.sNickName + " ").length
                    builder.setSpan(
                        ForegroundColorSpan(
                            ResourceUtils.getColorOrDefault(
                                context,
                                R.color.liveroom_liveshow_nickname_text
                            )
                        ),
                        0,
                        len,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    messageView?.let { messageView!!.text = builder }
                    // The view is made visible again because an earlier bind may have hidden it.
                    messageView?.let { messageView!!.visibility = View.VISIBLE }
                }
            } else {
                messageView?.let { messageView!!.visibility = View.GONE }
            }
        }

    }
}
