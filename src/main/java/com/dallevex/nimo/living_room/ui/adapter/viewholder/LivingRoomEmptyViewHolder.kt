/*
 * Placeholder chat row for the live room: binding a message draws nothing, so the row only takes
 * up its place.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder

import android.content.Context
import android.view.View

import com.dallevex.nimo.event.LivingRoomMessageEvent

/**
 * 直播间占位消息布局
 */
class LivingRoomEmptyViewHolder(context: Context?, itemView: View?, viewType: Int) : BaseLivingRoomViewHolder(context, itemView, viewType) {

    override fun onRoomMessage(messageEvent: LivingRoomMessageEvent<*>?) {
        // 仅仅用于占位显示
    }
}
