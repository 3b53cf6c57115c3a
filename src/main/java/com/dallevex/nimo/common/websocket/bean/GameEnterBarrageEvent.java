/*
 * Pairs a user type with the NewUserEnterRoomNotice it arrived with. Both fields are public and
 * also exposed through getters and setters, so either access path changes the same values.
 */
package com.dallevex.nimo.common.websocket.bean;

import com.calnorel.wup.nimobase.NewUserEnterRoomNotice;

public class GameEnterBarrageEvent {

    public int userType;

    public NewUserEnterRoomNotice notice;

    public GameEnterBarrageEvent(int userType, NewUserEnterRoomNotice notice) {
        this.userType = userType;
        this.notice = notice;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public NewUserEnterRoomNotice getNotice() {
        return notice;
    }

    public void setNotice(NewUserEnterRoomNotice notice) {
        this.notice = notice;
    }
}
