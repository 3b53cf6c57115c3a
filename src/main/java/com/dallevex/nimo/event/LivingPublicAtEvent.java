/*
 * Wraps one user id and nickname pair in a public field set at construction.
 */
package com.dallevex.nimo.event;

import com.calnorel.wup.nimobase.UidNickName;

public class LivingPublicAtEvent  {
    public UidNickName user;

    public LivingPublicAtEvent(UidNickName item){
        user = item;
    }
}
