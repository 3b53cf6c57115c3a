/*
 * Contract for a list adapter that also feeds the sticky banner. The adapter builds and binds a
 * separate holder outside the list, returns the message at a list position, and takes new
 * messages.
 */
package com.dallevex.nimo.livingroom.widget.chatVip;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dallevex.nimo.common.websocket.bean.LivingRoomMessageEvent;

public interface ISticky {

    RecyclerView.ViewHolder createViewHolder(ViewGroup parent);

    void bindViewHolder(RecyclerView.ViewHolder viewHolder, LivingRoomMessageEvent messageEvent);

    void addMessage(LivingRoomMessageEvent messageText);

    boolean isStickyPosition(int position);
    LivingRoomMessageEvent getMessageAt(int position);

    void setStickyEnabled(boolean enabled);
}
