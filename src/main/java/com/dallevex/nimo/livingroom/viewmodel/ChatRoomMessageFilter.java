/*
 * Base class for chat filters: a subclass decides for each notice whether to drop it, and can use
 * the current room and the blockedItems set, which starts empty.
 */
package com.dallevex.nimo.livingroom.viewmodel;

import com.dallevex.nimo.common.websocket.bean.notice.AbsNotice;
import com.dallevex.nimo.homepage.data.bean.RoomBean;

import java.util.HashSet;
import java.util.Set;

public abstract class ChatRoomMessageFilter {

    protected RoomBean room;
    protected Set blockedItems;

    protected ChatRoomMessageFilter() {
        blockedItems = new HashSet();
    }

    public void setRoom(RoomBean room) {
        this.room = room;
    }

    /**
     * When this returns true, ChatRoomViewModel.onNewMessage discards the notice before anything
     * reacts to it or queues it.
     */
    abstract boolean shouldFilter(AbsNotice message);
}
