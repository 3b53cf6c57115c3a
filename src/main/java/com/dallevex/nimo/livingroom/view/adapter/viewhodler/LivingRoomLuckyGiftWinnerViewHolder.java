/*
 * Shows a lucky-gift win notice for type-26 events, in the form "nickname 赠送 gift 获得" followed by
 * an award icon and a colored "x<count>". The gift name is looked up by props id in
 * GiftDataListManager. Icons are placed as image spans over placeholder spaces in the text.
 */
package com.dallevex.nimo.livingroom.view.adapter.viewhodler;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.duowan.Nimo.LuckyWinnerTips;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;

import huya.com.libcommon.glbarrage.expression.VerticalImageSpan;
import com.calnorel.wup.nimobase.GiftItem;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.ResourceUtils;

public class LivingRoomLuckyGiftWinnerViewHolder extends BaseLivingRoomViewHolder {
    private TextView messageView;
    private TextView iconView;

    public LivingRoomLuckyGiftWinnerViewHolder(Context context, View itemView, int mode) {
        super(context, itemView, mode);

        messageView = itemView.findViewById(R.id.txt_msg);
        iconView = itemView.findViewById(R.id.txt_icon);
    }

    @Override
    public void bindMessage(LivingRoomMessageEvent event) {
        if (event.type != 26)
            return;

        // Right-to-left text direction is applied only in mode 1.
        if (mode == 1 && CommonUtil.isLayoutRTL()) {
            CommonUtil.setTextViewRTL(messageView);
        }

        final LuckyWinnerTips luckyWinnerTips = (LuckyWinnerTips) event.getData();

        String cleanedNickName = formatNickname(luckyWinnerTips.getSSenderName());
        int awardPayType = luckyWinnerTips.getIAwardPayType();

        GiftItem propsItem = GiftDataListManager.getInstance().getGiftItem(luckyWinnerTips.iPropsId);

        // The two leading spaces and the two trailing spaces are placeholders. In mode 2 the first
        // character becomes the lucky-gift icon, and the last character becomes the award icon.
        String content = "  " + cleanedNickName + "赠送 " + (propsItem != null ? propsItem.sGiftName : "") + " 获得  ";

        SpannableStringBuilder builder = new SpannableStringBuilder(content);

        // Mode 2 drops the background, padding and separate icon view, and moves the lucky icon
        // into the text instead.
        if (mode == 2) {
            messageView.setBackgroundResource(R.color.common_color_00000000);
            messageView.setTextColor(ResourceUtils.getColor(context, R.color.color_ffffff));
            messageView.setPadding(0,0,0,0);
            iconView.setVisibility(View.GONE);
            Bitmap lotteryIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_lucky_gift);
            if (lotteryIcon != null) {
                builder.setSpan(new VerticalImageSpan(context, lotteryIcon, true), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        Bitmap icon = null;
        int textColor = 0;

        // Pay type 1002 gets the diamond icon in blue and 1003 gets the coin icon in yellow. Any
        // other type adds no award icon and no count.
        if (awardPayType == 1002) {
            textColor = ResourceUtils.getColor(context, R.color.common_text_color_blue);

            icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.lottery_diamond_icon);
        } else if (awardPayType == 1003) {
            textColor = ResourceUtils.getColor(context, R.color.common_text_color_yellow);

            icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_gift_coin);
        }

        if (icon != null) {
            builder.setSpan(new VerticalImageSpan(context, icon, true), builder.length() - 1, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


            // Example: the text is 20 characters long and iAwardCount is 5. "x5" is appended, and
            // the color span covers positions 20 to 22.
            int start = builder.length();

            String price = "x" + luckyWinnerTips.iAwardCount;
            builder.append(price);

            builder.setSpan(new ForegroundColorSpan(textColor), start, builder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }

        messageView.setText(builder);
    }

    @Override
    public void applyTextColor(int colorId) {
        messageView.setTextColor(ResourceUtils.getColor(context, colorId));
    }
}
