/*
 * Wraps one UidNickName in a public field that the constructor assigns.
 */
package com.dallevex.nimo.event;

import com.calnorel.wup.nimobase.UidNickName;

public class ImAtEvent {

    public UidNickName uidNickName;

    public ImAtEvent(UidNickName uidNickName){
        this.uidNickName = uidNickName;
    }
}
