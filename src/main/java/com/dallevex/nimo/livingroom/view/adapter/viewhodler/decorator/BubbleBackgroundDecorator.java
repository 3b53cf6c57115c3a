/*
 * Styles a game-room chat row for either bubble mode or plain chat mode, chosen through
 * setBubbleMode before decorate runs. Each decorate call sets the background, padding, content
 * mode, text color and nickname colors together, so one call fully restyles a row. reset does
 * nothing.
 */
package com.dallevex.nimo.livingroom.view.adapter.viewhodler.decorator;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.BaseLivingRoomViewHolder;

import huya.com.libcommon.utils.DensityUtil;

/**
 * Applies the bubble background and text colors depending on bubble mode
 */
public class BubbleBackgroundDecorator extends ChatViewDecorator {
    public boolean bubbleMode;
    private int mode;
    int smallPadding = DensityUtil.dip2px(NiMoApplication.getContext(), 10);
    int largePadding = DensityUtil.dip2px(NiMoApplication.getContext(), 12);

    @Override
    public void decorate(BaseLivingRoomViewHolder holder, LivingRoomMessageEvent event) {
        // A null holder or event leaves the row unchanged.
        if (holder == null || event == null) return;
        // Even in bubble mode, rows whose messageType2 is 1 get no bubble background or padding.
        if (bubbleMode && event.messageType2 != 1) {
            holder.itemView.setBackgroundResource(R.drawable.living_public_game_land_chat_bg);
            holder.itemView.setPadding(smallPadding, smallPadding, smallPadding, smallPadding);
        } else {
            // Both branches set background and padding, so a row styled in one mode loses that
            // look when styled in the other.
            holder.itemView.setBackgroundResource(0);
            holder.itemView.setPadding(0, 0, 0, 0);
        }
        // Content mode is 3 in bubble mode and 2 otherwise; the nickname call passes a normal and
        // a subscriber color for the same mode.
        holder.setContentMode(bubbleMode ? 3 : 2);
        holder.setTextColorRes(bubbleMode ? R.color.liveroom_game_bubblemode_comment_text : R.color.liveroom_game_chatmode_comment_text);
        holder.setNicknameColorRes(bubbleMode ? R.color.liveroom_game_bubblemode_nickname_text : R.color.liveroom_game_chatmode_nickname_text, bubbleMode ? R.color.liveroom_game_bubblemode_nickname_text_subscriber : R.color.liveroom_game_chatmode_nickname_text_subscriber);
    }


    public void setBubbleMode(boolean bubbleMode) {
        this.bubbleMode = bubbleMode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void reset(BaseLivingRoomViewHolder holder) {

    }
}
