/*
 * Filters chat-room notices, matching only those whose messageType is 12; every other notice is
 * rejected.
 */
package com.dallevex.nimo.living_room.ui.viewmodel;

import com.dallevex.nimo.impl.ChatRoomMessageFilter;
import com.dallevex.nimo.impl.notice.AbsNotice;

public class ShowMessageFilter extends ChatRoomMessageFilter {

    @Override
    public boolean matches(AbsNotice message) {
        if(message.messageType == 12){
            return true;
        }
        return false;
    }
}
