/*
 * Declares the base for sticky helpers in the chat list: a shared container set from outside, plus
 * abstract hooks for binding an adapter item, reporting a view type and handling a room message
 * event.
 */
package com.dallevex.nimo.living_room.ui.widget.chatVip;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.event.LivingRoomMessageEvent;

public abstract class AbsStickyHelper {

    /**
     * Stays null until setContainer is called.
     */
    protected ViewGroup container;

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    abstract void bindItem(RecyclerView.Adapter adb, int position);


    public abstract int getViewType();

    public abstract void handleMessage(LivingRoomMessageEvent event);


}
