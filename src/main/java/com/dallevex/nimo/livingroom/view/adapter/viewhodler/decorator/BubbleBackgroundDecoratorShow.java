/*
 * Styles rows in a show room. Every holder except the follow-guide, speak-guide and chat holders
 * gets the show chat background, 10dp horizontal and 4dp vertical padding, and light grey text.
 * Those three keep their own background and get white text. reset does nothing.
 */
package com.dallevex.nimo.livingroom.view.adapter.viewhodler.decorator;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.BaseLivingRoomViewHolder;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.show.LivingRoomShowChatViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.livingRoomShowFollowGuideViewHolder;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.show.livingRoomShowSpeakGuideViewHolder;

import huya.com.libcommon.utils.DensityUtil;

/**
 * Gives show room messages, except guides and chat, a chat background
 */
public class BubbleBackgroundDecoratorShow extends ChatViewDecorator {
    @Override
    public void decorate(BaseLivingRoomViewHolder holder, LivingRoomMessageEvent event) {
        // The same three holder types decide both tests: this one picks who gets a background, the
        // next one picks the text color.
        if (!(holder instanceof livingRoomShowFollowGuideViewHolder) && !(holder instanceof livingRoomShowSpeakGuideViewHolder) && !(holder instanceof LivingRoomShowChatViewHolder)) {
            holder.itemView.setBackgroundResource(R.drawable.bg_living_show_chat);
            int padding = DensityUtil.dip2px(NiMoApplication.getContext(), 10);
            int paddingV = DensityUtil.dip2px(NiMoApplication.getContext(), 4);
            holder.itemView.setPadding(padding, paddingV, padding, paddingV);
        }
        if (holder instanceof livingRoomShowFollowGuideViewHolder || holder instanceof livingRoomShowSpeakGuideViewHolder || holder instanceof LivingRoomShowChatViewHolder) {
            holder.setTextColorRes(R.color.common_text_color_white);
        } else {
            holder.setTextColorRes(R.color.color_e1e1e1);
        }
    }

    @Override
    public void reset(BaseLivingRoomViewHolder holder) {

    }
}
