/*
 * Lets the adapter restyle a chat row holder for a given event, or undo that styling through
 * reset; both shown implementations leave reset empty.
 */
package com.dallevex.nimo.livingroom.view.adapter.viewhodler.decorator;

import com.dallevex.nimo.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.BaseLivingRoomViewHolder;

/**
 * Holder装饰器
 * 可以对holder的功能进行增加或减少
 */
public interface IChatViewDecorator {

    void decorate(BaseLivingRoomViewHolder holder, LivingRoomMessageEvent data);

    void reset(BaseLivingRoomViewHolder holder);
}
