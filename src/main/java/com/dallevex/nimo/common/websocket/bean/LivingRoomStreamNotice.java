package com.dallevex.nimo.common.websocket.bean;

import com.dallevex.nimo.common.websocket.bean.notice.AbsNotice;

/**
 * A notice of the room's stream and audience from the long link: type 4 the audience count
 * changed, 5 the live ended, 6 a live began, 7 the room's video list; data is the notice itself.
 */
public class LivingRoomStreamNotice<T> extends AbsNotice<T> {

    public LivingRoomStreamNotice(int type, T data) {
        super(type, data);
    }

    public int getType() {
        return messageType;
    }
}
