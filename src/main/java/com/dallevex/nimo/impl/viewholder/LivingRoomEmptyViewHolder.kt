/*
 * View holder that ignores every message, so its row is never changed by binding.
 */
package com.dallevex.nimo.impl.viewholder

import android.content.Context
import android.view.View
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent

class LivingRoomEmptyViewHolder(context: Context?, itemView: View?, mRoomType: Int) : BaseLivingRoomViewHolder(context, itemView, mRoomType) {
    override fun onLivingRoomMessage(messageEvent: LivingRoomMessageEvent<*>?) {
    }

}
