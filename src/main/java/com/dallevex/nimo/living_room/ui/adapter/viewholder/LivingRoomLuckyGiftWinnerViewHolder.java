/*
 * Renders a lucky-gift winner row for type 26 messages. The text names the sender and the gift,
 * looked up by prop id, followed by an award icon and an award count whose color and icon depend
 * on the pay type. In view type 2 the row's background and padding are removed, the separate icon
 * view is hidden, and a lucky-gift image is drawn over the first leading space instead.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.duowan.Nimo.LuckyWinnerTips;
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan;
import com.calnorel.wup.nimobase.GiftItem;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;

/**
 * 幸运礼物中奖消息
 */
public class LivingRoomLuckyGiftWinnerViewHolder extends BaseLivingRoomViewHolder {


    private TextView msgView;
    private TextView iconView;

    public LivingRoomLuckyGiftWinnerViewHolder(Context context, View view, int viewType) {
        super(context, view, viewType);
        msgView = (TextView) view.findViewById(R.id.txt_msg);
        iconView = (TextView) view.findViewById(R.id.txt_icon);
    }

    @Override
    public void onRoomMessage(LivingRoomMessageEvent event) {
        if (event.messageType == 26) {
            // Only view type 1 under a right-to-left locale gets its line breaking adjusted.
            if (viewType == 1) {
                if (CommonUtil.isRtl()) {
                    CommonUtil.adjustLineBreak(msgView);
                }
            }
            LuckyWinnerTips luckyNotice = (LuckyWinnerTips) event.getData();
            String nickName = ellipsizeNickname(luckyNotice.getSSenderName());
            int payType = luckyNotice.getIAwardPayType();
            GiftItem giftItem = GiftDataListManager.getInstance().getGiftItem(luckyNotice.iPropsId);
            // The two leading spaces and two trailing spaces are placeholders: the first leading
            // space can hold the lucky-gift image and the last trailing space the award icon. If
            // no gift item is found for the prop id, the gift name is empty.
            String message = "  " + nickName + "赠送 " + (giftItem != null ? giftItem.sGiftName : "") + " 获得  ";
            SpannableStringBuilder builder = new SpannableStringBuilder(message);

            if(viewType == 2){
                msgView.setBackgroundResource(com.dallevex.nimo.R.color.common_color_00000000);
                msgView.setTextColor(ResourceUtils.getColor(context, com.dallevex.nimo.R.color.color_ffffff));
                msgView.setPadding(0,0,0,0);
                iconView.setVisibility(View.GONE);
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), com.dallevex.nimo.R.drawable.ic_lucky_gift);
                if (bitmap != null) {
                    VerticalImageSpan imageSpan = new VerticalImageSpan(context, bitmap, true);
                    // The span covers character 0, one of the leading spaces, so the image appears
                    // in front of the nickname.
                    builder.setSpan(imageSpan, 0, 1, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
            Bitmap bitmap = null;
            int textColor = 0;
            // Any pay type other than these two leaves bitmap null, so no award icon and no count
            // are added.
            if (payType == 1003) {    // 金币
                textColor = ResourceUtils.getColor(context, com.dallevex.nimo.R.color.common_text_color_yellow);
                bitmap = BitmapFactory.decodeResource(context.getResources(), com.dallevex.nimo.R.drawable.ic_gift_coin);
            } else if (payType == 1002) {  // 钻石
                textColor = ResourceUtils.getColor(context, com.dallevex.nimo.R.color.common_text_color_blue);
                bitmap = BitmapFactory.decodeResource(context.getResources(), com.dallevex.nimo.R.drawable.lottery_diamond_icon);
            }

            if (bitmap != null) {
                VerticalImageSpan imageSpan = new VerticalImageSpan(context, bitmap, true);
                // The award icon covers the last character, the trailing space. The count is then
                // appended after it in the pay-type color, so an iAwardCount of 50 becomes "x50".
                builder.setSpan(imageSpan, builder.length() - 1, builder.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                int start = builder.length();
                builder.append("x" + luckyNotice.iAwardCount);
                builder.setSpan(new ForegroundColorSpan(textColor), start, builder.length(), SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
            }
            msgView.setText(builder);
        }
    }

    @Override
    public void onDisplayModeChanged(int displayMode) {
        // The display mode is used as a color resource id.
        msgView.setTextColor(ResourceUtils.getColor(context, displayMode));
    }
}
