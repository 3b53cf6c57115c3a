/*
 * Game-mode system message style: game nickname and system text colors, with the standard system
 * icon. Type-1 text is built by inserting the notice content into the enter_livingroom_system_info
 * template.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder.common;

import android.content.Context;

import com.dallevex.nimo.R;
import com.calnorel.wup.nimobase.MessageNotice;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.utils.ResourceUtils;

public class SysMsgHandlerGame extends SysMsgHandler {
    public SysMsgHandlerGame(Context context) {
        super(context);
    }

    @Override
    protected void initStyle() {
        nameColor = ResourceUtils.getColor(context, R.color.liveroom_game_nickname_text);
        contentColor = ResourceUtils.getColor(context, R.color.liveroom_game_comment_text_system);
        icon = ResourceUtils.getDrawable(R.drawable.room_chat_ic_system_msg);
    }

    @Override
    protected String formatText(LivingRoomMessageEvent event) {
        MessageNotice msg = (MessageNotice) event.getData();
        // The result is then wrapped again by buildMessage in the system_info template.
        return String.format(ResourceUtils.getString(R.string.enter_livingroom_system_info), msg.sContent);
    }
}
