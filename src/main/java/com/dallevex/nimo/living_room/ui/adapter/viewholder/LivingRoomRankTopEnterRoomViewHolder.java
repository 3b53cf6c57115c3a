/*
 * Welcomes a top-ranked user entering the room (message type 16). Ranks 1 to 3 are formatted into
 * a localized welcome template with the rank label and nickname, and the nickname is colored.
 * Every other rank returns early and leaves the view untouched.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.impl.viewholder.BaseLivingRoomViewHolder;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.NewUserEnterRoomNotice;

/**
 * 欢迎榜单用户进房公告（3 和 0)
 */
public class LivingRoomRankTopEnterRoomViewHolder extends BaseLivingRoomViewHolder {
    private TextView messageView;

    protected LivingRoomRankTopEnterRoomViewHolder(Context context, View itemView, int viewType) {
        super(context, itemView, viewType);
        messageView = itemView.findViewById(R.id.tv_rank_message);
    }

    @Override
    public void onItemChanged(int color) {
        // This does not check for null, so the layout must contain tv_rank_message.
        messageView.setTextColor(ResourceUtils.getColorOrDefault(context, color));
    }

    @Override
    public void onLivingRoomMessage(LivingRoomMessageEvent msg) {
        switch (msg.messageType) {
            case 16:
                NewUserEnterRoomNotice newUserEnterRoomNotice = (NewUserEnterRoomNotice) msg.getData();
                int rank = newUserEnterRoomNotice.iRank;
                // Only ranks 1, 2 and 3 are shown; zero, negative ranks and ranks above 3 return
                // without changing the text.
                if (rank > 3 || rank <= 0) {
                    return;
                }

                // The trailing space is part of the nickname string, so the colored span below
                // covers it as well.
                String nickname = shortNickname(newUserEnterRoomNotice.getSNick()) + " ";
                String number = "No." + newUserEnterRoomNotice.getIRank();
                String systemMessage = ResourceUtils.getString2(R.string.live_rank_welcome);
                String formattedMessage = String.format(systemMessage, number, nickname);

                // The position of the second "%" minus 4 (the length of a "%1$s" placeholder) plus
                // the rank label's length gives where the nickname lands in the formatted text.
                // For a template "Welcome %1$s user %2$s" and the label "No.1", the second "%" is
                // at 18 and 18 - 4 + 4 = 18, which is where the nickname starts.
                int start = systemMessage.indexOf("%", (systemMessage.indexOf("%") + 1)) - 4 + number.length();
                SpannableString message = new SpannableString(formattedMessage);
                int color = ResourceUtils.getColorOrDefault(context, huya.com.libcommon.R.color.liveroom_game_nickname_text);
                message.setSpan(new ForegroundColorSpan(color), start, start + nickname.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                messageView.setText(message);

                break;
        }
    }
}
