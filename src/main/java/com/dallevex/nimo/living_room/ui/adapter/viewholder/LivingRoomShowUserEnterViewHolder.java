/*
 * Builds the chat line shown when a user enters the room, from type-16 messages, into the single
 * text view found at construction. Ranks 1 to 3 get a rank welcome template, with the rank and the
 * name colored. Any other rank gets a plain entry template, with the neighbor-room source appended
 * when present. The name color differs when the entrant's id matches the logged-in user's id from
 * UserMgr, and display-mode changes recolor the whole view.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.calnorel.wup.nimobase.NewUserEnterRoomNotice;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.ResourceUtils;

public class LivingRoomShowUserEnterViewHolder extends BaseLivingRoomViewHolder {
    private TextView messageText;

    public LivingRoomShowUserEnterViewHolder(Context context, View view, int viewType) {
        super(context, view, viewType);
        messageText = view.findViewById(R.id.tv_normal_msg);
        applyShadow(messageText);
    }

    @Override
    public void onRoomMessage(LivingRoomMessageEvent event) {
        // Any exception thrown while rendering (a bad cast of the event data, a template and
        // argument mismatch) is printed and swallowed, so one bad message leaves the row unchanged
        // instead of propagating.
        try {
            renderEnterMessage(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDisplayModeChanged(int viewType) {
        if (messageText != null) {
            // The int passed in is used directly as the color resource for the whole text.
            messageText.setTextColor(ResourceUtils.getColor(context, viewType));
        }
    }

    private void renderEnterMessage(LivingRoomMessageEvent event) {
        // Fake bold is set before the null check, so the view is bolded even when the event is
        // null.
        messageText.getPaint().setFakeBoldText(true);
        if (event == null) {
            return;
        }
        // 16: 用户进入房间消息
        if (event.messageType == 16) {

            NewUserEnterRoomNotice uerEnterNotice = (NewUserEnterRoomNotice)event.getData();
            // The trailing space separates the name from the template text that follows it.
            String senderName = ellipsizeNickname(uerEnterNotice.getSNick()) + " ";
            if (TextUtils.isEmpty(senderName)) {
                senderName = " ";
            }
            long userId = uerEnterNotice.getLUserId();
            long myUserId = UserMgr.getInstance().getUserId();
            // A positive id is required, so an id of 0 never counts as the current user, even if
            // the logged-in id is also 0.
            boolean isMe = userId > 0 && userId == myUserId ? true : false;
            SpannableString spannableString;
            // Only ranks 1, 2 and 3 take this branch; 0, negatives and ranks above 3 fall to the
            // plain entry message.
            if (uerEnterNotice.iRank <= 3 && uerEnterNotice.iRank > 0) {
                // The rank is padded on both sides, e.g. rank 2 gives " No.2 ", six characters.
                String rankWithoutSpace = String.format(" No.%1$s ",String.valueOf(uerEnterNotice.getIRank()));
                String speciaUserEnterMessage = ResourceUtils.getString(com.dallevex.nimo.R.string.live_rank_welcome);
                String message = String.format(speciaUserEnterMessage, rankWithoutSpace, senderName);
                int rankStart = speciaUserEnterMessage.indexOf("%");
                // Text before each placeholder is unchanged by formatting, so the first '%' marks
                // where the rank begins. The name's start is the second '%' minus the four
                // characters of a "%1$s"-style placeholder plus the rank's length. For example,
                // "Welcome %1$s %2$s" with " No.2 " gives 13 - 4 + 6 = 15, which is where the name
                // starts in "Welcome  No.2  name".
                int nameStart = speciaUserEnterMessage.indexOf("%", rankStart + 1) - 4 + rankWithoutSpace.length();
                int nameEnd = nameStart + senderName.length();
                spannableString = new SpannableString(message);

                spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(context, com.dallevex.nimo.R.color.common_color_ffc000)), rankStart, rankStart + rankWithoutSpace.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                if (isMe) {
                    spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(context, com.dallevex.nimo.R.color.liveroom_liveshow_nickname_text_me)), nameStart, nameEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                } else {
                    spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(context, com.dallevex.nimo.R.color.liveroom_liveshow_nickname_text)), nameStart, nameEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }


            } else {
                String enterTalkAreaMessage = ResourceUtils.getString(com.dallevex.nimo.R.string.starshow_talkarea_enter);
                String sTraceSource = uerEnterNotice.getSTraceSource();
                // A source such as "neighbor_room##Abc" appends "(from Abc) " to the name before
                // formatting, so the colored span covers the suffix as well.
                if (!TextUtils.isEmpty(sTraceSource) && sTraceSource.contains("neighbor_room##")){
                    senderName = senderName + "(from " + sTraceSource.replace("neighbor_room##", "") + ") ";
                }
                String message = String.format(enterTalkAreaMessage, senderName);
                // The template's first '%' is where the name starts in the formatted text; if
                // there is none, the result is -1 and the guard below skips coloring.
                int nameStart = enterTalkAreaMessage.indexOf("%");
                int nameEnd = nameStart + senderName.length();
                spannableString = new SpannableString(message);
                final int msgLength = spannableString.length();
                // The name is colored only when its span fits within the message, including when
                // it ends the message.
                if (nameStart >= 0 && nameEnd > nameStart && nameEnd <= msgLength) {
                    if (isMe) {
                        spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(context, com.dallevex.nimo.R.color.liveroom_liveshow_nickname_text_me)), nameStart, nameEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    } else {
                        spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(context, com.dallevex.nimo.R.color.liveroom_liveshow_nickname_text)), nameStart, nameEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                }

            }

            messageText.setText(spannableString);
        }
    }
}
