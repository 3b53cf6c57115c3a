/*
 * Carries the user to be mentioned with @ in the live room.
 */
package com.dallevex.nimo.impl.event;

import com.calnorel.wup.nimobase.UidNickName;

/**
 * @Description 直播间@某人
 */
public class LivingPublicAtEvent {
    public UidNickName atUser;

    public LivingPublicAtEvent(UidNickName at){
        atUser = at;
    }
}
