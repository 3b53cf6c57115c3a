/*
 * Shows a welcome line when a viewer ranked in the top three enters the room. For a type 16 notice
 * it formats the rank and nickname into the live_rank_welcome template and colours the nickname.
 * The nickname's offset is computed from the raw template, so the template's placeholder layout
 * and the rank-then-nickname argument order must stay in step with that arithmetic.
 */
package com.dallevex.nimo.livingroom.view.adapter.viewhodler;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.websocket.bean.LivingRoomMessageEvent;

import com.calnorel.wup.nimobase.NewUserEnterRoomNotice;
import huya.com.libcommon.utils.ResourceUtils;

public class LivingRoomRankTopEnterRoomViewHolder extends BaseLivingRoomViewHolder {

    private TextView rankMessageView;


    public LivingRoomRankTopEnterRoomViewHolder(Context context, View itemView ,int mode) {
        super(context, itemView,mode);
        rankMessageView = (TextView) itemView.findViewById(R.id.tv_rank_msg);
    }

    @Override
    public void bindEvent(LivingRoomMessageEvent message) {
        if(message.messageType == 16){
            NewUserEnterRoomNotice rsp = (NewUserEnterRoomNotice) message.getData();
            // Only ranks 1 to 3 get a welcome line. Any other rank clears the view's text and
            // returns.
            if (rsp.iRank > 3 || rsp.iRank <= 0) {
                rankMessageView.setText("");
                return;
            }
            // The trailing space is counted in sNick's length, so it becomes part of the coloured
            // span.
            String sNick = formatName(rsp.getSNick()) + " ";
            String iRank = "No." + rsp.getIRank();

            String mRawRankWording =ResourceUtils.getString(R.string.live_rank_welcome);
            String rankWording = String.format(mRawRankWording, iRank, sNick);

            // highlight the nickname
            int rankStart =  mRawRankWording.indexOf("%", mRawRankWording.indexOf("%")+1) - 4+ iRank.length();
            // rankStart is the nickname's start: the second '%' index, shifted by the rank text's
            // length minus 4, which assumes a four-character first placeholder such as %1$s. For a
            // template 'Hi %1$s %2$s' the second '%' is at 8, and with 'No.12' the nickname starts
            // at 8 - 4 + 5 = 9.
            SpannableString sp = new SpannableString(rankWording);
            int colorId = ResourceUtils.getColor(context, R.color.liveroom_game_nickname_text);
            sp.setSpan(new ForegroundColorSpan(colorId), rankStart, rankStart + sNick.length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            rankMessageView.setText(sp);
        }

    }

    @Override
    public void updateTextColor(int colorId) {
        rankMessageView.setTextColor(ResourceUtils.getColor(context, colorId));
    }
}
