/*
 * Shows a quiz bet record for type-22 events: the participant's nickname, the chosen bet item and
 * the bet amount, filled into the bet_join_caption string. The three arguments are colored through
 * SpannedStringBuilder, with colors chosen by whether the holder is in owner mode.
 */
package com.dallevex.nimo.livingroom.view.adapter.viewhodler;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.entity.transdown.TransDownGuessRecordPacketRsp;
import com.dallevex.nimo.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.nimo.common.widget.SpannedStringBuilder;

import huya.com.libcommon.utils.ResourceUtils;

public class LivingRoomQuizRecordViewHolder extends BaseLivingRoomViewHolder {
    private TextView messageView;

    public LivingRoomQuizRecordViewHolder(Context context, View itemView, int mode) {
        super(context, itemView, mode);

        messageView = itemView.findViewById(R.id.msg);
        bindClickListener(messageView);
    }

    @Override
    public void bindMessage(LivingRoomMessageEvent event) {

        if (event.type != 22)
            return;

        TransDownGuessRecordPacketRsp guessBean = (TransDownGuessRecordPacketRsp) event.getData();

        final String cleanedNickName = formatNickname(guessBean.getUserNickName());
        final String betItem = guessBean.getBetItem();
        final String betNum = String.valueOf(guessBean.getBetNum());

        int nickNameColorId;
        int participantColorId;

        // Owner mode uses cyan for the nickname and yellow for the bet details. Other modes use
        // dark grey and blue. The item and the amount always share one color.
        if (isOwnerMode()) {
            nickNameColorId = R.color.color_6decff;
            participantColorId = R.color.common_text_color_yellow;
        } else {
            nickNameColorId = R.color.common_text_color_dark_grey;
            participantColorId = R.color.color_0095ff;
        }

        SpannableString caption = new SpannedStringBuilder()
                .context(context)
                .format(context.getString(R.string.bet_join_caption))
                .arg1(cleanedNickName).arg1Color(nickNameColorId)
                .arg2(betItem).arg2Color(participantColorId)
                .arg3(betNum).arg3Color(participantColorId)
                .spanFlags(3)
                .build();

        messageView.setText(caption);
    }

    @Override
    public void applyTextColor(int colorId) {
        // The null check lets a recolor arrive safely even if the view lookup in the constructor
        // found nothing.
        if (messageView != null)
            messageView.setTextColor(ResourceUtils.getColor(context,colorId));
    }
}
