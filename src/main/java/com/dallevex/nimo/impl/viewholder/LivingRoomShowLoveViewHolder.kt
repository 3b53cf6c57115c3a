/*
 * Binds a confession message row: rich text for the message, a gift count and a gift icon. Only
 * ConfessionMessageNotice data is used; for any other data, or null, the views are left unchanged
 * and keep what the previous bind put there.
 */
package com.dallevex.nimo.impl.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dallevex.nimo.component.publicscreen_impl.R
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent
import com.dallevex.nimo.impl.worldmarquee.PushRichTextUtil
import com.calnorel.wup.vindicatewallservant.ConfessionMessageNotice
import huya.com.image.manager.ImageLoadManager
import java.util.Locale

class LivingRoomShowLoveViewHolder(private val holderContext: Context, itemView: View, roomType: Int) : BaseLivingRoomViewHolder(holderContext, itemView, roomType) {
    private val messageView: TextView = itemView.findViewById(R.id.show_love_msg)
    private val giftIconView: ImageView = itemView.findViewById(R.id.gift_icon)
    private val giftCountView: TextView = itemView.findViewById(R.id.gift_count)

    override fun onLivingRoomMessage(messageEvent: LivingRoomMessageEvent<*>?) {
        val notice = messageEvent?.data as? ConfessionMessageNotice
        if (notice != null) {
            // Unlike the other views, the rich text is assigned even if parsing returns nothing.
            val builder = PushRichTextUtil.getInstance().parseRichTextSafe(notice.tMessage)
            messageView.text = builder
            // Locale.US keeps the digits western whatever the device language; for example, 5
            // gifts shows as "x5".
            giftCountView.text = String.format(Locale.US, "x%d", notice.iGiftNum)
            // The placeholder is shown until the icon URL loads, and also when it cannot be
            // loaded.
            ImageLoadManager.getInstance().with(context).placeHolder(R.drawable.ic_gift_message)
                .url(notice.sGiftIcon).into(giftIconView)
        }
    }
}
