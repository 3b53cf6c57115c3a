/*
 * Enter-room notice that stamps timestamp2 with its creation time, separate from the inherited
 * timestamp.
 */
package com.dallevex.nimogameassist.view.gift;

public class EnterRoomMessageEvent<T> extends AbsNotice<T> {

    public long timestamp2 = System.currentTimeMillis();

    public EnterRoomMessageEvent(int messageType, T data) {
        super(messageType, data);
    }
}
