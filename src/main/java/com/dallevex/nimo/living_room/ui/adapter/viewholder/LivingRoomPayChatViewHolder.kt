/*
 * Paid-chat variant of the chat row. After the parent binds the message, it restyles the bubble
 * padding and background and shows a watermark icon, all chosen by roomType. The icon view is
 * found lazily on first use.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder

import android.view.View
import android.widget.ImageView
import com.dallevex.nimo.dpToPx
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent
import com.dallevex.nimo.libpayment.R

/**
 * 付费聊天消息
 */
class LivingRoomPayChatViewHolder: LivingRoomChatViewHolder {

    protected constructor() : super(null, null, 0)

    override fun onLivingRoomMessage(messageEvent: LivingRoomMessageEvent<*>?) {
        super.onLivingRoomMessage(messageEvent)
        val isLandMiddleMessage = roomType == 2
        val isLandLongMessage = roomType == 3
        // Only roomType 3 gets 17dp/10dp padding on all sides. Every other value, including 2,
        // gets 7dp left, 4dp right and no vertical padding.
        when {
            isLandLongMessage -> {
                bubbleView.setPadding(17f.dpToPx(), 10f.dpToPx(), 17f.dpToPx(), 10f.dpToPx())
            }
            else -> {
                bubbleView.setPadding(7f.dpToPx(), 0, 4f.dpToPx(), 0)
            }
        }
        // Made visible on every bind, so recycled rows always show the watermark.
        getIconView().visibility = View.VISIBLE
        // roomType 2 and 3 each get their own land background with the land watermark. Any other
        // value uses the default background and watermark.
        when {
            isLandMiddleMessage -> {
                bubbleView.setBackgroundResource(R.drawable.living_room_bg_chat_paychat_middle_land)
                getIconView().setImageResource(R.drawable.liveroom_comment_icon_paychat_watermark_land)
            }
            isLandLongMessage -> {
                bubbleView.setBackgroundResource(R.drawable.living_room_bg_chat_paychat_long_land)
                getIconView().setImageResource(R.drawable.liveroom_comment_icon_paychat_watermark_land)
            }
            else -> {
                bubbleView.setBackgroundResource(R.drawable.living_room_bg_chat_paychat)
                getIconView().setImageResource(R.drawable.liveroom_comment_icon_paychat_watermark)
            }
        }
    }

    private val iconLazy = lazy {
        itemView.findViewById<ImageView>(R.id.bubble_view_paychat)
    }

    /**
     * Renames the delegated property's JVM getter so it doesn't clash with the getIconView()
     * function declared below.
     */
    @get:JvmName("iconViewByLazy")
    private val iconView by iconLazy

    private fun getIconView(): ImageView {
        return iconView
    }

}
