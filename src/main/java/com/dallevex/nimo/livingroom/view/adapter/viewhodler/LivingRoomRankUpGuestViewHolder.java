/*
 * Builds a rank-up announcement for type 11 events in a single text view. The rank decides the
 * template: ranks up to 3 read 'No.N' in live_rank_notice2, and higher ranks read 'Top 10' or 'Top
 * 20' in live_rank_notice1. The nickname and rank are formatted in that order and then located
 * from the raw template's placeholder positions. Each is made bold, and the colours are partly
 * chosen by mode.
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
import com.dallevex.nimo.entity.transdown.TransDownRankUpRsp;
import com.dallevex.nimo.common.websocket.bean.LivingRoomMessageEvent;

import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.ResourceUtils;

public class LivingRoomRankUpGuestViewHolder extends BaseLivingRoomViewHolder {

    private TextView rankMessageView;


    public LivingRoomRankUpGuestViewHolder(Context context, View itemView ,int mode) {
        super(context, itemView,mode);
        rankMessageView = (TextView) itemView.findViewById(R.id.tv_rank_msg);
        initTextView(rankMessageView);
    }

    @Override
    public void bindEvent(LivingRoomMessageEvent message) {
        if(message.messageType == 11){
            TransDownRankUpRsp rsp = (TransDownRankUpRsp) message.getData();
            String rawRankWording ;
            int mRankColor;
            String iRank = String.valueOf(rsp.getRank());
            String sNick = formatName(rsp.getNickName());
            // Every rank of 3 or less takes this branch, including 0 or a negative value, which
            // would read 'No.0' or 'No.-1'.
            if(rsp.getRank()<=3){
                rawRankWording = ResourceUtils.getString(R.string.live_rank_notice2);
                mRankColor =  ResourceUtils.getColor(context, R.color.common_color_ffc000);
                iRank = "No."+iRank;
            }else{
                rawRankWording= ResourceUtils.getString(R.string.live_rank_notice1);
                // Mode 1 uses the blue resource for the rank, and every other mode uses the same
                // colour as the top-three branch.
                mRankColor =  mode == 1? ResourceUtils.getColor(context, R.color.common_text_color_blue):ResourceUtils.getColor(context, R.color.common_color_ffc000);
                // Ranks 4 to 10 read 'Top 10', and any rank above 10 reads 'Top 20', however
                // large.
                if(rsp.getRank()> 10){
                    iRank = "Top 20";
                }else{
                    iRank = "Top 10";
                }
            }
            // The arguments go nickname first and rank second, which the offsets below rely on.
            String rankWording = String.format(rawRankWording, sNick, iRank);

            // Formatting leaves the text before the first placeholder unchanged, so the nickname
            // starts at the raw '%' index.
            int nickStart = rawRankWording.indexOf("%");
            int nickEnd = nickStart + sNick.length();

            // This assumes a four-character first placeholder such as %1$s. For 'A %1$s B %2$s'
            // the second '%' is at 9, and with nickname 'Kim' the rank starts at 9 - 4 + 3 = 8,
            // right after 'A Kim B '.
            int rankStart = rawRankWording.indexOf("%", nickStart+1) - 4+ sNick.length();
            int rankEnd = rankStart + iRank.length();

            SpannableString sp = new SpannableString(rankWording);
            // Only modes 1 and 2 colour the nickname. In any other mode it keeps the view's text
            // colour but is still made bold.
            if(mode == 1){
                sp.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(context, R.color.common_text_color_dark_grey)), nickStart, nickEnd,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }else if(mode == 2){
                sp.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(context, R.color.common_color_ffc000)), nickStart, nickEnd,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }

            sp.setSpan(new StyleSpan(Typeface.BOLD), nickStart, nickEnd,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            sp.setSpan(new ForegroundColorSpan(mRankColor), rankStart, rankEnd,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            sp.setSpan(new StyleSpan(Typeface.BOLD), rankStart, rankEnd,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            CommonUtil.setTextViewRTL(rankMessageView);
            rankMessageView.setText(sp);
        }

    }

    @Override
    public void updateTextColor(int colorId) {
        rankMessageView.setTextColor(ResourceUtils.getColor(context, colorId));
    }

}
