/*
 * Show-mode system message style: show nickname color, white content, and the show variant of the
 * system icon. Type-1 text inserts the notice content into the official-talk template for the star
 * show.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder.common;

import android.content.Context;

import com.dallevex.nimo.R;
import com.calnorel.wup.nimobase.MessageNotice;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.utils.ResourceUtils;

public class SysMsgHandlerShow extends SysMsgHandler {
    public SysMsgHandlerShow(Context context) {
        super(context);
    }

    /**
     * Through the base no-arg constructor, initStyle is not called, so the colors stay 0 and the
     * icon stays null.
     */
    public SysMsgHandlerShow() {}


    @Override
    protected void initStyle() {
        icon = ResourceUtils.getDrawable(R.drawable.room_chat_ic_system_msg_for_show);
        nameColor = ResourceUtils.getColor(context, R.color.liveroom_liveshow_nickname_text_system);
        contentColor = ResourceUtils.getColor(context, R.color.color_ffffff);
    }

    @Override
    protected String formatText(LivingRoomMessageEvent event) {
        MessageNotice msg = (MessageNotice) event.getData();

        String messageContent = msg.sContent;
        String starShowString = ResourceUtils.getString(R.string.starshow_talkarea_officaltalk);
        return String.format(starShowString, messageContent);
    }
}
