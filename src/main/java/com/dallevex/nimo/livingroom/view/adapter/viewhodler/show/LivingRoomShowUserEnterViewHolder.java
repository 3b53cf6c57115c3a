/*
 * Shows a "user entered the room" chat row in a show room: for a message of type 16 it builds a
 * coloured SpannableString from one of two string templates and sets it on the row's TextView.
 * Users ranked 1 to 3 get a template with a highlighted rank word, and everyone else gets a plain
 * welcome template. The nickname colour depends on whether the entering user's id matches the
 * logged-in user's id. setMessageTextColor overrides the base hook to recolour the same TextView.
 */
package com.dallevex.nimo.livingroom.view.adapter.viewhodler.show;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.BaseLivingRoomViewHolder;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import com.calnorel.wup.nimobase.NewUserEnterRoomNotice;
import huya.com.libcommon.utils.ResourceUtils;

 public    class LivingRoomShowUserEnterViewHolder extends BaseLivingRoomViewHolder {

    private TextView messageTextView;

    /**
     * The message view is looked up once here and reused by every later bind, so each row recycles
     * the same TextView.
     */
    public LivingRoomShowUserEnterViewHolder(Context context, View itemView, int postionIndex){
        super(context,itemView,postionIndex);
        messageTextView = (TextView) itemView.findViewById(R.id.tv_normal_msg);
        setupMessageView(messageTextView);
    }

    @Override
    public void bindData(LivingRoomMessageEvent data) {
        bindEnterMessage(data);
    }

    /**
     * Null input, or any message type other than 16, returns without calling setText, so the view
     * keeps whatever it showed before.
     */
    private void bindEnterMessage(LivingRoomMessageEvent enterMessage){
        if(enterMessage==null){
            return;
        }
        switch (enterMessage.messageType){
            // new user entered the room
            case 16:
                NewUserEnterRoomNotice item = (NewUserEnterRoomNotice) enterMessage.getData();
                // A trailing space is always appended, so the name spans below cover the nickname
                // plus that space.
                String nick = formatNickName(item.getSNick()) + " ";
                if (TextUtils.isEmpty(nick)) {
                    nick = " ";
                }
                long userId = item.getLUserId();
                // An id of 0 or less never counts as the current user, even if the logged-in id is
                // also 0.
                boolean isSelf = (userId > 0 && userId == UserMgr.getInstance().getUdbUserId());

                SpannableString ss ;
                // Only ranks 1, 2 and 3 take the ranked template; rank 0, negative ranks and ranks
                // of 4 or more use the plain one.
                if(item.iRank <= 3 && item.iRank > 0) {
                    String rankWord = String.format(" No.%1$s ", String.valueOf(item.getIRank()));
                    String text = ResourceUtils.getString(R.string.live_rank_welcome);
                    String  allText = String.format(text,rankWord,nick);
                    // The rank word starts in the formatted text exactly where the first
                    // placeholder starts in the raw template, because nothing before it changes.
                    int rankStart = text.indexOf("%");
                    // the first placeholder ("%1$s", four characters) is replaced by the rank word
                    int nameStart = (text.indexOf("%",rankStart+1)-4) + rankWord.length();

                    // Worked example with a template "Welcome%1$s %2$s": rankStart is 7, the
                    // second % is at 12 and rankWord " No.2 " has length 6. So nameStart = 12 - 4
                    // + 6 = 14, which is where the nickname begins in the formatted text, and the
                    // rank span covers 7 to 13.
                    ss = new SpannableString(allText);
                    ss.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(mContext, R.color.common_color_ffc000)),
                            rankStart,
                            rankStart + rankWord.length(),
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    if(isSelf){
                        ss.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(mContext, R.color.color_FDE9AD)),
                                nameStart,
                                nameStart + nick.length(),
                                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    }else{
                        ss.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(mContext, R.color.color_6decff)),
                                nameStart,
                                nameStart + nick.length(),
                                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                }else{
                    String format = ResourceUtils.getString(R.string.starshow_talkarea_enter);
                    String text = String.format(format, nick);
                    // The name starts where the template's first placeholder starts, since the
                    // template text before it is copied unchanged by String.format.
                    int nameStart = format.indexOf("%");
                    ss = new SpannableString(text);
                    if(isSelf){
                        ss.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(mContext, R.color.color_FDE9AD)),
                                nameStart,
                                nameStart + nick.length(),
                                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    }else{
                        ss.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(mContext, R.color.color_6decff)),
                                nameStart,
                                nameStart + nick.length(),
                                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                }

                messageTextView.setText(ss);
                break;
        }

    }

    @Override
    public void setMessageTextColor(int color){
        // The argument is a colour resource id that is resolved against mContext, not a colour
        // value; the call does nothing if the view is null.
        if(messageTextView!=null){
            messageTextView.setTextColor(ResourceUtils.getColor(mContext, color));
        }
    }
}
