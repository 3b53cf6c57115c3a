/*
 * Styles chat rows in the live-show room according to the style chosen at construction.
 * Follow-guide, speak-guide and show-chat holders keep their own background, while every other
 * holder either gets a bubble background with padding or has its background cleared. Every holder
 * is then told which text colour to use, white for those three types and a light grey for the
 * rest.
 */
package com.dallevex.nimo.living_room.ui.adapter.decorator;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.BaseLivingRoomViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomShowChatViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.livingRoomShowFollowGuideViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.livingRoomShowSpeakGuideViewHolder;
import com.dallevex.nimo.utils.DensityUtil;

public class BubbleBackgroundDecoratorShow extends ChatViewDecorator {

    private static final String TAG = BubbleBackgroundDecoratorShow.class.getSimpleName();


    private int style; // 2 气泡背景; 3 无背景
    public BubbleBackgroundDecoratorShow(int style) {
        this.style = style;
    }

    @Override
    public void applyDecoration(BaseLivingRoomViewHolder holder, LivingRoomMessageEvent message) {
        // The three listed holder types are excluded from background changes.
        if (!(holder instanceof livingRoomShowFollowGuideViewHolder)
                && !(holder instanceof livingRoomShowSpeakGuideViewHolder)
                    && !(holder instanceof LivingRoomShowChatViewHolder)) {
            // Only the styles 2 and 3 are handled, so any other value leaves the background and
            // padding as they were.
            if (style == 3) {
                holder.itemView.setBackground(null);
            } else if (style == 2) {
                holder.itemView.setBackgroundResource(R.drawable.bg_living_show_chat);
                // Padding is converted from dp to pixels: 10 dp on the left and right and 4 dp on
                // the top and bottom around the bubble.
                int padding_10 = DensityUtil.dpToPx(NiMoApplication.getContext(), 10);
                int padding_4 = DensityUtil.dpToPx(NiMoApplication.getContext(), 4);
                holder.itemView.setPadding(padding_10, padding_4, padding_10, padding_4);
            }
        }

        // The colour is applied to every holder, whatever the style value.
        if ((holder instanceof livingRoomShowFollowGuideViewHolder)
                || (holder instanceof livingRoomShowSpeakGuideViewHolder)
                || (holder instanceof LivingRoomShowChatViewHolder)) {
            holder.onDisplayModeChanged(R.color.common_text_color_white);
        } else {
            holder.onDisplayModeChanged(R.color.color_e1e1e1);
        }

    }

    /**
     * Intentionally does nothing, so backgrounds and padding set by applyDecoration stay on a
     * holder after reset.
     */
    @Override
    public void onReset(BaseLivingRoomViewHolder holder) {

    }

}
