/*
 * Shows a rank-up notice (message type 11) as one styled line. Ranks 3 and below use one template
 * with a "No.N" label; higher ranks use another with "Top 10" or "Top 20". The code places the
 * nickname and the label into the template, then finds their positions by scanning the raw
 * template for "%" signs. Colors and bold spans depend on roomType, and room type 2 also switches
 * the whole view's paint to fake bold.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.entity.transdown.TransDownRankUpRsp;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.impl.viewholder.BaseLivingRoomViewHolder;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;

public class LivingRoomRankUpGuestViewHolder extends BaseLivingRoomViewHolder {
    private TextView messageView;

    public LivingRoomRankUpGuestViewHolder(Context pContext, View itemView, int roomMode) {
        super(pContext, itemView, roomMode);
        messageView = itemView.findViewById(R.id.tv_rank_message);
        applyTextShadow(messageView);
    }

    @Override
    public void onItemChanged(int color) {
        // This does not check for null, so the layout must contain tv_rank_message.
        messageView.setTextColor(ResourceUtils.getColorOrDefault(context, color));
    }

    @Override
    public void onLivingRoomMessage(LivingRoomMessageEvent livingRoomMessage) {
        switch (livingRoomMessage.messageType) {
            case 11:
                TransDownRankUpRsp rankUpRsp = (TransDownRankUpRsp) livingRoomMessage.getData();
                String rank = String.valueOf(rankUpRsp.getRank());
                String nickName = shortNickname(rankUpRsp.getNickName());
                String systemMessage;

                String key;
                int nickColor;
                int labelColor;

                // Zero or negative ranks also take this branch, because it checks only for rank <=
                // 3.
                if (rankUpRsp.getRank() <= 3) {
                    systemMessage = ResourceUtils.getString2(R.string.live_rank_notice2);
                    labelColor = ResourceUtils.getColorOrDefault(context, huya.com.libcommon.R.color.liveroom_liveshow_comment_text_tips_important);
                    key = "No." + rank;

                } else {
                    systemMessage = ResourceUtils.getString2(R.string.live_rank_notice1);
                    int level;
                    // In room type 1 the label takes the blue color; in any other room it takes
                    // the important-tips color.
                    if (roomType == 1) {
                        nickColor = huya.com.libcommon.R.color.common_text_color_blue;
                        labelColor = ResourceUtils.getColorOrDefault(context, nickColor);
                    } else {
                        labelColor = ResourceUtils.getColorOrDefault(context, huya.com.libcommon.R.color.liveroom_liveshow_comment_text_tips_important);
                    }
                    // Ranks 4 to 10 give "Top 10", and ranks above 10 give "Top 20"; for example,
                    // rank 7 gives "Top 10" and rank 15 gives "Top 20".
                    if (rankUpRsp.getRank() > 10) {
                        level = 20;
                    } else {
                        level = 10;
                    }
                    key = "Top " + level;
                }
                String formattedMessage = String.format(systemMessage, nickName, key);

                // The nickname is the first placeholder, so the first "%" in the template is also
                // where the nickname starts in the formatted text.
                int nickNameIndex = systemMessage.indexOf("%");
                // This assumes the first placeholder is 4 characters long, such as "%1$s". For a
                // template "%1$s reached %2$s" and the nickname "Amy", the second "%" is at 13 and
                // 13 - 4 + 3 = 12, the start of the label in "Amy reached Top 10".
                int msgIndex = systemMessage.indexOf("%", (nickNameIndex + 1)) - 4 + nickName.length();

                SpannableString message = new SpannableString(formattedMessage);
                // Only room types 1 and 2 color the nickname; any other room leaves it in the base
                // text color, though it is still made bold below.
                if (roomType == 1) {
                    nickColor = huya.com.libcommon.R.color.common_text_color_dark_grey;
                    message.setSpan(new ForegroundColorSpan(
                            ResourceUtils.getColorOrDefault(
                                    context, nickColor)),
                            nickNameIndex, nickNameIndex + nickName.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                } else if (roomType == 2) {
                    nickColor = huya.com.libcommon.R.color.liveroom_liveshow_nickname_text_system;
                    message.setSpan(new ForegroundColorSpan(
                            ResourceUtils.getColorOrDefault(
                                    context, nickColor)),
                            nickNameIndex, nickNameIndex + nickName.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    // Fake bold is set on the TextView's paint, so it affects the whole line, and
                    // nothing here turns it off again for later binds.
                    messageView.getPaint().setFakeBoldText(true);
                }

                // The nickname is made bold in every room type.
                message.setSpan(new StyleSpan(Typeface.BOLD),
                        nickNameIndex, nickNameIndex + nickName.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                message.setSpan(new ForegroundColorSpan(
                        labelColor),
                        msgIndex, msgIndex + key.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                message.setSpan(new StyleSpan(Typeface.BOLD), msgIndex, msgIndex + key.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                // The locale text direction is applied again on every bind, just before the text
                // is set.
                CommonUtil.setTextDirectionForLocale(messageView);
                messageView.setText(message);

                break;
        }
    }
}
