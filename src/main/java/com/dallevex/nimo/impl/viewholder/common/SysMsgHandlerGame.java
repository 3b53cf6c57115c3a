/*
 * Game-room handler: for type-1 events it wraps the notice content in the liveroom_system_message
 * template, and it takes the nickname color, text color and icon from game-room resources.
 */
package com.dallevex.nimo.impl.viewholder.common;

import android.content.Context;

import com.dallevex.nimo.component.publicscreen_impl.R;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.impl.viewholder.SysMsgHandler;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.MessageNotice;

public class SysMsgHandlerGame extends SysMsgHandler {
    public SysMsgHandlerGame(Context context) {
        super(context);
    }

    /**
     * The string returned here is then inserted into the system_info template by buildMessage, so
     * the content passes through two templates.
     */
    @Override
    protected String formatText(LivingRoomMessageEvent event) {
        MessageNotice messageNotice = (MessageNotice) event.getData();
        String sMessage = ResourceUtils.getString2(R.string.liveroom_system_message);
        String extra = messageNotice.sContent;
        return String.format(sMessage, extra);
    }

    @Override
    protected void initColors() {
        nickColor = ResourceUtils.getColorOrDefault(context, R.color.liveroom_game_nickname_text);
        textColor = ResourceUtils.getColorOrDefault(context, R.color.liveroom_game_comment_text_system);
        icon = ResourceUtils.getDrawable2(R.drawable.room_chat_ic_system_msg);
    }
}
