/*
 * Single-method contract for styling a living-room view holder from the event it displays.
 */
package com.dallevex.nimo.impl.decotator;

import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.impl.viewholder.BaseLivingRoomViewHolder;

public interface IChatViewDecorator {
    void decorate(BaseLivingRoomViewHolder item, LivingRoomMessageEvent event) ;
}
