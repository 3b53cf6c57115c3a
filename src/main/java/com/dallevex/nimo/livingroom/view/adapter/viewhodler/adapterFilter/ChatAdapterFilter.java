/*
 * Base for chat list filters that decide, notice by notice, what a list shows: subclasses fill
 * noticeTypes and implement matches, and setRoom stores the current room for their use.
 */
package com.dallevex.nimo.livingroom.view.adapter.viewhodler.adapterFilter;

import com.dallevex.nimo.common.websocket.bean.notice.AbsNotice;
import com.dallevex.nimo.homepage.data.bean.RoomBean;

import java.util.HashSet;
import java.util.Set;

/**
 * 聊天列表adapter数据过滤器
 */
public abstract class ChatAdapterFilter {
    protected Set noticeTypes = new HashSet();

    protected RoomBean room;

    protected ChatAdapterFilter() {
    }

    public void setRoom(RoomBean room) {
        this.room = room;
    }

    public abstract boolean matches(AbsNotice absNotice);
}
