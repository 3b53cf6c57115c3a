/*
 * Base for helpers that show queued messages in a container above a list. The layout sets the
 * container, feeds in messages, and passes the first visible position plus getOffset to
 * bindSticky.
 */
package com.dallevex.nimo.livingroom.widget.chatVip;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dallevex.nimo.common.websocket.bean.LivingRoomMessageEvent;

public abstract class AbsStickyHelper {

    protected ViewGroup container;


    abstract void bindSticky(RecyclerView.Adapter adapter, int position);

    public abstract void enqueueMessage(LivingRoomMessageEvent messageEvent);


    public abstract int getOffset();

    public void setContainer(ViewGroup container) {
        this.container = container;
    }
}
