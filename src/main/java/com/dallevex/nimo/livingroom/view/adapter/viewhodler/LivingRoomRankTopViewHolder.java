/*
 * Shows a rank announcement for type 10 events. The rank, as 'No.N', and the nickname are
 * formatted into live_rank_welcome, and then both are made bold, the rank in one colour resource
 * and the nickname in another. Span offsets come from the raw template's '%' positions, so they
 * hold only while the rank is the first argument and its placeholder is four characters long. The
 * nickname is used as received, without formatName.
 */
package com.dallevex.nimo.livingroom.view.adapter.viewhodler;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.bean.TransDownRankTopRsp;
import com.dallevex.nimo.common.websocket.bean.LivingRoomMessageEvent;

import huya.com.libcommon.utils.ResourceUtils;

import java.util.Locale;

public class LivingRoomRankTopViewHolder extends BaseLivingRoomViewHolder {
    TextView rankMessageView;

    public LivingRoomRankTopViewHolder(Context context, View itemView ,int mode) {
        super(context, itemView,mode);
        rankMessageView = (TextView) itemView.findViewById(R.id.tv_rank_msg);
    }

    @Override
    public void bindEvent(LivingRoomMessageEvent message) {
        if(message.messageType == 10){
            TransDownRankTopRsp rsp = (TransDownRankTopRsp) message.getData();
            String sNick = rsp.getNickName();
            String iRank = "No." + rsp.getRank();

            String mRawRankWording =  ResourceUtils.getString(R.string.live_rank_welcome);
            // Formatting uses Locale.ENGLISH rather than the device default. The span offsets
            // below only count characters of the raw template and the arguments.
            String rankWording = String.format(Locale.ENGLISH, mRawRankWording, iRank, sNick);

            // highlight rank and nickname
            int rankStart =  mRawRankWording.indexOf("%");
            // The rank begins exactly where the first placeholder began, because text before it is
            // copied unchanged.
            int rankEnd = rankStart + iRank.length();

            // Same shift as in the welcome holder: with template 'Hi %1$s %2$s' and 'No.12', the
            // nickname starts at 8 - 4 + 5 = 9.
            int nickStart = mRawRankWording.indexOf("%", rankStart+1) - 4+ iRank.length();
            int nickEnd = nickStart + sNick.length();

            SpannableString sp = new SpannableString(rankWording);
            // Rank and nickname each get a colour span and a bold span over the same range.
            sp.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.common_text_color_dark_grey)), rankStart, rankEnd,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            sp.setSpan(new StyleSpan(Typeface.BOLD), rankStart, rankEnd,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            sp.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.common_color_ffc000)), nickStart, nickEnd,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            sp.setSpan(new StyleSpan(Typeface.BOLD), nickStart, nickEnd,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            rankMessageView.setText(sp);
        }

    }
}
