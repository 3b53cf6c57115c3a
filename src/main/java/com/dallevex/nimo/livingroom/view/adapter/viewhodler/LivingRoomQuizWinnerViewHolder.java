/*
 * Renders quiz-win notices in the living-room message list. For a type 23 event it reads the
 * winner's nickname and gain from the packet and writes one two-argument caption into a single
 * text view. The colours of the two arguments depend on whether the row is highlighted, and
 * updateTextColor lets the owner recolour the base text later.
 */
package com.dallevex.nimo.livingroom.view.adapter.viewhodler;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.entity.transdown.TransDownGuessTopPacketRsp;
import com.dallevex.nimo.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.nimo.common.widget.SpannedStringBuilder;

import huya.com.libcommon.utils.ResourceUtils;

public class LivingRoomQuizWinnerViewHolder extends BaseLivingRoomViewHolder {

    private TextView messageView;

    public LivingRoomQuizWinnerViewHolder(Context context, View itemView, int mode) {
        super(context, itemView, mode);
        this.mode = mode;
        messageView = (TextView) itemView.findViewById(R.id.msg);
        initTextView(messageView);
    }

    @Override
    public void bindEvent(LivingRoomMessageEvent message) {
        // Events of any other type leave the view untouched, so it keeps the text it showed
        // before.
        if(message.messageType ==  23){
            TransDownGuessTopPacketRsp rsp = (TransDownGuessTopPacketRsp) message.getData();
            String nickName = formatName(rsp.getUserNickName());
            String gain = String.valueOf(rsp.getGain());
            int nickColor, gainColor;
            // Highlighted rows use one pair of colour resources and other rows use another pair.
            // These are resource ids, not resolved colours, and they are handed to the builder
            // together with the context.
            if(isHighlighted()){
                nickColor = R.color.color_6decff;
                gainColor = R.color.common_text_color_yellow;
            }else{
                nickColor = R.color.common_text_color_dark_grey;
                gainColor = R.color.color_0095ff;
            }
            // The bet_win_caption format takes the formatted nickname as its first argument and
            // the gain, as plain decimal text, as its second.
            SpannableString s = new SpannedStringBuilder()
                    .setContext(context)
                    .setFormat(context.getString(R.string.bet_win_caption))
                    .setFirstArg(nickName).setFirstArgColor(nickColor)
                    .setSecondArg(gain).setSecondArgColor(gainColor)
                    .setStyle(2)
                    .build();
            messageView.setText(s);
        }
    }

    @Override
    public void updateTextColor(int colorId) {
        if(messageView != null){
            messageView.setTextColor(ResourceUtils.getColor(context, colorId));
        }
    }
}
