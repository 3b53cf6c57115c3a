/*
 * Gives confession (show-love) chat items in game rooms a bubble background chosen from the
 * message payload, plus a uniform inner padding. Only a LivingRoomShowLoveViewHolder whose payload
 * is a ConfessionMessageNotice is touched; other holders and payloads pass through with nothing
 * set.
 */
package com.dallevex.nimo.living_room.ui.adapter.decorator

import com.dallevex.nimo.impl.decotator.ChatViewDecorator
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent
import com.dallevex.nimo.impl.viewholder.BaseLivingRoomViewHolder
import com.dallevex.nimo.impl.viewholder.LivingRoomShowLoveViewHolder
import com.dallevex.nimo.utils.DensityUtil
import com.calnorel.wup.vindicatewallservant.ConfessionMessageNotice

import huya.com.libcommon.CommonApplication

class BubbleBackgroundDecorationGame : ChatViewDecorator() {
    override fun decorate(
        viewHolder: BaseLivingRoomViewHolder,
        data: LivingRoomMessageEvent<*>?
    ) {
        if (viewHolder is LivingRoomShowLoveViewHolder) {
            (if (data?.data is ConfessionMessageNotice) data.data as ConfessionMessageNotice else null)?.let {
                // background resource depends on the confession type
                if (it.iConfessType == 2) {
                    viewHolder.itemView.setBackgroundResource(com.dallevex.nimo.R.drawable.bg_super_show_love_game)
                } else {
                    viewHolder.itemView.setBackgroundResource(com.dallevex.nimo.R.drawable.bg_normal_show_love_game)
                }
                // 6dp converted to pixels for the current density (for example 18px at density
                // 3.0) and applied to all four sides.
                val padding = DensityUtil.dip2px(CommonApplication.getContext(), 6f)
                viewHolder.itemView.setPadding(padding, padding, padding, padding)
            }
        }
    }
}
