/*
 * Sets the bubble background, padding and text colour of public-screen items according to a style
 * chosen at construction. Styles 3 and 2 select different drawable and padding sets, and any other
 * style leaves background and padding untouched. Chat-like holders keep their own background but
 * still get a text colour.
 */
package com.dallevex.nimo.impl.decotator;

import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.component.publicscreen_impl.R;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.impl.viewholder.BaseLivingRoomViewHolder;
import com.dallevex.nimo.impl.viewholder.LivingRoomShowChatViewHolder;
import com.dallevex.nimo.impl.viewholder.LivingRoomShowLoveViewHolder;
import com.dallevex.nimo.impl.viewholder.LivingRoomShowPayUserEnterViewHolder;
import com.dallevex.nimo.impl.viewholder.LivingRoomVoiceUpGuideViewHolder;
import com.dallevex.nimo.utils.DensityUtil;
import com.calnorel.wup.vindicatewallservant.ConfessionMessageNotice;

/**
 * 公屏条目的气泡背景、内边距和文字颜色
 */
abstract public class BubbleBackgroundDecoratorShow extends ChatViewDecorator {
    /**
     * 3 and 2 select bubble sets; any other value skips the background step.
     */
    private int style;
    private int paddingHorizontal;
    private int paddingVertical;
    private int lovePaddingVertical;
    private int lovePaddingHorizontal;

    public BubbleBackgroundDecoratorShow(int style){
        this.style = style;
        // Converted from dp to px once using the application context: horizontal 10 dp, vertical 4
        // dp, love vertical 12 dp, love horizontal 6 dp.
        paddingHorizontal = DensityUtil.dip2px(NiMoAppApi.getApplication(),10);
        lovePaddingVertical = DensityUtil.dip2px(NiMoAppApi.getApplication(),12);
        lovePaddingHorizontal = DensityUtil.dip2px(NiMoAppApi.getApplication(),6);
        paddingVertical = DensityUtil.dip2px(NiMoAppApi.getApplication(), 4);
    }

    @Override
    public void decorate(BaseLivingRoomViewHolder item, LivingRoomMessageEvent event) {
        // Background is applied first and text colour second; both run on every decorate, whatever
        // the style.
        applyBackground(item, event);
        applyTextColor(item, event);
    }

    protected boolean isChatHolder(BaseLivingRoomViewHolder item, LivingRoomMessageEvent event){
        return item instanceof LivingRoomShowChatViewHolder
                || item instanceof LivingRoomShowPayUserEnterViewHolder
                ||  item instanceof LivingRoomVoiceUpGuideViewHolder;
    }

    protected void applyBackground(BaseLivingRoomViewHolder item, LivingRoomMessageEvent event) {
        // Chat, paid-user-enter and voice-up-guide holders skip both background and padding.
        if(isChatHolder(item, event)){
            return;
        }

        if(style == 3){
            // Only a love holder whose event data is a ConfessionMessageNotice gets a love bubble:
            // confess type 2 gets the super drawable, and any other type gets the normal one.
            if (item instanceof LivingRoomShowLoveViewHolder && event.getData() instanceof ConfessionMessageNotice) {

                if (((ConfessionMessageNotice) event.getData()).getIConfessType() == 2) {
                    item.itemView.setBackgroundResource(R.drawable.bg_super_show_love_show);
                } else {
                    item.itemView.setBackgroundResource(R.drawable.bg_normal_show_love_show);
                }
                // Style 3 love bubbles get 6 dp on the sides and 12 dp on the top and bottom.
                item.itemView.setPadding(lovePaddingHorizontal,lovePaddingVertical,lovePaddingHorizontal,lovePaddingVertical);

            } else {
                item.itemView.setBackgroundResource(R.drawable.bg_living_voice_chat);
                item.itemView.setPadding(paddingHorizontal,paddingVertical,paddingHorizontal,paddingVertical);
            }
        }else if(style == 2){
            if (item instanceof LivingRoomShowLoveViewHolder && event.getData() instanceof ConfessionMessageNotice) {

                if (((ConfessionMessageNotice) event.getData()).getIConfessType() == 2) {
                    item.itemView.setBackgroundResource(R.drawable.bg_super_show_love_show);
                    // Style 2 love bubbles use 10 dp on all four sides, unlike style 3.
                    item.itemView.setPadding(paddingHorizontal,paddingHorizontal,paddingHorizontal,paddingHorizontal);
                } else {
                    item.itemView.setBackgroundResource(R.drawable.bg_normal_show_love_show);
                    item.itemView.setPadding(paddingHorizontal,paddingHorizontal,paddingHorizontal,paddingHorizontal);
                }

            } else {
                item.itemView.setBackgroundResource(R.drawable.bg_living_show_chat);
                item.itemView.setPadding(paddingHorizontal,paddingVertical,paddingHorizontal,paddingVertical);
            }
        }
    }

    protected void applyTextColor(BaseLivingRoomViewHolder item, LivingRoomMessageEvent event) {
        // Chat holders get white text and all other holders get e1e1e1, independent of the style.
        if (item instanceof LivingRoomShowChatViewHolder){
            item.onItemChanged(R.color.common_text_color_white);
        }else{
            item.onItemChanged(R.color.color_e1e1e1);
        }

    }
}
