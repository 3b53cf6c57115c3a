/*
 * Shows a quiz bet record (message type 22) as a one-line caption built from a localized template:
 * the bettor's shortened nickname, the item bet on and the amount. The holder picks one color pair
 * for show rooms and another for all other rooms. It also recolors the base text whenever
 * onItemChanged supplies a color resource.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.commons.views.widget.SpannedStringBuilder;
import com.dallevex.nimo.entity.transdown.TransDownGuessRecordPacketRsp;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.impl.viewholder.BaseLivingRoomViewHolder;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.libcommon.R;

public class LivingRoomQuizRecordViewHolder extends BaseLivingRoomViewHolder {
    private TextView messageView;

    public LivingRoomQuizRecordViewHolder(Context context, View itemView, int roomMode) {
        super(context, itemView, roomMode);
        messageView = itemView.findViewById(R.id.tv_message);
        applyTextShadow(messageView);
    }

    @Override
    public void onItemChanged(int color) {
        // A holder whose layout lacks tv_message has a null view, so the color change is skipped.
        if (messageView != null) {
            messageView.setTextColor(ResourceUtils.getColorOrDefault(context, color));
        }
    }

    @Override
    public void onLivingRoomMessage(LivingRoomMessageEvent livingRoomMessage) {
        switch (livingRoomMessage.messageType) {
            case 22:
                // For type 22 the data must be a TransDownGuessRecordPacketRsp, or this cast
                // throws.
                TransDownGuessRecordPacketRsp rsp = (TransDownGuessRecordPacketRsp) livingRoomMessage.getData();
                String nickname = shortNickname(rsp.getUserNickName());
                String betItem = rsp.getBetItem();
                String betNum = String.valueOf(rsp.getBetNum());

                int nicknameColorId;
                int valueColorId;
                // Show rooms get one palette and all other rooms another; in both, the bet item
                // and the amount share the same value color.
                if (isShowRoom()) {
                    nicknameColorId = R.color.color_6decff;
                    valueColorId = R.color.common_text_color_yellow;
                } else {
                    nicknameColorId = R.color.common_text_color_dark_grey;
                    valueColorId = R.color.color_0095ff;
                }

                // Each of the three arguments is paired with a color resource id, and
                // setArgCount(3) matches the three arguments set.
                SpannableString systemMessage = new SpannedStringBuilder()
                        .setContext(context)
                        .setTemplate(context.getString(com.dallevex.nimo.libpayment.R.string.bet_join_caption))
                        .setArg1(nickname)
                        .setColor1(nicknameColorId)
                        .setArg2(betItem)
                        .setColor2(valueColorId)
                        .setArg3(betNum)
                        .setColor3(valueColorId)
                        .setArgCount(3)
                        .buildSpannable();
                messageView.setText(systemMessage);
                break;
        }
    }
}
