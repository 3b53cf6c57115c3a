/*
 * Carries a new-user room-entry notice and an integer type. Receivers show the notice as an entry
 * barrage.
 */
package com.dallevex.nimo.event;

import com.calnorel.wup.nimobase.NewUserEnterRoomNotice;

public class GameEnterBarrageEvent {

    public int type;
    public NewUserEnterRoomNotice notice;

    public GameEnterBarrageEvent(int type, NewUserEnterRoomNotice notice) {
        this.type = type;
        this.notice = notice;
    }

    public NewUserEnterRoomNotice getNotice() {
        return notice;
    }
}
