/*
 * Sets the background and padding of each chat row from the bubble-mode flag, the message type,
 * the holder class and, for confession notices, the confess type. It then gives the holder color
 * resources for its comment and nickname text, picked by the same flag. The flag is only read
 * inside decorate, so changing it affects rows decorated after the change. A null holder or
 * message leaves the row untouched.
 */
package com.dallevex.nimo.living_room.ui.adapter.decorator;

import com.dallevex.nimo.impl.decotator.ChatViewDecorator;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.impl.viewholder.BaseLivingRoomViewHolder;
import com.dallevex.nimo.impl.viewholder.LivingRoomShowLoveViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomExpensivePayChatViewHolder;
import com.dallevex.nimo.utils.DensityUtil;
import com.calnorel.wup.vindicatewallservant.ConfessionMessageNotice;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.R;

public class BubbleBackgroundDecorator extends ChatViewDecorator {

    /**
     * Pixel paddings are computed once per decorator from the application context. Medium padding
     * is used on bubble rows and small padding on confession rows outside bubble mode.
     */
    int smallPadding = DensityUtil.dpToPx(CommonApplication.getContext(), 6);
    int mediumPadding = DensityUtil.dpToPx(CommonApplication.getContext(), 10);
    int largePadding = DensityUtil.dpToPx(CommonApplication.getContext(), 12);
    public boolean bubbleMode;
    private int style;

    @Override
    public void decorate(BaseLivingRoomViewHolder viewHolder, LivingRoomMessageEvent chatMessage) {
        if (viewHolder == null) return;
        if (chatMessage == null) return;
        // The bubble branch needs both the flag and a message type other than 1. A type-1 message
        // falls through to the non-bubble branches even while bubbleMode is true.
        if (bubbleMode && chatMessage.type != 1) {
            if (viewHolder instanceof LivingRoomShowLoveViewHolder
                    && chatMessage.getData() instanceof ConfessionMessageNotice) {

                // Only confess type 2 gets the super bubble drawable; any other value gets the
                // normal one.
                if (((ConfessionMessageNotice)chatMessage.getData()).getIConfessType() == 2) {
                    viewHolder.itemView.setBackgroundResource(R.drawable.bg_super_show_love_game_land_bubble);
                } else {
                    viewHolder.itemView.setBackgroundResource(R.drawable.bg_normal_show_love_game_land_bubble);
                }
            } else {
                if (viewHolder instanceof LivingRoomExpensivePayChatViewHolder) {
                    viewHolder.itemView.setBackgroundResource(R.color.color_transparent);
                } else {
                    viewHolder.itemView.setBackgroundResource(2131234885);
                }
            }
            // Padding is chosen separately from the background. Expensive pay rows get zero
            // padding here, while every other bubble row gets the medium padding on all four
            // sides.
            if (viewHolder instanceof LivingRoomExpensivePayChatViewHolder) {
                viewHolder.itemView.setPadding(0, 0, 0, 0);
            } else {
                viewHolder.itemView.setPadding(mediumPadding, mediumPadding, mediumPadding, mediumPadding);
            }
        } else if (viewHolder instanceof LivingRoomShowLoveViewHolder
                && chatMessage.getData() instanceof ConfessionMessageNotice) {

            if (((ConfessionMessageNotice)chatMessage.getData()).getIConfessType() == 2) {
                viewHolder.itemView.setBackgroundResource(R.drawable.bg_super_show_love_game_land);
            } else {
                viewHolder.itemView.setBackgroundResource(R.drawable.bg_normal_show_love_game_land);
            }
            viewHolder.itemView.setPadding(smallPadding, smallPadding, smallPadding, smallPadding);
        } else {
            // Resource 0 removes the background. Holders are recycled, so without this reset a row
            // could keep a bubble or confession background from an earlier bind.
            viewHolder.itemView.setBackgroundResource(0);
            viewHolder.itemView.setPadding(0, 0, 0, 0);
        }
        // This and the two color calls below run for every non-null holder and message, whichever
        // branch set the background.
        viewHolder.setPosition(bubbleMode ? 3 : 2);
        viewHolder.onItemChanged(bubbleMode ? R.color.liveroom_game_bubblemode_comment_text : R.color.liveroom_game_chatmode_comment_text);

        viewHolder.setOffsets(bubbleMode ? R.color.liveroom_game_bubblemode_nickname_text : R.color.liveroom_game_chatmode_nickname_text,
                bubbleMode ? R.color.liveroom_game_bubblemode_nickname_text_subscriber : R.color.liveroom_game_chatmode_nickname_text_subscriber );

    }

    public void setStyle(int style) {
        this.style = style;
    }

    /**
     * Rows already on screen keep their old look until they are bound again.
     */
    public void setBubbleMode(boolean bubbleMode) {
        this.bubbleMode = bubbleMode;
    }
}
