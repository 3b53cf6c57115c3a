/*
 * Shows a box-gift winner notice as one chat row. When an event with code 21 arrives, it reads a
 * BGWinnerNotice and shortens the receiver and sender nicknames. It picks a dark or light color
 * set from isShowRoom and sets badge visibility and background by award type. It then fills
 * winnerText with a three-argument colored template. The constructor adds a text shadow to both
 * views, and setTextColorRes can recolor the winner text separately.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.nimo.commons.views.widget.SpannedStringBuilder;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.impl.viewholder.BaseLivingRoomViewHolder;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.BGWinnerNotice;

/*
Feature: 宝箱礼物赢家公告组次
********************************************************************************/

public class LivingRoomBoxGiftWinnerViewHolder extends BaseLivingRoomViewHolder {
    /**
     * winnerText holds the whole formatted notice; badgeText is a separate label that is shown
     * only for award type 3.
     */
    private TextView winnerText;
    private TextView badgeText;

    public LivingRoomBoxGiftWinnerViewHolder(Context context, View itemView, int iType) {
        super(context, itemView, iType);
        roomType = iType;
        badgeText = (TextView) itemView.findViewById(R.id.hall_lucky_gift_badge);
        winnerText = (TextView) itemView.findViewById(R.id.hall_lucky_gift_text);
        applyTextShadow(badgeText);
        applyTextShadow(winnerText);
    }

    /**
     * The argument is a color resource id, resolved through the holder's context; if the text view
     * was not found, the call does nothing.
     */
    public void setTextColorRes(int color) {
        if (winnerText != null) {
            winnerText.setTextColor(ResourceUtils.getColor(context, color));
        }
    }

    @Override
    public void onLivingRoomMessage(LivingRoomMessageEvent event) {
		// Only code 21 is handled; any other event leaves the row exactly as it was last bound.
		if (event.code == 21) {
            if (CommonUtil.isRtl()) {
                CommonUtil.setTextDirection(winnerText);
            } else {
                CommonUtil.setDefaultTextDirection(winnerText);
            }

            // The cast assumes code-21 events carry a BGWinnerNotice; any other data type would
            // throw ClassCastException here.
            BGWinnerNotice drawNotice = (BGWinnerNotice) event.getData();
            String sGeterName = BaseLivingRoomViewHolder.shortNickname(drawNotice.getSGeterName());
            String sSenderName = BaseLivingRoomViewHolder.shortNickname(drawNotice.getSSenderName());
            int iAwardType = drawNotice.getIAwardType();
            String publicInfo = ResourceUtils.getString(R.string.biggift_result_public);

            String sType = drawNotice.getSAwardNameLang();

            // The dark style uses light grey for both nicknames and yellow for the award name; the
            // light style uses the game nickname color and blue.
            boolean darkStyle = isShowRoom();
            int sGeterColor, sTypeColor, sSenderColor;
            if (darkStyle) {
                sGeterColor = huya.com.libcommon.R.color.color_e1e1e1;
                sTypeColor = huya.com.libcommon.R.color.common_text_color_yellow;
                sSenderColor = huya.com.libcommon.R.color.color_e1e1e1;
            } else {
                sGeterColor = huya.com.libcommon.R.color.liveroom_game_nickname_text;
                sTypeColor = huya.com.libcommon.R.color.common_btn_color_blue;
                sSenderColor = huya.com.libcommon.R.color.liveroom_game_nickname_text;
            }

            // The badge is hidden first, so a recycled row that showed a type-3 notice does not
            // keep the badge for another type.
            badgeText.setVisibility(View.GONE);
            // Award type 1 changes layout only in the light style, with dp4 horizontal padding and
            // zero top margin; type 3 only reveals the badge.
            if (iAwardType == 1) {
                if (!darkStyle) {
                    setBackgroundForRoomType(winnerText, 2131231924);
                    int padding = (int) ResourceUtils.getDimension(context, huya.com.libcommon.R.dimen.dp4);
                    winnerText.setPadding(padding, 0, padding, 0);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) winnerText.getLayoutParams();
                    params.topMargin = 0;
                    winnerText.setLayoutParams(params);
                    winnerText.setBackground(null);
                }
            } else if (iAwardType == 3) {
                badgeText.setVisibility(View.VISIBLE);
            }

            if (darkStyle) {
                winnerText.setBackgroundResource(0);
            }
            // The template receives three arguments, each with its own color: receiver name, award
            // name and sender name.
            SpannableString spannableString = new SpannedStringBuilder()
                    .setContext(context)
                    .setTemplate(publicInfo)
                    .setArg1(sGeterName)
                    .setColor1(sGeterColor)
                    .setArg2(sType)
                    .setColor2(sTypeColor)
                    .setArg3(sSenderName)
                    .setColor3(sSenderColor)
                    .setArgCount(3)
                    .buildSpannable();

            winnerText.setText(spannableString);
        }
    }
}
