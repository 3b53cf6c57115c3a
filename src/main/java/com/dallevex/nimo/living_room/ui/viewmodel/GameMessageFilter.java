/*
 * Matches a chat room notice when its type is in the inherited blockedNotices collection or equals
 * 12 or 30.
 */
package com.dallevex.nimo.living_room.ui.viewmodel;

import com.dallevex.nimo.impl.ChatRoomMessageFilter;
import com.dallevex.nimo.impl.notice.AbsNotice;

public class GameMessageFilter extends ChatRoomMessageFilter {

    @Override
    public boolean matches(AbsNotice absNotice) {
        int type = absNotice.messageType;
        if (blockedNotices.contains(type)) {
            return true;
        }
        return type == 12
                || type == 30;
    }
}
