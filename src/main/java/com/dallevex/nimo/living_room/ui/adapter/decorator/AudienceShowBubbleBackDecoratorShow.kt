/*
 * Adjusts the bubble-background decoration for audience-side show rooms by widening which holders
 * count as chat bubbles and by overriding the text colour of two guide holders. isChatHolder
 * answers true for eight extra holder classes before it falls back to the parent check, so the
 * parent's bubble styling reaches them too. applyTextColor runs for each bound item and only
 * diverts the speak-guide and follow-guide holders; every other holder keeps the parent's
 * colouring.
 */
package com.dallevex.nimo.living_room.ui.adapter.decorator

import com.dallevex.nimo.impl.decotator.BubbleBackgroundDecoratorShow
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent
import com.dallevex.nimo.impl.viewholder.BaseLivingRoomViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomAutoSayHiViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomFollowPushGuideViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomNewFollowAnchorViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomSayHelloViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomShowRankUpViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomShowSpeakGuideViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomVoiceGifGameViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.livingRoomShowFollowGuideViewHolder

import huya.com.libcommon.R

class AudienceShowBubbleBackDecoratorShow(templateType: Int) : BubbleBackgroundDecoratorShow(templateType) {

    /**
     * The payload is ignored for the listed classes and only matters once the check reaches the
     * superclass, so a holder of none of these types gets whatever super decides.
     */
    override fun isChatHolder(viewHolder: BaseLivingRoomViewHolder, data: LivingRoomMessageEvent<*>?): Boolean {
        return (viewHolder is LivingRoomShowSpeakGuideViewHolder) ||
                (viewHolder is LivingRoomShowRankUpViewHolder) ||
                (viewHolder is LivingRoomSayHelloViewHolder) ||
                (viewHolder is livingRoomShowFollowGuideViewHolder) ||
                (viewHolder is LivingRoomNewFollowAnchorViewHolder) ||
                viewHolder is LivingRoomAutoSayHiViewHolder ||
                viewHolder is LivingRoomVoiceGifGameViewHolder ||
                (viewHolder is LivingRoomFollowPushGuideViewHolder) ||
                super.isChatHolder(viewHolder, data)
    }

    override fun applyTextColor(viewHolder: BaseLivingRoomViewHolder, data: LivingRoomMessageEvent<*>) {
        // Both guide holders get the fixed white colour resource instead of the parent's choice,
        // so the parent's colouring never runs for them.
        if (viewHolder is LivingRoomShowSpeakGuideViewHolder || viewHolder is livingRoomShowFollowGuideViewHolder) {
            (viewHolder).onItemChanged(R.color.common_text_color_white)
        } else {
            super.applyTextColor(viewHolder, data)
        }
    }

}
