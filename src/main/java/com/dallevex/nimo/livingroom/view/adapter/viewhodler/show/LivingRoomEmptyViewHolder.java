/*
 * Binds a living-room message row that displays nothing, so the row keeps whatever its inflated
 * layout shows.
 */
package com.dallevex.nimo.livingroom.view.adapter.viewhodler.show;

import android.content.Context;
import android.view.View;

import com.dallevex.nimo.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.BaseLivingRoomViewHolder;

/**
 * 空消息viewholder，不显示任何内容
 */
public class LivingRoomEmptyViewHolder extends BaseLivingRoomViewHolder {

    public LivingRoomEmptyViewHolder(Context context, View itemView, int messageType) {
        super(context, itemView, messageType);

    }

    /**
     * Ignores the event's type and data alike, so binding never changes the row.
     */
    @Override
    public void bindMessage(LivingRoomMessageEvent messageEvent) {

    }

}
