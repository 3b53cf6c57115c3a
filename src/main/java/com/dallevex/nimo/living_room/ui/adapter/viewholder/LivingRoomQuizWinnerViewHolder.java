/*
 * Shows a quiz winner notice (message type 23) as a caption naming the shortened nickname and the
 * amount gained, filled into a localized template. Its colors follow the same show-room and
 * other-room pairs as the bet record row. onItemChanged recolors the plain text.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.commons.views.widget.SpannedStringBuilder;
import com.dallevex.nimo.entity.transdown.TransDownGuessTopPacketRsp;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.impl.viewholder.BaseLivingRoomViewHolder;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.libcommon.R;

public class LivingRoomQuizWinnerViewHolder extends BaseLivingRoomViewHolder {
    private TextView messageView;

    public LivingRoomQuizWinnerViewHolder(Context context, View itemView, int roomMode) {
        super(context, itemView, roomMode);
        // The inherited roomType is set from roomMode here, and isShowRoom() reads it when a
        // message is bound.
        this.roomType = roomMode;
        messageView = itemView.findViewById(R.id.tv_message);
        applyTextShadow(messageView);
    }

    @Override
    public void onItemChanged(int color) {
        if (messageView != null) {
            messageView.setTextColor(ResourceUtils.getColorOrDefault(context, color));
        }
    }

    @Override
    public void onLivingRoomMessage(LivingRoomMessageEvent livingRoomMessage) {
        switch (livingRoomMessage.messageType) {
            case 23:
                // For type 23 the data must be a TransDownGuessTopPacketRsp, or this cast throws.
                TransDownGuessTopPacketRsp rsp = (TransDownGuessTopPacketRsp) livingRoomMessage.getData();
                String nickname = shortNickname(rsp.getUserNickName());
                // The gain is turned into text so that it can fill the template's second argument
                // slot.
                String rewardDiamond = String.valueOf(rsp.getGain());

                int nicknameColorId;
                int valueColorId;
                if (isShowRoom()) {
                    nicknameColorId = R.color.color_6decff;
                    valueColorId = R.color.common_text_color_yellow;
                } else {
                    nicknameColorId = R.color.common_text_color_dark_grey;
                    valueColorId = R.color.color_0095ff;
                }

                // The template takes two arguments, the nickname and the gain, each with its own
                // color id, so the argument count is 2.
                SpannableString systemMessage = new SpannedStringBuilder()
                        .setContext(context)
                        .setTemplate(context.getString(com.dallevex.nimo.libpayment.R.string.bet_win_caption))
                        .setArg1(nickname)
                        .setColor1(nicknameColorId)
                        .setArg2(rewardDiamond)
                        .setColor2(valueColorId)
                        .setArgCount(2)
                        .buildSpannable();
                messageView.setText(systemMessage);
                break;
        }
    }
}
