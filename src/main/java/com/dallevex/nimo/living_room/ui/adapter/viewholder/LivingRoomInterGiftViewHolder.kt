/*
 * Gift-message variant of the chat row. It replaces the parent's text building with the plain
 * message on a foldable card background, and makes the whole row post EventCenter code 1057 when
 * tapped.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.libpayment.R

class LivingRoomInterGiftViewHolder(
    context: Context,
    itemView: View,
    roomType: Int
) : LivingRoomChatViewHolder(context, itemView, roomType) {

    private val messageText: TextView = itemView.findViewById(R.id.message_text)
    private val background: View = itemView.findViewById(R.id.background)

    /**
     * Set once at construction rather than per bind, since the posted event doesn't depend on the
     * bound message.
     */
    init {
        itemView.setOnClickListener {
            postGiftEvent(it)
        }
    }

    private fun postGiftEvent(view: View?) {
        EventBusManager.postIfHasSubscriber(EventCenter<Any?>(1057))
    }

    /**
     * The styled spannableString is ignored, and only the plain msg text is shown. The background
     * is made visible on every bind so recycled rows always show the card.
     */
    override fun appendFilteredText(msg: String, spannableString: SpannableStringBuilder) {
        messageText.text = msg
        messageText.setTextColor(getTextColor())
        background.visibility = View.VISIBLE
        background.setBackgroundResource(R.drawable.living_room_gift_show_bg_card_foldable)
    }
}
