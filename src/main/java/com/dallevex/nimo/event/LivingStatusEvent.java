/*
 * Sends the live status code, optionally with the room bean, to the live room. With only a code,
 * the bean is null.
 */
package com.dallevex.nimo.event;

import com.dallevex.nimo.entity.common.LivingRoomBean;

/**
 * 直播状态同步到瘦身直播间
 * update status to livingroom
 */

public class LivingStatusEvent extends EventCenter<LivingRoomBean> {

    public LivingStatusEvent( int code) {
        super(code);
    }

    public LivingStatusEvent(int code, LivingRoomBean livingRoomBean) {
        super(code,livingRoomBean);
    }

}
