/*
 * Marks a notice for filtering exactly when its messageType is 12, overriding the chat-room
 * filter's check.
 */
package com.dallevex.nimo.livingroom.viewmodel;

import com.dallevex.nimo.common.websocket.bean.notice.AbsNotice;

public class ShowMessageFilter extends ChatRoomMessageFilter {

    @Override
    boolean shouldFilter(AbsNotice notice) {
        return notice.messageType == 12;
    }
}
