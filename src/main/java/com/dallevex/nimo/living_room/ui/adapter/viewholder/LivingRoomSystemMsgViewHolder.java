/*
 * Binds one system-notice row in the live room chat list. It resets or zeroes the text's top
 * margin, shortens nicknames in type-1 notice content, sets text built by the shared
 * system-message handler, and picks a text colour from the current chat mode. The holder keeps the
 * margin from its layout in a field so a recycled holder can restore it.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.impl.viewholder.BaseLivingRoomViewHolder;
import com.dallevex.nimo.impl.viewholder.BaseMysteryViewHolder;
import com.dallevex.nimo.livingroom.manager.status.LandBarrageChatStatusHelper;
import com.calnorel.wup.nimobase.MessageNotice;

import huya.com.libcommon.R;

public class LivingRoomSystemMsgViewHolder extends BaseMysteryViewHolder {
    private TextView messageText;
    /**
     * Null until the first bind, then the top margin the layout gave the text; it is never
     * overwritten, so later binds can restore it after zeroing.
     */
    private Integer layoutTopMargin;

    public LivingRoomSystemMsgViewHolder(Context context, View itemView, int roomType) {
        super(context, itemView, roomType);
        messageText = (TextView) itemView.findViewById(R.id.message_text);

    }

    @Override
    public void onLivingRoomMessage(LivingRoomMessageEvent item) {
        super.onLivingRoomMessage(item);

        if(item == null){
            return;
        }

        // The top margin is zeroed only for type-1 rows after the first. Every other row gets back
        // the margin from its layout, saved on the first bind.
        RecyclerView.LayoutParams textLayoutParams = ((RecyclerView.LayoutParams) messageText.getLayoutParams());
        // The margin is saved before anything changes it, so the value kept is the layout's own
        // and not a zero left by a previous bind.
        if (layoutTopMargin == null) {
            layoutTopMargin = textLayoutParams.topMargin;
        }
        // Example: a type-1 notice at adapter position 3 gets 0, so it sits tight under the row
        // above; the same holder later bound to a type-1 notice at position 0, or to any other
        // type, gets the saved margin back.
        textLayoutParams.topMargin = (item.messageType == 1 && getAdapterPosition() > 0) ? 0 : layoutTopMargin;

        // The cast assumes type-1 events always carry a MessageNotice as their data.
        if(item.messageType == 1){
            // shorten the nicknames inside the notice content
            MessageNotice model  = ((MessageNotice)item.getData());
            String sContent = model.sContent;
            // This rewrites sContent on the event's own data object, so any later bind of the same
            // item starts from the already shortened text.
            model.sContent  = BaseLivingRoomViewHolder.shortNickname(sContent);
        }

        //Span text
        messageText.setText(helper.getSysMsgHandler().buildMessage(item));
        // Text colour depends only on the global chat-mode singleton at bind time, so a mode
        // change shows on rows only when they are rebound.
        if (LandBarrageChatStatusHelper.getInstance().isChatModeThree()) {
            messageText.setTextColor(context.getResources().getColor(R.color.liveroom_game_chatmode_comment_text_system));
        } else {
            messageText.setTextColor(context.getResources().getColor(R.color.liveroom_game_comment_text_system));
        }
    }
}
